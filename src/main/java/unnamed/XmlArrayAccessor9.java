/*
 * Index-taking Function over an XmlBeans element, where kind chooses the call. Kind 0 inserts a
 * new charset into a CTFontImpl, kind 1 reads a skew from a CTOvalImpl, and any other kind reads a
 * tblHeader from a CTTrPrBaseImpl. The argument is unboxed as the index.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTOvalImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFontImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTrPrBaseImpl;

public final class XmlArrayAccessor9 implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlArrayAccessor9(XmlComplexContentImpl obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object apply(Object index) {
        // A target of the wrong type for its kind throws ClassCastException, and a null index
        // throws NullPointerException.
        switch (this.kind) {
            case 0:
                return ((CTFontImpl) this.target).insertNewCharset(((Integer) index).intValue());
            case 1:
                return ((CTOvalImpl) this.target).getSkewArray(((Integer) index).intValue());
            default:
                return ((CTTrPrBaseImpl) this.target).getTblHeaderArray(((Integer) index).intValue());
        }
    }
}
