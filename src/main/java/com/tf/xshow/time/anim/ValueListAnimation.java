/*
 * Exposes a generic 'animate' node: its value list read three ways, as plain values, as colors and
 * as formulas, plus the calc mode and the from, to and by strings. Each list getter walks the
 * document's value list afresh on every call and keeps only the entries that supply its kind of
 * data. The three lists can therefore differ in length, and their indexes need not line up with
 * each other or with the document entries. An absent or empty value list yields an immutable empty
 * list. Formulas are wrapped in FormulaValue and evaluated later against a shape.
 */
package com.tf.xshow.time.anim;

import com.tf.chameleon.time.anim.CalcMode;
import com.tf.chameleon.time.anim.ValueBehavior;
import com.tf.chameleon.util.MediaSource;
import com.tf.showviewer.doc.anim.CTTLAnimVariant;
import com.tf.showviewer.doc.anim.CTTLAnimateBehavior;
import com.tf.showviewer.doc.anim.CTTLTimeAnimateValue;
import com.tf.showviewer.doc.anim.CTTLTimeAnimateValueList;
import com.tf.showviewer.doc.anim.STTLAnimateBehaviorCalcMode;
import com.tf.xshow.time.ContainerTimeNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Represents an 'animate' node (no children).
 */
public class ValueListAnimation extends AnimationBehavior implements ValueBehavior {

    public ValueListAnimation(CTTLAnimateBehavior animateBehavior,
                              ContainerTimeNode parent,
                              Long id) {
        super(animateBehavior, parent, id);
    }

    // anim values:
    @Override
    public List getValues() {
        // Skips entries with no variant and those that extractValue turns into null. For example,
        // three entries where the second has no variant give a list of two.
        CTTLTimeAnimateValueList animValList = ((CTTLAnimateBehavior)showNode).getValueList();
        if (animValList != null && !animValList.isEmpty()) {
            int nrOfValues = animValList.size();
            List animValuesList = new ArrayList(nrOfValues);
            for (int i = 0; i < nrOfValues; i++) {
                CTTLTimeAnimateValue animValue = (CTTLTimeAnimateValue)animValList.get(i);
                CTTLAnimVariant animVariant = animValue.getVariant();
                if (animVariant != null) {
                    Object animVariantValue = extractValue(animVariant);
                    if (animVariantValue != null) {
                        animValuesList.add(animVariantValue);
                    }
                }
            }
            return animValuesList;
        } else {
            return Collections.emptyList();
        }
    }
    @Override
    public List getColors() {
        CTTLTimeAnimateValueList animValList = ((CTTLAnimateBehavior)showNode).getValueList();
        if (animValList != null && !animValList.isEmpty()) {
            int nrOfValues = animValList.size();
            List animColorsList = new ArrayList(nrOfValues);
            for (int i = 0; i < nrOfValues; i++) {
                CTTLTimeAnimateValue animValue = (CTTLTimeAnimateValue)animValList.get(i);
                Integer rgb = animValue.getRgbValue();
                if (rgb != null) {
                    // Entries without an RGB integer are skipped; each integer that is present
                    // becomes a MediaSource through fromRgb.
                    animColorsList.add(MediaSource.fromRgb(rgb.intValue()));
                }
            }
            return animColorsList;
        } else {
            return Collections.emptyList();
        }
    }
    @Override
    public List getFormulas() {
        CTTLTimeAnimateValueList animValList = ((CTTLAnimateBehavior)showNode).getValueList();
        if (animValList != null && !animValList.isEmpty()) {
            int nrOfValues = animValList.size();
            List animFormulasList = new ArrayList(nrOfValues);
            for (int i = 0; i < nrOfValues; i++) {
                CTTLTimeAnimateValue animValue = (CTTLTimeAnimateValue)animValList.get(i);
                String formula = animValue.getFormula();
                if (formula != null) {
                    // Only the formula string is stored here; FormulaValue evaluates it later for
                    // each shape.
                    animFormulasList.add(new FormulaValue(formula));
                }
            }
            return animFormulasList;
        } else {
            return Collections.emptyList();
        }
    }

    public CalcMode getCalcMode() {
        CalcMode calcMode = null;
        STTLAnimateBehaviorCalcMode stCalcMode = ((CTTLAnimateBehavior)showNode).getCalcMode();
        // The document must supply a calc mode, because a switch on null throws
        // NullPointerException; constants the switch does not list give null.
        switch (stCalcMode) {
            case DISCRETE:
                calcMode = CalcMode.DISCRETE;
                break;

            case LINEAR:
                calcMode = CalcMode.LINEAR;
                break;

            case FORMULA:
                calcMode = CalcMode.FORMULA;
                break;
        }
        return calcMode;
    }

    public String getFromText() {
        return ((CTTLAnimateBehavior)showNode).getFrom();
    }
    public String getToText() {
        return ((CTTLAnimateBehavior)showNode).getTo();
    }
    public String getByText() {
        return ((CTTLAnimateBehavior)showNode).getBy();
    }

    // specific instances:
    @Override
    public Object getByValue() {
        // The by, to and from values are returned as raw strings, unparsed; interpreting them is
        // left to the caller.
        return getByText();
    }
    @Override
    public Object getToValue() {
        return getToText();
    }
    @Override
    public Object getFromValue() {
        return getFromText();
    }
}
