package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.conscrypt.OpenSSLProvider;

/**
 * Stand-in for the app's two outside servers, for the tests and the README's start only: the
 * assets server (https://assets.example/ARM/: the backgrounds' data.json, thumbnails and images)
 * and the promotion server (https://apps.example/: the app list post Appbyaccount.php, the install
 * report post Appdownload.php, and the apps' icons). One HTTPS server on 127.0.0.1:443 with the
 * self-signed certificate in server.p12; the JVM is pointed at it by -Djdk.net.hosts.file=hosts
 * and trusts it through -Djavax.net.ssl.trustStore=truststore.p12 (see pom.xml's argLine). GET
 * serves the files under www/ by request path; the posts read their form bodies.
 */
public final class StubServer {
    /** Folder of the stand-in, relative to the project's root (the working directory). */
    public static final Path dir = Paths.get("stubs/server");
    public static final Path www = dir.resolve("www");
    public static final String password = "stubserver";

    /**
     * Package names posted to Appdownload.php, in order. It and the running server are kept in the
     * system properties, so each Robolectric sandbox's copy of this class shares them.
     */
    public static final List<String> installReports = shared("stubserver.installReports",
            Collections.synchronizedList(new ArrayList<String>()));

    /** Starts the server once per JVM; later calls do nothing. */
    public static void start() throws Exception {
        synchronized (System.getProperties()) {
            if (System.getProperties().get("stubserver.server") != null) {
                return;
            }
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(dir.resolve("server.p12"))) {
                keyStore.load(in, password.toCharArray());
            }
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509");
            keyManagers.init(keyStore, password.toCharArray());
            // Conscrypt's TLS, which Robolectric brings: the JDK's own TLS fails its handshakes once
            // Robolectric has put Conscrypt first among the security providers.
            SSLContext sslContext = SSLContext.getInstance("TLS", new OpenSSLProvider());
            sslContext.init(keyManagers.getKeyManagers(), null, null);

            // Listens where the hosts setting sends the two host names (127.0.0.1 as committed).
            InetAddress address = InetAddress.getByName("assets.example");
            HttpsServer server = HttpsServer.create(new InetSocketAddress(address, 443), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(sslContext));
            server.createContext("/", StubServer::handle);
            server.start();
            System.getProperties().put("stubserver.server", server);
        }
    }

    /** Stops the server, if one runs. */
    public static void stop() {
        synchronized (System.getProperties()) {
            HttpsServer server = (HttpsServer) System.getProperties().remove("stubserver.server");
            if (server != null) {
                server.stop(0);
            }
        }
    }

    static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (exchange.getRequestMethod().equals("POST")) {
            Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            if (path.equals("/admin/api/Appbyaccount.php") && form.containsKey("app_detail_id")) {
                send(exchange, 200, "application/json", Files.readAllBytes(dir.resolve("apps.json")));
            } else if (path.equals("/admin/api/Appdownload.php") && form.containsKey("app_detail_package_name")) {
                installReports.add(form.get("app_detail_package_name"));
                String reply = "{\"status\":\"1\",\"data\":\"" + installReports.size() + "\"}";
                send(exchange, 200, "application/json", reply.getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "application/json", "{\"status\":\"0\",\"data\":null}".getBytes(StandardCharsets.UTF_8));
            }
            return;
        }
        Path file = www.resolve(path.substring(1)).normalize();
        if (!exchange.getRequestMethod().equals("GET") || !file.startsWith(www) || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(file.getFileName().toString());
        send(exchange, 200, type != null ? type : "application/octet-stream", Files.readAllBytes(file));
    }

    /** Reads an application/x-www-form-urlencoded body into name/value pairs. */
    static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            form.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    /** Sends the whole body with its Content-Length. */
    static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @SuppressWarnings("unchecked")
    static <T> T shared(String key, T initial) {
        synchronized (System.getProperties()) {
            Object value = System.getProperties().get(key);
            if (value == null) {
                System.getProperties().put(key, initial);
                value = initial;
            }
            return (T) value;
        }
    }
}
