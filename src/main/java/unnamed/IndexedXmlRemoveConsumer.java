/*
 * Index-taking consumer that removes one child from an XMLBeans object: kind 0 removes a ruby
 * element from a math run, and any other kind removes a blue element from a scheme color.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSchemeColorImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTRImpl;

public final class IndexedXmlRemoveConsumer implements Consumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public IndexedXmlRemoveConsumer(XmlComplexContentImpl xmlObject, int i) {
        this.kind = i;
        this.target = xmlObject;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        // The target is cast for each kind, so a mismatched target or a non-Integer input fails
        // with ClassCastException.
        switch (i) {
            case 0:
                ((CTRImpl) xmlComplexContentImpl).removeRuby((Integer) obj);
                return;
            default:
                ((CTSchemeColorImpl) xmlComplexContentImpl).removeBlue((Integer) obj);
                return;
        }
    }
}
