package com.zaltavan.aibanjinsheng.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

public class EditTextUtils {

    /**
     * Allows an amount with at most maxIntDigits whole digits and two decimals.
     */
    public static void afterDotTwo(EditText editText, int maxIntDigits) {
        final String regex = "\\d{0," + maxIntDigits + "}(\\.\\d{0,2})?";
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Builds the text as it would read after the edit and accepts or rejects it whole:
                // with maxIntDigits 5, "12345.67" passes, while "123456" and "1.234" are refused.
                String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                        + dest.subSequence(dend, dest.length());
                // null keeps the input, "" drops it. setFilters replaces any filters already on
                // the field.
                return result.matches(regex) ? null : "";
            }
        }});
    }
}
