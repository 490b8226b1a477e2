/*
 * Builds the main screen: a Compose banner of price-list category buttons with a rotating
 * highlight, a bonus and coffee row, and a RecyclerView of news loaded page by page. onViewCreated
 * starts the category request, starts the first news request, and then creates the adapter, so the
 * network callbacks that use mainAdapter and oneNewsList must arrive after that. When the category
 * request ends, whether it succeeds or fails, setupAdapter attaches the adapter, pulls out the
 * coffee category and renders the banner. Reaching the end of the news list asks for the next
 * page, and a Timer drives the button animation until the view is destroyed.
 */
package com.weltarex.estet.fragments.main

import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltarex.estet.R
import com.weltarex.estet.adapters.MainAdapter
import com.weltarex.estet.api.model.bonuses.Bonus
import com.weltarex.estet.api.model.news.OneNews
import com.weltarex.estet.api.model.price_list.PriceItem
import com.weltarex.estet.databinding.FragmentMainBinding
import com.weltarex.estet.fragments.BaseFragment
import com.weltarex.estet.fragments.bonus_program.BonusProgramFragment
import com.weltarex.estet.fragments.main.composables.BonusAndCoffeeContainer
import com.weltarex.estet.fragments.main.composables.MainPageButtonsContainer
import com.weltarex.estet.fragments.news.ViewNewsFragment
import com.weltarex.estet.fragments.price.CategoriesListFragment
import com.weltarex.estet.network.WebService
import com.weltarex.estet.storage.EsthetStorage
import com.weltarex.estet.utils.FragmentUtil
import com.weltarex.estet.utils.LogUtil
import com.weltarex.estet.utils.RxUtil
import com.weltarex.estet.utils.getBonusSum
import io.reactivex.disposables.Disposable
import java.util.Timer
import java.util.TimerTask

/**
 * Serves as its own adapter listener, so news clicks, slide clicks and end-of-list events from
 * MainAdapter all come back to this fragment.
 */
class MainFragment : BaseFragment<FragmentMainBinding>(), MainAdapter.AdapterItemClickListener {

    override fun getTitle(): String = getString(R.string.aesthetic)

    private var mainAdapter: MainAdapter? = null
    private val mainButtonsList = mutableListOf<PriceItem>()
    private var oneNewsList: MutableList<OneNews>? = null
    private var timer: Timer? = null
    /**
     * Stays 0 until the first timer tick sets the flag on, so the first highlighted button is
     * index 0 rather than index 1.
     */
    var lastAnimationStateChangeTime: Long = 0
    /**
     * Filled by the profile request and passed on as-is to BonusProgramFragment when the bonus
     * block is clicked.
     */
    private var bonusesFromBackend : List<Bonus>? = null
    /**
     * The category removed from the banner buttons in setupAdapter and opened by the coffee click.
     */
    private var priceItemCoffee : PriceItem? = null

    /**
     * The page number sent with the next news request. It starts at 1 and becomes the server's
     * currentPage + 1 after each response.
     */
    private var page = 1
    /**
     * A null value marks the last page. Because it starts null, end-of-list events load nothing
     * until the first page response sets it.
     */
    private var nextPageUrl: Any? = null
    /**
     * Holds the news request while it is running. Both callbacks reset it to null, and
     * loadNextPage reads it to avoid starting overlapping requests.
     */
    private var pageRequest: Disposable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initSlides()
        loadPage()
        initRecyclerView()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMainBinding {
        binding = FragmentMainBinding.inflate(inflater, container, false)
        return binding
    }

    /**
     * The id is used as an index into the adapter's current news list. If that list is null, a
     * null parcelable is put into the arguments.
     */
    override fun onNewsItemClickListener(view: View, id: Int) {
        val args = Bundle()
        args.putParcelable(ViewNewsFragment.NEWS, mainAdapter!!.newsList?.get(id))
        val fragment = newInstance(ViewNewsFragment::class.java, args)
        if (fragment != null) FragmentUtil.replaceFragment(requireActivity().supportFragmentManager, fragment, true)
    }

    override fun onLastItemReached(pos: Int) {
        loadNextPage()
    }

    /**
     * The name argument is not read; CATEGORY_NAME is filled with this screen's title from
     * getTitle().
     */
    override fun onSlideItemClickListener(id: Int, name: String) {
        val arg = Bundle()
        arg.putInt(CategoriesListFragment.CATEGORIES_ID, id)
        arg.putString(CategoriesListFragment.CATEGORY_NAME, getTitle())
        val fragment = newInstance(CategoriesListFragment::class.java, arg)
        fragment?.let { FragmentUtil.replaceFragment(requireActivity().supportFragmentManager, it, true) }
    }

    /**
     * Creates the adapter but does not attach it. setupAdapter attaches it once the category
     * request finishes, so news rows only appear after that point.
     */
    private fun initRecyclerView() {
        if (oneNewsList == null) oneNewsList = ArrayList()

        // HAS_MAIN_BUTTONS is passed to MainAdapter as a constant true.
        mainAdapter = MainAdapter(HAS_MAIN_BUTTONS)
        val layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.itemAnimator = DefaultItemAnimator()

        // The adapter receives the full display height and width in pixels through setMeasures.
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        LogUtil.info(this, displayMetrics.heightPixels.toString() + " " + displayMetrics.widthPixels.toString())
        mainAdapter!!.setMeasures(displayMetrics)
        mainAdapter!!.setNewsItemClickListener(this)
    }

    /**
     * All three outcomes call setupAdapter so the screen still renders on failure, using whatever
     * mainButtonsList already holds (empty on first load). A successful but null category list
     * calls nothing.
     */
    private fun initSlides() {
        addDisposable(
            RxUtil.estheteNetworkConsumer(WebService.newService.getPriceListCategories(), { categories ->
                    if (categories != null) {
                        // Clearing first keeps a repeated request from duplicating buttons. Null
                        // categories are skipped.
                        mainButtonsList.clear()
                        for (category in categories) {
                            if (category != null) {
                                mainButtonsList.add(PriceItem(category.id, category.title,
                                    category.subTitle, category.image))
                            }
                        }

                        setupAdapter(mainButtonsList)
                    }
                }, { message ->
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
                    setupAdapter(mainButtonsList)
                }, { throwable ->
                    throwable?.printStackTrace()
                    setupAdapter(mainButtonsList)
                }
            ))
    }

    /**
     * Mutates the passed list. Removing through the iterator avoids a
     * ConcurrentModificationException during the loop. Every item titled exactly as the coffee
     * shop is dropped, and priceItemCoffee keeps the last such match. A NullPointerException
     * anywhere in the block is only logged, and the banner is then not set up.
     */
    private fun setupAdapter(priceItems: MutableList<PriceItem>) {
        try {
            binding.recyclerView.adapter = mainAdapter

            // The coffee shop category gets its own button instead of a slide
            val iterator = priceItems.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item.title == "Кофейня") {
                    priceItemCoffee = item
                    iterator.remove()
                }
            }

            setUpButtonsComposeView(priceItems)

        } catch (exception: NullPointerException) {
            Log.d("MainFragmentBinding", "$exception")
        }
    }

    /**
     * The composition is released when the view tree's lifecycle is destroyed. An empty list
     * leaves the banner blank.
     */
    private fun setUpButtonsComposeView(priceItems: MutableList<PriceItem>) {
        binding.mainBannerComposeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        binding.mainBannerComposeView.setContent {
            if (priceItems.isNotEmpty()) {
                MainComposableView(list = priceItems)
            }
        }
    }

    @Composable
    private fun MainComposableView(list: List<PriceItem>) {

        // There is one animation flag per button, all starting false, and one visibility flag per
        // button, true only for index 0. Both lists are remembered and shared with
        // MainPageButtonsContainer and with the timer task.
        val listOfAnimationBooleans: SnapshotStateList<Boolean> = remember { mutableStateListOf() }
        list.forEach {
            listOfAnimationBooleans.add(false)
        }

        val listOfAnimatedButtonsVisibilityBooleans: SnapshotStateList<Boolean> = remember { mutableStateListOf() }
        list.forEachIndexed { index, _ ->
            listOfAnimatedButtonsVisibilityBooleans.add(index == 0)
        }

        val animationIndex = remember { mutableStateOf(0) }
        // Stays null unless an authorized user's card has a non-empty bonus list, in which case it
        // holds getBonusSum of that list. While it is null, clicking the bonus block does nothing.
        val bonuses : MutableState<Int?> = remember { mutableStateOf(null) }

        if (EsthetStorage.isAuthorized()) {
            addDisposable(
                RxUtil.estheteNetworkConsumer(
                    WebService.oldService.getProfile(), { profile ->
                        if (profile != null) {
                            if (profile.card != null) {
                                bonusesFromBackend = profile.card!!.bonuses
                                if (bonusesFromBackend != null) {
                                    if (bonusesFromBackend!!.isNotEmpty())
                                        bonuses.value = getBonusSum(bonusesFromBackend!!)
                                }
                            }
                        }
                    }, { message -> LogUtil.info(message) },
                    { defaultException -> LogUtil.info(defaultException?.localizedMessage) }
                )
            )
        }

        Surface(color = colorResource(id = R.color.pale_grey)) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.padding_standard),
                        vertical = 0.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                MainPageButtonsContainer(
                    priceItems = list,
                    listOfAnimationBooleans = listOfAnimationBooleans,
                    listOfAnimationActualButtonsVisibilityBooleans = listOfAnimatedButtonsVisibilityBooleans,
                    transitionDuration = 1000,
                    onCategoryClick = {
                        val arg = Bundle()
                        arg.putInt(CategoriesListFragment.CATEGORIES_ID, it)
                        arg.putString(CategoriesListFragment.CATEGORY_NAME, getTitle())
                        val fragment = newInstance(CategoriesListFragment::class.java, arg)
                        fragment?.let { FragmentUtil.replaceFragment(requireActivity().supportFragmentManager, it, true) }
                    }
                )
                BonusAndCoffeeContainer(
                    bonusCount = bonuses.value,
                    onBonusClick = {
                        val args = Bundle()
                        if (bonuses.value != null) {
                            // The bonus list is cast to ArrayList because putParcelableArrayList
                            // takes only that type.
                            args.putParcelableArrayList(BonusProgramFragment.KEY_BONUSES, bonusesFromBackend as java.util.ArrayList<Bonus>?)
                            val fragment = newInstance(BonusProgramFragment::class.java, args)
                            if (fragment != null) FragmentUtil.replaceFragment(requireActivity().supportFragmentManager, fragment, true)
                        }
                    },
                    onCoffeeClick = {

                        if (priceItemCoffee != null) {
                            val args = Bundle()
                            args.putInt(CategoriesListFragment.CATEGORIES_ID, priceItemCoffee!!.id)
                            args.putString(CategoriesListFragment.CATEGORY_NAME, getTitle())
                            val fragment = newInstance(CategoriesListFragment::class.java, args)
                            if (fragment != null) FragmentUtil.replaceFragment(requireActivity().supportFragmentManager, fragment, true)
                        }
                    }
                )

            }
        }

        // Every 3 seconds alternately starts and stops the animation, moving to the next button on each start
        timer?.cancel()
        // Cancelling the previous timer before scheduling a new one keeps a recomposition from
        // leaving several timers running. TimerTask.run executes on the Timer's own thread and
        // writes directly into the snapshot state lists.
        timer = Timer()
        timer?.scheduleAtFixedRate(
            object : TimerTask() {
                override fun run() {
                    // Ticks alternate: any true flag means the current highlight is switched off,
                    // otherwise the next one is switched on. With 3 buttons, tick 1 turns index 0
                    // on, tick 2 turns it off, tick 3 moves to index 1, and so on.
                    if (listOfAnimationBooleans.any { it }) {
                        setAnimation(false)
                    } else {
                        setAnimation(true)
                    }
                }

                fun setAnimation(isAnimatedButton: Boolean) {
                    if (isAnimatedButton) {
                        if (lastAnimationStateChangeTime != 0L) {
                            // This wraps past the last button. With 3 buttons, index 2 goes back
                            // to 0.
                            if (animationIndex.value < list.size - 1) {
                                animationIndex.value++
                            } else {
                                animationIndex.value = 0
                            }
                        }

                        listOfAnimatedButtonsVisibilityBooleans[animationIndex.value] = true

                        // Hides the previously shown button. At index 0 the previous button is the
                        // last one, so with 3 buttons index 2 is hidden.
                        if (animationIndex.value > 0) {
                            listOfAnimatedButtonsVisibilityBooleans[animationIndex.value - 1] =
                                false
                        } else {
                            listOfAnimatedButtonsVisibilityBooleans[list.size - 1] =
                                false
                        }
                    }

                    listOfAnimationBooleans[animationIndex.value] = isAnimatedButton
                    lastAnimationStateChangeTime = System.currentTimeMillis()
                }
            },
            3000,
            3000
        )
    }

    /**
     * pageRequest?.isDisposed != false is true both when no request is held (null) and when the
     * held one is disposed.
     */
    private fun loadNextPage() {
        // Past the last page, reaching the end of the list loads nothing more, nor does it while
        // a page request is still in flight.
        if (!isLastPage && pageRequest?.isDisposed != false) loadPage()
    }

    private fun loadPage() {
        // A loading state is shown before every page request and cleared when a non-null pager
        // arrives or the request fails.
        setLoading(true, false)
        addDisposable(
            RxUtil.estheteNetworkDefaultConsumer(
                WebService.newService.getNews(ITEMS_PER_PAGE, page),
                { newsPager ->
                    pageRequest = null
                    if (newsPager != null) {
                        setLoading(false)

                        // The !! throws if the pager has no currentPage. For example, currentPage
                        // 1 sets page to 2 for the next request.
                        page = newsPager.currentPage!! + 1
                        nextPageUrl = newsPager.nextPageUrl
                        if (newsPager.data != null) {
                            // Each page is appended to the accumulated list, and the whole list is
                            // handed to the adapter again.
                            oneNewsList!!.addAll(newsPager.data!!)
                        }
                        mainAdapter!!.setNewsList(oneNewsList!!)
                    }
                }) { defaultException ->
                    pageRequest = null
                    setLoading(false)
                    Log.d("Test", " THROW " + defaultException?.message)
                    defaultException?.printStackTrace()
                }?.also { pageRequest = it }
        )
    }

    /**
     * This is true before the first response, because nextPageUrl starts null.
     */
    private val isLastPage: Boolean
        get() = nextPageUrl == null


    /**
     * Stopping the timer here keeps ticks from writing animation state after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        timer?.cancel()
    }

    companion object {
        /**
         * Page size sent with every getNews request.
         */
        private const val ITEMS_PER_PAGE = 10
        private const val HAS_MAIN_BUTTONS = true
    }
}
