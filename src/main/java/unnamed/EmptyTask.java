/*
 * Subclass of e350 whose a() override has an empty body, so calling it does nothing.
 */
package unnamed;

public final class EmptyTask extends e350 {
    @Override
    public final void a() {}
}
