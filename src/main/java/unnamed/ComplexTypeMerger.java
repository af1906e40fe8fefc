/*
 * Lets StscComplexTypeResolver.a be used as a BinaryOperator by forwarding both operands to it in
 * order.
 */
package unnamed;

import java.util.function.BinaryOperator;

import org.apache.xmlbeans.impl.schema.StscComplexTypeResolver;

public final class ComplexTypeMerger implements BinaryOperator {
    @Override // java.util.function.BiFunction
    public final Object apply(Object first, Object second) {
        StscComplexTypeResolver.a(first, second);
        throw null;
    }
}
