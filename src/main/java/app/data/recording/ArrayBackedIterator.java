package app.data.recording;

import java.util.Iterator;

/**
 * Walks a flat elements array up to size. Subclasses advance position themselves. remove always
 * throws.
 */
public abstract class ArrayBackedIterator implements Iterator, ko.a_2 {
    public int size;
    public int position;
    public Object[] elements;

    public ArrayBackedIterator() {
        n_2 config = n_2.e;
        this.elements = n_2.e.d;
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
