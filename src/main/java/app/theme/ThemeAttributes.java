/*
 * Holds a styleable attribute array whose only entry is coloredStatusBars, at index 0.
 */
package app.theme;

import com.brinonor.R;

public abstract class ThemeAttributes {

    public static final int[] ATTRIBUTES = new int[] {
            R.attr.coloredStatusBars
    };

}
