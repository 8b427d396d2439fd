package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.e_2;

/**
 * Holds three TextViews as final fields, set once in first, second, third order with no null
 * check.
 */
public abstract class BaseTextViewsBinding extends e_2 {
    public static final int LAYOUT_ID = 0;
    public final TextView firstTv;
    public final TextView secondTv;
    public final TextView thirdTv;
    public BaseTextViewsBinding(Object object, final View view, final TextView firstTv, final TextView secondTv, final TextView thirdTv) {
        super(0, view, object);
        this.firstTv = firstTv;
        this.secondTv = secondTv;
        this.thirdTv = thirdTv;
    }
}
