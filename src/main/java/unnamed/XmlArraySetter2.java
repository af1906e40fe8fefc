/*
 * accept reads its two arguments according to kind. Kinds 0 and 1 unbox index to an int position
 * and set a typed element: an XmlInteger for the VT edit array, an XmlDateTime for the filetime
 * array. Any other kind treats target as an int array, index as an XmlObjectBase and value as an
 * Integer, and passes them to XmlComplexContentImpl.n. A target of the wrong class for its kind
 * throws ClassCastException.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.io.Serializable;
import java.util.function.BiConsumer;

import org.apache.xmlbeans.XmlDateTime;
import org.apache.xmlbeans.XmlInteger;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.values.XmlObjectBase;
import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.impl.CTVectorImpl;

/**
 * BiConsumer that dispatches on {@code kind} to an XML array operation on {@code target}.
 */
public final class XmlArraySetter2 implements BiConsumer {
    public final int kind;
    public final Serializable target;

    public XmlArraySetter2(int kind, Serializable target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object index, Object value) {
        switch (this.kind) {
            case 0:
                ((CTClientDataImpl)this.target).xsetVTEditArray(((Integer) index).intValue(), (XmlInteger)value);
                break;
            case 1:
                ((CTVectorImpl)this.target).xsetFiletimeArray(((Integer) index).intValue(), (XmlDateTime)value);
                break;
            default:
                XmlComplexContentImpl.n((int[])this.target, (XmlObjectBase)index, (Integer)value);
                break;
        }

    }
}
