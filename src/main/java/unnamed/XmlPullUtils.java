/*
 * Helpers for XML pull parsing, plus one Compose helper that keeps an ItemCreatorState across
 * recompositions. The parser helpers find an attribute by name and test whether the current event
 * is a start or end tag with a given name.
 */
package unnamed;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import androidx.compose.runtime.Composer;

public final class XmlPullUtils {
    public static CachedState cachedState;

    public static final ItemCreatorState rememberCachedState(final ItemCreator itemCreator, final String name, final Composer composer) {
        itemCreator.getClass();
        // A new state is built when itemCreator changes or nothing has been remembered yet; a
        // change to name alone keeps the old state.
        boolean changed = composer.changed(itemCreator);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == Composer.Companion.getEmpty()) {
            remembered = new ItemCreatorState(itemCreator, name);
            composer.updateRememberedValue(remembered);
        }
        return (ItemCreatorState) remembered;
    }

    public static String findAttributeValue(XmlPullParser parser, String attrName) {
        int attrCount = parser.getAttributeCount();
        // Scans attributes in order, so the first match wins when names repeat, and null means the
        // attribute is absent.
        for (int i = 0; i < attrCount; i++) {
            if (parser.getAttributeName(i).equals(attrName)) {
                return parser.getAttributeValue(i);
            }
        }
        return null;
    }

    public static boolean isEndTagNamed(XmlPullParser parser, String name) throws XmlPullParserException {
        // 3 is XmlPullParser.END_TAG and 2 is START_TAG; getName is evaluated only after the event
        // type matches.
        return parser.getEventType() == 3 && parser.getName().equals(name);
    }

    public static boolean isStartTagNamed(XmlPullParser parser, String name) throws XmlPullParserException {
        return parser.getEventType() == 2 && parser.getName().equals(name);
    }
}
