// Stands in for the field step of Mavericks' impure reducer check: each field is made readable.
package app.reflection

import java.lang.reflect.Field

object FieldActions {
    val prepare: (Field) -> Unit = { it.isAccessible = true }
}
