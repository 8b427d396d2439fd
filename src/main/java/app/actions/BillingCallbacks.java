/*
 * Receives billing client callbacks for the profile screen. A product details response with
 * response code 0 and a non-empty list replaces the fragment's items. A purchases update with no
 * purchases hides the fragment's progress bar. Connection events are ignored.
 */
package app.actions;

import android.view.View;

import app.binding.BaseProfileMenuBinding;

import java.util.ArrayList;
import java.util.List;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import kotlin.jvm.internal.Intrinsics;

public final class BillingCallbacks implements BillingClientStateListener {

    /**
     * The profile fragment whose items list and binding these callbacks update.
     */
    public final ProfileFragment fragment;

    public final void onSkuDetailsResponse(BillingResult billingResult, ArrayList list) {
        int initialFlag = ProfileFragment.INITIAL_FLAG;
        ProfileFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Response code 0 is the billing library's OK code. On any other code, and on a null or
        // empty list, the fragment keeps the items it already had.
        if (billingResult.getResponseCode() != 0) {
        } else {
            if (list != null && !list.isEmpty()) {
                Intrinsics.checkNotNullExpressionValue(list, "skuDetailsList");
                fragment.items = list;
            }
        }
    }

    public final void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        int initialFlag = ProfileFragment.INITIAL_FLAG;
        ProfileFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(purchases, "purchases");
        // A non-empty purchases list leaves the progress bar as it is, so this method does nothing
        // in that case.
        if (purchases.isEmpty()) {
            BaseProfileMenuBinding binding = fragment.binding;
            if (binding != null) {
                View view = binding.progressBar;
                Intrinsics.checkNotNullExpressionValue(view, "binding.progressBar");
                view.setVisibility(View.GONE);
            } else {
                // The fragment must have set its binding before a purchases update arrives, or
                // this throws UninitializedPropertyAccessException.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    /**
     * The profile only needs the connection for the purchase query on resume; a finished or lost
     * setup changes nothing on the screen.
     */
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    public BillingCallbacks(ProfileFragment fragment) {
        this.fragment = fragment;
    }
}
