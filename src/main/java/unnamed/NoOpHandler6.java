/*
 * ResolutionListener that declares no members of its own and is shared through INSTANCE.
 */
package unnamed;

public final class NoOpHandler6 implements ResolutionListener {
    public static final NoOpHandler6 INSTANCE = new NoOpHandler6();
}
