/*
 * Holds four composable lambdas that are built once in the static initializer, each wrapping its
 * own block instance. The fourth wraps a dialog block.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ComposableBlocks {

    public static final ComposableLambdaImpl firstComposable;

    public static final ComposableLambdaImpl secondComposable;

    public static final ComposableLambdaImpl thirdComposable;

    public static final ComposableLambdaImpl fourthComposable;

    static {
        ComposableBlockOne composableBlockOne = new ComposableBlockOne();
        // ComposableLambdaImpl takes a key, a tracked flag and the block. All four pass a distinct
        // fixed key and false for tracked.
        firstComposable = new ComposableLambdaImpl(1743707990, false, composableBlockOne);

        ComposableBlockTwo composableBlockTwo = new ComposableBlockTwo(0);
        secondComposable = new ComposableLambdaImpl(1804008243, false, composableBlockTwo);

        ComposableBlockThree composableBlockThree = new ComposableBlockThree();
        thirdComposable = new ComposableLambdaImpl(1636239575, false, composableBlockThree);

        DialogComposable dialogComposable = new DialogComposable();
        fourthComposable = new ComposableLambdaImpl(1280779437, false, dialogComposable);
    }
}
