/*
 * Air-conditioning control request whose fields Gson writes under the keys named in each
 * SerializedName; every setting, even grades and durations, is a String.
 */
package com.zalvitro.pi.model.vehicle;

import lombok.Data;
import com.google.gson.annotations.SerializedName;

@Data
public final class CarAirConditionRequest {
    /**
     * Each JSON key matches its field name, so renaming a field keeps its key unchanged.
     */
    @SerializedName("ctrPassword")
    private String ctrPassword;
    @SerializedName("switchs")
    private String switchs;
    @SerializedName("airDirection")
    private String airDirection;
    @SerializedName("temperaGrade")
    private String temperaGrade;
    @SerializedName("airGrade")
    private String airGrade;
    @SerializedName("continueTime")
    private String continueTime;
    @SerializedName("wsDefog")
    private String wsDefog;
    @SerializedName("awHeat")
    private String awHeat;
    @SerializedName("ctrlModel")
    private String ctrlModel;
}
