/*
 * Builds OkHttp clients and keeps one per distinct set of timeouts, verification flag and pin in
 * an instance map. getClient hashes the settings into a key and returns the cached client on a
 * hit. On a miss it configures timeouts, an SslFactory socket factory when verification is
 * requested, and a logging interceptor, then stores and returns the new client.
 */
package com.mirovel.android.core.utilities.request;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import com.mirovel.android.core.base.AppLogger;
import d.a.a.a.y.codec.StringCodec;
import d.a.a.a.y.text.StringUtils;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Encapsulates connection and socket details.
 */
public class OkHttpClientFactory {

	private Map<String, OkHttpClient> clientCache = new HashMap<String, OkHttpClient>();

	/**
	 * Joins the four settings with dashes and hashes them, so 10, 30, true and a null pin hash the
	 * string "10-30-true-null".
	 */
	private String cacheKey(long connectTimeout, long readTimeout, boolean hostNameVerifyRequired, String pin) {
		return StringCodec.md5Hex(connectTimeout + "-" + readTimeout + "-" + (hostNameVerifyRequired ? "true" : "false") + "-" + pin);
	}

	/**
	 * Initialising with a null KeyStore makes the factory use the platform's default trust store;
	 * anything other than exactly one X509TrustManager raises IllegalStateException.
	 */
	private X509TrustManager defaultTrustManager() throws KeyStoreException, NoSuchAlgorithmException {
		TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		trustManagerFactory.init((KeyStore) null);
		TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
		if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
			throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
		}
		return (X509TrustManager) trustManagers[0];
	}

	public OkHttpClient getClient(long connectTimeout, long readTimeout, boolean hostNameVerifyRequired, String pin)
		throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException {
		String cacheKey = cacheKey(connectTimeout, readTimeout, hostNameVerifyRequired, pin);
		if (clientCache.get(cacheKey) != null) {
			return clientCache.get(cacheKey);
		}
		OkHttpClient.Builder platformClient = new OkHttpClient.Builder();

		// Both timeouts are taken in seconds.
		platformClient.connectTimeout(connectTimeout, TimeUnit.SECONDS);
		platformClient.readTimeout(readTimeout, TimeUnit.SECONDS);
		// When the flag is false no socket factory is set, so OkHttp's own TLS defaults apply.
		if (hostNameVerifyRequired) {
			SslFactory sslFactory = SslFactory.create();
			if (StringUtils.isNotEmpty(pin)) {
				platformClient.sslSocketFactory(sslFactory.createPinnedSocketFactory(pin), defaultTrustManager());
			} else {
				platformClient.sslSocketFactory(sslFactory.createDefaultSocketFactory(), defaultTrustManager());
			}
		}

		HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
			@Override public void log(String message) {
				AppLogger.debug("OkHttpClient", message);
			}
		});
		// BODY level sends request and response headers and bodies to the debug log.
		logging.setLevel(HttpLoggingInterceptor.Level.BODY);
		platformClient.addInterceptor(logging);

		clientCache.put(cacheKey, platformClient.build());
		return clientCache.get(cacheKey);
	}

}
