/*
 * Packs three composable calls into one class. Each public constructor writes its arguments into
 * the generic slots in a fixed order and stamps a kind of 0, 1 or 2. invoke then casts the slots
 * back in that order. Because the primary constructor is private, a kind always arrives with the
 * slot layout its branch expects.
 */
package app.compose.lambda

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.animation.LayoutScope
import app.layout.ComponentLayout
import app.provider.ComposeRuntimeUtils
import app.state.ContentRow
import app.text.AnnotatedText
import kotlin.jvm.internal.Lambda

// Shared body for three composable callbacks; [kind] selects which one is invoked.
class DispatchLambda private constructor(
    val kind: Int,
    val subject: Any?,
    val selector: Any?,
    val modifier: Any?,
    val changed: Int,
    val defaults: Int,
    val option: Any?,
    val style: Any?,
    val content: Any?
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Kind 0: the transform goes into selector, the key into option and the alignment into style.
     * Branch 0 reads them back in that order.
     */
    constructor(
        scope: LayoutScope,
        modifier: Modifier,
        transform: Function1<*, *>,
        alignment: Alignment,
        key: Function1<*, *>,
        content: Function4<*, *, *, *, *>,
        changed: Int,
        defaults: Int
    ) : this(
        0,
        scope,
        transform,
        modifier,
        changed,
        defaults,
        key,
        alignment,
        content
    )

    /**
     * Kind 1: visible goes into selector, the enter transition into option and the exit transition
     * into style. So the field named style holds an ExitTransition here.
     */
    constructor(
        scope: LayoutScope,
        visible: Function1<*, *>,
        modifier: Modifier,
        style: EnterTransition,
        shape: ExitTransition,
        content: Function3<*, *, *, *>,
        changed: Int,
        defaults: Int
    ) : this(
        1,
        scope,
        visible,
        modifier,
        changed,
        defaults,
        style,
        shape,
        content
    )

    /**
     * Kind 2: subtitle goes into selector and titlePair into modifier, while body, bodyPair and
     * footerPair fill option, style and content. The else branch restores the constructor's
     * argument order when calling AnnotatedText.
     */
    constructor(
        title: String,
        titlePair: Pair<*, *>,
        subtitle: String,
        body: String,
        bodyPair: Pair<*, *>,
        footerPair: Pair<*, *>,
        changed: Int,
        defaults: Int
    ) : this(
        2,
        title,
        subtitle,
        titlePair,
        changed,
        defaults,
        body,
        bodyPair,
        footerPair
    )

    /**
     * The flags argument is not read. Kinds 0 and 1 pass changed or 1 directly, while kind 2
     * passes it through updateChangedFlags.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // Only kinds 0, 1 and 2 are ever built. Any kind other than 0 or 1 takes the text branch.
        when (kind) {
            0 -> ComponentLayout(
                subject as LayoutScope,
                modifier as Modifier,
                selector as Function1<*, *>,
                style as Alignment,
                option as Function1<*, *>,
                content as Function4<*, *, *, *, *>,
                composer,
                changed or 1,
                defaults
            )

            1 -> ContentRow(
                subject as LayoutScope,
                selector as Function1<*, *>,
                modifier as Modifier,
                option as EnterTransition,
                style as ExitTransition,
                content as Function3<*, *, *, *>,
                composer,
                changed or 1,
                defaults
            )

            else -> AnnotatedText(
                subject as String,
                modifier as Pair<*, *>,
                selector as String,
                option as String,
                style as Pair<*, *>,
                content as Pair<*, *>,
                composer,
                ComposeRuntimeUtils.updateChangedFlags(changed or 1),
                defaults
            )
        }
    }
}
