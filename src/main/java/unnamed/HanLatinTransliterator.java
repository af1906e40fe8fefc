package unnamed;

import android.icu.text.Transliterator;

public final class HanLatinTransliterator implements ThunkCallback {
    @Override
    public final Object invoke() {
        return Transliterator.getInstance("Han-Latin; Latin-ASCII");
    }
}
