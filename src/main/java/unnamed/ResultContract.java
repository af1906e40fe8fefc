/*
 * Contract that builds an intent from typed input and parses the returned result code and intent
 * into typed output.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

public abstract class ResultContract<I, O> {

    public static final class SynchronousResult<T> {
        public final Serializable value;

        public SynchronousResult(Serializable value) {
            this.value = value;
        }
    }

    public abstract Intent createIntent(Context ctx, I input);

    public abstract O parseResult(int resultCode, Intent intent);

    /**
     * Returns null unless a subclass overrides it.
     */
    public SynchronousResult<O> getSynchronousResult(Context ctx, I input) {
        return null;
    }
}
