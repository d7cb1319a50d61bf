package com.zenmeren.controlganadero.legacy.access;

import android.text.Editable;
import android.text.TextWatcher;

public class TextWatcherThreeDigitsSeparador implements TextWatcher {

    boolean mAddSpace;

    boolean mRemoveSpace;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

        //Ponemos un espacio en la primera parte si han insertado 3 digitos
        if (start == 3 && after == 1 && s.length() == 3) {
            mAddSpace = true;
        }
        //Quitamos el espacio cuando en la segunda parte echan para atrás
        if (start == 4 && count == 1) {
            mRemoveSpace = true;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mAddSpace) {
            mAddSpace = false;
            s.insert(s.length() - 1, " ");
        }
        if (mRemoveSpace) {
            mRemoveSpace = false;
            s.delete(s.length() - 1, s.length());
        }
    }
}
