package app.session

import android.content.Context
import android.content.SharedPreferences
import com.brinonor.BrinoNorApp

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
}
