/*
 * Plain data holder with an int deposit and a protocol name and URL, exposed through getters and
 * setters. It has no Gson annotations and does not implement Serializable.
 */
package com.zalvitro.pi.model.buycar;

public class PriceAndDeal {
    private int deposit;
    private String protocolName;
    private String protocolUrl;

    public int getDeposit() {
        return deposit;
    }

    public String getProtocolName() {
        return protocolName;
    }

    public String getProtocolUrl() {
        return protocolUrl;
    }

    public void setDeposit(int deposit) {
        this.deposit = deposit;
    }

    public void setProtocolName(String protocolName) {
        this.protocolName = protocolName;
    }

    public void setProtocolUrl(String protocolUrl) {
        this.protocolUrl = protocolUrl;
    }
}
