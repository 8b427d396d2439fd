package app.net;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * Security socket factory with TLS implementation.
 */
public final class TlsSocketFactory extends SSLSocketFactory {
    // Delegate SSL socket factory
    public final SSLSocketFactory delegate;

    /**
     * Construct a TlsSocketFactory.
     *
     * @throws SSLException if the SSL socket factory cannot be built
     */
    public TlsSocketFactory() throws SSLException {
        try {
            // Initialize SSL context
            final var context = SSLContext.getInstance("TLS");
            // Null arguments make init use the platform's default key managers, trust managers and
            // random source.
            context.init(null, null, null);
            // Save the SSL socket factory
            delegate = context.getSocketFactory();
        } catch (final NoSuchAlgorithmException | KeyManagementException error) {
            // Rethrow as SSL exception
            throw new SSLException(error.getMessage());
        }
    }

    /**
     * Construct a TlsSocketFactory.
     *
     * @param certificate certificate stream
     * @throws SSLException if the SSL socket factory cannot be built
     */
    public TlsSocketFactory(final ByteArrayInputStream certificate) throws SSLException {
        // Any failure, including a malformed stream, surfaces as SSLException carrying only the
        // original message.
        try {
            // Initialize key store
            final var store = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty store; setCertificateEntry throws on a store that
            // was never loaded.
            store.load(null, null);
            // Load certificates from stream
            final var factory = CertificateFactory.getInstance("X.509");
            // Read the certificates
            for (final Certificate candidate : factory.generateCertificates(certificate)) {
                // Prevent invalid certificates
                if (candidate instanceof X509Certificate) {
                    // Save the certificate to the key store
                    store.setCertificateEntry(((X509Certificate) candidate).getSubjectDN().getName(), candidate);
                }
            }
            // Initialize SSL context
            final var manager = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Entries are keyed by subject DN, so a later certificate with the same subject
            // replaces an earlier one. The trust managers come from this store alone, so server
            // chains must lead to a certificate from the stream and system CAs are not consulted.
            manager.init(store);
            final var context = SSLContext.getInstance("TLS");
            context.init(null, manager.getTrustManagers(), null);
            // Save the SSL socket factory
            delegate = context.getSocketFactory();
        } catch (final Exception error) {
            // Rethrow as SSL exception
            throw new SSLException(error.getMessage());
        } finally {
            // Cleanup certificate stream
            try {
                // Runs on success and on failure; a close error or a null stream is ignored.
                certificate.close();
            } catch (final IOException | NullPointerException error) {
                // Ignored...
            }
        }
    }

    /**
     * Return an array of default cipher suites.
     *
     * @return default cipher suites
     */
    public String[] getDefaultCipherSuites() {
        // Cipher suites come from the delegate unchanged; only protocols are restricted.
        return delegate.getDefaultCipherSuites();
    }

    /**
     * Return an array of supported cipher suites.
     *
     * @return supported cipher suites
     */
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    /**
     * Try to enable TLS 1.2 protocol on a supported socket.
     *
     * @param socket socket for enabling TLS 1.2
     */
    public static void enableTls12(final Socket socket) {
        // Ensure the socket supports TLS 1.2
        if (socket instanceof SSLSocket) {
            // Enable TLS 1.2 protocol
            final var ssl = ((SSLSocket) socket);
            // Locate TLS version
            final var protocols = new ArrayList<>(Arrays.asList(ssl.getSupportedProtocols()));
            // Leaves at most "TLSv1.2", disabling every other version, newer ones included; if the
            // socket does not support it, an empty array is set.
            protocols.retainAll(Collections.singletonList("TLSv1.2"));
            // Enable TLS version
            ssl.setEnabledProtocols(protocols.toArray(new String[0]));
        }
    }

    /**
     * Create a TLS socket with TLS 1.2 protocol enabled.
     *
     * @param host target host name
     * @param port target host port
     * @return socket with TLS 1.2 protocol enabled
     * @throws IOException if the socket cannot be created or has an error configuring
     */
    public Socket createSocket(final String host, final int port) throws IOException {
        // Create a secure socket
        final var socket = delegate.createSocket(host, port);
        // Configure TLS 1.2
        TlsSocketFactory.enableTls12(socket);

        // Every createSocket overload passes its socket through enableTls12, which returns non-SSL
        // sockets unchanged; a new overload that skips it keeps the delegate's protocol list.
        return socket;
    }

    /**
     * Create a TLS socket with TLS 1.2 protocol enabled.
     *
     * @param socket target socket
     * @param host   target host name
     * @param port   target host port
     * @param auto   auto close state
     * @return socket with TLS 1.2 protocol enabled
     * @throws IOException if the socket cannot be created or has an error configuring
     */
    public Socket createSocket(final Socket socket, final String host, final int port, final boolean auto) throws IOException {
        // Create a secure socket
        final var secure = delegate.createSocket(socket, host, port, auto);
        // Configure TLS 1.2
        TlsSocketFactory.enableTls12(secure);

        return secure;
    }

    /**
     * Create a TLS socket with TLS 1.2 protocol enabled.
     *
     * @param host      target host name
     * @param port      target host port
     * @param localHost local host name
     * @param localPort local host port
     * @return socket with TLS 1.2 protocol enabled
     * @throws IOException if the socket cannot be created or has an error configuring
     */
    public Socket createSocket(final String host, final int port, final InetAddress localHost, final int localPort) throws IOException {
        // Create a secure socket
        final var socket = delegate.createSocket(host, port, localHost, localPort);
        // Configure TLS 1.2
        TlsSocketFactory.enableTls12(socket);

        return socket;
    }

    /**
     * Create a TLS socket with TLS 1.2 protocol enabled.
     *
     * @param host      target host name
     * @param port      target host port
     * @param localHost local host name
     * @param localPort local host port
     * @return socket with TLS 1.2 protocol enabled
     * @throws IOException if the socket cannot be created or has an error configuring
     */
    public Socket createSocket(final InetAddress host, final int port, final InetAddress localHost,
                               final int localPort) throws IOException {
        // Create a secure socket
        final var socket = delegate.createSocket(host, port, localHost, localPort);
        // Configure TLS 1.2
        TlsSocketFactory.enableTls12(socket);

        return socket;
    }

    /**
     * Create a TLS socket with TLS 1.2 protocol enabled.
     *
     * @param host target host name
     * @param port target host port
     * @return socket with TLS 1.2 protocol enabled
     * @throws IOException if the socket cannot be created or has an error configuring
     */
    public Socket createSocket(final InetAddress host, final int port) throws IOException {
        // Create a secure socket
        final var socket = delegate.createSocket(host, port);
        // Configure TLS 1.2
        TlsSocketFactory.enableTls12(socket);

        return socket;
    }
}
