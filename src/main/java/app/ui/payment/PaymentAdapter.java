/*
 * Feeds a RecyclerView in one of two fixed modes chosen by the constructor. Mode 0 shows a given
 * list of payment methods as logo-and-name rows, whose taps go through ActionClickListener type 0
 * to the callback. Mode 1 shows attached payment methods in AttachedPaymentMethodView rows, each
 * with a delete-icon handler. The mode field, not the view type passed by RecyclerView, picks the
 * branch in onCreateViewHolder and onBindViewHolder, so all rows in one adapter share one layout.
 */
package app.ui.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.recyclerview.widget.RecyclerView;



import com.brinonor.R;
import com.brinonor.data.model.PaymentWrapper;

import java.util.ArrayList;
import java.util.List;

import d8.AttachedPaymentMethodViewHolder;

import paymentview.AttachedPaymentMethodView;

import k8.AttachedPaymentMethod;

import app.binding.ItemPaymentMethodBinding;

public final class PaymentAdapter extends RecyclerView.Adapter<ViewHolder> {
    /**
     * 0 or 1, set once by the constructor; any value other than 0 takes the default branches.
     */
    public final int viewType;
    /**
     * Mode 0 holds PaymentWrapper items and mode 1 AttachedPaymentMethod items; the given list is
     * kept by reference.
     */
    public final List items;
    /**
     * A PaymentMethodCallback in mode 0, a View.OnClickListener in mode 1.
     */
    public final Object listener;

    public PaymentAdapter(List list, PaymentMethodCallback paymentMethodCallback) {
        super();
        this.viewType = 0;
        this.items = list;
        this.listener = paymentMethodCallback;
    }

    /**
     * Mode 1 starts with its own empty list, so the count is zero until elements are added to it.
     */
    public PaymentAdapter(View.OnClickListener listener) {
        super();
        this.viewType = 1;
        this.items = (List)new ArrayList();
        this.listener = listener;
    }

    /**
     * Both branches return the list size, so the mode does not change the result.
     */
    @Override
    public int getItemCount() {
        int i;
        switch (this.viewType) {
            default:{
                i = this.items.size();
                break;
            }
            case 0: {
                i = this.items.size();
            }
        }
        return i;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        switch (this.viewType) {
            default: {
                AttachedPaymentMethodViewHolder attachedViewsViewHolder = (AttachedPaymentMethodViewHolder) holder;
                AttachedPaymentMethod paymentMethodModel = (AttachedPaymentMethod) this.items.get(position);
                AttachedPaymentMethodView paymentMethodView = (AttachedPaymentMethodView) attachedViewsViewHolder.a;
                paymentMethodView.bind(paymentMethodModel, true);
                // Each bind installs a fresh delete handler built with this adapter and the row
                // view.
                paymentMethodView.setOnDeleteIconClick(new androidx.appcompat.widget.c_2(this, 3, paymentMethodView));
                break;
            }
            case 0: {
                // The row click uses ActionClickListener type 0, so the callback must be a
                // PaymentMethodOptionsFragment.
                PaymentMethodViewHolder paymentHolder = (PaymentMethodViewHolder) holder;
                PaymentWrapper item = (PaymentWrapper) this.items.get(position);
                PaymentMethodCallback listener = (PaymentMethodCallback) this.listener;
                ItemPaymentMethodBinding binding = paymentHolder.binding;
                binding.paymentLogo.setImageResource(item.getPaymentLogoResId());
                // binding.t is the row's root view; it takes the click, so the whole row is
                // tappable.
                View root = binding.t;
                String string = root.getContext().getString(item.getPaymentNameResId());
                binding.paymentName.setText(string);
                // A new listener on each bind pairs the row with the item at its current position,
                // so a recycled row does not keep an old item.
                root.setOnClickListener(new ActionClickListener(listener, 0, item));
                break;
            }
        }
    }

    /**
     * The int parameter is ignored; the layout follows the adapter's mode.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        switch (this.viewType) {
            default:{
                Context context = parent.getContext();
                AttachedPaymentMethodView paymentMethodView = new AttachedPaymentMethodView(context);
                return new AttachedPaymentMethodViewHolder(paymentMethodView);
            }
            case 0: {
                LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
                // Passing false leaves attaching the view to the RecyclerView.
                ItemPaymentMethodBinding binding = ItemPaymentMethodBinding.inflate(layoutInflater, parent, false);
                return new PaymentMethodViewHolder(binding);
            }
        }
    }



}
