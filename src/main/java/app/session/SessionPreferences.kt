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
    const val KEY_ACCESS_TOKEN_EXPIRATION_TIME = "keyAccessTokenExpirationTime"
    const val KEY_REFRESH_TOKEN_EXPIRATION_TIME = "keyRefreshTokenExpirationTime"
    const val KEY_REGISTRATION_REQUIRED = "keyRegistrationRequired"

    /**
     * The signed-in user, as the JSON of [User].
     */
    @JvmField
    val userKey = "keyUser"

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

    /**
     * Stores the v2 tokens and their expiry times that a login or a refresh returned.
     */
    @JvmStatic
    fun saveTokens(accessToken: String?, accessTokenExpirationTime: String?, refreshToken: String?, refreshTokenExpirationTime: String?) {
        preferences.edit()
            .putString(KEY_ACCESS_TOKEN, accessToken)
            .putString(KEY_ACCESS_TOKEN_EXPIRATION_TIME, accessTokenExpirationTime)
            .putString(KEY_REFRESH_TOKEN, refreshToken)
            .putString(KEY_REFRESH_TOKEN_EXPIRATION_TIME, refreshTokenExpirationTime)
            .apply()
    }

    @JvmStatic
    fun saveUser(user: User) {
        preferences.edit().putString(userKey, Gson().toJson(user)).apply()
    }

    /**
     * The user the server last returned. Before the first load there is none, and an empty user
     * stands for it: its e-mail reads as not validated.
     */
    @JvmStatic
    fun getUser(): User = Gson().fromJson(preferences.getString(userKey, null) ?: "{}", User::class.java)

    @JvmStatic
    fun currentUser(): User = getUser()

    @JvmStatic
    fun getCurrentUser(): User = getUser()

    @JvmStatic
    fun setCurrentUser(user: User) = saveUser(user)

    @JvmStatic
    fun getUserProfile(): User = getUser()

    @JvmStatic
    fun hasPrivilege(privilege: String): Boolean = getUser().privileges?.contains(privilege) == true

    /**
     * Set when the home screen must open the register flow on top of itself.
     */
    @JvmStatic
    val registrationRequired: Boolean
        get() = preferences.getBoolean(KEY_REGISTRATION_REQUIRED, false)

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

    /**
     * The v2 services (upload and conversion) are open to a user logged in with a v2 session.
     */
    @JvmStatic
    fun isV2Enabled(): Boolean = isLoggedIn()
}
