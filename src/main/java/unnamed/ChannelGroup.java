/*
 * Lays out a group of measured items side by side in one line. The constructor takes the largest
 * item main-axis size plus the offset, clamped at zero, as the group's total size. prepareChannels
 * then places each item at the layout position of its starting slot and moves on by the span held
 * in the matching source entry.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;

public final class ChannelGroup {

	public final SlotLayout layout;
	public final List<TimestampValue> sourceList;
	public final int offset;
	public final int totalSize;
	public final int count;
	public final int maxOutputSize;
	public final LazyMeasuredItem[] channels;

	public ChannelGroup(int count, LazyMeasuredItem[] channels, SlotLayout layout, List sourceList, int offset) {
		this.count = count;
		this.channels = channels;
		this.layout = layout;
		this.sourceList = sourceList;
		this.offset = offset;
		int maxSize = 0;
		for (LazyMeasuredItem item : channels) {
			maxSize = Math.max(maxSize, item.mainAxisSize);
		}

		maxOutputSize = maxSize;
		int sizeWithOffset = maxOutputSize + this.offset;
		// Example: a largest item of 40 with an offset of -50 gives -10, which is clamped to 0.
		totalSize = sizeWithOffset >= 0 ? sizeWithOffset : 0;
	}

	public final LazyMeasuredItem[] prepareChannels(int mainAxisSize, int crossAxisStart, int layoutDirection) {
		LazyMeasuredItem[] items = channels;
		int index = 0;
		int slot = 0;
		for (LazyMeasuredItem item : items) {
			// The span is the low 32 bits of packedValue. sourceList needs at least as many
			// entries as channels, matched by index.
			int span = (int) sourceList.get(index).packedValue;
			item.setPosition(mainAxisSize, layout.positions[slot], crossAxisStart, layoutDirection, count, slot);
			Unit unit = Unit.INSTANCE;
			// An item spanning 2 slots pushes the next item's start position two slots along.
			slot += span;
			++index;
		}

		return items;
	}
}
