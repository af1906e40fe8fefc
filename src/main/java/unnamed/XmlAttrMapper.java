/*
 * Returns the ordinal of the XmlAttrKeys.LOOKUP entry matching the local name of the attribute at
 * attrIndex.
 */
package unnamed;

import org.xml.sax.Attributes;

public final class XmlAttrMapper {

    public static int attributeOrdinal(Attributes attributes, int attrIndex) {
        return XmlAttrKeys.LOOKUP.lookup(attributes.getLocalName(attrIndex)).ordinal();
    }
}
