/*
 * Runs the level tabs of an address selector popup. Selecting a tab stores its index on the popup
 * and reloads the list for that level: the top list, then the popup's cities, then its areas. It
 * also removes every tab to the right of the chosen one and restores any scroll position the popup
 * saved for that level.
 */
package com.zalvitro.pi.views.popup;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/** 选择地址指示器选中监听器 */
class AddressTabSelectedListener implements TabLayout.OnTabSelectedListener {
    final AddressSelectorPopup popup;
    /**
     * Top-level address list given at construction; it is reloaded each time tab 0 is selected.
     */
    final ArrayList addresses;

    AddressTabSelectedListener(AddressSelectorPopup popup, ArrayList addresses) {
        this.popup = popup;
        this.addresses = addresses;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        popup.tabIndex = tab.getPosition();
        popup.changeTabUnChooseColor(true);
        switch (tab.getPosition()) {
            case 0:
                popup.setAddressData(addresses);
                // Tabs are removed highest index first, so index 1 still means the second tab when
                // it is removed; with three tabs, choosing tab 0 leaves only one.
                if (popup.tabLayout.getTabCount() == 3) {
                    popup.tabLayout.removeTabAt(2);
                    popup.tabLayout.removeTabAt(1);
                } else if (popup.tabLayout.getTabCount() == 2) {
                    popup.tabLayout.removeTabAt(1);
                }
                break;
            case 1:
                popup.setAddressData(popup.getItemAddressCity(popup.cities));
                if (popup.tabLayout.getTabCount() == 3) {
                    popup.tabLayout.removeTabAt(2);
                }
                break;
            case 2:
                popup.setAddressData(popup.getItemAddressArea(popup.areas));
                break;
            default:
                break;
        }
        // Each saved scroll position is used once and then reset to 0, so a later visit starts at
        // the top unless a new position was saved; the third tab has no saved position.
        if (popup.tabIndex == 0) {
            popup.addressRecyclerView.scrollToPosition(popup.provinceScrollPosition);
            popup.provinceScrollPosition = 0;
        } else if (popup.tabIndex == 1) {
            popup.addressRecyclerView.scrollToPosition(popup.cityScrollPosition);
            popup.cityScrollPosition = 0;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
