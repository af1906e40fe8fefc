/*
 * Helpers for Word documents: one writes multi-line text into a run with explicit line breaks, and
 * one shares a file through a FileProvider URI.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import org.apache.poi.xwpf.usermodel.XWPFRun;

public final class DocxUtils {
    /**
     * Splits the input on newline and adds each piece to the run, inserting a break after every
     * piece but the last; for example a\nb gives a, a break, then b, and a trailing newline yields
     * a final empty piece.
     */
    public static final void appendLines(XWPFRun xWPFDocument, String input) {
        input.getClass();

        List<String> lines = StringsKt.split(input, new String[]{"\n"}, false, 0);
        int i = 0;
    for(final String line : lines) {
       // Guard from Kotlin's indexed loop against the counter overflowing past Int.MAX_VALUE.
       if(i < 0){
           CollectionsKt.throwIndexOverflow();
           throw null;
       }
      xWPFDocument.setText(line);
      if( i != CollectionsKt.getLastIndex(lines)) {
          xWPFDocument.getCTR().addNewBr();
      }
    ++i;
    }

    }

    public static final void shareDocx(Context context, File file) {
       // The authority is the package name plus .provider, which must match a FileProvider that
       // the app declares.
       Uri uri =  FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        uri.getClass();
        ShareUtilsKt.shareFile(context, uri,"application/docx");
    }
}
