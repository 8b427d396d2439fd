/*
 * Loads recordings in two steps run by a fixed step code. Step 0 reads every recording from the
 * database into the fragment. On the first load it marks those whose file is absent from the
 * fragment's recordFiles as not synced and writes them back, then schedules step 1 on the UI
 * thread. Step 1 flags the adapter ready and refreshes the list.
 */
package app.evlalor;

import android.app.Activity;

import app.provider.Checks;
import app.tasks.RecordingDao;
import kotlin.collections.ArraysKt;
import com.brinonor.BrinoNorApp;
import com.brinonor.data.model.Recording;
import common.ServiceLocator;
import app.sync.SyncStatus;

import java.io.File;
import java.util.Iterator;

public final class RecordingLoadTask implements Runnable {
    public final int step;
    public final EvlaLorFragment fragment;

    public RecordingLoadTask(EvlaLorFragment fragment, int step) {
        this.step = step;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        EvlaLorFragment fragment = this.fragment;
        switch (step) {
            case 0: {
                Checks.checkParameter("this$0", fragment);

                // 1. load recordings
                BrinoNorApp instance = BrinoNorApp.instance;
                RecordingDao recordingDao = ServiceLocator.getDatabase().recordingDao();
                fragment.recordings = recordingDao.getAllRecordings();

                if (fragment.firstLoad) {
                    // File equality compares path names, so a recording counts as present only
                    // when its stored path equals one of the listed files' paths exactly.
                    Iterator it2 = fragment.recordings.iterator();

                    while (it2.hasNext()) {
                        Recording recording = (Recording) it2.next();
                        File[] files = fragment.recordFiles;
                        Boolean exists = null;
                        if (files != null) {
                            String path = recording.getFilePath();
                            Checks.checkNotNull(path);
                            File myFile = new File(path);
                            exists = ArraysKt.contains(files, myFile);
                        }
                        // If recordFiles is null, exists stays null and unboxing it in the test
                        // below throws, so the first load needs recordFiles set.
                        Checks.checkNotNull(exists);
                        if (!exists) {
                            recording.setStatus(SyncStatus.NOT_SYNCED.getType());
                            BrinoNorApp app = BrinoNorApp.instance;
                            // The changed status is saved back through insert.
                            ServiceLocator.getDatabase().recordingDao().insert(recording);
                        }
                    }
                }
                Activity activity = fragment.getActivity();
                // A detached fragment has no activity, and then the UI step is skipped.
                if (activity != null) {
                    activity.runOnUiThread(new RecordingLoadTask(fragment, 1));
                }
                return;
            }

            default: {
                Checks.checkParameter("this$0", fragment);
                fragment.adapterReady = true;
                fragment.refreshRecordings();
                return;
            }
        }
    }
}
