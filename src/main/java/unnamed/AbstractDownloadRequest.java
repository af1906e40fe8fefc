/*
 * Declares the read-only view that a concrete download request must supply: where the data comes
 * from, how it is configured and tagged, and whether it is enabled.
 */
package unnamed;

import android.net.Uri;
import com.google.common.collect.ImmutableList;

public abstract class AbstractDownloadRequest {
    public abstract Uri getUri();

    public abstract DownloadSource getSource();

    public abstract DownloadConfig getConfig();

    public abstract ImmutableList getTags();

    public abstract DownloadSettings getSettings();

    public abstract boolean isEnabled();
}
