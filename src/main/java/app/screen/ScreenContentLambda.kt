/*
 * One content class serves three screens, chosen by variantOrdinal, and each branch reads the
 * fields first, second and callback differently. Variant 0 builds an app bar row from a navigation
 * icon, a title and actions. Variant 2 renders a verification body from a
 * NetworkingLinkVerificationState, a scroll position and a callback for the error view. Any other
 * value renders a PartnerAuthState sheet body. Each branch starts with a skip check on the flags
 * in p3, then opens and closes composer groups in matching pairs, so every path ends at the group
 * depth it started from.
 */
package app.screen

import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationState
import com.stripe.android.financialconnections.features.partnerauth.PartnerAuthState

/**
 * The fields are untyped and each branch casts them, so a constructor given values of the wrong
 * kind for its variant fails with ClassCastException inside invoke.
 */
class ScreenContentLambda : kotlin.jvm.internal.Lambda<Any?>, Function3<Any?, Any?, Any?, Any?> {
    val variantOrdinal: Int
    val first: Any?
    val second: Any?
    val callback: Function<*>
    /**
     * Flags from the creating call, split with shifts and masks into the flags passed to the
     * nested calls.
     */
    val changedFlags: Int

    /**
     * General constructor: the caller picks variantOrdinal and must pair it with matching
     * arguments. For example, 2 needs a NetworkingLinkVerificationState as first, a ScrollPosition
     * as second and a Function1 as callback.
     */
    constructor(first: Any?, second: Any?, callback: Function<*>, changedFlags: Int, variantOrdinal: Int) : super(3) {
        this.variantOrdinal = variantOrdinal
        this.first = first
        this.second = second
        this.callback = callback
        this.changedFlags = changedFlags
    }

    /**
     * App bar constructor: fixes variantOrdinal to 0 and stores the optional navigation icon in
     * first, the title in second and the actions in callback.
     */
    constructor(
        navigationIcon: Function2<Any?, Any?, Any?>?,
        changedFlags: Int,
        title: Function2<Any?, Any?, Any?>,
        actions: Function3<Any?, Any?, Any?, Any?>,
    ) : super(3) {
        this.variantOrdinal = 0
        this.first = navigationIcon
        this.changedFlags = changedFlags
        this.second = title
        this.callback = actions
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        // Shared by the title's weight modifier and the last variant's spacer.
        val emptyModifier = ui.EmptyModifier.INSTANCE
        // Passed as the flags to each materializer call below.
        val zero: Int = 0
        when (variantOrdinal) {
            0 -> {
                val rowScope = p1 as layout.RowScope
                val composer = p2 as runtime.Composer
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as runtime.ComposerImpl).changed(rowScope)) 4 else 2)
                } else {
                    changed
                }
                // Returns early only when the masked flags equal exactly 18 and the composer is
                // skipping; otherwise the whole bar is emitted.
                if ((dirty and 0x5b) == 18) {
                    val impl = composer as runtime.ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }

                val navigationIcon = first as Function2<Any?, Any?, Any?>?
                val centerVertically = com.solretix.a.j1_2.E
                // With no navigation icon, a spacer of AppBarSpacing.titleInset is emitted in its
                // place.
                if (navigationIcon == null) {
                    val impl = composer as runtime.ComposerImpl
                    // Each branch opens its own group key, so the composer can tell the two
                    // layouts apart when the icon appears or disappears.
                    impl.startReplaceableGroup(-512812651)
                    shared.SharedComposables.spacer(AppBarSpacing.titleInset, composer, 6)
                    impl.end(false)
                } else {
                    val impl = composer as runtime.ComposerImpl
                    impl.startReplaceableGroup(-512812592)
                    val iconModifier = AppBarSpacing.navigationIconModifier
                    impl.startReplaceableGroup(693286680)
                    val measurePolicy = layout.RowLayouts.measurePolicy(layout.Arrangements.start, centerVertically, composer)
                    impl.startReplaceableGroup(-1323940314)
                    val density = impl.consume(androidx.compose.ui.platform.e1_2.e) as unit.Density
                    val layoutDirection = impl.consume(androidx.compose.ui.platform.e1_2.k) as unit.LayoutDirection
                    val viewConfiguration = impl.consume(androidx.compose.ui.platform.e1_2.p) as androidx.compose.ui.platform.m2_2
                    val factory = node.UiNodeOps.constructor
                    val materializer = androidx.compose.ui.layout.a_2.k(iconModifier)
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
                    materializer.invoke(runtime.SkippableUpdater(composer), composer, zero)
                    impl.startReplaceableGroup(2058660585)
                    // The icon runs with high content alpha. Its flags take bits 7 to 9 of
                    // changedFlags down to 4 to 6 and add 8, so 0x380 gives 0x78.
                    support.ComposeSupport.provideLocals(
                        arrayOf<runtime.ProvidedValue<*>>(ContentAlphaLocals.localContentAlpha.provides(alpha.ContentAlphas.high(composer, 6))),
                        navigationIcon,
                        composer,
                        changedFlags shr 3 and 0x70 or 8,
                    )
                    // Five ends unwind, innermost first: the 2058660585 group, the node via
                    // end(true), the -1323940314 group, the 693286680 row group and the -512812592
                    // branch group.
                    impl.end(false)
                    impl.end(true)
                    impl.end(false)
                    impl.end(false)
                    impl.end(false)
                }

                // The title row takes weight 1 of the outer row and its full height, so it takes
                // the width left beside the icon and the actions.
                val titleModifier = scopes.RowWeights.weight(rowScope, layout.Sizes.fillMaxHeight(emptyModifier), 1.0f)
                val title = second as Function2<Any?, Any?, Any?>
                val impl = composer as runtime.ComposerImpl
                impl.startReplaceableGroup(693286680)
                val measurePolicy = layout.RowLayouts.measurePolicy(layout.Arrangements.start, centerVertically, composer)
                impl.startReplaceableGroup(-1323940314)
                val density = impl.consume(androidx.compose.ui.platform.e1_2.e) as unit.Density
                val layoutDirection = impl.consume(androidx.compose.ui.platform.e1_2.k) as unit.LayoutDirection
                val viewConfiguration = impl.consume(androidx.compose.ui.platform.e1_2.p) as androidx.compose.ui.platform.m2_2
                val factory = node.UiNodeOps.constructor
                val materializer = androidx.compose.ui.layout.a_2.k(titleModifier)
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
                materializer.invoke(runtime.SkippableUpdater(composer), composer, zero)
                impl.startReplaceableGroup(2058660585)
                // The title is wrapped in a ContentSlotLambda carrying changedFlags and index 4,
                // and shown with the heading style.
                TextStyleProvider.provide(
                    (impl.consume(TextStylesLocals.localTextStyles) as TextStyles).heading,
                    shared.SharedComposables.composableLambda(composer, -2021518195, ContentSlotLambda(title, changedFlags, 4)),
                    composer,
                    48,
                )
                // Only four ends here: the title path opened no branch group, so it closes one
                // group fewer than the icon path.
                impl.end(false)
                impl.end(true)
                impl.end(false)
                impl.end(false)
                // The actions come last, after the title row closes, with medium content alpha;
                // callback must be a Function3 for this cast.
                support.ComposeSupport.provideLocals(
                    arrayOf<runtime.ProvidedValue<*>>(ContentAlphaLocals.localContentAlpha.provides(alpha.ContentAlphas.medium(composer))),
                    shared.SharedComposables.composableLambda(
                        composer,
                        1157662914,
                        content.SlotLambda(callback as Function3<Any?, Any?, Any?, Any?>, changedFlags, 1),
                    ),
                    composer,
                    56,
                )
                return Unit
            }
            2 -> {
                p1 as layout.PaddingValues
                val composer = p2 as runtime.Composer
                val changed = (p3 as Number).toInt()
                // Variant 2 and the last variant use mask 0x51, where exactly 16 allows skipping.
                // So changed = 0x10 skips if the composer is skipping, while 0x11 never does.
                if ((changed and 0x51) == 16) {
                    val impl = composer as runtime.ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }

                val state = first as NetworkingLinkVerificationState
                val payload = state.c()
                val impl: runtime.ComposerImpl
                // Uninitialized and Loading both show the loading view. Success casts its value to
                // VerificationPayload, so a value of another type throws ClassCastException.
                if (payload == async.Uninitialized.INSTANCE || payload is async.Loading<*>) {
                    impl = composer as runtime.ComposerImpl
                    impl.startReplaceableGroup(-1333454288)
                    widgets.Widgets.loadingContent(impl, 0)
                } else if (payload is async.Success<*>) {
                    impl = composer as runtime.ComposerImpl
                    impl.startReplaceableGroup(-1333454235)
                    val loaded = (payload as async.Success<*>).value as model.VerificationPayload
                    verification.VerificationContent.loaded(state.b(), second as foundation.ScrollPosition, loaded, impl, 520)
                } else {
                    // Fail shows ErrorContent with callback cast to Function1. Any other payload
                    // opens an empty group, so the single end below always has a group to close.
                    val failed = payload is mavericks.flow.Fail<*>
                    impl = composer as runtime.ComposerImpl
                    if (failed) {
                        impl.startReplaceableGroup(-1333454014)
                        errors.ErrorContent.show(
                            (payload as mavericks.flow.Fail<*>).error,
                            callback as Function1<Any?, Any?>,
                            impl,
                            changedFlags shr 3 and 0x70 or 8,
                        )
                    } else {
                        impl.startReplaceableGroup(-1333453864)
                    }
                }
                // Closes whichever of the four groups the branch opened.
                impl.end(false)
                return Unit
            }
            else -> {
                p1 as layout.ColumnScope
                val composer = p2 as runtime.Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val impl = composer as runtime.ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }

                // e() may return null. Only a non-null value is passed on, with second as a
                // Function1, callback as a Function0, and flags taken from two slices of
                // changedFlags plus 8.
                val sheetPayload = (first as PartnerAuthState).e()
                val impl = composer as runtime.ComposerImpl
                impl.startReplaceableGroup(-1295751010)
                val shown: Unit?
                if (sheetPayload == null) {
                    shown = null
                } else {
                    com.bumptech.glide.d_2.h(
                        sheetPayload,
                        second as Function1<Any?, Any?>,
                        callback as Function0<Any?>,
                        impl,
                        (changedFlags shr 9 and 0x70) or 8 or (changedFlags shr 18 and 0x380),
                    )
                    shown = Unit
                }
                // The group closes before the spacer, so the spacer sits outside the -1295751010
                // group and is emitted only when nothing was shown.
                impl.end(false)
                // Without sheet content a fixed-size spacer keeps the sheet from collapsing.
                if (shown == null) {
                    shared.SharedComposables.spacer(layout.Sizes.size(emptyModifier, 16), impl, 6)
                }
                return Unit
            }
        }
    }
}
