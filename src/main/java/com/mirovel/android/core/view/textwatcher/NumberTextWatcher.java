package com.mirovel.android.core.view.textwatcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

// Keeps a decimal number typed in Turkish format: a dot becomes the decimal comma, and only the first comma stays.
public class NumberTextWatcher implements TextWatcher {

    private EditText editText;
    private boolean updating = false;

    public NumberTextWatcher(EditText editText) {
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
        if (updating) {
            return;
        }

        String string = s.toString();
        String formatted = format(string);

        if (!formatted.equals(string)) {
            updating = true;
            int beforeLength = string.length();
            int selectionStart = editText.getSelectionStart();
            editText.setText(formatted);
            int afterLength = formatted.length();
            int newSelection = selectionStart + (afterLength - beforeLength);
            if (newSelection >= 0 && newSelection <= afterLength) {
                editText.setSelection(newSelection);
            } else {
                editText.setSelection(afterLength);
            }
            updating = false;
        }
    }

    protected String format(String string) {
        StringBuilder builder = new StringBuilder();
        boolean hasSeparator = false;

        for (int i = 0; i < string.length(); i++) {
            char c = string.charAt(i);
            if (Character.isDigit(c)) {
                builder.append(c);
            } else if ((c == ',' || c == '.') && !hasSeparator) {
                hasSeparator = true;
                builder.append(',');
            }
        }

        return builder.toString();
    }
}
