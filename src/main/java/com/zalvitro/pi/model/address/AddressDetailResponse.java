/*
 * Holds one address's details: the name, phone, region text, detail text and the isMain int. These
 * are the same fields as AddAddressBody, with no id. Values are stored and returned exactly as
 * given; there is no conversion, defaulting or validation.
 */
package com.zalvitro.pi.model.address;

public class AddressDetailResponse {

    private String areaInfo;
    private String detailInfo;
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
