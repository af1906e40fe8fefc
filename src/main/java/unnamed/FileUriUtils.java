/*
 * Converts a file-scheme Uri to a File built from its path, and rejects any other Uri by throwing
 * FileUriException.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

public final class FileUriUtils {
    public static final File toFile(Uri uri) throws FileUriException {
        // Checks run in the order scheme, query, authority, so the first failing rule picks the
        // message; a null scheme throws NullPointerException instead.
        if (uri.getScheme().equals("file")) {
            if (TextUtils.isEmpty((CharSequence)uri.getQuery())) {
                if (TextUtils.isEmpty((CharSequence)uri.getAuthority())) {
                    return new File(uri.getPath());
                }
                throw new FileUriException("Did not expect uri to have authority");
            }
            throw new FileUriException("Did not expect uri to have query");
        }
        throw new FileUriException("Scheme must be 'file'");
    }
}
