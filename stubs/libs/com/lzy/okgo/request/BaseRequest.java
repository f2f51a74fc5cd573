/* Stand-in for OkGo 2.x's requests: builds the okhttp3 request and runs it (see OkGo.java). */
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseRequest<R extends BaseRequest> {
    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected Object tag;

    protected BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams p) {
        if (p != null) {
            params.urlParamsMap.putAll(p.urlParamsMap);
            params.fileParamsMap.putAll(p.fileParamsMap);
        }
        return (R) this;
    }

    protected abstract Request build();

    public void execute(final StringCallback callback) {
        final Call call;
        try {
            call = OkGo.getInstance().getOkHttpClient().newCall(build());
        } catch (final RuntimeException e) {
            OkGo.getInstance().getDelivery().post(new Runnable() {
                public void run() {
                    callback.onError(null, null, e);
                }
            });
            return;
        }
        call.enqueue(new Callback() {
            public void onFailure(Call c, final IOException e) {
                OkGo.getInstance().getDelivery().post(new Runnable() {
                    public void run() {
                        if (call.isCanceled()) return;
                        callback.onError(call, null, e);
                    }
                });
            }

            public void onResponse(Call c, final Response response) {
                String body = null;
                IOException error = null;
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    error = e;
                }
                final String s = body;
                // Any code outside 200 to 299 becomes an error in this stub, so a body sent with
                // 401 or 403 reaches onError. OkGo 2.x treats only 404 and codes of 500 or above
                // as server errors, and passes other bodies to onSuccess.
                final Exception e = error != null ? error
                        : response.isSuccessful() ? null : new IOException("HTTP " + response.code());
                OkGo.getInstance().getDelivery().post(new Runnable() {
                    public void run() {
                        if (call.isCanceled()) return;
                        if (e == null) {
                            callback.onSuccess(s, call, response);
                        } else {
                            callback.onError(call, response, e);
                        }
                    }
                });
            }
        });
    }
}
