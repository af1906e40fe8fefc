/*
 * Casts its argument to Mutation and returns the result of calling n() on it.
 */
package unnamed;

public final class ResultMapper implements ResultMapperFn {
    public final Mutation a(Object obj) {
        return ((Mutation) obj).n();
    }
}
