/*
 * Holds an immutable pair of a capture frame rate and an SVC temporal layer count as a player
 * metadata entry. Equality compares both fields, and the hash combines them. The Parcel
 * constructor reads the float and then the int, in the same order writeToParcel writes them, so
 * the two must change together. The entry adds nothing to MediaMetadata and wraps no other format,
 * so both wrapped getters return null.
 */
package app.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.Metadata;

import media.parcel.EntryCreator;

public final class CaptureFrameRateMetadata implements Metadata.Entry {
    public final float captureFrameRate;
    public final int svcTemporalLayerCount;
    public static final Parcelable.Creator<CaptureFrameRateMetadata> CREATOR =
            new EntryCreator(23);

    /**
     * The argument order here, count then rate, is the reverse of the field and parcel order, so
     * callers must not pass them positionally by analogy with writeToParcel.
     */
    public CaptureFrameRateMetadata(int svcTemporalLayerCount, float captureFrameRate) {
        this.captureFrameRate = captureFrameRate;
        this.svcTemporalLayerCount = svcTemporalLayerCount;
    }

    public CaptureFrameRateMetadata(Parcel in) {
        captureFrameRate = in.readFloat();
        svcTemporalLayerCount = in.readInt();
    }

    @Override
    public void populateMediaMetadata(MediaMetadata.Builder builder) {

    }

    @Override
    public Format getWrappedMetadataFormat() {
        return null;
    }

    @Override
    public byte[] getWrappedMetadataBytes() {
        return null;
    }

    @Override
    public boolean equals(Object other) {
        boolean captureFrameRateMetadata2;
        if (this == other) {
            captureFrameRateMetadata2 = true;
        } else {
            if (other == null) {
                captureFrameRateMetadata2 = false;
            } else {
                captureFrameRateMetadata2 = this.getClass().equals(other.getClass());
                if (!captureFrameRateMetadata2) {
                    captureFrameRateMetadata2 = false;
                } else {
                    CaptureFrameRateMetadata frameRateMetadata = (CaptureFrameRateMetadata) other;

                    // Two entries are equal only when both the rate and the layer count match. The
                    // class check above makes subclasses and other entry types unequal.
                    if (!(this.captureFrameRate
                            == frameRateMetadata.captureFrameRate) || (this.svcTemporalLayerCount != frameRateMetadata.svcTemporalLayerCount)) {
                        captureFrameRateMetadata2 = false;
                    } else {
                        captureFrameRateMetadata2 = true;
                    }
                }
            }
        }
        return captureFrameRateMetadata2;
    }

    @Override
    public int hashCode() {
        // Uses the common 17*31 seed pattern. For example, rate 0.0f and 2 layers gives (527 + 0)
        // * 31 + 2 = 16339.
        return ((527 + Float.valueOf(this.captureFrameRate).hashCode())
                * 31)
                + this.svcTemporalLayerCount;
    }


    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("smta: captureFrameRate=");
        stringBuilder.append(this.captureFrameRate);
        stringBuilder.append(", svcTemporalLayerCount=");
        stringBuilder.append(this.svcTemporalLayerCount);

        return stringBuilder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the contract with the Parcel constructor: float first, then int.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.captureFrameRate);
        dest.writeInt(this.svcTemporalLayerCount);
    }
}
