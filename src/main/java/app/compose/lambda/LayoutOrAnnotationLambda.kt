/*
 * Combines two single-argument functions, chosen by kind. Kind 0 places a Placeable at an animated
 * offset inside a MeasureScope. Kind 1 maps an Annotation to a SpanStyle. The Long value holds the
 * packed target offset for kind 0 and the color bits for kind 1.
 */
package app.compose.lambda

import android.text.Annotation
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import app.annotation.AnnotationType
import app.geometry.OffsetValues
import ui.layout.MeasureScope
import ui.layout.Placeable
import kotlin.jvm.internal.Lambda

class LayoutOrAnnotationLambda private constructor(
    val kind: Int,
    val value: Long,
    val source: Any?,
    val target: Any?
) : Lambda<Any?>(1),
    Function1<Any?, Any?> {

    /**
     * Kind 1: the color is kept in value, the style map in source and the selection state in
     * target.
     */
    constructor(styles: Map<*, *>, color: Long, selected: MutableState<*>) : this(1, color, styles, selected)

    /**
     * Kind 0: the packed offset is kept in value, the layout in source and the placeable in
     * target.
     */
    constructor(layout: PageLayout, placeable: Placeable, offset: Long) : this(0, offset, layout, placeable)

    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = input as MeasureScope
                val layout = source as PageLayout
                val animation = layout.sizeAnimation
                val targetOffset = OffsetLambda(layout, value, 1)
                val state = animation.animate(layout.animationSpec, targetOffset)
                // Places the placeable at the animation's current packed offset rather than at the
                // stored one, so it follows the animation frame by frame.
                MeasureScope.place(scope, target as Placeable, (state.value as OffsetValues).packedValue)
                Unit
            }
            else -> {
                val annotation = input as Annotation
                val styles = source as Map<*, *>
                // Yields null when no AnnotationType value equals the annotation key. The map is
                // then looked up with a null key.
                val type = AnnotationType.values().find {
                    it.value == annotation.key
                }
                // The nullable cast means a missing entry gives null, not an exception.
                val style = styles[type] as SpanStyle?
                // The annotation whose value matches the selected one gets the stored color.
                if ((target as MutableState<*>).value == annotation.value) {
                    // For example, if the state holds "b", an annotation whose value is "b" gets a
                    // copy recolored with the stored bits, while one with "a" keeps its style. A
                    // null style stays null.
                    style?.copy(Color(value.toULong()))
                } else {
                    style
                }
            }
        }
    }
}
