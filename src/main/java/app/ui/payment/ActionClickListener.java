/*
 * Turns taps on list rows and buttons into actions, with one listener class shared by several
 * screens. The int type picks the branch, and the target and data objects are cast to the classes
 * that branch needs, so a wrong pairing fails with a ClassCastException at tap time. The branches
 * open the payment form for a chosen method, choose an export format, open a recording according
 * to its sync status, and cancel a 3DS2 challenge; the remaining branches call methods on an
 * adapter given as target. No state is kept between taps: the fields are final and everything else
 * is local or lives in the target and data objects.
 */
package app.ui.payment;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import com.brinonor.data.model.PaymentWrapper;
import com.brinonor.data.model.RecordingModel;
import com.brinonor.presentation.billing.activity.BillingActivity;
import com.brinonor.presentation.recording.activity.RecordingActivity;
import com.brinonor.presentation.transcription.activity.TranscriptionActivity;
import com.stripe.android.stripe3ds2.views.ChallengeActivity;
import com.stripe.android.stripe3ds2.views.ThreeDS2Button;
import com.stripe.android.stripe3ds2.transaction.ChallengeAction;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import exportformat.ExportFormat;

import app.binding.BaseAmbersListBinding;

import exportadapter.ExportFormatAdapter;

import mk.m3_2;

import host.BillingHost;


import app.payment2.PaymentMethodFragment;
import app.payment2.PaymentMethodOptionsFragment;
import app.payment2.PaymentMethod;

import t4.ClickGuard;
import t4.ViewUtils;

import app.sync.SyncStatus;

import app.recording.list.RecordingAdapter;
import app.recording.list.RecordingEventListener;

import wm.b3_2;
import wm.i3_2;
import wm.l3_2;
import wm.t3_2;
import wm.u3_2;

import app.evlalor.RecordingEventHandler;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Branch selector read by onClick; values 0 to 5 have their own case, and any other value,
     * negative included, runs the default branch.
     */
    public final int type;
    /**
     * The object acted upon; its required class depends on type, e.g. a
     * PaymentMethodOptionsFragment for 0 or an ExportFormatAdapter, which may be null, for 1.
     */
    public final Object target;
    /**
     * The tapped item or holder paired with target, e.g. a PaymentWrapper for 0, a RecordingModel
     * for 2, a RecyclerView.ViewHolder for 4 and 5.
     */
    public final Object data;


    /**
     * Arguments come in the order target, type, data, unlike the field order; PaymentAdapter
     * passes (callback, 0, item).
     */
    public ActionClickListener(Object target, int type, Object data) {
        this.type = type;
        this.target = target;
        this.data = data;
    }

    /**
     * The clicked view v is not read; every branch works only from the stored fields and returns
     * right after its work.
     */
    @Override
    public final void onClick(View v) {
        // Only the type 4 branch writes and reads this.
        int currentSelectedPosition = -1;
        // Only type 0 uses this, for the upload-origin flag.
        boolean payment = false;
        Object obj1 = this.data;
        Object obj2 = this.target;
        switch (type) {
            case 0: {
                // Type 0: the row of a payment method list was tapped. The callback must be a
                // PaymentMethodOptionsFragment and its host must be a BillingActivity.
                PaymentMethodCallback listener = (PaymentMethodCallback) obj2;
                PaymentWrapper paymentItem = (PaymentWrapper) obj1;

                // Converted with toString into the keyPeymentmethodType argument of the new
                // fragment.
                PaymentMethod paymentTypeMethod = paymentItem.getPaymentTypeMethod();
                PaymentMethodOptionsFragment fragment = (PaymentMethodOptionsFragment) listener;
                // With no billing host the tap is dropped and nothing is shown.
                BillingHost billingHost = fragment.getBillingHost();
                if (billingHost != null) {
                    // The values from batch id through payment type are copied into the new
                    // fragment's arguments below.
                    String str = (String) fragment.uploadBatchId.getValue();
                    String str2 = (String) fragment.country.getValue();
                    String str3 = (String) fragment.fullName.getValue();
                    String str4 = (String) fragment.price.getValue();
                    String str5 = (String) fragment.path.getValue();
                    String str6 = (String) fragment.roomPath.getValue();
                    String str7 = (String) fragment.recordingName.getValue();
                    // Unboxing needs a non-null Boolean in the holder; a null throws
                    // NullPointerException here.
                    payment = (Boolean) fragment.isFileOfUploadOrigin.getValue();
                    String str8 = (String) fragment.paymentType.getValue();
                    String str9 = (String) fragment.currency.getValue();
                    double doubleValue = (double) ((Number) fragment.verbatimPrice.getValue()).doubleValue();
                    double doubleValue2 = (double) ((Number) fragment.cleanReadPrice.getValue()).doubleValue();
                    String str10 = (String) fragment.planCode.getValue();
                    int intValue = (int) ((Number) fragment.numberOfHours.getValue()).intValue();
                    String recordId = (String) fragment.recordId.getValue();
                    // The host must be a BillingActivity; its launch intent supplies the currency,
                    // both prices, plan code, hours and record id.
                    BillingActivity newInstance = (BillingActivity) billingHost;
                    Double d;
                    Double d2;
                    // Each extra is read from a fresh getExtras call; when the intent has no
                    // extras at all, the strings stay null and the prices become 0.0 in the
                    // arguments.
                    Bundle extras = newInstance.getIntent().getExtras();
                    String string = extras != null ? extras.getString("keyCurrencyValue", "") : null;
                    Bundle extras2 = newInstance.getIntent().getExtras();
                    if (extras2 != null) {
                        // A bundle without this key gives -1.0, which is passed on as is; only a
                        // missing bundle becomes 0.0.
                        d = Double.valueOf(extras2.getDouble("keyPriceVerbatimReadValue", -1.0d));
                    } else {
                        d = null;
                    }
                    Bundle extras3 = newInstance.getIntent().getExtras();
                    if (extras3 != null) {
                        d2 = Double.valueOf(extras3.getDouble("keyPriceCleanReadValue", -1.0d));
                    } else {
                        d2 = null;
                    }
                    Bundle extras4 = newInstance.getIntent().getExtras();
                    String string2 = extras4 != null ? extras4.getString("keyPlanCode", "") : null;
                    Bundle extras5 = newInstance.getIntent().getExtras();
                    // Defaults differ: a bundle without the key yields 0 from getInt, while no
                    // bundle at all yields 1.
                    int i = extras5 != null ? extras5.getInt("keyNumberOfHours") : 1;
                    // A missing record id becomes the empty string so this argument is never null.
                    String stringExtra = newInstance.getIntent().getStringExtra("recordId");
                    if (stringExtra == null) {
                        stringExtra = "";
                    }
                    // The new fragment receives everything through its argument bundle; keys such
                    // as keyCleanreadPrice and keyPeymentmethodType are spelled as written and
                    // must match whatever reads them.
                    Fragment paymentFragment = new PaymentMethodFragment();
                    Bundle b2 = new Bundle();
                    b2.putString("keyBatchId", str);
                    b2.putString("keyCountry", str2);
                    b2.putString("keyFullName", str3);
                    b2.putString("keyPrice", str4);
                    b2.putString("keyPath", str5);
                    b2.putString("keyRoomPath", str6);
                    b2.putString("keyRecordingName", str7);
                    b2.putBoolean("keyIsFileOfUploadOrigin", payment);
                    b2.putString("keyPaymentType", str8);
                    // Example: extras holding keyPriceVerbatimReadValue 12.5 give 12.5; extras
                    // without it give -1.0; no extras give 0.0.
                    b2.putDouble("keyVerbatimPrice", d != null ? d.doubleValue() : 0.0d);
                    b2.putDouble("keyCleanreadPrice", d2 != null ? d2.doubleValue() : 0.0d);
                    b2.putString("keyCurrency", string);
                    b2.putString("keyPlanCode", string2);
                    b2.putInt("keyNumberOfHours", (int) i);
                    b2.putString("recordId", stringExtra);
                    b2.putString("keyPeymentmethodType", paymentTypeMethod.toString());
                    paymentFragment.setArguments(b2);
                    // The arguments are set before the fragment is shown, so they are available
                    // when it is created.
                    newInstance.showFragment(paymentFragment, true);
                }
                return;
            }

            case 1: {
                // Type 1: marks the tapped export option as selected on the adapter. A null
                // adapter ignores the tap.
                ExportFormatAdapter adapter = (ExportFormatAdapter) obj2;
                ExportFormat exportItem = (ExportFormat) obj1;
                if (adapter != null) {
                    // The setter redraws the list.
                    adapter.setSelected(exportItem);
                }
                return;
            }

            // Type 2: a recording row was tapped; the adapter's listener must be a
            // RecordingEventHandler, and a null listener drops the tap.
            case 2: {
                RecordingAdapter recordingAdapter = (RecordingAdapter) obj2;
                RecordingModel recordingModel = (RecordingModel) obj1;
                RecordingEventListener callback = recordingAdapter.listener;
                if (callback != null) {
                    RecordingEventHandler recordingAdapterListenerImpl = (RecordingEventHandler) callback;
                    BaseAmbersListBinding binding = recordingAdapterListenerImpl.binding;
                    // An open search is closed first by clicking its cancel button, and the
                    // keyboard is hidden when the fragment still has an activity; this runs even
                    // when the click guard below rejects the tap.
                    if (binding.searchBar.hasFocus()) {
                        binding.cancelSearchButton.performClick();
                        androidx.fragment.app.FragmentActivity activity = recordingAdapterListenerImpl.fragment.getActivity();
                        if (activity != null) {
                            ViewUtils.clearFocusWithKeyboard(activity, binding.ambersList);
                        }
                    }
                    // When ClickGuard refuses the tap, no screen is opened.
                    if (ClickGuard.isClickAllowed()) {
                        // Recordings whose status maps to UPLOADING ignore taps; statuses other
                        // than the four handled below also open nothing.
                        if (SyncStatus.fromType(recordingModel.getStatus()) != SyncStatus.UPLOADING) {
                            timber.log.Timber.i("click adapter " + SyncStatus.fromType(recordingModel.getStatus()) + " " + recordingModel);
                            Intent intent;
                            if (SyncStatus.fromType(recordingModel.getStatus()) == SyncStatus.DONE) {
                                // Jobs of type "perfect" get the recording entity and batch id;
                                // any other job type also gets keyLanguage.
                                if (Intrinsics.areEqual(recordingModel.getJobType(), "perfect")) {
                                    intent = new Intent(recordingAdapterListenerImpl.fragment.getContext(), TranscriptionActivity.class);
                                    intent.putExtra("keyRecording", RecordingModel.Companion.toRecordingEntity(recordingModel));
                                    intent.putExtra("keyBatchId", recordingModel.getUploadBatchId());
                                } else {
                                    intent = new Intent(recordingAdapterListenerImpl.fragment.getContext(), TranscriptionActivity.class);
                                    intent.putExtra("keyRecording", RecordingModel.Companion.toRecordingEntity(recordingModel));
                                    intent.putExtra("keyBatchId", recordingModel.getUploadBatchId());
                                    intent.putExtra("keyLanguage", recordingModel.getLanguageText());
                                }
                                recordingAdapterListenerImpl.fragment.startActivity(intent);
                            } else if (SyncStatus.fromType(recordingModel.getStatus()) == SyncStatus.DEFAULT) {
                                // Unlike the DONE and PAYMENT_CANCELED paths, this passes the
                                // RecordingModel itself rather than its entity, and waits for a
                                // result under request code 22, which the fragment's result
                                // handling must match.
                                intent = new Intent(recordingAdapterListenerImpl.fragment.getContext(), RecordingActivity.class);
                                intent.putExtra("keyRecording", recordingModel);
                                intent.putExtra("keySelectLocalRecord", true);
                                recordingAdapterListenerImpl.fragment.startActivityForResult(intent, 22);
                            } else if (SyncStatus.fromType(recordingModel.getStatus()) == SyncStatus.PAYMENT_CANCELED) {
                                // requireActivity throws IllegalStateException if the fragment is
                                // detached, whereas the other paths use getContext, which may
                                // return null.
                                Intent intent2 = new Intent(recordingAdapterListenerImpl.fragment.requireActivity(), RecordingActivity.class);
                                intent2.putExtra("keyRecording", RecordingModel.Companion.toRecordingEntity(recordingModel));
                                intent2.putExtra("keyUploadBatchId", recordingModel.getUploadBatchId());
                                intent2.putExtra("keyNotPerfectConvertNow", true);
                                intent2.putExtra("keyLanguage", recordingModel.getLanguageText());
                                recordingAdapterListenerImpl.fragment.startActivity(intent2);
                            } else if (SyncStatus.fromType(recordingModel.getStatus()) == SyncStatus.NOT_SYNCED) {
                                // Direct jobs without a stored path fall back to the app's external "Records" folder
                                if (Intrinsics.areEqual(recordingModel.getJobType(), "direct") && (recordingModel.getFilePath().length() == 0 ? 1 : 0) != 0) {
                                    // With no context or no external storage the folder is null,
                                    // and new File(null, name) becomes the bare display file name,
                                    // so getAbsolutePath resolves it against the process working
                                    // directory.
                                    Context context = recordingAdapterListenerImpl.fragment.getContext();
                                    File externalFilesDir = context != null ? context.getExternalFilesDir("Records") : null;
                                    File file2 = new File(externalFilesDir, recordingModel.getAudioDisplayFileName());
                                    String absolutePath = file2.getAbsolutePath();
                                    // The model is changed in place, so the object this listener
                                    // was built with keeps the new path as well.
                                    recordingModel.setFilePath(absolutePath);
                                }
                                // Same launch as the DEFAULT case, after the path is filled in.
                                Intent intent3 = new Intent(recordingAdapterListenerImpl.fragment.getContext(), RecordingActivity.class);
                                intent3.putExtra("keyRecording", recordingModel);
                                intent3.putExtra("keySelectLocalRecord", true);
                                recordingAdapterListenerImpl.fragment.startActivityForResult(intent3, 22);
                            }
                        }
                    }
                }
                return;
            }

            case 3: {
                // Type 3: the cancel button on a 3DS2 challenge screen.
                ThreeDS2Button view = (ThreeDS2Button) obj2;
                ChallengeActivity challengeActivity = (ChallengeActivity) obj1;
                // Clicks are turned off before submitting, so later taps on this button cannot
                // submit Cancel again.
                view.setClickable(false);
                // ChallengeAction.Cancel goes to the activity's view model, which handles
                // cancelling the challenge.
                challengeActivity.getViewModel$3ds2sdk_release().submit(ChallengeAction.Cancel.INSTANCE);
                return;
            }

            case 4: {
                // Type 4 compares the tapped holder's adapter position with the stored field h of
                // the target.
                wm.o_2 selectionAdapter = (wm.o_2) obj2;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) obj1;
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while a layout is
                // pending; that value then flows into the calls below and into h.
                int i3 = holder.getAdapterPosition();
                currentSelectedPosition = selectionAdapter.h;
                if (i3 != currentSelectedPosition) {
                    // Example: h = 2 and a tap at 5 give e(2), e(5), f.invoke(5), then h = 5; when
                    // h holds -1, only e(5) and f.invoke(5) run.
                    if (currentSelectedPosition != -1) {
                        selectionAdapter.e(currentSelectedPosition);
                    }
                    selectionAdapter.e(i3);
                    selectionAdapter.f.invoke(i3);
                }
                // h is written on every tap; a repeat tap at the same position calls nothing else.
                selectionAdapter.h = i3;
                return;
            }

            case 5: {
                l3_2 paymentMethodListAdapter = (l3_2) obj2;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) obj1;

                // The position comes from d() on the holder, which must be an i3_2.
                int i3 = ((i3_2) holder).d();

                // Finds the index of the first element of h whose field a equals the adapter's i;
                // no match leaves -1.
                ArrayList paymentMethodModelList = paymentMethodListAdapter.h;
                Iterator it = paymentMethodModelList.iterator();
                int selectedPosition = -1;
                int currentPosition = 0;
                while (true) {
                    if (it.hasNext()) {
                        Object obj = it.next();
                        // Intrinsics.areEqual treats two nulls as equal, so a null i matches the
                        // first element whose a is null.
                        if (Intrinsics.areEqual(((m3_2) obj).a, paymentMethodListAdapter.i)) break;
                        currentPosition++;
                    } else {
                        currentPosition = selectedPosition;
                        break;
                    }
                }
                // Example: elements with a values x, y, z and i = y give index 1; a tap at 2 calls
                // e(1), sets i to z, then calls e(2). A tap at 1 skips this block and only calls
                // e(1).
                if (currentPosition != i3) {
                    paymentMethodListAdapter.e(currentPosition);
                    // getOrNull returns null for an out-of-range position such as -1, which clears
                    // i instead of throwing.
                    m3_2 paymentMethodModel = (m3_2) CollectionsKt.getOrNull(paymentMethodModelList, i3);
                    if (paymentMethodModel != null) {
                        paymentMethodListAdapter.i = paymentMethodModel.a;
                    } else {
                        paymentMethodListAdapter.i = null;
                    }
                }
                // Called on every tap, whether or not i changed.
                paymentMethodListAdapter.e(i3);
                // With j null, the tap still updates i and calls e, but passes nothing on.
                b3_2 callback = paymentMethodListAdapter.j;
                if (callback != null) {
                    m3_2 paymentMethod = paymentMethodListAdapter.n(i3);
                    // The element from n(i3) is handed to the setter reached through j's field a
                    // and M().e.
                    callback.a.M().e.setTappedPaymentMethod$payments_core_release(paymentMethod);
                }
                return;
            }

            default: {
                // Every other type value lands here; the target must be a u3_2 and data a t3_2,
                // and the value from d() on the holder is passed to n on the adapter.
                u3_2 cardSetupAdapter = (u3_2) obj2;
                t3_2 cardHolder = (t3_2) obj1;
                int j = cardHolder.d();
                cardSetupAdapter.n(j);
                return;
            }
        }
    }
}
