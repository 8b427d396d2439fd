/*
 * Reading side of serialization: exposes a descriptor and rebuilds an object from a Decoder.
 */
package serialization;

import kotlinx.serialization.encoding.Decoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface SerialLoader {
    SerialDescriptor getDescriptor();
    Object deserialize(Decoder decoder);
}
