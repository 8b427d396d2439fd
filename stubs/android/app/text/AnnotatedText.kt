// Stands in for the composable that lays out a title, subtitle and body with their styled parts, called with the composer arguments.
package app.text

import androidx.compose.runtime.Composer

/** Draws nothing: rendering is not rebuilt here. */
@Suppress("UNUSED_PARAMETER")
fun AnnotatedText(
    title: String, titlePair: Pair<*, *>, subtitle: String, body: String, bodyPair: Pair<*, *>,
    footerPair: Pair<*, *>, composer: Composer, changed: Int, defaults: Int
) {
}
