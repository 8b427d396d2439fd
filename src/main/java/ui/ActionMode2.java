/*
 * Abstract contextual action mode: subclasses provide the menu, inflater, title, subtitle and
 * custom view, plus finish and invalidate. Title and subtitle setters accept either text or a
 * string resource id. The public tag field stores any object, and titleOptional holds the value
 * that StandaloneActionMode writes in setTitleOptional.
 */
package ui;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

public abstract class ActionMode2 {
    public Object tag;
    public boolean titleOptional;
    public abstract void finish();
    public abstract View getCustomView();
    public abstract Menu getMenu();
    public abstract MenuInflater getMenuInflater();
    public abstract CharSequence getSubtitle();
    public abstract CharSequence getTitle();
    public abstract void invalidate();
    public abstract boolean isTitleOptional();
    public abstract void setCustomView(View customView);
    public abstract void setSubtitle(CharSequence subtitle);
    public abstract void setSubtitle(int resId);
    public abstract void setTitle(CharSequence title);
    public abstract void setTitle(int resId);
    public abstract void setTitleOptional(boolean enabled);
}
