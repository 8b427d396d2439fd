package reflection

import java.lang.reflect.Field

/**
 * Finds framework fields that have no public accessor.
 */
object FieldLookup {
    /**
     * The measured width of a switch's track ("mSwitchWidth", declared by SwitchCompat), looked up
     * from [type] through its superclasses.
     */
    @JvmStatic
    fun sizeField(type: Class<*>): Field {
        var current: Class<*>? = type
        while (current != null) {
            try {
                return current.getDeclaredField("mSwitchWidth")
            } catch (e: NoSuchFieldException) {
                current = current.superclass
            }
        }
        throw NoSuchFieldException("mSwitchWidth")
    }
}
