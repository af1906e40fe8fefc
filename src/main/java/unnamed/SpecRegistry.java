/*
 * Builds four composable lambdas once, when the class loads, each wrapping its own content object.
 * Each gets a fixed key, and the false flag marks it as not tracked.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class SpecRegistry {
    public static final ComposableLambdaImpl springSpec;
    public static final ComposableLambdaImpl tweenSpec;
    public static final ComposableLambdaImpl snapSpec;
    public static final ComposableLambdaImpl decaySpec;

    static {
        SpringSpecContent springCallback = new SpringSpecContent();
        springSpec = new ComposableLambdaImpl(-1248298261, false, springCallback);
        tweenSpec = new ComposableLambdaImpl(478341633, false, new TweenSpecContent());
        snapSpec = new ComposableLambdaImpl(104478499, false, new SnapSpecContent());
        decaySpec = new ComposableLambdaImpl(-1725689736, false, new DecaySpecContent(0));
    }
}
