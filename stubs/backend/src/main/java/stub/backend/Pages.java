// Stand-in for the app's backend: the HTML pages the app shows in WebViews (API host, api.md §5.1,
// and web host, §5.2), built from the same store, plus the PDFs it downloads.
package stub.backend;

import com.google.gson.*;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static stub.backend.Api.*;

final class Pages {
    final Api a;
    final Store s;
    static final List<String> API_PAGES = List.of("member/bibleStudySteps", "bibleStudyPlan/read", "member/bibleSchoolSteps", "member/bibleStatReport",
            "dailymana/*", "dailymanapdf/*/pdf", "member/dailyconfession/*", "member/dailyprayers/*", "member/dreamdictionary/*", "member/bookChapter/*",
            "member/prayerRequest/*", "member/prayerRequestForBroadcast/*", "member/obituary/view/*", "service/*", "seatSelect/*", "eventAttendance",
            "eventAttendance/absent", "member/birthdayAnniversary", "weeklyDigest", "memberReward", "chat/view", "interactiveNoahgramView",
            "member/salaryslip/view", "member/attendance/report", "member/attendance/loanReport", "member/driveFolder/report/storage", "member/photos/*");
    /** Pages anyone may open (no token, or the "NNNN" placeholder). */
    static final Set<String> PUBLIC = Set.of("dailymanapdf/*/pdf", "member/bookChapter/*", "member/prayerRequestForBroadcast/*", "interactiveNoahgramView", "bibleStudyPlan/read",
            "member/photos/*");

    Pages(Api a) {
        this.a = a;
        this.s = a.store;
    }

    static String find(List<String> patterns, String path, List<String> vars) {
        String[] seg = path.split("/");
        for (String p : patterns) {
            String[] ps = p.split("/");
            if (ps.length != seg.length) continue;
            List<String> v = new ArrayList<>();
            boolean ok = true;
            for (int i = 0; i < ps.length && ok; i++)
                if (ps[i].equals("*")) { ok = seg[i].matches("\\d+"); v.add(seg[i]); }
                else ok = ps[i].equals(seg[i]);
            if (ok) { vars.addAll(v); return p; }
        }
        return null;
    }

    boolean has(Req r) { return r.method.equals("GET") && find(API_PAGES, r.path, new ArrayList<>()) != null; }

    static String h(String t) { return Server.esc(t == null ? "" : t); }

    /** Escapes text and marks the searched keyword. */
    static String mark(String html, Req r) {
        String k = r.s("keyword").trim();
        return k.isEmpty() ? html : html.replaceAll("(?i)(" + java.util.regex.Pattern.quote(h(k)) + ")(?![^<]*>)", "<mark>$1</mark>");
    }

    String page(String title, String body) {
        String color = str(a.ministry(null), "color");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>" + h(title)
                + "</title><style>body{font-family:sans-serif;margin:16px;color:#222}h1{font-size:1.3em;color:" + color + "}table{border-collapse:collapse;width:100%}"
                + "td,th{border:1px solid #ccc;padding:4px;text-align:left}button{background:" + color + ";color:#fff;border:0;padding:8px 14px;margin:4px}"
                + ".seat{display:inline-block;margin:3px}.taken{color:#999}.item{border-bottom:1px solid #ddd;padding:8px 0}img{max-width:100%}</style></head><body><h1>"
                + h(title) + "</h1>" + body + "</body></html>";
    }

    static String table(List<String> head, Stream<List<Object>> rows) {
        return "<table><tr>" + head.stream().map(x -> "<th>" + h(x) + "</th>").collect(Collectors.joining()) + "</tr>"
                + rows.map(row -> "<tr>" + row.stream().map(c -> "<td>" + h(String.valueOf(c)) + "</td>").collect(Collectors.joining()) + "</tr>").collect(Collectors.joining())
                + "</table>";
    }

    String content(JsonObject x, String title, String body, Req r) {
        String img = str(x, "image").isEmpty() ? str(x, "photo") : str(x, "image");
        return page(title, (img.isEmpty() ? "" : "<img src=\"" + h(img) + "\">") + "<div>" + mark(body, r) + "</div>");
    }

    JsonObject need(String coll, Req r) { return a.need(coll, r.v(0)); }

    void view(int comp, long id, Req r) {
        if (r.me == null) return;
        s.add("views", o("component", comp, "componentId", id, "memberId", num(r.me, "id")));
        a.touchTarget(comp, id);
    }

    Object api(Req r) {
        String p = find(API_PAGES, r.path, r.vars);
        if (r.me == null && !PUBLIC.contains(p)) return page("Please sign in", "<p>Your session has expired. Please sign in again.</p>");
        try {
            return apiPage(p, r);
        } catch (Exception f) {
            return page("Sorry", "<p>" + h(f.getMessage()) + "</p>");
        }
    }

    private Object apiPage(String p, Req r) throws Exception {
        long me = num(r.me, "id");
        switch (p) {
            case "member/bibleStudySteps": {
                JsonObject plan = a.need("bibleStudies", r.l("biblePlanId"));
                if (r.i("reset") == 1) s.list("bibleStudyStats").removeIf(x -> num(x, "memberId") == me && num(x, "biblePlanId") == num(plan, "id"));
                List<JsonObject> steps = s.live("bibleStudyConnects").filter(x -> num(x, "bibleStudyId") == num(plan, "id")).sorted(Comparator.comparingLong(x -> num(x, "order"))).toList();
                Set<Long> done = s.q("bibleStudyStats", x -> num(x, "memberId") == me && num(x, "biblePlanId") == num(plan, "id")).map(x -> num(x, "biblePlanStepId")).collect(Collectors.toSet());
                // "Mark as complete" asks for the next step: the step shown so far (the first not done) is recorded as read.
                if (r.i("nextStep") == 1) steps.stream().filter(x -> !done.contains(num(x, "id"))).findFirst().ifPresent(x -> {
                    s.add("bibleStudyStats", o("ministryId", num(r.me, "ministryId"), "memberId", me, "biblePlanId", num(plan, "id"), "biblePlanStepId", num(x, "id"),
                            "gender", num(r.me, "gender"), "isPartner", Api.partner(r.me), "timeDiff", 0, "archived", 0));
                    done.add(num(x, "id"));
                });
                JsonObject step = r.has("jumpToStep") ? a.need("bibleStudyConnects", r.l("jumpToStep"))
                        : steps.stream().filter(x -> !done.contains(num(x, "id"))).findFirst().orElse(steps.isEmpty() ? null : steps.get(steps.size() - 1));
                if (step == null) return page(str(plan, "name"), "<p>This plan has no steps yet.</p>");
                boolean complete = done.contains(num(step, "id"));
                return page(str(plan, "name") + ": " + str(step, "name"), (complete ? "<script>Android.hideMarkAsCompleteButton()</script><p><b>Completed</b></p>" : "")
                        + "<p>" + mark(h(str(step, "description")), r) + "</p>" + verses(str(step, "verses"), r)
                        + "<p>Step " + (steps.indexOf(step) + 1) + " of " + steps.size() + ", " + done.size() + " completed.</p>");
            }
            case "bibleStudyPlan/read":
                return page("Reading", verses(r.s("verses"), r));
            case "member/bibleSchoolSteps": {
                JsonObject plan = a.need("bibleSchool", r.l("biblePlanId"));
                StringBuilder b = new StringBuilder();
                int i = 0;
                for (JsonElement e : plan.getAsJsonArray("steps")) {
                    JsonObject st = a.schoolStep(plan, e.getAsJsonObject(), i++, r.me);
                    if (r.has("bibleStepId") && num(st, "id") != r.l("bibleStepId")) continue;
                    for (JsonElement se : st.getAsJsonArray("subSteps")) {
                        JsonObject sub = se.getAsJsonObject();
                        if (r.has("bibleSubStepId") && num(sub, "id") != r.l("bibleSubStepId")) continue;
                        if (r.has("bibleSubStepId") && isTrue(sub, "isCompleted")) b.append("<script>Android.hideMarkAsCompleteButton()</script>");
                        JsonObject c = Api.COMP.containsKey((int) num(sub, "component")) ? s.get(Api.COMP.get((int) num(sub, "component")), num(sub, "componentId")) : null;
                        b.append("<div class=item><h3>").append(h(str(sub, "name"))).append(isTrue(sub, "isCompleted") ? " ✓" : "").append("</h3>")
                                .append(mark(c == null ? h(str(sub, "content")) : str(c, "content").isEmpty() ? h(str(c, "title") + str(c, "description")) : str(c, "content"), r))
                                .append(verses(str(sub, "verses"), r)).append("</div>");
                    }
                }
                return page(str(plan, "name"), b.toString());
            }
            case "member/bibleStatReport":
                return page("My Bible reading", table(List.of("Plan", "Steps", "Completed"), s.live("bibleStudies").filter(x -> !r.has("biblePlanId") || num(x, "id") == r.l("biblePlanId"))
                        .map(x -> List.of(str(x, "name"), s.live("bibleStudyConnects").filter(c -> num(c, "bibleStudyId") == num(x, "id")).count(),
                                s.q("bibleStudyStats", st -> num(st, "memberId") == me && num(st, "biblePlanId") == num(x, "id")).count()))));
            case "dailymana/*": {
                JsonObject x = need("dailymana", r);
                view(7, num(x, "id"), r);
                String js = "<script>if(window.Android&&Android.setDailyMannaDetails)Android.setDailyMannaDetails(" + Store.GSON.toJson(str(x, "title")) + "," + Store.GSON.toJson(str(x, "image")) + ")</script>";
                String more = s.live("dailymana").filter(d -> num(d, "id") != num(x, "id")).limit(3).map(d -> "<div class=item><a href=\"#\" onclick='Android.openDailyMannaItem("
                        + h(Store.GSON.toJson(Store.GSON.toJson(o("id", num(d, "id"), "title", str(d, "title"))))) + ");return false'>" + h(str(d, "title")) + "</a></div>").collect(Collectors.joining());
                return content(x, str(x, "title"), str(x, "content") + (str(x, "prayer").isEmpty() ? "" : "<h3>Prayer</h3><p>" + h(str(x, "prayer")) + "</p>") + "<h3>More</h3>" + more + js, r);
            }
            case "dailymanapdf/*/pdf": {
                JsonObject x = need("dailymana", r);
                return pdf(str(x, "title"), str(x, "publishDate"), str(x, "content").replaceAll("<[^>]*>", " "), str(x, "prayer"));
            }
            case "member/dailyconfession/*": { JsonObject x = need("dailyconfession", r); view(12, num(x, "id"), r); return content(x, str(x, "title"), str(x, "content"), r); }
            case "member/dailyprayers/*": { JsonObject x = need("dailyprayers", r); view(6, num(x, "id"), r); return content(x, str(x, "title"), str(x, "content"), r); }
            case "member/dreamdictionary/*": { JsonObject x = need("dreamdictionary", r); view(22, num(x, "id"), r); return content(x, str(x, "title"), str(x, "content"), r); }
            case "member/bookChapter/*": {
                JsonObject x = need("bookChapters", r);
                view(38, num(x, "id"), r);
                String size = r.has("fontSize") ? "<style>body{font-size:" + r.i("fontSize") + "px}</style>" : "";
                return content(x, str(x, "title"), size + str(x, "content"), r);
            }
            case "member/prayerRequest/*":
            case "member/prayerRequestForBroadcast/*": {
                JsonObject x = need("prayerRequests", r);
                return page("Prayer request", "<p>" + h(str(x, "content")) + "</p><p>Prayed " + num(x, "prayerCount") + " times" + (isTrue(x, "closed") ? " · answered/closed" : "") + "</p>"
                        + s.live("prayerPosts").filter(y -> num(y, "prayerRequestId") == num(x, "id")).sorted(byIdDesc())
                        .map(y -> "<div class=item>" + h(str(y, "content")) + "<br><small>" + h(str(y, "createdOn")) + "</small></div>").collect(Collectors.joining()));
            }
            case "member/obituary/view/*": {
                JsonObject x = need("obituaries", r);
                return page(str(x, "deceasedName"), (str(x, "photoUrl").isEmpty() ? "" : "<img src=\"" + h(str(x, "photoUrl")) + "\">")
                        + table(List.of("", ""), Stream.of(List.of("Age", str(x, "deceasedAge")), List.of("Place", str(x, "place")), List.of("Passed away", str(x, "dateOfPassingAway")),
                        List.of("Family", str(x, "immediateFamilyMembers")), List.of("Funeral", str(x, "funeralDate") + " " + str(x, "funeralTime") + " " + str(x, "funeralAddress"))))
                        + "<p>" + h(str(x, "content")) + "</p>");
            }
            case "service/*": {
                JsonObject x = need("services", r);
                String media = s.live("serviceMedia").filter(m -> num(m, "serviceId") == num(x, "id"))
                        .map(m -> "<div class=item><a href=\"" + h(str(m, "path")) + "\">" + h(str(m, "name")) + "</a> <button onclick=\"Android.delete('" + num(m, "id") + "')\">Delete</button></div>")
                        .collect(Collectors.joining());
                return page(str(x, "serviceTypeText"), table(List.of("", ""), Stream.of(List.of("Date", str(x, "serviceDate")), List.of("For", str(x, "memberName1") + " " + str(x, "memberName2")),
                        List.of("Place", str(parseObj(str(x, "locationData")), "address")), List.of("Pastor", name(s.get("staff", num(x, "targetEmployeeId"))))))
                        + (str(x, "zoomMeetingId").isEmpty() ? "" : "<button onclick=\"Android.openZoomMeeting()\">Join meeting</button>") + "<h3>Photos and files</h3>" + media);
            }
            case "seatSelect/*": {
                JsonObject e = need("events", r), hall = s.get("halls", num(e, "hallId"));
                if (hall == null) return page("Seats", "<p>This event has no seating plan.</p><script>Android.selectSeat('failure','No seating plan')</script>");
                Set<String> taken = s.live("passes").filter(x -> num(x, "eventId") == num(e, "id")).map(x -> str(x, "seatLabel")).collect(Collectors.toSet());
                StringBuilder b = new StringBuilder("<p>Choose " + r.i("noOfPasses") + " seat(s).</p>");
                for (JsonElement row : hall.getAsJsonArray("rows")) {
                    for (int i = 1; i <= num(hall, "seatsPerRow"); i++) {
                        String l = row.getAsString() + i;
                        b.append("<label class=\"seat").append(taken.contains(l) ? " taken" : "").append("\"><input type=checkbox value=").append(l)
                                .append(taken.contains(l) ? " disabled" : "").append(">").append(l).append("</label>");
                    }
                    b.append("<br>");
                }
                int n = r.i("noOfPasses");
                // The app's own "book" button calls triggerBookTicket().
                return page(str(e, "name"), b + "<script>function triggerBookTicket(){var s=[].slice.call(document.querySelectorAll('input:checked')).map(function(c){return c.value});"
                        + "if(s.length==" + n + ")Android.selectSeat('success',s.join('_'));else Android.selectSeat('failure','Please select " + n + " seat(s)')}</script>"
                        + "<button onclick=\"triggerBookTicket()\">Reserve</button>");
            }
            case "eventAttendance":
            case "eventAttendance/absent": {
                JsonObject e = a.need("events", r.l("eventId"));
                List<JsonObject> in = s.q("eventAttendance", x -> num(x, "eventId") == num(e, "id")).toList();
                if (p.equals("eventAttendance"))
                    return page(str(e, "name") + ": present", table(List.of("Member", "Time", "Mode"), in.stream().map(x -> List.of(name(a.member(num(x, "memberId"))), str(x, "createdOn"), str(x, "mode")))));
                Set<Long> present = in.stream().map(x -> num(x, "memberId")).collect(Collectors.toSet());
                return page(str(e, "name") + ": absent", table(List.of("Member", "Seat"), s.live("passes").filter(x -> num(x, "eventId") == num(e, "id") && !present.contains(num(x, "memberId")))
                        .map(x -> List.of(name(a.member(num(x, "memberId"))), str(x, "seatLabel")))));
            }
            case "member/birthdayAnniversary":
                return page(r.i("isAnniversary") == 1 ? "Anniversaries" : "Birthdays", celebrations(r, true));
            case "weeklyDigest": {
                StringBuilder b = new StringBuilder();
                digest(b, "Daily manna", "dailymana", 7, "dailyManna", r);
                digest(b, "Daily prayers", "dailyprayers", 6, "dailyPrayers", r);
                digest(b, "Daily confessions", "dailyconfession", 12, "dailyConfessions", r);
                digest(b, "Bible commentary", "bibleCommentary", 34, "bibleCommentary", r);
                return page("This week", b.toString());
            }
            case "memberReward": {
                JsonObject d = ((JsonObject) a.routes.get("GET member/rewards").h(r)).getAsJsonObject("data").getAsJsonObject("memberStat");
                return page("My rewards", table(List.of("", ""), d.entrySet().stream().map(e -> List.of(e.getKey(), e.getValue().getAsString()))));
            }
            case "chat/view":
                return page("Inbox", s.live("threads").filter(t -> a.inThread(t, r.me)).map(t -> "<div class=item><b>" + h(str(t, "name")) + "</b><br>"
                        + s.live("messages").filter(m -> num(m, "threadId") == num(t, "id")).sorted(byId()).map(m -> h(name(a.message(m).getAsJsonObject("creatorInfo")) + ": " + str(m, "message")))
                        .collect(Collectors.joining("<br>")) + "</div>").collect(Collectors.joining()));
            case "interactiveNoahgramView": {
                JsonObject post = s.get("noahGrams", r.l("postId"));
                java.util.function.Function<String, String> v = k -> post != null ? str(post, k) : r.s(k);
                JsonObject t = s.get("templates", post != null ? num(post, "templateId") : r.l("templateId"));
                String bg = t == null ? "" : str(t.getAsJsonObject("attachment_info"), "fullUrl");
                String names = Api.ids(v.apply("memberIds")).stream().map(a::member).filter(Objects::nonNull).map(Api::name).collect(Collectors.joining(", "));
                return page(v.apply("interactiveTitle"), "<div style=\"background:url('" + h(bg) + "') center/cover;padding:24px\"><p><i>" + h(v.apply("interactiveVerse"))
                        + "</i></p><p>" + h(v.apply("interactiveMessage")) + "</p><p>" + h(names) + "</p><p>— " + h(v.apply("interactiveFrom")) + "</p></div>");
            }
            case "member/salaryslip/view": {
                long staff = r.has("staffId") ? r.l("staffId") : a.staffId(r.me);
                JsonObject x = s.live("salarySlips").filter(y -> num(y, "staffId") == staff && (r.has("id") ? num(y, "id") == r.l("id") : str(y, "startDate").startsWith(r.s("date"))))
                        .findFirst().orElseThrow(() -> fail("No salary slip for this month"));
                return page("Salary slip " + str(x, "startDate") + " – " + str(x, "endDate"), table(List.of("", ""), x.entrySet().stream()
                        .filter(e -> e.getValue().isJsonPrimitive() && !e.getKey().startsWith("_") && e.getKey().matches(".*(Count|salary|bonus|memo|grandTotal)")).map(e -> List.of(e.getKey(), e.getValue().getAsString()))));
            }
            case "member/attendance/report":
                return page("Attendance", table(List.of("Date", "In", "Out", "Late"), s.q("attendance", x -> num(x, "staffId") == a.staffId(r.me)
                        && str(x, "date").compareTo(r.s("startDate")) >= 0 && (!r.has("sendDate") || str(x, "date").compareTo(r.s("sendDate")) <= 0))
                        .map(x -> List.of(str(x, "date"), str(x, "actualInTime"), str(x, "actualOutTime"), num(x, "isLate") == 1 ? "yes" : ""))));
            case "member/attendance/loanReport":
                return page("Loans", table(List.of("Description", "Amount", "Paid", "Per day"), s.live("loans").filter(x -> num(x, "staffId") == a.staffId(r.me))
                        .map(x -> List.of(str(x, "description"), str(x, "loanAmount"), str(x, "loanPaidAmount"), str(x, "perDayInstallment")))));
            case "member/driveFolder/report/storage":
                return page("Storage", table(List.of("Type", "Files", "Bytes"), a.visibleDrive(r.me).filter(d -> isTrue(d, "isFile") && !isTrue(d, "isArchived"))
                        .collect(Collectors.groupingBy(d -> str(d, "extension"), TreeMap::new, Collectors.toList())).entrySet().stream()
                        .map(e -> List.of(e.getKey(), e.getValue().size(), e.getValue().stream().mapToLong(d -> num(d, "size")).sum()))));
            case "member/photos/*":
                return new Server.Raw(302, null, null, str(need("drive", r), "fullUrl"));
            default:
                throw fail("Unknown page");
        }
    }

    String verses(String json, Req r) {
        JsonObject known = s.config.getAsJsonObject("bibleVerses");
        JsonArray refs = parseArr(json);
        if (refs.isEmpty() && !json.isBlank()) for (String x : json.split("[;|]")) refs.add(x.trim());
        StringBuilder b = new StringBuilder();
        for (JsonElement e : refs) {
            String ref = e.getAsString();
            b.append("<p><b>").append(h(ref)).append("</b> ").append(mark(h(str(known, ref)), r)).append("</p>");
        }
        return b.toString();
    }

    void digest(StringBuilder b, String title, String coll, int comp, String type, Req r) {
        b.append("<h3>").append(title).append("</h3>");
        s.live(coll).sorted(byIdDesc()).limit(3).forEach(x -> {
            JsonObject d = a.deco(x, comp, r.me);
            JsonObject j = o("type", type, "id", str(x, "id"), "title", str(x, "title"), "bibleBookId", str(x, "bibleBookId"), "bookName", a.bookName(num(x, "bibleBookId")),
                    "startChapter", str(x, "startChapter"), "endChapter", str(x, "endChapter"), "likes", str(d, "likes"), "likedByMe", str(d, "likedByMe"), "comments", str(d, "comments"));
            b.append("<div class=item><a href=\"#\" onclick='Android.open(").append(h(Store.GSON.toJson(j.toString()))).append(");return false'>").append(h(str(x, "title"))).append("</a></div>");
        });
    }

    /** Members whose birthday (or wedding anniversary) falls between from and to (month and day). */
    String celebrations(Req r, boolean buttons) {
        boolean ann = r.i("isAnniversary") == 1;
        String from = md(r.s("from")), to = md(r.s("to"));
        return s.live("members").filter(m -> {
            String d = md(str(m, ann ? "anniversaryDate" : "dateOfBirth"));
            return !d.isEmpty() && (from.isEmpty() || d.compareTo(from) >= 0) && (to.isEmpty() || d.compareTo(to) <= 0);
        }).map(m -> "<div class=item><b>" + h(name(m)) + "</b> " + h(str(m, ann ? "anniversaryDate" : "dateOfBirth"))
                + (buttons ? " <button onclick='Android.getWhatsAppMessage(" + h(Store.GSON.toJson(o("id", str(m, "id"), "isAnniversary", ann ? "1" : "0").toString())) + ")'>Send wishes</button>" : "")
                + "</div>").collect(Collectors.joining());
    }

    /** "MM-dd" of a date written yyyy-MM-dd or yyyy-M-d (with or without a time). */
    static String md(String d) {
        String[] p = d.trim().split("[ T]")[0].split("-");
        return p.length < 3 ? "" : String.format("%02d-%02d", Integer.parseInt(p[1]), Integer.parseInt(p[2].replaceAll("\\D", "")));
    }

    // ------------------------------------------------------------------ web host

    Object web(Req r) {
        a.resolve(r);
        String path = r.path;
        String[] seg = path.split("/");
        try {
            if (path.isEmpty()) return page("Terms and conditions", "<div id=terms>" + str(s.config, "terms") + "</div>");
            String p = seg[0].equals("r") && seg.length >= 4 ? (seg.length == 5 ? "receiptPdf" : "receipt") : path.startsWith("api/bibleCommentary/view/") ? "commentary" : seg[0];
            for (String x : seg) if (x.matches("\\d+")) r.vars.add(x);
            if (r.vars.isEmpty()) return new Server.Raw(404, "text/html", page("Not found", "").getBytes(StandardCharsets.UTF_8), null);
            switch (p) {
                case "receipt":
                case "receiptPdf": {
                    JsonObject x = a.need("receipts", r.v(0));
                    String h = seg[3], id = seg[1], by = seg[2];
                    String m1 = Server.md5((id + by + "noah").getBytes()), m2 = Server.md5((id + by + "SALT_PLACEHOLDER").getBytes());
                    if (!m1.endsWith(h) && !m2.endsWith(h)) throw fail("Invalid receipt link");
                    List<String> lines = List.of("Receipt no. " + id, "Received from " + str(x, "memberName"), "Amount " + str(x, "amount"),
                            "Date " + str(x, "donationDate"), "Status " + (num(x, "status") == 1 ? "paid" : num(x, "status") == 2 ? "failed" : "pending"), str(x, "eventName"));
                    if (p.endsWith("Pdf")) return pdf(str(a.ministry(a.member(num(x, "memberId"))), "name"), lines.toArray(new String[0]));
                    return page("Receipt", lines.stream().map(l -> "<p>" + h(l) + "</p>").collect(Collectors.joining()));
                }
                case "paymentForm": {
                    JsonObject m = a.need("members", Long.parseLong(seg[1]));
                    if (seg.length < 3 || !str(m, "_salt").equals(seg[2])) throw fail("Invalid payment link");
                    if (r.method.equals("POST")) {
                        if (r.d("amount") <= 0) throw fail("Please enter an amount");
                        String renew = r.s("renewMemberId").replaceAll("\\D.*", "");
                        long who = renew.isEmpty() ? num(m, "id") : Long.parseLong(renew);
                        JsonObject rec = s.add("receipts", o("memberId", who, "ministryId", num(m, "ministryId"), "amount", r.s("amount"), "paymentType", 3, "status", 2,
                                "email", r.s("email"), "component", r.l("component"), "componentId", r.l("componentId"), "eventId", r.l("eventId"), "connectedPassIds", r.s("connectedPassIds"),
                                "donationDate", Store.now(), "createdByType", 2, "memberName", name(a.member(who)), "isHidden", 0, "paymentId", "web-" + s.rev));
                        // No payment provider can be had here: the payment is declined (Server.markPaid is a test's own call).
                        return page("Payment not completed", "<p>The payment of " + h(r.s("amount")) + " could not be completed. No amount was charged.</p>");
                    }
                    String amt = r.has("amount") ? r.s("amount") : r.has("inr") ? r.s("inr") : str(a.ministry(m), "minPartnershipAmount");
                    return page("Donate", "<form method=post>" + r.p.entrySet().stream().filter(e -> !Set.of("amount", "email", "token").contains(e.getKey()))
                            .map(e -> "<input type=hidden name=\"" + h(e.getKey()) + "\" value=\"" + h(e.getValue()) + "\">").collect(Collectors.joining())
                            + "<p>Amount <input name=amount value=\"" + h(amt) + "\"></p><p>E-mail <input name=email value=\"" + h(r.has("email") ? r.s("email") : str(m, "emailId1"))
                            + "\"></p><button type=submit>Donate</button></form>");
                }
                case "reminder":
                    return page("Birthdays and anniversaries", "<h3>Birthdays</h3>" + celebrations(r, false) + "<h3>Anniversaries</h3>" + celebrations(withAnniversary(r), false));
                case "commentary": {
                    JsonObject x = a.need("bibleCommentary", r.v(0));
                    view(34, num(x, "id"), r);
                    return content(x, str(x, "title"), str(x, "content") + (str(x, "youtubeId").isEmpty() ? "" : "<p><a href=\"https://www.youtube.com/watch?v=" + h(str(x, "youtubeId")) + "\">Video</a></p>"), r);
                }
                case "dailymanapdf": {
                    JsonObject x = a.need("dailymana", r.v(0));
                    return pdf(str(x, "title"), str(x, "content").replaceAll("<[^>]*>", " "));
                }
                default:
                    return new Server.Raw(404, "text/html", page("Not found", "").getBytes(StandardCharsets.UTF_8), null);
            }
        } catch (Api.Fail f) {
            return page("Sorry", "<p>" + h(f.getMessage()) + "</p>");
        }
    }

    static Req withAnniversary(Req r) {
        Req c = new Req(r.method, r.path, r.base);
        c.p.putAll(r.p);
        c.p.put("isAnniversary", "1");
        return c;
    }

    /** A one-page PDF of text lines (Helvetica), long lines wrapped. */
    static Server.Raw pdf(String title, String... text) {
        List<String> lines = new ArrayList<>(List.of(title, ""));
        for (String t : text) for (String para : t.split("\n")) {
            String rest = para.replaceAll("\\s+", " ").trim();
            while (rest.length() > 90) { int cut = Math.max(rest.lastIndexOf(' ', 90), 40); lines.add(rest.substring(0, cut)); rest = rest.substring(cut).trim(); }
            lines.add(rest);
        }
        StringBuilder c = new StringBuilder("BT /F1 11 Tf 50 800 Td 14 TL\n");
        for (String l : lines.subList(0, Math.min(lines.size(), 54)))
            c.append("(").append(l.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '\n");
        c.append("ET");
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>", "<< /Length " + c.length() + " >>\nstream\n" + c + "\nendstream"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        List<Integer> off = new ArrayList<>();
        for (int i = 0; i < objs.length; i++) { off.add(b.length()); b.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n"); }
        int xref = b.length();
        b.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        off.forEach(o -> b.append(String.format("%010d 00000 n \n", o)));
        b.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return new Server.Raw(200, "application/pdf", b.toString().getBytes(StandardCharsets.ISO_8859_1), null);
    }

    /** Link preview for a NoahGram post: the page's title, description and image when it can be fetched, else its address. */
    static JsonObject preview(String url) {
        String u = url.matches("(?i)https?://.*") ? url : "http://" + url;
        JsonArray images = new JsonArray();
        String title = u.replaceAll("(?i)https?://([^/]+).*", "$1"), desc = u;
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(u).openConnection();
            c.setConnectTimeout(3000);
            c.setReadTimeout(3000);
            String html = new String(c.getInputStream().readNBytes(200_000), StandardCharsets.UTF_8);
            java.util.function.Function<String, String> meta = k -> {
                var m = java.util.regex.Pattern.compile("(?is)<meta[^>]+(?:property|name)=\"" + k + "\"[^>]+content=\"([^\"]*)\"").matcher(html);
                return m.find() ? m.group(1) : "";
            };
            var t = java.util.regex.Pattern.compile("(?is)<title>(.*?)</title>").matcher(html);
            if (!meta.apply("og:title").isEmpty()) title = meta.apply("og:title"); else if (t.find()) title = t.group(1).trim();
            if (!meta.apply("og:description").isEmpty()) desc = meta.apply("og:description");
            if (!meta.apply("og:image").isEmpty()) images.add(meta.apply("og:image"));
        } catch (Exception e) {
            // unreachable host: the preview keeps the address
        }
        return o("title", title, "description", desc, "link", u, "images", images);
    }
}
