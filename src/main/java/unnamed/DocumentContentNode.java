/*
 * Holds either a boolean flag (type 0) or the ordered child nodes of a WordprocessingML structured
 * document tag's content (type 1), and turns the child nodes into plain text. The run and block
 * constructors walk the direct children of the XML content with an XmlBeans cursor and wrap each
 * recognised element in a node object. getText joins paragraphs, tables, nested tags and runs with
 * tabs and newlines, and toString returns that text for type 1.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTP;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTR;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSdtBlock;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSdtCell;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSdtContentBlock;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSdtContentRun;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSdtRun;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTbl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTc;

public final class DocumentContentNode {

    /**
     * 0 means items is an AtomicBoolean and 1 means it is an ArrayList of child nodes; getText
     * casts to ArrayList, so it needs type 1.
     */
    public final int type;
    public final Serializable items;

    public DocumentContentNode(boolean z) {
        type = 0;
        items = new AtomicBoolean(z);
    }

    /**
     * Run-level content: CTR children become SdtRunNode tied to parent, and CTSdtRun children
     * become SdtNode tied to body. Other children are ignored, and null content leaves the list
     * empty.
     */
    public DocumentContentNode(CTSdtContentRun content, ContentBody body, SdtNode parent) {
        type = 1;
        items = new ArrayList();
        if (content != null) {
            // try-with-resources closes the cursor even if building a child node throws.
            try (XmlCursor newCursor = content.newCursor()) {
                newCursor.selectPath("./*");
                while (newCursor.toNextSelection()) {
                    XmlObject object = newCursor.getObject();
                    if (object instanceof CTR) {
                        SdtRunNode run = new SdtRunNode((CTR) object, parent);
                        ((ArrayList) items).add(run);
                    } else if (object instanceof CTSdtRun) {
                        SdtNode sdt = new SdtNode((CTSdtRun) object, body);
                        ((ArrayList) items).add(sdt);
                    }
                }
            }
        }
    }

    /**
     * Block-level content: paragraphs, tables, block tags and bare runs are kept in document
     * order, and any other element is dropped.
     */
    public DocumentContentNode(CTSdtContentBlock content, ContentBody body, SdtNode parent) {
        type = 1;
        items = new ArrayList();
        if (content != null) {
            try (XmlCursor newCursor = content.newCursor()) {
                newCursor.selectPath("./*");
                while (newCursor.toNextSelection()) {
                    XmlObject object = newCursor.getObject();
                    if (object instanceof CTP) {
                        ParagraphNode paragraph = new ParagraphNode((CTP) object, body);
                        ((ArrayList) items).add(paragraph);
                    } else if (object instanceof CTTbl) {
                        TableNode table = new TableNode((CTTbl) object, body, false);
                        ((ArrayList) items).add(table);
                    } else if (object instanceof CTSdtBlock) {
                        SdtNode sdt = new SdtNode((CTSdtBlock) object, body);
                        ((ArrayList) items).add(sdt);
                    } else if (object instanceof CTR) {
                        SdtRunNode run = new SdtRunNode((CTR) object, parent);
                        ((ArrayList) items).add(run);
                    }
                }
            }
        }
    }

    /**
     * Appends each item, then a newline when the item just handled was block-level and more items
     * follow. Example: paragraph A, a table with one row of cells x and y, then paragraph B gives
     * A\nx\ty\n\nB, because the row's own newline is followed by the separator. A run a followed
     * by paragraph P gives aP.
     */
    public String getText() {
        ArrayList arrayList = (ArrayList) items;
        StringBuilder sb = new StringBuilder();
        // Kept across iterations, so an item of none of the four handled types reuses the previous
        // value when deciding on a trailing newline.
        boolean isBlock = false;
        for (int i = 0; i < arrayList.size(); i++) {
            Object obj = arrayList.get(i);
            if (obj instanceof ParagraphNode) {
                // Each run is appended through its toString, with no separator between runs.
                Iterator it = Collections.unmodifiableList(((ParagraphNode) obj).runs).iterator();
                while (it.hasNext()) {
                    RunElement element = (RunElement) it.next();
                    sb.append(element);
                }
                isBlock = true;
            } else if (obj instanceof TableNode) {
                Iterator it2 = Collections.unmodifiableList(((TableNode) obj).rows).iterator();
                while (it2.hasNext()) {
                    TableRowWrapper tableRowWrapper = (TableRowWrapper) it2.next();
                    ContentBody body = tableRowWrapper.table.body;
                    // Cells are rebuilt from the row's XML on each call: plain cells become
                    // CellNode, cell-level tags become SdtTextExtractor, and other children are
                    // skipped.
                    ArrayList cells = new ArrayList();
                    try (XmlCursor newCursor = tableRowWrapper.row.newCursor()) {
                        newCursor.selectPath("./*");
                        while (newCursor.toNextSelection()) {
                            XmlObject object = newCursor.getObject();
                            if (object instanceof CTTc) {
                                cells.add(new CellNode((CTTc) object, tableRowWrapper, body));
                            } else if (object instanceof CTSdtCell) {
                                cells.add(new SdtTextExtractor((CTSdtCell) object, body));
                            }
                        }
                    }
                    for (int i2 = 0; i2 < cells.size(); i2++) {
                        CellElement cell = (CellElement) cells.get(i2);
                        if (cell instanceof CellNode) {
                            ArrayList elements = ((CellNode) cell).elements;
                            StringBuilder sb2 = new StringBuilder(64);
                            for (int i3 = 0; i3 < elements.size(); i3++) {
                                // appendElement receives true only for the cell's final element.
                                boolean isLast = i3 == elements.size() - 1;
                                CellNode.appendElement(sb2, (BodyElement) elements.get(i3), isLast);
                            }
                            sb.append(sb2.toString());
                        } else if (cell instanceof SdtTextExtractor) {
                            sb.append(((SdtTextExtractor) cell).content.text);
                        }
                        // Tabs go only between cells, and every row ends with a newline, the last
                        // one included.
                        if (i2 < cells.size() - 1) {
                            sb.append("\t");
                        }
                    }
                    sb.append('\n');
                }
                isBlock = true;
            } else if (obj instanceof SdtNode) {
                sb.append(((SdtNode) obj).content.getText());
                isBlock = true;
            } else if (obj instanceof SdtRunNode) {
                sb.append(obj);
                // A run is inline, so no newline follows it.
                isBlock = false;
            }
            if (isBlock && i < arrayList.size() - 1) {
                sb.append("\n");
            }
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        // Only type 1 yields document text; type 0 falls back to Object's default string.
        switch (type) {
            case 1:
                return getText();
            default:
                return super.toString();
        }
    }
}
