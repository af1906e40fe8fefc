package unnamed;

public interface ListenerContainer<T> {

    /**
     * Receives the provider itself; the listener obtains the value from it.
     */
    public interface Listener<T> {
        void register(m1q<T> provider);
    }
}
