package unnamed;

import android.content.ClipboardManager;
import kotlin.Unit;

/**
 * Links the app's clipboard content, entry creation and the platform ClipboardManager.
 */
public interface ClipboardHost {

    ClipboardContent getDelegate();

    Unit createEntry(ClipboardContent content);

    ClipboardManager getNativeClipboard();

}
