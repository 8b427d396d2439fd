/*
 * Runs one of several background jobs chosen by an integer kind, casting target to the type that
 * kind expects. Kind 0 runs a DAO's shared delete-all statement in a transaction. Kind 1 probes
 * the billing service for supported API levels and reports one outcome to the connection. Kinds 2
 * and 4 trim and possibly rebuild a cache or store under that object's own lock. Kind 3 wraps an
 * event store's data, and any other kind replays the target. Kind and target are fixed at
 * construction, so a mismatch shows up only as a ClassCastException when call or flush runs.
 */
package app.tasks;

import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;

import billing.BillingConnection;
import billing.BillingOutcome;
import billing.BillingOutcomes;
import billing.PlayBillingClient;

import cache.TrimmableCache;

import com.google.android.gms.internal.measurement.u4_2;
import com.google.android.gms.internal.measurement.u6_2;
import com.google.android.gms.internal.play_billing.a0_2;
import com.google.android.gms.internal.play_billing.q_2;

import dialogs.ErrorDialogKt;

import events.EventStore;

import java.io.IOException;
import java.util.concurrent.Callable;

import replay.Replayable;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import storage.TrimmableStore;

/**
 * A Callable whose behavior is selected by kind; call is the single entry point, and flush is the
 * shared path for kinds 2 and 4.
 */
public final class DispatchTask implements Callable {
   public final int kind;
   /**
    * Runtime type must match kind: RecordingDao for 0, BillingConnection for 1, TrimmableCache for
    * 2, EventStore for 3, TrimmableStore for 4, and Replayable for anything else.
    */
   public final Object target;


   /**
    * Store variant of flush, used for every kind other than 2. Holding the store's monitor keeps
    * the trim, rebuild and counter reset as one step for other code synchronized on the same
    * store.
    */
   private void flushNow() throws IOException {
      synchronized((TrimmableStore) target) {
         Object store = this.target;
         if (((TrimmableStore) store).writer != null) {
            ((TrimmableStore) store).trim();
            // pendingOps is reset only after a rebuild; a trim alone leaves it unchanged. With a
            // null writer, nothing is trimmed or rebuilt.
            if (((TrimmableStore) this.target).needsRebuild()) {
               ((TrimmableStore) this.target).rebuild();
               ((TrimmableStore) this.target).pendingOps = 0;
            }
         }
      }
   }

   // Trims the target and rebuilds it when it reports that a rebuild is needed.
   public final void flush() throws IOException {
      // Kind 2 treats target as a TrimmableCache and inlines the same trim-then-rebuild sequence;
      // every other kind goes through flushNow with target as a TrimmableStore.
      switch (this.kind) {
         case 2:
            synchronized((TrimmableCache) this.target) {
               TrimmableCache cache = (TrimmableCache) this.target;
               if (cache.writer != null) {
                  cache.trim();
                  if (((TrimmableCache) this.target).needsRebuild()) {
                     ((TrimmableCache) this.target).rebuild();
                     ((TrimmableCache) this.target).pendingOps = 0;
                  }
               }
            }
            break;
         default:
            this.flushNow();
      }
   }

   @Override
   public Object call() throws IOException {
      switch (this.kind) {
         case 0:
            // Kind 0 runs the DAO's deleteAllStatement inside a transaction and returns
            // Unit.INSTANCE, so a Kotlin caller gets a non-null result.
            RecordingDao dao = (RecordingDao) this.target;
            SupportSQLiteStatement _stmt = dao.deleteAllStatement.acquire();

            try {
               dao.database.beginTransaction();

               try {
                  // setTransactionSuccessful is reached only if the update succeeds; otherwise
                  // endTransaction closes the transaction without committing it.
                  _stmt.executeUpdateDelete();
                  dao.database.setTransactionSuccessful();
               } finally {
                  dao.database.endTransaction();
               }
            } finally {
               // Release sits in the outer finally, so the pooled statement goes back even when
               // beginTransaction or the update throws.
               dao.deleteAllStatement.release(_stmt);
            }

            return Unit.INSTANCE;
         case 1: {
            // Kind 1 finds the billing API levels the service supports, updates the client's
            // capability flags and connection state, then logs and delivers exactly one outcome.
            BillingConnection connection = (BillingConnection) this.target;
            // Acquires and releases the connection lock.
            synchronized (connection.lock) {
            }
            // Extras carrying an account name are built only for a non-empty name. Without a
            // bundle, the service is queried through a raw parcel instead of the bundle-taking
            // call.
            Bundle bundle;
            if (!TextUtils.isEmpty(null)) {
               bundle = new Bundle();
               bundle.putString("accountName", null);
            } else {
               bundle = null;
            }
            // Starts non-zero so that an exception thrown before any query still counts as failure
            // below.
            int response = 3;
            int resultCode;
            try {
               String packageName = connection.client.context.getPackageName();
               int inAppLevel = 20;
               int subsLevel = 20;
               // Find the highest API level that supports subscriptions.
               while (subsLevel >= 3) {
                  if (bundle == null) {
                     a0_2 service = (a0_2) connection.client.service;
                     // The request carries the level, package name and product type in this order.
                     // The reply's first int is the response code, and the reply is recycled once
                     // it has been read.
                     Parcel request = service.e();
                     request.writeInt(subsLevel);
                     request.writeString(packageName);
                     request.writeString("subs");
                     Parcel reply = service.f(request, 1);
                     int code = reply.readInt();
                     reply.recycle();
                     response = code;
                  } else {
                     response = ((a0_2) connection.client.service).c(subsLevel, packageName, "subs", bundle);
                  }
                  // The scan descends from 20 and stops at the first level that answers 0. For a
                  // service that accepts up to 9, levels 20 to 10 fail and subsLevel ends at 9.
                  if (response == 0) {
                     q_2.d("BillingClient", "highestLevelSupportedForSubs: " + subsLevel);
                     break;
                  }
                  subsLevel--;
               }
               // If no level from 20 down to 3 succeeded, the loop leaves 2, which is normalized
               // to 0.
               if (subsLevel < 3) {
                  subsLevel = 0;
               }
               connection.client.subscriptionsSupported = subsLevel >= 3;
               if (subsLevel < 3) {
                  q_2.d("BillingClient", "In-app billing API does not support subscription on this device.");
                  // resultCode only reaches the failure log. It starts as 9 or 1 here and may be
                  // overridden by 36 or 42 below.
                  resultCode = 9;
               } else {
                  resultCode = 1;
               }
               // Find the highest API level that supports in-app products.
               for (; inAppLevel >= 3; inAppLevel--) {
                  if (bundle == null) {
                     a0_2 service = (a0_2) connection.client.service;
                     Parcel request = service.e();
                     request.writeInt(inAppLevel);
                     request.writeString(packageName);
                     request.writeString("inapp");
                     Parcel reply = service.f(request, 1);
                     int code = reply.readInt();
                     reply.recycle();
                     response = code;
                  } else {
                     response = ((a0_2) connection.client.service).c(inAppLevel, packageName, "inapp", bundle);
                  }
                  if (response == 0) {
                     // inAppApiLevel is written only on success, so if every level fails the
                     // client keeps whatever value it held before.
                     connection.client.inAppApiLevel = inAppLevel;
                     q_2.d("BillingClient", "mHighestLevelSupportedForInApp: " + inAppLevel);
                     break;
                  }
               }
               PlayBillingClient checkedClient = connection.client;
               int apiLevel = checkedClient.inAppApiLevel;
               // Each flag is a threshold on the same level. A level of 15, for example, sets the
               // 15, 14, 10, 9 and 6 flags and clears the 16, 17 and 19 flags.
               checkedClient.supportsLevel19 = apiLevel >= 19;
               checkedClient.supportsLevel17 = apiLevel >= 17;
               checkedClient.supportsLevel16 = apiLevel >= 16;
               checkedClient.supportsLevel15 = apiLevel >= 15;
               checkedClient.supportsLevel14 = apiLevel >= 14;
               checkedClient.supportsLevel10 = apiLevel >= 10;
               checkedClient.supportsLevel9 = apiLevel >= 9;
               checkedClient.supportsLevel6 = apiLevel >= 6;
               if (apiLevel < 3) {
                  q_2.e("BillingClient", "In-app billing API version 3 is not supported on this device.");
                  resultCode = 36;
               }
               // response here holds the answer to the last in-app query, so the connection state
               // follows in-app support rather than the subscription result.
               if (response == 0) {
                  connection.client.connectionState = 2;
               } else {
                  connection.client.connectionState = 0;
                  connection.client.service = null;
               }
            } catch (Exception e) {
               // An exception during probing resets the connection state, drops the service
               // reference and sets code 42 for the failure log.
               q_2.f("BillingClient", "Exception while checking if billing is supported; try to reconnect", e);
               connection.client.connectionState = 0;
               connection.client.service = null;
               resultCode = 42;
            }
            PlayBillingClient client = connection.client;
            // Response 0 delivers okResult. Anything else delivers errorResult, with resultCode
            // recorded in the failure log.
            if (response == 0) {
               client.logger.s(ErrorDialogKt.buildSuccessLog(6));
               connection.deliverResult(BillingOutcomes.okResult);
            } else {
               u4_2 logger = client.logger;
               BillingOutcome failure = BillingOutcomes.errorResult;
               logger.q(ErrorDialogKt.buildFailureLog(resultCode, 6, failure));
               connection.deliverResult(failure);
            }
            break;
         }
         case 2:
            // Kinds 2 and 4 both go through flush, which picks the cache path or the store path by
            // kind.
            this.flush();
            break;
         case 3:
            // Kind 3 returns a fresh u6_2 built from the store's current eventData.
            EventStore store = (EventStore)this.target;
            return new u6_2(store.eventData);
         case 4:
            this.flush();
            break;
         default:
            // Any unlisted kind, including negative ones, delegates to the target's replay and
            // returns its result.
            return ((Replayable)this.target).replay();
      }

      // Kinds 1, 2 and 4 produce no value and return null.
      return null;
   }

   public DispatchTask(final int kind, final Object target) {
      this.kind = kind;
      this.target = target;
   }
}
