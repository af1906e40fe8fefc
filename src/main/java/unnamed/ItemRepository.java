package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;

/**
 * Every member except selectListByIds takes a continuation and returns Object. selectListByIds
 * turns string ids into items synchronously.
 */
public interface ItemRepository<T extends AttachmentRef> {
    Object queryItems(
            List<? extends T> list2, Continuation<? super Integer> continuation2
    );

    Object syncItems(List<? extends T> list2, Continuation<? super List<Long>> replaceContinuation
    );

    Object fetchItems(List<? extends T> list2, Continuation<? super Integer> continuation2
    );

    Object countItems(T attachmentRef, Continuation<? super Integer> continuation4
    );

    Object updateItem(AttachmentRef attachmentRef, Continuation<? super Integer> continuation2
    );

    List<T> selectListByIds(List<String> list2);
}
