/*
 * Runs one of many composable calls using three captured arguments, so a single class can serve as
 * the content lambda for each of them. renderContent casts first, second and third to the types
 * the chosen call expects, and passes flags on as changed bits. Most branches simply forward. A
 * few build a layout node inline: they open composer groups, create or reuse a node, set its
 * measure policy, density, layout direction and view configuration, then close the groups in
 * reverse order. A selector that does not match the captured arguments fails with a
 * ClassCastException.
 */
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidComposeView
import chips.ChipGroups
import clickable.Clickables
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationState
import composelambda.RestartableLambda
import composing.ComposeCalls
import config.ScreenConfig
import draw.OutlineCutoutDrawer
import elements.BlockRenderer
import elements.CellRenderer
import elements.RowRenderer
import elements.SectionRenderer
import fields.FieldModel
import forms.CodeController
import geometry.SizeValue
import graphics.ColorValue
import host.HostContent
import interaction.InteractionEmitter
import layout.Arrangements
import layout.Boxes
import layout.ColumnArea
import layout.Columns
import layout.DefaultColumnArea
import layout.PaddingSpec
import lazylayout.ItemContentHolder
import lazylayout.ItemProvider
import lazylayout.ItemState
import loading.LoadState
import material.ContentBlock
import material.ContentLocals
import material.OutlineDefaults
import material.SlotBlock
import material.SlotLayouts
import ui.layout.LayoutNodeHolder
import model.ItemModel
import model.RowModel
import node.NodeOwner
import node.NodeSetters
import owner.ScreenEntry
import partner.PartnerState
import runtime.ComposerBackend
import runtime.ComposerGroups
import runtime.NodeUpdater
import runtime.TreeApplier
import saveable.SaveableHolder
import saveable.StateRegistry
import screens.ScreenParts
import state.FieldState
import support.RuntimeUtils
import theme.DialogModel
import theme.ThemeLocals
import ui.NoticeState
import ui.PromptState
import ui.SummaryState
import unit.DisplayDensity
import ui.layout.LayoutDirectionValue
import verification.VerificationContent
import widgets.WidgetContent

// selector picks which composable call this lambda runs with its captured arguments
class ScreenContent(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val flags: Int,
    private val selector: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Fixes selector to 7 and swaps the first two arguments, so padding becomes first and
     * sizeState second, which is what that branch's casts expect.
     */
    constructor(sizeState: MutableState<*>, padding: PaddingSpec, content: Function2<Composer, Int, Unit>?, flags: Int) : this(padding, sizeState, content, flags, 7)

    override fun invoke(composer: Composer, changed: Int) = renderContent(composer, changed)

    /**
     * The casts are unchecked because the arguments are stored as Any?. Each branch assumes its
     * selector was paired with matching arguments at construction.
     */
    @Suppress("UNCHECKED_CAST")
    fun renderContent(composer: Composer, changed: Int) {
        when (selector) {
            // Forwarding branches like this one set the lowest bit with flags or 1 before calling
            // updateChangedFlags. For example, flags 4 becomes 5, and flags 5 stays 5.
            0 -> Clickables.pressedInteractionEffect(first as InteractionEmitter, second as MutableState<*>, third as Map<*, *>, composer, RuntimeUtils.updateChangedFlags(flags or 1))
            1 -> ComposeCalls.lazyItemContent(first as ItemProvider, second as ItemState, third as LayoutNodeHolder, composer, RuntimeUtils.updateChangedFlags(flags or 1))
            2 -> (first as ItemContentHolder).itemContent(second, third as Function2<Composer, Int, Unit>, composer, RuntimeUtils.updateChangedFlags(flags or 1))
            3 -> WidgetContent.decorated(first as Modifier, second as FieldState, third as Function2<Composer, Int, Unit>, composer, RuntimeUtils.updateChangedFlags(flags or 1))
            4 -> SlotLayouts.twoSlots(first as ColumnArea, second as Function2<Composer, Int, Unit>, third as Function2<Composer, Int, Unit>, composer, RuntimeUtils.updateChangedFlags(flags or 1))
            5 -> {
                // Masking changed with 0xb leaves 2 only when the caller reports no changed
                // parameters. In that case, if the composer also allows skipping, the whole group
                // is skipped and the previous output stays. For example, changed 2 gives 2 and may
                // skip, while changed 3 gives 3 and composes.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerBackend
                    if (composerImpl.canSkip()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // The leading and trailing slots may be null, and a null slot is left out; content
                // is required.
                val leading = first as Function2<Composer, Int, Unit>?
                val trailing = second as Function2<Composer, Int, Unit>?
                val content = third as Function2<Composer, Int, Unit>
                val composerImpl = composer as ComposerBackend
                composerImpl.startGroup(-483455358)
                val measurePolicy = Columns.measurePolicy(Arrangements.columnDefault, com.solretix.a.j1_2.G, composer)
                composerImpl.startGroup(-1323940314)
                // Density, layout direction and view configuration are read from composition
                // locals here and written onto the node further down.
                val density = composerImpl.consume(androidx.compose.ui.platform.e1_2.e) as DisplayDensity
                val direction = composerImpl.consume(androidx.compose.ui.platform.e1_2.k) as LayoutDirectionValue
                val viewConfiguration = composerImpl.consume(androidx.compose.ui.platform.e1_2.p) as androidx.compose.ui.platform.m2_2
                val factory = NodeSetters.factory
                val materialized = androidx.compose.ui.layout.a_2.k(Modifier)
                // Nodes can only be emitted into a TreeApplier. Any other applier reports an
                // error, and the branch then stops by throwing.
                if (composerImpl.applier !is TreeApplier) {
                    RuntimeUtils.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                // While inserting, a fresh node comes from factory. On recomposition the existing
                // node is taken up again, and the setters below write the current values onto it.
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                // Reusing is switched off while the node's values are set and switched back on
                // right after.
                composerImpl.reusing = false
                RuntimeUtils.setNodeValue(composer, measurePolicy, NodeSetters.measurePolicySetter)
                RuntimeUtils.setNodeValue(composer, density, NodeSetters.densitySetter)
                RuntimeUtils.setNodeValue(composer, direction, NodeSetters.directionSetter)
                RuntimeUtils.setNodeValue(composer, viewConfiguration, NodeSetters.configurationSetter)
                composerImpl.enableReusing()
                // The result of the modifier step is invoked with a NodeUpdater on this composer,
                // which updates the node before its children are composed.
                materialized.invoke(NodeUpdater(composer), composer, 0)
                composerImpl.startGroup(2058660585)
                // Each present slot is wrapped in a separately keyed composableLambda around a
                // SlotBlock that also receives flags; a missing slot is passed as null.
                SlotLayouts.twoSlots(
                    DefaultColumnArea.instance,
                    if (leading != null) ComposeCalls.composableLambda(composer, 620104160, SlotBlock(leading, flags, 1)) else null,
                    if (trailing != null) ComposeCalls.composableLambda(composer, 1965858367, SlotBlock(trailing, flags, 3)) else null,
                    composer,
                    6
                )
                // content receives only bits 1 to 3 of flags. For example, flags 0x16 masked with
                // 0xe gives 6.
                content.invoke(composer, flags and 0xe)
                // These four end calls close, innermost first, the inner group, the reusable node
                // and the two outer groups. Removing or reordering any of them unbalances the slot
                // table.
                composerImpl.end(false)
                composerImpl.end(true)
                composerImpl.end(false)
                composerImpl.end(false)
            }
            6 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerBackend
                    if (composerImpl.canSkip()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Provides the color held in the State in first as the content color, boxed from
                // its packed value. It goes to a ContentBlock lambda built from the padding in
                // second and the content in third.
                RuntimeUtils.CompositionLocalProvider(
                    arrayOf(ContentLocals.contentColor.provides(ColorValue.box(((first as State<*>).value as ColorValue).packed))),
                    ComposeCalls.composableLambda(composer, -1699085201, ContentBlock(second as PaddingSpec, third as Function3<Any?, Composer, Int, Unit>, flags, 3)),
                    composer,
                    56
                )
            }
            7 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerBackend
                    if (composerImpl.canSkip()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // The modifier chain starts from Modifier passed with "border", then adds an
                // OutlineCutoutDrawer built from the size held in second and the padding in first.
                val labeled = androidx.compose.ui.layout.a_2.j(Modifier, "border")
                // Reading the state's value during composition ties this branch to the size state,
                // so a new size recomposes it with a new drawer.
                val size = ((second as MutableState<*>).value as SizeValue).packed
                val padding = first as PaddingSpec
                val cutoutGap = OutlineDefaults.cutoutGap
                val outlined = androidx.compose.ui.draw.a_2.f(labeled, OutlineCutoutDrawer(size, padding, 5))
                val content = third as Function2<Composer, Int, Unit>?
                val composerImpl = composer as ComposerBackend
                composerImpl.startGroup(733328855)
                val measurePolicy = Boxes.measurePolicy(com.solretix.a.j1_2.u, true, composer)
                composerImpl.startGroup(-1323940314)
                val density = composerImpl.consume(androidx.compose.ui.platform.e1_2.e) as DisplayDensity
                val direction = composerImpl.consume(androidx.compose.ui.platform.e1_2.k) as LayoutDirectionValue
                val viewConfiguration = composerImpl.consume(androidx.compose.ui.platform.e1_2.p) as androidx.compose.ui.platform.m2_2
                val factory = NodeSetters.factory
                val materialized = androidx.compose.ui.layout.a_2.k(outlined)
                if (composerImpl.applier !is TreeApplier) {
                    RuntimeUtils.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                composerImpl.reusing = false
                RuntimeUtils.setNodeValue(composer, measurePolicy, NodeSetters.measurePolicySetter)
                RuntimeUtils.setNodeValue(composer, density, NodeSetters.densitySetter)
                RuntimeUtils.setNodeValue(composer, direction, NodeSetters.directionSetter)
                RuntimeUtils.setNodeValue(composer, viewConfiguration, NodeSetters.configurationSetter)
                composerImpl.enableReusing()
                materialized.invoke(NodeUpdater(composer), composer, 0)
                composerImpl.startGroup(2058660585)
                composerImpl.startGroup(1661576453)
                // content is optional. It receives flags shifted right by 12 and masked with 0xe,
                // so flags 0x6000 passes 6.
                content?.invoke(composer, (flags shr 12) and 0xe)
                // endLayoutGroups and the final end call must together close the groups and the
                // node opened in this branch, innermost first.
                ComposerGroups.endLayoutGroups(composerImpl, false, false, true, false)
                composerImpl.end(false)
            }
            // Unlike most forwarding branches, this one passes flags or 1 without
            // updateChangedFlags, as does the branch for ScreenEntry.
            8 -> (first as RestartableLambda).invokeComposable(second, third, composer, flags or 1)
            9 -> (first as SaveableHolder).saveableContent(second, third as Function2<Composer, Int, Unit>, composer, RuntimeUtils.updateChangedFlags(flags or 1))
            10 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerBackend
                    if (composerImpl.canSkip()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Builds the changed bits from flags: shift left by 3, keep bits 7 to 9, then add
                // 0x48. For example, flags 0x10 gives 0x80 after the shift and mask, and 0xC8 in
                // the end.
                androidx.compose.ui.platform.e1_2.a(first as AndroidComposeView, second as androidx.compose.ui.platform.w0_2, third as Function2<Composer, Int, Unit>, composer, ((flags shl 3) and 0x380) or 0x48)
            }
            11 -> androidx.compose.ui.platform.e1_2.a(first as NodeOwner, second as androidx.compose.ui.platform.h2_2, third as Function2<Composer, Int, Unit>, composer, RuntimeUtils.updateChangedFlags(flags or 1))
            12 -> HostContent.withOwner(first as ScreenEntry, second as StateRegistry, third as Function2<Composer, Int, Unit>, composer, flags or 1)
            13 -> ChipGroups.selectableList(first as List<*>, second as Set<*>, third as Function1<Any?, Unit>, composer, RuntimeUtils.updateChangedFlags(flags or 1))
            14 -> WidgetContent.confirmation(first as DialogModel, second as Function0<Unit>, third as Function0<Unit>, composer, RuntimeUtils.updateChangedFlags(flags or 1))
            15 -> ScreenParts.promptContent(first as PromptState, second as Function0<Unit>, third as Function0<Unit>, composer, RuntimeUtils.updateChangedFlags(flags or 1))
            16 -> ScreenParts.summaryContent(first as SummaryState, second as Function0<Unit>, third as Function0<Unit>, composer, RuntimeUtils.updateChangedFlags(flags or 1))
            17 -> ScreenParts.noticeContent(first as NoticeState, second as Function0<Unit>, third as Function0<Unit>, composer, RuntimeUtils.updateChangedFlags(flags or 1))
            18 -> com.bumptech.glide.d_2.h(first as ItemModel, second as Function1<Any?, Unit>, third as Function0<Unit>, composer, RuntimeUtils.updateChangedFlags(flags or 1))
            19 -> com.bumptech.glide.d_2.l(first as RowModel, second as Function1<Any?, Unit>, third as Function0<Unit>, composer, RuntimeUtils.updateChangedFlags(flags or 1))
            20 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerBackend
                    if (composerImpl.canSkip()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val composerImpl = composer as ComposerBackend
                composerImpl.startGroup(-236494333)
                // When the config forces visibility, the composition local is never read.
                // Otherwise the value comes from ThemeLocals.localVisible. The surrounding group
                // is opened and closed in both cases.
                val visible = if (!(first as ScreenConfig).forceVisible) composerImpl.consume(ThemeLocals.localVisible) as Boolean else true
                composerImpl.end(false)
                // flags is shifted right by 3 and masked with 0x1c00, so flags 0x4000 passes
                // 0x800.
                com.bumptech.glide.d_2.i(visible, com.bumptech.glide.d_2.f0(second as ScrollPosition), false, third as Function0<Unit>, composerImpl, (flags shr 3) and 0x1c00, 4)
            }
            21 -> ScreenParts.loadingContent(first as Modifier, second as LoadState, third as Function2<Composer, Int, Unit>, composer, RuntimeUtils.updateChangedFlags(flags or 1))
            22 -> VerificationContent.verificationBody(first as NetworkingLinkVerificationState, second as Function0<Unit>, third as Function1<Any?, Unit>, composer, RuntimeUtils.updateChangedFlags(flags or 1))
            23 -> VerificationContent.codeBody(first as LoadState, second as ScrollPosition, third as CodeController, composer, RuntimeUtils.updateChangedFlags(flags or 1))
            24 -> com.stripe.android.financialconnections.features.partnerauth.b_2.c(first as Function0<Unit>, second as PartnerState, third as Function1<Any?, Unit>, composer, RuntimeUtils.updateChangedFlags(flags or 1))
            25 -> ScreenParts.selectionContent(first as LoadState, second as Function0<Unit>, third as Function1<Any?, Unit>, composer, RuntimeUtils.updateChangedFlags(flags or 1))
            // This branch and the ones after it call render on the renderer in first with a
            // FieldModel and a Modifier. Any selector of 29 or more, or below 0, falls into the
            // BlockRenderer branch.
            26 -> (first as SectionRenderer).render(second as FieldModel, third as Modifier, composer, RuntimeUtils.updateChangedFlags(flags or 1))
            27 -> (first as RowRenderer).render(second as FieldModel, third as Modifier, composer, RuntimeUtils.updateChangedFlags(flags or 1))
            28 -> (first as CellRenderer).render(second as FieldModel, third as Modifier, composer, RuntimeUtils.updateChangedFlags(flags or 1))
            else -> (first as BlockRenderer).render(second as FieldModel, third as Modifier, composer, RuntimeUtils.updateChangedFlags(flags or 1))
        }
    }
}
