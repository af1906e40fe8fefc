/*
 * Opens and clears SharedPreferences files named with the Firebase Auth browser sign-in prefix.
 * Each suffix gets its own file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class BrowserSignInSessionStore {
    public static final BrowserSignInSessionStore instance = new BrowserSignInSessionStore();

    public static SharedPreferences getPrefs(Context context, String str) {
        // Mode 0 is Context.MODE_PRIVATE. For example, suffix "abc" opens the file with that
        // prefix followed by "abc".
        return context.getSharedPreferences("com.google.firebase.auth.internal.browserSignInSessionStore." + str, 0);
    }

    /**
     * Removes every key through one editor, and apply() writes the change asynchronously.
     */
    public static void clearPreferences(SharedPreferences sharedPreferences) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        for (String str : sharedPreferences.getAll().keySet()) {
            edit.remove(str);
        }
        edit.apply();
    }
}
