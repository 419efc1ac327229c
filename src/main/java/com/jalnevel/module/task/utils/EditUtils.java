/*
 * Limits numeric input in an EditText to a range by attaching a TextWatcher that rewrites
 * out-of-range text to the nearest bound. The two setRegion overloads choose an integer or a float
 * watcher and keep it in the view's tag, so the previous watcher can be removed before a new one
 * is added.
 */
package com.jalnevel.module.task.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.jalnevel.module.lib_base.utils.MyTextUtil;

public class EditUtils {

    /**
     * 设置范围
     */
    public static void setRegion(int min, int max, final EditText et) {
        // Removing the tagged watcher first keeps repeated calls from stacking watchers, where
        // every old range would still clamp the text.
        if (et.getTag() != null) {
            et.removeTextChangedListener((TextWatcher) et.getTag());
        }
        IntWatcher watcher = new IntWatcher(min, max, et);
        et.addTextChangedListener(watcher);
        et.setTag(watcher);
    }

    /**
     * 设置范围
     */
    public static void setRegion(float min, float max, final EditText et) {
        if (et.getTag() != null) {
            et.removeTextChangedListener((TextWatcher) et.getTag());
        }
        FloatWatcher watcher = new FloatWatcher(min, max, et);
        et.addTextChangedListener(watcher);
        et.setTag(watcher);
    }

    static class IntWatcher implements TextWatcher {

        private int min;
        private int max;
        private EditText et;

        public IntWatcher(int min, int max, EditText et) {
            this.min = min;
            this.max = max;
            this.et = et;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence c, int start, int before, int count) {
            String s = c.toString().trim();
            if (MyTextUtil.isValidate(s)) {
                // A bound of -1 on either side turns clamping off for this watcher.
                if (min == -1 || max == -1)
                    return;
                int edt = Integer.parseInt(s);
                if (edt > max) {
                    // Replacing the text re-enters this method with the bound as the new input.
                    et.setText(String.valueOf(max));
                    return;
                }
                // Text below min is left alone until it has as many characters as min, so a
                // partial entry can still grow: with min 10, typing 5 stays, but 05 becomes 10.
                if (edt < min && s.length() >= String.valueOf(min).length()) {
                    et.setText(String.valueOf(min));
                    return;
                }
                return;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    static class FloatWatcher implements TextWatcher {

        private float min;
        private float max;
        private EditText et;

        public FloatWatcher(float min, float max, EditText et) {
            this.min = min;
            this.max = max;
            this.et = et;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence c, int start, int before, int count) {
            String s = c.toString().trim();
            if (MyTextUtil.isValidate(s)) {
                if (min == -1 || max == -1)
                    return;
                float edt = Float.parseFloat(s);
                if (edt > max) {
                    et.setText(String.valueOf(max));
                    return;
                }
                // String.valueOf on a float always adds a decimal part, so with min 1.5f the
                // threshold is three characters: 1 stays while typing, but 1.2 becomes 1.5.
                if (edt < min && s.length() >= String.valueOf(min).length()) {
                    et.setText(String.valueOf(min));
                    return;
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
