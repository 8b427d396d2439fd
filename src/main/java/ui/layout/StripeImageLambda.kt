/*
 * One three-argument composable lambda class with two bodies picked by index. Index 0 materializes
 * the modifier against the composer and applies it inside a replaceable group. Any other index
 * renders stripe content in an image scope unless the composer can skip it.
 */
package ui.layout

import foundation.ImageScope
import kotlin.jvm.internal.Lambda
import node.ComposableSingletons
import runtime.Composer
import runtime.ComposerHolder
import runtime.ComposerImpl
import ui.Modifier

class StripeImageLambda(val modifier: Modifier, val index: Int) : Lambda<Unit>(3), (Any, Any, Any) -> Unit {
    override fun invoke(p1: Any, p2: Any, p3: Any) {
        when(index) {
            0 -> {
                val composerImpl = (p1 as ComposerHolder).composer
                val recomposer = p2 as Composer
                val materialized =  composeModifier(
                    p2,
                     modifier)
                (composerImpl as ComposerImpl).startReplaceableGroup(509942095)
                val setModifier = ComposableSingletons.instance
                // The group opened above is closed by endGroup below, so this setModifier call is
                // recorded inside it.
                ComposeRuntimeUtils.setModifier(
                    composerImpl,
                    materialized, setModifier)
                composerImpl.endGroup(false)
            }
            else -> {
                val imageScope = p1 as ImageScope
                val recomposer = p2 as Composer
                // Example: changed = 16 passes the mask test below, since 16 and 0x51 is 16, while
                // changed = 17 gives 17, so stripeContent runs.
                val changed = (p3 as Number).toInt()
                // 参数未变化且可跳过时直接跳到组末尾
                if ((changed and 0x51) == 16) {
                    val composerImpl = recomposer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                stripeContent(modifier, recomposer, 0)
            }
        }
    }
}
