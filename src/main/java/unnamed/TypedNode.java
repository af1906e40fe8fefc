/*
 * Fixes typeCode as the code field of getType(), so subclasses choose only the type.
 */
package unnamed;

public abstract class TypedNode extends ComparableEntity implements Typed {
    @Override
    public final int typeCode() {
        return getType().code;
    }
}
