/*
 * Two nested holders for an Android InputContentInfo: the outer one keeps a ContentInfoHolder,
 * which keeps the platform object as given.
 */
package unnamed;

import android.view.inputmethod.InputContentInfo;

public final class InputContentHolder {
    public final ContentInfoHolder content;
    public InputContentHolder(ContentInfoHolder contentInfoHolder) {
        content = contentInfoHolder;
    }
    public static final class ContentInfoHolder {
        public ContentInfoHolder(InputContentInfo inputContentInfo) {
            info = inputContentInfo;
        }
        public final InputContentInfo info;
    }
}
