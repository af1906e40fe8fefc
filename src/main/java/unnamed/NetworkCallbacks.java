package unnamed;

public interface NetworkCallbacks {

    CollectableFlow<FetchResult> fetch(CalendarBackStack<Integer> backStack);

    /**
     * Shared single instances of the two sharing strategies.
     */
    final class Defaults {
        public static final EagerSharingStrategy EAGER = new EagerSharingStrategy();
        public static final LazilyStartedSharing LAZY = new LazilyStartedSharing();
    }

}
