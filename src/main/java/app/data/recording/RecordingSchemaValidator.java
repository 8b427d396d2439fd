package app.data.recording;

import kotlin.jvm.internal.Intrinsics;

import a9.c0_2;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.view.View;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.brinonor.data.persistence.AppDatabase_Impl;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.media.y_2;

import gc.a0_2;
import gc.d0_2;
import gc.q0_2;
import gc.w0_2;

import hc.w_2;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Collections;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import java.util.TreeMap;

import t8.h0;

public final class RecordingSchemaValidator implements d9.a_2, y_2, f3.y_2 {
    /**
     * Its runtime type is fixed by the constructor or kind. Every method below casts it to the one
     * type it needs.
     */
    public Object data;
    /**
     * Serves as element count, vector length, bytes consumed, compression quality, sheet state,
     * output byte count or codec-list kind, depending on the setup.
     */
    public int size;

    public RecordingSchemaValidator(int i) {
        initByKind(i);
    }

    /**
     * Kind 10 stores jg.d_2.DEFAULT and leaves size at 0, which are the two values createSnapshot
     * passes on.
     */
    public static RecordingSchemaValidator createDefault() {
        return new RecordingSchemaValidator(10);
    }

    public RecordingSchemaValidator(n_2 node, int i) {
        Intrinsics.checkNotNullParameter(node, "node");
        this.data = node;
        this.size = i;
    }

    public RecordingSchemaValidator(int i, Object obj) {
        this.size = i;
        this.data = obj;
    }

    /**
     * Throws on a null digest before anything is stored. data receives whatever vs.f_2.a returns,
     * and size later sets the output length in computeHmac.
     */
    public RecordingSchemaValidator(int size, xr.o_2 digest) {
        if (digest == null) {
            throw new NullPointerException("digest == null");
        }
        this.data = vs.f_2.a(digest);
        this.size = size;
    }

    public RecordingSchemaValidator(AppDatabase_Impl appDatabase_Impl) {
        this.data = appDatabase_Impl;
        this.size = 2;
    }

    /**
     * Kind 8 gives a long buffer for appendLong and getElement; any other kind gives a Float
     * vector of length capacity for dotProduct.
     */
    public RecordingSchemaValidator(int capacity, int kind) {
        initBuffer(capacity, kind);
    }

    public RecordingSchemaValidator(int i, a3.g_2[] entries) {
        this.size = i;
        this.data = entries;
    }

    /**
     * size becomes 1 when either flag is set and 0 otherwise. data stays null, so i and c load the
     * codec list on first use and pass size to MediaCodecList, where 1 is ALL_CODECS and 0 is
     * REGULAR_CODECS.
     */
    public RecordingSchemaValidator(boolean first, boolean second) {
        this.size = !first && !second ? 0 : 1;
    }

    @Override
    public final int i() {
        // The codec array is fetched once and cached in data, so later calls to i or c reuse it
        // instead of querying again.
        if (((MediaCodecInfo[]) this.data) == null) {
            this.data = new MediaCodecList(this.size).getCodecInfos();
        }
        return ((MediaCodecInfo[]) this.data).length;
    }

    @Override
    public final MediaCodecInfo c(int i) {
        if (((MediaCodecInfo[]) this.data) == null) {
            this.data = new MediaCodecList(this.size).getCodecInfos();
        }
        // The only bounds check is the array's own, so i must lie between 0 and i() minus 1.
        return ((MediaCodecInfo[]) this.data)[i];
    }

    @Override
    public final boolean h(String str, MediaCodecInfo.CodecCapabilities cap) {
        return cap.isFeatureRequired(str);
    }

    @Override
    public final boolean o(String str, String str2, MediaCodecInfo.CodecCapabilities cap) {
        return cap.isFeatureSupported(str);
    }

    private void initByKind(int kind) {
        // Kind 6 makes the holder whose byte array readVarInt uses as scratch. Kind 8 makes a
        // 32-slot long buffer, kind 10 the default for createSnapshot, and kind 11 an empty
        // six-slot array for addUniqueEntries. Anything else sets JPEG at quality 100 for m.
        if (kind != 6) {
            if (kind != 8) {
                if (kind != 10) {
                    if (kind != 11) {
                        this.size = 100;
                        this.data = Bitmap.CompressFormat.JPEG;
                    } else {
                        this.data = new pb.c_2[6];
                    }
                } else {
                    this.data = jg.d_2.DEFAULT;
                }
            } else {
                initBuffer(32, 8);
            }
        } else {
            this.data = new w_2(8);
        }
    }

    // Kind 8 holds a growable long array; any other kind holds a zero-filled Float vector of the given size.
    private void initBuffer(int capacity, int kind) {
        if (kind != 8) {
            this.size = capacity;
            Float[] values = new Float[capacity];
            for (int i = 0; i < capacity; i++) {
                // Every slot is filled so that dotProduct never unboxes a null.
                values[i] = 0.0F;
            }
            this.data = values;
            return;
        }
        // size is left at 0 here, so the buffer starts empty with room for capacity values before
        // appendLong has to grow it.
        this.data = new long[capacity];
    }

    @Override
    public final boolean p() {
        return true;
    }

    /**
     * Builds the expected Recording layout and reads the actual columns, foreign keys and indices.
     * It returns a match, or a mismatch with a message holding both layouts. Any exception escapes
     * unchanged through sneakyThrow.
     */
    public static RoomOpenHelper.ValidationResult validateRecordingSchema(SupportSQLiteDatabase db) {
        try {
            // Nineteen expected columns. The third Column argument is notNull and the fourth is
            // the primary-key position, so audioDisplayFileName, at 1, is the sole key. The final
            // 1 marks a column as declared by the entity, against 2 for columns read from the
            // database.
            HashMap hashMap = new HashMap(19);
            hashMap.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, 1));
            hashMap.put("numberOfSpeakers", new TableInfo.Column("numberOfSpeakers", "INTEGER", true, 0, null, 1));
            hashMap.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, 1));
            hashMap.put("recordingNotes", new TableInfo.Column("recordingNotes", "TEXT", false, 0, null, 1));
            hashMap.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, 1));
            hashMap.put("nrAudioSeconds", new TableInfo.Column("nrAudioSeconds", "INTEGER", true, 0, null, 1));
            hashMap.put("isSync", new TableInfo.Column("isSync", "INTEGER", true, 0, null, 1));
            hashMap.put("isUploaded", new TableInfo.Column("isUploaded", "INTEGER", true, 0, null, 1));
            hashMap.put("uploadBatchId", new TableInfo.Column("uploadBatchId", "TEXT", false, 0, null, 1));
            hashMap.put("recordId", new TableInfo.Column("recordId", "TEXT", true, 0, null, 1));
            hashMap.put("audioDisplayFileName", new TableInfo.Column("audioDisplayFileName", "TEXT", true, 1, null, 1));
            hashMap.put("mp3StorageFileName", new TableInfo.Column("mp3StorageFileName", "TEXT", false, 0, null, 1));
            hashMap.put("audioType", new TableInfo.Column("audioType", "TEXT", true, 0, null, 1));
            hashMap.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
            hashMap.put("languageText", new TableInfo.Column("languageText", "TEXT", false, 0, null, 1));
            hashMap.put("isVideo", new TableInfo.Column("isVideo", "INTEGER", true, 0, null, 1));
            hashMap.put("jobType", new TableInfo.Column("jobType", "TEXT", true, 0, null, 1));
            hashMap.put("jobId", new TableInfo.Column("jobId", "TEXT", false, 0, null, 1));
            hashMap.put("transcriptionType", new TableInfo.Column("transcriptionType", "TEXT", false, 0, null, 1));
            // Both sets are empty: the table is expected to have no foreign keys and no indices.
            HashSet hashSet = new HashSet(0);
            HashSet hashSet2 = new HashSet(0);
            TableInfo expected = new TableInfo("Recording", hashMap, hashSet, hashSet2);

            // Columns
            Cursor cursor = db.query("PRAGMA table_info(`Recording`)");
            Map columns;
            try {
                // A cursor with no result columns yields an empty map instead of looking up column
                // indexes that do not exist.
                if (cursor.getColumnCount() <= 0) {
                    columns = Collections.emptyMap();
                } else {
                    int nameIndex = cursor.getColumnIndex("name");
                    int typeIndex = cursor.getColumnIndex("type");
                    int notNullIndex = cursor.getColumnIndex("notnull");
                    int pkIndex = cursor.getColumnIndex("pk");
                    int defaultValueIndex = cursor.getColumnIndex("dflt_value");
                    HashMap columnMap = new HashMap();
                    while (cursor.moveToNext()) {
                        String name = cursor.getString(nameIndex);
                        String type = cursor.getString(typeIndex);
                        boolean notNull = cursor.getInt(notNullIndex) != 0;
                        int primaryKeyPosition = cursor.getInt(pkIndex);
                        String defaultValue = cursor.getString(defaultValueIndex);
                        Intrinsics.checkNotNullExpressionValue(name, "name");
                        Intrinsics.checkNotNullExpressionValue(type, "type");
                        columnMap.put(name, new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, 2));
                    }
                    columns = columnMap;
                }
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(cursor, e);
                }
            }
            CloseableKt.closeFinally(cursor, null);

            // Foreign keys
            Cursor cursor2 = db.query("PRAGMA foreign_key_list(`Recording`)");
            Set foreignKeys;
            try {
                // Each foreign key spans one row per column pair, with rows sharing an id and
                // numbered by seq. idIndex and keyIdIndex point at the same column.
                int idIndex = cursor2.getColumnIndex("id");
                int seqIndex = cursor2.getColumnIndex("seq");
                int tableIndex = cursor2.getColumnIndex("table");
                int onDeleteIndex = cursor2.getColumnIndex("on_delete");
                int onUpdateIndex = cursor2.getColumnIndex("on_update");
                int keyIdIndex = cursor2.getColumnIndex("id");
                int keySeqIndex = cursor2.getColumnIndex("seq");
                int fromIndex = cursor2.getColumnIndex("from");
                int toIndex = cursor2.getColumnIndex("to");
                ArrayList keyList = new ArrayList();
                // The first pass collects every id, seq, from and to row and then sorts them, so
                // the column pairs come out in seq order.
                while (cursor2.moveToNext()) {
                    int keyId = cursor2.getInt(keyIdIndex);
                    int keySeq = cursor2.getInt(keySeqIndex);
                    String from = cursor2.getString(fromIndex);
                    Intrinsics.checkNotNullExpressionValue(from, "cursor.getString(fromColumnIndex)");
                    String to = cursor2.getString(toIndex);
                    Intrinsics.checkNotNullExpressionValue(to, "cursor.getString(toColumnIndex)");
                    keyList.add(new TableInfo.ForeignKeyWithSequence(keyId, keySeq, from, to));
                }
                List sortedKeys = CollectionsKt.sorted(keyList);
                // Rewinds to before the first row so that the second pass sees every row again.
                cursor2.moveToPosition(-1);
                foreignKeys = new HashSet();
                while (cursor2.moveToNext()) {
                    // Only the seq 0 row of each key creates a ForeignKey. For example, a
                    // two-column key with rows id 0 seq 0 and id 0 seq 1 gives one entry whose
                    // from and to lists hold both columns in seq order.
                    if (cursor2.getInt(seqIndex) != 0) {
                        continue;
                    }
                    int id = cursor2.getInt(idIndex);
                    ArrayList fromColumns = new ArrayList();
                    ArrayList toColumns = new ArrayList();
                    ArrayList matchingKeys = new ArrayList();
                    for (Object next : sortedKeys) {
                        if (((TableInfo.ForeignKeyWithSequence) next).getId() == id) {
                            matchingKeys.add(next);
                        }
                    }
                    for (Object next : matchingKeys) {
                        TableInfo.ForeignKeyWithSequence key = (TableInfo.ForeignKeyWithSequence) next;
                        fromColumns.add(key.getFrom());
                        toColumns.add(key.getTo());
                    }
                    String table = cursor2.getString(tableIndex);
                    Intrinsics.checkNotNullExpressionValue(table, "cursor.getString(tableColumnIndex)");
                    String onDelete = cursor2.getString(onDeleteIndex);
                    Intrinsics.checkNotNullExpressionValue(onDelete, "cursor.getString(onDeleteColumnIndex)");
                    String onUpdate = cursor2.getString(onUpdateIndex);
                    Intrinsics.checkNotNullExpressionValue(onUpdate, "cursor.getString(onUpdateColumnIndex)");
                    foreignKeys.add(new TableInfo.ForeignKey(table, onDelete, onUpdate, fromColumns, toColumns));
                }
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(cursor2, e);
                }
            }
            CloseableKt.closeFinally(cursor2, null);

            // Indices; null when any index cannot be read
            Cursor cursor3 = db.query("PRAGMA index_list(`Recording`)");
            Set indices;
            try {
                int nameIndex = cursor3.getColumnIndex("name");
                int originIndex = cursor3.getColumnIndex("origin");
                int uniqueIndex = cursor3.getColumnIndex("unique");
                if (nameIndex == -1 || originIndex == -1 || uniqueIndex == -1) {
                    indices = null;
                } else {
                    indices = new HashSet();
                    while (cursor3.moveToNext()) {
                        // Only origin c indexes, those made by CREATE INDEX, are kept. Indexes
                        // created automatically for UNIQUE or PRIMARY KEY constraints are skipped.
                        if (!Intrinsics.areEqual("c", cursor3.getString(originIndex))) {
                            continue;
                        }
                        String indexName = cursor3.getString(nameIndex);
                        boolean unique = cursor3.getInt(uniqueIndex) == 1;
                        Intrinsics.checkNotNullExpressionValue(indexName, "name");
                        Cursor cursor4 = db.query("PRAGMA index_xinfo(`" + indexName + "`)");
                        TableInfo.Index index;
                        try {
                            int seqNoIndex = cursor4.getColumnIndex("seqno");
                            int cidIndex = cursor4.getColumnIndex("cid");
                            int columnNameIndex = cursor4.getColumnIndex("name");
                            int descIndex = cursor4.getColumnIndex("desc");
                            if (seqNoIndex == -1 || cidIndex == -1 || columnNameIndex == -1 || descIndex == -1) {
                                index = null;
                            } else {
                                // Both maps are keyed by seqno, so values come back in
                                // index-column order whatever order the rows arrive in. For
                                // example, seqno 1 b and seqno 0 a yield the list a, b.
                                TreeMap treeMap = new TreeMap();
                                TreeMap treeMap2 = new TreeMap();
                                while (cursor4.moveToNext()) {
                                    // A negative cid marks the rowid or an expression rather than
                                    // a table column, so that row is left out.
                                    if (cursor4.getInt(cidIndex) < 0) {
                                        continue;
                                    }
                                    int seqNo = cursor4.getInt(seqNoIndex);
                                    String columnName = cursor4.getString(columnNameIndex);
                                    String s;
                                    if (cursor4.getInt(descIndex) > 0) {
                                        s = "DESC";
                                    } else {
                                        s = "ASC";
                                    }
                                    Integer value = seqNo;
                                    Intrinsics.checkNotNullExpressionValue(columnName, "columnName");
                                    treeMap.put(value, columnName);
                                    treeMap2.put(seqNo, s);
                                }
                                Collection values = treeMap.values();
                                Intrinsics.checkNotNullExpressionValue(values, "columnsMap.values");
                                List indexColumns = CollectionsKt.toList((Iterable) values);
                                Collection values2 = treeMap2.values();
                                Intrinsics.checkNotNullExpressionValue(values2, "ordersMap.values");
                                List orders = CollectionsKt.toList((Iterable) values2);
                                index = new TableInfo.Index(indexName, unique, indexColumns, orders);
                            }
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                CloseableKt.closeFinally(cursor4, e);
                            }
                        }
                        CloseableKt.closeFinally(cursor4, null);
                        // Scanning stops at the first index that cannot be read, so a partial set
                        // is never compared.
                        if (index == null) {
                            indices = null;
                            break;
                        }
                        indices.add(index);
                    }
                }
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(cursor3, e);
                }
            }
            CloseableKt.closeFinally(cursor3, null);

            TableInfo found = new TableInfo("Recording", columns, foreignKeys, indices);
            // TableInfo equality alone decides the result. A mismatch returns false with the
            // expected layout printed before the found one.
            if (!expected.equals(found)) {
                String message = "Recording(com.brinonor.data.model.Recording).\n Expected:\n" + expected + "\n Found:\n" + found;
                return new RoomOpenHelper.ValidationResult(false, message);
            }
            return new RoomOpenHelper.ValidationResult(true, null);
        } catch (Throwable thrown) {
            // Rethrows the original Throwable without wrapping it, so checked exceptions from the
            // queries reach the caller exactly as thrown.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Passes the prefix, then the key, then the input, each in full, to d on data. The prefix
     * depends on both size and domain. The result is size bytes.
     */
    public final byte[] computeHmac(int domain, byte[] key, byte[] input) {
        byte[] prefix = sb.j_2.U0(this.size, domain);
        ((es.b_2) this.data).d(prefix, 0, prefix.length);
        ((es.b_2) this.data).d(key, 0, key.length);
        ((es.b_2) this.data).d(input, 0, input.length);
        // The output length equals size, the same value that encrypt requires as the key length.
        byte[] output = new byte[this.size];
        es.b_2 digest = (es.b_2) this.data;
        // For an es.e_2, h(15, 4) runs only while its f flag is false. k then receives the byte
        // count times eight, which is 256 for size 32, and j is called last.
        if (digest instanceof es.e_2) {
            fs.b_2 xof = (fs.j_2) (es.e_2) digest;
            if (!xof.f) {
                xof.h(15, 4);
            }
            xof.k(0, ((long) this.size) * 8, output);
            xof.j(xof.e);
        } else {
            digest.c(0, output);
        }
        return output;
    }

    public final byte[] encrypt(byte[] key, byte[] address) {
        // Both lengths are checked before any bytes are fed in, so a bad argument leaves data
        // untouched. Valid calls go to computeHmac with domain 3.
        if (key.length != this.size) {
            throw new IllegalArgumentException("wrong key length");
        }
        if (address.length != 32) {
            throw new IllegalArgumentException("wrong address length");
        }
        return computeHmac(3, key, address);
    }

    public final long getElement(int index) {
        // The check is against size, not the array length. After 3 appends into a 32-slot buffer,
        // index 3 throws even though the slot exists.
        if (index < 0 || index >= this.size) {
            StringBuilder message = a2.h_2.r("Invalid index ", index, ", size is ");
            message.append(this.size);
            throw new IndexOutOfBoundsException(message.toString());
        }
        return ((long[]) this.data)[index];
    }

    public final long readVarInt(sa.h_2 input) throws a0_2, gc.b_2, d0_2, gc.h_2, q0_2, w0_2, EOFException, InterruptedIOException {
        // scratch is the byte array held by data. The first byte lands at index 0 and the loop
        // below reads the rest from index 1, so up to eight bytes are used.
        byte[] scratch = ((w_2) this.data).a;
        int read = 0;
        input.i(0, 1, false, scratch);
        int firstByte = ((w_2) this.data).a[0] & 255;
        // A zero first byte has no marker bit, so the method returns Long.MIN_VALUE without adding
        // to size, even though one byte was read.
        if (firstByte == 0) {
            return -9223372036854775808L;
        }
        // The position of the leading set bit tells how many more bytes follow.
        int mask = 128;
        int extraBytes = 0;
        while ((firstByte & mask) == 0) {
            mask >>= 1;
            extraBytes++;
        }
        // Clearing the marker leaves the value's top bits. For example, 0x41 has its marker at
        // 0x40 after one shift, so extraBytes is 1 and value starts at 1.
        long value = firstByte & ~mask;
        input.i(1, extraBytes, false, ((w_2) this.data).a);
        // Bytes accumulate big-endian: 0x41 followed by 0x02 gives (1 << 8) + 2 = 258.
        while (read < extraBytes) {
            byte[] buffer = ((w_2) this.data).a;
            read++;
            value = (buffer[read] & 255) + (value << 8);
        }
        // size accumulates the total bytes consumed, the marker byte plus the extras, which is 2
        // in the example above.
        this.size += extraBytes + 1;
        return value;
    }

    /**
     * The loop runs over this.size, so a must hold at least that many floats. Both objects must be
     * Float vectors set up by initBuffer with a kind other than 8.
     */
    public final float dotProduct(RecordingSchemaValidator a) {
        Intrinsics.checkNotNullParameter(a, "a");
        int i2 = this.size;
        float fFloatValue = 0.0f;
        for (int i = 0; i < i2; i++) {
            fFloatValue += ((Float)((Float[]) this.data)[i]).floatValue() * ((Float)((Float[]) a.data)[i]).floatValue();
        }
        return fFloatValue;
    }

    public final void appendLong(long value) {
        int i = this.size;
        // Capacity doubles when full, so a 32-slot buffer grows to 64 on the 33rd value and
        // appends stay cheap on average.
        if (i == ((long[]) this.data).length) {
            this.data = Arrays.copyOf((long[]) this.data, i * 2);
        }
        ((long[]) this.data)[this.size++] = value;
    }

    /**
     * Passes the current size and the jg.d_2 held in data; with kind 10 these are 0 and DEFAULT.
     */
    public final jg.a_2 createSnapshot() {
        return new jg.a_2(this.size, (jg.d_2) this.data);
    }

    @Override
    public final boolean f(View v) {
        ((BottomSheetBehavior) this.data).setState(this.size);
        // Always reports true after moving the sheet held in data to the state stored in size.
        return true;
    }

    @Override
    public final h0 m(h0 i, r8.o_2 o) {
        // Compresses the bitmap from i using format data and quality size, such as JPEG at 100 for
        // the default kind. The bitmap is read through i.get() before i.e() is called, and the
        // bytes are wrapped in a c0_2.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ((Bitmap) i.get()).compress((Bitmap.CompressFormat) this.data, this.size, byteArrayOutputStream);
        i.e();
        return new c0_2(byteArrayOutputStream.toByteArray());
    }

    /**
     * Walks the chain linked through d and appends each entry whose b string is not yet among the
     * first size entries. The first occurrence of a duplicate wins, and a null start adds nothing.
     */
    public final void addUniqueEntries(pb.c_2 defValue) {
        while (defValue != null) {
            boolean zContains = false;
            for (int i = 0; i < this.size; i++) {
                if (((String)((pb.c_2[]) this.data)[i].b).equals((String) defValue.b)) {
                    zContains = true;
                    break;
                }
            }
            if (!zContains) {
                int i3 = this.size;
                pb.c_2[] entryArr = (pb.c_2[]) this.data;
                if (i3 >= entryArr.length) {
                    // The array grows by six slots at a time: a full six-slot array becomes twelve
                    // when the seventh distinct entry arrives.
                    pb.c_2[] entryArr2 = new pb.c_2[entryArr.length + 6];
                    System.arraycopy(entryArr, 0, entryArr2, 0, i3);
                    this.data = entryArr2;
                }
                ((pb.c_2[]) this.data)[this.size++] = defValue;
            }
            defValue = (pb.c_2) defValue.d;
        }
    }

    /**
     * The generic cast erases to Throwable, so a checked exception is thrown unchanged without
     * being declared. The RuntimeException return type only lets callers write throw
     * sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
