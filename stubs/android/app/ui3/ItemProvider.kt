// Stands in for Compose Foundation's LazyLayoutItemProvider as the grid state reads it.
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
package app.ui3

typealias ItemProvider = androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
