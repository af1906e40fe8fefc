/*
 * Lets a lazy layout measure its items by index while itself acting as a MeasureScope.
 * Construction reads the item provider once from the factory. getPlaceables checks the per-index
 * cache first. On a miss, it gets the item's key and content type from the provider, builds the
 * item's composable content through the factory, and turns that into measurables through the
 * wrapped scope, then stores the result. Every layout, density and unit-conversion method passes
 * its arguments unchanged to that wrapped scope.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.AlignmentLine;

/**
 * Measure scope that composes items on demand and caches their measurables per index.
 * All density and layout calls are forwarded to the wrapped scope.
 */
public final class LazyMeasureDelegate implements s5k, MeasureScope {
	/**
	 * The factory supplies both the item provider, through its b, and each item's content, through
	 * a.
	 */
	public final c5k delegateFactory;
	/**
	 * Despite its name, this is the wrapped scope that performs subcomposition and answers every
	 * forwarded call.
	 */
	public final tlv density;
	/**
	 * Fixed at construction, so every index lookup in this instance uses the same provider.
	 */
	public final g5k itemProvider;

	// Measurables already composed, by item index
	public final f3m<List<Measurable>> cache;

	public LazyMeasureDelegate(c5k delegateFactory, tlv density) {
		this.delegateFactory = delegateFactory;
		this.density = density;
		itemProvider = (g5k) delegateFactory.b.invoke();
		u7j.a();
		// The cache starts empty, so each index is composed on its first request only.
		cache = new f3m<>();
	}

	/**
	 * Layout results and placement blocks are built entirely by the wrapped scope.
	 */
	@Override
	public final MeasureResult D0(int width, int height, Map<AlignmentLine, Integer> alignmentLines, Function1<? super pur, Unit> placementBlock, Function1<? super Placeable.PlacementScope, Unit> layerBlock) {
		return density.D0(width, height, alignmentLines, placementBlock, layerBlock);
	}

	@Override
	public final boolean I1() {
		return density.I1();
	}

	@Override
	public final float J0(long sp) {
		return density.J0(sp);
	}

	@Override
	public final MeasureResult P0(int width, int height, Map<AlignmentLine, Integer> alignmentLines, Function1<? super Placeable.PlacementScope, Unit> placementBlock) {
		return density.P0(width, height, alignmentLines, placementBlock);
	}

	@Override
	public final long V(float dp) {
		return density.V(dp);
	}

	public final List<Measurable> getPlaceables(int index) {
		f3m<List<Measurable>> cache = this.cache;
		// A hit returns the list composed earlier for this index and skips the provider and the
		// factory.
		List<Measurable> cachedList = cache.b(index);
		if (cachedList != null) {
			return cachedList;
		}
		g5k itemProvider = this.itemProvider;
		// Key and content type come from the provider for the same index that is being composed.
		Object key = itemProvider.h(index);
		Object contentType = itemProvider.g(index);
		Function2<Composer, Integer, Unit> content = delegateFactory.a(index, key, contentType);
		// O1 on the wrapped scope turns the key and content into the item's measurables.
		List<Measurable> measurables = density.O1(key, content);
		// Because results are stored by index, a repeat call for the same index on this instance
		// returns the same list.
		cache.i(index, measurables);
		return measurables;
	}

	@Override
	public final float getDensity() {
		return density.getDensity();
	}

	@Override
	public final float getFontScale() {
		return density.getFontScale();
	}

	@Override
	public final LayoutDirection getLayoutDirection() {
		return density.getLayoutDirection();
	}

	@Override
	public final int h0(float pxToMeasure) {
		return density.h0(pxToMeasure);
	}

	@Override
	public final float k0(long sp) {
		return density.k0(sp);
	}

	@Override
	public final float p1(int px) {
		return density.p1(px);
	}

	@Override
	public final float q1(float px) {
		return density.q1(px);
	}

	@Override
	public final long s(long size) {
		return density.s(size);
	}

	@Override
	public final long v1(long dpSize) {
		return density.v1(dpSize);
	}

	@Override
	public final long w(float sp) {
		return density.w(sp);
	}

	@Override
	public final float x0(float pxToMeasure) {
		return density.x0(pxToMeasure);
	}

	@Override
	public final int z0(long pxToMeasure) {
		return density.z0(pxToMeasure);
	}
}
