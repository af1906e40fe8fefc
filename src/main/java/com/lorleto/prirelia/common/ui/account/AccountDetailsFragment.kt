/*
 * Shows the signed-in user's account page with name, account label and avatar, and hands clicks
 * and name edits to helper objects that receive this fragment. onCreate sets up the MediaSelector
 * with a limit of one item before any view exists. onCreateView inflates the layout and builds the
 * binding by hand. onViewCreated then fills that binding from the SessionManager user, or
 * navigates back when there is none. A coroutine tied to the view lifecycle runs AccountObserver,
 * and onDestroyView dismisses any open popup.
 */
package com.lorleto.prirelia.common.ui.account

import account.AccountClickAction
import account.AccountObserver
import account.BaseFragment
import account.MediaSelectedCallback
import account.NameEditorActionListener
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import bindingutil.ViewFinder
import callback.SelectorCallback
import click.ClickHandler
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.lorleto.prirelia.common.widget.popup.CommonPopupWindow
import databinding.FragmentAccountDetailsBinding
import entity.LoginType
import ext.ThemeUtils
import ext.WindowUtils
import ext.setSelectionColor
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import nav.NavHelper
import session.SessionManager
import transition.SharedAxisTransition
import util.MediaSelector
import viewmodel.AccountViewModel
import viewmodel.SharedViewModel

// AccountDetailsFragment 是一个继承自 BaseFragment 并实现 View.OnClickListener 接口的类
class AccountDetailsFragment : BaseFragment(), View.OnClickListener {

    // accountViewModel 是通过 androidx.fragment.app.viewModels 委派初始化的一个懒加载属性，
    // 用于获取当前 Fragment 作用域的 AccountViewModel 实例
    val accountViewModel: AccountViewModel by viewModels()

    // detailsViewModel 是通过 androidx.fragment.app.activityViewModels 委派初始化的一个懒加载属性，
    // 用于获取 Activity 作用域的 SharedViewModel 实例
    val detailsViewModel: SharedViewModel by activityViewModels()

    // binding 用于持有当前页面的 View Binding 实例
    lateinit var binding: FragmentAccountDetailsBinding

    // mediaSelector 用于处理媒体选择
    lateinit var mediaSelector: MediaSelector

    // popupWindow 是一个可空的 CommonPopupWindow 实例，用于显示弹出窗口
    var popupWindow: CommonPopupWindow? = null

    // onCreate 方法在 Fragment 创建时调用
    override fun onCreate(savedInstanceState: Bundle?) {
        // The selector is set up here rather than with the view, so it gets the saved state and is
        // ready before any click or coroutine reaches mediaSelector.
        super.onCreate(savedInstanceState) // 调用父类的 onCreate 方法

        // 设置进入转场
        setEnterTransition(SharedAxisTransition(0, true))

        // 设置返回转场
        setReturnTransition(SharedAxisTransition(0, false))

        // 创建 MediaSelector 实例
        val mediaSelector = MediaSelector()

        // 将新创建的 MediaSelector 实例赋值给属性
        this.mediaSelector = mediaSelector

        // 初始化 mediaSelector，传递 Fragment、savedInstanceState、最大图片数为 1 以及两个回调
        mediaSelector.setup(
            this,
            savedInstanceState,
            1,
            MediaSelectedCallback(0, this),
            SelectorCallback(this, 2)
        )
    }

    // onCreateView 方法在 Fragment 首次创建视图时调用
    override fun onCreateView(
        inflater: LayoutInflater, // 传递 LayoutInflater 实例
        container: ViewGroup?, // 传递父容器 ViewGroup 实例
        savedInstanceState: Bundle? // 传递保存的 Bundle 实例
    ): View {

        // 加载布局并逐一查找绑定所需的子视图，记录当前查找的 ID 以便缺失时报错
        val view = inflater.inflate(2131427391, container, false)
        // missingId is updated before each lookup, so when a lookup returns null it still holds
        // the ID of the view that was not found.
        var missingId = 2131230773
        // Each later lookup runs only if every earlier one succeeded, so the first missing view
        // stops the chain.
        val avatarImage = ViewFinder.findChildViewById(view, 2131230773) as ShapeableImageView?
        if (avatarImage != null) {
            missingId = 2131230774
            val backImage = ViewFinder.findChildViewById(view, 2131230774) as AppCompatImageView?
            if (backImage != null) {
                missingId = 2131230785
                val accountText = ViewFinder.findChildViewById(view, 2131230785) as AppCompatTextView?
                if (accountText != null) {
                    missingId = 2131230890
                    val optionLayout = ViewFinder.findChildViewById(view, 2131230890) as LinearLayout?
                    if (optionLayout != null) {
                        missingId = 2131230990
                        val actionButton = ViewFinder.findChildViewById(view, 2131230990) as MaterialButton?
                        if (actionButton != null) {
                            missingId = 2131230991
                            // This view is only checked for presence and is not kept in the
                            // binding.
                            if ((ViewFinder.findChildViewById(view, 2131230991) as AppCompatTextView?) != null) {
                                missingId = 2131231707
                                val nameEdit = ViewFinder.findChildViewById(view, 2131231707) as AppCompatEditText?
                                if (nameEdit != null) {
                                    // 获取 ConstraintLayout 根布局并创建 View Binding 实例
                                    val root = view as ConstraintLayout
                                    // binding is assigned only on this path, so onViewCreated,
                                    // which reads the lateinit field, depends on this method
                                    // having returned normally.
                                    binding = FragmentAccountDetailsBinding(
                                        root,
                                        avatarImage,
                                        backImage,
                                        accountText,
                                        optionLayout,
                                        actionButton,
                                        nameEdit
                                    )
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, a null backImage leaves missingId
        // at the second ID checked, so the error names that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    // onResume 方法在 Fragment 恢复时调用
    override fun onResume() {
        // This runs on every resume, so the system bar appearance is applied again each time the
        // page comes back to the front.
        super.onResume() // 调用父类的 onResume 方法

        // 判断当前主题是否为深色主题
        val isDarkTheme = ThemeUtils.isDarkMode(requireActivity())

        // 获取 Activity 的 Window 实例
        val window = requireActivity().window

        // 取反 isDarkTheme 以决定状态栏文本颜色
        val isLightStatusBar = !isDarkTheme

        // 取反 isDarkTheme 以决定导航栏文本颜色
        val isLightNavigationBar = !isDarkTheme

        // 设置状态栏和导航栏的文本颜色
        WindowUtils.setLightSystemBars(window, isLightStatusBar, isLightNavigationBar)
    }

    // onDestroyView 方法在 Fragment 销毁视图时调用
    override fun onDestroyView() {
        super.onDestroyView() // 调用父类的 onDestroyView 方法
        // The popup is dismissed together with the view, and the field is cleared so no reference
        // to it is kept after the view is gone.
        popupWindow?.dismiss() // 关闭弹出窗口
        popupWindow = null // 将 popupWindow 属性设置为 null
    }

    /**
     * Runs after onCreateView, so binding is already assigned when it is read below.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState) // 调用父类的 onViewCreated 方法

        // 获取 SessionManager 单例实例
        val sessionManager = SessionManager.getInstance(requireContext().applicationContext)

        // 从 SessionManager 获取当前用户
        val user = sessionManager.getCurrentUser()
        // With no current user the page goes back, but the observer coroutine at the end is still
        // launched.
        if (user == null) {
            // 如果用户为空，返回上一页
            NavHelper.find(this).goBack()
        } else {
            // 获取 binding 实例
            val binding = this.binding

            // 设置用户名
            if (!TextUtils.isEmpty(user.name)) {
                // TextUtils.isEmpty returns true for null, so the check above keeps the non-null
                // assertion from failing.
                binding.nameEdit.setText(user.name!!)
            }

            // 获取主题颜色
            val themeColor = requireContext().getColor(2131035065)

            // 为 editText 设置文本选择颜色
            binding.nameEdit.setSelectionColor(themeColor)

            // 为 editText 设置光标颜色
            binding.nameEdit.textCursorDrawable?.setTint(themeColor)

            // 根据 email 或 phone 设置 accountName
            val accountName = if (!TextUtils.isEmpty(user.email)) {
                // The account label is picked in order: email, then masked phone, then a
                // login-type string. The regex keeps the first three digits and every digit after
                // the seventh, so 13812345678 becomes 138****5678. A number with fewer than eight
                // digits does not match and is shown unchanged.
                user.email
            } else if (!TextUtils.isEmpty(user.phone)) {
                // 使用正则表达式隐藏部分手机号
                user.phone
                    ?.replace(
                        Pattern.compile("^(\\d{3})\\d{4}(\\d+)").toRegex(),
                        "$1****$2"
                    )
            } else {
                // 根据 loginType 设置 accountName
                val ctx = requireContext().applicationContext
                val loginType = SessionManager.getInstance(ctx).loginType
                // Only the WeChat, Apple and Google login types map to a string. Any other value
                // leaves accountName null, and the text view keeps its layout value.
                when {
                    TextUtils.equals(loginType, LoginType.WECHAT.value) -> getString(2131886667)
                    TextUtils.equals(loginType, LoginType.APPLE.value) -> getString(2131886148)
                    TextUtils.equals(loginType, LoginType.GOOGLE.value) -> getString(2131886276)
                    else -> null
                }
            }

            // 设置 accountName
            if (accountName != null) {
                binding.accountText.setText(accountName)
            }

            // 设置用户头像
            if (user.avatar == null) {
                // Only a null avatar falls back to the bundled drawable. Any non-null value, even
                // an empty one, goes to Glide.
                binding.avatarImage.setImageResource(2131165487)
            } else {
                // The chained m() and e() calls are applied before into(), which starts loading
                // into avatarImage.
                Glide.with(binding.avatarImage.context)
                    .load(user.avatar)
                    .m()
                    .e()
                    .into(binding.avatarImage)
            }

            // 设置点击监听
            binding.backImage.setOnClickListener(this)
            // All three views share this fragment as their listener. onClick passes along
            // whichever view was tapped.
            binding.optionLayout.setOnClickListener(this)
            binding.actionButton.setOnClickListener(this)

            // 为 editText 添加 EditorActionListener
            binding.nameEdit.setOnEditorActionListener(NameEditorActionListener(binding, this, user))
        }

        // 在视图生命周期作用域中启动协程
        viewLifecycleOwner.lifecycleScope.launch(block = AccountObserver(this, null))
    }

    override fun onClick(v: View) {
        // Every click is wrapped in an AccountClickAction that carries the tapped view and this
        // fragment, and is then handed to ClickHandler.handle.
        ClickHandler.handle(
            AccountClickAction(
                v,
                this
            )
        )
    }
}
