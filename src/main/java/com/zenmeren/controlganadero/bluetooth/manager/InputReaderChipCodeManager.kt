/*
 * Collects characters pushed one at a time and passes the buffered string to the callback set
 * through setOnReadChipCode when a newline arrives or a pause of 150 ms or more breaks the stream.
 * The newline itself is never stored, and runs shorter than six characters are dropped. The buffer
 * is cleared either way.
 */
package com.zenmeren.controlganadero.bluetooth.manager

import android.util.Log
import com.zenmeren.controlganadero.user.UserMembershipProvider

class InputReaderChipCodeManager {

    private val inputKeys = mutableListOf<Pair<String, Long>>()
    private var callbackChipCode: (String) -> Unit = {}

    fun push(unicodeChar: Int) {
        if (unicodeChar == UNICODE_NUL_CHAR)
            return

        UserMembershipProvider.getMembership()

        val newTime = System.currentTimeMillis()

        // A gap of 150 ms or more since the last buffered key ends the current read: the old
        // buffer is flushed, and this key then starts a new one. An empty buffer always accepts
        // the key.
        if (!canEntry(newTime, unicodeChar)) {
            validateAndEmitChipCode()
        }

        // If is read enter then emit chip code immediately.
        if (unicodeChar == UNICODE_CHAR_SEPARATOR) {
            validateAndEmitChipCode()
            return
        }

        // At this point, its a valid input, go continue.
        inputKeys.add(Pair(unicodeChar.toChar().toString(), newTime))
        Log.e("inputKeysAdded:", inputKeys.joinToString("") { it.first })
    }

    fun setOnReadChipCode(callback: (String) -> Unit) {
        callbackChipCode = callback
    }

    private fun validateAndEmitChipCode() {

        // At least six keys are needed. For example, five quick keys followed by a newline are
        // discarded without calling the callback.
        if (inputKeys.size <= KEYS_VALID_LENGTH) {
            clean()
            return
        }
        emitChipCode()
        clean()
    }

    private fun emitChipCode() {
        callbackChipCode(inputKeys.joinToString("") { it.first })
        Log.e("inputKeysEmited:", inputKeys.joinToString("") { it.first })
    }

    private fun canEntry(newTime: Long, unicodeChar: Int): Boolean {
        val lastEntry = inputKeys.lastOrNull() ?: return true
        val diff = (newTime - lastEntry.second)
        Log.d("canEntry", "diff: $diff char: ${unicodeChar.toChar()}")
        return diff < TIME_DIFF_MIN
    }

    private fun clean() {
        inputKeys.clear()
    }

    companion object {
        private const val KEYS_VALID_LENGTH = 5
        private const val TIME_DIFF_MIN = 150L
        private const val UNICODE_NUL_CHAR = 0
        private const val UNICODE_CHAR_SEPARATOR = 10
    }
}
