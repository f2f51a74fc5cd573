/*
 * Every message, whatever its what, calls scanEnded on BlueLockPub.instance with this handler's
 * pub.handlerParam.
 */
package com.dh.bluelock.pub;

import android.os.Handler;
import android.os.Message;

final class PubMessageHandler extends Handler {
	final BlueLockPub pub;

	PubMessageHandler(BlueLockPub blueLockPub) {
		pub = blueLockPub;
	}

	@Override
	public final void handleMessage(Message msg) {
		BlueLockPub.instance.scanEnded(pub.handlerParam);
	}
}
