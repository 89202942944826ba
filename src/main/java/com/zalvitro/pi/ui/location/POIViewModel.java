/*
 * Bare view model for the POI search screen; it adds nothing to its base class.
 */
package com.zalvitro.pi.ui.location;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class POIViewModel extends BaseViewModel {

    public POIViewModel(@NonNull Application application) {
        super(application);
    }
}
