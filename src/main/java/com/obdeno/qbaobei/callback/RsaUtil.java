/*
 * Encrypts a string with the embedded RSA public key and returns the result as Base64. encrypt
 * prefixes the current Unix time in seconds and a "|" separator, rsaEncrypt runs PKCS#1 v1.5 RSA
 * over the UTF-8 bytes, and loadPublicKey parses the PEM text into a PublicKey on every call.
 * Failures inside rsaEncrypt and loadPublicKey are logged and turned into a null result rather
 * than thrown.
 */
package com.obdeno.qbaobei.callback;

import android.text.TextUtils;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtil {
    /**
     * For text "abc" at second 100 the plaintext is "100|abc". A null text returns null without
     * touching the key.
     */
    public static String encrypt(String text) {
        return text != null ? rsaEncrypt(System.currentTimeMillis() / 1000 + "|" + text, "-----BEGIN PUBLIC KEY-----\nMIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA0cnKx/Wq/ZrNjmaHVfwf\nqSlN9ZHBP1jrMP5qBpJHyPZQKsBPdHzSfiuGM0YBLbYK9ZFd/JSjIByFLJfViNkH\n8v6AB6D6zKCD1RYl6v3D4B8D/fihzMVlyK43cdTZ0/gTlPIZpOWmvuNg7iy3hYB6\nAUTNHW1ph5FJIZT7xf2Nn3x05RwEEhy2eC4XLIZVny87QgRcGOvW6sQ4naC42U5E\n9yT1o40ipDtXm3mEzkyprqQ0UGe+R4is/61jZOnSCKnK1lMn/KJBcVEjaUGvQolG\n36V62h0MARAd6tNa0EkWfMXmzCed1GVUIL5Fu0V/McUChjhX7V4d56J2yVqndWH6\nswIDAQAB\n-----END PUBLIC KEY-----") : null;
    }

    private static String rsaEncrypt(String plain, String publicKeyString) {
        String encryptedString = null;
        if (plain != null && (!TextUtils.isEmpty(publicKeyString))) {
            try {
                // PKCS#1 v1.5 accepts at most the key's byte length minus 11 bytes of plaintext;
                // longer input throws in doFinal and the method returns null.
                Cipher cipher = Cipher.getInstance("RSA/NONE/PKCS1Padding");
                cipher.init(Cipher.ENCRYPT_MODE, loadPublicKey(publicKeyString));
                byte[] d = cipher.doFinal(plain.getBytes("UTF-8"));
                // NO_WRAP leaves line breaks out of the Base64 output.
                encryptedString = Base64.encodeToString(d, Base64.NO_WRAP);
            } catch (Throwable t) {
                com.obdeno.common.util.Logger.logError(t.getMessage());
            }
        }

        return encryptedString;
    }

    private static PublicKey loadPublicKey(String publicKeyString) {

        KeyFactory keyFactory;

        PublicKey publicKey = null;
        if (!TextUtils.isEmpty(publicKeyString)) {
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(publicKeyString.getBytes("UTF-8"))));

                StringBuilder builder = new StringBuilder();
                String line;
                // Skips lines up to the BEGIN marker, then joins trimmed lines until the END
                // marker, so text around the block is ignored.
                while ((line = reader.readLine()) != null) {
                    if (line.contains("-----BEGIN PUBLIC KEY-----")) {
                        while ((line = reader.readLine()) != null) {
                            if (line.contains("-----END PUBLIC KEY-----")) {
                                break;
                            }
                            builder.append(line.trim());
                        }
                        break;
                    }

                }

                reader.close();

                // line is non-empty only when the inner loop broke on the END marker; a missing
                // BEGIN or END leaves it null, so no key is built and null is returned.
                if (!TextUtils.isEmpty(line)) {
                    keyFactory = KeyFactory.getInstance("RSA");

                    X509EncodedKeySpec pubKeySpec = new X509EncodedKeySpec(Base64.decode(builder.toString()
                            .getBytes(), Base64.DEFAULT));
                    publicKey = keyFactory.generatePublic(pubKeySpec);
                }
            } catch (Throwable t) {
                com.obdeno.common.util.Logger.logError(t.getMessage());
            }

        }

        return publicKey;

    }
}
