package app.transcription4

/**
 * The transcript screen's presenter, under the name its callbacks use.
 */
typealias CallbackHolder = app.transcription.viewmodel.TranscriptionViewModel
