package constants

object AppConstants {
    /**
     * The extra that AuthInterceptor puts when a failed token refresh sends the user back to the
     * launch screen.
     */
    const val KEY_LOGOUT = "keyUserHasBeenLoggedOut"
    const val DEFAULT = ""

    /** The app's log tag. */
    const val tag = "BrinoNor"

    // The preferences key the signed-in user is stored under.
    const val userKey = "keyUser"
}
