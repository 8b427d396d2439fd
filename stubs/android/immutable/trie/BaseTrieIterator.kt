// Stands in for kotlinx-collections-immutable's AbstractListIterator, which is internal to that library.
package immutable.trie

/**
 * A list iterator over positions 0 until size; subclasses move index and read the elements.
 */
abstract class BaseTrieIterator(var index: Int, var size: Int) : ListIterator<Any?> {
    override fun hasNext(): Boolean = index < size

    override fun hasPrevious(): Boolean = index > 0

    override fun nextIndex(): Int = index

    override fun previousIndex(): Int = index - 1
}
