/*
 * A ClickableSpan whose tap asks its qgk target for a listener through a(). If one exists, the
 * target is passed to it; if a() returns null, the tap does nothing.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

public final class LinkClickSpan extends ClickableSpan {
    public final qgk target;

    public LinkClickSpan(qgk target) {
        this.target = target;
    }

    @Override
    public final void onClick(View widget) {
        qgk link = this.target;
        fhk listener = link.a();
        if (listener != null) {
            listener.a(link);
        }
    }
}
