/*
 * Pulls the plain text out of a Word structured document tag cell when the object is constructed.
 * It walks the XmlCursor tokens of the SDT content and appends text values, adding tab and newline
 * separators when certain tags are met. A depth counter ends the walk once the cursor leaves the
 * content element. The text is stored in the SdtTextBuilder held in content; the SDT properties
 * and parent go to SdtTextBase.
 */
package unnamed;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlTokenSource;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSdtCell;

public final class SdtTextExtractor extends SdtTextBase implements TextSource {
    public final SdtTextBuilder content;

    public SdtTextExtractor(CTSdtCell sdtCell, SdtParent sdtParent) {
        super(sdtCell.getSdtPr(), sdtParent);

        XmlTokenSource sdtContent = sdtCell.getSdtContent();
        SdtTextBuilder sdtTextBuilder = new SdtTextBuilder();
        // The text stays empty when the cell has no SDT content.
        sdtTextBuilder.text = "";

        if (sdtContent != null) {
            StringBuilder sb = new StringBuilder();
            XmlCursor newCursor = sdtContent.newCursor();
            // count starts at 1 for the content element itself. column and row count the matching
            // tags seen since the last reset, so the first one of each gets no separator.
            int count = 1;
            int column = 0;
            int row = 0;
            while (true) {
                try {
                    // The walk also ends when the cursor runs out of tokens.
                    if (!newCursor.hasNextToken() || count <= 0) {
                        break;
                    }
                    if (newCursor.toNextToken().isText()) {
                        sb.append(newCursor.getTextValue());
                    } else if (SdtTextBuilder.isTag("", newCursor)) {
                        column = 0;
                        row = 0;
                    } else if (SdtTextBuilder.isTag("", newCursor)) {
                        // When this branch is reached, a tab goes before every match except the
                        // first since the last reset, and row is reset.
                        if (column > 0) {
                            sb.append("\t");
                        }
                        column++;
                        row = 0;
                    } else if (SdtTextBuilder.isTag("", newCursor)
                            || SdtTextBuilder.isTag("", newCursor)
                            || SdtTextBuilder.isTag("", newCursor))
                    {
                        // When this branch is reached, a newline goes before every match except
                        // the first since column or row was last reset.
                        if (row > 0) {
                            sb.append("\n");
                        }
                        row++;
                    }
                    // Track element depth so reading stops at the end of the content
                    if (newCursor.isStart()) {
                        count++;
                    } else if (newCursor.isEnd()) {
                        count--;
                    }
                } catch (Throwable th) {
                    try {
                        newCursor.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
            }
            String sb2 = sb.toString();

            sdtTextBuilder.text = sb2;
            // On normal exit the cursor is closed after the text has been taken from it.
            newCursor.close();
        }

        this.content = sdtTextBuilder;
    }
}
