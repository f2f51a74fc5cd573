/* Stand-in for the DH BlueLock SDK (com.dh.bluelock.libtest.common): the status and body of an HttpRequest. */
package com.dh.bluelock.libtest.common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class HttpResponse {
    private final int statusCode;
    private final String body;

    HttpResponse(HttpURLConnection connection) throws IOException {
        statusCode = connection.getResponseCode();
        InputStream in = statusCode < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; in != null && (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        body = out.toString("UTF-8");
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public String toString() {
        return body;
    }
}
