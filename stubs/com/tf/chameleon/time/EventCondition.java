// Plain stand-in for the animation engine's event condition: a timing event on a target.
package com.tf.chameleon.time;

import com.tf.chameleon.space.SpaceLookup;
import com.tf.chameleon.util.TimeValue;

public class EventCondition extends TimeCondition {
    private final Object type;

    private EventCondition(Object type, Object target, TimeValue offset) {
        super(offset, target);
        this.type = type;
    }

    public static TimeCondition onBegin(String ref, TimeValue offset) {
        return SyncCondition.begin(ref, offset);
    }

    public static TimeCondition onEnd(String ref, TimeValue offset) {
        return SyncCondition.end(ref, offset);
    }

    public static TimeCondition onClick(Object shapeId, TimeValue offset) {
        return new EventCondition(MouseTrigger.CLICK, shapeId, offset);
    }

    public static TimeCondition onDoubleClick(Object shapeId, TimeValue offset) {
        return new EventCondition(MouseTrigger.DOUBLE_CLICK, shapeId, offset);
    }

    public static TimeCondition onMouseOver(Object shapeId, TimeValue offset) {
        return new EventCondition(TimeEventType.MOUSE_OVER, shapeId, offset);
    }

    public static TimeCondition onMouseOut(Object shapeId, TimeValue offset) {
        return new EventCondition(TimeEventType.MOUSE_OUT, shapeId, offset);
    }

    /** A null target is the scene itself: any NEXT matches. */
    public static TimeCondition onNext(Object target, TimeValue offset) {
        return new EventCondition(TimeEventType.NEXT, target, offset);
    }

    public static TimeCondition onPrevious(Object target, TimeValue offset) {
        return new EventCondition(TimeEventType.PREVIOUS, target, offset);
    }

    public static TimeCondition onStopAudio(Object target, TimeValue offset) {
        return new EventCondition(TimeEventType.STOP_AUDIO, target, offset);
    }

    public Object getType() {
        return type;
    }

    public boolean matches(TimingEvent event) {
        return type == event.getType() && (getNode() == null || SpaceLookup.sameId(getNode(), event.getTarget()));
    }
}
