/*
 * Holds the card payment layout's root and the three views the screen uses. Each view is looked up
 * by id once, without data binding, so callers use these fields instead of searching the view
 * tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import com.brinonor.R;
import com.stripe.android.view.CardMultilineWidget;

/**
 * Binding of the card payment screen: the card form, the pay button and its progress.
 */
public final class FragmentPaymentBinding {
    private final View root;
    public final Button next;
    public final ProgressBar progressBar;
    public final CardMultilineWidget stripePaymentMethodsView;

    /**
     * findViewById gives null for an id the inflated layout lacks, so each field holds whatever
     * this single lookup returned.
     */
    private FragmentPaymentBinding(View root) {
        this.root = root;
        this.next = root.findViewById(R.id.next);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.stripePaymentMethodsView = root.findViewById(R.id.stripePaymentMethodsView);
    }

    public View getRoot() {
        return root;
    }

    public static FragmentPaymentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentPaymentBinding(inflater.inflate(R.layout.fragment_payment, parent, attachToParent));
    }
}
