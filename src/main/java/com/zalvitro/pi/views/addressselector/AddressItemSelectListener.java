/*
 * Callback reporting a picked address item with its province, city and region indices.
 */
package com.zalvitro.pi.views.addressselector;

public interface AddressItemSelectListener {
    void itemSelect(ItemAddressBean bean, int provinceIndex, int cityIndex, int regionIndex);
}
