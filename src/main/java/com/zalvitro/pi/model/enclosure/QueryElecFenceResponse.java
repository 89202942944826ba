package com.zalvitro.pi.model.enclosure;

import android.text.TextUtils;

import java.util.List;

/**
 * @description 查询电子围栏响应实体
 */
public class QueryElecFenceResponse
{

    public enum AreaType
    {
        RESERVE(0, "预留"), STOP(1, "停车"), DRIVE(2, "行车围栏");

        /**
         * The int goes into value, which fromValue compares against. Two constants sharing a value
         * would make fromValue return only the earlier one.
         */
        AreaType(int intValue, String description)
        {
            value = intValue;
            this.description = description;
        }

        /**
         * Scans every constant and returns the first whose value matches. Any other number throws
         * a checked Exception instead of returning null, so callers must catch it.
         */
        public static AreaType fromValue(int intValue) throws Exception
        {
            for (AreaType item : AreaType.values())
            {
                if (item.getValue() == intValue)
                {
                    return item;
                }
            }

            throw new Exception("未知的围栏类型值(" + intValue + ").");
        }

        private final String description;

        private final int value;

        /**
         * @return the description
         */
        public final String getDescription()
        {
            return description;
        }

        /**
         * @return the value
         */
        public final int getValue()
        {
            return value;
        }

    }

    /**
     * 电子围栏参数实体
     */
    public static class ElecFence
    {
        private List<ElecFenceItem> fenceList;

        /**
         * @return the fenceList
         */
        public List<ElecFenceItem> getFenceList()
        {
            return fenceList;
        }

        /**
         * @param fenceList the fenceList to set
         */
        public void setFenceList(List<ElecFenceItem> fenceList)
        {
            this.fenceList = fenceList;
        }
    }

    public static class ElecFenceItem
    {

        /**
         * Starts at -1 rather than 0, so an item whose id was never set reads -1.
         */
        private int areaId = -1;

        private int areaProperty;

        /**
         * Kept as a raw int. AreaType.fromValue turns it into a constant and throws for anything
         * but 0, 1 or 2.
         */
        private int areaType;

        private String fenceName;

        /**
         * Latitude and longitude are stored as text, so callers must parse them and handle null or
         * malformed values.
         */
        private String latitude;

        private String longitude;

        private String mapLevel;

        private int operation;

        private float radius;

        private String vinCode;

        /**
         * @return the areaId
         */
        public int getAreaId()
        {
            return areaId;
        }

        /**
         * @return the areaProperty
         */
        public int getAreaProperty()
        {
            return areaProperty;
        }

        /**
         * @return the areaType
         */
        public int getAreaType()
        {
            return areaType;
        }

        /**
         * @return the fenceName
         */
        public String getFenceName()
        {
            return fenceName;
        }

        /**
         * @return the latitude
         */
        public String getLatitude()
        {
            return latitude;
        }

        /**
         * @return the longitude
         */
        public String getLongitude()
        {
            return longitude;
        }

        /**
         * @return the mapLevel
         */
        public String getMapLevel()
        {
            // Returns "14.0" when mapLevel is null or empty, so this getter never yields null or
            // "". Setting "" reads back as "14.0".
            return TextUtils.isEmpty(mapLevel) ? "14.0" : mapLevel;
        }

        /**
         * @return the operation
         */
        public int getOperation()
        {
            return operation;
        }

        /**
         * @return the radius
         */
        public float getRadius()
        {
            return radius;
        }

        /**
         * @return the vinCode
         */
        public String getVinCode()
        {
            return vinCode;
        }

        /**
         * @param areaId the areaId to set
         */
        public void setAreaId(int areaId)
        {
            this.areaId = areaId;
        }

        /**
         * @param areaProperty the areaProperty to set
         */
        public void setAreaProperty(int areaProperty)
        {
            this.areaProperty = areaProperty;
        }

        /**
         * @param areaType the areaType to set
         */
        public void setAreaType(int areaType)
        {
            this.areaType = areaType;
        }

        /**
         * @param fenceName the fenceName to set
         */
        public void setFenceName(String fenceName)
        {
            this.fenceName = fenceName;
        }

        /**
         * @param latitude the latitude to set
         */
        public void setLatitude(String latitude)
        {
            this.latitude = latitude;
        }

        /**
         * @param longitude the longitude to set
         */
        public void setLongitude(String longitude)
        {
            this.longitude = longitude;
        }

        /**
         * @param mapLevel the mapLevel to set
         */
        public void setMapLevel(String mapLevel)
        {
            this.mapLevel = mapLevel;
        }

        /**
         * @param operation the operation to set
         */
        public void setOperation(int operation)
        {
            this.operation = operation;
        }

        /**
         * @param radius the radius to set
         */
        public void setRadius(float radius)
        {
            this.radius = radius;
        }

        /**
         * @param vinCode the vinCode to set
         */
        public void setVinCode(String vinCode)
        {
            this.vinCode = vinCode;
        }

    }

    /**
     * 删除、添加/修改围栏结果枚举
     */
    public enum ElecSwitch
    {
        OPEN(0, "添加/修改围栏"), CLOSE(1, "删除围栏");

        ElecSwitch(int intValue, String description)
        {
            value = intValue;
            this.description = description;
        }

        /**
         * Same lookup as AreaType.fromValue: only 0 and 1 map to a constant, and anything else
         * throws.
         */
        public static ElecSwitch fromValue(int intValue) throws Exception
        {
            for (ElecSwitch item : ElecSwitch.values())
            {
                if (item.getValue() == intValue)
                {
                    return item;
                }
            }

            throw new Exception("未知的围栏结果类型值(" + intValue + ").");
        }

        private final String description;

        private final int value;

        /**
         * @return the description
         */
        public final String getDescription()
        {
            return description;
        }

        /**
         * @return the value
         */
        public final int getValue()
        {
            return value;
        }

    }

    /**
     * Stays null until setData is called, so getData().getFenceList() must be null-checked at both
     * levels.
     */
    private ElecFence data;

    /**
     * @return the data
     */
    public ElecFence getData()
    {
        return data;
    }

    /**
     * @param data the data to set
     */
    public void setData(ElecFence data)
    {
        this.data = data;
    }
}
