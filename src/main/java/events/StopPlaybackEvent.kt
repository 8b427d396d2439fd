package events

/**
 * Posted when the transcript screen closes, so that nothing keeps playing its recording.
 */
class StopPlaybackEvent
