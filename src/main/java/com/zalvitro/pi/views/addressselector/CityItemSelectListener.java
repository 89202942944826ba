/*
 * Callback reporting a picked item with only its province and city indices.
 */
package com.zalvitro.pi.views.addressselector;

public interface CityItemSelectListener {
    void itemSelect(ItemAddressBean bean, int provinceIndex, int cityIndex);
}
