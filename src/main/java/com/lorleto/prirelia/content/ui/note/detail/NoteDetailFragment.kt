/*
 * Shows one note as a scrolling list of typed items above a text field, and lets the user send
 * text about the note, run action cards, rename it, attach images, pin, lock or delete it. The
 * note comes from a flow in the activity-scoped NoteViewModel: each emission is stored as
 * currentNote and handed to NoteDetailAdapter, which renders it through the binders registered per
 * item class. Sending text, running an action card and adding images all call back into that view
 * model, and its callbacks scroll the list to the last item. Images for the image screen are
 * passed through the shared ImagePreviewViewModel and not through navigation arguments.
 * onCreateView must set the binding before onViewCreated wires the views to it.
 */
package com.lorleto.prirelia.content.ui.note.detail

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import card.ActionCard
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.transition.MaterialContainerTransform
import com.google.android.material.transition.MaterialSharedAxis
import data.NoteRecord
import databinding.FragmentNoteDetailBinding
import decoration.GridSpacingDecoration
import helper.AlertDialogHelper
import helper.WindowHelper
import insets.KeyboardInsetsAnimationCallback
import kotlinx.coroutines.launch
import notebinder.AnswerItemBinder
import notebinder.ChecklistItemBinder
import notebinder.DraftItemBinder
import notebinder.ImagesItemBinder
import notebinder.RephraseSuggestionItemBinder
import notebinder.StatusItemBinder
import notebinder.SwitchLanguageItemBinder
import notebinder.TableItemBinder
import notebinder.TagsItemBinder
import notebinder.UserInputItemBinder
import notedetail.BaseNoteDetailFragment
import notedetail.NoteDetailAdapter
import notedetail.NoteDetailFragmentArgs
import noteitem.AnswerItem
import noteitem.ChecklistItem
import noteitem.DraftItem
import noteitem.ImagesItem
import noteitem.RephraseSuggestionItem
import noteitem.StatusItem
import noteitem.SwitchLanguageItem
import noteitem.TableItem
import noteitem.TagsItem
import noteitem.UserInputItem
import ui.StatusBarHelper
import util.EditTextUtils
import util.ThemeUtils
import viewmodel.ImagePreviewViewModel
import viewmodel.NoteViewModel
import java.io.File

/**
 * Acts as its own click, toolbar-menu and text listener, so view clicks and menu items are told
 * apart by id in onClick and onMenuItemClick.
 */
class NoteDetailFragment : BaseNoteDetailFragment(),
    View.OnClickListener,
    Toolbar.OnMenuItemClickListener,
    TextWatcher {

    /**
     * Assigned only in onCreateView; any member that touches it before the view exists would throw
     * because it is lateinit.
     */
    private lateinit var binding: FragmentNoteDetailBinding
    /**
     * Both view models are scoped to the activity, so their state outlives this fragment and is
     * shared with the screens it navigates to.
     */
    private val noteViewModel: NoteViewModel by activityViewModels()
    private val chatViewModel: ImagePreviewViewModel by activityViewModels()
    private lateinit var noteDetailAdapter: NoteDetailAdapter

    private val navArgs: NoteDetailFragmentArgs by navArgs()
    /**
     * Null until the note flow first emits, so the send button does nothing before that.
     */
    private var currentNote: NoteRecord? = null

    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var imageCaptureLauncher: ActivityResultLauncher<Intent>
    private lateinit var imagePickLauncher: ActivityResultLauncher<PickVisualMediaRequest>
    /**
     * Set just before the camera is launched so the result callback knows which file to add, since
     * that result does not carry the image itself.
     */
    private var cameraImageUri: Uri? = null
    private var selectedPaths: Array<String>? = null

    /**
     * Enabled from the start, so every back press closes the note through closeNote instead of the
     * default back handling.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            closeNote()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        sharedElementEnterTransition = MaterialContainerTransform().apply { duration = 300L }
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)

        // Tied to this fragment's lifecycle, so the callback is dropped when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher
            .addCallback(
                this,
                backCallback,
            )
    }

    /**
     * Each required child is looked up in turn, and missingId is moved forward before each lookup,
     * so the exception names the first view that was absent; for example, if the list is found but
     * the send view is not, missingId is 2131231454.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(2131427403, container, false)
        // Binds the layout's views; the first one missing is reported
        var missingId = 2131230888
        val bottomLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131230888)
        if (bottomLayout != null) {
            missingId = 2131231298
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131231298)
            if (recyclerView != null) {
                missingId = 2131231454
                val sendImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131231454)
                if (sendImageView != null) {
                    missingId = 2131231498
                    val showMoreImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131231498)
                    if (showMoreImageView != null) {
                        missingId = 2131231578
                        val talkToAiEditText = ViewBindings.findChildViewById<AppCompatEditText>(view, 2131231578)
                        if (talkToAiEditText != null) {
                            missingId = 2131231579
                            // This child is only checked for presence and is not kept in the
                            // binding.
                            if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131231579) != null) {
                                missingId = 2131231609
                                val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, 2131231609)
                                if (toolbar != null) {
                                    binding = FragmentNoteDetailBinding(
                                        view as LinearLayout,
                                        bottomLayout,
                                        recyclerView,
                                        sendImageView,
                                        showMoreImageView,
                                        talkToAiEditText,
                                        toolbar
                                    )
                                    return binding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup above returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Runs on every resume, so the bar colours are set again after another screen may have changed
     * them: dark theme gives light icons off, light theme gives them on.
     */
    override fun onResume() {
        super.onResume()
        val isNightMode = ThemeUtils.isNightMode(requireActivity())
        val window = requireActivity().window
        val lightBars = !isNightMode
        StatusBarHelper.setLightSystemBars(window, lightBars, lightBars)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A permission result counts as granted only if no entry is false; an empty map also
        // passes, since none() holds on no elements.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissionMap ->
            val isAllPermissionGranted = permissionMap.none { !it.value }
            // Copied to a local so the null check and the use see the same value.
            val paths = selectedPaths
            if (isAllPermissionGranted && paths != null) {
                noteViewModel.insertImages(navArgs.noteId, paths.map { File(it).toUri() })
            }
        }

        // Only RESULT_OK adds the image; a cancelled capture leaves the note as it was.
        imageCaptureLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                cameraImageUri?.let { uri -> noteViewModel.insertImages(navArgs.noteId, listOf(uri)) }
            }
        }

        // The picker returns null when the user backs out, and then nothing is added.
        imagePickLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                noteViewModel.insertImages(navArgs.noteId, listOf(uri))
            }
        }

        // Each item class needs its own binder here; an item of a class not registered cannot be
        // matched to a binder in this list.
        noteDetailAdapter = NoteDetailAdapter(requireContext()).apply {
            register(UserInputItem::class.java, UserInputItemBinder())
            register(StatusItem::class.java, StatusItemBinder())
            // The first callback hands the images to the shared view model before navigating, so
            // the image screen reads them from there; the second opens the image-only picker, and
            // the third adds the given URIs to this note.
            register(
                ImagesItem::class.java,
                ImagesItemBinder(
                    { images ->
                        chatViewModel.setImages(images)
                        findNavController().navigate(2131230818)
                    },
                    {
                        imagePickLauncher.launch(
                            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                        )
                    },
                    { uris -> noteViewModel.insertImages(navArgs.noteId, uris) }
                )
            )
            // Answer items can fill the input field, send text or run an action card, and both of
            // the last two go through the same methods used by the send button and the
            // scroll-to-end callbacks.
            register(
                AnswerItem::class.java,
                AnswerItemBinder(
                    { text -> binding.talkToAiEditText.setText(text) },
                    { },
                    { noteRecord, text -> sendNoteText(noteRecord, text) },
                    { noteRecord, actionCard -> runActionCard(noteRecord, actionCard) }
                )
            )
            // The second callback scrolls to the last item, which assumes the list is not empty
            // when a draft asks for it.
            register(
                DraftItem::class.java,
                DraftItemBinder(
                    { text -> binding.talkToAiEditText.setText(text) },
                    { binding.recyclerView.smoothScrollToPosition(noteDetailAdapter.itemCount - 1) }
                )
            )
            register(ChecklistItem::class.java, ChecklistItemBinder())
            register(TableItem::class.java, TableItemBinder())
            register(SwitchLanguageItem::class.java, SwitchLanguageItemBinder { })
            register(RephraseSuggestionItem::class.java, RephraseSuggestionItemBinder())
            // Tags are appended after any text already in the field and do not replace it.
            register(TagsItem::class.java, TagsItemBinder { tag -> binding.talkToAiEditText.append(tag) })
        }

        val sendImageView = binding.sendImageView
        // Starts disabled because the field is empty; onTextChanged turns it on once there is
        // text.
        sendImageView.isEnabled = false
        val talkToAiEditText = binding.talkToAiEditText
        EditTextUtils.setSelectHandleColor(talkToAiEditText, ContextCompat.getColor(requireContext(), 2131034376))

        // Lets the draft item react once the list starts moving
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Idle state changes are ignored, so the draft is told only when the list is being
                // dragged or is settling.
                if (newState != RecyclerView.SCROLL_STATE_DRAGGING && newState != RecyclerView.SCROLL_STATE_SETTLING) {
                    return
                }

                // Finds only the first draft item; indexOfFirst gives -1 when there is none.
                val position = noteDetailAdapter.items.indexOfFirst { it is DraftItem }
                if (position > -1) {
                    // The holder is null when that row is off screen or not yet laid out, and the
                    // safe cast skips it if it is another holder type.
                    val viewHolder = recyclerView.findViewHolderForAdapterPosition(position) as? DraftItemBinder.DraftViewHolder
                    viewHolder?.notifyScrolled()
                }
            }
        }

        val recyclerView = binding.recyclerView
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.addItemDecoration(
            GridSpacingDecoration(
                resources.getDimensionPixelOffset(2131099834),
                resources.getDimensionPixelOffset(2131099833)
            )
        )
        recyclerView.adapter = noteDetailAdapter

        val toolbar = binding.toolbar
        // Looks up a menu item that may have a submenu and clears that submenu's header if both
        // exist.
        toolbar.menu.findItem(2131231204)?.subMenu?.clearHeader()

        // Keyboard inset animations are handled on the root view, so the layout can follow the
        // keyboard as it opens and closes.
        ViewCompat.setWindowInsetsAnimationCallback(
            binding.root,
            KeyboardInsetsAnimationCallback(
                binding.root
            )
        )

        // Registered after the send view is disabled, so the first text change decides its state.
        talkToAiEditText.addTextChangedListener(this)
        toolbar.setNavigationOnClickListener {
            closeNote()
        }
        toolbar.setOnMenuItemClickListener(this)
        binding.showMoreImageView.setOnClickListener(this)
        sendImageView.setOnClickListener(this)

        // Collection stops with the view's lifecycle, so the adapter and binding are not touched
        // after the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            noteViewModel.noteRecord(navArgs.noteId).collect { noteRecord ->
                currentNote = noteRecord
                noteDetailAdapter.submit(noteRecord)
            }
        }
    }

    /**
     * Ids here are the same ones the binding looked up for showMoreImageView and sendImageView.
     */
    override fun onClick(view: View) {
        when (view.id) {
            // The menu is shown after a 200 ms delay on the input field, so the keyboard has begun
            // to close first.
            2131231498 -> {
                val window = requireActivity().window
                WindowHelper.hideKeyboard(window, binding.talkToAiEditText)

                // Opens the menu once the keyboard is gone
                binding.talkToAiEditText.postDelayed({
                    binding.toolbar.showOverflowMenu()
                }, 200L)
            }

            // The keyboard is hidden whether or not anything is sent.
            2131231454 -> {
                val window = requireActivity().window
                WindowHelper.hideKeyboard(window, binding.talkToAiEditText)
                val note = currentNote
                // Text is sent only once a note has been loaded; the field is cleared only after a
                // send, so the typed text stays if there is no note yet.
                if (note != null && binding.talkToAiEditText.text != null) {
                    sendNoteText(note, binding.talkToAiEditText.text!!.toString())
                    binding.talkToAiEditText.setText("")
                }
            }
        }
    }

    /**
     * Every branch returns true, so each menu click counts as handled.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            2131231205 -> {
                // The title comes from the adapter's parent record and falls back to an empty
                // string, which makes a note with no title use the first dialog title and an empty
                // field.
                val originalTitle = noteDetailAdapter.parentNoteRecord?.title ?: ""
                val context = requireContext()
                val dialogView = LayoutInflater.from(context).inflate(2131427378, null, false)
                val editText = ViewBindings.findChildViewById<AppCompatEditText>(dialogView, 2131231606)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + dialogView.resources.getResourceName(2131231606)
                    )
                val layout = dialogView as FrameLayout
                // When there is a title, the field is filled and the cursor is placed at its end.
                val isEmpty = TextUtils.isEmpty(originalTitle)
                EditTextUtils.setSelectHandleColor(editText, editText.highlightColor)
                editText.textCursorDrawable?.setTint(editText.highlightColor)
                if (!isEmpty) {
                    editText.setText(originalTitle)
                    editText.setSelection(originalTitle.length)
                }
                val dialog = MaterialAlertDialogBuilder(context, 2131952176)
                    .setTitle(if (isEmpty) 2131886116 else 2131886215)
                    .setView(layout)
                    .setPositiveButton(2131886210) { _, _ ->
                        val noteTitle = editText.text?.toString().orEmpty()
                        // Saves only when the text changed, so pressing the positive button
                        // without edits writes nothing.
                        if (noteTitle != originalTitle) {
                            noteViewModel.updateTitle(navArgs.noteId, noteTitle)
                        }
                    }
                    .setNegativeButton(2131886161) { dialogInterface, _ -> dialogInterface.dismiss() }
                    .create()
                // Focus and the always-visible soft input mode are set once the dialog is on
                // screen, so the keyboard opens with it.
                dialog.setOnShowListener {
                    editText.requestFocus()
                    dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                }
                dialog.show()
            }

            2131231217 -> {
                imagePickLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            }

            // If no capture intent can be made, nothing is launched and cameraImageUri keeps its
            // old value.
            2131231209 -> {
                val file = ThemeUtils.createImageFile(requireContext())
                val intent = ThemeUtils.createImageCaptureIntent(requireContext(), file)
                if (intent != null) {
                    // The URI is built from the file, not from the intent, and is read back in the
                    // capture callback.
                    cameraImageUri = Uri.fromFile(file)
                    imageCaptureLauncher.launch(intent)
                }
            }

            // Uses the images of the first images item, or an empty list when the note has none,
            // and opens the image screen with arg_editable set to true.
            2131231213 -> {
                val images = (noteDetailAdapter.items.firstOrNull { it is ImagesItem } as ImagesItem?)?.images
                    ?: emptyList()
                chatViewModel.setImages(images)
                val bundle = Bundle()
                bundle.putBoolean("arg_editable", true)
                findNavController().navigate(2131230818, bundle, null)
                return true
            }

            // The new pin value is true only when the clicked item's title equals that string
            // resource, so the menu title chooses which way the note is changed.
            2131231207 -> {
                noteViewModel.updatePinStatus(
                    listOf(navArgs.noteId),
                    TextUtils.equals(item.title, getString(2131886132))
                )
            }

            // Always passes false for this single note.
            2131231219 -> {
                noteViewModel.updateLockStatus(listOf(navArgs.noteId), false)
            }

            // The note is deleted only from the confirm callback of the alert.
            2131231211 -> {
                AlertDialogHelper.showAlert(
                    requireContext(),
                    getString(2131886202),
                    getString(2131886139),
                    getString(2131886202),
                    getString(2131886161),
                    { noteViewModel.delete(navArgs.noteId) }
                )
            }
        }

        return true
    }

    override fun afterTextChanged(editable: Editable?) {
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Runs on each edit, so clearing the field disables sending again.
     */
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        binding.sendImageView.isEnabled = !TextUtils.isEmpty(text)
    }

    /**
     * Clears the shared images before leaving, so the next screen that reads them from the
     * activity-scoped view model does not see this note's images.
     */
    fun closeNote() {
        chatViewModel.setImages(emptyList())

        findNavController().navigateUp()
    }

    /**
     * Both scroll callbacks jump to the last item without animation, and the message callback
     * shows it as a short toast.
     */
    fun runActionCard(noteRecord: NoteRecord, actionCard: ActionCard) {
        noteViewModel.runActionCard(
            noteRecord,
            actionCard,
            { binding.recyclerView.scrollToPosition(noteDetailAdapter.itemCount - 1) },
            { binding.recyclerView.scrollToPosition(noteDetailAdapter.itemCount - 1) },
            { message -> Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show() },
            { },
        )
    }

    /**
     * Shares the callback set with runActionCard, so sent text and card results scroll and report
     * errors the same way.
     */
    fun sendNoteText(noteRecord: NoteRecord, noteText: String) {
        noteViewModel.sendNoteText(
            noteRecord,
            noteText,
            { binding.recyclerView.scrollToPosition(noteDetailAdapter.itemCount - 1) },
            { binding.recyclerView.scrollToPosition(noteDetailAdapter.itemCount - 1) },
            { message -> Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show() },
            { },
        )
    }
}
