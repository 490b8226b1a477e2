/*
 * Shows the signed-in user's receipts and lets them pay one by SBP or by card. onViewCreated
 * chooses between a sign-in prompt and the list, and when authorized it attaches the adapter,
 * whose pay taps come back to onPayBySbp or onPayByCard. Each pay handler either opens the URL the
 * receipt already carries or first asks getOrderPayment for one. handlePaymentUrl then opens that
 * URL, reloads the list and refreshes the receipt count on MainActivity. Every request is
 * registered through addDisposable and brackets its work with setLoading.
 */
package com.weltarex.estet.fragments.receipt

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.weltarex.estet.R
import com.weltarex.estet.activities.MainActivity
import com.weltarex.estet.adapters.ReceiptsListAdapter
import com.weltarex.estet.api.model.receipt.OrderPaymentRequest
import com.weltarex.estet.constants.Constants
import com.weltarex.estet.databinding.FragmentReceiptsListBinding
import com.weltarex.estet.fragments.BaseFragment
import com.weltarex.estet.network.WebService
import com.weltarex.estet.storage.EsthetStorage
import com.weltarex.estet.utils.RxUtil

class ReceiptsListFragment : BaseFragment<FragmentReceiptsListBinding>(), ReceiptsListAdapter.PayClickListener {

    /**
     * One adapter per fragment instance; it is attached to the list and given this fragment as its
     * pay listener only in the authorized branch of onViewCreated.
     */
    private val adapter = ReceiptsListAdapter()

    override fun getTitle(): String = getString(R.string.receipt_header_unpaid)

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentReceiptsListBinding {
        binding = FragmentReceiptsListBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The authorization check runs once per view creation, so signing in while this view
        // exists does not switch it from the prompt to the list.
        if (EsthetStorage.isAuthorized) {
            hideEnterCabinetMsg()
            binding.receiptsList.adapter = adapter
            adapter.payClickListener = this

            // With no remote id no request is made, and the list stays visible but empty.
            EsthetStorage.userInfo.remoteId?.let { userId -> loadReceipts(userId) }
        } else {
            showEnterCabinetMsg()
        }
    }

    private fun showEnterCabinetMsg() {
        binding.receiptsList.visibility = View.GONE
        binding.enterCabinetToReceiveNotifications.visibility = View.VISIBLE
    }

    private fun hideEnterCabinetMsg() {
        binding.receiptsList.visibility = View.VISIBLE
        binding.enterCabinetToReceiveNotifications.visibility = View.GONE
    }

    @SuppressLint("CheckResult")
    private fun loadReceipts(userId: String) {
        // The callbacks below switch the loader off, except when the success value is null.
        setLoading(true)

        addDisposable(
            RxUtil.estheteNetworkConsumer(
                observable = WebService.newService.getOrders(userId),
                consumer = { receipts ->
                    receipts?.let {
                        setLoading(false)
                        // An empty result hides the list and shows the empty view. A non-empty one
                        // hides the empty view with INVISIBLE, which keeps its layout space, and
                        // then shows the list.
                        if (receipts.isEmpty()) {
                            binding.receiptsList.visibility = View.GONE
                            binding.receiptEmptyView.root.visibility = View.VISIBLE
                        } else {
                            binding.receiptEmptyView.root.visibility = View.INVISIBLE
                            adapter.submitList(receipts)

                            binding.receiptsList.visibility = View.VISIBLE
                        }
                    }
                },
                apiErrorConsumer = { errorMsg ->
                    Toast.makeText(activity, errorMsg, Toast.LENGTH_LONG).show()
                    setLoading(false)
                },
                errorConsumer = { error ->
                    error?.printStackTrace()
                    setLoading(false)
                }
            )
        )
    }

    /**
     * A non-empty url is opened directly. Otherwise a payment link of type SBP is requested for
     * receipt id, and the returned paymentUrl is opened instead.
     */
    override fun onPayBySbp(id: Int, url: String?) {
        if (url.isNullOrEmpty()) {
            setLoading(true)
            // This default consumer reports every failure with the generic error_request toast
            // rather than a server message.
            addDisposable(
                RxUtil.estheteNetworkDefaultConsumer(
                    observable = WebService.newService.getOrderPayment(
                        id = id,
                        bodyRequest = OrderPaymentRequest(paymentType = Constants.PAYMENT_TYPE_SBP)
                    ),
                    consumer = { response ->
                        response?.let {
                            setLoading(false)
                            handlePaymentUrl(response.paymentUrl)
                        }
                    },
                    errorConsumer = { error ->
                        Toast.makeText(activity, R.string.error_request, Toast.LENGTH_LONG).show()
                        error?.printStackTrace()
                        setLoading(false)
                    },
                )
            )
        } else {
            handlePaymentUrl(url)
        }
    }

    /**
     * Same flow as onPayBySbp, except that the request asks for the card payment type.
     */
    override fun onPayByCard(id: Int, url: String?) {
        if (url.isNullOrEmpty()) {
            setLoading(true)
            addDisposable(
                RxUtil.estheteNetworkDefaultConsumer(
                    observable = WebService.newService.getOrderPayment(
                        id = id,
                        bodyRequest = OrderPaymentRequest(paymentType = Constants.PAYMENT_TYPE_CARD)
                    ),
                    consumer = { response ->
                        response?.let {
                            setLoading(false)
                            handlePaymentUrl(response.paymentUrl)
                        }
                    },
                    errorConsumer = { error ->
                        Toast.makeText(activity, R.string.error_request, Toast.LENGTH_LONG).show()
                        error?.printStackTrace()
                        setLoading(false)
                    },
                )
            )
        } else {
            handlePaymentUrl(url)
        }
    }

    /**
     * The payment page opens in whatever app handles ACTION_VIEW. The receipts and the count are
     * reloaded right after launch, not after the payment finishes, and the cast requires the host
     * activity to be MainActivity.
     */
    private fun handlePaymentUrl(url: String?) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        EsthetStorage.userInfo.remoteId?.let { userId -> loadReceipts(userId) }
        (activity as MainActivity).updateMyReceiptsCount()
    }
}
