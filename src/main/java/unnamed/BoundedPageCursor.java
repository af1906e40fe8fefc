/*
 * Adds no behavior and forwards the controller and start index to the base cursor.
 */
package unnamed;

public final class BoundedPageCursor extends BasePageCursor {

    public BoundedPageCursor(PageController pageController, int startIndex) {
        super(pageController, startIndex);
    }
}
