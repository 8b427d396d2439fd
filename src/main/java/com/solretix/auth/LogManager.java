/*
 * Records SDK errors and events as a JSON array of entries, keeps that array as one string in
 * SettingsStore, and can upload it or clear it. Each entry groups the contexts that share an
 * identifier, mutator and session id. logEvent and logDelayed each build a LogContext and pass it
 * to buildLogPayload, which loads the stored array through loadLogs. buildLogPayload either adds
 * the context to a matching entry or appends a new entry, and the caller saves the whole array
 * back. The static enabled flag gates every storing, clearing and sending path. The static
 * identifier and mutator are shared by all instances.
 */
package com.solretix.auth;

import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import events.SdkEvent;
import listeners.TaggedListener;
import org.json.JSONException;
import org.json.JSONObject;

public class LogManager implements TaggedListener {

    /**
     * Tag used for android.util.Log output and returned by getTag.
     */
    public final String tag;

    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    public static volatile LogManager instance;

    /**
     * Read by logEvent and logDelayed as the identifier for every payload. Because it is static,
     * all instances share the one value.
     */
    public static String identifier;

    public static String mutator;

    /**
     * Only the no-argument constructor sets this to true, so the first getInstance call turns
     * logging on. setEnabled can change it later, and the change applies to every instance.
     */
    public static boolean enabled;

    @Override
    public String getTag() {
        return this.tag;
    }

    public static int helperCounter;

    public static int helperState = 1;

    public LogManager() {
        this.tag = LogManager.class.getSimpleName();
        enabled = true;
    }

    /**
     * Rejects a null tag with an exception and leaves the enabled flag untouched, unlike the
     * no-argument constructor.
     */
    public LogManager(String tag) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tag, "query");
        this.tag = tag;
    }

    public static void setEnabled(boolean value) {
        int state = helperState;
        int next = state + 2 - 1;
        helperCounter = next % 128;
        enabled = value;
        int t1 = state & 0x57;
        int t2 = (state | 0x57) & ~t1;
        int t3 = t1 << 1;
        next = (t2 & t3) + (t3 | t2);
        helperCounter = next % 128;
    }

    /**
     * The first null check avoids locking once the instance exists. The second check, made inside
     * the lock, stops two threads that both saw null from each creating an instance.
     */
    public static LogManager getInstance() {
        if (instance == null) {
            synchronized (LogManager.class) {
                if (instance == null) {
                    instance = new LogManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void onLogEvent(SdkEvent event) {
    }

    /**
     * The staging endpoint is chosen only when environment is exactly "STAGING", and the
     * comparison is case-sensitive. A null or any other value selects production. The stored logs
     * are not cleared here.
     */
    public void sendLogs(String environment) {
        if (enabled) {
            String storedLogs = new SettingsStore().load();
            LogHttpSender sender = new LogHttpSender(storedLogs, (environment == null || !environment.equals("STAGING")) ? "https://sdk-logs.example/prod_logs" : "https://sdk-logs.example/stag_logs");
            // prepare is called on the sender before the SendTask is queued on the sender's own
            // executor.
            sender.prepare();
            sender.executor.execute(new SendTask(sender));
        }
    }

    /**
     * When logging is enabled, overwrites the stored logs with an empty string, which loadLogs
     * later treats as an empty array.
     */
    public void flushPending() {
        int state = helperCounter;
        int next = (state ^ 0x7d) + ((state & 0x7d) << 1);
        helperState = next % 128;
        if (next % 2 == 0) {
            int trap = 81 / 0;
        }
        if (enabled) {
            new SettingsStore().save("");
            next = helperState + 7;
            helperCounter = next % 128;
        }
        state = helperState;
        int t1 = ((state | 0x48) << 1) - (state ^ 0x48);
        next = ~t1 + ((t1 & ~0) << 1);
        helperCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns the stored array parsed as a LogArray. Empty storage, or text that fails to parse as
     * JSON, yields a new empty LogArray; a parse failure is also logged.
     */
    public LogArray loadLogs() {
        String stored = new SettingsStore().load();
        if (!stored.isEmpty()) {
            try {
                LogArray logs = new LogArray(stored);
                int state = helperCounter;
                int next = (state & 0x43) + (state | 0x43);
                helperState = next % 128;
                if (next % 2 == 0) {
                    int trap = 81 / 0;
                }
                return logs;
            } catch (JSONException e) {
                Log.e(this.tag, "Exception during creating logs JSON. Error: " + e.getLocalizedMessage());
            }
        }
        LogArray logs = new LogArray();
        int state = helperCounter;
        int t1 = state | 0x4d;
        int t2 = t1 << 1;
        int t3 = -(~(state & 0x4d) & t1);
        int next = (t2 & t3) + (t3 | t2);
        helperState = next % 128;
        return logs;
    }

    /**
     * Matches the new context against stored entries using the keys mutator, identifier and
     * sessionid. An entry matches when each key's string value equals the argument, or when the
     * key is sessionid and the entry has no sessionid. For example, a stored entry
     * {identifier:"A", mutator:"M"} matches a call with A, M and session S1, and takes S1 as its
     * session id. The first matching entry gets the context appended and replaces the old entry in
     * the array. When nothing matches, a new entry is appended.
     */
    public LogArray buildLogPayload(String identifier, String mutator, LogContext context) {
        LogArray logs = loadLogs();
        HashMap map = new HashMap();
        map.put("mutator", mutator);
        map.put("identifier", identifier);
        map.put("sessionid", context.sessionId);
        int next = LogArray.branchState + 2;
        next = ((next | 0xffffffff) << 1) - ~next;
        LogArray.branchCounter = next % 128;
        int index = next % 2 == 0 ? 1 : 0;
        // The stored entry that already belongs to this identifier, mutator and session
        JSONObject match = null;
        search:
        while (true) {
            if (index >= logs.length()) {
                int state = LogArray.branchCounter;
                int t1 = state & 0xd;
                next = t1 - ~(state ^ 0xd | t1) - 1;
                LogArray.branchState = next % 128;
                next = state + 100 - 1;
                int t2 = next % 128;
                LogArray.branchState = t2;
                int t3 = t2 & 0x5b;
                int t4 = t2 ^ 0x5b | t3;
                next = (t3 ^ t4) + ((t3 & t4) << 1);
                LogArray.branchCounter = next % 128;
                break;
            }
            int state = LogArray.branchCounter;
            int t1 = state & ~0x1b | ~state & 0x1b;
            int t2 = -(-((state & 0x1b) << 1));
            next = (t1 & t2) + (t2 | t1);
            LogArray.branchState = next % 128;
            boolean matches = next % 2 != 0;
            JSONObject entry;
            try {
                entry = logs.getJSONObject(index);
            } catch (JSONException e) {
                // A malformed entry ends the search; a new entry is appended instead
                break;
            }
            Iterator keys = map.keySet().iterator();
            next = LogArray.branchState + 77;
            LogArray.branchCounter = next % 128;
            // Every key must pass, and the first mismatch rejects the entry, so the HashMap's
            // iteration order does not change the outcome.
            while (keys.hasNext()) {
                state = LogArray.branchCounter;
                next = (state ^ 0x6c) + ((state & 0x6c) << 1) - 1;
                LogArray.branchState = next % 128;
                String key = (String) keys.next();
                boolean keyMatches = false;
                if (entry.has(key)) {
                    state = LogArray.branchCounter;
                    t1 = (state ^ 2) + ((state & 2) << 1);
                    next = ((t1 | 0xffffffff) << 1) - ~t1;
                    LogArray.branchState = next % 128;
                    try {
                        if (next % 2 != 0) {
                            entry.getString(key).equals(map.get(key));
                            throw null;
                        }
                        keyMatches = entry.getString(key).equals(map.get(key));
                    } catch (JSONException e) {
                        // Failing to read a key's value ends the whole search without a match, so
                        // the context goes into a new entry.
                        break search;
                    }
                }
                // A key the entry lacks fails the match, unless that key is sessionid.
                if (!keyMatches && !entry.has(key)) {
                    state = LogArray.branchCounter;
                    t1 = (state | 0x2d) << 1;
                    t2 = -(state ^ 0x2d);
                    next = (t1 & t2) + (t2 | t1);
                    LogArray.branchState = next % 128;
                    if (next % 2 != 0) {
                        key.equals("sessionid");
                        throw null;
                    }
                    // An entry without a session id still counts as a match
                    keyMatches = key.equals("sessionid");
                }
                if (!keyMatches) {
                    state = LogArray.branchState;
                    t1 = state & 3;
                    t2 = -(-(state ^ 3 | t1));
                    next = (t1 ^ t2) + ((t2 & t1) << 1);
                    LogArray.branchCounter = next % 128;
                    matches = false;
                    break;
                }
                state = LogArray.branchCounter;
                next = (state ^ 0x79) + ((state & 0x79) << 1);
                LogArray.branchState = next % 128;
                matches = true;
            }
            if (!matches) {
                index++;
                next = LogArray.branchCounter + 97;
                LogArray.branchState = next % 128;
                continue;
            }
            state = LogArray.branchCounter;
            next = state + 87;
            LogArray.branchState = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            t1 = state & 0x51;
            t2 = (state | 0x51) & ~t1;
            int t3 = -(-(t1 << 1));
            next = (t2 ^ t3) + ((t2 & t3) << 1);
            LogArray.branchState = next % 128;
            match = entry;
            break;
        }
        // If building the updated entry throws a JSONException, the error is logged and the code
        // falls through to appending the context as a new entry.
        if (match != null) {
            try {
                LogEntryBuilder builder = new LogEntryBuilder(match);
                builder.sessionId = context.sessionId;
                JSONObject contextJson = context.toJson();
                builder.contexts.put(contextJson);
                logs.replace(match, builder.toJson());
                int state = helperState;
                int t1 = ((state | 0x74) << 1) - (state ^ 0x74);
                next = ~t1 + ((t1 & ~0) << 1);
                helperCounter = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
                return logs;
            } catch (JSONException e) {
                Log.e(this.tag, "Exception during creating logs JSON. Error: " + e.getLocalizedMessage());
            }
        }
        // Start a fresh log once 100 entries have been stored
        if (logs.length() == 100) {
            // The reset happens only at exactly 100 entries. The array that is returned then holds
            // just the new entry.
            logs = new LogArray();
            int state = helperState;
            int t1 = state & ~9 | ~state & 9;
            int t2 = -(-((state & 9) << 1));
            next = (t1 ^ t2) + ((t2 & t1) << 1);
            helperCounter = next % 128;
        }
        // New entries start with one context: the current one.
        LogEntryBuilder builder = new LogEntryBuilder(identifier, mutator, context.sessionId);
        builder.contexts.put(context.toJson());
        logs.put(builder.toJson());
        next = helperCounter + 5;
        helperState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return logs;
    }

    /**
     * Builds an error context (isError set, errorName filled in) with the current time. The
     * context is always built, but it is merged into the stored array and saved back only while
     * logging is enabled.
     */
    public void logEvent(String errorName, String message, String sessionId) {
        LogContext context = new LogContext();
        context.errorName = errorName;
        context.message = message;
        context.sessionId = sessionId;
        // Converts milliseconds to whole seconds, truncating, and stores them as a string; for
        // example, 5500 ms becomes "5".
        context.timestamp = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
        context.isError = true;
        if (enabled) {
            int state = helperState;
            int t1 = state ^ 0x1f;
            int t2 = (state & 0x1f | t1) << 1;
            int t3 = -t1;
            int next = ((t2 | t3) << 1) - (t2 ^ t3);
            helperCounter = next % 128;
            new SettingsStore().save(buildLogPayload(identifier, mutator, context).toString());
            state = helperState;
            next = ((state | 0x58) << 1) - (state ^ 0x58) - 1;
            helperCounter = next % 128;
        }
        int next = helperCounter + 17;
        helperState = next % 128;
    }

    /**
     * Works like logEvent, except that it fills in eventName instead of errorName and leaves
     * isError at its default.
     */
    public void logDelayed(String eventName, String message, String sessionId) {
        LogContext context = new LogContext();
        context.eventName = eventName;
        context.message = message;
        context.sessionId = sessionId;
        context.timestamp = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
        if (enabled) {
            int state = helperCounter;
            int next = (state ^ 0xe) + ((state & 0xe) << 1) - 1;
            helperState = next % 128;
            if (next % 2 == 0) {
                int trap = 53 / 0;
            }
            new SettingsStore().save(buildLogPayload(identifier, mutator, context).toString());
            state = helperCounter;
            int t1 = (state ^ 0x63 | state & 0x63) << 1;
            int t2 = -(~state & 0x63 | state & ~0x63);
            next = (t1 & t2) + (t2 | t1);
            helperState = next % 128;
        }
        int state = helperState;
        int next = (state & 0x5d) + (state | 0x5d);
        helperCounter = next % 128;
    }
}
