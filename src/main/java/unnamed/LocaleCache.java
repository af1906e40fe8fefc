/*
 * Keeps the default LocaleList converted into HintLocales and rebuilds the conversion only when
 * LocaleList.getDefault() returns a different list object.
 */
package unnamed;

import android.os.LocaleList;

import java.util.ArrayList;

public final class LocaleCache {
    public LocaleList lastList;
    public HintLocales cachedLocales;
    public final SyncLock lock = new SyncLock();

    public final HintLocales getLocales() {
        HintLocales hintLocales;
        // The default list is read outside the lock; only the cache check and rebuild are guarded.
        LocaleList localeList = LocaleList.getDefault();
        synchronized (this.lock) {
            hintLocales = this.cachedLocales;
            // The check compares references, so a new LocaleList instance holding the same locales
            // still causes a rebuild. Under the lock, lastList and cachedLocales always change
            // together.
            if (hintLocales == null || localeList != this.lastList) {
                int size = localeList.size();
                ArrayList<HintLocale> arrayList = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    arrayList.add(new HintLocale(localeList.get(i)));
                }
                hintLocales = new HintLocales(arrayList);
                this.lastList = localeList;
                this.cachedLocales = hintLocales;
            }
        }
        return hintLocales;
    }
}
