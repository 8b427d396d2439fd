package app.theme2;

import androidx.compose.ui.unit.DpKt;

public final class Spacings {
    /**
     * Small spacing of 8 dp, created once when the class loads.
     */
    public static final float smallSpacing = DpKt.getDp(8);

    // Created when the class loads; the result is not kept.
    static {
        DpKt.getDp(12);
    }
}
