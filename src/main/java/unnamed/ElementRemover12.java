/*
 * Index consumer that deletes one child element from an XMLBeans object. With type 0 it removes a
 * bookmark end from a Word body; with any other type it removes an extension from a spreadsheet
 * extension list. The consumed value must be an Integer, and the target must match the class its
 * type expects.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExtensionListImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBodyImpl;

public final class ElementRemover12 implements Consumer {
    public final int type;
    public final XmlComplexContentImpl target;

    public ElementRemover12(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.type = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                ((CTBodyImpl) this.target).removeBookmarkEnd(((Integer) obj).intValue());
                return;
            // Every type except 0 takes this branch.
            default:
                ((CTExtensionListImpl) this.target).removeExt(((Integer) obj).intValue());
                return;
        }
    }
}
