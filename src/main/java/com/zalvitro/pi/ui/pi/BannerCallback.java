package com.zalvitro.pi.ui.pi;

import com.zalvitro.pi.model.community.BannerResponse;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Keeps the fragment so banner list results can reach it.
 */
class BannerCallback extends TypeToken<List<BannerResponse.BannerData>> {
    final CarFragment carFragment;

    BannerCallback(CarFragment carFragment) {
        this.carFragment = carFragment;
    }
}
