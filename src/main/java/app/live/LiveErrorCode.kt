package app.live

/**
 * The message codes the live-transcription service sends with a Warning or an Error, with the text
 * shown for each; an unknown code shows GENERIC's text.
 */
enum class LiveErrorCode(val value: String, val message: String) {
    INVALID_API_KEY("INVALID_API_KEY", "Your session is not valid. Please log in again."),
    UNSUPPORTED_LANGUAGE("UNSUPPORTED_LANGUAGE", "This language is not available for live transcription."),
    UNSUPPORTED_AUDIO("UNSUPPORTED_AUDIO", "The audio format is not supported."),
    GENERIC("GENERIC", "Live transcription stopped. Please try again.")
}
