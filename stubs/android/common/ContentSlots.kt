// Stands in for the shared composables of Stripe Financial Connections (not served): there is no Compose
// compiler here, so they draw nothing.
package common

import androidx.compose.runtime.Composable

@Composable
fun ErrorContent(error: Throwable, onCloseFromErrorClick: (Throwable) -> Unit) {}

@Composable
fun LoadingContent() {}

@Composable
fun SheetScaffold(topBar: () -> Unit, content: () -> Unit) {}

@Composable
fun TopAppBarWithClose(onCloseClick: () -> Unit) {}

/** Guava's check that a size is not negative. */
fun checkNonnegative(value: Int, name: String): Int {
    require(value >= 0) { "$name cannot be negative but was: $value" }
    return value
}
