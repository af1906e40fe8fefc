/*
 * Listener that performs a one-time component lookup for PdfViewerActivity when the first event
 * arrives.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.note.detail.PdfViewerActivity;

public final class PdfViewerCallback implements EventListener5 {
    public final PdfViewerActivity activity;

    public PdfViewerCallback(PdfViewerActivity pdfViewerActivity) {
        this.activity = pdfViewerActivity;
    }

    @Override
    public final void onEvent(ActivityEvent activityEvent) {
        PdfViewerActivity pdfViewerActivity = this.activity;
        if (!pdfViewerActivity.injected) {
            // The flag is set before the lookup, so later events skip it; the cast fails if the
            // component is not a PdfViewerDelegate.
            pdfViewerActivity.injected = true;
            ((PdfViewerDelegate) pdfViewerActivity.generatedComponent()).getClass();
        }
    }
}
