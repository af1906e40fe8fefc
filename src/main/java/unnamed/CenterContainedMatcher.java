/*
 * Reports a match by passing the first item's f() result to the second item's a.
 */
package unnamed;

public final class CenterContainedMatcher implements RectMatcher {
    @Override // unnamed.RectMatcher
    public final boolean matches(zpq first, zpq second) {
        return second.a(first.f());
    }
}
