/*
 * Builds the TLS pieces for HTTPS connections: a hostname verifier, a default socket factory and
 * one that pins the server key. createPinnedSocketFactory uses a custom X509TrustManager. It first
 * runs the platform trust managers, then compares the leaf certificate's encoded key with the
 * expected hex string. The trust manager goes into a plain SSLContext, or into a TlsSocketFactory
 * on API levels 17 to 19. Both socket factory methods use the same version split.
 */
package com.mirovel.android.core.utilities.request;

import android.os.Build;

import com.mirovel.android.core.base.AppLogger;

import java.math.BigInteger;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslFactory {
    private SslFactory() {
    }
    public static SslFactory create(){
        return new SslFactory();
    }
    /**
     * The returned verifier forwards every check to the default verifier as it was when this
     * method ran. Later changes to the default are not seen.
     */
    public HostnameVerifier createAllowAllHostnameVerifier() {
        final HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
        return new HostnameVerifier() {
            public boolean verify(String s, SSLSession sslSession) {
                return defaultVerifier.verify(s, sslSession);
            }
        };
    }

    public SSLSocketFactory createPinnedSocketFactory(final String modulus) {
        TrustManager[] trustManagers = new TrustManager[]{new X509TrustManager() {

            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            // Checks run in this order and the first failure throws: a null or empty chain, an
            // authType without RSA, a null or empty expected key, platform validation, then the
            // key comparison.
            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                if (chain == null) {
                    throw new CertificateException("X509Certificate array is null.");
                }
                if ((chain.length <= 0)) {
                    throw new CertificateException("X509Certificate is empty.");
                }
                if ((authType == null) || (!authType.contains("RSA"))) {
                    throw new CertificateException("Sunucu sertifikası doğrulanamıyor.");
                }
                if (modulus == null || (modulus.length() == 0)) {
                    throw new CertificateException("Sunucu public key'i mevcut değil");
                }

                try {
                    final TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                            ""
                    );
                    // A null KeyStore makes the factory use the platform's default trust store.
                    // Any exception from setup or from a delegate check is rethrown as
                    // CertificateException, so the handshake fails.
                    trustManagerFactory.init((KeyStore) null);

                    for (TrustManager certManager : trustManagerFactory.getTrustManagers()) {
                        ((X509TrustManager) certManager).checkServerTrusted(chain, authType);
                    }
                } catch (Exception e) {
                    throw new CertificateException(e);
                }

                //check public key
                final RSAPublicKey publicKey = (RSAPublicKey) chain[0].getPublicKey();
                // getEncoded gives the whole encoded key, not only the modulus. Signum 1 reads the
                // bytes as unsigned, and toString(16) writes lowercase hex without leading zeros,
                // so bytes 0x0A 0xFF become aff. The expected string must use that form, in either
                // letter case.
                final String encoded = new BigInteger(1, publicKey.getEncoded()).toString(16);
                AppLogger.error("SSLProperty", "Expected Public Key: " + modulus);
                AppLogger.error("SSLProperty", "Actual Public Key: " + encoded);
                if (!modulus.equalsIgnoreCase(encoded)) {
                    throw new CertificateException("Sunucu sertifikası hatalı.");
                }
            }

            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        }};

        try {

            // API levels 17 to 19 take the TlsSocketFactory path. All other levels build the
            // factory directly from a TLS SSLContext with these trust managers.
            if (Build.VERSION.SDK_INT > 16 && Build.VERSION.SDK_INT < 20) {
                return new TlsSocketFactory(trustManagers);
            } else {
                final SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, trustManagers, new SecureRandom());
                return sslContext.getSocketFactory();
            }
        } catch (Exception e) {
            AppLogger.throwable(e);
        }
        // Reached only after a logged exception, so callers must be ready for a null result.
        return null;
    }

    /**
     * Unlike the pinned variant, failures here propagate as checked exceptions rather than a null
     * return. No custom trust manager is installed.
     */
    public SSLSocketFactory createDefaultSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        if (Build.VERSION.SDK_INT > 16 && Build.VERSION.SDK_INT < 20) {
            return new TlsSocketFactory();
        } else {
            return (SSLSocketFactory) SSLSocketFactory.getDefault();
        }
    }
}
