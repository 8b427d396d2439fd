/*
 * Immutable bundle of the Link theme's colors: fifteen color values held as longs, an
 * OtpElementColors and a Material Colors, all fixed at construction. equals, hashCode and toString
 * walk the fields in the same order, from componentBackground first to materialColors last, so
 * equal objects hash alike. Color longs are compared with ColorValue.same and printed through
 * ColorValue.format. The two object fields use Intrinsics.areEqual and their own hashCode and
 * toString. LinkThemes builds the two instances, and LinkThemeKt provides one of them to
 * composition.
 */
package app.theme2;

import com.google.android.gms.internal.measurement.t4_2;

import composition.StringBuilderUtils;

import kotlin.jvm.internal.Intrinsics;

import graphics.ColorValue;

import androidx.compose.material.Colors;

import otp.OtpElementColors;



/**
 * Colors of the Link theme.
 */
public final class LinkColors {
    public final long componentBackground;
    public final long componentBorder;
    public final long componentDivider;
    public final long buttonLabel;
    public final long actionLabel;
    public final long actionLabelLight;
    public final long disabledText;
    public final long closeButton;
    public final long linkLogo;
    public final long errorText;
    public final long errorComponentBackground;
    public final long secondaryButtonLabel;
    public final long sheetScrim;
    public final long progressIndicator;
    /**
     * Sits between progressIndicator and inlineLinkLogo in the constructor, equals, hashCode and
     * toString. A field moved in one of these should be moved in all four to keep equality and
     * hashing in step.
     */
    public final OtpElementColors otpElementColors;
    public final long inlineLinkLogo;
    /**
     * Material palette built next to the Link-specific values. It is compared and hashed as an
     * object, not through ColorValue.
     */
    public final Colors materialColors;

    @Override
    public final int hashCode() {
        int stability = ColorValue.stability;
        // Starts from componentBackground's Long.hashCode times 31. Each later line passes the
        // previous running value, the next color in field order and 31 to t4_2.h, and takes the
        // result as the new running value.
        int hash0 = Long.hashCode(componentBackground) * 31;
        int hash1 = t4_2.h(componentBorder, hash0, 31);
        int hash2 = t4_2.h(componentDivider, hash1, 31);
        int hash3 = t4_2.h(buttonLabel, hash2, 31);
        int hash4 = t4_2.h(actionLabel, hash3, 31);
        int hash5 = t4_2.h(actionLabelLight, hash4, 31);
        int hash6 = t4_2.h(disabledText, hash5, 31);
        int hash7 = t4_2.h(closeButton, hash6, 31);
        int hash8 = t4_2.h(linkLogo, hash7, 31);
        int hash9 = t4_2.h(errorText, hash8, 31);
        int hash10 = t4_2.h(errorComponentBackground, hash9, 31);
        int hash11 = t4_2.h(secondaryButtonLabel, hash10, 31);
        int hash12 = t4_2.h(sheetScrim, hash11, 31);
        int hash13 = t4_2.h(progressIndicator, hash12, 31);
        // The OTP colors are an object, so their hash is added and multiplied by 31 here directly.
        // For example, hash13 = 10 with an OTP hash of 5 gives (5 + 10) * 31 = 465.
        int withOtp = (otpElementColors.hashCode() + hash13) * 31;
        int hash14 = t4_2.h(inlineLinkLogo, withOtp, 31);
        // materialColors is added last with no final multiply. For example, hash14 = 100 with a
        // materialColors hash of 7 returns 107.
        return materialColors.hashCode() + hash14;
    }

    @Override
    public final String toString() {
        // Every color long is turned into ColorValue.format's text first, so the output shows that
        // text rather than the raw long numbers.
        String componentBackgroundText = ColorValue.format(componentBackground);
        String componentBorderText = ColorValue.format(componentBorder);
        String componentDividerText = ColorValue.format(componentDivider);
        String buttonLabelText = ColorValue.format(buttonLabel);
        String actionLabelText = ColorValue.format(actionLabel);
        String actionLabelLightText = ColorValue.format(actionLabelLight);
        String disabledTextText = ColorValue.format(disabledText);
        String closeButtonText = ColorValue.format(closeButton);
        String linkLogoText = ColorValue.format(linkLogo);
        String errorTextText = ColorValue.format(errorText);
        String errorComponentBackgroundText = ColorValue.format(errorComponentBackground);
        String secondaryButtonLabelText = ColorValue.format(secondaryButtonLabel);
        String sheetScrimText = ColorValue.format(sheetScrim);
        String progressIndicatorText = ColorValue.format(progressIndicator);
        String inlineLinkLogoText = ColorValue.format(inlineLinkLogo);
        // The arguments are laid out so each call ends with a field label and the next call begins
        // with that field's text. Moving a field therefore means editing two neighbouring calls.
        StringBuilder builder = t4_2.t("LinkColors(componentBackground=", componentBackgroundText,
                ", componentBorder=", componentBorderText, ", componentDivider=");
        StringBuilderUtils.appendAll(builder, componentDividerText, ", buttonLabel=", buttonLabelText,
                ", actionLabel=");
        StringBuilderUtils.appendAll(builder, actionLabelText, ", actionLabelLight=", actionLabelLightText,
                ", disabledText=");
        StringBuilderUtils.appendAll(builder, disabledTextText, ", closeButton=", closeButtonText, ", linkLogo=");
        StringBuilderUtils.appendAll(builder, linkLogoText, ", errorText=", errorTextText,
                ", errorComponentBackground=");
        StringBuilderUtils.appendAll(builder, errorComponentBackgroundText, ", secondaryButtonLabel=",
                secondaryButtonLabelText, ", sheetScrim=");
        StringBuilderUtils.appendAll(builder, sheetScrimText, ", progressIndicator=", progressIndicatorText,
                ", otpElementColors=");
        // The two object fields are appended as objects, so their own toString decides how they
        // appear, and a null prints as "null".
        return builder.append(otpElementColors).append(", inlineLinkLogo=").append(inlineLinkLogoText)
                .append(", materialColors=").append(materialColors).append(")").toString();
    }

    /**
     * Stores each argument unchanged, in the same order as the fields. No value is checked or
     * converted here.
     */
    public LinkColors(long componentBackground, long componentBorder, long componentDivider, long buttonLabel,
            long actionLabel, long actionLabelLight, long disabledText, long closeButton, long linkLogo,
            long errorText, long errorComponentBackground, long secondaryButtonLabel, long sheetScrim,
            long progressIndicator, OtpElementColors otpElementColors, long inlineLinkLogo,
            Colors materialColors) {
        this.componentBackground = componentBackground;
        this.componentBorder = componentBorder;
        this.componentDivider = componentDivider;
        this.buttonLabel = buttonLabel;
        this.actionLabel = actionLabel;
        this.actionLabelLight = actionLabelLight;
        this.disabledText = disabledText;
        this.closeButton = closeButton;
        this.linkLogo = linkLogo;
        this.errorText = errorText;
        this.errorComponentBackground = errorComponentBackground;
        this.secondaryButtonLabel = secondaryButtonLabel;
        this.sheetScrim = sheetScrim;
        this.progressIndicator = progressIndicator;
        this.otpElementColors = otpElementColors;
        this.inlineLinkLogo = inlineLinkLogo;
        this.materialColors = materialColors;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LinkColors)) {
            return false;
        }
        LinkColors colors = (LinkColors) other;
        long otherComponentBackground = colors.componentBackground;
        // Colors are compared with ColorValue.same on the raw longs, in field order, and the first
        // difference returns false.
        if (!ColorValue.same(this.componentBackground, otherComponentBackground)) {
            return false;
        }
        if (!ColorValue.same(componentBorder, colors.componentBorder)) {
            return false;
        }
        if (!ColorValue.same(componentDivider, colors.componentDivider)) {
            return false;
        }
        if (!ColorValue.same(buttonLabel, colors.buttonLabel)) {
            return false;
        }
        if (!ColorValue.same(actionLabel, colors.actionLabel)) {
            return false;
        }
        if (!ColorValue.same(actionLabelLight, colors.actionLabelLight)) {
            return false;
        }
        if (!ColorValue.same(disabledText, colors.disabledText)) {
            return false;
        }
        if (!ColorValue.same(closeButton, colors.closeButton)) {
            return false;
        }
        if (!ColorValue.same(linkLogo, colors.linkLogo)) {
            return false;
        }
        if (!ColorValue.same(errorText, colors.errorText)) {
            return false;
        }
        if (!ColorValue.same(errorComponentBackground, colors.errorComponentBackground)) {
            return false;
        }
        if (!ColorValue.same(secondaryButtonLabel, colors.secondaryButtonLabel)) {
            return false;
        }
        if (!ColorValue.same(sheetScrim, colors.sheetScrim)) {
            return false;
        }
        if (!ColorValue.same(progressIndicator, colors.progressIndicator)) {
            return false;
        }
        // The object fields use Intrinsics.areEqual instead of ColorValue.same.
        if (!Intrinsics.areEqual(this.otpElementColors, colors.otpElementColors)) {
            return false;
        }
        // inlineLinkLogo is checked after otpElementColors, the same position it holds in hashCode
        // and toString.
        if (!ColorValue.same(inlineLinkLogo, colors.inlineLinkLogo)) {
            return false;
        }
        if (!Intrinsics.areEqual(materialColors, colors.materialColors)) {
            return false;
        }
        // Reached only when all seventeen fields match.
        return true;
    }
}
