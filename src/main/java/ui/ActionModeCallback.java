package ui;

import android.view.MenuItem;

import menu.ActionMenu;

/**
 * Callbacks for an action mode's lifetime: create, prepare, item click and destroy.
 */
public interface ActionModeCallback {
    boolean onCreateActionMode(ActionMode2 mode, ActionMenu menu);
    boolean onPrepareActionMode(ActionMode2 mode, ActionMenu menu);
    boolean onActionItemClicked(ActionMode2 mode, MenuItem menuItem);
    void onDestroyActionMode(ActionMode2 mode);
}
