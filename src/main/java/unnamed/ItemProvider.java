package unnamed;

public interface ItemProvider {
    int size();

    /**
     * Returns null unless an implementation overrides it.
     */
    default Object defaultValue() {
        return null;
    }

    int findIndex(oc0 item);
}
