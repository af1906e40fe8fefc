/*
 * Switches the app's locale list to the given tag, or to an empty list for null, and does nothing
 * when it already matches.
 */
package unnamed

import android.os.Build
import java.lang.ref.WeakReference

public fun setAppLocale(languageTag: String?) {
    val c =
        if (languageTag == null) {
            AppLocaleList.EMPTY
        } else {
            AppLocaleList.forTags(languageTag)
        }
    if (LocaleHolder.appLocales() != c) {

        // On API 33 and later the change goes to the platform locale manager; older versions store
        // it in LocaleHolder and notify the registered listeners.
        if (Build.VERSION.SDK_INT >= 33) {
            val localeManager =
                LocaleHolder.localeManager()
            if (localeManager != null) {
                LocaleHolder.Api33.setLocales(
                    localeManager,
                    LocaleHolder.Api24.localeListOf(
                        c.impl.localeList.toLanguageTags(),
                    ),
                )
            }
        } else if (c != LocaleHolder.currentLocale) {
            synchronized(LocaleHolder.lock) {
                LocaleHolder.currentLocale = c

                // 遍历
                for (obj in LocaleHolder.listeners) {
                    // Listeners are held weakly, so entries already collected give null and are
                    // skipped.
                    val vz = (obj as WeakReference<LocaleHolder?>).get()
                    vz?.applyLocales()
                }
            }
        }
    }
}
