package app.theme2;

import spacing.SpacingFactory;
import spacing.SpacingValue;

public final class Spacings {
    /**
     * Small spacing of 8 dp, created once when the class loads.
     */
    public static final SpacingValue smallSpacing = SpacingFactory.dp(8);

    // Created when the class loads; the result is not kept.
    static {
        SpacingFactory.dp(12);
    }
}
