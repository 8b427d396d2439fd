/*
 * Collects Koin module definitions and small shared function values. CORE_MODULE binds the
 * database, DAO, repository, Gson and many presenters and view models, while DATA_MODULE builds
 * the OkHttp client, Retrofit and ApiService. Koin resolves each get() by type at lookup time.
 * DATA_MODULE's Retrofit needs Gson, and the only Gson definition shown is in CORE_MODULE, so both
 * modules must be loaded into one container. The remaining values are listeners and error
 * reporters that either log or drop what they receive.
 */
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
import app.auth.AuthInterceptor
import app.repository.AppRepositoryImpl
import app.repository.DrareMexRepository
import app.socket.RealTimeEventService
import app.settings2.SettingsViewModel
import app.splash.startup.SplashPresenter
import app.state2.ViewModelBase
import app.tasks.RecordingDao
import app.transcription2.VelmeRiaViewModel
import app.transcription4.CallbackHolder
import app.transcription5.TranscriptionViewModel
import app.viewmodel.RepositoryViewModel
import app.editprofile.EditProfileViewModel
import app.draremex.DrareMexPresenter
import com.brinonor.BrinoNorApp
import com.brinonor.BuildConfig
import com.brinonor.R
import com.google.gson.Gson
import com.brinonor.data.persistence.AppDatabase
import java.lang.reflect.Field
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import org.koin.core.module.Module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import subtitles.SubtitleRepository
import timber.log.Timber

object ModuleLambda {
    /**
     * Reads the saved-state owner stored as a tag on the view; the safe cast yields null both when
     * the tag is unset and when it holds another type.
     */
    val VIEW_STATE_OWNER_FINDER: (View) -> SavedStateRegistryOwner? = { view -> view.getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateRegistryOwner }
    /**
     * Mutates the given Field so later reflective get and set calls skip Java access checks.
     */
    val FIELD_ACCESS_ENABLER: (Field) -> Unit = { field -> field.isAccessible = true }
    /**
     * Ignores its argument and returns the same constant on every call.
     */
    val NO_OP_CONSUMER: (c0_2) -> o_2 = { o_2.No }
    /**
     * A single definition yields one shared instance per Koin container, created on first lookup,
     * while a factory builds a fresh instance on each lookup. The two TranscriptionViewModel and
     * two DrareMexPresenter classes come from different packages, so one of each is written fully
     * qualified. DrareMexRepository is bound to AppRepositoryImpl, and each of its three get()
     * calls is matched by parameter type.
     */
    val CORE_MODULE: Module.() -> Unit = {
        single { RecordingDao(get()) }
        single<AppDatabase> { BrinoNorApp.database }
        single { Gson() }
        single { RealTimeEventService() }
        single<DrareMexRepository> { AppRepositoryImpl(get(), get(), get()) }
        factory { SubtitleRepository() }
        factory { FormValidationViewModel(get()) }
        factory { EmailPasswordViewModel(get()) }
        factory { ValidationViewModel(get()) }
        factory { TranscriptionViewModel(get()) }
        factory { ProfileViewModel(get()) }
        factory { LiveTranscriptionPresenter(get()) }
        factory { LanguagePresenter(get()) }
        factory { app.transcription.viewmodel.TranscriptionViewModel(get()) }
        factory { AccountViewModel(get()) }
        factory { BillingViewModel(get()) }
        factory { app.billing.ui2.DrareMexPresenter(get()) }
        // Provide BraintreePresenter:
        factory { BraintreePresenter(get()) }
        single { billing.BillingClientLifecycle(get()) }
        // Provide DrareMexPresenter
        factory { DrareMexPresenter(get()) }
        factory { RepositoryViewModel(get()) }
        // Provide VelmeRiaViewModel:
        factory { VelmeRiaViewModel(get()) }
        factory { EditProfileViewModel(get()) }
        factory { ViewModelBase() }
        factory { SplashPresenter(get()) }
        factory { SettingsViewModel() }
    }
    /**
     * Defines one OkHttp client with AuthInterceptor on its calls, then the Retrofit instance and
     * ApiService built on that client.
     */
    val DATA_MODULE: Module.() -> Unit = {
        single { OkHttpClient.Builder().addInterceptor(AuthInterceptor()).build() }
        single {
            // Retrofit.Builder rejects a base URL whose path lacks a trailing slash, so
            // BuildConfig.BASE_URL must end in one. The get() calls resolve the OkHttpClient
            // single and the Gson single, and the RxJava3 adapter lets ApiService methods return
            // RxJava types.
            Retrofit.Builder().baseUrl(BuildConfig.BASE_URL).client(get())
                .addConverterFactory(GsonConverterFactory.create(get()))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
        }
        single { get<Retrofit>().create(ApiService::class.java) }
    }
    /**
     * Both editable listeners ignore their argument and do nothing.
     */
    val EDITABLE_TEXT_LISTENER: (Editable) -> Unit = { editable -> }
    val EDITABLE_CHANGE_LISTENER: (Editable) -> Unit = { }
    /**
     * Most reporters below pass the throwable to Timber.d; AUTH, SEARCH, IMAGE and SETTINGS discard
     * it.
     */
    val NETWORK_ERROR_REPORTER: (Throwable) -> Unit = { Timber.d(it) }
    val SYNC_ERROR_REPORTER: (Throwable) -> Unit = { Timber.d(it) }
    val UPLOAD_ERROR_REPORTER: (Throwable) -> Unit = { Timber.d(it) }
    val DOWNLOAD_ERROR_REPORTER: (Throwable) -> Unit = { Timber.d(it) }
    val PLAYBACK_ERROR_REPORTER: (Throwable) -> Unit = { Timber.d(it) }
    val STORAGE_ERROR_REPORTER: (Throwable) -> Unit = { Timber.d(it) }
    val AUTH_ERROR_REPORTER: (Throwable) -> Unit = {}
    /**
     * Unlike the other reporters, this one writes through android.util.Log under EventTags.TAG. It
     * records only the message and falls back to fixed text when the throwable has none.
     */
    val CACHE_ERROR_REPORTER: (Throwable) -> Unit = { Log.d(EventTags.TAG, it.message ?: "publish, doOnError") }
    val SESSION_ERROR_REPORTER: (Throwable) -> Unit = { Timber.d(it) }
    val PAYMENT_ERROR_REPORTER: (Throwable) -> Unit = { Timber.d(it) }
    val ANALYTICS_ERROR_REPORTER: (Throwable) -> Unit = { Timber.d(it) }
    val SEARCH_ERROR_REPORTER: (Throwable) -> Unit = { error -> }
    val IMAGE_ERROR_REPORTER: (Throwable) -> Unit = { error -> }
    @JvmField
    val VIDEO_ERROR_REPORTER: (Throwable) -> Unit = { Timber.d(it) }
    @JvmField
    val AUDIO_ERROR_REPORTER: (Throwable) -> Unit = { Timber.d(it) }
    @JvmField
    val PUSH_ERROR_REPORTER: (Throwable) -> Unit = { Timber.d(it) }
    @JvmField
    val CONFIG_ERROR_REPORTER: (Throwable) -> Unit = { Timber.d(it) }
    @JvmField
    val LOCATION_ERROR_REPORTER: (Throwable) -> Unit = { Timber.d(it) }
    @JvmField
    val CONTACT_ERROR_REPORTER: (Throwable) -> Unit = { Timber.d(it) }
    @JvmField
    val FEED_ERROR_REPORTER: (Throwable) -> Unit = { Timber.d(it) }
    @JvmField
    val PROFILE_ERROR_REPORTER: (Throwable) -> Unit = { Timber.d(it) }
    @JvmField
    val SETTINGS_ERROR_REPORTER: (Throwable) -> Unit = { }
    /**
     * Reporters of the edit-profile field streams; each passes the throwable to Timber.d.
     */
    @JvmField
    val FIRST_NAME_ERROR: (Throwable) -> Unit = { Timber.d(it) }
    @JvmField
    val LAST_NAME_ERROR: (Throwable) -> Unit = { Timber.d(it) }
    @JvmField
    val COUNTRY_ERROR: (Throwable) -> Unit = { Timber.d(it) }
    /**
     * Takes a ResponseBody rather than a throwable and ignores it.
     */
    @JvmField
    val HELP_ERROR_REPORTER: (ResponseBody) -> Unit = { }
}
