/*
 * Lists news and promotions in a RecyclerView and loads them from the network page by page, ten
 * items per page. The accumulated list and the paging state live in the fragment's fields, so when
 * its view is rebuilt a new adapter is attached to the cached list instead of reloading. Reaching
 * the last item requests the next page unless the last page is reached or a request is running.
 * Tapping an item opens a detail screen with that news entry.
 */
package com.weltarex.estet.fragments.news

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltarex.estet.R
import com.weltarex.estet.adapters.MainAdapter
import com.weltarex.estet.api.model.news.OneNews
import com.weltarex.estet.databinding.FragmentWithRecyclerBinding as FragmentNewsPromotionListBinding
import com.weltarex.estet.fragments.BaseFragment
import com.weltarex.estet.network.WebService
import com.weltarex.estet.utils.FragmentUtil
import com.weltarex.estet.utils.RxUtil
import io.reactivex.disposables.Disposable
import java.util.ArrayList

class NewsPromotionFragment : BaseFragment<FragmentNewsPromotionListBinding>(), MainAdapter.AdapterItemClickListener {
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentNewsPromotionListBinding {
        binding = FragmentNewsPromotionListBinding.inflate(inflater, container, false)
        return binding
    }

    override fun getTitle() = getString(R.string.news_promotions)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first pass builds the view and requests page 1; any later view creation reuses
        // oneNewsList, which initRecyclerView makes non-null before the !! below.
        if (page == 1 && oneNewsList == null) {
            initRecyclerView()
            loadPage()
        } else {
            initRecyclerView()
            mainAdapter!!.setNewsList(oneNewsList!!)
        }
    }

    override fun onSlideItemClickListener(id: Int, name: String?) {

    }

    override fun onNewsItemClickListener(newsItemView: View?, id: Int) {
        val args = Bundle()
        // id is used as a position in the adapter's list, and the chosen item is handed over as a
        // Parcelable.
        args.putParcelable(ViewNewsFragment.NEWS, mainAdapter!!.newsList!![id])
        val newsFragment = BaseFragment.newInstance(ViewNewsFragment::class.java, args)
        newsFragment?.run {
            FragmentUtil.replaceFragment(this@NewsPromotionFragment.requireActivity().supportFragmentManager, this, true)
        }
    }

    override fun onLastItemReached(pos: Int) {
        loadNextPage()
    }

    private var mainAdapter: MainAdapter? = null
    /**
     * Never changed here, so the adapter is always built without main buttons.
     */
    private var hasMainButtons = false
    private fun initRecyclerView() {
        if (oneNewsList == null) oneNewsList = ArrayList()
        // A new adapter is created on each call, so after the view is recreated the cached list
        // has to be set on it again.
        mainAdapter = MainAdapter(hasMainButtons)
        val layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.adapter = mainAdapter
        mainAdapter!!.setTextHeader(getString(R.string.news_promotions))
        mainAdapter!!.setNewsItemClickListener(this)
    }

    // region pagination logic

    private var page = 1
    /**
     * Every page received so far, in arrival order; the full list is passed to the adapter after
     * each page.
     */
    private var oneNewsList: MutableList<OneNews>? = null
    /**
     * Null means there is no further page; it is also null before the first response, but page 1
     * is requested directly from onViewCreated.
     */
    private var nextPageUrl: Any? = null
    private var pageRequest: Disposable? = null

    /**
     * The disposal check passes when pageRequest is null or already disposed.
     */
    private fun loadNextPage() {
        // A page whose request is still in flight is not requested again.
        if (!isLastPage() && pageRequest?.isDisposed != false) loadPage()
    }

    private fun loadPage() {
        setLoading(true, false)
        addDisposable(RxUtil.estheteNetworkDefaultConsumer(
            WebService.newService.getNews(ITEMS_PER_PAGE, page),
            { it?.let {
                pageRequest = null
                setLoading(false)
                // page holds the number to request next: a response with currentPage 2 sets it to
                // 3.
                page = it.currentPage!! + 1
                nextPageUrl = it.nextPageUrl
                it.data?.let { oneNewsList!!.addAll(it) }
                mainAdapter!!.setNewsList(oneNewsList!!) }
            }, {
                // On error page and nextPageUrl stay as they were, so a later scroll retries the
                // same page.
                pageRequest = null
                setLoading(false)
                Log.d("Test", " THROW ${it?.message}")
                it?.printStackTrace()
            })?.also { pageRequest = it })
    }

    private fun isLastPage() = nextPageUrl == null

    companion object {
        /**
         * Sent as the page size with every news request.
         */
        private const val ITEMS_PER_PAGE = 10
    }
    //endregion

}
