/*
 * Maps an Integer index to an item of one child list of a captured XMLBeans element, chosen by
 * kind: 0 inserts and returns a new customXmlDelRangeStart at that index in a paragraph, 1 reads a
 * commentRangeEnd, and any other value reads a customXml.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTPImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRunImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTxbxContentImpl;

public final class ContentIndexFunction implements Function {
    public final int kind;
    public final XmlComplexContentImpl element;

    public ContentIndexFunction(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.element = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object index) {
        switch (this.kind) {
            case 0:
                // Unlike the read cases, this one changes the document, so each apply call with
                // kind 0 adds an element.
                return ((CTPImpl) this.element).insertNewCustomXmlDelRangeStart(((Integer) index).intValue());
            case 1:
                return ((CTSdtContentRunImpl) this.element).getCommentRangeEndArray(((Integer) index).intValue());
            default:
                return ((CTTxbxContentImpl) this.element).getCustomXmlArray(((Integer) index).intValue());
        }
    }
}
