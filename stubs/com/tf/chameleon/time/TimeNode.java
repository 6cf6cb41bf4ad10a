// Plain stand-in for the animation engine's time node: one node of a scene's timing tree.
package com.tf.chameleon.time;

import com.tf.chameleon.util.ScalarValue;
import com.tf.chameleon.util.TimeValue;

import java.util.List;
import java.util.Map;

public interface TimeNode {
    Object getKey();

    /** "nodeKey:key", what sync and event conditions refer to. */
    Object getCompositeKey();

    String getName();

    List getBeginConditions();

    List getEndConditions();

    Map getUserProperties();

    TimeValue getDuration();

    TimeValue getRepeatDuration();

    ScalarValue getRepeatCount();

    TimeValue getEndSync();

    TimeValue getBeginSync();

    FillMode getFillMode();

    FillMode getDefaultFillMode();

    RestartMode getRestartMode();

    RestartMode getDefaultRestartMode();

    ScalarValue getSpeed();

    TimingFunction getTimingFunctionValue();

    List getChildNodes();

    TimeContainer getParentNode();

    String getLabel();

    /**
     * The constraints on the node's begin: its begin conditions (an OffsetCondition is a
     * DelayConstraint, any other condition a plain TimeConstraint).
     */
    default List getConstraints() {
        List conditions = getBeginConditions();
        return conditions != null ? conditions : java.util.Collections.EMPTY_LIST;
    }
}
