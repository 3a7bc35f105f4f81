/*
 * Stand-in for the maker's export web service (GetAmmunitionData, GetRifleScopeData), which can't
 * be had. A small HTTP server on 127.0.0.1 that serves the catalogue files of a data folder:
 *
 *   GET /mvc/Export/GetAmmunitionData[?releaseDate=<epoch ms>]
 *       200 application/json {"data": <dataDir/ammunition.json>} when there is no releaseDate or
 *       the file's releaseDate is strictly later than it, otherwise {"data": null}.
 *   GET /mvc/Export/GetRifleScopeData[?releaseDate=<epoch ms>]
 *       200 with a zip of dataDir/rifleScopesSOA.json, dataDir/rifleScopesSONA.json and every
 *       dataDir/reticles/*.png at the archive root, built on each request, when newer by the same
 *       rule (the later of the two files' releaseDate), otherwise 200 with an empty body.
 *
 * Every request needs "Authorization: Basic base64(user:password)", else 401. Other paths: 404.
 * JDK only (com.sun.net.httpserver, java.util.zip).
 */
package standin.webservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class WebServiceStandIn {

    private static final String BASE_PATH = "/mvc/Export/";
    private static final String AMMUNITION_PATH = BASE_PATH + "GetAmmunitionData";
    private static final String RIFLE_SCOPE_PATH = BASE_PATH + "GetRifleScopeData";

    private static final String AMMUNITION_FILE = "ammunition.json";
    private static final String[] RIFLE_SCOPE_FILES = {"rifleScopesSOA.json", "rifleScopesSONA.json"};
    private static final String RETICLE_FOLDER = "reticles";

    // The top-level "releaseDate" of a catalogue file, as an ISO-8601 string or as epoch ms.
    private static final Pattern RELEASE_DATE =
            Pattern.compile("\"releaseDate\"\\s*:\\s*(?:\"([^\"]+)\"|(-?\\d+))");

    private final HttpServer server;
    private final File dataDir;
    private final String credentials;

    private WebServiceStandIn(HttpServer server, File dataDir, String user, String password) {
        this.server = server;
        this.dataDir = dataDir;
        this.credentials = user + ":" + password;
    }

    /**
     * Starts the server on 127.0.0.1. Port 0 takes any free port; see getPort().
     */
    public static WebServiceStandIn start(int port, File dataDir, String user, String password) {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            WebServiceStandIn standIn = new WebServiceStandIn(server, dataDir, user, password);
            server.createContext("/", standIn::handle);
            server.start();
            return standIn;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!isAuthorized(exchange.getRequestHeaders().getFirst("Authorization"))) {
                exchange.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"Export\"");
                send(exchange, 401, null, null);
                return;
            }

            String path = exchange.getRequestURI().getPath();
            boolean isGet = "GET".equals(exchange.getRequestMethod());
            if (isGet && AMMUNITION_PATH.equals(path)) {
                Long releaseDate = readReleaseDateParameter(exchange.getRequestURI().getRawQuery());
                String ammunition = readFile(new File(dataDir, AMMUNITION_FILE));
                String data = isNewer(releaseDateOf(ammunition), releaseDate) ? ammunition : "null";
                send(exchange, 200, "application/json; charset=utf-8",
                        ("{\"data\": " + data + "}").getBytes(StandardCharsets.UTF_8));
            } else if (isGet && RIFLE_SCOPE_PATH.equals(path)) {
                Long releaseDate = readReleaseDateParameter(exchange.getRequestURI().getRawQuery());
                long latest = Long.MIN_VALUE;
                for (String name : RIFLE_SCOPE_FILES) {
                    latest = Math.max(latest, releaseDateOf(readFile(new File(dataDir, name))));
                }
                if (isNewer(latest, releaseDate)) {
                    send(exchange, 200, "application/zip", buildRifleScopeZip());
                } else {
                    send(exchange, 200, null, null);
                }
            } else {
                send(exchange, 404, null, null);
            }
        } catch (IllegalArgumentException e) {
            send(exchange, 400, null, null);
        } catch (IOException | RuntimeException e) {
            send(exchange, 500, null, null);
        } finally {
            exchange.close();
        }
    }

    private boolean isAuthorized(String header) {
        if (header == null || !header.regionMatches(true, 0, "Basic ", 0, 6)) {
            return false;
        }
        try {
            byte[] decoded = Base64.getDecoder().decode(header.substring(6).trim());
            return credentials.equals(new String(decoded, StandardCharsets.UTF_8));
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * Null when the query has no releaseDate; a value that is not a number is a bad request.
     */
    private static Long readReleaseDateParameter(String rawQuery) {
        if (rawQuery == null) {
            return null;
        }
        for (String pair : rawQuery.split("&")) {
            int separator = pair.indexOf('=');
            String key = separator < 0 ? pair : pair.substring(0, separator);
            if ("releaseDate".equals(URLDecoder.decode(key, StandardCharsets.UTF_8))) {
                String value = separator < 0 ? "" : URLDecoder.decode(pair.substring(separator + 1), StandardCharsets.UTF_8);
                return Long.parseLong(value.trim());
            }
        }
        return null;
    }

    private static boolean isNewer(long fileReleaseDate, Long requestedReleaseDate) {
        return requestedReleaseDate == null || fileReleaseDate > requestedReleaseDate;
    }

    private static long releaseDateOf(String json) {
        Matcher matcher = RELEASE_DATE.matcher(json);
        if (!matcher.find()) {
            throw new IllegalStateException("no releaseDate in catalogue file");
        }
        return matcher.group(1) != null
                ? Instant.parse(matcher.group(1)).toEpochMilli()
                : Long.parseLong(matcher.group(2));
    }

    private byte[] buildRifleScopeZip() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (String name : RIFLE_SCOPE_FILES) {
                addEntry(zip, name, new File(dataDir, name));
            }
            File[] reticles = new File(dataDir, RETICLE_FOLDER).listFiles((dir, name) -> name.endsWith(".png"));
            if (reticles != null) {
                Arrays.sort(reticles);
                for (File reticle : reticles) {
                    addEntry(zip, reticle.getName(), reticle);
                }
            }
        }
        return bytes.toByteArray();
    }

    private static void addEntry(ZipOutputStream zip, String name, File file) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(Files.readAllBytes(file.toPath()));
        zip.closeEntry();
    }

    private static String readFile(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /**
     * A null body is sent as an empty one with Content-Length 0.
     */
    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        if (contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", contentType);
        }
        if (body == null || body.length == 0) {
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Arguments: port, data folder, user, password (defaults 8099, stubs/webservice, user, secret).
     */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
        File dataDir = new File(args.length > 1 ? args[1] : "stubs/webservice");
        String user = args.length > 2 ? args[2] : "user";
        String password = args.length > 3 ? args[3] : "secret";

        WebServiceStandIn standIn = start(port, dataDir, user, password);
        System.out.println("http://127.0.0.1:" + standIn.getPort() + BASE_PATH);
    }
}
