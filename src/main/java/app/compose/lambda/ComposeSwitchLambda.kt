/*
 * Wraps one of several composable calls as a two-argument function of the composer and flags,
 * keeping three untyped argument slots, a content function, the changed and defaults masks and a
 * kind tag. invoke casts the slots back to the parameter types of the composable that kind selects
 * and calls it. The secondary constructors fill the slots in a fixed order and set kind to 7 or 3.
 * The cast order in invoke must match that layout, or the call throws ClassCastException. The
 * changed mask is always ORed with 1 before it is passed on.
 */
package app.compose.lambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.animation.ListItems
import app.animation.Scaffold
import app.dialog.ErrorDialog
import app.events.Event
import app.events.Listener
import app.events.ObservableItem
import app.events.dispatch
import app.di.FabItems
import app.di.FabState
import app.fab.render
import app.screen.InputState
import app.screen.ScreenStateHolder
import app.screen.TabState
import app.material.render
import app.model.Preferences
import app.navigation.NavigationHost
import app.provider.ComposeRuntimeUtils
import app.settings.writePreferences
import app.text.AnnotatedTextBlock
import app.theme.Theme
import app.theme.ThemeColors
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.ThemeComposables

// Shared body for several composable callbacks; [kind] selects which one is invoked.
class ComposeSwitchLambda(
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val content: Function<*>,
    val changed: Int,
    val defaults: Int,
    val kind: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Builds kind 7. The modifier goes into secondary and the two actions into tertiary and
     * content. The kind-7 branch reads them back in that order as two Function0 callbacks and a
     * Modifier, so subject must be a Preferences instance.
     */
    constructor(
        subject: Any?,
        firstAction: Function<*>,
        secondAction: Function<*>,
        modifier: Modifier,
        changed: Int,
        defaults: Int
    ) : this(
        subject,
        modifier,
        firstAction,
        secondAction,
        changed,
        defaults,
        7
    )

    /**
     * Builds kind 3. The modifier goes into secondary and the state into tertiary, which is the
     * order the kind-3 branch casts them back in.
     */
    constructor(
        scaffold: Scaffold,
        state: MutableState<*>,
        modifier: Modifier,
        content: Function3<*, *, *, *>,
        changed: Int,
        defaults: Int
    ) : this(
        scaffold,
        modifier,
        state,
        content,
        changed,
        defaults,
        3
    )

    /**
     * The flags argument is not read. Every branch uses the stored changed and defaults values
     * instead.
     */
    override fun invoke(
        composer: Composer,
        flags: Int
    ) {
        // Kinds 5 and 6, and any value outside 0 to 4, 7 and 8, fall to the ErrorDialog branch.
        // There primary is cast to a nullable Int, so a null primary passes.
        when (kind) {
            // This branch passes changed or 1 directly, without
            // ComposeRuntimeUtils.updateChangedFlags. Every other branch runs the mask through
            // that call.
            0 -> AnnotatedTextBlock(
                primary,
                secondary as Modifier,
                tertiary as ListItems,
                content as Function3<*, *, *, *>,
                composer,
                changed or 1,
                defaults
            )

            1 -> ThemeComposables.ThemedContent(
                primary as Theme,
                secondary as Modifier, tertiary as ThemeColors, content as Function2<Composer, Int, Unit>, composer, ComposeRuntimeUtils.updateChangedFlags(
                    changed or 1
                ), defaults
            )

            2 -> NavigationHost(
                primary as ScreenStateHolder, secondary as TabState, tertiary as InputState, content as Function2<Composer, Int, Unit>, composer, ComposeRuntimeUtils.updateChangedFlags(
                    changed or 1
                ), defaults
            )

            // Note the order: the modifier is stored in secondary but passed third, after the
            // MutableState held in tertiary.
            3 -> render(
                primary as Scaffold,
                tertiary as MutableState<*>, secondary as Modifier, content as Function3<*, *, *, *>, composer, ComposeRuntimeUtils.updateChangedFlags(
                    changed or 1
                ), defaults
            )

            4 -> render(
                primary as FabState, secondary as Function0<Unit>, tertiary as FabItems, content as Function2<Composer, Int, Unit>, composer, ComposeRuntimeUtils.updateChangedFlags(
                    changed or 1
                ), defaults
            )

            // The callback in tertiary is passed before the one in content, and the modifier comes
            // last.
            7 -> writePreferences(
                primary as Preferences, tertiary as Function0<Unit>, content as Function0<Unit>, secondary as Modifier, composer, ComposeRuntimeUtils.updateChangedFlags(
                    changed or 1
                ), defaults
            )

            8 -> dispatch(
                primary as ObservableItem, secondary as Listener, tertiary as Event, content as Function2<Composer, Int, Unit>, composer, ComposeRuntimeUtils.updateChangedFlags(
                    changed or 1
                ), defaults
            )

            else -> ErrorDialog(
                primary as Int?, secondary as String, tertiary as Function2<Composer, Int, Unit>, content as Function2<Composer, Int, Unit>, composer, ComposeRuntimeUtils.updateChangedFlags(changed or 1), defaults
            )
        }
    }
}
