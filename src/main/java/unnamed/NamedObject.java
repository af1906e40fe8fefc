/*
 * Gives subclasses a toString equal to their Kotlin simple class name and a hashCode taken from
 * that name, with AlphaType and BetaType as singleton cases. equals is not overridden, so equality
 * stays by identity.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;

public abstract class NamedObject {
    @Override
    public final int hashCode() {
        return toString().hashCode();
    }

    @Override
    public final String toString() {
        String simpleName = Reflection.getOrCreateKotlinClass(getClass()).getSimpleName();
        simpleName.getClass();
        return simpleName;
    }

    public static final class AlphaType extends NamedObject {
        public static final AlphaType INSTANCE = new AlphaType();
    }

    public static final class BetaType extends NamedObject {
        public static final BetaType INSTANCE = new BetaType();
    }
}
