/*
 * Holds one vehicle record as four plain fields with no @SerializedName, so Gson's default naming
 * matches the JSON keys isUse, tspFlag, vehicleId and vehicleInfo by field name. Renaming a field
 * changes the key it reads. Absent ints stay 0.
 */
package com.zalvitro.pi.model.my;

public class VehicleInfoEntity {
    private int isUse;
    private int tspFlag;
    private String vehicleId;
    private String vehicleInfo;

    public int getIsUse() {
        return isUse;
    }

    public int getTspFlag() {
        return tspFlag;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getVehicleInfo() {
        return vehicleInfo;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }

    public void setTspFlag(int tspFlag) {
        this.tspFlag = tspFlag;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleInfo(String vehicleInfo) {
        this.vehicleInfo = vehicleInfo;
    }
}
