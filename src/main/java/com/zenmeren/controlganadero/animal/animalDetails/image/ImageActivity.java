/*
 * Shows one image full-screen in a PhotoView under a toolbar with a close cross. Each of the three
 * start overloads puts a title and one image source into the launch Intent. onCreate looks up the
 * PhotoView first, then reads those extras to set the title and load the image. A URL or local
 * path goes through PicassoManager, and a drawable resource is set on the view directly.
 */
package com.zenmeren.controlganadero.animal.animalDetails.image;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.DrawableRes;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.animal.animalDetails.image.photoimage.PhotoView;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.utils.PicassoManager;

import java.io.File;

@CGLayoutResource(resourceId = R.layout.activity_image)
@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.CROSS, titleTranslation = R.string.TR_ANIMAL)
public class ImageActivity extends CGanaderoToolbarBaseActivity {

    /**
     * These are the Intent extra keys shared by the start overloads and initArgs. A launch carries
     * the title plus one of the three image keys.
     */
    private static final String ARG_TITLE = "ARGS_TITLE";
    private static final String ARG_IMAGE_URL = "ARGS_IMAGE_URL";
    private static final String ARG_IMAGE_LOCAL = "ARGS_IMAGE_LOCAL";
    private static final String ARG_IMAGE_RESOURCE = "ARGS_IMAGE_RESOURCE";

    private Handler mHandler;
    private PhotoView mPhotoView;

    public static void start(Context context, String title, String imageURL) {
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putExtra(ARG_TITLE, title);
        intent.putExtra(ARG_IMAGE_URL, imageURL);

        context.startActivity(intent);
    }

    public static void start(Context context, String title, File localFile) {
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putExtra(ARG_TITLE, title);
        // Only the absolute path string travels in the Intent, and the image is loaded later from
        // that path. A null file throws here before anything starts.
        intent.putExtra(ARG_IMAGE_LOCAL, localFile.getAbsolutePath());

        context.startActivity(intent);
    }

    public static void start(Context context, String title, @DrawableRes int resource) {
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putExtra(ARG_TITLE, title);
        intent.putExtra(ARG_IMAGE_RESOURCE, resource);

        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must run before initArgs, which writes into mPhotoView.
        initComponents();

        initArgs();
    }

    private void initComponents() {
        this.mHandler = new Handler();

        this.mPhotoView = (PhotoView) findViewById(R.id.photo_view);
    }

    private void initArgs() {
        if (getIntent().hasExtra(ARG_TITLE)) {
            getSupportActionBar().setTitle(getIntent().getStringExtra(ARG_TITLE));
        }

        // If several image extras were present, the URL would win, then the local path, then the
        // resource. With none of them, the view is left as the layout defines it.
        if (getIntent().hasExtra(ARG_IMAGE_URL)) {
            PicassoManager.getInstance().loadImg(this.mPhotoView, getIntent().getStringExtra(ARG_IMAGE_URL));
        } else if (getIntent().hasExtra(ARG_IMAGE_LOCAL)) {
            PicassoManager.getInstance().loadImgLocalPath(this.mPhotoView, getIntent().getStringExtra(ARG_IMAGE_LOCAL));
        } else if (getIntent().hasExtra(ARG_IMAGE_RESOURCE)) {
            this.mPhotoView.setImageResource(getIntent().getIntExtra(ARG_IMAGE_RESOURCE, 0));
        }
    }
}
