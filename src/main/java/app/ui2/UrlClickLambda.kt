/*
 * One-argument function whose branch is picked by kind. Kind 0 launches a coroutine to end a held
 * interaction when enabled is false, kind 1 opens the URL annotation at a clicked character
 * offset, and any other kind runs a type query. The four untyped fields are cast differently in
 * each branch, so the constructor arguments must match the kind. The secondary constructor always
 * uses kind 2.
 */
package app.ui2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AndroidRuntimeException
import interaction.InteractionEmitter
import interaction.StartInteraction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import listops.ListHelpers
import richtext.AnnotatedText
import richtext.AnnotationSpan
import runtime.StateHolder
import typesystem.TypeContext
import typesystem.TypeQuery

/** Function object whose behaviour is chosen by [kind]. */
class UrlClickLambda(
    val enabled: Boolean,
    val queryFun: Any?,
    val textToAppendTo: Any?,
    val scheduler: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Stores all four values, but the branch reached with kind 2 reads only queryFun.
     */
    constructor(
        textToAppendTo: List<*>,
        scheduler: TypeContext,
        queryFun: TypeQuery,
        enabled: Boolean,
    ) : this(enabled, queryFun, textToAppendTo, scheduler, 2)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                if (!enabled) {
                    val scope = queryFun as CoroutineScope
                    @Suppress("UNCHECKED_CAST")
                    val state = textToAppendTo as StateHolder<StartInteraction?>
                    val emitter = scheduler as InteractionEmitter?
                    scope.launch { consumeValueCoroutine(state, emitter) }
                }
                // The same result is returned whether or not a coroutine was launched.
                return EffectResult(0)
            }

            1 -> {
                // p1 is a character offset. The lookup asks for annotations tagged "URL" from
                // offset to offset and takes the first one, or null.
                val offset = (p1 as Number).toInt()
                if (enabled) {
                    (queryFun as Function0<*>).invoke()
                    val annotation = ListHelpers.firstOrNull(
                        (textToAppendTo as AnnotatedText).getAnnotations(offset, offset, "URL")
                    ) as AnnotationSpan?
                    if (annotation != null) {
                        val context = scheduler as Context
                        val intent = Intent("android.intent.action.VIEW")
                        intent.setData(Uri.parse(annotation.item as String))
                        // If no app can handle the intent, or the start fails, the exception is
                        // caught and the click does nothing.
                        try {
                            context.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                        } catch (e: AndroidRuntimeException) {
                        }
                    }
                }
                return Unit
            }

            else -> {
                (queryFun as TypeQuery).evaluate()
                // The result of evaluate is discarded, so this branch always returns null.
                return null
            }
        }
    }
}
