/*
 * Top-level price list screen: it loads every price-list category, shows each one as a row and
 * opens the category's sub-list when a row is tapped. onViewCreated attaches the adapter,
 * registers the click handler and then starts the request. The success callback rebuilds priceList
 * from the response and submits it. A tap passes the row's id and title to CategoriesListFragment,
 * which fetches the same category response and narrows it to the tapped category's children.
 */
package com.weltarex.estet.fragments.price

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.weltarex.estet.R
import com.weltarex.estet.adapters.PriceListAdapter
import com.weltarex.estet.api.model.price_list.PriceItem
import com.weltarex.estet.databinding.FragmentPriceListBinding
import com.weltarex.estet.fragments.BaseFragment
import com.weltarex.estet.network.WebService
import com.weltarex.estet.utils.FragmentUtil
import com.weltarex.estet.utils.RxUtil

class PriceListFragment : BaseFragment<FragmentPriceListBinding>() {

    /**
     * Refilled on each successful load, skipping null entries, so a response of [A, null, B] gives
     * two rows in that order.
     */
    private val priceList: MutableList<PriceItem> = mutableListOf()
    private val adapter = PriceListAdapter()

    /**
     * The title comes from a string resource and does not depend on the arguments.
     */
    override fun getTitle() = getString(R.string.price_list)

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPriceListBinding {
        binding = FragmentPriceListBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.prepareAdapter()
        initAdapter()
        initPriceList()
    }

    private fun initPriceList() {
        setLoading(true)
        addDisposable(
            RxUtil.estheteNetworkConsumer(
                WebService.newService.getPriceListCategories(),
                { responseList ->
                    responseList ?: return@estheteNetworkConsumer
                    setLoading(false)
                    // Clearing first means a repeated load replaces the rows instead of appending
                    // duplicates.
                    priceList.clear()
                    responseList.forEach { response ->
                        response?.let {
                            priceList.add(
                                PriceItem(
                                    it.id,
                                    it.title,
                                    it.subTitle,
                                    it.image
                                )
                            )
                        }
                    }
                    // Rows keep the order of the response.
                    adapter.submitList(priceList)
                },
                { error ->
                    Toast.makeText(activity, error, Toast.LENGTH_LONG).show()
                    setLoading(false)
                },
                { throwable ->
                    throwable?.printStackTrace()
                    setLoading(false)
                }
            )
        )
    }

    private fun initAdapter() {
        adapter.setItemClickListener(object : PriceListAdapter.ItemClickListener {
            override fun onItemClickListener(id: Int, title: String) {
                val args = Bundle().apply {
                    putInt(CategoriesListFragment.CATEGORIES_ID, id)
                    putString(CategoriesListFragment.CATEGORY_NAME, title)
                }
                // Because the transaction is added to the back stack, pressing back returns to
                // this list.
                newInstance(CategoriesListFragment::class.java, args)?.let { fragment ->
                    FragmentUtil.replaceFragment(
                        parentFragmentManager,
                        fragment,
                        addToBackStack = true
                    )
                }
            }
        })
    }

    // Inside this extension, priceList is the binding's RecyclerView, not the fragment's list
    private fun FragmentPriceListBinding.prepareAdapter() {
        priceList.adapter = adapter
    }
}
