package com.torrevo.Config;

public class TorrevoApi {

    // A URL base para a API da Torrevo
    public static String mApiUrl = "https://seudominio/suapasta/api/";

}
