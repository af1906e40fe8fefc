/*
 * Builds the auto-tag settings screen. SettingsAutoTagPage owns the remembered page states and a
 * tag list held in a MutableState, loads that list on first composition and on every resume,
 * registers a sheet under a fixed key, and hands the list plus callbacks to AiTagManagerColumn.
 * The column draws three cards (fixed text, two settings switches, a flow of tag items) and
 * resolves its own AiTopicsRepository from the nearest ViewModelStoreOwner to drive the switches.
 * Tag edits go back through the page's callbacks, which write through the repository and then call
 * loadTagsInto to replace the list.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.LifecycleEventEffect
import kotlinx.coroutines.launch

/**
 * Stateless about tags: it only shows the list it is given and forwards each callback unchanged to
 * TopicTagFlowItems; only the settings switches are read and written here.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AiTagManagerColumn(
  topicStepState: TopicCreateStepState,
  modeState: ModeState,
  tokenStore: TokenStore,
  list: List<TopicRecord>,
  onToggle: (TopicRecord) -> Unit,
  onToggleFlag: suspend (TopicRecord, Boolean) -> Unit,
  onEmojiChange: (String, String) -> Unit,
  onLookupEmoji: suspend (String) -> TopicEmoji?,
  onLookupRecord: suspend () -> Note?,
  onSetEnabled: suspend (Note) -> Unit,
) {
  val scope = rememberCoroutineScope()
  val context = LocalContext.current
  // Keyed on context, so the lookup runs once per context; ViewModelProvider returns the instance
  // already held in the owner's store or creates one.
  val viewModel = remember(context) {
    // With no owner anywhere in the chain, error throws IllegalStateException and composition
    // fails.
    val owner = context.findViewModelStoreOwner()
      ?: error("SettingsAutoTagViewModel requires a ViewModelStoreOwner")
    ViewModelProvider.create(owner)[AiTopicsRepository::class]
  }
  // Each new settings value recomposes the column, and the two switches read enabled and
  // alternateEnabled from it.
  val settings by viewModel.settingsState.collectAsState()

  // Runs once per repository instance, after the page's own LaunchedEffect has pushed false on its
  // repository.
  LaunchedEffect(viewModel) {
    viewModel.pushSettingsState(true)
  }

  Column(
    modifier = Modifier
      .fillMaxSize()
      .verticalScroll(rememberScrollState())
      .padding(horizontal = 20.dp)
  ) {
    Spacer(modifier = Modifier.height(8.dp))
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .clip(appShapes.card)
        .background(colorResource(2131099795))
        .padding(17.6.dp)
    ) {
      Text(
        text = stringResource(2132017230),
        color = colorResource(2131099921),
        fontSize = appTextSizes.body,
        fontWeight = FontWeight.Medium,
      )
      Spacer(modifier = Modifier.height(20.dp))
      Text(
        text = stringResource(2132020158),
        color = colorResource(2131099921),
        fontSize = appTextSizes.body,
        fontWeight = FontWeight.Medium,
      )
      Spacer(modifier = Modifier.height(20.dp))
      Text(
        text = stringResource(2132020159),
        color = colorResource(2131099921),
        fontSize = appTextSizes.body,
        fontWeight = FontWeight.Medium,
      )
      Spacer(modifier = Modifier.height(20.dp))
      Text(
        text = stringResource(2132020160),
        color = colorResource(2131099922),
        fontSize = appTextSizes.body,
      )
    }
    Spacer(modifier = Modifier.height(36.dp))
    SettingsSectionTitle(stringResource(2132017231))
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .clip(appShapes.card)
        .background(colorResource(2131099795))
    ) {
      // saveSettings(checked, null) writes only the main flag; the null leaves the alternate
      // untouched.
      SettingsSwitchRow(stringResource(2132020154), settings.enabled) { checked ->
        scope.launch { ToggleTagFlagJob(viewModel, checked).run() }
      }
      // The mirror case: saveSettings(null, checked) writes only the alternate flag.
      SettingsSwitchRow(stringResource(2132020161), settings.alternateEnabled) { checked ->
        scope.launch { ToggleTagFlagAltJob(viewModel, checked).run() }
      }
    }
    Spacer(modifier = Modifier.height(36.dp))
    // The title ends with list.size between the two escaped characters, so three records show the
    // count 3 inside them.
    SettingsSectionTitle(stringResource(2132020157) + "\uff08" + list.size + "\uff09")
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .clip(appShapes.card)
        .background(colorResource(2131099795))
        .padding(17.6.dp)
    ) {
      FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
      ) {
        // Arguments are positional, so their order must match TopicTagFlowItems' parameter list
        // exactly.
        TopicTagFlowItems(
          list,
          tokenStore,
          scope,
          context,
          onEmojiChange,
          onLookupEmoji,
          topicStepState,
          onLookupRecord,
          modeState,
          onSetEnabled,
          onToggleFlag,
          onToggle,
        )
      }
    }
    Spacer(modifier = Modifier.height(36.dp))
    // Adds space equal to the navigation bar inset, keeping the last card clear of the bar when
    // scrolled to the end.
    Spacer(modifier = Modifier.navigationBarsPadding())
  }
}

// TAG INFO PAGE
@Composable
fun SettingsAutoTagPage(
  viewModel: AiTopicsRepository,
  onToggle: (TopicRecord) -> Unit,
  onBack: () -> Unit,
) {
  val scope = rememberCoroutineScope()
  val context = LocalContext.current

  // PAGE STATE
  val toggleState = remember { ToggleState() }
  val modeState = remember { ModeState() }
  val switchState = remember { SwitchState() }
  val tokenStore = remember { TokenStore() }
  // Gets the page scope and a suspend source that maps findNewTags records to their tag strings.
  val topicStepState = remember {
    TopicCreateStepState(scope) {
      viewModel.findNewTags().map { it.tag }
    }
  }

  // Runs on every recomposition, overwriting the entry under this key with a lambda over this
  // page's current states.
  LocalSheetHost.current.sheets["settings_auto_tag_page"] = {
    TopicCreateSheet(modeState, viewModel, switchState, context, topicStepState, toggleState, tokenStore)
  }

  Column(
    modifier = Modifier
      .fillMaxSize()
      .statusBarsPadding()
  ) {
    SettingsTopBar(stringResource(2132017231), onBack)

    // Shared with LoadTagsJob and ApplyTagsJob; every reload replaces the whole list.
    val tags = remember { mutableStateOf(emptyList<TopicRecord>()) }

    // On first composition, pushes settings state with false before loading the tags.
    LaunchedEffect(Unit) {
      viewModel.pushSettingsState(false)
      loadTagsInto(tags, viewModel)
    }

    // Fires on each resume, launching the same push-and-reload in the page scope.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
      scope.launch { LoadTagsJob(tags, viewModel).run() }
    }

    // Callback order: enable flag saved then list reloaded; emoji change launched in the page
    // scope because that callback isn't suspend; emoji lookup by tag; topic note built from the
    // step state; note saved as a one-item list.
    AiTagManagerColumn(
      topicStepState,
      modeState,
      tokenStore,
      tags.value,
      onToggle,
      { record, enabled ->
        viewModel.tagRepository.updateTagEnabled(record.tag, enabled)
        // Runs in the caller's coroutine, so the caller resumes only after the list holds the
        // updated flag.
        loadTagsInto(tags, viewModel)
      },
      { tag, emoji ->
        scope.launch { ApplyTagsJob(viewModel, tag, emoji, tags).run() }
      },
      { tag -> viewModel.getTopicEmoji(tag) },
      { TopicRecordLoadJob(topicStepState, viewModel).run() },
      { note -> viewModel.noteRepository.saveNotes(listOf(note), true, true) },
    )
  }
}

// UTILITIES
suspend fun loadTagsInto(
  list: MutableState<List<TopicRecord>>,
  viewModel: AiTopicsRepository,
) {
  // If findNewTags throws, the assignment below never runs and the old list stays.
  val resp = viewModel.findNewTags()
  list.value = resp
}

// Walks the ContextWrapper chain for the nearest ViewModelStoreOwner
private fun Context.findViewModelStoreOwner(): ViewModelStoreOwner? {
  // Checks each wrapper and follows baseContext until reaching a context that isn't a
  // ContextWrapper.
  var current: Context = this
  while (current is ContextWrapper) {
    if (current is ViewModelStoreOwner) return current
    current = current.baseContext
  }
  // The innermost context is tested last; if it isn't an owner either, the result is null.
  return current as? ViewModelStoreOwner
}
