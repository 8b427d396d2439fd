// Stands in for Compose's composition locals, whose inline current getter needs the Compose compiler: a
// host sets the value it provides, and until then current is the default.
package composeslots

class CompositionValue<T>(private val name: String, private val defaultValue: () -> T) {
    private var provided: Any? = NONE

    @Suppress("UNCHECKED_CAST")
    val current: T
        get() = if (provided === NONE) defaultValue() else provided as T

    fun provide(value: T) {
        provided = value
    }

    override fun toString(): String = name

    private object NONE
}
