/*
 * Carries an Intent and a y2m, and returns the y2m as its parameters.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

public final class bbv implements yav {
    public final Intent a;
    public final y2m b;

    public bbv(Intent a, y2m b) {
        this.a = a;
        this.b = b;
    }

    /**
     * a() returns null for every instance.
     */
    @Override
    public final Bundle a() {
        return null;
    }

    @Override
    public final uh getParameters() {
        return b;
    }
}
