/*
 * Turns text into lower-case hex of its DES ciphertext and back, using one key string per
 * instance. A fresh Cipher is built on every call, so an instance keeps no cipher state and
 * encrypt and decrypt may be called in any order.
 */
package com.zaltatro.efile.jointv.utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES (ECB, PKCS5 padding) of the stream URLs that the catalogue keeps in memory; the text form
 * is lower-case hex. The key is the first 8 bytes of the key string, so encrypt and decrypt must
 * be given the same string.
 */
public class DesUtils {

    private final String key;

    public DesUtils(String key) {
        this.key = key;
    }

    /**
     * DESKeySpec reads the first 8 bytes of the UTF-8 key and throws InvalidKeyException if there
     * are fewer, so a 5-character ASCII key fails on every call.
     */
    private Cipher cipher(int mode) throws Exception {
        SecretKey secretKey = SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8)));
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(mode, secretKey);
        return cipher;
    }

    public String encrypt(String str) throws Exception {
        byte[] bytes = cipher(Cipher.ENCRYPT_MODE).doFinal(str.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Each byte gives two hex digits, high nibble first; the masks stop sign extension, so
            // byte -1 becomes "ff".
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }

    public String decrypt(String str) throws Exception {
        // Two characters make one byte; integer division drops an odd trailing character, and a
        // non-hex pair makes parseInt throw.
        byte[] bytes = new byte[str.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(str.substring(i * 2, i * 2 + 2), 16);
        }
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(bytes), StandardCharsets.UTF_8);
    }
}
