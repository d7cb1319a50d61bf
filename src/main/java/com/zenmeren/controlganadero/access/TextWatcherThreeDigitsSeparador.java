/*
 * Inserts a space after the third typed character and removes it when the character after it is
 * deleted. The beforeTextChanged parameters receive TextWatcher's start, count and after values
 * despite their names.
 */
package com.zenmeren.controlganadero.access;

import android.text.Editable;
import android.text.TextWatcher;

public class TextWatcherThreeDigitsSeparador implements TextWatcher {

    boolean mAddSpace;
    boolean mRemoveSpace;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int textLength, int removedCharsLength, int newCharsLength) {
        if (textLength == 3 && newCharsLength == 1 && charSequence.length() == 3) {
            mAddSpace = true;
        }
        if(textLength == 4 && removedCharsLength == 1){
            mRemoveSpace = true;
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (mAddSpace) {
            mAddSpace = false;
            // Typing "4" after "123" gives "1234", and inserting before the last character makes
            // "123 4". Deleting that "4" leaves "123 ", and the trailing space is then cut.
            editable.insert(editable.length() - 1, " ");
        }
        if(mRemoveSpace){
            mRemoveSpace = false;
            editable.delete(editable.length()-1, editable.length());
        }
    }
}
