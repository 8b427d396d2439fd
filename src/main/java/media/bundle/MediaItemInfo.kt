/*
 * Immutable value object for a media item entry that can be written to an Android Bundle. equals
 * and hashCode both cover all nine properties, while toBundle writes only the numeric fields and
 * the nested MediaItem and leaves payload and tag out of the bundle.
 */
package media.bundle

import android.os.Bundle
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.util.Util

class MediaItemInfo(val payload: Any?,val index: Int, val nested:MediaItem?,val tag: Any?,  val count: Int, val startUs: Long, val endUs: Long, val mode: Int, val flags: Int) : Bundleable{

    override fun hashCode(): Int {
        // Boxes every property into one array, so the hash covers the same fields that equals
        // compares.
        val a = arrayOf(payload, index, nested,tag, count, startUs, endUs, mode, flags)
        return a.contentHashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other != null && MediaItemInfo::class.java == other.javaClass &&
                this.index ==  (other as MediaItemInfo).index &&
                this.count == (other as MediaItemInfo).count &&
                this.startUs ==  (other as MediaItemInfo).startUs &&
                this.endUs == other.endUs &&
                this.mode == other.mode &&
                this.flags == other.flags &&
                this.payload == other.payload&&this.tag == other.tag &&
                this.nested == (other as MediaItemInfo).nested
    }

    override fun toBundle(): Bundle {
        val index = index
        return Bundle().apply {
            putInt(fieldKeyA, index)
            // A bundle without this key stands for a null nested item.
            if (nested != null)
                putBundle(fieldKeyNested, nested.toBundle())
            putInt(fieldKeyCount, count)
            putLong(fieldKeyStartUs, startUs)
            putLong(fieldKeyEndUs, endUs)
            putInt(fieldKeyMode, mode)
            putInt(fieldKeyFlags, flags)
        }
    }

    companion object{

        /**
         * The keys are 0 to 6 in maximum radix, so each one is a one-character string.
         */
        val fieldKeyA = Util.intToStringMaxRadix(0)

        val fieldKeyNested = Util.intToStringMaxRadix(1)

        val fieldKeyCount = Util.intToStringMaxRadix(2)

        val fieldKeyStartUs = Util.intToStringMaxRadix(3)

        val fieldKeyEndUs = Util.intToStringMaxRadix(4)

        val fieldKeyMode = Util.intToStringMaxRadix(5)

        val fieldKeyFlags = Util.intToStringMaxRadix(6)
    }
}
