/*
 * Shows one image in a PhotoView, with an optional toolbar title. Each start overload puts the
 * title and exactly one image source in the intent: a remote URL, a local file's absolute path, or
 * a drawable resource id. initArgs then loads whichever source is present.
 */
package com.zenmeren.controlganadero.legacy.animal.animalDetails.image;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.image.photoimage.PhotoView;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.legacy.utils.PicassoManager;

import java.io.File;

@CGLayoutResource(resourceId = R.layout.activity_image)
@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.CROSS, titleTranslation = R.string.TR_ANIMAL)
public class ImageActivity extends CGanaderoToolbarBaseActivity {

    private final static String ARG_IMAGE_RESOURCE = "ARGS_IMAGE_RESOURCE";
    private final static String ARG_IMAGE_URL = "ARGS_IMAGE_URL";
    private final static String ARG_IMAGE_LOCAL = "ARGS_IMAGE_LOCAL";
    private final static String ARG_TITLE = "ARGS_TITLE";

    // COMPONENTS
    private PhotoView mPhotoView;
    /**
     * Assigned in initComponents.
     */
    private Handler mHandler;

    public static void start(Context context, String title, String imageUrl) {
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putExtra(ARG_TITLE, title);
        intent.putExtra(ARG_IMAGE_URL, imageUrl);
        context.startActivity(intent);
    }

    /**
     * Only the file's absolute path is passed, and it is loaded later via PicassoManager's
     * local-path loader.
     */
    public static void start(Context context, String title, File imageFile) {
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putExtra(ARG_TITLE, title);
        intent.putExtra(ARG_IMAGE_LOCAL, imageFile.getAbsolutePath());
        context.startActivity(intent);
    }

    public static void start(Context context, String title, int imageResourceId) {
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putExtra(ARG_TITLE, title);
        intent.putExtra(ARG_IMAGE_RESOURCE, imageResourceId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must precede initArgs, which loads the image into mPhotoView.
        initComponents();
        initArgs();
    }

    private void initComponents() {
        mHandler = new Handler();
        mPhotoView = findViewById(R.id.photo_view);
    }

    private void initArgs() {
        // Set Title
        if (getIntent().hasExtra(ARG_TITLE)) {
            // Replaces the toolbar title only when a title extra was given.
            getSupportActionBar().setTitle(getIntent().getStringExtra(ARG_TITLE));
        }
        // Set Image
        if (getIntent().hasExtra(ARG_IMAGE_URL)) {
            PicassoManager.getInstance().loadImg(mPhotoView, getIntent().getStringExtra(ARG_IMAGE_URL));
        } else if (getIntent().hasExtra(ARG_IMAGE_LOCAL)) {
            PicassoManager.getInstance().loadImgLocalPath(mPhotoView, getIntent().getStringExtra(ARG_IMAGE_LOCAL));
        } else if (getIntent().hasExtra(ARG_IMAGE_RESOURCE)) {
            mPhotoView.setImageResource(getIntent().getIntExtra(ARG_IMAGE_RESOURCE, 0));
        }
    }
}
