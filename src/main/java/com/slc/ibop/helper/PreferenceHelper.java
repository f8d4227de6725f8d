/*
 * Reads two values from the app-private shared-preferences file "preference": a MAC address
 * string, which is empty when none is stored, and an app-info record that Gson parses from stored
 * JSON.
 */
package com.slc.ibop.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.slc.ibop.models.AppInfoModel;

public class PreferenceHelper {
    private final SharedPreferences sharedPreferences;

    public PreferenceHelper(Context context) {
        // The tests write to the same file name, so keys stored there reach this helper.
        sharedPreferences = context.getSharedPreferences("preference", Context.MODE_PRIVATE);
    }

    public String getSharedPreferenceMacAddress() {
        return sharedPreferences.getString("mac_address", "");
    }

    // App info saved as JSON, or null where there is none
    public AppInfoModel getSharedPreferenceAppInfo() {
        return new Gson().fromJson(sharedPreferences.getString("app_info", ""), AppInfoModel.class);
    }
}
