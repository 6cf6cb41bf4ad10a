// Plain stand-in for the presentation host's timing reader: p:timing and p:transition of a slide's XML into the doc.anim model, plus the small DOM helpers the reader shares.
package com.tf.showviewer.filter;

import com.tf.drawing.RgbColor;
import com.tf.showviewer.doc.ShowTiming;
import com.tf.showviewer.doc.anim.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

final class TimingReader {

    private final PptxShowFilter reader;
    /** Shape id (Integer) to the SoundElement of a sound shape of the slide. */
    private final Map sounds;

    TimingReader(PptxShowFilter reader, Map sounds) {
        this.reader = reader;
        this.sounds = sounds;
    }

    // ---- DOM helpers

    static List children(Element e) {
        List result = new ArrayList();
        for (Node n = (e == null) ? null : e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                Element c = (Element) n;
                if ("AlternateContent".equals(c.getLocalName())) {
                    // The fallback is what a reader that knows no extensions takes.
                    result.addAll(children(child(c, "Fallback")));
                } else {
                    result.add(c);
                }
            }
        }
        return result;
    }

    /** The first child element with the local name, or null. */
    static Element child(Element e, String name) {
        for (Node n = (e == null) ? null : e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && name.equals(n.getLocalName())) {
                return (Element) n;
            }
        }
        return null;
    }

    /** The last of the children (fallbacks included) with the local name, or null. */
    static Element lastChild(Element e, String name) {
        Element last = null;
        List top = children(e);
        for (int i = 0; i < top.size(); i++) {
            if (name.equals(((Element) top.get(i)).getLocalName())) {
                last = (Element) top.get(i);
            }
        }
        return last;
    }

    /** The attribute, or null when absent (any namespace, by local name). */
    static String attr(Element e, String name) {
        NamedNodeMap attrs = (e == null) ? null : e.getAttributes();
        for (int i = 0; attrs != null && i < attrs.getLength(); i++) {
            Attr a = (Attr) attrs.item(i);
            String local = (a.getLocalName() != null) ? a.getLocalName() : a.getName();
            if (name.equals(local)) {
                return a.getValue();
            }
        }
        return null;
    }

    static Integer intAttr(Element e, String name) {
        String v = attr(e, name);
        return (v == null) ? null : Integer.valueOf((int) Long.parseLong(v.trim()));
    }

    static Boolean boolAttr(Element e, String name) {
        String v = attr(e, name);
        return (v == null) ? null : Boolean.valueOf("1".equals(v) || "true".equals(v) || "on".equals(v));
    }

    /** The constant whose place in the space-separated tokens is that of the value, or null. */
    static Object token(Class enumClass, String tokens, String value) {
        if (value == null) {
            return null;
        }
        String[] t = tokens.split(" ");
        for (int i = 0; i < t.length; i++) {
            if (t[i].equals(value)) {
                return enumClass.getEnumConstants()[i];
            }
        }
        return null;
    }

    private static void copyAttributes(Element e, DocElement target) {
        NamedNodeMap attrs = e.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++) {
            Attr a = (Attr) attrs.item(i);
            if (!a.getName().startsWith("xmlns")) {
                target.setAttribute((a.getLocalName() != null) ? a.getLocalName() : a.getName(), a.getValue());
            }
        }
    }

    private static AnimPercentage percent(Element e, String name) {
        return AnimPercentage.parse(attr(e, name));
    }

    // ---- p:timing

    /** The slide's or layout's p:timing, or null. */
    ShowTiming readTiming(Element sheet) {
        Element tnLst = child(lastChild(sheet, "timing"), "tnLst");
        return (tnLst == null) ? null : new ShowTiming(readNodeList(tnLst));
    }

    private CTTimeNodeList readNodeList(Element list) {
        CTTimeNodeList result = new CTTimeNodeList(list.getLocalName());
        List nodes = children(list);
        for (int i = 0; i < nodes.size(); i++) {
            ShowTimeNode node = readNode((Element) nodes.get(i));
            if (node != null) {
                result.add(node);
            }
        }
        return result;
    }

    private ShowTimeNode readNode(Element e) {
        String name = e.getLocalName();
        ShowTimeNode node;
        if ("par".equals(name) || "excl".equals(name) || "seq".equals(name)) {
            ShowTimeContainerNode c;
            if ("seq".equals(name)) {
                CTTLTimeNodeSequence seq = new CTTLTimeNodeSequence(name);
                seq.setNextAction((STTLNextActionType) token(STTLNextActionType.class, "none seek", attr(e, "nextAc")));
                seq.setPreviousAction((STTLPreviousActionType) token(STTLPreviousActionType.class, "none skipTimed", attr(e, "prevAc")));
                seq.setNextConditionList(readConditions(child(e, "nextCondLst")));
                seq.setPreviousConditionList(readConditions(child(e, "prevCondLst")));
                c = seq;
            } else {
                c = "par".equals(name) ? new CTTLTimeNodeParallel(name) : new CTTLTimeNodeExclusive(name);
            }
            c.setCommonTimeNodeData(readCommonTimeNode(child(e, "cTn")));
            node = c;
        } else if ("audio".equals(name) || "video".equals(name)) {
            ShowMediaNode m = "audio".equals(name) ? new CTTLMediaNodeAudio(name) : new CTTLMediaNodeVideo(name);
            Element media = child(e, "cMediaNode");
            m.setCommonTimeNodeData(readCommonTimeNode(child(media, "cTn")));
            m.setTargetElement(readTarget(child(media, "tgtEl")));
            if (m.getTargetElement() != null && m.getTargetElement().getShapeTarget() != null) {
                m.setSource(sounds.get(m.getTargetElement().getShapeTarget().getShapeId()));
            }
            node = m;
        } else {
            ShowAnimationNode b = readBehavior(e, name);
            if (b == null) {
                return null;
            }
            b.setCommonBehaviorData(readCommonBehavior(child(e, "cBhvr")));
            node = b;
        }
        copyAttributes(e, node);
        return node;
    }

    private ShowAnimationNode readBehavior(Element e, String name) {
        if ("anim".equals(name)) {
            CTTLAnimateBehavior a = new CTTLAnimateBehavior(name);
            a.setFrom(attr(e, "from"));
            a.setTo(attr(e, "to"));
            a.setBy(attr(e, "by"));
            a.setCalcMode((STTLAnimateBehaviorCalcMode) token(STTLAnimateBehaviorCalcMode.class, "discrete lin fmla", attr(e, "calcmode")));
            Element tavLst = child(e, "tavLst");
            if (tavLst != null) {
                CTTLTimeAnimateValueList values = new CTTLTimeAnimateValueList("tavLst");
                List tavs = children(tavLst);
                for (int i = 0; i < tavs.size(); i++) {
                    Element tav = (Element) tavs.get(i);
                    CTTLTimeAnimateValue v = new CTTLTimeAnimateValue("tav");
                    v.setFormula(attr(tav, "fmla"));
                    v.setVariant(readVariant(child(tav, "val")));
                    Element clrVal = child(child(tav, "val"), "clrVal");
                    if (clrVal != null && !children(clrVal).isEmpty()) {
                        v.setRgbValue(Integer.valueOf(reader.rgb((Element) children(clrVal).get(0))));
                    }
                    values.add(v);
                }
                a.setValueList(values);
            }
            return a;
        } else if ("animClr".equals(name)) {
            CTTLAnimateColorBehavior a = new CTTLAnimateColorBehavior(name);
            a.setDirection((STTLAnimateColorDirection) token(STTLAnimateColorDirection.class, "cw ccw", attr(e, "dir")));
            a.setFrom(color(child(e, "from")));
            a.setTo(color(child(e, "to")));
            a.setBy(color(child(e, "by")));
            return a;
        } else if ("animEffect".equals(name)) {
            CTTLAnimateEffectBehavior a = new CTTLAnimateEffectBehavior(name);
            a.setFilter(attr(e, "filter"));
            a.setPropertyList(attr(e, "prLst"));
            STTLAnimateEffectTransition t = (STTLAnimateEffectTransition) token(STTLAnimateEffectTransition.class, "in out none", attr(e, "transition"));
            if (t != null) {
                a.setTransition(t);
            }
            return a;
        } else if ("animMotion".equals(name)) {
            CTTLAnimateMotionBehavior a = new CTTLAnimateMotionBehavior(name);
            a.setPath(attr(e, "path"));
            return a;
        } else if ("animRot".equals(name)) {
            CTTLAnimateRotationBehavior a = new CTTLAnimateRotationBehavior(name);
            a.setFrom(intAttr(e, "from"));
            a.setTo(intAttr(e, "to"));
            a.setBy(intAttr(e, "by"));
            return a;
        } else if ("animScale".equals(name)) {
            CTTLAnimateScaleBehavior a = new CTTLAnimateScaleBehavior(name);
            a.setFrom(point(child(e, "from")));
            a.setTo(point(child(e, "to")));
            a.setBy(point(child(e, "by")));
            return a;
        } else if ("set".equals(name)) {
            CTTLSetBehavior a = new CTTLSetBehavior(name);
            a.setTo(readVariant(child(e, "to")));
            return a;
        } else if ("cmd".equals(name)) {
            CTTLCommandBehavior a = new CTTLCommandBehavior(name);
            a.setType((STTLCommandType) token(STTLCommandType.class, "evt call verb", attr(e, "type")));
            a.setCmd(attr(e, "cmd"));
            return a;
        }
        return null;
    }

    private CTTLCommonTimeNodeData readCommonTimeNode(Element e) {
        CTTLCommonTimeNodeData d = new CTTLCommonTimeNodeData("cTn");
        if (e == null) {
            return d;
        }
        copyAttributes(e, d);
        String id = attr(e, "id");
        d.setId((id == null) ? null : Long.valueOf(id.trim()));
        d.setPresetClass((STTLTimeNodePresetClassType) token(STTLTimeNodePresetClassType.class,
            "entr exit emph path verb mediacall", attr(e, "presetClass")));
        d.setPresetId(intAttr(e, "presetID"));
        d.setDuration(AnimTime.parse(attr(e, "dur")));
        d.setRepeatCount(AnimTime.parse(attr(e, "repeatCount")));
        d.setRepeatDuration(AnimTime.parse(attr(e, "repeatDur")));
        d.setSpeed(percent(e, "spd"));
        d.setAcceleration(percent(e, "accel"));
        d.setDeceleration(percent(e, "decel"));
        d.setAutoReverse(boolAttr(e, "autoRev"));
        d.setRestart((STTLTimeNodeRestartType) token(STTLTimeNodeRestartType.class, "always whenNotActive never", attr(e, "restart")));
        d.setFillType((STTLTimeNodeFillType) token(STTLTimeNodeFillType.class, "remove freeze hold transition", attr(e, "fill")));
        d.setNodeType((STTLTimeNodeType) token(STTLTimeNodeType.class,
            "clickEffect withEffect afterEffect mainSeq interactiveSeq clickPar withGroup afterGroup tmRoot", attr(e, "nodeType")));
        d.setBeginConditionList(readConditions(child(e, "stCondLst")));
        d.setEndConditionList(readConditions(child(e, "endCondLst")));
        Element kids = child(e, "childTnLst");
        d.setChildList((kids == null) ? null : readNodeList(kids));
        return d;
    }

    private CTTLCommonBehaviorData readCommonBehavior(Element e) {
        CTTLCommonBehaviorData d = new CTTLCommonBehaviorData("cBhvr");
        if (e == null) {
            d.setCommonTimeNodeData(new CTTLCommonTimeNodeData("cTn"));
            return d;
        }
        copyAttributes(e, d);
        d.setAdditive((STTLBehaviorAdditiveType) token(STTLBehaviorAdditiveType.class, "base sum repl mult none", attr(e, "additive")));
        d.setAccumulate((STTLBehaviorAccumulateType) token(STTLBehaviorAccumulateType.class, "always none", attr(e, "accumulate")));
        d.setOverride((STTLBehaviorOverrideType) token(STTLBehaviorOverrideType.class, "normal childStyle", attr(e, "override")));
        d.setCommonTimeNodeData(readCommonTimeNode(child(e, "cTn")));
        d.setTargetElement(readTarget(child(e, "tgtEl")));
        List names = children(child(e, "attrNameLst"));
        for (int i = 0; i < names.size(); i++) {
            StringBuilder sb = new StringBuilder();
            for (Node n = ((Element) names.get(i)).getFirstChild(); n != null; n = n.getNextSibling()) {
                sb.append((n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE) ? n.getNodeValue() : "");
            }
            d.getAttributeNames().add(sb.toString().trim());
        }
        return d;
    }

    private CTTLTimeConditionList readConditions(Element list) {
        if (list == null) {
            return null;
        }
        CTTLTimeConditionList result = new CTTLTimeConditionList(list.getLocalName());
        List conds = children(list);
        for (int i = 0; i < conds.size(); i++) {
            result.add(readCondition((Element) conds.get(i)));
        }
        return result;
    }

    private CTTLTimeCondition readCondition(Element e) {
        CTTLTimeCondition c = new CTTLTimeCondition(e.getLocalName());
        copyAttributes(e, c);
        c.setDelay(AnimTime.parse(attr(e, "delay")));
        c.setEvent((STTLTriggerEvent) token(STTLTriggerEvent.class,
            "onBegin onEnd begin end onClick onDblClick onMouseOver onMouseOut onNext onPrev onStopAudio", attr(e, "evt")));
        c.setTargetElement(readTarget(child(e, "tgtEl")));
        Element tn = child(e, "tn");
        if (tn != null) {
            c.setTimeNodeId(new CTTLTriggerTimeNodeID("tn", Long.parseLong(attr(tn, "val").trim())));
        }
        Element rtn = child(e, "rtn");
        if (rtn != null) {
            c.setRuntimeNode(attr(rtn, "val"));
        }
        return c;
    }

    private static CTTLTimeTargetElement readTarget(Element e) {
        if (e == null) {
            return null;
        }
        CTTLTimeTargetElement t = new CTTLTimeTargetElement("tgtEl");
        List kids = children(e);
        for (int i = 0; i < kids.size(); i++) {
            Element k = (Element) kids.get(i);
            String name = k.getLocalName();
            if ("sldTgt".equals(name)) {
                t.setSlideTarget(new CTEmpty(name));
            } else if ("spTgt".equals(name)) {
                CTTLShapeTargetElement sp = new CTTLShapeTargetElement(name, intAttr(k, "spid"));
                List sub = children(k);
                if (!sub.isEmpty()) {
                    sp.setSubElement(element((Element) sub.get(0)));
                }
                t.setShapeTarget(sp);
            } else if ("sndTgt".equals(name)) {
                t.setSoundTarget(element(k));
            }
        }
        return t;
    }

    /** A plain element with its attributes and, for a text range target, its range's. */
    private static DocElement element(Element e) {
        DocElement d = new DocElement(e.getLocalName());
        copyAttributes(e, d);
        List kids = children(e);
        for (int i = 0; i < kids.size(); i++) {
            Element k = (Element) kids.get(i);
            d.setAttribute("range", k.getLocalName());
            copyAttributes(k, d);
        }
        return d;
    }

    private CTTLAnimVariant readVariant(Element e) {
        List kids = children(e);
        if (kids.isEmpty()) {
            return null;
        }
        Element v = (Element) kids.get(0);
        String name = v.getLocalName();
        String val = attr(v, "val");
        DocElement value;
        if ("boolVal".equals(name)) {
            value = new CTTLAnimVariantBooleanVal(name, boolAttr(v, "val"));
        } else if ("intVal".equals(name)) {
            value = new CTTLAnimVariantIntegerVal(name, intAttr(v, "val"));
        } else if ("fltVal".equals(name)) {
            value = new CTTLAnimVariantFloatVal(name, (val == null) ? null : Float.valueOf(val));
        } else if ("strVal".equals(name)) {
            value = new CTTLAnimVariantStringVal(name, val);
        } else if ("clrVal".equals(name) && !children(v).isEmpty()) {
            value = new CustomElement(name, new RgbColor(reader.rgb((Element) children(v).get(0))));
        } else {
            value = null;
        }
        return new CTTLAnimVariant(e.getLocalName(), value);
    }

    /** A colour element's colour as a CustomElement holding an RgbColor; null when it holds none. */
    private CustomElement color(Element e) {
        List kids = children(e);
        if (kids.isEmpty() || "rgb".equals(((Element) kids.get(0)).getLocalName())
            || "hsl".equals(((Element) kids.get(0)).getLocalName())) {
            return null;
        }
        return new CustomElement(e.getLocalName(), new RgbColor(reader.rgb((Element) kids.get(0))));
    }

    private static CTTLPoint point(Element e) {
        return (e == null) ? null : new CTTLPoint(e.getLocalName(), percent(e, "x"), percent(e, "y"));
    }

    // ---- p:transition

    /** The slide's p:transition, or null. */
    static CTSlideTransition readTransition(Element sld) {
        Element tr = lastChild(sld, "transition");
        if (tr == null) {
            return null;
        }
        CTSlideTransition t = new CTSlideTransition("transition");
        copyAttributes(tr, t);
        t.setSpeed((STTransitionSpeed) token(STTransitionSpeed.class, "fast med slow", attr(tr, "spd")));
        String advTm = attr(tr, "advTm");
        t.setAdvanceTime((advTm == null) ? null : Long.valueOf(advTm.trim()));
        List kids = children(tr);
        for (int i = 0; i < kids.size() && t.getEffect() == null; i++) {
            Element k = (Element) kids.get(i);
            String name = k.getLocalName();
            String dir = attr(k, "dir");
            DocElement effect;
            if ("sndAc".equals(name) || "extLst".equals(name)) {
                continue;
            } else if (" blinds checker comb randomBar ".indexOf(" " + name + " ") >= 0) {
                CTOrientationTransition o = new CTOrientationTransition(name);
                o.setDirection((STDirection) token(STDirection.class, "horz vert", dir));
                effect = o;
            } else if ("cover".equals(name) || "pull".equals(name)) {
                CTEightDirectionTransition o = new CTEightDirectionTransition(name);
                o.setDirection((STTransitionEightDirectionType) token(STTransitionEightDirectionType.class, "l u r d lu ru ld rd", dir));
                effect = o;
            } else if ("push".equals(name) || "wipe".equals(name)) {
                CTSideDirectionTransition o = new CTSideDirectionTransition(name);
                o.setDirection((STTransitionSideDirectionType) token(STTransitionSideDirectionType.class, "l u r d", dir));
                effect = o;
            } else if ("strips".equals(name)) {
                CTCornerDirectionTransition o = new CTCornerDirectionTransition(name);
                o.setDirection((STTransitionCornerDirectionType) token(STTransitionCornerDirectionType.class, "lu ru ld rd", dir));
                effect = o;
            } else if ("zoom".equals(name)) {
                CTInOutTransition o = new CTInOutTransition(name);
                o.setDirection((STTransitionInOutDirectionType) token(STTransitionInOutDirectionType.class, "in out", dir));
                effect = o;
            } else if ("cut".equals(name) || "fade".equals(name)) {
                CTOptionalBlackTransition o = new CTOptionalBlackTransition(name);
                o.setThroughBlack(boolAttr(k, "thruBlk"));
                effect = o;
            } else if ("split".equals(name)) {
                CTSplitTransition o = new CTSplitTransition(name);
                o.setDirection((STDirection) token(STDirection.class, "horz vert", attr(k, "orient")));
                o.setInOutDirection((STTransitionInOutDirectionType) token(STTransitionInOutDirectionType.class, "in out", dir));
                effect = o;
            } else if ("wheel".equals(name)) {
                CTWheelTransition o = new CTWheelTransition(name);
                Integer spokes = intAttr(k, "spokes");
                o.setSpokes(Long.valueOf((spokes == null) ? 4 : spokes.intValue()));
                effect = o;
            } else {
                effect = new CTEmpty(name);
            }
            copyAttributes(k, effect);
            t.setEffect(effect);
        }
        return t;
    }
}
