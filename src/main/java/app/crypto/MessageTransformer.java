/*
 * Marker interface with no methods that makes every implementer Serializable.
 */
package app.crypto;

import java.io.Serializable;

public interface MessageTransformer extends Serializable {
}
