package com.meldaren.wanxiangyy.utils;

import java.security.MessageDigest;

/**
 * MD5 of a string, as used to sign WeChat pay requests.
 */
public class MD5Util {

    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Returns the MD5 of origin as 32 lower-case hex digits. The text is encoded with
     * charsetName, or with the platform charset when charsetName is null or empty. Returns null
     * if the charset is unknown.
     */
    public static String MD5Encode(String origin, String charsetName) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = (charsetName == null || charsetName.isEmpty())
                    ? origin.getBytes() : origin.getBytes(charsetName);
            return byteArrayToHexString(md.digest(bytes));
        } catch (Exception e) {
            return null;
        }
    }

    private static String byteArrayToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(HEX_DIGITS[(b >> 4) & 0x0f]);
            sb.append(HEX_DIGITS[b & 0x0f]);
        }
        return sb.toString();
    }
}
