/*
 * Adds writing to the reading contract: serialize sends an object through an Encoder.
 */
package serialization;

import kotlinx.serialization.encoding.Encoder;

public interface SerialSaver extends SerialLoader {
    void serialize(Encoder encoder, Object attachments);
}
