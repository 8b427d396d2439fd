/*
 * Holds an ordered list of slow-motion segments as a player metadata entry and rejects, at
 * construction, any list where a segment starts before the previous one ends. Equality, hashing
 * and toString all delegate to the list, so two entries match when their segments match pairwise
 * in order. writeToParcel writes the whole list with Parcel.writeList.
 */
package app.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.Metadata;

import media.parcel.EntryCreator;

public final class SlowMotionData implements Metadata.Entry {
    public final List<SlowMotionSegment> segments;
    public static final Parcelable.Creator<SlowMotionData> CREATOR = new EntryCreator(21);

    /**
     * Each start is checked only against the previous segment's end, so the list must already be
     * sorted by time. Touching segments pass: [0–1000] then [1000–2000] is accepted because 1000
     * is not less than 1000, while [0–1000] then [500–1500] fails. Empty and single-element lists
     * always pass.
     */
    public SlowMotionData(ArrayList<SlowMotionSegment> segments) {
        // The list is kept as passed, without a copy, so the caller should not modify it
        // afterwards.
        this.segments = segments;
        boolean hasErrors = false;
        // Segments must not overlap
        if (!segments.isEmpty()) {
            long lastEndTimeMs = segments.get(0).endTimeMs;
            for (int i = 1; i < segments.size(); i++) {
                if (segments.get(i).startTimeMs < lastEndTimeMs) {
                    hasErrors = true;
                    break;
                }
                lastEndTimeMs = segments.get(i).endTimeMs;
            }

        }
        // Throws IllegalArgumentException when the scan above found an overlap, so no instance
        // exists with unordered segments.
        com.google.android.exoplayer2.util.Assertions.checkArgument(!hasErrors);
    }

    @Override
    public void populateMediaMetadata(MediaMetadata.Builder builder) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] getWrappedMetadataBytes() {
        return null;
    }

    @Override
    public Format getWrappedMetadataFormat() {
        return null;
    }

    @Override
    public boolean equals(Object other) {
        boolean slowMotionData2;
        if (this == other) {
            slowMotionData2 = true;
        } else {
            if (other == null) {
                slowMotionData2 = false;
            } else {
                slowMotionData2 = this.getClass().equals(other.getClass());
                if (!slowMotionData2) {
                    slowMotionData2 = false;
                } else {
                    SlowMotionData otherData = (SlowMotionData) other;

                    if (!this.segments.equals(otherData.segments)) {
                        slowMotionData2 = false;
                    } else {
                        slowMotionData2 = true;
                    }
                }
            }
        }
        return slowMotionData2;
    }

    @Override
    public int hashCode() {
        return this.segments.hashCode();
    }

    @Override
    public String toString() {
        // The list's toString calls each segment's own toString.
        return "SlowMotion: segments=" + this.segments;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.segments);
    }
}
