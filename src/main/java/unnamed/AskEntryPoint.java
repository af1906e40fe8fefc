package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskHandler;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * What the drawer's ask entry takes from the application's component (the first commit lacks it;
 * written from NoteDrawerUi's call; ComponentBase implements it).
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface AskEntryPoint {
    AskHandler askHandler();
}
