/*
 * Character predicates: subclasses implement matches(char), and the boxed apply adapter forwards
 * Character objects to it. Two concrete matchers are provided, one rejecting every char and one
 * accepting a single fixed char, each with a toString that names it in CharMatcher style.
 */
package unnamed;

public abstract class CharMatcherBase implements CharPredicate<Character> {

    public abstract boolean matches(char c);

    public abstract static class BoxedCharMatcher extends CharMatcherBase {
        /**
         * @deprecated Provided only to satisfy the {@link CharPredicate} interface; use {@link #matches}
         * instead.
         */
        @Override
        @Deprecated
        public final boolean apply(Object character) {
            // Casts and unboxes the argument, so a null or a non-Character object throws instead
            // of returning false.
            return matches((Character) character);
        }
    }

    public abstract static class NoneBase extends BoxedCharMatcher {

        @Override
        public final String toString() {
            return "CharMatcher.none()";
        }
    }

    public static final class NoneMatcher extends NoneBase {
        /**
         * The matcher holds no state, so this one shared copy serves every caller.
         */
        public static final NoneMatcher INSTANCE = new NoneMatcher();

        @Override
        public final boolean matches(char value) {
            return false;
        }
    }

    public static final class CharEqualsMatcher extends BoxedCharMatcher {
        public final char expected;

        public CharEqualsMatcher(char expected) {
            this.expected = expected;
        }

        @Override
        public final boolean matches(char c) {
            return c == expected;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("CharMatcher.is('");
            // The buffer holds a backslash and u, followed by four hex digit slots that the loop
            // below fills from the right.
            char[] dest = new char[6];
            dest[0] = '\\';
            dest[1] = 'u';
            dest[2] = '\0';
            dest[3] = '\0';
            dest[4] = '\0';
            dest[5] = '\0';
            char cExpected = expected;
            // Writes the char as four hex digits, lowest digit last
            for (int i = 0; i < 4; i++) {
                // Each pass writes the low four bits as a hex digit, moving leftward; for 'A'
                // (0x41) the slots end as 0, 0, 4, 1, giving the six chars backslash, u, 0, 0, 4,
                // 1.
                dest[5 - i] = "0123456789ABCDEF".charAt(cExpected & 0xF);
                cExpected >>= 4;
            }
            String charCode = String.copyValueOf(dest);
            return sb.append(charCode).append("')").toString();
        }
    }
}
