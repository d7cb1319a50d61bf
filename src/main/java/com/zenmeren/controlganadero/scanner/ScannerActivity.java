package com.zenmeren.controlganadero.scanner;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;
import android.widget.EditText;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoToolbarBaseActivity;

/**
 * Lectura del código de un animal: the code is typed, or entered by a reader that types like a
 * keyboard and ends with Enter. It goes back to the caller as the result's data
 * ({@code data.getData().toString()}) under {@link #REQUEST_CODE_SCANNER}.
 */
public class ScannerActivity extends CGanaderoToolbarBaseActivity {

    public static final int REQUEST_CODE_SCANNER = 192033;

    private EditText mInputCode;

    /**
     * The caller's request code needs more than 16 bits, which FragmentActivity.startActivityForResult
     * refuses: the platform's own start for a result (the activity as its own child) takes it.
     */
    public static void startScanner(Activity activity) {
        activity.startActivityFromChild(activity, new Intent(activity, ScannerActivity.class), REQUEST_CODE_SCANNER);
    }

    @Override
    protected Integer getLayoutResource() {
        return R.layout.activity_scanner;
    }

    @Override
    protected void initGraphicalElements() {
        mInputCode = findViewById(R.id.scanner_input_code);
        mInputCode.setHint(I18nUtils.getTranslatedResource(R.string.TR_CODIGO));
        mInputCode.setOnEditorActionListener((v, actionId, event) -> {
            returnCode();
            return true;
        });

        Button buttonAccept = findViewById(R.id.scanner_button_accept);
        buttonAccept.setText(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR));
        buttonAccept.setOnClickListener(v -> returnCode());
    }

    private void returnCode() {
        String code = mInputCode.getText().toString().trim();
        if (code.isEmpty()) {
            mInputCode.setError(I18nUtils.getTranslatedResource(R.string.TR_CODIGO_OBLIGATORIO));
            return;
        }
        setResult(RESULT_OK, new Intent().setData(Uri.parse(code)));
        finish();
    }
}
