/*
 * Gives a duration that ignores the initial value, target and velocity and uses only the two
 * integer getters.
 */
package unnamed;

public interface FrameDurationCalculator<V extends AnimationValue> extends FrameDurationSource<V> {
    @Override
    default long computeDuration(V initialValue, V targetValue, V initialVelocity) {
        int millis = getMillis();
        return (getSeconds() + millis) * 1000000L;
    }

    int getMillis();

    int getSeconds();
}
