/*
 * Wraps an inflated payment-method row binding, using its root view t as the item view so the
 * adapter can reach logo and name.
 */
package app.ui.payment;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemPaymentMethodBinding;

public final class PaymentMethodViewHolder extends RecyclerView.ViewHolder {
    public final ItemPaymentMethodBinding binding;

    public PaymentMethodViewHolder(ItemPaymentMethodBinding binding) {
        super(binding.t);
        this.binding = binding;
    }
}
