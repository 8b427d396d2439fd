/*
 * Holds three text views, first, second and third, set once by the constructor; inflate builds the
 * text_views layout and wraps it in TextViewsBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTextViewsBinding extends ViewDataBinding {
    public static final int LAYOUT_ID = 0;
    public final TextView firstTv;
    public final TextView secondTv;
    public final TextView thirdTv;
    public BaseTextViewsBinding(Object object, final View view, final TextView firstTv, final TextView secondTv, final TextView thirdTv) {
        super(object, view, 0);
        this.firstTv = firstTv;
        this.secondTv = secondTv;
        this.thirdTv = thirdTv;
    }

    /**
     * The inflater never attaches and uses parent only for layout params; the root is added when
     * attachToParent is true, which then needs a non-null parent.
     */
    public static BaseTextViewsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        TextViewsBinding binding = new TextViewsBinding(inflater.inflate(com.brinonor.R.layout.text_views, parent, false));
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }
}
