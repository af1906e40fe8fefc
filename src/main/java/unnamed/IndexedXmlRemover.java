/*
 * Index-taking consumer that deletes one child of an XMLBeans object: kind 0 removes a fill from a
 * spreadsheet fills list, and any other kind removes a custom XML delete-range start from a
 * content-control cell.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFillsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentCellImpl;

public final class IndexedXmlRemover implements Consumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public IndexedXmlRemover(XmlComplexContentImpl xmlObject, int i) {
        this.kind = i;
        this.target = xmlObject;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        // Only 0 is special; every other kind, negatives included, takes the default branch.
        switch (i) {
            case 0:
                ((CTFillsImpl) xmlComplexContentImpl).removeFill((Integer) obj);
                return;
            default:
                ((CTSdtContentCellImpl) xmlComplexContentImpl).removeCustomXmlDelRangeStart((Integer) obj);
                return;
        }
    }
}
