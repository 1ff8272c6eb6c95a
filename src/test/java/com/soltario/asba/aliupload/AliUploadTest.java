/*
 * Checks STSGetter against a local StsServer: it must return the credentials just served, and null
 * when the path is unknown or nothing listens on the port. A second test pipes 301 random bytes
 * through ProgressInputStream and checks both the copied bytes and each progress report.
 */
package com.soltario.asba.aliupload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import sts.StsServer;

@RunWith(RobolectricTestRunner.class)
public class AliUploadTest {

    @Test
    public void stsGetterGivesTheServedTokenOrNull() throws Exception {
        // Port 0 lets the system pick a free port, and the real port is then read back from the
        // server's address.
        HttpServer server = StsServer.start(0);
        String host = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            OSSFederationToken token = new STSGetter(host + StsServer.PATH).getValidFederationToken();
            JSONObject served = new JSONObject(StsServer.lastServed);
            assertEquals(served.getString("AccessKeyId"), token.getTempAK());
            assertEquals(served.getString("AccessKeySecret"), token.getTempSK());
            assertEquals(served.getString("SecurityToken"), token.getSecurityToken());
            // The server sets Expiration one hour ahead, and the token's value is compared in
            // seconds with 60 seconds of slack.
            assertTrue(Math.abs(token.getExpiration() - System.currentTimeMillis() / 1000 - 3600) < 60);
            // Only PATH has a handler, so this request gets an error status and STSGetter must
            // give null.
            assertNull(new STSGetter(host + "/missing").getValidFederationToken());
        } finally {
            server.stop(0);
        }
        // Binding a socket to port 0 and then closing it yields a port with no listener, so the
        // connection below is refused.
        try (ServerSocket free = new ServerSocket(0)) {
            host = "http://127.0.0.1:" + free.getLocalPort();
        }
        assertNull(new STSGetter(host + StsServer.PATH).getValidFederationToken());
    }

    @Test
    public void progressInputStreamPassesBytesAndReportsEveryHundredthUpToTotal() throws Exception {
        byte[] data = new byte[301];
        new Random().nextBytes(data);
        List<String> reported = new ArrayList<String>();
        InputStream in = new ProgressInputStream(new ByteArrayInputStream(data),
                (request, current, total) -> reported.add(current + "/" + total), data.length);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[64];
        for (int n; (n = in.read(buffer)) != -1; )
            out.write(buffer, 0, n);
        assertArrayEquals(data, out.toByteArray());

        List<String> expected = new ArrayList<String>();
        // Expected are 100 reports at 3, 6, …, 300 of 301, followed by a final 301/301.
        for (int current = 3; current <= 300; current += 3)
            expected.add(current + "/301");
        expected.add("301/301");
        assertEquals(expected, reported);
    }
}
