/*
 * BiConsumer that sets an element of an XMLBeans array property, given an Integer index and the
 * new value. The variant chosen at construction picks one of three source types and properties.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.Facet;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.RestrictionDocumentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalseBlank;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTbl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTHdrFtrImpl;

public final class XmlArraySetter10 implements BiConsumer {
    public final int variant;
    public final XmlComplexContentImpl source;

    public XmlArraySetter10(XmlComplexContentImpl obj, int i) {
        this.variant = i;
        this.source = obj;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Variant 0 sets a cancel entry on CTClientDataImpl. Variant 1 sets a table on
        // CTHdrFtrImpl. Any other variant sets a maxExclusive facet on RestrictionImpl. In every
        // case the index is unboxed, so a null index throws NullPointerException, and a source of
        // the wrong type throws ClassCastException.
        switch (variant) {
            case 0:
                ((CTClientDataImpl) this.source).xsetCancelArray(((Integer) obj).intValue(), (STTrueFalseBlank) obj2);
                return;
            case 1:
                ((CTHdrFtrImpl) this.source).setTblArray(((Integer) obj).intValue(), (CTTbl) obj2);
                return;
            default:
                ((RestrictionDocumentImpl.RestrictionImpl) this.source).setMaxExclusiveArray(((Integer) obj).intValue(), (Facet) obj2);
                return;
        }
    }
}
