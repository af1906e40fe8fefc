package unnamed;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import kotlin.coroutines.Continuation;

public interface ProfileRepository {
    Object findById(String id, Continuation<Object> continuation);

    Object findByIds(List ids, Continuation<Object> continuation);

    Object deleteById(String id, Continuation<Object> continuation);

    Object updateCount(String id, Integer count, Date date, Continuation<Object> continuation);

    Object fetch(String id, Continuation<Object> continuation);

    Object save(String first, String second, String third, String fourth, Integer count, Date date, Continuation<Object> continuation);

    Object refresh(String id, Continuation<Object> continuation);

    Object findByIdList(ArrayList ids, Continuation<Object> continuation);

    Object insertCount(String id, Integer count, Date date, Continuation<Object> continuation);

    Object sync(String id, Continuation<Object> continuation);

    Object updateItems(String id, String name, ArrayList items, Continuation<Object> continuation);

    Object setCount(String id, Integer count, Continuation<Object> continuation);

    Object record(String id, long time, String first, String second, Continuation<Object> continuation);

    Object clear(String id, Continuation<Object> continuation);

    Object exists(String id, Continuation<Object> continuation);

    Object load(String id, Continuation<Object> continuation);
}
