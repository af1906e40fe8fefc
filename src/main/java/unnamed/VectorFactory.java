/*
 * An IntFunction that passes its int argument to CTVectorImpl.s and returns the result.
 */
package unnamed;

import java.util.function.IntFunction;

import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.impl.CTVectorImpl;

public final class VectorFactory implements IntFunction {
    @Override // java.util.function.IntFunction
    public final Object apply(int i) {
        return CTVectorImpl.s(i);
    }
}
