/*
 * Adapts an Android ContentCaptureSession bound to one host View to CaptureSessionCompat. It
 * creates child autofill ids and virtual view structures under that view and forwards appear,
 * disappear and text-change notifications to the session.
 */
package unnamed;

import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

public final class ContentCaptureStructure implements CaptureSessionCompat {
    public final ContentCaptureSession session;
    public final View view;

    public ContentCaptureStructure(ContentCaptureSession session, View view) {
        super();
        this.session = session;
        this.view = view;
    }

    @Override
    public final AutofillId a(long parentId) {
        // Child ids are derived from the host view's own autofill id plus the given virtual id, so
        // each stays scoped to this view.
        return this.session.newAutofillId(this.view.getAutofillId(), parentId);
    }

    @Override
    public final VirtualStructure b(AutofillId id, long flags) {
        final ViewStructure structure =
                (this.session).newVirtualViewStructure(id, flags);
        // The platform structure is wrapped so callers work with VirtualStructure rather than
        // ViewStructure.
        return new VirtualStructure(structure);
    }

    @Override
    public final void c(AutofillId id) {
        (this.session).notifyViewDisappeared(id);
    }

    @Override
    public final void d(AutofillId id, String text) {
        (this.session).notifyViewTextChanged(id, text);
    }

    @Override
    public final void e(ViewStructure structure) {
        (this.session).notifyViewAppeared(structure);
    }

    @Override
    public final void flush() {
        final AutofillId autofillId =
                (this.view).getAutofillId();
        final long[] list = new long[1];
        // The one entry is the minimum long value. It is reported as a disappeared virtual child
        // under the host view's autofill id.
        list[0] = -9223372036854775808L;
        (this.session).notifyViewsDisappeared(autofillId, list);
    }
}
