/*
 * Static helpers for slide content. For a slide shape or text node, getForwardAction and
 * getBackwardAction read a target index from the shape's drawing-model group, or for forward use
 * on text, the hyperlink id at the text block position. That index selects the document's external
 * reference; when it is a hyperlink, a SlideAction is built whose relative href is resolved
 * against the document's base URI. getShapeDescription picks a localized label for a shape,
 * falling back to a generic object label, and convertNumber converts boxed numbers through a
 * double.
 */
package com.tf.xshow;

import com.tf.chameleon.space.SpaceNode;
import com.tf.chameleon.space.action.SpaceAction;
import com.tf.drawing.AnimationContext;
import com.tf.drawing.DrawingObject;
import com.tf.drawing.GroupShape;
import com.tf.drawing.ShapeContainer;
import com.tf.drawing.action.ShapeDescriptions;
import com.tf.drawing.util.ShapeTypeUtils;
import com.tf.drawing.util.ShapeUtils;
import com.tf.showviewer.common.ShowResources;
import com.tf.showviewer.doc.PresentationDocument;
import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.doc.drawingmodel.DrawingModelGroup;
import com.tf.showviewer.doc.drawingmodel.DrawingModelNode;
import com.tf.showviewer.doc.external.ExternalReference;
import com.tf.showviewer.doc.external.Hyperlink;
import com.tf.showviewer.doc.table.TableShape;
import com.tf.showviewer.text.TextHyperlinkUtils;
import com.tf.showviewer.util.PlaceholderUtils;
import com.tf.showviewer.util.UriUtils;
import com.tf.xshow.space.SlideAction;
import com.tf.xshow.space.SlideShape;
import com.tf.xshow.space.text.TextSpaceNode;

import java.io.IOException;
import java.net.URI;
import java.util.MissingResourceException;

public final class XShowUtils {
    /**
     * prevent Instantiation
     */
    private XShowUtils() {
    }
    
    public static SpaceAction getForwardAction(SpaceNode spaceModel) {
        return getActionForDirection(spaceModel, true);
    }
    
    public static SpaceAction getBackwardAction(SpaceNode spaceModel) {
        return getActionForDirection(spaceModel, false);
    }
    
    /**
     * Only indexes above 0 are looked up, so a null or zero index gives a null action; when the
     * node has no owning slide the document is null, findExternalLink returns null, and the action
     * is null as well.
     */
    private static SpaceAction getActionForDirection(SpaceNode spaceModel, boolean forward) {
        SpaceAction targetAction = null;

        Integer targetIdx = getTargetIndex(spaceModel, forward);
        if (targetIdx != null && targetIdx.intValue() > 0) {
            PresentationDocument doc = getDocument(spaceModel);
            targetAction = getActionForSlide(doc, targetIdx.intValue());
        }

        return targetAction;
    }

    private static SpaceAction getActionForSlide(PresentationDocument doc, int slideIndex) {
        return createLinkAction(doc, findExternalLink(doc, slideIndex));
    }

    /**
     * Returns null when there is no hyperlink; absolute and null hrefs pass unchanged, and if
     * resolving a relative href fails the error is logged and the unresolved href is kept.
     */
    private static SpaceAction createLinkAction(PresentationDocument doc, Hyperlink hyperlink) {
        SlideAction slideAction = null;
  
        if (hyperlink != null) {
            URI id = hyperlink.getId();
            URI href = hyperlink.getHref();
            
            if (href != null && !href.isAbsolute()) {
                String baseUri = doc.getBaseUri();
    
                try {
                    href = UriUtils.resolve(
                        href, 
                        baseUri);
                } catch (IOException e) {
                    Log.logError(e);
                }
            }
    
            slideAction = SlideAction.create(
                id, 
                href, 
                hyperlink.getTarget(), 
                hyperlink.getTooltip());
        }
        
        return slideAction;
    }

    /**
     * A SlideShape yields its group's forward or backward target, or null when it has no group; a
     * TextSpaceNode yields a target only in the forward direction; any other node type yields
     * null.
     */
    private static Integer getTargetIndex(SpaceNode spaceModel, boolean forward) {
        Integer targetSlideIndex = null;

        if (spaceModel instanceof SlideShape) {
            DrawingModelGroup drawingModelGroup = getDrawingModelGroup(spaceModel);
            if (drawingModelGroup != null) {
                targetSlideIndex = forward
                    ? drawingModelGroup.getForwardTarget()
                    : drawingModelGroup.getBackwardTarget();
            }
        } else if (spaceModel instanceof TextSpaceNode && forward) {
            TextSpaceNode textNode = (TextSpaceNode) spaceModel;
            int clickPos = textNode.getBlock().getPosition();
            
            // The hyperlink id found at the text block position serves as the key into the
            // document's external references.
            targetSlideIndex = TextHyperlinkUtils.getHyperlinkId(clickPos);
        }

        return targetSlideIndex;
    }

    private static Hyperlink findExternalLink(PresentationDocument doc, int slideIndex) {
        Hyperlink hyperLink = null; 

        if (doc != null) {
            // The reference is keyed by the boxed index; references that are not Hyperlink
            // instances are treated as no link.
            ExternalReference hyperLinkBase = doc.getExternalReference(Integer.valueOf(slideIndex));
            if (hyperLinkBase instanceof Hyperlink) {
                hyperLink = (Hyperlink)hyperLinkBase;
            }
        }

        return hyperLink;
    }

    private static PresentationDocument getDocument(SpaceNode spaceModel) {
        Slide slide = getSlideOf(spaceModel);

        return slide != null 
            ? slide.getDocument() 
            : null;
    }
    
    /**
     * A SlideShape is itself the animation context, while a text node contributes its owning
     * shape; any other type passes null on. getActionForDirection calls this only after
     * getTargetIndex found an index, which happens just for these two types, so that path never
     * passes null.
     */
    private static Slide getSlideOf(SpaceNode spaceModel) {
        AnimationContext drawingModel = null;
        if (spaceModel instanceof SlideShape) {
            drawingModel = ((SlideShape)spaceModel);
        } else if(spaceModel instanceof TextSpaceNode) {
            drawingModel = ((TextSpaceNode)spaceModel).getShape();
        } 
        
        return getSlide(drawingModel);
    }

    /**
     * Climbs to the top-level shape and takes its container; only a Slide container yields a
     * result, anything else gives null.
     */
    private static Slide getSlide(AnimationContext dm) {
        ShapeContainer parent = ShapeUtils.getTopLevelShape(dm).getContainer();

        return (parent instanceof Slide) 
            ? (Slide)parent 
            : null;
    }

    private static DrawingModelGroup getDrawingModelGroup(SpaceNode drawingModel) {
        DrawingModelGroup group = null;
        if (drawingModel instanceof DrawingModelNode) {
            DrawingObject dmObject = 
                ((DrawingModelNode)drawingModel).getDrawingObject();
            
            if (dmObject instanceof DrawingModelGroup) {
                group = (DrawingModelGroup)dmObject;
            }
        }
        return group;
    }
    
    /**
     * Checks run in order: table, group, placeholder, then plain shape type, and the first match
     * decides the label.
     */
    public static String getShapeDescription(AnimationContext dm) {
        String desc = null;
        
        if(dm instanceof TableShape) {
            desc = ShowResources.getString("IDS_ETC_SHAPE_DESC_TABLE");
        } else if (dm instanceof GroupShape) {
            desc = ShapeDescriptions.getString("IDS_SHAPE_DESC_GROUP");
        } else if (PlaceholderUtils.isPlaceholder(dm)){
            //placeholder
            switch(PlaceholderUtils.getPlaceholderType(dm)) {
                case 13:
                case 15:
                case 17: {
                    desc = ShowResources.getString("IDS_ETC_SHAPE_DESC_PLACEHOLDER_TITLE");
                    break;
                }
                case 14:
                case 16:
                case 18: {
                    desc = ShowResources.getString("IDS_ETC_SHAPE_DESC_PLACEHOLDER_TEXT");
                    break;
                }
                case 21: {
                    desc = ShowResources.getString("IDS_ETC_SHAPE_DESC_TABLE");
                    break;
                }
            }
        } else {
            int shapeType = dm.getShapeType();
            if (ShapeTypeUtils.isWordArt(shapeType)) {
                desc = ShapeDescriptions.getString("IDS_SHAPE_DESC_WORDART");
            } else {
                try {
                    // A shape type with no name resource leaves desc null, which the check below
                    // replaces.
                    desc = ShapeDescriptions.getShapeTypeName(shapeType);
                } catch (MissingResourceException ignore) {}
            }
        }
        
        // Null, empty or whitespace-only labels all become the generic object label.
        if (desc == null || desc.trim().length() < 1) {
            desc = ShapeDescriptions.getString("IDS_SHAPE_DESC_OBJECT");
        }
        
        return desc;
    }
    
    /**
     * number must be non-null, since it is read as a double first. Integer and Long targets
     * truncate toward zero, e.g. 3.9 gives 3, and values outside the target range saturate to its
     * minimum or maximum; longs beyond 2^53 can lose precision through the double. An unlisted
     * target class returns the input unchanged.
     */
    public static Number convertNumber(Number number, Class to) {
        Double value = Double.valueOf(number.doubleValue());
        if (Integer.class.equals(to)) {
            return Integer.valueOf(value.intValue());
        } else if (Long.class.equals(to)) {
            return Long.valueOf(value.longValue());
        } else if (Float.class.equals(to)) {
            return Float.valueOf(value.floatValue());
        } else if (Double.class.equals(to)) {
            return Double.valueOf(value.doubleValue());
        } else {
            return number;
        }
    }
}
