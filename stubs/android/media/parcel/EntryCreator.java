// Stands in for ExoPlayer's Parcelable.Creator of its metadata entries, which the shrinker merged into one class that switches on a kind number.
package media.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.metadata.CaptureFrameRateMetadata;
import app.metadata.MdtaMetadata;
import app.metadata.MotionPhotoMetadata;
import app.metadata.SlowMotionData;
import app.metadata.SlowMotionSegment;

import java.util.ArrayList;

/**
 * Rebuilds a metadata entry from a parcel. The kind is the number each entry class passes:
 * 19 mdta entry, 20 motion photo, 21 slow motion data, 22 slow motion segment, 23 capture frame rate.
 */
public final class EntryCreator implements Parcelable.Creator {
    public final int kind;

    public EntryCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 19:
                return new MdtaMetadata(in);
            case 20:
                return new MotionPhotoMetadata(in);
            case 21:
                // Segments were written with writeList, so they come back through their own creator.
                ArrayList<SlowMotionSegment> segments = new ArrayList<>();
                in.readList(segments, SlowMotionSegment.class.getClassLoader());
                return new SlowMotionData(segments);
            case 22:
                // Read in the order SlowMotionSegment.writeToParcel writes: start, end, divisor.
                return new SlowMotionSegment(in.readLong(), in.readLong(), in.readInt());
            case 23:
                return new CaptureFrameRateMetadata(in);
            default:
                throw new IllegalStateException("No metadata entry of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 19:
                return new MdtaMetadata[size];
            case 20:
                return new MotionPhotoMetadata[size];
            case 21:
                return new SlowMotionData[size];
            case 22:
                return new SlowMotionSegment[size];
            case 23:
                return new CaptureFrameRateMetadata[size];
            default:
                return new Object[size];
        }
    }
}
