package com.tf.xshow.time;

import com.tf.chameleon.time.TimingFunction;
import com.tf.showviewer.doc.anim.AnimPercentage;
import com.tf.showviewer.doc.anim.ShowTimeNode;
import com.tf.xshow.util.InvertibleBezierCurve;
import com.tf.xshow.util.LogicalCurve;

/**
 * Easing built from a node's splines, acceleration/deceleration and auto-reverse; create returns
 * null when none of them apply.
 */
public class AnimationTimingFunction extends TimingFunction {

    private final LogicalCurve splineEasing ;
    private final InvertibleBezierCurve bezierEasing ;
    private final boolean autoReverse ;

    /**
     * 
     * @param splineEasing LogicalCurve
     * @param bezierEasing InvertibleBezierCurve
     * @param autoReverse boolean
     */
    private AnimationTimingFunction(LogicalCurve splineEasing,
            InvertibleBezierCurve bezierEasing, boolean autoReverse) {

        this.splineEasing = splineEasing ;
        this.bezierEasing = bezierEasing ;
        this.autoReverse = autoReverse ;
    }

    /** {@inheritDoc} */
    protected double ease(double t) {
        // Order matters: auto-reverse folds t first, then the spline and the Bezier are applied in
        // turn to the folded value.
        double t2 = applyAutoReverse(t) ;
        if (splineEasing != null) {
            t2 = splineEasing.valueAt(t2) ;
        }
        if (bezierEasing != null) {
            t2 = bezierEasing.getYForX(t2) ;
        }
        return t2 ;
    }

    /**
     * Runs forward over the first half and backward over the second half.
     * 
     * @param t double
     * @return double
     */
    private double applyAutoReverse(double t) {
        double t2 = t ;
        if (autoReverse) {
            // Folds t into a there-and-back ramp: t=0.25 gives 0.5, t=0.5 gives 1.0, t=0.75 gives
            // 0.5, t=1 gives 0.
            t2 = t > 0.5 ? 2 * (-t + 1) : 2 * t ;
        }
        return t2 ;
    }

    /**
     * 
     * @param node BaseTimeNode
     * @return AnimationTimingFunction
     */
    public static AnimationTimingFunction fromTimeNode(
            BaseTimeNode node) {

        AnimationTimingFunction result = null ;
        // Called from the BaseTimeNode constructor; it only reads getShowNode, which is assigned
        // before that call.
        if (node != null) {
            ShowTimeNode showNode = node.getShowNode() ;
            if (showNode != null) {
                result = create(showNode.getSplines(),
                    showNode.getAcceleration(),
                    showNode.getDeceleration(),
                    showNode.getAutoReverse()) ;
            }
        }

        return result ;
    }

    /**
     * 
     * @param splines String
     * @param acceleration AnimPercentage
     * @param deceleration AnimPercentage
     * @param autoReverse Boolean
     * @return AnimationTimingFunction
     *         null if no timing function is given.
     */
    public static AnimationTimingFunction create(String splines,
            AnimPercentage acceleration, AnimPercentage deceleration, Boolean autoReverse) {

        AnimationTimingFunction result = null ;

        LogicalCurve splineEasing = parseSplines(splines) ;
        InvertibleBezierCurve bezierEasing = parseBezier(acceleration, deceleration) ;
        // A null autoReverse counts as false.
        boolean reverse = Boolean.TRUE.equals(autoReverse) ;

        if (splineEasing != null
                || bezierEasing != null
                || reverse) {

            result = new AnimationTimingFunction(splineEasing,
                bezierEasing, reverse) ;
        }

        return result ;
    }

    /**
     * Parses "x,y;x,y;..." point pairs.
     * 
     * @param splines String
     * @return LogicalCurve
     *         null if invalid format data
     */
    private static LogicalCurve parseSplines(String splines) {
        LogicalCurve easing = null ;
        if (splines != null) {
            String[] stringPairs = splines.split(";") ;
            int pairCount = stringPairs.length ;
            // At least two pairs are needed, so an empty string or a single point gives no spline.
            // Example: "0,0;1,1" gives values {0,0,1,1}.
            if (pairCount > 1) {
                double[] values = new double[pairCount * 2] ;
                for (int i = 0; i < pairCount; ++i) {
                    String[] pair = stringPairs[i].split(",") ;
                    // Any pair without exactly one comma discards the whole spline.
                    if (pair.length == 2) {
                        // A non-numeric coordinate throws NumberFormatException out of create.
                        values[i * 2] = Double.valueOf(pair[0]) ;
                        values[i * 2 + 1] = Double.valueOf(pair[1]) ;
                    } else {
                        // Failed
                        values = null ;
                        break ;
                    }
                }
                if (values != null) {
                    easing = new LogicalCurve(values) ;
                }
            }
        }

        return easing ;
    }

    /**
     * 
     * @param acceleration AnimPercentage
     * @param deceleration AnimPercentage
     * @return InvertibleBezierCurve
     */
    private static InvertibleBezierCurve parseBezier(AnimPercentage acceleration, AnimPercentage deceleration) {
        InvertibleBezierCurve easing = null ;

        if (acceleration != null || deceleration != null) {
            float x1val = acceleration != null ? acceleration.getFraction() : 0.0F ;
            float x2val = deceleration != null ? deceleration.getFraction() : 0.0F ;

            // Getting normalized values.
            x1val = Math.max(0.0F, Math.min(x1val, 1.0F)) ;
            x2val = Math.max(0.0F, Math.min(x2val, 1.0F)) ;

            // Either clamped fraction above zero gives a curve; a missing value counts as zero.
            // Example: 0.3 and 0.4 give control points (0.3,0) and (0.6,1).
            if (x1val > 0.0F || x2val > 0.0F) {
                easing = new InvertibleBezierCurve(new double[] {
                    0.0, 0.0,
                    x1val, 0.0,
                    1.0 - x2val, 1.0,
                    1.0, 1.0 }) ;
            }
        }
        return easing ;
    }
}
