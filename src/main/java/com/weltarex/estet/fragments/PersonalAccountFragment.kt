/*
 * Shows the signed-in user's account screen: name, card number, deposit, count of future
 * appointments, bonus totals by type and a per-title discount table. onViewCreated asks WebService
 * for the profile and, on success, fills the views, keeps the card's bonus list in bonuses and
 * passes the discounts to populateBonusListLayout, which builds the table rows. The screen stays
 * hidden behind the loading state until a non-null profile arrives. Clicks go through onClick,
 * which signs the user out, opens other screens (handing bonuses to the bonus program screen) or
 * expands and collapses the bonus section using isBonusesVisible.
 */
package com.weltarex.estet.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.weltarex.estet.R
import com.weltarex.estet.api.model.OnlineAppointment
import com.weltarex.estet.api.model.Question
import com.weltarex.estet.api.model.bonuses.Bonus
import com.weltarex.estet.api.model.bonuses.BonusCount
import com.weltarex.estet.customviews.BonusTwoColumnView
import com.weltarex.estet.databinding.FragmentPersonalAccountBinding
import com.weltarex.estet.fragments.bonus_program.BonusProgramFragment
import com.weltarex.estet.fragments.my_appointments.MyAppointmentsFragment
import com.weltarex.estet.fragments.online_appointment.OnlineAppointmentMainFragment
import com.weltarex.estet.fragments.settings.SettingsFragment
import com.weltarex.estet.model.event.TokenExpiredEvent
import com.weltarex.estet.network.WebService
import com.weltarex.estet.storage.EsthetStorage
import com.weltarex.estet.utils.FragmentUtil
import com.weltarex.estet.utils.RxUtil
import com.weltarex.estet.utils.countTotalBonusesByType
import org.greenrobot.eventbus.EventBus
import java.util.Locale

class PersonalAccountFragment : BaseFragment<FragmentPersonalAccountBinding>() {

    private var isPriceStomatologyVisible = false

    /**
     * Card bonuses from the last profile response; null until it arrives or when the profile has
     * no card, and read by onClick to fill the bonus program screen's arguments.
     */
    private var bonuses: List<Bonus>? = null

    /**
     * Whether the bonus table and common bonuses are expanded; starts false and is flipped only by
     * the bonus_in_card_layout click.
     */
    private var isBonusesVisible = false

    override fun getTitle(): String {
        return getString(R.string.personal_account)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPersonalAccountBinding {
        // Assigns the shared binding field before returning it, so every other method here reads
        // the same inflated views.
        binding = FragmentPersonalAccountBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The content is hidden and loading shown first so partly filled views never appear; the
        // success callback makes the scroll view visible again.
        setLoading(true)
        binding.scrollView.visibility = View.INVISIBLE
        // Three callbacks follow: success with the profile, an error message shown as a long
        // toast, and a throwable that is printed; each one turns loading off.
        addDisposable(
            RxUtil.estheteNetworkConsumer(
                WebService.oldService.getProfile(),
                {
                    // A null profile turns loading off but leaves the scroll view invisible.
                    setLoading(false)
                    if (it == null) {
                        return@estheteNetworkConsumer
                    }
                    // USER_NAME_FORMAT puts the first and last name on separate lines.
                    binding.userName.text = String.format(Locale.US, USER_NAME_FORMAT, it.firstName, it.lastName)
                    // With no card, both this label and the deposit get null text instead of a
                    // formatted value.
                    binding.cardNumber.text = it.card?.let {
                        String.format(Locale.US,
                            getString(R.string.card_number_label), it.number)
                    }
                    binding.deposit.text = it.card?.let {
                        String.format(Locale.US,
                            CURRENCY_CODE_FORMAT, it.deposite)
                    }
                    binding.myAppointmentsCount.text = it.reservations?.future?.size.toString()
                    binding.scrollView.visibility = View.VISIBLE
                    bonuses = it.card?.bonuses
                    // Bonus views are set up only when the card has bonuses and the totals array
                    // is non-empty; otherwise they keep their layout defaults.
                    if (bonuses?.isNotEmpty() == true) {
                        val bonusCounts = countTotalBonusesByType(bonuses!!)
                        if (bonusCounts.isNotEmpty()) {
                            setUpBonuses(bonusCounts)
                        }
                    }

                    // A linked map keeps the server's order for the table rows; a repeated title
                    // overwrites the earlier value but keeps its first position.
                    val discounts: HashMap<String, Int> = linkedMapOf()
                    // Requires a non-null discounts list and a non-null title on every entry,
                    // otherwise the callback throws.
                    it.discounts!!.forEach { discount ->
                        discounts[discount.title!!] = discount.discount
                    }
                    // Rows are appended to binding.bonuses, so each call adds a new header and
                    // rows after any already there.
                    populateBonusListLayout(discounts)
                },
                {
                    Toast.makeText(activity, it, Toast.LENGTH_LONG).show()
                    setLoading(false)
                },
                {
                    setLoading(false)
                    it?.printStackTrace()
                }
            )
        )
        // All listeners forward to onClick, which chooses the action by view id.
        binding.logOut.setOnClickListener { onClick(it) }
        binding.showBonusesArrow.setOnClickListener { onClick(it) }
        binding.bonusProgramArrow.setOnClickListener { onClick(it) }
        binding.toMyAppointments.setOnClickListener { onClick(it) }
        binding.toBonusProgram.setOnClickListener { onClick(it) }
        binding.onlineAppointment.setOnClickListener { onClick(it) }
        binding.bonusInCardLayout.setOnClickListener { onClick(it) }
        // Enables onCreateOptionsMenu so the settings icon appears in the toolbar.
        setHasOptionsMenu(true)
    }

    /**
     * Indexes 0 to 3 stand for service, product, turnover and new-client bonuses, so the array
     * needs at least four entries; a total of zero or less hides that view. Example: totals 5, 0,
     * 2, 0 show service 5 and turnover 2 and hide the other two.
     */
    private fun setUpBonuses(bonusCounts: Array<BonusCount>) {
        if (bonusCounts[0].bonusCount > 0) {
            binding.serviceBonuses.setValue(bonusCounts[0].bonusCount, false)
        } else {
            binding.serviceBonuses.visibility = View.GONE
        }
        if (bonusCounts[1].bonusCount > 0) {
            binding.productBonuses.setValue(bonusCounts[1].bonusCount, false)
        } else {
            binding.productBonuses.visibility = View.GONE
        }
        if (bonusCounts[2].bonusCount > 0) {
            binding.turnoverBonuses.setValue(bonusCounts[2].bonusCount, false)
        } else {
            binding.turnoverBonuses.visibility = View.GONE
        }

        if (bonusCounts[3].bonusCount > 0) {
            binding.newClientBonuses.setValue(bonusCounts[3].bonusCount, false)
        } else {
            binding.newClientBonuses.visibility = View.GONE
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.setting_menu_icon, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.setting_icon -> {
                // If newInstance returns null nothing opens, but the item still counts as handled.
                BaseFragment.newInstance(SettingsFragment::class.java, null)?.let {
                    FragmentUtil.replaceFragment(requireActivity().supportFragmentManager, it, true)
                }
                true
            }
            else ->
                super.onOptionsItemSelected(item)
        }
    }

    override fun onDetach() {
        super.onDetach()

    }

    private fun onClick(v: View) {
        when (v.id) {
            R.id.log_out -> {
                // The sticky event is also delivered to subscribers that register later; storage,
                // the Question state and the OnlineAppointment state are then cleared before this
                // screen is popped.
                EventBus.getDefault().postSticky(TokenExpiredEvent())
                EsthetStorage.logout()
                Question.clear()
                OnlineAppointment.clear()
                requireActivity().supportFragmentManager.popBackStack()
            }
            R.id.bonus_program_arrow,
            R.id.to_bonus_program -> {
                val bundle = Bundle()
                // With no bonuses the bundle stays empty and the bonus program screen gets no
                // KEY_BONUSES entry.
                if (bonuses != null) {
                    bundle.putParcelableArrayList(BonusProgramFragment.KEY_BONUSES, bonuses as ArrayList<Bonus>)
                }
                BaseFragment.newInstance(
                    BonusProgramFragment::class.java,
                    bundle
                )?.let {
                    FragmentUtil.replaceFragment(requireActivity().supportFragmentManager, it, true)
                }
            }
            R.id.online_appointment -> {
                BaseFragment.newInstance(OnlineAppointmentMainFragment::class.java, null)?.let {
                    // Clears any arguments newInstance may have set, so the appointment screen
                    // always starts without them.
                    it.arguments = null
                    FragmentUtil.replaceFragment(requireActivity().supportFragmentManager, it, true)
                }
            }
            R.id.to_my_appointments -> {
                BaseFragment.newInstance(MyAppointmentsFragment::class.java, null)?.let {
                    FragmentUtil.replaceFragment(requireActivity().supportFragmentManager, it, true)
                }
            }
            R.id.bonus_in_card_layout -> {
                // The arrow points at 90 degrees while expanded and 270 while collapsed; the table
                // and common bonuses always change together.
                if (isBonusesVisible) {
                    binding.showBonusesArrow.rotation = 270f
                    binding.bonuses.visibility = View.GONE
                    binding.commonBonuses.visibility = View.GONE
                    isBonusesVisible = false
                } else {
                    binding.showBonusesArrow.rotation = 90f
                    binding.bonuses.visibility = View.VISIBLE
                    binding.commonBonuses.visibility = View.VISIBLE
                    isBonusesVisible = true
                }
            }
        }
    }

    /**
     * Adds a header row, then one row per title whose SBP value is the raw discount and whose card
     * value is the discount minus getMinusAmount. A zero discount stays zero in both columns.
     * Example: a title outside the special cases with discount 10 shows 10 and 7.
     */
    private fun populateBonusListLayout(discounts: HashMap<String, Int>) {
        var bonusTwoColumnView = BonusTwoColumnView(requireActivity())
        bonusTwoColumnView.setAsHeader()
        binding.bonuses.addView(bonusTwoColumnView)

        for (title in discounts.keys) {
            bonusTwoColumnView = BonusTwoColumnView(requireActivity())
            bonusTwoColumnView.text = title
            if (discounts[title] != null) {
                discounts[title]?.let { bonusTwoColumnView.setSbpValue(it, true) }
                if (discounts[title] == 0) {
                    discounts[title]?.let { bonusTwoColumnView.setCardValue(it, true) }
                } else {
                    discounts[title]?.minus(getMinusAmount(title))?.let { bonusTwoColumnView.setCardValue(it, true) }
                }
                binding.bonuses.addView(bonusTwoColumnView)
            }
        }
    }

    // Amount subtracted from a non-zero discount to get the card value for the given title
    private fun getMinusAmount(title: String):Int {
        // Matching uses the exact title string, so any other spelling gets 3; zero discounts are
        // never passed here.
        return when (title) {
            "Клиника стоматологии" -> 2
            "Детский центр" -> 0
            else -> 3
        }
    }

    companion object {
        /**
         * The deposit is inserted through %s, so the value's string form is shown before the
         * rouble suffix.
         */
        private const val CURRENCY_CODE_FORMAT = "%s руб."
        private const val USER_NAME_FORMAT = "%s\n%s"
    }
}
