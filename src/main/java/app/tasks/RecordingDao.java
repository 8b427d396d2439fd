/*
 * Room-based data access for recording rows: insert, update, delete by display name, rename, a
 * newest-first listing and a lazy single-row lookup. Each write acquires a pooled statement or
 * adapter, binds values, executes inside a transaction and returns the statement to its pool in a
 * finally block. Each read maps cursor rows to Recording objects, then closes the cursor and
 * releases the query. All statements and adapters are created once in the constructor and shared
 * by every call on this DAO.
 */
package app.tasks;

import android.database.Cursor;

import com.brinonor.data.model.Recording;
import com.brinonor.data.persistence.AppDatabase;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.core.SingleOnSubscribe;

import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import statements.RecordingStatement;

/**
 * Every write method calls assertAccessAllowed first. Room throws there on a thread the database
 * forbids, such as the main thread unless the database permits it, before any statement is used.
 */
public final class RecordingDao {
   public final AppDatabase database;
   /**
    * Pooled insert statement, filled from a Recording by bindRecording.
    */
   public final RecordingStatement insertAdapter;
   /**
    * Delete adapter keyed on audioDisplayFileName; kind 0 of RecordingWriteAdapter.
    */
   public final RecordingWriteAdapter deleteAdapter;
   /**
    * Full-row update adapter keyed on audioDisplayFileName; kind 1 of RecordingWriteAdapter.
    */
   public final RecordingWriteAdapter updateAdapter;
   /**
    * Shared statements whose SQL is chosen by the integer passed to RecordingStatement in the
    * constructor. Each acquire must be paired with a release.
    */
   public final RecordingStatement updateNamesStatement;
   public final RecordingStatement markUploadedStatement;
   public final RecordingStatement resetStatement;
   public final RecordingStatement deleteByNameStatement;
   public final RecordingStatement updateStatement;
   public final RecordingStatement deleteAllStatement;

   public final void insert(Recording recording) {
      this.database.assertAccessAllowed();
      // The insert runs inside its own transaction, so a failing executeInsert leaves the database
      // unchanged.
      this.database.beginTransaction();

      try {
         RecordingStatement adapter = this.insertAdapter;
         SupportSQLiteStatement statement = adapter.acquire();

         try {
            adapter.bindRecording(statement, recording);
            statement.executeInsert();
         } finally {
            // The statement goes back to its pool before the transaction ends, even if binding or
            // executing throws.
            adapter.release(statement);
         }

         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   public final void update(Recording recording) {
      this.database.assertAccessAllowed();
      this.database.beginTransaction();

      try {
         // handle acquires the adapter's statement, binds the entity through
         // RecordingWriteAdapter.bind and runs the UPDATE. A recording whose display name matches
         // no row changes nothing.
         this.updateAdapter.handle(recording);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   /**
    * Runs the shared delete-by-name statement with the name as its only argument.
    */
   public final void deleteByAudioName(String audioDisplayFileName) {
      this.database.assertAccessAllowed();
      SharedSQLiteStatement statementPool = this.deleteByNameStatement;
      SupportSQLiteStatement _stmt = statementPool.acquire();
      // bindString rejects null, so a null name is bound through bindNull as SQL NULL.
      if (audioDisplayFileName == null) {
         _stmt.bindNull(1);
      } else {
         _stmt.bindString(1, audioDisplayFileName);
      }

      try {
         this.database.beginTransaction();

         try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
         } finally {
            this.database.endTransaction();
         }
      } finally {
         statementPool.release(_stmt);
      }
   }

   /**
    * Loads every recording ordered by created, newest first, into a list sized to the cursor's row
    * count. An empty table yields an empty list.
    */
   public final ArrayList getAllRecordings() {
      // The 0 declares no bind arguments. The query object comes from Room's pool and is released
      // in the finally block.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM recording ORDER BY created DESC", 0);

      ArrayList recordings;
      this.database.assertAccessAllowed();
      Cursor cursor = DBUtil.query(this.database, query, false, null);

      try {
         // Column indexes are resolved by name once, before iterating. getColumnIndexOrThrow fails
         // fast if the result lacks any of them.
         int filePathIdx = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
         int numberOfSpeakersIdx = CursorUtil.getColumnIndexOrThrow(cursor, "numberOfSpeakers");
         int languageIdx = CursorUtil.getColumnIndexOrThrow(cursor, "language");
         int recordingNotesIdx = CursorUtil.getColumnIndexOrThrow(cursor, "recordingNotes");
         int createdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "created");
         int nrAudioSecondsIdx = CursorUtil.getColumnIndexOrThrow(cursor, "nrAudioSeconds");
         int isSyncIdx = CursorUtil.getColumnIndexOrThrow(cursor, "isSync");
         int isUploadedIdx = CursorUtil.getColumnIndexOrThrow(cursor, "isUploaded");
         int uploadBatchIdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "uploadBatchId");
         int recordIdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "recordId");
         int audioDisplayFileNameIdx = CursorUtil.getColumnIndexOrThrow(cursor, "audioDisplayFileName");
         int mp3StorageFileNameIdx = CursorUtil.getColumnIndexOrThrow(cursor, "mp3StorageFileName");
         int audioTypeIdx = CursorUtil.getColumnIndexOrThrow(cursor, "audioType");
         int statusIdx = CursorUtil.getColumnIndexOrThrow(cursor, "status");
         int languageTextIdx = CursorUtil.getColumnIndexOrThrow(cursor, "languageText");
         int isVideoIdx = CursorUtil.getColumnIndexOrThrow(cursor, "isVideo");
         int jobTypeIdx = CursorUtil.getColumnIndexOrThrow(cursor, "jobType");
         int jobIdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "jobId");
         int transcriptionTypeIdx = CursorUtil.getColumnIndexOrThrow(cursor, "transcriptionType");
         ArrayList result = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            String filePath;
            // Nullable text columns are checked with isNull first, so SQL NULL maps explicitly to
            // a Java null.
            if (cursor.isNull(filePathIdx)) {
               filePath = null;
            } else {
               filePath = cursor.getString(filePathIdx);
            }

            int numberOfSpeakers = cursor.getInt(numberOfSpeakersIdx);
            String language;
            if (cursor.isNull(languageIdx)) {
               language = null;
            } else {
               language = cursor.getString(languageIdx);
            }

            String recordingNotes;
            if (cursor.isNull(recordingNotesIdx)) {
               recordingNotes = null;
            } else {
               recordingNotes = cursor.getString(recordingNotesIdx);
            }

            long created = cursor.getLong(createdIdx);
            long nrAudioSeconds = cursor.getLong(nrAudioSecondsIdx);
            boolean isSync;
            // Booleans are stored as integers: any nonzero value reads as true, matching the 1 or
            // 0 written by RecordingWriteAdapter.
            if (cursor.getInt(isSyncIdx) != 0) {
               isSync = true;
            } else {
               isSync = false;
            }

            boolean isUploaded;
            if (cursor.getInt(isUploadedIdx) != 0) {
               isUploaded = true;
            } else {
               isUploaded = false;
            }

            String uploadBatchId;
            if (cursor.isNull(uploadBatchIdIdx)) {
               uploadBatchId = null;
            } else {
               uploadBatchId = cursor.getString(uploadBatchIdIdx);
            }

            String recordId;
            if (cursor.isNull(recordIdIdx)) {
               recordId = null;
            } else {
               recordId = cursor.getString(recordIdIdx);
            }

            String audioDisplayFileName;
            if (cursor.isNull(audioDisplayFileNameIdx)) {
               audioDisplayFileName = null;
            } else {
               audioDisplayFileName = cursor.getString(audioDisplayFileNameIdx);
            }

            String mp3StorageFileName;
            if (cursor.isNull(mp3StorageFileNameIdx)) {
               mp3StorageFileName = null;
            } else {
               mp3StorageFileName = cursor.getString(mp3StorageFileNameIdx);
            }

            String audioType;
            if (cursor.isNull(audioTypeIdx)) {
               audioType = null;
            } else {
               audioType = cursor.getString(audioTypeIdx);
            }

            String status;
            if (cursor.isNull(statusIdx)) {
               status = null;
            } else {
               status = cursor.getString(statusIdx);
            }

            String languageText;
            if (cursor.isNull(languageTextIdx)) {
               languageText = null;
            } else {
               languageText = cursor.getString(languageTextIdx);
            }

            boolean isVideo;
            if (cursor.getInt(isVideoIdx) != 0) {
               isVideo = true;
            } else {
               isVideo = false;
            }

            String jobType;
            if (cursor.isNull(jobTypeIdx)) {
               jobType = null;
            } else {
               jobType = cursor.getString(jobTypeIdx);
            }

            String jobId;
            if (cursor.isNull(jobIdIdx)) {
               jobId = null;
            } else {
               jobId = cursor.getString(jobIdIdx);
            }

            String transcriptionType;
            if (cursor.isNull(transcriptionTypeIdx)) {
               transcriptionType = null;
            } else {
               transcriptionType = cursor.getString(transcriptionTypeIdx);
            }

            // Arguments follow the Recording constructor's order. Swapping two fields of the same
            // type here would still compile but would mis-map the data.
            result.add(new Recording(filePath, numberOfSpeakers, language, recordingNotes, created, nrAudioSeconds, isSync, isUploaded, uploadBatchId, recordId, audioDisplayFileName, mp3StorageFileName, audioType, status, languageText, isVideo, jobType, jobId, transcriptionType));
         }

         recordings = result;
      } finally {
         // The cursor is closed and the pooled query released even if mapping throws, so neither
         // is left open.
         cursor.close();
         query.release();
      }

      return recordings;
   }

   /**
    * Builds and binds the query now but runs it only when the Single is subscribed. Each
    * subscription calls task.call again and emits what it returns.
    */
   public final Single<Recording> observeByAudioName(String audioDisplayFileName) {
      // LIMIT 1 returns at most one row even if several share the name. In SQLite, == is the same
      // as =, so a bound NULL matches no row.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM recording WHERE audioDisplayFileName == ? LIMIT 1", 1);
      if (audioDisplayFileName == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, audioDisplayFileName);
      }

      BackgroundTask task = new BackgroundTask(this, 1, query);
      SingleOnSubscribe<Recording> holder = emitter -> emitter.onSuccess((Recording) task.call());
      return Single.create(holder);
   }

   /**
    * newName fills the first placeholder and oldName the second, so callers must pass the new name
    * first. Null values are bound as SQL NULL.
    */
   public final void renameRecording(String newName, String oldName) {
      this.database.assertAccessAllowed();
      SharedSQLiteStatement statementPool = this.updateNamesStatement;
      SupportSQLiteStatement _stmt = statementPool.acquire();
      if (newName == null) {
         _stmt.bindNull(1);
      } else {
         _stmt.bindString(1, newName);
      }

      if (oldName == null) {
         _stmt.bindNull(2);
      } else {
         _stmt.bindString(2, oldName);
      }

      try {
         this.database.beginTransaction();

         try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
         } finally {
            this.database.endTransaction();
         }
      } finally {
         statementPool.release(_stmt);
      }
   }

   /**
    * Each statement is created once per DAO. The integer passed to RecordingStatement or
    * RecordingWriteAdapter picks the SQL for that instance; insertAdapter uses the constructor
    * without one.
    */
   public RecordingDao(final AppDatabase db) {
      this.database = db;
      this.insertAdapter = new RecordingStatement(db);
      this.deleteAdapter = new RecordingWriteAdapter(db, 0);
      this.updateAdapter = new RecordingWriteAdapter(db, 1);
      this.updateNamesStatement = new RecordingStatement(db, 1);
      this.markUploadedStatement = new RecordingStatement(db, 2);
      this.resetStatement = new RecordingStatement(db, 3);
      this.deleteByNameStatement = new RecordingStatement(db, 4);
      this.updateStatement = new RecordingStatement(db, 5);
      this.deleteAllStatement = new RecordingStatement(db, 6);
   }
}
