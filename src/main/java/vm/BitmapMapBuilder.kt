/*
 * Turns string ranges into inline image content. Each item is loaded concurrently through
 * BitmapLoader, failed loads are dropped, and the resulting map is written to channel before
 * onDone runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package vm

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.ui.unit.Density
import com.stripe.android.uicore.image.StripeImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import androidx.compose.ui.text.AnnotatedString

// Loads all bitmaps in parallel and publishes inline content sized to each bitmap, converted from pixels to sp.
suspend fun CoroutineScope.BitmapMapBuilder(items: List<AnnotatedString.Range<String>>, channel: MutableStateFlow<Map<String, InlineTextContent>>, onDone: () -> Unit, repository: StripeImageLoader, density: Density, width: Int) {
    // One async load per item runs in this scope; awaitAll suspends until every load has finished.
    val r = items.map { async { BitmapLoader(it, repository) } }.awaitAll()
    // Null bitmaps are dropped, and for duplicate items toMap keeps the last pair.
    val s = r.mapNotNull { pair -> pair.second?.let { Pair(pair.first, it) } }.toMap()
    channel.value = s.mapValues { entry ->
        val size = Size(entry.value.width.toFloat(), entry.value.height.toFloat())
        // Dividing pixels by density gives the placeholder numbers, e.g. a 90x60 bitmap at density
        // 3 gives 30x20.
        val density2 = 1 / density.density
        val size2 = Size(size.width * density2, size.height * density2)
        // The packed size is handed over so EntryPainter can unpack width and height.
        InlineTextContent(Placeholder(size2.width.sp, size2.height.sp, PlaceholderVerticalAlign(width)), { EntryPainter(entry, repository, size2.packedValue) })
    }
    onDone()
}
