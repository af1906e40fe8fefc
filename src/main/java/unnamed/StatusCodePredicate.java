/*
 * Stateless predicate, shared as INSTANCE, that accepts exactly the codes 0 to 3 and rejects every
 * other int, negatives included.
 */
package unnamed;

public final class StatusCodePredicate implements ks00 {
    public static final StatusCodePredicate INSTANCE = new StatusCodePredicate();

    @Override
    public final boolean a(int statusCode) {
        return statusCode == 0 || statusCode == 1 || statusCode == 2 || statusCode == 3;
    }
}
