/*
 * Holds the two views of one speaker-and-text row, the speaker label and the text body, set once
 * by the constructor from the views SpeakerTextBinding looks up.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseSpeakerTextBinding extends ViewDataBinding {
    public static final int LAYOUT_ID = 0;
    public final TextView speakerTv;
    public final AppCompatTextView textTv;
    public BaseSpeakerTextBinding(Object object, final View view, final TextView textView, final AppCompatTextView appCompatTextView) {
        super(object, view, 0);
        this.speakerTv = textView;
        this.textTv = appCompatTextView;
    }
}
