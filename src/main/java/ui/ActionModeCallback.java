/*
 * Hooks for an action mode's life: create and prepare receive its menu, item clicks report the
 * item, and destroy ends it.
 */
package ui;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public interface ActionModeCallback {
    boolean onCreateActionMode(ActionMode2 mode, MenuBuilder menu);
    boolean onPrepareActionMode(ActionMode2 mode, MenuBuilder menu);
    boolean onActionItemClicked(ActionMode2 mode, MenuItem menuItem);
    void onDestroyActionMode(ActionMode2 mode);
}
