/*
 * Base clickable span that restyles its text: text colour from colorResId, transparent link and
 * background colours, and an underline drawn in ocean green. Subclasses supply the click
 * behaviour.
 */
package app.presentation;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

import com.brinonor.BrinoNorApp;
import com.brinonor.R;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public abstract class LinkSpan extends ClickableSpan {
    public final int colorResId;
    public final boolean underlined;

    public LinkSpan() {
        this.colorResId = R.color.transparent;
        this.underlined = true;
    }
    @Override
    public final void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
        super.updateDrawState(textPaint);
        // Colours are resolved against the global application instance, so that instance must be
        // set before any span is drawn.
        BrinoNorApp instance = BrinoNorApp.instance;
        BrinoNorApp app = instance;
        Context context = app;
        textPaint.setColor(ContextCompat.getColor(context, this.colorResId));
        textPaint.linkColor = ContextCompat.getColor(context, R.color.transparent);
        textPaint.bgColor = ContextCompat.getColor(context, R.color.transparent);
        // underlined is always true here, because the only constructor sets it.
        textPaint.setUnderlineText(this.underlined);
        textPaint.underlineColor = ContextCompat.getColor(context, R.color.ocean_green);
    }
}
