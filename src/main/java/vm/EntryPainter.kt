package vm

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import imageui.CachedImage
import images.ImageRepository
import app.compose.i1_2

@Composable
fun EntryPainter(entry: Map.Entry<String, Bitmap>, paintState: ImageRepository, size: Long) {
    // The image is looked up by entry.key; the bitmap value is not passed on.
    CachedImage(entry.key, paintState, null, i1_2.g(i1_2.j(u0.i_2, y0.f_2.d(size)), y0.f_2.b(size)))
}
