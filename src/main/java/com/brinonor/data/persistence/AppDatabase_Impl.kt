package com.brinonor.data.persistence

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.data.recording.RecordingSchemaValidator
import app.tasks.RecordingDao

/**
 * The database's schema at version 2 and its DAO. Room finds this class by the name
 * AppDatabase_Impl when the database is built.
 */
class AppDatabase_Impl : AppDatabase() {

    private val recordingDao: Lazy<RecordingDao> = lazy { RecordingDao(this) }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(2) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `Recording` (`filePath` TEXT, `numberOfSpeakers` INTEGER NOT NULL, `language` TEXT, `recordingNotes` TEXT, `created` INTEGER NOT NULL, `nrAudioSeconds` INTEGER NOT NULL, `isSync` INTEGER NOT NULL, `isUploaded` INTEGER NOT NULL, `uploadBatchId` TEXT, `recordId` TEXT NOT NULL, `audioDisplayFileName` TEXT NOT NULL, `mp3StorageFileName` TEXT, `audioType` TEXT NOT NULL, `status` TEXT NOT NULL, `languageText` TEXT, `isVideo` INTEGER NOT NULL, `jobType` TEXT NOT NULL, `jobId` TEXT, `transcriptionType` TEXT, PRIMARY KEY(`audioDisplayFileName`))")
                // Room's own table: it keeps the schema's hash, checked on each open.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(?, ?)", arrayOf<Any>(42, IDENTITY_HASH))
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `Recording`")
                mCallbacks?.forEach { it.onDestructiveMigration(db) }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                mCallbacks?.forEach { it.onCreate(db) }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
                mCallbacks?.forEach { it.onOpen(db) }
            }

            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
            }

            override fun onPostMigrate(db: SupportSQLiteDatabase) {
            }

            // Compares the table found on disk with the one this version expects, after a
            // migration or when the database was made without Room.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult =
                RecordingSchemaValidator.validateRecordingSchema(db)
        }, IDENTITY_HASH, LEGACY_HASH)
        val sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(openCallback)
            .build()
        return config.sqliteOpenHelperFactory.create(sqliteConfig)
    }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap(0), HashMap(0), "Recording")

    override fun clearAllTables() {
        super.assertNotMainThread()
        val db = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            db.execSQL("DELETE FROM `Recording`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) {
                db.execSQL("VACUUM")
            }
        }
    }

    // The DAO needs no type converters.
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> =
        mapOf(RecordingDao::class.java to emptyList())

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = emptySet()

    override fun getAutoMigrations(
        autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>
    ): List<Migration> = emptyList()

    override fun recordingDao(): RecordingDao = recordingDao.value

    private companion object {
        // Hash of the version 2 schema, stored in room_master_table; an open with another hash
        // fails, so a changed schema needs a new version and a migration.
        const val IDENTITY_HASH = "313a8523ba34eaf88b7b46d092af0b05"
        const val LEGACY_HASH = "313a8523ba34eaf88b7b46d092af0b05"
    }
}
