// Stands in for the app's MVVMHabit fork: the app-wide LiveData channels.
package me.goldze.mvvmhabit.bus;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

public final class LiveDataBus {
    public static final LiveDataBus INSTANCE = new LiveDataBus();

    /** Carries the result Intent an activity is re-entered with after a shared-element return. */
    private final MutableLiveData<Intent> activityReenterLiveData = new MutableLiveData<>();

    private LiveDataBus() {
    }

    public MutableLiveData<Intent> getActivityReenterLiveData() {
        return activityReenterLiveData;
    }
}
