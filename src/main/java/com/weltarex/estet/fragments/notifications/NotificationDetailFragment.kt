/*
 * Shows the detail screen for one notification item handed in through the fragment arguments. It
 * loads the image, title and date, then shows the description in one of two ways: news items show
 * their HTML in a WebView, and all other items show plain text with the website and two phone
 * numbers turned into tappable links. Reminder items also get come and not-come buttons whose
 * state follows the item's status. A tap sends a confirm or delete request, and on success the
 * code changes the status and runs init again to redraw. init reads the lateinit item, so it must
 * run only after onViewCreated has set it.
 */
package com.weltarex.estet.fragments.notifications

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.weltarex.estet.R
import com.weltarex.estet.api.model.notifications.NotificationListItem
import com.weltarex.estet.databinding.FragmentDetailNotificationBinding
import com.weltarex.estet.fragments.BaseFragment
import com.weltarex.estet.network.WebService
import com.weltarex.estet.storage.EsthetStorage
import com.weltarex.estet.utils.RxUtil
import com.weltarex.estet.utils.StringUtil

class NotificationDetailFragment : BaseFragment<FragmentDetailNotificationBinding>() {

    /**
     * Set once in onViewCreated. Its status is then changed by the network callbacks and read
     * again by each init call.
     */
    private lateinit var notificationListItem: NotificationListItem
    /**
     * Callers must put the parcelable item under this key, or the !! in onViewCreated throws.
     */
    val NOTIFICATION = "notification"
    /**
     * These two values are passed as the mime type and encoding to loadDataWithBaseURL for news
     * HTML.
     */
    var mimeType: String = "text/html;charset=UTF-8"
    var encoding: String = "utf-8"
    override fun getTitle(): String = getString(R.string.notifications_nav)

    /**
     * Inflates without attaching to the container, stores the result in binding, and returns that
     * stored binding.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentDetailNotificationBinding.inflate(inflater, container, false).also {
        binding = it
    }.let { binding }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        notificationListItem = requireArguments().getParcelable<NotificationListItem>(NOTIFICATION)!!
        init()
    }

    /**
     * Rebuilds every view from notificationListItem, so after a confirm or decline the buttons
     * match the new status.
     */
    private fun init() {
        setLoading(true)
        arguments?.apply {
            Glide.with(binding.notificationImage.context)
                .load("https://web.example/storage/${notificationListItem.image}")
                .into(binding.notificationImage)

            StringUtil.setHtmlText(binding.notificationTitle, notificationListItem.title)

            binding.notificationDate.text =
                StringUtil.parseNotificationsFormatDateTimeWithoutSecs(notificationListItem.createdAt)

            // For a reminder, a null status wires both unchecked buttons. "confirmed" and
            // "canceled" go to their own methods. Any other status leaves both buttons visible
            // with no listener set here.
            if (notificationListItem.type == NotificationsFragment.NOTIFICATION_TYPE_REMINDER) {
                binding.uncheckedNotComeButton.visibility = View.VISIBLE
                binding.uncheckedComeButton.visibility = View.VISIBLE

                if (notificationListItem.status != null) {
                    when (notificationListItem.status) {
                        "confirmed" -> confirmed(notificationListItem)
                        "canceled" -> canceled()
                    }
                } else {

                    binding.uncheckedComeButton.setOnClickListener {
                        // If recordId is null, the tap sends no request.
                        notificationListItem.recordId?.apply {
                            confirmVisit(this)
                        }

                    }

                    binding.uncheckedNotComeButton.setOnClickListener {
                        notificationListItem.recordId?.apply {
                            declineVisit(this)
                        }

                    }
                }

                setDescription(false, notificationListItem.description)
            } else {
                // If the nested news description is null, setDescription is not called and both
                // description views keep their current visibility.
                if (notificationListItem.type == "news") {
                    notificationListItem.news!!.description?.let {
                        setDescription(true, it)
                    }

                } else {

                    setDescription(false, notificationListItem.description)
                }
            }


        }
        setLoading(false)
    }

    /**
     * Only one of the text view and the WebView is visible at a time. The WebView loads content
     * only when the item has a news object.
     */
    private fun setDescription(isWebView: Boolean, text: String) {
        if (isWebView) {
            binding.notificationDescriptionTxt.visibility = View.GONE
            binding.notificationDescriptionWv.visibility = View.VISIBLE
            notificationListItem.news?.let {
                // With a null base URL and a null history URL, the HTML is loaded as raw data
                // using the given mime type and encoding.
                binding.notificationDescriptionWv
                    .loadDataWithBaseURL(null, text, mimeType, encoding, null)
            }
        } else {
            binding.notificationDescriptionTxt.visibility = View.VISIBLE
            binding.notificationDescriptionWv.visibility = View.GONE
            setClickableDesc(text, binding.notificationDescriptionTxt)
        }
    }

    // Makes the website address and the phone numbers in the text clickable.
    private fun setClickableDesc(text: String, textView: TextView) {

        val spanText: Spannable = SpannableStringBuilder.valueOf(text);
        // indexOf gives -1 when the text is missing, so the spans are added only when start >= 0.
        // The 11 is the length of the searched text, and only its first occurrence gets a link.
        val start = text.indexOf("web.example")
        val end = start + 11
        if (start >= 0) {
            spanText.setSpan(
                MyWebsiteClickableSpan(requireActivity()), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            spanText.setSpan(
                ForegroundColorSpan(Color.BLUE), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
        // The end is the start plus the 15 characters of the displayed number, so a match at index
        // 20 spans 20 to 35 (end exclusive). The dialer gets the digits-only form.
        val startPhone1 = text.indexOf("8(555)010-00-01")
        val endPhone1 = startPhone1 + 15
        if (startPhone1 >= 0) {
            spanText.setSpan(
                MyPhoneClickableSpan(requireActivity(), "85550100001"), startPhone1, endPhone1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            spanText.setSpan(
                ForegroundColorSpan(Color.BLUE), startPhone1, endPhone1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
        val startPhone2 = text.indexOf("8(555)010-00-02")
        val endPhone2 = startPhone2 + 15
        if (startPhone2 >= 0) {
            spanText.setSpan(
                MyPhoneClickableSpan(requireActivity(), "85550100002"), startPhone2, endPhone2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            spanText.setSpan(
                ForegroundColorSpan(Color.BLUE), startPhone2, endPhone2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
        // Without LinkMovementMethod, the ClickableSpans would not receive taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = spanText
    }

    /**
     * Replaces the come button with its checked version but keeps the not-come button active, so a
     * confirmed visit can still be declined.
     */
    private fun confirmed(notificationListItem: NotificationListItem) {
        binding.uncheckedComeButton.visibility = View.GONE
        binding.checkedComeButton.visibility = View.VISIBLE
        binding.uncheckedNotComeButton.setOnClickListener {
            notificationListItem.recordId!!.apply {
                declineVisit(this)
            }
        }

    }

    /**
     * Shows both checked buttons with no listeners and hides comeCheck, so a canceled reminder has
     * no further actions.
     */
    private fun canceled() {
        binding.uncheckedComeButton.visibility = View.GONE
        binding.uncheckedNotComeButton.visibility = View.GONE
        binding.checkedComeButton.visibility = View.VISIBLE
        binding.checkedNotComeButton.visibility = View.VISIBLE
        binding.comeCheck.visibility = View.GONE
    }

    private fun confirmVisit(recordId: String) {

        // Sends the record id with the stored user's remoteId. The subscription goes through
        // addDisposable.
        addDisposable(
            RxUtil.estheteNetworkDefaultConsumer(WebService.newService.confirmVisit(recordId,
                EsthetStorage.getUserInfo().remoteId), {
                notificationListItem.status = "confirmed"

                init()

            }, { t: Throwable? ->
                Log.d("Test", " THROW Record Confirm ${t?.message}")
                // On failure the code only logs, so the status and buttons stay as they were.
                t?.printStackTrace()
            })
        )
    }

    private fun declineVisit(recordId: String
    ) {

        addDisposable(
            RxUtil.estheteNetworkDefaultConsumer(WebService.newService.deleteVisit(recordId,
                EsthetStorage.getUserInfo().remoteId), {
                // With status "canceled", the next init call routes to canceled() and shows the
                // final state.
                notificationListItem.status = "canceled"
                init()
            }, { t: Throwable? ->
                Log.d("Test", " THROW Record Delete ${t?.message}")
                t?.printStackTrace()
            })
        )
    }

    class MyWebsiteClickableSpan(val activity: FragmentActivity) : ClickableSpan() {
        override fun onClick(widget: View) {

            // Opens the site with ACTION_VIEW, using the activity captured when the span was
            // built.
            val siteIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://web.example"))

            ContextCompat.startActivity(activity, siteIntent, null)
        }
    }

    class MyPhoneClickableSpan(val activity: FragmentActivity, val phoneNum: String) :
        ClickableSpan() {
        override fun onClick(widget: View) {

            // DIAL opens the dialer with the number filled in but does not place the call.
            val dialIntent = Intent("android.intent.action.DIAL")
            dialIntent.data = Uri.parse("tel:" + phoneNum)

            ContextCompat.startActivity(activity, dialIntent, null)
        }
    }
}
