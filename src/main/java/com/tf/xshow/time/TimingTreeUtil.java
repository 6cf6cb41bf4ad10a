package com.tf.xshow.time;

import com.tf.chameleon.time.DelayConstraint;
import com.tf.chameleon.time.DurationCalculator;
import com.tf.chameleon.time.TimeConstraint;
import com.tf.chameleon.time.TimeNode;
import com.tf.chameleon.time.TimeNodeTree;
import com.tf.chameleon.util.TimeValue;
import com.tf.showviewer.doc.anim.STTLTimeNodeType;
import com.tf.xshow.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class TimingTreeUtil {
    
    private TimingTreeUtil() {
        // Prevent instantiation.
    }
    
    /**
     * Returns start times only for main sequence children that have no definite delay and no
     * non-delay constraint, spreads any leftover document time evenly among them, then appends one
     * end time. The list always holds at least the end time.
     */
    public static List computeAutoAdvanceTimes(final TimeNode root, final TimeValue documentDuration) {
    	List sortedTimes = null;
    	
    	// Compute the start time of all top level sequence nodes.
        TimeValue startTime = TimeValue.ZERO;
        
        SequenceTimeNode topSequence = getMainSequence(root);
        if (topSequence != null) {
            List topEffects = topSequence.getChildren();
            if (!topEffects.isEmpty()) {
                sortedTimes = new ArrayList(topEffects.size());
                for (Iterator it = topEffects.iterator(); it.hasNext(); ) {
                    // Get the duration of each node, and assign it the current start time.
                    TimeNode node = (TimeNode) it.next();
                    // Computed for every child, qualifying or not, so the start time keeps
                    // advancing.
                    TimeValue duration = computeNodeDuration(node);
                    // Only nodes whose constraints are all unresolved delays get an advance time.
                    if (allDelaysUndefined(node)) {
                        sortedTimes.add(startTime);
                    }
                    // Update the start time for the next node.
                    startTime = startTime.plus(duration);
                }
                if (!sortedTimes.isEmpty()) {
                    // Compute the excess duration and add it as a pause.
                    TimeValue excessDuration = documentDuration.minus(startTime);
                    if (excessDuration.isPositive()) {
                        // Here we want to split up the remaining time into all the shifts, making sure that each shift increments adds an integral millisecond.
                        int numShifts = sortedTimes.size() + 1;
                        // First we determine the basic trailing shift.
                        TimeValue shiftTime = TimeValue.ofMillis(excessDuration.toMillis() / numShifts);
                        TimeValue baseShift = shiftTime;
                        // Accumulate for each shift the value of the preceding shifts + the trailing time.
                        for (int i = 0; i < numShifts - 1; ++i) {
                            TimeValue completeTime = (TimeValue) sortedTimes.get(i);
                            completeTime = completeTime.plus(shiftTime);
                            sortedTimes.set(i, completeTime);
                            shiftTime = shiftTime.plus(baseShift);
                        }
                    }
                }
            }
        }
        
        if (sortedTimes == null) {
            sortedTimes = new ArrayList(1);
        }
        
        // Add time for after, but not during, the last (short) effect.
        TimeValue postDelay = TimeValue.ofMillis(200);
        // Example: effects ending at 3000 ms in a 4000 ms document give an end time of 4200 ms.
        TimeValue endTime = TimeValue.greater(startTime, documentDuration).plus(postDelay);
        sortedTimes.add(endTime);
        
        // All times have been calculated.
        Log.debug("Auto-Advance Times: " + sortedTimes);
        
        return sortedTimes;
    }
    
    static ContainerTimeNode getTimingRoot(final TimeNode handlerNode) {
        return (ContainerTimeNode) findFirstNode(handlerNode, STTLTimeNodeType.TIMING_ROOT);
    }
    
    static SequenceTimeNode getMainSequence(final TimeNode timingRoot) {
        return (SequenceTimeNode) findFirstNode(timingRoot, STTLTimeNodeType.MAIN_SEQUENCE);
    }
    
    static List getInteractiveSequence(final TimeNode timingRoot) {
        return findAllNodes(timingRoot, STTLTimeNodeType.INTERACTIVE_SEQUENCE);
    }
    
    private static TimeNode findFirstNode(final TimeNode root, final STTLTimeNodeType type) {
        List nodes = findNodes(root, type, 1);
        return (nodes.isEmpty()) ? null : (TimeNode) nodes.get(0);
    }
    
    private static List findAllNodes(final TimeNode root, final STTLTimeNodeType type) {
        return findNodes(root, type, -1);
    }
    
    /**
     * A null root gives an empty immutable list without searching.
     */
    private static List findNodes(final TimeNode root, final STTLTimeNodeType type, final int maxResults) {
        List nodes;
        if (root != null) {
            NodeTypeFilter filter = new NodeTypeFilter(type);
            nodes = TimeNodeTree.find(root, filter, maxResults);

        } else {
            nodes = Collections.emptyList();
        }
        return nodes;
    }
    
    private static boolean allDelaysUndefined(final TimeNode node) {
        // A node with no constraints at all qualifies.
        boolean allDelaysUndefined = true;
        
        List constraints = node.getConstraints();
        for (Iterator it = constraints.iterator(); it.hasNext(); ) {
            TimeConstraint constraint = (TimeConstraint) it.next();
            if (constraint instanceof DelayConstraint) {
                TimeValue delay = ((DelayConstraint) constraint).getDelay();
                if (delay.isDefinite()) {
                    allDelaysUndefined = false;
                    break;
                }
            } else {
                // Any constraint other than a delay disqualifies the node.
                allDelaysUndefined = false;
                break;
            }
        }
        
        return allDelaysUndefined;
    }
    
    /*
     * The duration of a time node is its base duration plus its definite delays,
     * or a default duration when either of them is not finite.
     */
    private static TimeValue computeNodeDuration(final TimeNode node) {
        TimeValue nodeDuration;
        
        TimeValue nodeBaseDuration = getBaseDuration(node);
        TimeValue longestDelay = getLongestDelay(node);
        if (nodeBaseDuration.isFinite() && longestDelay.isFinite()) {
            nodeDuration = nodeBaseDuration.plus(longestDelay);
        } else {
            // One second is the fallback when either part is not finite.
            nodeDuration = TimeValue.ofMillis(1000);
        }
        
        return nodeDuration;
    }
    
    private static TimeValue getBaseDuration(final TimeNode node) {
        return DurationCalculator.computeDuration(node);
    }
    
    /**
     * The longest definite delay among the node's constraints. Non-delay constraints and
     * non-definite delays are ignored, and zero is returned when the result stays unresolved.
     */
    private static TimeValue getLongestDelay(final TimeNode node) {
        TimeValue longestDelay;
        
        List constraints = node.getConstraints();
        if (!constraints.isEmpty()) {
            longestDelay = TimeValue.UNRESOLVED;
            for (Iterator it = constraints.iterator(); it.hasNext(); ) {
                TimeConstraint constraint = (TimeConstraint) it.next();
                if (constraint instanceof DelayConstraint) {
                    TimeValue delay = ((DelayConstraint) constraint).getDelay();
                    if (delay.isDefinite()) {
                        longestDelay = TimeValue.max(longestDelay, delay);
                    }
                }
            }
            
            if (longestDelay.isUnresolved()) {
                longestDelay = TimeValue.ZERO;
            }
            
        } else {
            longestDelay = TimeValue.ZERO;
        }
        
        return longestDelay;
    }
}
