/*
 * Callback for an item click that carries no position or data.
 */
package com.zalvitro.pi.ui.buycar;

public interface ItemClickListener {
    void onItemClick();
}
