/*
 * Request body for adding an address, holding the name, phone, region text, detail text and the
 * isMain int that the existing comment describes as whether the address is frequently used. It has
 * plain getters and setters only, and nothing is validated or trimmed.
 */
package com.zalvitro.pi.model.address;

public class AddAddressBody {
    /**
     * userName	String	姓名
     * phone	String	手机号
     * areaInfo	String	省市区信息
     * detailInfo	String	详细地址
     * isMain	Int	是否常用
     */

    private String areaInfo;
    private String detailInfo;
    /**
     * Stays 0 unless setIsMain is called, so a body built without it reads 0.
     */
    private int isMain;
    private String phone;
    private String userName;

    public String getAreaInfo() {
        return areaInfo;
    }

    public String getDetailInfo() {
        return detailInfo;
    }

    public int getIsMain() {
        return isMain;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserName() {
        return userName;
    }

    public void setAreaInfo(String areaInfo) {
        this.areaInfo = areaInfo;
    }

    public void setDetailInfo(String detailInfo) {
        this.detailInfo = detailInfo;
    }

    public void setIsMain(int isMain) {
        this.isMain = isMain;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
