package serialization;

import codec.Encoder;

/**
 * Implementors must also satisfy SerialLoader, so every saver can both write and read.
 */
public interface SerialSaver extends SerialLoader {
    void serialize(Encoder encoder, Object attachments);
}
