/*
 * Binds a layout with a toolbar, its title, a close button and a WebView under a LinearLayout
 * root. The constructor maps five slots, passes the close button, toolbar and WebView to
 * WebPageScreenBase, and tags the root. invalidateAll sets dirtyFlags to 1, and executeBindings
 * clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.brinonor.R;

public final class WebViewBinding extends WebPageScreenBase {

    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(com.brinonor.R.id.toolbar, 1);
        viewIds.put(com.brinonor.R.id.toolbarTitle, 2);
        viewIds.put(com.brinonor.R.id.closeButton, 3);
        viewIds.put(com.brinonor.R.id.webView, 4);
    }

    public WebViewBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, viewIds));
    }
    private WebViewBinding(View root, Object[] bindings) {
        // The base order is slot 3 (closeButton), slot 1 (toolbar), slot 4 (webView); slot 2 stays
        // a local TextView.
        super(null, root, (android.widget.ImageView) bindings[3], (androidx.appcompat.widget.Toolbar) bindings[1], (android.webkit.WebView) bindings[4]);
        android.widget.TextView toolbarTitle = (android.widget.TextView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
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
    public final void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The check is for nonzero, so the initial -1 also counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
