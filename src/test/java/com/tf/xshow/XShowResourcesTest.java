/*
 * Looks up a bundled string and shows that an unknown key comes back unchanged.
 */
package com.tf.xshow;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class XShowResourcesTest {

    @Test
    void givesBundledTextOrTheKeyItself() {
        assertEquals("Pause", XShowResources.getString("IDS_XSHOW_MENU_PAUSE"));
        assertEquals("IDS_XSHOW_NO_SUCH_KEY", XShowResources.getString("IDS_XSHOW_NO_SUCH_KEY"));
    }
}
