/*
 * Click handler for the live recording screen, with the action code choosing the button. Action 0
 * asks the host for the close dialog, 1 toggles pause and resume, and 2 stops and saves. Action 3
 * resets the layout in live mode, otherwise first asks for a language when needed, or else stops
 * and saves like 2 and opens RegisterActivity. Action 4 toggles large transcript text, and any
 * other code starts connecting to live events. Pausing and stopping store the chronometer position
 * in chronometerOffset so that resuming can restore it.
 */
package app.recording;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.brinonor.R;
import com.brinonor.presentation.recording.activity.RecordingActivity;
import com.brinonor.presentation.register.activities.RegisterActivity;

import common.ServiceLocator;

import app.binding.RecordingLayoutBase;

import bratarel.TranscriptAdapter;

import navigation.RecordingHolder;

public final class RecordingFragmentClickListener implements View.OnClickListener {
    public final int action;
    public final RecordingFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                RecordingHolder callback = fragment.callback;
                if (callback != null) {
                    ((RecordingActivity) callback).showCloseDialog();
                }
                return;
            }
            case 1: {
                if (fragment.isRecording) {
                    fragment.stopRecording(false);
                    // The offset is base minus now, a negative elapsed time. With base 1000 and
                    // now 61000 it is −60000, and resuming sets base = now − 60000, so the
                    // chronometer again shows 60 s.
                    fragment.chronometerOffset = fragment.binding.chronometer.getBase() - SystemClock.elapsedRealtime();

                    fragment.binding.pauseButton.setImageResource(R.drawable.ic_play_small);
                } else {
                    fragment.resumeRecording(true);
                    // Restores the elapsed time saved at pause, so time spent paused is not
                    // counted.
                    fragment.binding.chronometer.setBase(SystemClock.elapsedRealtime() + fragment.chronometerOffset);

                    fragment.binding.pauseButton.setImageResource(R.drawable.ic_pause_grey);
                }
                return;
            }
            case 2: {
                if (fragment.isRecording) {
                    // Only updated while recording, so an offset saved at pause is kept.
                    fragment.chronometerOffset = fragment.binding.chronometer.getBase() - SystemClock.elapsedRealtime();
                }

                // Removing the layout transition keeps the reset below from being animated.
                fragment.binding.rootLayout.setLayoutTransition(null);
                fragment.resetLayout();
                fragment.stopRecording(true);
                fragment.onRecordingSaved(true);
                return;
            }
            case 3: {
                if (fragment.isLiveMode) {
                    fragment.resetLayout();
                } else if (ServiceLocator.isLanguageSelectionNeeded()) {
                    LanguageDialogFragment languageDialog = new LanguageDialogFragment();
                    // LiveLayoutController receives the chosen language from the dialog.
                    languageDialog.languageCallback = new LiveLayoutController(fragment);
                    languageDialog.show(fragment.getParentFragmentManager(), "SelectLanguageFragment");
                } else {
                    if (fragment.isRecording) {
                        fragment.chronometerOffset = fragment.binding.chronometer.getBase() - SystemClock.elapsedRealtime();
                    }

                    fragment.binding.rootLayout.setLayoutTransition(null);
                    fragment.resetLayout();
                    fragment.stopRecording(true);
                    fragment.onRecordingSaved(false);

                    Intent intent = new Intent(fragment.getActivity(), RegisterActivity.class);
                    // Request code 32 identifies this launch when the result comes back to the
                    // fragment.
                    fragment.startActivityForResult(intent, 32);
                }
                return;
            }
            case 4: {
                TranscriptAdapter adapter = fragment.transcriptAdapter;
                // XOR with true flips the flag; the adapter redraws with the new size.
                adapter.bigText ^= true;
                adapter.refresh();

                // The icon colour follows the new state: ocean_green when large text is on,
                // radio_green when off.
                int iconColor = adapter.bigText ? R.color.ocean_green : R.color.radio_green;
                RecordingLayoutBase binding = fragment.binding;
                Context context = fragment.requireContext();
                binding.textSizeButton.setColorFilter(ContextCompat.getColor(context, iconColor));
                return;
            }
            default: {
                // progressState is set to 1 before the connecting view is shown and the
                // subscription starts.
                fragment.progressState = 1;
                fragment.showConnecting();
                fragment.subscribeToEvents(fragment.liveLanguageCode);
                return;
            }
        }
    }

    public RecordingFragmentClickListener(int action, RecordingFragment fragment) {
        this.action = action;
        this.fragment = fragment;
    }
}
