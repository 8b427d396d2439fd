// Stands in for the default-value lambda of the Link colours composition local, which the shrunk
// build merged into a renamed class: with no colours provided, the light Link colours apply.
package factories;

import app.theme2.LinkColors;
import app.theme2.LinkThemes;
import kotlin.jvm.functions.Function0;

public final class DefaultFactories implements Function0<LinkColors> {
    public static final DefaultFactories linkColors = new DefaultFactories();

    private DefaultFactories() {
    }

    @Override
    public LinkColors invoke() {
        return LinkThemes.lightLinkColors;
    }
}
