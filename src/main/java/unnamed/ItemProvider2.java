/*
 * Index-based item source whose implementers must supply size and bindItem; by default lookups
 * find nothing and placeholders are a LazyKey for the index.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public interface ItemProvider2 {
    int size();
    default int indexOf(Object key) {return -1;}
    default Object itemAt(int index) {return null;}
    default Object itemOrPlaceholder(int index) {return new LazyKey(index);}
    void bindItem(int index, Object key, Composer composer, int changed);
}
