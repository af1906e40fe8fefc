/*
 * Function0 callback that keeps an item, image info, two mutable states, a view model, a note and
 * an article from construction. On each call it reads the item's current name and hands that name,
 * with all the other captured values, to AssetCopier.onWebInfoResult, then returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExportTaskAction implements Function0 {
    public final ClipJsItem item;
    public final BridgeCombineImageInfo job;
    public final MutableState writer;
    public final MutableState options;
    public final LinkParseViewModel result;
    public final NoteRecord taskState;
    public final Article success;

    public ExportTaskAction(ClipJsItem clipJsItem, BridgeCombineImageInfo bridgeCombineImageInfo, MutableState mutableState, MutableState mutableState2, LinkParseViewModel linkParseViewModel, NoteRecord noteRecord, Article article) {
        this.item = clipJsItem;
        this.job = bridgeCombineImageInfo;
        this.writer = mutableState;
        this.options = mutableState2;
        this.result = linkParseViewModel;
        this.taskState = noteRecord;
        this.success = article;
    }

    @Override
    public final Object invoke() {
        String name = this.item.getName();
        BridgeCombineImageInfo job = this.job;
        // Null check, so a missing job fails here before onWebInfoResult runs.
        job.getClass();
        AssetCopier.onWebInfoResult(this.writer, this.options, this.result, this.taskState, this.success, name, job);
        return Unit.INSTANCE;
    }
}
