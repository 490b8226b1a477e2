/*
 * Base class for binding-based screens: onCreateView gets the subclass binding from
 * inflateBinding, wraps its root in a FrameLayout inside a disabled SwipeRefreshLayout with a
 * hidden overlay on top, and sets the action bar's up button. setLoading drives the spinner and
 * either that overlay or the host's clickability. Subscriptions passed to addDisposable live until
 * onDestroyView. Title and background are pushed to the host on resume, but only while the
 * fragment is visible to the user.
 */
package com.weltarex.estet.fragments

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.weltarex.estet.R
import com.weltarex.estet.fragments.login_and_registration.LoginFragment
import com.weltarex.estet.fragments.main.MainFragment
import com.weltarex.estet.fragments.menu.BurgerMenuFragment
import com.weltarex.estet.fragments.online_appointment.ChooseServiceFragment
import com.weltarex.estet.fragments.online_appointment.OnlineAppointmentMainFragment
import com.weltarex.estet.fragments.receipt.ReceiptsListFragment
import com.weltarex.estet.interfaces.MainScreenInteractions
import com.weltarex.estet.utils.KeyboardUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Holds the binding, a disposable set cleared in onDestroyView, a swipe-refresh wrapper
 * and a click blocker. It forwards MainScreenInteractions calls to the host activity when that
 * activity implements them.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment(), MainScreenInteractions {
    /**
     * Stays null when the host does not implement MainScreenInteractions, which turns every
     * forwarding method into a no-op.
     */
    private var mainScreenInteractions: MainScreenInteractions? = null
    /**
     * Both views are null until onCreateView runs, so setLoading checks them before use.
     */
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var clickBlocker: View? = null
    protected lateinit var binding: VB
    /**
     * It is cleared rather than disposed, so the same set still accepts subscriptions when the
     * view is recreated.
     */
    protected val disposables = CompositeDisposable()
    protected abstract fun getTitle(): String?

    protected open val isATab: Boolean
        get() = false

    val bgColor: Int
        get() = resources.getColor(R.color.pure_white)

    override fun onResume() {
        super.onResume()
        // Pager pages that are not shown skip the title and background update; setUserVisibleHint
        // calls this again once they become visible.
        if (!userVisibleHint) return
        Log.e(javaClass.simpleName, "onResume")
        if (!getTitle().isNullOrEmpty()) setToolbarTitle(getTitle()!!)
        setBackgroundColor(bgColor)
    }

    override fun onStart() {
        super.onStart()
        Log.e(javaClass.simpleName, "onStart")
    }

    override fun onStop() {
        super.onStop()
        Log.e(javaClass.simpleName, "onStop")
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // onResume is called directly, so super.onResume and its logging run a second time for an
        // already resumed fragment.
        if (isVisibleToUser && isResumed) onResume()
    }

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        Log.e(javaClass.simpleName, "onCreateView")
        // binding is assigned here from the returned value, even when the subclass also assigns
        // it.
        binding = inflateBinding(inflater, container)
        // The view handed to the framework is the swipe layout, not binding.root.
        val rootView = inflateWithLoadingIndicator(binding, container)
        setupActionBar()
        return rootView
    }

    private fun setupActionBar() {
        // These top-level screens hide the up arrow, and every other subclass shows it. The cast
        // below throws if the host is not an AppCompatActivity.
        val showBackButton =
            this !is MainFragment &&
                this !is LoginFragment &&
                this !is BarCardFragment &&
                this !is OnlineAppointmentMainFragment &&
                this !is ReceiptsListFragment &&
                this !is BurgerMenuFragment &&
                this !is ChooseServiceFragment
        (activity as AppCompatActivity).supportActionBar?.apply {
            show()
            setDisplayHomeAsUpEnabled(showBackButton)
        }
    }

    /**
     * Both attach overloads store the host, so whichever the framework calls sets the reference.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (activity is MainScreenInteractions) mainScreenInteractions = activity
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainScreenInteractions) mainScreenInteractions = context
    }

    override fun onPause() {
        super.onPause()
        if (activity != null) {
            // The soft keyboard is hidden whenever the screen pauses.
            KeyboardUtils.hideSoftKeyboard(requireActivity())
        }
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    open fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Add new disposable to the list for lifecycle management
     *
     * @param disposable - new disposable
     */
    protected fun addDisposable(disposable: Disposable?) {
        // A null argument makes !! throw.
        disposables.add(disposable!!)
    }

    /**
     * Each interface method below forwards to the host when one was stored at attach time.
     */
    override fun setBackgroundColor(color: Int) {
        if (mainScreenInteractions != null) mainScreenInteractions!!.setBackgroundColor(color)
    }

    override fun setToolbarTitle(title: String) {
        if (mainScreenInteractions != null) mainScreenInteractions!!.setToolbarTitle(title)
    }

    override fun setViewsNotClickable(state: Boolean) {
        if (mainScreenInteractions != null) mainScreenInteractions!!.setViewsNotClickable(state)
    }

    override fun updateNotificationsCount() {
        if (mainScreenInteractions != null) mainScreenInteractions!!.updateNotificationsCount()
    }

    override fun updateMyAppointmentsCount() {
        if (mainScreenInteractions != null) mainScreenInteractions!!.updateMyAppointmentsCount()
    }

    override fun updateMyReceiptsCount() {
        if (mainScreenInteractions != null) mainScreenInteractions!!.updateMyReceiptsCount()
    }

    override fun showFirstPage() {
        if (mainScreenInteractions != null) mainScreenInteractions!!.showFirstPage()
    }

    /**
     * Inflate UI and wrap it into a swipe-to-refresh layout
     *
     * @param binding - binding view object. Use inflateBinding() method to obtain it
     * @param parent  - parent view, not used here
     * @return inflated view
     */
    protected fun inflateWithLoadingIndicator(
        binding: VB,
        parent: ViewGroup?,
    ): View {
        // The layout is disabled so the user cannot pull to refresh; only setLoading shows its
        // spinner.
        swipeRefreshLayout = SwipeRefreshLayout(requireContext())
        val container = FrameLayout(requireActivity())
        container.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        swipeRefreshLayout!!.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        swipeRefreshLayout!!.setEnabled(false)
        val bindingRoot: View = binding.root
        // The container holds the content first and the blocker last, so the blocker draws over
        // the content.
        swipeRefreshLayout!!.addView(container)
        container.addView(bindingRoot)

        // click blocker
        clickBlocker = View(activity!!)
        clickBlocker!!.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        clickBlocker!!.setVisibility(View.GONE)
        // The overlay is a translucent dark tint shown only while a tab is loading.
        clickBlocker!!.setBackgroundColor(Color.parseColor("#40000000"))
        // Being clickable and focusable, it takes touches meant for the views under it while it is
        // visible.
        clickBlocker!!.setClickable(true)
        clickBlocker!!.setFocusable(true)
        clickBlocker!!.setFocusableInTouchMode(true)
        container.addView(clickBlocker)
        return swipeRefreshLayout!!
    }

    /**
     * Show and hide loading indicator
     * @param isLoading - loading indicator state.
     * `True` - show, `False` - hide
     * @param disableClicks - state of click availability for the views.
     * Pass true if you want to make views not clickable.
     * Default value is true
     */
    @JvmOverloads
    protected fun setLoading(
        isLoading: Boolean,
        disableClicks: Boolean = true,
    ) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout!!.isRefreshing = isLoading
        }
        // With disableClicks false only the spinner changes, e.g. setLoading(true, false) leaves
        // every view tappable.
        if (disableClicks) {
            if (activity != null) {
                // Tabs use their own overlay; other screens ask the host through
                // setViewsNotClickable, so setLoading(true) on a non-tab shows the spinner and
                // calls setViewsNotClickable(true).
                if (isATab) {
                    if (clickBlocker != null) clickBlocker!!.setVisibility(if (isLoading) View.VISIBLE else View.GONE)
                } else setViewsNotClickable(isLoading)
            }
        }
    }

    companion object {
        @JvmStatic
        fun <T : BaseFragment<VB>, VB : ViewBinding> newInstance(
            fragmentClass: Class<T>,
            args: Bundle?,
        ): T? {
            var fragment: T? = null
            try {
                // This needs a no-argument constructor. When it fails with one of the two caught
                // exceptions, the method prints the error and returns null.
                fragment = fragmentClass.newInstance()
                fragment?.arguments = args
            } catch (e: InstantiationException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
            return fragment
        }
    }
}
