/* Stand-in for the DH BlueLock SDK (com.dh.bluelock.libtest.common): a form POST over HttpURLConnection. */
package com.dh.bluelock.libtest.common;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class HttpRequest {
    private final HttpURLConnection connection;
    private final StringBuilder form = new StringBuilder();

    private HttpRequest(HttpURLConnection connection) {
        this.connection = connection;
    }

    public static HttpRequest create(URL url) throws IOException {
        return new HttpRequest((HttpURLConnection) url.openConnection());
    }

    public void setHeader(String name, String value) {
        connection.setRequestProperty(name, value);
    }

    public void addPostValue(String name, String value) throws IOException {
        form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(name, "UTF-8"))
                .append('=').append(URLEncoder.encode(value, "UTF-8"));
    }

    public HttpResponse request(String method) throws IOException {
        connection.setRequestMethod(method);
        connection.setDoOutput(true);
        OutputStream out = connection.getOutputStream();
        out.write(form.toString().getBytes("UTF-8"));
        out.close();
        return new HttpResponse(connection);
    }

    public void close() {
        connection.disconnect();
    }
}
