package com.brinonor.data.persistence

import androidx.room.Database
import androidx.room.RoomDatabase
import app.tasks.RecordingDao
import com.brinonor.data.model.Recording

/**
 * The local database: one table of recordings kept on the device. BrinoNorApp builds it once at
 * start; AppDatabase_Impl holds the schema.
 */
@Database(entities = [Recording::class], version = 2)
abstract class AppDatabase : RoomDatabase() {

    abstract fun recordingDao(): RecordingDao

    // The DAO checks this before each query and write: a blocking call may not run inside a
    // coroutine transaction.
    fun assertAccessAllowed() = assertNotSuspendingTransaction()
}
