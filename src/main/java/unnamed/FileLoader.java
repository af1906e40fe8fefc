/*
 * Loader interface in continuation-passing form: a check, and the load of a card file into a
 * temporary directory with a LoadState.
 */
package unnamed;

import java.io.File;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface FileLoader
{
    Object check(ContinuationImpl continuation);

    Object load(CardFileInfo card, File tempDirectory, LoadState state, ContinuationImpl continuation);
}
