/*
 * Holds an immutable metadata entry made of a string key, a raw value byte array, a locale int and
 * a type indicator. Equality and hashing use the array's contents, not its identity. toString
 * decodes the bytes according to typeIndicator. The Parcel constructor reads string, byte array,
 * int, int, mirroring writeToParcel, so the two must stay in step.
 */
package app.metadata;

import app.dispatch.StringUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.util.Util;

import java.util.Arrays;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.Metadata;

import media.parcel.EntryCreator;

public final class MdtaMetadata implements Metadata.Entry {
    public final String key;

    /**
     * The array is stored as passed, without a copy. Later changes by whoever holds the same array
     * show up in equals, hashCode and toString.
     */
    public final byte[] value;
    public final int locale;
    public final int typeIndicator;
    public static final Parcelable.Creator<MdtaMetadata> CREATOR
            = new EntryCreator(19);

    public MdtaMetadata(String key, byte[] value, int locale, int typeIndicator) {
        this.key = key;
        this.value = value;
        this.locale = locale;
        this.typeIndicator = typeIndicator;
    }

    public MdtaMetadata(Parcel value) {
        String keyString = value.readString();
        key = keyString;
        this.value = value.createByteArray();
        locale = value.readInt();
        typeIndicator = value.readInt();
    }

    @Override
    public int hashCode() {
        // Starts from StringUtils.combineHash on the key with 527 and 31, adds the array's content
        // hash, then folds in locale and typeIndicator, each as result * 31 + field.
        return (((StringUtils.combineHash(key, 527, 31)
                + Arrays.hashCode(
                value))
                * 31)
                + locale)
                * 31
                + typeIndicator;
    }

    @Override
    public boolean equals(Object obj) {

        boolean mdtaMetadata2;
        if (this == obj) {
            mdtaMetadata2 = true;
        } else {

            if (obj == null) {
                mdtaMetadata2 = false;
            } else {
                mdtaMetadata2 = this.getClass().equals(obj.getClass());
                if (!mdtaMetadata2) {
                    mdtaMetadata2 = false;
                } else {
                    MdtaMetadata mdtaMetadata = (MdtaMetadata) obj;

                    // All four parts must match, and the byte arrays are compared element by
                    // element through Arrays.equals.
                    if (!this.key.equals(mdtaMetadata.key) || (!Arrays.equals(
                            this.value, mdtaMetadata.value)) || (this.locale
                            != mdtaMetadata.locale) || this.typeIndicator
                            != mdtaMetadata.typeIndicator)
                        mdtaMetadata2 = false;
                    else
                        mdtaMetadata2 = true;
                }
            }
        }
        return mdtaMetadata2;
    }

    @Override
    public String toString() {
        StringBuilder mdta = new StringBuilder();
        mdta.append("mdta: key=");
        mdta.append(this.key);
        mdta.append(", value=");
        // Type 1 is text, 23 a 4-byte float, 67 a 4-byte int; anything else is shown as hex
        if (this.typeIndicator != 1) {
            if (this.typeIndicator != 23) {
                if (this.typeIndicator != 67) {
                    byte[] bytes = this.value;

                    StringBuilder stringBuilder = new StringBuilder(bytes.length
                            * 2);

                    for (int i = 0; i < (bytes.length); ++i) {
                        // Each byte becomes two lowercase hex digits, high nibble first. The & 15
                        // strips the sign bits that >> 4 brings in for negative bytes, so 0xAB
                        // (-85) gives "ab".
                        stringBuilder.append(Character.forDigit(bytes[i] >> 4 & 15,
                                16));
                        stringBuilder.append(Character.forDigit((bytes[i] & 15), 16));
                    }

                    mdta.append(String.valueOf(stringBuilder));

                } else {

                    // Assertions.checkArgument throws IllegalArgumentException when the value is
                    // not exactly 4 bytes, so toString itself can throw for such entries.
                    com.google.android.exoplayer2.util.Assertions.checkArgument(this.value.length == 4);
                    // Assembles the four bytes big-endian. For example, 00 00 01 02 gives 258, and
                    // an unmasked first byte of 0xFF yields a negative result.
                    mdta.append(String.valueOf(((this.value[0] << 24) | ((this.value[1] & 255) << 16)) | ((this.value[2] & 255) << 8) | (this.value[3] & 255)));

                }

            } else {
                com.google.android.exoplayer2.util.Assertions.checkArgument(this.value.length == 4);
                mdta.append(
                        String.valueOf(Float.intBitsToFloat(((this.value[0] << 24) | ((this.value[1] & 255) << 16)) | ((this.value[2] & 255) << 8) | (this.value[3] & 255))));
            }
        } else {
            mdta.append(Util.fromUtf8Bytes(this.value));
        }

        return String.valueOf(mdta);
    }

    @Override
    public  byte[] getWrappedMetadataBytes() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags) {
        String localKey = this.key;
        dest.writeString(localKey);
        dest.writeByteArray(this.value);
        dest.writeInt(this.locale);
        dest.writeInt(this.typeIndicator);
    }

    @Override
    public void populateMediaMetadata(MediaMetadata.Builder builder) {

    }

    @Override
    public Format getWrappedMetadataFormat() {
        return null;
    }
}
