/*
 * Builds one shared TabState of six TextSpec styles in the static initializer, which runs once
 * when the class is first initialized. All six use the standard typeface family. Their two sp
 * values pair as 24 with 32 and 16 with 24 for the heading spec, 16 with 24, 14 with 20 and 12
 * with 18 for the body spec, and 16 with 24 for the emphasis spec.
 */
package app.theme2;

import app.screen.TabState;
import app.state.ContentComposablesKt;

import font.CardSpec;
import font.TypefaceFamilies;
import font.TypefaceFamily;

import style.TextSpec;

public abstract class AppTypography {
    public static final TabState typography;

    static {
        TypefaceFamily fontFamily = TypefaceFamilies.standard;
        CardSpec heading = CardSpec.heading;
        TextSpec large = new TextSpec(0L, ContentComposablesKt.sp(24), heading, null, fontFamily, 0L, null, null, ContentComposablesKt.sp(32), 4128729);
        TextSpec medium = new TextSpec(0L, ContentComposablesKt.sp(16), heading, null, fontFamily, 0L, null, null, ContentComposablesKt.sp(24), 4128729);
        CardSpec body = CardSpec.body;
        TextSpec large2 = new TextSpec(0L, ContentComposablesKt.sp(16), body, null, fontFamily, 0L, null, null, ContentComposablesKt.sp(24), 4128729);
        TextSpec medium2 = new TextSpec(0L, ContentComposablesKt.sp(14), body, null, fontFamily, 0L, null, null, ContentComposablesKt.sp(20), 4128729);
        CardSpec emphasis = CardSpec.emphasis;
        TextSpec small = new TextSpec(0L, ContentComposablesKt.sp(16), emphasis, null, fontFamily, 0L, null, null, ContentComposablesKt.sp(24), 4128729);
        TextSpec xsmall = new TextSpec(0L, ContentComposablesKt.sp(12), body, null, fontFamily, 0L, null, null, ContentComposablesKt.sp(18), 4128729);
        // Argument order decides which style lands in each slot. The local names do not follow the
        // sp values: small uses 16 while medium2 uses 14.
        typography = new TabState(large, medium, large2, medium2, small, xsmall, 8635);
    }
}
