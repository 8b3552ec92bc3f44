/*
 * Android InputFilter that caps a numeric text field at maxValue by rebuilding the text the edit
 * would produce and parsing it.
 */
package app.editor;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.jvm.internal.Intrinsics;

public final class MaxValueInputFilter implements InputFilter {
    public int maxValue;

    // Accepts the edit only if the resulting text is a number not above maxValue.
    @Override
    public CharSequence filter(CharSequence charSequence,
                               int start, int end, Spanned spanned, int dStart, int dEnd) {
        Intrinsics.checkParameterIsNotNull(charSequence, "p0");
        try {
            String insert = charSequence.subSequence(start, end).toString();
            // Puts insert in place of spanned[dStart, dEnd). For example, with text "12" and the
            // cursor at the end, typing "5" gives 125, which is rejected when maxValue is 100.
            int i = Integer.parseInt(String.valueOf(spanned).substring(0, dStart) + insert + String.valueOf(spanned).substring(dEnd, String.valueOf(spanned).length()));
            if (i <= this.maxValue) {
                return null;
            }
        } catch (NumberFormatException ignored) {
            // Non-numeric results are rejected below.
        }
        // An empty string drops the inserted text, while the null returned above keeps the edit as
        // typed.
        return "";
    }

    public MaxValueInputFilter(int maxValue) {
        this.maxValue = maxValue;
    }
}
