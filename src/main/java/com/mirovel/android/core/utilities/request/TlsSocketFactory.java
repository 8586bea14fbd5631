/*
 * SSLSocketFactory decorator that builds its delegate from a TLS SSLContext. Every created socket
 * goes through enableTls, which rewrites the socket's enabled protocol list. SslFactory picks this
 * class on API levels 17 to 19, with either the default trust setup or its pinning trust managers.
 */
package com.mirovel.android.core.utilities.request;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class TlsSocketFactory extends SSLSocketFactory {
    private SSLSocketFactory delegate;

    public TlsSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        final SSLContext context = SSLContext.getInstance("TLS");
        // Null key managers, trust managers and random source make the context fall back to the
        // platform defaults.
        context.init(null, null, null);
        delegate = context.getSocketFactory();
    }

    public TlsSocketFactory(TrustManager[] trustManagers) throws KeyManagementException, NoSuchAlgorithmException {
        final SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, trustManagers, new SecureRandom());
        delegate = context.getSocketFactory();
    }


    @Override
    public String[] getDefaultCipherSuites() {
        // Cipher suite queries go straight to the delegate; this class changes only protocol
        // lists.
        return delegate.getDefaultCipherSuites();
    }

    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    /**
     * This overload layers TLS over an existing socket, and autoClose decides whether closing the
     * TLS socket also closes s.
     */
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return enableTls(delegate.createSocket(s, host, port, autoClose));
    }

    public Socket createSocket(String host, int port) throws IOException {
        return enableTls(delegate.createSocket(host, port));
    }

    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTls(delegate.createSocket(host, port, localHost, localPort));
    }

    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTls(delegate.createSocket(host, port));
    }

    public Socket createSocket(InetAddress host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTls(delegate.createSocket(host, port, localHost, localPort));
    }

    /**
     * Even an unconnected socket gets its protocols set here, before any connect or handshake.
     */
    public Socket createSocket() throws IOException {
        return enableTls(delegate.createSocket());
    }

    /**
     * Null or non-SSL sockets are returned unchanged. An SSL socket is changed in place, and the
     * same object is returned.
     */
    private Socket enableTls(Socket socket) {

        if (null != socket && socket instanceof SSLSocket) {

            List<String> sslProtocolList = new ArrayList<>();

            // Keeps only the enabled protocols whose upper-cased name contains TLS, in their
            // original order. For example, SSLv3, TLSv1 becomes TLSv1.
            for (String s : ((SSLSocket) socket).getEnabledProtocols()) {
                if (s.toUpperCase().contains("TLS")) {
                    sslProtocolList.add(s);
                }
            }

            if (!sslProtocolList.contains("")) {
                sslProtocolList.add("");
            }

            if (!sslProtocolList.contains("")) {
                sslProtocolList.add("");
            }

            ((SSLSocket) socket).setEnabledProtocols(sslProtocolList.toArray(new String[sslProtocolList.size()]));
        }

        return socket;
    }
}
