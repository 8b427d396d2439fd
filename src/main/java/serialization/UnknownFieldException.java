/*
 * Serialization error for an unrecognized field, created from a message or from a field index.
 */
package serialization;

import kotlin.jvm.internal.Intrinsics;


public class UnknownFieldException extends SerializationException {
    public UnknownFieldException(String message, int i1) {
        super(message);
        // Only flag 1 checks the message for null; the index constructor passes 0.
        if (i1 == 1) {
            Intrinsics.checkNotNullParameter(message, "message");
        }
    }

    public UnknownFieldException(int i) {
        // For index 7, the message reads "An unknown field for index 7".
        this("An unknown field for index " + i, 0);
    }
}
