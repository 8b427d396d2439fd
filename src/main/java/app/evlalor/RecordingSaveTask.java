/*
 * Writes a recording model to the local database in one of two ways chosen by a fixed action code.
 * Action 0 converts the model to an entity and runs the DAO's prepared status update for its
 * display file name inside a transaction. Any other action inserts the converted entity. Both
 * paths get the database through ServiceLocator.
 */
package app.evlalor;

import com.brinonor.BrinoNorApp;
import com.brinonor.data.model.Recording;
import com.brinonor.data.model.RecordingModel;
import com.brinonor.data.persistence.AppDatabase;

import app.tasks.RecordingDao;
import common.ServiceLocator;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class RecordingSaveTask implements Runnable {
    public final int action;
    public final RecordingModel model;

    public RecordingSaveTask(int action, RecordingModel model) {
        this.action = action;
        this.model = model;
    }

    @Override
    public final void run() {
        RecordingModel model = this.model;
        switch (action) {
            case 0: {
                RecordingModel.Companion companion = RecordingModel.Companion;
                Recording recording = companion.toRecordingEntity(model);

                BrinoNorApp app = BrinoNorApp.instance;
                RecordingDao recordingDao = ServiceLocator.getDatabase().recordingDao();

                String audioDisplayFileName = recording.getAudioDisplayFileName();
                String status = recording.getStatus();

                // update the status stored for the given display file name
                AppDatabase database = recordingDao.database;
                // Room throws here when called on the main thread, so this task must run in the
                // background.
                database.assertNotMainThread();
                SharedSQLiteStatement statementPool = recordingDao.markUploadedStatement;
                SupportSQLiteStatement statement = statementPool.acquire();
                // Placeholder 1 receives the new status and placeholder 2 the display name; nulls
                // are bound as SQL NULL.
                if (status == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, status);
                }
                if (audioDisplayFileName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, audioDisplayFileName);
                }
                // The transaction commits only if the update returns without throwing;
                // endTransaction rolls back otherwise.
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    // The shared statement goes back to its pool even if the update fails, so
                    // later calls can acquire it.
                    statementPool.release(statement);
                }
                return;
            }

            default: {
                // convert to entity using companion
                RecordingModel.Companion companion = RecordingModel.Companion;
                Recording recording = companion.toRecordingEntity(model);

                // save recording into local DB
                BrinoNorApp app = BrinoNorApp.instance;
                ServiceLocator.getDatabase().recordingDao().insert(recording);
                return;
            }
        }
    }
}
