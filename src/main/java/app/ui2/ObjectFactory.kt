/*
 * Each call returns a new IndexedState for the stored index.
 */
package app.ui2

class ObjectFactory(val index: Int) : () -> Any? {
    override fun invoke(): Any? = IndexedState(index)
}
