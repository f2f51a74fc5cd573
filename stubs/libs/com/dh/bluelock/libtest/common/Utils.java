/* Stand-in for the DH BlueLock SDK (com.dh.bluelock.libtest.common): the parts of AesHexCipher's cipher name (AES blocks, no IV, input zero-padded by the caller). */
package com.dh.bluelock.libtest.common;

public class Utils {
    public static String getEDPart01() {
        return "AES";
    }

    public static String getEDPart02() {
        return "ECB";
    }

    public static String getEDPart03() {
        return "NoPadding";
    }
}
