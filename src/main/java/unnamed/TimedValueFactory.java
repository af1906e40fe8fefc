/*
 * Contract for building a value of one vector type at a timestamp derived from three input values;
 * computeAndCreate feeds computeTimestamp into createAtTime with the same three inputs.
 */
package unnamed;

public interface TimedValueFactory<V extends VectorValue> {
    default V computeAndCreate(V first, V second, V third) {
        return createAtTime(computeTimestamp(first, second, third), first, second, third);
    }

    V createAtTime(long time, V first, V second, V third);

    V createFromTimestamp(long time, V first, V second, V third);

    long computeTimestamp(V first, V second, V third);

    boolean isDone();
}
