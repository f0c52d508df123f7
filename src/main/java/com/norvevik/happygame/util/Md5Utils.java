package com.norvevik.happygame.util;

import java.security.MessageDigest;

public class Md5Utils {
    /**
     * Returns hex encoded string of passed value encoded using MD5
     *
     * @param value String data to encode
     * @return String Hex encoded data
     */
    public static String md5Hex(String value) {
        // Upper-case digits, so the result is 32 upper-case hex characters.
        char digit[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        // Any failure, including a null value, returns an empty string.
        String strResult = "";
        try {
            byte[] btInput = value.getBytes("UTF-8");
            // MD5 algorithm
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            mdInst.update(btInput);
            byte[] md = mdInst.digest();
            // conversion digital signature is a hexadecimal string
            // md as each byte is converted to two hexadecimal digits

            char str[] = new char[2 * md.length];

            int k = 0;
            for (int i = 0; i < md.length; i++) {
                byte b = md[i];
                // Shift binds tighter than &. The byte is sign-extended to int, so the mask keeps
                // the high nibble in 0..15; 0xA3 gives 'A' then '3'.
                str[k++] = digit[b >>> 4 & 0xf];
                str[k++] = digit[b & 0xf];
            }
            strResult = new String(str);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return strResult;
    }
}
