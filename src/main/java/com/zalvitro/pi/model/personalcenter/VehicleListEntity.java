/*
 * Holds a vehicle list reply mapped by Gson. It carries a registration status and a list of
 * VehicleInfo records. Lombok @Data generates accessors, equals, hashCode and toString for both
 * classes.
 */
package com.zalvitro.pi.model.personalcenter;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import com.google.gson.annotations.SerializedName;

/**
 * 车辆列表数据实体
 */
@Data
public class VehicleListEntity implements Serializable {

    /**
     * Filled from the JSON key regStatus or, failing that, status; if both are present, Gson keeps
     * whichever appears last.
     */
    @SerializedName(value = "regStatus", alternate = "status")
    private int regStatus;

    @SerializedName("vehicleInfoList")
    private List<VehicleInfo> vehicleInfoList;

    @Data
    public static class VehicleInfo implements Serializable {
        /**
         * 车牌号
         */
        @SerializedName("plateNum")
        private String plateNum;
        /**
         * 别名
         */
        @SerializedName("nickNanme")
        private String nickName;
        @SerializedName("status")
        private int status;
        /**
         * 车架号
         */
        @SerializedName("vin")
        private String vin;
        /**
         * These flags are plain ints rather than booleans, so they keep whatever number arrives
         * and stay 0 when the key is absent.
         */
        @SerializedName("isBind")
        private int isBind;
        @SerializedName("isDefault")
        private int isDefault;
        /**
         * 车型
         */
        @SerializedName("carTypeName")
        private String carTypeName;
        @SerializedName("isCharge")
        private int isCharge;
        /**
         * 剩余里程
         */
        @SerializedName("remainingMileage")
        private int remainingMileage;
        /**
         * 组件号
         */
        @SerializedName("componentId")
        private String componentId;
        /**
         * 车型图片
         */
        @SerializedName("vehicleTypeImage")
        private String vehicleTypeImage;
        @SerializedName("isNeedWakeUp")
        private int isNeedWakeUp;
        @SerializedName("isIntelligenceScene")
        private int isIntelligenceScene;
        @SerializedName("isSupportOneClickSearch")
        private int isSupportOneClickSearch;

        /**
         * Falls back to carTypeName when plateNum is null or empty. For example, plateNum "" with
         * carTypeName "Sedan" gives "Sedan", and the fallback itself may be null.
         */
        public String getFlowOrderPlate(){
            return TextUtils.isEmpty(plateNum)?carTypeName:plateNum;
        }
    }
}
