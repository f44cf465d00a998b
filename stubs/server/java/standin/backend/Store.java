// Stand-in for the app's backend, which cannot be had: one generic in-memory store of JSON objects per collection.
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

final class Store {
    private final Map<String, TreeMap<Long, JsonObject>> colls = new HashMap<>();
    private final Map<String, Long> seq = new HashMap<>();

    private TreeMap<Long, JsonObject> c(String coll) {
        return colls.computeIfAbsent(coll, k -> new TreeMap<>());
    }

    /** Stores o under a new id, written to o as "id"; returns o. */
    synchronized JsonObject add(String coll, JsonObject o) {
        long id = seq.merge(coll, 1L, Long::sum);
        o.addProperty("id", id);
        o.addProperty("created_at", BackendServer.dateTime());
        c(coll).put(id, o);
        return o;
    }

    synchronized JsonObject get(String coll, Long id) {
        return id == null ? null : c(coll).get(id);
    }

    synchronized List<JsonObject> find(String coll, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : c(coll).values()) if (p.test(o)) out.add(o);
        return out;
    }

    synchronized JsonObject first(String coll, Predicate<JsonObject> p) {
        for (JsonObject o : c(coll).values()) if (p.test(o)) return o;
        return null;
    }

    synchronized int removeIf(String coll, Predicate<JsonObject> p) {
        int n = c(coll).size();
        c(coll).values().removeIf(p);
        return n - c(coll).size();
    }

    /** o has key k with the string form v (numbers compared by their text, so "3" matches 3). */
    static boolean is(JsonObject o, String k, Object v) {
        JsonElement e = o.get(k);
        return v != null && e != null && !e.isJsonNull() && e.isJsonPrimitive() && e.getAsString().equals(String.valueOf(v));
    }

    static long id(JsonObject o) {
        return o.get("id").getAsLong();
    }
}
