package com.tf.xshow;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Runs in its own surefire execution, which sets tfo.xshow.use.preloading=TRUE and
 * tfo.xshow.experiment=yes and leaves tfo.xshow.debug unset (see pom.xml).
 */
class SystemFlagsTest {

    @Test
    void readsFlagsFromSystemProperties() {
        assertTrue(SystemFlags.usePreloading, "TRUE is read case-insensitively");
        assertFalse(SystemFlags.experiment, "a value other than true or false keeps the default");
        assertFalse(SystemFlags.debug, "an unset property keeps the default");
    }
}
