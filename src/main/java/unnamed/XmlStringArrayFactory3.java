/*
 * IntFunction that returns a new XmlString array of the requested length, with every slot null. A
 * negative length throws NegativeArraySizeException.
 */
package unnamed;

import java.util.function.IntFunction;

import org.apache.xmlbeans.XmlString;
import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.impl.CTVectorImpl;

public final class XmlStringArrayFactory3 implements IntFunction {
    @Override // java.util.function.IntFunction
    public final Object apply(int i) {
        int vectorField = CTVectorImpl.a;
        return new XmlString[i];
    }
}
