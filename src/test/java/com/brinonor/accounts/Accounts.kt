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
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf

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
        val body = """{"email":"$email","password":"$PASSWORD","firstName":"Ann","lastName":"Smit","countryCode":"NL"}"""
        OkHttpClient().newCall(Request.Builder().url(TestBackend.server.baseUrl + "v2/user/add")
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().use { check(it.isSuccessful) }
        return email
    }

    const val PASSWORD = "Secret12!"

    /** Signs in through the app's API and stores the tokens, as a login does. */
    fun signIn(koin: Koin, email: String) {
        val tokens = koin.get<ApiService>().login(com.brinonor.data.model.request.LoginRequest(email, PASSWORD)).blockingGet()
        SessionPreferences.saveTokens(tokens.accessToken, tokens.accessTokenExpirationTime, tokens.refreshToken, tokens.refreshTokenExpirationTime)
    }

    /** A silent recording of two seconds uploaded through the app's API into [batch]; returns its record id. */
    fun uploadTalk(api: ApiService, batch: String): String {
        val text = "text/plain".toMediaType()
        val parts = hashMapOf("asrModelId" to "en-US".toRequestBody(text), "numberOfSpeakers" to "1".toRequestBody(text),
            "transcriptionType" to "transcription".toRequestBody(text), "uploadBatchId" to batch.toRequestBody(text))
        val file = okhttp3.MultipartBody.Part.createFormData("file", "talk.wav", ByteArray(192_000).toRequestBody("audio/wav".toMediaType()))
        return api.addAudio(parts, mutableListOf(file), true).blockingGet().userRecord.recordId
    }

    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            Thread.sleep(20)
        }
    }
}
