package app.session

import android.content.Context
import android.content.SharedPreferences
import com.brinonor.BrinoNorApp
import com.brinonor.data.model.User
import com.google.gson.Gson

/**
 * The one store of the session: the v2 access and refresh tokens with their expiry times, the v1
 * session key, the flags the launch and refresh steps read, in the app's shared preferences.
 */
object SessionPreferences {
    const val KEY_SESSION_TOKEN = "keySessionToken"
    const val KEY_ACCESS_TOKEN = "keyAccessToken"
    const val KEY_REFRESH_TOKEN = "keyRefreshToken"
    const val KEY_ALLOW_FETCHING_REFRESH_TOKEN = "keyAllowFetchingRefreshToken"
    const val KEY_ONBOARDING_VIEWED = "keyOnboardingViewed"

    @JvmStatic
    val preferences: SharedPreferences
        get() = BrinoNorApp.instance.getSharedPreferences("brinonor_session", Context.MODE_PRIVATE)

    @JvmStatic
    val prefs: SharedPreferences
        get() = preferences

    @JvmStatic
    @JvmName("preferencesStore")
    fun getPreferences(): SharedPreferences = preferences

    @JvmStatic
    @JvmName("sessionPreferences")
    fun preferences(): SharedPreferences = preferences

    @JvmStatic
    fun securePreferences(): SharedPreferences = preferences

    /**
     * A session exists once the v2 login stored its access token.
     */
    @JvmStatic
    fun isLoggedIn(): Boolean = !preferences.getString(KEY_ACCESS_TOKEN, null).isNullOrEmpty()

    /**
     * Only a stored refresh token can be exchanged for new tokens.
     */
    @JvmStatic
    fun shouldRefreshToken(): Boolean = !preferences.getString(KEY_REFRESH_TOKEN, null).isNullOrEmpty()

    @JvmStatic
    fun accessTokenHeader(): String = "Bearer " + preferences.getString(KEY_ACCESS_TOKEN, "")

    const val KEY_USER = "keyUser"

    /**
     * The signed-in user as GET v2/user/get last returned it, kept as JSON.
     */
    @JvmStatic
    fun saveUser(user: User) {
        preferences.edit().putString(KEY_USER, Gson().toJson(user)).apply()
    }

    /**
     * Throws when no user has been stored yet.
     */
    @JvmStatic
    fun getCurrentUser(): User =
        Gson().fromJson(preferences.getString(KEY_USER, null) ?: throw IllegalStateException("No user is stored"), User::class.java)

    @JvmStatic
    fun setCurrentUser(user: User) = saveUser(user)

    /**
     * The account whose settings (manual invoicing) apply: the signed-in user.
     */
    @JvmStatic
    fun getAccount(): User = getCurrentUser()

    /**
     * Accounts belong to no organization here, so every user is a user without one.
     */
    @JvmStatic
    fun getOrganizationRole(): String = "NONE_ORGANIZATION_USER"

    /**
     * The user's plan, read from the privileges: manual captions and transcriptions first, then
     * the unlimited and the monthly automatic plans; any other user pays as they go.
     */
    @JvmStatic
    fun getPlanType(): String {
        val privileges = getCurrentUser().privileges.orEmpty()
        return listOf("MANUAL_CAPTIONS_AND_TRANSCRIPTIONS", "AUTOMATIC_UNLIMITED", "AUTOMATIC_MONTHLY")
            .firstOrNull { it in privileges } ?: "AUTOMATIC_PAY_AS_YOU_GO"
    }

    /**
     * Whether the user's credit covers a recording of [durationMillis]: UNLIMITED, AVAILABLE_CREDIT
     * or NOT_ENOUGH_CREDIT.
     */
    @JvmStatic
    fun getCreditStatus(durationMillis: Long): String {
        val user = getCurrentUser()
        return when {
            user.unlimitedSeconds == true || getPlanType() == "AUTOMATIC_UNLIMITED" -> "UNLIMITED"
            user.availableSeconds * 1000 >= durationMillis -> "AVAILABLE_CREDIT"
            else -> "NOT_ENOUGH_CREDIT"
        }
    }
}
