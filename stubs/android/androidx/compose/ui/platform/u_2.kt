// Stands in for the R8-merged lambda of Compose UI that removes an AndroidViewHolder from its owner
// once the owner has applied its changes.
package androidx.compose.ui.platform

import app.viewinterop.ComposeViewOwner
import app.viewinterop.ViewHolderLayout

class u_2(val owner: ComposeViewOwner, val kind: Int, val holder: ViewHolderLayout) : () -> Unit {
    override fun invoke() {
        owner.removeAndroidView(holder)
    }
}
