/*
 * Runs one of three actions on the ScreenModel, chosen by step. Step 0 shows a dialog with the
 * input text, or passes null when that text is blank. Step 1 always shows the dialog. Any other
 * step clears the editor and the selected item.
 */
package field

import model.TextValue

class FieldUpdateLambda(
    private val viewModel: ScreenModel,
    private val step: Int
) : Function0<Unit> {
    private fun runStep() {
        val viewModel = viewModel
        when (step) {
            0 -> {
                viewModel.showDialog(
                    if (!viewModel.inputText.value.isBlank()) DialogState(
                        text = TextValue(viewModel.inputText.value)
                    ) else null
                )
            }

            1 -> {
                viewModel.showDialog(
                    DialogState(
                        text = TextValue(viewModel.inputText.value)
                    )
                )
            }

            else -> {
                viewModel.inputEditor.setText("")
                viewModel.selectedItem.update(null)
            }
        }
    }

    override fun invoke() {
        runStep()
    }
}
