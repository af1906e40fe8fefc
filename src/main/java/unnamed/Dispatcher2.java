package unnamed;

/**
 * Two entry points: submit takes an int and a callback, and schedule takes a long.
 */
public interface Dispatcher2 {
    void submit(int i8, SingleParamCallback block, ContentLambda continuation);

    void schedule(long j, ContentLambda unitCallback);
}
