/*
 * Page load state carrying progress as a fraction, for example 0.75 for 75 percent.
 */
package app.webview;

import helpers.StringBuilderUtils;

public final class LoadingState extends PageLoadState {
    public final float progress;

    @Override
    public final String toString() {
        return StringBuilderUtils.appendFloatAndChar(new StringBuilder("Loading(progress="), this.progress, ')');
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.progress);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Float.compare makes NaN equal to itself and makes 0.0 differ from -0.0, matching
            // floatToIntBits in hashCode.
            return obj instanceof LoadingState ? Float.compare(this.progress, ((LoadingState) obj).progress) == 0 : false;
        }
        return true;
    }

    public LoadingState(float f) {
        super();
        this.progress = f;
    }
}
