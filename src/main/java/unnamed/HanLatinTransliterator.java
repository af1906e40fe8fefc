/*
 * Each invoke asks ICU for a transliterator that romanizes Han text and then reduces the Latin
 * result to ASCII.
 */
package unnamed;

import android.icu.text.Transliterator;
import kotlin.jvm.functions.Function0;

public final class HanLatinTransliterator implements Function0 {
    @Override
    public final Object invoke() {
        return Transliterator.getInstance("Han-Latin; Latin-ASCII");
    }
}
