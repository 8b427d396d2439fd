package app.actions;

import android.view.View;

import app.binding.BaseProfileMenuBinding;

import java.util.ArrayList;
import java.util.List;

import app.billing.BillingResponse;

public final class BillingCallbacks {

    public final ProfileFragment fragment;

    /**
     * Replaces fragment.items only on response code 0 with a non-empty list. Failures and empty
     * results keep the previous items.
     */
    public final void onSkuDetailsResponse(BillingResponse billingResult, ArrayList list) {
        int initialFlag = ProfileFragment.INITIAL_FLAG;
        ProfileFragment fragment = this.fragment;
        zm.b_2.O("this$0", fragment);
        zm.b_2.O("billingResult", billingResult);
        if (billingResult.responseCode != 0) {
        } else {
            if (list != null && !list.isEmpty()) {
                zm.b_2.N("skuDetailsList", list);
                fragment.items = list;
            }
        }
    }

    /**
     * Hides the progress bar only when no purchases came back; a non-empty list leaves it as it
     * is. A null binding ends in throw null.
     */
    public final void onPurchasesUpdated(BillingResponse billingResult, List purchases) {
        int initialFlag = ProfileFragment.INITIAL_FLAG;
        ProfileFragment fragment = this.fragment;
        zm.b_2.O("this$0", fragment);
        zm.b_2.O("<anonymous parameter 0>", billingResult);
        zm.b_2.O("purchases", purchases);
        if (purchases.isEmpty()) {
            BaseProfileMenuBinding binding = fragment.binding;
            if (binding != null) {
                View view = binding.progressBar;
                zm.b_2.N("binding.progressBar", view);
                view.setVisibility(8);
            } else {
                zm.b_2.f1("binding");
                throw null;
            }
        }
    }

    public BillingCallbacks(ProfileFragment fragment) {
        this.fragment = fragment;
    }
}
