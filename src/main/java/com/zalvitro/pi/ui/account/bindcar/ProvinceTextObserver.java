package com.zalvitro.pi.ui.account.bindcar;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

/**
 * Mirrors the observed field into the province text on every change. The cast assumes it is registered on
 * a String field.
 */
class ProvinceTextObserver extends Observable.OnPropertyChangedCallback {

    final BindCarActivity activity;

    ProvinceTextObserver(BindCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        activity.binding.province.setText(((ObservableField<String>) sender).get());
    }
}
