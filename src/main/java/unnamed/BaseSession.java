/*
 * Base for a media source that wraps one child MediaNode and forwards its media entry, timeline,
 * single-period flag and media-item updates to it. Preparing stores the transfer observer, creates
 * a handler and calls initialize, which by default prepares the delegate as a child with a null
 * id. When the child reports a timeline, prepareChildSource hands it to the abstract onReceive.
 * Period ids pass through transformBuilder, while times and window indexes come back unchanged.
 */
package unnamed;

public abstract class BaseSession extends ForwardingSourceBase {
	public final MediaNode delegate;

	public BaseSession(MediaNode mediaSource) {
		this.delegate = mediaSource;
	}

	@Override
	public final MediaEntry getMediaEntry() {
		return delegate.getMediaEntry();
	}

	@Override
	public final MediaTimeline getTimeline() {
		return delegate.getTimeline();
	}

	@Override
	public final boolean isSinglePeriod() {
		return delegate.isSinglePeriod();
	}

	@Override
	public final void onPrepare(TransferObserver mediaTransferListener) {
		transferObserver = mediaTransferListener;
		handler = BuildInfo.createHandler(null);
		initialize();
	}

	public final void initDelegate() {
		prepareChildInternal(null, delegate);
	}

	/**
	 * Overridable hook; an override that does not call initDelegate leaves the child unprepared.
	 */
	public void initialize() {
        initDelegate();
    }

	@Override
	public final MediaNode.PeriodKey resolveMediaPeriodId(Object childSource, MediaNode.PeriodKey mediaPeriodId) {
		return transformBuilder(mediaPeriodId);
	}

	/**
	 * Identity by default; subclasses can rewrite period ids before they reach the child.
	 */
	public MediaNode.PeriodKey transformBuilder(MediaNode.PeriodKey builder) {
        return builder;
    }

	@Override
	public final long adjustMediaPeriodTime(long mediaTimeMs, Object mediaPeriodId) {
		return mediaTimeMs;
	}

	@Override
	public final int adjustWindowIndex(int windowIndex, Object mediaPeriodId) {
		return windowIndex;
	}

	@Override
	public final void prepareChildSource(Object childSource, SourceHandle mediaSource, MediaTimeline timeline) {
		onReceive(timeline);
	}

	public abstract void onReceive(MediaTimeline timeline);

	@Override
	public void updateMediaItem(MediaEntry mediaItem) {
		delegate.updateMediaItem(mediaItem);
	}
}
