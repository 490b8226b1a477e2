/*
 * Hosts the app's bottom navigation, swapping a fragment into main_container for each tab and
 * pushing other screens through FragmentUtil. onCreate runs a fixed sequence: it logs signing
 * hashes, subscribes to EventBus, sets up the toolbar, syncs the OneSignal player id, installs the
 * tab listener, checks for a Play update, routes any push payload from the launch intent, and
 * fetches three badge counts. Each count comes from a WebService call wrapped by RxUtil and
 * registered through addDisposable, and lands on a navigation-bar badge. A TokenExpiredEvent logs
 * the user out and removes the badges. Back presses are offered to BaseFragment instances before
 * the fragment back stack is popped.
 */
package com.weltarex.estet.activities

import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.weltarex.estet.EstetApp
import com.weltarex.estet.R
import com.weltarex.estet.api.model.DeletePlayerIdBody
import com.weltarex.estet.api.model.OnlineAppointment
import com.weltarex.estet.api.model.Question
import com.weltarex.estet.api.model.login.EsthetUser
import com.weltarex.estet.databinding.ActivityMainBinding
import com.weltarex.estet.fragments.BaseFragment
import com.weltarex.estet.fragments.login_and_registration.LoginFragment
import com.weltarex.estet.fragments.main.MainFragment
import com.weltarex.estet.fragments.menu.BurgerMenuFragment
import com.weltarex.estet.fragments.my_appointments.MyAppointmentsFragment
import com.weltarex.estet.fragments.news.ViewNewsFragment
import com.weltarex.estet.fragments.notifications.NotificationsFragment
import com.weltarex.estet.fragments.notifications.OnComeOrNotClickListener
import com.weltarex.estet.fragments.online_appointment.OnlineAppointmentMainFragment
import com.weltarex.estet.fragments.question.QuestionChatFragment
import com.weltarex.estet.fragments.receipt.ReceiptsListFragment
import com.weltarex.estet.model.PushNotificationModel
import com.weltarex.estet.model.event.TokenExpiredEvent
import com.weltarex.estet.network.WebService
import com.weltarex.estet.storage.EsthetStorage
import com.weltarex.estet.utils.FragmentUtil
import com.weltarex.estet.utils.LogUtil
import com.weltarex.estet.utils.RxUtil
import com.onesignal.OneSignal
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Also implements OnComeOrNotClickListener, so visits can be confirmed or cancelled through onCome
 * and onNotCome, both from outside and from reminder pushes in checkPush.
 */
class MainActivity : BaseActivity<ActivityMainBinding>(), OnComeOrNotClickListener {

    private companion object {
        /**
         * Request code passed to startUpdateFlowForResult in both checkForUpdates and onResume;
         * the result comes back through onActivityResult.
         */
        const val UPDATE_REQUEST = 1324
    }

    /**
     * Assigned only in checkForUpdates during onCreate; onResume reads it, which works because the
     * activity lifecycle always runs onCreate first.
     */
    private lateinit var appUpdateManager: AppUpdateManager

    /**
     * Read-only and fixed at zero; the appointments and receipts badges take their numbers
     * straight from the server responses below.
     */
    val myAppointmentsCount = 0
    val myReceiptsCount = 0

    // The setter only updates the notifications tab badge
    var notificationsCount = 0
        set(value) {
            // Example: value 3 creates the badge if needed, sets it to 3 and shows it; 0 or a
            // negative value only hides an existing badge and keeps its old number.
            if (value > 0) {
                // getOrCreateBadge guarantees a badge exists, so the getBadge lookup on the next
                // line finds it in this branch.
                binding.navView.getOrCreateBadge(R.id.notifications_nav).number = value
                binding.navView.getBadge(R.id.notifications_nav)?.let {
                    it.isVisible = true
                }
            } else {
                // getBadge returns null when no badge was ever created, so in that case nothing
                // changes.
                binding.navView.getBadge(R.id.notifications_nav)?.let {
                    it.isVisible = false
                }
            }
        }

    /**
     * Supplies the inflated layout that the rest of the class reaches through binding.
     */
    override fun getViewBinding(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        printKeyHash()
        // Needed so onTokenExpired receives TokenExpiredEvent; onDestroy undoes this registration.
        EventBus.getDefault().register(this)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        if (supportActionBar != null) {
            // The built-in title is hidden because titles go into binding.toolbarTitle via
            // setToolbarTitle.
            supportActionBar?.setDisplayShowTitleEnabled(false)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        }
        pushTokenHandler()
        // Must come before checkPush: checkPush selects tabs by setting selectedItemId, which only
        // opens fragments once this listener is installed, and any screen it opens replaces the
        // main page shown here.
        setupNavigationBar()
        checkForUpdates()
        checkPush()
        // These three calls each read the stored user's remoteId and update one badge
        // asynchronously.
        updateMyReceiptsCount()
        updateNotificationsCount()
        updateMyAppointmentsCount()
    }

    private fun checkForUpdates() {
        // The application context is used so the manager does not hold this activity.
        appUpdateManager = AppUpdateManagerFactory.create(this.applicationContext)
        // The info task completes asynchronously; only its success listener is handled, so a
        // failed check just does nothing.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener {
            LogUtil.info("Check for updates")
            // Only an available update that allows the IMMEDIATE type starts the flow; any other
            // availability state is ignored here.
            if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && it.isUpdateTypeAllowed(
                    AppUpdateType.IMMEDIATE
                )
            ) {
                LogUtil.info("Update available")
                try {
                    // Opens the full-screen update flow; its result code arrives through
                    // onActivityResult under UPDATE_REQUEST.
                    appUpdateManager.startUpdateFlowForResult(
                        it,
                        AppUpdateType.IMMEDIATE,
                        this,
                        UPDATE_REQUEST
                    )
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Routes the push payload stored under "push_key" in the launch intent extras; it runs only
     * from onCreate.
     */
    private fun checkPush() {
        intent?.apply {
            extras?.apply {
                if (getParcelable<PushNotificationModel?>("push_key") != null) {
                    intent.extras?.apply {
                        val pushNotificationModel =
                            getParcelable<PushNotificationModel>("push_key")
                        pushNotificationModel?.let {
                            LogUtil.info("Push data: ${it.type} from activity")
                            // The type string picks the destination; a null type falls through to
                            // the run block at the end, which opens notifications for authorized
                            // users.
                            it.type?.let { pushNotificationType ->

                                when (pushNotificationType) {
                                    "reminder" -> {
                                        // Reminder example: with visitId and visitActionId both
                                        // present, "confirm_button" confirms the visit and
                                        // "reject_button" cancels it, and any other action value
                                        // does nothing. If either value is missing, the
                                        // notifications tab opens instead, and unauthenticated
                                        // users get the login page.
                                        if (EsthetStorage.isAuthorized) {
                                            if (pushNotificationModel.visitId != null &&
                                                pushNotificationModel.visitActionId != null){
                                                if (pushNotificationModel.visitActionId == "confirm_button") {
                                                    // The null check above guarantees visitId here; the
                                                    // news id, if any, becomes notificationId, which
                                                    // onCome does not read.
                                                    onCome(pushNotificationModel.visitId!!,
                                                        pushNotificationModel.oneNews?.id)
                                                }
                                                else if(pushNotificationModel.visitActionId == "reject_button"){
                                                    onNotCome(pushNotificationModel.visitId!!,
                                                        pushNotificationModel.oneNews?.id)
                                                }
                                            } else {
                                                binding.navView.selectedItemId =
                                                    R.id.notifications_nav
                                            }
                                        } else {
                                            showLoginPage()
                                        }
                                    }
                                    "order" -> {

                                        // Receipts are shown through FragmentUtil rather than by
                                        // selecting the receipts tab.
                                        if (EsthetStorage.isAuthorized) {
                                            val receiptsFragment =
                                                BaseFragment.newInstance(
                                                    ReceiptsListFragment::class.java,
                                                    null
                                                )

                                            // newInstance may return null, in which case nothing
                                            // is shown.
                                            if (receiptsFragment != null) {
                                                FragmentUtil.replaceFragment(
                                                    supportFragmentManager,
                                                    receiptsFragment,
                                                    true
                                                )
                                            }

                                        } else {
                                            showLoginPage()
                                        }
                                    }
                                    "dialogs" -> {
                                        // Chat pushes need no login; without oneNews, the bundle
                                        // stays empty and no chat_id is passed.
                                        val bundle = Bundle()
                                        pushNotificationModel.oneNews?.let { news ->
                                            bundle.putInt("chat_id", news.id)
                                        }

                                        val questionChatFragment =
                                            BaseFragment.newInstance(
                                                QuestionChatFragment::class.java,
                                                bundle
                                            )
                                        if (questionChatFragment != null) {
                                            FragmentUtil.replaceFragment(
                                                supportFragmentManager,
                                                questionChatFragment,
                                                true
                                            )
                                        }
                                    }
                                    "news" -> {
                                        // Selecting the menu tab comes first, then
                                        // showMainPageWithBurger commits MainFragment to
                                        // main_container last, so MainFragment is what ends up
                                        // shown.
                                        binding.navView.selectedItemId =
                                            R.id.burger_menu_nav
                                        showMainPageWithBurger()
                                    }
                                    "manual" -> {
                                        // The whole push model is handed to ViewNewsFragment under
                                        // the key "news"; this path has no login check.
                                        val bundle = Bundle()
                                        bundle.putParcelable(
                                            "news",
                                            pushNotificationModel
                                        )

                                        val viewNewsFragment =
                                            BaseFragment.newInstance(
                                                ViewNewsFragment::class.java,
                                                bundle
                                            )
                                        if (viewNewsFragment != null) {
                                            FragmentUtil.replaceFragment(
                                                supportFragmentManager,
                                                viewNewsFragment,
                                                true
                                            )
                                        }
                                    }
                                    "birthday", "debt", "subscription" -> {
                                        // These three types share the notifications tab for
                                        // logged-in users and the login page otherwise.
                                        if (EsthetStorage.isAuthorized) {
                                            binding.navView.selectedItemId =
                                                R.id.notifications_nav
                                        } else {
                                            showLoginPage()
                                        }
                                    }
                                    else -> {
                                        // Unknown types do nothing for unauthenticated users,
                                        // unlike the listed types, which show the login page.
                                        if (EsthetStorage.isAuthorized) {
                                            binding.navView.selectedItemId =
                                                R.id.notifications_nav
                                        }
                                    }
                                }
                            } ?: run {
                                if (EsthetStorage.isAuthorized) {
                                    binding.navView.selectedItemId = R.id.notifications_nav
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a plain-text ACTION_SEND intent and shows it through a system chooser with no title.
     */
    private fun debugSharePushType(message: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, message)
            type = "text/plain"
        }

        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
    }

    /**
     * Override called from elsewhere through BaseActivity; it simply delegates to the network
     * fetch.
     */
    override fun updateNotificationsCount() {
        fetchNotificationCount()
    }

    private fun fetchNotificationCount() {
        // The user id comes from storage, so the call reflects whoever is currently saved there.
        val userId = EsthetStorage.getUserInfo().remoteId
        // A non-null response goes through the notificationsCount setter; errors are only logged
        // and leave the badge as it was.
        addDisposable(
            RxUtil.estheteNetworkDefaultConsumer(WebService.newService.getNotificationsCount(userId),
                { response ->
                    if (response != null) notificationsCount = response.count
                },
                { throwable ->
                    Log.d("Test", " THROW ${throwable?.message}")
                    throwable?.printStackTrace()
                })
        )
    }

    override fun updateMyAppointmentsCount() {
        fetchFutureReservationsCount()
    }

    /**
     * Applies the same badge rules as setMyAppointmentsCount, but to the server count; a null
     * response leaves the badge untouched.
     */
    private fun fetchFutureReservationsCount() {
        val userId = EsthetStorage.getUserInfo().remoteId
        addDisposable(
            RxUtil.estheteNetworkDefaultConsumer(WebService.newService.getFutureReservationsCount(userId),
                { response ->
                    if (response != null) {
                        if (response.count > 0) {
                            binding.navView.getOrCreateBadge(R.id.my_appointments_nav).number =
                                response.count
                            binding.navView.getBadge(R.id.my_appointments_nav)?.let { badge ->
                                badge.isVisible = true
                            }
                        } else {
                            binding.navView.getBadge(R.id.my_appointments_nav)?.let { badge ->
                                badge.isVisible = false
                            }
                        }
                    }
                },
                { throwable ->
                    Log.d("Test", " THROW ${throwable?.message}")
                    throwable?.printStackTrace()
                })
        )
    }

    override fun updateMyReceiptsCount() {
        fetchMyReceiptsCount()
    }

    /**
     * Receipts badge example: count 4 creates and shows a badge with 4; count 0 hides an existing
     * badge, keeping its old number, and does nothing if no badge exists.
     */
    private fun fetchMyReceiptsCount() {
        val userId = EsthetStorage.getUserInfo().remoteId
        addDisposable(
            RxUtil.estheteNetworkDefaultConsumer(WebService.newService.ordersCount(userId),
                { response ->
                    response?.apply {
                        if (response.count > 0) {
                            binding.navView.getOrCreateBadge(R.id.receipts_nav).number =
                                response.count
                        }

                        binding.navView.getBadge(R.id.receipts_nav)?.let { badge ->
                            badge.isVisible = response.count > 0
                        }
                    }
                },
                { throwable ->
                    throwable?.printStackTrace()
                })
        )
    }

    /**
     * Lets callers set the appointments badge from a count they already have, without a network
     * request.
     */
    fun setMyAppointmentsCount(count: Int) {
        if (count > 0) {
            binding.navView.getOrCreateBadge(R.id.my_appointments_nav).number = count
            binding.navView.getBadge(R.id.my_appointments_nav)?.let { badge ->
                badge.isVisible = true
            }
        } else {
            binding.navView.getBadge(R.id.my_appointments_nav)?.let { badge ->
                badge.isVisible = false
            }
        }
    }

    private fun setupNavigationBar() {
        // Every selection first refreshes the receipts and appointments badges, which makes two
        // network calls, but not the notifications badge.
        binding.navView.setOnItemSelectedListener { item ->
            updateMyReceiptsCount()
            updateMyAppointmentsCount()
            // Each tab replaces main_container directly without adding to the back stack and hides
            // the toolbar's up arrow.
            when (item.itemId) {
                R.id.record_nav -> {
                    val onlineAppointmentMainFragment =
                        BaseFragment.newInstance(
                            OnlineAppointmentMainFragment::class.java,
                            null
                        )
                    if (onlineAppointmentMainFragment != null) {
                        supportFragmentManager.beginTransaction()
                            .replace(R.id.main_container, onlineAppointmentMainFragment)
                            .commit()
                        supportActionBar?.setDisplayHomeAsUpEnabled(false)
                    }
                }
                R.id.my_appointments_nav -> {
                    val myAppointmentsFragment =
                        BaseFragment.newInstance(
                            MyAppointmentsFragment::class.java,
                            null
                        )
                    // Unauthenticated users are additionally sent to the login page through
                    // showLoginPage.
                    if (!EsthetStorage.isAuthorized)
                        showLoginPage()
                    if (myAppointmentsFragment != null) {
                        supportFragmentManager.beginTransaction()
                            .replace(R.id.main_container, myAppointmentsFragment)
                            .commit()
                        supportActionBar?.setDisplayHomeAsUpEnabled(false)
                    }
                }
                R.id.receipts_nav -> {
                    val receiptsListFragment =
                        BaseFragment.newInstance(
                            ReceiptsListFragment::class.java,
                            null
                        )
                    receiptsListFragment?.apply {
                        supportFragmentManager.beginTransaction()
                            .replace(R.id.main_container, this)
                            .commit()
                        supportActionBar?.setDisplayHomeAsUpEnabled(false)
                    }
                }
                R.id.notifications_nav -> {
                    val notificationsFragment =
                        BaseFragment.newInstance(
                            NotificationsFragment::class.java,
                            null
                        )
                    if (notificationsFragment != null) {
                        supportFragmentManager.beginTransaction()
                            .replace(R.id.main_container, notificationsFragment)
                            .commit()
                        supportActionBar?.setDisplayHomeAsUpEnabled(false)
                    }
                }
                R.id.burger_menu_nav -> {
                    val burgerMenuFragment =
                        BaseFragment.newInstance(
                            BurgerMenuFragment::class.java,
                            null
                        )
                    if (burgerMenuFragment != null) {
                        supportFragmentManager.beginTransaction()
                            .replace(R.id.main_container, burgerMenuFragment)
                            .commit()
                        supportActionBar?.setDisplayHomeAsUpEnabled(false)
                    }
                }
            }
            // Returning true marks the item as selected, so the bar highlights it.
            true
        }

        // Sets the initial screen: the menu tab is selected and MainFragment fills the container.
        showMainPageWithBurger()
    }

    /**
     * Public, so other screens can request login; if newInstance returns null, nothing happens.
     */
    fun showLoginPage() {
        val loginFragment =
            BaseFragment.newInstance(LoginFragment::class.java, null)
        if (loginFragment != null) {
            FragmentUtil.replaceFragment(supportFragmentManager, loginFragment, true)
        }
    }

    override fun setBackgroundColor(color: Int) {
        binding.mainContainer.setBackgroundColor(color)
    }

    override fun setToolbarTitle(title: String) {
        binding.toolbarTitle.text = title
    }

    /**
     * true shows viewDisableLayout, and false removes it from the layout with GONE.
     */
    override fun setViewsNotClickable(state: Boolean) {
        binding.viewDisableLayout.visibility = if (state) View.VISIBLE else View.GONE
    }

    /**
     * greenrobot's default thread mode delivers the event on the posting thread, so the clean-up
     * that touches views is passed to RxUtil.mainThreadConsumer along with the current
     * isAuthorized value.
     */
    @Subscribe
    fun onTokenExpired(tokenExpiredEvent: TokenExpiredEvent) {
        RxUtil.mainThreadConsumer(EsthetStorage.isAuthorized,
            {
                // The session and the cached question and appointment data are cleared before the
                // badges are touched.
                EsthetStorage.logout()
                Question.clear()
                OnlineAppointment.clear()

                // removeBadge deletes the badges entirely, so the next positive count creates
                // fresh ones through getOrCreateBadge.
                binding.navView.removeBadge(R.id.my_appointments_nav)
                binding.navView.removeBadge(R.id.notifications_nav)
                binding.navView.removeBadge(R.id.receipts_nav)
            })
    }

    // Replaces a previously stored push player id with the current OneSignal one
    private fun pushTokenHandler() {
        // The !! throws if no player id was ever stored; an empty string takes the else branch,
        // which registers directly.
        if (EsthetStorage.getPushUserPlayerId()!!.isNotEmpty()) {
            // Whether the delete call reaches its first or second callback, the local id is
            // dropped and the current OneSignal user id is sent and saved, so a failed delete
            // still ends with a new registration.
            RxUtil.estheteNetworkConsumer(
                WebService.getOldService()
                    .deletePushPlayerId(DeletePlayerIdBody(EsthetStorage.getPushUserPlayerId()!!)),
                { response ->
                    EsthetStorage.removePushUserPlayerId()
                    // getDeviceState can be null, in which case a null user id is sent to the
                    // server and stored.
                    RxUtil.estheteNetworkConsumer(
                        WebService.getOldService()
                            .storePushPlayerId(OneSignal.getDeviceState()?.userId),
                        { response ->
                            EsthetStorage.setPushUserPlayerId(OneSignal.getDeviceState()?.userId)
                        },
                        { throwable ->

                        },
                        { throwable ->
                            throwable?.printStackTrace()
                        }
                    )
                },
                { throwable ->
                    EsthetStorage.removePushUserPlayerId()
                    RxUtil.estheteNetworkConsumer(
                        WebService.getOldService()
                            .storePushPlayerId(OneSignal.getDeviceState()?.userId),
                        { response ->
                            EsthetStorage.setPushUserPlayerId(OneSignal.getDeviceState()?.userId)
                        },
                        { throwable ->

                        },
                        { throwable ->
                            throwable?.printStackTrace()
                        }
                    )
                },
                { throwable ->
                    throwable?.printStackTrace()
                }
            )
        } else {
            // No id is stored, so the current OneSignal user id is registered and saved only after
            // the server call succeeds.
            RxUtil.estheteNetworkConsumer(
                WebService.getOldService().storePushPlayerId(OneSignal.getDeviceState()?.userId),
                { response ->
                    EsthetStorage.setPushUserPlayerId(OneSignal.getDeviceState()?.userId)
                },
                { throwable ->

                },
                { throwable ->
                    throwable?.printStackTrace()
                }
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Forwards every result, including UPDATE_REQUEST, to each fragment in
        // supportFragmentManager; only fragments directly in this manager are reached.
        for (fragment in supportFragmentManager.fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    // Logs the hashes of the app's signing certificates
    private fun printKeyHash() {
        val info: PackageInfo
        try {
            val packageName = applicationContext.packageName
            // GET_SIGNATURES fills info.signatures with the package's signing certificates.
            info = packageManager.getPackageInfo(
                packageName,
                PackageManager.GET_SIGNATURES
            )
            Log.e("Package Name=", applicationContext.packageName)
            // If signatures is null, the !! throw is caught by the general Exception handler below
            // and only logged.
            for (signature in info.signatures!!) {
                // The "SHA" algorithm name resolves to SHA-1 in the Java security providers; a new
                // digest is created per certificate, so hashes don't mix.
                val md: MessageDigest = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                // Base64.DEFAULT output ends with a newline, which therefore appears in the logged
                // value.
                val hashKey = String(Base64.encode(md.digest(), Base64.DEFAULT))
                Log.e("Key Hash=", hashKey)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e("Name not found", e.toString())
        } catch (e: NoSuchAlgorithmException) {
            Log.e("No such an algorithm", e.toString())
        } catch (e: Exception) {
            Log.e("Exception", e.toString())
        }
    }

    override fun onResume() {
        super.onResume()

        // Handles the case where an immediate update was started and is still running, for example
        // after the user leaves and returns; the flow is reopened so the update continues.
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    try {
                        appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.IMMEDIATE,
                            this,
                            UPDATE_REQUEST
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                }
            }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate; without it, EventBus would keep delivering
        // events to this destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Fragments are asked in manager order, and only BaseFragment instances take part; the first
     * that returns true stops the loop.
     */
    override fun onBackPressed() {
        var processed = false
        for (fragment in supportFragmentManager.fragments) {
            if (fragment !is BaseFragment<*>) continue

            processed = fragment.onBackPressed()
            if (processed) break
        }

        // If no fragment handled it, an empty back stack falls back to the default behavior, which
        // closes the activity; otherwise one entry is popped.
        if (!processed) {
            if (supportFragmentManager.backStackEntryCount == 0) {
                super.onBackPressed()
            } else {
                supportFragmentManager.popBackStack()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The toolbar's up arrow behaves like the back button; super is still called, and its
        // result is returned.
        if (id == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * BaseActivity hook; the first page is always the main page with the menu tab selected.
     */
    override fun showFirstPage() {
        showMainPageWithBurger()
    }

    /**
     * Selecting the tab can trigger the listener's BurgerMenuFragment replace; the MainFragment
     * transaction is committed afterwards, so it is the one left showing.
     */
    fun showMainPageWithBurger() {
        binding.navView.selectedItemId = R.id.burger_menu_nav
        val mainFragment =
            BaseFragment.newInstance(MainFragment::class.java, null)
        if (mainFragment != null) {
            supportFragmentManager.beginTransaction().replace(R.id.main_container, mainFragment)
                .commit()
        }
    }

    fun onUserLoggedIn(esthetUser: EsthetUser) {
        // The token is copied into the shared request header only if that header exists; the !! on
        // the next line then requires it to be non-null.
        EstetApp.requestHeader?.let {
            it.token = esthetUser.token
        }
        EsthetStorage.setHeaderInfo(EstetApp.requestHeader!!)
        // The user must be saved before the count refreshes, because each fetch reads remoteId
        // from storage.
        EsthetStorage.setUserInfo(esthetUser)
        updateMyReceiptsCount()
        updateNotificationsCount()
        updateMyAppointmentsCount()
        showFirstPage()
    }

    /**
     * Confirms the visit for the stored user; on success, selecting the notifications tab reloads
     * that list, and failures are only logged. notificationId is not read.
     */
    override fun onCome(visitId: String, notificationId: Int?) {
        val userId = EsthetStorage.getUserInfo().remoteId
        addDisposable(
            RxUtil.estheteNetworkDefaultConsumer(
                WebService.newService.confirmVisit(visitId, userId),
                { response ->
                    Log.d("Test", "Visit Confirmed")
                    binding.navView.selectedItemId = R.id.notifications_nav
                },
                { throwable ->
                    Log.d("Test", " THROW Record Confirm ${throwable?.message}")
                    throwable?.printStackTrace()
                })
        )
    }

    /**
     * Same flow as onCome, but calls deleteVisit to cancel the visit; notificationId is not read
     * here either.
     */
    override fun onNotCome(visitId: String, notificationId: Int?) {
        val userId = EsthetStorage.getUserInfo().remoteId
        addDisposable(
            RxUtil.estheteNetworkDefaultConsumer(
                WebService.newService.deleteVisit(visitId, userId),
                { response ->
                    Log.d("Test", "Visit Cancelled")
                    binding.navView.selectedItemId = R.id.notifications_nav
                },
                { throwable ->
                    Log.d("Test", " THROW Record Delete ${throwable?.message}")
                    throwable?.printStackTrace()
                })
        )
    }
}
