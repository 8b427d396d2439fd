// Stands in for the handle that the autofill collectors report to (ui/autofill), a renamed outside class missing from
// the first commit.
package sl

/** Receives the settings that are loaded and the failures that are reported. */
interface Handle {
    fun onSettings(settings: Any?)

    fun onFailure(failure: Any?)
}
