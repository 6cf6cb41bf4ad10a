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
import java.util.Vector;

import javax.media.ControllerErrorEvent;
import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.Manager;
import javax.media.MediaLocator;
import javax.media.Player;
import javax.media.PlugInManager;
import javax.media.StartEvent;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Line;
import javax.sound.sampled.SourceDataLine;

public class MediaSource {

    static {
        // Without a sound output no renderer takes sound and players fail to prefetch: the silent
        // one comes first then.
        if (!AudioSystem.isLineSupported(new Line.Info(SourceDataLine.class))) {
            String silent = SilentRenderer.class.getName();
            PlugInManager.addPlugIn(silent, new SilentRenderer().getSupportedInputFormats(), null, PlugInManager.RENDERER);
            Vector renderers = PlugInManager.getPlugInList(null, null, PlugInManager.RENDERER);
            renderers.remove(silent);
            renderers.add(0, silent);
            PlugInManager.setPlugInList(renderers, PlugInManager.RENDERER);
            ViewerLog.log("No sound output: sounds play silently");
        }
    }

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

    /**
     * A new player, already realizing; null when there is none for this media.
     */
    public Player getPlayer() {
        try {
            Player player = Manager.createPlayer(new MediaLocator(toUri().toURL()));
            player.addControllerListener(new ControllerListener() {
                public void controllerUpdate(ControllerEvent event) {
                    if (event instanceof StartEvent || event instanceof ControllerErrorEvent) {
                        ViewerLog.log(name + ": " + event);
                    }
                }
            });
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
