package com.jalnevel.module.fly.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps whole-number input of an EditText within a range.
 */
public class EditUtils {

    /**
     * 设置范围: a value above max is replaced by max as it is typed, and a complete value below
     * min is raised to min when the field loses focus.
     */
    public static void setRegion(final int min, final int max, final EditText et) {
        if (et.getTag() instanceof TextWatcher) {
            et.removeTextChangedListener((TextWatcher) et.getTag());
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int value;
                try {
                    value = Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    return;
                }
                if (value > max) {
                    s.replace(0, s.length(), String.valueOf(max));
                }
            }
        };
        et.addTextChangedListener(watcher);
        et.setTag(watcher);
        et.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) return;
            try {
                if (Integer.parseInt(et.getText().toString()) < min) et.setText(String.valueOf(min));
            } catch (NumberFormatException ignored) {
            }
        });
    }
}
