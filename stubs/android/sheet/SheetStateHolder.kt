// Stands in for the state holder of Stripe's Compose bottom sheet: it holds the material sheet state.
package sheet

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
class SheetStateHolder(val sheetState: ModalBottomSheetState)
