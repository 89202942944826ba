/*
 * Gson-mapped response holding the int from JSON field isTelExist; it stays 0 when the field is
 * absent.
 */
package com.zalvitro.pi.model;

import com.google.gson.annotations.SerializedName;

public class PhoneExistResponse {

    @SerializedName("isTelExist")
    private int isTelExist;

    public int getIsTelExist() {
        return isTelExist;
    }

    public void setIsTelExist(int isTelExist) {
        this.isTelExist = isTelExist;
    }
}
