/*
 * Reads a flat array of alternating keys and values two slots at a time. Depending on kind, each
 * step returns the pair, the key or the value.
 */
package app.data.recording;

import kotlinx.collections.immutable.implementations.immutableMap.MapEntry;

public final class ArrayMapIterator extends ArrayBackedIterator {
    public final int kind;

    public ArrayMapIterator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object next() {
        // Kind 0 yields a MapEntry, 1 the key, and any other value the value. For example, from
        // position 4 each case moves to 6 and reads slot 4, slot 5 or both.
        switch (this.kind) {
            case 0:
                int i3 = this.position + 2;
                this.position = i3;
                return new MapEntry(this.elements[i3 - 2], this.elements[i3 - 1]);
            case 1:
                int i = this.position + 2;
                this.position = i;
                return this.elements[i - 2];
            default:
                int i2 = this.position + 2;
                this.position = i2;
                return this.elements[i2 - 1];
        }
    }
}
