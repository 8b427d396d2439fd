/*
 * Tests that the application's Room database exists once the app has started, stores recordings,
 * opens a version 1 file with its rows kept, and finds a recording by its display name. Every DAO
 * call goes through offMainThread, which runs it on a one-thread executor and blocks the test
 * until it ends. After each test, the Koin container is stopped.
 */
package com.brinonor

import android.database.sqlite.SQLiteDatabase
import com.brinonor.data.model.Recording
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @After
    fun stopApp() = stopKoin()


    /**
     * A fixed recording that the tests insert and expect back equal to itself.
     */
    private val recording = Recording(
        filePath = "/records/interview.m4a",
        numberOfSpeakers = 2,
        language = "en-US",
        created = 1_700_000_000_000,
        nrAudioSeconds = 95,
        recordId = "r-1",
        audioDisplayFileName = "interview.m4a",
        audioType = "audio/mp4",
        jobType = "local",
    )

    // Room refuses database work on the main thread, which is where Robolectric runs a test.
    private fun <T> offMainThread(work: () -> T): T {
        // A new executor is made for each call and shut down in finally, so no worker thread
        // outlives the call; get() rethrows a failure of the work wrapped in an
        // ExecutionException.
        val executor = Executors.newSingleThreadExecutor()
        try {
            return executor.submit(Callable { work() }).get()
        } finally {
            executor.shutdown()
        }
    }

    @Test
    fun startBuildsTheDatabaseThatKeepsRecordings() {
        // The application Robolectric created must be the one BrinoNorApp keeps as its instance.
        assertSame(RuntimeEnvironment.getApplication(), BrinoNorApp.instance)
        val dao = BrinoNorApp.database.recordingDao()

        // The insert and the read run in the same off-main call, so the read sees the insert.
        val stored = offMainThread {
            dao.insert(recording)
            dao.getAllRecordings()
        }

        assertEquals(listOf(recording), stored)
    }

    @Test
    fun aVersion1DatabaseIsMigratedAndKeepsItsRows() {
        // The test writes this file before it first uses BrinoNorApp.database, so the app opens
        // this hand-made file.
        val file = RuntimeEnvironment.getApplication().getDatabasePath("database-ambers")
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE `Recording` (`filePath` TEXT, `numberOfSpeakers` INTEGER NOT NULL, `language` TEXT, `recordingNotes` TEXT, `created` INTEGER NOT NULL, `nrAudioSeconds` INTEGER NOT NULL, `isSync` INTEGER NOT NULL, `isUploaded` INTEGER NOT NULL, `uploadBatchId` TEXT, `recordId` TEXT NOT NULL, `audioDisplayFileName` TEXT NOT NULL, `mp3StorageFileName` TEXT, `audioType` TEXT NOT NULL, `status` TEXT NOT NULL, `languageText` TEXT, `isVideo` INTEGER NOT NULL, `jobType` TEXT NOT NULL, PRIMARY KEY(`audioDisplayFileName`))")
            db.execSQL(
                "INSERT INTO `Recording` VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                arrayOf<Any?>("/records/old.wav", 1, "de-DE", "", 1_600_000_000_000, 30, 1, 0, "", "r-0", "old.wav", "", "audio/wav", "DEFAULT", "", 0, "local")
            )
            // Room reads SQLite's user_version, so version 1 makes it treat the file as the old
            // schema.
            db.version = 1
        }

        val stored = offMainThread { BrinoNorApp.database.recordingDao().getAllRecordings() }

        // The migrated row must equal a Recording with jobId and transcriptionType null, fields
        // the version 1 table has no column for.
        assertEquals(
            listOf(
                Recording(
                    filePath = "/records/old.wav",
                    numberOfSpeakers = 1,
                    language = "de-DE",
                    created = 1_600_000_000_000,
                    nrAudioSeconds = 30,
                    recordId = "r-0",
                    audioDisplayFileName = "old.wav",
                    audioType = "audio/wav",
                    jobType = "local",
                    jobId = null,
                    transcriptionType = null,
                )
            ),
            stored
        )
    }

    @Test
    fun aRecordingIsFoundByItsNameAndAMissingNameFails() {
        val dao = BrinoNorApp.database.recordingDao()
        offMainThread { dao.insert(recording) }

        assertEquals(recording, offMainThread { dao.observeByAudioName("interview.m4a").blockingGet() })
        // For a name never inserted, blockingGet throws; runCatching keeps that as a failure
        // instead of ending the test.
        val missing = offMainThread { runCatching { dao.observeByAudioName("nothing.m4a").blockingGet() } }
        assertTrue(missing.isFailure)
    }
}
