/*
 * Exposes a filter effect animation: the filter kind, one variant of it, and the in, out or none
 * transition. A raw filter string such as "wipe(down)" is split into a base name, resolved through
 * StandardFilter.forName, and a direction. The direction is matched by name against the variant
 * enum constants, which are found by reflection on the filter class's constructors. A base name of
 * "random" instead picks a random filter from a fixed pool and then a random variant. Filter and
 * variant are computed lazily and cached, so getFilterVariant runs getFilter first, and a random
 * choice, once made, stays fixed for this node.
 */
package com.tf.xshow.time.anim;

import com.tf.chameleon.space.filter.FilterKind;
import com.tf.chameleon.space.filter.FilterVariant;
import com.tf.chameleon.space.filter.StandardFilter;
import com.tf.chameleon.time.anim.EffectBehavior;
import com.tf.chameleon.time.anim.EffectTransition;
import com.tf.showviewer.doc.anim.CTTLAnimateEffectBehavior;
import com.tf.showviewer.doc.anim.STTLAnimateEffectTransition;
import com.tf.xshow.time.ContainerTimeNode;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * Represents an effect animation node (no children).
 */
public class EffectAnimation extends AnimationBehavior implements EffectBehavior {

    /**
     * Keyed by the raw filter string followed by the transition. An entry replaces the bracketed
     * argument where the variant name differs from it; for example, a slide from the left runs
     * "left" on IN but "right" on OUT.
     */
    private static final Map directionMap = new HashMap();
    static {
        directionMap.put("checkerboard(across)IN", "horizontal");
        directionMap.put("checkerboard(down)IN", "vertical");
        directionMap.put("checkerboard(across)OUT", "horizontal");
        directionMap.put("checkerboard(down)OUT", "vertical");
        directionMap.put("slide(fromBottom)IN", "down");
        directionMap.put("slide(fromLeft)IN", "left");
        directionMap.put("slide(fromRight)IN", "right");
        directionMap.put("slide(fromTop)IN", "up");
        directionMap.put("slide(fromBottom)OUT", "up");
        directionMap.put("slide(fromLeft)OUT", "right");
        directionMap.put("slide(fromRight)OUT", "left");
        directionMap.put("slide(fromTop)OUT", "down");
    }

    /**
     * The pool for the "random" filter; each random choice takes one entry by index.
     */
    private static final StandardFilter[] filterTypes = new StandardFilter[]{
        StandardFilter.BLINDS,
        StandardFilter.BOX,
        StandardFilter.CHECKER,
        StandardFilter.CIRCLE,
        StandardFilter.DISSOLVE,
        StandardFilter.DIAMOND,
        StandardFilter.PEEK,
        StandardFilter.PLUS,
        StandardFilter.RANDOMBAR,
        StandardFilter.SPLIT,
        StandardFilter.STRIPS,
        StandardFilter.WEDGE,
        StandardFilter.WHEEL,
        StandardFilter.WIPE,
        StandardFilter.ZOOM
    };

    /**
     * Fixed at construction; it switches both getFilter and getFilterVariant to random choice.
     */
    private boolean randomized;
    /**
     * Cached once a lookup returns non-null; a null result from forName is looked up again on the
     * next call.
     */
    private FilterKind filter;
    private FilterVariant filterVariant;

    public EffectAnimation(CTTLAnimateEffectBehavior animateEffectBehavior,
                           ContainerTimeNode parent,
                           Long id) {
        super(animateEffectBehavior, parent, id);
        // Only the part before '(' is compared, so "random" counts with or without arguments.
        randomized = "random".equals(stripArguments(animateEffectBehavior.getFilter()));
    }

    @Override
    public Object getKind() {
        return "filter.parameter";
    }

    public FilterKind getFilter() {
        if (filter == null) {
            if (randomized) {
                filter = randomFilter();
            } else {
                filter = StandardFilter.forName(stripArguments(((CTTLAnimateEffectBehavior)showNode).getFilter()));
            }
        }
        return filter;
    }

    public FilterVariant getFilterVariant() {
        FilterKind filterKind = getFilter();
        if (filterVariant == null && filterKind != null) {
            if (randomized) {
                FilterVariant[] variants = getVariants(filterKind.getFilterClass());
                if (variants != null) {
                    // The index is round(random × (n − 1)); with five variants, for example, it
                    // falls between 0 and 4.
                    filterVariant = variants[(int)Math.round(Math.random() * (variants.length - 1))];
                }
            } else {
                String filterDirection = ((CTTLAnimateEffectBehavior)showNode).getFilter();
                FilterVariant[] variants = getVariants(filterKind.getFilterClass());
                if (variants != null) {
                    // If no variant's name equals the direction, including when the direction is
                    // empty, filterVariant stays null and the match is tried again on the next
                    // call.
                    String directionName = lookupDirection(filterDirection, getTransition());
                    for (FilterVariant v : variants) {
                        if (v.getName().equals(directionName)) {
                            filterVariant = v;
                            break;
                        }
                    }
                }
            }
        }
        return filterVariant;
    }

    public EffectTransition getTransition() {
        EffectTransition transition = null;
        STTLAnimateEffectTransition stTransition = ((CTTLAnimateEffectBehavior)showNode).getTransition();
        if (stTransition != null) {
            switch (stTransition) {
                case IN:
                    transition = EffectTransition.IN;
                    break;

                case OUT:
                    transition = EffectTransition.OUT;
                    break;

                case NONE:
                    transition = EffectTransition.NONE;
                    break;
            }
        }
        return transition;
    }

    public String getFilterName() {
        // Returns the behavior's property list, not the filter string used by the other getters.
        return ((CTTLAnimateEffectBehavior)showNode).getPropertyList();
    }

    private static StandardFilter randomFilter() {
        return filterTypes[(int)Math.round(Math.random() * (filterTypes.length - 1))];
    }

    private FilterVariant[] getVariants(Class filterClass) {
        Class variantClass = findVariantClass(filterClass);
        // A filter class without a variant parameter gives null, and so does a variant class that
        // is not an enum.
        if (variantClass != null && variantClass.isEnum()) {
            return (FilterVariant[])variantClass.getEnumConstants();
        }
        return null;
    }

    // the variant enum is the constructor parameter type that implements FilterVariant
    private Class findVariantClass(Class filterClass) {
        if (filterClass != null) {
            // Only public constructors are scanned. The first parameter type assignable to
            // FilterVariant wins, in the order getConstructors returns them, and that order is not
            // specified.
            Constructor[] constructors = filterClass.getConstructors();
            for (int i = 0, length = constructors.length; i < length; i++) {
                Class[] paramTypes = constructors[i].getParameterTypes();
                for (int k = 0; k < paramTypes.length; k++) {
                    Class paramClass = paramTypes[k];
                    if (FilterVariant.class.isAssignableFrom(paramClass)) {
                        return paramClass;
                    }
                }
            }
        }
        return null;
    }

    private static String stripArguments(String filterName) {
        String baseFilterName = null;
        if (filterName != null && filterName.length() > 0) {
            int idxOfBracket = filterName.indexOf('(');
            // A '(' at index 0, or no '(' at all, leaves the name whole. For example, "wipe(down)"
            // gives "wipe", and null or empty input gives null.
            baseFilterName = (idxOfBracket > 0) ? filterName.substring(0, idxOfBracket) : filterName;
        }
        return baseFilterName;
    }

    /**
     * A map entry wins; without a transition none matches. Otherwise it is the text between the
     * first '(' and the first ')', e.g. "wipe(down)" gives "down"; anything else gives an empty
     * string.
     */
    private String lookupDirection(String filterName, EffectTransition transition) {
        String lookup = "";
        // The transition's string form is appended directly to the raw filter string. When it
        // prints as IN, "slide(fromLeft)" forms the key "slide(fromLeft)IN", which maps to "left".
        String mapping = (String)directionMap.get(filterName + transition);
        if (mapping != null) {
            lookup = mapping;
        } else if (filterName != null && filterName.length() > 0) {
            int open = filterName.indexOf('(');
            int close = filterName.indexOf(')');
            if (open > 0 && close > 0 && close > open) {
                lookup = filterName.substring(open + 1, close);
            }
        }
        return lookup;
    }

}
