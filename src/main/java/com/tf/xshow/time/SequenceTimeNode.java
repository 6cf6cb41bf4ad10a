/*
 * Adds the sequence-only parts of the engine interface: the next and previous conditions, and
 * which action class runs on next and on previous. Each value is read from the document node,
 * which the casts assume is a sequence node.
 */
package com.tf.xshow.time;

import com.tf.chameleon.time.SeekNextAction;
import com.tf.chameleon.time.SequenceContainer;
import com.tf.chameleon.time.SkipTimedPreviousAction;
import com.tf.showviewer.doc.anim.CTTLTimeNodeSequence;
import com.tf.showviewer.doc.anim.STTLNextActionType;
import com.tf.showviewer.doc.anim.STTLPreviousActionType;

import java.util.List;

public class SequenceTimeNode extends ContainerTimeNode 
        implements SequenceContainer {

    /**
     * 
     * @param showNode CTTLTimeNodeSequence
     * @param parent ContainerTimeNode
     * @param nodeKey Long
     */
    public SequenceTimeNode(CTTLTimeNodeSequence showNode, 
            ContainerTimeNode parent,
            Long nodeKey) {
        super(showNode, parent, nodeKey) ;
    }

    /** {@inheritDoc} */
    public List getNextConditions() {
        // Rebuilt on each call, like the begin and end conditions; if the document has no list,
        // the result is an empty immutable one.
        return parseConditions(this,
            ((CTTLTimeNodeSequence)showNode).getNextConditionList()) ;
    }

    /** {@inheritDoc} */
    public List getPreviousConditions() {
        return parseConditions(this,
            ((CTTLTimeNodeSequence)showNode).getPreviousConditionList()) ;
    }

    /** {@inheritDoc} */
    public Class getNextActionClass() {
        STTLNextActionType actionType =
            ((CTTLTimeNodeSequence)showNode).getNextAction() ;
        // An unset next action counts as NONE, so no action class is returned.
        actionType = actionType != null
            ? actionType
            : STTLNextActionType.NONE ;

        Class result = null ;
        // Only NONE and SEEK are handled; any other value also leaves result null.
        switch (actionType) {
            case NONE:
                result = null ;
                break ;
            case SEEK:
                result = SeekNextAction.class ;
                break ;
        }
        return result ;
    }

    /** {@inheritDoc} */
    public Class getPreviousActionClass() {
        STTLPreviousActionType actionType =
            ((CTTLTimeNodeSequence)showNode).getPreviousAction() ;
        // Unlike next, an unset previous action defaults to SKIP_TIMED, so SkipTimedPreviousAction
        // is returned unless NONE is set explicitly.
        actionType = actionType != null
            ? actionType
            : STTLPreviousActionType.SKIP_TIMED ;

        Class result = null ;
        switch (actionType) {
            case NONE:
                result = null ;
                break ;
            case SKIP_TIMED:
                result = SkipTimedPreviousAction.class ;
                break ;
        }
        return result ;
    }
}
