package unnamed;

/**
 * Adds nothing to BuilderBase. It only passes the source through.
 */
public final class SuspendLambdaWrapper extends BuilderBase {
    public SuspendLambdaWrapper(BuilderSource source) {
        super(source);
    }
}
