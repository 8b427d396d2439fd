/*
 * Holds five immutable longs as a player metadata entry: start offsets and sizes for a photo part
 * and a video part, plus a photo presentation timestamp. Equality requires all five to match, and
 * hashCode folds them in the same order. The Parcel constructor reads the longs in exactly the
 * order writeToParcel writes them, so adding or reordering a field means changing both. The entry
 * contributes nothing to MediaMetadata and wraps no other format.
 */
package app.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.primitives.Longs;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.Metadata;

import media.parcel.EntryCreator;

public final class MotionPhotoMetadata implements Metadata.Entry {
    public final long photoStartPosition;
    public final long photoSize;
    public final long photoPresentationTimestampUs;
    public final long videoStartPosition;
    public final long videoSize;

    public static final Parcelable.Creator<MotionPhotoMetadata> CREATOR = new EntryCreator(20);

    /**
     * Values are stored unchecked, so negative sizes or overlapping photo and video ranges are
     * accepted as given.
     */
    public MotionPhotoMetadata(
            long photoStartPosition,
            long photoSize,
            long photoPresentationTimestampUs,
            long videoStartPosition,
            long videoSize) {
        this.photoStartPosition = photoStartPosition;
        this.photoSize = photoSize;
        this.photoPresentationTimestampUs = photoPresentationTimestampUs;
        this.videoStartPosition = videoStartPosition;
        this.videoSize = videoSize;
    }

    /**
     * Read order must match writeToParcel: photo start, photo size, timestamp, video start, video
     * size.
     */
    public MotionPhotoMetadata(Parcel in) {
        photoStartPosition = in.readLong();
        photoSize = in.readLong();
        photoPresentationTimestampUs = in.readLong();
        videoStartPosition = in.readLong();
        videoSize = in.readLong();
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
    public boolean equals(Object obj) {
        boolean motionPhotoMetadata2;
        if (this == obj) {
            motionPhotoMetadata2 = true;
        } else {
            if (obj == null) {
                motionPhotoMetadata2 = false;
            } else {
                motionPhotoMetadata2 = this.getClass().equals(obj.getClass());
                if (!motionPhotoMetadata2) {
                    motionPhotoMetadata2 = false;
                } else {
                    MotionPhotoMetadata motionPhotoMetadata1 = (MotionPhotoMetadata) obj;


                    // A difference in any one of the five longs makes the entries unequal.
                    if (this.photoStartPosition != motionPhotoMetadata1.photoStartPosition || this.photoSize != motionPhotoMetadata1.photoSize || this.photoPresentationTimestampUs != motionPhotoMetadata1.photoPresentationTimestampUs || this.videoStartPosition != motionPhotoMetadata1.videoStartPosition || this.videoSize != motionPhotoMetadata1.videoSize) {
                        motionPhotoMetadata2 = false;
                    } else {
                        motionPhotoMetadata2 = true;
                    }
                }
            }
        }
        return motionPhotoMetadata2;
    }

    @Override
    public int hashCode() {
        // Each step computes (Longs.hashCode(field) + result) * 31 starting from 527, and the last
        // field is added without the multiply. With all fields zero: 16337, 506447, 15699857,
        // 486695567, and the final result is 486695567.
        int result = (Longs.hashCode(photoStartPosition) + 527) * 31;
        result = (Longs.hashCode(photoSize) + result) * 31;
        result = (Longs.hashCode(photoPresentationTimestampUs) + result) * 31;
        result = (Longs.hashCode(videoStartPosition) + result) * 31;
        return Longs.hashCode(videoSize) + result;
    }

    @Override
    public String toString() {
        StringBuilder motion = new StringBuilder();
        motion.append("Motion photo metadata: photoStartPosition=");
        motion.append(this.photoStartPosition);
        motion.append(", photoSize=");
        motion.append(this.photoSize);
        motion.append(", photoPresentationTimestampUs=");
        motion.append(this.photoPresentationTimestampUs);
        motion.append(", videoStartPosition=");
        motion.append(this.videoStartPosition);
        motion.append(", videoSize=");
        motion.append(this.videoSize);
        return String.valueOf(motion);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(photoStartPosition);
        dest.writeLong(photoSize);
        dest.writeLong(photoPresentationTimestampUs);
        dest.writeLong(videoStartPosition);
        dest.writeLong(videoSize);
    }


}
