/*
 * Contract for a yes-or-no test on two FloatRect values; Matchers holds shared
 * RectIntersectionChecker and RectEqualityFilter instances.
 */
package unnamed;

public interface RectMatcher {
    boolean matches(FloatRect s, FloatRect r);

    final class Matchers {
        public static final RectIntersectionChecker INSTANCE = new RectIntersectionChecker();
        public static final RectEqualityFilter EQUAL = new RectEqualityFilter();
    }
}
