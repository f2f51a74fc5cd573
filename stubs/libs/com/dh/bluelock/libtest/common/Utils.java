/* Stand-in for the DH BlueLock SDK (com.dh.bluelock.libtest.common): the parts of AesHexCipher's cipher name, which the SDK keeps hidden; nothing in the app calls AesHexCipher, so none is given here. */
package com.dh.bluelock.libtest.common;

public class Utils {
    public static String getEDPart01() {
        throw new UnsupportedOperationException("the DH SDK keeps its cipher name");
    }

    public static String getEDPart02() {
        throw new UnsupportedOperationException("the DH SDK keeps its cipher name");
    }

    public static String getEDPart03() {
        throw new UnsupportedOperationException("the DH SDK keeps its cipher name");
    }
}
