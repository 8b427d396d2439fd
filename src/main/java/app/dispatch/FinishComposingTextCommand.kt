package app.dispatch

/**
 * Clear the composition (i.e. mark no composition), leaving the text as-is.
 */
class FinishComposingTextCommand : EditCommand {
    override fun apply(buffer: EditingBuffer) = with(buffer) {
        // Setting both ends to -1 marks no composition; the text itself is never touched.
        composingStart = -1
        composingEnd = -1
    }

    override fun equals(other: Any?): Boolean = other is FinishComposingTextCommand

    override fun hashCode(): Int = FinishComposingTextCommand::class.hashCode()

    override fun toString(): String = "FinishComposingTextCommand()"
}
