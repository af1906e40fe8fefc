/*
 * Lets callers reach a host's activity, start an intent for a result, and fetch or store view
 * models by key.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import androidx.lifecycle.ViewModel;

public interface ActivityViewModelHost {
    Activity getActivity();

    ViewModel obtainViewModel(Class cls, String key);

    void startActivityForResult(Intent intent, int i);

    void storeViewModel(String key, ViewModel viewModel);
}
