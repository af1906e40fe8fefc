/*
 * Function whose work depends on kind. Kind 0 inserts a custom XML insert range end into the table
 * target at the Integer position. Kind 1 passes the SOAP header target and a DOM node to
 * DomImpl.P. Any other kind inserts a complexType into the schema target at that position. The
 * target must be the type its kind casts to.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.soap.SOAPHeader;
import org.apache.xmlbeans.impl.store.DomImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.SchemaDocumentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTblImpl;

public final class MultiKindXmlFunction implements Function {
   
    public final int kind;

    public final Object target;

    public MultiKindXmlFunction(Object target, int switch_case) {
        this.kind = switch_case;
        this.target = target;
    }
    
    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((CTTblImpl) target).insertNewCustomXmlInsRangeEnd((Integer) obj);
            case 1:
                return DomImpl.P((SOAPHeader) target, (DomImpl.Dom) obj);
            default:
                return ((SchemaDocumentImpl.SchemaImpl) target).insertNewComplexType((Integer) obj);
        }
    }
}
