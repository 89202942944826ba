/*
 * Debounced listener that reads the gift button's current text to choose an action: draw a gift,
 * open address selection, or open delivery progress for the order.
 */
package com.zalvitro.pi.ui.giftbox;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.account.address.AddressListActivity;

import me.goldze.mvvmhabit.utils.ToastUtils;

class GiftButtonClickListener extends ClickUtils.OnDebouncingClickListener {
    final GiftActivity activity;

    GiftButtonClickListener(GiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncingClick(View v) {
        // A text matching none of the three strings does nothing; when gifts are disabled, the
        // activity disables the button itself.
        String text = activity.binding.giftButton.getText().toString();
        if (text.equals(activity.getString(R.string.draw_gift_title_button))) {
            activity.viewModel.getRandomGift(activity.mGiftPool, 1);
        } else if (text.equals(activity.getString(R.string.select_address))) {
            // Address selection needs a loaded order to attach the address to, so with neither
            // response present a warning is shown.
            if (activity.giftResponse == null && activity.giftListResponse == null) {
                ToastUtils.showWarningShort(activity.getString(R.string.gift_error));
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putBoolean("gift_address", true);
            activity.startActivity(AddressListActivity.class, bundle);
        } else if (text.equals(activity.getString(R.string.gift_progress))) {
            if (activity.giftResponse == null && activity.giftListResponse == null) {
                ToastUtils.showWarningShort(activity.getString(R.string.gift_error));
                return;
            }
            // The fresh draw's order id is used first, then the one from the loaded list.
            String orderId = activity.giftResponse != null ? activity.giftResponse.getOrderId() : activity.giftListResponse.getOrderId();
            Bundle bundle = new Bundle();
            bundle.putString("order_id", orderId);
            activity.startActivity(GiftProgressActivity.class, bundle);
        }
    }
}
