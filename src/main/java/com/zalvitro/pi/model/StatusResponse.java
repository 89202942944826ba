/*
 * Gson-mapped status response with three fields bound by @SerializedName: hasBindCar as an int,
 * and hasGestureCode and regStatus as strings. When the JSON lacks a field, hasBindCar stays 0 and
 * the strings stay null. The class only stores and returns these values, with no conversion or
 * checks.
 */
package com.zalvitro.pi.model;

import com.google.gson.annotations.SerializedName;

public class StatusResponse {

    @SerializedName("hasBindCar")
    private int hasBindCar;
    @SerializedName("hasGestureCode")
    private String hasGestureCode;
    @SerializedName("regStatus")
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
