/*
 * Backs two UI callbacks with one class. With the first constructor, it adds up to three titled
 * search-result sections to a list scope, then a loading or empty placeholder. With the second, it
 * handles a finished WebView page load: it flags the page with a script, starts a background job
 * chosen by the current site, and launches a delayed follow-up. Each field holds a different value
 * depending on caseIndex, and invoke casts it back by that case. A field is valid only under the
 * case whose constructor set it. The MutableState fields are read and written in place, so
 * counters persist between calls.
 */
package unnamed

import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.runtime.internal.ComposableLambdaImpl

// Shared by two call sites: case 0 fills the search result list, case 1 handles a finished page load.
class ResultsContentLambda : Function1<Any?, Any?> {
    /**
     * Only 0 and 1 are ever set; invoke treats 0 as search results and every other value as a page
     * load.
     */
    @JvmField val caseIndex: Int
    @JvmField val queryOrWebViewState: MutableState<Any?>
    @JvmField val loadingOrSiteState: MutableState<Any?>
    /**
     * Holds the first result list in case 0 and the CoroutineScope used for launching jobs in case
     * 1.
     */
    @JvmField val firstListOrScope: Any?
    @JvmField val pendingOrLoadCountState: MutableState<Any?>
    /**
     * Holds the second result list in case 0 and the state counting finished loads for one site in
     * case 1.
     */
    @JvmField val secondListOrPageCountState: Any?
    @JvmField val thirdListOrSiteResults: Any?
    @JvmField val dateRangeOrContentState: Any?
    @JvmField val resultsOrMetadataState: Any?
    @JvmField val actionsOrController: Any?
    @JvmField val listStateOrRepository: Any?
    @JvmField val firstClickOrCallbacks: Any?
    @JvmField val context: Context
    /**
     * In case 0 this is the click handler shared by the second and third sections; in case 1 it is
     * the saved state passed to every job.
     */
    @JvmField val secondClickOrSavedState: Any?
    @JvmField val toggleOrExtraState: Any?

    constructor(
        list: ArrayList<*>,
        context: Context,
        dateRange: SearchDateRange,
        arrayList2: ArrayList<*>,
        arrayList22: ArrayList<*>,
        list2: List<*>,
        actions: ResultActions,
        listState: ResultListState,
        list3: Function1<Any?, Any?>,
        queryState: MutableState<Any?>,
        list4: Function1<Any?, Any?>,
        onToggle: Function2<Any?, Any?, Any?>,
        loadingState: MutableState<Any?>,
        pendingState: MutableState<Any?>
    ) {
        // The argument order differs from the field layout, so each argument must be stored in the
        // field that invoke casts for case 0.
        this.caseIndex = 0
        this.firstListOrScope = list
        this.context = context
        this.dateRangeOrContentState = dateRange
        this.secondListOrPageCountState = arrayList2
        this.thirdListOrSiteResults = arrayList22
        this.resultsOrMetadataState = list2
        this.actionsOrController = actions
        this.listStateOrRepository = listState
        this.firstClickOrCallbacks = list3
        this.queryOrWebViewState = queryState
        this.secondClickOrSavedState = list4
        this.toggleOrExtraState = onToggle
        this.loadingOrSiteState = loadingState
        this.pendingOrLoadCountState = pendingState
    }

    /**
     * Here the CoroutineScope, the third argument, goes into firstListOrScope; invoke's case 1
     * branch depends on this exact mapping.
     */
    constructor(
        webViewState: MutableState<Any?>,
        siteState: MutableState<Any?>,
        scope: CoroutineScope,
        loadCountState: MutableState<Any?>,
        pageCountState: MutableState<Any?>,
        siteResults: SiteResultsState,
        contentState: MutableState<Any?>,
        metadataState: MutableState<Any?>,
        controller: PageController,
        repository: PageRepository,
        callbacks: PageCallbacks,
        context2: Context,
        savedState: SavedMutableState,
        extraState: MutableState<Any?>
    ) {
        this.caseIndex = 1
        this.queryOrWebViewState = webViewState
        this.loadingOrSiteState = siteState
        this.firstListOrScope = scope
        this.pendingOrLoadCountState = loadCountState
        this.secondListOrPageCountState = pageCountState
        this.thirdListOrSiteResults = siteResults
        this.dateRangeOrContentState = contentState
        this.resultsOrMetadataState = metadataState
        this.actionsOrController = controller
        this.listStateOrRepository = repository
        this.firstClickOrCallbacks = callbacks
        this.context = context2
        this.secondClickOrSavedState = savedState
        this.toggleOrExtraState = extraState
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val list = firstListOrScope as ArrayList<*>
                val dateRange = dateRangeOrContentState as SearchDateRange
                val secondList = secondListOrPageCountState as ArrayList<*>
                val thirdList = thirdListOrSiteResults as ArrayList<*>
                val results = resultsOrMetadataState as List<*>
                val actions = actionsOrController as ResultActions
                val listState = listStateOrRepository as ResultListState
                val onFirstClick = firstClickOrCallbacks as Function1<Any?, Any?>
                val onSecondClick = secondClickOrSavedState as Function1<Any?, Any?>
                val onToggle = toggleOrExtraState as Function2<Any?, Any?, Any?>
                val listScope = p1 as ResultListScope
                val queryState = queryOrWebViewState
                // Each section is added only when its list is non-empty, always in the order
                // first, second, third, each with its own key mapper and item content.
                if (list.isNotEmpty()) {
                    // The title joins a localized label and the formatted date range with a middle
                    // dot.
                    val title = StringConcatUtils.concat(
                        LocaleUtilsKt.getLocalizedString(context, 2132017281),
                        " · ",
                        CalendarSearchUi.formatRange(dateRange, context)
                    )
                    val keyMapper = EventKeyMapper()
                    val itemContent = DeviceSettingsCollector(actions, onFirstClick, queryState, listState)
                    CalendarSearchUi.addDateSection(listScope, title, list, keyMapper, ComposableLambdaImpl(1283163559, true, itemContent))
                }
                if (secondList.isNotEmpty()) {
                    val title = LocaleUtilsKt.getLocalizedString(context, 2132018099)
                    val keyMapper = TodoActionHandler(0)
                    val itemContent = TodoItemContent(actions, onSecondClick, onToggle, queryState)
                    CalendarSearchUi.addDateSection(listScope, title, secondList, keyMapper, ComposableLambdaImpl(-1634402144, true, itemContent))
                }
                if (thirdList.isNotEmpty()) {
                    val title = LocaleUtilsKt.getLocalizedString(context, 2132020238)
                    val keyMapper = ResultKeyMapper()
                    val itemContent = ResultItemContent(actions, onSecondClick, onToggle, queryState)
                    CalendarSearchUi.addDateSection(listScope, title, thirdList, keyMapper, ComposableLambdaImpl(-492054559, true, itemContent))
                }
                val loadingState = loadingOrSiteState
                // The loading item appears only while loading is true and the results list is
                // empty.
                if (loadingState.value as Boolean && results.isEmpty()) {
                    ResultListScope.item(listScope, "loading", SearchStateContent.loading, 2)
                }
                // The empty item needs a non-empty query, no results, and neither loading nor
                // pending. For example, query "a" with empty results and both flags false shows
                // empty; with loading true, only the loading item appears.
                if ((queryState.value as String).length > 0 && results.isEmpty() && !(loadingState.value as Boolean)
                    && !(pendingOrLoadCountState.value as Boolean)) {
                    ResultListScope.item(listScope, "empty", SearchStateContent.empty, 2)
                }
                return Unit
            }
            else -> {
                val scope = firstListOrScope as CoroutineScope
                val pageCountState = secondListOrPageCountState as MutableState<Any?>
                val siteResults = thirdListOrSiteResults as SiteResultsState
                val contentState = dateRangeOrContentState as MutableState<Any?>
                val metadataState = resultsOrMetadataState as MutableState<Any?>
                val controller = actionsOrController as PageController
                val repository = listStateOrRepository as PageRepository
                val callbacks = firstClickOrCallbacks as PageCallbacks
                val savedState = secondClickOrSavedState as MutableState<Any?>
                val extraState = toggleOrExtraState as MutableState<Any?>
                // Every call is logged first, including one with a null url, which then returns
                // without launching anything.
                val url = p1 as String?
                LogUtils.logWithPrefix("onPageFinished url ", url, "OnPrireLia")
                if (url == null) {
                    return Unit
                }
                val webView = queryOrWebViewState.value as WebView?
                webView?.evaluateJavascript("window.isAndroidWebView = 'prireLia';", null)
                val siteState = loadingOrSiteState
                val site = siteState.value as SiteEntry?
                val loadCountState = pendingOrLoadCountState
                // With no site selected, only the delay job below is launched.
                if (site != null) {
                    DebugLog.logMessage("process site -> " + site, "OnPrireLia")
                    val name = site.name
                    if (name == Note2.KEY_PODCASTS) {
                        // A count of 10 or more means this site was already handled. The first
                        // load sets the count to 10 and launches the job; later loads return here
                        // and also skip the delay job.
                        if ((loadCountState.value as Number).toInt() >= 10) {
                            return Unit
                        }
                        loadCountState.value = 10
                        scope.launch(
                            Dispatchers.IO,
                            block = PodcastsPageJob(siteResults, site, contentState, metadataState, controller, repository, callbacks, context, savedState, null)
                        )
                    } else if (site.name == Note2.KEY_XIAOYUZHOU) {
                        if ((loadCountState.value as Number).toInt() >= 10) {
                            return Unit
                        }
                        loadCountState.value = 10
                        scope.launch(
                            Dispatchers.IO,
                            block = XiaoyuzhouPageJob(siteResults, site, contentState, metadataState, controller, repository, callbacks, context, savedState, null)
                        )
                    } else if (site.name == Note2.KEY_XIAOHONGSHU) {
                        // Only the second finished load of this site is processed
                        pageCountState.value = (pageCountState.value as Number).toInt() + 1
                        // Starting from 0, the first load makes the count 1 and returns, the
                        // second makes it 2 and launches the job, and every later load makes it 3
                        // or more and returns.
                        if ((pageCountState.value as Number).toInt() != 2) {
                            return Unit
                        }
                        loadCountState.value = 10
                        scope.launch(
                            Dispatchers.IO,
                            block = XiaohongshuPageJob(siteResults, site, contentState, extraState, controller, repository, callbacks, context, savedState, null)
                        )
                    } else if (site.name == Note2.KEY_PINTEREST) {
                        // This site has no count guard, so every finished load launches another
                        // job.
                        scope.launch(
                            Dispatchers.IO,
                            block = PinterestPageJob(siteResults, site, contentState, extraState, controller, repository, callbacks, context, savedState, null)
                        )
                    } else if (site.name == Note2.KEY_YOUTUBE) {
                        scope.launch(
                            Dispatchers.IO,
                            block = YoutubePageJob(siteResults, site, contentState, metadataState, controller, repository, callbacks, context, savedState, null)
                        )
                    } else {
                        // Sites without a dedicated job run the default job on the scope's own
                        // dispatcher, not IO.
                        scope.launch(
                            block = DefaultSitePageJob(siteResults, contentState, controller, site, repository, callbacks, context, savedState, null)
                        )
                    }
                }
                // Runs for every non-null url unless one of the guards above has already returned.
                scope.launch(block = PageLoadDelay(siteState, scope, context, queryOrWebViewState, controller, null))
                return Unit
            }
        }
    }
}
