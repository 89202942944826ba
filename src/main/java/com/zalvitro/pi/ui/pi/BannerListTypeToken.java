package com.zalvitro.pi.ui.pi;

import com.zalvitro.pi.model.community.BannerResponse;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * The Gson type of a banner list, for CarFragment to parse stored banners. The fragment it keeps
 * is not read.
 */
class BannerListTypeToken extends TypeToken<List<BannerResponse.BannerData>> {
    final CarFragment carFragment;

    BannerListTypeToken(CarFragment carFragment) {
        this.carFragment = carFragment;
    }
}
