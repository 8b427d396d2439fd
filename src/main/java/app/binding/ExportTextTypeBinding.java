/*
 * Binds a layout that includes the export_text_type layout as a nested BaseSwitchSettingsBinding.
 * mapBindings uses the include table viewIdMap to create the nested binding at slot 1 and
 * viewIdMap2 to place the plain views at slots 2 to 5, and the constructor registers the nested
 * binding as contained. executeBindings, hasPendingBindings and invalidateAll each act on this
 * binding's flag and then forward to the nested binding, so the two stay in step.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brinonor.R;

public final class ExportTextTypeBinding extends ExportTextTypeLayoutBase {
    public static final IncludedLayouts viewIdMap = new IncludedLayouts(6);
    public static final SparseIntArray viewIdMap2;
    public long mDirtyFlags = -1L;

    static {
        // The export_text_type layout is included at binding index 1
        ((String[][]) viewIdMap.layouts)[0] = new String[]{"export_text_type"};
        ((int[][]) viewIdMap.indexes)[0] = new int[]{1};
        ((int[][]) viewIdMap.layoutIds)[0] = new int[]{R.layout.export_text_type};

        viewIdMap2 = new SparseIntArray();
        // Ids start at 2 because slot 1 is taken by the include.
        viewIdMap2.put(R.id.toolbar, 2);
        viewIdMap2.put(R.id.toolbarTitle, 3);
        viewIdMap2.put(R.id.exportButton, 4);
        viewIdMap2.put(R.id.noSettingsTv, 5);
    }

    public ExportTextTypeBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 6, viewIdMap, viewIdMap2));
    }

    // bindings holds the views and included bindings found under view
    private ExportTextTypeBinding(View view, Object[] bindings) {
        super(null, view, (TextView) bindings[4], (BaseSwitchSettingsBinding) bindings[1], (TextView) bindings[5], (Toolbar) bindings[2], (TextView) bindings[3]);
        ViewDataBinding included = this.exportTextType;
        if (included != null) {
            // Registering the nested binding as contained ties it to this binding, so its rebinds
            // are driven through this one.
            setContainedBinding(included);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
        // After clearing this binding's flag, runs any pending bindings of the nested layout in
        // the same pass.
        executeBindingsOn(this.exportTextType);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0L) {
                    return true;
                }
        }
        // Reports pending when the nested binding has work, even if this binding is clean.
        if (this.exportTextType.hasPendingBindings()) {
                return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        // Invalidates the nested binding before requesting this binding's rebind, so the next pass
        // finds both dirty.
        this.exportTextType.invalidateAll();
        requestRebind();
    }
}
