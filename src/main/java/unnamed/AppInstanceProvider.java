/*
 * Returns one shared xjz and creates it on first use, after making sure the jlz singleton exists
 * under jlz's class lock and storing that jlz in xjz.b. A null context returns null, and later
 * calls ignore both context and name.
 */
package unnamed;

import android.content.Context;

public final class AppInstanceProvider {
    public static xjz getInstance(Context context, String name) {
        if (context == null) {
            return null;
        }
        if (xjz.a == null) {
            jlz shared;
            synchronized (jlz.class) {
                if (jlz.c == null) {
                    jlz.c = new jlz(context, name);
                }
                shared = jlz.c;
            }
            xjz.b = shared;
            xjz.a = new xjz();
        }
        return xjz.a;
    }
}
