package vm

import cr.e1_2
import cr.l0_2
import app.state.r0_2
import g2.b_2
import images.ImageRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import u1.e_2

// Loads all bitmaps in parallel and publishes inline content sized to each bitmap, converted from pixels to sp.
suspend fun CoroutineScope.BitmapMapBuilder(items: List<e_2<String>>, channel: l0_2<Map<String, r0_2>>, onDone: () -> Unit, repository: ImageRepository, density: b_2, width: Int) {
    // All loads start before any is awaited; awaitAll fails if any of them throws.
    val r = items.map { async { BitmapLoader(it, repository) } }.awaitAll()
    // Failed loads are dropped, so the map can have fewer keys than items.
    val s = r.mapNotNull { pair -> pair.second?.let { Pair(pair.first, it) } }.toMap()
    (channel as e1_2<Map<String, r0_2>>).k(s.mapValues { entry ->
        val size = h1.c_2.L(entry.value.width.toFloat(), entry.value.height.toFloat())
        // Example: at density 2, a 200x100 bitmap becomes 100x50.
        val density2 = 1 / density.density
        val size2 = h1.c_2.L(y0.f_2.d(size) * density2, y0.f_2.b(size) * density2)
        r0_2(u1.r_2(e0.i1_2.g0(y0.f_2.d(size2)), e0.i1_2.g0(y0.f_2.b(size2)), width), { EntryPainter(entry, repository, size2) })
    })
    // Runs only after the map has been sent.
    onDone()
}
