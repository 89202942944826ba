package com.zalvitro.pi.ui.account.scan;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.zalvitro.databinding.R;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

/**
 * Receives the list of codes found in o, plus in o1 and o2 the frame size their box coordinates
 * refer to.
 */
class BarcodeResultCallback implements Function3 {
    final BarcodeScanningActivity activity;

    final ProcessCameraProvider cameraProvider;

    BarcodeResultCallback(BarcodeScanningActivity activity, ProcessCameraProvider cameraProvider) {
        this.activity = activity;
        this.cameraProvider = cameraProvider;
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // Unbinding on the first result stops further frames being analysed, so the drawn boxes
        // stay fixed.
        this.cameraProvider.unbindAll();
        List objects = (List)o;
        ScanOverlay scanOverlay = (ScanOverlay)activity.findViewById(R.id.view_rect);
        scanOverlay.addRectList(objects, ((Number)o1).intValue(), ((Number)o2).intValue());
        return Unit.INSTANCE;
    }
}
