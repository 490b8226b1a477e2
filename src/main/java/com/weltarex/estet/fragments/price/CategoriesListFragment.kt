/*
 * Shows the children of one price-list category and opens a detail screen for the child that is
 * tapped. onViewCreated first attaches the adapter to the list and registers the click handler,
 * then starts the request for all price-list categories. The success callback finds the category
 * whose id came in the arguments, copies its children into priceList and submits them to the
 * adapter. A tap passes the child's id and name to CategoryInfoFragment, which replaces this
 * screen, and this screen stays on the back stack.
 */
package com.weltarex.estet.fragments.price

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.weltarex.estet.adapters.PriceListAdapter
import com.weltarex.estet.api.model.price_list.PriceItem
import com.weltarex.estet.databinding.FragmentCategoriesListBinding
import com.weltarex.estet.fragments.BaseFragment
import com.weltarex.estet.network.WebService
import com.weltarex.estet.utils.FragmentUtil
import com.weltarex.estet.utils.RxUtil

class CategoriesListFragment : BaseFragment<FragmentCategoriesListBinding>() {

    /**
     * PriceListFragment writes these keys when it opens this screen, with the id and title of the
     * tapped row.
     */
    companion object {
        const val CATEGORIES_ID = "categories_id"
        const val CATEGORY_NAME = "category_name"
    }

    /**
     * Keyed by child id, so a repeated id keeps one entry holding the later values. mutableMapOf
     * keeps insertion order, so ids 7, 3, 7 give two rows: 7 first, then 3.
     */
    private val priceList: MutableMap<Int, PriceItem> = mutableMapOf()
    private val adapter = PriceListAdapter()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCategoriesListBinding {
        binding = FragmentCategoriesListBinding.inflate(inflater, container, false)
        return binding
    }

    /**
     * If the arguments or the name are missing, the title is an empty string.
     */
    override fun getTitle() = arguments?.getString(CATEGORY_NAME).orEmpty()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter and its listener are wired before the request starts, so the results and
        // taps reach a ready list.
        binding.prepareAdapter()
        initAdapter()
        // Missing arguments or a missing key both give id 0.
        initPriceList(arguments?.getInt(CATEGORIES_ID) ?: 0)
    }

    private fun initAdapter() {
        adapter.setItemClickListener(object : PriceListAdapter.ItemClickListener {
            override fun onItemClickListener(id: Int, name: String) {
                val args = Bundle().apply {
                    putInt(CategoryInfoFragment.CATEGORY_ID, id)
                    putString(CategoryInfoFragment.CATEGORY_NAME, name)
                }
                // If newInstance returns null, the tap does nothing.
                newInstance(CategoryInfoFragment::class.java, args)?.let { fragment ->
                    FragmentUtil.replaceFragment(
                        parentFragmentManager,
                        fragment,
                        addToBackStack = true
                    )

                }
            }
        })
    }

    private fun initPriceList(categoryId: Int) {
        setLoading(true)
        addDisposable(
            RxUtil.estheteNetworkConsumer(
                WebService.newService.getPriceListCategories(),
                { responseList ->
                    responseList ?: return@estheteNetworkConsumer
                    // The whole category list is fetched and filtered here. Null entries fail the
                    // id match, and a match with null children adds no rows.
                    responseList.first { it?.id == categoryId }?.children?.forEach { category ->
                        priceList[category.id] = PriceItem(
                            category.id, category.title, category.subTitle, category.image
                        )
                    }
                    setLoading(false)
                    // toList hands the adapter a new list rather than a view of the map.
                    adapter.submitList(priceList.values.toList())
                },
                { error ->
                    Toast.makeText(activity, error, Toast.LENGTH_LONG).show()
                    // Error messages appear in a long toast, and the screen then leaves the
                    // loading state.
                    setLoading(false)
                },
                { throwable ->
                    throwable?.printStackTrace()
                    // A throwable is only printed, so the list keeps whatever it showed before.
                    setLoading(false)
                }
            )
        )
    }

    private fun FragmentCategoriesListBinding.prepareAdapter() {
        categoriesList.adapter = adapter
    }

}
