/*
 * Request body for editing an address, carrying the AddAddressBody fields plus the id of the
 * address being changed. toShippingAddress copies the body into a ShippingAddress the same way
 * AddressListBean does. This lets an edited address be used wherever a ShippingAddress is
 * expected.
 */
package com.zalvitro.pi.model.address;

import com.zalvitro.pi.model.shopping.ShippingAddress;

public class EditAddressBody {

    /**
     * id	Int	地址ID
     * userName	String	姓名
     * phone	String	手机号
     * areaInfo	String	省市区信息
     * detailInfo	String	详细地址
     * isMain	Int	是否常用
     */
    private String areaInfo;
    private String detailInfo;
    /**
     * Address id per the existing comment; it stays 0 if setId is never called.
     */
    private int id;
    private int isMain;
    private String phone;
    private String userName;

    public String getAreaInfo() {
        return areaInfo;
    }

    public String getDetailInfo() {
        return detailInfo;
    }

    public int getId() {
        return id;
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

    public void setId(int id) {
        this.id = id;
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
    /**
     * Copies each field into a fresh ShippingAddress, with userName mapped to username. Later
     * setter calls on this body do not change the returned object.
     */
    public ShippingAddress toShippingAddress() {
        ShippingAddress mAddress = new ShippingAddress();
        mAddress.id = id;
        mAddress.username = userName;
        mAddress.phone = phone;
        mAddress.areaInfo = areaInfo;
        mAddress.detailInfo = detailInfo;
        mAddress.isMain = isMain;
        return mAddress;
    }
}
