// Stands in for the app's backend: one kind of record held in memory (rows in insertion order, keyed by id).
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Table {
    final String name;
    final String idKey;
    private final Map<String, JsonObject> rows = new LinkedHashMap<>();
    private long next;

    Table(String name, String idKey) {
        this.name = name;
        this.idKey = idKey;
    }

    /** Adds a row; a row without an id gets the next number. */
    JsonObject add(JsonObject row) {
        String id = J.s(row, idKey);
        if (id == null || id.isEmpty()) {
            row.addProperty(idKey, ++next);
            id = String.valueOf(next);
        } else {
            try {
                next = Math.max(next, (long) Double.parseDouble(id));
            } catch (NumberFormatException ignored) {
                // string ids (order numbers) leave the counter alone
            }
        }
        rows.put(key(id), row);
        return row;
    }

    long nextId() {
        return ++next;
    }

    JsonObject get(Object id) {
        return id == null ? null : rows.get(key(String.valueOf(id)));
    }

    JsonObject remove(Object id) {
        return id == null ? null : rows.remove(key(String.valueOf(id)));
    }

    List<JsonObject> all() {
        return new ArrayList<>(rows.values());
    }

    List<JsonObject> where(Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows.values()) if (p.test(r)) out.add(r);
        return out;
    }

    /** Rows whose field equals the value (numbers compared by value). */
    List<JsonObject> where(String field, Object value) {
        return where(r -> J.eq(r, field, value));
    }

    JsonObject first(Predicate<JsonObject> p) {
        for (JsonObject r : rows.values()) if (p.test(r)) return r;
        return null;
    }

    JsonObject first(String field, Object value) {
        return first(r -> J.eq(r, field, value));
    }

    int removeWhere(Predicate<JsonObject> p) {
        int n = rows.size();
        rows.values().removeIf(p);
        return n - rows.size();
    }

    int size() {
        return rows.size();
    }

    private static String key(String id) {
        try {
            double d = Double.parseDouble(id);
            if (d == Math.rint(d) && !id.contains("e") && !id.contains("E")) return String.valueOf((long) d);
        } catch (NumberFormatException ignored) {
            // not a number
        }
        return id;
    }
}
