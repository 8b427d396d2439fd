/*
 * Carries the details of a transcription update as an immutable value: a convert flag, an optional
 * recording, batch and record ids, and a nullable direct-conversion flag. Equality and hashing
 * cover all five fields in the same order, so two events built from equal values compare equal and
 * hash alike.
 */
package app.events;

import kotlin.jvm.internal.Intrinsics;
import com.brinonor.data.model.Recording;

public final class UpdateTranscriptionsEvent {

    public final boolean convertFile;
    public final Recording recording;
    public final String uploadBatchId;
    public final String recordId;
    public final Boolean fromConvertDirect;

    /**
     * The no-argument form gives an event with no recording, empty ids and both flags false.
     */
    public UpdateTranscriptionsEvent() {
        this(false, null, "", "", false);
    }

    public UpdateTranscriptionsEvent(boolean convertFile, Recording recording, String uploadBatchId, String recordId, Boolean fromConvertDirect) {
        this.convertFile = convertFile;
        this.recording = recording;
        this.uploadBatchId = uploadBatchId;
        this.recordId = recordId;
        this.fromConvertDirect = fromConvertDirect;
    }

    @Override
    public final String toString() {
        //noinspection StringBufferReplaceableByString
        StringBuilder sb = new StringBuilder();
        sb.append("UpdateTranscriptionsEvent(convertFile=");
        sb.append(this.convertFile);
        sb.append(", recording=");
        sb.append(this.recording);
        sb.append(", uploadBatchId=");
        sb.append(this.uploadBatchId);
        sb.append(", recordId=");
        sb.append(this.recordId);
        sb.append(", fromConvertDirect=");
        sb.append(this.fromConvertDirect);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, using 0 for a null recording
        // or flag; for the default event this gives 0 through the first four fields and then adds
        // Boolean.FALSE.hashCode(), 1237.
        int result = this.convertFile ? 1 : 0;
        result = (31 * result) + (this.recording == null ? 0 : this.recording.hashCode());
        result = (31 * (31 * result + this.uploadBatchId.hashCode())) + this.recordId.hashCode();

        return (31 * result + (this.fromConvertDirect == null ? 0 : this.fromConvertDirect.hashCode()));
    }

    @Override
    public final boolean equals(Object other) {
        // Compares fields in the same order as hashCode; areEqual counts two nulls as equal,
        // consistent with the 0 that hashCode uses for null.
        if (this == other) {
            return true;
        } else if (!(other instanceof UpdateTranscriptionsEvent)) {
            return false;
        } else if (this.convertFile != ((UpdateTranscriptionsEvent) other).convertFile) {
            return false;
        } else if (!Intrinsics.areEqual(this.recording, ((UpdateTranscriptionsEvent) other).recording)) {
            return false;
        } else if (!Intrinsics.areEqual(this.uploadBatchId, ((UpdateTranscriptionsEvent) other).uploadBatchId)) {
            return false;
        } else if (!Intrinsics.areEqual(this.recordId, ((UpdateTranscriptionsEvent) other).recordId)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.fromConvertDirect, ((UpdateTranscriptionsEvent) other).fromConvertDirect);
        }
    }
}
