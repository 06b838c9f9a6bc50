// Stand-in for Firebase Realtime Database's FirebaseDatabase (library not served): an in-memory tree per URL,
// seeded from stubs/database.json.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * One in-memory JSON tree per database URL, starting as that URL's entry (without trailing
 * slashes) in /database.json and living until reset(). Nodes are TreeMaps (keys ordered as whole
 * numbers first, then as text), leaves are String, Long, Double or Boolean; there are no empty
 * nodes. A write copies the maps along its path, so snapshots never change.
 * Value listeners get the current value on the main Looper when added and after each write that
 * changes the value at their path.
 */
public class FirebaseDatabase {

    static final Gson GSON = new Gson();
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        boolean ia = a.matches("0|[1-9][0-9]{0,17}"), ib = b.matches("0|[1-9][0-9]{0,17}");
        if (ia && ib) return Long.compare(Long.parseLong(a), Long.parseLong(b));
        return ia != ib ? (ia ? -1 : 1) : a.compareTo(b);
    };
    private static final Map<String, FirebaseDatabase> INSTANCES = new HashMap<>();

    private Object root;
    private final List<Listen> listens = new ArrayList<>();

    private static class Listen {
        final List<String> path;
        final ValueEventListener listener;

        Listen(List<String> path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }

    public static synchronized FirebaseDatabase getInstance(String url) {
        String key = url.replaceAll("/+$", "");
        FirebaseDatabase db = INSTANCES.get(key);
        if (db == null) INSTANCES.put(key, db = new FirebaseDatabase(key));
        return db;
    }

    private FirebaseDatabase(String url) {
        try (Reader in = new InputStreamReader(FirebaseDatabase.class.getResourceAsStream("/database.json"), StandardCharsets.UTF_8)) {
            root = normalize(GSON.fromJson(in, Map.class).get(url));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Forgets every write: trees start again from their seed. */
    public static synchronized void reset() {
        INSTANCES.clear();
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.emptyList());
    }

    /** Applies all writes (full path -> value, null removes) at once, then notifies listeners. */
    synchronized void write(Map<List<String>, Object> writes) {
        Object old = root;
        for (Map.Entry<List<String>, Object> w : writes.entrySet())
            root = put(root, w.getKey(), 0, normalize(w.getValue()));
        for (Listen l : listens)
            if (!Objects.equals(get(old, l.path), get(root, l.path))) deliver(l);
    }

    synchronized void listen(List<String> path, ValueEventListener listener) {
        Listen l = new Listen(path, listener);
        listens.add(l);
        deliver(l);
    }

    synchronized void unlisten(List<String> path, ValueEventListener listener) {
        for (int i = listens.size() - 1; i >= 0; i--)
            if (listens.get(i).listener == listener && listens.get(i).path.equals(path)) listens.remove(i);
    }

    private void deliver(Listen l) {
        DataSnapshot snapshot = new DataSnapshot(l.path.isEmpty() ? null : l.path.get(l.path.size() - 1), get(root, l.path));
        post(() -> {
            synchronized (this) {
                if (!listens.contains(l)) return;
            }
            l.listener.onDataChange(snapshot);
        });
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** "a/b/" -> [a, b] */
    static List<String> split(String path) {
        List<String> parts = new ArrayList<>(Arrays.asList(path.split("/")));
        parts.removeAll(Collections.singleton(""));
        return parts;
    }

    static Object get(Object node, List<String> path) {
        for (String key : path) node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        return node;
    }

    private static Object put(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) return value;
        TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) map.putAll(castMap(node));
        Object child = put(map.get(path.get(i)), path, i + 1, value);
        if (child == null) map.remove(path.get(i));
        else map.put(path.get(i), child);
        return map.isEmpty() ? null : map;
    }

    /** Turns a written value into tree form: maps, lists and objects (via Gson) become nodes. */
    private static Object normalize(Object v) {
        if (v == null || v instanceof String || v instanceof Boolean) return v;
        if (v instanceof Number) {
            double d = ((Number) v).doubleValue();
            return d == Math.rint(d) ? (Object) ((Number) v).longValue() : (Object) d;
        }
        if (v instanceof Map || v instanceof List) {
            TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
            if (v instanceof List)
                for (int i = 0; i < ((List<?>) v).size(); i++) map.put(String.valueOf(i), ((List<?>) v).get(i));
            else
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) map.put(String.valueOf(e.getKey()), e.getValue());
            map.replaceAll((k, c) -> normalize(c));
            map.values().removeAll(Collections.singleton(null));
            return map.isEmpty() ? null : map;
        }
        return normalize(GSON.fromJson(GSON.toJsonTree(v), Object.class));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castMap(Object node) {
        return (Map<String, Object>) node;
    }
}
