/*
 * Rejects an insert whose whole source is a single newline by returning an empty replacement;
 * other input, even text that contains newlines, passes unchanged because null keeps the source.
 */
package com.zalvitro.pi.ui.richtext;

import android.text.InputFilter;
import android.text.Spanned;

final class NewlineInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (source.toString().contentEquals("\n")) // 禁止输入换行
            return "";
        return null;
    }
}
