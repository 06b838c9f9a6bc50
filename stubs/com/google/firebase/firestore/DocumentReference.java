// Stand-in for Cloud Firestore's DocumentReference (library not served).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One document of /firestore.json ({"path": {fields}}), read anew on every get(). Objects become
 * HashMaps, whole numbers Longs, and "${name}" in strings becomes System.getProperty(name).
 */
public class DocumentReference {

    private static final Pattern PROPERTY = Pattern.compile("\\$\\{([^}]+)}");

    private final String path;

    DocumentReference(String path) {
        this.path = path;
    }

    /**
     * Firestore reads from its server or local cache; this stub only parses a classpath file, so a
     * missing file or bad JSON gives a failed Task.
     */
    public Task<DocumentSnapshot> get() {
        try (InputStream in = DocumentReference.class.getResourceAsStream("/firestore.json")) {
            if (in == null) throw new IllegalStateException("firestore.json not found on the classpath");
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                JsonElement doc = JsonParser.parseReader(reader).getAsJsonObject().get(path);
                @SuppressWarnings("unchecked")
                Map<String, Object> fields = doc == null ? null : (Map<String, Object>) plain(doc);
                return Tasks.forResult(new DocumentSnapshot(fields));
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    private static Object plain(JsonElement e) {
        if (e.isJsonObject()) {
            HashMap<String, Object> map = new HashMap<>();
            for (Map.Entry<String, JsonElement> f : ((JsonObject) e).entrySet()) map.put(f.getKey(), plain(f.getValue()));
            return map;
        }
        if (e.isJsonArray()) {
            ArrayList<Object> list = new ArrayList<>();
            for (JsonElement item : e.getAsJsonArray()) list.add(plain(item));
            return list;
        }
        if (e.isJsonNull()) return null;
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) {
            double d = p.getAsDouble();
            // Here 3.0 comes back as Long 3, whereas Firestore returns a double field as a Double
            // even when it is whole.
            return d == Math.rint(d) ? (Object) p.getAsLong() : (Object) d;
        }
        Matcher m = PROPERTY.matcher(p.getAsString());
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String value = System.getProperty(m.group(1));
            m.appendReplacement(sb, Matcher.quoteReplacement(value != null ? value : m.group()));
        }
        return m.appendTail(sb).toString();
    }
}
