/*
 * Builds the rows of a search results list. It adds one keyed row per result, then placeholders
 * for loading, failure or an empty search when there are no results, then optional loading-more
 * and load-more-failed rows. Rows are added to the ListBuilderScope in call order, so every
 * placeholder follows the results.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class SearchResultsList implements Function1 {
  public final boolean isFailed;
  public final boolean loadMoreFailed;
  public final Function2 loadingItemContent;
  public final boolean isLoading;
  public final Function1 itemContent;
  public final Function0 onRetry;
  public final String query;
  public final StateCell retryState;
  public final Function1 failureContent;
  public final List items;
  public final boolean isLoadingMore;


  /**
   * items must hold SkillListItem elements, and each element's id becomes its row key.
   */
  public SearchResultsList(final List items, final boolean isLoading, final boolean isFailed, final String query, final boolean isLoadingMore, final boolean loadMoreFailed, final Function1 itemContent, final Function2 loadingItemContent, final Function1 failureContent, final StateCell retryState, final Function0 onRetry) {
    this.items = items;
    this.isLoading = isLoading;
    this.isFailed = isFailed;
    this.query = query;
    this.isLoadingMore = isLoadingMore;
    this.loadMoreFailed = loadMoreFailed;
    this.itemContent = itemContent;
    this.loadingItemContent = loadingItemContent;
    this.failureContent = failureContent;
    this.retryState = retryState;
    this.onRetry = onRetry;
  }

  public final Object invoke(Object object) {
    final ListBuilderScope lazyListScope = (ListBuilderScope) object;
    lazyListScope.getClass();
    final List items = this.items;
    int index = 0;

    for (Object element : items) {
      final int next = index + 1;
      // Guards against the running index overflowing
      if (index < 0) {
        ListFactory.throwIndexOverflow();
        throw null;
      }
      final SkillListItem skillListItem = (SkillListItem) element;
      final String label = skillListItem.id;

      // Each row lambda also gets its index, the whole list and both content lambdas.
      final SearchItemLambda lambda4 = new SearchItemLambda(skillListItem, this.itemContent, this.loadingItemContent, index, items);
      ListBuilderScope.item(lazyListScope, label, null, new ComposableBlock(1429966326, lambda4, true), 6);
      index = next;
    }
    final boolean isLoading = this.isLoading;
    // The loading placeholder appears only while there are no results.
    if (isLoading && items.isEmpty()) {
      final LoadingPlaceholder ic = new LoadingPlaceholder();
      ListBuilderScope.item(lazyListScope, "search_loading", ic, SearchLambdas.LOADING, 4);
    }

    // The failure row takes precedence over the empty-search row, but loading and failure can both
    // show. Example: with no items, not failed, not loading and query "cat", only search_empty is
    // added; a blank query adds nothing.
    if (this.isFailed && items.isEmpty()) {
      final FailedPlaceholder value2 = new FailedPlaceholder();
      final SearchFailedLambda lambda3 = new SearchFailedLambda(this.failureContent, this.retryState);
      ListBuilderScope.item(lazyListScope, "search_failed", value2, new ComposableBlock(551330833, lambda3, true), 4);
    }
    else if (!StringsKt.isBlank(this.query) && !isLoading && items.isEmpty()) {
      final Placeholder placeholder = new Placeholder(1);
      ListBuilderScope.item(lazyListScope, "search_empty", placeholder, SearchLambdas.EMPTY, 4);
    }

    // The loading-more and load-more-failed rows ignore the item count, so both can appear
    // together after the results.
    final boolean isLoadingMore = this.isLoadingMore;
    if (isLoadingMore) {
      final LoadingMorePlaceholder value4 = new LoadingMorePlaceholder();
      final String key4 = "search_loading_more";
      ListBuilderScope.item(lazyListScope, key4, value4, SearchLambdas.LOADING_MORE, 4);
    }

    if (this.loadMoreFailed) {
      final String key5 = "search_load_more_failed";
      final LoadMoreFailedPlaceholder ic = new LoadMoreFailedPlaceholder();
      final LoadMoreFailedLambda loadMoreFailedLambda2 = new LoadMoreFailedLambda(this.onRetry);
      // onRetry goes straight to this row's lambda; retryState is used only by the full-failure
      // row.
      ListBuilderScope.item(lazyListScope, key5, ic, new ComposableBlock(2015681743, loadMoreFailedLambda2, true), 4);
    }
    return Unit.INSTANCE;
  }
}
