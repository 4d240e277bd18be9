/*
 * Abstract base activity that ties the support action bar, title and home-arrow state to whichever
 * fragment sits on top of R.id.vFragmentContainer. A back-stack listener registered in onCreate,
 * together with onStart and onResume, installs a toolbar found in the top fragment's view,
 * refreshes the menu, reapplies the stored title and home-up flag, and hides the keyboard.
 * openFragment swaps container content, and menu clicks go to the topmost fragment first. Both
 * controller getters ignore the identifier and return one shared instance each.
 */
package com.lorravan.daikinonehome.presentation.ui.base

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.app.Config
import com.lorravan.daikinonehome.presentation.app.DaikinApp
import com.lorravan.daikinonehome.presentation.extensions.getTopmostFragment
import com.lorravan.daikinonehome.presentation.ui.utils.controllers.TitleController
import com.lorravan.daikinonehome.presentation.ui.utils.controllers.TitleControllerProvider
import com.lorravan.daikinonehome.presentation.ui.utils.controllers.ToolbarController
import com.lorravan.daikinonehome.presentation.ui.utils.controllers.ToolbarControllerProvider
import com.lorravan.daikinonehome.presentation.ui.utils.controllers.UpdatableTitleController
import com.lorravan.daikinonehome.presentation.ui.utils.controllers.UpdatableToolbarController

/**
 * base activity class for whole project
 */
abstract class BaseActivity : AppCompatActivity(), TitleControllerProvider, ToolbarControllerProvider,
  FragmentDetachListener{

  protected val config: Config = DaikinApp.config

  /**
   * Keeps the last requested title so update() can reapply it whenever a new Toolbar becomes the
   * support action bar.
   */
  private val defaultTitleController: TitleController = object : UpdatableTitleController {
    private var title: String? = null

    override fun setTitle(title: String?) {
      this.title = title
      update()
    }

    override fun update() {
      // falls back to the activity title when no title was set
      supportActionBar?.setTitle(title ?: this@BaseActivity.title)
    }
  }

  /**
   * The home-up flag starts true, so the back arrow with R.drawable.ic_back shows until
   * updateToolbar(false) is called; each update reapplies both the flag and the icon.
   */
  private val defaultToolbarController: ToolbarController = object : UpdatableToolbarController {
    private var isEnableHome = true
    override fun update() {
      supportActionBar?.setDisplayHomeAsUpEnabled(isEnableHome)
      supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
    }

    override fun updateToolbar(isShow: Boolean) {
      isEnableHome = isShow
      update()
    }
  }

  /**
   * Recomputed on every access rather than cached, so it follows the current back stack.
   */
  private val topmostFragment: Fragment?
    get() = supportFragmentManager.getTopmostFragment(R.id.vFragmentContainer)

  companion object {
    const val TAG = "BaseActivity"
  }


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Every push or pop of the fragment back stack then runs onFragmentBackStackChanged.
    supportFragmentManager.addOnBackStackChangedListener(fragmentBackStackChangedListener)
  }


  override fun setContentView(layoutResID: Int) {
    super.setContentView(layoutResID)

  }

  override fun onStart() {
    super.onStart()
    // Looked up in onStart, after subclasses have set their layout in onCreate; without
    // R.id.vToolbar the existing action bar stays, and the controller updates then push title and
    // home state onto it.
    val toolbar = findViewById<Toolbar>(R.id.vToolbar)
    if (toolbar != null)
      setSupportActionBar(toolbar)
    getTitleController(null)?.let { (it as? UpdatableTitleController)?.update() }
    getToolbarController(null)?.let { (it as? UpdatableToolbarController)?.update() }
  }

  /**
   * Bypasses the toolbar controller's stored flag, so the next controller update, such as on a
   * back-stack change, overrides the home-up part of this.
   */
  fun displayHome(showHome: Boolean) {
    supportActionBar?.setDisplayHomeAsUpEnabled(showHome)
    supportActionBar?.setDisplayShowHomeEnabled(showHome)
    supportActionBar?.setHomeButtonEnabled(showHome)
  }

  override fun onResume() {
    super.onResume()
    onFragmentBackStackChanged()
  }

  /**
   * Returning false when there is no top fragment or it does not consume the item lets normal menu
   * handling continue.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (topmostFragment?.onOptionsItemSelected(item) == true)
      return true
    item.itemId
    return false
  }

  override fun onSupportNavigateUp(): Boolean {
    onBackPressed()
    return super.onSupportNavigateUp()
  }

  private val fragmentBackStackChangedListener =
    FragmentManager.OnBackStackChangedListener { onFragmentBackStackChanged() }

  override fun getTitleController(identifier: String?): TitleController = defaultTitleController

  override fun getToolbarController(identifier: String?): ToolbarController = defaultToolbarController

  fun openFragment(
    fragment: BaseFragment<*>,
    addToBackStack: Boolean = false,
    containerId: Int = R.id.vFragmentContainer
  ) {
    val transaction = supportFragmentManager
      .beginTransaction()
      .replace(containerId, fragment)
      .setCustomAnimations(
        R.animator.slide_in_right,
        R.animator.slide_out_left,
        R.animator.slide_in_left,
        R.animator.slide_out_right
      )
    // The entry is named by the fragment's simple class name, so two fragments of one class share
    // a name.
    if (addToBackStack) {
      Log.d(TAG, "addToBackStack:" + fragment.javaClass.simpleName)
      transaction.addToBackStack(fragment.javaClass.simpleName)
    }
    // Allowing state loss avoids an exception when called after onSaveInstanceState, but the
    // transaction may be missing after state restore.
    transaction.commitAllowingStateLoss()
  }

  protected open fun onFragmentBackStackChanged() {
    // The toolbar swap comes before the controller updates below so title and home arrow land on
    // the new bar.
    topmostFragment?.let {
      it.view?.findViewById<Toolbar?>(R.id.vToolbar)?.let {
        setSupportActionBar(it)
      }
      invalidateOptionsMenu()
      supportInvalidateOptionsMenu()
    }
    getTitleController(null)?.let { (it as? UpdatableTitleController)?.update() }
    getToolbarController(null)?.let { (it as? UpdatableToolbarController)?.update() }
    hideKeyboard()
  }

  private fun hideKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)

  }

  /**
   * Forwards only BaseFragment instances to the typed hook below; other fragments reach no
   * subclass code.
   */
  override fun onAttachFragment(fragment: Fragment) {
    super.onAttachFragment(fragment)
    if (fragment is BaseFragment<*>) {
      onAttachFragment(fragment)
    }
  }

  open fun onAttachFragment(fragment: BaseFragment<*>) {

  }

  /**
   * Empty by default; subclasses override this to react when a BaseFragment reports its detach.
   */
  override fun onDetachFragment(fragment: BaseFragment<*>) {

  }
}
