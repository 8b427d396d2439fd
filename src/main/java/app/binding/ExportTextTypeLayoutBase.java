/*
 * Holds the views and the nested BaseSwitchSettingsBinding of the export text type layout as final
 * public fields, set once from the values ExportTextTypeBinding passes in.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ExportTextTypeLayoutBase extends ViewDataBinding {
    public static final int includeIndex;
    public final TextView exportButton;
    public final BaseSwitchSettingsBinding exportTextType;
    public final TextView noSettingsText;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;

    static {
        includeIndex = 0;
    }

    /**
     * The nested binding is stored like a view; the subclass registers it as contained and
     * forwards its bindings.
     */
    public ExportTextTypeLayoutBase(Object dispatchingComponent, View object, TextView exportButton, BaseSwitchSettingsBinding exportTextType, TextView noSettingsText, Toolbar toolbar, TextView toolbarTitle) {
        // The last argument is 1 here and 0 in every other base. This is the one base with an
        // included binding.
        super(dispatchingComponent, object, 1);
        this.exportButton = exportButton;
        this.exportTextType = exportTextType;
        this.noSettingsText = noSettingsText;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }
}
