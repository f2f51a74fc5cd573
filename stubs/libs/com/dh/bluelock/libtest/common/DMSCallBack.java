/* Stand-in for the DH BlueLock SDK (com.dh.bluelock.libtest.common): the DMS key service callbacks. */
package com.dh.bluelock.libtest.common;

import java.util.List;

public interface DMSCallBack {
    void onDMSKeyListCallBack(int result, List keyList);

    void netWorkResult(int result);

    void onTokenCallBack(int result, String token);

    void onOpenLockResult(int result, int result2, String deviceId);
}
