/*
 * Parses a parcel-tracking reply and turns its numeric state codes into Chinese status text.
 * getState() reads the top-level State and falls back to StateEx. Each Trace runs its Action code
 * through the same static lookup.
 */
package com.zalvitro.pi.model.shopping.order;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class LogisticsInfo {

    @SerializedName("ShipperCode")
    public String shipperCode;
    @SerializedName("LogisticCode")
    public String logisticCode;
    @SerializedName("State")
    public String state;
    @SerializedName("StateEx")
    public String stateEx;
    @SerializedName("Traces")
    public List<Trace> traces;

    /**
     * Inner, not static, so each Trace is tied to an enclosing LogisticsInfo instance.
     */
    public class Trace {
        @SerializedName("AcceptStation")
        public String acceptStation;
        @SerializedName("AcceptTime")
        public String acceptTime;
        @SerializedName("Remark")
        public String remark;
        @SerializedName("Action")
        public String action;

        /**
         * Returns translated text rather than the raw action code; an unknown code gives "".
         */
        public String getAction() {
            return getState(action);
        }
    }

    /**
     * State must be non-null, since equals is called on it. State "3" yields the completed label
     * directly; any other State is ignored and the detailed StateEx code decides, for example
     * StateEx "202" gives the out-for-delivery text.
     */
    public String getState() {
        String realState = state;
        if (realState.equals("3")) return "已完成";
        return getState(stateEx);
    }

    /**
     * Shared by getState() and Trace.getAction(). A null argument throws NullPointerException,
     * because switching on a null String does.
     */
    public static final String getState(String state) {
        String realState = state;
        switch (realState) {
            case "0":
                realState = "暂无轨迹信息";
                break;
            case "1":
                realState = "已揽收";
                break;
            case "2":
                realState = "在途中";
                break;
            case "3":
                realState = "已签收";
                break;
            case "4":
                realState = "问题件";
                break;
            case "201":
                realState = "到达派件城市";
                break;
            case "202":
                realState = "派件中";
                break;
            case "211":
                realState = "已放入快递柜或驿站";
                break;
            case "301":
                realState = "正常签收";
                break;
            case "302":
                realState = "派件异常后最终签 收";
                break;
            case "304":
                realState = "代收签收";
                break;
            case "311":
                realState = "已取出快递柜或驿站";
                break;
            case "401":
                realState = "发货无信息";
                break;
            case "402":
                realState = "超时未签收";
                break;
            case "403":
                realState = "超时未更新";
                break;
            case "404":
                realState = "拒收（退件）";
                break;
            case "405":
                realState = "派件异常";
                break;
            case "406":
                realState = "退货签收";
                break;
            case "407":
                realState = "退货未签收";
                break;
            case "412":
                realState = "快递柜或驿站超时未取";
                break;
            // Unlisted codes give an empty string, not the raw code.
            default:
                realState = "";
                break;
        }
        return realState;
    }
}
