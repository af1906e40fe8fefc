/*
 * Limits a stack trace to 1024 frames. Shorter traces are returned unchanged. Longer ones go to
 * the first filter, and if the result is still too long, to a StackTraceTrimmer.
 */
package unnamed;

public final class StackTraceFilterChain implements StackTraceFilter {
    public final StackTraceTrimmer fallbackTrimmer;

    public final StackTraceFilter[] filters;

    /**
     * The filters array is kept as given. Filtering reads index 0 without a check, so at least one
     * filter must be supplied.
     */
    public StackTraceFilterChain(StackTraceFilter... stackTraceFilterArr) {
        this.filters = stackTraceFilterArr;
        this.fallbackTrimmer = new StackTraceTrimmer();
    }

    @Override
    public final StackTraceElement[] filter(StackTraceElement[] stackTraceElementArr) {
        if (stackTraceElementArr.length <= 1024) {
            return stackTraceElementArr;
        }
        StackTraceElement[] stackTraceElementArr2 = stackTraceElementArr;
        // Only the first filter is consulted.
        for (int index = 0; index < 1; index++) {
            StackTraceFilter filter = this.filters[index];
            if (stackTraceElementArr2.length <= 1024) {
                break;
            }
            // The filter gets the full original trace, not the running result.
            stackTraceElementArr2 = filter.filter(stackTraceElementArr);
        }
        return stackTraceElementArr2.length > 1024 ? this.fallbackTrimmer.trim(stackTraceElementArr2) : stackTraceElementArr2;
    }
}
