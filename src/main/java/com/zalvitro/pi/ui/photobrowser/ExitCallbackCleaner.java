/*
 * When its owner is destroyed, clears what an ExitState holds for the return transition: the
 * stored view, the provider, the activity's exit shared-element callback and the state's
 * observation of reenter events on the LiveDataBus, so none of them outlives the activity.
 */
package com.zalvitro.pi.ui.photobrowser;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ComponentActivity;

import me.goldze.mvvmhabit.bus.LiveDataBus;
import me.goldze.mvvmhabit.utils.LifeCycleHolder;

class ExitCallbackCleaner extends LifeCycleHolder.OnDestroyListener<ExitState> {
    final ExitState state;
    final ComponentActivity activity;

    ExitCallbackCleaner(ExitState state, ComponentActivity activity) {
        this.state = state;
        this.activity = activity;
    }

    @Override
    public void onDestroy(ExitState owner) {
        state.transitionView = null;
        state.exitViewProvider = null;
        ActivityCompat.setExitSharedElementCallback(activity, null);
        LiveDataBus.INSTANCE.getActivityReenterLiveData().removeObserver(state);
    }
}
