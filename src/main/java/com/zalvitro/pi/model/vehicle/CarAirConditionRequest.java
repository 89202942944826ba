package com.zalvitro.pi.model.vehicle;

import lombok.Data;
import unnamed.JsonFieldName;

/**
 * Every value is a String, including grades and durations. Keep each annotation name unchanged
 * when renaming a field.
 */
@Data
public final class CarAirConditionRequest {
    @JsonFieldName("ctrPassword")
    private String ctrPassword;
    @JsonFieldName("switchs")
    private String switchs;
    @JsonFieldName("airDirection")
    private String airDirection;
    @JsonFieldName("temperaGrade")
    private String temperaGrade;
    @JsonFieldName("airGrade")
    private String airGrade;
    @JsonFieldName("continueTime")
    private String continueTime;
    @JsonFieldName("wsDefog")
    private String wsDefog;
    @JsonFieldName("awHeat")
    private String awHeat;
    @JsonFieldName("ctrlModel")
    private String ctrlModel;
}
