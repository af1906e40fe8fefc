/*
 * Holds a single composable lambda wrapping ContentLambdaBody, built once when the class
 * initializes and shared by all users.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ContentSingletons {
    public static final ComposableLambdaImpl content;

    static {
        final ContentLambdaBody body = new ContentLambdaBody();
        content = new ComposableLambdaImpl(1028262003, false, body);
    }
}
