package serialization;

import codec.Decoder;

import schema.TypeDescriptor;

/**
 * Pairs a type descriptor with the ability to read a value back from a decoder.
 */
public interface SerialLoader {
    TypeDescriptor getDescriptor();
    Object deserialize(Decoder decoder);
}
