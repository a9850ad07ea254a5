/*
 * Implements X509TrustManager by forwarding client and server chain checks to the first X509 trust
 * manager of a default TrustManagerFactory, which is built anew on each check. Setup failures
 * surface as CertificateException, the only checked exception the trust methods declare. The
 * issuer list it reports is empty.
 */
package app.model;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final public class SystemTrustManager implements X509TrustManager {
    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platformTrustManager().checkClientTrusted(chain, authType);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platformTrustManager().checkServerTrusted(chain, authType);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }

    // Validation is delegated to the platform's default trust manager (system key store).
    private static X509TrustManager platformTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trust store.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Algorithm and key-store errors are wrapped, so callers only deal with
            // CertificateException.
            throw new CertificateException(e);
        }
        // Reached when the factory offers no X509 trust manager; the chain is then rejected.
        throw new CertificateException("No X509TrustManager available");
    }
}
