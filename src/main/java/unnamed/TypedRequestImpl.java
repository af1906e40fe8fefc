/*
 * Subclass that only forwards its va20 argument to the v920 constructor.
 */
package unnamed;

public final class TypedRequestImpl extends v920 implements gi20 {
    public TypedRequestImpl(va20 generatedMessageBase) {
        super(generatedMessageBase);
    }
}
