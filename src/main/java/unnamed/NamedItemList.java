/*
 * Mutable pair of a name and its list of NoteShareListRecord entries.
 */
package unnamed;

import java.util.List;

public final class NamedItemList {
    public String name;
    public List<NoteShareListRecord> items;
}
