/*
 * Builds runtime time-node trees from a slide's parsed timing data and merges in the layout's
 * timing. A static table maps each parsed node class to a runtime class. That class is built by
 * reflection from the parsed node, its parent container and a root key. Container nodes recurse
 * into their children and then get preset fixups. findTimingRoot keeps the converted top-level
 * tree whose type is a timing root and fills in missing keys. Conversion failures are logged and
 * the failing subtree is dropped, so the rest of the tree still gets built.
 */
package com.tf.xshow.time;

import com.tf.chameleon.time.TimeNode;
import com.tf.chameleon.time.TimeNodeTree;
import com.tf.chameleon.util.LongSet;
import com.tf.showviewer.doc.ShowTiming;
import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.doc.SlideLayout;
import com.tf.showviewer.doc.anim.AnimTime;
import com.tf.showviewer.doc.anim.CTTLAnimateBehavior;
import com.tf.showviewer.doc.anim.CTTLAnimateColorBehavior;
import com.tf.showviewer.doc.anim.CTTLAnimateEffectBehavior;
import com.tf.showviewer.doc.anim.CTTLAnimateMotionBehavior;
import com.tf.showviewer.doc.anim.CTTLAnimateRotationBehavior;
import com.tf.showviewer.doc.anim.CTTLAnimateScaleBehavior;
import com.tf.showviewer.doc.anim.CTTLCommandBehavior;
import com.tf.showviewer.doc.anim.CTTLCommonBehaviorData;
import com.tf.showviewer.doc.anim.CTTLCommonTimeNodeData;
import com.tf.showviewer.doc.anim.CTTLMediaNodeAudio;
import com.tf.showviewer.doc.anim.CTTLMediaNodeVideo;
import com.tf.showviewer.doc.anim.CTTLSetBehavior;
import com.tf.showviewer.doc.anim.CTTLTimeCondition;
import com.tf.showviewer.doc.anim.CTTLTimeConditionList;
import com.tf.showviewer.doc.anim.CTTLTimeNodeExclusive;
import com.tf.showviewer.doc.anim.CTTLTimeNodeParallel;
import com.tf.showviewer.doc.anim.CTTLTimeNodeSequence;
import com.tf.showviewer.doc.anim.CTTimeNodeList;
import com.tf.showviewer.doc.anim.STTLAnimateEffectTransition;
import com.tf.showviewer.doc.anim.STTLTimeNodeFillType;
import com.tf.showviewer.doc.anim.STTLTimeNodePresetClassType;
import com.tf.showviewer.doc.anim.STTLTimeNodeType;
import com.tf.showviewer.doc.anim.ShowTimeContainerNode;
import com.tf.showviewer.doc.anim.ShowTimeNode;
import com.tf.xshow.Log;
import com.tf.xshow.time.anim.ColorAnimation;
import com.tf.xshow.time.anim.CommandAnimation;
import com.tf.xshow.time.anim.EffectAnimation;
import com.tf.xshow.time.anim.MotionAnimation;
import com.tf.xshow.time.anim.RotationAnimation;
import com.tf.xshow.time.anim.ScaleAnimation;
import com.tf.xshow.time.anim.SetAnimation;
import com.tf.xshow.time.anim.ValueListAnimation;
import com.tf.xshow.time.media.AudioTimeNode;
import com.tf.xshow.time.media.VideoTimeNode;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class TimeNodeFactory {
    
    /**
     * Keyed by the parsed node's exact class, not its supertypes. An unmapped class makes
     * createNodeTree throw, and the caller then logs and drops that node.
     */
    private static final Map nodeClassMap;
    
    static {
        // Every runtime class listed here must offer the public three-argument constructor that
        // createNodeTree looks up.
        nodeClassMap = new HashMap(11);
        
        // ContainerTimeNode
        nodeClassMap.put(CTTLTimeNodeParallel.class,    ParallelTimeNode.class);
        nodeClassMap.put(CTTLTimeNodeSequence.class,    SequenceTimeNode.class);
        nodeClassMap.put(CTTLTimeNodeExclusive.class,    ExclusiveTimeNode.class);
        
        // Animation
        nodeClassMap.put(CTTLAnimateBehavior.class,    ValueListAnimation.class);
        nodeClassMap.put(CTTLAnimateColorBehavior.class,    ColorAnimation.class);
        nodeClassMap.put(CTTLAnimateEffectBehavior.class,    EffectAnimation.class);
        nodeClassMap.put(CTTLAnimateMotionBehavior.class,    MotionAnimation.class);
        nodeClassMap.put(CTTLAnimateRotationBehavior.class,    RotationAnimation.class);
        nodeClassMap.put(CTTLAnimateScaleBehavior.class,    ScaleAnimation.class);
        nodeClassMap.put(CTTLSetBehavior.class,    SetAnimation.class);
        nodeClassMap.put(CTTLCommandBehavior.class,    CommandAnimation.class);
        
        // Media
        nodeClassMap.put(CTTLMediaNodeAudio.class,    AudioTimeNode.class);
        nodeClassMap.put(CTTLMediaNodeVideo.class,    VideoTimeNode.class);
    }
    
    private TimeNodeFactory() {
    }
    
	/**
	 * Returns null when slide is null or when neither the slide nor its layout yields a timing
	 * root. Each root is keyed by its owner's id.
	 */
	public static BaseTimeNode createSlideTimingRoot(final Slide slide) {
	    BaseTimeNode slideTimingRoot = null;
	    if (slide != null) {
	        // If there is a slide timing root, 
	        // and a layout timing root, 
	        // then the Main Sequence of the layout timing root gets 
	        // inserted into the Main Sequence of the slide timing root.
	        slideTimingRoot = findTimingRoot(slide.getTiming(), Long.valueOf(slide.getId()));
	        BaseTimeNode layoutTimingRoot = null;
	        final SlideLayout layout = slide.getPresentation().getLayout(slide);
        	if (layout != null) {
        		layoutTimingRoot = findTimingRoot(layout.getTiming(), Long.valueOf(layout.getId()));
        	}
        	
            if (slideTimingRoot != null) {
                if (layoutTimingRoot != null) {
                    // Each main sequence is the first node of that type found anywhere under its
                    // root, so either may be null.
                    final SequenceTimeNode slideMainSequence = TimingTreeUtil.getMainSequence(slideTimingRoot);
                    final SequenceTimeNode layoutMainSequence = TimingTreeUtil.getMainSequence(layoutTimingRoot);
                    if (slideMainSequence != null) {
                        if (layoutMainSequence != null) {
                            // put the layout's MS at the front of the slide's MS
                            slideMainSequence.insertAllChildren(layoutMainSequence.getChildren(), 0);
                        }
                    } else {
                        // The layout's Main Sequence will be inserted as a child of the slide's timing root.
                        if (layoutMainSequence != null) {
                            ((ContainerTimeNode) slideTimingRoot).insertChild(layoutMainSequence, 0);
                        }
                    }
                    // Check for interactive sequence on layout root
                    final List interactiveSequences = TimingTreeUtil.getInteractiveSequence(layoutTimingRoot);
                    // Interactive sequences are appended after the slide root's existing children,
                    // while main-sequence content goes in at index 0.
                    if (!interactiveSequences.isEmpty()) {
                        ((ContainerTimeNode) slideTimingRoot).addAllChildren(interactiveSequences);
                    }
                } 
            } else {
                // Without a slide root, the layout root is returned as is, possibly null, and
                // nothing is merged.
                slideTimingRoot = layoutTimingRoot;
            }
        }
		
		return slideTimingRoot;
	}
    
    /**
     * Converts every top-level node, keeps the first one typed TIMING_ROOT and discards the
     * others. Returns null for a null timing, an empty list or a list with no timing root.
     */
    public static BaseTimeNode findTimingRoot(final ShowTiming timing, final Long rootNodeKey) {
        // Create the nodes out of the CTTimeNodeList.
        BaseTimeNode root = null;
        if (timing != null) {
            CTTimeNodeList timeNodeList = timing.getTimeNodeList();
            List rootNodes = convertNodeList(timeNodeList, rootNodeKey);
            if (!rootNodes.isEmpty()) {
                // The root node should be a TimingRoot.
                for (Iterator it = rootNodes.iterator(); it.hasNext();) {
                    BaseTimeNode timeNode = (BaseTimeNode) it.next();
                    if (STTLTimeNodeType.TIMING_ROOT.equals(timeNode.getTimeNodeType())) {
                        root = timeNode;
                        break;
                    }
                }
            }
        }
        
        // Keys are filled only after the whole chosen tree exists, so every key already in it is
        // known before new ones are picked.
        if (root != null) {
            // Make sure all nodes have keys.
            assignMissingIds(root);
        }
        
        return root;
    }
    
    /**
     * Always returns a list, an empty immutable one for null or empty input. Nodes that fail
     * conversion are left out, so the result can be shorter than the input.
     */
    public static List convertNodeList(final CTTimeNodeList timeNodeList, final Long rootNodeKey) {
        List nodeList;
        if (timeNodeList == null || timeNodeList.isEmpty()) {
            nodeList = Collections.emptyList();
        } else {
            final int count = timeNodeList.size();
            nodeList = new ArrayList(count);
            for (int i = 0; i < count; ++i) {
                ShowTimeNode node = (ShowTimeNode) timeNodeList.get(i);
                BaseTimeNode timeNode = createTimingRoot(node, rootNodeKey);
                if (timeNode != null) {
                    nodeList.add(timeNode);
                }
            }
        }
        return nodeList;
    }

    /**
     * Builds a tree with no parent. Any exception is logged and null is returned, and
     * convertNodeList skips that null.
     */
    public static BaseTimeNode createTimingRoot(final ShowTimeNode node, final Long rootNodeKey) {
        BaseTimeNode timeNode = null;
        
        try {
            timeNode = createNodeTree(node, null, rootNodeKey);
        } catch (Exception ex) {
            Log.logError("Cannot create timing root from " + node, ex);
        }
        return timeNode;
    }

    /**
     * Depth-first: the node is constructed before its children, so each child receives its
     * already-built parent container. Exceptions from this node propagate to the caller; a child's
     * failures are handled inside the loop.
     */
    public static BaseTimeNode createNodeTree(final ShowTimeNode node, final ContainerTimeNode parent, final Long rootNodeKey) throws Exception {
        // New node and set parent
        Class nodeClass = node.getClass();
        Class xShowNodeClass = (Class) nodeClassMap.get(nodeClass);
        // getConstructor matches parameter types exactly, so the first parameter must be the
        // parsed node's own class.
        Constructor con = xShowNodeClass.getConstructor(new Class[] {nodeClass, ContainerTimeNode.class, Long.class});
        BaseTimeNode timeNode = (BaseTimeNode) con.newInstance(new Object[] {node, parent, rootNodeKey});

        // Create children if needed.
        if (node instanceof ShowTimeContainerNode) {
            List nodes = ((ShowTimeContainerNode) node).getChildNodes();
            List children = new ArrayList(nodes.size());
            for (Iterator it = nodes.iterator(); it.hasNext(); ) {
                ShowTimeNode childNode = (ShowTimeNode) it.next();
                BaseTimeNode child = null;
                // A failing child is logged and skipped, so one bad child does not discard its
                // siblings or the parent.
                try {
                    child = createNodeTree(childNode, (ContainerTimeNode) timeNode, rootNodeKey);
                } catch (Exception ex) {
                    Log.logError("Cannot create XShowTimeNode from " + childNode, ex);
                }
                if (child != null) {
                    children.add(child);
                }
            }
            ((ContainerTimeNode) timeNode).addAllChildren(children);
            
            // Runs only for containers and only after all children are attached, because the
            // fixups search and replace within this node's subtree.
            applyPresetBehaviors(timeNode);
        }
        
        return timeNode;
    }
    
    /**
     * Does nothing when every node already has a key. For example, with keys 1 and 3 present, the
     * first two unkeyed nodes visited get 2 and 4.
     */
    private static void assignMissingIds(final BaseTimeNode root) {
        UnboundNodeFilter filter = new UnboundNodeFilter();
        Collection nodes = TimeNodeTree.findAll(root, filter);
        if (!nodes.isEmpty()) {
            // Collect the keys in use, then give each unkeyed node the lowest free one.
            LongSet takenIds = new LongSet();
            // Collecting must finish before assigning; otherwise a new key could repeat one found
            // later in the tree.
            TimeNodeTree.visitAll(root, new IdCollector(takenIds));
            TimeNodeTree.visitMatching(root, filter, new IdAssigner(takenIds));
        }
    }
    
    /**
     * Both checks require a ParallelTimeNode, so the casts hold. The first accepts only preset id
     * 24 and the second only 26, so at most one branch runs, and an EXIT preset with id 24 takes
     * the first.
     */
    private static void applyPresetBehaviors(final BaseTimeNode node) {
        if (isEntranceEffectPreset(node)) {
            // Replace the preset's animate behavior with an EffectAnimation.
            addPresetEffect((ParallelTimeNode) node);
        } else if (isExitEffectPreset(node)) {
            // Make sure the object exists at the end of the sequence.
            holdRemovedFills((ParallelTimeNode) node);
        }
    }
    
    /**
     * Replaces the first unnamed value-list animation in the preset's subtree with a 1000 ms
     * random-filter effect whose transition follows the preset class. For EXIT it also rebuilds
     * the first set behavior so that it fires just before the effect ends.
     */
    private static void addPresetEffect(final ParallelTimeNode presetNode) {
        ValueListAnimation fakeAnimate = findAnimateBehavior(presetNode);
        CTTLCommonBehaviorData behaviorData;
        if (fakeAnimate != null) {
            // Copy the animate behavior's data.
            CTTLAnimateBehavior animate = (CTTLAnimateBehavior) fakeAnimate.getShowNode();
            behaviorData = (CTTLCommonBehaviorData) animate.getCommonBehaviorData().clone();
        } else {
        	// Generate some empty data
            behaviorData = new CTTLCommonBehaviorData("cBhvr");
            // The duration is set on this time-node data next, so a bare behavior must carry it.
            behaviorData.setCommonTimeNodeData(new CTTLCommonTimeNodeData("cTn"));
        }
        
        // Give the data a meaningful duration.
        AnimTime stdDuration = AnimTime.ofMillis(1000L);
        // The generated effect always lasts 1000 ms, whatever the original animate's duration was.
        behaviorData.getCommonTimeNodeData().setDuration(stdDuration);
        
        // Change the transition though to a generic effect transition
        CTTLAnimateEffectBehavior fakeEffect = new CTTLAnimateEffectBehavior("animEffect");
        fakeEffect.setCommonBehaviorData(behaviorData);
        fakeEffect.setFilter("random");
        
        STTLTimeNodePresetClassType presetClass = presetNode.getPresetClass();
        STTLAnimateEffectTransition transition;
        // Only reached for ENTRANCE or EXIT presets that passed isEntranceEffectPreset, so
        // presetClass is non-null here.
        switch (presetClass) {
            case ENTRANCE:
                transition = STTLAnimateEffectTransition.IN;
                break;
            case EXIT:
                transition = STTLAnimateEffectTransition.OUT;
                break;
            default:
                transition = STTLAnimateEffectTransition.NONE;
        }
        fakeEffect.setTransition(transition);
        
        Long nodeKey = presetNode.getNodeId();
        EffectAnimation effectTimeNode = new EffectAnimation(fakeEffect, presetNode, nodeKey);
        // The effect is appended after the existing children, not placed where the removed node
        // was.
        presetNode.removeChild(fakeAnimate);
        presetNode.addChild(effectTimeNode);
        
        // Also analyze the Set element at the end.
        if (STTLTimeNodePresetClassType.EXIT.equals(presetClass)) {
            SetAnimation fakeSet = findSetBehavior(presetNode);
            if (fakeSet != null) {
                CTTLSetBehavior set = (CTTLSetBehavior) fakeSet.getShowNode();
                CTTLSetBehavior copySet = (CTTLSetBehavior) set.clone();
                
                // Move the first zero-delay condition to just before the end of the animation.
                CTTLTimeConditionList conditionList = copySet.getConditionList();
                if (conditionList != null && !conditionList.isEmpty()) {
                    // Only the first condition with no event and a zero delay is changed. The
                    // method returns right after, and if no condition qualifies the original set
                    // node stays.
                    for (int i = 0, n = conditionList.size(); i < n; ++i) {
                        CTTLTimeCondition cond = (CTTLTimeCondition) conditionList.get(i);
                        if (cond.getEvent() == null) {
                            AnimTime time = cond.getDelay();
                            // The condition could be an event or indefinite, so check the delay.
                            if (AnimTime.ZERO.equals(time)) {
                                // With the 1000 ms duration this gives 999 ms.
                                cond.setDelay(AnimTime.ofMillis(stdDuration.toMillis() - 1));
                                SetAnimation realSet = new SetAnimation(copySet, presetNode, nodeKey);
                                presetNode.removeChild(fakeSet);
                                presetNode.addChild(realSet);
                                return;
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Returns the first match under the preset, or null. The instanceof check guards the cast.
     */
    private static ValueListAnimation findAnimateBehavior(final ParallelTimeNode presetNode) {
        UnnamedBehaviorFilter filter = new UnnamedBehaviorFilter();
        List fakeAnimates = TimeNodeTree.find(presetNode, filter, 1);
        ValueListAnimation fakeAnimate;
        if (!fakeAnimates.isEmpty()) {
            Object found = fakeAnimates.get(0);
            fakeAnimate = (found instanceof ValueListAnimation) ? (ValueListAnimation) found : null;
        } else {
            fakeAnimate = null;
        }
        return fakeAnimate;
    }
    
    private static SetAnimation findSetBehavior(final ParallelTimeNode presetNode) {
        SetBehaviorFilter filter = new SetBehaviorFilter();
        List fakeSets = TimeNodeTree.find(presetNode, filter, 1);
        SetAnimation fakeSet;
        if (!fakeSets.isEmpty()) {
            Object found = fakeSets.get(0);
            fakeSet = (found instanceof SetAnimation) ? (SetAnimation) found : null;
        } else {
            fakeSet = null;
        }
        return fakeSet;
    }
    
    /**
     * A missing class or id, or any class other than ENTRANCE or EXIT, leaves presetId at -1,
     * which never matches.
     */
    private static boolean isEntranceEffectPreset(final BaseTimeNode node) {
        int presetId = -1;
        
        // Check for a Parallel node whose preset class is an Entrance or Exit class and has a preset ID of 24.
        if (node instanceof ParallelTimeNode) {
            STTLTimeNodePresetClassType presetClass = node.getPresetClass();
            if (presetClass != null) {
                switch (presetClass) {
                    case ENTRANCE:
                    case EXIT:
                        Integer id = node.getPresetId();
                        if (id != null) {
                            presetId = id.intValue();
                        }
                        break;
                }
            }
        }
        
        return presetId == 24;
    }
    
    /**
     * Only EXIT qualifies here. Calling equals on the constant also rejects a null preset class.
     */
    private static boolean isExitEffectPreset(final BaseTimeNode node) {
        int presetId = -1;
        
        // Check for a Parallel node whose preset class is an Exit class and has a preset ID of 26.
        if (node instanceof ParallelTimeNode) {
            if (STTLTimeNodePresetClassType.EXIT.equals(node.getPresetClass())) {
                Integer id = node.getPresetId();
                if (id != null) {
                    presetId = id.intValue();
                }
            }
        }
        
        return presetId == 26;
    }
    
    /**
     * Only direct children that are BaseTimeNode are changed; deeper descendants keep their fill.
     * The fill is read from the parsed node but written into its common time-node data.
     */
    private static void holdRemovedFills(final ParallelTimeNode presetNode) {
        // All nodes with no fill type or a "remove" fill type should be "hold" instead.

        List children = presetNode.getChildren();
        for (Iterator it = children.iterator(); it.hasNext(); ) {
            TimeNode child = (TimeNode) it.next();
            if (child instanceof BaseTimeNode) {
                ShowTimeNode showNode = ((BaseTimeNode) child).getShowNode();
                STTLTimeNodeFillType fillType = showNode.getFillType();
                if (fillType == null || STTLTimeNodeFillType.REMOVE.equals(fillType)) {
                    showNode.getCommonTimeNodeData().setFillType(STTLTimeNodeFillType.HOLD);
                }
            }
        }
    }
}
