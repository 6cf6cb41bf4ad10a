// Plain stand-in for the presentation host's document base: where the file is, and the external references (hyperlinks) its slides point at by index.
package com.tf.showviewer.doc;

import com.tf.showviewer.doc.external.ExternalReference;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PresentationDocument {

    private String filePath;
    private final List externalReferences = new ArrayList();

    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }

    /**
     * The folder of the file, as a URI string ending in '/', for resolving relative links; null
     * before the path is known.
     */
    public String getBaseUri() {
        if (filePath == null) {
            return null;
        }
        if (filePath.indexOf("://") > 0) {
            return filePath.substring(0, filePath.lastIndexOf('/') + 1);
        }
        File dir = new File(filePath).getAbsoluteFile().getParentFile();
        return (dir == null) ? null : dir.toURI().toString();
    }

    /** Adds a reference and returns its index (from 1). */
    public Integer addExternalReference(ExternalReference reference) {
        externalReferences.add(reference);
        return Integer.valueOf(externalReferences.size());
    }

    /** The reference at the index (from 1), or null. */
    public ExternalReference getExternalReference(Integer index) {
        int i = (index == null) ? 0 : index.intValue();
        return (i >= 1 && i <= externalReferences.size()) ? (ExternalReference) externalReferences.get(i - 1) : null;
    }
}
