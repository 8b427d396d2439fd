/*
 * Lists transcription purposes, each pairing a display label with a fixed identifier string, with
 * getters and setters on every constant. Because enum constants are process-wide singletons, the
 * setters change the pair that every user of that constant sees from then on. Each identifier
 * starts out equal to its constant's name.
 */
package app.transcribe;

import com.brinonor.R;

import common.ServiceLocator;

/**
 * Each constant pairs a localized label (key) with a fixed identifier (value). Labels resolve
 * once, when the enum is first used, so the application must already exist then.
 */
public enum TranscribeType {
    TRANSCRIBE_INTERVIEWS(ServiceLocator.getString(R.string.transcribe_interviews),
            "TRANSCRIBE_INTERVIEWS"),
    CREATE_SUBTITLES(ServiceLocator.getString(R.string.create_subtitles),
            "CREATE_SUBTITLES"),
    TRANSCRIBE_PHONE_CALLS(ServiceLocator.getString(R.string.transcribe_phone_calls),
            "TRANSCRIBE_PHONE_CALLS"),
    TRANSCRIBE_PODCASTS(ServiceLocator.getString(R.string.transcribe_podcasts),
            "TRANSCRIBE_PODCASTS"),
    TRANSCRIBE_VIDEO_FILES(ServiceLocator.getString(R.string.transcribe_video_files),
            "TRANSCRIBE_VIDEO_FILES"),
    DICTATION(ServiceLocator.getString(R.string.transcribe_dictation), "DICTATION"),
    API(ServiceLocator.getString(R.string.looking_for_a_speech_api), "API"),
    OTHER(ServiceLocator.getString(R.string.other), "OTHER");

    private String key;
    private String value;

    TranscribeType(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public final String getKey() {
        return key;
    }

    public final String getValue() {
        return value;
    }

    /**
     * Replaces the label on the shared constant for every caller, not just the current screen.
     */
    public final void setKey(String newKey) {
        key = newKey;
    }

    /**
     * After this call, getValue may no longer match name() for this constant.
     */
    public final void setValue(String newValue) {
        value = newValue;
    }

    /**
     * Created during enum initialization, after all the constants above.
     */
    public static final IntendedUseCompanion Companion = new IntendedUseCompanion();
}
