package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Every member except mapToItems takes a continuation and returns Object. mapToItems turns string
 * ids into items synchronously.
 */
public interface ItemRepository<T extends AttachmentRef> {
    Object queryItems(
            List list2, ContinuationImpl continuation2
    );

    Object syncItems(List list2, ReplaceContinuation replaceContinuation
    );

    Object fetchItems(List list2, ContinuationImpl continuation2
    );

    Object countItems(T attachmentRef, Continuation<? super Integer> continuation4
    );

    Object updateItem(AttachmentRef attachmentRef, ContinuationImpl continuation2
    );

    List<T> mapToItems(List<String> list2);
}
