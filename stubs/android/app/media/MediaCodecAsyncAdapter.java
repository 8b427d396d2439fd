// Stands in for ExoPlayer's asynchronous MediaCodec adapter; only its thread naming is used here.
package app.media;

/**
 * Adapter that runs the codec in asynchronous mode on threads of its own.
 */
public class MediaCodecAsyncAdapter {

    /**
     * Thread name for a track type: the prefix followed by Audio (1), Video (2) or Unknown(type).
     */
    public static String threadName(int trackType, String prefix) {
        StringBuilder name = new StringBuilder(prefix);
        if (trackType == 1) {
            name.append("Audio");
        } else if (trackType == 2) {
            name.append("Video");
        } else {
            name.append("Unknown(").append(trackType).append(")");
        }
        return name.toString();
    }
}
