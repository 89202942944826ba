package com.zalvitro.pi.model;

import unnamed.JsonFieldName;

public class PhoneExistResponse {

    /**
     * Read from JSON key isTelExist. Stays 0 if never set.
     */
    @JsonFieldName("isTelExist")
    private int isTelExist;

    public int getIsTelExist() {
        return isTelExist;
    }

    public void setIsTelExist(int isTelExist) {
        this.isTelExist = isTelExist;
    }
}
