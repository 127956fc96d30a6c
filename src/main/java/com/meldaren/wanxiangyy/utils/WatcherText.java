package com.meldaren.wanxiangyy.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an input at most maxLength characters long: text typed or pasted beyond the limit is
 * cut off and the cursor moved to the end.
 */
public class WatcherText implements TextWatcher {
    private final int maxLength;
    private final EditText editText;

    public WatcherText(int maxLength, EditText editText) {
        this.maxLength = maxLength;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > maxLength) {
            // Re-entrant call: the delete triggers afterTextChanged again with a legal length.
            s.delete(maxLength, s.length());
            editText.setSelection(s.length());
        }
    }
}
