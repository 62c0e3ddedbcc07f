/*
 * Hashing and encoding helpers: MD5 to hex text, Base64 encoding and decoding of UTF-8 strings
 * with URL-safe, no-wrap flags, and AES-CBC decryption. The AES key comes from PelnonorInfo and is
 * Base64-decoded through decodeBase64 before use.
 */
package com.pelnonor.baseswago.util;

import android.util.Base64;

import hex.HexUtils;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class MD5Util {
    public static String md5Hex(String data) {
        try {
            // getBytes() with no charset uses the platform default, unlike the Base64 helpers,
            // which fix UTF-8.
            byte[] bytes = data.getBytes();
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes2 = md.digest(bytes);
            return HexUtils.toHexString(bytes2);
        } catch (Exception ex) {
            throw new RuntimeException("md5加密失败",ex);
        }
    }
    /**
     * AES解密 CBC模式 字符串转字符串（前16字节为IV）
     */
    public static String decryptAES(String encryStr) throws Exception {
        byte[] encryptedData = Base64.decode(encryStr,Base64.DEFAULT);
        // The layout is the IV followed by the ciphertext. Input that decodes to fewer than 16
        // bytes makes the next copyOfRange throw, because its start exceeds the length.
        byte[] iv = Arrays.copyOfRange(encryptedData, 0, 16);
        byte[] encrypted = Arrays.copyOfRange(encryptedData, 16, encryptedData.length);
        String key = PelnonorInfo.INSTANCE.getKey();
        key=decodeBase64(key);
        // The UTF-8 bytes of the decoded key must be 16, 24 or 32 long, or cipher.init rejects the
        // key.
        Key sKeySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, sKeySpec, new IvParameterSpec(iv));
        byte[] decryptedData = cipher.doFinal(encrypted);
        String decryptedString = new String(decryptedData, StandardCharsets.UTF_8);
        return decryptedString;
    }

    public static String encodeBase64(String plainText) {
        try {
            byte[] plainTextbytes = plainText.getBytes("UTF-8");
            // Flag 10 is Base64.URL_SAFE (8) plus NO_WRAP (2). '-' and '_' replace '+' and '/',
            // padding is kept, and no line breaks are added.
            return (plainTextbytes == null) ? null : Base64.encodeToString(plainTextbytes,10);
        } catch (Exception e) {
            throw new RuntimeException("加密失败", e);
        }
    }

    public static String decodeBase64(String plainText) {
        try {
            // Decoding uses the same flags as encodeBase64. A null input leaves the array null, so
            // new String throws and the catch rethrows it as a RuntimeException.
            byte[] plainTextbytes = (plainText == null)?null: Base64.decode(plainText,10);
            return new String(plainTextbytes, "UTF-8");
        } catch (Exception e) {
            throw new RuntimeException("解密失败", e);
        }
    }
}
