/*
 * A SymbolMarker with no state, shared through the single INSTANCE.
 */
package unnamed;

public final class UnitSingleton implements SymbolMarker {
    public static final UnitSingleton INSTANCE = new UnitSingleton();
}
