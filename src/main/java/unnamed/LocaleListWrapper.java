/*
 * Wrapper around an Android LocaleList whose equality, hash and text all delegate to that list.
 */
package unnamed;

import android.os.LocaleList;

public final class LocaleListWrapper implements LocaleProvider {
    public final LocaleList localeList;

    public LocaleListWrapper(LocaleList localeList) {
        this.localeList = localeList;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any LocaleProvider with an equal list counts as equal, not just another wrapper; null
        // and other types give false.
        if (!(obj instanceof LocaleProvider)) {
            return false;
        }
        LocaleList localeList = ((LocaleProvider) obj).getLocaleList();
        return this.localeList.equals(localeList);
    }

    @Override
    public final LocaleList getLocaleList() {
        return this.localeList;
    }

    @Override
    public final int hashCode() {
        return this.localeList.hashCode();
    }

    @Override
    public final String toString() {
        return this.localeList.toString();
    }
}
