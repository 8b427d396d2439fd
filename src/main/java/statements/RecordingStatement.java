package statements;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brinonor.data.model.Recording;

/**
 * The shared statements of the Recording table. Built without a kind it is the insert adapter;
 * kinds 1 to 6 are the DAO's single statements, each compiled once on first use and reused.
 */
public final class RecordingStatement extends EntityInsertionAdapter<Recording> {
   public final int kind;

   public RecordingStatement(final RoomDatabase db) {
      this(db, 0);
   }

   public RecordingStatement(final RoomDatabase db, final int kind) {
      super(db);
      this.kind = kind;
   }

   @Override
   public final String createQuery() {
      switch (this.kind) {
         case 1:
            // Parameter 1 is the new name, 2 the current one.
            return "UPDATE recording SET audioDisplayFileName = ? WHERE audioDisplayFileName = ?";
         case 2:
            // Parameter 1 is the status, 2 the display file name.
            return "UPDATE recording SET status = ? WHERE audioDisplayFileName = ?";
         case 3:
            // Puts the recording back to the status it had before a payment was chosen.
            return "UPDATE recording SET status = 'DEFAULT' WHERE audioDisplayFileName = ?";
         case 4:
            return "DELETE FROM recording WHERE audioDisplayFileName = ?";
         case 5:
            // Parameters 1 to 16 follow the SET list, 17 is the display file name.
            return "UPDATE recording SET filePath = ?, numberOfSpeakers = ?, language = ?, recordingNotes = ?, created = ?, nrAudioSeconds = ?, isSync = ?, isUploaded = ?, uploadBatchId = ?, recordId = ?, mp3StorageFileName = ?, audioType = ?, status = ?, languageText = ?, isVideo = ?, jobType = ? WHERE audioDisplayFileName = ?";
         case 6:
            return "DELETE FROM recording";
         default:
            // A recording saved again under the same display file name replaces the stored row.
            return "INSERT OR REPLACE INTO `Recording` (`filePath`,`numberOfSpeakers`,`language`,`recordingNotes`,`created`,`nrAudioSeconds`,`isSync`,`isUploaded`,`uploadBatchId`,`recordId`,`audioDisplayFileName`,`mp3StorageFileName`,`audioType`,`status`,`languageText`,`isVideo`,`jobType`,`jobId`,`transcriptionType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
   }

   public final void bindRecording(SupportSQLiteStatement statement, Recording entity) {
      bind(statement, entity);
   }

   @Override
   protected final void bind(SupportSQLiteStatement statement, Recording entity) {
      bindText(statement, 1, entity.getFilePath());
      statement.bindLong(2, entity.getNumberOfSpeakers());
      bindText(statement, 3, entity.getLanguage());
      bindText(statement, 4, entity.getRecordingNotes());
      statement.bindLong(5, entity.getCreated());
      statement.bindLong(6, entity.getNrAudioSeconds());
      statement.bindLong(7, entity.isSync() ? 1 : 0);
      statement.bindLong(8, entity.isUploaded() ? 1 : 0);
      bindText(statement, 9, entity.getUploadBatchId());
      bindText(statement, 10, entity.getRecordId());
      bindText(statement, 11, entity.getAudioDisplayFileName());
      bindText(statement, 12, entity.getMp3StorageFileName());
      bindText(statement, 13, entity.getAudioType());
      bindText(statement, 14, entity.getStatus());
      bindText(statement, 15, entity.getLanguageText());
      statement.bindLong(16, entity.isVideo() ? 1 : 0);
      bindText(statement, 17, entity.getJobType());
      bindText(statement, 18, entity.getJobId());
      bindText(statement, 19, entity.getTranscriptionType());
   }

   private static void bindText(SupportSQLiteStatement statement, int index, String value) {
      if (value == null) {
         statement.bindNull(index);
      } else {
         statement.bindString(index, value);
      }
   }
}
