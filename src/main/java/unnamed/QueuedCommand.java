/*
 * LayoutNode2 subclass that holds its LayoutEngine host, a layout config and a list of queued
 * items. toRequest delegates to createRequest, which returns null in this class. apply is
 * overridden to do nothing, and applyBase reaches the inherited behaviour.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public class QueuedCommand extends LayoutNode2 implements RequestProvider {
	public final LayoutEngine host;
	public final LayoutEngine.LayoutConfig params;
	public final ArrayList<Object> queued = new ArrayList<>();

	public QueuedCommand(LayoutEngine host, LayoutEngine.LayoutConfig params) {
		super(host);
		this.host = host;
		this.params = params;
	}

	@Override
	public final RequestBase toRequest() {
		return createRequest();
	}

	@Override
	public void apply() {
	}

	/**
	 * Items are appended in argument order, and duplicates are kept.
	 */
	public final void enqueue(Object... items) {
		Collections.addAll(queued, items);
	}

	// Runs the base implementation, bypassing the no-op override above
	public final void applyBase() {
		super.apply();
	}

	public CommandRequest createRequest() {
		return null;
	}
}
