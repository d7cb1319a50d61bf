/*
 * Subclasses get the application, cast after super.onCreate, and one progress dialog that is
 * created lazily, cannot be cancelled and is reused by every show call.
 */
package com.zenmeren.commons;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the app's activities: reaches the application and shows a progress dialog. */
public abstract class BaseActivity extends AppCompatActivity {

    protected BaseApplication baseApplication;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException when the manifest's application class does not extend
        // BaseApplication.
        baseApplication = (BaseApplication) getApplication();
    }

    protected void showProgressDialog(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message);
        // On a finishing activity only the message is updated and the dialog stays hidden.
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    protected void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
