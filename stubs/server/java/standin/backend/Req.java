// Stand-in for the app's backend, which cannot be had: one request (query, form and multipart fields, the user of
// the bearer token) plus the helpers the handlers share.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Req {
    static final class Upload {
        String field, name, type;
        byte[] bytes;
    }

    final BackendServer srv;
    final String method, path;
    final Map<String, String> p = new HashMap<>();
    final List<Upload> uploads = new ArrayList<>();
    String body, token;
    JsonObject user;

    Req(BackendServer srv, String method, String path) {
        this.srv = srv;
        this.method = method;
        this.path = path;
    }

    String s(String k) {
        String v = p.get(k);
        return v == null || v.isEmpty() ? null : v;
    }

    String need(String k) {
        String v = s(k);
        if (v == null) throw BackendServer.fail("缺少参数: " + k);
        return v;
    }

    Long l(String k) {
        String v = s(k);
        if (v == null) return null;
        try {
            return (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw BackendServer.fail("参数格式错误: " + k);
        }
    }

    long needL(String k) {
        need(k);
        return l(k);
    }

    int i(String k, int def) {
        Long v = l(k);
        return v == null ? def : v.intValue();
    }

    long uid() {
        return user == null ? 0 : Store.id(user);
    }

    /**
     * Copies the present fields onto o. Each spec is "param[>key][:type]" with type s (default), i (integer),
     * d (decimal); absent params are left alone, so the same spec serves create and update.
     */
    JsonObject copy(JsonObject o, String... specs) {
        for (String spec : specs) {
            String t = spec.contains(":") ? spec.substring(spec.indexOf(':') + 1) : "s";
            String names = spec.contains(":") ? spec.substring(0, spec.indexOf(':')) : spec;
            String param = names.contains(">") ? names.substring(0, names.indexOf('>')) : names;
            String key = names.contains(">") ? names.substring(names.indexOf('>') + 1) : names;
            String v = p.get(param);
            if (v == null) continue;
            if (t.equals("i")) o.addProperty(key, l(param));
            else if (t.equals("d")) o.addProperty(key, v.isEmpty() ? 0 : Double.parseDouble(v));
            else o.addProperty(key, v);
        }
        return o;
    }

    /** The page of list given by the limit and offset fields (offset counts items to skip). */
    List<JsonObject> page(List<JsonObject> list) {
        int offset = Math.max(0, i("offset", 0));
        int limit = i("limit", 0);
        int end = limit > 0 ? Math.min(list.size(), offset + limit) : list.size();
        return offset >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(offset, end));
    }

    static JsonArray arr(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }
}
