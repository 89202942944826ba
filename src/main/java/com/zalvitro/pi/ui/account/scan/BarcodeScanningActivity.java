/*
 * Screen that scans codes from the camera stream or from a picked photo and draws the results on
 * the overlay view. onCreate requests permissions and defers the camera bind until the overlay is
 * laid out, because the overlay's size sets the analysis resolution. The analyzer's callback
 * unbinds the camera and hands the codes to the overlay. A photo result is rotated by its EXIF
 * orientation, scaled to fit the image view, shown, and passed to the same analyzer's still-image
 * path.
 */
package com.zalvitro.pi.ui.account.scan;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zalvitro.databinding.R;
import com.zhihu.matisse.Matisse;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.BarcodeInputImage;
import com.google.common.util.concurrent.ListenableFuture;

public final class BarcodeScanningActivity extends AppCompatActivity {
    private final String TAG = "BarcodeScanningActivity";
    /**
     * Future for the camera provider. It is requested in onCreate and read once it completes, on
     * the main executor.
     */
    private ListenableFuture cameraProviderFuture;

    /**
     * Assigned only in bindScan and reused by onActivityResult for picked photos, so the photo
     * path relies on the camera having been bound first.
     */
    private BarcodeAnalyzer imageAnalyzer;

    /**
     * Single thread that runs frame analysis. It is replaced on each bind and shut down in
     * onDestroy.
     */
    private ExecutorService analysisExecutor;

    @SuppressLint("UnsafeExperimentalUsageError")
    private final void bindScan(ProcessCameraProvider cameraProvider, int rectWidth, int rectHeight) {
        Log.i(TAG, "bindScan: width:" + rectWidth + " height:" + rectHeight);
        Preview preview = new Preview.Builder().build();
        PreviewView prewView = (PreviewView) findViewById(R.id.previewView);
        preview.setSurfaceProvider(prewView.getSurfaceProvider());
        CameraSelector cameraSelector = new CameraSelector.Builder().requireLensFacing(1).build();
        ImageAnalysis analysis = new ImageAnalysis.Builder().setTargetResolution(new Size(rectWidth, rectHeight))//imageAnalyzer输出分辨率跟View一样
                .setBackpressureStrategy(0).build();

        imageAnalyzer = new BarcodeAnalyzer(new BarcodeResultCallback(this, cameraProvider));
        // Any earlier executor is shut down before a new one is created, so rebinding does not
        // leave idle threads behind.
        if (analysisExecutor != null) {
            analysisExecutor.shutdown();
        }
        analysisExecutor = Executors.newSingleThreadExecutor();
        analysis.setAnalyzer(analysisExecutor, imageAnalyzer);
        cameraProvider.bindToLifecycle(this,
                cameraSelector, analysis, preview);
    }

    /**
     * Scales uniformly by the smaller of the two ratios so that the whole bitmap fits inside w by
     * h. Example: a 2000x1000 bitmap fitted to 500x500 gives ratios 0.25 and 0.5, so the scale is
     * 0.25 and the result is 500x250.
     */
    private Bitmap getScaleBitmap(Bitmap srcBitmap, int w, int h) {
        float scaleWidth = (float) w / srcBitmap.getWidth();
        float scaleHeight = (float) h / srcBitmap.getHeight();
        float scale = Math.min(scaleWidth, scaleHeight);
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight(), matrix, true);
    }

    /**
     * On API 21 and later, sets a transparent status bar, lets the layout extend under it and goes
     * fullscreen. On API 19 and 20, uses the translucent-status flag instead. Older versions are
     * left unchanged.
     */
    public static void transparencyBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0);
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            Window window = activity.getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Returns the raw EXIF orientation code rather than degrees. It returns 1 (normal) when the
     * tag is missing or the file cannot be read.
     */
    public int getImageOrientation(String path) {//获取图片的EXIF方向值
        int degree = 1;

        try {
            ExifInterface exifInterface = new ExifInterface(path);
            degree = exifInterface.getAttributeInt("Orientation", 1);

        } catch (IOException e) {
            e.printStackTrace();
        }

        return degree;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the picker result with request code 10098, and only the first picked path
        // is decoded.
        if (requestCode == 10098 && resultCode == RESULT_OK) {
            List<String> paths = Matisse.obtainPathResult(data);
            Log.d(TAG, "onActivityResult data="+paths.get(0));
            if (paths != null && paths.size() >= 1) {
                Bitmap decodeBitmap = BitmapFactory.decodeFile(paths.get(0));
                // A file that cannot be decoded is ignored and nothing is shown.
                if (decodeBitmap != null) {
                    Log.d(TAG, "decodeBitmap w="+decodeBitmap.getWidth() + " h="+decodeBitmap.getHeight() + " or="+getImageOrientation(paths.get(0)));
                    ImageView img = (ImageView)this.findViewById(R.id.img_scan_bitmap);
                    img.setVisibility(View.VISIBLE);
                    ScanOverlay scanOverlay = (ScanOverlay)this.findViewById(R.id.view_rect);
                    // Old boxes are cleared before the new image is scanned.
                    scanOverlay.clearView();
                    // The work is posted to the image view so that it runs after the view has been
                    // made visible, because the view's width and height are used for scaling.
                    img.post(() -> {
                        Bitmap bitmap = rotateImage(decodeBitmap,getImageOrientation(paths.get(0)));
                        Bitmap scaleBitmap = getScaleBitmap(bitmap, img.getWidth(), img.getHeight());
                        Log.d(TAG, "scaleBitmap W="+scaleBitmap.getWidth()+ " h="+scaleBitmap.getHeight());
                        img.setImageBitmap(scaleBitmap);
                        // Rotation 0 is passed because the bitmap has already been turned upright
                        // above.
                        BarcodeInputImage inputImage = BarcodeInputImage.fromBitmap(scaleBitmap, 0);
                        DisplayMetrics dm = getResources().getDisplayMetrics();
                        Log.d(TAG, "bitmap W//="+scaleBitmap.getWidth()+ " h="+scaleBitmap.getHeight()+ " image w="+inputImage.getWidth()+ " h="+inputImage.getHeight() + " dmw="+dm.widthPixels + " dmh="+dm.heightPixels);
                        imageAnalyzer.analyzeImage(inputImage);

                    });

                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_barcode_scanning);
        View btnLeft = this.findViewById(R.id.btn_left);
        btnLeft.setOnClickListener((view) -> {
            finish();
        });

        // The permission results are not awaited, and the camera bind below goes ahead either way.
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE

        }, 12345);

        this.cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        View viewRect = this.findViewById(R.id.view_rect);
        ((ScanOverlay)viewRect).post(() -> {
            if (this.cameraProviderFuture != null) {
                // The listener runs on the main thread once the provider is ready. Errors while
                // fetching the provider are only printed, which leaves the camera unbound.
                this.cameraProviderFuture.addListener(() -> {
                    try {
                        ProcessCameraProvider cameraProvider = (ProcessCameraProvider) this.cameraProviderFuture.get();
                        View rectView = BarcodeScanningActivity.this.findViewById(R.id.view_rect);
                        bindScan(cameraProvider, rectView.getWidth(), rectView.getHeight());
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }, ContextCompat.getMainExecutor(this));
            }

        });
        Window window = this.getWindow();
        window.addFlags(128);
        transparencyBar(this);
        ImageView imgSelectBitmap = (ImageView)this.findViewById(R.id.live_select_photo);
        imgSelectBitmap.setOnClickListener((view) -> {
            // Opens the photo picker, whose result arrives in onActivityResult.
            ScanUtilsKt.executeChooseImage(this, 1);

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the analysis thread. The camera use cases are released through the lifecycle
        // binding.
        if (analysisExecutor != null) {
            analysisExecutor.shutdown();
        }
    }

    /**
     * Maps EXIF codes 3, 6 and 8 to 180, 90 and 270 degrees clockwise. Every other code, including
     * the mirrored ones, gives 0 and only copies the bitmap. Example: a 4000x3000 photo with code
     * 6 comes back as 3000x4000.
     */
    public Bitmap rotateImage(Bitmap bitmap, int orientationDegree) {
        int angle = 0;
        switch (orientationDegree) {
            case 3:
                angle = 180;
                break;
            case 6:
                angle = 90;
                break;
            case 8:
                angle = 270;
                break;
            default:
                break;
        }

        Bitmap bmp = bitmap;
        Matrix mat = new Matrix();
        mat.postRotate(angle);
        return Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), mat, true);
    }
}
