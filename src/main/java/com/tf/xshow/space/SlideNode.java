/*
 * Builds a slide from a parent ShowSlide by copying its settings and shapes, then serves it as an
 * animatable node and a space group. The timing tree is built lazily from the parent; at
 * construction and on refreshAnimations, its nodes that target shapes present on this slide are
 * walked to collect animations. Start conditions come from the slide's shown flag and start time.
 * Opacity is the only attribute the animation engine can read or write here. Listeners hear of
 * filter, filter variant and animation changes, each fired only when the new value differs from
 * the old.
 */
package com.tf.xshow.space;

import com.tf.chameleon.AnimatableNode;
import com.tf.chameleon.NodeState;
import com.tf.chameleon.Transition;
import com.tf.chameleon.space.SpaceEvent;
import com.tf.chameleon.space.SpaceGroup;
import com.tf.chameleon.space.SpaceListener;
import com.tf.chameleon.space.filter.FilterVariant;
import com.tf.chameleon.space.filter.TransitionFilter;
import com.tf.chameleon.time.TimeCondition;
import com.tf.chameleon.time.TimeConditions;
import com.tf.chameleon.time.TimeNode;
import com.tf.chameleon.time.TimeNodeUtils;
import com.tf.chameleon.time.anim.Animation;
import com.tf.chameleon.time.anim.value.AnimValueHolder;
import com.tf.chameleon.time.anim.value.FloatValueHolder;
import com.tf.chameleon.util.Time;
import com.tf.chameleon.util.TimeValue;
import com.tf.drawing.AnimationContext;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.doc.ShowSlide;
import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.doc.SlideData;
import com.tf.showviewer.doc.SlideMetadata;
import com.tf.showviewer.doc.anim.STTLTimeNodePresetClassType;
import com.tf.showviewer.doc.anim.STTLTimeNodeType;
import com.tf.xshow.SlideTransitionInfo;
import com.tf.xshow.time.BaseTimeNode;
import com.tf.xshow.time.SequenceTimeNode;
import com.tf.xshow.time.TimeNodeFactory;
import com.tf.xshow.time.TimingTreeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A XShow-specific slide node that carries the timing and animation state of
 * a slide.
 * 
 * 
 */
public class SlideNode extends Slide implements AnimatableNode, SpaceGroup {
    
    /** The key used to identify a slide. */
    public static final Object SLIDE_KEY = "slide";

    private final ShowSlide parent;
    /**
     * When false, createTimeNodes adds no start-time conditions, whatever the metadata holds.
     */
    private final boolean timed;
    /**
     * When false, getTimeline and getMainSequenceKey return null, so initAnimations collects
     * nothing.
     */
    private final boolean animated;
    
    /**
     * Built on first getTransition call from the metadata's transition data and reused afterwards.
     */
    private SlideTransitionInfo transition;
    
    /**
     * Built on first getTimeline call from the parent slide; stays null while the slide is not
     * animated.
     */
    private TimeNode timeline;
    
    private TransitionFilter filter;
    private FilterVariant filterVariant;
    private Animation animation;
    
    /**
     * Starts at 1, the same value getDefaultValue reports for the opacity attribute.
     */
    private float opacity = 1f;
    
    /**
     * Notified in insertion order by notifyChanged; a listener added twice is called twice per
     * change.
     */
    private List listeners = new ArrayList(1);
    /**
     * Handed out unchanged by getState, so every caller sees the same state object.
     */
    private final TargetResolver slideState = new TargetResolver(this, null);
    
    /**
     * Every field is assigned before initialize runs, because initAnimations reads animated
     * through getTimeline and copyFromParent reads parent; moving initialize earlier would build
     * no timeline and fail on the parent.
     */
    public SlideNode(ShowSlide parent, SlideMetadata metadata, SlideData slideData,
            boolean timed, boolean animated) {
        this.parent = parent;
        this.slideData = slideData;
        this.metadata = metadata;
        
        this.timed = timed;
        this.animated = animated;
        
        initialize();
    }
    
    private void initialize() {
        // Copy values from the parent slide.
        copyFromParent();
        
        // Shapes are created after copyFromParent, so the layout and document copied from the
        // parent are already set when each shape is attached.
        initShapes();
    }
    
    private void copyFromParent() {
        setSlideId(parent.getSlideId());
        setDocument(parent.getDocument());
        setBackground(parent.getBackground());
        setColorScheme(parent.getColorScheme());
        
        // The layout type is taken from the parent's layout shape before the layout state info is
        // bound to this node.
        int layoutType = parent.getLayoutShape().getLayoutType();
        setLayoutType(layoutType);
        
        // Binds the layout state to this node rather than to the parent, so layout lookups resolve
        // against the copy.
        getLayoutStateInfo().setSlide(this);
        
        setMaster(parent.getMaster());
        setHeaderFooter(parent.getHeaderFooter());
        setNotes(parent.getNotes());
        // Only text header 0 is copied from the parent.
        setTextHeader(0, ((Slide) parent).getTextHeader(0));
    }
    
    private void initShapes() {
        // Each shape is added to this node and then given this node as its container, so shape
        // lookups go through the copy, not the parent.
        List shapes = SlideShapeFactory.createShapes(parent);
        for (SlideShape shape : (List<SlideShape>) shapes) {
            addShape(shape);
            shape.setContainer(this);
        }
        
        initAnimations();
    }
    
    /**
     * Collects animations only for timeline nodes whose target passes TargetPresentFilter for this
     * slide. Every such node is then walked with AnimationFilter into one shared list. The walk
     * runs forward unless the node's preset class is ENTRANCE. For example, an exit effect walks
     * forward and an entrance effect walks backward. With no timeline, or no matching nodes,
     * nothing is visited.
     */
    private void initAnimations() {
        TimeNode timeline = getTimeline();
        if (timeline != null) {
            List nodes = TimeNodeUtils.filterNodes(timeline, new TargetPresentFilter(this));
            if (!nodes.isEmpty()) {
                AnimationFilter filter = new AnimationFilter(this);
                List animations = new ArrayList(nodes.size());
                
                for (TimeNode node : (List<TimeNode>) nodes) {
                    Object presetClass = ((BaseTimeNode) node).getPresetClass();
                    boolean forward = !STTLTimeNodePresetClassType.ENTRANCE.equals(presetClass);
                    TimeNodeUtils.visitNodes(node, filter, new SpaceCollector(this, animations, forward));
                }
            }
        }
    }

    /**
     * Reruns the animation collection over the current timeline without rebuilding shapes;
     * SlideView.onUpdate calls this.
     */
    public void refreshAnimations() {
        initAnimations();
    }

    public ShowSlide getParent() {
        return this.parent;
    }

    /**
     * Returns null whenever hasTransition is false, even if a transition was cached earlier;
     * otherwise builds the transition once and returns the same instance.
     */
    public Transition getTransition() {
        if (hasTransition()) {
            if (this.transition == null) {
                this.transition = new SlideTransitionInfo(this.metadata.getTransitionData());
            }
        } else {
            return null;
        }
        
        return this.transition;
    }

    public TimeNode getTimeline() {
        if (!this.animated) {
            return null;
        }
        
        if (this.timeline == null) {
            this.timeline = TimeNodeFactory.createSlideTimingRoot((Slide) parent);
        }
        return this.timeline;
    }

    public SpaceGroup asGroup() {
        return this;
    }

    /**
     * Returns the key of the first SequenceTimeNode whose type is MAIN_SEQUENCE, in the order
     * findNodesOfType yields them, or null when the slide is not animated or none matches.
     */
    public Object getMainSequenceKey() {
        if (!this.animated) {
            return null;
        }
        
        TimeNode root = getTimeline();
        if (root == null) {
            return null;
        }
        
        List nodes = TimeNodeUtils.findNodesOfType(root, SequenceTimeNode.class);
        for (SequenceTimeNode node : (List<SequenceTimeNode>) nodes) {
            if (STTLTimeNodeType.MAIN_SEQUENCE.equals(node.getTimeNodeType())) {
                return node.getKey();
            }
        }
        return null;
    }

    public NodeState getState() {
        return this.slideState;
    }

    /**
     * Builds the slide's start conditions. A shown slide starts on its own node key at time zero.
     * When timed with a start time of 0 or more, each auto-advance time computed from the timeline
     * is added; if there are none, the start time itself is added. Example: shown, timed, start
     * 5000, no auto-advance times gives two conditions, node key at zero and time 5000. The same
     * slide with auto-advance times A and B gives the node-key condition plus A and B, and no
     * condition for 5000.
     */
    public List createTimeNodes() {
        List conditions = new ArrayList(2);
        
        if (isShown()) {
            conditions.add(TimeConditions.forNode(getNodeKey(), Time.ZERO));
        }
        
        if (this.timed) {
            long startingTime = getStartTime();
            if (startingTime >= 0) {
                TimeNode timeline = getTimeline();
                TimeValue startTime = TimeValue.valueOf(startingTime);
                List autoTimes = TimingTreeUtil.computeAutoAdvanceTimes(timeline, startTime);
                if (autoTimes.isEmpty()) {
                    conditions.add(new TimeCondition(Time.of(startingTime)));
                } else {
                    for (int i = 0, n = autoTimes.size(); i < n; i++) {
                        Time autoTime = (Time) autoTimes.get(i);
                        conditions.add(new TimeCondition(autoTime));
                    }
                }
            }
        }
        
        return conditions;
    }
    
    private boolean isShown() {
        boolean visibility = true;
        // With no metadata, or no shown flag, the slide counts as shown; only an explicit false
        // hides it.
        if (this.metadata != null) {
            Boolean visible = this.metadata.getShown();
            visibility = (visible == null) || (visible == true);
        }
        return visibility;
    }
    
    private long getStartTime() {
        // -1 marks a missing start time, which createTimeNodes treats as no timed start.
        long startTime = -1;
        if (this.metadata != null) {
            Long valueAtStart = this.metadata.getStartTime();
            if (valueAtStart != null) {
                startTime = valueAtStart;
            }
        }
        return startTime;
    }

    public boolean isContainer() {
        return true;
    }

    /**
     * Built from the slide id, e.g. id 7 gives "slide(7)"; createTimeNodes and toString use this
     * key.
     */
    public Object getNodeKey() {
        return SLIDE_KEY + "(" + getSlideId() + ")";
    }

    /**
     * Only a String attribute that SlideAttribute.fromName maps to OPACITY yields a value; every
     * other attribute, including non-String keys, gives null.
     */
    public AnimValueHolder getValue(Object attribute) {
        if (attribute instanceof String) {
            String name = (String) attribute;
            SlideAttribute slideAttribute = SlideAttribute.fromName(name);
            if (slideAttribute != null) {
                switch (slideAttribute) {
                case OPACITY:
                    return FloatValueHolder.create(getOpacity());
                }
            }
        }
        return null;
    }
    
    public void setValue(Object attribute, AnimValueHolder value) {
        if (attribute instanceof String) {
            String name = (String) attribute;
            SlideAttribute slideAttribute = SlideAttribute.fromName(name);
            if (slideAttribute != null) {
                switch (slideAttribute) {
                case OPACITY:
                    // The holder's value is cast to Float and unboxed, so a holder with a
                    // non-Float value throws ClassCastException and a null value throws
                    // NullPointerException.
                    float newOpacity = (Float) value.getValue();
                    setOpacity(newOpacity);
                    break;
                }
            }
        }
    }

    public AnimValueHolder getDefaultValue(Object attribute) {
        if (attribute instanceof String) {
            String name = (String) attribute;
            SlideAttribute slideAttribute = SlideAttribute.fromName(name);
            if (slideAttribute != null) {
                switch (slideAttribute) {
                case OPACITY:
                    return FloatValueHolder.create(1f);
                }
            }
        }
        return null;
    }

    public AnimValueHolder resolveValue(Object key, Object attribute) {
        return null;
    }

    public boolean isPaused() {
        return false;
    }

    public void setAutoReverse(boolean enabled) { }

    public TransitionFilter getFilter() {
        return this.filter;
    }

    /**
     * Notifies only on a real change: null to non-null, or a non-null filter not equal to the new
     * one. Setting an equal filter again does nothing.
     */
    public void setFilter(TransitionFilter newFilter) {
        boolean changed = 
            (this.filter == null) ? (newFilter != null) : !this.filter.equals(newFilter);
        if (changed) {
            this.filter = newFilter;
            notifyChanged(newFilter);
        }
    }

    public FilterVariant getFilterVariant() {
        return this.filterVariant;
    }

    public void setFilterVariant(FilterVariant newVariant) {
        boolean changed =
            (this.filterVariant == null) ? (newVariant != null) : !this.filterVariant.equals(newVariant);
        if (changed) {
            this.filterVariant = newVariant;
            notifyChanged(newVariant);
        }
    }

    public Animation getAnimation() {
        return this.animation;
    }

    public void setAnimation(Animation newAnimation) {
        boolean changed = (this.animation == null) ? (newAnimation != null) : !this.animation
                .equals(newAnimation);
        if (changed) {
            this.animation = newAnimation;
            notifyChanged(newAnimation);
        }
    }

    public float getOpacity() {
        return this.opacity;
    }

    public void setOpacity(float newOpacity) {
        this.opacity = newOpacity;
    }

    /**
     * Keeps only shapes that are themselves space groups, in shape-list order; other shapes are
     * skipped.
     */
    public List getChildGroups() {
        List groups = new ArrayList(shapes.getShapeCount());
        for (int i = 0; i < shapes.getShapeCount(); i++) {
            AnimationContext child = shapes.getShape(i);
            if (child instanceof SpaceGroup) {
                groups.add(child);
            }
        }
        return groups;
    }

    public void addListener(SpaceListener listener) {
        this.listeners.add(listener);
    }
    
    public void removeListener(SpaceListener listener) {
        this.listeners.remove(listener);
    }

    /**
     * Position of the parent slide in this node's document, or -1 when no document is set.
     */
    public int getIndex() {
        ShowDocument ownDoc = getDocument();
        return (ownDoc == null) ? -1 : ownDoc.indexOf(this.parent);
    }
    
    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + getNodeKey() + "]";
    }
    
    private void notifyChanged(Object newValue) {
        // The event carries only the source and the new value; listeners cannot tell which
        // property changed except by the value's type.
        SpaceEvent event = new SpaceEvent(this, null, null, newValue);
        for (SpaceListener listener : (List<SpaceListener>) this.listeners) {
            listener.onSpaceChanged(event);
        }
    }
    
    static ShowDocument getDocumentOf(SlideNode group) {
        return group.showDocument;
    }
    
    static ShowDocument getOwnerDocument(SlideNode group) {
        return group.showDocument;
    }

}
