package com.zalvitro.pi.model.personalcenter;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import unnamed.JsonFieldName;

/**
 * 车辆列表数据实体
 */
@Data
public class VehicleListEntity implements Serializable {

    /**
     * Read from the "regStatus" key, with "status" also accepted as an alternate key for the same
     * value.
     */
    @JsonFieldName(value = "regStatus", alternate = "status")
    private int regStatus;

    @JsonFieldName("vehicleInfoList")
    private List<VehicleInfo> vehicleInfoList;

    /**
     * Entries are Serializable too, since serializing the outer entity serializes each
     * vehicleInfoList element.
     */
    @Data
    public static class VehicleInfo implements Serializable {
        /**
         * 车牌号
         */
        @JsonFieldName("plateNum")
        private String plateNum;
        /**
         * 别名
         */
        @JsonFieldName("nickNanme")
        private String nickName;
        /**
         * Per-vehicle status, separate from the outer regStatus despite sharing the "status" key
         * name.
         */
        @JsonFieldName("status")
        private int status;
        /**
         * 车架号
         */
        @JsonFieldName("vin")
        private String vin;
        @JsonFieldName("isBind")
        private int isBind;
        @JsonFieldName("isDefault")
        private int isDefault;
        /**
         * 车型
         */
        @JsonFieldName("carTypeName")
        private String carTypeName;
        @JsonFieldName("isCharge")
        private int isCharge;
        /**
         * 剩余里程
         */
        @JsonFieldName("remainingMileage")
        private int remainingMileage;
        /**
         * 组件号
         */
        @JsonFieldName("componentId")
        private String componentId;
        /**
         * 车型图片
         */
        @JsonFieldName("vehicleTypeImage")
        private String vehicleTypeImage;
        @JsonFieldName("isNeedWakeUp")
        private int isNeedWakeUp;
        @JsonFieldName("isIntelligenceScene")
        private int isIntelligenceScene;
        @JsonFieldName("isSupportOneClickSearch")
        private int isSupportOneClickSearch;

        /**
         * Falls back to carTypeName when plateNum is null or empty; returns null if both are
         * missing.
         */
        public String getFlowOrderPlate(){
            return TextUtils.isEmpty(plateNum)?carTypeName:plateNum;
        }
    }
}
