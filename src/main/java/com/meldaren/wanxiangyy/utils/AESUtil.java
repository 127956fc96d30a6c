/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, using the caller's key
 * bytes directly and the fixed IV in ivParameter. encrypt turns UTF-8 text into a Base64 string
 * with line breaks removed. decrypt reverses this, taking Base64 input and returning UTF-8 text,
 * or null on any failure. encrypt is called through the lazily created instance, while decrypt is
 * static.
 */
package com.meldaren.wanxiangyy.utils;

import android.util.Base64;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {
    /**
     * Its bytes are the IV in both directions, so for AES it must be exactly 16 bytes long, and
     * any change must be matched on the side that decrypts.
     */
    public static String ivParameter="1201230125462244";
    private static final String DEFAULT_CIPHER_ALGORITHM = "AES/ECB/PKCS5Padding";//默认的加密算法  
    private static final String KEY_ALGORITHM = "AES";

    private static AESUtil instance;

    private AESUtil() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static AESUtil getInstance() {
        if (instance == null) {
            instance = new AESUtil();
        }
        return instance;
    }




    public String encrypt(String content, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

        // The key string's bytes in the platform default charset are the raw AES key, so it must
        // encode to 16, 24 or 32 bytes, and cipher.init throws for other lengths; for example, a
        // 16-character ASCII key gives AES-128.
        SecretKeySpec keyspec = new SecretKeySpec(key.getBytes(), KEY_ALGORITHM);
        IvParameterSpec ivspec = new IvParameterSpec(ivParameter.getBytes());

        cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, keyspec, ivspec);

        // PKCS5 padding always adds 1 to 16 bytes, so a 20-byte input becomes 32 bytes of
        // ciphertext, and a 16-byte input also becomes 32.
        byte[] encrypted = cipher.doFinal(content.getBytes("utf-8"));

        // Removing CR and LF keeps the Base64 text on one line, even if the encoder wraps its
        // output.
        return new Base64Encoder().encode(encrypted).replaceAll("\r|\n", "");
    }




    public static String decrypt(String content,String key) throws Exception
    {
        try {
            // 16位  
            byte[] raw = key.getBytes("ASCII");
            // The key bytes come from ASCII encoding here; for an ASCII key they match the bytes
            // encrypt derives, so the same key string decrypts what encrypt produced.
            SecretKeySpec skeySpec = new SecretKeySpec(raw, KEY_ALGORITHM);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec iv = new IvParameterSpec(ivParameter.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            // doFinal checks and strips the padding, so a wrong key or IV usually shows up here as
            // a BadPaddingException.
            byte[] original = cipher.doFinal(Base64.decode(content, Base64.DEFAULT));
            String originalString = new String(original, "utf-8");
            return originalString;
        } catch (Exception e) {
            // Every failure is turned into null, including bad Base64, a null argument, a wrong
            // key length or bad padding, so callers must check for null instead of catching an
            // exception.
            return null;
        }
    }

    /**
     * 生成加密秘钥    
     */
    private static SecretKeySpec getSecretKey(final String key) {
        //生成秘钥    
        KeyGenerator kg = null;
        try {
            kg = KeyGenerator.getInstance(KEY_ALGORITHM);
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            random.setSeed(key.getBytes());
            //密钥长度为 128    
            kg.init(128, random);
            //生成一个密钥    
            SecretKey secretKey = kg.generateKey();
            return new SecretKeySpec(secretKey.getEncoded(), KEY_ALGORITHM);// 转换为AES专用密钥    
        } catch (NoSuchAlgorithmException ex) {
            Logger.getLogger(AESUtil.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    public static void main(String[] args) throws Exception
    {
        String s1="{\"requestTime\":\"1534943091683\",\"code\":\"bda25df6383568f606378a7a083a0ba2\",\"activeTime\":\"1534943091662\",\"ruleType\":\"1\",\"clientInfo\":\"{\\\"channel\\\":\\\"TAMC-APP\\\",\\\"cid\\\":\\\"6abcd2307ef553ec34e663b7a0599d3a\\\",\\\"clientVersion\\\":\\\"10034\\\",\\\"deviceId\\\":\\\"ffffffff-d035-128c-99bf-46c60033c587\\\",\\\"osVersion\\\":\\\"8.0.0\\\",\\\"platform\\\":\\\"A\\\"}\",\"source\":\"0\",\"userId\":\"T20180821010652862920\"}";

        System.out.println("s:"+s1);

        String s2 = AESUtil.getInstance().encrypt(s1, "YOUR_AES_KEY_16B");
        System.out.println("s1:"+s2);
        String s = AESUtil.getInstance().decrypt("eyJyZXF1ZXN0VGltZSI6IjE1MzU3MDM3MDQ5MTIiLCJwYXNzd29yZCI6Im5pbWFzYW9WU2RhMzgiLCJjb2RlIjoiYWUzZTcwNzQ2ODVkOTQwMWIxNmM3MDgxNWI4ZTUwZTkiLCJwaG9uZSI6IjE1MDAxMzM5NzY0IiwiY2xpZW50SW5mbyI6IntcImNoYW5uZWxcIjpcIlRBTUMtQVBQXCIsXCJjaWRcIjpcImNiZDNkNjgxM2VmOWMyYzc1OTk0ZTkwNjY0NzA4NzI0XCIsXCJjbGllbnRWZXJzaW9uXCI6XCIxMDAzNFwiLFwiZGV2aWNlSWRcIjpcImZmZmZmZmZmLTkyYWMtYmNkNC1mZmZmLWZmZmZlZTdiMzRmY1wiLFwib3NWZXJzaW9uXCI6XCI4LjEuMFwiLFwicGxhdGZvcm1cIjpcIkFcIn0iLCJzb3VyY2UiOiIwIiwidXNlcklkIjoiVDIwMTgwODIxMTcyMTU2ODY3Mzc0In0="
                ,"YOUR_DEC_KEY_16B");
        System.out.println("s2:"+s);
    }
}
