// Stands in for DataStore's MutablePreferences, whose constructor and state are internal to that library.
package app.store

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Preference values held in a map; once frozen they are meant to be read only.
 */
class PreferencesState(
    val preferencesMap: MutableMap<Any?, Any?>,
    startFrozen: Boolean
) : Preferences() {
    val frozen = AtomicBoolean(startFrozen)
}
