/*
 * Gson fills the expiry date string from the JSON key expired_date.
 */
package com.slc.ibop.models;

import com.google.gson.annotations.SerializedName;

public class AppInfoModel {
    @SerializedName("expired_date")
    private String expiredDate;

    public String getExpiredDate() {
        return expiredDate;
    }
}
