/*
 * Consumer that takes an Integer index and removes the list element at that index from an XML
 * bean. Which bean type and which list are used depends on kind.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.RestrictionTypeImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSharedItemsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrOriginalImpl;

public final class ListItemRemover implements Consumer {
    /**
     * 0 selects the em list of CTParaRPrOriginalImpl, 1 the s list of CTSharedItemsImpl, and any
     * other value the attribute groups of RestrictionTypeImpl. target must be of the matching
     * class, or the cast throws ClassCastException.
     */
    public final int kind;
    public final XmlComplexContentImpl target;

    public ListItemRemover(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((CTParaRPrOriginalImpl) this.target).removeEm(((Integer) obj).intValue());
                return;
            case 1:
                ((CTSharedItemsImpl) this.target).removeS(((Integer) obj).intValue());
                return;
            default:
                ((RestrictionTypeImpl) this.target).removeAttributeGroup(((Integer) obj).intValue());
                return;
        }
    }
}
