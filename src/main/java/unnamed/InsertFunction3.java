/*
 * Maps an integer index to inserting a new child element into an XML bean owner, and the type
 * fixed at construction picks the element. Type 0 inserts a perm-start in a custom XML run, 1 a
 * callout in a VML line, 2 a blue-offset in a preset color, and any other value an any-element in
 * a schema group.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTLineImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.GroupImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTPresetColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCustomXmlRunImpl;

public final class InsertFunction3 implements Function {
    public final int type;
    public final XmlComplexContentImpl owner;

    public InsertFunction3(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.type = i;
        this.owner = xmlComplexContentImpl;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int i = this.type;
        XmlComplexContentImpl xmlComplexContentImpl = this.owner;
        // For example, type 2 with argument 3 casts the owner to CTPresetColorImpl and inserts at
        // position 3; an owner of another class throws ClassCastException.
        switch (i) {
            case 0:
                return ((CTCustomXmlRunImpl) xmlComplexContentImpl).insertNewPermStart(((Integer) obj).intValue());
            case 1:
                return ((CTLineImpl) xmlComplexContentImpl).insertNewCallout(((Integer) obj).intValue());
            case 2:
                return ((CTPresetColorImpl) xmlComplexContentImpl).insertNewBlueOff(((Integer) obj).intValue());
            default:
                return ((GroupImpl) xmlComplexContentImpl).insertNewAny(((Integer) obj).intValue());
        }
    }
}
