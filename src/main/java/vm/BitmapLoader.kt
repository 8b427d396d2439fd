package vm

import android.graphics.Bitmap
import images.ImageRepository
import u1.e_2

suspend fun BitmapLoader(source: e_2<String>, repository: ImageRepository): Pair<String, Bitmap?> {
    val p = source.a
    // A failed load becomes null, and the path is still returned with it.
    val bitmap = repository.loadBitmap(p).getOrNull()
    return Pair(p, bitmap)
}
