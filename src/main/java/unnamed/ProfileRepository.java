package unnamed;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface ProfileRepository {
    Object findById(String id, FindByIdContinuation continuation);

    Object findByIds(List ids, FindByIdsContinuation continuation);

    Object deleteById(String id, DeleteContinuation continuation);

    Object updateCount(String id, Integer count, Date date, CountUpdateContinuation continuation);

    Object fetch(String id, ContinuationImpl continuation);

    Object save(String first, String second, String third, String fourth, Integer count, Date date, SaveContinuation continuation);

    Object refresh(String id, ContinuationImpl continuation);

    Object findByIdList(ArrayList ids, FindByIdsContinuation continuation);

    Object insertCount(String id, Integer count, Date date, CountUpdateContinuation continuation);

    Object sync(String id, SyncContinuation continuation);

    Object updateItems(String id, String name, ArrayList items, ItemSyncer.Task.Resume continuation);

    Object setCount(String id, Integer count, ContinuationImpl continuation);

    Object record(String id, long time, String first, String second, RecordContinuation continuation);

    Object clear(String id, ClearContinuation continuation);

    Object exists(String id, ExistsContinuation continuation);

    Object load(String id, ContinuationImpl continuation);
}
