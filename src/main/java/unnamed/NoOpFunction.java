/*
 * Shared singleton adding nothing to LambdaBase, constructed with argument 0.
 */
package unnamed;

public final class NoOpFunction extends LambdaBase implements ArityMarker {
    public static final NoOpFunction INSTANCE = new NoOpFunction();

    public NoOpFunction() {
        super(0);
    }
}
