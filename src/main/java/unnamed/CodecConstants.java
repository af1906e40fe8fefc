/*
 * Creates two ComposableLambdaImpl singletons once, when the class loads. One wraps a new
 * ComposeGroupStart and one a new ComposeGroupEnd, each under a fixed key with tracking set to
 * false.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class CodecConstants {
    public static final ComposableLambdaImpl FORMAT_PRIMARY;
    public static final ComposableLambdaImpl FORMAT_SECONDARY;

    static {
        ComposeGroupStart composeGroupStart = new ComposeGroupStart();
        FORMAT_PRIMARY = new ComposableLambdaImpl(1937463654, false, composeGroupStart);
        ComposeGroupEnd composeGroupEnd = new ComposeGroupEnd();
        FORMAT_SECONDARY = new ComposableLambdaImpl(798237553, false, composeGroupEnd);
    }
}
