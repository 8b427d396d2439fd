/*
 * Handles every click on the ConvertIntoTextFragment screen through one listener class, where the
 * action number fixed at construction picks the branch. The branches go back, step the presenter's
 * quantity down or up, open BillingActivity with the order details, switch the confirm, convert,
 * plan and expanded panels, upload the batch, or start converting the temporary recording. Each
 * branch reads the fragment and its DrareMexPresenter at click time, so the fragment's binding and
 * tempRecording must be set before a branch that reads them runs. Action 8 checks credit for the
 * recording's duration. It then converts on a thread, builds a Recording for upload, or closes the
 * host activity with a result that declines conversion.
 */
package app.convert;

import com.brinonor.presentation.recording.activity.RecordingActivity;
import com.brinonor.presentation.billing.activity.BillingActivity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import app.base.BasePresenter;
import app.binding.AbstractEditorBinding;
import navigation.RecordingHolder;
import kotlin.Triple;
import app.session.SessionPreferences;
import logging.AppLog;
import app.draremex.DrareMexPresenter;
import kotlin.jvm.internal.Intrinsics;
import app.sync.SyncStatus;
import kotlin.text.StringsKt;

import app.convert.view.ConvertIntoTextView;

import com.brinonor.R;
import com.brinonor.data.model.Recording;
import com.brinonor.data.model.TempRecording;



import java.io.File;
import java.util.Calendar;

/**
 * One instance is made per clickable view, each with its own action number and the same fragment.
 */
public final class RecordingClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 10 have their own branches, and any other value,
     * negatives included, falls to the default branch that raises the quantity.
     */
    public final int action;
    /**
     * Fragment whose views, presenter and fields every branch reads and changes; it is held for as
     * long as the listener lives.
     */
    public final ConvertIntoTextFragment fragment;

    @Override
    public final void onClick(View view) {
        ConvertIntoTextFragment fragment = this.fragment;
        switch (action) {
            case 0:
                {
                    // getActivity is null while the fragment is detached, and then the click does
                    // nothing.
                    ComponentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                    return;
                }
            case 1:
                {
                    // With no plan code the presenter re-selects its current plan rather than
                    // changing the quantity; otherwise the quantity goes down by one and the
                    // balance for it is loaded.
                    DrareMexPresenter presenter = fragment.getPresenterImpl();
                    String planCode = presenter.planCode;
                    if (planCode == null || planCode.length() == 0) {
                        presenter.selectPlan(presenter.currentPlan, false);
                    } else {
                        // At quantity 1 the click changes neither the quantity nor the balance.
                        int quantity = presenter.quantity;
                        // the quantity never goes below one
                        if (quantity != 1) {
                            // The assignment stores the lowered value in the presenter before it
                            // is passed on, so both agree: quantity 3 becomes 2 and
                            // loadAutomaticBalance(2, false) is called.
                            presenter.loadAutomaticBalance(presenter.quantity = quantity - 1, false);
                        }
                    }
                    return;
                }
            case 2:
                {
                    // Of the triple, the first value goes to keyRoomPath, the second to keyPath
                    // and the third to keyRecordingName.
                    Triple<String, String, String> info = fragment.buildAudioInfo();
                    // The clean-read extra carries the price of the hours as text, the verbatim one the hour price.
                    Intent intent = new Intent(fragment.requireActivity(), BillingActivity.class);
                    // Every extra is read from the fragment or the presenter at the moment of the
                    // click, so later changes on this screen do not reach the billing screen.
                    intent.putExtra("keyBatchId", fragment.getUploadBatchId());
                    intent.putExtra("keyPriceCleanRead", fragment.getPresenterImpl().formatBalance());
                    intent.putExtra("keyPath", info.getSecond());
                    intent.putExtra("keyRoomPath", info.getFirst());
                    intent.putExtra("keyPriceVerbatimReadValue", fragment.getPresenterImpl().price);
                    intent.putExtra("keyCurrencyValue", fragment.getCurrencyInput());
                    intent.putExtra("keyRecordingName", info.getThird());
                    // getBoolean gives false when the fragment's arguments lack this key.
                    intent.putExtra("keyIsFileOfUploadOrigin", fragment.requireArguments().getBoolean("keyIsFileOfUploadOrigin"));
                    intent.putExtra("keyPaymentOption", fragment.getString(R.string.convert_direct));
                    intent.putExtra("keyPlanCode", fragment.getPresenterImpl().planCode);
                    intent.putExtra("keyNumberOfHours", fragment.getPresenterImpl().step);
                    // A null token input throws UninitializedPropertyAccessException named
                    // priceDirect, so no null direct price is ever put in the intent. The throw
                    // null after it is never reached, because the call always throws.
                    String priceDirect = fragment.getTokenInput();
                    if (priceDirect == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("priceDirect");
                        throw null;
                    }
                    intent.putExtra("keyDirectPrice", priceDirect);
                    intent.putExtra("recordId", fragment.getRecordId());
                    fragment.startActivity(intent);
                    // Finishing the host activity straight after starting billing takes this
                    // screen off the back stack.
                    fragment.requireActivity().finish();
                    return;
                }
            case 3:
                {
                    // With no listener attached the click does nothing.
                    RecordingHolder callbacks = fragment.getListener();
                    if (callbacks != null) {
                        callbacks.showCloseDialog();
                    }
                    return;
                }
            case 4:
                {
                    // In local-only mode the quote URL is opened instead of the confirm panel.
                    if (fragment.getLocalOnly()) {
                        fragment.openQuoteUrl();
                    } else {
                        // The confirm panel replaces the convert panel; action 5 undoes this.
                        AbstractEditorBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.confirmPanel.setVisibility(View.VISIBLE);
                        AbstractEditorBinding binding1 = fragment.binding;
                        if (binding1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding1.convertPanel.setVisibility(View.GONE);
                    }
                    return;
                }
            case 5:
                {
                    // The confirm panel is always hidden here, but the convert panel comes back
                    // only when nothing is selected; with a selection it stays hidden.
                    AbstractEditorBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.confirmPanel.setVisibility(View.GONE);
                    if (fragment.getSelection() == null) {
                        AbstractEditorBinding binding1 = fragment.binding;
                        if (binding1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding1.convertPanel.setVisibility(View.VISIBLE);
                    }
                    return;
                }
            case 6:
                {
                    if (fragment.getLocalOnly()) {
                        fragment.openQuoteUrl();
                    } else {
                        // Actions 6 and 7 both upload the batch and differ only in this flag, true
                        // here and false there; action 7 has no local-only check.
                        fragment.getPresenterImpl().uploadBatch(fragment.getUploadBatchId(), true);
                    }
                    return;
                }
            case 7:
                {
                    fragment.getPresenterImpl().uploadBatch(fragment.getUploadBatchId(), false);
                    return;
                }
            case 8:
                {
                    // Action 8: the recording's duration is turned into a credit status string,
                    // and that string picks what happens.
                    BasePresenter presenter = fragment.getPresenterImpl();
                    TempRecording tempRecording = fragment.tempRecording;
                    if (tempRecording == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tempRecording");
                        throw null;
                    }
                    long duration = tempRecording.getDuration();
                    String creditStatus = SessionPreferences.getCreditStatus(duration);
                    // A status other than the three named ones falls to default and the click does
                    // nothing.
                    switch (creditStatus) {
                        case "UNLIMITED":
                        case "AVAILABLE_CREDIT":
                            {
                                // With no view attached the click ends here. The view is cast to
                                // ConvertIntoTextFragment, so the presenter's view must be that
                                // class or the cast throws ClassCastException.
                                ConvertIntoTextView textView = (ConvertIntoTextView) presenter.view;
                                if (textView == null) {
                                    return;
                                }
                                ConvertIntoTextFragment target = (ConvertIntoTextFragment) textView;
                                // Background mode only starts a thread. If starting it throws, the
                                // error is logged and the click ends without trying the foreground
                                // path.
                                if (target.convertInBackground) {
                                    try {
                                        new Thread(new androidx.activity.d_2(14, target)).start();
                                    } catch (Exception e) {
                                        AppLog.INSTANCE.error(e);
                                    }
                                } else {
                                    TempRecording recording = target.tempRecording;
                                    if (recording == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("tempRecording");
                                        throw null;
                                    }
                                    // The extension is the text after the last dot, or the whole
                                    // old name when it has none: "talk.m4a" gives "m4a", "talk"
                                    // gives "talk".
                                    String oldName = recording.getOldName();
                                    String extension = StringsKt.substringAfterLast(oldName, '.', oldName);
                                    String fileName;
                                    String path;
                                    // For a locally recorded file the existing path is kept and
                                    // the file name is rebuilt: name "Meeting" with old name
                                    // "talk.m4a" gives "Meeting.m4a".
                                    if ((Boolean) target.getLocalRecordSelectedProp().getValue()) {
                                        TempRecording recording1 = target.tempRecording;
                                        if (recording1 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("tempRecording");
                                            throw null;
                                        }
                                        path = recording1.getPath();
                                        TempRecording recording2 = target.tempRecording;
                                        if (recording2 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("tempRecording");
                                            throw null;
                                        }
                                        fileName = recording2.getName() + "." + extension;
                                    } else {
                                        // Otherwise the record file is moved into the app's
                                        // external "Records" folder under the recording's name.
                                        File file = target.getRecordFile();
                                        if (file != null) {
                                            String name = file.getName();
                                            int dotIndex = name.lastIndexOf(".");
                                            // The suffix keeps its dot: "rec.3gp" gives ".3gp".
                                            String suffix = file.getName().substring(dotIndex);
                                            Context context = target.getActivity();
                                            File externalFilesDir;
                                            if (context != null) {
                                                externalFilesDir = context.getExternalFilesDir("Records");
                                            } else {
                                                externalFilesDir = null;
                                            }
                                            // getExternalFilesDir returns null when shared storage
                                            // is unavailable, and getActivity is null when
                                            // detached; either way checkNotNull throws here.
                                            Intrinsics.checkNotNull(externalFilesDir);
                                            String absolutePath = externalFilesDir.getAbsolutePath();
                                            TempRecording recording1 = target.tempRecording;
                                            if (recording1 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("tempRecording");
                                                throw null;
                                            }
                                            // the recorded file is renamed after the recording, keeping its extension
                                            path = absolutePath + "/" + recording1.getName() + suffix;
                                            // If the rename fails, the path falls back to the
                                            // file's current location, so the Recording still
                                            // points at a file that exists.
                                            if (!file.renameTo(new File(path == null ? "" : path))) {
                                                path = file.getAbsolutePath();
                                            }
                                            // The file name is the last part of whichever path was
                                            // kept, for example "Meeting.3gp".
                                            fileName = new File(path == null ? "" : path).getName();
                                        } else {
                                            // Without a record file both stay null; the name
                                            // becomes "" below, while the path goes into the
                                            // Recording as null.
                                            fileName = null;
                                            path = null;
                                        }
                                    }
                                    TempRecording recording1 = target.tempRecording;
                                    if (recording1 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("tempRecording");
                                        throw null;
                                    }
                                    int numberOfSpeakers = recording1.getNumberOfSpeakers();
                                    TempRecording recording2 = target.tempRecording;
                                    if (recording2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("tempRecording");
                                        throw null;
                                    }
                                    String language = recording2.getLanguage();
                                    TempRecording recording3 = target.tempRecording;
                                    if (recording3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("tempRecording");
                                        throw null;
                                    }
                                    String recordingNotes = recording3.getRecordingNotes();
                                    // The creation time is the current wall-clock time in
                                    // milliseconds.
                                    long timeInMillis = Calendar.getInstance().getTimeInMillis();
                                    TempRecording recording4 = target.tempRecording;
                                    if (recording4 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("tempRecording");
                                        throw null;
                                    }
                                    // Converts milliseconds to whole seconds, dropping any
                                    // remainder: 90500 gives 90.
                                    long durationSeconds = recording4.getDuration() / 1000;
                                    String type = SyncStatus.UPLOADING.getType();
                                    String recordingFileName = fileName == null ? "" : fileName;
                                    // The Recording is made with the values gathered above, an
                                    // uploading status and fixed literals for the other fields. It
                                    // is passed on with the fragment's batch id and record id.
                                    target.handleRecordingUpload(new Recording(path, numberOfSpeakers, language, recordingNotes, timeInMillis, durationSeconds, true,
                                            false, "", "", recordingFileName, "", "", type, "", false, "direct", "",
                                            ""), target.getUploadBatchId(), target.getRecordId());
                                }
                                break;
                            }
                        case "NOT_ENOUGH_CREDIT":
                            {
                                // The listener is cast to Activity, so whatever listener the
                                // fragment holds must be an Activity. Temp files are deleted
                                // before the result is set and the activity finishes.
                                ConvertIntoTextView textView = (ConvertIntoTextView) presenter.view;
                                if (textView != null) {
                                    RecordingHolder callbacks = ((ConvertIntoTextFragment) textView).getListener();
                                    if (callbacks != null) {
                                        android.app.Activity activity = (android.app.Activity) callbacks;
                                        callbacks.deleteTempFiles();
                                        // -1 is Activity.RESULT_OK, and it is paired with
                                        // keyConvertRecording false so the caller learns that
                                        // conversion did not go ahead.
                                        activity.setResult(-1, new Intent().putExtra("keyConvertRecording", false));
                                        activity.finishAfterTransition();
                                    }
                                }
                                break;
                            }
                        default:
                            break;
                    }
                    return;
                }
            case 9:
                {
                    AbstractEditorBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Shows the plan panel, and if the presenter already has a selected option,
                    // shows that selection again.
                    binding.planPanel.setVisibility(View.VISIBLE);
                    if (fragment.getPresenterImpl().selectedOption != null) {
                        fragment.showSelection(true);
                    }
                    return;
                }
            case 10:
                {
                    // Expands the screen: the expanded panel and collapse button appear, while the
                    // collapsed panel and the plan panel that action 9 shows are hidden.
                    AbstractEditorBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.expandedPanel.setVisibility(View.VISIBLE);
                    AbstractEditorBinding binding1 = fragment.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding1.collapsedPanel.setVisibility(View.GONE);
                    AbstractEditorBinding binding2 = fragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.collapseButton.setVisibility(View.VISIBLE);
                    AbstractEditorBinding binding3 = fragment.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding3.planPanel.setVisibility(View.GONE);
                    return;
                }
            default:
                {
                    // Any action not handled above lands here and mirrors action 1 with no upper
                    // limit. With a plan code, the pre-increment stores the new quantity first, so
                    // 2 becomes 3 and loadAutomaticBalance(3, false) is called.
                    DrareMexPresenter presenter = fragment.getPresenterImpl();
                    String planCode = presenter.planCode;
                    if (planCode == null || planCode.length() == 0) {
                        presenter.selectPlan(presenter.currentPlan, false);
                    } else {
                        presenter.loadAutomaticBalance(++presenter.quantity, false);
                    }
                    return;
                }
        }
    }

    /**
     * The arguments come fragment first, then action.
     */
    public RecordingClickListener(ConvertIntoTextFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
