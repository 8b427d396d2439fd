package address.search

internal class ResetCoroutine(
    private val requester: b0.e_2,
) : suspend (zq.z_2) -> Unit {

    /**
     * scope is unused; a requester that is not b0.g_2 makes the cast throw.
     */
    override suspend fun invoke(scope: zq.z_2) {
        (requester as b0.g_2).a(null)
    }
}
