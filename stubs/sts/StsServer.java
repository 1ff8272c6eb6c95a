// Stand-in for the app's token (STS) server, which can't be had here: serves fresh temporary
// credentials as the JSON STSGetter reads, on 127.0.0.1. Run: java stubs/sts/StsServer.java 8080
package sts;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.UUID;

public class StsServer {
    public static final String PATH = "/app/api/imgupload/app/getUploadToken";
    public static volatile String lastServed;

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PATH, exchange -> {
            String json = "{\"AccessKeyId\":\"" + UUID.randomUUID() + "\",\"AccessKeySecret\":\"" + UUID.randomUUID()
                    + "\",\"SecurityToken\":\"" + UUID.randomUUID() + "\",\"Expiration\":\""
                    + Instant.now().plusSeconds(3600).truncatedTo(ChronoUnit.SECONDS) + "\"}";
            byte[] body = (lastServed = json).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        System.out.println("http://127.0.0.1:" + start(Integer.parseInt(args[0])).getAddress().getPort() + PATH);
    }
}
