/*
 * An X509TrustManager that passes every client and server check to the platform's default trust
 * manager. That manager is built fresh from the system trust store on each call, so a chain is
 * accepted exactly when the default manager accepts it. It lists no accepted issuers of its own.
 */
package app.adapter;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TrustAllCertificatesManager implements X509TrustManager {
   @Override
   public void checkClientTrusted(
           X509Certificate[] chain,
           String authType
   ) throws CertificateException {
      platformTrustManager().checkClientTrusted(chain, authType);
   }
   @Override
   public void checkServerTrusted(
           X509Certificate[] chain,
           String authType
   ) throws CertificateException {
      platformTrustManager().checkServerTrusted(chain, authType);
   }
   @Override
   public X509Certificate[] getAcceptedIssuers() {
      // No issuers are listed here, even though the checks themselves use the system store.
      return new X509Certificate[0];
   }

   // Validates against the system's default trust store.
   private static X509TrustManager platformTrustManager() throws CertificateException {
      try {
         TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
         // A null KeyStore makes the factory load the platform's default trust anchors.
         factory.init((KeyStore) null);
         for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
               return (X509TrustManager) manager;
            }
         }
      } catch (GeneralSecurityException e) {
         // Factory setup failures are rethrown as CertificateException, so the check methods
         // report them as a rejected chain rather than another exception type.
         throw new CertificateException(e);
      }
      throw new CertificateException("No default X509TrustManager");
   }
}
