package com.norvevik.happygame.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Md5UtilsTest {

    /** Passwords go to the server as this digest: 32 upper-case hex digits, UTF-8 input. */
    @Test
    public void md5HexIsUpperCaseHexOfTheUtf8Bytes() {
        // These are standard MD5 digests, so any change to the encoding or the letter case breaks
        // them.
        assertEquals("E10ADC3949BA59ABBE56E057F20F883E", Md5Utils.md5Hex("123456"));
        assertEquals("D41D8CD98F00B204E9800998ECF8427E", Md5Utils.md5Hex(""));
        assertEquals("75058C346BD2E78DEE3ACDB05836926A", Md5Utils.md5Hex("竞猜"));
    }
}
