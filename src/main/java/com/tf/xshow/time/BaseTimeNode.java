/*
 * Wraps a ShowTimeNode from the parsed slide document so the timing engine can read it as a
 * TimeNode. Most getters read the wrapped node directly and convert document time, percentage,
 * fill and restart values into engine values, returning null where the document leaves a value
 * unset. Begin and end conditions are rebuilt into new engine condition lists on each call. Sync
 * targets are named as nodeKey, then ":", then a time node id, which is the same form
 * getCompositeKey produces. The easing function is built once in the constructor, and the
 * converted child list is built once on first request.
 */
package com.tf.xshow.time;

import com.tf.chameleon.time.FillMode;
import com.tf.chameleon.time.OffsetCondition;
import com.tf.chameleon.time.RestartMode;
import com.tf.chameleon.time.SyncCondition;
import com.tf.chameleon.time.TimeCondition;
import com.tf.chameleon.time.TimeContainer;
import com.tf.chameleon.time.TimeNode;
import com.tf.chameleon.time.TimingFunction;
import com.tf.chameleon.util.ScalarValue;
import com.tf.chameleon.util.TimeValue;
import com.tf.showviewer.doc.anim.AnimPercentage;
import com.tf.showviewer.doc.anim.AnimTime;
import com.tf.showviewer.doc.anim.CTTLShapeTargetElement;
import com.tf.showviewer.doc.anim.CTTLTimeCondition;
import com.tf.showviewer.doc.anim.CTTLTimeConditionList;
import com.tf.showviewer.doc.anim.CTTLTimeTargetElement;
import com.tf.showviewer.doc.anim.CTTLTriggerTimeNodeID;
import com.tf.showviewer.doc.anim.STTLTimeNodeFillType;
import com.tf.showviewer.doc.anim.STTLTimeNodePresetClassType;
import com.tf.showviewer.doc.anim.STTLTimeNodeRestartType;
import com.tf.showviewer.doc.anim.STTLTimeNodeType;
import com.tf.showviewer.doc.anim.STTLTriggerEvent;
import com.tf.showviewer.doc.anim.ShowTimeNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Adapts a ShowTimeNode to the timing engine's node interface.
 */
public abstract class BaseTimeNode implements TimeNode {

    /**
     * Document node that every getter reads; it is never reassigned, and it is read back through
     * getShowNode during construction.
     */
    protected final ShowTimeNode showNode ;
    /**
     * Key used in composite keys and in the names of condition targets, and handed to the factory
     * when children are converted; getNodeId also returns it.
     */
    protected final Long nodeKey ;
    /**
     * Easing built from the document node's splines, acceleration, deceleration and auto-reverse;
     * null when none of these applies.
     */
    protected final TimingFunction timingFunction ;
    /**
     * Engine container returned by getParentNode; it is stored as given and not checked.
     */
    protected final ContainerTimeNode parent ;
    /**
     * Converted children; null until getChildNodes first runs.
     */
    protected List cachedChildNodes ;
    /**
     * When set, replaces the document id as this node's key; null means the document id is used.
     */
    protected Long overrideKey ;

    /**
     * 
     * @param showNode ShowTimeNode
     * @param parent ContainerTimeNode
     * @param nodeKey Long
     */
    public BaseTimeNode(ShowTimeNode showNode,
            ContainerTimeNode parent, Long nodeKey) {
        // showNode must be assigned before the timing function is built, because fromTimeNode
        // reads it back through getShowNode on this partly constructed object.
        this.showNode = showNode ;
        this.parent = parent ;
        this.nodeKey = nodeKey ;
        timingFunction =
            AnimationTimingFunction.fromTimeNode(this) ;
    }

    /**
     * @return showNode.
     */
    public ShowTimeNode getShowNode() {
        return showNode ;
    }

    /** {@inheritDoc} */
    public Object getKey() {
        return overrideKey != null
            ? overrideKey
            : showNode.getId() ;
    }

    /** {@inheritDoc} */
    public Object getCompositeKey() {
        Object key = getKey() ;
        // Joins nodeKey and the current key with a colon, e.g. nodeKey 7 and document id 4 give
        // "7:4"; a null nodeKey becomes the text "null". parseCondition names its sync targets in
        // this same form.
        return nodeKey + ":" + key ;
    }

    /** {@inheritDoc} */
    public String getName() {
        return showNode.getName() ;
    }

    /** {@inheritDoc} */
    public List getBeginConditions() {
        // Builds a new list on every call from the document's begin conditions; if the document
        // has no list, the result is an empty one.
        return parseConditions(this, showNode.getBeginConditionList()) ;
    }

    /** {@inheritDoc} */
    public List getEndConditions() {
        return parseConditions(this, showNode.getEndConditionList()) ;
    }

    /** {@inheritDoc} */
    public Map getUserProperties() {
        // Always an empty, immutable map.
        return Collections.emptyMap() ;
    }

    /** {@inheritDoc} */
    public TimeValue getDuration() {
        AnimTime duration = showNode.getDuration() ;
        if (duration != null) {
            // Auto-reverse plays forward then back, so the duration doubles: 500 becomes 1000, and
            // each half takes the authored time. An indefinite one stays indefinite.
            duration = isReversed() && !duration.isIndefinite()
                ? AnimTime.valueOf(duration.getValue() * 2L)
                : duration ;
        } else {
            // With no authored duration, AnimTime.DEFAULT is used instead, so the auto-reverse
            // doubling above does not apply to it.
            duration = AnimTime.DEFAULT ;
        }
        return toTimeValue(duration) ;
    }

    /** {@inheritDoc} */
    public TimeValue getRepeatDuration() {
        // Null when the document sets no repeat duration.
        return toTimeValue(showNode.getRepeatDuration()) ;
    }

    /** {@inheritDoc} */
    public ScalarValue getRepeatCount() {
        // The repeat count is held as an AnimTime and divided by 1000 to give the count, e.g. 2500
        // becomes 2.5; an indefinite count stays indefinite.
        return toTimeFraction(showNode.getRepeatCount()) ;
    }

    /** {@inheritDoc} */
    public TimeValue getEndSync() {
        // This adapter supplies no sync value; this method and getBeginSync always return null.
        return null ;
    }

    /** {@inheritDoc} */
    public TimeValue getBeginSync() {
        return null ;
    }

    /** {@inheritDoc} */
    public FillMode getFillMode() {
        // Maps each document fill type to the engine mode of the same name. An unset fill, or a
        // value not listed below, gives null; getDefaultFillMode supplies REMOVE separately.
        FillMode result = null ;
        STTLTimeNodeFillType fillType = showNode.getFill() ;
        if (fillType != null) {
            switch (fillType) {
                case REMOVE:
                    result = FillMode.REMOVE ;
                    break ;
                case FREEZE:
                    result = FillMode.FREEZE ;
                    break ;
                case HOLD:
                    result = FillMode.HOLD ;
                    break ;
                case TRANSITION:
                    result = FillMode.TRANSITION ;
                    break ;
            }
        }
        return result ;
    }

    /** {@inheritDoc} */
    public FillMode getDefaultFillMode() {
        return FillMode.REMOVE ;
    }

    /** {@inheritDoc} */
    public RestartMode getRestartMode() {
        // Uses the same pattern as fill: an unset or unlisted value gives null, and
        // WHEN_NOT_ACTIVE maps to WHENNOTACTIVE.
        RestartMode result = null ;
        STTLTimeNodeRestartType restartType = showNode.getRestart() ;
        if (restartType != null) {
            switch (restartType) {
                case ALWAYS:
                    result = RestartMode.ALWAYS ;
                    break ;
                case WHEN_NOT_ACTIVE:
                    result = RestartMode.WHENNOTACTIVE ;
                    break ;
                case NEVER:
                    result = RestartMode.NEVER ;
                    break ;
            }
        }
        return result ;
    }

    /** {@inheritDoc} */
    public RestartMode getDefaultRestartMode() {
        // No default restart mode is supplied, unlike fill.
        return null ;
    }

    /** {@inheritDoc} */
    public ScalarValue getSpeed() {
        // Null when the document gives no speed.
        return toPercentValue(showNode.getSpeed()) ;
    }

    /** {@inheritDoc} */
    public TimingFunction getTimingFunctionValue() {
        // Built once in the constructor; it may be null.
        return timingFunction ;
    }

    /** {@inheritDoc} */
    public List getChildNodes() {
        // Converted on the first call through TimeNodeFactory, using this node's nodeKey, and
        // reused afterwards, so later changes to the document's child list are not seen. This list
        // is separate from ContainerTimeNode's children.
        if (cachedChildNodes == null) {
            cachedChildNodes =
                TimeNodeFactory.convertNodeList(showNode.getChildList(), getNodeId()) ;
        }
        return cachedChildNodes ;
    }

    /** {@inheritDoc} */
    public TimeContainer getParentNode() {
        return parent ;
    }

    /** {@inheritDoc} */
    public String getLabel() {
        return showNode.getLabel() ;
    }

    /**
     * @return string
     */
    @Override
    public String toString() {
        // Wraps the document node's own text in XShowTimeNode( and ).
        StringBuilder sb = new StringBuilder() ;
        sb.append("XShowTimeNode(")
            .append(showNode.toString())
            .append(")") ;

        return sb.toString() ;
    }

    /** {@inheritDoc} */
    public STTLTimeNodeType getTimeNodeType() {
        return showNode.getNodeType() ;
    }

    /** {@inheritDoc} */
    public Integer getPresetId() {
        return showNode.getPresetId() ;
    }

    /** {@inheritDoc} */
    public STTLTimeNodePresetClassType getPresetClass() {
        return showNode.getPresetClass() ;
    }

    /** {@inheritDoc} */
    public Long getNodeId() {
        // Returns the nodeKey given at construction, not the override key.
        return nodeKey ;
    }

    /**
     * 
     * @param key Long
     */
    public void setOverrideKey(Long key) {
        // Changes what getKey and getCompositeKey return from then on; null restores the document
        // id.
        overrideKey = key ;
    }

    /**
     * 
     * @return boolean
     */
    private boolean isReversed() {
        // Only an explicit TRUE counts; null or FALSE means no auto-reverse.
        return Boolean.TRUE.equals(showNode.getAutoReverse()) ;
    }

    /**
     * 
     * @param node BaseTimeNode
     * @param conditionList CTTLTimeConditionList
     * @return List
     */
    protected static List parseConditions(BaseTimeNode node,
            CTTLTimeConditionList conditionList) {

        // Drops any entry that parseCondition turns into null, so the result can be shorter than
        // the input list.
        List result = null ;

        // An absent list yields a shared immutable empty list, while a present one yields a new
        // ArrayList, so callers must not add to the result.
        if (conditionList != null) {
            result = new ArrayList(conditionList.size()) ;
            for (int i = 0; i < conditionList.size(); ++i) {
                // Each list entry is cast to CTTLTimeCondition; an entry of another type throws
                // ClassCastException.
                TimeCondition condition = parseCondition(node, (CTTLTimeCondition)conditionList.get(i)) ;
                if (condition != null) {
                    result.add(condition) ;
                }
            }
        } else {
            // no conditions
            result = Collections.emptyList() ;
        }

        return result ;
    }

    /**
     * 
     * @param node BaseTimeNode
     * @param condition CTTLTimeCondition
     * @return TimeCondition
     */
    protected static TimeCondition parseCondition(BaseTimeNode node,
            CTTLTimeCondition condition) {

        // Returns null for a condition the engine cannot use, and parseConditions drops these.
        TimeCondition result = null ;

        // Getting offset.
        TimeValue timeOffset = null ;
        // condition must not be null. A missing delay leaves timeOffset null, and every condition
        // factory below receives that null as is.
        AnimTime offset = condition.getDelay() ;
        if (offset != null) {
            timeOffset = toTimeValue(offset) ;
        }

        // Getting trigger.
        STTLTriggerEvent triggerEvent = condition.getEvent() ;
        // A trigger value not handled below leaves result null.
        if (triggerEvent != null) {
            switch (triggerEvent) {
                case BEGIN:
                    // BEGIN and END wait on another node in the same tree. The target is named
                    // nodeId:triggerId, e.g. this node's nodeId 7 and trigger id 4 give "7:4",
                    // which matches getCompositeKey of such a node. The condition must carry a
                    // time node id.
                    CTTLTriggerTimeNodeID triggerNodeId = condition.getTimeNodeId() ;
                    result = SyncCondition.begin(
                        new StringBuilder()
                            .append(node.getNodeId())
                            .append(":")
                            .append(triggerNodeId.getValue())
                            .toString(),
                        timeOffset) ;
                    break ;
                case END:
                    triggerNodeId = condition.getTimeNodeId() ;
                    result = SyncCondition.end(
                        new StringBuilder()
                            .append(node.getNodeId())
                            .append(":")
                            .append(triggerNodeId.getValue())
                            .toString(),
                        timeOffset) ;
                    break ;
                case ON_BEGIN:
                    triggerNodeId = condition.getTimeNodeId() ;
                    // ON_BEGIN and ON_END name their targets the same way but build event
                    // conditions instead of sync conditions.
                    result = com.tf.chameleon.time.EventCondition.onBegin(
                        new StringBuilder()
                            .append(node.getNodeId())
                            .append(":")
                            .append(triggerNodeId.getValue())
                            .toString(),
                        timeOffset) ;
                    break ;
                case ON_END:
                    triggerNodeId = condition.getTimeNodeId() ;
                    result = com.tf.chameleon.time.EventCondition.onEnd(new StringBuilder()
                        .append(node.getNodeId())
                        .append(":")
                        .append(triggerNodeId.getValue())
                        .toString(),
                        timeOffset) ;
                    break ;
                case ON_CLICK:
                    // Mouse triggers take the shape id from the target element, which must be
                    // present. A missing shape target leaves result null, so the condition is
                    // dropped.
                    CTTLShapeTargetElement shapeElement = condition.getTargetElement().getShapeTarget() ;
                    // If the element is null, this condition will be ignored.
                    if (shapeElement != null) {
                        result = com.tf.chameleon.time.EventCondition.onClick(
                            shapeElement.getShapeId(), timeOffset) ;
                    }
                    break ;
                case ON_DOUBLE_CLICK:
                    // Same null handling as ON_CLICK, and the same holds for mouse over and mouse
                    // out.
                    shapeElement = condition.getTargetElement().getShapeTarget() ;
                    if (shapeElement != null) {
                        result = com.tf.chameleon.time.EventCondition
                            .onDoubleClick(shapeElement.getShapeId(), timeOffset) ;
                    }
                    break ;
                case ON_MOUSE_OVER:
                    shapeElement = condition.getTargetElement().getShapeTarget() ;
                    if (shapeElement != null) {
                        result = com.tf.chameleon.time.EventCondition
                            .onMouseOver(shapeElement.getShapeId(), timeOffset) ;
                    }
                    break ;
                case ON_MOUSE_OUT:
                    shapeElement = condition.getTargetElement().getShapeTarget() ;
                    if (shapeElement != null) {
                        result = com.tf.chameleon.time.EventCondition
                            .onMouseOut(shapeElement.getShapeId(), timeOffset) ;
                    }
                    break ;
                case ON_NEXT:
                    // A slide target means the whole slide and is passed as a null target;
                    // otherwise the target element object itself is passed, not a shape id.
                    CTTLTimeTargetElement targetElement = condition.getTargetElement() ;
                    if (targetElement.getSlideTarget() != null) {
                        result = com.tf.chameleon.time.EventCondition
                            .onNext(null, timeOffset) ;
                    } else {
                        result = com.tf.chameleon.time.EventCondition
                            .onNext(targetElement, timeOffset) ;
                    }
                    break ;
                case ON_PREVIOUS:
                    // Makes the same slide-or-element choice as ON_NEXT, and ON_STOP_AUDIO below
                    // does the same.
                    targetElement = condition.getTargetElement() ;
                    if (targetElement.getSlideTarget() != null) {
                        result = com.tf.chameleon.time.EventCondition
                            .onPrevious(null, timeOffset) ;
                    } else {
                        result = com.tf.chameleon.time.EventCondition
                            .onPrevious(targetElement, timeOffset) ;
                    }
                    break ;
                case ON_STOP_AUDIO:
                    targetElement = condition.getTargetElement() ;
                    if (targetElement.getSlideTarget() != null) {
                        result = com.tf.chameleon.time.EventCondition
                            .onStopAudio(null, timeOffset) ;
                    } else {
                        result = com.tf.chameleon.time.EventCondition
                            .onStopAudio(targetElement, timeOffset) ;
                    }
                    break ;
            }
        } else {
            // With no trigger event, a condition without a runtime node is a pure delay: it uses
            // the offset when one is given, otherwise NO_OFFSET. A condition with a runtime node
            // gives null and is dropped.
            if (condition.getRuntimeNode() == null) {
                // Delay
                result = timeOffset != null
                    ? new OffsetCondition(timeOffset)
                    : OffsetCondition.NO_OFFSET ;
            } else {
                result = null ;
            }
        }

        return result ;
    }

    /**
     * 
     * @param animTime AnimTime
     * @return TimeValue
     */
    protected static TimeValue toTimeValue(AnimTime animTime) {
        // Null in gives null out; an indefinite time maps to INDEFINITE, and any other value is
        // passed through unchanged in the document's units.
        TimeValue time = null ;
        if (animTime != null) {
            time = animTime.isIndefinite()
                ? TimeValue.INDEFINITE
                : TimeValue.valueOf(animTime.getValue()) ;
        }
        return time ;
    }

    /**
     * 
     * @param percentage AnimPercentage
     * @return ScalarValue
     */
    protected static ScalarValue toPercentValue(AnimPercentage percentage) {
        // Uses the same pattern for percentages: null stays null, an indefinite value maps to
        // INDEFINITE, and otherwise the raw value goes to fromPercentage.
        ScalarValue result = null ;
        if (percentage != null) {
            result = percentage.isIndefinite()
                ? ScalarValue.INDEFINITE
                : ScalarValue.fromPercentage(percentage.getValue()) ;
        }
        return result ;
    }

    /**
     * 
     * @param t AnimTime
     * @return ScalarValue
     */
    protected static ScalarValue toTimeFraction(AnimTime t) {
        ScalarValue result = null ;
        if (t != null) {
            result = t.isIndefinite()
                ? ScalarValue.INDEFINITE
                : ScalarValue.valueOf(t.getValue() / 1000.0F) ;
        }
        return result ;
    }
}
