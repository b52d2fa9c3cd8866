/*
 * Keeps no state: each call decodes the key and builds a new verifier, so calls never share a
 * Signature object.
 */
package app.billing;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks a purchase's signature against the app's Base64 RSA public key (X.509 encoded). The
 * caller logs a refusal.
 */
public final class Security {

    private Security() {
    }

    /**
     * False for an empty argument, a key that does not parse, a signature that does not match or
     * any other failure; true only when the key verifies the SHA1withRSA signature of signedData.
     */
    public static boolean verify(String base64PublicKey, String signedData, String signature) {
        if (isEmpty(base64PublicKey) || isEmpty(signedData) || isEmpty(signature)) {
            return false;
        }
        try {
            byte[] keyBytes = Base64.decode(base64PublicKey, Base64.DEFAULT);
            // The key must be in the DER public-key form that X509EncodedKeySpec expects; any
            // other form throws and ends as false.
            PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(publicKey);
            // The data is checked as its UTF-8 bytes, so it must arrive here exactly as it was
            // signed.
            verifier.update(signedData.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            // Also reached for a malformed Base64 string, which makes decode throw
            // IllegalArgumentException.
            return false;
        }
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
