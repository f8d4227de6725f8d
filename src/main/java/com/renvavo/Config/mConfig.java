package com.renvavo.Config;

/**
 * Tests build every page URL by appending to this, so it must end with a slash.
 */
public class mConfig {

    // A URL base para a API da Torrevo
    public static String mApiUrl = "https://seudominio/suapasta/api/";

}
