// Stands in for ExoPlayer's decoder CryptoInfo, whose framework CryptoInfo the codec adapters read directly.
package decoder;

import android.media.MediaCodec;

/**
 * Encryption details of one input buffer, held in the framework's own form.
 */
public final class CryptoInfoHolder {
    public final MediaCodec.CryptoInfo info = new MediaCodec.CryptoInfo();
}
