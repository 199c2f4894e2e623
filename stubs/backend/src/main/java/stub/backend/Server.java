// Stand-in for the app's backend: the HTTP server. /api/ (JSON API and its pages), /web/ (web host
// pages), /files/ (uploads), /s3/ (S3 object PUT/GET), Cognito identity calls, /tenor/ (GIF search).
package stub.backend;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

/**
 * Serves one port on four daemon threads, and each request first waits on the hold latch. It is
 * then routed to the Cognito, S3, upload-file, Tenor or API/web handler by the X-Amz-Target header
 * or the path prefix. API and web calls run under the store lock, and the store is saved whenever
 * its revision moved during the call. The test hooks (OTP lookup, payment confirmation,
 * partnership end, ministries) take the same lock, so they never interleave with a request.
 */
public final class Server {
    private final HttpServer http;
    private final java.util.concurrent.ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "backend-stub");
        t.setDaemon(true);
        return t;
    });
    final Store store;
    final Api api;
    final Pages pages;

    /** A raw answer (file, PDF, GIF) or a redirect. */
    record Raw(int code, String type, byte[] body, String location) {}

    private Server(int port, Path dataDir) throws IOException {
        store = new Store(dataDir);
        api = new Api(store);
        pages = new Pages(api);
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
    }

    public static Server start(int port, Path dataDir) {
        try {
            Server s = new Server(port, dataDir);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdown();
        synchronized (store) { store.save(); }
    }

    // For tests only: what a person running the stand-in reads in its log, and what a payment provider
    // would confirm. Nothing the app sends can pay or extend a partnership; only these calls can.

    /** The OTP last issued for this phone (country code as the app sends it, e.g. "+91"). */
    public String lastOtp(String countryCode, String mobileNumber) {
        synchronized (store) {
            String[] sent = api.otps.get(Api.cc(countryCode) + Api.digits(mobileNumber));
            return sent == null ? null : sent[0];
        }
    }

    /** Confirms a receipt's payment: its passes become active, a partnership donation extends the partnership. */
    public void markPaid(long receiptId) {
        synchronized (store) {
            JsonObject x = api.need("receipts", receiptId);
            x.addProperty("status", 1);
            api.paid(x);
            store.touch(x);
        }
    }

    /** Sets a member's partnership end ("yyyy-MM-dd HH:mm:ss", or "" for none). */
    public void setPartnership(long memberId, String expireOn) {
        synchronized (store) {
            JsonObject m = api.member(memberId);
            m.addProperty("partnershipExpireOn", expireOn);
            store.touch(m);
        }
    }

    /** Adds a ministry, which sign-in then offers (login/getBasicData); returns its id. */
    public long addMinistry(String name, String color) {
        synchronized (store) {
            return Api.num(store.add("ministries", Api.o("name", name, "color", color)), "id");
        }
    }

    private volatile java.util.concurrent.CountDownLatch held = new java.util.concurrent.CountDownLatch(0);

    /**
     * Answers wait until release() (at most 5 s), as a device's network answers arrive after a screen
     * has drawn its first frame; a test holds them while it starts a screen.
     */
    public void hold() {
        held = new java.util.concurrent.CountDownLatch(1);
    }

    public void release() {
        held.countDown();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        Path dir = args.length > 1 ? Paths.get(args[1]) : Files.createTempDirectory("backend-stub");
        start(port, dir);
        String b = "http://localhost:" + port + "/";
        System.out.println("Backend stand-in on " + b + " (data in " + dir + ")");
        System.out.println("  appAPIUrl = " + b + "api/   appWebUrl = " + b + "web/");
        System.out.println("  S3 endpoint = " + b + "s3 (path style)   Cognito endpoint = " + b + "cognito   Tenor = " + b + "tenor/");
    }

    private void handle(HttpExchange ex) {
        try (ex) {
            held.await(5, java.util.concurrent.TimeUnit.SECONDS);
            String path = ex.getRequestURI().getRawPath();
            String host = Optional.ofNullable(ex.getRequestHeaders().getFirst("Host")).orElse("localhost");
            Req r = new Req(ex.getRequestMethod(), path, "http://" + host + "/");
            parseQuery(ex.getRequestURI().getRawQuery(), r.p);
            Object res;
            if (ex.getRequestHeaders().containsKey("X-Amz-Target")) res = cognito(ex);
            else if (path.startsWith("/s3/")) res = s3(ex, r, path.substring(4));
            else {
                readBody(ex, r);
                if (path.startsWith("/files/")) res = file(path.substring(7));
                else if (path.startsWith("/tenor/")) res = tenor(r, path.substring(7));
                else if (path.startsWith("/api/") || path.startsWith("/web/")) {
                    r.path = strip(decode(path.substring(5)));
                    synchronized (store) {
                        long rev = store.rev;
                        res = path.startsWith("/web/") ? pages.web(r) : api.call(r, pages);
                        if (store.rev != rev) store.save();
                    }
                } else res = new Raw(404, "text/plain", "not found".getBytes(), null);
            }
            send(ex, res, r.base);
            System.out.println(ex.getRequestMethod() + " " + path + " " + r.p.keySet().stream()
                    .filter(k -> !Set.of("token", "udid", "platform", "appTZ", "appTZOffset", "version").contains(k))
                    .map(k -> k + "=" + abbrev(r.p.get(k))).collect(Collectors.joining(" "))
                    + (res instanceof JsonObject j ? " -> " + j.get("status") : ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String abbrev(String v) { return v.length() > 40 ? v.substring(0, 40) + "…" : v; }

    private static String strip(String p) {
        while (p.startsWith("/")) p = p.substring(1);
        return p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    static String decode(String s) { return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8); }

    private static void send(HttpExchange ex, Object res, String base) throws IOException {
        Raw raw = res instanceof Raw x ? x
                : res instanceof String html ? new Raw(200, "text/html; charset=utf-8", html.replace("\"~/", "\"" + base).getBytes(StandardCharsets.UTF_8), null)
                : new Raw(200, "application/json; charset=utf-8", Store.GSON.toJson(Api.clean((JsonElement) res, base)).getBytes(StandardCharsets.UTF_8), null);
        if (raw.location != null) ex.getResponseHeaders().set("Location", raw.location);
        if (raw.type != null) ex.getResponseHeaders().set("Content-Type", raw.type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        byte[] b = raw.body == null ? new byte[0] : raw.body;
        if (head) ex.getResponseHeaders().set("Content-Length", "" + b.length);
        ex.sendResponseHeaders(raw.code, head || b.length == 0 ? -1 : b.length);
        if (!head && b.length > 0) ex.getResponseBody().write(b);
    }

    static void parseQuery(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            into.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    /** Fills r.p from a urlencoded or multipart body; multipart file parts are stored under files/upload/. */
    private void readBody(HttpExchange ex, Req r) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = Optional.ofNullable(ex.getRequestHeaders().getFirst("Content-Type")).orElse("");
        if (ct.startsWith("application/x-www-form-urlencoded")) parseQuery(new String(body, StandardCharsets.UTF_8), r.p);
        if (!ct.startsWith("multipart/")) return;
        String bnd = ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] sep = ("--" + bnd).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length + 2, next = indexOf(body, sep, start);
            if (next < 0) break;
            int hEnd = indexOf(body, "\r\n\r\n".getBytes(), start);
            String head = new String(body, start, hEnd - start, StandardCharsets.UTF_8);
            byte[] val = Arrays.copyOfRange(body, hEnd + 4, next - 2);
            String name = head.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=\"")) {
                String fn = Paths.get(head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1")).getFileName().toString();
                String key;
                synchronized (store) { key = "upload/" + store.tick() + "_" + fn.replaceAll("[^\\w.-]", "_"); }
                Path f = store.file(key);
                Files.createDirectories(f.getParent());
                Files.write(f, val);
                r.files.add(new String[]{name, key, fn, "" + val.length});
            } else r.p.put(name, new String(val, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] n, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - n.length; i++) {
            for (int j = 0; j < n.length; j++) if (a[i + j] != n[j]) continue outer;
            return i;
        }
        return -1;
    }

    private Raw file(String key) throws IOException {
        Path p = store.file(decode(key));
        if (Files.isRegularFile(p)) return new Raw(200, Optional.ofNullable(Files.probeContentType(p)).orElse("application/octet-stream"), Files.readAllBytes(p), null);
        // Seed content names images under seed/: each is answered with a plain one-colour placeholder.
        if (key.startsWith("seed/")) return new Raw(200, "image/gif", placeholderGif(key.hashCode()), null);
        return new Raw(404, "text/plain", "no such file".getBytes(), null);
    }

    /** A 1x1 GIF of one colour picked from the name. */
    static byte[] placeholderGif(int seed) {
        int c = seed & 0x7F7F7F | 0x404040;
        return new byte[]{'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, (byte) 0x80, 0, 0,
                (byte) (c >> 16), (byte) (c >> 8), (byte) c, 0, 0, 0,
                0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0, 0x3B};
    }

    // ---- S3: path style /s3/<bucket>/<key>; objects are stored by key (buckets differ only live/dev).
    private Raw s3(HttpExchange ex, Req r, String rest) throws Exception {
        int slash = rest.indexOf('/');
        // The bucket is only parsed for the log lines, and objects are stored by key alone, so all
        // buckets share one key space, unlike S3, where each bucket holds its own keys. No
        // request's Authorization header or SigV4 signature is ever read, whereas S3 rejects
        // requests whose signature does not match.
        String bucket = slash < 0 ? rest : rest.substring(0, slash), key = slash < 0 ? "" : decode(rest.substring(slash + 1));
        String m = ex.getRequestMethod(), up = r.p.get("uploadId");
        Path target = store.file(key);
        if (m.equals("PUT")) {
            byte[] b = awsChunked(ex, ex.getRequestBody().readAllBytes());
            Path f = up != null ? store.file(".parts/" + up + "/" + String.format("%05d", Integer.parseInt(r.p.get("partNumber")))) : target;
            Files.createDirectories(f.getParent());
            Files.write(f, b);
            ex.getResponseHeaders().set("ETag", "\"" + md5(b) + "\"");
            System.out.println("S3 PUT " + bucket + "/" + key + " (" + b.length + " bytes)");
            return new Raw(200, null, null, null);
        }
        if (m.equals("POST") && r.p.containsKey("uploads")) {
            String id = UUID.randomUUID().toString();
            return xml("InitiateMultipartUploadResult", "<Bucket>" + bucket + "</Bucket><Key>" + esc(key) + "</Key><UploadId>" + id + "</UploadId>");
        }
        if (m.equals("POST") && up != null) {
            ex.getRequestBody().readAllBytes();
            Path parts = store.file(".parts/" + up);
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            try (var s = Files.list(parts)) {
                for (Path p : s.sorted().toList()) { all.write(Files.readAllBytes(p)); Files.delete(p); }
            }
            Files.delete(parts);
            Files.createDirectories(target.getParent());
            Files.write(target, all.toByteArray());
            System.out.println("S3 multipart " + bucket + "/" + key + " (" + all.size() + " bytes)");
            // S3 builds a multipart ETag from the MD5 of the parts' concatenated MD5 digests,
            // followed by a dash and the part count. Here it is the MD5 of the whole object with
            // "-1", whatever the number of parts.
            return xml("CompleteMultipartUploadResult", "<Location>" + r.base + "s3/" + bucket + "/" + esc(key) + "</Location><Bucket>" + bucket
                    + "</Bucket><Key>" + esc(key) + "</Key><ETag>\"" + md5(all.toByteArray()) + "-1\"</ETag>");
        }
        if (m.equals("DELETE")) {
            // A DELETE carrying uploadId is S3's abort of a multipart upload, which frees the
            // stored parts there. Here it answers 204 and leaves the files under .parts/ in place.
            if (up == null) Files.deleteIfExists(target);
            return new Raw(204, null, null, null);
        }
        if (!Files.isRegularFile(target))
            return new Raw(404, "application/xml", "<Error><Code>NoSuchKey</Code><Message>The specified key does not exist.</Message></Error>".getBytes(), null);
        byte[] b = Files.readAllBytes(target);
        ex.getResponseHeaders().set("ETag", "\"" + md5(b) + "\"");
        // The Last-Modified date is the same for every object, whereas S3 reports when the object
        // was written.
        ex.getResponseHeaders().set("Last-Modified", "Mon, 01 Jan 2024 00:00:00 GMT");
        return new Raw(200, Optional.ofNullable(Files.probeContentType(target)).orElse("application/octet-stream"), b, null);
    }

    /** Decodes the SDK's aws-chunked body (hex-size;chunk-signature=...\r\n data \r\n ... 0;...). */
    private static byte[] awsChunked(HttpExchange ex, byte[] b) {
        String sha = Optional.ofNullable(ex.getRequestHeaders().getFirst("x-amz-content-sha256")).orElse("");
        String enc = Optional.ofNullable(ex.getRequestHeaders().getFirst("Content-Encoding")).orElse("");
        if (!sha.startsWith("STREAMING") && !enc.contains("aws-chunked")) return b;
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        int i = 0;
        while (i < b.length) {
            int eol = indexOf(b, "\r\n".getBytes(), i);
            String h = new String(b, i, eol - i, StandardCharsets.ISO_8859_1);
            int n = Integer.parseInt(h.split(";")[0].trim(), 16);
            if (n == 0) break;
            o.write(b, eol + 2, n);
            i = eol + 2 + n + 2;
        }
        return o.toByteArray();
    }

    private static Raw xml(String root, String inner) {
        return new Raw(200, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><" + root
                + " xmlns=\"http://s3.amazonaws.com/doc/2006-03-01/\">" + inner + "</" + root + ">").getBytes(StandardCharsets.UTF_8), null);
    }

    static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); }

    static String md5(byte[] b) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(b)) s.append(String.format("%02x", x));
            return s.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- Cognito identity (what CognitoCachingCredentialsProvider asks for): an identity and short-lived keys.
    private Raw cognito(HttpExchange ex) throws IOException {
        String target = ex.getRequestHeaders().getFirst("X-Amz-Target");
        JsonObject in = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        // Any IdentityPoolId is accepted and any Logins map is ignored, whereas Cognito rejects an
        // unknown pool. The credentials below are fixed strings that S3 itself would not accept.
        String id = in.has("IdentityId") ? in.get("IdentityId").getAsString()
                : in.get("IdentityPoolId").getAsString().split(":")[0] + ":" + UUID.randomUUID();
        JsonObject o = new JsonObject();
        o.addProperty("IdentityId", id);
        if (target.endsWith("GetCredentialsForIdentity")) {
            JsonObject c = new JsonObject();
            c.addProperty("AccessKeyId", "STANDINACCESSKEY");
            c.addProperty("SecretKey", "stand-in-secret");
            c.addProperty("SessionToken", "stand-in-session-" + id);
            c.addProperty("Expiration", System.currentTimeMillis() / 1000 + 3600);
            o.add("Credentials", c);
        } else if (target.endsWith("GetOpenIdToken")) o.addProperty("Token", "stand-in-token-" + id);
        System.out.println("Cognito " + target + " -> " + id);
        return new Raw(200, "application/x-amz-json-1.1", o.toString().getBytes(StandardCharsets.UTF_8), null);
    }

    // ---- Tenor stand-in: search and trending over the seed GIFs; pos (the results already had) skips that
    // many, so a pos past the last result answers none.
    private Raw tenor(Req r, String what) {
        String q = r.s("q").toLowerCase();
        // No API key is required and the answer carries no "next" cursor, unlike Tenor, which
        // needs a key and returns "next" for the following page.
        int limit = r.i("limit") > 0 ? r.i("limit") : 20;
        JsonArray res = new JsonArray();
        synchronized (store) {
            store.q("gifs").filter(g -> what.startsWith("trending") || (Api.str(g, "title") + " " + Api.str(g, "tags")).toLowerCase().contains(q))
                    .skip(Math.max(r.i("pos"), 0)).limit(limit).forEach(g -> res.add(Api.o("id", Api.str(g, "id"), "title", Api.str(g, "title"),
                            "url", r.base + "files/" + Api.str(g, "file"), "preview", r.base + "files/" + Api.str(g, "file"))));
        }
        JsonObject o = new JsonObject();
        o.add("results", res);
        return new Raw(200, "application/json", o.toString().getBytes(StandardCharsets.UTF_8), null);
    }
}
