// Stand-in for the app's backend: its data store. Collections of JSON records kept in memory and
// written to <dataDir>/store.json after each change; a fresh data dir starts from seed.json.
package stub.backend;

import com.google.gson.*;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Stream;

final class Store {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    final Path dir;
    final Map<String, List<JsonObject>> colls = new TreeMap<>();
    JsonObject config = new JsonObject();
    long rev;

    Store(Path dir) throws IOException {
        this.dir = dir;
        Files.createDirectories(dir.resolve("files"));
        Path f = dir.resolve("store.json");
        JsonObject root;
        boolean fresh = !Files.exists(f);
        if (fresh) {
            try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
                root = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } else root = JsonParser.parseString(Files.readString(f)).getAsJsonObject();
        config = root.remove("config").getAsJsonObject();
        rev = root.has("rev") ? root.remove("rev").getAsLong() : 0;
        for (String k : root.keySet()) {
            if (k.startsWith("_")) continue;
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : root.getAsJsonArray(k)) l.add(e.getAsJsonObject());
            colls.put(k, l);
        }
        if (fresh) {
            Date n = new Date();
            for (List<JsonObject> l : colls.values())
                for (JsonObject o : l) {
                    // A seed record with _yearsBack is dated that many years before the store's creation.
                    Calendar back = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
                    back.setTime(n);
                    if (o.has("_yearsBack")) back.add(Calendar.YEAR, -o.remove("_yearsBack").getAsInt());
                    for (String k : List.of("createdOn", "created")) if (!o.has(k)) o.addProperty(k, fmt(back.getTime()));
                    if (!o.has("isArchived")) o.addProperty("isArchived", 0);
                    touch(o);
                }
            save();
        }
    }

    /** Next revision: monotonic and close to the clock, so `after=` cursors survive a restart. */
    long tick() { return rev = Math.max(rev + 1, System.currentTimeMillis()); }

    static String now() { return fmt(new Date()); }

    static String fmt(Date d) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        return f.format(d);
    }

    List<JsonObject> list(String c) { return colls.computeIfAbsent(c, k -> new ArrayList<>()); }

    Stream<JsonObject> q(String c) { return list(c).stream(); }

    Stream<JsonObject> q(String c, Predicate<JsonObject> p) { return q(c).filter(p); }

    Stream<JsonObject> live(String c) { return q(c, o -> !Api.isTrue(o, "isArchived")); }

    JsonObject get(String c, long id) {
        for (JsonObject o : list(c)) if (o.has("id") && o.get("id").getAsLong() == id) return o;
        return null;
    }

    JsonObject add(String c, JsonObject o) {
        List<JsonObject> l = list(c);
        long id = 1;
        for (JsonObject x : l) if (x.has("id")) id = Math.max(id, x.get("id").getAsLong() + 1);
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        for (Map.Entry<String, JsonElement> e : o.entrySet()) r.add(e.getKey(), e.getValue());
        String n = now();
        if (!r.has("createdOn")) r.addProperty("createdOn", n);
        if (!r.has("created")) r.addProperty("created", n);
        if (!r.has("isArchived")) r.addProperty("isArchived", 0);
        l.add(r);
        touch(r);
        return r;
    }

    void remove(String c, JsonObject o) { list(c).remove(o); }

    /** Marks a record changed: newer than every `time` handed out so far. */
    JsonObject touch(JsonObject o) {
        o.addProperty("_rev", tick());
        String n = now();
        o.addProperty("updatedOn", n);
        o.addProperty("updated", n);
        return o;
    }

    synchronized void save() {
        JsonObject root = new JsonObject();
        root.add("config", config);
        root.addProperty("rev", rev);
        colls.forEach((k, v) -> {
            JsonArray a = new JsonArray();
            v.forEach(a::add);
            root.add(k, a);
        });
        try {
            Path tmp = dir.resolve("store.json.tmp");
            Files.writeString(tmp, GSON.toJson(root));
            Files.move(tmp, dir.resolve("store.json"), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A stored upload's file under dataDir/files (keys are S3 object keys or upload/<n>_<name>). */
    Path file(String key) {
        Path p = dir.resolve("files").resolve(key).normalize();
        if (!p.startsWith(dir.resolve("files"))) throw new IllegalArgumentException(key);
        return p;
    }
}
