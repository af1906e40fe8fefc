/*
 * A Function that maps an Integer index to an element of an XmlBeans object, with kind choosing
 * the target type and the operation. Kind 0 reads an embedded font entry, and every kind above 2
 * reads a custom XML deletion range start. Kinds 1 and 2 insert a new bookmark end or vertical
 * alignment element at the index and return it, so applying them changes the document.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTEmbeddedFontListImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentBlockImpl;

public final class XmlElementAccessor5 implements Function {
    public final XmlComplexContentImpl target;
    public final int kind;

    public XmlElementAccessor5(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object apply(Object index) {
        int kind = this.kind;

        // Each branch casts target to one implementation class, so a kind that does not match the
        // object given to the constructor throws ClassCastException.
        switch(kind) {
            case 0:
                return ((CTEmbeddedFontListImpl)this.target).getEmbeddedFontArray(((Integer)index).intValue());
            case 1:
                return ((CTOMathImpl)this.target).insertNewBookmarkEnd(((Integer)index).intValue());
            case 2:
                return ((CTRPrImpl)this.target).insertNewVertAlign(((Integer)index).intValue());
            default:
                return ((CTSdtContentBlockImpl)this.target).getCustomXmlDelRangeStartArray(((Integer)index).intValue());
        }
    }
}
