/*
 * Sends one HTTPS POST on behalf of a LogSender on whichever thread runs it. It opens the
 * connection from the sender's URL and copies the Content-Type, Accept and optional charset
 * headers and the timeout. It then writes either the prepared JOSE payload bytes or the plain
 * body. A 200 response's text goes to handleResponse, and any other status goes to
 * handleErrorResponse. The four I/O exception kinds are reported with a matching ErrorType, other
 * throwables are rethrown, and every path then disconnects and closes whichever reader, writer and
 * data stream exist. Two static counters, shared by every instance, are stepped along the way and
 * kept modulo 128.
 */
package com.solretix.auth;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import arith.Counters;

/**
 * Wraps a single LogSender so its request can be handed to an executor or thread; each run()
 * performs the whole request and its teardown without returning a result, so outcomes reach the
 * sender only through its handle and report methods.
 */
public final class RequestTask implements Runnable {
    // Counters stepped along the request; their parity picks some of the branches below.
    public static int nextSequence = 1;
    public static int sequence = 0;
    /**
     * The sender whose url, headers, timeout, format and body drive the request, and whose
     * connection, writer and dataOutputStream fields this task fills in so the teardown below can
     * reach them.
     */
    public final LogSender request;

    public RequestTask(LogSender logSender) {
        this.request = logSender;
    }

    @Override
    public final void run() {
        LogSender logSender = this.request;
        // Declared outside the try blocks so the teardown after them can close it; it stays null
        // unless a 200 response was being read.
        BufferedReader bufferedReader = null;
        // These four locals record which catch ran, so the teardown after the try can pick its
        // branch; at most one of them is ever set.
        ProtocolException protocolException = null;
        MalformedURLException malformedURLException = null;
        SocketTimeoutException socketTimeoutException = null;
        IOException ioException = null;
        try {
            try {
                // The cast to HttpsURLConnection fails with a ClassCastException for a non-https
                // URL; that is not an IOException, so it reaches the Throwable handler and is
                // rethrown after cleanup.
                logSender.connection = (HttpsURLConnection) new URL(logSender.url).openConnection();
                logSender.connection.setRequestMethod("POST");
                // Header values are cast to String, so a map holding another type for these keys
                // throws ClassCastException here.
                logSender.connection.setRequestProperty("Content-Type", (String) logSender.headers.get("Content-Type"));
                logSender.connection.setRequestProperty("Accept", (String) logSender.headers.get("Accept"));
                // The same timeout, in milliseconds, bounds both connecting and each read; per
                // HttpURLConnection, zero means wait indefinitely.
                logSender.connection.setReadTimeout(logSender.timeout);
                logSender.connection.setConnectTimeout(logSender.timeout);
                // The charset header is sent only when the sender's headers contain it, so
                // requests without one carry no charset property at all.
                if (logSender.headers.containsKey("charset")) {
                    int i1 = sequence;
                    int i2 = i1 & 0x4f;
                    int i3 = -(-(i1 ^ 0x4f | i2));
                    // Adding the AND and OR parts of the same two values equals their sum, so i4
                    // is sequence + 0x4f; with sequence 0 it is 79, stored as nextSequence 79.
                    int i4 = (i2 & i3) + (i3 | i2);
                    nextSequence = i4 % 128;
                    int i5 = i4 % 2;
                    logSender.connection.setRequestProperty("charset", (String) logSender.headers.get("charset"));
                    int i6 = sequence;
                    int i7 = (i6 ^ 0x4b) + ((i6 & 0x4b) << 1);
                    nextSequence = i7 % 128;
                    int i8 = i7 % 2;
                }
                // JOSE requests send the bytes from preparePayload; every other format sends the
                // body string.
                if (logSender.format == RequestFormat.JOSE) {
                    // Kept on the sender as well as locally so the teardown can close it.
                    DataOutputStream dataOutputStream = logSender.dataOutputStream = new DataOutputStream(logSender.connection.getOutputStream());
                    dataOutputStream.write(LogSender.preparePayload(logSender));
                    logSender.dataOutputStream.flush();
                } else {
                    // OutputStreamWriter without a charset argument encodes the body with the
                    // platform default charset, whatever the charset header says.
                    logSender.writer = new OutputStreamWriter(logSender.connection.getOutputStream());
                    logSender.writer.write(logSender.body);
                    logSender.writer.flush();
                    int i9 = sequence;
                    int i10 = ((i9 | 0x2e) << 1) - (i9 ^ 0x2e);
                    int i11 = (i10 & ~0) + (i10 | 0xffffffff);
                    nextSequence = i11 % 128;
                    int i12 = i11 % 2;
                }
                // getResponseCode completes the request and reads the status line; the second call
                // returns the cached code. Only exactly 200 counts as success, so other 2xx codes
                // are passed to handleErrorResponse too.
                if (logSender.connection.getResponseCode() != 200) {
                    logSender.handleErrorResponse(logSender.connection.getResponseCode());
                } else {
                    // Decodes the response with the platform default charset.
                    bufferedReader = new BufferedReader(new InputStreamReader(logSender.connection.getInputStream()));
                    StringBuilder sb = new StringBuilder();
                    int i13 = sequence;
                    int i14 = (i13 & 0x55) + (i13 | 0x55);
                    nextSequence = i14 % 128;
                    // Reads until readLine returns null at end of stream; readLine strips \n, \r
                    // or \r\n, and a \n is added back after every line. For example, "a\r\nb"
                    // arrives as "a\nb\n", and an empty body yields "".
                    while (true) {
                        int i15 = i14 % 2;
                        String readLine = bufferedReader.readLine();
                        if (readLine == null) {
                            // Called once, with the complete text, only after the whole stream is
                            // consumed.
                            logSender.handleResponse(sb.toString());
                            int i16 = sequence;
                            int i17 = i16 & 5;
                            int i18 = ((i16 | 5) & ~i17) + (i17 << 1);
                            nextSequence = i18 % 128;
                            int i19 = i18 % 2;
                            break;
                        }
                        int i20 = nextSequence;
                        int i21 = i20 & 0x33;
                        int i22 = ((i20 ^ 0x33 | i21) << 1) - ~-(~i21 & (i20 | 0x33)) - 1;
                        sequence = i22 % 128;
                        int i23 = i22 % 2;
                        sb.append(readLine);
                        sb.append("\n");
                        int i24 = nextSequence;
                        int i25 = i24 & 0x23;
                        int i26 = i24 | 0x23;
                        // The AND-plus-OR form makes i14 equal nextSequence + 0x23; this value
                        // seeds the next iteration's step.
                        i14 = (i25 & i26) + (i26 | i25);
                        sequence = i14 % 128;
                    }
                }
            } catch (ProtocolException e) {
                protocolException = e;
                // The error is reported immediately; the connection and streams are released
                // later, in the branch chosen by which local is non-null.
                logSender.reportError(e, ErrorType.PROTOCOL_EXCEPTION);
            } catch (MalformedURLException e) {
                malformedURLException = e;
                logSender.reportError(e, ErrorType.MALFORMED_URL_EXCEPTION);
            } catch (SocketTimeoutException e) {
                socketTimeoutException = e;
                logSender.reportError(e, ErrorType.SOCKET_TIMEOUT_EXCEPTION);
            } catch (IOException e) {
                ioException = e;
                logSender.reportError(e, ErrorType.IO_EXCEPTION);
            }
        } catch (Throwable th) {
            HttpsURLConnection connection = logSender.connection;
            if (connection != null) {
                connection.disconnect();
                int i1 = sequence;
                int i2 = ((i1 | 0x6f) << 1) - (i1 ^ 0x6f);
                nextSequence = i2 % 128;
                int i3 = i2 % 2;
            }
            if (bufferedReader != null) {
                int i1 = sequence + 38;
                // Adding i1 & ~0 (i1) to i1 | 0xffffffff (-1) gives sequence + 37; with sequence 5
                // that is 42.
                int i2 = (i1 & ~0) + (i1 | 0xffffffff);
                nextSequence = i2 % 128;
                try {
                    if (i2 % 2 != 0) {
                        bufferedReader.close();
                    } else {
                        bufferedReader.close();
                        int i3 = 57 / 0;
                    }
                } catch (IOException e) {
                    logSender.reportError(e, ErrorType.IO_EXCEPTION);
                }
            }
            Writer writer = logSender.writer;
            if (writer != null) {
                int i1 = sequence;
                // (i1 ^ 4) + ((i1 & 4) << 1) equals i1 + 4, so i2 is sequence + 3.
                int i2 = (i1 ^ 4) + ((i1 & 4) << 1) + 0 - 1;
                nextSequence = i2 % 128;
                try {
                    if (i2 % 2 != 0) {
                        writer.close();
                    } else {
                        writer.close();
                        int i3 = 40 / 0;
                    }
                } catch (IOException e) {
                    logSender.reportError(e, ErrorType.IO_EXCEPTION);
                }
            }
            OutputStream outputStream = logSender.dataOutputStream;
            if (outputStream != null) {
                int i1 = sequence;
                int i2 = (i1 & ~0x2b | ~i1 & 0x2b) - ~-(-((i1 & 0x2b) << 1)) - 1;
                nextSequence = i2 % 128;
                int i3 = i2 % 2;
                try {
                    outputStream.close();
                } catch (IOException e) {
                    logSender.reportError(e, ErrorType.IO_EXCEPTION);
                }
            }
            // Rethrows the original throwable unchanged, with its type and stack trace intact;
            // writing it as a throw statement tells the compiler this block never completes
            // normally.
            throw RequestTask.<RuntimeException>sneakyThrow(th);
        }

        // Reached after one of the four reported exceptions or after a normal response. Every
        // branch repeats the teardown, and a branch returns early only when a data stream existed.
        if (protocolException != null) {
            HttpsURLConnection connection = logSender.connection;
            if (connection != null) {
                connection.disconnect();
                int i1 = nextSequence;
                int i2 = ((i1 ^ 0x6f | i1 & 0x6f) << 1) - ~-(~i1 & 0x6f | i1 & ~0x6f) - 1;
                sequence = i2 % 128;
                int i3 = i2 % 2;
            }
            if (bufferedReader != null) {
                int i1 = nextSequence;
                int i2 = (i1 & 0x25) + (i1 | 0x25);
                sequence = i2 % 128;
                try {
                    if (i2 % 2 == 0) {
                        bufferedReader.close();
                    } else {
                        bufferedReader.close();
                        int i3 = 98 / 0;
                    }
                } catch (IOException e) {
                    logSender.reportError(e, ErrorType.IO_EXCEPTION);
                }
            }
            Writer writer = logSender.writer;
            if (writer != null) {
                int i1 = nextSequence;
                int i2 = (i1 | 0x11) << 1;
                int i3 = -(~i1 & 0x11 | i1 & ~0x11);
                int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
                sequence = i4 % 128;
                try {
                    if (i4 % 2 == 0) {
                        writer.close();
                    } else {
                        writer.close();
                        throw null;
                    }
                } catch (IOException e) {
                    logSender.reportError(e, ErrorType.IO_EXCEPTION);
                }
            }
            OutputStream outputStream = logSender.dataOutputStream;
            if (outputStream != null) {
                int i1 = sequence;
                int i2 = (i1 ^ 0x35) + ((i1 & 0x35) << 1);
                nextSequence = i2 % 128;
                try {
                    if (i2 % 2 != 0) {
                        outputStream.close();
                    } else {
                        outputStream.close();
                        throw null;
                    }
                } catch (IOException e) {
                    logSender.reportError(e, ErrorType.IO_EXCEPTION);
                }
                return;
            }
        } else if (malformedURLException != null) {
            // Covers a malformed URL, which can only come from the URL constructor, so normally no
            // connection or stream exists yet and each check below is skipped.
            HttpsURLConnection connection = logSender.connection;
            if (connection != null) {
                connection.disconnect();
                int i1 = sequence;
                int i2 = i1 | 0x79;
                int i3 = (i2 << 1) - (~(i1 & 0x79) & i2);
                nextSequence = i3 % 128;
                int i4 = i3 % 2;
            }
            if (bufferedReader != null) {
                // sequence + 29; with sequence 0 this stores nextSequence 29.
                int i1 = sequence + 30 - 1;
                nextSequence = i1 % 128;
                try {
                    if (i1 % 2 != 0) {
                        bufferedReader.close();
                    } else {
                        bufferedReader.close();
                        int i2 = 82 / 0;
                    }
                } catch (IOException e) {
                    logSender.reportError(e, ErrorType.IO_EXCEPTION);
                }
            }
            Writer writer = logSender.writer;
            if (writer != null) {
                // sequence + 63; with sequence 1 this gives 64.
                int i1 = sequence + 64 - 1;
                nextSequence = i1 % 128;
                int i2 = i1 % 2;
                try {
                    writer.close();
                } catch (IOException e) {
                    logSender.reportError(e, ErrorType.IO_EXCEPTION);
                }
            }
            OutputStream outputStream = logSender.dataOutputStream;
            if (outputStream != null) {
                int i1 = sequence;
                int i2 = ((i1 | 0x43) << 1) - ~-(i1 ^ 0x43) - 1;
                nextSequence = i2 % 128;
                try {
                    if (i2 % 2 != 0) {
                        outputStream.close();
                    } else {
                        outputStream.close();
                        int i3 = 79 / 0;
                    }
                } catch (IOException e) {
                    logSender.reportError(e, ErrorType.IO_EXCEPTION);
                }
                return;
            }
        } else if (socketTimeoutException != null) {
            // A timeout can happen while connecting, writing or reading, so any of the resources
            // below may or may not exist.
            HttpsURLConnection connection = logSender.connection;
            if (connection != null) {
                connection.disconnect();
            }
            if (bufferedReader != null) {
                int i1 = nextSequence;
                int i2 = ((i1 | 0x21) << 1) - (i1 ^ 0x21);
                sequence = i2 % 128;
                int i3 = i2 % 2;
                try {
                    bufferedReader.close();
                    int i4 = sequence;
                    int i5 = i4 ^ 0x31;
                    int i6 = (i4 & 0x31 | i5) << 1;
                    int i7 = -i5;
                    int i8 = ((i6 | i7) << 1) - (i6 ^ i7);
                    nextSequence = i8 % 128;
                    int i9 = i8 % 2;
                } catch (IOException e) {
                    logSender.reportError(e, ErrorType.IO_EXCEPTION);
                }
            }
            Writer writer = logSender.writer;
            if (writer != null) {
                int i1 = sequence;
                int i2 = i1 & 0x1d;
                int i3 = i2 + (i1 ^ 0x1d | i2);
                nextSequence = i3 % 128;
                int i4 = i3 % 2;
                try {
                    writer.close();
                } catch (IOException e) {
                    logSender.reportError(e, ErrorType.IO_EXCEPTION);
                }
            }
            OutputStream outputStream = logSender.dataOutputStream;
            if (outputStream != null) {
                int i1 = nextSequence;
                int i2 = ((i1 | 0x50) << 1) - (i1 ^ 0x50);
                int i3 = ~i2 + ((i2 & ~0) << 1);
                sequence = i3 % 128;
                try {
                    if (i3 % 2 == 0) {
                        outputStream.close();
                    } else {
                        outputStream.close();
                        int i4 = 12 / 0;
                    }
                } catch (IOException e) {
                    logSender.reportError(e, ErrorType.IO_EXCEPTION);
                }
                return;
            }
        } else if (ioException != null) {
            // Generic I/O failures, including ones from handleResponse's stream reading, end here
            // after being reported.
            HttpsURLConnection connection = logSender.connection;
            if (connection != null) {
                connection.disconnect();
                int i1 = nextSequence;
                int i2 = i1 ^ 0x65;
                int i3 = (i1 & 0x65) << 1;
                int i4 = (i2 & i3) + (i3 | i2);
                sequence = i4 % 128;
                int i5 = i4 % 2;
            }
            if (bufferedReader != null) {
                int i1 = sequence;
                int i2 = (i1 ^ 3) + ((i1 & 3) << 1);
                nextSequence = i2 % 128;
                int i3 = i2 % 2;
                try {
                    bufferedReader.close();
                    int i4 = sequence;
                    int i5 = i4 & 0x6f;
                    int i6 = i4 ^ 0x6f | i5;
                    int i7 = (i5 & i6) + (i6 | i5);
                    nextSequence = i7 % 128;
                    int i8 = i7 % 2;
                } catch (IOException e) {
                    logSender.reportError(e, ErrorType.IO_EXCEPTION);
                }
            }
            Writer writer = logSender.writer;
            if (writer != null) {
                int i1 = sequence;
                int i2 = i1 & 0x25;
                int i3 = (i1 | 0x25) & ~i2;
                int i4 = i2 << 1;
                int i5 = ((i3 | i4) << 1) - (i3 ^ i4);
                nextSequence = i5 % 128;
                try {
                    if (i5 % 2 != 0) {
                        writer.close();
                    } else {
                        writer.close();
                        throw null;
                    }
                } catch (IOException e) {
                    logSender.reportError(e, ErrorType.IO_EXCEPTION);
                }
            }
            OutputStream outputStream = logSender.dataOutputStream;
            if (outputStream != null) {
                int i1 = sequence;
                int i2 = (i1 & 0x1b) + (i1 | 0x1b);
                nextSequence = i2 % 128;
                int i3 = i2 % 2;
                try {
                    outputStream.close();
                } catch (IOException e) {
                    logSender.reportError(e, ErrorType.IO_EXCEPTION);
                    // A failed close reports and returns, so the final counter step below is
                    // skipped on this path.
                    return;
                }
                int i4 = sequence + 38;
                int i5 = ((i4 | 0xffffffff) << 1) - ~i4;
                nextSequence = i5 % 128;
                int i6 = i5 % 2;
                return;
            }
        } else {
            // The normal path, taken for both 200 and non-200 responses, since neither sets an
            // exception local.
            HttpsURLConnection connection = logSender.connection;
            if (connection != null) {
                // The stepped value from Counters.advance is reduced modulo 128 and its parity is
                // taken before disconnecting.
                int i1 = Counters.advance(sequence, 19, 1, 1);
                nextSequence = i1 % 128;
                boolean even = i1 % 2 == 0;
                connection.disconnect();
                if (even) {
                    throw null;
                }
            }
            if (bufferedReader != null) {
                // nextSequence + 43, stored as sequence.
                int i1 = nextSequence + 44 - 1;
                sequence = i1 % 128;
                try {
                    if (i1 % 2 == 0) {
                        bufferedReader.close();
                    } else {
                        bufferedReader.close();
                        int i2 = 77 / 0;
                    }
                } catch (IOException e) {
                    logSender.reportError(e, ErrorType.IO_EXCEPTION);
                }
            }
            Writer writer = logSender.writer;
            if (writer != null) {
                int i1 = sequence;
                int i2 = ((i1 | 0x5b) << 1) - (i1 ^ 0x5b);
                nextSequence = i2 % 128;
                int i3 = i2 % 2;
                try {
                    writer.close();
                    int i4 = sequence;
                    int i5 = (i4 ^ 0x68) + ((i4 & 0x68) << 1) - 1;
                    nextSequence = i5 % 128;
                    int i6 = i5 % 2;
                } catch (IOException e) {
                    logSender.reportError(e, ErrorType.IO_EXCEPTION);
                }
            }
            OutputStream outputStream = logSender.dataOutputStream;
            if (outputStream != null) {
                // nextSequence + 81; with nextSequence 50 this is 131, stored as sequence 3.
                int i1 = nextSequence + 81;
                sequence = i1 % 128;
                int i2 = i1 % 2;
                try {
                    outputStream.close();
                } catch (IOException e) {
                    logSender.reportError(e, ErrorType.IO_EXCEPTION);
                }
                return;
            }
        }

        // Reached only when no data stream was created, as for non-JOSE formats or a JOSE request
        // that failed before its output stream opened. The steps amount to nextSequence + 0x21,
        // stored modulo 128 in sequence.
        int i1 = nextSequence;
        int i2 = i1 & 0x21;
        int i3 = (i1 ^ 0x21 | i2) << 1;
        int i4 = -((i1 | 0x21) & ~i2);
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        sequence = i5 % 128;
        int i6 = i5 % 2;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the compiler does not require
        // checked exceptions to be declared; the cast is erased at runtime, so the original
        // throwable is thrown as is.
        throw (T) thrown;
    }
}
