// Stands in for Compose UI Text's AndroidTextPaint (internal there): the paint that draws a text layout.
package textpaint;

import android.text.TextPaint;

public final class AppTextPaint extends TextPaint {
    public AppTextPaint(int flags) {
        super(flags);
    }
}
