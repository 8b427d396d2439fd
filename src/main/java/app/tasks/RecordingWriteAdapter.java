/*
 * Room adapter that either deletes or fully updates a Recording row identified by
 * audioDisplayFileName. The kind fixed at construction chooses both the SQL in createQuery and the
 * bindings in bind. Room builds the statement from createQuery and fills it with bind for each
 * entity, so the two must agree on placeholder count and order.
 */
package app.tasks;

import com.brinonor.data.model.Recording;
import com.brinonor.data.persistence.AppDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class RecordingWriteAdapter extends EntityDeletionOrUpdateAdapter<Recording> {
   /**
    * 0 selects the delete; any other value selects the full update.
    */
   public final int kind;


   public final void bind(SupportSQLiteStatement statement, Recording entity) {
      switch (kind) {
      // The delete statement has a single placeholder: the display name.
      case 0:
         if (entity.getAudioDisplayFileName() == null) {
            statement.bindNull(1);
         } else {
            statement.bindString(1, entity.getAudioDisplayFileName());
         }
         break;
      // Positions 1 to 19 follow the SET column order in createQuery, and position 20 fills the
      // WHERE clause. Positions 11 and 20 both take the entity's display name, so this update
      // matches a row by its current name and writes that same name back.
      default:
         if (entity.getFilePath() == null) {
            statement.bindNull(1);
         } else {
            statement.bindString(1, entity.getFilePath());
         }

         // Integer fields are widened to long because statements bind integer values only as long.
         statement.bindLong(2, (long)entity.getNumberOfSpeakers());
         if (entity.getLanguage() == null) {
            statement.bindNull(3);
         } else {
            statement.bindString(3, entity.getLanguage());
         }

         if (entity.getRecordingNotes() == null) {
            statement.bindNull(4);
         } else {
            statement.bindString(4, entity.getRecordingNotes());
         }

         statement.bindLong(5, entity.getCreated());
         statement.bindLong(6, entity.getNrAudioSeconds());
         // Booleans are written as 1 or 0, which the DAO's reader maps back with a nonzero test.
         statement.bindLong(7, (long)(entity.isSync() ? 1 : 0));
         statement.bindLong(8, (long)(entity.isUploaded() ? 1 : 0));
         if (entity.getUploadBatchId() == null) {
            statement.bindNull(9);
         } else {
            statement.bindString(9, entity.getUploadBatchId());
         }

         if (entity.getRecordId() == null) {
            statement.bindNull(10);
         } else {
            statement.bindString(10, entity.getRecordId());
         }

         if (entity.getAudioDisplayFileName() == null) {
            statement.bindNull(11);
         } else {
            statement.bindString(11, entity.getAudioDisplayFileName());
         }

         if (entity.getMp3StorageFileName() == null) {
            statement.bindNull(12);
         } else {
            statement.bindString(12, entity.getMp3StorageFileName());
         }

         if (entity.getAudioType() == null) {
            statement.bindNull(13);
         } else {
            statement.bindString(13, entity.getAudioType());
         }

         if (entity.getStatus() == null) {
            statement.bindNull(14);
         } else {
            statement.bindString(14, entity.getStatus());
         }

         if (entity.getLanguageText() == null) {
            statement.bindNull(15);
         } else {
            statement.bindString(15, entity.getLanguageText());
         }

         statement.bindLong(16, (long)(entity.isVideo() ? 1 : 0));
         if (entity.getJobType() == null) {
            statement.bindNull(17);
         } else {
            statement.bindString(17, entity.getJobType());
         }

         if (entity.getJobId() == null) {
            statement.bindNull(18);
         } else {
            statement.bindString(18, entity.getJobId());
         }

         if (entity.getTranscriptionType() == null) {
            statement.bindNull(19);
         } else {
            statement.bindString(19, entity.getTranscriptionType());
         }

         if (entity.getAudioDisplayFileName() == null) {
            statement.bindNull(20);
         } else {
            statement.bindString(20, entity.getAudioDisplayFileName());
         }
         break;
      }
   }

   @Override
   public final String createQuery() {
      String sql;
      switch (this.kind) {
         case 0:
            sql = "DELETE FROM `Recording` WHERE `audioDisplayFileName` = ?";
            break;
         case 1:
         default:
            sql = "UPDATE OR ABORT `Recording` SET `filePath` = ?,`numberOfSpeakers` = ?,`language` = ?,`recordingNotes` = ?,`created` = ?,`nrAudioSeconds` = ?,`isSync` = ?,`isUploaded` = ?,`uploadBatchId` = ?,`recordId` = ?,`audioDisplayFileName` = ?,`mp3StorageFileName` = ?,`audioType` = ?,`status` = ?,`languageText` = ?,`isVideo` = ?,`jobType` = ?,`jobId` = ?,`transcriptionType` = ? WHERE `audioDisplayFileName` = ?";

      }
      return sql;
   }


   public RecordingWriteAdapter(final AppDatabase db, final int kind) {
      super(db);
      this.kind = kind;
   }
}
