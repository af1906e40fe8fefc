/*
 * A ToIntFunction that casts its argument to String and returns SOAPArrayType.b applied to it.
 */
package unnamed;

import java.util.function.ToIntFunction;

import org.apache.xmlbeans.soap.SOAPArrayType;

public final class SoapArrayTypeParser implements ToIntFunction {
    @Override // java.util.function.ToIntFunction
    public final int applyAsInt(Object value) {
        return SOAPArrayType.b((String) value);
    }
}
