/*
 * Base for iterators that walk a flat Object array. Subclasses advance position through elements,
 * hasNext compares position with size, and remove is always refused.
 */
package app.data.recording;

import java.util.Iterator;

import kotlinx.collections.immutable.implementations.immutableMap.TrieNode;

public abstract class ArrayBackedIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {
    public int size;
    public int position;
    public Object[] elements;

    public ArrayBackedIterator() {
        // The iterator starts on the shared empty TrieNode buffer with size 0, so hasNext is false
        // until elements and size are assigned.
        TrieNode config = TrieNode.Companion.getEMPTY$kotlinx_collections_immutable();
        this.elements = config.getBuffer$kotlinx_collections_immutable();
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
