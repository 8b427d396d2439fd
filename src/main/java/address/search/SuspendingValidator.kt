package address.search

/**
 * kind picks how each value is converted before it reaches delegate; any kind above 1 is a
 * validity check.
 */
internal class SuspendingValidator(
    private val delegate: cr.g_2,
    private val owner: TextFieldController,
    private val kind: Int,
) : cr.g_2 {

    override suspend fun a(value: Any?) {
        when (kind) {
            0 -> {
                val text = value as String
                val result = owner.config.filter(text)

                delegate.a(result)
            }
            1 -> {
                val visible = value as Boolean
                val account = owner.fieldState.value.error()
                // The error is forwarded only while visible is true; otherwise null goes
                // downstream.
                val selected = if (account != null && visible) {
                    account
                } else {
                    null
                }
                delegate.a(selected)
            }
            else -> {
                val state = value as TextFieldState
                val ok = state.isValid()

                delegate.a(ok)
            }
        }
    }
}
