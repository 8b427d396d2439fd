// Stands in for the extractor input of ExoPlayer's Matroska extractor (obfuscated inside the app build): reads bytes into a buffer.
package sa;

public interface h_2 {
    void i(int offset, int length, boolean allowEndOfInput, byte[] target);
}
