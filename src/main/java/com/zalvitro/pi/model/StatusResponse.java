package com.zalvitro.pi.model;

import unnamed.JsonFieldName;

public class StatusResponse {

    /**
     * If a JSON key is missing, hasBindCar stays 0, while the two string fields stay null.
     */
    @JsonFieldName("hasBindCar")
    private int hasBindCar;
    @JsonFieldName("hasGestureCode")
    private String hasGestureCode;
    @JsonFieldName("regStatus")
    private String regStatus;

    public int getHasBindCar() {
        return hasBindCar;
    }

    public String getHasGestureCode() {
        return hasGestureCode;
    }

    public String getRegStatus() {
        return regStatus;
    }

    public void setHasBindCar(int hasBindCar) {
        this.hasBindCar = hasBindCar;
    }

    public void setHasGestureCode(String hasGestureCode) {
        this.hasGestureCode = hasGestureCode;
    }

    public void setRegStatus(String regStatus) {
        this.regStatus = regStatus;
    }
}
