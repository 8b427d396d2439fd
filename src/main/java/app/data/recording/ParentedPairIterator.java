package app.data.recording;

import graphics.path.g1_2;

/**
 * Uses the same alternating key/value layout. Each result carries the parent iterator with the
 * entry's key and value.
 */
public final class ParentedPairIterator extends ArrayBackedIterator {
    public final g1_2 parentIterator;

    public ParentedPairIterator(g1_2 parentIterator) {
        zm.b_2.O("parentIterator", parentIterator);
        this.parentIterator = parentIterator;
    }

    @Override
    public final Object next() {
        int i = this.position + 2;
        this.position = i;
        return new b_2(this.parentIterator, this.elements[i - 2], this.elements[i - 1]);
    }
}
