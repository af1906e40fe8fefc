/*
 * Creates an XmlUnsignedLong array of the requested length with every slot null; a negative length
 * throws NegativeArraySizeException.
 */
package unnamed;

import java.util.function.IntFunction;

import org.apache.xmlbeans.XmlUnsignedLong;
import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.impl.CTVectorImpl;

public final class UnsignedLongArrayFactory implements IntFunction {
    @Override
    public final Object apply(int i) {
        int vectorConstant = CTVectorImpl.a;
        return new XmlUnsignedLong[i];
    }
}
