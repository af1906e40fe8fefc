/*
 * Wraps one of three XML bean accessors as a Function whose argument is an Integer, with index
 * choosing which accessor the call reaches.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;
import com.microsoft.schemas.vml.impl.CTShapetypeImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrImpl;

/**
 * The target must be the bean class that index expects, or the cast in apply throws
 * ClassCastException.
 */
public final class ArrayGetter3 implements Function {
    public final int index;
    public final XmlComplexContentImpl target;

    public ArrayGetter3(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.index = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // Index 0 reads a LockText entry and 1 inserts a SpecVanish. Any other value, for example
        // 5, falls to the default and reads a Textpath entry.
        switch (this.index) {
            case 0:
                return ((CTClientDataImpl) this.target).xgetLockTextArray(((Integer) obj).intValue());
            case 1:
                return ((CTParaRPrImpl) this.target).insertNewSpecVanish((Integer) obj);
            default:
                return ((CTShapetypeImpl) this.target).getTextpathArray(((Integer) obj).intValue());
        }
    }
}
