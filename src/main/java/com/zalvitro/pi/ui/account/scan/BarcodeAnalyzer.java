/*
 * Camera frame analyzer that runs frames through a barcode scanner and reports the codes it finds,
 * with a width and height, to a three-argument callback. The scanner is built once in the
 * constructor for a fixed pair of formats. analyze serves the live camera stream and closes every
 * frame it is given. analyzeImage scans a single still image.
 */
package com.zalvitro.pi.ui.account.scan;

import android.annotation.SuppressLint;
import android.media.Image;
import android.util.Log;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import java.util.List;

import unnamed.BarcodeInputImage;
import unnamed.CodeScanner;
import unnamed.CodeScannerOptions;
import unnamed.CodeScanning;
import kotlin.jvm.functions.Function3;

public final class BarcodeAnalyzer implements ImageAnalysis.Analyzer {
    private Function3 callback;

    private CodeScannerOptions options;

    private CodeScanner scanner;

    public BarcodeAnalyzer(Function3 callback) {
        super();
        this.callback = callback;
        options = new CodeScannerOptions.Builder()
                .setBarcodeFormats(256, 4096)
                .build();
        scanner = CodeScanning.getClient(options);
    }

    @Override
    @SuppressLint({"UnsafeExperimentalUsageError"})
    public void analyze(ImageProxy imageProxy) {
        if (imageProxy == null) {
            return;
        }
        Image image = imageProxy.getImage();
        // A frame with no underlying Image is closed at once so that the camera can deliver the
        // next frame.
        if (image != null) {
            BarcodeInputImage inputImage = BarcodeInputImage.fromMediaImage(image, imageProxy.getImageInfo().getRotationDegrees());
            // The frame is closed in the complete listener, which runs after success or failure,
            // so its buffer stays open while the scanner reads it.
            scanner.process(inputImage).addOnSuccessListener((results) -> {
                List codes = (List)results;
                // Empty results are not reported, so the callback fires only for frames that held
                // at least one code.
                if (codes != null && codes.size() > 0) {
                    callback.invoke(results, imageProxy.getWidth(), imageProxy.getHeight());
                }

            }).addOnCompleteListener((task) -> {
                imageProxy.close();
            });
        } else {
            imageProxy.close();
        }
    }

    public void analyzeImage(BarcodeInputImage inputImage) {
        this.scanner.process(inputImage).addOnSuccessListener((results) -> {
            List codes = (List)results;
            if (codes != null && codes.size() >= 0) {
                callback.invoke(results, inputImage.getHeight(), inputImage.getWidth());
            }

        }).addOnFailureListener((e) -> {
            Log.d("BarcodeScanningActivity", "analyzeImage OnFailure=" + e.getMessage());
        });
    }
}
