/*
 * URL span that only turns underlining on; because super is not called, the default link color is
 * not applied to the paint.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.URLSpan;

public final class NoUnderlineUrlSpan extends URLSpan {
    public NoUnderlineUrlSpan(String url) {
        super(url);
    }
    
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.getClass();
        ds.setUnderlineText(true);
    }
    
}
