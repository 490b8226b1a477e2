/*
 * Shows the signed-in user's past reservations in a paged list and opens a feedback screen for a
 * chosen one. init builds the RecyclerView with its adapter and an endless-scroll listener, then
 * loads the first page, and each scroll to the end calls loadData again. loadData reads the shared
 * meta field to choose the next page number and stores the response's meta back into it, so
 * successive calls build on one another in order. Nothing is requested when the stored user has no
 * remote id.
 */
package com.weltarex.estet.fragments.my_appointments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weltarex.estet.R
import com.weltarex.estet.adapters.EndlessRecyclerViewScrollListener
import com.weltarex.estet.adapters.PastAppointmentsAdapter
import com.weltarex.estet.api.model.profile.Meta
import com.weltarex.estet.databinding.FragmentPastAppointmentBinding
import com.weltarex.estet.fragments.BaseFragment
import com.weltarex.estet.network.WebService
import com.weltarex.estet.storage.EsthetStorage
import com.weltarex.estet.utils.FragmentUtil
import com.weltarex.estet.utils.RxUtil

class PastAppointmentsFragment : BaseFragment<FragmentPastAppointmentBinding>(), PastAppointmentsAdapter.FeedbackClickListener {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPastAppointmentBinding {
        binding = FragmentPastAppointmentBinding.inflate(inflater, container, false)
        return binding
    }

    override fun getTitle() = getString(R.string.my_appointments_nav)

    /**
     * Paging state from the last response; null means nothing is loaded yet, so the next request
     * asks for page 1.
     */
    private var meta: Meta? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        init()
    }

    /**
     * Set in init before any load; the response handler dereferences it with !!, so loadData must
     * not run before init.
     */
    private var adapter: PastAppointmentsAdapter? = null
    private fun init() {
        binding.appointmentRecords.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            val appointmentsAdapter = PastAppointmentsAdapter()
            this@PastAppointmentsFragment.adapter = appointmentsAdapter
            appointmentsAdapter.setFeedbackClickListener(this@PastAppointmentsFragment)
            setAdapter(appointmentsAdapter)
            val linearLayoutManager = LinearLayoutManager(this@PastAppointmentsFragment.context)
            layoutManager = linearLayoutManager
            // The scroll listener is given the same manager that is installed on the list just
            // above, so its position checks read the rows actually shown.
            addOnScrollListener(object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                    // The user id is read from storage again for every page rather than captured
                    // once.
                    val userId = EsthetStorage.getUserInfo().remoteId
                    userId?.run { loadData(this) }
                }

            })
        }

        EsthetStorage.getUserInfo().remoteId?.run { loadData(this) }
    }

    private fun loadData(userId: String) {
        // Example: meta with currentPage 2 and lastPage 5 gives nextPage 3 and lastPage 5, so page
        // 3 is requested.
        val nextPage = (meta?.currentPage ?: 0) + 1
        val lastPage = meta?.lastPage ?: -1
        // Stops once the page numbered lastPage is loaded; with no meta, lastPage is -1 and never
        // matches.
        if (nextPage != lastPage + 1) {
            // The loading indicator is shown only for the first page; later pages load without it.
            if (nextPage == 1) {
                setLoading(true)
            }
            addDisposable(
                RxUtil.estheteNetworkDefaultConsumer(
                    WebService.newService.getHistoryReservations(userId, nextPage),
                    {
                        // A null body is ignored and meta keeps its old value, so the same page is
                        // asked for next time.
                        if (it == null) return@estheteNetworkDefaultConsumer
                        setLoading(false)
                        adapter!!.setAppointments(it.reservation)
                        // Stored last so that the next loadData call asks for the page after this
                        // one.
                        meta = it.meta
                    }, {
                        Toast.makeText(activity, R.string.error_request, Toast.LENGTH_LONG).show()
                        it?.printStackTrace()
                        setLoading(false)
                    })
            )
        }
    }

    override fun onFeedbackClick(id: Int) {
        val args = Bundle()
        args.putInt(FeedbackFragment.APPOINTMENT_ID, id)
        val feedbackFragment = newInstance(FeedbackFragment::class.java, args)
        feedbackFragment?.let { FragmentUtil.addFragment(requireActivity().supportFragmentManager, it, true) }
        // Clearing meta makes the next loadData start again from page 1.
        meta = null
    }

}
