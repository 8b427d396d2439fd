/*
 * Supplies Link colors to Compose. A static composition local holds a LinkColors,
 * currentLinkColors reads the nearest one, and LinkTheme provides the light or dark set around its
 * content. LinkTheme is a restartable composable: it records which arguments changed and skips its
 * body when neither did and the composer allows skipping. Otherwise it resolves the dark flag,
 * picks LinkThemes.darkLinkColors or lightLinkColors and runs the content under
 * CompositionLocalProvider. When its group ends, it registers a ComposableWrapper so the composer
 * can rerun it.
 */
package app.theme2;

import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;

import factories.DefaultFactories;

import kotlin.jvm.functions.Function2;

import app.ui.ComposableWrapper;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.DarkThemeKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import themecontent.ThemeContent;

/**
 * Base Link theme.
 */
public abstract class LinkThemeKt {
    public static final ProvidableCompositionLocal LocalLinkColors;

    static {
        DefaultFactories linkColorsDefault = DefaultFactories.linkColors;
        // A static composition local recomposes the whole subtree under a provider when the
        // provided value changes. DefaultFactories.linkColors supplies the value read when no
        // LinkTheme is above.
        LocalLinkColors = CompositionLocalKt.staticCompositionLocalOf(linkColorsDefault);
    }

    public static final LinkColors currentLinkColors(Composer composer) {
        ProvidableCompositionLocal local = LocalLinkColors;
        // Returns the nearest provided colors.
        return (LinkColors) composer.consume(local);
    }

    /**
     * Provides the dark or light Link colors to the content; when the flag is defaulted, the
     * system dark mode decides.
     */
    public static final void LinkTheme(boolean themeOverride, Function2 content, Composer composer, int changed, int changed1) {
        Intrinsics.checkNotNullParameter(content, "content");
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-327817747);
        int dirty;
        // The low three bits of changed belong to themeOverride and the next three to content.
        // Here 4 marks themeOverride as changed and 2 as unchanged. Bit 1 of changed1 set means
        // the flag was left to its default, which always counts as unchanged.
        if ((changed & 0xe) == 0) {
            dirty = ((changed1 & 1) == 0 && composerImpl.changed(themeOverride) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bit 2 of changed1 set ORs in 0x30. Otherwise 32 marks a new content instance and 16 the
        // same instance as before.
        if ((changed1 & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changedInstance(content) ? 32 : 16;
        }
        // 0x5b checks both argument slots plus bit 0, and 18 (2 | 16) means both are unchanged
        // with bit 0 clear. For example, dirty 18 & 0x5b = 18 allows a skip, while a changed
        // content gives 2 | 32 = 34 and 34 & 0x5b = 2, so the body runs.
        if ((dirty & 0x5b) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            // Bit 0 of changed set with valid defaults means a restart that reuses earlier
            // defaults, so the default expression is skipped and its change bits are cleared.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((changed1 & 1) != 0) {
                    dirty &= ~0xe;
                }
            } else if ((changed1 & 1) != 0) {
                // When themeOverride is defaulted, the system dark-mode setting replaces the
                // passed value.
                themeOverride = DarkThemeKt.isSystemInDarkTheme(composerImpl, 0);
                dirty &= ~0xe;
            }
            composerImpl.endDefaults();
            // true selects the dark colors and false the light ones.
            LinkColors colors = LinkThemes.lightLinkColors;
            if (themeOverride) {
                colors = LinkThemes.darkLinkColors;
            }
            // The content runs inside a ThemeContent lambda that carries the chosen colors and the
            // dirty flags, with LocalLinkColors set to those colors for everything below.
            CompositionLocalKt.CompositionLocalProvider(
                    new ProvidedValue[]{LocalLinkColors.provides(colors)},
                    (Function2) ComposableLambdaKt.composableLambda(composerImpl, 1467984557, true, new ThemeContent(colors, content, dirty, 2)),
                    composerImpl,
                    56
            );
        }
        // The returned scope is null when nothing in this group needs a rerun. Otherwise the
        // wrapper reruns LinkTheme with the original flags. themeOverride may already hold the
        // system value there, but changed1 still marks it as defaulted, so a rerun resolves it
        // again.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposableWrapper(themeOverride, content, changed, changed1, 1));
        }
    }
}
