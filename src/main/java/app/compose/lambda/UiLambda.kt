/*
 * Dispatches one three-argument invoke to Compose-style work chosen by kind. Kinds 2, 3, 5 and 6
 * build modifiers, and kinds 0 and 4 measure. Kinds 9 to 13 draw rows and shimmer boxes, 14 shows
 * a polling screen, 15 renders sheet content and 7 updates a progress label; any other kind
 * produces a stream or suspend step. Each branch casts captured to the type it needs, so pairing a
 * kind with the wrong captured value fails with ClassCastException. Kinds 5 and 4 work together:
 * kind 5 keeps a TextFieldSize current and wraps it in a new UiLambda of kind 4, whose measure
 * step reads the stored minimum size.
 */
package app.compose.lambda

import androidx.compose.ui.platform.e1_2
import androidx.compose.ui.platform.m2_2
import com.solretix.auth.j1_2
import com.solretix.auth.s0_2
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingActivity

import app.binding.BasePlayerBinding

import composeutil.ComposeSupport

import continuations.ContinuationRef

import fallbacks.ImageFallbacks

import flows.Collector

import focus.FocusHandle
import focus.FocusRequest
import focus.FocusRequestHolder
import focus.FocusSource
import focus.ObservableFocusSource

import font.FontResolver
import font.FontResolverImpl
import font.FontWeight

import formatting.ProgressFormatter

import foundation.FocusCallback
import foundation.MagnifierElement
import foundation.MagnifierSource

import functions.TriFunction
import functions.UnaryFunction

import graphics.Brush

import handlers.SuspendStep

import images.RemoteImage

import imaging.ImageLoader

import layouts.Arrangements
import layouts.BoxContentScope
import layouts.ColumnContentScope
import layouts.PlaceCallback
import layouts.RowContentScope
import layouts.RowLayout
import layouts.Sizing

import magnifier.MagnifierDefaults
import magnifier.MagnifierState
import magnifier.PlatformMagnifierFactory

import maps.EmptyMap

import material.TextElements

import measure.Measurable
import measure.MeasureResult
import measure.MeasureScope
import measure.ModifierContent

import model.AccountItemModel
import model.ButtonContent

import node.NodeSetters

import placeholder.Placeholders

import pollingscreen.PollingScreens

import providers.ImageLocals

import ranges.Ranges

import runtime.Applier
import runtime.Composer
import runtime.ComposerImpl
import runtime.MutableState
import runtime.NodeSupport
import runtime.State

import selection.SelectionItem

import shapes.CornerShapes

import sheets.SheetContentState

import streams.EmitStep
import streams.StreamSource

import styling.TextStyles

import support.ComposeHelpers
import support.ScrollContents

import text.TextStyle

import textfield.TextFieldSize
import textfield.TextSizes

import textlayout.TextAlignment

import uicore.Modifier
import uicore.ModifierCompanion

import units.Constraints
import units.Density
import units.LayoutDirection
import units.PackedSize

/**
 * Three-argument lambda whose behaviour is selected by [kind].
 */
class UiLambda(
    @JvmField val kind: Int,
    @JvmField val captured: Any?,
) : kotlin.jvm.internal.k_2(3), TriFunction {

    /**
     * Serves kinds 2, 3, 5 and 6 as routed from invoke. Each branch opens an outer replaceable
     * group with its own key and nests one group per remembered value. It closes all of them
     * before returning, so the start and end calls must stay balanced and in this order.
     */
    fun composeModifier(modifier: Modifier, composer: Composer): Modifier {
        // Remembered slots are compared by identity with this value. A match means nothing has
        // been stored yet, so the branch builds and stores a fresh value.
        val empty = j1_2.n
        when (kind) {
            2 -> {
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(-992853993)
                val focusManager = com.bumptech.glide.e_2.T(composerImpl)
                composerImpl.startReplaceableGroup(1157296644)
                val focusManagerChanged = composerImpl.changed(focusManager)
                var element = composerImpl.rememberedValue()
                // A new FocusHandle is stored whenever focusManager differs from the last
                // composition or no value was stored yet. One handle therefore lasts across
                // recompositions while focusManager stays the same.
                if (focusManagerChanged || element === empty) {
                    element = FocusHandle(focusManager)
                    composerImpl.updateRememberedValue(element)
                }
                composerImpl.endReplaceableGroup(false)
                val focusHandle = element as FocusHandle
                val focusSource = captured as FocusSource
                // Only an ObservableFocusSource gets a disposable effect tying it to the handle
                // through FocusCallback. For other FocusSource values the handle is returned
                // without that link.
                if (focusSource is ObservableFocusSource) {
                    ComposeSupport.disposableEffect(focusSource, FocusCallback(focusSource, 11, focusHandle), composerImpl)
                }
                composerImpl.endReplaceableGroup(false)
                return focusHandle
            }
            3 -> {
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(-852052847)
                val focusManager = com.bumptech.glide.e_2.T(composerImpl)
                composerImpl.startReplaceableGroup(1157296644)
                val focusManagerChanged = composerImpl.changed(focusManager)
                var element = composerImpl.rememberedValue()
                if (focusManagerChanged || element === empty) {
                    element = FocusRequestHolder(focusManager)
                    composerImpl.updateRememberedValue(element)
                }
                composerImpl.endReplaceableGroup(false)
                val requestHolder = element as FocusRequestHolder
                val focusRequest = captured as FocusRequest
                // The request is reassigned on every composition, so a reused holder always
                // carries the current captured FocusRequest.
                requestHolder.request = focusRequest
                composerImpl.endReplaceableGroup(false)
                return requestHolder
            }
            5 -> {
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(1582736677)
                val density = composerImpl.consume(e1_2.e) as Density
                val fontFamilyResolver = composerImpl.consume(e1_2.h) as FontResolver
                val layoutDirection = composerImpl.consume(e1_2.k) as LayoutDirection
                val style = captured as TextStyle
                composerImpl.startReplaceableGroup(511388516)
                // Using or instead of || makes both changed calls run on every pass, so the
                // composer records both keys even when the first one already differs.
                val styleChanged = composerImpl.changed(style) or composerImpl.changed(layoutDirection)
                var element = composerImpl.rememberedValue()
                if (styleChanged || element === empty) {
                    // The resolved style is recomputed only when style or layoutDirection changes.
                    // A new resolved style then also counts as changed for the typeface block
                    // below.
                    element = TextStyles.resolveDefaults(style, layoutDirection)
                    composerImpl.updateRememberedValue(element)
                }
                composerImpl.endReplaceableGroup(false)
                val resolvedStyle = element as TextStyle
                composerImpl.startReplaceableGroup(511388516)
                val resolverChanged = composerImpl.changed(fontFamilyResolver) or composerImpl.changed(resolvedStyle)
                var element2 = composerImpl.rememberedValue()
                // Typeface resolution is keyed on fontFamilyResolver and resolvedStyle. Null font
                // weight, style and synthesis fall back to FontWeight.DEFAULT, 0 and 1, and the
                // result is read as a State whose value is the typeface.
                if (resolverChanged || element2 === empty) {
                    val spanStyle = resolvedStyle.spanStyle
                    element2 = (fontFamilyResolver as FontResolverImpl).resolve(
                        spanStyle.fontFamily,
                        spanStyle.fontWeight ?: FontWeight.DEFAULT,
                        spanStyle.fontStyle?.value ?: 0,
                        spanStyle.fontSynthesis?.value ?: 1,
                    )
                    composerImpl.updateRememberedValue(element2)
                }
                composerImpl.endReplaceableGroup(false)
                val typefaceState = element2 as State<*>
                composerImpl.startReplaceableGroup(-492369756)
                var element3 = composerImpl.rememberedValue()
                // Created once with no keys and then updated in place below, so its fields hold
                // the inputs used for the last minSize computation.
                if (element3 === empty) {
                    element3 = TextFieldSize(layoutDirection, density, fontFamilyResolver, style, typefaceState.value)
                    composerImpl.updateRememberedValue(element3)
                }
                composerImpl.endReplaceableGroup(false)
                val textFieldSize = element3 as TextFieldSize
                val value = typefaceState.value
                // minSize is recomputed only when at least one of the five inputs differs from
                // what the TextFieldSize holds; layoutDirection is compared by reference and the
                // rest with equals. For example, if only density changes, all five fields are
                // rewritten and minSize is recalculated from TextSizes.DEFAULT_TEXT.
                if (layoutDirection !== textFieldSize.layoutDirection || density != textFieldSize.density ||
                    fontFamilyResolver != textFieldSize.fontFamilyResolver || resolvedStyle != textFieldSize.resolvedStyle ||
                    value != textFieldSize.typeface
                ) {
                    textFieldSize.layoutDirection = layoutDirection
                    textFieldSize.density = density
                    textFieldSize.fontFamilyResolver = fontFamilyResolver
                    textFieldSize.resolvedStyle = resolvedStyle
                    textFieldSize.typeface = value
                    textFieldSize.minSize = TextSizes.computeSize(resolvedStyle, density, fontFamilyResolver, TextSizes.DEFAULT_TEXT, 1)
                }
                // The TextFieldSize is captured by a UiLambda of kind 4, whose invoke sends
                // measuring to measureLayout, where minSize is read. The result starts from
                // ModifierCompanion.INSTANCE, not from the modifier argument.
                val result = androidx.compose.ui.layout.a_2.i(ModifierCompanion.INSTANCE, UiLambda(4, textFieldSize))
                composerImpl.endReplaceableGroup(false)
                return result
            }
            else -> {
                // Kind 6, or any other kind that reaches this branch, builds a magnifier modifier
                // on top of the incoming modifier.
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(1980580247)
                // density keys the remembered factory below together with sizeState.
                val density = composerImpl.consume(e1_2.e) as Density
                composerImpl.startReplaceableGroup(-492369756)
                var element = composerImpl.rememberedValue()
                if (element === empty) {
                    // sizeState is stored once, starting at PackedSize(0L). The same MutableState
                    // goes to both MagnifierSource and PlatformMagnifierFactory, so both see one
                    // size value.
                    element = ComposeHelpers.mutableStateOf(PackedSize(0L))
                    composerImpl.updateRememberedValue(element)
                }
                composerImpl.endReplaceableGroup(false)
                val sizeState = element as MutableState<*>
                // The MagnifierSource is built on every composition and is not remembered.
                val source = MagnifierSource(captured as MagnifierState, 4, sizeState)
                composerImpl.startReplaceableGroup(511388516)
                val stateChanged = composerImpl.changed(sizeState) or composerImpl.changed(density)
                var element2 = composerImpl.rememberedValue()
                // The factory is rebuilt when sizeState or density changes. Because sizeState is
                // itself remembered, a density change is what normally triggers the rebuild.
                if (stateChanged || element2 === empty) {
                    element2 = PlatformMagnifierFactory(density, sizeState, 1)
                    composerImpl.updateRememberedValue(element2)
                }
                composerImpl.endReplaceableGroup(false)
                val platformMagnifier = element2 as UnaryFunction
                val style = MagnifierDefaults.STYLE
                val result = com.bumptech.glide.c_2.y(modifier, MagnifierElement(source, 2, platformMagnifier))
                composerImpl.endReplaceableGroup(false)
                return result
            }
        }
    }

    /**
     * Serves kinds 10, 12 and 13 as routed from invoke; changed carries the caller's change bits.
     */
    fun renderContent(scope: RowContentScope, composer: Composer, changed: Int) {
        val modifierInstance = ModifierCompanion.INSTANCE
        when (kind) {
            10 -> {
                // Skip test: changed = 16 gives 16 and 0x51 = 16, so the group is skipped when the
                // composer is skipping. changed = 17 gives 17, so the text is always emitted.
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Emits the ButtonContent text; every other text parameter is passed as null, zero
                // or false.
                TextElements.text(
                    (captured as ButtonContent).text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 131070,
                )
            }
            12 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Both image branches share this modifier: a 24-unit square, passed together with
                // CornerShapes.rounded(3).
                val modifier = androidx.compose.ui.draw.a_2.b(Sizing.size(modifierInstance, 24), CornerShapes.rounded(3))
                // url stays null unless institution and its icon are both present. A null or empty
                // url selects the placeholder branch.
                var url: String? = null
                val institution = (captured as AccountItemModel).institution
                if (institution != null) {
                    val icon = institution.icon
                    if (icon != null) {
                        url = icon.url
                    }
                }
                val composerImpl = composer as ComposerImpl
                if (url.isNullOrEmpty()) {
                    // Each branch opens a group with its own key and both share the end call
                    // below. This keeps the placeholder and image contents apart in the composer
                    // when url switches between empty and set.
                    composerImpl.startReplaceableGroup(-1965731954)
                    Placeholders.placeholder(modifier, composerImpl, 0)
                } else {
                    composerImpl.startReplaceableGroup(-1965731901)
                    // The loader comes from the ImageLocals.IMAGE_LOADER local, and
                    // ModifierContent(modifier, 4) is wrapped in a composable lambda for this
                    // call.
                    RemoteImage.image(
                        url, composerImpl.consume(ImageLocals.IMAGE_LOADER) as ImageLoader, null, modifier, s0_2.l, null, null,
                        ComposeSupport.composableLambda(composerImpl, -1463875735, ModifierContent(modifier, 4)), null,
                        composerImpl, 12607936, 352,
                    )
                }
                composerImpl.endReplaceableGroup(false)
            }
            else -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Kind 13, or any other kind, emits a layout node directly through the composer.
                // It then fills the node with the label and an optional icon.
                val verticalAlignment = j1_2.E
                val item = captured as SelectionItem
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(693286680)
                // Children are measured with Arrangements.START and the alignment held in
                // verticalAlignment.
                val measurePolicy = RowLayout.measurePolicy(Arrangements.START, verticalAlignment, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val density = composerImpl.consume(e1_2.e) as Density
                val layoutDirection = composerImpl.consume(e1_2.k) as LayoutDirection
                val viewConfiguration = composerImpl.consume(e1_2.p) as m2_2
                val nodeConstructor = NodeSetters.CONSTRUCTOR
                val materializer = androidx.compose.ui.layout.a_2.k(modifierInstance)
                // If the composer's applier is not an Applier, invalidApplier is called before any
                // node is started.
                if (composerImpl.applier !is Applier<*>) {
                    ComposeHelpers.invalidApplier()
                }
                composerImpl.startNode()
                // While inserting, a new node is made with NodeSetters.CONSTRUCTOR; on
                // recomposition the existing node is reused. In both cases the setters below push
                // the measure policy, density and layout direction onto it.
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                composerImpl.nodeExpected = false
                ComposeHelpers.setNodeValue(composerImpl, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                ComposeHelpers.setNodeValue(composerImpl, density, NodeSetters.SET_DENSITY)
                ComposeHelpers.setNodeValue(composerImpl, layoutDirection, NodeSetters.SET_LAYOUT_DIRECTION)
                // Applies the view configuration setter and opens the content group. The label and
                // icon emitted between here and endNodeGroups become the node's children.
                NodeSupport.startContent(
                    0, materializer,
                    NodeSupport.setViewConfiguration(composerImpl, viewConfiguration, NodeSetters.SET_VIEW_CONFIGURATION, composerImpl),
                    composerImpl, 2058660585,
                )
                // The label is drawn with TextAlignment(3); the other parameters are null, zero or
                // false.
                TextElements.text(
                    item.content.label, null, 0L, 0L, null, null, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null,
                    null, composerImpl, 0, 0, 130558,
                )
                val icon = item.content.icon
                val url = if (icon != null) icon.url else null
                // With an icon url, a 12-unit box is emitted before a 16-unit image. Without one,
                // the row holds only the label.
                if (url != null) {
                    ComposeSupport.box(Sizing.size(modifierInstance, 12), composerImpl, 6)
                    RemoteImage.image(
                        url, composerImpl.consume(ImageLocals.IMAGE_LOADER) as ImageLoader, null, Sizing.size(modifierInstance, 16),
                        null, null, null, ImageFallbacks.ERROR_CONTENT, null, composerImpl, 12586432, 368,
                    )
                }
                // Closes the node and content groups opened above, so it must stay paired with
                // startNode and startContent.
                NodeSupport.endNodeGroups(composerImpl, false, true, false, false)
            }
        }
    }

    /**
     * Serves kinds 9 and 11. The shimmer brush is applied to a rounded box aligned with alignment
     * inside the captured scope.
     */
    fun renderShimmer(shimmer: Brush, composer: Composer, changed: Int) {
        val alignment = j1_2.y
        val modifierInstance = ModifierCompanion.INSTANCE
        // Adds the "shimmer changed" bit when the caller did not supply it.
        val dirty = if ((changed and 0xe) == 0) changed or (if (!(composer as ComposerImpl).changed(shimmer)) 2 else 4) else changed
        when (kind) {
            9 -> {
                // Example: changed = 16 with an unchanged shimmer gives dirty = 18, and 18 and
                // 0x5b = 18, so the draw is skipped when the composer is skipping. A changed
                // shimmer gives dirty = 20, which masks to 16, so the box is drawn.
                if ((dirty and 0x5b) == 18) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Kind 9 sizes the box to 40 units in the captured BoxContentScope; kind 11 below
                // gives it a 20-unit height in a ColumnContentScope. Both use
                // CornerShapes.rounded(10), a 0.5 width fraction and the shimmer brush.
                ComposeSupport.box(
                    com.bumptech.glide.d_2.B(
                        Sizing.fillWidth(
                            androidx.compose.ui.draw.a_2.b(
                                Sizing.size((captured as BoxContentScope).align(modifierInstance, alignment), 40),
                                CornerShapes.rounded(10),
                            ),
                            0.5f,
                        ),
                        shimmer,
                    ),
                    composer, 0,
                )
            }
            else -> {
                if ((dirty and 0x5b) == 18) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                ComposeSupport.box(
                    com.bumptech.glide.d_2.B(
                        Sizing.fillWidth(
                            androidx.compose.ui.draw.a_2.b(
                                Sizing.height((captured as ColumnContentScope).align(modifierInstance, alignment), 20),
                                CornerShapes.rounded(10),
                            ),
                            0.5f,
                        ),
                        shimmer,
                    ),
                    composer, 0,
                )
            }
        }
    }

    /**
     * Serves kinds 0 and 4. Each measures the child once and reports a layout of exactly the
     * placeable's size with an empty map.
     */
    fun measureLayout(scope: MeasureScope, measurable: Measurable, constraints: Long): MeasureResult {
        val emptyMap = EmptyMap.INSTANCE
        when (kind) {
            0 -> {
                // Kind 0 passes the constraints through unchanged and leaves placement to a
                // PlacementLambda over captured as PlacementSource.
                val placeable = measurable.measure(constraints)
                return scope.layout(placeable.width, placeable.height, emptyMap, PlacementLambda(placeable, 1, captured as PlacementSource))
            }
            else -> {
                Sizing.defaultMinSize(ModifierCompanion.INSTANCE, Float.NaN, Float.NaN)
                // minSize is the value that kind 5 of composeModifier last stored in this
                // TextFieldSize. Each dimension is coerced into the incoming min..max range before
                // it goes to Constraints.copy. For example, width 120 with 0..100 gives 100, and
                // width 40 with 60..200 gives 60.
                val minSize = (captured as TextFieldSize).minSize
                // The packed size keeps the width in the high 32 bits.
                val placeable = measurable.measure(
                    Constraints.copy(
                        constraints,
                        Ranges.coerceIn((minSize shr 32).toInt(), Constraints.minWidth(constraints), Constraints.maxWidth(constraints)),
                        0,
                        Ranges.coerceIn(PackedSize.height(minSize), Constraints.minHeight(constraints), Constraints.maxHeight(constraints)),
                        0,
                        10,
                    )
                )
                // Placement goes to PlaceCallback(5, placeable), and the reported size follows the
                // measured placeable rather than minSize itself.
                return scope.layout(placeable.width, placeable.height, emptyMap, PlaceCallback(5, placeable))
            }
        }
    }

    /**
     * Arguments are cast per branch, so a caller must pass the types its kind expects. The
     * modifier kinds 2, 3, 5 and 6 ignore o3.
     */
    override fun invoke(o: Any?, o2: Any?, o3: Any?): Any? {
        when (kind) {
            0 -> return measureLayout(o as MeasureScope, o2 as Measurable, (o3 as Constraints).value)
            1 -> {
                // Kind 1 returns captured unchanged inside an empty replaceable group.
                val composer = o2 as ComposerImpl
                composer.startReplaceableGroup(438406499)
                val spec = captured
                composer.endReplaceableGroup(false)
                return spec
            }
            2 -> return composeModifier(o as Modifier, o2 as Composer)
            3 -> return composeModifier(o as Modifier, o2 as Composer)
            4 -> return measureLayout(o as MeasureScope, o2 as Measurable, (o3 as Constraints).value)
            5 -> return composeModifier(o as Modifier, o2 as Composer)
            6 -> return composeModifier(o as Modifier, o2 as Composer)
            7 -> {
                // Kind 7 takes the progress from the second argument; toInt truncates a fractional
                // Number, so 42.9 becomes 42.
                val progress = (o2 as Number).toInt()
                (captured as BasePlayerBinding).convertNowText.setText(ProgressFormatter.INSTANCE.format(progress))
                return Unit
            }
            9 -> {
                // Kinds 9 and 11 share renderShimmer, which picks the box or column variant by
                // kind.
                renderShimmer(o as Brush, o2 as Composer, (o3 as Number).toInt())
                return Unit
            }
            10 -> {
                renderContent(o as RowContentScope, o2 as Composer, (o3 as Number).toInt())
                return Unit
            }
            11 -> {
                renderShimmer(o as Brush, o2 as Composer, (o3 as Number).toInt())
                return Unit
            }
            12 -> {
                renderContent(o as RowContentScope, o2 as Composer, (o3 as Number).toInt())
                return Unit
            }
            13 -> {
                renderContent(o as RowContentScope, o2 as Composer, (o3 as Number).toInt())
                return Unit
            }
            14 -> {
                val changed = (o3 as Number).toInt()
                // Same skip test as renderContent: the polling screen is not recomposed when
                // changed masked with 0x51 is 16 and the composer is skipping.
                if ((changed and 0x51) == 16) {
                    val composerImpl = o2 as ComposerImpl
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // The screen state is read from the captured PollingActivity on every composition
                // that is not skipped.
                PollingScreens.pollingScreen(
                    (captured as PollingActivity).D.value as com.stripe.android.paymentsheet.paymentdatacollection.polling.e0_2,
                    null, o2 as Composer, 8, 2,
                )
                return Unit
            }
            15 -> {
                val scrollModifier = o as Modifier
                var changed = (o3 as Number).toInt()
                // When bits 1–3 are clear, 4 is added if scrollModifier changed and 2 if it did
                // not.
                if ((changed and 0xe) == 0) {
                    changed = changed or (if ((o2 as ComposerImpl).changed(scrollModifier)) 4 else 2)
                }
                // Example: changed = 16 with an unchanged modifier becomes 18, so the sheet
                // content is skipped when the composer is skipping.
                if ((changed and 0x5b) == 18) {
                    val composerImpl = o2 as ComposerImpl
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // Bits 1–3 of changed move to bits 4–6 and 8 is set. changed = 20 gives (160 and
                // 0x70) or 8 = 40; changed = 18 gives 24.
                ScrollContents.render(captured as SheetContentState, scrollModifier, o2 as Composer, ((changed shl 3) and 0x70) or 8, 0)
                return Unit
            }
            else -> {
                val collector = o as Collector
                // Every kind not matched above lands here, including 8 and 16. Kind 17 builds an
                // EmitStep from o3, the captured StreamSource and the collector. Every other kind
                // builds a SuspendStep from the captured ContinuationRef and o2.
                val result = when (kind) {
                    17 -> EmitStep(o3, captured as StreamSource, collector)
                    else -> SuspendStep(captured as ContinuationRef, 24, o2)
                }
                return result
            }
        }
    }
}
