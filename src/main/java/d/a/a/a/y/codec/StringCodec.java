package d.a.a.a.y.codec;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

public final class StringCodec {

    // Small values: a printable ASCII character stays printable after the XOR.
    private static final char[] XOR_KEY = {0x0D, 0x1A, 0x05, 0x13, 0x0B, 0x1C, 0x07, 0x11};

    private static final byte[] STORAGE_KEY = "mirovel-storage".getBytes(StandardCharsets.UTF_8);

    private StringCodec() {
    }

    /**
     * XORs each character with a fixed key. Applying it twice gives the text back: the settings carry
     * the masked form of the auth tokens and the app unmasks them with the same call.
     */
    public static String xorMask(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ XOR_KEY[i % XOR_KEY.length]);
        }
        return new String(chars);
    }

    /**
     * Stored objects keep the file name they are given; the secret does not change it.
     */
    public static String passthrough(String key, String secret) {
        return key;
    }

    public static String sha256Hex(String text) {
        return digestHex("SHA-256", text);
    }

    public static String md5Hex(String text) {
        return digestHex("MD5", text);
    }

    /**
     * Masks content for storage: XOR with the storage key, then Base64 on one line.
     * {@link #maskString(String)} reverses it.
     */
    public static String unmaskString(String text) {
        if (text == null) {
            return null;
        }
        byte[] bytes = xor(text.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(bytes);
    }

    /**
     * Reads content written by {@link #unmaskString(String)}. Text that was never masked
     * (not Base64) is returned as it is.
     */
    public static String maskString(String text) {
        if (text == null) {
            return null;
        }
        byte[] bytes;
        try {
            bytes = Base64.getDecoder().decode(text.trim());
        } catch (IllegalArgumentException e) {
            return text;
        }
        return new String(xor(bytes), StandardCharsets.UTF_8);
    }

    private static byte[] xor(byte[] bytes) {
        byte[] result = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            result[i] = (byte) (bytes[i] ^ STORAGE_KEY[i % STORAGE_KEY.length]);
        }
        return result;
    }

    private static String digestHex(String algorithm, String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            byte[] hash = digest.digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                hex.append(Character.forDigit((b >> 4) & 0xF, 16));
                hex.append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(algorithm + " not available", e);
        }
    }
}
