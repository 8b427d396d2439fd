/*
 * Loads the range's item through the loader, returning it paired with the bitmap or null on
 * failure.
 */
package vm

import android.graphics.Bitmap
import com.stripe.android.uicore.image.StripeImageLoader
import androidx.compose.ui.text.AnnotatedString

suspend fun BitmapLoader(source: AnnotatedString.Range<String>, repository: StripeImageLoader): Pair<String, Bitmap?> {
    val p = source.item
    val bitmap = repository.load(p).getOrNull()
    return Pair(p, bitmap)
}
