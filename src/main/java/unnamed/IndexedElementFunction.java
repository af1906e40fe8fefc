/*
 * Maps a boxed index to an XML element of a wrapped bean, with kind choosing the operation.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.xb.xmlconfig.impl.ConfigDocumentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.impl.CTVectorImpl;

public final class IndexedElementFunction implements Function {

    /**
     * 0 inserts and returns a new cy element at that index in a CTVectorImpl; any other value
     * returns the extension at that index of a config element, without changing it.
     */
    public final int kind;
    public final XmlComplexContentImpl impl;

    public IndexedElementFunction(XmlComplexContentImpl impl, int kind) {
        this.kind = kind;
        this.impl = impl;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        XmlComplexContentImpl ixbDocument = this.impl;
        switch (i) {
            // This branch changes the vector, so applying it twice inserts two elements.
            case 0:
                return ((CTVectorImpl) ixbDocument).insertNewCy(((Integer) obj).intValue());
            default:
                return ((ConfigDocumentImpl.ConfigImpl) ixbDocument).getExtensionArray(((Integer) obj).intValue());
        }
    }
}
