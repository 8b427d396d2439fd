/*
 * Builds shared composable styles when the class loads. defaultStyle keeps the one made from
 * ThemeDefaults.content, and the static block builds a second one from DiActions.bodyContent.
 */
package app.dordevik.ui;

import actions.DiActions;

import composition.ThemeDefaults;

import styles.Style;

import tasks.ComposeSupport;

public abstract class ComposeDefaults {

    public static final Style defaultStyle = ComposeSupport.composableInstance(
            ThemeDefaults.content,
            false,
            -1029003705);

    // Created when the class loads; the result is not kept.
    static {
        ComposeSupport.composableInstance(
                DiActions.bodyContent,
                false,
                -1330548205);
    }
}
