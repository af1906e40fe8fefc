/*
 * Supplies new BigInteger arrays to any caller that takes an IntFunction.
 */
package unnamed;

import java.math.BigInteger;
import java.util.function.IntFunction;

import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.impl.CTVectorImpl;

/**
 * Creates BigInteger arrays of the requested length.
 */
public final class BigIntegerArrayFactory7 implements IntFunction {

    /**
     * Each call returns a new array whose elements are all null; a negative length throws
     * NegativeArraySizeException.
     */
    public final Object apply(int length) {
        int vectorState = CTVectorImpl.a;
        return new BigInteger[length];
    }
}
