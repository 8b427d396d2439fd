/*
 * Runs one of several background jobs when call() is invoked, picked by taskKind and fed two
 * untyped arguments that each branch casts to the types it needs. The jobs are a Room update
 * inside a transaction, a single-row Recording query, consent and app-instance lookups,
 * crash-report deletion or sending, and a few calls that only delegate. Kind 5 and any unknown
 * kind both go through runCrashReportTask, which handles 5 itself and passes every other kind to
 * p_2.a. A wrong argument type fails with ClassCastException at the first cast that uses it.
 */
package app.tasks

import android.database.Cursor
import android.os.Bundle
import android.util.Log
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

import com.brinonor.data.model.Recording
import com.brinonor.data.persistence.AppDatabase
import com.google.android.gms.internal.measurement.fa_2

import fd.b7_2
import fd.c5_2
import fd.c7_2
import fd.d5_2
import fd.f7_2
import fd.i_2
import fd.l4_2
import fd.v4_2
import fd.y6_2

import androidx.room.RoomSQLiteQuery

import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.Executor

import jd.Task
import jd.o_2

import kotlin.jvm.internal.j_2

import o1.b1_2

import sf.n_2

import wf.m_2
import wf.p_2
import wf.s_2

/**
 * Each taskKind expects its own pair of arguments. For example, kind 1 needs a RecordingDao and a
 * RoomSQLiteQuery, and kind 4 needs a y6_2 and an f7_2.
 */
class BackgroundTask(val firstArg: Any?, val taskKind: Int, val secondArg: Any?) : Callable<Any?> {

    /**
     * Kind 1's query is released when this task is garbage-collected rather than at the end of
     * call(), so repeated call() invocations can run the same query object. No other kind releases
     * anything.
     */
    protected fun finalize() {
        when (taskKind) {
            1 -> ((secondArg) as RoomSQLiteQuery).release()
        }
    }

    /**
     * Only kind 5 is handled here. Every other kind, including unknown kinds routed from call(),
     * goes to p_2.a with firstArg cast to p_2 and secondArg cast to b1_2.
     */
    fun runCrashReportTask(): o_2<*> {
        return when (taskKind) {
            5 -> {
                // secondArg chooses the branch: false deletes cached reports and true sends them.
                val sendCrashReports = secondArg as Boolean
                when  {
                    !sendCrashReports -> {
                            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...",null)
                            }

                            val controller = (firstArg as n_2).c as m_2
                            // Only files accepted by the m_2.r filter in the directory held in
                            // controller.g.c are collected and deleted one by one. The Boolean
                            // from delete() is ignored, so a file that cannot be removed stays in
                            // place without any error.
                            val availableReports =
                                ag.b_2.z((controller.g.c as File).listFiles(m_2.r)) as List<File>

                            for (file in availableReports) {
                                file.delete()
                            }
                            // Unlike the filtered listing above, these three directories (e, f and
                            // g) are listed without a filter, so every entry in each is handed to
                            // ag.a_2.a.
                            val reportManager = (((firstArg as n_2).c as m_2).m.c as ag.a_2).b
                            ag.a_2.a(ag.b_2.z((reportManager.e as File).listFiles()))
                            ag.a_2.a(ag.b_2.z((reportManager.f as File).listFiles()))
                            ag.a_2.a(ag.b_2.z((reportManager.g as File).listFiles()))

                            ((firstArg as n_2).c as m_2).q.d(null)
                            // The deletion steps and q.d(null) all run before j_2.H(null) is
                            // returned as this branch's result.
                            j_2.H(null)
                        }
                    else -> {
                            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                                Log.d("FirebaseCrashlytics", "Sending cached crash reports...",null)
                            }

                            val dataCollection: s_2 = ((firstArg as n_2).c  as m_2).b
                            if (!sendCrashReports) {
                                throw IllegalStateException("An invalid data collection token was used.")
                            }
                            // The sending path first calls f.d(null) on the object held in m_2.b,
                            // then chains onto the Task held in n_2.b.
                            dataCollection.f.d(null)

                            // The same executor is passed both to k and into the n_2 built around
                            // this task with kind 3. Whatever k returns is this branch's result.
                            val executor = ((firstArg as n_2).c as m_2).e.a as Executor
                            ((firstArg as n_2).b as Task<Any?>).k(executor, n_2(this, 3, executor))
                        }
                }
            }
            else -> p_2.a(firstArg as p_2, secondArg as b1_2)
        }
    }

    /**
     * Each branch returns its value as Any?, so callers must cast to what their kind produces: the
     * adapter's result for 0, a Recording for 1, an i_2 for 2, and null for 6.
     */
    override fun call(): Any? {
        return when (taskKind) {
            0 -> {
                // If handle throws, setTransactionSuccessful is skipped and endTransaction in the
                // finally block rolls the work back. The exception still propagates to the caller.
                val roomDatabase: AppDatabase = (firstArg as RecordingDao).database
                roomDatabase.beginTransaction()
                try {
                    val _result = (firstArg as RecordingDao).updateAdapter.handle(secondArg as Recording)
                    (firstArg as RecordingDao).database.setTransactionSuccessful()
                    _result
                } finally {
                    roomDatabase.endTransaction()
                }
            }
            1 -> {
                // The query runs without cancellation support (false, null). The cursor is closed
                // in the finally block whether mapping succeeds or throws.
                val _cursor: Cursor = query((firstArg as RecordingDao).database, secondArg as RoomSQLiteQuery, false, null)
                try {
                    // Every column index is looked up by name up front. getColumnIndexOrThrow
                    // throws IllegalArgumentException if any of the nineteen columns is missing
                    // from the result.
                    val _cursorIndexOfFilePath: Int = getColumnIndexOrThrow(_cursor, "filePath")
                    val _cursorIndexOfNumberOfSpeakers: Int = getColumnIndexOrThrow(_cursor, "numberOfSpeakers")
                    val _cursorIndexOfLanguage: Int = getColumnIndexOrThrow(_cursor, "language")
                    val _cursorIndexOfRecordingNotes: Int = getColumnIndexOrThrow(_cursor, "recordingNotes")
                    val _cursorIndexOfCreated: Int = getColumnIndexOrThrow(_cursor, "created")
                    val _cursorIndexOfNrAudioSeconds: Int = getColumnIndexOrThrow(_cursor, "nrAudioSeconds")
                    val _cursorIndexOfIsSync: Int = getColumnIndexOrThrow(_cursor, "isSync")
                    val _cursorIndexOfIsUploaded: Int = getColumnIndexOrThrow(_cursor, "isUploaded")
                    val _cursorIndexOfUploadBatchId: Int = getColumnIndexOrThrow(_cursor, "uploadBatchId")
                    val _cursorIndexOfRecordId: Int = getColumnIndexOrThrow(_cursor, "recordId")
                    val _cursorIndexOfAudioDisplayFileName: Int = getColumnIndexOrThrow(_cursor, "audioDisplayFileName")
                    val _cursorIndexOfMp3StorageFileName: Int = getColumnIndexOrThrow(_cursor, "mp3StorageFileName")
                    val _cursorIndexOfAudioType: Int = getColumnIndexOrThrow(_cursor, "audioType")
                    val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
                    val _cursorIndexOfLanguageText: Int = getColumnIndexOrThrow(_cursor, "languageText")
                    val _cursorIndexOfIsVideo: Int = getColumnIndexOrThrow(_cursor, "isVideo")
                    val _cursorIndexOfJobType: Int = getColumnIndexOrThrow(_cursor, "jobType")
                    val _cursorIndexOfJobId: Int = getColumnIndexOrThrow(_cursor, "jobId")
                    val _cursorIndexOfTranscriptionType: Int = getColumnIndexOrThrow(_cursor, "transcriptionType")
                    val _result: Recording?
                    if (_cursor.moveToFirst()) {
                        val _tmpFilePath: String?
                        if (_cursor.isNull(_cursorIndexOfFilePath)) {
                            _tmpFilePath = null
                        } else {
                            _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath)
                        }
                        val _tmpNumberOfSpeakers: Int
                        // numberOfSpeakers, created and nrAudioSeconds are read without a null
                        // check because they map to non-nullable Int and Long fields.
                        _tmpNumberOfSpeakers = _cursor.getInt(_cursorIndexOfNumberOfSpeakers)
                        val _tmpLanguage: String?
                        if (_cursor.isNull(_cursorIndexOfLanguage)) {
                            _tmpLanguage = null
                        } else {
                            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage)
                        }
                        val _tmpRecordingNotes: String?
                        if (_cursor.isNull(_cursorIndexOfRecordingNotes)) {
                            _tmpRecordingNotes = null
                        } else {
                            _tmpRecordingNotes = _cursor.getString(_cursorIndexOfRecordingNotes)
                        }
                        val _tmpCreated: Long
                        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated)
                        val _tmpNrAudioSeconds: Long
                        _tmpNrAudioSeconds = _cursor.getLong(_cursorIndexOfNrAudioSeconds)
                        val _tmpIsSync: Boolean
                        val _tmp: Int
                        _tmp = _cursor.getInt(_cursorIndexOfIsSync)
                        // Booleans are stored as integers, so any nonzero value, such as 1 or 2,
                        // becomes true and only 0 becomes false. isUploaded and isVideo follow the
                        // same rule.
                        _tmpIsSync = _tmp != 0
                        val _tmpIsUploaded: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploaded)
                        _tmpIsUploaded = _tmp_1 != 0
                        val _tmpUploadBatchId: String?
                        if (_cursor.isNull(_cursorIndexOfUploadBatchId)) {
                            _tmpUploadBatchId = null
                        } else {
                            _tmpUploadBatchId = _cursor.getString(_cursorIndexOfUploadBatchId)
                        }
                        val _tmpRecordId: String?
                        if (_cursor.isNull(_cursorIndexOfRecordId)) {
                            _tmpRecordId = null
                        } else {
                            _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId)
                        }
                        val _tmpAudioDisplayFileName: String?
                        if (_cursor.isNull(_cursorIndexOfAudioDisplayFileName)) {
                            _tmpAudioDisplayFileName = null
                        } else {
                            _tmpAudioDisplayFileName = _cursor.getString(_cursorIndexOfAudioDisplayFileName)
                        }
                        val _tmpMp3StorageFileName: String?
                        if (_cursor.isNull(_cursorIndexOfMp3StorageFileName)) {
                            _tmpMp3StorageFileName = null
                        } else {
                            _tmpMp3StorageFileName = _cursor.getString(_cursorIndexOfMp3StorageFileName)
                        }
                        val _tmpAudioType: String?
                        if (_cursor.isNull(_cursorIndexOfAudioType)) {
                            _tmpAudioType = null
                        } else {
                            _tmpAudioType = _cursor.getString(_cursorIndexOfAudioType)
                        }
                        val _tmpStatus: String?
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus)
                        }
                        val _tmpLanguageText: String?
                        if (_cursor.isNull(_cursorIndexOfLanguageText)) {
                            _tmpLanguageText = null
                        } else {
                            _tmpLanguageText = _cursor.getString(_cursorIndexOfLanguageText)
                        }
                        val _tmpIsVideo: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsVideo)
                        _tmpIsVideo = _tmp_2 != 0
                        val _tmpJobType: String?
                        if (_cursor.isNull(_cursorIndexOfJobType)) {
                            _tmpJobType = null
                        } else {
                            _tmpJobType = _cursor.getString(_cursorIndexOfJobType)
                        }
                        val _tmpJobId: String?
                        if (_cursor.isNull(_cursorIndexOfJobId)) {
                            _tmpJobId = null
                        } else {
                            _tmpJobId = _cursor.getString(_cursorIndexOfJobId)
                        }
                        val _tmpTranscriptionType: String?
                        if (_cursor.isNull(_cursorIndexOfTranscriptionType)) {
                            _tmpTranscriptionType = null
                        } else {
                            _tmpTranscriptionType = _cursor.getString(_cursorIndexOfTranscriptionType)
                        }
                        // The !! on recordId, audioDisplayFileName, audioType, status and jobType
                        // throws NullPointerException if any of those columns holds NULL. The
                        // other nullable strings pass null through to the Recording.
                        _result =
                            Recording(
                                _tmpFilePath, _tmpNumberOfSpeakers, _tmpLanguage, _tmpRecordingNotes,
                                _tmpCreated, _tmpNrAudioSeconds, _tmpIsSync, _tmpIsUploaded,
                                _tmpUploadBatchId, _tmpRecordId!!, _tmpAudioDisplayFileName!!,
                                _tmpMp3StorageFileName, _tmpAudioType!!, _tmpStatus!!, _tmpLanguageText, _tmpIsVideo,
                                _tmpJobType!!, _tmpJobId, _tmpTranscriptionType)
                    } else {
                        _result = null
                    }
                    // An empty result set throws rather than returning null, and the message
                    // appends (secondArg as RoomSQLiteQuery).a().
                    if (_result == null) {
                        // This exception leaves through the finally block, so the cursor is closed
                        // before the exception reaches the caller.
                        throw j4.d_2("Query returned empty result set: " +
                                (secondArg as RoomSQLiteQuery).sql)
                    }
                    _result
                } finally {
                    _cursor.close()
                }
            }
            // Builds the consent bundle for the package name in (secondArg as f7_2).a and returns
            // it, or null, wrapped in an i_2.
            2 -> {
                (firstArg as v4_2).d.T()
                val packageName = (secondArg as f7_2).a
                val appMeasurementSdk: y6_2 =
                    (firstArg as v4_2).d

                appMeasurementSdk.d().x()
                appMeasurementSdk.U()
                fa_2.a()
                val appMetadataStore: l4_2 = appMeasurementSdk.a
                y6_2.q(appMetadataStore)
                var bundle: Bundle? = null
                // Without stored app data the result carries no bundle
                if (appMetadataStore.M(packageName) != null) {
                    bundle = Bundle()
                    val storedConsent: d5_2 = appMeasurementSdk.D(packageName)
                    val bundle2 = Bundle()
                    // Stored consent entries are written first, each keyed by its consent type's
                    // zze. Entries with a null value are skipped, so an unset type is left out
                    // rather than marked denied.
                    for ((consentType, value) in storedConsent.a) {
                        if (value == null) {
                            continue
                        }

                        bundle2.putString(consentType.zze, if (value) "granted" else "denied")
                    }
                    bundle.putAll(bundle2)
                    val consentOnThread =
                        appMeasurementSdk.c(packageName, appMeasurementSdk.L(packageName),
                            storedConsent,
                            c9.a_2(15)
                        )
                    val bundle3 = Bundle()
                    // bundle3 is merged after bundle2, so when a consent type appears in both, the
                    // value from consentOnThread wins.
                    for ((consentType, value) in consentOnThread.e) {
                        if (value == null) {
                            continue
                        }
                        bundle3.putString(consentType.zze, if (value) "granted" else "denied")
                    }
                    // is_dma_region and cps_display_str are added only when non-null. The region
                    // flag is written with toString(), so true becomes "true".
                    val dmaRegion =
                        consentOnThread.c
                    if (dmaRegion != null) {
                        bundle3.putString("is_dma_region", dmaRegion.toString())
                    }
                    val consentSettingsString: String? =
                        consentOnThread.d
                    if (consentSettingsString != null) {
                        bundle3.putString("cps_display_str", consentSettingsString)
                    }
                    bundle.putAll(bundle3)

                    // ad_personalization is decided in this order. If g0 is true, the value is
                    // denied. Otherwise a stored _npa attribute decides: e equal to 1L gives
                    // denied and any other value gives granted. With no such attribute, O
                    // accepting AD_PERSONALIZATION gives granted, and anything else gives denied.
                    val gmpConfig: b7_2 = appMeasurementSdk.g
                    y6_2.q(gmpConfig)
                    val shouldLimitAdTracking: Boolean
                    if (!gmpConfig.g0(packageName)) {
                        val database: fd.j_2 = appMeasurementSdk.c
                        y6_2.q(database)
                        val npaAttribute: c7_2? = database.n0(packageName, "_npa")
                        if (npaAttribute != null) {
                            shouldLimitAdTracking = npaAttribute.e.equals(1L)
                        } else if (appMetadataStore.O(packageName, c5_2.AD_PERSONALIZATION)) {
                            shouldLimitAdTracking = false
                        } else {
                            shouldLimitAdTracking = true
                        }
                    } else {
                        shouldLimitAdTracking = true
                    }
                    // This key is written last, so it overrides any ad_personalization entry
                    // placed by the consent loops above.
                    bundle.putString("ad_personalization", if (shouldLimitAdTracking) "denied" else "granted")
                }
                i_2(bundle)
            }
            3 -> {
                (firstArg as v4_2).d.T()
                // Like kind 2, this calls T() first. It then returns whatever r0 returns for the
                // string in secondArg.
                val database: fd.j_2 = (firstArg as v4_2).d.c
                y6_2.q(database)
                database.r0(secondArg as String)
            }
            4 -> {
                val sdk = firstArg as y6_2
                val appParams = secondArg as f7_2
                val appId = appParams.a
                // checkNotEmpty throws IllegalArgumentException for a null or empty app id before
                // any consent lookup is made.
                com.google.android.gms.common.internal.Preconditions.checkNotEmpty(appId)
                // Both checks must pass: the stored consent for appId and the consent built from
                // appParams.v. If either fails, the message is logged through e().n and the branch
                // returns null instead of an instance id.
                if (sdk.D(appId).k() && d5_2.b(100, appParams.v).k()) {
                    sdk.g(appParams).K()
                } else {
                    sdk.e().n.b("Analytics storage consent denied. Returning null app instance id")
                    null
                }
            }
            5 -> runCrashReportTask()
            6 -> {
                // Kind 6 runs m_2.a only for its effect, using the string in secondArg. call()
                // returns null whenever m_2.a completes without throwing.
                m_2.a((firstArg as m_2), (secondArg as String))
                null
            }
            else -> runCrashReportTask()
        }

    }
}
