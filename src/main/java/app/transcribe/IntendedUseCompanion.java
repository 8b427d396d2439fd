package app.transcribe;

/**
 * Companion of {@link TranscribeType}. Callers match a dropdown label against each constant's key
 * themselves and fall back to OTHER.
 */
public final class IntendedUseCompanion {
}
