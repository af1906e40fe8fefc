/*
 * Wraps two XML bean element lookups as one Function over an index, with the variant fixed at
 * construction choosing which lookup runs.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.SchemaDocumentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSchemeColorImpl;

public final class ElementGetterOrInserter implements Function {
    public final int variant;
    public final XmlComplexContentImpl target;

    public ElementGetterOrInserter(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.variant = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        // Variant 0 returns the alpha element at the given index; any other variant inserts a new
        // import at that index and returns it. A null index throws on unboxing.
        switch (this.variant) {
            case 0:
                return ((CTSchemeColorImpl)this.target).getAlphaArray((int)obj);
            default:
                return ((SchemaDocumentImpl.SchemaImpl)this.target).insertNewImport((Integer)obj);
        }
    }
}
