package util

import android.content.Context
import android.database.Cursor
import android.net.Uri

/**
 * Helpers that find the file behind a picked content uri.
 */
object ParcelWriter {

    /**
     * The file path kept in the _data column of the content behind the uri, or null when the
     * provider has none.
     */
    @JvmStatic
    fun getDataColumn(context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
        if (uri == null) {
            return null
        }
        var cursor: Cursor? = null
        try {
            cursor = context.contentResolver.query(uri, arrayOf("_data"), selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                val index = cursor.getColumnIndex("_data")
                return if (index >= 0) cursor.getString(index) else null
            }
        } catch (e: Exception) {
            return null
        } finally {
            cursor?.close()
        }
        return null
    }

    /**
     * True for the providers whose files have no path on the device (Google Drive), so their
     * content must be copied.
     */
    @JvmStatic
    fun needsCopy(uri: Uri): Boolean =
        uri.authority == "com.google.android.apps.docs.storage" ||
            uri.authority == "com.google.android.apps.docs.storage.legacy"
}
