// Stands in for the restart lambda of LinkTheme, which the shrunk build renamed: on recomposition
// it calls LinkTheme again with the arguments and change flags of the first call.
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.theme2.LinkThemeKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2<Composer, Integer, Unit> {
    public final boolean themeOverride;
    public final Function2 content;
    public final int changed;
    public final int changed1;

    public ComposableWrapper(boolean themeOverride, Function2 content, int changed, int changed1, int kind) {
        this.themeOverride = themeOverride;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Unit invoke(Composer composer, Integer changedNow) {
        LinkThemeKt.LinkTheme(themeOverride, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changed1);
        return Unit.INSTANCE;
    }
}
