// Stands in for DataStore's Preferences, whose constructor is internal to that library.
package app.store

/**
 * A read-only set of stored preference values.
 */
abstract class Preferences
