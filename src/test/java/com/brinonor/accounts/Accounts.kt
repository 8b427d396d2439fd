package com.brinonor.accounts

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import api.ApiService
import app.actions.ProfileFragment
import app.session.SessionPreferences
import com.brinonor.BuildConfig
import com.brinonor.R
import com.brinonor.TestBackend
import com.brinonor.presentation.home.HomeActivity
import com.brinonor.presentation.onboarding.OnboardingActivity
import com.brinonor.presentation.splash.SplashActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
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

    /** Starts the launcher as Android does; returns the screens it opened, in the order it opened them. */
    fun launch(): List<Intent> {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(app.mainLooper).idleFor(Duration.ofMillis(500))
        return generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed()
    }

    /** The home screen the launcher opens; onboarding, opened on top of it the first time, is seen and skipped. */
    fun home(): HomeActivity {
        val started = launch()
        check(started.first().component!!.className == HomeActivity::class.java.name) { "The launcher opened ${started.first()}" }
        started.drop(1).forEach { Robolectric.buildActivity(OnboardingActivity::class.java, it).setup().get().findViewById<View>(R.id.skipButton).performClick() }
        return Robolectric.buildActivity(HomeActivity::class.java, started.first()).setup().get()
    }

    /** The profile tab of [home], as its bottom tab shows it. */
    fun profileTab(home: HomeActivity): ProfileFragment {
        home.findViewById<ViewPager2>(R.id.homeVp).setCurrentItem(1, false)
        ShadowLooper.idleMainLooper()
        return home.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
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
