/*
 * Builds the side navigation drawer, shows or locks its items by login state, and opens other
 * screens from it. onViewCreated wires every click listener first, then applies the login state
 * read from EsthetStorage, hides the action bar and starts three count requests. Applying the
 * state also fetches the unread-message badge when logged in, and in both states re-registers the
 * OneSignal player id with the server. Every drawer item builds a new fragment with newInstance
 * and hands it to FragmentUtil.replaceFragment with the same true flag. Badge counts come from
 * RxUtil callbacks that write into the binding, and two of them also report to MainActivity.
 */
package com.weltarex.estet.fragments.menu

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.weltarex.estet.R
import com.weltarex.estet.activities.MainActivity
import com.weltarex.estet.api.model.DeletePlayerIdBody
import com.weltarex.estet.databinding.FragmentBurgerMenuBinding
import com.weltarex.estet.fragments.BarCardFragment
import com.weltarex.estet.fragments.BaseFragment
import com.weltarex.estet.fragments.ContactFragment
import com.weltarex.estet.fragments.PersonalAccountFragment
import com.weltarex.estet.fragments.login_and_registration.LoginFragment
import com.weltarex.estet.fragments.login_and_registration.RegistrationFragment
import com.weltarex.estet.fragments.main.MainFragment
import com.weltarex.estet.fragments.my_appointments.MyAppointmentsFragment
import com.weltarex.estet.fragments.news.NewsPromotionFragment
import com.weltarex.estet.fragments.notifications.NotificationsFragment
import com.weltarex.estet.fragments.photo_gallery.GalleryFragment
import com.weltarex.estet.fragments.price.PriceListFragment
import com.weltarex.estet.fragments.question.QuestionMainFragment
import com.weltarex.estet.fragments.receipt.ReceiptsListFragment
import com.weltarex.estet.network.WebService
import com.weltarex.estet.storage.EsthetStorage
import com.weltarex.estet.utils.FragmentUtil
import com.weltarex.estet.utils.LogUtil
import com.weltarex.estet.utils.RxUtil
import com.onesignal.OneSignal

class BurgerMenuFragment : BaseFragment<FragmentBurgerMenuBinding>() {

    /**
     * Stores the inflated binding in the inherited field before returning it, because the other
     * methods read it through binding!!.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBurgerMenuBinding {
        binding = FragmentBurgerMenuBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached before the state is applied, so the items that
        // setDrawerItemsStatus disables already have handlers; the enabled flag alone decides
        // whether they react.
        setOnDrawerItemClick()
        // Login state is read once per view creation; nothing in this fragment re-applies it
        // later.
        setDrawerItemsStatus(EsthetStorage.isAuthorized())
        (activity as AppCompatActivity?)?.supportActionBar?.hide()
        // Starts the unread-notifications request.
        loadNotificationsCount()
        // The notification and appointment requests both set loading to true, and whichever
        // success callback runs first sets it back to false; the receipts request never touches
        // the loading state.
        updateMyAppointmentsCount()
        updateReceiptsCount()
    }

    /**
     * True shows the user's name and personal-account item and unlocks five items; false shows the
     * sign-in and registration entries, then locks those same five items. In both branches
     * pushTokenHandler runs last.
     */
    private fun setDrawerItemsStatus(isRegistered: Boolean) {
        if (isRegistered) {
            // The unread-message request is only started for a logged-in user.
            getUnreadMessage()
            val userInfo = EsthetStorage.userInfo
            binding!!.username.visibility = View.VISIBLE
            binding!!.enterInAccount.visibility = View.GONE
            // Joins first, middle and last name with single spaces, for example "Anna", "B." and
            // "Ivanova" become "Anna B. Ivanova".
            binding!!.username.text = String.format("%s %s %s", userInfo.firstName, userInfo.middleName, userInfo.lastName)
            binding!!.registration.visibility = View.GONE
            binding!!.personalAccount.visibility = View.VISIBLE
            // Clearing all four compound drawables removes any lock icon a previous logged-out
            // pass added.
            binding!!.myAppointments.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            binding!!.myAppointments.isEnabled = true
            binding!!.askADoctor.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            binding!!.askADoctor.isEnabled = true
            binding!!.receipts.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            binding!!.receipts.isEnabled = true
            binding!!.card.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            binding!!.card.isEnabled = true
            binding!!.notifications.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            binding!!.notifications.isEnabled = true
        } else {
            // When logged out, removePreference is called on the storage before the drawer is
            // redrawn.
            EsthetStorage.removePreference()
            binding!!.username.visibility = View.GONE
            binding!!.enterInAccount.visibility = View.VISIBLE
            binding!!.enterInAccount.setText(R.string.enter_in_account)
            binding!!.registration.visibility = View.VISIBLE
            binding!!.personalAccount.visibility = View.GONE
            // One lock drawable is loaded and reused for every locked item.
            val drawable = resources.getDrawable(R.drawable.lock)
            // The lock goes in the third slot, which is the right-hand side (left, top, right,
            // bottom order).
            binding!!.myAppointments.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            // A disabled view does not run its click listener, so locked items do not navigate
            // even though listeners were set.
            binding!!.myAppointments.isEnabled = false
            binding!!.askADoctor.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            binding!!.askADoctor.isEnabled = false
            binding!!.receipts.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            binding!!.receipts.isEnabled = false
            binding!!.card.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            binding!!.card.isEnabled = false
            binding!!.notifications.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            binding!!.notifications.isEnabled = false
        }

        // Runs whatever the login state, so the push id is re-sent on every view creation.
        pushTokenHandler()
    }

    /**
     * Shows the unread-message badge from the profile returned by the old service, adding the
     * request through addDisposable.
     */
    private fun getUnreadMessage() {
        addDisposable (
                RxUtil.estheteNetworkConsumer(
                        WebService.getOldService().getProfile(),

                        { response ->
                            if (response == null) return@estheteNetworkConsumer
                            // messagesUnread arrives as a string and is parsed only for the
                            // comparison; the badge shows the original string, so "3" shows "3"
                            // and "0" hides the badge.
                            if (Integer.valueOf(response.messagesUnread) > 0) {
                                binding!!.newMessageView.visibility = View.VISIBLE
                                binding!!.newMessageView.text = response.messagesUnread
                            } else binding!!.newMessageView.visibility = View.GONE
                        },

                        { message ->
                            LogUtil.info(message)
                        },

                        { e ->
                            LogUtil.info(e?.localizedMessage)
                        }
                )
        )
    }

    // Drops the previously stored push player id on the server (if any), then stores the current OneSignal one
    private fun pushTokenHandler() {
        // A non-empty stored id means an earlier one was registered, so it is deleted on the
        // server before the current one is stored; the getter is assumed to return non-null.
        if (EsthetStorage.getPushUserPlayerId()!!.length > 0) {
            // The first two callbacks do the same thing: drop the stored id locally, then store
            // the current OneSignal id. If the third callback runs, it only prints the stack
            // trace, so the old id stays stored and no new one is sent.
            RxUtil.estheteNetworkConsumer(
                    WebService.getOldService().deletePushPlayerId(DeletePlayerIdBody(EsthetStorage.getPushUserPlayerId()!!)),

                    { _ ->
                        EsthetStorage.removePushUserPlayerId()
                        // Nested inside the delete callback so the store request starts only after
                        // the delete call has answered.
                        RxUtil.estheteNetworkConsumer(
                                WebService.getOldService().storePushPlayerId(OneSignal.getDeviceState()?.userId),

                                { _ ->
                                    EsthetStorage.setPushUserPlayerId(OneSignal.getDeviceState()?.userId)
                                },

                                { _ -> },

                                { e ->
                                    e?.printStackTrace()
                                }
                        )
                    },

                    { _ ->
                        EsthetStorage.removePushUserPlayerId()
                        // Same nested store as the first callback, so the outcome matches
                        // whichever of the first two callbacks runs.
                        RxUtil.estheteNetworkConsumer(
                                WebService.getOldService().storePushPlayerId(OneSignal.getDeviceState()?.userId),

                                { _ ->
                                    EsthetStorage.setPushUserPlayerId(OneSignal.getDeviceState()?.userId)
                                },

                                { _ -> },

                                { e ->
                                    e?.printStackTrace()
                                }
                        )
                    },

                    { e ->
                        e?.printStackTrace()
                    }
            )
        } else {
            // No id stored yet, so the current one is sent directly. The id is read through a safe
            // call and is passed on as-is, including when it is null.
            RxUtil.estheteNetworkConsumer(
                    WebService.getOldService().storePushPlayerId(OneSignal.getDeviceState()?.userId),

                    { _ ->
                        EsthetStorage.setPushUserPlayerId(OneSignal.getDeviceState()?.userId)
                    },

                    { _ -> },

                    { e ->
                        e?.printStackTrace()
                    }
            )
        }
    }

    /**
     * Each handler gets the activity's fragment manager and a new fragment instance. If either one
     * is null, the click does nothing.
     */
    private fun setOnDrawerItemClick() {

        // Only reacts while logged out; a logged-in user sees the username instead of this item.
        binding!!.enterInAccount.setOnClickListener {
            if (!EsthetStorage.isAuthorized()) {
                activity?.supportFragmentManager?.let {
                    newInstance(LoginFragment::class.java, null)?.let { loginFragment ->
                        FragmentUtil.replaceFragment(it, loginFragment, true)
                    }
                }
            }
        }

        // Builds the fragment before looking up the fragment manager, the reverse order of most
        // handlers; the result is the same.
        binding!!.main.setOnClickListener {
            newInstance(MainFragment::class.java, null)?.let {
                activity?.supportFragmentManager?.let { fm ->
                    FragmentUtil.replaceFragment(fm, it, true)
                }
            }
        }


        binding!!.myAppointments.setOnClickListener {
            activity?.supportFragmentManager?.let {
                newInstance(MyAppointmentsFragment::class.java, null)?.let { fragment ->
                    FragmentUtil.replaceFragment(it, fragment, true)
                }
            }
        }

        // Reachable only when logged in, because logged-out state disables this item.
        binding!!.receipts.setOnClickListener {
            activity?.supportFragmentManager?.let {
                newInstance(ReceiptsListFragment::class.java, null)?.let { receiptsFragment ->
                    FragmentUtil.replaceFragment(it, receiptsFragment, true)
                }
            }
        }

        binding!!.priceList.setOnClickListener {
            activity?.supportFragmentManager?.let {
                newInstance(PriceListFragment::class.java, null)?.let { priceListFragment ->
                    FragmentUtil.replaceFragment(it, priceListFragment, true)
                }
            }
        }

        binding!!.notifications.setOnClickListener {
            activity?.supportFragmentManager?.let {
                newInstance(NotificationsFragment::class.java, null)?.let { fragment ->
                    FragmentUtil.replaceFragment(it, fragment, true)
                }
            }
        }

        binding!!.promotionsAndNews.setOnClickListener {
            activity?.supportFragmentManager?.let {
                newInstance(NewsPromotionFragment::class.java, null)?.let { fragment ->
                    FragmentUtil.replaceFragment(it, fragment, true)
                }
            }
        }

        binding!!.card.setOnClickListener {
            activity?.supportFragmentManager?.let {
                newInstance(BarCardFragment::class.java, null)?.let { fragment ->
                    FragmentUtil.replaceFragment(it, fragment, true)
                }
            }
        }

        binding!!.askADoctor.setOnClickListener {
            activity?.supportFragmentManager?.let {
                newInstance(QuestionMainFragment::class.java, null)?.let { fragment ->
                    FragmentUtil.replaceFragment(it, fragment, true)
                }
            }
        }

        binding!!.photoGallery.setOnClickListener {
            activity?.supportFragmentManager?.let {
                newInstance(GalleryFragment::class.java, null)?.let { fragment ->
                    FragmentUtil.replaceFragment(it, fragment, true)
                }
            }
        }

        binding!!.contacts.setOnClickListener {
            newInstance(ContactFragment::class.java, null)?.let { fragment ->
                activity?.supportFragmentManager?.let {
                    FragmentUtil.replaceFragment(it, fragment, true)
                }
            }
        }

        // Visible only when logged out, per setDrawerItemsStatus.
        binding!!.registration.setOnClickListener {
            activity?.supportFragmentManager?.let {
                newInstance(RegistrationFragment::class.java, null)?.let { fragment ->
                    FragmentUtil.replaceFragment(it, fragment, true)
                }
            }
        }

        binding!!.personalAccount.setOnClickListener {
            openPersonalAccountFragment()
        }

        // Tapping the displayed name opens the same screen as the personal-account item.
        binding!!.username.setOnClickListener {
            openPersonalAccountFragment()
        }

        // The same view leads to login or to the personal account, depending on the login state at
        // the moment of the tap rather than the state applied at view creation.
        binding!!.imageView.setOnClickListener {
            if (!EsthetStorage.isAuthorized()) {
                activity?.supportFragmentManager?.let {
                    newInstance(LoginFragment::class.java, null)?.let { fragment ->
                        FragmentUtil.replaceFragment(it, fragment, true)
                    }
                }
            } else openPersonalAccountFragment()
        }
    }

    /**
     * Shared by the personal-account item, the username and the image, so all three open the same
     * screen.
     */
    private fun openPersonalAccountFragment() {
        activity?.supportFragmentManager?.let {
            newInstance(PersonalAccountFragment::class.java, null)?.let { fragment ->
                FragmentUtil.replaceFragment(it, fragment, true)
            }
        }
    }

    /**
     * Returns null because the drawer has no title.
     */
    override fun getTitle(): String? {
        return null
    }

    /**
     * Starts the notifications-count request.
     */
    private fun loadNotificationsCount() {
        // Unlike updateReceiptsCount, this runs without checking authorization and reads remoteId
        // regardless.
        setLoading(true)
        val userId = EsthetStorage.userInfo.remoteId
        addDisposable(
                RxUtil.estheteNetworkDefaultConsumer(
                        WebService.getNewService().getNotificationsCount(userId),

                        { response ->
                            if (response == null) return@estheteNetworkDefaultConsumer
                            // Loading is cleared only in the callbacks; a null response returns
                            // before this line, so loading stays on.
                            setLoading(false)
                            (activity as MainActivity).notificationsCount = response.count
                            // The badge is only ever shown here, never hidden, so with a count of
                            // 0 it keeps its layout visibility; a count of 5 shows "5".
                            if (response.count > 0) {
                                binding!!.notificationsCount.visibility = View.VISIBLE
                                binding!!.notificationsCount.text = response.count.toString()
                            }
                        },

                        { e ->
                            Log.d("Test", " THROW " + e?.message)
                            // On error, the stack trace is printed and loading is turned off, so
                            // no badge change happens.
                            e?.printStackTrace()
                            setLoading(false)
                        }
                )
        )
    }

    /**
     * This does the same as loadNotificationsCount but for future reservations, and it also reports the
     * count to MainActivity.
     */
    override fun updateMyAppointmentsCount() {
        // Same loading sequence as the notification count, so its success can also clear the
        // loading state set by the other request.
        setLoading(true)
        val userId = EsthetStorage.userInfo.remoteId
        addDisposable(
                RxUtil.estheteNetworkDefaultConsumer(
                        WebService.getNewService().getFutureReservationsCount(userId),

                        { response ->
                            if (response == null) return@estheteNetworkDefaultConsumer
                            // Hands the count to MainActivity through setMyAppointmentsCount
                            // before updating the badge.
                            setLoading(false)
                            (activity as MainActivity).setMyAppointmentsCount(response.count)
                            // As with notifications, a count of 0 leaves the badge as it was; 2
                            // shows "2".
                            if (response.count > 0) {
                                binding!!.appointmentsCount.visibility = View.VISIBLE
                                binding!!.appointmentsCount.text = response.count.toString()
                            }
                        },

                        { e ->
                            Log.d("Test", " THROW " + e?.message)
                            e?.printStackTrace()
                            // Clears loading even though the count was not updated.
                            setLoading(false)
                        }
                )
        )
    }

    private fun updateReceiptsCount() {
        // Returns early when logged out, so no request is made and the receipts badge is left
        // alone.
        if (!EsthetStorage.isAuthorized()) return
        val userId = EsthetStorage.userInfo.remoteId
        addDisposable(
                RxUtil.estheteNetworkDefaultConsumer(
                        WebService.getNewService().ordersCount(userId),

                        { response ->
                            if (response == null) return@estheteNetworkDefaultConsumer
                            // A positive count such as 4 shows "4"; 0 changes nothing. Errors only
                            // print the stack trace.
                            if (response.count > 0) {
                                binding!!.receiptsCount.visibility = View.VISIBLE
                                binding!!.receiptsCount.text = response.count.toString()
                            }
                        },

                        { e ->
                            e?.printStackTrace()
                        }
                )
        )
    }
}
