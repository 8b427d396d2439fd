package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.e_2;

/**
 * SpeakerTextBinding fills speakerTv and textTv from objects[1] and objects[2], mapped to
 * R.id.speakerTv and R.id.textTv.
 */
public abstract class BaseSpeakerTextBinding extends e_2 {
    public static final int LAYOUT_ID = 0;
    public final TextView speakerTv;
    public final AppCompatTextView textTv;
    public BaseSpeakerTextBinding(Object object, final View view, final TextView textView, final AppCompatTextView appCompatTextView) {
        super(0, view, object);
        this.speakerTv = textView;
        this.textTv = appCompatTextView;
    }
}
