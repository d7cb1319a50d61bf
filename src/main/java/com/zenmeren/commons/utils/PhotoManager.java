package com.zenmeren.commons.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Gets a picture from the camera or the gallery for an activity or a fragment: the caller forwards
 * its activity and permission results here, and receives the picture as a file under the pictures
 * folder ({@link #getGaleriaRelativePath()}).
 */
public abstract class PhotoManager {

    /** Receives the file of the picture taken or chosen. */
    public interface IOnImageRetrieved {
        void onGetImageFile(String path);

        void onGetImageError();
    }

    private static final int REQUEST_CAMERA = 7301;
    private static final int REQUEST_GALLERY = 7302;
    private static final int REQUEST_PERMISSIONS = 200;

    private final Activity activity;
    private final Fragment fragment;
    private final IOnImageRetrieved listener;

    public PhotoManager(Activity activity, IOnImageRetrieved listener, Bundle savedInstanceState) {
        this.activity = activity;
        this.fragment = null;
        this.listener = listener;
    }

    public PhotoManager(Fragment fragment, IOnImageRetrieved listener, Bundle savedInstanceState) {
        this.activity = null;
        this.fragment = fragment;
        this.listener = listener;
    }

    public abstract String getGalleryOptionString();

    public abstract String getCameraOptionString();

    public abstract String getChooseFromString();

    /** Folder of the pictures, under the pictures directory, e.g. "/MyApp". */
    public abstract String getGaleriaRelativePath();

    /** Starts getting a picture for the holder: by default, asks where from. */
    public void addImageToHolder() {
        showPickImageDialog();
    }

    public void showPickImageDialog() {
        new AlertDialog.Builder(context())
                .setTitle(getChooseFromString())
                .setItems(new String[]{getCameraOptionString(), getGalleryOptionString()}, (dialog, which) -> {
                    if (which == 0) {
                        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
                    } else {
                        start(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_GALLERY);
                    }
                })
                .show();
    }

    /** Continues the pick once the permission asked with request code 200 is granted. */
    public void manageOnRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_PERMISSIONS && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showPickImageDialog();
        }
    }

    /** Finishes a pick: the camera's picture or the gallery's one is saved to a file. */
    public void manageActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_GALLERY) {
            return;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        try {
            File file = newPictureFile();
            if (requestCode == REQUEST_CAMERA) {
                Bitmap picture = (Bitmap) data.getExtras().get("data");
                try (OutputStream out = new FileOutputStream(file)) {
                    picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            } else {
                Uri uri = data.getData();
                try (InputStream in = context().getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(file)) {
                    out.write(IOUtils.getByteArray(in));
                }
            }
            listener.onGetImageFile(file.getAbsolutePath());
        } catch (Exception e) {
            LogUtils.e(e);
            listener.onGetImageError();
        }
    }

    private File newPictureFile() {
        File folder = new File(context().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + getGaleriaRelativePath());
        folder.mkdirs();
        return new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    private void start(Intent intent, int requestCode) {
        if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    private Context context() {
        return activity != null ? activity : fragment.getContext();
    }
}
