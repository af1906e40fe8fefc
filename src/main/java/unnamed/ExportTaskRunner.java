/*
 * No-argument callback holding seven captured values. When run, it reads the file's name and
 * forwards it, with the other six, to LinkParseHelper.onArticleResult.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExportTaskRunner implements Function0 {
    public final BridgeCombineMediaInfo session;
    public final MutableState scope;
    public final MutableState ioDispatcher;
    public final LinkParseViewModel options;
    public final NoteRecord repository;
    public final Article callback;
    public final ClipJsItem file;

    /**
     * The file comes first here but is passed sixth to onArticleResult, after callback and before
     * session; keep both orders in mind when changing either signature.
     */
    public ExportTaskRunner(ClipJsItem file, BridgeCombineMediaInfo session, MutableState scope, MutableState ioDispatcher, LinkParseViewModel options, NoteRecord repository, Article callback) {
        this.session = session;
        this.scope = scope;
        this.ioDispatcher = ioDispatcher;
        this.options = options;
        this.repository = repository;
        this.callback = callback;
        this.file = file;
    }

    @Override
    public final Object invoke() {
        String name = this.file.getName();
        LinkParseHelper.onArticleResult(this.scope, this.ioDispatcher, this.options, this.repository, this.callback, name, this.session);
        return Unit.INSTANCE;
    }
}
