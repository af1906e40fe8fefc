package unnamed;

import android.content.ClipboardManager;

/**
 * Links the app's clipboard content, entry creation and the platform ClipboardManager.
 */
public interface ClipboardHost {

    ClipboardContent getDelegate();

    UnitValue createEntry(ClipboardContent content);

    ClipboardManager getNativeClipboard();

}
