/*
 * Holds the trusted-device list of a response; the list is stored and returned as given, and stays
 * null until set.
 */
package com.zalvitro.pi.model.device;

import java.util.List;

/**
 * @description 信任设备列表响应实体
 */
public class TrustDeviceInfoListResponse
{
    private List<TrustDeviceInfo> trustDeviceList;

    public List<TrustDeviceInfo> getTrustDeviceList()
    {
        return trustDeviceList;
    }

    public void setTrustDeviceList(List<TrustDeviceInfo> trustDeviceList)
    {
        this.trustDeviceList = trustDeviceList;
    }
}
