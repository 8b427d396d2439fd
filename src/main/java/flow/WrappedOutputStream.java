/*
 * Adapts either a FileOutputStream or an okio Buffer to the OutputStream API, choosing the branch
 * on each call by the kind fixed in the constructor and forwarding writes to that target.
 */
package flow;

import okio.Buffer;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class WrappedOutputStream extends OutputStream {
    // 0 wraps a FileOutputStream, 1 an OutputBuffer.
    public final int kind;
    public final Object target;

    public WrappedOutputStream(FileOutputStream target) {
        super();
        this.kind = 0;
        this.target = target;
    }

    public WrappedOutputStream(Buffer buffer) {
        super();
        this.kind = 1;
        this.target = buffer;
    }

    @Override
    public final void flush() throws IOException {
        // Only the file target is flushed; flushing a Buffer-backed stream does nothing.
        switch (this.kind) {
            case 0:
                ((FileOutputStream) this.target).flush();
                return;
            default:
                return;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 1:
                // For a Buffer the text is the buffer's own toString followed by
                // ".outputStream()"; a file-backed stream keeps the default Object form.
                return this.target + ".outputStream()";
            default:
                return super.toString();
        }
    }

    @Override
    public final void write(int n) throws IOException {
        switch (this.kind) {
            case 0:
                ((FileOutputStream) this.target).write(n);
                return;
            default:
                ((Buffer) this.target).writeByte(n);
                return;
        }
    }

    @Override
    public final void write(byte[] b) throws IOException {
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(b, "b");
                ((FileOutputStream) this.target).write(b);
                return;
            default:
                // OutputStream.write(byte[]) forwards to write(b, 0, b.length), so a Buffer target
                // receives the whole array through the three-argument branch below.
                super.write(b);
                return;
        }
    }

    @Override
    public final void write(byte[] b, int off, int len) throws IOException {
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(b, "bytes");
                ((FileOutputStream) this.target).write(b, off, len);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(b, "data");
                ((Buffer) this.target).write(b, off, len);
                return;
        }
    }

    // Leaves the wrapped target open.
    @Override
    public final void close() {
    }
}
