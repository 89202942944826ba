/*
 * Holds one snapshot of vehicle-side status as a serializable bean: top-level values plus nested
 * door, lamp, air, window, all-car-data and position objects, with Lombok @Data generating
 * accessors, equals, hashCode and toString. A static sample JSON string shows the expected payload
 * shape. A hand-written static getter returns it, because @Data ignores static fields.
 */
package com.zalvitro.pi.model.vehicle;

import java.io.Serializable;

import lombok.Data;

/**
 * @description: 车端实时数据
 */
@Data
public class VehicleResponse implements Serializable {

    /**
     * {"dataTime":"2019-05-22 10:40:53","onLineStatus":0,"carState":0,"inRecharge":2,
     * "doorState":{"leftupLoc":1,"leftdownDoor":1,"leftBackDL":1,"tailgateSts":0,"centralLoc":1,"rightFrontDL":1,
     * "leftupDoor":0,"frontCover":0,"rightBackDL":1,"rightdownDoor":0,"rightupDoor":0},
     * "lampState":{"dayTimeRunningLamp":0,"posLamp":0,"lamplet":0,"speaker":0,"burglarAlarm":0,
     * "antiTheftProtection":1,"lowBeam":0,"rightTurnLamp":0,"fogLamp":0,"highBeam":0,
     * "alarmLamp":0,"readLamp":0,"doubleFlash":0,"leftTurnLamp":0},
     * "airState":{"ctrlMode":3,"airCirculationMode":4,"rearAirHeater":0,"windFileDefrost":0,"airOpen":0,
     * "fanGearState":0,"tempGear":0},
     * "windowState":{"frontRightPosition":0,"sunroofPosition":1,"sunroofStatus":0,"rearLeftPosition":0,
     * "rearRightPosition":0,"frontLeftPosition":0},
     * "allCarData":{"iReady":1,"fSoc":-1,"fSumOdometer":7575,"fSpeed":-1,"iChrgngTm":0,
     * "iGear":0,"iChrgCnSts":0,"iChrgSts":-1,"iEngine":2,"fBatVol12":12.18,"fDrvngDist":"0.0"},
     * "posData":{"fLat":22.533815,"iStatus":0,"fLng":113.44062,"iDirection":0}}
     */
    public static final String json = "{\"dataTime\":\"2019-05-22 10:40:53\",\"onLineStatus\":0,\"carState\":0,"
            + "\"inRecharge\":2,\"doorState\":{\"leftupLoc\":1,\"leftdownDoor\":1,\"leftBackDL\":1,"
            + "\"tailgateSts\":0,\"centralLoc\":1,\"rightFrontDL\":1,\"leftupDoor\":0,\"frontCover\":0,"
            + "\"rightBackDL\":1,\"rightdownDoor\":0,\"rightupDoor\":0},"
            + "\"lampState\":{\"dayTimeRunningLamp\":0,\"posLamp\":0,\"lamplet\":0,\"speaker\":0,\"burglarAlarm\":0,"
            + "\"antiTheftProtection\":1,\"lowBeam\":0,\"rightTurnLamp\":0,\"fogLamp\":0,\"highBeam\":0,"
            + "\"alarmLamp\":0,\"readLamp\":0,\"doubleFlash\":0,\"leftTurnLamp\":0},"
            + "\"airState\":{\"ctrlMode\":3,\"airCirculationMode\":4,\"rearAirHeater\":0,"
            + "\"windFileDefrost\":0,\"airOpen\":0,\"fanGearState\":0,\"tempGear\":0},"
            + "\"windowState\":{\"frontRightPosition\":0,\"sunroofPosition\":1,\"sunroofStatus\":0,"
            + "\"rearLeftPosition\":0,\"rearRightPosition\":0,\"frontLeftPosition\":0},"
            + "\"allCarData\":{\"iReady\":1,\"fSoc\":-1,\"fSumOdometer\":7575,\"fSpeed\":-1,"
            + "\"iChrgngTm\":0,\"iGear\":0,\"iChrgCnSts\":0,\"iChrgSts\":-1,\"iEngine\":2,\"fBatVol12\":12.18,"
            + "\"fDrvngDist\":\"0.0\"},"
            + "\"posData\":{\"fLat\":22.533815,\"iStatus\":0,\"fLng\":113.44062,\"iDirection\":0}}";

    /**
     * Explicit version id; Java deserialization rejects a stream whose id differs from this value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Kept as text in the form shown in the sample, not parsed into a date type.
     */
    private String dataTime;
    private int onLineStatus;
    private String carState;
    private int inRecharge;
    /**
     * Each nested entity matches the same-named object in the sample JSON, and each must itself be
     * Serializable for an instance of this class to serialize.
     */
    private DoorStateEntity doorState;
    private LampStateEntity lampState;
    private AirStateEntity airState;
    private WindowStateEntity windowState;
    private AllCarDataEntity allCarData;
    private PosDataEntity posData;

    /**
     * Lombok drops the is prefix for a primitive boolean, so the accessors are isWakeing() and
     * setWakeing(), and bean-based mappers see a property named wakeing.
     */
    private boolean isWakeing;
    private int remainingMileage;   //剩余行驶里程
    private String componentId;
    private String vehicleTypeImage;// 车辆类型对应的小图标

    /**
     * These flags are int, not boolean, so Lombok keeps the prefix: getIsNeedWakeUp() and
     * setIsNeedWakeUp().
     */
    private int isNeedWakeUp;//是否需要唤醒
    private int isIntelligenceScene;//是否有智能场景
    private int isSupportOneClickSearch;//是否支持一键寻车

    /**
     * Returns the same constant string on every call.
     */
    public static String getJson() {
        return json;
    }
}
