package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

/**
 * Each iterator() call copies the whole source and sorts the copy, so later source changes show up
 * on the next call. An endless source never returns.
 */
public final class SortedIterable implements ItemSequence<Object> {
    public SortedIterable(ItemSequence<Object> source, Comparator<Object> comparator) {

        this.source = source;
        this.comparator = comparator;
    }

    public final ItemSequence<Object> source;
    public final Comparator<Object> comparator;

    @Override
    public final Iterator<Object> iterator() {
        ArrayList list = new ArrayList<>();

        Object item;
        for (Iterator<Object> iterator = this.source.iterator(); iterator.hasNext();) {

            item = iterator.next();

            list.add(item);
        }

        CollectionUtils.sort(list, this.comparator);
        return list.iterator();
    }
}
