/*
 * Base for background jobs that show a progress dialog while they run and report back on the UI
 * thread. A subclass calls execute, which opens the dialog, then starts its own asynchronous work
 * and finishes by calling a notify method. Both notify methods post to the activity's UI thread,
 * hide the dialog and invoke the registered callback if one is set. The failure path also shows an
 * error dialog with the message, after the fail callback has run.
 */
package com.zenmeren.controlganadero.utils.longTermTask;

import android.app.Activity;
import android.app.ProgressDialog;

import com.zenmeren.controlganadero.utils.DialogUtils;

public abstract class LongTermTask<ResultType> {

    public interface SuccessCallback<ResultType> {
        void onTaskSuccess(ResultType result);
    }

    public interface FailCallback {
        void onTaskFailed(String errorMessage);
    }

    private Activity mActivity;
    private ProgressDialog mProgressDialog;

    private SuccessCallback<ResultType> mSuccessCallback;
    private FailCallback mFailCallback;

    public LongTermTask(Activity activity) {
        mActivity = activity;
    }

    public void execute() {
        showProgressDialog();
    }

    public void notifySomethingWentWrong(final String errorMessage) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideProgressDialog();
                if (mFailCallback != null)
                    mFailCallback.onTaskFailed(errorMessage);
                showErrorDialog(errorMessage);
            }
        });
    }

    public void notifyEverythingWentWell(final ResultType result) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideProgressDialog();
                if (mSuccessCallback != null)
                    mSuccessCallback.onTaskSuccess(result);
            }
        });
    }

    private void showProgressDialog() {
        DialogUtils.showProgressDialog(mActivity);
    }

    private void hideProgressDialog() {
        DialogUtils.hideProgressDialog();
    }

    private void showErrorDialog(String errorMessage) {
        DialogUtils.showDialog(mActivity, errorMessage);
    }

    /**
     * Returns this so the two setters can be chained. Callbacks are read only when a result
     * arrives, so they may be set before or after execute as long as it is before that point.
     */
    public LongTermTask<ResultType> onSuccess(SuccessCallback<ResultType> successCallback) {
        mSuccessCallback = successCallback;
        return this;
    }

    public LongTermTask<ResultType> onFail(FailCallback failCallback) {
        mFailCallback = failCallback;
        return this;
    }
}
