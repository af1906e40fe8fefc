/*
 * Holder for a margin layout params type that adds an int flags field, and for a single-method
 * completion listener.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public abstract class MarginContainer {

    public static class MarginParams extends ViewGroup.MarginLayoutParams {
        public int flags;

        public MarginParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            this.flags = 0;
        }

        public MarginParams(int width, int height) {
            super(width, height);
            this.flags = 0;
        }

        /**
         * Only this constructor carries flags across; the others start at 0, even when handed a
         * MarginParams typed as a plain LayoutParams.
         */
        public MarginParams(MarginParams source) {
            super((ViewGroup.MarginLayoutParams) source);
            this.flags = 0;
            this.flags = source.flags;
        }

        public MarginParams(ViewGroup.LayoutParams source) {
            super(source);
            this.flags = 0;
        }
    }

    public interface OnDoneListener {
        void onDone();
    }

}
