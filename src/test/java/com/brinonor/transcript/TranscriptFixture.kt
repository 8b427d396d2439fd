/*
 * Builds a fresh backend account with one uploaded, transcribed recording, and puts the app into
 * the signed-in state for it. The init block runs in order. It replaces the app's Koin ApiService
 * and repository with ones whose HTTP client records each request URL in sent. It then registers
 * the account, follows the validation link from the backend outbox when asked, logs in, and stores
 * the tokens and user through SessionPreferences. Finally it grants credit, uploads generated
 * audio, starts its transcription, and builds recording from the listed row. The fixture's own
 * calls use a separate OkHttpClient, so they never appear in sent.
 */
package com.brinonor.transcript

import api.ApiService
import app.auth.AuthInterceptor
import app.repository.AppRepositoryImpl
import app.repository.DrareMexRepository
import app.session.SessionPreferences
import app.socket.RealTimeEventService
import com.brinonor.BrinoNorApp
import com.brinonor.BuildConfig
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import com.brinonor.TestBackend
import com.brinonor.data.model.Recording
import com.brinonor.data.model.User
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID
import kotlin.math.sin
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * An account on the test backend with one transcribed recording, signed in the way the app keeps
 * its session.
 */
class TranscriptFixture(validated: Boolean, transcriptionType: String = "transcription") {
    private val http = OkHttpClient()
    private val base = TestBackend.server.baseUrl
    /**
     * Eight characters of a random UUID make a new account for every fixture.
     */
    val email = "u" + UUID.randomUUID().toString().take(8) + "@example.com"
    /**
     * Set from the login response; the register and validation calls are sent before it has been
     * set.
     */
    private var token = ""
    val recording: Recording

    /**
     * The body is read before the status check, so a failing call throws IllegalStateException
     * naming the path and the backend's text. Any success must be a JSON object, and use closes
     * the response either way.
     */
    private fun call(method: String, path: String, body: RequestBody? = null): JsonObject {
        val request = Request.Builder().url(base + path).method(method, body)
            .header("Authorization", "Bearer $token").build()
        http.newCall(request).execute().use {
            val text = it.body!!.string()
            check(it.isSuccessful) { "$path: $text" }
            return JsonParser.parseString(text).asJsonObject
        }
    }

    /**
     * Keys repeated in pairs keep their last value through toMap, and no pairs give an empty JSON
     * object.
     */
    private fun json(vararg pairs: Pair<String, String>) =
        Gson().toJson(pairs.toMap()).toRequestBody("application/json".toMediaType())

    /** Three voiced half-seconds of a 220 Hz tone, as raw 16-bit PCM at 48 kHz. */
    private fun speech(): ByteArray {
        val rate = 48000
        // The buffer holds 48000 × 4 samples, four seconds, at 2 bytes each, little-endian as raw
        // PCM needs.
        val buffer = ByteBuffer.allocate(rate * 4 * 2).order(ByteOrder.LITTLE_ENDIAN)
        for (i in 0 until rate * 4) {
            val t = i.toDouble() / rate
            // Sound is on where t mod 1.2 lies in 0.2..0.7. That gives 0.2–0.7, 1.4–1.9 and
            // 2.6–3.1 s, plus 3.8 s to the end at 4.0 s. Every other sample is silence.
            val voiced = (t % 1.2) in 0.2..0.7
            buffer.putShort(if (voiced) (sin(2 * Math.PI * 220 * t) * 12000).toInt().toShort() else 0)
        }
        return buffer.array()
    }

    init {
        // The app's own Koin, with the requests these screens send recorded.
        loadKoinModules(module {
            single {
                // The recording interceptor is added after AuthInterceptor, so it sees each
                // request after AuthInterceptor has run.
                Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
                    .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor())
                        .addInterceptor { chain -> sent.add(chain.request().url); chain.proceed(chain.request()) }.build())
                    .addConverterFactory(GsonConverterFactory.create(Gson()))
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build().create(ApiService::class.java)
            }
            // The repository is built on the recording ApiService above through get(), so screens
            // that use it are recorded too.
            single<DrareMexRepository> { AppRepositoryImpl(get(), BrinoNorApp.database.recordingDao(), RealTimeEventService()) }
        })
        call("POST", "v2/user/add", json("email" to email, "password" to "Secret123!", "firstName" to "Ann",
            "lastName" to "Lee", "countryCode" to "NL"))
        if (validated) {
            // The link is taken from the text after ": " in the last mail to this address, and
            // base is stripped so call can prefix it again.
            val link = TestBackend.server.outbox.last { it.to == email }.body.substringAfter(": ")
            call("GET", link.removePrefix(base))
        }
        val login = call("POST", "v2/token", json("email" to email, "password" to "Secret123!"))
        token = login["accessToken"].asString
        SessionPreferences.saveTokens(token, login["accessTokenExpirationTime"].asString,
            login["refreshToken"].asString, login["refreshTokenExpirationTime"].asString)
        SessionPreferences.saveUser(Gson().fromJson(call("GET", "v2/user/get"), User::class.java))
        TestBackend.server.grantCredit(email, 600)
        // Upload, job creation and transcription start all refer to this batch id and run in this
        // order.
        val batch = call("GET", "v2/upload-batch-id")["uploadBatchId"].asString
        val upload = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("uploadBatchId", batch).addFormDataPart("asrModelId", "en-US")
            .addFormDataPart("transcriptionType", transcriptionType)
            .addFormDataPart("file", "Interview.raw", speech().toRequestBody("application/octet-stream".toMediaType()))
            .build()
        call("POST", "v2/transcription/addaudio", upload)
        call("POST", "v2/jobs/create-direct-jobs-for-upload-batch-id?uploadBatchId=$batch", json())
        call("POST", "v2/start-transcription-for-upload-batch?uploadBatchId=$batch", json())
        // The account holds only this recording, so the first row is it.
        val row = call("GET", "v2/transcription/list")["content"].asJsonArray[0].asJsonObject
        recording = Recording(
            numberOfSpeakers = 1, created = row["created"].asLong, nrAudioSeconds = row["nrAudioSeconds"].asLong,
            recordId = row["recordId"].asString, audioDisplayFileName = row["audioDisplayFileName"].asString,
            language = "en-US", jobId = row["job"].asJsonObject["id"].asString, transcriptionType = transcriptionType,
            jobType = "direct", status = row["status"].asString
        )
    }

    companion object {
        /** The addresses of the app's requests, in the order they were sent. */
        val sent: MutableList<HttpUrl> = java.util.Collections.synchronizedList(ArrayList())
    }

    /** The transcript JSON as the backend now holds it. */
    fun transcript() = call("GET", "v2/transcription/gettranscriptjson?recordId=${recording.recordId}")

    fun list() = call("GET", "v2/transcription/list")["content"].asJsonArray

    /**
     * The first row of the backend's list, which is this fixture's only recording until it is
     * deleted.
     */
    fun details() = list()[0].asJsonObject
}
