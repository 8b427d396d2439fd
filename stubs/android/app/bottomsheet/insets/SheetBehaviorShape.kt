// Stands in for BottomSheetBehavior's shrunk field `i`, the sheet's background MaterialShapeDrawable, which Material keeps package-private.
package app.bottomsheet.insets

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.shape.MaterialShapeDrawable

/** The sheet's shape background, or null when the sheet has none. */
val BottomSheetBehavior<*>.i: MaterialShapeDrawable?
    get() = BottomSheetBehavior::class.java.getDeclaredMethod("getMaterialShapeDrawable")
        .apply { isAccessible = true }
        .invoke(this) as MaterialShapeDrawable?
