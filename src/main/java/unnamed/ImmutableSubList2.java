/*
 * Presents a window of another CompactImmutableList without copying. Reads shift by offset and are
 * bounded by length, and array and bound queries go to the backing list.
 */
package unnamed;

public final class ImmutableSubList2 extends CompactImmutableList {
    public final transient int offset;
    public final transient int length;
    public final CompactImmutableList backingList;

    public ImmutableSubList2(CompactImmutableList list, int from, int to) {
        super();
        backingList = list;
        offset = from;
        // The third constructor argument is stored as the window's length, and size reports it
        // unchanged.
        length = to;
    }

    @Override
    public final Object[] b() {
        return this.backingList.b();
    }

    @Override
    public final int c() {
        // c() adds offset to the backing list's c(), and i() adds length on top. For example,
        // backing c() 2, offset 3 and length 4 give 5 and 9.
        return this.backingList.c() + this.offset;
    }

    @Override
    public final Object get(int i) {
        // IndexChecks.a receives length as the bound, not the backing size, before the shifted
        // read.
        IndexChecks.a(i, this.length);
        return this.backingList.get(i + this.offset);
    }

    @Override
    public final int i() {
        return this.backingList.c() + this.offset + this.length;
    }

    @Override
    public final CompactImmutableList subList(int fromIndex, int toIndex) {
        IndexChecks.b(fromIndex, toIndex, this.length);
        // Nested sublists go straight to the backing list with both ends shifted, so views never
        // stack. For example, offset 3 with subList(1, 2) asks the backing list for (4, 5).
        return this.backingList.subList(fromIndex + this.offset, toIndex + this.offset);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
