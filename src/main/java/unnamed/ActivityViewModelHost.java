package unnamed;

import android.app.Activity;
import android.content.Intent;

public interface ActivityViewModelHost {
    Activity getActivity();

    qdk obtainViewModel(Class cls, String key);

    void startActivityForResult(Intent intent, int i);

    void storeViewModel(String key, qdk viewModel);
}
