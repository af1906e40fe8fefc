/*
 * Contract for applying to an AnimationTarget, hit-testing a point, and reporting length.
 */
package unnamed;

public interface PathMeasure2 {
    void applyTo(final AnimationTarget animationTarget);

    boolean hitTest(final float n, final float n2, final AnimationTarget animationTarget);

    float getLength();
}
