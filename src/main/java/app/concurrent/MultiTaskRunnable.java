/*
 * Bundles many small deferred tasks into one Runnable. The constructor stores a task number in
 * kind plus two operands, and run() switches on kind, casts target and payload to the types that
 * task expects, and performs it. Each creator must therefore pair the number with operands of
 * matching types, or run() throws ClassCastException. The tasks cover serial-executor hand-off,
 * keyboard and fragment UI work, socket session setup and message routing, recording database
 * writes, media player state updates, analytics events, and deferred-value delivery.
 */
package app.concurrent;

import com.google.android.exoplayer2.util.Assertions;
import kotlin.jvm.internal.Intrinsics;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.profileinstaller.ProfileInstallerInitializer;

import com.brinonor.BrinoNorApp;
import com.brinonor.data.model.AudioConfig;
import com.brinonor.data.model.InitSocketData;
import com.brinonor.data.model.OutputConfig;
import com.brinonor.data.model.LiveDataInit;
import com.brinonor.data.model.LiveDataResult;
import com.brinonor.data.model.Recording;
import com.brinonor.data.model.RecordingModel;
import com.brinonor.presentation.recording.activity.RecordingActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.measurement.t4_2;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import media.bundle.a2_2;
import media.bundle.j2_2;
import media.bundle.l2;
import media.bundle.u2_2;
import media.bundle.w2_2;

import okhttp3.internal.ws.RealWebSocket;

import org.json.JSONException;
import org.json.JSONObject;

import app.concurrent.v0_2;

import events.MessageCallback;
import app.socket.SocketOpenListener;
import app.socket.RealTimeEventService;
import app.convert.ConvertIntoTextFragment;
import navigation.RecordingHolder;
import app.dispatch.KeyboardController;
import app.events.UpdateTranscriptionsEvent;
import common.ServiceLocator;
import app.evlalor.EvlaLorFragment;
import app.session.SessionPreferences;
import api.SocketManager;
import app.tasks.RecordingDao;

/**
 * Runnable whose behaviour is selected by {@code kind}; {@code target} and {@code payload}
 * are the two values the selected task works on.
 */
public final class MultiTaskRunnable implements Runnable {
    /**
     * Task selector read by run(). It is fixed at construction, so one instance performs the same
     * task every time it runs.
     */
    public final int kind;
    /**
     * Second operand, whose type depends on kind: for example, the Runnable to wrap for kinds 0
     * and 8, or the JSON text for kind 10.
     */
    public final Object payload;
    /**
     * First operand, usually the object the task acts on or calls back into, such as the
     * SerialExecutor for kinds 0 and 8.
     */
    public final Object target;

    /**
     * Builds the kind-8 task that SerialExecutor.enqueue() queues. Running it runs the runnable
     * and then asks the executor to start the next queued task.
     */
    public MultiTaskRunnable(SerialExecutor serialExecutor, Runnable runnable) {
        this.kind = 8;
        this.payload = runnable;
        this.target = serialExecutor;
    }

    /**
     * General constructor. The argument order is target, then kind, then payload, which differs
     * from the field order.
     */
    public MultiTaskRunnable(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    /**
     * Kind 19 flushes and releases the track held in target. In finally, it signals the condition
     * in payload and decrements the shared pending-release counter under the shared lock, so the
     * counter drops even when flush() or release() throws.
     */
    private final void releaseAudioTrack() {
        AudioTrack audioTrack = (AudioTrack) this.target;
        v0_2 releaseCondition = (v0_2) this.payload;
        Object lock = oa.r0_2.h0_2;
        try {
            audioTrack.flush();
            audioTrack.release();
        } finally {
            // Runs on the failure path as well, so whoever waits on this release is still
            // signalled.
            releaseCondition.f();
            synchronized (oa.r0_2.h0_2) {
                // The shared release executor is shut down once no release is pending.
                if (--oa.r0_2.j0_3 == 0) {
                    oa.r0_2.i0.shutdown();
                    // Cleared right after shutdown, so the shared field does not keep pointing at
                    // a shut-down executor.
                    oa.r0_2.i0 = null;
                }
            }
        }
    }

    /**
     * Kind 28 stores the result in the deferred holder once and hands it to the previously
     * registered listener. Field b still equal to the sentinel d means nothing was provided yet; a
     * second call finds b replaced and throws IllegalStateException.
     */
    private final void deliverProvided() {
        qf.s_2 deferred = (qf.s_2) this.target;
        ng.c_2 result = (ng.c_2) this.payload;
        if (deferred.b != qf.s_2.d) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        ng.a_2 listener;
        // The listener swap and the result store happen together under the holder's monitor.
        // Another thread locking the holder sees either the old listener with no result, or the
        // result with no listener.
        synchronized (deferred) {
            listener = deferred.a;
            deferred.a = null;
            deferred.b = result;
        }
        // Called after the lock is released, so listener code never runs while the holder is
        // locked.
        listener.g(result);
    }

    /**
     * Default case. While field b is null, the provider from payload itself goes into set a; once
     * b exists, the provider's value, obtained through get(), goes into b instead.
     */
    private final void addToSet() {
        Object set;
        qf.q_2 lazySet = (qf.q_2) this.target;
        ng.c_2 result = (ng.c_2) this.payload;
        Object element = result;
        // The null check on b and the add happen under one lock on the holder, so they cannot be
        // split by another locker.
        synchronized (lazySet) {
            if (lazySet.b == null) {
                set = lazySet.a;
            } else {
                set = lazySet.b;
                element = result.get();
            }
            ((Set) set).add(element);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each case casts target and payload to its own types first, so a mismatched pair fails
        // with ClassCastException at the start of the case.
        switch (this.kind) {
            // Kind 0 is the wrapper that SerialExecutor.execute() queues. The finally block moves
            // the executor to the next task even when the wrapped runnable throws, so one failure
            // cannot stall the queue.
            case 0: {
                SerialExecutor serialExecutor = (SerialExecutor) this.target;
                Runnable runnable = (Runnable) this.payload;
                // getClass() here acts only as a null check: it throws NullPointerException on a
                // null executor before the task runs.
                serialExecutor.getClass();
                try {
                    runnable.run();
                    return;
                } finally {
                    serialExecutor.scheduleNext();
                }
            }
            // Kind 1 shows the soft keyboard for the controller's input view. The flags value 0
            // passes no extra show flags.
            case 1: {
                InputMethodManager inputMethodManager = (InputMethodManager) this.target;
                KeyboardController keyboardController = (KeyboardController) this.payload;
                Intrinsics.checkNotNullParameter(inputMethodManager, "$imm");
                Intrinsics.checkNotNullParameter(keyboardController, "this$0");
                inputMethodManager.showSoftInput(keyboardController.inputView, 0);
                return;
            }
            case 2:
                ((kf.b_2) this.target).f0((Typeface) this.payload);
                return;
            // Kind 4 applies a fatal strict-mode penalty. It logs the violation with the fragment
            // name from target, then throws the violation, so the thread running this task
            // receives it.
            case 4: {
                String fragmentName = (String) this.target;
                androidx.fragment.app.strictmode.Violation violation = (androidx.fragment.app.strictmode.Violation) this.payload;
                androidx.fragment.app.strictmode.FragmentStrictMode.Policy policy = androidx.fragment.app.strictmode.FragmentStrictMode.INSTANCE.getDefaultPolicy();
                Intrinsics.checkNotNullParameter(violation, "$violation");
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + fragmentName, violation);
                throw violation;
            }
            // Kind 5 offers the runnable to queue d. Success is followed by a(); a false return
            // from offer() becomes IllegalStateException, so a rejected task is not silently
            // dropped.
            case 5: {
                androidx.lifecycle.m_2 runnableQueue = (androidx.lifecycle.m_2) this.target;
                Runnable runnable = (Runnable) this.payload;
                Intrinsics.checkNotNullParameter(runnableQueue, "this$0");
                Intrinsics.checkNotNullParameter(runnable, "$runnable");
                if (runnableQueue.d.offer(runnable)) {
                    runnableQueue.a();
                    return;
                }
                throw new IllegalStateException("cannot enqueue any more runnables".toString());
            }
            // Kind 6 posts an h4.f_2 task for the context on the main looper. From API 28 the
            // handler comes from h4.h_2.a(); older levels get a plain Handler.
            case 6: {
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) this.target;
                Context context = (Context) this.payload;
                profileInstallerInitializer.getClass();
                Handler handler = Build.VERSION.SDK_INT >= 28 ? h4.h_2.a(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // Math.max(1000, 1) is 1000, so nextInt yields 0 to 999. A draw of 321, for
                // example, posts the task after 5321 ms.
                int nextInt = new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(new h4.f_2(context, 0), nextInt + 5000);
                return;
            }
            // Kind 7 notifies every registered observer wrapper of the listed table names. The
            // names are copied first, so later changes to the caller's array do not reach the
            // observers.
            case 7: {
                j4.r_2 trackerOwner = (j4.r_2) this.target;
                String[] tables = (String[]) this.payload;
                int unusedFlag = j4.p_2.e;
                Intrinsics.checkNotNullParameter(trackerOwner, "this$0");
                Intrinsics.checkNotNullParameter(tables, "$tables");
                j4.m_2 invalidationTracker = trackerOwner.b;
                String[] copyOf = Arrays.copyOf(tables, tables.length);
                invalidationTracker.getClass();
                Intrinsics.checkNotNullParameter(copyOf, "tables");
                // The whole loop runs while holding the monitor of observer collection j.
                synchronized (invalidationTracker.j) {
                    Iterator iterator = invalidationTracker.j.iterator();
                    while (true) {
                        // The iterator is cast to n.e_2 for its hasNext() and next(). The loop
                        // ends only through the return once no entry is left.
                        n.e_2 entries = (n.e_2) iterator;
                        if (!entries.hasNext()) {
                            return;
                        }
                        Map.Entry entry = (Map.Entry) entries.next();
                        Intrinsics.checkNotNullExpressionValue(entry, "(observer, wrapper)");
                        j4.o_2 observer = (j4.o_2) entry.getKey();
                        j4.l_2 wrapper = (j4.l_2) entry.getValue();
                        observer.getClass();
                        wrapper.notifyByTableNames(copyOf);
                    }
                }
            }
            // Kind 8, built by the two-argument constructor, behaves like kind 0: scheduleNext()
            // in finally advances the queue whether or not command throws.
            case 8: {
                Runnable command = (Runnable) this.payload;
                SerialExecutor serialExecutor = (SerialExecutor) this.target;
                Intrinsics.checkNotNullParameter(command, "$command");
                Intrinsics.checkNotNullParameter(serialExecutor, "this$0");
                try {
                    command.run();
                    return;
                } finally {
                    serialExecutor.scheduleNext();
                }
            }
            // Kind 9 sets up the socket session only once; the connected flag turns any later run
            // into a no-op. An INIT message with the upload batch id and stored session token is
            // sent only when a listener is registered, and the same check decides whether a new
            // MessageCallback is installed.
            case 9: {
                SocketOpenListener socketCallback = (SocketOpenListener) this.target;
                String event = (String) this.payload;
                Intrinsics.checkNotNullParameter(socketCallback, "this$0");
                Intrinsics.checkNotNullParameter(event, "$event");
                RealTimeEventService socketSession = socketCallback.session;
                if (socketSession.connected) {
                    return;
                }
                socketSession.connected = true;
                String uploadBatchId = socketCallback.uploadBatchId;
                if (socketSession.listener != null) {
                    // A missing or empty stored token falls back to the same default, both here
                    // and in the constructor call below, so INIT never carries a null or empty
                    // token.
                    String token = SessionPreferences.INSTANCE.getPrefs().getString("keySessionToken", "1244");
                    if (token == null) {
                        token = "1244";
                    }
                    InitSocketData initSocketData = new InitSocketData("INIT", uploadBatchId, token.length() == 0 ? "1244" : token, new AudioConfig(), new OutputConfig());
                    String json = socketSession.gson.toJson(initSocketData);
                    Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(\n           …          )\n            )");
                    // Nothing is sent when the shared socket is null. In that case connected still
                    // stays true.
                    RealWebSocket realWebSocket = SocketManager.webSocket;
                    if (realWebSocket != null) {
                        realWebSocket.send(json);
                    }
                }
                if (socketSession.listener != null) {
                    // Replaces any earlier shared message listener with one bound to this session.
                    SocketManager.messageListener = new MessageCallback(socketSession);
                    return;
                }
                return;
            }
            // Kind 10 parses one socket message and routes it by its type field. Error, Info and
            // Warning become LiveDataInit on liveInitSubject; PartialResult and FinalResult become
            // LiveDataResult on liveResultSubject; any other type is dropped. For example,
            // {"type":"FinalResult",...} is emitted on the result subject.
            case 10: {
                MessageCallback messageCallback = (MessageCallback) this.target;
                String data = (String) this.payload;
                Intrinsics.checkNotNullParameter(messageCallback, "this$0");
                Intrinsics.checkNotNullParameter(data, "$data");
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // get() throws JSONException when type is absent. Like malformed text, that
                    // ends in the catch below, which prints the stack trace and emits nothing.
                    Object type = jsonObject.get("type");
                    // True for Error, Info or Warning, which select the init path.
                    boolean isInitMessage = Intrinsics.areEqual(type, "Error") || Intrinsics.areEqual(type, "Info") || Intrinsics.areEqual(type, "Warning");
                    RealTimeEventService socketSession = messageCallback.session;
                    Object parsed;
                    io.reactivex.rxjava3.subjects.Subject subject;
                    if (isInitMessage) {
                        timber.log.Timber.d("Live Init: " + jsonObject);
                        // The parsed object is serialised back to text so Gson can map it onto the
                        // model class.
                        parsed = (LiveDataInit) socketSession.gson.fromJson(jsonObject.toString(), LiveDataInit.class);
                        subject = socketSession.liveInitSubject;
                    } else {
                        if (!Intrinsics.areEqual(type, "PartialResult") && !Intrinsics.areEqual(type, "FinalResult")) {
                            return;
                        }
                        timber.log.Timber.d("Live Result: " + jsonObject);
                        parsed = (LiveDataResult) socketSession.gson.fromJson(jsonObject.toString(), LiveDataResult.class);
                        subject = socketSession.liveResultSubject;
                    }
                    subject.onNext(parsed);
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            }
            // Kind 11 hands the recording, along with the fragment's upload batch id and record
            // id, to the hosting activity. With no listener it does nothing. A listener that is
            // not a RecordingActivity makes the cast throw ClassCastException.
            case 11: {
                ConvertIntoTextFragment convertIntoTextFragment = (ConvertIntoTextFragment) this.target;
                Recording recording = (Recording) this.payload;
                Intrinsics.checkNotNullParameter(convertIntoTextFragment, "this$0");
                RecordingHolder convertActivityCallbacks = convertIntoTextFragment.getListener();
                if (convertActivityCallbacks != null) {
                    String uploadBatchId = convertIntoTextFragment.getUploadBatchId();
                    String recordId = convertIntoTextFragment.getRecordId();
                    ((RecordingActivity) convertActivityCallbacks).finishWithResult(recording, uploadBatchId, recordId);
                    return;
                }
                return;
            }
            // Kind 12 opens RecordingActivity for a recording picked from a file. It passes the
            // recording and a true pick-from-file flag as extras, launching through the fragment's
            // result launcher so the result returns to that fragment.
            case 12: {
                EvlaLorFragment evlaLorFragment = (EvlaLorFragment) this.target;
                Recording recording = (Recording) this.payload;
                int defaultPosition = EvlaLorFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(evlaLorFragment, "this$0");
                Intrinsics.checkNotNullParameter(recording, "$recording");
                ActivityResultLauncher activityResultLauncher = evlaLorFragment.intentLauncher;
                Intent intent = new Intent(evlaLorFragment.getContext(), (Class<?>) RecordingActivity.class);
                intent.putExtra("keyRecording", recording);
                intent.putExtra("keyPickRecordingFromFile", true);
                activityResultLauncher.launch(intent, null);
                return;
            }
            // Kind 13 converts the model to an entity, inserts it through the DAO, and then
            // refreshes the fragment's list.
            case 13: {
                RecordingModel recordingModel = (RecordingModel) this.target;
                EvlaLorFragment evlaLorFragment = (EvlaLorFragment) this.payload;
                int defaultPosition = EvlaLorFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(evlaLorFragment, "this$0");
                Recording recordingEntity = RecordingModel.Companion.toRecordingEntity(recordingModel);
                BrinoNorApp brinoNorApp = BrinoNorApp.instance;
                ServiceLocator.getDatabase().recordingDao().insert(recordingEntity);
                evlaLorFragment.refreshRecordings();
                return;
            }
            // Kind 14 writes back to the database in one transaction: the event's recording
            // fields, the event's upload batch id and record id, and the current recording's
            // status. It then refreshes the fragment.
            case 14: {
                UpdateTranscriptionsEvent updateTranscriptionsEvent = (UpdateTranscriptionsEvent) this.target;
                EvlaLorFragment evlaLorFragment = (EvlaLorFragment) this.payload;
                Intrinsics.checkNotNullParameter(evlaLorFragment, "this$0");
                BrinoNorApp brinoNorApp = BrinoNorApp.instance;
                RecordingDao recordingDao = ServiceLocator.getDatabase().recordingDao();
                // Parameter indices 1 to 17 must match the column order of updateStatement's SQL.
                // filePath, language, recordingNotes, mp3StorageFileName and languageText turn
                // null into "", so they never take the bindNull() branch. The other strings bind through
                // bindNull() when null.
                String filePath = updateTranscriptionsEvent.recording.getFilePath();
                if (filePath == null) {
                    filePath = "";
                }
                Recording recording = updateTranscriptionsEvent.recording;
                int numberOfSpeakers = recording.getNumberOfSpeakers();
                String language = recording.getLanguage();
                if (language == null) {
                    language = "";
                }
                String recordingNotes = recording.getRecordingNotes();
                if (recordingNotes == null) {
                    recordingNotes = "";
                }
                long created = recording.getCreated();
                long nrAudioSeconds = recording.getNrAudioSeconds();
                int sync = recording.isSync() ? 1 : 0;
                int uploaded = recording.isUploaded() ? 1 : 0;
                String displayFileName = recording.getAudioDisplayFileName();
                String mp3StorageFileName = recording.getMp3StorageFileName();
                if (mp3StorageFileName == null) {
                    mp3StorageFileName = "";
                }
                String audioType = recording.getAudioType();
                RecordingModel currentRecording = evlaLorFragment.currentRecording;
                // Throws if the fragment has no current recording, before any statement is
                // acquired.
                Intrinsics.checkNotNull(currentRecording);
                String status = currentRecording.getStatus();
                String languageText = recording.getLanguageText();
                if (languageText == null) {
                    languageText = "";
                }
                int video = recording.isVideo() ? 1 : 0;
                String jobType = recording.getJobType();
                // Throws when called on the main thread, so this task has to run on a background
                // thread.
                recordingDao.database.assertNotMainThread();
                // acquire() hands out the DAO's shared compiled statement; the outer finally
                // returns it through release().
                androidx.sqlite.db.SupportSQLiteStatement statement = recordingDao.updateStatement.acquire();
                statement.bindString(1, filePath);
                statement.bindLong(2, numberOfSpeakers);
                statement.bindString(3, language);
                statement.bindString(4, recordingNotes);
                statement.bindLong(5, created);
                statement.bindLong(6, nrAudioSeconds);
                statement.bindLong(7, sync);
                statement.bindLong(8, uploaded);
                String uploadBatchId = updateTranscriptionsEvent.uploadBatchId;
                if (uploadBatchId == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, uploadBatchId);
                }
                String recordId = updateTranscriptionsEvent.recordId;
                if (recordId == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, recordId);
                }
                statement.bindString(11, mp3StorageFileName);
                if (audioType == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, audioType);
                }
                if (status == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, status);
                }
                statement.bindString(14, languageText);
                statement.bindLong(15, video);
                if (jobType == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, jobType);
                }
                if (displayFileName == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, displayFileName);
                }
                try {
                    // endTransaction() runs whether executeUpdateDelete() or
                    // setTransactionSuccessful() throws, and setTransactionSuccessful() runs only
                    // after executeUpdateDelete() succeeds. release(statement) runs last in every
                    // case, including when beginTransaction() throws.
                    recordingDao.database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        recordingDao.database.setTransactionSuccessful();
                    } finally {
                        recordingDao.database.endTransaction();
                    }
                } finally {
                    recordingDao.updateStatement.release(statement);
                }
                // Runs only after the update and commit finished; any exception above skips the
                // refresh.
                evlaLorFragment.refreshRecordings();
                return;
            }
            // Kind 15 tells the job scheduler the job is done. The false argument asks for no
            // reschedule.
            case 15: {
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.payload;
                int unusedValue = 0;
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            }
            case 16: {
                ma.g0_2 player = (ma.g0_2) this.target;
                ma.j0_2 playbackInfoUpdate = (ma.j0_2) this.payload;
                int pendingOperations = player.F -= playbackInfoUpdate.c;
                if (playbackInfoUpdate.d) {
                    player.G = playbackInfoUpdate.e;
                    player.H = true;
                }
                if (playbackInfoUpdate.f) {
                    player.I = playbackInfoUpdate.g;
                }
                if (pendingOperations == 0) {
                    w2_2 timeline = playbackInfoUpdate.b.a;
                    // When the player's previous timeline was non-empty and the new one is empty,
                    // fields f0 and g0 are reset to -1 and 0.
                    if (!player.e0.a.q() && timeline.q()) {
                        player.f0 = -1;
                        player.g0 = 0L;
                    }
                    if (!timeline.q()) {
                        List timelines = Arrays.asList(((l2) timeline).k);
                        // checkState throws IllegalStateException unless there is one child
                        // timeline per entry in player.o. Each entry's b then takes the child at
                        // the same index.
                        Assertions.checkState(timelines.size() == player.o.size());
                        for (int index = 0; index < timelines.size(); index++) {
                            ((ma.f0_2) player.o.get(index)).b = (w2_2) timelines.get(index);
                        }
                    }
                    boolean positionChanged;
                    long positionUs;
                    // A position is reported only when H is set and either the period id or
                    // requested position differs from player.e0. Otherwise positionUs is
                    // -9223372036854775807, which is Long.MIN_VALUE + 1.
                    if (player.H) {
                        positionChanged = !(playbackInfoUpdate.b.b.equals(player.e0.b) && playbackInfoUpdate.b.d == player.e0.r);
                        if (positionChanged) {
                            if (!timeline.q() && !playbackInfoUpdate.b.b.a()) {
                                a2_2 playbackInfo = playbackInfoUpdate.b;
                                pb.z_2 periodId = playbackInfo.b;
                                long requestedPositionUs = playbackInfo.d;
                                Object periodUid = periodId.a;
                                u2_2 period = player.n;
                                timeline.h(periodUid, period);
                                // With a non-empty timeline and b.a() false, the period's e is
                                // added to the requested position; for example, 2,000,000 +
                                // 500,000 gives 2,500,000.
                                positionUs = requestedPositionUs + period.e;
                            } else {
                                positionUs = playbackInfoUpdate.b.d;
                            }
                        } else {
                            positionUs = -9223372036854775807L;
                        }
                    } else {
                        positionUs = -9223372036854775807L;
                        positionChanged = false;
                    }
                    // H is cleared, so a later publish reports a position only if another update
                    // sets H again.
                    player.H = false;
                    player.n0(playbackInfoUpdate.b, 1, player.I, positionChanged, player.G, positionUs, -1, false);
                }
                return;
            }
            // Kind 17 delivers a player message on the calling thread. The checked ma.q_2 is
            // logged and rethrown as RuntimeException.
            case 17: {
                ma.m0_2 playerInternal = (ma.m0_2) this.target;
                j2_2 playerMessage = (j2_2) this.payload;
                playerInternal.getClass();
                try {
                    ma.m0_2.d(playerMessage);
                    return;
                } catch (ma.q_2 e) {
                    com.google.android.exoplayer2.util.Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
            }
            // Kind 18 records the name with the analytics collector under code 1012. U()'s result
            // is passed both to V() and into the na.p_2 event built with flag 1.
            case 18: {
                r8.i_2 eventDispatcher = (r8.i_2) this.target;
                String name = (String) this.payload;
                ma.d0_2 componentListener = (ma.d0_2) eventDispatcher.b;
                na.s_2 analyticsCollector = (na.s_2) componentListener.a.r;
                na.b_2 eventTime = analyticsCollector.U();
                analyticsCollector.V(eventTime, 1012, new na.p_2(eventTime, name, 1));
                return;
            }
            case 19:
                releaseAudioTrack();
                return;
            // Kind 20 calls owner.b() with the owner's looper, reference.a and the format, but
            // only while owner.o is non-zero and reference.c is false; otherwise it does nothing.
            // The result is stored in reference.b, and the reference is added to owner.m.
            case 20: {
                ra.g_2 reference = (ra.g_2) this.target;
                ma.q0_2 format = (ma.q0_2) this.payload;
                ra.h_2 owner = reference.d;
                if (owner.o != 0 && !reference.c) {
                    Looper looper = owner.s;
                    // getClass() null-checks the looper before it is passed on.
                    looper.getClass();
                    reference.b = owner.b(looper, reference.a, format, false);
                    owner.m.add(reference);
                    return;
                }
                return;
            }
            // Kind 21 stores the seek map itself when field r is null, and otherwise a new sa.q_2
            // built from -9223372036854775807. A is true only when F is false and j() returns
            // -9223372036854775807; B becomes 7 then, else 1. s() runs only while v is false.
            case 21: {
                pb.q0_2 mediaPeriod = (pb.q0_2) this.target;
                sa.v_2 seekMap = (sa.v_2) this.payload;
                mediaPeriod.y = mediaPeriod.r == null ? seekMap : new sa.q_2(-9223372036854775807L);
                mediaPeriod.z = seekMap.j();
                mediaPeriod.A = !mediaPeriod.F && seekMap.j() == -9223372036854775807L;
                mediaPeriod.B = mediaPeriod.A ? 7 : 1;
                mediaPeriod.g.s(mediaPeriod.z, seekMap.g(), mediaPeriod.A);
                if (!mediaPeriod.v) {
                    mediaPeriod.s();
                    return;
                }
                return;
            }
            case 23: {
                hc.v_2 source = (hc.v_2) this.target;
                ((gc.r_2) this.payload).a(source.h());
                return;
            }
            // Same pattern as kind 18, but with code 1019 and an na.p_2 flag of 0.
            case 24: {
                ic.h_2 eventDispatcher = (ic.h_2) this.target;
                String name = (String) this.payload;
                ic.z_2 listener = (ic.z_2) eventDispatcher.b;
                na.s_2 analyticsCollector = (na.s_2) ((ma.d0_2) listener).a.r;
                na.b_2 eventTime = analyticsCollector.U();
                analyticsCollector.V(eventTime, 1019, new na.p_2(eventTime, name, 0));
                return;
            }
            // Kind 25 stores the video size in player.c0 before passing it to l.k() under code 25,
            // wrapped in an h3.b_2 with tag 18.
            case 25: {
                ic.h_2 eventDispatcher = (ic.h_2) this.target;
                ic.a0_2 videoSize = (ic.a0_2) this.payload;
                ic.z_2 listener = (ic.z_2) eventDispatcher.b;
                ma.g0_2 player = ((ma.d0_2) listener).a;
                player.c0 = videoSize;
                h3.b_2 event = new h3.b_2(18, videoSize);
                player.l.k(25, event);
                return;
            }
            // Kind 26 records the exception with the analytics collector under code 1030.
            case 26: {
                ic.h_2 eventDispatcher = (ic.h_2) this.target;
                Exception exception = (Exception) this.payload;
                ic.z_2 listener = (ic.z_2) eventDispatcher.b;
                na.s_2 analyticsCollector = (na.s_2) ((ma.d0_2) listener).a.r;
                na.b_2 eventTime = analyticsCollector.U();
                analyticsCollector.V(eventTime, 1030, new na.k_2(eventTime, exception, 0));
                return;
            }
            // Kind 27 builds a Surface on the new texture and updates the fields. Every listener
            // gets the new surface before the old texture and surface are released.
            case 27: {
                jc.k_2 surfaceOwner = (jc.k_2) this.target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.payload;
                SurfaceTexture oldSurfaceTexture = surfaceOwner.g;
                Surface oldSurface = surfaceOwner.h;
                Surface surface = new Surface(surfaceTexture);
                surfaceOwner.g = surfaceTexture;
                surfaceOwner.h = surface;
                // CopyOnWriteArrayList iterates over a snapshot, so listeners added or removed
                // meanwhile cannot break the loop.
                for (ma.d0_2 listener : (CopyOnWriteArrayList<ma.d0_2>) surfaceOwner.a) {
                    listener.a.k0(surface);
                }
                if (oldSurfaceTexture != null) {
                    oldSurfaceTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                    return;
                }
                return;
            }
            case 28:
                deliverProvided();
                return;
            // Every kind without its own case, such as 3 or 22, runs addToSet().
            default:
                addToSet();
                return;
        }
    }
}
