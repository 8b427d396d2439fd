// Stands in for the layout scope that receives Compose Animation's AnimatedVisibility (ColumnScope; RowScope has the same overload).
package app.compose

typealias ContentState = androidx.compose.foundation.layout.ColumnScope
