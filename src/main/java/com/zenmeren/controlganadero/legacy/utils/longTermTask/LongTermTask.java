package com.zenmeren.controlganadero.legacy.utils.longTermTask;

import android.app.Activity;
import android.app.ProgressDialog;

import com.zenmeren.controlganadero.legacy.utils.DialogUtils;

/**
 * Class that handles the long term task that should handle exceptions and webService.
 */
public abstract class LongTermTask<ResultType> {
    private SuccessCallback<ResultType> mSuccessCallback;
    private FailCallback mFailCallback;
    private ProgressDialog mProgressDialog;
    private Activity mActivity;

    /**
     * Interface to notify when the task has finished without problems.
     * @param <ResultType> The type of data the task returns.
     */
    public interface SuccessCallback<ResultType> {
        /**
         * Method to call when everything goes fine.
         * @param result The result of the task.
         */
        void onTaskSuccess(ResultType result);
    }

    /**
     * Interface to notify the usser when the tasks has finished with an error.
     */
    public interface FailCallback {
        /**
         * Method to call when something goes wrong.
         * @param error The message of the error.
         */
        void onTaskFailed(String error);
    }

    /**
     * Creates a new instance of the task.
     * @param activity The activity used to run callbacks and show dialogs.
     */
    public LongTermTask(Activity activity) {
        mActivity = activity;
    }

    /**
     * Hides the progress dialog, calls the fail callback, then shows the error dialog. The dialog
     * appears even when a fail callback is set. All of this runs on the UI thread, whatever thread
     * the response arrives on.
     */
    public void notifySomethingWentWrong(final String errorMessage) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideProgressDialog();
                if (mFailCallback != null) {
                    mFailCallback.onTaskFailed(errorMessage);
                }

                showErrorDialog(errorMessage);
            }
        });
    }

    /**
     * Hides the progress dialog and passes the result to the success callback on the UI thread. No
     * dialog is shown on success.
     */
    public void notifyEverythingWentWell(final ResultType taskResult) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideProgressDialog();
                if (mSuccessCallback != null) {
                    mSuccessCallback.onTaskSuccess(taskResult);
                }
            }
        });
    }

    /**
     * Shows the progress dialog. Subclasses override it to run the task itself.
     */
    public void execute() {
        // Subclasses call this first so the dialog is showing before the request whose outcome
        // hides it.
        showProgressDialog();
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
     * Sets the callback to be called when everything went okay
     * @param successCallback The callback to call on success.
     * @return This task.
     */
    public LongTermTask<ResultType> onSuccess(SuccessCallback<ResultType> successCallback) {
        // Callbacks are read only when the outcome is delivered, so set them before execute. With
        // none set, only the dialogs react.
        mSuccessCallback = successCallback;
        return this;
    }

    /**
     * Sets the callback to be called when something went wrong
     * @param failCallback The callback to call on failure.
     * @return This task.
     */
    public LongTermTask<ResultType> onFail(FailCallback failCallback) {
        mFailCallback = failCallback;
        return this;
    }
}
