/*
 * Defines top-level lambdas: two empty composable bodies, a handler for a pending data store
 * update, a saver that packs navigation state into a Bundle, and many two-argument factories. Most
 * factories build one service around the value the first parameter yields for AppRepository::class
 * and ignore their second parameter. The network lambdas form a chain by class: the OkHttpClient
 * value feeds the Retrofit value, which creates AppApi, which RemoteRepository takes along with
 * UserPreferences and JsonMapper. JsonMapper in turn takes the Gson value. Each cast throws if the
 * looked-up value has another type or is null.
 */
package app.di

import analytics.AnalyticsService
import analytics.ExportService
import analytics.TranscriptService
import android.os.Bundle
import android.os.Parcelable
import api.AppApi
import auth.AuthRepository
import auth.UserService
import b4.o0_2
import billing.BillingService
import com.google.gson.Gson
import database.AppDatabase
import datasource.DataRepository
import editing.CaptionService
import editing.TimelineService
import editing.WordService
import editor.EditorService
import media.MediaService
import network.ApiInterceptor
import okhttp3.OkHttpClient
import player.PlayerService
import preferences.UserPreferences
import project.ProjectService
import repository.AppRepository
import repository.RemoteRepository
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import serialization.JsonMapper
import session.SessionService
import state.StateHolder
import subtitle.SubtitleService
import translation.TranslationService
import upload.UploadService
import java.util.ArrayList
import java.util.concurrent.CancellationException

// Empty composable content: only skips its group when nothing changed
val placeholderContentA: (j0.i_2, Int) -> Unit = { composer, changed ->
    if ((changed and 0xb) == 2) {
        // The mask 0xb keeps bits 0, 1 and 3, so the test holds only when bit 1 is set and bits 0
        // and 3 are clear: changed = 6 gives 6 and 11 = 2 and enters, while changed = 3 gives 3
        // and leaves the composer untouched.
        val composerImpl = composer as j0.z_2
        if (composerImpl.z()) {
            composerImpl.U()
        }
    }
}

/**
 * Same body and mask test as placeholderContentA.
 */
val placeholderContentB: (j0.i_2, Int) -> Unit = { composer, changed ->
    if ((changed and 0xb) == 2) {
        val composerImpl = composer as j0.z_2
        if (composerImpl.z()) {
            composerImpl.U()
        }
    }
}

// Completes a pending update with an error once the data store scope is gone
val dataStoreCancelHandler: (n3.o_2, Throwable?) -> Unit = { msg, ex ->
    if (msg is n3.n_2) {
        // A null cause is replaced by a CancellationException, so the value passed on always
        // carries a Throwable; messages that are not n3.n_2 are ignored entirely.
        val error = ex ?: CancellationException("DataStore scope was cancelled before updateData could complete")
        // Throws ClassCastException if b is not a zq.r_2.
        val ack: zq.l1_2 = msg.b as zq.r_2
        ack.b0(zq.t_2(error, false))
    }
}

/**
 * Returns null when there is nothing to save; each later section creates the Bundle only if no
 * earlier section already did, so all sections share one Bundle.
 */
val navigationStateSaver: (r0.b_2, b4.a0_2) -> Bundle? =
     { _, navController ->
        val navigatorNames = ArrayList<String>()
        val navigatorState = Bundle()
        for (entry in ao.b0_2.T0(navController.v.a).entries) {
            // Navigators hold no state of their own here
            entry.value as o0_2
        }
        var bundle: Bundle? = null
        if (navigatorNames.isNotEmpty()) {
            bundle = Bundle()
            navigatorState.putStringArrayList("android-support-nav:controller:navigatorState:names", navigatorNames)
            bundle.putBundle("android-support-nav:controller:navigatorState", navigatorState)
        }
        val backQueue = navController.g
        if (!backQueue.isEmpty()) {
            if (bundle == null) {
                bundle = Bundle()
            }
            // Each back stack entry is cast to b4.k_2 and wrapped by b4.l_2, keeping queue order
            // in the saved array.
            val backStack = arrayOfNulls<Parcelable>(backQueue.c)
            var index = 0
            for (entry in backQueue) {
                backStack[index] = b4.l_2(entry as b4.k_2)
                index++
            }
            bundle.putParcelableArray("android-support-nav:controller:backStack", backStack)
        }
        val backStackMap = navController.l
        if (!backStackMap.isEmpty()) {
            if (bundle == null) {
                bundle = Bundle()
            }
            // Destination ids and string ids go into two parallel lists at the same index, in map
            // iteration order: {7 to "x", 9 to "y"} saves [7, 9] and ["x", "y"].
            val destIds = IntArray(backStackMap.size)
            val ids = ArrayList<String>()
            var index = 0
            for ((destId, id) in backStackMap) {
                destIds[index] = destId
                ids.add(id)
                index++
            }
            bundle.putIntArray("android-support-nav:controller:backStackDestIds", destIds)
            bundle.putStringArrayList("android-support-nav:controller:backStackIds", ids)
        }
        val backStackStates = navController.m
        if (!backStackStates.isEmpty()) {
            if (bundle == null) {
                bundle = Bundle()
            }
            // Each id gets its own array under a key ending in that id, and the id list is saved
            // too so a reader can rebuild those keys.
            val stateIds = ArrayList<String>()
            for ((id, states) in backStackStates) {
                stateIds.add(id)
                val parcelables = arrayOfNulls<Parcelable>(states.c)
                states.forEachIndexed { index, state ->
                    parcelables[index] = state
                }
                bundle.putParcelableArray("android-support-nav:controller:backStackStates:$id", parcelables)
            }
            bundle.putStringArrayList("android-support-nav:controller:backStackStates", stateIds)
        }
        if (navController.f) {
            if (bundle == null) {
                bundle = Bundle()
            }
            bundle.putBoolean("android-support-nav:controller:deepLinkHandled", navController.f)
        }
        bundle
    }

val dataRepositoryFactory =
     { scope: vt.a_2, _: st.a_2 ->
        DataRepository(scope.a(null, AppRepository::class, null) as AppRepository)
    }

val authRepositoryFactory =
     { scope: vt.a_2, _: st.a_2 ->
        AuthRepository(scope.a(null, AppRepository::class, null) as AppRepository)
    }

val userServiceFactory =
     { scope: vt.a_2, _: st.a_2 ->
        UserService(scope.a(null, AppRepository::class, null) as AppRepository)
    }

val mediaServiceFactory =
     { scope: vt.a_2, _: st.a_2 ->
        MediaService(scope.a(null, AppRepository::class, null) as AppRepository)
    }

val projectServiceFactory =
     { scope: vt.a_2, _: st.a_2 ->
        ProjectService(scope.a(null, AppRepository::class, null) as AppRepository)
    }

val analyticsServiceFactory =
     { scope: vt.a_2, _: st.a_2 ->
        AnalyticsService(scope.a(null, AppRepository::class, null) as AppRepository)
    }

val transcriptServiceFactory =
     { scope: vt.a_2, _: st.a_2 ->
        TranscriptService(scope.a(null, AppRepository::class, null) as AppRepository)
    }

val exportServiceFactory =
     { scope: vt.a_2, _: st.a_2 ->
        ExportService(scope.a(null, AppRepository::class, null) as AppRepository)
    }

val billingServiceFactory =
     { scope: vt.a_2, _: st.a_2 ->
        BillingService(scope.a(null, AppRepository::class, null) as AppRepository)
    }

val uploadServiceFactory =
     { scope: vt.a_2, _: st.a_2 ->
        UploadService(scope.a(null, AppRepository::class, null) as AppRepository)
    }

/**
 * Ignores both parameters and returns the dao from the database instance.
 */
val appInstanceSingleton =
     { _: vt.a_2, _: st.a_2 ->
        AppDatabase.getInstance().dao()
    }

val editorServiceFactory =
     { scope: vt.a_2, _: st.a_2 ->
        EditorService(scope.a(null, AppRepository::class, null) as AppRepository)
    }

val playerServiceFactory =
     { scope: vt.a_2, _: st.a_2 ->
        PlayerService(scope.a(null, AppRepository::class, null) as AppRepository)
    }

/**
 * The only AppRepository-free service; both parameters are ignored.
 */
val stateHolderFactory =
     { _: vt.a_2, _: st.a_2 ->
        StateHolder()
    }

val sessionServiceFactory =
     { scope: vt.a_2, _: st.a_2 ->
        SessionService(scope.a(null, AppRepository::class, null) as AppRepository)
    }

/**
 * Depends on the Gson registered by gsonInstanceSingleton below.
 */
val gsonSingleton =
     { scope: vt.a_2, _: st.a_2 ->
        JsonMapper(scope.a(null, Gson::class, null) as Gson)
    }

val gsonInstanceSingleton =
     { _: vt.a_2, _: st.a_2 ->
        Gson()
    }

/**
 * Needs AppApi, UserPreferences and JsonMapper, so all three must be resolvable before this runs.
 */
val apiSessionSingleton =
     { scope: vt.a_2, _: st.a_2 ->
        RemoteRepository(
            scope.a(null, AppApi::class, null) as AppApi,
            scope.a(null, UserPreferences::class, null) as UserPreferences,
            scope.a(null, JsonMapper::class, null) as JsonMapper
        )
    }

val subtitleFactory =
     { scope: vt.a_2, _: st.a_2 ->
        SubtitleService(scope.a(null, AppRepository::class, null) as AppRepository)
    }

val wordFactory =
     { scope: vt.a_2, _: st.a_2 ->
        WordService(scope.a(null, AppRepository::class, null) as AppRepository)
    }

val timelineFactory =
     { scope: vt.a_2, _: st.a_2 ->
        TimelineService(scope.a(null, AppRepository::class, null) as AppRepository)
    }

val captionFactory =
     { scope: vt.a_2, _: st.a_2 ->
        CaptionService(scope.a(null, AppRepository::class, null) as AppRepository)
    }

val translationFactory =
     { scope: vt.a_2, _: st.a_2 ->
        TranslationService(scope.a(null, AppRepository::class, null) as AppRepository)
    }

/**
 * Every request made through this client passes through one ApiInterceptor.
 */
val okHttpClientSingleton =
     { _: vt.a_2, _: st.a_2 ->
        OkHttpClient.Builder()
            .addInterceptor(ApiInterceptor())
            .build()
    }

/**
 * The converter uses a fresh Gson rather than the one from gsonInstanceSingleton. Retrofit rejects
 * a base URL without a trailing slash, and the RxJava 2 adapter lets AppApi methods return RxJava
 * 2 types.
 */
val retrofitSingleton =
     { scope: vt.a_2, _: st.a_2 ->
        val client = scope.a(null, OkHttpClient::class, null) as OkHttpClient

        Retrofit.Builder()
            .baseUrl("https://api.service.example/api/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

/**
 * Retrofit.create builds a runtime implementation of the AppApi interface, configured by the
 * Retrofit value from retrofitSingleton.
 */
val apiSingleton =
     { scope: vt.a_2, _: st.a_2 ->
        (scope.a(null, Retrofit::class, null) as Retrofit)
            .create(AppApi::class.java)
    }
