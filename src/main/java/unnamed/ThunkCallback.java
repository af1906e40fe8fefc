package unnamed;

/**
 * No-argument callback returning R, used here for click handlers.
 */
public interface ThunkCallback<R> extends FunctionLike<R> {
    R invoke();
}
