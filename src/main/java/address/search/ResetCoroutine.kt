@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package address.search

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.CoroutineScope

internal class ResetCoroutine(
    private val requester: BringIntoViewRequester,
) : suspend (CoroutineScope) -> Unit {

    /**
     * scope is unused; the whole field is brought into view.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        requester.bringIntoView(null)
    }
}
