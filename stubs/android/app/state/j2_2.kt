// Stands in for Compose Foundation's TextLayoutResultProxy (internal there) as the obfuscated code reads it: the layout result in a.
package app.state

import androidx.compose.ui.text.TextLayoutResult

class j2_2(@JvmField val a: TextLayoutResult)
