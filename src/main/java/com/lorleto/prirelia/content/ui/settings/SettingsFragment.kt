/*
 * Builds and shows the settings screen: onCreateView binds the layout by hand, and onViewCreated
 * assembles a mixed list of a user card, an optional token card, section headers, menu entries and
 * activity-supplied pages. It hands that list to a SettingsAdapter that has one delegate
 * registered per item class. Click listeners built with this fragment lead back into it, and the
 * navigate methods and onSettingItemClick turn clicks into navigation-graph moves or a URL open.
 * Before each forward navigation the fragment sets exitTransition and reenterTransition, so it
 * slides along the X axis to match the enter and return transitions set in onCreate.
 */
package com.lorleto.prirelia.content.ui.settings

import account.LoginClickListener
import actions.NoteSettingsClickListener
import actions.SubscribeClickListener
import adapters.ImageAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.transition.MaterialSharedAxis
import com.lorleto.prirelia.R
import common.StatusBarHelper
import databinding.FragmentSettingsBinding
import delegates.MenuItemDelegate
import delegates.SectionItemDelegate
import delegates.TokenCardDelegate
import delegates.UserCardDelegate
import model.MenuItem
import model.SectionItem
import model.TokenCard
import model.UserCard
import prefs.AppPreferences
import settings.CloseListener
import settings.HelpClickListener
import settings.LogoutClickListener
import settings.PagesProvider
import settings.SettingItemClickListener
import settings.SettingsAdapter
import utils.ThemeUtils
import java.util.regex.Pattern

class SettingsFragment : Fragment(), View.OnClickListener {
    /**
     * Assigned in onCreateView and read in onViewCreated, so onViewCreated depends on onCreateView
     * having returned normally.
     */
    private lateinit var binding: FragmentSettingsBinding
    private lateinit var settingsAdapter: SettingsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_settings, container, false)
        // Tracks the ID currently being looked up, so when a lookup fails the exception below
        // names exactly that view.
        var missingId = R.id.back_button
        val backButton = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId)
        if (backButton != null) {
            missingId = R.id.recycler_view
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
            if (recyclerView != null) {
                // The layout's root must be a LinearLayout, or this cast throws.
                val root = view as LinearLayout
                binding = FragmentSettingsBinding(root, backButton, recyclerView)
                return root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()

        // Runs on each resume rather than once, so the status bar follows the current theme
        // whenever this screen returns to the front; light mode passes true and dark mode passes
        // false.
        val isDarkMode = ThemeUtils.isDarkMode(requireActivity())
        requireActivity().window.apply {
            StatusBarHelper.setStatusBarAppearance(this, !isDarkMode, !isDarkMode)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = requireContext()

        // Insertion order is display order: user card, token card if any, then each section header
        // followed by its entries, with the activity's pages placed between the home and about
        // entries.
        val options = run {
            // Falls back to no extra pages when the activity does not implement PagesProvider.
            val pages = (requireActivity() as? PagesProvider)?.pages ?: emptyList()

            val items: ArrayList<Any> = arrayListOf()

            val userInfo = AppPreferences.getInstance(requireContext().applicationContext).getUserInfo()
            // Prefers the email, then a masked phone, else null; an empty string counts as absent
            // in both checks.
            val email = if (userInfo?.email.isNullOrEmpty().not()) {
                userInfo?.email
            } else if (userInfo?.phone.isNullOrEmpty().not()) {
                val phone = userInfo?.phone
                if (phone != null) {
                    // Masks the four digits after the first three
                    val phonePattern = Pattern.compile("^(\\d{3})\\d{4}(\\d+)")
                    // For example 13812345678 becomes 138****5678; a phone without at least eight
                    // leading digits does not match and is shown unchanged.
                    val matcher = phonePattern.matcher(phone)
                    matcher.replaceAll("$1****$2")
                } else {
                    null
                }
            } else {
                null
            }
            // With no stored user info the card gets an empty name, a null avatar and email, and
            // isProUser false.
            val userCard = UserCard(
                name = userInfo?.name.orEmpty(),
                avatarUrl = userInfo?.avatar,
                email = email,
                isProUser = userInfo?.isSubscribed ?: false
            )
            items.add(userCard)

            // Only a user with stored info and no subscription gets the token card; missing token
            // counts become 0.
            if (userInfo != null && !userInfo.isSubscribed) {
                val uid = userInfo.uid
                val tokenCard = TokenCard(
                    memberId = uid.substring(uid.length - 12, uid.length),
                    name = userInfo.name.orEmpty(),
                    avatarUrl = userInfo.avatar,
                    usedToken = userInfo.usedToken ?: 0L,
                    totalToken = userInfo.totalToken ?: 0L
                )
                items.add(tokenCard)
            }

            items.add(SectionItem(context.getString(R.string.recording)))
            items.add(MenuItem(context.getString(R.string.trans_setting), R.id.menu_item_trans_setting, R.drawable.ic_start_trans))
            items.add(SectionItem(context.getString(R.string.fold_text)))
            items.add(MenuItem(context.getString(R.string.copywriting_srtting), R.id.menu_item_copywriting_setting, R.drawable.ic_copywriter))
            items.add(SectionItem(context.getString(R.string.app)))
            items.add(MenuItem(context.getString(R.string.home), R.id.menu_item_help, R.drawable.ic_home))
            items.addAll(pages)
            items.add(MenuItem(context.getString(R.string.settings_item_about), R.id.menu_item_about, R.drawable.ic_account))
            items
        }

        // Each class put into options is paired here with the delegate that renders it, and every
        // delegate's listeners hold this fragment.
        settingsAdapter = SettingsAdapter(requireContext()).apply{
            register(
                SectionItem::class.java,
                SectionItemDelegate()
            )
            register(
                MenuItem::class.java,
                MenuItemDelegate(SettingItemClickListener(this@SettingsFragment))
            )
            register(
                UserCard::class.java, UserCardDelegate(
                    LoginClickListener(1, this@SettingsFragment),
                    CloseListener(),
                    NoteSettingsClickListener(1, this@SettingsFragment)
                )
            )
            register(
                TokenCard::class.java, TokenCardDelegate(
                    SubscribeClickListener(1, this@SettingsFragment),
                    HelpClickListener(this@SettingsFragment),
                    LogoutClickListener(this@SettingsFragment)
                )
            )
        }
        binding.recyclerView.j(ImageAdapter(requireContext()))
        binding.recyclerView.adapter = settingsAdapter
        binding.backButton.setOnClickListener(this)
        // The items are assigned first, and updateItemCount is then given their size.
        settingsAdapter.items = options
        settingsAdapter.updateItemCount(options.size)
    }

    fun navigateToLogin() {
        // Setting these right before navigating makes this screen slide out forward along X and
        // slide back in reversed when the user returns.
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
        findNavController().navigate(
            R.id.action_settings_to_login,
            bundleOf())
    }

    fun navigateToNoteSettings() {
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
        // The note settings screen is told it was not opened from a note detail.
        findNavController().navigate(
            R.id.action_settings_to_noteSettings,
            bundleOf("arg_from_note_detail" to false))
    }

    fun onSettingItemClick(item: MenuItem) {
        // An id with no branch here is ignored.
        when (item.id) {
            R.id.menu_item_trans_setting -> {
                exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
                reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
                findNavController().navigate(
                    R.id.action_settings_to_transSettings,
                    bundleOf()
                )
            }

            R.id.menu_item_copywriting_setting -> {
                exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
                reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
                findNavController().navigate(
                    R.id.action_settings_to_copywritingSettings,
                    bundleOf()
                )
            }

            // The entry labelled home carries this id and opens a fixed address through ThemeUtils
            // instead of navigating.
            R.id.menu_item_help -> {
                ThemeUtils.openUrl(requireContext(), "https://faq.app.example")
            }

            R.id.menu_item_about -> {
                exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
                reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
                findNavController().navigate(
                    R.id.action_settings_to_about,
                    bundleOf()
                )
            }
        }
    }

    /**
     * Only the back button is given this listener, so any click here goes up one step in the
     * navigation stack.
     */
    override fun onClick(v: View?) {
        findNavController().navigateUp()
    }
}
