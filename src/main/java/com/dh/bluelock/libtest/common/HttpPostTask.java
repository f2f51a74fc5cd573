/*
 * Runnable that POSTs form-encoded parameters to a URL and reports back through a Handler message
 * whose what is responseFlag. On HTTP 200 obj is the response text; on any other status or on an
 * exception it is "failed". The request is closed in finally.
 */
package com.dh.bluelock.libtest.common;

import android.os.Handler;
import android.os.Message;

import java.net.URL;
import java.util.Map;

import org.json.JSONObject;

final class HttpPostTask implements Runnable {
	private final Map params;
	private final int responseFlag;
	private final String url;
	private final Handler handler;

	HttpPostTask(String url, Map params, int responseFlag, Handler result) {
		this.url = url;
		this.params = params;
		this.responseFlag = responseFlag;
		handler = result;
	}

	@Override
	public final void run() {

		Object result = new JSONObject();
		HttpRequest request = null;
		try {
			request = HttpRequest.create(new URL(url));
			request.setHeader("Content-Type",
					"application/x-www-form-urlencoded");
			if (null != this.params) {
				// Keys and values are cast to String; any other type throws and is reported as
				// "failed".
				for (Object key : params.keySet()) {
					request.addPostValue((String) key,
							(String) params.get(key));
				}
			}
			HttpResponse response = request.request("POST");
			if (200 == response.getStatusCode()) {
				// If building or sending the success message throws, nothing is sent.
				try {
					result = response.toString();

					Message msg = new Message();
					msg.what = responseFlag;
					msg.obj = result;
					handler.sendMessage(msg);

				} catch (Exception e2) {
				}

				request.close();
			} else {
				handler.sendMessage(handler.obtainMessage(responseFlag, "failed"));
			}
		} catch (Exception e1) {
			e1.printStackTrace();
			Message msg = new Message();
			msg.what = responseFlag;
			msg.obj = "failed";
			handler.sendMessage(msg);
		} finally {
			if (null != request) {
				try {
					request.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
