/*
 * Creates XmlDateTime arrays of a requested length, such as for a toArray call.
 */
package unnamed;

import java.util.function.IntFunction;

import org.apache.xmlbeans.XmlDateTime;
import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.impl.CTVectorImpl;

public final class XmlDateTimeArrayFactory implements IntFunction {

    @Override
    public final Object apply(int i) {
        int vectorFlag = CTVectorImpl.a; // reading the field forces CTVectorImpl to be initialized
        // A negative length throws NegativeArraySizeException.
        return new XmlDateTime[i];
    }
}
