/*
 * Gathers a note's attachment lists into one built list, and tests whether any of three strings or
 * a count holds a value.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ListUtils2 {
    /**
     * Appends in a fixed order: images, the given list, audio, memos, links, each link's own
     * items, likes, documents, chats; null note lists are skipped.
     */
    public static final ItemList2 collectItems(Note2 note, List list) {

        ItemList2 items = ListBuilders.newList();
        List imageList;
        List linkList;
        if ((imageList = note.getImageList()) != null) {
            items.addAll((Collection) imageList);
        }
        items.addAll((Collection) list);
        if ((imageList = note.getAudioList()) != null) {
            items.addAll((Collection) imageList);
        }
        if ((imageList = note.getMemoList()) != null) {
            items.addAll((Collection) imageList);
        }
        if ((linkList = note.getLinkList()) != null) {
            items.addAll((Collection) linkList);
        }
        // A second pass over the links adds every link's items after all the links themselves,
        // substituting EmptyItems.INSTANCE when a link's items are null.
        if ((linkList = note.getLinkList()) != null) {
            for (Iterator iterator = linkList.iterator(); iterator.hasNext(); ) {
                LinkAttachment it = (LinkAttachment) iterator.next();
                Collection children;
                if ((imageList = it.getItems()) == null) {
                    children = EmptyItems.INSTANCE;
                } else {
                    children = imageList;
                }

                items.addAll((Collection) children);
            }
        }

        if ((imageList = note.getLikeList()) != null) {
            items.addAll((Collection) imageList);
        }
        if ((imageList = note.getDocumentList()) != null) {
            items.addAll((Collection) imageList);
        }
        if ((imageList = note.getChatList()) != null) {
            items.addAll((Collection) imageList);
        }
        return ListBuilders.build(items);
    }

    public static final boolean hasAnyValue(String addr, String telephone, String location, Long visits) {
        // Null or empty strings and a null or non-positive count are treated as absent; ("", null,
        // null, 3L) returns true, ("", "", "", 0L) returns false.
        return (addr != null && addr.length() != 0) || (telephone != null && telephone.length() != 0) || (location != null && location.length() != 0) || (visits != null ? visits.longValue() : 0L) > 0L;

    }
}
