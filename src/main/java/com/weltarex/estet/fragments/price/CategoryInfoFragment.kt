/*
 * Shows the detail entries of one category. onViewCreated requests the entries for the id in the
 * arguments and then attaches the adapter to the list view. A non-null result is handed straight
 * to the adapter. Error messages appear as a long toast and throwables are printed, and each of
 * these paths clears the loading state.
 */
package com.weltarex.estet.fragments.price

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.weltarex.estet.adapters.CategoryInfoListAdapter
import com.weltarex.estet.databinding.FragmentCategoryInfoBinding
import com.weltarex.estet.fragments.BaseFragment
import com.weltarex.estet.network.WebService
import com.weltarex.estet.utils.RxUtil

class CategoryInfoFragment : BaseFragment<FragmentCategoryInfoBinding>() {
    companion object {
        /**
         * CategoriesListFragment writes these keys with the tapped child's id and name.
         */
        const val CATEGORY_ID = "category_id"
        const val CATEGORY_NAME = "category_name"
    }

    private val adapter = CategoryInfoListAdapter()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCategoryInfoBinding {
        binding = FragmentCategoryInfoBinding.inflate(inflater, container, false)
        return binding
    }

    override fun getTitle(): String = arguments?.getString(CATEGORY_NAME).orEmpty()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments give id 0, and that id is still sent to getCategory.
        initCategoryInfo(arguments?.getInt(CATEGORY_ID) ?: 0)
        binding.prepareAdapter()
    }

    private fun initCategoryInfo(categoryId: Int) {
        setLoading(true)
        addDisposable(
            RxUtil.estheteNetworkConsumer(
                WebService.newService.getCategory(categoryId),
                { categoryInfo ->
                    categoryInfo ?: return@estheteNetworkConsumer
                    setLoading(false)
                    // The response object is submitted as is, with no mapping or copy.
                    adapter.submitList(categoryInfo)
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

    private fun FragmentCategoryInfoBinding.prepareAdapter() {
        categoryInfoList.adapter = adapter
    }
}
