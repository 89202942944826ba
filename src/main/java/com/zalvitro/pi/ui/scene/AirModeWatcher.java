/*
 * Reacts to each change of the observed air-mode field by asking SceneActivity to re-evaluate
 * whether the air timer row is shown and enabled.
 */
package com.zalvitro.pi.ui.scene;

import androidx.databinding.Observable;

/**
 * @DESC 监听空调模式改变并刷新定时项的显示及可用状态
 * @CLASS com.zalvitro.pi.ui.scene.AirModeWatcher
 */
class AirModeWatcher extends Observable.OnPropertyChangedCallback {
    /**
     * 依赖的上下文Activity
     */
    final SceneActivity activity;

    /**
     * 构造函数
     *
     * @param activity 上下文Activity
     */
    AirModeWatcher(SceneActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        // Nothing is refreshed while the activity has no view model yet.
        if (null == activity.viewModel) {
            return;
        }
        activity.setAirTimeCanUse();
    }

}
