/*
 * Draws one inline image with CachedImage, using the entry's key and the loader and sizing it from
 * the packed Size made by BitmapMapBuilder, whose numbers are reused as Dp; the bitmap value is
 * not read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package vm

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import imageui.CachedImage
import com.stripe.android.uicore.image.StripeImageLoader
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Dp

@Composable
fun EntryPainter(entry: Map.Entry<String, Bitmap>, paintState: StripeImageLoader, size: Long) {
    CachedImage(entry.key, paintState, null, Modifier.width(Dp(Size(size).width)).height(Dp(Size(size).height)))
}
