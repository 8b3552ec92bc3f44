// Stand-in for the app's servers (configuration, translations, sports, matches, betslips, history,
// account, and the STOMP websockets): a plain HTTP and websocket server on localhost that answers
// each request from files in a folder the run or test gives it, and records what it was sent.
// It holds no data of its own. See ENDPOINTS.md next to this file for what the app asks for.
//
// Folder layout (the "data folder"):
//
//   <folder>/<METHOD>/<path>            body of the reply to METHOD path, e.g. GET/api/config.json
//     - the file may be named exactly as the path's last segment, or that name plus one
//       extension (".json", ".xml", ".txt", ".html", ...); the extension gives the content type.
//     - the path is taken as sent (percent-encoding kept); with a query, "<path>?<query>" (the
//       raw query, as sent) is tried first, then "<path>".
//     - "<path>.status" or "<file>.status" (e.g. login.status or login.json.status) optional:
//       the status code (default 200).
//     - "<path>.headers" or "<file>.headers" optional: reply headers, one "Name: value" a line.
//     - "<path>.delay" or "<file>.delay" optional: milliseconds the reply waits before it is sent.
//     - a "<path>.status" without a body file gives that status with an empty body.
//   <folder>/COOKIE/<name>=<value>/<METHOD>/<path>   tried first for a request that carries that cookie
//                                       (a session the log-in reply set with "Set-Cookie" in its .headers)
//   <folder>/HEADER/<name>=<value>/<METHOD>/<path>   tried next for a request that carries that header
//                                       (e.g. HEADER/X-Filterid=today/: one filter's answer)
//   <folder>/STOMP/<destination>        STOMP message bodies for a subscribed destination,
//                                       e.g. STOMP/topic/homepage.json for "/topic/homepage".
//     - a file (same name rules as above) is one MESSAGE; a folder gives one MESSAGE per file,
//       in name order.
//
// In text files "{{base}}" becomes the server's own URL (http://localhost:PORT, no trailing slash)
// and "{{wsbase}}" the same with ws://, so a configuration reply can point every endpoint back here.
// A request for which no file exists gets 404 with a text body naming the files looked for.
// Any request with "Upgrade: websocket" (whatever its path) opens a STOMP websocket: CONNECT is
// answered with CONNECTED, SUBSCRIBE with the MESSAGE frames from STOMP/<destination> (none if
// there is no file), DISCONNECT with a RECEIPT. push(destination) sends the folder's messages for
// that destination again to every current subscriber, so a test can add a file and push it.
//
// A text frame that is a JSON object (the customer chat's socket) is answered with SOCKET/<its "ID">, if given.
// Every HTTP request and every STOMP frame the client sends is recorded (requests(), take(),
// clear()); STOMP frames are recorded with method "WS", the websocket's path, the frame's headers
// plus a "command" header, and the frame's body.
//
// Run: java stubs.server.StubServer <folder> [port]   (prints its URL, serves until stopped)
package stubs.server;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class StubServer implements Closeable {

    /** One request (or STOMP frame) the server was sent. */
    public static final class Recorded {
        public final String method;
        public final String path; // with the query, as sent
        public final Headers headers;
        public final String body;

        Recorded(String method, String path, Headers headers, String body) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + (body.isEmpty() ? "" : " [" + body.length() + " chars]");
        }
    }

    private final MockWebServer server = new MockWebServer();
    private final List<Recorded> recorded = new ArrayList<>();
    private final List<Stomp> sockets = new CopyOnWriteArrayList<>();
    private final AtomicInteger messageIds = new AtomicInteger();
    private File folder;
    private String base;
    private boolean log;

    /** Starts on a free port; returns the base URL (http://localhost:PORT, no trailing slash). */
    public String start(File folder) throws IOException {
        return start(folder, 0);
    }

    public String start(File folder, int port) throws IOException {
        this.folder = folder.getAbsoluteFile();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
        server.start(InetAddress.getByName("localhost"), port);
        base = "http://localhost:" + server.getPort();
        return base;
    }

    public String baseUrl() {
        return base;
    }

    @Override
    public void close() throws IOException {
        server.shutdown();
    }

    /** A copy of everything recorded so far, oldest first. */
    public List<Recorded> requests() {
        synchronized (recorded) {
            return new ArrayList<>(recorded);
        }
    }

    /** Removes and returns the oldest record, or null when there is none. */
    public Recorded take() {
        synchronized (recorded) {
            return recorded.isEmpty() ? null : recorded.remove(0);
        }
    }

    public void clear() {
        synchronized (recorded) {
            recorded.clear();
        }
    }

    /** Sends STOMP/<destination>'s messages again to every socket subscribed to destination. */
    public void push(String destination) {
        for (Stomp s : sockets) {
            for (Map.Entry<String, String> sub : s.subscriptions.entrySet()) {
                if (sub.getValue().equals(destination)) {
                    s.sendMessages(sub.getKey(), destination);
                }
            }
        }
    }

    private void record(Recorded r) {
        synchronized (recorded) {
            recorded.add(r);
        }
        if (log) {
            System.out.println(r);
        }
    }

    // ---- HTTP ----

    private MockResponse answer(RecordedRequest request) {
        String path = request.getPath() == null ? "/" : request.getPath();
        record(new Recorded(request.getMethod(), path, request.getHeaders(),
                request.getBody().clone().readUtf8()));
        if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
            return new MockResponse().withWebSocketUpgrade(new Stomp(path));
        }
        int q = path.indexOf('?');
        String plain = q < 0 ? path : path.substring(0, q);
        List<String> tried = new ArrayList<>();
        // A server-side session: a request carrying cookie "name=value" is answered first from
        // COOKIE/name=value/<METHOD>/<path> (a log-in reply sets the cookie through its .headers file).
        List<String> roots = new ArrayList<>();
        String cookies = request.getHeader("Cookie");
        for (String c : cookies == null ? new String[0] : cookies.split(";")) {
            if (!c.trim().isEmpty()) {
                roots.add("COOKIE/" + c.trim() + "/");
            }
        }
        for (String name : request.getHeaders().names()) {
            String root = "HEADER/" + name + "=" + request.getHeader(name) + "/";
            if (new File(folder, root).isDirectory()) {
                roots.add(root);
            }
        }
        roots.add("");
        for (String root : roots) {
            if (q >= 0) {
                MockResponse r = fromFiles(root + request.getMethod() + plain + path.substring(q), tried);
                if (r != null) {
                    return r;
                }
            }
            MockResponse r = fromFiles(root + request.getMethod() + plain, tried);
            if (r != null) {
                return r;
            }
        }
        if (log) {
            System.out.println("  404: no file " + tried);
        }
        return new MockResponse().setResponseCode(404)
                .setHeader("Content-Type", "text/plain; charset=utf-8")
                .setBody("stand-in server: no file for " + request.getMethod() + " " + path
                        + "\nlooked for: " + String.join(", ", tried) + " (each also with an extension)\n");
    }

    private MockResponse fromFiles(String relative, List<String> tried) {
        File wanted = new File(folder, relative);
        tried.add(wanted.getPath());
        if (!wanted.toPath().normalize().startsWith(folder.toPath())) {
            return null;
        }
        File body = find(wanted);
        File status = side(wanted, body, ".status");
        if (body == null && !status.isFile()) {
            return null;
        }
        try {
            MockResponse r = new MockResponse();
            if (status.isFile()) {
                r.setResponseCode(Integer.parseInt(read(status).trim()));
            }
            File delay = side(wanted, body, ".delay");
            if (delay.isFile()) {
                r.setHeadersDelay(Long.parseLong(read(delay).trim()), TimeUnit.MILLISECONDS);
            }
            if (body != null) {
                r.setHeader("Content-Type", contentType(body));
                if (isText(body)) {
                    r.setBody(text(body));
                } else {
                    r.setBody(new Buffer().write(Files.readAllBytes(body.toPath())));
                }
                File headers = side(wanted, body, ".headers");
                if (headers.isFile()) {
                    for (String line : read(headers).split("\n")) {
                        int c = line.indexOf(':');
                        if (c > 0) {
                            r.setHeader(line.substring(0, c).trim(), line.substring(c + 1).trim());
                        }
                    }
                }
            }
            return r;
        } catch (IOException | RuntimeException e) {
            return new MockResponse().setResponseCode(500).setBody("stand-in server: " + e + "\n");
        }
    }

    /** "<path>.status" / ".headers" / ".delay", else the body file's name plus that suffix. */
    private static File side(File wanted, File body, String suffix) {
        File f = new File(wanted.getPath() + suffix);
        return f.isFile() || body == null ? f : new File(body.getPath() + suffix);
    }

    /** The file itself, else the one sibling named "<name>.<ext>" (not .status/.headers/.delay). */
    private static File find(File wanted) {
        if (wanted.isFile()) {
            return wanted;
        }
        File[] siblings = wanted.getParentFile() == null ? null : wanted.getParentFile().listFiles();
        if (siblings == null) {
            return null;
        }
        Arrays.sort(siblings);
        String prefix = wanted.getName() + ".";
        for (File f : siblings) {
            String rest = f.getName().startsWith(prefix) ? f.getName().substring(prefix.length()) : "";
            if (f.isFile() && !rest.isEmpty() && !rest.contains(".") && !rest.equals("status")
                    && !rest.equals("headers") && !rest.equals("delay")) {
                return f;
            }
        }
        return null;
    }

    private static String extension(File f) {
        String n = f.getName();
        int dot = n.lastIndexOf('.');
        return dot < 0 ? "" : n.substring(dot + 1).toLowerCase();
    }

    private static boolean isText(File f) {
        return Arrays.asList("", "json", "xml", "txt", "html", "htm", "js", "css", "svg", "csv", "properties")
                .contains(extension(f));
    }

    private static String contentType(File f) throws IOException {
        switch (extension(f)) {
            case "json": return "application/json; charset=utf-8";
            case "xml": return "application/xml; charset=utf-8";
            case "html": case "htm": return "text/html; charset=utf-8";
            case "js": return "application/javascript; charset=utf-8";
            case "css": return "text/css; charset=utf-8";
            case "svg": return "image/svg+xml";
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "gif": return "image/gif";
            case "webp": return "image/webp";
            case "apk": return "application/vnd.android.package-archive";
            case "": // no extension: JSON if it looks like JSON
                String t = read(f).trim();
                return t.startsWith("{") || t.startsWith("[") ? "application/json; charset=utf-8"
                        : "text/plain; charset=utf-8";
            case "txt": case "csv": case "properties": return "text/plain; charset=utf-8";
            default: return "application/octet-stream";
        }
    }

    private static String read(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    private String text(File f) throws IOException {
        return read(f).replace("{{base}}", base).replace("{{wsbase}}", base.replaceFirst("^http", "ws"));
    }

    // ---- STOMP over the websocket ----

    private final class Stomp extends WebSocketListener {
        final String path;
        final Map<String, String> subscriptions = new LinkedHashMap<>(); // id -> destination
        WebSocket socket;

        Stomp(String path) {
            this.path = path;
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            socket = webSocket;
            sockets.add(this);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            for (String raw : text.split("\u0000")) {
                String frame = raw.replaceFirst("^[\r\n]+", "");
                if (frame.isEmpty()) {
                    continue; // heart-beat
                }
                int end = frame.indexOf("\n\n");
                String head = end < 0 ? frame : frame.substring(0, end);
                String body = end < 0 ? "" : frame.substring(end + 2);
                String[] lines = head.split("\r?\n");
                String command = lines[0].trim();
                Headers.Builder hb = new Headers.Builder().addUnsafeNonAscii("command", command);
                Map<String, String> h = new LinkedHashMap<>();
                for (int i = 1; i < lines.length; i++) {
                    int c = lines[i].indexOf(':');
                    if (c > 0 && !h.containsKey(lines[i].substring(0, c))) {
                        h.put(lines[i].substring(0, c), lines[i].substring(c + 1));
                        hb.addUnsafeNonAscii(lines[i].substring(0, c), lines[i].substring(c + 1));
                    }
                }
                record(new Recorded("WS", path, hb.build(), body));
                handle(command, h);
            }
        }

        private void handle(String command, Map<String, String> h) {
            switch (command) {
                case "CONNECT":
                case "STOMP":
                    socket.send("CONNECTED\nversion:1.1\nheart-beat:0,0\n\n\u0000");
                    break;
                case "SUBSCRIBE":
                    String id = h.getOrDefault("id", "");
                    String destination = h.getOrDefault("destination", "");
                    subscriptions.put(id, destination);
                    sendMessages(id, destination);
                    break;
                case "UNSUBSCRIBE":
                    subscriptions.remove(h.getOrDefault("id", ""));
                    break;
                case "DISCONNECT":
                    if (h.containsKey("receipt")) {
                        socket.send("RECEIPT\nreceipt-id:" + h.get("receipt") + "\n\n\u0000");
                    }
                    break;
                default:
                    if (command.startsWith("{")) {
                        reply(command); // a JSON message, as the customer chat's socket sends them
                    }
                    break;
            }
        }

        /** Answers a JSON message {"ID":n,...} with the text of SOCKET/n (none if there is no such file). */
        void reply(String json) {
            File f = find(new File(folder, "SOCKET/" + json.replaceFirst("(?s).*?\"ID\"\\s*:\\s*(\\d+).*", "$1")));
            try {
                if (f != null && f.toPath().normalize().startsWith(folder.toPath())) {
                    socket.send(text(f));
                }
            } catch (IOException e) {
                System.err.println("stand-in server: " + e);
            }
        }

        void sendMessages(String id, String destination) {
            File wanted = new File(folder, "STOMP/" + destination.replaceFirst("^/+", ""));
            if (!wanted.toPath().normalize().startsWith(folder.toPath())) {
                return;
            }
            List<File> files = new ArrayList<>();
            if (wanted.isDirectory()) {
                File[] all = wanted.listFiles(File::isFile);
                if (all != null) {
                    Arrays.sort(all);
                    files.addAll(Arrays.asList(all));
                }
            } else if (find(wanted) != null) {
                files.add(find(wanted));
            }
            if (files.isEmpty() && log) {
                System.out.println("  no STOMP file for " + destination + " (" + wanted + ")");
            }
            for (File f : files) {
                try {
                    socket.send("MESSAGE\nsubscription:" + id + "\nmessage-id:" + messageIds.incrementAndGet()
                            + "\ndestination:" + destination + "\ncontent-type:" + contentType(f)
                            + "\n\n" + text(f) + "\u0000");
                } catch (IOException e) {
                    System.err.println("stand-in server: " + e);
                }
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            sockets.remove(this);
            webSocket.close(1000, null);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            sockets.remove(this);
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: java stubs.server.StubServer <folder> [port]");
            System.exit(2);
        }
        StubServer s = new StubServer();
        s.log = true;
        String url = s.start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("stand-in server on " + url + " serving " + s.folder);
    }
}
