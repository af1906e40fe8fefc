/*
 * Consumer that removes the element at an Integer index from one of three XML bean lists. The
 * constructor's int picks it: a comment, a custom XML delete range start on a hyperlink, or, for
 * any other value, a single XML cell.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCommentListImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSingleXmlCellsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTHyperlinkImpl;

public final class IndexedRemover2 implements Consumer {
    public final int variant;
    public final XmlComplexContentImpl xmlci;

    public IndexedRemover2(XmlComplexContentImpl xml, int i) {
        this.variant = i;
        this.xmlci = xml;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.variant;
        XmlComplexContentImpl xml = this.xmlci;
        switch (i) {
            case 0:
                ((CTCommentListImpl) xml).removeComment(((Integer) obj).intValue());
                return;
            case 1:
                ((CTHyperlinkImpl) xml).removeCustomXmlDelRangeStart(((Integer) obj).intValue());
                return;
            default:
                ((CTSingleXmlCellsImpl) xml).removeSingleXmlCell(((Integer) obj).intValue());
                return;
        }
    }
}
