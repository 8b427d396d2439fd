package vm

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.screen.i6_2
import kotlin.jvm.internal.Ref
import u1.b0_2

@Composable
fun TextWrapper(text: String, hint: String, holder: Ref.ObjectRef<Any?>, color: Long, background: Long, fontWeight: z1.z_2?, fontStyle: z1.d0_2?, fontSynthesis: z1.s_2?, letterSpacing: Long, textDecoration: f2.m_2?, textAlign: f2.l_2?, lineHeight: Long, softWrap: Boolean, onTextLayout: (b0_2) -> Unit, textIndent: u1.d0_2?, minWidth: Long, lines: Int, segments: List<Int>) {
    // Recomputed when text, hint or holder contents change; holder must already hold a b0_2, or
    // the next line throws.
    val s = remember(text, hint, holder.element) {
        val e = holder.element!! as b0_2
        val n = text.lastIndex
        val box = e.b(n)
        val w = g2.a_2.h(minWidth).toFloat()
        // When c of the last index's box is within w, the text is returned unchanged.
        if (box.c <= w) text else {
            // Takes whole segments alternately from the start and the end while they fit,
            // then joins both parts around the hint.
            val bb = e.b(n + 1)
            // Reserves the box width of index n + 1 once per line from the budget.
            val adj = (bb.c - bb.a) * lines
            val adjWidth = w - adj
            var end = n
            var tailSeg = segments.lastIndex
            val head = ArrayList<Char>()
            val tail = ArrayList<Char>()
            var headSeg = 0
            var start = 0
            var headWidth = 0f
            var tailWidth = 0f
            var idx = 0
            // Runs at most segments.size rounds and stops once the head and tail cursors meet.
            outer@ while (idx < segments.size && start < end) {
                val startBox = e.b(start)
                val endBox = e.b(end)
                // The head takes a turn only while it is no wider than the tail, which keeps both
                // sides balanced.
                if (headWidth <= tailWidth && startBox.c - startBox.a + headWidth + tailWidth <= adjWidth) {
                    // segments holds cumulative end offsets, so [3, 7] gives lengths 3 and 4.
                    var count = segments[headSeg]
                    if (headSeg != 0) {
                        count -= segments[headSeg - 1]
                    }
                    val chunk = ArrayList<Char>()
                    for (k in 0 until count) {
                        // An index past the text ends the whole loop, not just this chunk.
                        val result = runCatching {
                            chunk.add(text[start])
                            val bx = e.b(start)
                            start++
                            headWidth = bx.c - bx.a + headWidth
                        }
                        if (result.exceptionOrNull() != null) break@outer
                    }
                    // The chunk is kept only if the combined width still fits.
                    if (headWidth + tailWidth <= adjWidth) {
                        head.addAll(chunk)
                        headSeg++
                    }
                } else if (headWidth >= tailWidth && endBox.c - endBox.a + (headWidth + tailWidth) <= adjWidth) {
                    val prevSeg = tailSeg - 1
                    val count = segments[tailSeg] - segments[prevSeg]
                    val chunk = ArrayList<Char>()
                    for (k in 0 until count) {
                        val result = runCatching {
                            // Characters are read right to left and inserted at the front to keep
                            // text order.
                            chunk.add(0, text[end])
                            val bx = e.b(end)
                            end--
                            tailWidth = bx.c - bx.a + tailWidth
                        }
                        if (result.exceptionOrNull() != null) break@outer
                    }
                    if (headWidth + tailWidth <= adjWidth) {
                        tail.addAll(0, chunk)
                        tailSeg = prevSeg
                    }
                } else {
                    break
                }
                idx += 1
            }
            // Example: head "Hel", hint "...", tail "lo" gives "Hel...lo".
            head.joinToString("") + hint + tail.joinToString("")
        }
    }
    i6_2.b(s, null, color, background, fontWeight, fontStyle, fontSynthesis, letterSpacing, textDecoration, textAlign, lineHeight, 0, softWrap, 1, 0, onTextLayout, textIndent)
}
