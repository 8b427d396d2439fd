/*
 * Action mode that drives an ActionBarContextView directly: title, subtitle, the title-optional
 * flag and the custom view are forwarded to that view. Its menu is a MenuBuilder made in the
 * constructor, with this mode as the menu's callback, so item selections reach onActionItemClicked
 * and menu mode changes run onPrepareActionMode again. finish reports onDestroyActionMode only on
 * its first call.
 */
package ui;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuBuilder.Callback;

public final class StandaloneActionMode extends ActionMode2 implements Callback {
    public final Context context;
    public final ActionBarContextView actionBarView;
    public final ActionModeCallback callback;
    public final MenuBuilder menu;
    public WeakReference customViewRef;
    public boolean finished;

    public StandaloneActionMode(Context context, ActionBarContextView actionBarView, ActionModeCallback callback) {
        this.context = context;
        this.actionBarView = actionBarView;
        this.callback = callback;
        // The menu uses the bar view's context, not the context passed in. Show-as-action 1 is
        // MenuItem.SHOW_AS_ACTION_IF_ROOM, so items go on the bar while space allows.
        MenuBuilder menu = new MenuBuilder(actionBarView.getContext());
        menu.setDefaultShowAsAction(1);
        this.menu = menu;
        // Without this registration, selections and mode changes would never reach this class's
        // callback methods.
        this.menu.setCallback(this);
    }

    @Override
    public final MenuInflater getMenuInflater() {
        // Each call creates a new inflater from the bar view's context.
        return new SupportMenuInflater(this.actionBarView.getContext());
    }

    @Override
    public final void setTitleOptional(boolean titleOptional) {
        // Sets the inherited field and the view, but isTitleOptional reads only the view.
        this.titleOptional = titleOptional;
        this.actionBarView.setTitleOptional(titleOptional);
    }

    @Override
    public final void setCustomView(View view) {
        this.actionBarView.setCustomView(view);
        // Keeps only a weak reference, and passing null clears it.
        this.customViewRef = view != null ? new WeakReference(view) : null;
    }

    @Override
    public final void invalidate() {
        // Calls onPrepareActionMode with the same menu instance.
        this.callback.onPrepareActionMode(this, this.menu);
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return this.callback.onActionItemClicked(this, item);
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
        // Prepare runs first, so the overflow menu shows items that are already updated.
        invalidate();
        ActionBarContextView actionBar = this.actionBarView;
        ActionBarContextView presenter = actionBar;
        if (presenter != null) {
            presenter.showOverflowMenu();
        }
    }

    @Override
    public final View getCustomView() {
        WeakReference weak = this.customViewRef;
        // Returns null when no view was set, when null was set, or after the view has been
        // garbage-collected.
        return weak != null ? (View) weak.get() : null;
    }

    @Override
    public final Menu getMenu() {
        return this.menu;
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.actionBarView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return this.actionBarView.getTitle();
    }

    @Override
    public final boolean isTitleOptional() {
        return this.actionBarView.isTitleOptional();
    }

    @Override
    public final void finish() {
        // The flag makes later calls do nothing, so the callback's destroy hook fires at most once
        // for each mode.
        if (this.finished) {
            return;
        }
        this.finished = true;
        this.callback.onDestroyActionMode(this);
    }

    @Override
    public final void setSubtitle(int resId) {
        // Resource ids are resolved through the constructor's context, then passed to the text
        // overload.
        Context ctx = this.context;
        setSubtitle(ctx.getString(resId));
    }

    @Override
    public final void setSubtitle(CharSequence subtitle) {
        this.actionBarView.setSubtitle(subtitle);
    }

    @Override
    public final void setTitle(int resId) {
        // Same resolution as setSubtitle(int), using the constructor's context.
        Context ctx = this.context;
        setTitle(ctx.getString(resId));
    }

    @Override
    public final void setTitle(CharSequence title) {
        this.actionBarView.setTitle(title);
    }
}
