/*
 * Runs scope on these preferences, then marks the result frozen.
 */
package app.store

suspend fun Preferences.setFlagUpdate(scope: suspend Preferences.() -> Preferences): Preferences {
    return this.scope().also { (it as PreferencesState).frozen.set(true) }
}
