/*
 * Formats and compares distinguished-name parts as strings. appendRdn writes one relative name and
 * joins the pairs of a multi-valued entry with '+'. appendAttribute writes each pair as
 * name=value; it uses the table's display name for the type when there is one and the raw
 * identifier otherwise. valueToString turns a value into escaped text, or into '#' plus the hex of
 * its DER encoding for values that are not strings. attributeEquals compares the types and then
 * the canonicalize form of both value strings.
 */
package unnamed;

import java.io.IOException;
import java.util.Hashtable;

public final class DistinguishedNameFormatter {

    public static void appendRdn(StringBuffer stringBuffer, RelativeName rdn, Hashtable hashtable) {

        if (rdn.isMultiValued()) {
            AsnSequence2[] atvs = rdn.getValues();

            boolean first = true;
            for (int i = 0; i != atvs.length; i++) {
                if (first) {
                    first = false;
                } else {
                    stringBuffer.append('+');
                }
                appendAttribute(stringBuffer, atvs[i], hashtable);
            }
        } else {
            // A single-valued name with no first entry appends nothing.
            if (rdn.getFirst() != null) {
                appendAttribute(stringBuffer, rdn.getFirst(), hashtable);
            }
        }
    }

    public static void appendAttribute(StringBuffer stringBuffer, AsnSequence2 attr, Hashtable hashtable) {

        // The table maps type identifiers to display names; when a type is missing, its id is
        // written instead.
        String nm = (String) hashtable.get(attr.algorithm);

        if (nm != null) {
            stringBuffer.append(nm);
        } else {
            stringBuffer.append(attr.algorithm.id);
        }

        stringBuffer.append('=');
        stringBuffer.append(valueToString(attr.parameters));


    }

    /**
     * compare two given objects.
     *
     * @param attr1 the first object
     * @param attr2 the second object.
     * @return if equal true, otherwise false.
     */
    public static boolean attributeEquals(AsnSequence2 attr1, AsnSequence2 attr2) {

        // The same reference, including both null, counts as equal; exactly one null does not.
        if (attr1 == attr2) {
            return true;
        } else if (attr1 == null) {
            return false;
        } else if (attr2 == null) {
            return false;
        } else {
            // Types must match exactly; only the values are compared loosely, after canonicalize.
            if (!attr1.algorithm.equals(attr2.algorithm)) {
                return false;
            }
            String v1 = valueToString(attr1.parameters);
            String v2 = valueToString(attr2.parameters);
            if (!canonicalize(v1).equals(canonicalize(v2))) {
                return false;
            }
        }
        return true;
    }

    /**
     * convert the given string to canonical state
     *
     * @param s the pending string.
     * @return the canonical state string.
     */
    public static String canonicalize(String s) {

        // A value starting with '#' is hex-encoded ASN.1. It is decoded, and if the result is a
        // string type its normalized text replaces the hex form, so an encoded value and a plain
        // value can compare equal.
        String value = StringNormalizer.normalize(s);
        if (value.length() > 0 && value.charAt(0) == '#') {
            AsnPrimitive obj;
            try {
                var ASN1Key = HexCodec2.decode(value.substring(1));
                obj = AsnPrimitive.parse(ASN1Key);
            } catch (IOException e) {
                CoroutineErrors.log(ExceptionMessageBuilder2.appendError("unknown encoding in name: ", e));
                // Returns null when the hex cannot be decoded or parsed.
                return null;
            }
            if (obj instanceof AsnString) {
                value = StringNormalizer.normalize(((AsnString) obj).getString());
            }
        }
        if (value.length() > 1) {
            // Strips escaped spaces (backslash-space pairs) from the front, two characters at a
            // time.
            int start = 0;
            while (start + 1 < value.length()) {
                if (value.charAt(start) == '\\' && value.charAt(start + 1) == ' ') {
                    start += 2;
                } else {
                    break;
                }
            }

            // Strips escaped spaces from the end in the same way. For example, backslash-space,
            // 'ab', backslash-space ends with start=2 and end=3, which leaves 'ab'.
            int end = value.length() - 1;
            while (end - 1 > 0) {
                if (value.charAt(end - 1) == '\\' && value.charAt(end) == ' ') {
                    end -= 2;
                } else {
                    break;
                }
            }

            if (start > 0 || end < value.length() - 1) {
                value = value.substring(start, end + 1);
            }
        }
        // Collapses runs of spaces: each space that follows a space is dropped, so 'a  b' becomes
        // 'a b'.
        StringBuffer buf = new StringBuffer();
        if (value.length() != 0) {
            char firstChar = value.charAt(0);
            buf.append(firstChar);
            for (int index = 1; index < value.length(); ) {
                char ch = value.charAt(index);
                if (!(firstChar == ' ' && ch == ' ')) {
                    buf.append(ch);
                }
                index++;
                firstChar = ch;
            }
        }
        return buf.toString();
    }

    /**
     * convert the attribute to string
     *
     * @param attr the attribute value.
     * @return the string of the attribute.
     */
    public static String valueToString(AsnEncodable attr) {
        StringBuffer str = new StringBuffer();

        // UniversalString values are excluded here and take the hex path below.
        if (attr instanceof AsnString && !(attr instanceof UniversalString)) {
            var ASN1Key = ((AsnString) attr).getString();
            if (ASN1Key.length() > 0 && ASN1Key.charAt(0) == '#') {
                // A leading '#' in literal text is escaped, so it is not read back as a hex
                // encoding.
                str.append("\\" + ASN1Key);
            } else {
                str.append(ASN1Key);
            }

        } else {
            try {
                byte[] encoded = attr.toASN1Primitive().getEncoded("DER");
                HexCoder encoder = HexCodec2.encoder;
                // The hex digits come back as bytes and are widened to chars one by one to build
                // the string.
                byte[] hex = HexCodec2.encode(0, encoded.length, encoded);
                char[] chars = new char[hex.length];
                for (int c = 0; c != hex.length; c++) {
                    chars[c] = (char) (hex[c] & 0xff);
                }
                str.append("#" + new String(chars));
            } catch (IOException e) {
                Logger2.log("Other value has no encoded form");
                // Returns null when the value cannot be encoded.
                return null;
            }
        }

        int index = str.length();
        int start = 0;
        // Skips the backslash-'#' escape added above, so that backslash is not escaped again.
        if (index >= 2 && str.charAt(0) == '\\' && str.charAt(1) == '#') {
            start += 2;
        }

        while (start != index) {
            // Puts a backslash before each special character. Both start and index step past the
            // inserted character, so the loop keeps moving through the original text.
            if ((str.charAt(start) == ',') || (str.charAt(start) == '"')
                    || (str.charAt(start) == '\\') || (str.charAt(start) == '+')
                    || (str.charAt(start) == '=') || (str.charAt(start) == '<')
                    || (str.charAt(start) == '>') || (str.charAt(start) == ';')) {
                str.insert(start, "\\");
                start++;
                index++;
            }
            start++;
        }


        if (str.length() > 0) {
            int k = 0;

            // Each leading space is escaped; k moves by two to pass the inserted backslash and the
            // space.
            while (k < str.length() && str.charAt(k) == ' ') {
                str.insert(k, "\\");
                k += 2;
            }
        }

        // Trailing spaces are escaped walking backwards. Inserting at k shifts the space to the
        // right, so k-- lands on the previous original character.
        for (int k = str.length() - 1; k >= 0 && str.charAt(k) == ' '; k--) {
            str.insert(k, '\\');
        }

        return str.toString();
    }
}
