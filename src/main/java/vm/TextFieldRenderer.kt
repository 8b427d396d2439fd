/*
 * Renders text with separator appended through i6_2.b, passing a kind 0 ValueSetter over holder as
 * the layout callback, so the TextLayoutResult lands in holder; TextWrapper then measures text and
 * that separator from it.
 */
package vm

import androidx.compose.runtime.Composable
import app.screen.i6_2
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import kotlin.jvm.internal.Ref

@Composable
fun TextFieldRenderer(text: String, separator: Char, color: Long, background: Long, fontWeight: FontStyle?, fontStyle: FontWeight?, fontSynthesis: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, softWrap: Boolean, textIndent: TextStyle?, holder: Ref.ObjectRef<Any?>) {
    i6_2.b(text + separator, null, color, background, fontWeight, fontStyle, fontSynthesis, letterSpacing, textDecoration, textAlign, lineHeight, 0, softWrap, 0, 0, ValueSetter(0, holder), textIndent)
}
