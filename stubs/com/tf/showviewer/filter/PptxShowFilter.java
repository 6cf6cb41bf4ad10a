// Plain stand-in for the presentation host's presentation reader: a .pptx (.ppsx ...) package read with the OOXML library into a ShowDocument. Lengths are kept in EMU, font sizes in points.
package com.tf.showviewer.filter;

import com.tf.drawing.AnimationContext;
import com.tf.drawing.PropertySet;
import com.tf.drawing.RectAnchor;
import com.tf.drawing.RgbColor;
import com.tf.drawing.ShadingInfo;
import com.tf.drawing.ShapeContainer;
import com.tf.drawing.ShapeGeometry;
import com.tf.io.XFileSource;
import com.tf.showviewer.ViewerLog;
import com.tf.showviewer.doc.ShapeMappings;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.doc.SlideLayout;
import com.tf.showviewer.doc.SlideView;
import com.tf.showviewer.doc.anim.CTSlideTransition;
import com.tf.showviewer.doc.drawingmodel.DrawingModelGroup;
import com.tf.showviewer.doc.drawingmodel.DrawingShapeModel;
import com.tf.showviewer.doc.drawingmodel.GroupShapeModel;
import com.tf.showviewer.doc.drawingmodel.ShowTextData;
import com.tf.showviewer.doc.drawingmodel.TextShapeData;
import com.tf.showviewer.doc.external.Hyperlink;
import com.tf.showviewer.doc.sound.SoundElement;
import com.tf.showviewer.doc.table.TableShape;
import com.tf.showviewer.filter.event.FilterEvent;
import com.tf.showviewer.filter.exception.FilterException;
import com.tf.showviewer.mediasupport.MediaSource;
import com.tf.showviewer.text.TextAttributeSet;
import com.tf.showviewer.text.TextHeader;
import com.tf.showviewer.text.TextModel;
import com.tf.showviewer.text.TextStyles;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.poi.ooxml.POIXMLDocumentPart;
import org.apache.poi.openxml4j.opc.PackagePart;
import org.apache.poi.openxml4j.opc.PackageRelationship;
import org.apache.poi.openxml4j.opc.TargetMode;
import org.apache.poi.sl.draw.DrawPaint;
import org.apache.poi.sl.draw.DrawSimpleShape;
import org.apache.poi.sl.draw.geom.Outline;
import org.apache.poi.sl.usermodel.PaintStyle;
import org.apache.poi.sl.usermodel.Placeholder;
import org.apache.poi.sl.usermodel.ShapeType;
import org.apache.poi.sl.usermodel.TableCell;
import org.apache.poi.sl.usermodel.TextParagraph;
import org.apache.poi.sl.usermodel.VerticalAlignment;
import org.apache.poi.util.IOUtils;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFBackground;
import org.apache.poi.xslf.usermodel.XSLFGroupShape;
import org.apache.poi.xslf.usermodel.XSLFPictureShape;
import org.apache.poi.xslf.usermodel.XSLFShape;
import org.apache.poi.xslf.usermodel.XSLFSheet;
import org.apache.poi.xslf.usermodel.XSLFSimpleShape;
import org.apache.poi.xslf.usermodel.XSLFSlide;
import org.apache.poi.xslf.usermodel.XSLFSlideLayout;
import org.apache.poi.xslf.usermodel.XSLFSlideMaster;
import org.apache.poi.xslf.usermodel.XSLFTable;
import org.apache.poi.xslf.usermodel.XSLFTableCell;
import org.apache.poi.xslf.usermodel.XSLFTextParagraph;
import org.apache.poi.xslf.usermodel.XSLFTextRun;
import org.apache.poi.xslf.usermodel.XSLFTextShape;
import org.openxmlformats.schemas.presentationml.x2006.main.CTPresentation;
import org.openxmlformats.schemas.presentationml.x2006.main.CTSlideIdListEntry;
import org.w3c.dom.Element;

class PptxShowFilter extends ShowFilter {

    /** EMU a point. */
    private static final int EMU_PER_POINT = 12700;
    private static final String REL = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";

    private final String name;
    private ShowDocument doc;
    private final Map slideIds = new HashMap();
    private final Map layouts = new HashMap();
    private Map themeColors = new HashMap();
    private final Graphics2D scratch = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();

    static {
        // The OOXML library logs through an API that has no provider here; keep it quiet.
        if (System.getProperty("log4j2.loggerContextFactory") == null) {
            System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        }
    }

    PptxShowFilter(String name) {
        this.name = name;
    }

    public ShowDocument readDocument(XFileSource source) throws Exception {
        fire(false, FilterEvent.OPENED, -1, 0);
        XMLSlideShow ppt;
        try {
            ppt = new XMLSlideShow(source.getInputStream());
        } catch (Exception e) {
            throw new FilterException(name + " is not a presentation that can be read: " + e.getMessage(), e);
        }
        try {
            fire(true, FilterEvent.OPENED, -1, 0);
            doc = new ShowDocument();
            CTPresentation pres = ppt.getCTPresentation();
            if (pres.getSldSz() != null) {
                doc.getPageSetup().setSlideSize(pres.getSldSz().getCx(), pres.getSldSz().getCy());
            }
            doc.setTitle(ppt.getProperties().getCoreProperties().getTitle());
            readShowProperties(ppt);
            List slides = ppt.getSlides();
            for (int i = 0; i < slides.size(); i++) {
                CTSlideIdListEntry entry = pres.getSldIdLst().getSldIdArray(i);
                slideIds.put(slides.get(i), Long.valueOf(entry.getId()));
            }
            fire(true, FilterEvent.PRESENTATION, -1, slides.size());
            readMasters(ppt);
            fire(true, FilterEvent.MASTERS, -1, slides.size());
            for (int i = 0; i < slides.size(); i++) {
                fire(false, FilterEvent.SLIDE, i, slides.size());
                doc.addSlide(readSlide((XSLFSlide) slides.get(i)));
                fire(true, FilterEvent.SLIDE, i, slides.size());
            }
            return doc;
        } finally {
            ppt.close();
        }
    }

    /** The loop flag of p:showPr in the presentation properties part. */
    private void readShowProperties(XMLSlideShow ppt) throws Exception {
        Iterator it = ppt.getPackagePart().getRelationshipsByType(REL + "/presProps").iterator();
        if (it.hasNext()) {
            PackagePart part = ppt.getPackagePart().getRelatedPart((PackageRelationship) it.next());
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            InputStream in = part.getInputStream();
            try {
                Element showPr = TimingReader.child(f.newDocumentBuilder().parse(in).getDocumentElement(), "showPr");
                doc.setLoop(TimingReader.boolAttr(showPr, "loop"));
            } finally {
                in.close();
            }
        }
    }

    // ---- masters and layouts

    private void readMasters(XMLSlideShow ppt) {
        Element presDom = (Element) ppt.getCTPresentation().getDomNode();
        List masterIds = TimingReader.children(TimingReader.child(presDom, "sldMasterIdLst"));
        for (int i = 0; i < masterIds.size(); i++) {
            Element entry = (Element) masterIds.get(i);
            POIXMLDocumentPart part = ppt.getRelationById(entry.getAttributeNS(REL, "id"));
            if (!(part instanceof XSLFSlideMaster)) {
                continue;
            }
            XSLFSlideMaster master = (XSLFSlideMaster) part;
            useTheme(master);
            SlideLayout masterModel = new SlideLayout(Long.parseLong(entry.getAttribute("id")), -1);
            Element masterDom = dom(master);
            masterModel.setTiming(new TimingReader(this, new HashMap()).readTiming(masterDom));
            readShapes(master, master.getShapes(), masterModel, null, false);
            List layoutIds = TimingReader.children(TimingReader.child(masterDom, "sldLayoutIdLst"));
            for (int j = 0; j < layoutIds.size(); j++) {
                Element layoutEntry = (Element) layoutIds.get(j);
                POIXMLDocumentPart layoutPart = master.getRelationById(layoutEntry.getAttributeNS(REL, "id"));
                if (layoutPart instanceof XSLFSlideLayout) {
                    XSLFSlideLayout layout = (XSLFSlideLayout) layoutPart;
                    int type = (layout.getType() == null) ? -1 : layout.getType().ordinal();
                    SlideLayout layoutModel = new SlideLayout(Long.parseLong(layoutEntry.getAttribute("id")), type);
                    Element layoutDom = dom(layout);
                    if (!Boolean.FALSE.equals(TimingReader.boolAttr(layoutDom, "showMasterSp"))) {
                        for (int k = 0; k < masterModel.getShapeList().getShapeCount(); k++) {
                            layoutModel.getShapeList().add(masterModel.getShapeList().getShape(k));
                        }
                    }
                    layoutModel.setTiming(new TimingReader(this, new HashMap()).readTiming(layoutDom));
                    readShapes(layout, layout.getShapes(), layoutModel, null, false);
                    layouts.put(layout, layoutModel);
                }
            }
        }
    }

    // ---- slides

    private Slide readSlide(XSLFSlide xs) {
        useTheme(xs.getSlideMaster());
        Slide slide = new Slide();
        slide.setSlideId(((Long) slideIds.get(xs)).longValue());
        SlideLayout layout = (SlideLayout) layouts.get(xs.getSlideLayout());
        slide.setMaster(layout);
        slide.setLayoutType((layout == null) ? -1 : layout.getLayoutType());
        XSLFBackground bg = xs.getBackground();
        Color bgColor = (bg == null) ? null : bg.getFillColor();
        slide.setBackground((bgColor == null) ? null : shading(bgColor));
        Map sounds = new HashMap();
        List shapes = readShapes(xs, xs.getShapes(), slide, sounds, true);
        for (int i = 0; i < shapes.size(); i++) {
            slide.addShape((AnimationContext) shapes.get(i));
        }
        Element sld = dom(xs);
        slide.setTiming(new TimingReader(this, sounds).readTiming(sld));
        CTSlideTransition transition = TimingReader.readTransition(sld);
        Long advance = (transition == null) ? null : transition.getAdvanceTime();
        slide.setMetadata(new SlideView(transition, Boolean.valueOf(!xs.isHidden()), advance));
        slide.setSlideData(new ShapeMappings());
        return slide;
    }

    private static Element dom(XSLFSheet sheet) {
        return (Element) sheet.getXmlObject().getDomNode();
    }

    // ---- shapes

    /**
     * The shapes as models, with the container given. On masters and layouts (withPlaceholders
     * false) placeholders are left out, and the shapes are added to the layout's list.
     *
     * @param m the transform {sx, sy, tx, ty} from the shapes' coordinates (points) to slide EMU;
     *        null for the sheet's own
     */
    private List readShapes(XSLFSheet sheet, List shapes, ShapeContainer container, Map sounds, boolean withPlaceholders) {
        List result = new ArrayList(shapes.size());
        for (int i = 0; i < shapes.size(); i++) {
            XSLFShape sh = (XSLFShape) shapes.get(i);
            if (!withPlaceholders && sh.isPlaceholder()) {
                continue;
            }
            try {
                DrawingShapeModel model = readShape(sheet, sh, new double[] { EMU_PER_POINT, EMU_PER_POINT, 0, 0 }, container, sounds);
                result.add(model);
                if (container instanceof SlideLayout) {
                    ((SlideLayout) container).getShapeList().add(model);
                }
            } catch (RuntimeException e) {
                ViewerLog.log("Shape " + sh.getShapeId() + " of " + name + " left out: " + e);
            }
        }
        return result;
    }

    private DrawingShapeModel readShape(XSLFSheet sheet, XSLFShape sh, double[] m, ShapeContainer container, Map sounds) {
        DrawingShapeModel model;
        Rectangle2D a = sh.getAnchor();
        if (sh instanceof XSLFGroupShape) {
            GroupShapeModel group = new GroupShapeModel();
            Rectangle2D in = ((XSLFGroupShape) sh).getInteriorAnchor();
            double kx = (in.getWidth() > 0) ? a.getWidth() / in.getWidth() : 1;
            double ky = (in.getHeight() > 0) ? a.getHeight() / in.getHeight() : 1;
            double[] cm = { m[0] * kx, m[1] * ky, m[2] + m[0] * (a.getX() - in.getX() * kx), m[3] + m[1] * (a.getY() - in.getY() * ky) };
            List kids = new ArrayList();
            List shapes = ((XSLFGroupShape) sh).getShapes();
            for (int i = 0; i < shapes.size(); i++) {
                kids.add(readShape(sheet, (XSLFShape) shapes.get(i), cm, group, sounds));
            }
            group.setChildren(kids);
            group.setShapeType(ShapeGeometry.RECTANGLE);
            noFillOrLine(group);
            model = group;
        } else if (sh instanceof XSLFTable) {
            model = readTable(sheet, (XSLFTable) sh, m);
        } else if (sh instanceof XSLFSimpleShape) {
            XSLFSimpleShape s = (XSLFSimpleShape) sh;
            ShowTextData text = (sh instanceof XSLFTextShape) ? readText(sheet, (XSLFTextShape) sh) : null;
            model = new DrawingShapeModel();
            geometry(model, s);
            fillAndLine(model, s.getFillStyle() == null ? null : s.getFillStyle().getPaint(), s.getLineColor(), s.getLineWidth());
            if (s.getRotation() != 0) {
                model.setProperty(AnimationContext.ROTATION, Double.valueOf(s.getRotation()));
            }
            model.setFlipHorizontal(s.getFlipHorizontal());
            model.setFlipVertical(s.getFlipVertical());
            if (text != null) {
                model.setTextData(text);
                model.setData(new TextShapeData(text.getDocument()));
            }
            if (sh instanceof XSLFPictureShape) {
                // A picture is drawn as its box; a solid fill behind the picture shows it.
                Element solid = TimingReader.child(TimingReader.child((Element) sh.getXmlObject().getDomNode(), "spPr"), "solidFill");
                if (solid != null && !TimingReader.children(solid).isEmpty()) {
                    PropertySet fill = (PropertySet) model.getProperty(AnimationContext.FILL_PROPERTY);
                    fill.setProperty(AnimationContext.FILL_ON, Boolean.TRUE);
                    fill.setProperty(AnimationContext.FILL_COLOR, new ShadingInfo(new RgbColor(rgb((Element) TimingReader.children(solid).get(0)))));
                }
                readMedia(sheet, sh, sounds);
            }
        } else {
            model = new DrawingShapeModel();
            model.setShapeType(ShapeGeometry.RECTANGLE);
            noFillOrLine(model);
        }
        model.setId(Integer.valueOf(sh.getShapeId()));
        model.setAnchor(new RectAnchor(0, 0, 0, 0));
        model.getBounds().setBounds(toSlide(a, m));
        model.setContainer(container);
        if (sh.isPlaceholder() && sh.getPlaceholder() != null) {
            model.setPlaceholderType(placeholderCode(sh.getPlaceholder()));
            if (container instanceof Slide && sh instanceof XSLFTextShape && model.getTextData() instanceof ShowTextData) {
                int code = placeholderCode(sh.getPlaceholder());
                int header = (code == 13 || code == 15) ? 0 : 1;
                if (((Slide) container).getTextHeader(header) == null) {
                    ((Slide) container).setTextHeader(header, new TextHeader(((ShowTextData) model.getTextData()).getDocument()));
                }
            }
        }
        readLinks(sheet, sh, model);
        return model;
    }

    private static Rectangle toSlide(Rectangle2D a, double[] m) {
        if (a == null) {
            return new Rectangle();
        }
        int x = (int) Math.round(m[2] + m[0] * a.getX());
        int y = (int) Math.round(m[3] + m[1] * a.getY());
        return new Rectangle(x, y, (int) Math.round(m[0] * a.getWidth()), (int) Math.round(m[1] * a.getHeight()));
    }

    /** Placeholder codes as PlaceholderUtils gives them: 13 and 15 for the titles. */
    private static int placeholderCode(Placeholder p) {
        switch (p) {
            case TITLE: return 13;
            case BODY: return 14;
            case CENTERED_TITLE: return 15;
            case SUBTITLE: return 16;
            case DATETIME: return 19;
            case SLIDE_NUMBER: return 20;
            case TABLE: return 21;
            case CHART: return 22;
            case PICTURE: return 23;
            case CONTENT: return 24;
            case FOOTER: return 25;
            case HEADER: return 26;
            case CLIP_ART: return 27;
            case DGM: return 28;
            case MEDIA: return 29;
            default: return 24;
        }
    }

    /** Plain types get their code; any other outline becomes a custom geometry. */
    private void geometry(DrawingShapeModel model, XSLFSimpleShape s) {
        ShapeType type = s.getShapeType();
        int code = -1;
        if (s instanceof XSLFPictureShape) {
            code = ShapeGeometry.PICTURE_FRAME;
        } else if (type == ShapeType.RECT) {
            code = ShapeGeometry.RECTANGLE;
        } else if (type == ShapeType.ROUND_RECT) {
            code = ShapeGeometry.ROUND_RECTANGLE;
        } else if (type == ShapeType.ELLIPSE) {
            code = ShapeGeometry.ELLIPSE;
        } else if (type == ShapeType.DIAMOND) {
            code = ShapeGeometry.DIAMOND;
        } else if (type == ShapeType.TRIANGLE) {
            code = ShapeGeometry.TRIANGLE;
        } else if (type == ShapeType.RT_TRIANGLE) {
            code = ShapeGeometry.RIGHT_TRIANGLE;
        } else if (type == ShapeType.LINE || type == ShapeType.STRAIGHT_CONNECTOR_1) {
            code = ShapeGeometry.LINE;
        }
        if (code < 0) {
            try {
                GeneralPath path = new GeneralPath();
                Iterator it = new Outlines(s).outlines(scratch).iterator();
                while (it.hasNext()) {
                    path.append(((Outline) it.next()).getOutline(), false);
                }
                model.setProperty(AnimationContext.GEOMETRY, new ShapeGeometry(path, s.getAnchor()));
                code = ShapeGeometry.NOT_PRIMITIVE;
            } catch (RuntimeException e) {
                code = ShapeGeometry.RECTANGLE;
            }
        }
        model.setShapeType(code);
    }

    /** Gives the outlines POI computes for a shape's geometry. */
    private static final class Outlines extends DrawSimpleShape {
        Outlines(XSLFSimpleShape shape) {
            super(shape);
        }

        java.util.Collection outlines(Graphics2D g) {
            return computeOutlines(g);
        }
    }

    private static void noFillOrLine(DrawingShapeModel model) {
        ((PropertySet) model.getProperty(AnimationContext.FILL_PROPERTY)).setProperty(AnimationContext.FILL_ON, Boolean.FALSE);
        ((PropertySet) model.getProperty(AnimationContext.LINE_PROPERTY)).setProperty(AnimationContext.LINE_ON, Boolean.FALSE);
    }

    /** A solid fill, or the first colour of a gradient; a line when it has a colour. */
    private static void fillAndLine(DrawingShapeModel model, PaintStyle fill, Color line, double lineWidth) {
        Color fillColor = null;
        if (fill instanceof PaintStyle.SolidPaint) {
            fillColor = DrawPaint.applyColorTransform(((PaintStyle.SolidPaint) fill).getSolidColor());
        } else if (fill instanceof PaintStyle.GradientPaint && ((PaintStyle.GradientPaint) fill).getGradientColors().length > 0) {
            fillColor = DrawPaint.applyColorTransform(((PaintStyle.GradientPaint) fill).getGradientColors()[0]);
        }
        PropertySet fillSet = (PropertySet) model.getProperty(AnimationContext.FILL_PROPERTY);
        if (fillColor != null) {
            fillSet.setProperty(AnimationContext.FILL_COLOR, shading(fillColor));
        } else {
            fillSet.setProperty(AnimationContext.FILL_ON, Boolean.FALSE);
        }
        PropertySet lineSet = (PropertySet) model.getProperty(AnimationContext.LINE_PROPERTY);
        if (line != null) {
            lineSet.setProperty(AnimationContext.LINE_COLOR, shading(line));
            model.getLineFormat().setWidth(((lineWidth > 0) ? lineWidth : 0.75) * EMU_PER_POINT);
        } else {
            lineSet.setProperty(AnimationContext.LINE_ON, Boolean.FALSE);
        }
    }

    private static ShadingInfo shading(Color c) {
        return new ShadingInfo(new RgbColor(c.getRGB()));
    }

    // ---- tables

    private TableShape readTable(XSLFSheet sheet, XSLFTable table, double[] m) {
        TableShape shape = new TableShape();
        shape.setShapeType(ShapeGeometry.RECTANGLE);
        noFillOrLine(shape);
        List cells = new ArrayList();
        Rectangle2D a = table.getAnchor();
        double y = a.getY();
        for (int r = 0; r < table.getNumberOfRows(); r++) {
            double x = a.getX();
            for (int c = 0; c < table.getNumberOfColumns(); c++) {
                XSLFTableCell cell = table.getCell(r, c);
                if (cell != null && !cell.isMerged()) {
                    double w = 0, h = 0;
                    for (int k = c; k < Math.min(c + Math.max(1, cell.getGridSpan()), table.getNumberOfColumns()); k++) {
                        w += table.getColumnWidth(k);
                    }
                    for (int k = r; k < Math.min(r + Math.max(1, cell.getRowSpan()), table.getNumberOfRows()); k++) {
                        h += table.getRowHeight(k);
                    }
                    DrawingShapeModel cs = new DrawingShapeModel();
                    cs.setShapeType(ShapeGeometry.RECTANGLE);
                    cs.getBounds().setBounds(toSlide(new Rectangle2D.Double(x, y, w, h), m));
                    Double bw = cell.getBorderWidth(TableCell.BorderEdge.top);
                    fillAndLine(cs, cell.getFillPaint(), cell.getBorderColor(TableCell.BorderEdge.top), (bw == null) ? 0 : bw.doubleValue());
                    ShowTextData text = readText(sheet, cell);
                    if (text != null) {
                        cs.setTextData(text);
                        cs.setData(new TextShapeData(text.getDocument()));
                    }
                    cs.setContainer(shape);
                    cells.add(cs);
                }
                x += table.getColumnWidth(c);
            }
            y += table.getRowHeight(r);
        }
        shape.setChildren(cells);
        return shape;
    }

    // ---- text

    /**
     * The shape's text as paragraphs of runs, its links added to the document; null when it has
     * no visible text.
     */
    private ShowTextData readText(XSLFSheet sheet, XSLFTextShape s) {
        TextModel text = new TextModel();
        boolean visible = false;
        List paras = s.getTextParagraphs();
        for (int i = 0; i < paras.size(); i++) {
            XSLFTextParagraph p = (XSLFTextParagraph) paras.get(i);
            TextAttributeSet pa = new TextAttributeSet();
            TextParagraph.TextAlign align = p.getTextAlign();
            pa.addAttribute(ShowTextData.ALIGNMENT, Integer.valueOf(align == TextParagraph.TextAlign.CENTER ? ShowTextData.Paragraph.CENTER
                : align == TextParagraph.TextAlign.RIGHT ? ShowTextData.Paragraph.RIGHT : ShowTextData.Paragraph.LEFT));
            text.addParagraph(pa);
            List runs = p.getTextRuns();
            for (int j = 0; j < runs.size(); j++) {
                XSLFTextRun r = (XSLFTextRun) runs.get(j);
                Element re = (Element) r.getXmlObject().getDomNode();
                if ("br".equals(re.getLocalName())) {
                    text.addParagraph(pa);
                    continue;
                }
                String t = r.getRawText();
                visible |= t != null && t.trim().length() > 0;
                TextAttributeSet ra = new TextAttributeSet();
                Double size = r.getFontSize();
                TextStyles.setFontSize(ra, (size == null) ? TextStyles.DEFAULT_FONT_SIZE : (int) Math.round(size.doubleValue()));
                ra.addAttribute(TextStyles.BOLD, Boolean.valueOf(r.isBold()));
                ra.addAttribute(TextStyles.ITALIC, Boolean.valueOf(r.isItalic()));
                ra.addAttribute(TextStyles.UNDERLINE, Boolean.valueOf(r.isUnderlined()));
                PaintStyle ps = r.getFontColor();
                Color color = (ps instanceof PaintStyle.SolidPaint)
                    ? DrawPaint.applyColorTransform(((PaintStyle.SolidPaint) ps).getSolidColor()) : null;
                if (color != null) {
                    ra.addAttribute(TextStyles.COLOR, Integer.valueOf(color.getRGB() & 0xFFFFFF));
                }
                String font = r.getFontFamily();
                if (font != null) {
                    int index = text.getFontIndex(font);
                    ra.addAttribute(TextStyles.FONT_LATIN, Integer.valueOf((index >= 0) ? index : text.getFontTable().addFont(font)));
                }
                Element rPr = TimingReader.child(re, "rPr");
                Integer link = link(sheet, TimingReader.child(rPr, "hlinkClick"));
                if (link != null) {
                    // Linked text shows in the theme's link colour, underlined.
                    ra.addAttribute(TextStyles.HYPERLINK, link);
                    ra.addAttribute(TextStyles.UNDERLINE, Boolean.TRUE);
                    if (themeColors.get("hlink") != null) {
                        ra.addAttribute(TextStyles.COLOR, themeColors.get("hlink"));
                    }
                }
                text.addRun((t == null) ? "" : t, ra);
            }
        }
        if (!visible) {
            return null;
        }
        ShowTextData data = new ShowTextData(text);
        data.setInsets((int) (s.getLeftInset() * EMU_PER_POINT), (int) (s.getTopInset() * EMU_PER_POINT), (int) (s.getRightInset() * EMU_PER_POINT),
            (int) (s.getBottomInset() * EMU_PER_POINT));
        VerticalAlignment va = s.getVerticalAlignment();
        data.setVerticalAnchor(va == VerticalAlignment.MIDDLE ? ShowTextData.MIDDLE : va == VerticalAlignment.BOTTOM ? ShowTextData.BOTTOM : ShowTextData.TOP);
        data.setWrap(s.getWordWrap());
        return data;
    }

    // ---- links and media

    private static Element nonVisualProperties(XSLFShape sh) {
        List kids = TimingReader.children((Element) sh.getXmlObject().getDomNode());
        for (int i = 0; i < kids.size(); i++) {
            Element k = (Element) kids.get(i);
            if (k.getLocalName().startsWith("nv")) {
                return k;
            }
        }
        return null;
    }

    /** The shape's click and hover links as its DrawingModelGroup. */
    private void readLinks(XSLFSheet sheet, XSLFShape sh, DrawingShapeModel model) {
        Element cNvPr = TimingReader.child(nonVisualProperties(sh), "cNvPr");
        Integer click = link(sheet, TimingReader.child(cNvPr, "hlinkClick"));
        Integer hover = link(sheet, TimingReader.child(cNvPr, "hlinkHover"));
        if (click != null || hover != null) {
            DrawingModelGroup links = new DrawingModelGroup();
            links.setForwardTarget(click);
            links.setBackwardTarget(hover);
            model.setLinks(links);
        }
    }

    /**
     * Adds the hyperlink to the document and returns its index; null for none. A jump to a slide
     * gets the href "presentation://slide?id=N".
     */
    private Integer link(XSLFSheet sheet, Element hlink) {
        if (hlink == null) {
            return null;
        }
        String action = TimingReader.attr(hlink, "action");
        String rid = hlink.getAttributeNS(REL, "id");
        URI id = (action == null || action.length() == 0) ? null : URI.create(action);
        URI href = null;
        if (rid != null && rid.length() > 0) {
            PackageRelationship rel = sheet.getPackagePart().getRelationship(rid);
            if (rel != null && rel.getTargetMode() == TargetMode.EXTERNAL) {
                href = rel.getTargetURI();
            } else if (rel != null) {
                POIXMLDocumentPart part = sheet.getRelationById(rid);
                href = (part instanceof XSLFSlide) ? URI.create("presentation://slide?id=" + slideIds.get(part)) : rel.getTargetURI();
            }
        }
        if (id == null && href == null) {
            return null;
        }
        return doc.addExternalReference(new Hyperlink(id, href, TimingReader.attr(hlink, "tgtFrame"), TimingReader.attr(hlink, "tooltip")));
    }

    /** A sound or movie of a picture shape, linked or embedded, into the document's managers. */
    private void readMedia(XSLFSheet sheet, XSLFShape sh, Map sounds) {
        Element nvPr = TimingReader.child(nonVisualProperties(sh), "nvPr");
        List kids = TimingReader.children(nvPr);
        String rid = null;
        boolean video = false;
        for (int i = 0; i < kids.size(); i++) {
            Element k = (Element) kids.get(i);
            String n = k.getLocalName();
            if (" audioFile wavAudioFile videoFile quickTimeFile ".indexOf(" " + n + " ") >= 0) {
                video = n.startsWith("video") || n.startsWith("quick");
                rid = k.getAttributeNS(REL, "link");
                if (rid == null || rid.length() == 0) {
                    rid = k.getAttributeNS(REL, "embed");
                }
            }
        }
        Element ext = TimingReader.child(TimingReader.child(TimingReader.child(nvPr, "extLst"), "ext"), "media");
        if (ext != null && ext.getAttributeNS(REL, "embed").length() > 0) {
            rid = ext.getAttributeNS(REL, "embed");
        }
        if (rid == null || rid.length() == 0 || sounds == null) {
            return;
        }
        try {
            PackageRelationship rel = sheet.getPackagePart().getRelationship(rid);
            URI target = rel.getTargetURI();
            String file = target.toString().substring(target.toString().lastIndexOf('/') + 1);
            MediaSource media;
            if (rel.getTargetMode() == TargetMode.EXTERNAL) {
                media = new MediaSource(file, target, null, doc);
            } else {
                InputStream in = sheet.getPackagePart().getRelatedPart(rel).getInputStream();
                try {
                    media = new MediaSource(file, null, IOUtils.toByteArray(in), doc);
                } finally {
                    in.close();
                }
            }
            Integer shapeId = Integer.valueOf(sh.getShapeId());
            if (video) {
                doc.getMovieManager().addMediaSource(shapeId, media);
            } else {
                sounds.put(shapeId, new SoundElement(Integer.valueOf(doc.getSoundManager().addMediaSource(media))));
            }
        } catch (Exception e) {
            ViewerLog.log("Media of shape " + sh.getShapeId() + " left out: " + e);
        }
    }

    // ---- colours

    /** Reads the theme colours of the master, as its colour map names them. */
    private void useTheme(XSLFSlideMaster master) {
        themeColors = new HashMap();
        if (master == null || master.getTheme() == null) {
            return;
        }
        Element theme = (Element) master.getTheme().getXmlObject().getDomNode();
        List colors = TimingReader.children(TimingReader.child(TimingReader.child(theme, "themeElements"), "clrScheme"));
        for (int i = 0; i < colors.size(); i++) {
            Element c = (Element) colors.get(i);
            List kids = TimingReader.children(c);
            if (!kids.isEmpty()) {
                themeColors.put(c.getLocalName(), Integer.valueOf(rgb((Element) kids.get(0))));
            }
        }
        Element clrMap = TimingReader.child(dom(master), "clrMap");
        String[] names = { "bg1", "tx1", "bg2", "tx2" };
        for (int i = 0; i < names.length; i++) {
            String mapped = TimingReader.attr(clrMap, names[i]);
            if (mapped != null && themeColors.get(mapped) != null) {
                themeColors.put(names[i], themeColors.get(mapped));
            }
        }
    }

    /** A DrawingML colour element (srgbClr, schemeClr, sysClr, prstClr, scrgbClr) as 0xRRGGBB. */
    int rgb(Element c) {
        String n = c.getLocalName();
        String val = TimingReader.attr(c, "val");
        try {
            if ("srgbClr".equals(n)) {
                return Integer.parseInt(val, 16);
            } else if ("schemeClr".equals(n)) {
                Integer v = (Integer) themeColors.get(val);
                return (v == null) ? 0 : v.intValue();
            } else if ("sysClr".equals(n)) {
                String last = TimingReader.attr(c, "lastClr");
                return (last != null) ? Integer.parseInt(last, 16) : "window".equals(val) ? 0xFFFFFF : 0;
            } else if ("prstClr".equals(n)) {
                return ((Color) Color.class.getField(val.toUpperCase()).get(null)).getRGB() & 0xFFFFFF;
            } else if ("scrgbClr".equals(n)) {
                int r = Math.round(TimingReader.intAttr(c, "r").intValue() * 255 / 100000f);
                int g = Math.round(TimingReader.intAttr(c, "g").intValue() * 255 / 100000f);
                int b = Math.round(TimingReader.intAttr(c, "b").intValue() * 255 / 100000f);
                return (r << 16) | (g << 8) | b;
            }
        } catch (Exception e) {
            ViewerLog.log("Colour " + n + " " + val + " read as black: " + e);
        }
        return 0;
    }
}
