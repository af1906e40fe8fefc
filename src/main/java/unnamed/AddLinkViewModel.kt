package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The add-link screen's state (the first commit lacks it; written from AddLinkActivity's calls): the app's note repository. */
class AddLinkViewModel(application: Application) : AndroidViewModel(application) {
    val repository: NoteRepository2 =
        ((application as BaseApplication).generatedComponent() as AppComponent).getChatRepository()
}
