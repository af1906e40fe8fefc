package unnamed;

import java.io.File;

public interface FileLoader
{
    Object check(Continuation2 continuation);

    Object load(CardFileInfo card, File tempDirectory, LoadState state, Continuation2 continuation);
}
