/*
 * Captures the arguments of one of two composable calls and replays them when invoked as a
 * Function2 with a Composer and a changed mask. A private constructor stores everything in shared
 * untyped slots, and two public constructors fill those slots for the two call shapes, tagging
 * each with a mode. invokeContent reads the mode, casts each slot back to the type that call
 * expects, and forwards it. The slot a value lands in depends on the constructor's own mapping, so
 * constructors and invokeContent must stay in step.
 */
package app.ui3

import app.compose.ItemArrangement
import app.compose.PaddingValues
import app.compose.SpacedArrangement
import forms.FormController
import forms.FormSection
import gestures.FlingBehavior
import icons.IconSet
import input.InputOptions
import runtime.Composer
import app.provider.ComposeRuntimeUtils
import text.AnnotatedTextKt
import ui.Modifier

/**
 * Each slot is reused by both modes. For example, stateOrText holds a LazyGridStateHolder in mode
 * 0 and a String in mode 1, and callback holds a Function1 or a Function0.
 */
class DualModeContent private constructor(
    val mode: Int,
    val stateOrText: Any?,
    val contentOrController: Any?,
    val paddingOrSection: Any?,
    val flingOrController: Any?,
    val arrangementOrOptions: Any?,
    val primaryFlag: Boolean,
    val secondaryFlag: Boolean,
    val tertiaryFlag: Boolean,
    val arrangementOrIcons: Any?,
    val callback: Function<*>,
    val modifier: Modifier,
    val changedLow: Int,
    val changedHigh: Int,
    val defaultFlags: Int
) : Function2<Any?, Any?, Unit> {

    /**
     * Sets mode 1. Slots are filled in the same order as the parameters: otherController goes into
     * flingOrController, options into arrangementOrOptions and icons into arrangementOrIcons.
     */
    constructor(
        text: String,
        controller: FormController,
        section: FormSection,
        otherController: FormController,
        options: InputOptions,
        primaryFlag: Boolean,
        secondaryFlag: Boolean,
        tertiaryFlag: Boolean,
        icons: IconSet,
        function0: Function0<*>,
        modifier: Modifier,
        changedLow: Int,
        changedHigh: Int,
        defaultFlags: Int,
    ) : this(
        1,
        text,
        controller,
        section,
        otherController,
        options,
        primaryFlag,
        secondaryFlag,
        tertiaryFlag,
        icons,
        function0,
        modifier,
        changedLow,
        changedHigh,
        defaultFlags
    )

    /**
     * Sets mode 0. Storage order differs from parameter order: modifier moves to the end, and
     * flingBehavior is stored before horizontalArrangement. verticalArrangement goes into
     * arrangementOrIcons and function1 into callback.
     */
    constructor(
        modifier: Modifier,
        lazyGridStateHolder: LazyGridStateHolder,
        function2: Function2<*, *, *>,
        contentPadding: PaddingValues,
        primaryFlag: Boolean,
        secondaryFlag: Boolean,
        flingBehavior: FlingBehavior,
        tertiaryFlag: Boolean,
        horizontalArrangement: ItemArrangement,
        verticalArrangement: SpacedArrangement,
        function1: Function1<*, *>,
        changedLow: Int,
        changedHigh: Int,
        defaultFlags: Int
    ) : this(
        0,
        lazyGridStateHolder,
        function2,
        contentPadding,
        flingBehavior,
        horizontalArrangement,
        primaryFlag,
        secondaryFlag,
        tertiaryFlag,
        verticalArrangement,
        function1,
        modifier,
        changedLow,
        changedHigh,
        defaultFlags
    )

    /**
     * Arguments that are not a Composer and an Int fail the casts with a ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Unit {
        val t: Unit = invokeContent(p1 as Composer, p2 as Int)
        return t
    }

    fun invokeContent(composer: Composer, i: Int): Unit {

        // Only 0 selects the grid call. Every other mode value falls to the form branch, so a slot
        // filled for the wrong mode fails at its cast.
        when (this.mode) {
            0 -> {
                // Bit 0 of changedLow is set before it goes through updateChangedFlags.
                // changedHigh is passed through the same helper without that bit, and defaultFlags
                // is passed unchanged.
                com.bumptech.glide.c_2.c(
                    this.modifier,
                    this.stateOrText as LazyGridStateHolder,
                    this.contentOrController as Function2<*, *, *>,
                    this.paddingOrSection as PaddingValues,
                    this.primaryFlag,
                    this.secondaryFlag,
                    this.flingOrController as FlingBehavior,
                    this.tertiaryFlag,
                    this.arrangementOrOptions as ItemArrangement,
                    this.arrangementOrIcons as SpacedArrangement,
                    this.callback as Function1<*, *>,
                    composer,
                    ComposeRuntimeUtils.updateChangedFlags(this.changedLow or 1),
                    ComposeRuntimeUtils.updateChangedFlags(this.changedHigh),
                    this.defaultFlags
                )
            }

            else -> {
                // The arguments are cast back in the order that the mode 1 constructor stored
                // them, and the changed masks are handled as in the grid branch.
                AnnotatedTextKt.inputField(this.stateOrText as String,
                    this.contentOrController as FormController,
                    this.paddingOrSection as FormSection,
                    this.flingOrController as FormController,
                    this.arrangementOrOptions as InputOptions,
                    this.primaryFlag,
                    this.secondaryFlag,
                    this.tertiaryFlag,
                    this.arrangementOrIcons as IconSet,
                    this.callback as Function0<*>,
                    this.modifier,
                    composer,
                    ComposeRuntimeUtils.updateChangedFlags(this.changedLow or 1),
                    ComposeRuntimeUtils.updateChangedFlags(this.changedHigh),
                    this.defaultFlags)
            }
        }
    }

}
