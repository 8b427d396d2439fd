// Stands in for Compose Foundation's lazy grid item index (a value class, internal there).
package app.ui3

data class ItemIndex(val value: Int)
