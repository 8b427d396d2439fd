/*
 * Shortens text to one width by keeping whole segments from both ends with hint between them, then
 * renders the result through i6_2.b. It measures with the TextLayoutResult already in holder,
 * which must cover at least one character past text, such as the layout TextFieldRenderer stores
 * for text plus separator.
 */
package vm

import androidx.compose.runtime.Composable
import composeslots.remember
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Constraints
import app.screen.i6_2
import kotlin.jvm.internal.Ref
import androidx.compose.ui.text.TextLayoutResult

@Composable
fun TextWrapper(text: String, hint: String, holder: Ref.ObjectRef<Any?>, color: Long, background: Long, fontWeight: FontStyle?, fontStyle: FontWeight?, fontSynthesis: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, softWrap: Boolean, onTextLayout: (TextLayoutResult) -> Unit, textIndent: TextStyle?, minWidth: Long, lines: Int, segments: List<Int>) {
    // Recomputed when text, hint or holder contents change; holder must already hold a TextLayoutResult, or
    // the next line throws.
    val s = remember(text, hint, holder.element) {
        val e = holder.element!! as TextLayoutResult
        val n = text.lastIndex
        val box = e.getBoundingBox(n)
        // minWidth is a packed Constraints value; its maxWidth is the available width in pixels.
        val w = Constraints(minWidth).maxWidth.toFloat()
        // When the right edge of the last index's box is within w, the text is returned unchanged.
        if (box.right <= w) text else {
            // Takes whole segments alternately from the start and the end while they fit,
            // then joins both parts around the hint.
            val bb = e.getBoundingBox(n + 1)
            val adj = (bb.right - bb.left) * lines
            val adjWidth = w - adj
            // start and end are the next characters to take from each side; segments holds
            // cumulative end offsets, e.g. [3,5,9] means segments of 3, 2 and 4 characters.
            var end = n
            var tailSeg = segments.lastIndex
            val head = ArrayList<Char>()
            val tail = ArrayList<Char>()
            var headSeg = 0
            var start = 0
            var headWidth = 0f
            var tailWidth = 0f
            var idx = 0
            // Passes are capped at segments.size, and start meeting end is checked only between
            // passes.
            outer@ while (idx < segments.size && start < end) {
                val startBox = e.getBoundingBox(start)
                val endBox = e.getBoundingBox(end)
                // The narrower side grows first, head on ties, and only when its next character
                // still fits.
                if (headWidth <= tailWidth && startBox.right - startBox.left + headWidth + tailWidth <= adjWidth) {
                    var count = segments[headSeg]
                    if (headSeg != 0) {
                        count -= segments[headSeg - 1]
                    }
                    val chunk = ArrayList<Char>()
                    for (k in 0 until count) {
                        // Reading past the text throws inside runCatching, and that ends the whole
                        // loop, not just the chunk.
                        val result = runCatching {
                            chunk.add(text[start])
                            val bx = e.getBoundingBox(start)
                            start++
                            headWidth = bx.right - bx.left + headWidth
                        }
                        if (result.exceptionOrNull() != null) break@outer
                    }
                    // A chunk is kept only if the total still fits; otherwise the widths stay
                    // counted, exceed adjWidth, and the next pass breaks.
                    if (headWidth + tailWidth <= adjWidth) {
                        head.addAll(chunk)
                        headSeg++
                    }
                } else if (headWidth >= tailWidth && endBox.right - endBox.left + (headWidth + tailWidth) <= adjWidth) {
                    val prevSeg = tailSeg - 1
                    val count = segments[tailSeg] - segments[prevSeg]
                    val chunk = ArrayList<Char>()
                    for (k in 0 until count) {
                        val result = runCatching {
                            // Inserting at index 0 keeps the tail chunk in text order while
                            // reading right to left.
                            chunk.add(0, text[end])
                            val bx = e.getBoundingBox(end)
                            end--
                            tailWidth = bx.right - bx.left + tailWidth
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
            // E.g. head "abc", hint "..." and tail "gh" give "abc...gh".
            head.joinToString("") + hint + tail.joinToString("")
        }
    }
    // The caller's onTextLayout goes where TextFieldRenderer passes its ValueSetter, so holder
    // changes here only if onTextLayout changes it.
    i6_2.b(s, null, color, background, fontWeight, fontStyle, fontSynthesis, letterSpacing, textDecoration, textAlign, lineHeight, 0, softWrap, 1, 0, onTextLayout, textIndent)
}
