/*
 * Shows a long toast on the application context 200 ms after the call; dataSuccess passes it the
 * translated data-saved message.
 */
package com.zenmeren.controlganadero.legacy.utils;

import android.os.Handler;
import android.widget.Toast;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.legacy.ControlGanaderoApplication;
import com.zenmeren.controlganadero.R;

public class Feedback {

    public static void show(final String message) {
        // A no-argument Handler binds to the calling thread's Looper, so callers need a thread
        // that has one, such as the main thread.
        final Handler handler = new Handler();

        Runnable r = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ControlGanaderoApplication.getInstance(), message, Toast.LENGTH_LONG).show();
            }
        };

        handler.postDelayed(r, 200);
    }

    public static void dataSuccess() {
        String message = I18nUtils.getTranslatedResource(R.string.TR_DATOS_GUARDADOS_CORRECTAMENTE);
        show(message);
    }

}
