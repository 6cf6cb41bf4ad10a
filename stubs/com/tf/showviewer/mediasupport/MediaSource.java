// Plain stand-in for the presentation host's media source: a sound or movie file, linked or embedded, played with a media framework player.
package com.tf.showviewer.mediasupport;

import com.tf.showviewer.ViewerLog;
import com.tf.showviewer.doc.PresentationDocument;
import com.tf.showviewer.util.UriUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;

import javax.media.Manager;
import javax.media.MediaLocator;
import javax.media.Player;

public class MediaSource {

    private final String name;
    private final URI location;
    private final byte[] data;
    private final PresentationDocument document;
    private File extracted;

    /**
     * @param location where a linked file is, relative to the document's folder or absolute; or null
     * @param data the bytes of an embedded file, or null
     */
    public MediaSource(String name, URI location, byte[] data, PresentationDocument document) {
        this.name = name;
        this.location = location;
        this.data = data;
        this.document = document;
    }

    public String getName() { return name; }
    public URI getLocation() { return location; }

    /**
     * A new player, already realizing; null when there is none for this media.
     */
    public Player getPlayer() {
        try {
            Player player = Manager.createPlayer(new MediaLocator(toUri().toURL()));
            player.realize();
            return player;
        } catch (Exception e) {
            ViewerLog.log("No player for " + name + ": " + e);
            return null;
        }
    }

    private URI toUri() throws IOException {
        if (location != null) {
            return location.isAbsolute() ? location : UriUtils.resolve(location, document.getBaseUri());
        }
        if (extracted == null) {
            int dot = name.lastIndexOf('.');
            extracted = File.createTempFile("media", (dot >= 0) ? name.substring(dot) : ".bin");
            extracted.deleteOnExit();
            OutputStream out = new FileOutputStream(extracted);
            try {
                out.write(data);
            } finally {
                out.close();
            }
        }
        return extracted.toURI();
    }
}
