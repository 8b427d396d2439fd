/*
 * Keeps references to a settings panel built on a root ConstraintLayout: four
 * ResizeableSwitchMaterial toggles, EditText inputs for maximum characters and maximum rows each
 * with its own Group, a Group for the switches and two divider views. SwitchSettingsBinding looks
 * these views up and passes them to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.brinonor.utils.widgets.ResizeableSwitchMaterial;

public abstract class BaseSwitchSettingsBinding extends ViewDataBinding {
    public final View divider3;
    public final View divider4;
    public final ConstraintLayout rootLayout;
    public final ResizeableSwitchMaterial highlightsSwitch;
    public final EditText maxCharsEt;
    /**
     * Each Group toggles the visibility of all views it references, so one call shows or hides a
     * whole limit row.
     */
    public final Group maxCharsGroup;
    public final EditText maxRowsEt;
    public final Group maxRowsGroup;
    public final ResizeableSwitchMaterial onlyHighlightsSwitch;
    public final ResizeableSwitchMaterial speakerSwitch;
    public final Group switchGroup;
    public final ResizeableSwitchMaterial timestampSwitch;
    /**
     * Divider parameter and field names differ: divider1 is stored in divider3 and divider2 in
     * divider4, and SwitchSettingsBinding passes the views whose ids are divider3 and divider4.
     * root and rootLayout both receive the mapped root view.
     */
    public BaseSwitchSettingsBinding(Object object, final View root, final View divider1, final View divider2, final ConstraintLayout rootLayout, final ResizeableSwitchMaterial highlightsSwitch, final EditText maxCharsEt, final Group maxCharsGroup, final EditText maxRowsEt, final Group maxRowsGroup, final ResizeableSwitchMaterial onlyHighlightsSwitch, final ResizeableSwitchMaterial speakerSwitch, final Group switchGroup, final ResizeableSwitchMaterial timestampSwitch) {
        // The object argument and the 0 go up to ViewDataBinding unchanged.
        super(object, root, 0);
        this.divider3 = divider1;
        this.divider4 = divider2;
        this.rootLayout = rootLayout;
        this.highlightsSwitch = highlightsSwitch;
        this.maxCharsEt = maxCharsEt;
        this.maxCharsGroup = maxCharsGroup;
        this.maxRowsEt = maxRowsEt;
        this.maxRowsGroup = maxRowsGroup;
        this.onlyHighlightsSwitch = onlyHighlightsSwitch;
        this.speakerSwitch = speakerSwitch;
        this.switchGroup = switchGroup;
        this.timestampSwitch = timestampSwitch;
    }
}
