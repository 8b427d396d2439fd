package vm

import androidx.compose.runtime.Composable
import app.screen.i6_2
import kotlin.jvm.internal.Ref

@Composable
fun TextFieldRenderer(text: String, separator: Char, color: Long, background: Long, fontWeight: z1.z_2?, fontStyle: z1.d0_2?, fontSynthesis: z1.s_2?, letterSpacing: Long, textDecoration: f2.m_2?, textAlign: f2.l_2?, lineHeight: Long, softWrap: Boolean, textIndent: u1.d0_2?, holder: Ref.ObjectRef<Any?>) {
    // The separator is appended before rendering, and ValueSetter kind 0 stores the b0_2 it
    // receives into holder.
    i6_2.b(text + separator, null, color, background, fontWeight, fontStyle, fontSynthesis, letterSpacing, textDecoration, textAlign, lineHeight, 0, softWrap, 0, 0, ValueSetter(0, holder), textIndent)
}
