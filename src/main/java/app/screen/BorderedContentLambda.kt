/*
 * Renders one box node whose modifier comes from the caller's modifier and strokeWidth, then draws
 * the stored content inside it through ContentDecoration. The content gets a color that follows
 * the enabled state and the subtitle text style. invoke takes the modifier, the composer and the
 * change flags, and does nothing when the composer reports no change. Otherwise it opens the box's
 * groups and node, sets the node's measure policy and ambient values, runs the content and closes
 * everything with endGroups.
 */
package app.screen

class BorderedContentLambda(
    val strokeWidth: Float,
    val border: ContentColors,
    val enabled: Boolean,
    val flags: Int,
    defaultsMask: Int,
    val content: Function2<Any?, Any?, Any?>,
) : kotlin.jvm.internal.Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        val modifier = p1 as ui.Modifier
        val composer = p2 as runtime.Composer
        val changed = (p3 as Number).toInt()
        // When the 0xe bits are zero the caller did not say whether the modifier changed, so the
        // composer is asked: 4 is merged in if it changed, 2 if it did not.
        val dirty = if ((changed and 0xe) == 0) {
            changed or (if ((composer as runtime.ComposerImpl).changed(modifier)) 4 else 2)
        } else {
            changed
        }

        // Skipping needs the masked flags to equal exactly 18 and the composer to be skipping. For
        // example, changed = 0x10 with an unchanged modifier gives dirty 0x12, which is 18.
        if ((dirty and 0x5b) == 18 && (composer as runtime.ComposerImpl).isSkipping()) {
            (composer as runtime.ComposerImpl).skipToGroupEnd()
        } else {
            val contentModifier = androidx.compose.ui.draw.a_2.a(modifier, strokeWidth)
            val content = this.content
            val impl = composer as runtime.ComposerImpl
            impl.startReplaceableGroup(733328855)
            val measurePolicy = layout.BoxLayouts.rememberMeasurePolicy(com.solretix.a.j1_2.u, false, composer)
            impl.startReplaceableGroup(-1323940314)
            val density = impl.consume(androidx.compose.ui.platform.e1_2.e) as unit.Density
            val layoutDirection = impl.consume(androidx.compose.ui.platform.e1_2.k) as unit.LayoutDirection
            val viewConfiguration = impl.consume(androidx.compose.ui.platform.e1_2.p) as androidx.compose.ui.platform.m2_2
            val factory = node.UiNodeOps.constructor
            val materializer = androidx.compose.ui.layout.a_2.k(contentModifier)

            if (impl.applier !is runtime.NodeApplier<*>) {
                support.ComposeSupport.invalidApplier()
            }

            impl.startReusableNode()
            // A node is created only while the composer is inserting; on recomposition the
            // existing node is reused, and the four setNodeValue calls below then update it.
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }

            impl.reusing = false
            support.ComposeSupport.setNodeValue(composer, measurePolicy, node.UiNodeOps.setMeasurePolicy)
            support.ComposeSupport.setNodeValue(composer, density, node.UiNodeOps.setDensity)
            support.ComposeSupport.setNodeValue(composer, layoutDirection, node.UiNodeOps.setLayoutDirection)
            support.ComposeSupport.setNodeValue(composer, viewConfiguration, node.UiNodeOps.setViewConfiguration)
            impl.enableReusing()
            runtime.GroupHelpers.materializeContent(0, materializer, runtime.SkippableUpdater(composer), composer, impl, 2058660585)
            // The shift moves bits 16 to 18 of flags down to bits 10 to 12, so flags 0x70000
            // passes on 0x1c00.
            ContentDecoration.decorate(
                (border.color(enabled, composer).value as graphics.ColorValue).value,
                (impl.consume(TextStylesLocals.localTextStyles) as TextStyles).subtitle,
                null,
                content,
                composer,
                flags shr 6 and 0x1c00,
                4,
            )
            // Closes in one call the groups and the node opened above. It runs after decorate so
            // the content is emitted inside the box.
            runtime.GroupHelpers.endGroups(impl, false, true, false, false)
        }
        return Unit
    }
}
