/*
 * Holds an immutable time range in milliseconds with a speed divisor. It is parcelable and used as
 * the element type of SlowMotionData. The constructor rejects empty or reversed ranges. Equality
 * compares all three fields, and the hash is derived from their boxed values. writeToParcel writes
 * long, long, int.
 */
package app.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.util.Util;

import java.util.Arrays;

import media.parcel.EntryCreator;

public final class SlowMotionSegment implements Parcelable {
    public static final Creator<SlowMotionSegment> CREATOR =
            new EntryCreator(22);
    public final long startTimeMs;
    public final long endTimeMs;
    public final int speedDivisor;

    public SlowMotionSegment(long startTimeMs, long endTimeMs, int speedDivisor) {
        // Throws IllegalArgumentException unless the start is strictly before the end. For
        // example, (1000, 1000, 4) is rejected and (1000, 2000, 4) is accepted. speedDivisor is
        // not checked.
        com.google.android.exoplayer2.util.Assertions.checkArgument(startTimeMs < endTimeMs);
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.speedDivisor = speedDivisor;
    }

    @Override
    public boolean equals(Object other) {
        boolean slowMotionSegment2;
        if (this == other) {
            slowMotionSegment2 = true;
        } else {
            if (other == null) {
                slowMotionSegment2 = false;
            } else {
                slowMotionSegment2 = this.getClass().equals(other.getClass());
                if (!slowMotionSegment2) {
                    slowMotionSegment2 = false;
                } else {
                    SlowMotionSegment slowMotionSegment1 = (SlowMotionSegment) other;

                    if (!(this.startTimeMs == slowMotionSegment1.startTimeMs && this.endTimeMs == slowMotionSegment1.endTimeMs && this.speedDivisor == slowMotionSegment1.speedDivisor)) {
                        slowMotionSegment2 = false;
                    } else {
                        slowMotionSegment2 = true;
                    }
                }
            }
        }
        return slowMotionSegment2;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode boxes the values to Long, Long and Integer and combines them as 31 * (31
        // * (31 + h(start)) + h(end)) + divisor.
        return Arrays.hashCode(
                new Object[] {
                        this.startTimeMs, this.endTimeMs, this.speedDivisor});
    }

    @Override
    public String toString() {
        // Util.formatInvariant formats independently of the device locale, so the digits look the
        // same everywhere.
        return Util.formatInvariant("Segment: startTimeMs=%d, endTimeMs=%d, speedDivisor=%d", this.startTimeMs, this.endTimeMs, this.speedDivisor);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order is start, end, divisor, and any reader of this parcel must follow it.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.startTimeMs);
        dest.writeLong(this.endTimeMs);
        dest.writeInt(this.speedDivisor);
    }
}
