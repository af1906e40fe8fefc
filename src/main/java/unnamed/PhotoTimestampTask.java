/*
 * Maps each media item to its id hash. It adds those ids to the repository's selected collection,
 * then launches a SelectMediaItemsJob with the same ids and the context on the repository's scope.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PhotoTimestampTask implements Function0 {
    public final DeviceStateHolder repository;
    public final Context context;
    public final ArrayList mediaItems;

    public PhotoTimestampTask(DeviceStateHolder repository, Context context, ArrayList mediaItems) {
        this.repository = repository;
        this.context = context;
        this.mediaItems = mediaItems;
    }

    @Override
    public final Object invoke() {
        ArrayList items = this.mediaItems;
        Iterable iterable = (Iterable) items;
        ArrayList ids = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
        for (Object obj : iterable) {
            MediaItem item = (MediaItem) obj;
            ids.add(Long.valueOf(AccountEventHelper.computeIdHash(item)));
        }
        DeviceStateHolder repository = this.repository;
        repository.getClass();
        Context context = this.context;
        context.getClass();
        // The ids are added here, on the calling thread, before the job is launched.
        repository.selectedIds.addAll(ids);
        CoroutineLauncher.launch(repository.scope, null, null, new SelectMediaItemsJob(context, ids, null), 3);
        return Unit.INSTANCE;
    }
}
