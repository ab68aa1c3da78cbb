/*
 * Serves the remote config from a local HTTPS server and checks how its body sets audit mode and
 * the banner refresh time. serve builds a TLS context from the keystore named by the trust-store
 * properties, so one key both serves and is trusted. It starts the server on a free port and
 * points cfg.url at it. stop puts back the old URL and the refresh time of 60, so later tests see
 * the defaults. body is volatile because the server reads it on its own thread.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.cocos2dx.javascript.utils.Config;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The config comes from an HTTPS server on this machine with the key that the tests trust.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    private HttpsServer server;
    private String closedPort;
    private volatile String body;

    @Before
    public void serve() throws Exception {
        // Needs both javax.net.ssl.trustStore properties set.
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);
        // Port 0 lets the system pick a free port, read back from getAddress below.
        server = HttpsServer.create(new InetSocketAddress("localhost", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        });
        server.start();
        // setProperty returns the earlier cfg.url, which stop puts back.
        closedPort = System.setProperty("cfg.url", "https://localhost:" + server.getAddress().getPort() + "/cfg.json");
    }

    @After
    public void stop() {
        server.stop(0);
        System.setProperty("cfg.url", closedPort);
        Config.BANNERREFRESHTIME = 60;
    }

    @Test
    public void thisVersionTurnsAuditModeOnAndSetsTheRefreshTime() throws Exception {
        // 1.0.0 is this version, so audit mode turns on, and 30 replaces the default of 60.
        body = "{\"ignoreVersion\":\"1.0.0\",\"bannerRefreshTime\":30}";
        AppActivity activity = Game.launch().get();

        assertTrue(Game.scripts().contains("auditMode(1)"));
        assertTrue(activity.AuditMode);
        assertEquals(30, Config.BANNERREFRESHTIME);
        // Command 33 created the banner again, now with the new refresh time.
        assertEquals(2, SDKWrapper.getInstance().adFrameLayout.getChildCount());
    }

    @Test
    public void anotherVersionOrBadContentChangesNothingButAMissingRefreshTimeStillTurnsAuditModeOn() throws Exception {
        // Another version, text that is not JSON, no ignoreVersion, and this version without a
        // refresh time. Only the last turns audit mode on, and the third case shows that 30 is
        // ignored when no version matches.
        String[] bodies = {"{\"ignoreVersion\":\"0.9.0\",\"bannerRefreshTime\":30}", "not json",
                "{\"bannerRefreshTime\":30}", "{\"ignoreVersion\":\"1.0.0\"}"};
        String[] heard = {"auditMode(0)", "auditMode(0)", "auditMode(0)", "auditMode(1)"};
        for (int i = 0; i < bodies.length; i++) {
            body = bodies[i];
            // Each launch clears the log, so scripts() holds only this launch's calls.
            Game.launch();
            assertTrue(body, Game.scripts().contains(heard[i]));
            assertEquals(60, Config.BANNERREFRESHTIME);
        }
    }
}
