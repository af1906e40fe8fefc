package unnamed;

public interface bbh<P1, R> extends qbh<R> {
    /**
     * Applies the function to one argument and returns R.
     */
    R invoke(P1 p1);
}
