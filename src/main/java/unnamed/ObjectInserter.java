/*
 * Wraps three XmlBeans calls as one Function, with the branch fixed by the kind given at
 * construction. Kind 0 and every kind other than 1 treat the argument as an Integer position and
 * return the newly inserted anchor or annotation. Kind 1 passes the target as a SOAPBody and the
 * argument as a DomImpl.Dom to DomImpl.L and returns its result. A target that doesn't match its
 * kind's cast throws ClassCastException.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.soap.SOAPBody;
import org.apache.xmlbeans.impl.store.DomImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.SchemaDocumentImpl;
import org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.impl.CTDrawingImpl;

public final class ObjectInserter implements Function {
    public final int kind;
    public final Object target;

    public ObjectInserter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0:
                return ((CTDrawingImpl)this.target).insertNewAbsoluteAnchor((Integer)value);
            case 1:
                return DomImpl.L((SOAPBody)this.target, (DomImpl.Dom)value);
            default:
                return ((SchemaDocumentImpl.SchemaImpl)this.target).insertNewAnnotation((Integer)value);
        }
    }
}
