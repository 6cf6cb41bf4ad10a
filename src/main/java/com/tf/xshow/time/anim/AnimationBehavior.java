/*
 * Wraps a ShowAnimationNode, held in the inherited showNode field, as an engine AnimBehavior with
 * no children. Each subclass constructor passes its own document node up, and every getter casts
 * showNode back to read it, so showNode must be of the type that subclass expects. The document's
 * additive, accumulate and override enums are translated one to one into engine enums, and each
 * getter gives null when the attribute is absent. getValue returns the animation's target but
 * drops it for fill animations on a shape sub-element, deciding this through getKind, which
 * subclasses may override. The value, color and formula lists and the from, to and by values
 * default to empty or null until a subclass supplies them.
 */
package com.tf.xshow.time.anim;

import com.tf.chameleon.time.anim.AccumulateType;
import com.tf.chameleon.time.anim.AdditiveType;
import com.tf.chameleon.time.anim.AnimBehavior;
import com.tf.chameleon.time.anim.OverrideType;
import com.tf.showviewer.doc.anim.CTTLAnimVariant;
import com.tf.showviewer.doc.anim.CTTLAnimVariantBooleanVal;
import com.tf.showviewer.doc.anim.CTTLAnimVariantFloatVal;
import com.tf.showviewer.doc.anim.CTTLAnimVariantIntegerVal;
import com.tf.showviewer.doc.anim.CTTLAnimVariantStringVal;
import com.tf.showviewer.doc.anim.CTTLShapeTargetElement;
import com.tf.showviewer.doc.anim.CTTLTimeTargetElement;
import com.tf.showviewer.doc.anim.CustomElement;
import com.tf.showviewer.doc.anim.DocElement;
import com.tf.showviewer.doc.anim.STTLBehaviorAccumulateType;
import com.tf.showviewer.doc.anim.STTLBehaviorAdditiveType;
import com.tf.showviewer.doc.anim.STTLBehaviorOverrideType;
import com.tf.showviewer.doc.anim.ShowAnimationNode;
import com.tf.xshow.time.BaseTimeNode;
import com.tf.xshow.time.ContainerTimeNode;

import java.util.Collections;
import java.util.List;

/**
 * Represents an animation node (no children).
 */
public abstract class AnimationBehavior extends BaseTimeNode implements AnimBehavior {

    protected AnimationBehavior(ShowAnimationNode animationBehavior, ContainerTimeNode parent, Long id) {
        super(animationBehavior, parent, id);
    }

    public Object getValue() {
        // The target goes through filterFillTarget, so a subclass that overrides getKind also
        // changes which targets are dropped here.
        return filterFillTarget(((ShowAnimationNode)showNode).getTargetElement());
    }

    public Object getKind() {
        return ((ShowAnimationNode)showNode).getBehaviorKind();
    }

    public AdditiveType getAdditiveType() {
        // Stays null when the document has no additive attribute, and also for any constant the
        // switch does not list.
        AdditiveType addType = null;
        STTLBehaviorAdditiveType stAdd = ((ShowAnimationNode)showNode).getAdditive();
        if (stAdd != null) {
            switch (stAdd) {
                case SUM:
                    addType = AdditiveType.SUM;
                    break;

                case REPLACE:
                    addType = AdditiveType.REPLACE;
                    break;

                case BASE:
                    addType = AdditiveType.BASE;
                    break;

                case MULTIPLY:
                    addType = AdditiveType.MULTIPLY;
                    break;

                case NONE:
                    addType = AdditiveType.NONE;
                    break;
            }
        }
        return addType;
    }

    public AccumulateType getAccumulateType() {
        AccumulateType accType = null;
        STTLBehaviorAccumulateType stAcc = ((ShowAnimationNode)showNode).getAccumulate();
        if (stAcc != null) {
            switch (stAcc) {
                // The document's ALWAYS maps to the engine's SUM; an absent attribute gives null.
                case ALWAYS:
                    accType = AccumulateType.SUM;
                    break;

                case NONE:
                    accType = AccumulateType.NONE;
                    break;
            }
        }
        return accType;
    }

    public OverrideType getOverrideType() {
        OverrideType overType = null;
        STTLBehaviorOverrideType stOver = ((ShowAnimationNode)showNode).getOverride();
        if (stOver != null) {
            switch (stOver) {
                // The document's CHILD_STYLE maps to CHILDSTYLE; an absent attribute or an
                // unlisted constant leaves null.
                case CHILD_STYLE:
                    overType = OverrideType.CHILDSTYLE;
                    break;

                case NORMAL:
                    overType = OverrideType.NORMAL;
                    break;
            }
        }
        return overType;
    }

    // ------------------------------------------------------------------------
    // methods overridden by subclasses to expose the relevant behaviours

    public List getValues() {
        //XXX: perhaps this should return null?
        return Collections.emptyList();
    }

    /**
     * The base versions return an immutable empty list, so callers must not add to the result.
     */
    public List getColors() {
        //XXX: perhaps this should return null?
        return Collections.emptyList();
    }

    public List getFormulas() {
        //XXX: perhaps this should return null?
        return Collections.emptyList();
    }

    public Object getFromValue() {
        return null;
    }

    public Object getToValue() {
        return null;
    }

    public Object getByValue() {
        return null;
    }

    // Ignore any animation on a fill attribute if it has a shape target element.
    private Object filterFillTarget(Object animValue) {
        // Example: a kind string containing "fill" with a target whose shape target has a
        // sub-element gives null, while the same kind on a whole-shape target is returned
        // unchanged. A kind that is not a String is never filtered.
        Object value = animValue;
        if (hasShapeTarget(animValue)) {
            Object animKind = getKind();
            if (animKind instanceof String) {
                String kind = (String)animKind;
                if (kind.contains("fill")) {
                    value = null;
                }
            }
        }
        return value;
    }

    private static boolean hasShapeTarget(Object animValue) {
        boolean found = false;
        if (animValue instanceof CTTLTimeTargetElement) {
            CTTLTimeTargetElement target = (CTTLTimeTargetElement)animValue;
            CTTLShapeTargetElement shapeTarget = target.getShapeTarget();
            if (shapeTarget != null) {
                // A shape target alone is not enough; it must also carry a sub-element.
                found = shapeTarget.getSubElement() != null;
            }
        }
        return found;
    }

    // ------------------------------------------------------------------------

    // helper for retrieving the correct animation value (aka 'kind of animation' or 'the value of the animation')
    protected static Object extractValue(CTTLAnimVariant animVariant) {
        // Tests the variant's value element against the string, integer, float, boolean and custom
        // types, in that order. A missing value element, or any other type, gives null, and
        // ValueListAnimation skips such entries.
        Object animVarValue = null;
        DocElement docElem = animVariant.getValueElement();
        if (docElem != null) {
            if (docElem instanceof CTTLAnimVariantStringVal) {
                animVarValue = ((CTTLAnimVariantStringVal)docElem).getVal();
            } else if (docElem instanceof CTTLAnimVariantIntegerVal) {
                animVarValue = ((CTTLAnimVariantIntegerVal)docElem).getVal();
            } else if (docElem instanceof CTTLAnimVariantFloatVal) {
                animVarValue = ((CTTLAnimVariantFloatVal)docElem).getVal();
            } else if (docElem instanceof CTTLAnimVariantBooleanVal) {
                animVarValue = ((CTTLAnimVariantBooleanVal)docElem).getVal();
            } else if (docElem instanceof CustomElement) {
                animVarValue = ((CustomElement)docElem).getContent();
            }
        }
        return animVarValue;
    }
}
