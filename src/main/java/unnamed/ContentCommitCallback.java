/*
 * Handles content committed by an input method. When bit 0 of flags is set, it first requests read
 * permission on the content, then adds the InputContentInfo to a copy of the option bundle. It
 * then reads the content provider from the delegate's session state. With no provider set, the
 * commit is reported as not handled.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipDescription;
import android.net.Uri;
import android.os.Bundle;
import android.view.inputmethod.InputContentInfo;

public final class ContentCommitCallback implements CommitContentListener {
    public final TextInputHandler delegate;

    public ContentCommitCallback(TextInputHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean onCommitContent(
            InputContentHolder holder,
            int flags,
            Bundle opts
    ) {
        // Flag bit 0 asks for read permission on the content URI
        if ((flags & 1) != 0) {
            // requestPermission may throw; any exception ends the call with false before the
            // bundle is built.
            try {
                holder.content.info.requestPermission();
            } catch (Exception e) {
                e.toString();
                return false;
            }
            InputContentInfo info = holder.content.info;
            // The caller's bundle is copied rather than changed, and a null bundle gets a fresh
            // one, before the info is stored under its key.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable("EXTRA_INPUT_CONTENT_INFO", info);
        }
        final TextInputSessionState inputState = this.delegate.session;
        ClipDescription description = holder.content.info.getDescription();
        Uri contentUri = holder.content.info.getContentUri();
        new ClipData(
                description,
                new ClipData.Item(contentUri)
        );
        holder.content.info.getDescription();
        holder.content.info.getLinkUri();
        if (opts == null) {
            Bundle empty = Bundle.EMPTY;
        }
        ContentSupplier provider = inputState.provider;
        if (provider != null) {
            provider.provide();
            throw null;
        }
        // Reached only when the session has no provider; false tells the input method the content
        // was not taken.
        return false;
    }
}
