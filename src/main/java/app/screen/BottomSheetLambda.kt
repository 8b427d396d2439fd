/*
 * Lays out a modal bottom sheet inside a constraints scope: a full-size box holding the caller's
 * onDismiss content and a scrim, followed by the sheet surface. The scope's maximum height feeds
 * the swipe anchors. The swipe state in sheetState drives the scrim's third argument, dragging,
 * nested scrolling and the offset. The coroutine scope goes to the dismiss action and to the
 * semantics. The box is closed with endGroups before the sheet modifiers are built, so the surface
 * is emitted after the box as its sibling, not inside it.
 */
package app.screen

class BottomSheetLambda(
    val sheetState: SheetState,
    val scrollState: gestures.DragOrientation,
    val sheetContent: SheetTransitions,
    val shape: graphics.ShapeSpec,
    val backgroundColor: Long,
    val contentColor: Long,
    val elevation: Float,
    val changedFlags: Int,
    val onDismiss: Function2<Any?, Any?, Any?>,
    val scrimColor: Long,
    val coroutineScope: shared.TaskScope,
    val sheetBody: Function3<Any?, Any?, Any?, Any?>,
) : kotlin.jvm.internal.Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        val constraintsScope = p1 as layout.ConstraintsScope
        val composer = p2 as runtime.Composer
        val changed = (p3 as Number).toInt()
        // The same change test as the other content lambdas here: zero bits under 0xe make the
        // composer check the constraints scope itself.
        val dirty = if ((changed and 0xe) == 0) {
            changed or (if ((composer as runtime.ComposerImpl).changed(constraintsScope)) 4 else 2)
        } else {
            changed
        }

        if ((dirty and 0x5b) == 18 && (composer as runtime.ComposerImpl).isSkipping()) {
            (composer as runtime.ComposerImpl).skipToGroupEnd()
        } else {
            // The maximum height in pixels, as a Float, is read on each composition and handed to
            // AnchorsLambda together with sheetState.
            val fullHeight = unit.ConstraintsUtil.maxHeight(constraintsScope.constraints).toFloat()
            val emptyModifier = ui.EmptyModifier.INSTANCE
            val boxModifier = layout.Sizes.fillMaxSize(emptyModifier)
            val scrimColor = this.scrimColor
            val impl = composer as runtime.ComposerImpl
            impl.startReplaceableGroup(733328855)
            val measurePolicy = layout.BoxLayouts.rememberMeasurePolicy(com.solretix.a.j1_2.u, false, composer)
            impl.startReplaceableGroup(-1323940314)
            val density = impl.consume(androidx.compose.ui.platform.e1_2.e) as unit.Density
            val layoutDirection = impl.consume(androidx.compose.ui.platform.e1_2.k) as unit.LayoutDirection
            val viewConfiguration = impl.consume(androidx.compose.ui.platform.e1_2.p) as androidx.compose.ui.platform.m2_2
            val factory = node.UiNodeOps.constructor
            val materializer = androidx.compose.ui.layout.a_2.k(boxModifier)

            if (impl.applier !is runtime.NodeApplier<*>) {
                support.ComposeSupport.invalidApplier()
            }

            impl.startReusableNode()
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
            val flags = changedFlags
            // Bits 25 to 27 of changedFlags move down to bits 1 to 3 as the flags for onDismiss,
            // so 0x0e000000 becomes 0xe.
            val contentFlags: Int = flags shr 24 and 0xe
            onDismiss.invoke(composer, contentFlags)
            val sheetState = this.sheetState
            val coroutineScope = this.coroutineScope
            val dismissAction = SheetActionLambda(sheetState, coroutineScope, 0)
            val currentValue = sheetState.swipeState.valueHolder.value
            val hidden = SheetValue.Hidden
            // The third argument is true whenever the swipe value is anything but Hidden, that is
            // HalfExpanded or Expanded. The dismiss action captures sheetState and the coroutine
            // scope.
            BottomSheetLayout.scrim(scrimColor, dismissAction, currentValue !== hidden, composer, flags shr 21 and 0xe)
            runtime.GroupHelpers.endGroups(impl, false, true, false, false)

            // The sheet is aligned in the constraints scope, capped at
            // BottomSheetLayout.maxSheetWidth by widthIn, and only then filled to the available
            // width, so the fill stays within that cap.
            val sheetModifier = layout.Sizes.fillMaxWidth(
                layout.Sizes.widthIn(
                    constraintsScope.align(emptyModifier, com.solretix.a.j1_2.v),
                    0.0f,
                    BottomSheetLayout.maxSheetWidth,
                    1,
                ),
            )
            impl.startReplaceableGroup(511388516)
            val swipeState = sheetState.swipeState
            val swipeStateChanged = impl.changed(swipeState)
            val orientation = this.scrollState
            val invalid = swipeStateChanged or impl.changed(orientation)
            // The connection is remembered and rebuilt only when swipeState or the orientation
            // changed, or when rememberedValue() returns j1_2.n. Otherwise the same instance is
            // reused across recompositions.
            var connection = impl.rememberedValue()

            if (invalid || connection === com.solretix.a.j1_2.n) {
                connection = SheetScrollConnection(swipeState, orientation)
                impl.updateRememberedValue(connection)
            }

            // Closes the group opened for the remember block above; it must pair with that start
            // call.
            impl.end(false)
            val scrollModifier = scroll.NestedScrolling.nestedScroll(sheetModifier, connection as nestedscroll.ScrollConnection, null)
            val offsetLambda = callbacks.IndexedLambda(23, sheetState)
            // The fourth argument is true only while the swipe state's current value is not
            // Hidden. The offset comes from an IndexedLambda over sheetState.
            val draggableModifier = widgets.Widgets.draggable(
                scrollModifier.then(layout.OffsetModifier(offsetLambda)),
                swipeState,
                this.scrollState,
                swipeState.currentValue() !== hidden,
                false,
                24,
            )
            // The three anchor values are listed in the order Hidden, HalfExpanded, Expanded, and
            // AnchorsLambda is given fullHeight and sheetState.
            val anchorValues = com.bumptech.glide.f_2.D0(arrayOf(hidden, SheetValue.HalfExpanded, SheetValue.Expanded))
            val anchors = AnchorsLambda(fullHeight, sheetState)
            val swipeableModifier = shared.SharedComposables.semantics(
                widgets.Widgets.swipeable(draggableModifier, swipeState, anchorValues, sheetContent, anchors),
                false,
                SheetSemantics(sheetState, coroutineScope),
            )
            val surfaceContent = shared.SharedComposables.composableLambda(composer, -1793508390, content.SlotLambda(sheetBody, flags, 3))
            val shiftedFlags = flags shr 9
            // The packed flags always include 0x180000; the other bits are slices of flags. For
            // example, flags = 0x400 gives (0x400 shr 6) and 0x70 = 0x10, while (0x400 shl 3) and
            // 0x70000 is 0 and shiftedFlags 2 adds nothing, so 0x180010 is passed.
            widgets.Widgets.surface(
                swipeableModifier,
                shape,
                backgroundColor,
                contentColor,
                null,
                elevation,
                surfaceContent,
                composer,
                (0x70000 and (flags shl 3)) or ((flags shr 6 and 0x70) or 0x180000 or (shiftedFlags and 0x380) or (shiftedFlags and 0x1c00)),
                16,
            )
        }
        return Unit
    }
}
