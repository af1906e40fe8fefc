/*
 * Converts a language tag string into a LocaleWrapper, printing a warning to standard error when
 * the tag cannot be resolved.
 */
package unnamed

import java.util.Locale

public class LanguageTagParser : Function1<String, LocaleWrapper> {
    override operator fun invoke(locale: String): LocaleWrapper {
        val jLocale = Locale.forLanguageTag(locale);
        // forLanguageTag does not throw on bad input; a tag such as "en_US" resolves to the
        // undetermined locale "und", which is still wrapped and returned.
        if (jLocale.toLanguageTag().equals("und")) {
            System.err.println("The language tag ${locale} is not well-formed. Locale is resolved to Undetermined. Note that underscore \'_\' is not a valid subtag delimiter and must be replaced with \'-\'.");
        };
        return LocaleWrapper(locale = jLocale);
    }
}
