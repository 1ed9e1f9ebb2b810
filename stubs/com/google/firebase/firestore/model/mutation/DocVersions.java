// Stands in for the acknowledged versions of a Firestore write result: c reads a document key's commit version
// (microseconds), null for a key the write didn't acknowledge.
package com.google.firebase.firestore.model.mutation;

import com.google.firebase.firestore.model.h_2;
import java.util.Map;

public final class DocVersions {
    private final Map<h_2, Long> versions;

    public DocVersions(Map<h_2, Long> versions) {
        this.versions = versions;
    }

    public Long c(h_2 key) {
        return versions.get(key);
    }
}
