package com.brinonor.accounts

import android.os.Looper
import api.ApiService
import app.session.SessionPreferences
import com.brinonor.BuildConfig
import com.brinonor.TestBackend
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * What the account tests share: the Koin container the application started with the app's modules,
 * accounts on the backend stand-in, and waiting for the main thread.
 */
object Accounts {
    fun startApp(): Koin {
        check(BuildConfig.BASE_URL == TestBackend.server.baseUrl) { "The app does not point at the test backend" }
        return GlobalContext.get()
    }

    /** A new account on the backend; returns its email. The password is [PASSWORD]. */
    fun signUp(): String {
        val email = "acc${System.nanoTime()}@example.org"
        post("v2/user/add", """{"email":"$email","password":"$PASSWORD","firstName":"Ann","lastName":"Smit","countryCode":"NL"}""")
        return email
    }

    /** Posts [json] to the backend stand-in outside the app; returns the answer's body. */
    fun post(path: String, json: String): String = OkHttpClient().newCall(Request.Builder().url(TestBackend.server.baseUrl + path)
        .post(json.toRequestBody("application/json".toMediaType())).build()).execute().use { check(it.isSuccessful); it.body!!.string() }

    const val PASSWORD = "Secret12!"

    /** Signs in through the app's API and stores the tokens, as a login does. */
    fun signIn(koin: Koin, email: String) {
        val tokens = koin.get<ApiService>().login(com.brinonor.data.model.request.LoginRequest(email, PASSWORD)).blockingGet()
        SessionPreferences.saveTokens(tokens.accessToken, tokens.accessTokenExpirationTime, tokens.refreshToken, tokens.refreshTokenExpirationTime)
    }

    /** A silent recording [name] of two seconds in language [model], uploaded through the app's API into [batch]; returns its record id. */
    fun uploadTalk(api: ApiService, batch: String, model: String = "en-US", name: String = "talk.wav"): String {
        val text = "text/plain".toMediaType()
        val parts = hashMapOf("asrModelId" to model.toRequestBody(text), "numberOfSpeakers" to "1".toRequestBody(text),
            "transcriptionType" to "transcription".toRequestBody(text), "uploadBatchId" to batch.toRequestBody(text))
        val file = okhttp3.MultipartBody.Part.createFormData("file", name, ByteArray(192_000).toRequestBody("audio/wav".toMediaType()))
        return api.addAudio(parts, mutableListOf(file), true).blockingGet().userRecord.recordId
    }

    /** Runs the main thread until [done]; with [advance], its clock moves on that much each round. */
    fun waitFor(what: String, advance: Duration? = null, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (advance == null) shadowOf(Looper.getMainLooper()).idle() else shadowOf(Looper.getMainLooper()).idleFor(advance)
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            Thread.sleep(20)
        }
    }
}
