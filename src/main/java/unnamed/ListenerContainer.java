/*
 * Nests a Listener callback that receives a Firebase Provider of T.
 */
package unnamed;

import com.google.firebase.inject.Provider;

public interface ListenerContainer<T> {

    public interface Listener<T> {
        void register(Provider<T> provider);
    }
}
