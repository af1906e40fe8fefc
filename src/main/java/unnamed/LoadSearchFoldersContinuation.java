/*
 * Holds the suspended state of SearchViewModel.loadSearchFolders: the owner, the resumed result
 * and the saved search state. invokeSuspend re-enters that method with this object so it continues
 * from its saved label.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.note.search.SearchViewModel", f = "SearchViewModel.kt", l = {118}, m = "loadSearchFolders", v = 1)
public final class LoadSearchFoldersContinuation extends ContinuationImpl {
  public Object result;

  public final SearchViewModel owner;

  public MutableState searchState;
  public int label;

  public LoadSearchFoldersContinuation(SearchViewModel owner, ContinuationImpl continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit marks this continuation as already running, so the re-entered method reuses it.
    this.label |= Integer.MIN_VALUE;
    return this.owner.loadSearchFolders(this);
  }
}
