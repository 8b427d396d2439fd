/*
 * Builds a PreferencesState around a new mutable copy of this map and hands it to scope, leaving
 * the original map unchanged.
 */
package app.store

import java.util.Collections

suspend fun Preferences.copyPreferences(scope: suspend (Preferences) -> Unit): Preferences {
    val preferencesMap = Collections.unmodifiableMap((this as PreferencesState).preferencesMap)
    return PreferencesState(preferencesMap.toMutableMap(), false).also { scope(it) }
}
