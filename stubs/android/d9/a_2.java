// Stands in for the codec list view of ExoPlayer's MediaCodecUtil (its MediaCodecListCompat is private in the served library).
package d9;

import android.media.MediaCodecInfo;

public interface a_2 {
    int i();

    MediaCodecInfo c(int index);

    boolean h(String feature, MediaCodecInfo.CodecCapabilities capabilities);

    boolean o(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    boolean p();
}
