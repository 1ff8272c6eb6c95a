// Stand-in for xUtils 2's HttpUtils (no registry here serves it): the members STSGetter calls.
package com.lidroid.xutils;

import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {

    // No response cache here: every request goes to the server.
    public HttpUtils configCurrentHttpCacheExpiry(long currRequestExpiry) {
        return this;
    }

    public ResponseStream sendSync(HttpRequest.HttpMethod method, String url, Object params) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method.name());
        int status = connection.getResponseCode();
        if (status >= 300) {
            connection.disconnect();
            throw new IOException("HTTP " + status + " from " + url);
        }
        return new ResponseStream(connection.getInputStream());
    }
}
