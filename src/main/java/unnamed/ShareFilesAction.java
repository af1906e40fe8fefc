/*
 * Shares picked images. Each item's URI path becomes a File, which FileProvider turns into a
 * content URI under the package-name ".provider" authority, and the resulting list goes to
 * shareImages. Any exception, including a null path, is printed and the share is abandoned; Unit
 * is returned in every case.
 */
package unnamed;

import android.content.Context;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShareFilesAction implements Function0 {
    /**
     * Despite the name, this list holds MediaPicker.ImageItem entries; invoke converts each one
     * into a URI.
     */
    public final ArrayList uris;
    public final Context context;

    public ShareFilesAction(Context context, ArrayList images) {
        this.context = context;
        this.uris = images;
    }

    @Override
    public final Object invoke() {
        try {
            Iterable shareImages = this.uris;
            // The result list is pre-sized from the input's size through CollectionUtils.
            ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(shareImages, 10));
            Iterator iterator = shareImages.iterator();
            while (iterator.hasNext()) {
                String path = ((MediaPicker.ImageItem)iterator.next()).getUri().getPath();
                // A missing path throws here, and the catch below ends the whole share rather than
                // skipping just this image.
                if (path == null) {
                    throw new RuntimeException();
                }
                File file = new File(path);
                Context context = this.context;
                // FileProvider.getUriForFile throws IllegalArgumentException for files outside the
                // provider's configured paths, and the outer catch absorbs it.
                arrayList.add(FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file));
            }
            ShareUtilsKt.shareImages(this.context, arrayList);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
