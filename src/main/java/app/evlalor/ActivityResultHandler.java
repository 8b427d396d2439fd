/*
 * Dispatches Activity Result callbacks for the list fragment by a fixed step code. Step 0 forwards
 * the data of a successful activity result as a recording event. Step 1 opens the file picker only
 * if every requested permission was granted, and any other step checks a picked file's MIME type
 * and queues audio or video for the view model. The fragment's uploadInProgress field doubles as
 * the all-granted flag in step 1.
 */
package app.evlalor;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;

import com.brinonor.R;

import app.provider.Checks;
import androidx.activity.result.ActivityResultCallback;
import com.google.android.material.snackbar.Snackbar;
import kotlin.Pair;
import kotlin.text.StringsKt;
import app.transcription5.TranscriptionViewModel;

import java.util.Map;

public final class ActivityResultHandler implements ActivityResultCallback {
    /**
     * Selects the branch in onActivityResult; 0 and 1 are special and every other value takes the
     * file-pick branch.
     */
    public final int step;
    public final EvlaLorFragment fragment;

    public ActivityResultHandler(EvlaLorFragment fragment, int step) {
        this.step = step;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        EvlaLorFragment fragment = this.fragment;
        switch (step) {
            case 0: {
                Checks.checkParameter("this$0", fragment);
                Checks.checkParameter("result", (ActivityResult) result);

                // -1 is Activity.RESULT_OK; a cancelled result is ignored.
                if (((ActivityResult) result).getResultCode() == -1) {
                    Intent data = ((ActivityResult) result).getData();
                    EvlaLorFragment.postRecordingEvent(data);
                }
                return;
            }
            case 1: {
                Checks.checkParameter("this$0", fragment);
                // Starts true so that an empty permission map counts as all granted; any false
                // entry clears it and stops the scan, e.g. audio granted but video denied leaves
                // it false and no picker opens.
                fragment.uploadInProgress = true;

                Checks.checkExpression("results", (Map) result);
                for (Map.Entry<String, Boolean> entry : ((Map<String, Boolean>) result).entrySet()) {
                    String key = entry.getKey();
                    Boolean value = entry.getValue();

                    if (!value) {
                        fragment.uploadInProgress = false;
                        break;
                    }
                }

                if (fragment.uploadInProgress) {
                    fragment.openFilePicker();
                }
                return;
            }
            default: {
                Checks.checkParameter("this$0", fragment);
                Checks.checkParameter("result", (ActivityResult) result);

                if (((ActivityResult) result).getResultCode() == -1) {
                    Intent intent = ((ActivityResult) result).getData();
                    if (intent != null) {
                        Uri uri = intent.getData();
                        if (uri != null) {
                            ContentResolver cr = fragment.requireContext().getContentResolver();
                            String mimeType = cr.getType(uri);

                            // The prefix test is case-sensitive: "audio/mpeg" or "video/mp4" pass,
                            // while "image/png" or a null type fall through to the error snackbar.
                            if (mimeType != null && (StringsKt.startsWith(mimeType, "audio", false)
                                    || StringsKt.startsWith(mimeType, "video", false))) {

                                TranscriptionViewModel recordingViewModel = fragment.getRecordingViewModel();
                                Context context = fragment.requireContext();
                                recordingViewModel.getClass();
                                Pair<Context, Uri> addRecordData = new Pair<>(context, uri);
                                // Emits the context and URI pair on the view model's request
                                // stream.
                                recordingViewModel.requests.onNext(addRecordData);
                            } else {
                                androidx.databinding.ViewDataBinding fragmentBinding = fragment.binding;
                                // The binding must be set by now; an unset binding throws instead
                                // of showing the message.
                                if (fragmentBinding == null) {
                                    Checks.throwUninitialized("binding");
                                    throw null;
                                }
                                String string = fragment.getString(R.string.something_went_wrong);
                                Snackbar.make(null, fragmentBinding.getRoot(), string, -1).show();
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
