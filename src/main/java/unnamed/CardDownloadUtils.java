/*
 * Checks that a card download can resume at the given offset, and throws MessageException4 with
 * code 0 otherwise.
 */
package unnamed;

import java.io.File;

public final class CardDownloadUtils {

    public static final void checkDownloadOffset(int offset, long totalFileSize, File file)
            throws MessageException4 {
        // For example, offset 500 passes with a 500-byte file and total 1000; offset 0 needs no
        // file; a total of zero or less skips the upper bound.
        if (offset < 0
                || (offset > 0 && (!file.exists() || file.length() != (long) offset))
                || (totalFileSize > 0 && offset > totalFileSize)) {
            throw new MessageException4("Invalid card download offset", 0);
        }
    }
}
