// Stands in for the scratch buffer of ExoPlayer's Matroska extractor (obfuscated inside the app build).
package hc;

public class w_2 {
    public final byte[] a;

    public w_2(int size) {
        this.a = new byte[size];
    }
}
