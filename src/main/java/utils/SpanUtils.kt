package utils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/**
 * Helpers that style one part of a text in place; [part] is found by its first occurrence in
 * [text], and a part that does not occur leaves the builder as it is.
 */
fun addClickablePart(builder: SpannableStringBuilder, text: String, part: String, span: ClickableSpan): SpannableStringBuilder =
    setSpan(builder, text, part, span)

fun addColoredSpan(builder: SpannableStringBuilder, text: String, part: String, color: Int): SpannableStringBuilder =
    setSpan(builder, text, part, ForegroundColorSpan(color))

fun addBoldSpan(builder: SpannableStringBuilder, text: String, part: String): SpannableStringBuilder =
    setSpan(builder, text, part, StyleSpan(Typeface.BOLD))

private fun setSpan(builder: SpannableStringBuilder, text: String, part: String, span: Any): SpannableStringBuilder {
    val start = text.indexOf(part)
    if (start >= 0) builder.setSpan(span, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return builder
}
