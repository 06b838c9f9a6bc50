// Stand-in for Cloud Firestore's DocumentSnapshot (library not served).
package com.google.firebase.firestore;

import java.util.Map;

/** The fields of one stand-in document as read; null fields mean the document does not exist. */
public class DocumentSnapshot {

    private final Map<String, Object> fields;

    DocumentSnapshot(Map<String, Object> fields) {
        this.fields = fields;
    }

    public boolean exists() {
        return fields != null;
    }

    /** @return the field's value (objects as HashMap), or null when absent */
    public Object get(String field) {
        return fields == null ? null : fields.get(field);
    }
}
