/*
 * Attaches Authorization and User-Agent headers to outgoing OkHttp requests and, when a v2 call
 * comes back 401 and refreshing is allowed, refreshes the tokens once and replays the call.
 * intercept picks the header by path: v2 paths go through addAuthHeaders, and all other paths get
 * the stored session token. After a refused v2 call, it posts to the refresh endpoint and passes
 * the code and body to handleRefreshResponse. That method either stores the new tokens or calls
 * redirectToLogin. The original request is then rebuilt through addAuthHeaders after the store.
 * The keyAllowFetchingRefreshToken flag makes later redirectToLogin calls return early once it has
 * been set to false.
 */
package app.auth

import android.content.Intent
import android.os.Build
import androidx.core.content.edit
import com.brinonor.data.model.response.LoginResponse
import com.brinonor.presentation.splash.SplashActivity
import com.brinonor.BuildConfig
import com.google.gson.Gson
import app.session.SessionPreferences as FragmentCompanion
import common.ServiceLocator
import app.session.SessionPreferences as AppConstants
import java.net.HttpURLConnection
import logging.AppLog
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.internal.EMPTY_BYTE_ARRAY

/**
 * Adds Authorization and User-Agent headers to every HTTP request and, after a 401 on a v2 endpoint,
 * refreshes the tokens and retries the request.
 */
class AuthInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val version = Build.VERSION.SDK_INT
        val userAgent =
            "ScribeApp/1.2.6 (com.scribeapp; build:26 Android $version)"

        val requestWithTokens = when {
            // Matches any path containing "v2/", such as /api/v2/records; the check here is on
            // encodedPath, while the retry check below tests the full URL text.
            originalRequest.url.encodedPath.contains("v2/") -> {
                addAuthHeaders(originalRequest)
            }
            else -> {
                val sessionToken = AppConstants.preferences.getString("keySessionToken", "1244")
                // A stored empty string, or a null from getString, falls back to the same default
                // that is used when the key is absent.
                val newSessionToken = if (sessionToken.isNullOrEmpty()) "1244" else sessionToken
                originalRequest.newBuilder()
                    .addHeader("Authorization", newSessionToken)
                    .addHeader("User-Agent", userAgent)
                    .build()
            }
        }

        val response = chain.proceed(requestWithTokens)

        // The refresh-and-retry path runs only when all three conditions hold; any other response,
        // including a 401 on a non-v2 path, is returned unchanged.
        if (chain.request().url.toString().contains("v2/") && FragmentCompanion.shouldRefreshToken() && response.code == 401) {
            // The refused reply is closed first: OkHttp makes no further request on a call while a
            // body is still open.
            response.close()
            val emptyPostBody = EMPTY_BYTE_ARRAY.toRequestBody()

            // Built from the current request so its other headers carry over, then the URL and
            // method are replaced; the refresh token is attached here directly rather than through
            // addAuthHeaders.
            val refreshTokenRequest = chain.request()
                .newBuilder()
                .addHeader("Authorization", FragmentCompanion.securePreferences().getString("keyRefreshToken", "") ?: "")
                .addHeader("User-Agent", userAgent)
                .url(BuildConfig.BASE_URL + "v2/refresh-token")
                .method("POST", emptyPostBody)
                .build()

            var refreshTokenResponse: Response? = null

            // Any failure during the refresh is logged and swallowed, so the original request is
            // still replayed below with whatever tokens are stored by then.
            try {
                refreshTokenResponse = chain.proceed(refreshTokenRequest)
                var json: String? = null

                if (refreshTokenResponse.body != null) {
                    // string() consumes the whole body, so the text is captured before the body is
                    // closed and handed on as a plain String.
                    json = refreshTokenResponse.body?.string()
                }

                handleRefreshResponse(refreshTokenResponse.code, json)
                refreshTokenResponse.body?.close()
            } catch (ex: Exception) {
                AppLog.logger.error(ex)
                refreshTokenResponse?.body?.close()
            }

            // Headers are rebuilt from originalRequest rather than requestWithTokens, so the old
            // Authorization value is not carried over; the replayed response is returned as is,
            // even if it is another 401, with no second retry.
            val requestWithNewTokens = addAuthHeaders(originalRequest)
            return chain.proceed(requestWithNewTokens)
        }
        return response
    }

    companion object {

        @JvmStatic
        fun addAuthHeaders(request: Request): Request {
            val (key, value) = when {
                // Checked before the token URL, so a refresh-token path gets the refresh token
                // even though it also contains "v2/".
                request.url.encodedPath.contains("refresh-token") -> {
                    Pair(
                        "Authorization",
                        FragmentCompanion.securePreferences().getString("keyRefreshToken", "") ?: ""
                    )
                }
                // Compares the whole URL case-insensitively, so only an exact match of base URL
                // plus "v2/token" gets the fixed Authorization value below; a query string makes
                // it fall to the else branch.
                request.url.toString().lowercase() == BuildConfig.BASE_URL.lowercase() + "v2/token" -> {
                    Pair("Authorization", "YW5kcm9pZDojOCUjZUVKb0BQWlNnNyRwXkhaakJwd1VHTWNVS2I1Iw==")
                }
                else -> {
                    Pair("Authorization", FragmentCompanion.accessTokenHeader())
                }
            }

            return request.newBuilder()
                .addHeader(key, value)
                .addHeader(
                    "User-Agent",
                    "ScribeApp/1.2.6 (com.scribeapp; build:26 Android " + Build.VERSION.SDK_INT + ")"
                )
                .build()
        }

        @JvmStatic
        fun handleRefreshResponse(responseCode: Int, responseString: String?) {
            // A non-200 code, or a 200 with no body text, ends the session through
            // redirectToLogin; a 200 body that Gson maps to null changes nothing.
            if (responseCode == HttpURLConnection.HTTP_OK && responseString != null) {
                val loginResponse = Gson().fromJson(
                    responseString,
                    LoginResponse::class.java
                ) as LoginResponse?

                if (loginResponse != null) {
                    val refreshToken = loginResponse.refreshToken
                    // Each token and expiry is written in its own edit block, so the four values
                    // are saved as four separate edits.
                    AppConstants.preferences.edit { putString(
                        "keyRefreshToken", refreshToken) }
                    val accessToken = loginResponse.accessToken
                    AppConstants.preferences.edit { putString("keyAccessToken", accessToken) }
                    val accessTokenExpirationTime = loginResponse.accessTokenExpirationTime
                    AppConstants.preferences.edit { putString(
                        "keyAccessTokenExpirationTime", accessTokenExpirationTime) }
                    val refreshTokenExpirationTime = loginResponse.refreshTokenExpirationTime
                    AppConstants.preferences.edit { putString("keyRefreshTokenExpirationTime", refreshTokenExpirationTime) }
                }

            } else {
                redirectToLogin()
            }
        }

        @JvmStatic
        fun redirectToLogin() {
            // Once the flag is false, repeated 401s do not relaunch the splash screen.
            if (!FragmentCompanion.preferences().getBoolean("keyAllowFetchingRefreshToken", true)) return

            FragmentCompanion.preferences().edit { putBoolean("keyAllowFetchingRefreshToken", false) }

            // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from the application context,
            // and with CLEAR_TASK it replaces the existing task's activities.
            val context = ServiceLocator.currentActivity().applicationContext
            val intent = Intent(context, SplashActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }.putExtra("keyUserHasBeenLoggedOut", true)
            context.startActivity(intent)
        }
    }
}
