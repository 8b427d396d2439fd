/*
 * Walks alternating key and value slots two at a time, wrapping each pair with the owning
 * parentIterator in a b_2.
 */
package app.data.recording;

import kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilderEntriesIterator;

public final class ParentedPairIterator extends ArrayBackedIterator {
    public final PersistentHashMapBuilderEntriesIterator parentIterator;

    public ParentedPairIterator(PersistentHashMapBuilderEntriesIterator parentIterator) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parentIterator, "parentIterator");
        this.parentIterator = parentIterator;
    }

    @Override
    public final Object next() {
        // Position counts array slots rather than pairs, so size must be twice the pair count for
        // hasNext to stop on a pair boundary.
        int i = this.position + 2;
        this.position = i;
        return new b_2(this.parentIterator, this.elements[i - 2], this.elements[i - 1]);
    }
}
