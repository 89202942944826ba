/*
 * Reacts to each banner list posted for the recommend fragment: a non-null list shows the page
 * content and drives the fragment's banner view, and null shows the page error.
 */
package com.zalvitro.pi.ui.information.recommend;

import android.view.View;

import androidx.lifecycle.Observer;

import com.zalvitro.pi.model.community.BannerResponse;

import java.util.List;

class BannerObserver implements Observer<List<BannerResponse.BannerData>> {
    final RecommendFragment fragment;

    BannerObserver(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<BannerResponse.BannerData> response) {
        if (response != null) {
            fragment.showPageContent();
            if (fragment.mBanner != null) {
                // An empty list hides the banner with GONE and leaves its old data in place;
                // setDatas runs only for a non-empty list.
                boolean visible = !response.isEmpty();
                fragment.mBanner.setVisibility(visible ? View.VISIBLE : View.GONE);
                if (visible) {
                    fragment.mBanner.setDatas(response);
                }
            }
        } else {
            fragment.showPageError();
        }
    }
}
