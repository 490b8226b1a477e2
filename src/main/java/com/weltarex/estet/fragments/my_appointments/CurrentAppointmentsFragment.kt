/*
 * Lists the signed-in user's upcoming reservations page by page and lets the user cancel one. init
 * wires the RecyclerView to a CurrentSwipeAdapter and an endless-scroll listener, then loads the
 * first page. Every later page is requested by loadData, which reads and replaces the shared
 * myMeta paging state. The adapter calls back into onCancelClick, which asks for confirmation in a
 * dialog, sends the cancel request and, on success, tells the adapter to drop that row. Both
 * network calls are registered through addDisposable and report failures with a toast.
 */
package com.weltarex.estet.fragments.my_appointments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weltarex.estet.R
import com.weltarex.estet.adapters.CurrentSwipeAdapter
import com.weltarex.estet.adapters.EndlessRecyclerViewScrollListener
import com.weltarex.estet.api.model.profile.Meta
import com.weltarex.estet.api.model.profile.ReservationData
import com.weltarex.estet.databinding.FragmentCurrentAppointmentBinding
import com.weltarex.estet.fragments.BaseFragment
import com.weltarex.estet.network.WebService
import com.weltarex.estet.storage.EsthetStorage
import com.weltarex.estet.utils.RxUtil
import com.weltarex.estet.utils.StringUtil

class CurrentAppointmentsFragment : BaseFragment<FragmentCurrentAppointmentBinding>(), CurrentSwipeAdapter.CancelAppointmentListener {
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCurrentAppointmentBinding {
        return FragmentCurrentAppointmentBinding.inflate(inflater, container, false).apply {
            binding = this
        }
    }

    override fun getTitle(): String = getString(R.string.my_appointments_nav)

    private lateinit var adapter: CurrentSwipeAdapter
    /**
     * Paging state from the last response; it stays null until the first loadData call fills it
     * with a fresh Meta.
     */
    private var myMeta: Meta? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        binding.appointmentRecords.setHasFixedSize(true)
        binding.appointmentRecords.setLayoutManager(LinearLayoutManager(activity))
        adapter = CurrentSwipeAdapter(this)
        binding.appointmentRecords.setAdapter(adapter)
        val layoutManager = LinearLayoutManager(context)
        binding.appointmentRecords.setLayoutManager(layoutManager)
        // The page number the listener passes is not used: loadData works out the next page from
        // myMeta itself.
        binding.appointmentRecords.addOnScrollListener(object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                EsthetStorage.getUserInfo().remoteId?.let { loadData(it) }
            }
        })
        // Loads the first page; nothing is loaded when the stored user has no remoteId.
        EsthetStorage.getUserInfo().remoteId?.let { loadData(it) }

    }

    fun loadData(clientId: String) {
        if (myMeta == null) {
            myMeta = Meta()
        }
        // Stops once the last page is reached: with currentPage 5 and lastPage 5 no request is
        // sent, while with currentPage 2 it would fetch page 3.
        if (myMeta!!.currentPage == myMeta!!.lastPage) {
            return
        }
        // The loading indicator is shown only for the first page; later pages load behind the
        // list.
        if (myMeta!!.currentPage == 0) {
            setLoading(true)
        }
        addDisposable(
                RxUtil.estheteNetworkDefaultConsumer(
                        WebService.newService.getFutureReservations(clientId, myMeta!!.currentPage + 1),
                        {
                            if (it == null) return@estheteNetworkDefaultConsumer
                            setLoading(false)
                            adapter.setAppointments(it.reservation)
                            // Replacing myMeta with the server's meta is what moves the next
                            // request on by one page.
                            myMeta = it.meta
                        },
                        {
                            Toast.makeText(activity, R.string.error_request, Toast.LENGTH_LONG).show(); it?.printStackTrace(); setLoading(false)
                        })
        )
    }

    override fun onCancelClick(data: ReservationData?, id: Int, position: Int) {
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.size_dialog)
        // Without reservation data no dialog is shown; otherwise the text asks the user to confirm
        // cancelling the reservation on its formatted date.
        if (data != null) {
            (dialog.findViewById<View>(R.id.text) as TextView).text = String.format("Вы действительно хотите отменить запись %s?", StringUtil.parseNewFormatDateString(data.date))
            // Confirming closes the dialog before the request starts, so the loading indicator is
            // the only feedback while cancelling.
            dialog.findViewById<View>(R.id.yes).setOnClickListener {
                dialog.dismiss()
                setLoading(true)
                addDisposable(
                        RxUtil.estheteNetworkDefaultConsumer(
                                WebService.newService.cancelReservation(id, EsthetStorage.getUserInfo().remoteId),
                                {
                                    setLoading(false)
                                    // position is the row index the adapter passed in, so the row
                                    // is removed only after the server accepts the cancellation.
                                    adapter.deleteReservation(position)
                                },
                                {
                                    Toast.makeText(activity, R.string.error_request, Toast.LENGTH_LONG).show()
                                    it?.printStackTrace()
                                    setLoading(false)
                                }
                        )
                )
            }
            dialog.findViewById<View>(R.id.no).setOnClickListener { dialog.dismiss() }
            dialog.show()
        }
    }

}
