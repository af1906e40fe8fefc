package unnamed;

import java.util.List;

/**
 * Every member except mapToItems takes a continuation and returns Object. mapToItems turns string
 * ids into items synchronously.
 */
public interface ItemRepository<T extends AttachmentRef> {
    Object queryItems(
            List list2, Continuation2 continuation2
    );

    Object syncItems(List list2, ReplaceContinuation replaceContinuation
    );

    Object fetchItems(List list2, Continuation2 continuation2
    );

    Object countItems(T attachmentRef, Continuation4<? super Integer> continuation4
    );

    Object updateItem(AttachmentRef attachmentRef, Continuation2 continuation2
    );

    List<T> mapToItems(List<String> list2);
}
