/*
 * Carries an address change whose type is one of the three TYPE_ constants, along with either the
 * full ShippingAddress or just its id.
 */
package com.zalvitro.pi.model.event;

import com.zalvitro.pi.model.shopping.ShippingAddress;

import lombok.Data;

/**
 * 地址事件
 * @see ShippingAddress
 */
@Data
public class AddressEvent
{

    /**
     * 切换
     */
    public static final int TYPE_CHOOSE = 1;

    /**
     * 修改
     */
    public static final int TYPE_MODIFY = 2;

    /**
     * 删除
     */
    public static final int TYPE_DELETE = 3;

    public int type;

    public int addressId;

    public ShippingAddress address;

    public AddressEvent(int type, ShippingAddress address)
    {
        this.type = type;
        this.address = address;
    }

    /**
     * Id-only form: address stays null here, while the other constructor leaves addressId at 0.
     */
    public AddressEvent(int type, int addressId)
    {
        this.type = type;
        this.addressId = addressId;
    }

}
