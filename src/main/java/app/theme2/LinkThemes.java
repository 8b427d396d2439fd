/*
 * Builds the two LinkColors instances once when the class loads, from LinkColorPalette's
 * constants. Colors that do not depend on the mode are captured into locals while the light set is
 * built and reused for the dark one. These are the button and action labels, the error colors,
 * primary and the inline logo. Each set also gets an OtpElementColors from primary and its own OTP
 * background, and a palette from MaterialPalettes.light or dark.
 */
package app.theme2;

import material.MaterialPalettes;

import otp.OtpElementColors;

/**
 * The light and dark {@link LinkColors}.
 */
public abstract class LinkThemes {
    public static final LinkColors lightLinkColors;
    public static final LinkColors darkLinkColors;

    static {
        long buttonLabel;
        long actionLabel;
        long actionLabelLight;
        long errorText;
        long errorComponentBackground;
        long primary;
        long inlineLinkLogo;
        long lightSecondary;
        // Java evaluates the arguments left to right, so each local assigned inside this call is
        // set before the dark build reads it. primary is assigned inside the OtpElementColors call
        // and then reused as the first palette argument.
        lightLinkColors = new LinkColors(LinkColorPalette.lightComponentBackground,
                LinkColorPalette.lightComponentBorder, LinkColorPalette.lightComponentDivider,
                buttonLabel = LinkColorPalette.buttonLabel, actionLabel = LinkColorPalette.actionLabel,
                actionLabelLight = LinkColorPalette.actionLabelLight, LinkColorPalette.lightDisabledText,
                LinkColorPalette.lightCloseButton, LinkColorPalette.lightLinkLogo,
                errorText = LinkColorPalette.errorText,
                errorComponentBackground = LinkColorPalette.errorComponentBackground,
                LinkColorPalette.lightSecondaryButtonLabel, LinkColorPalette.lightSheetScrim,
                LinkColorPalette.lightProgressIndicator,
                new OtpElementColors(primary = LinkColorPalette.primary, LinkColorPalette.lightOtpBackground),
                inlineLinkLogo = LinkColorPalette.inlineLinkLogo,
                MaterialPalettes.light(primary, LinkColorPalette.lightPrimaryVariant,
                        lightSecondary = LinkColorPalette.lightSecondary, lightSecondary, 0L,
                        LinkColorPalette.lightTextPrimary, LinkColorPalette.lightTextSecondary, 0L, 3658));
        // The dark palette call mirrors the light one slot by slot, with darkSecondary filling the
        // two slots that lightSecondary filled.
        long darkSecondary;
        // The shared locals from the light build fill the same slots here, so both themes keep
        // identical labels, error colors, primary and inline logo.
        darkLinkColors = new LinkColors(LinkColorPalette.darkComponentBackground,
                LinkColorPalette.darkComponentBorder, LinkColorPalette.darkComponentDivider, buttonLabel,
                actionLabel, actionLabelLight, LinkColorPalette.darkDisabledText, LinkColorPalette.darkCloseButton,
                LinkColorPalette.darkLinkLogo, errorText, errorComponentBackground,
                LinkColorPalette.darkSecondaryButtonLabel, LinkColorPalette.darkSheetScrim,
                LinkColorPalette.darkProgressIndicator, new OtpElementColors(primary, LinkColorPalette.darkOtpBackground),
                inlineLinkLogo,
                MaterialPalettes.dark(primary, LinkColorPalette.darkPrimaryVariant,
                        darkSecondary = LinkColorPalette.darkSecondary, darkSecondary, 0L,
                        LinkColorPalette.darkTextPrimary, LinkColorPalette.darkTextSecondary, 0L, 3658));
    }
}
