/*
 * Click handler for two controls of the billing screen, chosen by the action code. Code 0 reads
 * the recording name from the launching intent, completes it with the room path's extension when
 * it ends in a dot, posts it on the RxBus as a TextPayload and closes the screen. Every other code
 * acts as a back press.
 */
package app.billing.ui;

import kotlin.jvm.internal.Intrinsics;

import android.os.BaseBundle;
import android.view.View;

import com.brinonor.presentation.billing.activity.BillingActivity;

import app.events.RxBus;
import app.events.TextPayload;

import kotlin.text.StringsKt;

public final class BillingClickListener implements View.OnClickListener {

    /**
     * Any value other than 0 takes the back-press branch.
     */
    public final int action;
    public final BillingActivity activity;

    public BillingClickListener(BillingActivity billingActivity, int action) {
        this.action = action;
        this.activity = billingActivity;
    }

    @Override
    public final void onClick(View view) {
        int index = this.action;
        BillingActivity billingActivity = this.activity;
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter(billingActivity, "this$0");
                BaseBundle extras = billingActivity.getIntent().getExtras();
                String string = (extras != null ? extras.getString("keyRecordingName") : null);
                // A name ending in a dot gets the text after the room path's last dot, e.g.
                // "talk." with "/rec/a.m4a" becomes "talk.m4a"; a path with no dot is appended
                // whole.
                if (string != null && string.charAt(StringsKt.getLastIndex(string)) == '.') {
                    BaseBundle roomExtras = billingActivity.getIntent().getExtras();
                    String roomPath = (roomExtras != null ? roomExtras.getString("keyRoomPath") : null);
                    // In this case the room path extra is required, and its absence throws here.
                    Intrinsics.checkNotNull(roomPath);
                    string = string + StringsKt.substringAfterLast(roomPath, '.', roomPath);
                }
                // Missing extras or a missing name post an empty string rather than null.
                if (string == null) {
                    string = "";
                }
                String str = RxBus.INSTANCE.getTAG();
                RxBus.INSTANCE.post(new TextPayload(string));
                billingActivity.finishAfterTransition();
                return;
            default:
                Intrinsics.checkNotNullParameter(billingActivity, "this$0");
                billingActivity.onBackPressed();
                return;
        }
    }
}
