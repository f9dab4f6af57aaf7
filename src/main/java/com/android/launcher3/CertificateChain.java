/*
 * Indexes X509 certificates by subject name to implement OkHttp's TrustRootIndex. The constructor
 * groups the given certificates under their subject. A lookup takes a certificate's issuer name,
 * picks the certificates stored under that subject, and returns the first whose public key
 * verifies the certificate's signature. Equality and hash code come only from the map.
 */
package com.android.launcher3;

import okhttp3.internal.tls.TrustRootIndex;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CertificateChain implements TrustRootIndex {
    /**
     * Keys are subject names, despite the field name. The linked map and sets keep insertion
     * order, so candidates are tried in the order they were passed in.
     */
    public final Map<X500Principal, Set<X509Certificate>> certificatesByIssuer = new LinkedHashMap();

    public CertificateChain(X509Certificate... certificates) {
        for (X509Certificate x509Certificate : certificates) {
            X500Principal subject = x509Certificate.getSubjectX500Principal();
            Set set = (Set) this.certificatesByIssuer.get(subject);
            if (set == null) {
                // Sets of size one fit the usual case of one certificate per subject. An equal
                // certificate passed twice is stored only once.
                set = new LinkedHashSet(1);
                this.certificatesByIssuer.put(subject, set);
            }
            set.add(x509Certificate);
        }
    }

    @Override
    public X509Certificate findByIssuerAndSignature(X509Certificate x509Certificate) {
        Set set = (Set) this.certificatesByIssuer.get(x509Certificate.getIssuerX500Principal());
        if (set == null) {
            return null;
        }
        Iterator it = set.iterator();
        while (it.hasNext()) {
            X509Certificate candidate = (X509Certificate) it.next();
            PublicKey publicKey = candidate.getPublicKey();
            try {
                // verify throws on a signature mismatch or bad key. Any exception just moves on to
                // the next candidate with the same subject.
                x509Certificate.verify(publicKey);
                return candidate;
            } catch (Exception unused) {
            }
        }
        // Null means no candidate signed the certificate.
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        return obj == this || ((obj instanceof CertificateChain) && ((CertificateChain) obj).certificatesByIssuer.equals(this.certificatesByIssuer));
    }

    @Override
    public int hashCode() {
        return this.certificatesByIssuer.hashCode();
    }
}
