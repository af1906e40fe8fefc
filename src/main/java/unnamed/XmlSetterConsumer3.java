/*
 * Two-argument consumer that writes into an XML bean chosen by kind, taking an Integer index
 * first. With kind 0 it replaces the simple field at that index of a CTSdtContentRunImpl.
 * Otherwise it inserts a BigInteger ui8 value at that index of a CTVectorImpl.
 */
package unnamed;

import java.math.BigInteger;
import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.impl.CTVectorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSimpleField;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRunImpl;

public final class XmlSetterConsumer3 implements BiConsumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlSetterConsumer3(XmlComplexContentImpl xmlComplexContentImpl, int i)
    {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        // For example, kind 1 with (0, BigInteger.TEN) places ten first in the vector ahead of the
        // existing items.
        if (this.kind != 0) {
            ((CTVectorImpl) this.target).insertUi8(((Integer) obj).intValue(), (BigInteger) obj2);
        } else {
            ((CTSdtContentRunImpl) this.target).setFldSimpleArray(((Integer) obj).intValue(), (CTSimpleField) obj2);
        }
    }
}
