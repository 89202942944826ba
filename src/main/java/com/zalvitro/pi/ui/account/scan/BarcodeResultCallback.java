package com.zalvitro.pi.ui.account.scan;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.zalvitro.databinding.R;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

/**
 * Receives the list of codes found in results, plus in imageWidth and imageHeight the frame size
 * their box coordinates refer to.
 */
class BarcodeResultCallback implements Function3 {
    final BarcodeScanningActivity activity;

    final ProcessCameraProvider cameraProvider;

    BarcodeResultCallback(BarcodeScanningActivity activity, ProcessCameraProvider cameraProvider) {
        this.activity = activity;
        this.cameraProvider = cameraProvider;
    }

    @Override
    public Object invoke(Object results, Object imageWidth, Object imageHeight) {
        // Unbinding on the first result stops further frames being analysed, so the drawn boxes
        // stay fixed.
        this.cameraProvider.unbindAll();
        List qrResults = (List)results;
        ScanOverlay scanOverlay = (ScanOverlay)activity.findViewById(R.id.view_rect);
        scanOverlay.addRectList(qrResults, ((Number)imageWidth).intValue(), ((Number)imageHeight).intValue());
        return Unit.INSTANCE;
    }
}
