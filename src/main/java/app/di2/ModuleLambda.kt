package app.di2

import mavericks.flow.c0_2
import mavericks.flow.o_2
import android.text.Editable
import android.util.Log
import android.view.View
import androidx.savedstate.SavedStateRegistryOwner
import api.ApiService
import app.events.EventTags
import app.profile.ProfileViewModel
import app.billing.ui2.BillingViewModel
import app.billing.ui2.BraintreePresenter
import app.export2.AccountViewModel
import app.recording.save.LanguagePresenter
import app.recording.save.LiveTranscriptionPresenter
import app.register.EmailPasswordViewModel
import app.register.FormValidationViewModel
import app.register.ValidationViewModel
import app.repository.DrareMexRepository
import app.splash.startup.SplashPresenter
import app.state2.ViewModelBase
import app.tasks.RecordingDao
import app.transcription2.VelmeRiaViewModel
import app.transcription4.CallbackHolder
import app.transcription5.TranscriptionViewModel
import app.viewmodel.RepositoryViewModel
import app.editprofile.EditProfileViewModel
import app.draremex.DrareMexPresenter
import com.brinonor.BuildConfig
import com.brinonor.R
import com.google.gson.i_2
import database.AppDatabase
import java.lang.reflect.Field
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import org.koin.core.module.Module
import retrofit2.Retrofit
import subtitles.SubtitleRepository
import yt.d_2

object ModuleLambda {
    /**
     * Reads the owner stored as a view tag; the safe cast gives null when the tag is missing or of
     * another type.
     */
    val VIEW_STATE_OWNER_FINDER: (View) -> SavedStateRegistryOwner? = { view -> view.getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateRegistryOwner }
    /**
     * Changes the passed Field itself, so later reflective access skips Java access checks.
     */
    val FIELD_ACCESS_ENABLER: (Field) -> Unit = { field -> field.isAccessible = true }
    /**
     * Ignores its argument and always returns o_2.No.
     */
    val NO_OP_CONSUMER: (c0_2) -> o_2 = { o_2.No }
    /**
     * A single is kept once per Koin container; a factory builds a new instance on every lookup,
     * so factory view models and presenters never share state.
     */
    val CORE_MODULE: Module.() -> Unit = {
        single { RecordingDao() }
        single { AppDatabase() }
        single { i_2() }
        single { DrareMexRepository() }
        factory { SubtitleRepository() }
        factory { FormValidationViewModel() }
        factory { EmailPasswordViewModel() }
        factory { ValidationViewModel() }
        factory { TranscriptionViewModel() }
        factory { ProfileViewModel() }
        factory { LiveTranscriptionPresenter() }
        factory { LanguagePresenter() }
        factory { CallbackHolder() }
        factory { AccountViewModel() }
        factory { BillingViewModel() }
        factory { app.billing.ui2.DrareMexPresenter() }
        // Provide BraintreePresenter:
        factory { BraintreePresenter() }
        // Provide DrareMexPresenter
        factory { DrareMexPresenter() }
        factory { RepositoryViewModel() }
        // Provide VelmeRiaViewModel:
        factory { VelmeRiaViewModel() }
        factory { EditProfileViewModel() }
        factory { ViewModelBase() }
        factory { SplashPresenter() }
    }
    /**
     * Definitions resolve lazily on first lookup, so their order here does not matter. Retrofit
     * receives the shared OkHttpClient, and ApiService is created from that one Retrofit. Retrofit
     * rejects a BASE_URL that does not end in a slash.
     */
    val DATA_MODULE: Module.() -> Unit = {
        single { OkHttpClient.Builder().build() }
        single { Retrofit.Builder().baseUrl(BuildConfig.BASE_URL).client(get()).build() }
        single { get<Retrofit>().create(ApiService::class.java) }
    }
    /**
     * Both editable listeners take the text and do nothing.
     */
    val EDITABLE_TEXT_LISTENER: (Editable) -> Unit = { editable -> }
    val EDITABLE_CHANGE_LISTENER: (Editable) -> Unit = { }
    /**
     * Most reporters below pass the throwable to d_2.a.d; AUTH, SEARCH, IMAGE and SETTINGS discard
     * it.
     */
    val NETWORK_ERROR_REPORTER: (Throwable) -> Unit = { d_2.a.d(it) }
    val SYNC_ERROR_REPORTER: (Throwable) -> Unit = { d_2.a.d(it) }
    val UPLOAD_ERROR_REPORTER: (Throwable) -> Unit = { d_2.a.d(it) }
    val DOWNLOAD_ERROR_REPORTER: (Throwable) -> Unit = { d_2.a.d(it) }
    val PLAYBACK_ERROR_REPORTER: (Throwable) -> Unit = { d_2.a.d(it) }
    val STORAGE_ERROR_REPORTER: (Throwable) -> Unit = { d_2.a.d(it) }
    val AUTH_ERROR_REPORTER: (Throwable) -> Unit = {}
    /**
     * Logs only the message, with fixed text when the throwable has none.
     */
    val CACHE_ERROR_REPORTER: (Throwable) -> Unit = { Log.d(EventTags.TAG, it.message ?: "publish, doOnError") }
    val SESSION_ERROR_REPORTER: (Throwable) -> Unit = { d_2.a.d(it) }
    val PAYMENT_ERROR_REPORTER: (Throwable) -> Unit = { d_2.a.d(it) }
    val ANALYTICS_ERROR_REPORTER: (Throwable) -> Unit = { d_2.a.d(it) }
    val SEARCH_ERROR_REPORTER: (Throwable) -> Unit = { error -> }
    val IMAGE_ERROR_REPORTER: (Throwable) -> Unit = { error -> }
    val VIDEO_ERROR_REPORTER: (Throwable) -> Unit = { d_2.a.d(it) }
    val AUDIO_ERROR_REPORTER: (Throwable) -> Unit = { d_2.a.d(it) }
    val PUSH_ERROR_REPORTER: (Throwable) -> Unit = { d_2.a.d(it) }
    val CONFIG_ERROR_REPORTER: (Throwable) -> Unit = { d_2.a.d(it) }
    val LOCATION_ERROR_REPORTER: (Throwable) -> Unit = { d_2.a.d(it) }
    val CONTACT_ERROR_REPORTER: (Throwable) -> Unit = { d_2.a.d(it) }
    val FEED_ERROR_REPORTER: (Throwable) -> Unit = { d_2.a.d(it) }
    val PROFILE_ERROR_REPORTER: (Throwable) -> Unit = { d_2.a.d(it) }
    val SETTINGS_ERROR_REPORTER: (Throwable) -> Unit = { }
    val HELP_ERROR_REPORTER: (ResponseBody) -> Unit = { }
}
