package app.bottomsheet.insets

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the app's bottom sheets.
 */
open class InsetsBottomSheetFragment : BottomSheetDialogFragment()
