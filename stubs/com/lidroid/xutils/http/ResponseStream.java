// Stand-in for xUtils 2's ResponseStream, which no registry here serves: the body of a response.
package com.lidroid.xutils.http;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class ResponseStream {
    private final InputStream stream;

    public ResponseStream(InputStream stream) {
        this.stream = stream;
    }

    public String readString() throws IOException {
        try (InputStream in = stream) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
