package unnamed;

public final class ComposableBlocks {

    public static final jic firstComposable;

    public static final jic secondComposable;

    public static final jic thirdComposable;

    public static final jic fourthComposable;

    static {
        // Each wrapper is built once at class load and shared by every caller. Keys and the false
        // flag go to jic unchanged.
        ComposableBlockOne composableBlockOne = new ComposableBlockOne();
        firstComposable = new jic(1743707990, composableBlockOne, false);

        ComposableBlockTwo composableBlockTwo = new ComposableBlockTwo(0);
        secondComposable = new jic(1804008243, composableBlockTwo, false);

        ComposableBlockThree composableBlockThree = new ComposableBlockThree();
        thirdComposable = new jic(1636239575, composableBlockThree, false);

        DialogComposable dialogComposable = new DialogComposable();
        fourthComposable = new jic(1280779437, dialogComposable, false);
    }
}
