// Plain stand-in for the animation engine's time node factory.
package com.tf.chameleon.time;

import com.tf.chameleon.util.ScalarValue;
import com.tf.chameleon.util.TimeValue;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class TimeNodes {
    private TimeNodes() {
    }

    /** A node that begins with its scene and lasts the given duration, doing nothing else. */
    public static TimeNode create(Object key, TimeValue duration) {
        return new PlainNode(key, duration);
    }

    private static class PlainNode implements TimeNode {
        private final Object key;
        private final TimeValue duration;

        PlainNode(Object key, TimeValue duration) {
            this.key = key;
            this.duration = duration;
        }

        public Object getKey() {
            return key;
        }

        public Object getCompositeKey() {
            return "plain:" + key;
        }

        public String getName() {
            return null;
        }

        public List getBeginConditions() {
            return Collections.EMPTY_LIST;
        }

        public List getEndConditions() {
            return Collections.EMPTY_LIST;
        }

        public Map getUserProperties() {
            return Collections.EMPTY_MAP;
        }

        public TimeValue getDuration() {
            return duration;
        }

        public TimeValue getRepeatDuration() {
            return null;
        }

        public ScalarValue getRepeatCount() {
            return null;
        }

        public TimeValue getEndSync() {
            return null;
        }

        public TimeValue getBeginSync() {
            return null;
        }

        public FillMode getFillMode() {
            return FillMode.FREEZE;
        }

        public FillMode getDefaultFillMode() {
            return FillMode.REMOVE;
        }

        public RestartMode getRestartMode() {
            return null;
        }

        public RestartMode getDefaultRestartMode() {
            return null;
        }

        public ScalarValue getSpeed() {
            return null;
        }

        public TimingFunction getTimingFunctionValue() {
            return null;
        }

        public List getChildNodes() {
            return Collections.EMPTY_LIST;
        }

        public TimeContainer getParentNode() {
            return null;
        }

        public String getLabel() {
            return "plain";
        }
    }
}
