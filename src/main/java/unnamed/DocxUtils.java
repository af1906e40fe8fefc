package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;

public final class DocxUtils {
    public static final void appendLines(TextRunWriter xWPFDocument, String input) {
        input.getClass();

        List<String> lines = CollectionsJVM.split(input, new String[]{"\n"}, 6);
        int i = 0;
    for(final String line : lines) {
       if(i < 0){
           ListFactory.throwIndexOverflow();
           throw null;
       }
      xWPFDocument.appendText(line);
      if( i != ListFactory.lastIndex(lines)) {
          xWPFDocument.run.addNewBr();
      }
    ++i;
    }

    }

    public static final void shareDocx(Context context, File file) {
       Uri uri =  FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        uri.getClass();
        ShareUtils2.shareFile(context, uri,"application/docx");
    }
}
