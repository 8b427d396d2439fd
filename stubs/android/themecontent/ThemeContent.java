// Stands in for the Link theme's content lambda, which the shrunk build renamed: it composes the
// content inside Compose Material's theme with the Link material colours.
package themecontent;

import androidx.compose.material.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import app.theme2.LinkColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemeContent implements Function2<Composer, Integer, Unit> {
    public final LinkColors colors;
    public final Function2 content;
    public final int changed;

    public ThemeContent(LinkColors colors, Function2 content, int changed, int kind) {
        this.colors = colors;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer changedNow) {
        if ((changedNow & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Typography and shapes keep Material's defaults (default bits 2 and 4); the content's
            // change bits move from slot 1 of LinkTheme to slot 3 of MaterialTheme.
            MaterialThemeKt.MaterialTheme(colors.materialColors, null, null, content, composer, (changed << 6) & 0x1c00, 6);
        }
        return Unit.INSTANCE;
    }
}
