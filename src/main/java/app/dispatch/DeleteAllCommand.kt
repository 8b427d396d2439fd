/*
 * Edit command that empties the buffer by replacing its whole range with an empty string.
 */
package app.dispatch

/**
 * Deletes all the text in the buffer.
 */
class DeleteAllCommand : EditCommand {
    override fun apply(buffer: EditingBuffer) = with(buffer) {
        replace(0, length, "")
    }

    /**
     * Stateless, so any two instances are equal.
     */
    override fun equals(other: Any?): Boolean = other is DeleteAllCommand

    override fun hashCode(): Int = DeleteAllCommand::class.hashCode()

    override fun toString(): String = "DeleteAllCommand()"
}
