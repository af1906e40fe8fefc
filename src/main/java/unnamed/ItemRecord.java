/*
 * Mutable record of an item's name, title, enabled flag, text fields, timestamps, entries and sort
 * keys. The no-argument constructor sets every field to null, false, zero or empty. The full
 * constructor puts the given ExtrasList's entries into a new ExtrasList and sets deleted to false
 * and owner to null regardless of its arguments.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemRecord {
	public String name;

	public String title;

	public boolean enabled;

	public String description;

	public String url;

	public final ExtrasList extras;



	public ItemRecord() {
		this.name = null;
		this.title = null;
		this.enabled = false;
		this.description = null;
		this.url = null;
		this.extras = new ExtrasList();
		this.token = null;
		this.createdAt = 0;
		this.updatedAt = 0;
		this.deleted = false;
		this.owner = null;
		this.items = null;
		FrozenListMarker marker = FrozenList.MARKER;
		this.sortOrder = FrozenArrayList.EMPTY;
	}

	public String token;
	public long createdAt;
	public long updatedAt;

	public List<ItemEntry> items;

	public final FrozenList<SortKey> sortOrder;

	public ItemRecord(String name, String title, boolean enabled, String description, String url, ExtrasList extras, String token, long createdAt, long updatedAt, ArrayList items, FrozenArrayList sortOrder) {
		this.name = name;
		this.title = title;
		this.enabled = enabled;
		this.description = description;
		this.url = url;

		// extras itself must be non-null because its entries are read directly; null entries leave
		// the new list empty.
		List<ExtraEntry> extraItems = extras.entries;
		ExtrasList extras1 = new ExtrasList();
		if (extraItems != null) {
			extras1.entries.addAll(extraItems);
		}

		this.extras = extras1;
		this.token = token;
		this.createdAt = createdAt;
		this.updatedAt = updatedAt;
		this.deleted = false;
		this.owner = null;
		// items and sortOrder are stored as given, unlike extras.
		this.items = items;
		this.sortOrder = sortOrder;
	}

	public boolean deleted;
	public WebSignInCredential owner;
}
