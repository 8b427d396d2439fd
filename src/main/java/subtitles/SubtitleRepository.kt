package subtitles

/**
 * Registered in the app's module; nothing asks it for anything yet.
 */
class SubtitleRepository
