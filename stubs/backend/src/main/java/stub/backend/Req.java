// Stand-in for the app's backend: one request, its parameters (query string and form fields), its
// uploaded file parts and, once the token is known, the signed-in member.
package stub.backend;

import com.google.gson.JsonObject;

import java.util.*;

final class Req {
    final String method, base;
    String path;
    final Map<String, String> p = new LinkedHashMap<>();
    /** Uploaded parts: {part name, stored key, original name, size}. */
    final List<String[]> files = new ArrayList<>();
    final List<String> vars = new ArrayList<>();
    JsonObject me, session;

    Req(String method, String path, String base) {
        this.method = method.equals("HEAD") ? "GET" : method;
        this.path = path;
        this.base = base;
    }

    boolean has(String k) { return p.containsKey(k) && !p.get(k).isEmpty(); }

    String s(String k) { return p.getOrDefault(k, ""); }

    long l(String k) {
        try { return (long) Double.parseDouble(s(k).trim()); } catch (NumberFormatException e) { return 0; }
    }

    int i(String k) { return (int) l(k); }

    double d(String k) {
        try { return Double.parseDouble(s(k).trim()); } catch (NumberFormatException e) { return 0; }
    }

    /** Path segment matched by the n-th '*' of the route. */
    long v(int n) { return Long.parseLong(vars.get(n)); }

    /** Ids in one field joined by '_', '|' or ','. */
    List<Long> ids(String k) {
        List<Long> out = new ArrayList<>();
        for (String x : s(k).split("[_|,\\s]+")) if (x.matches("\\d+")) out.add(Long.parseLong(x));
        return out;
    }
}
