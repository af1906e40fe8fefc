package unnamed;

import java.util.List;

public final class ListHashUtil {
    /**
     * Example: i10 = 1, a list hash of 30 and i11 = 31 give (30 + 1) * 31 = 961. Int overflow
     * wraps silently.
     */
    public static int combineHash(int i10, List list, int i11) {
        return (list.hashCode() + i10) * i11;
    }

    /**
     * Always throws. For example, str "bad size " with 4 gives the message "bad size 4.".
     */
    public static void throwIllegalArgument(int i10, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(i10);
        sb.append('.');
        throw new IllegalArgumentException(sb.toString());
    }
}
