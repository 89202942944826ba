/*
 * Turns a cropped licence image into a compressed cache file off the main thread and hands the
 * file to BindCarActivity. doInBackground reads the uri through the content resolver, decodes it,
 * compresses it and saves it to a file created from "photo_temp". onResult then stores the file in
 * the view model, records the uri, hides the add icon and shows the preview.
 */
package com.zalvitro.pi.ui.account.bindcar;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import com.zalvitro.pi.utils.PhotoUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import me.goldze.mvvmhabit.utils.CacheUtils;

import unnamed.BackgroundTask;

class DrivingLicenseTask extends BackgroundTask<File>{

    final BindCarActivity activity;
    final Uri uri;

    DrivingLicenseTask(BindCarActivity activity, Uri imageUri){
        this.activity = activity;
        uri = imageUri;
    }

    @Override
    public File doInBackground(){
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            Bitmap newBitmap = PhotoUtils.compressImage(bitmap);
            File tempFile = CacheUtils.createImageFile("photo_temp");
            boolean saved = PhotoUtils.savePhoto(newBitmap, tempFile);
            // A failed save returns null, the same as a read error.
            if (saved) {
                return tempFile;
            } else {
                return null;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
    @Override
    public void onResult(File file) {
        // A null result changes nothing, so drivingLicense stays null as it was set when the
        // capture began, and commit still asks for a photo.
        if (file != null) {
            activity.viewModel.drivingLicense.set(file);
            activity.mUri = uri;
            activity.binding.ivAddLicense.setVisibility(View.GONE);
            activity.displayCornerImage(activity.mUri, activity.binding.ivDrivingLicense);
        }
    }
}
