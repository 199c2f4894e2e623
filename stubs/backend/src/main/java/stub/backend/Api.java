// Stand-in for the app's backend: the JSON API (paths relative to appAPIUrl). Each route reads and
// writes the Store; answers follow the app's conventions (HTTP 200, "status" success/failure,
// "code" 0002 for an unknown token, 333 for a task with open checklist items).
package stub.backend;

import com.google.gson.*;

import java.security.SecureRandom;
import java.util.*;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.*;

final class Api {
    interface H { Object h(Req r) throws Exception; }

    /** Ends a route with a failure answer. */
    static final class Fail extends RuntimeException {
        final JsonObject body;
        Fail(String msg, String code) {
            super(msg, null, false, false);
            body = o("status", "failure", "errors", msg, "error", msg);
            if (code != null) body.addProperty("code", code);
        }
    }

    final Store store;
    final Map<String, H> routes = new LinkedHashMap<>();
    /** Paths answered without a session (sign-in, registration, public pages). */
    static final Set<String> OPEN = Set.of("login/getBasicData", "login/sendOtp", "login/verifyOtp", "member/register", "member/fcmToken");
    /** Component code -> collection (api.md §3). */
    static final Map<Integer, String> COMP = Map.ofEntries(Map.entry(6, "dailyprayers"), Map.entry(7, "dailymana"),
            Map.entry(10, "category"), Map.entry(12, "dailyconfession"), Map.entry(13, "video"), Map.entry(14, "events"),
            Map.entry(17, "liveVideos"), Map.entry(18, "bibleStudies"), Map.entry(22, "dreamdictionary"),
            Map.entry(23, "comments"), Map.entry(25, "posts"), Map.entry(34, "bibleCommentary"), Map.entry(35, "books"),
            Map.entry(38, "bookChapters"), Map.entry(40, "noahGrams"), Map.entry(56, "tasks"), Map.entry(74, "obituaries"),
            Map.entry(101, "podcasts"), Map.entry(107, "bibleSchool"));
    final Map<String, String[]> otps = new HashMap<>();
    final Random rnd = new SecureRandom();

    Api(Store store) {
        this.store = store;
        account();
        content();
        social();
        events();
        drive();
        tasks();
        chatAndMore();
    }

    void on(String key, H h) { routes.put(key, h); }

    Object call(Req r, Pages pages) {
        String path = r.path;
        H h = routes.get(r.method + " " + path);
        String pattern = path;
        if (h == null) {
            String[] seg = path.split("/");
            for (Map.Entry<String, H> e : routes.entrySet()) {
                String[] k = e.getKey().split(" ", 2);
                String[] ps = k[1].split("/");
                if (!k[0].equals(r.method) || ps.length != seg.length || !k[1].contains("*")) continue;
                List<String> vars = new ArrayList<>();
                boolean match = true;
                for (int i = 0; i < ps.length && match; i++)
                    if (ps[i].equals("*")) { if (seg[i].matches("\\d+")) vars.add(seg[i]); else match = false; }
                    else match = ps[i].equals(seg[i]);
                if (match) { h = e.getValue(); r.vars.addAll(vars); pattern = k[1]; break; }
            }
        }
        boolean page = h == null && pages.has(r);
        resolve(r);
        if (page) return pages.api(r);
        if (h == null) return new Fail("Unknown request " + r.method + " " + path, null).body;
        if (r.me == null && !OPEN.contains(pattern))
            return new Fail("Your session has expired. Please sign in again.", "0002").body;
        try {
            Object res = h.h(r);
            return res == null ? ok() : res;
        } catch (Fail f) {
            return f.body;
        } catch (Exception e) {
            e.printStackTrace();
            return new Fail("Something went wrong: " + e, null).body;
        }
    }

    /** The session and member of the request's token. */
    void resolve(Req r) {
        String tok = r.s("token");
        r.session = tok.isEmpty() ? null : store.q("sessions", s -> str(s, "token").equals(tok)).findFirst().orElse(null);
        r.me = r.session == null ? null : member(num(r.session, "memberId"));
    }

    /** A copy of an answer without the store's own "_" keys, at any depth; seed addresses "~/x" become base + "x". */
    static JsonElement clean(JsonElement e, String base) {
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(clean(x, base)));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("~/")) return new JsonPrimitive(base + e.getAsString().substring(2));
        if (!e.isJsonObject()) return e;
        JsonObject o = new JsonObject();
        e.getAsJsonObject().entrySet().forEach(x -> { if (!x.getKey().startsWith("_")) o.add(x.getKey(), clean(x.getValue(), base)); });
        return o;
    }

    // ------------------------------------------------------------------ JSON helpers

    static JsonElement jv(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b ? 1 : 0);
        if (v instanceof Stream<?> s) return jv(s.collect(Collectors.toList()));
        if (v instanceof Collection<?> c) {
            JsonArray a = new JsonArray();
            c.forEach(x -> a.add(jv(x)));
            return a;
        }
        if (v instanceof Map<?, ?> m) {
            JsonObject o = new JsonObject();
            m.forEach((k, x) -> o.add(String.valueOf(k), jv(x)));
            return o;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], jv(kv[i + 1]));
        return o;
    }

    static JsonObject ok(Object... kv) {
        JsonObject o = o(kv);
        JsonObject r = o("status", "success");
        o.entrySet().forEach(e -> r.add(e.getKey(), e.getValue()));
        return r;
    }

    static Fail fail(String msg) { return new Fail(msg, null); }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long num(JsonObject o, String k) {
        try { return (long) Double.parseDouble(str(o, k)); } catch (NumberFormatException e) { return 0; }
    }

    static double dbl(JsonObject o, String k) {
        try { return Double.parseDouble(str(o, k)); } catch (NumberFormatException e) { return 0; }
    }

    static boolean isTrue(JsonObject o, String k) { return num(o, k) == 1; }

    /** A record to answer with (a copy; its "_" keys are dropped when the answer is sent). */
    static JsonObject out(JsonObject rec) { return rec.deepCopy(); }

    static JsonArray arr(Stream<JsonObject> s) {
        JsonArray a = new JsonArray();
        s.forEach(x -> a.add(out(x)));
        return a;
    }

    static JsonArray parseArr(String s) {
        try { return JsonParser.parseString(s).getAsJsonArray(); } catch (Exception e) { return new JsonArray(); }
    }

    static JsonObject parseObj(String s) {
        try { return JsonParser.parseString(s).getAsJsonObject(); } catch (Exception e) { return new JsonObject(); }
    }

    static Comparator<JsonObject> byId() { return Comparator.comparingLong(x -> num(x, "id")); }

    static Comparator<JsonObject> byIdDesc() { return byId().reversed(); }

    static <T> Stream<T> page(Stream<T> s, Req r, int defLimit) {
        int limit = r.i("limit") > 0 ? r.i("limit") : defLimit;
        return s.skip(Math.max(0, r.i("offset"))).limit(limit);
    }

    static boolean has(JsonObject o, String k, String text) { return str(o, k).toLowerCase().contains(text.toLowerCase()); }

    /** Copies the named request fields into a record (values stay as the app sent them). */
    static JsonObject pick(Req r, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (r.p.containsKey(k)) o.addProperty(k, r.s(k));
        return o;
    }

    JsonObject need(String coll, long id) {
        JsonObject x = store.get(coll, id);
        if (x == null) throw fail("Not found");
        return x;
    }

    JsonObject set(JsonObject rec, Object... kv) {
        o(kv).entrySet().forEach(e -> rec.add(e.getKey(), e.getValue()));
        return store.touch(rec);
    }

    JsonObject archive(JsonObject rec, JsonObject me) {
        return set(rec, "isArchived", 1, "archived", 1, "archivedOn", Store.now(), "archivedBy", num(me, "id"));
    }

    /** Incremental sync answer: records changed after `after`, with the cursor to send next time. */
    JsonObject sync(Req r, Stream<JsonObject> s) {
        long after = r.l("after");
        long time = store.rev;
        return ok("data", s.filter(x -> num(x, "_rev") > after).sorted(byId()).collect(Collectors.toList()), "time", time);
    }

    JsonObject opt(String k) { return store.config.getAsJsonObject("options").getAsJsonObject(k); }

    /** Public URL of a stored file key (an S3 object key or an upload). */
    static String url(Req r, String key) { return key.isEmpty() || key.startsWith("http") ? key : r.base + "files/" + key; }

    /** S3 descriptors from filesStr/attachmentStr, plus multipart `file` parts as descriptors of the same shape. */
    static List<JsonObject> files(Req r, String... fields) {
        List<JsonObject> l = new ArrayList<>();
        for (String f : fields) for (JsonElement e : parseArr(r.s(f))) if (e.isJsonObject()) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            d.addProperty("url", url(r, str(d, "path")));
            l.add(d);
        }
        for (String[] f : r.files) {
            String ext = f[2].contains(".") ? f[2].substring(f[2].lastIndexOf('.') + 1) : "";
            l.add(o("path", f[1], "name", f[2], "extension", ext, "size", Long.parseLong(f[3]), "url", url(r, f[1]), "part", f[0]));
        }
        return l;
    }

    // ------------------------------------------------------------------ members

    JsonObject member(long id) { return store.get("members", id); }

    JsonObject staffOf(JsonObject m) {
        return m == null ? null : store.q("staff", s -> num(s, "memberId") == num(m, "id")).findFirst().orElse(null);
    }

    long staffId(JsonObject m) { return num(staffOf(m), "id"); }

    static String name(JsonObject m) { return (str(m, "firstName") + " " + str(m, "lastName")).trim(); }

    static String slug(String s) { return s.toLowerCase().replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", ""); }

    static String digits(String s) { return s.replaceAll("\\D", ""); }

    static String cc(String s) { return "+" + (digits(s).isEmpty() ? "91" : digits(s)); }

    JsonObject byPhone(String cc, String mobile) {
        return store.q("members", m -> cc(str(m, "countryCode")).equals(cc(cc)) && digits(str(m, "mobileNumber1")).equals(digits(mobile))
                && !digits(mobile).isEmpty()).findFirst().orElse(null);
    }

    boolean follows(long a, long b) {
        return store.q("follows").anyMatch(f -> num(f, "memberId") == a && num(f, "followingMemberId") == b);
    }

    /** The member mini-object every list carries (member_info, memberInfo, creatorInfo, ...). */
    JsonObject mini(JsonObject m, JsonObject me) {
        if (m == null) return o("id", 0, "firstName", "", "lastName", "");
        return o("id", num(m, "id"), "userId", num(m, "userId"), "ministryId", num(m, "ministryId"), "salutation", num(m, "salutation"),
                "firstName", str(m, "firstName"), "middleName", str(m, "middleName"), "lastName", str(m, "lastName"),
                "countryCode", str(m, "countryCode"), "mobileNumber1", str(m, "mobileNumber1"), "mobileNumber", str(m, "mobileNumber1"),
                "photo", str(m, "photo"), "photoUrl", str(m, "photo"), "profileVerified", num(m, "profileVerified"),
                "aboutMe", str(m, "aboutMe"), "partnershipExpireOn", str(m, "partnershipExpireOn"),
                "isFollowing", me != null && follows(num(me, "id"), num(m, "id")));
    }

    JsonObject staffMini(JsonObject s) {
        if (s == null) return o("id", 0, "firstName", "", "lastName", "", "photo", "");
        return o("id", num(s, "id"), "userId", num(s, "userId"), "ministryId", num(s, "ministryId"), "firstName", str(s, "firstName"),
                "lastName", str(s, "lastName"), "middleName", str(s, "middleName"), "name", name(s), "photo", str(s, "photo"),
                "mobileNumber", str(s, "mobileNumber"), "countryCode", digits(str(s, "countryCode")), "taskColor", str(s, "taskColor"));
    }

    JsonObject ministry(JsonObject me) {
        long id = me == null ? 1 : num(me, "ministryId");
        return store.q("ministries", m -> num(m, "id") == id).findFirst().orElse(store.list("ministries").get(0));
    }

    /** OPTIONS: the lookup blob the app keeps in its preferences (api.md §2), per member. */
    JsonObject options(JsonObject me) {
        JsonObject o = store.config.getAsJsonObject("options").deepCopy();
        JsonObject st = staffOf(me), min = ministry(me);
        o.add("userInfo", o("number", str(me, "mobileNumber1"), "ministreeId", num(me, "ministryId"), "is_employee", st != null,
                "employee", st == null ? o("id", 0, "isPastor", 0) : o("id", num(st, "id"), "isPastor", num(st, "isPastor"), "firstName", str(st, "firstName"), "lastName", str(st, "lastName")),
                "member", o("id", num(me, "id"), "gender", num(me, "gender"), "isKid", num(me, "isKid"), "isBusCoordinator", num(me, "isBusCoordinator")),
                "ministry", o("id", num(min, "id"), "name", str(min, "name"), "socialFacebook", str(min, "socialFacebook"), "socialYoutube", str(min, "socialYoutube"),
                        "socialTwitter", str(min, "socialTwitter"), "socialInstagram", str(min, "socialInstagram"))));
        o.addProperty("language", Math.max(1, num(me, "language")));
        List<JsonObject> labels = store.live("labels").collect(Collectors.toList());
        o.add("taskLabels", jv(labels.stream().map(l -> o("id", num(l, "id"), "title", str(l, "title"), "color", str(l, "color")))));
        o.add("employee", jv(store.q("staff").collect(Collectors.toMap(s -> str(s, "id"), Api::name, (a, b) -> a, LinkedHashMap::new))));
        o.addProperty("notificationCount", store.live("notifications").filter(n -> num(n, "memberId") == num(me, "id") && str(n, "read_at").isEmpty()).count());
        store.live("podcasts").findFirst().ifPresent(p -> o.add("podcast", o("id", num(p, "id"), "imageUrl", str(p, "imageUrl"), "title", str(p, "title"), "description", str(p, "description"))));
        return o;
    }

    /** What the sign-in leaves in USER_PREFERENCES (key = preference name). */
    JsonObject signIn(JsonObject me, String token) {
        JsonObject st = staffOf(me), min = ministry(me);
        return o("TOKEN", token, "MID", num(me, "ministryId"), "UID", num(me, "userId"), "MEM_ID", num(me, "id"),
                "NAME", name(me), "NUMBER", str(me, "countryCode") + " " + str(me, "mobileNumber1"),
                // The pass's QR text (QR_Code_Generator) is built from these two: the member's one country code and number.
                "mobileNumber1", str(me, "mobileNumber1"), "mobileNumber2CountryCode", str(me, "countryCode"),
                "MEM_NAME", str(me, "firstName"), "MEM_LastName", str(me, "lastName"), "M_COLOR", str(min, "color"),
                "M_NAME", str(min, "name"), "M_WHATSAPP", str(min, "whatsapp"), "M_ADDRESS", str(min, "address"),
                "M_WEBSITE", str(min, "website"), "M_PHONE_NUMBER", str(min, "phone"), "M_EMAIL", str(min, "email"),
                "OPTIONS", options(me), "FEATURED_ITEMS", store.config.get("featuredItems"),
                "MIN_PARTNERSHIP_AMOUNT", str(min, "minPartnershipAmount"), "SUPER_ADMIN", num(st, "isSuperAdmin"), "ADMIN", num(st, "isAdmin"),
                "AD_AFTER_HOW_MANY_POSTS", num(min, "adAfterHowManyPosts"), "NOAHGRAM_INACTIVE_DURATION", num(min, "noahgramInactiveDuration"),
                "IS_PASS_CODE_SET", !str(me, "_passcode").isEmpty(), "DOB", str(me, "dateOfBirth"), "DOA", str(me, "anniversaryDate"),
                "BIRTHDAY_ALERT", "Happy birthday, :MEMBER_NAME! May God bless you.", "ANNIVERSARY_ALERT", "Happy anniversary, :MEMBER_NAME!",
                "SALT", str(me, "_salt"), "RAZORPAY_KEY", str(min, "razorpayKey"), "PartnerShipDate", str(me, "partnershipExpireOn"),
                "EMAIL", str(me, "emailId1"), "E_EMAIL", str(st, "emailId"),
                "MEMBER_TYPE", str(me, "memberType"), "CONTENT_LANGUAGE", Math.max(1, num(me, "language")));
    }

    void notify(long memberId, String title, String message, int component, long componentId, long from) {
        if (memberId == 0 || memberId == from) return;
        store.add("notifications", o("memberId", memberId, "type", "module", "read_at", "", "created_at", Store.now(),
                "decodeNotification", o("component", component, "componentId", componentId, "createdOn", Store.now(), "photoUrl", ""),
                "decodeData", o("accountId", from, "image", "", "moduleId", component, "moduleItemId", componentId, "title", title, "message", message)));
    }

    // ------------------------------------------------------------------ likes, comments, favourites

    Stream<JsonObject> likes(long comp, long id) {
        return store.q("likes", l -> num(l, "component") == comp && num(l, "componentId") == id);
    }

    Stream<JsonObject> comments(long comp, long id) {
        return store.live("comments").filter(c -> num(c, "component") == comp && num(c, "componentId") == id && num(c, "parentId") == 0);
    }

    boolean fav(long comp, long id, JsonObject me) {
        return store.q("favorites").anyMatch(f -> num(f, "component") == comp && num(f, "componentId") == id && num(f, "memberId") == num(me, "id"));
    }

    /** A content record with its live counters for this member. */
    JsonObject deco(JsonObject rec, int comp, JsonObject me) {
        JsonObject x = out(rec);
        long id = num(rec, "id"), mine = num(me, "id");
        long n = likes(comp, id).count(), c = comments(comp, id).count();
        boolean liked = likes(comp, id).anyMatch(l -> num(l, "memberId") == mine);
        x.addProperty("likes", n);
        x.addProperty("totalLikes", n);
        x.addProperty("likedByMe", liked ? 1 : 0);
        x.addProperty("isLikedByMe", liked ? 1 : 0);
        x.addProperty("comments", c);
        x.addProperty("commentCount", c);
        if (comp == 6 || comp == 12 || comp == 22) x.addProperty("isFavorite", fav(comp, id, me) ? 1 : 0);
        if (rec.has("counter")) x.addProperty("counter", num(rec, "counter") + store.q("views", v -> num(v, "component") == comp && num(v, "componentId") == id).count());
        return x;
    }

    Stream<JsonObject> decoAll(String coll, int comp, JsonObject me) { return store.q(coll).map(x -> deco(x, comp, me)); }

    /** Touches the content record a like/comment/favourite is about, so incremental syncs send it again. */
    long view(Req r, int comp, long id) {
        store.add("views", o("component", comp, "componentId", id, "memberId", num(r.me, "id")));
        touchTarget(comp, id);
        return store.q("views").filter(v -> num(v, "component") == comp && num(v, "componentId") == id).count();
    }

    void touchTarget(long comp, long id) {
        String c = COMP.get((int) comp);
        JsonObject t = c == null ? null : store.get(c, id);
        if (t != null) store.touch(t);
    }

    void setFav(Req r, int comp, String idField) {
        long id = r.l(idField), me = num(r.me, "id");
        store.list("favorites").removeIf(f -> num(f, "component") == comp && num(f, "componentId") == id && num(f, "memberId") == me);
        if (r.i("isFavorite") == 1) store.add("favorites", o("component", comp, "componentId", id, "memberId", me));
        touchTarget(comp, id);
    }

    JsonObject comment(JsonObject c, JsonObject me) {
        JsonObject x = out(c);
        long id = num(c, "id");
        x.addProperty("component", str(c, "component"));
        x.addProperty("componentId", str(c, "componentId"));
        x.add("member_info", mini(member(num(c, "memberId")), me));
        x.addProperty("profileVerified", num(member(num(c, "memberId")), "profileVerified"));
        x.addProperty("likes", likes(23, id).count());
        x.addProperty("likedByMe", likes(23, id).anyMatch(l -> num(l, "memberId") == num(me, "id")) ? 1 : 0);
        JsonObject min = ministry(me);
        x.add("replied_comment", jv(store.live("comments").filter(rc -> num(rc, "parentId") == id).sorted(byId()).map(rc -> {
            JsonObject y = out(rc);
            y.addProperty("component", str(rc, "component"));
            y.addProperty("componentId", str(rc, "componentId"));
            y.add("member_info", mini(member(num(rc, "memberId")), me));
            y.add("ministry_info", o("id", num(min, "id"), "name", str(min, "name"), "firstName", str(min, "name"), "lastName", "", "photo", str(min, "logo")));
            y.addProperty("likedByMe", 0);
            return y;
        })));
        return x;
    }

    // ------------------------------------------------------------------ A. session, account & profile

    void account() {
        on("GET login/getBasicData", r -> ok("data", o("salutation", opt("salutation"), "maritalStatus", opt("maritalStatus"),
                "locations", arr(store.q("locations")), "languages", opt("contentLanguage"),
                "ministries", store.q("ministries").map(m -> o("id", num(m, "id"), "name", str(m, "name"), "color", str(m, "color"))))));
        on("POST login/sendOtp", r -> {
            String cc = cc(r.s("countryCode")), mob = digits(r.s("mobileNumber"));
            if (mob.length() < 6) throw fail("Please enter a valid mobile number");
            String otp = String.format("%04d", rnd.nextInt(10000));
            otps.put(cc + mob, new String[]{otp, "" + (System.currentTimeMillis() + 600_000)});
            System.out.println("OTP for " + cc + " " + mob + ": " + otp);
            return ok("message", "An OTP has been sent to " + cc + " " + mob, "isRegistered", byPhone(cc, mob) != null);
        });
        on("POST login/verifyOtp", r -> {
            String cc = cc(r.s("countryCode")), mob = digits(r.s("mobileNumber"));
            String[] sent = otps.get(cc + mob);
            if (sent == null || Long.parseLong(sent[1]) < System.currentTimeMillis() || !sent[0].equals(r.s("otp").trim()))
                throw fail("The OTP is incorrect or has expired");
            otps.remove(cc + mob);
            JsonObject m = byPhone(cc, mob);
            if (m == null) throw new Fail("This number is not registered yet. Please register.", "404");
            String token = UUID.randomUUID().toString().replace("-", "");
            store.add("sessions", o("token", token, "memberId", num(m, "id")));
            return ok("token", token, "data", signIn(m, token));
        });
        // For the sync steps of BackgroundProcessThread (missing class): options, home carousel, ministry inbox, view counters.
        on("GET member/options", r -> ok("data", signIn(r.me, r.s("token"))));
        on("GET member/dashboard", r -> sync(r, store.q("dashboard")));
        on("GET member/inbox", r -> sync(r, store.q("broadcasts", b -> num(b, "isFromMinistry") == 1 || num(b, "memberId") == num(r.me, "id"))
                .filter(b -> store.q("inboxArchive").noneMatch(a -> num(a, "broadcastId") == num(b, "id") && num(a, "memberId") == num(r.me, "id"))).map(b -> {
            JsonObject x = out(b);
            x.addProperty("isRead", store.q("inboxRead").anyMatch(i -> num(i, "broadcastId") == num(b, "id") && num(i, "memberId") == num(r.me, "id")) ? 1 : 0);
            return x;
        })));
        on("POST member/inbox/read", r -> {
            for (long id : r.ids("id")) {
                store.add("inboxRead", o("broadcastId", id, "memberId", num(r.me, "id")));
                store.touch(need("broadcasts", id));
            }
            return ok();
        });
        // A member's message to the ministry, written from the inbox (MessageActivity); only that member's inbox shows it.
        on("POST chat/create", r -> {
            if (r.s("message").isBlank()) throw fail("Please write a message");
            return ok("data", out(store.add("broadcasts", o("isFromMinistry", 0, "memberId", num(r.me, "id"), "message", r.s("message"), "broadcastId", 0,
                    "broadcastInfo", new JsonObject(), "creatorName", name(r.me), "inReplyToMessage", 0))));
        });
        // CommonHelper.updateCount and BackgroundProcessThread.incrementCount (type 1 prayer, 2 daily manna,
        // 3 confession, 4 dream dictionary, 5 event): count one view, answer the item's count.
        on("POST member/incrementCount", r -> ok("data", o("count", view(r, new int[]{0, 6, 7, 12, 22, 14}[r.i("type")], r.l("id")))));
        on("POST member/noahGram/view", r -> ok("data", o("count", view(r, 40, r.l("id")))));
        on("POST member/fcmToken", r -> {
            store.list("fcmTokens").removeIf(t -> str(t, "fcmToken").equals(r.s("fcmToken")));
            store.add("fcmTokens", o("fcmToken", r.s("fcmToken"), "language", r.s("language"), "memberId", num(r.me, "id"), "udid", r.s("udid")));
            return ok();
        });
        on("POST member/register", r -> {
            if (byPhone(r.s("countryCode"), r.s("mobileNumber1")) != null) throw fail("This mobile number is already registered");
            if (r.s("firstName").isBlank() || digits(r.s("mobileNumber1")).length() < 6) throw fail("Please fill in your name and mobile number");
            JsonObject m = pick(r, "salutation", "firstName", "lastName", "emailId1", "dateOfBirth", "maritalStatus", "anniversaryDate",
                    "address", "pincode", "aadharNo", "passportNumber", "voterId", "drivingLicense", "panNo");
            long uid = store.q("members").mapToLong(x -> num(x, "userId")).max().orElse(100) + 1;
            set(m, "countryCode", cc(r.s("countryCode")), "mobileNumber1", digits(r.s("mobileNumber1")), "gender", r.i("gender"),
                    "locationId", r.i("locationId"), "ministryId", r.has("ministryId") ? r.i("ministryId") : 1, "userId", uid,
                    "bloodGroup", "", "memberType", "Member", "language", 1, "photo", "", "middleName", "", "_salt", UUID.randomUUID().toString().substring(0, 8));
            for (JsonObject f : files(r, "filesStr")) if (str(f, "key").equals("photo")) m.addProperty("photo", str(f, "url"));
            m = store.add("members", m);
            for (JsonObject f : files(r, "filesStr")) if (!str(f, "key").equals("photo"))
                store.add("documents", o("memberId", num(m, "id"), "path", str(f, "path"), "photoUrl", str(f, "url"), "attachmentTypeValue", "ID proof", "attachmentName", str(f, "name")));
            return ok("data", mini(m, null), "message", "Thank you for registering. You can now sign in with " + str(m, "countryCode") + " " + str(m, "mobileNumber1") + ".");
        });
        on("POST member/logout", r -> { store.remove("sessions", r.session); return ok(); });
        on("POST passcode/update", r -> {
            if (!str(r.me, "_passcode").isEmpty() && !str(r.me, "_passcode").equals(r.s("oldPasscode"))) throw fail("The old passcode does not match");
            if (r.s("newPasscode").length() < 4) throw fail("The passcode must have 4 digits");
            set(r.me, "_passcode", r.s("newPasscode"));
            return ok();
        });
        on("POST member/updateLanguage", r -> { set(r.me, "language", r.i("language")); return ok(); });
        on("GET member/details", r -> {
            JsonObject d = out(r.me);
            long id = num(r.me, "id");
            d.add("locations", store.q("locations", l -> num(l, "id") == num(r.me, "locationId")).findFirst().map(Api::out).orElse(o("id", 0, "name", "")));
            d.add("users", o("countryCode", str(r.me, "countryCode")));
            d.add("groups", arr(store.q("groups", g -> str(g, "memberIds").matches("(.*\\D)?" + id + "(\\D.*)?"))));
            List<JsonObject> kids = store.q("members", k -> num(k, "parentId") == id).collect(Collectors.toList());
            // The member's family, one relation per kid (A the member, B the kid; B to A "Parent", 4), keyed by relation.
            d.add("member_relation", jv(kids.stream().collect(Collectors.toMap(k -> str(k, "id"), k -> o("id", num(k, "id"), "ministryId", num(k, "ministryId"),
                    "memberIdA", id, "memberIdB", num(k, "id"), "relationshipA2B", num(k, "relationship"), "relationshipB2A", 4,
                    "relationName", opt("relations").has(str(k, "relationship")) ? opt("relations").get(str(k, "relationship")).getAsString() : "",
                    "memberIdBInfo", o("id", num(k, "id"), "countryCode", str(k, "countryCode"), "mobileNumber1", str(k, "mobileNumber1"), "firstName", str(k, "firstName"), "middleName", str(k, "middleName"), "lastName", str(k, "lastName"), "photo", str(k, "photo"),
                            "partnershipExpireOn", str(k, "partnershipExpireOn")),
                    "archived", 0, "countryCode", digits(str(k, "countryCode")), "mobileNumber", str(k, "mobileNumber1"))))));
            d.add("kids", jv(kids.stream().map(k -> o("id", num(k, "id"), "kidId", num(k, "id"), "memberId", id, "relationship", num(k, "relationship")))));
            d.add("receipts", arr(store.live("receipts").filter(x -> num(x, "memberId") == id).sorted(byIdDesc())));
            d.addProperty("isPassScan", num(r.me, "isPassScan"));
            return ok("data", d, "kids", jv(kids.stream().collect(Collectors.toMap(k -> "k" + str(k, "id"), Api::out))));
        });
        on("GET my/familyPasses", r -> {
            Set<Long> fam = family(r.me);
            return ok("data", store.live("passes").filter(p -> fam.contains(num(p, "memberId"))).sorted(byIdDesc()).map(p -> {
                JsonObject x = out(p), e = store.get("events", num(p, "eventId"));
                x.add("event_info", o("name", str(e, "name"), "photo", str(e, "photo"), "eventType", str(e, "eventType"), "eventValue", str(e, "eventValue"),
                        "startTime", str(e, "startTime"), "endTime", str(e, "endTime")));
                x.addProperty("memberName", name(member(num(p, "memberId"))));
                return x;
            }));
        });
        on("GET member/gallery", r -> {
            List<JsonObject> g = store.live("gallery").filter(x -> num(x, "memberId") == num(r.me, "id")).collect(Collectors.toList());
            return ok("data", arr(g.stream()), "count", g.size());
        });
        on("POST member/upload/documents", r -> {
            long mid = r.has("memberId") ? r.l("memberId") : num(r.me, "id");
            for (JsonObject f : files(r, "filesStr")) {
                String type = str(f, "attachmentType").isEmpty() ? str(f, "key") : str(f, "attachmentType");
                store.add("documents", o("memberId", mid, "path", str(f, "path"), "photoUrl", str(f, "url"), "attachmentType", type,
                        "attachmentTypeValue", opt("documents").has(type) ? opt("documents").get(type).getAsString() : type, "attachmentName", str(f, "name")));
            }
            return ok("data", arr(store.live("documents").filter(d -> num(d, "memberId") == mid)));
        });
        on("POST member/updateWish", r -> {
            JsonObject m = need("members", r.l("memberId"));
            for (String k : List.of("whatsAppBirthdayWish", "whatsAppAnniversaryWish")) if (r.p.containsKey(k)) set(m, k, r.s(k));
            return ok();
        });
        on("POST member/birthdayAnniversaryWishes", r -> {
            JsonObject m = need("members", r.l("memberId"));
            boolean ann = r.i("isAnniversary") == 1;
            String own = str(r.me, ann ? "whatsAppAnniversaryWish" : "whatsAppBirthdayWish");
            // The wish editor's placeholders, filled in for the member wished.
            String text = (own.isEmpty() ? (ann ? "Happy wedding anniversary, {firstname}! May God bless you both." : "Happy birthday, {firstname}! May God bless you.") : own)
                    .replace("{salutation}", opt("salutation").has(str(m, "salutation")) ? opt("salutation").get(str(m, "salutation")).getAsString() : "")
                    .replace("{firstname}", str(m, "firstName")).replace("{lastname}", str(m, "lastName")).replace("{fullname}", name(m));
            return ok("text", text, "number", digits(str(m, "countryCode")) + digits(str(m, "mobileNumber1")));
        });
        on("GET member/rewards", r -> {
            JsonObject m = r.has("memberId") ? need("members", r.l("memberId")) : r.me;
            long id = num(m, "id");
            long posts = store.live("noahGrams").filter(p -> num(p, "memberId") == id).count();
            long coms = store.live("comments").filter(c -> num(c, "memberId") == id).count();
            long likes = store.q("likes", l -> num(l, "memberId") == id).count();
            JsonObject rate = store.config.getAsJsonObject("rewardRates");
            double total = posts * dbl(rate, "post") + coms * dbl(rate, "comment") + likes * dbl(rate, "like");
            List<JsonObject> red = store.live("rewards").filter(x -> num(x, "memberId") == id).collect(Collectors.toList());
            double used = red.stream().mapToDouble(x -> dbl(x, "redeemAmount")).sum();
            return ok("data", o("member", mini(m, r.me), "memberStat", o("commentsCount", coms, "likesCount", likes, "postsCount", posts,
                    "totalRs", total, "totalBalance", total - used), "rewards", arr(red.stream())));
        });
        on("POST feedback/create", r -> {
            store.add("feedback", pick(r, "memberId", "category", "memberName", "phoneNumber", "email", "text"));
            return ok();
        });
        on("GET member/salaryslip/get", r -> ok("data", arr(store.live("salarySlips").filter(s -> num(s, "staffId") == (r.has("staffId") ? r.l("staffId") : staffId(r.me))))));
    }

    Set<Long> family(JsonObject me) {
        long id = num(me, "id");
        Set<Long> s = new HashSet<>(List.of(id));
        store.q("members", k -> num(k, "parentId") == id).forEach(k -> s.add(num(k, "id")));
        return s;
    }

    // ------------------------------------------------------------------ B-F. content, sync, likes, paid content

    void content() {
        on("GET member/add/list", r -> sync(r, store.q("ads")));
        on("GET events", r -> sync(r, store.q("events").map(e -> event(e))));
        on("GET liveVideos", r -> {
            JsonObject live = store.live("liveVideos").filter(v -> isTrue(v, "isLive")).findFirst().orElse(null);
            return ok("data", live == null ? new JsonPrimitive("") : deco(live, 17, r.me), "time", store.rev);
        });
        on("GET category", r -> sync(r, store.q("category").map(c -> {
            JsonObject x = out(c);
            x.addProperty("videoCount", store.live("video").filter(v -> num(v, "categoryId") == num(c, "id")).count());
            return x;
        })));
        on("GET video", r -> sync(r, store.q("video").map(v -> deco(v, 13, r.me))));
        on("POST video/stats", r -> {
            JsonObject v = need("video", r.l("id"));
            set(v, "views", num(v, "views") + 1);
            store.add("views", o("component", 13, "componentId", r.l("id"), "memberId", num(r.me, "id")));
            return ok();
        });
        on("GET bookCategory", r -> sync(r, store.q("bookCategory").map(c -> {
            JsonObject x = out(c);
            x.addProperty("bookCount", store.live("books").filter(b -> num(b, "categoryId") == num(c, "id")).count());
            return x;
        })));
        on("GET books", r -> sync(r, store.q("books").map(b -> {
            JsonObject x = out(b);
            x.addProperty("totalLikes", store.q("bookChapters", c -> num(c, "bookId") == num(b, "id")).mapToLong(c -> likes(38, num(c, "id")).count()).sum());
            return x;
        })));
        for (String[] s : new String[][]{{"dailymana", "7"}, {"dailyconfession", "12"}, {"dailyprayers", "6"}, {"dreamdictionary", "22"}, {"bibleCommentary", "34"}})
            on("GET " + s[0], r -> sync(r, store.q(s[0]).map(x -> deco(x, Integer.parseInt(s[1]), r.me))));
        on("GET member/dailyMannaCategories", r -> sync(r, store.q("dailyMannaCategories").map(c -> {
            JsonObject x = out(c);
            x.addProperty("count", store.live("dailymana").filter(d -> ("," + str(d, "categoryIds") + ",").contains("," + str(c, "id") + ",")).count());
            return x;
        })));
        on("GET dreamDictionaryCategories", r -> sync(r, store.q("dreamDictionaryCategories")));
        on("GET praises", r -> sync(r, store.q("praises")));
        // TV listing (TVHome): the channels that carry the ministry's programmes.
        on("GET member/tvListing", r -> sync(r, store.q("channels")));
        on("GET bibleStudies", r -> sync(r, store.q("bibleStudies")));
        on("GET bibleStudyConnects", r -> sync(r, store.q("bibleStudyConnects")));
        on("GET getbibleStudyStats", r -> sync(r, store.q("bibleStudyStats", s -> num(s, "memberId") == num(r.me, "id"))));
        on("GET my/bibleCommentary", r -> {
            JsonObject res = sync(r, store.q("bibleCommentary").filter(c -> !r.has("bookId") || num(c, "bibleBookId") == r.l("bookId"))
                    .filter(c -> !r.has("contentLanguage") || num(c, "contentLanguage") == r.l("contentLanguage"))
                    .map(c -> { JsonObject y = deco(c, 34, r.me); y.addProperty("counter", store.q("views", v -> num(v, "component") == 34 && num(v, "componentId") == num(c, "id")).count()); return y; }));
            res.addProperty("error", "");
            return res;
        });
        on("GET my/books", r -> ok("error", "", "data", store.live("bibleCommentary").filter(c -> !r.has("contentLanguage") || num(c, "contentLanguage") == r.l("contentLanguage"))
                .collect(Collectors.groupingBy(c -> num(c, "bibleBookId"), TreeMap::new, Collectors.counting())).entrySet().stream()
                .map(e -> o("bibleBookId", e.getKey(), "bookName", bookName(e.getKey()), "count", e.getValue()))));
        on("GET member/prayerRequests", r -> {
            long me = num(r.me, "id");
            Stream<JsonObject> s = store.q("prayerRequests").filter(p -> r.i("myRequests") == 1 ? num(p, "memberId") == me : num(p, "memberId") != me && !isTrue(p, "closed"));
            JsonObject res = sync(r, s.map(p -> prayer(p, r.me)));
            res.add("backGroundImage", prayerBackground());
            return res;
        });
        on("GET services", r -> {
            long me = num(r.me, "id"), st = staffId(r.me);
            return sync(r, store.q("services").filter(s -> List.of(num(s, "memberId1"), num(s, "memberId2"), num(s, "memberId3")).contains(me)
                    || (st > 0 && num(s, "targetEmployeeId") == st)).map(s -> {
                JsonObject x = out(s);
                x.add("employee_info", staffMini(store.get("staff", num(s, "targetEmployeeId"))));
                return x;
            }));
        });

        // C. likes, comments, favourites, counters
        on("POST like/create", r -> {
            int comp = r.i("component");
            long id = r.l("componentId"), me = num(r.me, "id");
            Optional<JsonObject> mine = likes(comp, id).filter(l -> num(l, "memberId") == me).findFirst();
            if (mine.isPresent()) store.remove("likes", mine.get());
            else store.add("likes", o("component", comp, "componentId", id, "memberId", me, "reactionId", 1));
            touchTarget(comp, id);
            return ok("data", o("updatedCount", likes(comp, id).count(), "likedByMe", mine.isEmpty()));
        });
        on("GET comments", r -> {
            int comp = r.i("component");
            long id = r.l("componentId");
            List<JsonObject> all = comments(comp, id).filter(c -> !isTrue(c, "flagged")).collect(Collectors.toList());
            return ok("data", page(all.stream().filter(c -> num(c, "id") > r.l("afterId")).sorted(byIdDesc()), r, 1000).map(c -> comment(c, r.me)),
                    "totalComments", all.size());
        });
        on("POST comment/create", r -> {
            int comp = r.i("component");
            long id = r.l("componentId");
            if (r.s("content").isBlank() && r.s("attachmentData").isBlank()) throw fail("Please write a comment");
            JsonObject c = store.add("comments", o("ministryId", num(r.me, "ministryId"), "memberId", num(r.me, "id"), "component", comp, "componentId", id,
                    "content", r.s("content"), "type", r.has("type") ? r.i("type") : 1, "attachmentData", r.s("attachmentData"), "parentId", 0,
                    "createdBy", num(r.me, "id"), "isFromMinistry", 0, "flagged", 0));
            touchTarget(comp, id);
            if (comp == 40) notify(num(store.get("noahGrams", id), "memberId"), "New comment", name(r.me) + " commented on your post", 40, id, num(r.me, "id"));
            if (comp == 56) taskLog(id, r.me, "commented on the task");
            return ok("data", comment(c, r.me));
        });
        on("POST comment/archive", r -> {
            JsonObject c = need("comments", r.l("id"));
            if (num(c, "memberId") != num(r.me, "id")) throw fail("You can only delete your own comments");
            archive(c, r.me);
            touchTarget(num(c, "component"), num(c, "componentId"));
            return ok();
        });
        on("POST comment/flag", r -> { set(need("comments", r.l("id")), "flagged", 1, "flaggedBy", num(r.me, "id")); return ok(); });
        on("POST member/comment/reply", r -> {
            JsonObject p = need("comments", r.l("commentId"));
            if (r.s("content").isBlank()) throw fail("Please write a reply");
            store.add("comments", o("ministryId", num(r.me, "ministryId"), "memberId", num(r.me, "id"), "component", num(p, "component"),
                    "componentId", num(p, "componentId"), "content", r.s("content"), "type", 1, "parentId", num(p, "id"), "createdBy", num(r.me, "id")));
            notify(num(p, "memberId"), "New reply", name(r.me) + " replied to your comment", (int) num(p, "component"), num(p, "componentId"), num(r.me, "id"));
            return ok();
        });
        on("GET likes", r -> {
            List<JsonObject> l = likes(r.i("component"), r.l("componentId")).filter(x -> num(x, "id") > r.l("afterId")).sorted(byIdDesc()).collect(Collectors.toList());
            return ok("totalComments", l.size(), "data", page(l.stream(), r, 1000).map(x -> {
                JsonObject m = member(num(x, "memberId")), y = mini(m, r.me);
                y.addProperty("id", num(m, "id"));
                y.addProperty("reactionId", num(x, "reactionId"));
                y.addProperty("location", str(store.get("locations", num(m, "locationId")), "name"));
                return y;
            }));
        });
        on("POST dailyconfession/confessionFavorites", r -> { setFav(r, 12, "dailyConfessionId"); return ok(); });
        on("POST dailyprayers/PrayersFavorites", r -> { setFav(r, 6, "dailyPrayerId"); return ok(); });
        on("POST my/dreamdictionary/setFavorite", r -> { setFav(r, 22, "dreamDictionaryId"); return ok(); });
        on("POST praiseStat/create", r -> {
            JsonObject p = need("praises", r.l("praiseId"));
            set(p, "counter", num(p, "counter") + 1, "counterUpdatedOn", Store.now());
            return ok();
        });
        on("POST book/counter", r -> {
            JsonObject b = need("books", r.l("id"));
            set(b, "downloads", num(b, "downloads") + 1);
            return ok("data", num(b, "downloads"));
        });

        // D. paid content & donations
        on("POST verifyPurchase", r -> {
            int comp = r.i("component");
            long id = comp == 35 && r.has("bookId") ? r.l("bookId") : r.l("componentId");
            JsonObject item = COMP.containsKey(comp) ? store.get(COMP.get(comp), id) : null;
            double price = Math.max(dbl(item, "donationAmount"), dbl(item, "minDonationAmt"));
            boolean paid = store.live("receipts").anyMatch(x -> num(x, "memberId") == num(r.me, "id") && num(x, "status") == 1
                    && num(x, "component") == comp && num(x, "componentId") == id);
            if (item != null && (price <= 0 || paid)) return ok();
            throw fail("Please make a donation to open this content");
        });
        on("POST receipt/create", r -> {
            if (r.d("amount") <= 0) throw fail("Please enter an amount");
            JsonObject x = pick(r, "amount", "paymentType", "createdByType", "email", "component", "componentId", "connectedPassIds", "eventId",
                    "paymentInfo", "chequeNo", "chequeDate", "bank", "bankBranch");
            long mid = r.has("memberId") ? r.l("memberId") : num(r.me, "id");
            set(x, "memberId", mid, "ministryId", num(r.me, "ministryId"), "status", r.i("status"), "donationDate", Store.now(), "createdBy", num(r.me, "id"),
                    "isHidden", 0, "isHiddenByMember", 0, "memberName", name(member(mid)), "memberNumber", str(member(mid), "mobileNumber1"),
                    "eventName", str(store.get("events", r.l("eventId")), "name"));
            files(r).forEach(f -> x.addProperty("photoUrl", str(f, "url")));
            JsonObject rec = store.add("receipts", x);
            if (r.i("status") == 1) paid(rec);
            return ok("data", o("id", num(rec, "id")), "checkSum", Server.md5((str(rec, "id") + "|" + r.s("amount") + "|" + str(ministry(r.me), "salt")).getBytes()));
        });
        on("POST receipt/update", r -> {
            JsonObject x = need("receipts", r.l("id"));
            JsonObject u = pick(r, "paymentId", "paymentType", "paymentInfo", "component", "componentId", "connectedPassIds", "eventId",
                    "chequeNo", "chequeDate", "bank", "bankBranch", "paramList");
            u.entrySet().forEach(e -> x.add(e.getKey(), e.getValue()));
            files(r).forEach(f -> x.addProperty("photoUrl", str(f, "url")));
            // The app reports its payment gateway's result; no gateway can confirm it here, so a reported
            // success stays pending (Server.markPaid is a test's own call).
            set(x, "status", r.i("status") == 1 ? 0 : r.i("status"));
            return ok("data", o("id", num(x, "id")));
        });
        on("GET member/donationExport", r -> {
            long n = store.live("receipts").filter(x -> num(x, "memberId") == num(r.me, "id")
                    && str(x, "donationDate").compareTo(r.s("startDate")) >= 0 && str(x, "donationDate").substring(0, 10).compareTo(r.s("endDate")) <= 0).count();
            outbox(r.s("emailId"), "Donation statement", n + " receipt(s) from " + r.s("startDate") + " to " + r.s("endDate"));
            return ok();
        });
        on("POST member/hideReceipt", r -> { set(need("receipts", r.l("receiptId")), "isHiddenByMember", 1, "isHidden", 1); return ok(); });

        // E. bible study / school / books / commentary
        on("POST bibleStudyStats", r -> {
            JsonObject s = store.q("bibleStudyStats", x -> num(x, "memberId") == num(r.me, "id") && num(x, "biblePlanStepId") == r.l("biblePlanStepId")).findFirst()
                    .orElseGet(() -> store.add("bibleStudyStats", o("ministryId", num(r.me, "ministryId"), "memberId", num(r.me, "id"), "biblePlanId", r.l("biblePlanId"),
                            "biblePlanStepId", r.l("biblePlanStepId"), "gender", num(r.me, "gender"), "isPartner", partner(r.me), "timeDiff", 0, "archived", 0)));
            return ok("data", out(s));
        });
        on("GET member/bibleSchool/list", r -> ok("data", store.live("bibleSchool").map(p -> {
            JsonObject x = out(p);
            x.remove("steps");
            x.addProperty("stepCount", p.getAsJsonArray("steps").size());
            x.addProperty("planStartDateTime", schoolStart(p, r.me));
            return x;
        })));
        on("GET member/bibleSchool/info/*", r -> {
            JsonObject p = need("bibleSchool", r.v(0));
            return ok("data", o("id", num(p, "id"), "name", str(p, "name"), "description", str(p, "description"), "photo", str(p, "photo"),
                    "maxStepsPerDay", num(p, "maxStepsPerDay"), "stepCount", p.getAsJsonArray("steps").size(),
                    "memberCount", store.q("schoolDone", d -> num(d, "planId") == num(p, "id")).map(d -> num(d, "memberId")).distinct().count()));
        });
        on("GET member/bibleSchool/*", r -> {
            JsonObject p = need("bibleSchool", r.v(0));
            JsonArray steps = new JsonArray();
            int i = 0;
            for (JsonElement e : p.getAsJsonArray("steps")) steps.add(schoolStep(p, e.getAsJsonObject(), i++, r.me));
            return ok("data", o("id", num(p, "id"), "name", str(p, "name"), "photo", str(p, "photo"), "maxStepsPerDay", num(p, "maxStepsPerDay"), "steps", steps));
        });
        on("GET member/bibleSchool/connect/*", r -> {
            for (JsonObject p : store.list("bibleSchool")) {
                int i = 0;
                for (JsonElement e : p.getAsJsonArray("steps"))
                    if (num(e.getAsJsonObject(), "id") == r.v(0)) return ok("data", schoolStep(p, e.getAsJsonObject(), i, r.me));
                    else i++;
            }
            throw fail("Not found");
        });
        on("POST member/bibleSchool/content/complete", r -> {
            store.list("schoolDone").removeIf(d -> num(d, "memberId") == num(r.me, "id") && num(d, "subStepId") == r.l("subStepId"));
            store.add("schoolDone", o("memberId", num(r.me, "id"), "planId", r.l("biblePlanId"), "stepId", r.l("biblePlanStepId"), "subStepId", r.l("subStepId")));
            return ok();
        });
        on("GET bookChapters", r -> ok("data", store.live("bookChapters").filter(c -> num(c, "bookId") == r.l("bookId")).sorted(Comparator.comparingLong(c -> num(c, "order")))
                .map(c -> chapter(c, r.me))));
        on("POST member/bookSearch", r -> {
            String t = r.s("text");
            return ok("book", store.live("books").filter(b -> has(b, "name", t) || has(b, "author", t) || has(b, "description", t)).map(b -> num(b, "id")).collect(Collectors.toList()),
                    "bookChapter", store.live("bookChapters").filter(c -> has(c, "title", t)).map(c -> chapter(c, r.me)),
                    "bookCategory", store.live("bookCategory").filter(c -> has(c, "title", t)).map(c -> num(c, "id")).collect(Collectors.toList()));
        });

        // F. videos, live, posts, search, podcasts
        on("GET video/topTenLikeVideos", r -> ok("data", store.live("video").filter(v -> num(v, "id") != r.l("videoId"))
                .sorted(Comparator.comparingLong(v -> -likes(13, num(v, "id")).count())).limit(10)
                .map(v -> o("videoId", num(v, "id"), "thumb", str(v, "thumb"), "categoryId", num(v, "categoryId"), "title", str(v, "title"), "portraitImage", str(v, "portraitImage")))));
        on("GET video/url", r -> {
            JsonObject v = need("video", r.l("videoId"));
            return ok("data", store.config.get("shareBase").getAsString() + "videos/" + num(v, "categoryId") + "/"
                    + slug(str(store.get("category", num(v, "categoryId")), "title")) + "/" + num(v, "id") + "/" + slug(str(v, "title")));
        });
        on("GET member/liveVideos", r -> {
            List<JsonObject> l = store.live("liveVideos").filter(v -> num(v, "id") > r.l("afterId")).sorted(byIdDesc()).collect(Collectors.toList());
            return ok("data", page(l.stream(), r, 100).map(v -> deco(v, 17, r.me)), "totalLiveVideos", l.size());
        });
        on("GET livevideostats", r -> ok("data", Stream.concat(likes(17, r.l("liveVideoId")), comments(17, r.l("liveVideoId")))
                .map(x -> num(x, "memberId")).distinct().map(this::member).filter(Objects::nonNull)
                .collect(Collectors.groupingBy(m -> str(m, "countryCode"), TreeMap::new, Collectors.counting())).entrySet().stream()
                .map(e -> o("countryCode", e.getKey(), "Count", e.getValue()))));
        on("GET my/posts", r -> {
            List<JsonObject> l = store.live("posts").filter(p -> !r.has("contentLanguage") || num(p, "contentLanguage") == 0 || num(p, "contentLanguage") == r.l("contentLanguage"))
                    .filter(p -> !r.has("categoryId") || ("," + str(p, "categoryIds") + ",").contains("," + r.s("categoryId") + ","))
                    .filter(p -> !r.has("date") || str(p, "publishedDate").startsWith(r.s("date")))
                    .filter(p -> num(p, "id") > r.l("afterId")).sorted(byIdDesc()).collect(Collectors.toList());
            return ok("data", page(l.stream(), r, 100).map(p -> deco(p, 25, r.me)), "totalPosts", l.size());
        });
        on("GET member/postCategories", r -> ok("data", store.live("postCategories").map(c -> {
            JsonObject x = out(c);
            x.addProperty("count", store.live("posts").filter(p -> ("," + str(p, "categoryIds") + ",").contains("," + str(c, "id") + ",")).count());
            return x;
        })));
        on("GET members/globalSearch", r -> {
            String t = r.s("search").trim();
            if (t.isEmpty()) throw fail("Please enter something to search");
            JsonArray groups = new JsonArray();
            for (JsonElement e : store.config.getAsJsonArray("searchable")) {
                JsonObject g = e.getAsJsonObject();
                int comp = (int) num(g, "component");
                if (r.has("component") && r.i("component") != comp) continue;
                String coll = COMP.get(comp), title = str(g, "title"), text = str(g, "text"), image = str(g, "image");
                List<JsonObject> items = store.live(coll).filter(x -> has(x, title, t) || has(x, text, t)).limit(r.i("limit") > 0 ? r.i("limit") : 20)
                        // Search codes access its own way (GlobalSearchActivity): visibleTo 2 partners only, 3 paid content; isPaid once this member paid.
                        .map(x -> o("componentId", comp, "elementId", num(x, "id"), "title", str(x, title), "description", str(x, text).replaceAll("<[^>]*>", ""),
                                "image", str(x, image), "visibleTo", Math.max(dbl(x, "donationAmount"), dbl(x, "minDonationAmt")) > 0 ? 3 : num(x, "visibleTo") == 1 ? 2 : 1,
                                "isPaid", store.live("receipts").anyMatch(p -> num(p, "memberId") == num(r.me, "id") && num(p, "status") == 1 && num(p, "component") == comp && num(p, "componentId") == num(x, "id")),
                                "extras", o("bookId", num(x, "bookId"), "categoryId", num(x, "categoryId"), "bibleBookId", num(x, "bibleBookId"), "videoId", str(x, "videoId")),
                                "url", str(x, "url"))).collect(Collectors.toList());
                if (!items.isEmpty()) groups.add(o("component", str(g, "name"), "items", items));
            }
            return ok("data", groups);
        });
        on("GET member/podcast", r -> ok("data", arr(store.live("podcasts"))));
        // An episode's image comes as its feed gives it, an object {href}.
        on("GET member/podcast/episode", r -> ok("data", arr(store.live("episodes").filter(e -> num(e, "podcastId") == r.l("podcastId")).sorted(byIdDesc())
                .map(e -> { JsonObject x = out(e); x.add("image", o("href", str(e, "image"))); return x; }))));
        on("POST member/podcast/refresh", r -> { store.live("podcasts").forEach(store::touch); return ok(); });
    }

    JsonObject chapter(JsonObject c, JsonObject me) {
        JsonObject x = deco(c, 38, me);
        x.addProperty("bookName", str(store.get("books", num(c, "bookId")), "name"));
        x.addProperty("counter", store.q("views", v -> num(v, "component") == 38 && num(v, "componentId") == num(c, "id")).count());
        return x;
    }

    String bookName(long id) {
        JsonArray en = opt("bibleBooksFullTranslations").getAsJsonArray("en");
        return id >= 0 && id < en.size() ? en.get((int) id).getAsString() : "Book " + id;
    }

    static long partner(JsonObject m) { return str(m, "partnershipExpireOn").compareTo(Store.now()) > 0 ? 1 : 0; }

    String schoolStart(JsonObject plan, JsonObject me) {
        return store.q("schoolStart", s -> num(s, "planId") == num(plan, "id") && num(s, "memberId") == num(me, "id")).findFirst()
                .orElseGet(() -> store.add("schoolStart", o("planId", num(plan, "id"), "memberId", num(me, "id"), "date", Store.now().substring(0, 10))))
                .get("date").getAsString();
    }

    /** One Bible-school step: its day (plan start + index / maxStepsPerDay) and what this member completed. */
    JsonObject schoolStep(JsonObject plan, JsonObject step, int index, JsonObject me) {
        long per = Math.max(1, num(plan, "maxStepsPerDay"));
        String day = java.time.LocalDate.parse(schoolStart(plan, me)).plusDays(index / per).toString();
        JsonArray subs = new JsonArray();
        boolean all = true;
        for (JsonElement e : step.getAsJsonArray("subSteps")) {
            JsonObject s = out(e.getAsJsonObject());
            boolean done = store.q("schoolDone").anyMatch(d -> num(d, "memberId") == num(me, "id") && num(d, "subStepId") == num(s, "id"));
            s.addProperty("isCompleted", done ? 1 : 0);
            all &= done;
            subs.add(s);
        }
        return o("id", num(step, "id"), "name", str(step, "name"), "planStartDateTime", day, "isCompleted", all, "subSteps", subs);
    }

    /** A receipt paid: its passes become active and a partnership donation extends the partnership. */
    void paid(JsonObject receipt) {
        for (String p : str(receipt, "connectedPassIds").split("[_|,]"))
            if (p.matches("\\d+") && store.get("passes", Long.parseLong(p)) != null)
                set(store.get("passes", Long.parseLong(p)), "inactive", 0, "receiptId", num(receipt, "id"));
        JsonObject m = member(num(receipt, "memberId"));
        if (m != null && num(receipt, "component") == 0 && str(receipt, "connectedPassIds").isEmpty()
                && dbl(receipt, "amount") >= dbl(ministry(m), "minPartnershipAmount")) {
            String from = str(m, "partnershipExpireOn").compareTo(Store.now()) > 0 ? str(m, "partnershipExpireOn").substring(0, 10) : Store.now().substring(0, 10);
            set(m, "partnershipExpireOn", java.time.LocalDate.parse(from).plusYears(1) + " 00:00:00");
        }
        notify(num(receipt, "memberId"), "Receipt", "Thank you for your donation of " + str(receipt, "amount"), 5, num(receipt, "id"), 0);
    }

    void outbox(String to, String subject, String body) {
        store.add("outbox", o("to", to, "subject", subject, "body", body));
        System.out.println("MAIL to " + to + ": " + subject + " - " + body);
    }

    JsonObject prayer(JsonObject p, JsonObject me) {
        JsonObject x = out(p), m = member(num(p, "memberId"));
        x.add("member_info", o("id", num(m, "id"), "firstName", str(m, "firstName"), "lastName", str(m, "lastName"), "photoUrl", str(m, "photo")));
        x.addProperty("prayedByMe", store.q("prayed").anyMatch(y -> num(y, "requestId") == num(p, "id") && num(y, "memberId") == num(me, "id")) ? 1 : 0);
        return x;
    }

    JsonObject prayerBackground() {
        JsonObject b = store.live("prayerBackgrounds").findFirst().orElse(o("id", 0, "content", "", "photoUrl", "", "seconds", 60));
        return o("id", num(b, "id"), "content", str(b, "content"), "photoUrl", str(b, "photoUrl"), "seconds", num(b, "seconds"));
    }

    // ------------------------------------------------------------------ J. NoahGram

    /** A NoahGram post as the feed shows it (api-models §R27/R28). */
    JsonObject gram(JsonObject p, JsonObject me) {
        JsonObject x = deco(p, 40, me);
        long id = num(p, "id"), mid = num(me, "id");
        x.add("member_info", mini(member(num(p, "memberId")), me));
        comments(40, id).max(byId()).ifPresent(c -> {
            JsonObject ci = out(c);
            ci.add("member_info", mini(member(num(c, "memberId")), me));
            x.add("comment_info", ci);
        });
        Map<String, Long> react = new TreeMap<>();
        for (int i = 1; i <= 6; i++) react.put("" + i, 0L);
        likes(40, id).forEach(l -> react.merge("" + Math.max(1, num(l, "reactionId")), 1L, Long::sum));
        x.add("noOFLikeReaction", jv(react));
        x.addProperty("reactionId", likes(40, id).filter(l -> num(l, "memberId") == mid).mapToLong(l -> num(l, "reactionId")).findFirst().orElse(0));
        x.addProperty("shareLink", store.config.get("shareBase").getAsString() + "noahGramShare/" + id);
        x.addProperty("views", store.q("views", v -> num(v, "component") == 40 && num(v, "componentId") == id).count());
        JsonObject poll = store.q("polls", q -> num(q, "postId") == id).findFirst().orElse(null);
        if (poll != null) {
            // The results come once the member has voted; isVotedForPoll is the key of the answer chosen, or "".
            String voted = store.q("votes", v -> num(v, "pollId") == num(poll, "id") && num(v, "memberId") == mid).map(v -> str(v, "answer")).findFirst().orElse("");
            x.add("poll_info", out(poll));
            if (!voted.isEmpty()) x.add("pollResults", jv(pollResults(poll).values()));
            x.addProperty("isVotedForPoll", voted);
        }
        JsonObject tb = store.get("noahGrams", num(p, "throwBackPostId"));
        if (tb != null) x.add("throw_back_post_info", o("isApprovedTime", str(tb, "isApprovedTime")));
        return x;
    }

    Map<String, JsonObject> pollResults(JsonObject poll) {
        Map<String, JsonObject> m = new LinkedHashMap<>();
        long total = store.q("votes", v -> num(v, "pollId") == num(poll, "id")).count();
        for (int i = 1; i <= 6; i++) {
            String k = "answer" + i;
            long c = store.q("votes", v -> num(v, "pollId") == num(poll, "id") && str(v, "answer").equals(k)).count();
            m.put(k, o("count", c, "pollId", num(poll, "id"), "totalCount", total, "answer", str(poll, k), "percent", total == 0 ? 0 : Math.round(c * 100.0 / total)));
        }
        return m;
    }

    /** Grid item of a member's / a place's posts (§R30). */
    JsonObject gridItem(JsonObject p) {
        JsonArray a = p.getAsJsonArray("attachment_info");
        JsonObject first = a == null || a.isEmpty() ? new JsonObject() : a.get(0).getAsJsonObject();
        return o("id", num(p, "id"), "memberId", num(p, "memberId"), "photoUrl", str(first, "path"), "attachmentType", str(p, "attachmentType"),
                "videoImage", str(p, "videoImage"), "photoCOunt", a == null ? 0 : a.size(), "videoId", str(p, "videoId"), "locationName", str(p, "locationName"));
    }

    Stream<JsonObject> feed() { return store.live("noahGrams").filter(p -> isTrue(p, "isApproved")).sorted(byIdDesc()); }

    JsonObject createGram(Req r, JsonObject extra) {
        long id = store.q("noahGrams").mapToLong(x -> num(x, "id")).max().orElse(0) + 1;
        JsonArray att = new JsonArray();
        String videoImage = "";
        for (JsonObject f : files(r, "filesStr")) {
            if (str(f, "key").equals("videoImage")) { videoImage = str(f, "url"); continue; }
            double w = dbl(f, "imgWidth"), h = dbl(f, "imgHeight");
            att.add(o("id", att.size() + 1, "ministryId", num(r.me, "ministryId"), "component", 40, "elementId", id, "path", str(f, "url"),
                    "attachmentType", r.has("attachmentType") ? r.s("attachmentType") : "1", "multiplier", w > 0 ? h / w : 1, "creator", num(r.me, "id")));
        }
        JsonObject p = o("ministryId", num(r.me, "ministryId"), "memberId", num(r.me, "id"), "caption", r.s("caption"), "formattedCaption", r.s("caption"),
                "link", r.s("link"), "description", r.s("description"), "locationData", r.s("locationData"), "locationName", str(parseObj(r.s("locationData")), "name"),
                "lat", r.d("lat"), "lon", r.d("lon"), "attachmentType", r.s("attachmentType"), "videoImage", videoImage, "videoMetaData", r.s("videoMetaData"),
                "scheduleDate", r.s("scheduleDate"), "isApproved", 1, "isApprovedBy", 0, "isApprovedTime", Store.now(), "counter", 0,
                "categoryId", r.l("categoryId"), "competitionId", r.l("competitionId"), "attachment_info", att);
        if (str(p, "locationName").isEmpty()) p.addProperty("locationName", str(parseObj(r.s("locationData")), "locationName"));
        extra.entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
        return store.add("noahGrams", p);
    }

    void social() {
        on("GET member/noahGram/category/list", r -> ok("data", arr(store.live("gramCategories"))));
        on("GET member/noahGrams", r -> {
            String q = r.s("search");
            List<JsonObject> l = feed().filter(p -> r.l("beforeId") <= 0 || num(p, "id") < r.l("beforeId"))
                    .filter(p -> q.isEmpty() || has(p, "caption", q) || has(p, "locationName", q))
                    .filter(p -> r.l("categoryId") <= 0 || num(p, "categoryId") == r.l("categoryId"))
                    .filter(p -> r.l("competitionId") <= 0 || num(p, "competitionId") == r.l("competitionId"))
                    .limit(r.i("limit") > 0 ? r.i("limit") : 10).map(p -> gram(p, r.me)).collect(Collectors.toList());
            JsonObject res = ok("data", l);
            String today = Store.now().substring(4, 10);
            feed().filter(p -> num(p, "memberId") == num(r.me, "id") && str(p, "createdOn").length() >= 10 && str(p, "createdOn").substring(4, 10).equals(today)
                    && !str(p, "createdOn").startsWith(Store.now().substring(0, 4))).findFirst().ifPresent(p -> {
                JsonObject t = gram(p, r.me);
                t.addProperty("diffInYears", Integer.parseInt(Store.now().substring(0, 4)) - Integer.parseInt(str(p, "createdOn").substring(0, 4)));
                res.add("throwBackPost", t);
            });
            return res;
        });
        on("GET member/noahGram/*", r -> {
            JsonObject p = need("noahGrams", r.v(0));
            store.add("views", o("component", 40, "componentId", r.v(0), "memberId", num(r.me, "id")));
            return ok("data", gram(p, r.me));
        });
        on("POST member/noahGram/create", r -> {
            if (r.s("type").equals("poll")) {
                if (r.s("question").isBlank() || r.s("answer1").isBlank() || r.s("answer2").isBlank()) throw fail("A poll needs a question and two answers");
                // A poll post carries the poll's image as its one attachment.
                JsonObject p = createGram(r, o("caption", r.s("question"), "formattedCaption", r.s("question"), "type", "poll",
                        "attachment_info", List.of(o("id", 1, "ministryId", num(r.me, "ministryId"), "component", 40, "path", "~/files/seed/poll.gif",
                                "attachmentType", "1", "multiplier", 1, "creator", num(r.me, "id")))));
                p.getAsJsonArray("attachment_info").get(0).getAsJsonObject().addProperty("elementId", num(p, "id"));
                store.touch(p);
                JsonObject poll = pick(r, "question", "answer1", "answer2", "answer3", "answer4", "answer5", "answer6");
                poll.addProperty("postId", num(p, "id"));
                store.add("polls", poll);
                return ok();
            }
            if (r.s("caption").isBlank() && files(r, "filesStr").isEmpty() && r.s("link").isBlank()) throw fail("Please add a photo or some text");
            createGram(r, new JsonObject());
            return ok();
        });
        on("POST member/noahGram/createThrowBackPost", r -> {
            JsonObject orig = need("noahGrams", r.l("throwBackPostId"));
            JsonObject p = createGram(r, o("throwBackPostId", num(orig, "id"), "throwBackCaption", r.s("throwBackCaption"), "caption", str(orig, "caption"),
                    "formattedCaption", str(orig, "caption"), "attachment_info", orig.get("attachment_info"), "isThowbackPost", 1));
            return ok("data", gram(p, r.me));
        });
        on("POST member/interactivePost/create", r -> {
            if (r.s("interactiveTitle").isBlank()) throw fail("Please enter a title");
            JsonObject p = createGram(r, o("caption", r.s("interactiveTitle"), "formattedCaption", r.s("interactiveTitle"), "interactiveType", r.s("interactiveWebviewType"),
                    "interactiveTitle", r.s("interactiveTitle"), "interactiveVerse", r.s("interactiveVerse"), "interactiveMessage", r.s("interactiveMessage"),
                    "interactiveFrom", r.s("interactiveFrom"), "templateId", r.l("templateId"), "memberIds", r.s("memberIds")));
            p.addProperty("link", r.base + "api/interactiveNoahgramView?postId=" + num(p, "id"));
            for (long m : r.ids("memberIds")) notify(m, "Interactive post", name(r.me) + " made a post for you", 40, num(p, "id"), num(r.me, "id"));
            return ok("data", gram(p, r.me));
        });
        on("GET staff/interactiveTemplate", r -> ok("data", arr(store.live("templates"))));
        on("GET member/list", r -> ok("data", store.live("members").filter(m -> num(m, "isKid") == 0)
                .map(m -> o("id", num(m, "id"), "firstName", str(m, "firstName"), "lastName", str(m, "lastName"), "photoUrl", str(m, "photo"),
                        "mobileNumber1", str(m, "mobileNumber1"), "countryCode", str(m, "countryCode")))));
        on("POST noahGram/like/create", r -> {
            long id = r.l("componentId"), me = num(r.me, "id");
            JsonObject p = need("noahGrams", id);
            store.list("likes").removeIf(l -> num(l, "component") == 40 && num(l, "componentId") == id && num(l, "memberId") == me);
            store.add("likes", o("component", 40, "componentId", id, "memberId", me, "reactionId", r.has("reactionId") ? r.i("reactionId") : 1));
            store.touch(p);
            notify(num(p, "memberId"), "New like", name(r.me) + " liked your post", 40, id, me);
            JsonObject g = gram(p, r.me);
            return ok("data", o("likedByMe", 1, "reactionId", g.get("reactionId"), "noOFLikeReaction", g.get("noOFLikeReaction"), "likes", g.get("likes")));
        });
        on("POST noahGram/like/archive", r -> {
            long id = r.l("componentId"), me = num(r.me, "id");
            JsonObject p = need("noahGrams", id);
            store.list("likes").removeIf(l -> num(l, "component") == 40 && num(l, "componentId") == id && num(l, "memberId") == me);
            store.touch(p);
            JsonObject g = gram(p, r.me);
            return ok("data", o("likedByMe", 0, "noOFLikeReaction", g.get("noOFLikeReaction"), "likes", g.get("likes")));
        });
        on("POST member/poll/result/create", r -> {
            JsonObject poll = need("polls", r.l("pollId"));
            if (str(poll, r.s("answer")).isEmpty()) throw fail("Please choose an answer");
            store.list("votes").removeIf(v -> num(v, "pollId") == num(poll, "id") && num(v, "memberId") == num(r.me, "id"));
            store.add("votes", o("pollId", num(poll, "id"), "memberId", num(r.me, "id"), "answer", r.s("answer")));
            store.touch(need("noahGrams", num(poll, "postId")));
            return ok("data", o("pollResults", jv(pollResults(poll)), "isVotedForPoll", "1"));
        });
        on("POST member/follow", r -> {
            long who = r.l("followingMemberId"), me = num(r.me, "id");
            need("members", who);
            if (who == me) throw fail("You cannot follow yourself");
            if (!follows(me, who)) {
                store.add("follows", o("memberId", me, "followingMemberId", who));
                notify(who, "New follower", name(r.me) + " started following you", 54, me, me);
            }
            return ok("data", o("isFollowing", 1));
        });
        on("POST member/unfollow", r -> {
            long who = r.l("followingMemberId"), me = num(r.me, "id");
            store.list("follows").removeIf(f -> num(f, "memberId") == me && num(f, "followingMemberId") == who);
            return ok("data", o("isFollowing", 0));
        });
        on("GET member/followers", r -> follow(r, "followingMemberId", "memberId"));
        on("GET member/following", r -> follow(r, "memberId", "followingMemberId"));
        on("GET member/noahGram/membersPost", r -> {
            long mid = r.has("memberId") ? r.l("memberId") : num(r.me, "id");
            List<JsonObject> all = feed().filter(p -> num(p, "memberId") == mid).filter(p -> r.s("searchText").isEmpty() || has(p, "caption", r.s("searchText")))
                    .collect(Collectors.toList());
            JsonObject info = mini(need("members", mid), r.me);
            info.addProperty("followers", store.q("follows", f -> num(f, "followingMemberId") == mid).count());
            info.addProperty("following", store.q("follows", f -> num(f, "memberId") == mid).count());
            return ok("data", all.stream().filter(p -> r.l("beforeId") <= 0 || num(p, "id") < r.l("beforeId")).limit(r.i("limit") > 0 ? r.i("limit") : 30).map(this::gridItem),
                    "noahGramCount", all.size(), "memberInfo", info);
        });
        on("GET member/noahGram/locationWisePost", r -> {
            List<JsonObject> all = feed().filter(p -> !str(p, "locationName").isEmpty() && has(p, "locationName", r.s("searchText"))).collect(Collectors.toList());
            return ok("data", all.stream().filter(p -> r.l("beforeId") <= 0 || num(p, "id") < r.l("beforeId")).limit(r.i("limit") > 0 ? r.i("limit") : 30).map(this::gridItem),
                    "noahGramCount", all.size());
        });
        on("GET member/noahGram/searchByName", r -> ok("data", store.live("members").filter(m -> has(m, "firstName", r.s("searchText")) || has(m, "lastName", r.s("searchText"))
                        || name(m).toLowerCase().contains(r.s("searchText").toLowerCase()))
                .filter(m -> r.l("beforeId") <= 0 || num(m, "id") < r.l("beforeId")).sorted(byIdDesc()).limit(r.i("limit") > 0 ? r.i("limit") : 20)
                .map(m -> o("memberId", num(m, "id"), "photo", str(m, "photo"), "firstName", str(m, "firstName"), "lastName", str(m, "lastName"),
                        "isFollowing", follows(num(r.me, "id"), num(m, "id")), "profileVerified", num(m, "profileVerified")))));
        on("GET member/noahGram/searchByLocation", r -> ok("data", feed().map(p -> str(p, "locationName")).filter(n -> !n.isEmpty() && n.toLowerCase().contains(r.s("searchText").toLowerCase()))
                .distinct().limit(r.i("limit") > 0 ? r.i("limit") : 20).collect(Collectors.toList())));
        on("GET member/noahGram/tag", r -> ok("data", feed().flatMap(p -> java.util.regex.Pattern.compile("#\\w+").matcher(str(p, "caption")).results().map(m -> m.group()))
                .collect(Collectors.groupingBy(t -> t, Collectors.counting())).entrySet().stream().sorted(Map.Entry.<String, Long>comparingByValue().reversed())
                .limit(r.i("limit") > 0 ? r.i("limit") : 20).map(e -> o("tag", e.getKey(), "count", e.getValue()))));
        on("POST staff/noahGram/url", r -> ok("data", Pages.preview(r.s("website"))));
        for (String path : List.of("member/vimeo/search", "youtube/search", "vimeo/search"))
            on("POST " + path, r -> ok("data", store.q("videoSearch").filter(v -> has(v, "title", r.s("search")) || has(v, "description", r.s("search")))
                    .filter(v -> path.contains("vimeo") == str(v, "videoUrl").contains("vimeo")).map(v -> {
                        JsonObject x = out(v);
                        x.add("thumbnails", o("default", o("url", str(v, "thumb"))));
                        return x;
                    })));
        on("POST member/noahGram/updatePhoto", r -> {
            List<JsonObject> f = files(r, "filesStr");
            if (f.isEmpty()) throw fail("Please choose a photo");
            set(r.me, "photo", str(f.get(0), "url"));
            return ok("tmpPhoto", str(f.get(0), "url"), "data", o("tmpPhoto", str(f.get(0), "url")));
        });
        on("GET member/updateAboutMe", r -> { set(r.me, "aboutMe", r.s("text")); return ok("data", o("aboutMe", r.s("text"))); });
        on("GET member/postLog", r -> {
            long me = num(r.me, "id");
            boolean byMe = r.i("postLikeByMe") == 1;
            List<JsonObject> logs = store.q("likes", l -> num(l, "component") == 40).filter(l -> {
                JsonObject p = store.get("noahGrams", num(l, "componentId"));
                return p != null && (byMe ? num(l, "memberId") == me : num(p, "memberId") == me && num(l, "memberId") != me);
            }).filter(l -> r.l("beforeId") <= 0 || num(l, "id") < r.l("beforeId")).sorted(byIdDesc()).limit(r.i("limit") > 0 ? r.i("limit") : 20).map(l -> {
                JsonObject p = store.get("noahGrams", num(l, "componentId")), who = member(num(l, "memberId"));
                JsonArray a = p.getAsJsonArray("attachment_info");
                return o("noahGramId", num(p, "id"), "likeId", num(l, "id"), "memberId", num(who, "id"), "componentId", num(p, "id"), "created", str(l, "created"),
                        "displayText", byMe ? "You liked " + name(member(num(p, "memberId"))) + "'s post" : name(who) + " liked your post",
                        "photo", a == null || a.isEmpty() ? str(who, "photo") : str(a.get(0).getAsJsonObject(), "path"));
            }).collect(Collectors.toList());
            Map<String, List<JsonObject>> byDay = logs.stream().collect(Collectors.groupingBy(l -> str(l, "created").substring(0, 10), LinkedHashMap::new, Collectors.toList()));
            return ok("isDataPresent", !logs.isEmpty(), "data", byDay.entrySet().stream().map(e -> o("label", e.getKey().equals(Store.now().substring(0, 10)) ? "Today" : e.getKey(), "logs", e.getValue())));
        });
        on("GET member/noahgramCompetition", r -> ok("data", arr(store.live("competitions"))));
    }

    JsonObject follow(Req r, String whoKey, String listKey) {
        long mid = r.has("memberId") ? r.l("memberId") : num(r.me, "id");
        List<JsonObject> l = store.q("follows", f -> num(f, whoKey) == mid).sorted(byIdDesc()).collect(Collectors.toList());
        return ok("count", l.size(), "data", page(l.stream(), r, 50).map(f -> {
            JsonObject m = member(num(f, listKey));
            return o("memberId", num(m, "id"), "photo", str(m, "photo"), "firstName", str(m, "firstName"), "lastName", str(m, "lastName"),
                    "isFollowing", follows(num(r.me, "id"), num(m, "id")), "profileVerified", num(m, "profileVerified"));
        }));
    }

    // ------------------------------------------------------------------ G-I. events, passes, attendance, bus, prayer requests

    /** An event's start or end ("startTime"/"endTime") as "yyyy-MM-dd HH:mm:ss": a type 1 event is on the date in eventValue; a weekly one never ends. */
    static String when(JsonObject e, String k) {
        return (str(e, "eventType").equals("1") ? str(e, "eventValue") : "9999-12-31") + " " + str(e, k);
    }

    JsonObject event(JsonObject e) {
        JsonObject x = out(e);
        x.addProperty("counter", store.live("passes").filter(p -> num(p, "eventId") == num(e, "id")).count());
        x.add("hall_info", store.get("halls", num(e, "hallId")) == null ? new JsonObject() : out(store.get("halls", num(e, "hallId"))));
        return x;
    }

    JsonObject bus(JsonObject b, JsonObject me) {
        JsonObject x = out(b), coord = member(num(b, "busCoordinator")), e = store.get("events", num(b, "eventId"));
        x.addProperty("coordinatorName", name(coord));
        x.addProperty("coordinatorPhoto", str(coord, "photo"));
        x.addProperty("coordinatorNumber", str(coord, "countryCode") + str(coord, "mobileNumber1"));
        x.addProperty("statusTypeValue", List.of("Not started", "Started", "On the way", "Reached").get((int) Math.min(3, num(b, "status"))));
        x.addProperty("isOnboard", onboard(num(b, "id"), num(me, "id")) ? 1 : 0);
        x.add("eventInfo", o("name", str(e, "name"), "eventValue", str(e, "eventValue"), "photo", str(e, "photo")));
        return x;
    }

    boolean onboard(long bus, long member) { return store.q("busAttendance").anyMatch(a -> num(a, "busId") == bus && num(a, "memberId") == member); }

    void events() {
        on("GET leader/events", r -> ok("data", store.live("events").filter(e -> !r.has("startDate") || when(e, "startTime").compareTo(r.s("startDate")) >= 0)
                .filter(e -> !r.has("endDate") || when(e, "startTime").substring(0, 10).compareTo(r.s("endDate").substring(0, Math.min(10, r.s("endDate").length()))) <= 0)
                .map(this::event)));
        on("GET member/currentEvents", r -> ok("data", store.live("events").filter(e -> when(e, "endTime").compareTo(Store.now()) >= 0).map(this::event)));
        on("POST getMember", r -> {
            JsonObject m = byPhone(r.s("countryCode"), r.s("mobileNumber"));
            if (m == null) throw fail("No member has this number");
            return ok("data", o("id", num(m, "id"), "firstName", str(m, "firstName"), "lastName", str(m, "lastName")));
        });
        on("POST multiplePass/create", r -> {
            JsonObject e = need("events", r.l("eventId"));
            List<Long> ids = r.ids("memberId");
            if (ids.isEmpty()) throw fail("Please choose who the passes are for");
            String[] seats = r.s("seatLabel").isEmpty() ? new String[0] : r.s("seatLabel").split("\\|");
            List<Long> passIds = new ArrayList<>();
            double inr = 0, usd = 0;
            for (int i = 0; i < ids.size(); i++) {
                long mid = ids.get(i);
                JsonObject m = need("members", mid);
                if (store.live("passes").anyMatch(p -> num(p, "eventId") == num(e, "id") && num(p, "memberId") == mid && num(p, "inactive") == 0)) {
                    Fail f = fail(name(m) + " already has a pass for this event");
                    f.body.addProperty("errorCode", "1");
                    throw f;
                }
                boolean part = partner(m) == 1;
                double fee = num(e, "passFeeType") == 0 ? 0 : dbl(e, part ? "feesForPartners" : "feesForNonPartners");
                inr += fee;
                usd += num(e, "passFeeType") == 0 ? 0 : dbl(e, part ? "feesInUSDForPartners" : "feesInUSDForNonPartners");
                JsonObject p = store.add("passes", o("ministryId", num(e, "ministryId"), "memberId", mid, "eventId", num(e, "id"), "type", 1,
                        "passCost", "" + fee, "passCurrency", "INR", "inactive", fee > 0 ? 1 : 0, "seatLabel", i < seats.length ? seats[i] : "",
                        "passIsUsed", 0, "receiptId", 0, "createdBy", num(r.me, "id"), "memberPartnershipExpiry", str(m, "partnershipExpireOn"), "archived", 0));
                passIds.add(num(p, "id"));
            }
            String passes = passIds.stream().map(String::valueOf).collect(Collectors.joining("_"));
            return ok("data", o("paymentPending", inr > 0, "amountInINR", "" + inr, "amountInUSD", "" + usd, "component", 14, "componentId", num(e, "id"),
                    "eventId", num(e, "id"), "passes", passes));
        });
        on("GET member/currentEvent/attending", r -> {
            List<JsonObject> current = store.live("events").filter(e -> when(e, "endTime").compareTo(Store.now()) >= 0).collect(Collectors.toList());
            java.util.function.Function<JsonObject, JsonObject> withEvent = m -> {
                JsonObject x = mini(m, r.me);
                store.live("passes").filter(p -> num(p, "memberId") == num(m, "id") && num(p, "inactive") == 0)
                        .map(p -> store.get("events", num(p, "eventId"))).filter(current::contains).findFirst()
                        .ifPresent(e -> x.add("eventInfo", o("id", num(e, "id"), "name", str(e, "name"))));
                return x;
            };
            return ok("member", withEvent.apply(r.me), "familyMembers", store.q("members", k -> num(k, "parentId") == num(r.me, "id")).map(withEvent),
                    "staffAttendance", store.q("attendance", a -> num(a, "staffId") == staffId(r.me) && staffId(r.me) > 0 && str(a, "date").equals(Store.now().substring(0, 10)))
                            .map(a -> o("id", num(a, "id"), "actualInTime", str(a, "actualInTime"))));
        });
        on("POST myFamily", r -> {
            JsonObject m = need("members", r.l("memberId"));
            return ok("member", mini(m, r.me), "familyMembers", store.q("members", k -> num(k, "parentId") == num(m, "id")).map(k -> mini(k, r.me)));
        });
        on("POST member/attendance/generateOTP", r -> {
            String otp = String.format("%04d", rnd.nextInt(10000));
            store.add("scanOtps", o("memberId", r.l("memberId"), "eventId", r.l("eventId"), "otp", otp));
            System.out.println("Pass OTP for member " + r.l("memberId") + " at event " + r.l("eventId") + ": " + otp);
            return ok("OTP", otp);
        });
        on("POST member/attendance/verify", r -> {
            JsonObject m = need("members", r.l("memberId"));
            JsonObject res = ok("data", o("memberId", num(m, "id"), "memberName", name(m)));
            JsonObject pass = store.live("passes").filter(p -> num(p, "memberId") == num(m, "id") && num(p, "eventId") == r.l("eventId")).findFirst().orElse(null);
            boolean otpOk = !r.has("otp") || store.q("scanOtps").anyMatch(s -> num(s, "memberId") == num(m, "id") && num(s, "eventId") == r.l("eventId") && str(s, "otp").equals(r.s("otp")));
            String err = pass == null ? "No pass for this event" : num(pass, "inactive") == 1 ? "The pass is not paid" : !otpOk ? "Wrong OTP" : null;
            JsonObject scan = o("otp", r.s("otp"));
            if (err != null) scan.addProperty("errors", err);
            res.add("scanPass", scan);
            if (pass != null && isTrue(pass, "passIsUsed")) res.add("result", o("msg", "Already entered at " + str(pass, "passIsUsedTime")));
            res.addProperty("displayMsg", err == null ? "Valid pass" + (str(pass, "seatLabel").isEmpty() ? "" : ", seat " + str(pass, "seatLabel")) : err);
            return res;
        });
        on("POST member/attendance/confirm", r -> {
            long st = staffId(r.me);
            JsonObject last = null;
            for (long mid : r.ids("memberId")) {
                JsonObject pass = store.live("passes").filter(p -> num(p, "memberId") == mid && num(p, "eventId") == r.l("eventId") && num(p, "inactive") == 0).findFirst()
                        .orElseThrow(() -> fail("No valid pass for member " + mid));
                set(pass, "passIsUsed", 1, "passIsUsedTime", Store.now(), "passIsUsedEmployeeId", st);
                store.add("eventAttendance", o("memberId", mid, "eventId", r.l("eventId"), "mode", r.s("mode"), "scannedBy", st));
                last = member(mid);
            }
            String otp = "";
            if (r.i("sendSMS") == 1) {
                otp = String.format("%04d", rnd.nextInt(10000));
                System.out.println("SMS to member " + r.s("memberId") + ": pass OTP " + otp);
            }
            return ok("data", o("memberId", num(last, "id"), "memberName", name(last)), "scanPass", o("otp", otp));
        });
        on("GET member/getEventMeetingData", r -> {
            JsonObject e = need("events", r.l("id"));
            return ok("data", o("zoomSDKKey", str(e, "zoomSDKKey"), "zoomSDKSecret", str(e, "zoomSDKSecret"), "zoomMeetingId", str(e, "zoomMeetingId"),
                    "zoomMeetingPassword", str(e, "zoomMeetingPassword"), "availableFor", num(e, "availableFor"), "partnershipExpiryDate", str(e, "partnershipExpiryDate"),
                    "userPartnershipExpiryDate", str(r.me, "partnershipExpireOn").substring(0, Math.min(10, str(r.me, "partnershipExpireOn").length()))));
        });

        // H. bus service
        on("GET member/busService", r -> ok("data", store.live("busService").map(b -> bus(b, r.me))));
        on("GET member/busService/busCoordinator", r -> ok("data", store.live("busService").filter(b -> num(b, "busCoordinator") == num(r.me, "id")).map(b -> {
            JsonObject x = bus(b, r.me);
            x.add("eventInfo", jv(List.of(x.get("eventInfo"))));
            return x;
        })));
        on("GET member/busServiceRoute", r -> {
            JsonObject b = need("busService", r.l("busId")), x = bus(b, r.me);
            return ok("data", store.live("busRoute").filter(s -> num(s, "busId") == num(b, "id")).sorted(Comparator.comparingLong(s -> num(s, "order"))).map(s -> {
                JsonObject y = out(s);
                y.addProperty("isOnboard", x.get("isOnboard").getAsInt());
                return y;
            }), "busInfo", o("registrationNumber", str(b, "registrationNumber"), "coordinatorName", str(x, "coordinatorName"), "mobileNumber", str(x, "coordinatorNumber")),
                    "eventInfo", x.get("eventInfo"));
        });
        on("POST member/busServiceRoute/updateStatus", r -> {
            JsonObject s = need("busRoute", r.l("id"));
            set(s, "status", r.i("status"));
            return ok("data", o("status", r.i("status")));
        });
        on("POST member/busService/updateStatus", r -> {
            JsonObject b = coordinated(r);
            set(b, "status", r.i("status"), "busStopId", r.l("busStopId"), r.i("status") == 1 ? "startTime" : "endTime", Store.now());
            return ok("data", bus(b, r.me));
        });
        on("POST member/busService/attendanceMemberInfo", r -> {
            JsonObject m = member(r.l("memberId"));
            if (m == null) throw fail("The code does not match any member");
            return ok("member", o("id", num(m, "id"), "photo", str(m, "photo"), "firstName", str(m, "firstName"), "lastName", str(m, "lastName"),
                    "partnershipExpireOn", str(m, "partnershipExpireOn")));
        });
        on("POST staff/busService/attendance", r -> {
            JsonObject b = coordinated(r);
            need("members", r.l("memberId"));
            if (onboard(num(b, "id"), r.l("memberId"))) throw fail("This member is already on board");
            store.add("busAttendance", o("busId", num(b, "id"), "memberId", r.l("memberId"), "markedBy", num(r.me, "id")));
            store.touch(b);
            return ok();
        });
        on("POST member/busService/updateBusNumber", r -> {
            JsonObject b = coordinated(r);
            if (r.s("registrationNumber").isBlank()) throw fail("Please enter the bus number");
            set(b, "registrationNumber", r.s("registrationNumber"));
            return ok("data", o("registrationNumber", r.s("registrationNumber")));
        });
        on("POST member/busService/reset", r -> {
            JsonObject b = coordinated(r);
            set(b, "status", 0, "busStopId", 0);
            store.live("busRoute").filter(s -> num(s, "busId") == num(b, "id")).forEach(s -> set(s, "status", 0));
            store.list("busAttendance").removeIf(a -> num(a, "busId") == num(b, "id"));
            return ok();
        });
        on("POST member/busService/sendSms", r -> {
            JsonObject b = coordinated(r), m = byPhone(r.s("countryCode"), r.s("mobileNumber"));
            if (m == null) throw fail("No member has this number");
            String code = new StringBuilder("" + (num(m, "id") + 100000 + num(b, "id"))).reverse().toString();
            System.out.println("SMS to " + cc(r.s("countryCode")) + " " + digits(r.s("mobileNumber")) + ": your bus boarding code is " + code);
            store.add("outbox", o("to", r.s("mobileNumber"), "subject", "Bus boarding code", "body", code));
            return ok();
        });
        on("POST member/busService/updateLocation", r -> {
            set(coordinated(r), "lat", r.d("lat"), "lon", r.d("lon"), "locationUpdatedOn", Store.now());
            return ok();
        });
        on("GET member/getBusLocation", r -> {
            JsonObject b = need("busService", r.l("busId"));
            return ok("data", o("isOnboard", onboard(num(b, "id"), num(r.me, "id")), "lat", dbl(b, "lat"), "lon", dbl(b, "lon")));
        });

        // I. prayer requests, prayer wall, praise reports
        on("POST member/prayerRequest/create", r -> {
            int limit = (int) num(store.config.getAsJsonObject("options"), "prayerRequestCharacterLimit");
            if (r.s("content").isBlank()) throw fail("Please write your prayer request");
            if (r.s("content").length() > limit) throw fail("Please keep your request under " + limit + " characters");
            store.add("prayerRequests", o("content", r.s("content"), "type", r.i("type"), "ministryId", num(r.me, "ministryId"), "memberId", num(r.me, "id"),
                    "contentLanguage", Math.max(1, num(r.me, "language")), "prayerCount", 0, "urgentCount", 0, "reportedCount", 0, "closed", 0, "isApproved", 1,
                    "createdBy", num(r.me, "id"), "seconds", 0));
            return ok();
        });
        on("GET member/prayerRequestForEveryOne", r -> ok("backgroundImage", prayerBackground(), "data",
                store.live("prayerRequests").filter(p -> isTrue(p, "isApproved") && !isTrue(p, "closed") && num(p, "reportedCount") < 3)
                        .filter(p -> r.i("myRequests") != 1 || num(p, "memberId") == num(r.me, "id")).sorted(byIdDesc()).map(p -> prayer(p, r.me))));
        on("POST member/prayerRequest/prayed", r -> {
            JsonObject p = need("prayerRequests", r.l("requestId"));
            store.add("prayed", o("requestId", num(p, "id"), "memberId", num(r.me, "id"), "duration", r.l("duration")));
            set(p, "prayerCount", num(p, "prayerCount") + 1, "seconds", num(p, "seconds") + r.l("duration"));
            notify(num(p, "memberId"), "Prayer", name(r.me) + " prayed for your request", 0, num(p, "id"), num(r.me, "id"));
            return ok();
        });
        on("POST member/prayerRequest/setFlag", r -> {
            JsonObject p = need("prayerRequests", r.l("requestId"));
            if (r.i("spam") == 1) set(p, "reportedCount", num(p, "reportedCount") + 1);
            if (r.i("urgent") == 1) set(p, "urgentCount", num(p, "urgentCount") + 1);
            return ok();
        });
        on("POST member/prayerRequest/close", r -> {
            JsonObject p = own(need("prayerRequests", r.l("requestId")), r);
            set(p, "closed", 1, "closedBy", num(r.me, "id"), "closedOn", Store.now());
            return ok();
        });
        on("POST my/prayerRequest/archive/*", r -> { archive(own(need("prayerRequests", r.v(0)), r), r.me); return ok(); });
        on("GET member/prayerRequest/post/list", r -> ok("data", arr(store.live("prayerPosts").filter(p -> num(p, "prayerRequestId") == r.l("prayerRequestId")).sorted(byIdDesc()))));
        on("POST member/prayerRequest/post/create", r -> {
            JsonObject p = need("prayerRequests", r.l("prayerRequestId"));
            if (r.s("content").isBlank()) throw fail("Please write an update");
            store.add("prayerPosts", o("prayerRequestId", num(p, "id"), "content", r.s("content"), "ministryId", num(r.me, "ministryId"), "memberId", num(r.me, "id"), "createdBy", num(r.me, "id")));
            store.touch(p);
            return ok();
        });
        on("POST praiseReport/create", r -> {
            if (r.s("text").isBlank()) throw fail("Please write your praise report");
            JsonObject x = pick(r, "memberId", "memberName", "phoneNumber", "email", "text", "location");
            x.add("files", jv(files(r, "filesStr", "filesVideoStr")));
            store.add("praiseReports", x);
            return ok();
        });
    }

    JsonObject own(JsonObject rec, Req r) {
        if (num(rec, "memberId") != num(r.me, "id")) throw fail("Only its author can change this");
        return rec;
    }

    JsonObject coordinated(Req r) {
        JsonObject b = need("busService", r.l("busId"));
        if (num(b, "busCoordinator") != num(r.me, "id")) throw fail("You are not the coordinator of this bus");
        return b;
    }

    // ------------------------------------------------------------------ K-L. NoahDrive, photos & places

    boolean canSee(JsonObject d, JsonObject me) {
        if (num(d, "createdBy") == num(me, "userId") || isTrue(d, "isPublic") || isTrue(staffOf(me), "isSuperAdmin")) return true;
        long st = staffId(me);
        for (JsonElement e : d.getAsJsonArray("connectedStaff")) if (num(e.getAsJsonObject(), "id") == st) return true;
        JsonObject parent = store.get("drive", num(d, "parentId"));
        return parent != null && canSee(parent, me);
    }

    String crumb(JsonObject d) {
        JsonObject p = store.get("drive", num(d, "parentId"));
        return p == null ? "My Drive" : crumb(p) + "/" + str(p, "name");
    }

    JsonObject driveItem(JsonObject d) {
        JsonObject x = out(d);
        x.addProperty("breadCrum", crumb(d));
        x.addProperty("virtualPath", crumb(d) + "/" + str(d, "name"));
        x.addProperty("attachmentSize", store.live("drive").filter(c -> num(c, "parentId") == num(d, "id")).count());
        JsonObject icon = store.get("driveIcons", num(d, "iconId"));
        if (icon != null) x.add("iconInfo", o("id", num(icon, "id"), "fullPath", str(icon, "fullPath")));
        return x;
    }

    Stream<JsonObject> visibleDrive(JsonObject me) { return store.q("drive").filter(d -> canSee(d, me)); }

    JsonObject driveFile(Req r, JsonObject f, long parent) {
        String ext = str(f, "extension").isEmpty() && str(f, "name").contains(".") ? str(f, "name").replaceAll(".*\\.", "") : str(f, "extension");
        return store.add("drive", o("ministryId", num(r.me, "ministryId"), "name", str(f, "name"), "isFile", 1, "parentId", parent, "url", str(f, "path"),
                "fullUrl", str(f, "url"), "thumbUrl", isImage(o("isFile", 1, "extension", ext)) ? str(f, "url") : "", "downloadUrl", str(f, "url"), "extension", ext.toLowerCase(), "size", num(f, "size"),
                "createdBy", num(r.me, "userId"), "isPublic", 0, "connectedStaff", new JsonArray(), "geoLocationId", 0, "locationName", ""));
    }

    JsonObject staffEntry(long staffId, int permission) {
        JsonObject s = store.get("staff", staffId);
        if (s == null) throw fail("Unknown staff " + staffId);
        return o("id", staffId, "userId", num(s, "userId"), "firstName", str(s, "firstName"), "lastName", str(s, "lastName"), "permission", permission);
    }

    static boolean isImage(JsonObject d) { return isTrue(d, "isFile") && str(d, "extension").matches("(?i)jpe?g|png|gif|webp|heic|bmp"); }

    void drive() {
        on("GET member/driveFolder", r -> ok("data", visibleDrive(r.me).filter(d -> !isTrue(d, "isArchived") && (num(d, "parentId") == 0
                || store.get("drive", num(d, "parentId")) == null || !canSee(store.get("drive", num(d, "parentId")), r.me))).map(this::driveItem)));
        on("GET member/driveFolder/*", r -> {
            JsonObject d = need("drive", r.v(0));
            if (!canSee(d, r.me)) throw fail("You do not have access to this folder");
            JsonObject x = driveItem(d);
            x.add("attachments", jv(store.live("drive").filter(c -> num(c, "parentId") == num(d, "id")).sorted(Comparator.comparingLong(c -> num(c, "isFile"))).map(this::driveItem)));
            return ok("data", x);
        });
        on("POST member/driveFolder/create", r -> {
            if (r.s("name").isBlank()) throw fail("Please enter a folder name");
            JsonArray staff = new JsonArray();
            for (long s : r.ids("connectedStaff")) staff.add(staffEntry(s, 1));
            // NoahDriveAdd's form sends its access choice as isPublic: 0 for "Public", 1 for chosen staff;
            // the folder-name dialog sends none (a private folder).
            int isPublic = r.has("isPublic") && r.i("isPublic") == 0 ? 1 : 0;
            if (r.l("id") > 0) { // NoahDriveAdd saves the folder it edits
                set(need("drive", r.l("id")), "name", r.s("name"), "description", r.s("description"), "isPublic", isPublic, "connectedStaff", staff);
                return ok();
            }
            store.add("drive", o("ministryId", num(r.me, "ministryId"), "name", r.s("name"), "description", r.s("description"), "isFile", 0, "parentId", r.l("parentId"),
                    "isPublic", isPublic, "connectedStaff", staff, "createdBy", num(r.me, "userId"), "size", 0, "iconId", r.l("iconId")));
            return ok();
        });
        for (String p : List.of("POST member/driveFolder/update", "POST member/drivefile/update"))
            on(p, r -> {
                if (r.s("name").isBlank()) throw fail("Please enter a name");
                set(need("drive", r.l("id")), "name", r.s("name"));
                return ok();
            });
        on("POST member/driveFolder/archived", r -> { archive(need("drive", r.l("id")), r.me); return ok(); });
        on("GET member/driveFolder/archived", r -> ok("data", page(store.q("drive", d -> isTrue(d, "isArchived") && num(d, "createdBy") == num(r.me, "userId")).sorted(byIdDesc()), r, 100).map(this::driveItem)));
        on("POST member/driveFolder/unArchive", r -> { set(need("drive", r.l("id")), "isArchived", 0, "archived", 0); return ok(); });
        on("POST member/driveFolder/permanentlyDelete", r -> {
            JsonObject d = need("drive", r.l("id"));
            List<JsonObject> gone = new ArrayList<>(List.of(d));
            for (int i = 0; i < gone.size(); i++) { long id = num(gone.get(i), "id"); store.q("drive", c -> num(c, "parentId") == id).forEach(gone::add); }
            gone.forEach(x -> store.remove("drive", x));
            store.tick();
            return ok();
        });
        on("POST member/driveFolder/search", r -> ok("data", page(visibleDrive(r.me).filter(d -> !isTrue(d, "isArchived") && has(d, "name", r.s("search"))), r, 50).map(this::driveItem)));
        on("POST member/driveFolder/updatePermission", r -> {
            JsonObject d = need("drive", r.l("folderId"));
            JsonArray a = d.getAsJsonArray("connectedStaff");
            a.asList().removeIf(e -> num(e.getAsJsonObject(), "id") == r.l("staffId"));
            a.add(staffEntry(r.l("staffId"), r.i("permission")));
            store.touch(d);
            return ok();
        });
        on("POST member/driveFolder/staffRemove", r -> {
            JsonObject d = need("drive", r.l("id"));
            List<Long> gone = r.ids("connectedStaff");
            d.getAsJsonArray("connectedStaff").asList().removeIf(e -> gone.contains(num(e.getAsJsonObject(), "id")));
            store.touch(d);
            return ok();
        });
        on("POST member/driveFolder/uploadFileNew", r -> {
            List<JsonObject> f = files(r, "filesStr");
            if (f.isEmpty()) throw fail("No files to upload");
            f.forEach(x -> driveFile(r, x, r.l("parentId")));
            return ok();
        });
        on("POST member/drivefile/copy", r -> {
            for (long id : r.ids("fileId")) {
                JsonObject src = need("drive", id), c = out(src);
                c.remove("id");
                c.addProperty("parentId", r.l("folderId"));
                c.addProperty("createdBy", num(r.me, "userId"));
                store.add("drive", c);
            }
            return ok();
        });
        on("POST member/drivefile/move", r -> { for (long id : r.ids("fileIds")) set(need("drive", id), "parentId", r.l("folderId")); return ok(); });
        on("GET member/folder/duplicateReport", r -> ok("data", visibleDrive(r.me).filter(d -> isTrue(d, "isFile") && !isTrue(d, "isArchived"))
                .collect(Collectors.groupingBy(d -> str(d, "name") + "\n" + num(d, "size") + "\n" + str(d, "extension"), LinkedHashMap::new, Collectors.toList()))
                .values().stream().filter(l -> l.size() > 1).map(l -> o("name", str(l.get(0), "name"), "size", num(l.get(0), "size"), "extension", str(l.get(0), "extension"),
                        "duplicatePaths", l.stream().map(d -> {
                            JsonObject x = driveItem(d), m = store.q("members", mm -> num(mm, "userId") == num(d, "createdBy")).findFirst().orElse(null);
                            x.add("createdInfo", o("firstName", str(m, "firstName"), "lastName", str(m, "lastName")));
                            return x;
                        })))));
        on("POST drive/download", r -> {
            JsonObject f = need("drive", r.l("driveId"));
            List<String> emails = parseObj(r.s("emails")).entrySet().stream().map(e -> e.getValue().getAsString().trim()).filter(e -> e.contains("@")).collect(Collectors.toList());
            if (emails.isEmpty()) throw fail("Please enter an e-mail address");
            JsonObject file = driveItem(f);
            file.addProperty("breadcrumbs", crumb(f)); // the e-mail details show the file's folder under this name
            store.add("driveEmails", o("ministryId", num(r.me, "ministryId"), "fileId", num(f, "id"), "userId", num(r.me, "userId"), "created_on", Store.now(),
                    "params", o("content", r.s("content"), "embed", r.s("embed")).toString(), "response", "sent", "senderName", name(r.me),
                    "ISTTime", Store.now(), "file", file, "emails", emails));
            emails.forEach(e -> outbox(e, "Shared file " + str(f, "name"), r.s("content") + " " + str(f, "fullUrl")));
            return ok();
        });
        on("GET member/drive/emailStatistics", r -> ok("data", arr(page(store.live("driveEmails").filter(e -> num(e, "userId") == num(r.me, "userId")).sorted(byIdDesc()), r, 50))));
        on("GET member/drive/emailStatistics/*", r -> ok("data", out(need("driveEmails", r.v(0))), "error", ""));
        on("GET member/driveIcon/list", r -> ok("data", arr(store.live("driveIcons"))));
        on("GET member/driveIcon/*", r -> ok("data", out(need("driveIcons", r.v(0)))));
        on("POST member/driveIcon/create", r -> {
            List<JsonObject> f = files(r, "filesStr");
            if (f.isEmpty()) throw fail("Please choose an icon");
            store.add("driveIcons", o("path", str(f.get(0), "path"), "fullPath", str(f.get(0), "url")));
            return ok();
        });
        on("POST member/driveIcon/update", r -> {
            JsonObject i = need("driveIcons", r.l("id"));
            files(r, "filesStr").forEach(f -> set(i, "path", str(f, "path"), "fullPath", str(f, "url")));
            return ok();
        });
        on("POST member/driveIcon/archive", r -> { archive(need("driveIcons", r.l("id")), r.me); return ok(); });

        // L. photos & places
        on("GET noahDrivePhotosForSync", r -> {
            JsonObject res = sync(r, visibleDrive(r.me).filter(Api::isImage).map(d -> {
                JsonObject x = out(d);
                x.addProperty("photoUrl", r.base + "api/member/photos/" + num(d, "id") + "?v=" + num(d, "_rev"));
                return x;
            }));
            return res;
        });
        on("GET member/noahGramPhotoCount", r -> ok("data", jv(visibleDrive(r.me).filter(d -> isImage(d) && !isTrue(d, "isArchived"))
                .collect(Collectors.groupingBy(d -> str(d, "createdOn").substring(0, 7), TreeMap::new, Collectors.counting())))));
        on("POST member/photos/*", r -> ok("url", str(need("drive", r.v(0)), "fullUrl")));
        on("GET member/geoLocation/list", r -> ok("data", store.live("geoLocations").map(g -> o("locationId", str(g, "locationId"), "locationName", str(g, "locationName"), "locationData", str(g, "locationData")))));
        on("POST member/geoLocation/create", r -> {
            if (r.s("locationName").isBlank()) throw fail("Please choose a place");
            JsonObject g = store.q("geoLocations", x -> str(x, "locationId").equals(r.s("locationId"))).findFirst().orElseGet(() ->
                    store.add("geoLocations", o("locationId", r.s("locationId").isEmpty() ? "geo" + store.rev : r.s("locationId"), "locationName", r.s("locationName"),
                            "locationData", r.s("locationData"), "lat", r.d("lat"), "lng", r.d("lng"))));
            for (long id : r.ids("photoIds")) set(need("drive", id), "geoLocationId", num(g, "id"), "locationName", str(g, "locationName"));
            return ok();
        });
        on("POST getLocations", r -> ok("data", Stream.concat(store.q("places"), store.q("geoLocations").map(g -> o("place_id", str(g, "locationId"), "name", str(g, "locationName"),
                        "formatted_address", str(parseObj(str(g, "locationData")), "address"))))
                .filter(p -> has(p, "name", r.s("search")) || has(p, "formatted_address", r.s("search")))
                .map(p -> o("place_id", str(p, "place_id"), "description", str(p, "name") + ", " + str(p, "formatted_address"), "structured_formatting", o("main_text", str(p, "name"))))));
        on("GET getLocationDetails", r -> {
            JsonObject p = store.q("places", x -> str(x, "place_id").equals(r.s("placeId"))).findFirst().map(Api::out).orElse(null);
            if (p == null) {
                JsonObject g = store.q("geoLocations", x -> str(x, "locationId").equals(r.s("placeId"))).findFirst().orElseThrow(() -> fail("Unknown place"));
                p = o("place_id", str(g, "locationId"), "name", str(g, "locationName"), "formatted_address", str(parseObj(str(g, "locationData")), "address"),
                        "geometry", o("location", o("lat", dbl(g, "lat"), "lng", dbl(g, "lng"))), "address_components", new JsonArray());
            }
            return ok("data", p);
        });
    }

    // ------------------------------------------------------------------ M. tasks, checklists, labels

    boolean taskVisible(JsonObject t, Req r) {
        long st = staffId(r.me);
        if (r.i("isSuperAdmin") == 1 && isTrue(staffOf(r.me), "isSuperAdmin")) return true;
        return num(t, "createdBy") == st || num(t, "approvedBy") == st || ids(str(t, "assignedStaff")).contains(st);
    }

    static List<Long> ids(String s) {
        List<Long> l = new ArrayList<>();
        for (String x : s.split("[_|,\\s]+")) if (x.matches("\\d+")) l.add(Long.parseLong(x));
        return l;
    }

    JsonObject task(JsonObject t, boolean full) {
        JsonObject x = out(t);
        long id = num(t, "id");
        List<JsonObject> items = store.live("checklistItems").filter(i -> {
            JsonObject c = store.get("checklists", num(i, "checklistId"));
            return c != null && !isTrue(c, "isArchived") && num(c, "taskId") == id;
        }).collect(Collectors.toList());
        x.addProperty("totalChecklist", items.size());
        x.addProperty("completedChecklist", items.stream().filter(i -> isTrue(i, "isCompleted")).count());
        x.addProperty("commentCount", comments(56, id).count());
        x.addProperty("likesCount", likes(56, id).count());
        x.add("labelInfo", jv(ids(str(t, "labels")).stream().map(l -> store.get("labels", l)).filter(Objects::nonNull)
                .map(l -> o("id", num(l, "id"), "title", str(l, "title"), "color", str(l, "color")))));
        x.add("staffInfo", jv(ids(str(t, "assignedStaff")).stream().map(s -> store.get("staff", s)).filter(Objects::nonNull).map(this::staffMini)));
        List<JsonObject> att = store.live("taskAttachments").filter(a -> num(a, "taskId") == id).collect(Collectors.toList());
        JsonObject attIds = new JsonObject();
        for (int i = 0; i < att.size(); i++) attIds.addProperty(String.valueOf(i + 1), num(att.get(i), "id"));
        x.add("attachmentIds", attIds);
        if (full) {
            x.add("creatorInfo", staffMini(store.get("staff", num(t, "createdBy"))));
            x.add("approverInfo", num(t, "approvedBy") > 0 ? staffMini(store.get("staff", num(t, "approvedBy"))) : JsonNull.INSTANCE);
            x.add("attachmentInfo", jv(att.stream().map(a -> o("id", num(a, "id"), "path", str(a, "path"), "name", str(a, "name"), "attachmentType", num(a, "attachmentType"),
                    "jsonAttachmentInfo", a.get("jsonAttachmentInfo")))));
        }
        return x;
    }

    void taskLog(long taskId, JsonObject me, String what) {
        JsonObject st = staffOf(me);
        store.add("taskActivity", o("taskId", taskId, "staffId", num(st, "id"), "displayText", (st == null ? name(me) : name(st)) + " " + what,
                "photo", str(st == null ? me : st, "photo"), "operationPerformedDate", Store.now()));
    }

    /** Adds attachments from filesStr, multipart `file` parts and customAttachment (101 contact, 102 location, 103 link). */
    void taskFiles(Req r, long taskId) {
        for (JsonObject f : files(r, "filesStr"))
            store.add("taskAttachments", o("taskId", taskId, "path", str(f, "url"), "name", str(f, "name"), "attachmentType", 1, "jsonAttachmentInfo", f));
        for (JsonElement e : parseArr(r.s("customAttachment"))) {
            JsonObject c = e.getAsJsonObject();
            JsonElement v = c.get("value");
            store.add("taskAttachments", o("taskId", taskId, "path", v != null && v.isJsonObject() ? str(v.getAsJsonObject(), "link") : "", "name", "",
                    "attachmentType", num(c, "type"), "jsonAttachmentInfo", v != null && v.isJsonPrimitive() ? parseObj(v.getAsString()) : v));
        }
    }

    JsonObject saveTask(Req r, JsonObject t) {
        if (r.s("title").isBlank()) throw fail("Please enter a title");
        JsonObject u = pick(r, "title", "description", "dueDate", "labels", "assignedStaff", "color");
        u.addProperty("approvedBy", r.l("approvedBy"));
        boolean created = t == null;
        if (created) {
            u.addProperty("createdBy", staffId(r.me));
            u.addProperty("isCompleted", 0);
            u.addProperty("isApproved", 0);
            u.addProperty("isRecurring", 0);
            t = store.add("tasks", u);
        } else set(t, u.entrySet().stream().flatMap(e -> Stream.of(e.getKey(), (Object) e.getValue())).toArray());
        long id = num(t, "id");
        // The form sends the task's contacts, places and links anew on each update.
        if (!created) store.live("taskAttachments").filter(a -> num(a, "taskId") == id && num(a, "attachmentType") > 100)
                .collect(Collectors.toList()).forEach(a -> archive(a, r.me));
        taskFiles(r, id);
        taskLog(id, r.me, created ? "created the task \"" + r.s("title") + "\"" : "updated the task");
        if (created) for (long s : ids(r.s("assignedStaff")))
            notify(num(store.get("staff", s), "memberId"), "New task", name(r.me) + " assigned you \"" + r.s("title") + "\"", 56, id, num(r.me, "id"));
        return ok("data", o("id", id, "attachmentInfo", task(t, true).get("attachmentInfo")));
    }

    JsonObject checklist(JsonObject c) {
        JsonObject x = out(c);
        List<JsonObject> items = store.live("checklistItems").filter(i -> num(i, "checklistId") == num(c, "id")).sorted(Comparator.comparingLong(i -> num(i, "order")))
                .collect(Collectors.toList());
        x.add("checklistItems", arr(items.stream()));
        x.addProperty("completedItemCount", items.stream().filter(i -> isTrue(i, "isCompleted")).count());
        return x;
    }

    void reorder(String coll, List<Long> ids) { for (int i = 0; i < ids.size(); i++) set(need(coll, ids.get(i)), "order", i + 1); }

    void tasks() {
        on("GET member/staff/list", r -> ok("data", store.live("staff").map(s -> {
            JsonObject x = staffMini(s);
            x.addProperty("mobileNumber", str(s, "mobileNumber"));
            return x;
        })));
        on("GET member/task/list", r -> {
            long st = staffId(r.me);
            String today = Store.now();
            Predicate<JsonObject> tab = r.i("approver") == 1 ? t -> num(t, "approvedBy") == st && isTrue(t, "isCompleted") && !isTrue(t, "isApproved")
                    : r.i("awaitingForapproval") == 1 ? t -> isTrue(t, "isCompleted") && num(t, "approvedBy") > 0 && !isTrue(t, "isApproved") && num(t, "approvedBy") != st
                    : r.i("completed") == 1 ? t -> isTrue(t, "isCompleted") && (num(t, "approvedBy") == 0 || isTrue(t, "isApproved"))
                    : r.i("overDue") == 1 ? t -> !isTrue(t, "isCompleted") && !str(t, "dueDate").isEmpty() && str(t, "dueDate").compareTo(today) < 0
                    : t -> !isTrue(t, "isCompleted");
            List<Long> labels = r.ids("labels");
            return ok("data", store.live("tasks").filter(t -> taskVisible(t, r)).filter(tab)
                    .filter(t -> r.l("staffId") <= 0 || ids(str(t, "assignedStaff")).contains(r.l("staffId")))
                    .filter(t -> labels.isEmpty() || ids(str(t, "labels")).stream().anyMatch(labels::contains))
                    .filter(t -> !r.has("date") || str(t, "dueDate").startsWith(r.s("date")))
                    .filter(t -> !r.has("startDate") || str(t, "dueDate").compareTo(r.s("startDate")) >= 0)
                    .filter(t -> !r.has("endDate") || str(t, "dueDate").compareTo(r.s("endDate")) <= 0)
                    .sorted(Comparator.comparing(t -> str(t, "dueDate"))).map(t -> task(t, false)));
        });
        on("GET member/task/*", r -> ok("data", task(need("tasks", r.v(0)), true)));
        on("POST member/task/create", r -> saveTask(r, null));
        on("POST member/task/update", r -> saveTask(r, need("tasks", r.l("id"))));
        on("POST member/task/archive", r -> {
            // One id, or the list's selection joined by '_'.
            List<JsonObject> ts = (r.ids("id").isEmpty() ? List.of(0L) : r.ids("id")).stream().map(id -> need("tasks", id)).collect(Collectors.toList());
            for (JsonObject t : ts) { archive(t, r.me); taskLog(num(t, "id"), r.me, "deleted the task"); }
            return ok();
        });
        on("POST member/task/complete", r -> {
            JsonObject t = need("tasks", r.l("id"));
            List<String> open = store.live("checklistItems").filter(i -> !isTrue(i, "isCompleted")).filter(i -> {
                JsonObject c = store.get("checklists", num(i, "checklistId"));
                return c != null && !isTrue(c, "isArchived") && num(c, "taskId") == num(t, "id");
            }).map(i -> str(i, "title")).collect(Collectors.toList());
            if (!open.isEmpty()) throw new Fail("Complete the checklist first: " + String.join(", ", open), "333");
            set(t, "isCompleted", 1, "completedBy", staffId(r.me), "completedOn", Store.now());
            taskLog(num(t, "id"), r.me, "completed the task");
            notify(num(store.get("staff", num(t, "approvedBy")), "memberId"), "Task to approve", "\"" + str(t, "title") + "\" is complete", 56, num(t, "id"), num(r.me, "id"));
            return ok();
        });
        on("POST member/task/incomplete", r -> {
            JsonObject t = need("tasks", r.l("id"));
            set(t, "isCompleted", 0, "isApproved", 0, "completedOn", "");
            taskLog(num(t, "id"), r.me, "marked the task as not complete");
            return ok();
        });
        on("POST member/task/approve", r -> {
            JsonObject t = need("tasks", r.l("id"));
            if (num(t, "approvedBy") != staffId(r.me)) throw fail("Only the approver can approve this task");
            set(t, "isApproved", 1, "approvedOn", Store.now());
            taskLog(num(t, "id"), r.me, "approved the task");
            return ok();
        });
        on("POST member/task/attachmentRemove", r -> { archive(need("taskAttachments", r.l("attachmentId")), r.me); store.touch(need("tasks", r.l("taskId"))); return ok(); });
        on("POST member/task/uploadAttachments", r -> {
            JsonObject t = need("tasks", r.l("taskId"));
            taskFiles(r, num(t, "id"));
            store.touch(t);
            taskLog(num(t, "id"), r.me, "added an attachment");
            return ok();
        });
        on("POST member/task/createRecurrence", r -> {
            JsonObject t = need("tasks", r.l("taskId"));
            set(t, "isRecurring", 1, "recurrencePattern", r.i("recurrencePattern"), "recurrenceDays", r.s("recurrenceDays"), "recurrenceEndType", r.i("recurrenceEndType"),
                    "recurrenceEndValue", r.s("recurrenceEndValue"), "recurrenceFrom", Store.now());
            taskLog(num(t, "id"), r.me, "set the task to repeat");
            return ok();
        });
        on("GET member/task/activity", r -> {
            List<Long> labels = r.ids("labels");
            return ok("data", arr(page(store.q("taskActivity").filter(a -> {
                JsonObject t = store.get("tasks", num(a, "taskId"));
                return t != null && taskVisible(t, r) && (r.l("staffId") <= 0 || num(a, "staffId") == r.l("staffId"))
                        && (labels.isEmpty() || ids(str(t, "labels")).stream().anyMatch(labels::contains));
            }).sorted(byIdDesc()), r, 50)));
        });
        on("GET member/task/activity/*", r -> ok("data", arr(page(store.q("taskActivity", a -> num(a, "taskId") == r.v(0)).sorted(byIdDesc()), r, 50))));
        on("POST staff/export/task", r -> {
            if (!r.s("emailId").contains("@")) throw fail("Please enter an e-mail address");
            long n = store.live("tasks").filter(t -> r.l("staffId") <= 0 || ids(str(t, "assignedStaff")).contains(r.l("staffId"))).count();
            outbox(r.s("emailId"), "Task export", n + " task(s), from " + r.s("from") + " to " + r.s("to") + ", status " + r.s("status"));
            return ok();
        });
        on("GET member/checklist/list", r -> ok("data", store.live("checklists").filter(c -> num(c, "taskId") == r.l("taskId"))
                .sorted(Comparator.comparingLong(c -> num(c, "order"))).map(this::checklist)));
        on("POST member/checklist/create", r -> {
            JsonObject t = need("tasks", r.l("taskId"));
            if (r.s("title").isBlank()) throw fail("Please enter a title");
            store.add("checklists", o("taskId", num(t, "id"), "title", r.s("title"), "ministryId", num(r.me, "ministryId"), "createdBy", staffId(r.me),
                    "order", store.q("checklists", c -> num(c, "taskId") == num(t, "id")).count() + 1));
            store.touch(t);
            taskLog(num(t, "id"), r.me, "added the checklist \"" + r.s("title") + "\"");
            return ok();
        });
        on("POST member/checklist/update", r -> { set(need("checklists", r.l("id")), "title", r.s("title"), "updatedBy", staffId(r.me)); return ok(); });
        on("POST member/checklist/archive", r -> { archive(need("checklists", r.l("id")), r.me); return ok(); });
        on("POST member/checklist/reorder", r -> { reorder("checklists", r.ids("id")); return ok(); });
        on("GET member/checklist/item/list", r -> ok("data", arr(store.live("checklistItems").filter(i -> num(i, "checklistId") == r.l("checklistId"))
                .sorted(Comparator.comparingLong(i -> num(i, "order"))))));
        on("GET member/checklist/item/completed/list", r -> ok("data", store.live("checklistItems").filter(i -> num(i, "checklistId") == r.l("checklistId") && isTrue(i, "isCompleted"))
                .map(i -> {
                    JsonObject x = out(i), s = store.get("staff", num(i, "completedBy"));
                    x.add("completorInfo", o("id", num(s, "id"), "ministryId", num(s, "ministryId"), "userId", num(s, "userId"), "salutation", "", "firstName", str(s, "firstName"),
                            "lastName", str(s, "lastName"), "countryCode", str(s, "countryCode"), "mobileNumber", str(s, "mobileNumber")));
                    return x;
                })));
        on("POST member/checklist/item/create", r -> {
            JsonObject c = need("checklists", r.l("checklistId"));
            if (r.s("title").isBlank()) throw fail("Please enter a title");
            store.add("checklistItems", o("checklistId", num(c, "id"), "title", r.s("title"), "isCompleted", 0, "ministryId", num(r.me, "ministryId"), "createdBy", staffId(r.me),
                    "order", store.q("checklistItems", i -> num(i, "checklistId") == num(c, "id")).count() + 1));
            return ok();
        });
        on("POST member/checklist/item/update", r -> { set(need("checklistItems", r.l("id")), "title", r.s("title"), "updatedBy", staffId(r.me)); return ok(); });
        on("POST member/checklist/item/archive", r -> { archive(need("checklistItems", r.l("id")), r.me); return ok(); });
        on("POST member/checklist/item/complete", r -> {
            JsonObject i = need("checklistItems", r.l("id"));
            boolean done = !isTrue(i, "isCompleted");
            set(i, "isCompleted", done, "completedBy", done ? staffId(r.me) : 0, "completedOn", done ? Store.now() : "");
            JsonObject c = store.get("checklists", num(i, "checklistId"));
            if (c != null) taskLog(num(c, "taskId"), r.me, (done ? "checked " : "unchecked ") + "\"" + str(i, "title") + "\"");
            return ok();
        });
        on("POST member/checklist/item/reorder", r -> { reorder("checklistItems", r.ids("id")); return ok(); });
        on("GET member/taskLabel/list", r -> ok("data", arr(store.live("labels"))));
        on("GET member/taskLabel/*", r -> ok("data", out(need("labels", r.v(0)))));
        on("POST member/taskLabel/create", r -> {
            if (r.s("title").isBlank()) throw fail("Please enter a title");
            return ok("data", out(store.add("labels", o("title", r.s("title"), "color", r.s("color"), "createdBy", staffId(r.me)))));
        });
        on("POST member/taskLabel/update", r -> ok("data", out(set(need("labels", r.l("id")), "title", r.s("title"), "color", r.s("color"), "updatedBy", staffId(r.me)))));
        on("POST member/taskLabel/archive", r -> { archive(need("labels", r.l("id")), r.me); return ok(); });
    }

    // ------------------------------------------------------------------ N-Q. chat, notifications, obituaries, services

    boolean inThread(JsonObject t, JsonObject me) { return ids(str(t, "users")).contains(num(me, "userId")); }

    JsonObject message(JsonObject m) {
        JsonObject x = out(m), creator = store.q("members", u -> num(u, "userId") == num(m, "creator")).findFirst().orElse(null);
        if (x.get("attachmentInfo") instanceof JsonObject a && a.size() == 0) x.add("attachmentInfo", JsonNull.INSTANCE);
        x.add("creatorInfo", creator == null ? o("id", 0, "firstName", str(m, "creatorName"), "lastName", "") : mini(creator, null));
        JsonObject reply = store.get("messages", num(m, "replyTo"));
        if (reply != null) x.add("replyInfo", o("creatorInfo", message(reply).get("creatorInfo"), "attachmentInfo", reply.get("attachmentInfo"), "message", str(reply, "message")));
        return x;
    }

    void chatAndMore() {
        on("GET threads", r -> sync(r, store.q("threads").filter(t -> inThread(t, r.me)).map(t -> {
            JsonObject x = out(t);
            x.add("connectedUser_Info", jv(ids(str(t, "users")).stream().map(u -> store.q("members", m -> num(m, "userId") == u).findFirst().orElse(null))
                    .filter(Objects::nonNull).map(m -> { JsonObject u = mini(m, null); u.addProperty("name", name(m)); return u; })));
            x.addProperty("archived", store.q("threadArchive").anyMatch(a -> num(a, "threadId") == num(t, "id") && num(a, "userId") == num(r.me, "userId")) ? 1 : num(t, "archived"));
            return x;
        })));
        on("GET messages", r -> {
            JsonObject t = need("threads", r.l("threadId"));
            if (!inThread(t, r.me)) throw fail("You are not in this conversation");
            return ok("data", page(store.live("messages").filter(m -> num(m, "threadId") == num(t, "id")).sorted(byIdDesc()), r, 50).map(this::message));
        });
        on("POST message/create", r -> {
            JsonObject t = need("threads", r.l("threadId"));
            if (!inThread(t, r.me)) throw fail("You are not in this conversation");
            List<JsonObject> f = files(r, "filesStr");
            if (r.s("message").isBlank() && f.isEmpty()) throw fail("Please write a message");
            JsonObject att = f.isEmpty() ? new JsonObject() : o("path", str(f.get(0), "url"), "attachmentName", str(f.get(0), "name"), "attachmentSize", num(f.get(0), "size"),
                    "attachmentType", r.has("attachmentType") ? r.s("attachmentType") : str(f.get(0), "attachmentType"), "files", f);
            JsonObject m = store.add("messages", o("ministryId", num(t, "ministryId"), "threadId", num(t, "id"), "appId", r.i("appId"), "sourceType", r.i("sourceType"),
                    "sourceTypeText", r.i("sourceType") == 1 ? "App" : "Web", "message", r.s("message"), "replyTo", r.l("inReplyToMessage"), "attachmentInfo", att,
                    "attachments", jv(f), "creator", num(r.me, "userId"), "isFromMinistry", 0, "archived", 0));
            set(t, "lastMessage", r.s("message").isBlank() ? "Attachment" : r.s("message"), "lastMessageUserId", num(r.me, "userId"), "archived", 0);
            store.list("threadArchive").removeIf(a -> num(a, "threadId") == num(t, "id"));
            for (long u : ids(str(t, "users"))) store.q("members", x -> num(x, "userId") == u).findFirst()
                    .ifPresent(x -> notify(num(x, "id"), "New message", name(r.me) + ": " + str(m, "message"), 0, num(t, "id"), num(r.me, "id")));
            JsonObject x = message(m);
            x.add("threadInfo", o("lastMessage", str(t, "lastMessage"), "lastMessageUserId", num(t, "lastMessageUserId"), "updated", str(t, "updated"), "id", num(t, "id")));
            return ok("data", x);
        });
        // The inbox (Inbox, MessageView) archives the member's copies of inbox messages.
        on("POST chat/archive", r -> {
            for (long id : r.ids("id")) {
                JsonObject b = need("broadcasts", id);
                store.add("inboxArchive", o("broadcastId", id, "memberId", num(r.me, "id")));
                store.touch(b);
            }
            return ok();
        });

        // O. notifications
        on("GET member/notification", r -> {
            List<JsonObject> l = store.live("notifications").filter(n -> num(n, "memberId") == num(r.me, "id")).sorted(byIdDesc()).collect(Collectors.toList());
            return ok("count", l.stream().filter(n -> str(n, "read_at").isEmpty()).count(), "data", arr(page(l.stream(), r, 50)));
        });
        on("GET member/notification/read", r -> { set(mine(need("notifications", r.l("id")), r), "read_at", Store.now()); return ok(); });
        on("POST member/notification/archive", r -> { archive(mine(need("notifications", r.l("id")), r), r.me); return ok(); });
        on("POST member/notification/archive/multiple", r -> {
            List<Long> ids = r.ids("id");
            store.live("notifications").filter(n -> num(n, "memberId") == num(r.me, "id") && (ids.isEmpty() || ids.contains(num(n, "id"))))
                    .collect(Collectors.toList()).forEach(n -> archive(n, r.me));
            return ok();
        });
        on("POST member/notification/clicked", r -> {
            JsonObject n = store.get("notifications", r.l("id"));
            if (n != null) set(n, "clicked", 1, "read_at", str(n, "read_at").isEmpty() ? Store.now() : str(n, "read_at"));
            return ok();
        });

        // P. obituaries
        on("GET v2/member/obituary", r -> ok("data", page(store.live("obituaries").filter(x -> r.i("approve") != 1 || isTrue(x, "isApproved")).sorted(byIdDesc()), r, 20).map(x -> {
            JsonObject y = out(x);
            y.addProperty("commentCount", comments(74, num(x, "id")).count());
            return y;
        })));
        on("POST member/obituary/create", r -> {
            if (r.s("deceasedName").isBlank()) throw fail("Please enter the name of the deceased");
            JsonObject x = pick(r, "memberId", "deceasedName", "deceasedAge", "place", "immediateFamilyMembers", "dateOfPassingAway", "dateOfBirth", "funeralYoutubeLink",
                    "funeralTime", "funeralDate", "funeralAddress", "funeralType", "content", "locationData", "lat", "lon");
            // filesStr: the deceased's photo and the death certificate, each named by its key; attachmentStr: the further photos
            List<JsonObject> single = files(r, "filesStr"), photos = files(r, "attachmentStr");
            Function<String, String> keyed = k -> single.stream().filter(f -> str(f, "key").equals(k)).map(f -> str(f, "url")).findFirst().orElse("");
            set(x, "senderName", name(r.me), "senderNumber", str(r.me, "countryCode") + " " + str(r.me, "mobileNumber1"), "isApproved", 1,
                    "photoUrl", keyed.apply("photo"), "deathCertificateUrl", keyed.apply("deathCertificate"),
                    "year", r.s("dateOfPassingAway").length() >= 4 ? r.s("dateOfPassingAway").substring(0, 4) : "", "createdBy", num(r.me, "id"), "photos", jv(photos));
            return ok("data", out(store.add("obituaries", x)));
        });

        // Q. service requests
        on("POST services/mediaUpload", r -> {
            JsonObject s = need("services", r.l("serviceId"));
            List<JsonObject> f = files(r, "filesStr");
            if (f.isEmpty()) throw fail("Please choose a file");
            f.forEach(x -> store.add("serviceMedia", o("serviceId", num(s, "id"), "attachmentType", r.s("attachmentType"), "serviceType", r.s("serviceType"),
                    "path", str(x, "url"), "name", str(x, "name"), "createdBy", num(r.me, "id"))));
            store.touch(s);
            return ok();
        });
        on("POST services/mediaDelete", r -> {
            JsonObject m = need("serviceMedia", r.l("attachmentId"));
            if (num(m, "serviceId") != r.l("serviceId")) throw fail("Not found");
            archive(m, r.me);
            return ok();
        });
        on("GET service/meetingData", r -> {
            JsonObject s = need("services", r.l("id"));
            return ok("data", o("zoomSDKKey", str(store.config, "zoomSDKKey"), "zoomSDKSecret", str(store.config, "zoomSDKSecret"),
                    "zoomMeetingId", str(s, "zoomMeetingId"), "zoomMeetingPassword", str(s, "zoomMeetingPassword")));
        });
    }

    JsonObject mine(JsonObject n, Req r) {
        if (num(n, "memberId") != num(r.me, "id")) throw fail("Not found");
        return n;
    }
}
