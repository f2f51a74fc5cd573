/*
 * Relays lock callbacks to every DMSCallBack in pub.resultCallBackList whose Boolean flag is true,
 * calling onOpenLockResult for connect and open/close events. Scan callbacks only set
 * pub.hasScannedDaHaoLock, and disconnects are ignored. A listener that throws is flagged false
 * and gets no later events.
 */
package com.dh.bluelock.libtest.common;

import android.util.Log;

import com.dh.bluelock.imp.BlueLockPubCallBackBase;
import com.dh.bluelock.object.LEDevice;

import java.util.Iterator;

/**
 * 联络器回调转发
 */
public final class DeviceCallBackRelay extends BlueLockPubCallBackBase {
	final DMSPub pub;

	public DeviceCallBackRelay(DMSPub pub) {
		this.pub = pub;
	}

	@Override
	public final void connectDeviceCallBack(int result, int result2) {
		// Only a connect result of -6 is forwarded, with result2 replaced by 0 and an empty device
		// ID.
		if (-6 != result) {
			return;
		}

		Iterator<DMSCallBack> iterator = pub.resultCallBackList.keySet()
				.iterator();
		try {

			while (iterator.hasNext()) {
				DMSCallBack callBack = iterator.next();
				if (pub.resultCallBackList.get(callBack)) {
					try {
						callBack.onOpenLockResult(result, 0, "");
					} catch (Exception e) {
						pub.resultCallBackList.put(callBack, false);
					}
				}
			}

		} catch (Exception e) {
		}
	}

	@Override
	public final void scanDeviceCallBack(LEDevice device, int result,
			int result2) {
		pub.hasScannedDaHaoLock = true;
	}

	@Override
	public final void openCloseDeviceCallBack(int result, int result2,
			String... devIDS) {

		String devID = "";
		// Only the first device ID is passed on; with none, listeners get an empty string.
		if (null != devIDS && devIDS.length > 0) {
			Log.e(pub.TAG, " ============device Id: " + devIDS[0]);
			devID = devIDS[0];
		}

		Iterator<DMSCallBack> iterator = pub.resultCallBackList.keySet()
				.iterator();
		try {
			while (iterator.hasNext()) {
				DMSCallBack callBack = iterator.next();
				if (pub.resultCallBackList.get(callBack)) {
					try {
						callBack.onOpenLockResult(result, result2, devID);
					} catch (Exception e) {
						pub.resultCallBackList.put(callBack, false);
						e.printStackTrace();
					}
				}
			}

		} catch (Exception e) {
		}
	}

	@Override
	public final void disconnectDeviceCallBack(int result, int result2) {
	}
}
