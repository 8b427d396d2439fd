package migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Version 2 of the Recording table adds the job id and the transcription type, both nullable, so
 * rows saved by version 1 keep their values and read these two as null.
 */
class Migration1To2 : Migration(1, 2) {

    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE `Recording` ADD COLUMN `jobId` TEXT")
        db.execSQL("ALTER TABLE `Recording` ADD COLUMN `transcriptionType` TEXT")
    }
}
