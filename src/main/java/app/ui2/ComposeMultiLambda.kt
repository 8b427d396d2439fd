/*
 * Adapts many Compose bodies to one three-argument function object, choosing the body by caseId
 * and casting the two captured values to whatever that body needs. invoke unpacks its arguments
 * and routes the modifier-building cases to composeModifier, the slot-table edits to applyChange
 * and the screen content to content, while the font-span, scrollbar and trailing-icon bodies run
 * inline. The composeModifier branches keep objects across recompositions with the same pattern
 * each time. They pair startReplaceableGroup with end(false), read nextSlot, and store a new value
 * with updateValue when the slot is empty or a key changed. Every start must meet its end in the
 * same order, or later slot reads shift.
 */
package app.ui2

import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.ui.platform.e1_2
import androidx.compose.ui.platform.m2_2
import animation.Animatable
import com.solretix.auth.j1_2
import com.google.android.gms.internal.measurement.t4_2
import com.google.android.material.datepicker.i_2
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import font.FontStyle
import font.FontSynthesis
import font.FontWeight
import forms.FormController
import formui.FormUi
import geometry.Offset
import gestures.HoverInputBlock
import icons.TrailingIconConfig
import input.PointerInput
import input.PointerInputLaunchLambda
import input.SuspendingPointerInputFilter
import interaction.InteractionSource
import interaction.MutableInteractionSource
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import app.compose.ContentState
import layout.SizeModifiers
import material.Navigation
import navigation.NavigationController
import nestedscroll.NestedScrollConnection
import nestedscroll.NestedScrollDispatcher
import nestedscroll.NestedScrollModifierLocal
import painter.Painter
import runtime.Anchor
import runtime.Applier
import runtime.Composer
import runtime.ComposerImpl
import runtime.CoroutineScopeHolder
import runtime.MovableContentState
import runtime.MovableContentStateReference
import runtime.MutableState
import runtime.RememberManager
import runtime.SlotTable
import runtime.SlotWriter
import runtime.State
import scroll.ScrollState
import scrollbar.Scrollbars
import selection.MagnifierAnimationLambda
import selection.MagnifierConstants
import sheet.SheetContentLambda
import spans.CustomTypefaceSpan
import support.ComposeSupport
import text.SpanStyle
import ui.EmptyModifier
import ui.Modifier
import uicore.AddressViewModel
import uicore.Strings
import unit.Density
import util.Checks
import app.provider.ComposeRuntimeUtils

// Several lambda bodies share this class; caseId selects the body that runs.
class ComposeMultiLambda(
    val captured1: Any?,
    val caseId: Int,
    val captured2: Any?,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds the modifier for cases 0, 1, 2 and 7, and for every other id through the
     * pointer-input branch. Each branch opens an outer group, remembers its objects in nested
     * groups and closes the outer group just before returning.
     */
    fun composeModifier(modifier: Modifier, composer: Composer): Modifier {
        // Marker the composer returns for a slot that holds no remembered value yet
        val empty = j1_2.n
        when (this.caseId) {
            0 -> {
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(-353972293)
                // Falls back to NoIndication when no indication was captured, so a null never
                // reaches rememberUpdatedInstance.
                val indication = captured1 as Indication?
                val instance = (indication ?: NoIndication.instance).rememberUpdatedInstance(captured2 as InteractionSource, composerImpl)
                // The IndicationModifier is rebuilt only when the instance differs from the one
                // recorded on the last pass; otherwise the stored modifier is reused.
                composerImpl.startReplaceableGroup(1157296644)
                val invalid = composerImpl.changed(instance)
                var value = composerImpl.nextSlot()
                if (invalid || value === empty) {
                    value = IndicationModifier(instance)
                    composerImpl.updateValue(value)
                }
                composerImpl.end(false)
                val indicationModifier = value as IndicationModifier
                composerImpl.end(false)
                return indicationModifier
            }
            // Sets up hover handling. A remembered coroutine scope, a state cell that starts at
            // null and the latest callback are all handed to HoverInputBlock inside pointerInput.
            1 -> {
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(-102778667)
                composerImpl.startReplaceableGroup(773894976)
                composerImpl.startReplaceableGroup(-492369756)
                val rememberedScope = composerImpl.nextSlot()
                // A new scope is created only when the slot is empty; later passes take the stored
                // value, which is then read as a CoroutineScopeHolder.
                val scopeHolder = if (rememberedScope === empty) t4_2.l(ComposeSupport.createCoroutineScope(composerImpl), composerImpl) else rememberedScope
                composerImpl.end(false)
                val coroutineScope = (scopeHolder as CoroutineScopeHolder).scope
                composerImpl.end(false)
                composerImpl.startReplaceableGroup(-492369756)
                var stateValue = composerImpl.nextSlot()
                if (stateValue === empty) {
                    // This one cell is shared by the dispose lambda and the hover block, so both
                    // see the same value.
                    stateValue = ComposeRuntimeUtils.mutableStateOf(null)
                    composerImpl.updateValue(stateValue)
                }
                composerImpl.end(false)
                val mutableState = stateValue as MutableState
                // Long-running input code can then call the newest callback without restarting
                // when only the callback changes.
                val updatedCallback = ComposeRuntimeUtils.rememberUpdatedState(captured1 as (Any?) -> Any?, composerImpl)
                val interactionSource = captured2 as MutableInteractionSource
                composerImpl.startReplaceableGroup(511388516)
                // Uses or, not ||, so both changed calls always run and the composer sees the same
                // sequence of checks on every pass.
                val invalid = composerImpl.changed(mutableState) or composerImpl.changed(interactionSource)
                var effect = composerImpl.nextSlot()
                if (invalid || effect === empty) {
                    effect = InteractionDisposeLambda(mutableState, interactionSource, 3)
                    composerImpl.updateValue(effect)
                }
                composerImpl.end(false)
                // Keyed on the interaction source, so swapping sources disposes the old effect
                // before the new one starts.
                ComposeSupport.disposableEffect(interactionSource, effect as (Any?) -> Any?, composerImpl)
                val result = PointerInput.pointerInput(EmptyModifier.instance, interactionSource, HoverInputBlock(coroutineScope, mutableState, interactionSource, updatedCallback, null))
                composerImpl.end(false)
                return result
            }
            // Drives a magnifier position: the target comes from a derived state over the captured
            // calculation, and an Animatable follows it.
            2 -> {
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(759876635)
                val targetCalculation = captured1 as () -> Any?
                val springSpec = MagnifierConstants.springSpec
                var targetValue = t4_2.m(composerImpl, -1589795249, -492369756)
                if (targetValue === empty) {
                    // derivedStateOf reruns targetCalculation only when the states it reads
                    // change, and it is created once per slot.
                    targetValue = ComposeRuntimeUtils.derivedStateOf(targetCalculation)
                    composerImpl.updateValue(targetValue)
                }
                composerImpl.end(false)
                val targetState = targetValue as State
                composerImpl.startReplaceableGroup(-492369756)
                var animatableValue = composerImpl.nextSlot()
                if (animatableValue === empty) {
                    // The Animatable starts at the target's first value. For example, if the
                    // target reads an offset p, the animation begins at p with no jump.
                    val initial = (targetState.value as Offset).packedValue
                    val initialOffset = Offset(initial)
                    val threshold = MagnifierConstants.displacementThreshold
                    val thresholdOffset = Offset(threshold)
                    val converter = MagnifierConstants.offsetConverter
                    animatableValue = Animatable(initialOffset, converter, thresholdOffset)
                    composerImpl.updateValue(animatableValue)
                }
                composerImpl.end(false)
                val animatable = animatableValue as Animatable
                // Keyed on Unit, so the animation coroutine starts once when this group enters
                // composition and is not restarted by recompositions.
                ComposeSupport.launchedEffect(Unit, MagnifierAnimationLambda(targetState, animatable, null), composerImpl)
                val animationState = animatable.internalState
                composerImpl.end(false)
                val modifierFactory = captured2 as (Any?) -> Any?
                composerImpl.startReplaceableGroup(1157296644)
                val invalid = composerImpl.changed(animationState)
                var stateReader = composerImpl.nextSlot()
                // The reader lambda is rebuilt only when the animation state object changes, so
                // modifierFactory usually gets the same lambda instance each pass.
                if (invalid || stateReader === empty) {
                    stateReader = AnimatedValueLambda(animationState, 4)
                    composerImpl.updateValue(stateReader)
                }
                composerImpl.end(false)
                val result = modifierFactory.invoke(stateReader) as Modifier
                composerImpl.end(false)
                return result
            }
            // Builds the nested-scroll modifier local, wiring the captured connection to a
            // dispatcher whose origin scope is the remembered coroutine scope.
            7 -> {
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(410346167)
                composerImpl.startReplaceableGroup(773894976)
                composerImpl.startReplaceableGroup(-492369756)
                val rememberedScope = composerImpl.nextSlot()
                val scopeHolder = if (rememberedScope === empty) t4_2.l(ComposeSupport.createCoroutineScope(composerImpl), composerImpl) else rememberedScope
                composerImpl.end(false)
                val coroutineScope = (scopeHolder as CoroutineScopeHolder).scope
                composerImpl.end(false)
                var dispatcher = captured1 as NestedScrollDispatcher?
                composerImpl.startReplaceableGroup(100475956)
                // When no dispatcher was captured, a private one is remembered. The wrapping group
                // keeps slot positions stable whether or not this branch runs.
                if (dispatcher == null) {
                    composerImpl.startReplaceableGroup(-492369756)
                    var created = composerImpl.nextSlot()
                    if (created === empty) {
                        created = NestedScrollDispatcher()
                        composerImpl.updateValue(created)
                    }
                    composerImpl.end(false)
                    dispatcher = created as NestedScrollDispatcher
                }
                composerImpl.end(false)
                val connection = captured2 as NestedScrollConnection
                composerImpl.startReplaceableGroup(1618982084)
                // All three checks run because of or, and a change in any of them rebuilds the
                // modifier local.
                val invalid = composerImpl.changed(connection) or composerImpl.changed(dispatcher) or composerImpl.changed(coroutineScope)
                var value = composerImpl.nextSlot()
                if (invalid || value === empty) {
                    // originScope is assigned only on rebuild, so a new scope always arrives
                    // together with a new modifier local.
                    dispatcher.originScope = coroutineScope
                    value = NestedScrollModifierLocal(dispatcher, connection)
                    composerImpl.updateValue(value)
                }
                composerImpl.end(false)
                val modifierLocal = value as NestedScrollModifierLocal
                composerImpl.end(false)
                return modifierLocal
            }
            else -> {
                // Handles every remaining id, including 8. It builds a suspending pointer filter
                // from the current density and view configuration, plus a launched effect that
                // runs the captured block on it.
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(664422852)
                val density = composerImpl.consume(e1_2.e) as Density
                val viewConfiguration = composerImpl.consume(e1_2.p) as m2_2
                composerImpl.startReplaceableGroup(1157296644)
                // Only density is a key here, so a change in the view configuration alone keeps
                // the old filter.
                val invalid = composerImpl.changed(density)
                var value = composerImpl.nextSlot()
                if (invalid || value === empty) {
                    value = SuspendingPointerInputFilter(viewConfiguration, density)
                    composerImpl.updateValue(value)
                }
                composerImpl.end(false)
                val keys = captured1 as Array<Any?>
                val block = captured2 as (Any?, Any?) -> Any?
                val pointerFilter = value as SuspendingPointerInputFilter
                val spreadBuilder = i_2(2)
                spreadBuilder.e(pointerFilter)
                spreadBuilder.g(keys)
                // The array built from the filter and the captured keys serves as the effect's
                // keys, so a new filter or any changed key cancels the running block and launches
                // it again.
                ComposeSupport.launchedEffectWithKeys(spreadBuilder.M(arrayOfNulls<Any>(spreadBuilder.L())), PointerInputLaunchLambda(pointerFilter, block, null), composerImpl)
                composerImpl.end(false)
                return pointerFilter
            }
        }
    }

    /**
     * Performs the slot-table edits for ids 3 to 6, given an applier, a slot writer and a remember
     * manager.
     */
    fun applyChange(applier: Applier, slots: SlotWriter, rememberManager: RememberManager) {
        // Case 3 hands the captured composer's composition to the captured function.
        when (this.caseId) {
            3 -> {
                (captured1 as (Any?) -> Any?).invoke((captured2 as ComposerImpl).composition)
                return
            }
            4 -> {
                // Case 4 moves the writer forward to the group at the captured anchor. It stores
                // in the captured IntRef how many nodes precede that group under its nearest node
                // parent.
                val effectiveNodeIndex = captured1 as Ref.IntRef
                val destination = slots.anchorIndex(captured2 as Anchor)
                // The destination must lie after the current group; moving backwards fails this
                // check.
                Checks.runtimeCheck(slots.currentGroup < destination)
                ComposerImpl.positionToParentOf(slots, applier, destination)
                val current = slots.currentGroup
                var parent = slots.parent
                // Walks up to the nearest enclosing group that is a node. If there is none, parent
                // ends at -1 and counting starts at group 0.
                while (parent >= 0 && !slots.isNode(parent)) {
                    parent = slots.parentOf(parent)
                }
                var index = parent + 1
                var nodeCount = 0
                // Ancestors of the current group are entered, and the count resets when one of
                // them is a node. Sibling groups add 1 if they are nodes, or else their inner node
                // count, and are then skipped whole. Example: with a node parent at 0, a node at
                // 1, a non-node group at 2 holding two nodes and current at 5, the count is 1 + 2
                // = 3.
                while (index < current) {
                    if (slots.indexInGroup(current, index)) {
                        if (slots.isNode(index)) {
                            nodeCount = 0
                        }
                        index++
                    } else {
                        nodeCount += if (slots.isNode(index)) {
                            1
                        } else {
                            ComposeRuntimeUtils.groupNodeCount(slots.groups, slots.groupIndexToAddress(index))
                        }
                        index += slots.groupSize(index)
                    }
                }
                var group: Int
                // Advances to the destination the same way. Groups that contain it are entered,
                // with the applier moved down into node groups and the count reset; other groups
                // are skipped, adding the nodes skipGroup reports.
                while (true) {
                    group = slots.currentGroup
                    if (group >= destination) {
                        break
                    }
                    if (slots.indexInGroup(destination, group)) {
                        val start = slots.currentGroup
                        if (start < slots.currentGroupEnd && ComposeRuntimeUtils.groupIsNode(slots.groups, slots.groupIndexToAddress(start))) {
                            applier.down(slots.node(slots.currentGroup))
                            nodeCount = 0
                        }
                        slots.startGroup()
                    } else {
                        nodeCount += slots.skipGroup()
                    }
                }
                // The loop must stop exactly on the destination; landing past it fails this check.
                Checks.runtimeCheck(group == destination)
                effectiveNodeIndex.element = nodeCount
                return
            }
            5 -> {
                // Case 5 moves the group at the anchor out of the captured table into the writer's
                // insert position; beginInsert and endInsert must bracket moveFrom.
                slots.beginInsert()
                val table = captured1 as SlotTable
                val anchor = captured2 as Anchor
                slots.moveFrom(table, table.indexOfAnchor(anchor))
                slots.endInsert()
                return
            }
            else -> {
                // Every other id, which is 6 from invoke, lifts the current group out of slots
                // into a new table inside a keyed wrapper group. It then reports that table to the
                // parent context as released movable content.
                val composerImpl = captured1 as ComposerImpl
                val reference = captured2 as MovableContentStateReference
                val slotTable = SlotTable()
                val writer = slotTable.openWriter()
                // The writer is closed in finally, so a failed move still releases the new table's
                // writer.
                try {
                    writer.beginInsert()
                    writer.startKeyedGroup(null, j1_2.n, false, 126665345)
                    SlotWriter.markGroup(writer)
                    writer.update(null)
                    // The moved group lands inside the marked wrapper; skipGroup steps past it so
                    // that endGroup closes the wrapper itself.
                    slots.moveTo(null, writer)
                    writer.skipGroup()
                    writer.endGroup()
                    writer.endInsert()
                } finally {
                    writer.close()
                }
                val state = MovableContentState(slotTable)
                composerImpl.parentContext.movableContentStateReleased(reference, state)
                return
            }
        }
    }

    /**
     * Emits screen content for ids 11 and 12; both return early when the composer can skip.
     */
    fun content(scope: ContentState, composer: Composer, changed: Int) {
        when (this.caseId) {
            11 -> {
                // Skips only when the masked bits equal 16 and the composer is skipping. For
                // example, changed = 16 gives 16 and 0x51 = 16, so skipping is possible, while
                // changed = 17 gives 17 and is always emitted.
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Case 11 fills the screen with a surface whose content is the sheet lambda over
                // the captured navigation controller and activity.
                Navigation.surface(
                    SizeModifiers.fillMaxSize(EmptyModifier.instance), null, 0L, 0L, null, 0.0f,
                    ComposeSupport.composableLambda(composer, -2118308051, SheetContentLambda(captured1 as NavigationController, 14, captured2 as AddressElementActivity)),
                    composer, 1572870, 62
                )
                return
            }
            else -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val formController = captured1 as FormController
                // Every other id draws the form from the controller's hidden identifiers, elements
                // and last text-field identifier, enabled by the view model's formEnabled value.
                FormUi.formUi(formController.hiddenIdentifiers, (captured2 as AddressViewModel).formEnabled, formController.elements, formController.lastTextFieldIdentifier, null, composer, 4680, 16)
                return
            }
        }
    }

    /**
     * Casts the arguments for each case before its body runs, so a value of the wrong type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (this.caseId) {
            0 -> {
                val composed = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                return composeModifier(composed, composer)
            }
            1 -> {
                val composed = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                return composeModifier(composed, composer)
            }
            2 -> {
                val composed = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                return composeModifier(composed, composer)
            }
            3 -> {
                applyChange(p1 as Applier, p2 as SlotWriter, p3 as RememberManager)
                return Unit
            }
            4 -> {
                applyChange(p1 as Applier, p2 as SlotWriter, p3 as RememberManager)
                return Unit
            }
            5 -> {
                applyChange(p1 as Applier, p2 as SlotWriter, p3 as RememberManager)
                return Unit
            }
            6 -> {
                applyChange(p1 as Applier, p2 as SlotWriter, p3 as RememberManager)
                return Unit
            }
            7 -> {
                val composed = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                return composeModifier(composed, composer)
            }
            8 -> {
                val composed = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                return composeModifier(composed, composer)
            }
            9 -> {
                // Applies a typeface span over startIndex to endIndex of the captured spannable,
                // resolving the typeface through the captured four-argument function.
                val spanStyle = p1 as SpanStyle
                val startIndex = (p2 as Number).toInt()
                val endIndex = (p3 as Number).toInt()
                val spannable = captured1 as Spannable
                val fontResolve = captured2 as (Any?, Any?, Any?, Any?) -> Any?
                val weight = spanStyle.fontWeight ?: FontWeight.normal
                val style = FontStyle(spanStyle.fontStyle?.value ?: 0)
                val synthesis = FontSynthesis(spanStyle.fontSynthesis?.value ?: 1)
                val typeface = fontResolve.invoke(spanStyle.fontFamily, weight, style, synthesis) as Typeface
                spannable.setSpan(CustomTypefaceSpan(typeface), startIndex, endIndex, 33)
                return Unit
            }
            11 -> {
                content(p1 as ContentState, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            12 -> {
                content(p1 as ContentState, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            13 -> {
                // Draws a scrollbar for the captured scroll state only while the captured Boolean
                // state is true.
                val scrollModifier = p1 as Modifier
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // When the caller left these change bits at zero, they are computed here: 4 if the
                // modifier changed, else 2.
                if ((changed and 0xe) == 0) {
                    changed = changed or if ((composer as ComposerImpl).changed(scrollModifier)) 4 else 2
                }
                // Example: changed = 16 with an unchanged modifier becomes 18, and 18 and 0x5b =
                // 18, so the body may be skipped; a changed modifier gives 20, which masks to 16,
                // so it is drawn.
                if ((changed and 0x5b) == 18) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                if ((captured2 as State).value as Boolean) {
                    // The bits move up three places and are masked, with 8 added; for changed = 18
                    // that is (144 and 0x70) or 8 = 24.
                    Scrollbars.scrollbar(captured1 as ScrollState, scrollModifier, composer, (changed shl 3) and 0x70 or 8, 0)
                }
                return Unit
            }
            else -> {
                // Every remaining id draws the captured painter as a full-width, content-height
                // image with the icon's resolved description and color filter; the String argument
                // is only type-checked.
                p1 as String
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val combinedModifier = SizeModifiers.wrapContentHeight(SizeModifiers.fillMaxWidth(EmptyModifier.instance))
                val iconConfig = captured1 as TrailingIconConfig
                val contentDescription = Strings.resolve(iconConfig.contentDescription, composer)
                val colorFilter = iconConfig.colorFilter
                ComposeSupport.image(captured2 as Painter, contentDescription, combinedModifier, null, null, 0.0f, colorFilter, composer, 392, 56)
                return Unit
            }
        }
    }
}
