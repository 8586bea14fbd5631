package d.a.a.a.y.c;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import d.a.a.a.y.codec.StringCodec;

/**
 * Body codec of the trade server requests: the checksum and the encrypted body.
 */
public final class RequestBodyCodec {

    private RequestBodyCodec() {
    }

    /**
     * Checksum of a text: SHA-256, lower-case hex.
     */
    public static String checksum(String text) {
        return StringCodec.sha256Hex(text);
    }

    /**
     * Encrypts the text with the key: AES/CBC/PKCS5Padding, the AES key being the first 16 bytes of
     * SHA-256(key) and the IV 16 zero bytes; Base64 on one line.
     */
    public static String encrypt(String key, String text) {
        try {
            byte[] keyHash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(keyHash, 16), "AES"),
                    new IvParameterSpec(new byte[16]));
            byte[] encrypted = cipher.doFinal((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(encrypted);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Cannot encrypt the request body", e);
        }
    }
}
