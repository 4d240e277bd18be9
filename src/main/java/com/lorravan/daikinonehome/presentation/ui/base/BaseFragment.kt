/*
 * Base class for screens that inflate a data-bound layout, build their view model in onViewCreated
 * and bind it to the layout, and register the toolbar as the activity's action bar. Back handling
 * goes from the activity's back dispatcher through onBackPressedCallback to the caller-supplied
 * backPressedCallback. The callback is registered when backPressedCallback is set and removed
 * again by backPressed or onDestroyView. Title and toolbar controllers are looked up through
 * getTarget, and every onResume pushes getTitle and showHomeIcon to them. The class also provides
 * helpers for fragment transactions, result passing, the loading spinner and dialog, the keyboard,
 * password visibility and view model scoping.
 */
package com.lorravan.daikinonehome.presentation.ui.base

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.utils.Logger
import com.lorravan.daikinonehome.presentation.FragmentResult
import com.lorravan.daikinonehome.presentation.FragmentResults
import com.lorravan.daikinonehome.presentation.ResultCode
import com.lorravan.daikinonehome.presentation.app.Config
import com.lorravan.daikinonehome.presentation.app.DaikinApp
import com.lorravan.daikinonehome.presentation.extensions.isVisible
import com.lorravan.daikinonehome.presentation.extensions.onChanged
import com.lorravan.daikinonehome.presentation.extensions.setVisible
import com.lorravan.daikinonehome.presentation.ui.utils.controllers.TitleController
import com.lorravan.daikinonehome.presentation.ui.utils.controllers.TitleControllerProvider
import com.lorravan.daikinonehome.presentation.ui.utils.controllers.ToolbarController
import com.lorravan.daikinonehome.presentation.ui.utils.controllers.ToolbarControllerProvider
import com.lorravan.daikinonehome.presentation.widgets.ProgressBar

abstract class BaseFragment<VM : BaseViewModel> : Fragment(), TitleControllerProvider, ToolbarControllerProvider {

    /**
     * The JvmName on the setter stops it from having the same JVM signature as the explicit
     * setDisableBackPressed below. When true, a registered callback still takes the back press but
     * does nothing with it.
     */
    @set:JvmName("disableBackPressedValue")
    var disableBackPressed = false
    @set:JvmName("isSetBackListenerForToolbarValue")
    var isSetBackListenerForToolbar: Boolean = true
    /**
     * Renamed so the property getter does not have the same JVM signature as getViewModel(). The
     * value is assigned only in onViewCreated, so reading it earlier throws.
     */
    @get:JvmName("viewModelValue")
    lateinit var viewModel: VM
        protected set
    protected var binding: ViewDataBinding? = null
    private var progressDialog: ProgressDialog? = null
    private var detachListener: FragmentDetachListener? = null
    private var showSpinnerValue: Boolean = false

    protected val config: Config = DaikinApp.config
    open val allowMessagesIfAvailable: Boolean = true

    /**
     * Created enabled, but it only receives back presses after the backPressedCallback setter adds
     * it to the activity's dispatcher.
     */
    private val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            Log.d(TAG, "onBackPressedCallback disableBackPressed:$disableBackPressed")
            if (!disableBackPressed) {
                Log.d(TAG, "onBackPressedCallback backPressedCallback ")
                backPressedCallback?.invoke()
            }
        }
    }

    protected abstract fun getLayoutId(): Int

    protected abstract fun onCreateViewModel(): VM

    protected open fun getTitle(): String? {
        return null
    }

    /**
     * The getter reads the live visibility of the activity's spinner view, not the stored flag, so
     * it returns false when there is no activity or no such view.
     */
    @set:JvmName("showSpinnerValue")
    var showSpinner: Boolean
        get() = activity?.findViewById<FrameLayout>(R.id.loadingSpinnerView)?.isVisible ?: false
        set(value) {
            showSpinnerValue = value
            activity?.findViewById<FrameLayout>(R.id.loadingSpinnerView)?.setVisible(value)
            // The animation is started and stopped together with the visibility, so a hidden
            // spinner does not keep animating.
            if (value) {
                activity?.findViewById<ProgressBar>(R.id.vPrBr)?.startAnim()
            } else {
                activity?.findViewById<ProgressBar>(R.id.vPrBr)?.stopAnim()
            }
        }

    fun setShowSpinner(show: Boolean) {
        showSpinner = show
    }

    fun setDisableBackPressed(disable: Boolean) {
        disableBackPressed = disable
    }

    fun setSetBackListenerForToolbar(isSet: Boolean) {
        isSetBackListenerForToolbar = isSet
    }

    fun getViewModel(): VM = viewModel

    fun setBackPressedCallback(callback: (() -> Unit)?) {
        backPressedCallback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding?.root
    }

    /**
     * The view model is created here and not in onCreate, so a new instance is requested each time
     * the view is recreated. Whether it is the same object depends on the subclass's
     * onCreateViewModel.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = onCreateViewModel()
        Log.d("geocheck", viewModel.toString())
        // generated data binding id of the view model variable
        binding?.setVariable(24, viewModel)

        // The toolbar becomes the action bar only when the host activity is a BaseActivity.
        // Otherwise it stays a plain view.
        view.findViewById<Toolbar>(R.id.vToolbar)?.let { toolbar ->
            (activity as? BaseActivity)?.setSupportActionBar(toolbar)
        }

        // The flag must be set before onViewCreated runs, because it is read only here.
        if (isSetBackListenerForToolbar) {
            view.findViewById<Toolbar>(R.id.vToolbar)?.setNavigationOnClickListener { backPressed() }
        }
    }

    /**
     * Only the toolbar inside this fragment's own view is affected. It does nothing when the view
     * is gone.
     */
    fun offNavigationIcon() {
        view?.findViewById<Toolbar>(R.id.vToolbar)?.setNavigationIcon(null)
    }

    /**
     * Hides the activity-wide spinner so it does not stay on screen after this view is gone.
     * Binding is cleared after super, so subclasses must not use it once onDestroyView returns.
     */
    override fun onDestroyView() {
        Log.d(TAG, "onDestroyView ")
        showSpinner = false
        onBackPressedCallback.remove()
        super.onDestroyView()
        binding = null
    }

    /**
     * Runs on every resume, so a screen returning from the back stack restores its own title and
     * home icon.
     */
    override fun onResume() {
        super.onResume()
        updateTitle()
        updateIconToolbar()
    }

    /**
     * Delegates to the first provider found by getTarget. When the parent is also a BaseFragment,
     * it delegates again, so the request climbs the chain until an activity or a non-base provider
     * answers.
     */
    override fun getTitleController(tag: String?): TitleController? {
        return getTarget(TitleControllerProvider::class.java)?.getTitleController(tag)
    }

    override fun getToolbarController(tag: String?): ToolbarController? {
        return getTarget(ToolbarControllerProvider::class.java)?.getToolbarController(tag)
    }

    protected open fun showHomeIcon(): Boolean {
        return true
    }

    /**
     * Named so the setter does not have the same JVM signature as setBackPressedCallback.
     */
    @set:JvmName("backPressedCallbackValue")
    var backPressedCallback: (() -> Unit)? = null
        set(value) {
            Log.d(TAG, "backPressedCallback")
            field = value
            // Assigning a non-null value needs an attached activity, since requireActivity throws otherwise.
            // The callback is added without a lifecycle owner, so it stays registered until
            // remove() is called in backPressed, removeOnBackPressedCallback, onDestroyView or on a null assignment.
            if (value != null) {
                requireActivity().onBackPressedDispatcher.addCallback(onBackPressedCallback)
            } else {
                onBackPressedCallback.remove()
            }
        }

    fun removeOnBackPressedCallback() {
        Log.d(TAG, "removeOnBackPressedCallback")
        onBackPressedCallback.remove()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentDetachListener) {
            detachListener = context
        }
    }

    /**
     * The activity is told only after the framework has finished detaching, and the reference is
     * dropped so a detached fragment holds no listener.
     */
    override fun onDetach() {
        super.onDetach()
        detachListener?.onDetachFragment(this@BaseFragment)
        detachListener = null
    }

    protected open fun updateTitle() {
        getTitleController(null)?.setTitle(getTitle())
    }

    protected open fun updateIconToolbar() {
        getToolbarController(null)?.updateToolbar(showHomeIcon())
    }

    /**
     * Does nothing unless the fragment was opened with a "resultTag" argument. Success stores an
     * OK result under that tag, and failure removes any stored result, so a caller never reads a
     * stale one.
     */
    protected fun setResult(success: Boolean, bundle: Bundle) {
        arguments?.getString("resultTag")?.let { resultTag ->
            if (success) {
                FragmentResults.putFragmentResult(resultTag, FragmentResult(ResultCode.OK, bundle))
            } else {
                FragmentResults.removeFragmentResult(resultTag)
            }
        }
    }

    /**
     * Must be called after onViewCreated, since it reads viewModel. Updates are posted to the UI
     * thread so the dialog is touched from the main thread whatever thread emits the value.
     */
    protected fun bindLoadingIndicator() {
        viewModel.isLoading.onChanged { loading: Boolean ->
            activity?.runOnUiThread {
                if (loading) {
                    createProgressDialog()
                } else {
                    dismissProgressDialog()
                }
            }
        }
    }

    /**
     * The callback is removed before asking the activity to go back. Otherwise the
     * still-registered callback would catch this press and call backPressedCallback again instead
     * of letting the next handler act.
     */
    fun backPressed() {
        Log.d(TAG, "backPressed")
        removeOnBackPressedCallback()
        activity?.onBackPressed()
    }

    fun handleBackPressed() {
        backPressed()
    }

    /**
     * Replaces the content of the shared container in the manager that holds this fragment. The
     * four animations are enter, exit, pop enter and pop exit. With no fragment manager the call
     * does nothing.
     */
    fun openFragment(fragment: BaseFragment<*>, addToBackStack: Boolean = true) {
        fragmentManager?.beginTransaction()
            ?.setCustomAnimations(R.animator.slide_in_right, R.animator.slide_out_left, R.animator.slide_in_left, R.animator.slide_out_right)
            ?.replace(R.id.vFragmentContainer, fragment)
            ?.also {
                if (addToBackStack) {
                    it.addToBackStack(fragment::class.java.simpleName)
                }
            }
            ?.commit()
    }

    /**
     * Only works when the parent is a BaseFragment. Otherwise nothing happens.
     */
    protected fun replaceParentFragment(fragment: BaseFragment<*>, addToBackStack: Boolean = true) {
        (parentFragment as? BaseFragment<*>)?.openFragment(fragment, addToBackStack)
    }

    /**
     * Needs a vChildContainer view in this fragment's layout. By default the child is not added to
     * the back stack, so back does not undo it.
     */
    fun openChildFragment(fragment: BaseFragment<*>, addToBackStack: Boolean = false) {
        childFragmentManager.beginTransaction()
            .setCustomAnimations(R.animator.scale_up, R.animator.scale_down)
            .replace(R.id.vChildContainer, fragment).also {
                if (addToBackStack) {
                    it.addToBackStack(fragment::class.java.simpleName)
                }
            }.commit()
    }

    /**
     * The count is read once before the loop because popBackStack is asynchronous, so the count
     * would not drop between calls. With 3 entries, 3 pops are queued.
     */
    protected fun clearBackStack() {
        Log.d(TAG, "clearBackStack")
        val backStackEntryCount = parentFragmentManager.backStackEntryCount
        if (backStackEntryCount > 0) {
            repeat(backStackEntryCount) {
                parentFragmentManager.popBackStack()
            }
        }
    }

    protected fun popBackStack() {
        Log.d(TAG, "popBackStack")
        if (parentFragmentManager.backStackEntryCount > 0) {
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * Uses commitAllowingStateLoss, so this does not throw after state has been saved, but such a
     * dialog may not be restored.
     */
    fun showDialogFragment(dialogFragment: DialogFragment, tag: String? = null) {
        parentFragmentManager.beginTransaction().apply {
            add(dialogFragment, tag)
            commitAllowingStateLoss()
        }
    }

    /**
     * The JvmName prevents a JVM signature clash with the member
     * showDialogFragment(DialogFragment, String?), which takes the same parameter types.
     */
    @JvmName("showDialogFragmentOf")
    fun DialogFragment.showDialogFragment(tag: String? = null) {
        this@BaseFragment.showDialogFragment(this, tag)
    }

    /**
     * Uses the decor view's token, so the keyboard is hidden whichever view has focus. Throws if
     * the fragment is not attached.
     */
    fun hideKeyboard() {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(requireActivity().window?.decorView?.windowToken, 0)
    }

    fun showKeyboard(view: View) {
        view.requestFocus()
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Any dialog still showing is dismissed first, so the field never loses track of a visible
     * dialog.
     */
    protected fun createProgressDialog() {
        if (progressDialog?.isShowing == true) {
            dismissProgressDialog()
        }
        progressDialog = ProgressDialog.show(context, null, getString(R.string.label_loading))
    }

    /**
     * Errors from dismissing, for example after the window is gone, are logged and not passed on.
     */
    protected fun dismissProgressDialog() {
        try {
            if (progressDialog?.isShowing == true) progressDialog?.dismiss()
        } catch (e: Exception) {
            Logger.e(javaClass.simpleName, "dismissProgressDialog()", e)
        }
    }

    /**
     * Blank input leaves the field unchanged. Only an exact match with the visible-password value
     * counts as visible, so any other input type, such as TYPE_CLASS_TEXT or
     * TYPE_TEXT_VARIATION_PASSWORD, switches to visible. The cursor is then moved to the end of
     * the text after the type change.
     */
    protected fun changePasswordTextVisibility(password: EditText, eye: ImageView) {
        if (password.text.isBlank()) {
            return
        }
        if (password.inputType == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
            password.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            eye.setImageResource(R.drawable.hide_pass)
        } else {
            password.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            eye.setImageResource(R.drawable.see_pass)
        }
        password.setSelection(password.text.length)
    }

    /**
     * Same toggle as changePasswordTextVisibility, but it uses the white eye icons.
     */
    protected fun changePasswordTextVisibilityWhite(password: EditText, eye: ImageView) {
        if (password.text.isBlank()) {
            return
        }
        if (password.inputType == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
            password.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            eye.setImageResource(R.drawable.hide_pass_white)
        } else {
            password.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            eye.setImageResource(R.drawable.see_pass_white)
        }
        password.setSelection(password.text.length)
    }

    /**
     * The activity wins when present, so fragments sharing an activity get the same instance for a
     * class. The parent fragment or this fragment is used as owner only when there is no activity.
     */
    protected fun <VM : BaseViewModel> getParentViewModelProvider(activity: FragmentActivity?, parentFragment: Fragment?, clazz: Class<VM>): VM {
        return when {
            activity != null -> {
                ViewModelProvider(activity).get(clazz)
            }
            parentFragment != null -> {
                ViewModelProvider(parentFragment).get(clazz)
            }
            else -> {
                ViewModelProvider(this).get(clazz)
            }
        }
    }

    /**
     * Candidates are checked in order: target fragment, then parent fragment, then activity. The
     * first one that is an instance of clazz is returned, so a parent implementing the interface
     * hides the activity.
     */
    protected fun <T> getTarget(clazz: Class<T>): T? {
        val candidates = arrayOf(targetFragment, parentFragment, activity)
        for (candidate in candidates) {
            if (candidate != null && clazz.isInstance(candidate)) {
                return clazz.cast(candidate)
            }
        }
        return null
    }

    companion object {
        const val TAG = "BaseFragment"
    }
}
