package unnamed;

public interface Marker {
    /**
     * Initialized once when the interface loads; begin$ always returns true.
     */
    boolean begin$ = begin$();

    static boolean begin$() {
        // Reading the instance forces the holder to initialize
        Holder holder = Holder.instance;
        return true;
    }

    final class Holder {
        public static final Marker.Holder instance = new Marker.Holder();
    }
}
