/*
 * Input filter that keeps only the characters 0 to 9 from each inserted text, building the result
 * in a StringBuilder that is passed in and cleared on each call.
 */
package app.text.spans;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

public final class DigitsInputFilter implements InputFilter {

    public final Pattern digitPattern;

    /**
     * Shared across calls, so its contents are valid only until the next filter call.
     */
    public final StringBuilder output;

    public DigitsInputFilter(StringBuilder sb) {
        output = sb;
        digitPattern = Pattern.compile("[0-9]");
    }

    @Override
    public final CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int dstart, int dend) {
        // Write accepted digits into a buffer.
        output.setLength(0);
        for (int i = start; i < end; i = i + 1) {
            // Filter out non-digit characters.
            CharSequence tmp = charSequence.subSequence(i, i + 1);
            // E.g. inserting "a1b2" yields "12"; text with no ASCII digits yields an empty string,
            // so the edit inserts nothing.
            if (digitPattern.matcher(tmp).matches()) {
                output.append(tmp);
            }
        }
        String accepted = output.toString();
        // The returned text replaces the source text.
        return accepted;
    }
}
