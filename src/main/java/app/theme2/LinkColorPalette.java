/*
 * Color constants for the Link theme, all set once when the class loads. Colors shared by both
 * modes are set in their declarations. The light and dark sets are filled in the static block,
 * several of them by copying another constant instead of using a new literal. LinkThemes reads
 * these fields to build its light and dark LinkColors, so a change here shows up in every theme
 * slot that reads the field.
 */
package app.theme2;

import androidx.compose.ui.graphics.ColorKt;

import graphics.ColorValue;

/**
 * Color values from which the light and dark {@link LinkColors} are built.
 */
public abstract class LinkColorPalette {
    public static final long primary = ColorKt.Color(4281589171L);
    public static final long actionLabelLight = ColorKt.Color(4279944603L);
    public static final long actionLabel = ColorKt.Color(4278560895L);
    public static final long buttonLabel = ColorKt.Color(4280105284L);
    public static final long errorText = ColorKt.Color(4294913868L);
    public static final long errorComponentBackground = ColorKt.Color(788432801);
    public static final long inlineLinkLogo = ColorKt.Color(863533184);
    public static final long lightComponentBackground;
    public static final long lightComponentBorder;
    public static final long lightComponentDivider;
    public static final long lightTextPrimary;
    public static final long lightTextSecondary;
    public static final long lightDisabledText;
    public static final long lightSecondary;
    public static final long lightPrimaryVariant;
    public static final long lightCloseButton;
    public static final long lightLinkLogo;
    public static final long lightSecondaryButtonLabel;
    public static final long lightOtpBackground;
    public static final long lightSheetScrim;
    public static final long lightProgressIndicator;
    public static final long darkComponentBackground;
    public static final long darkComponentBorder;
    public static final long darkComponentDivider;
    public static final long darkTextPrimary;
    public static final long darkTextSecondary;
    public static final long darkDisabledText;
    public static final long darkSecondary;
    public static final long darkPrimaryVariant;
    public static final long darkCloseButton;
    public static final long darkLinkLogo;
    public static final long darkSecondaryButtonLabel;
    public static final long darkOtpBackground;
    public static final long darkSheetScrim;
    public static final long darkProgressIndicator;

    static {
        int stability = ColorValue.stability;
        // lightComponentBackground comes from ColorValue.base rather than a literal.
        // lightSecondary, darkTextPrimary and darkLinkLogo copy it one after another, so all four
        // always hold the same value.
        lightComponentBackground = ColorValue.base;
        lightComponentBorder = ColorKt.Color(4292929259L);
        lightComponentDivider = ColorKt.Color(4293915380L);
        lightTextPrimary = ColorKt.Color(4281348413L);
        lightTextSecondary = ColorKt.Color(4285166467L);
        lightDisabledText = ColorKt.Color(4288916666L);
        // Each copy reads a field assigned earlier in this block. Moving an assignment below the
        // line that reads it would fail Java's definite-assignment check.
        lightSecondary = lightComponentBackground;
        lightPrimaryVariant = ColorKt.Color(4294375674L);
        // This literal repeats lightTextPrimary's instead of referring to it, so the two stay
        // equal only if both literals are edited together.
        lightCloseButton = ColorKt.Color(4281348413L);
        // lightLinkLogo, lightSecondaryButtonLabel and lightProgressIndicator all repeat the
        // buttonLabel literal rather than reading buttonLabel.
        lightLinkLogo = ColorKt.Color(4280105284L);
        lightSecondaryButtonLabel = ColorKt.Color(4280105284L);
        lightOtpBackground = ColorKt.Color(4293652209L);
        lightSheetScrim = ColorKt.Color(520758088);
        lightProgressIndicator = ColorKt.Color(4280105284L);
        darkComponentBackground = ColorKt.Color(779383936);
        darkComponentBorder = ColorKt.Color(1551399040);
        // darkComponentDivider and darkPrimaryVariant repeat the inlineLinkLogo literal.
        // darkOtpBackground repeats darkDisabledText's, and darkCloseButton repeats
        // darkTextSecondary's.
        darkComponentDivider = ColorKt.Color(863533184);
        // Dark primary text copies lightSecondary, which itself is lightComponentBackground, so
        // the dark text matches the light background.
        darkTextPrimary = lightSecondary;
        darkTextSecondary = ColorKt.Color(2582375413L);
        darkDisabledText = ColorKt.Color(1644167167);
        darkSecondary = ColorKt.Color(4280032286L);
        darkPrimaryVariant = ColorKt.Color(863533184);
        darkCloseButton = ColorKt.Color(2582375413L);
        darkLinkLogo = darkTextPrimary;
        // The dark secondary button label and dark progress indicator reuse the shared actionLabel
        // and primary constants, so they match those exactly.
        darkSecondaryButtonLabel = actionLabel;
        darkOtpBackground = ColorKt.Color(1644167167);
        darkSheetScrim = ColorKt.Color(2566914048L);
        darkProgressIndicator = primary;
    }
}
