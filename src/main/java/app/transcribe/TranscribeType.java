package app.transcribe;

import com.brinonor.R;

import ui.listener.AppContext;

/**
 * Each constant pairs a localized label (key) with a fixed identifier (value). Labels resolve
 * once, when the enum is first used, so AppContext.instance must already exist then.
 */
public enum TranscribeType {
    TRANSCRIBE_INTERVIEWS(AppContext.instance.getString(R.string.transcribe_interviews),
            "TRANSCRIBE_INTERVIEWS"),
    CREATE_SUBTITLES(AppContext.instance.getString(R.string.transcribe_phone_calls),
            "CREATE_SUBTITLES"),
    TRANSCRIBE_PHONE_CALLS(AppContext.instance.getString(R.string.transcribe_phone_calls),
            "TRANSCRIBE_PHONE_CALLS"),
    TRANSCRIBE_PODCASTS(AppContext.instance.getString(R.string.transcribe_podcasts),
            "TRANSCRIBE_PODCASTS"),
    TRANSCRIBE_VIDEO_FILES(AppContext.instance.getString(R.string.transcribe_video_files),
            "TRANSCRIBE_VIDEO_FILES"),
    DICTATION(AppContext.instance.getString(R.string.transcribe_dictation), "DICTATION"),
    API(AppContext.instance.getString(R.string.looking_for_a_speech_api), "API"),
    OTHER(AppContext.instance.getString(R.string.other), "OTHER");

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
     * Enum constants are shared, so these setters change the key or value for every user of the
     * constant.
     */
    public final void setKey(String newKey) {
        key = newKey;
    }

    public final void setValue(String newValue) {
        value = newValue;
    }

    public static final IntendedUseCompanion Companion = new IntendedUseCompanion();
}
