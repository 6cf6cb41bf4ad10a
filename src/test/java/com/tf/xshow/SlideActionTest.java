/*
 * Builds slide actions from an action URI and a hyperlink URI and checks which location class each
 * pair yields and what title it carries. It also checks how running jump and slide links moves a
 * started show's scene index. Null parts are passed as null, and create's last two arguments stay
 * null except where a tooltip is given.
 */
package com.tf.xshow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.tf.xshow.space.BlankLocation;
import com.tf.xshow.space.CustomShowLocation;
import com.tf.xshow.space.FileLocation;
import com.tf.xshow.space.JumpLocation;
import com.tf.xshow.space.NoOpLocation;
import com.tf.xshow.space.SlideAction;
import com.tf.xshow.space.SlideLocation;

import java.net.URI;

import org.junit.jupiter.api.Test;

class SlideActionTest {

    private static SlideAction link(String id, String href) {
        // Either URI may be null. The fourth argument is the tooltip, which the title test shows
        // becoming the title.
        return SlideAction.create(id != null ? URI.create(id) : null, href != null ? URI.create(href) : null, null, null);
    }

    @Test
    void theLinkChoosesTheKindOfAction() {
        assertEquals(JumpLocation.class, link("ppaction://hlinkshowjump?jump=nextslide", null).getClass());
        assertEquals(SlideLocation.class, link("ppaction://hlinksldjump", "presentation://slide?id=257").getClass());
        // A slide hyperlink alone is enough for a slide location. With both parts null the action
        // is blank, and any other hyperlink, with or without the file action, becomes a file
        // location.
        assertEquals(SlideLocation.class, link(null, "presentation://slide?id=257").getClass());
        assertEquals(CustomShowLocation.class, link("ppaction://customshow?id=2&return=true", null).getClass());
        assertEquals(NoOpLocation.class, link("ppaction://noaction", null).getClass());
        assertEquals(BlankLocation.class, link(null, null).getClass());
        assertEquals(FileLocation.class, link(null, "http://example.com/").getClass());
        assertEquals(FileLocation.class, link("ppaction://hlinkfile", "file:///tmp/notes.txt").getClass());
    }

    @Test
    void titlesAreTheTooltipOrTheActionsOwn() {
        assertEquals("http://example.com/", link(null, "http://example.com/").getTitle());
        // The order of the parameters in the custom show URI does not change the title.
        assertEquals("Custom Show : 2", link("ppaction://customshow?return=true&id=2", null).getTitle());
        assertEquals("Example", SlideAction.create(null, URI.create("http://example.com/"), null, "Example").getTitle());
        assertNull(link("ppaction://noaction", null).getTitle());
    }

    @Test
    void jumpsAndSlideLinksMoveTheShow() throws Exception {
        XShow show = SampleShow.start();
        assertEquals(0, show.getCurrentSceneIndex());
        // Slide id 258 is index 2. lastslideviewed returns there from the first slide, and
        // previousslide then steps back to index 1.
        link("ppaction://hlinksldjump", "presentation://slide?id=258").run(show);
        assertEquals(2, show.getCurrentSceneIndex());
        link("ppaction://hlinkshowjump?jump=firstslide", null).run(show);
        assertEquals(0, show.getCurrentSceneIndex());
        link("ppaction://hlinkshowjump?jump=lastslideviewed", null).run(show);
        assertEquals(2, show.getCurrentSceneIndex());
        link("ppaction://hlinkshowjump?jump=previousslide", null).run(show);
        assertEquals(1, show.getCurrentSceneIndex());
        // Unknown slides and jumps leave the show where it is.
        link(null, "presentation://slide?id=999").run(show);
        link("ppaction://hlinkshowjump?jump=nowhere", null).run(show);
        assertEquals(1, show.getCurrentSceneIndex());
        link("ppaction://hlinkshowjump?jump=endshow", null).run(show);
        // Ending the show leaves the index at -1.
        assertEquals(-1, show.getCurrentSceneIndex());
        show.dispose();
    }
}
