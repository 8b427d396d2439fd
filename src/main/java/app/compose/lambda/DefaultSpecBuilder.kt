/*
 * Builds a CardSpec whose style is a 220 by 90 base, merged with a border of stroke width 0.92 in
 * the default color. Its shape is created from a single size of 90.
 */
package app.compose.lambda

import app.graphics.ColorValues
import app.layout.sizeOf
import kotlin.jvm.internal.Lambda

object DefaultSpecBuilder : Lambda<CardSpec>(1), Function1<Builder, CardSpec> {
    override fun invoke(builder: Builder): CardSpec {
        val style = StyleFactory.createStyle(sizeOf(220, 90)).run {
            merge(Style(
                border = BorderStyle(
                    stroke = BorderStroke(
                        0.92f,
                        ColorValues.defaultValue,
                        sizeOf(220, 90)
                    )
                )
            ))
        }
        val shape = StyleFactory.createShape(sizeOf(90))
        return CardSpec(style, shape)
    }
}
