/*
 * Checks that the l6y.b and l6y.c values of a velocity are both positive and reports through p4j.b
 * otherwise. It then passes each value to tracker.a and tracker.b respectively and combines the
 * two results with m6y.a.
 */
package unnamed;

public final class MaxVelocityTracker {
    public final ghe tracker = new ghe();

    public final long clampVelocity(long velocity) {
        ghe instance = this.tracker;

        if (!(l6y.b(velocity) > 0.0f) || !(l6y.c(velocity) > 0.0f)) {
            p4j.b(
                    "maximumVelocity should be a" +
                            " positive value. You specified=" + l6y.g(velocity)
            );
        }

        return m6y.a(instance.a.b(l6y.b(velocity)), instance.b.b(l6y.c(velocity)));
    }
}
