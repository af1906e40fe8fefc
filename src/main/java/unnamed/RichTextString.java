/*
 * Wraps a spreadsheet rich-text CTRst. When built from a plain string, it stores the text and adds
 * xml:space="preserve" if the text starts or ends with whitespace. When built from an existing
 * CTRst, it wraps that object as it is. plainText joins the text of every run, or uses the
 * top-level text when there are no runs, and passes the result through unescape. toString turns a
 * null result into an empty string.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.poi.javax.xml.namespace.QName;
import org.apache.xmlbeans.XmlCursor;
import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STXstring;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTRElt;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTRst;

public final class RichTextString {
    public static final Pattern DEFAULT_PATTERN = Pattern.compile("");
    public final CTRst st;
    public PhoneticInfo phonetic;

    public RichTextString(String str) {
        CTRst cTRstNewInstance = CTRst.Factory.newInstance();
        this.st = cTRstNewInstance;
        cTRstNewInstance.setT(str);
        STXstring sTXstringXgetT = cTRstNewInstance.xgetT();
        String string = sTXstringXgetT.getStringValue();
        if (string != null && string.length() > 0) {
            char cCharAt = string.charAt(0);
            char cCharAt2 = string.charAt(string.length() - 1);
            // Leading or trailing whitespace needs xml:space="preserve" to survive.
            if (Character.isWhitespace(cCharAt) || Character.isWhitespace(cCharAt2)) {
                XmlCursor xmlCursorNewCursor = sTXstringXgetT.newCursor();
                try {
                    // Stepping past the element's start token puts the cursor where
                    // insertAttributeWithValue adds the attribute to that element.
                    xmlCursorNewCursor.toNextToken();
                    xmlCursorNewCursor.insertAttributeWithValue(new QName("http://www.w3.org/XML/1998/namespace", "space"), "preserve");
                    if (xmlCursorNewCursor != null) {
                        xmlCursorNewCursor.close();
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    // If the insert fails, the cursor is still closed. A failure while closing is
                    // attached to the original exception as a suppressed exception and does not
                    // replace it.
                    try {
                        throw th;
                    } catch (Throwable th2) {
                        if (xmlCursorNewCursor != null) {
                            try {
                                xmlCursorNewCursor.close();
                            } catch (Throwable th3) {
                                th.addSuppressed(th3);
                            }
                        }
                        throw th2;
                    }
                }
            }
            // Text without whitespace at either end is stored without the attribute. Null or empty
            // text never reaches this check.
            return;
        }
    }

    public RichTextString(CTRst cTRst) {
        this.st = cTRst;
    }

    /**
     * Replaces each pattern match with the single character whose code Integer.decode reads from
     * capture group 1. Decimal, 0x hex and leading-zero octal forms are accepted, and the text
     * between matches is copied unchanged. Null input returns null, and input with no match is
     * returned as the same string.
     */
    public static String unescape(String str) {
        int iEnd;
        if (str != null && str.contains("")) {
            StringBuilder sb = new StringBuilder();
            Matcher matcher = DEFAULT_PATTERN.matcher(str);
            iEnd = 0;
            while (matcher.find()) {
                int iStart = matcher.start();
                if (iStart > iEnd) {
                    sb.append(str, iEnd, iStart);
                }
                sb.append((char) Integer.decode("" + ((Object) matcher.group(1))).intValue());
                iEnd = matcher.end();
            }
            if (iEnd == 0) {
                return str;
            }
            sb.append(str.substring(iEnd));
            return sb.toString();
        }
        return str;
    }

    public final String plainText() {
        CTRst cTRst = this.st;
        // When there are no formatting runs, the text sits directly on the CTRst. Otherwise that
        // top-level text is ignored, and only the texts of the runs are joined in order.
        if (cTRst.sizeOfRArray() == 0) {
            return unescape(cTRst.getT());
        }
        StringBuilder sb = new StringBuilder();
        for (CTRElt cTRElt : cTRst.getRArray()) {
            sb.append(cTRElt.getT());
        }
        return unescape(sb.toString());
    }

    @Override
    public final String toString() {
        String strPlainText = plainText();
        return strPlainText == null ? "" : strPlainText;
    }
}
