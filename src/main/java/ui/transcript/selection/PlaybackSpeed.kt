package ui.transcript.selection

/**
 * The playback speeds the transcript screen cycles through. [type] is the label, [value] the
 * player's speed, and [millis] how long the position poll sleeps at that speed.
 */
enum class PlaybackSpeed(val type: String, val value: Float, val millis: Long) {
    SPEED_1("1x", 1f, 1000L),
    SPEED_15("1.5x", 1.5f, 667L),
    SPEED_2("2x", 2f, 500L),
    SPEED_05("0.5x", 0.5f, 2000L)
}
