/*
 * Caps a stack trace at 1024 elements: arrays of up to 1024 are returned as they are, and longer
 * ones are cut to their first and last 512 entries.
 */
package unnamed;

public final class StackTraceTrimmer implements eav {
    @Override
    public final StackTraceElement[] a(StackTraceElement[] stackTraceElementArr) {
        StackTraceElement[] originalStackTraceElements = stackTraceElementArr;
        if (originalStackTraceElements.length <= 1024) {
            // The same array object is returned, not a copy.
            return originalStackTraceElements;
        }
        // Keep the first and the last half of the limit
        int i = 1024 / 2;
        StackTraceElement[] trimmedStackTraceElements = new StackTraceElement[1024];
        System.arraycopy(originalStackTraceElements, 0, trimmedStackTraceElements, 0, i);
        // For 3000 elements, indexes 0 to 511 and 2488 to 2999 fill slots 0 to 511 and 512 to
        // 1023, and the middle 1976 are dropped.
        System.arraycopy(originalStackTraceElements, originalStackTraceElements.length - i, trimmedStackTraceElements, i, i);
        return trimmedStackTraceElements;
    }
}
