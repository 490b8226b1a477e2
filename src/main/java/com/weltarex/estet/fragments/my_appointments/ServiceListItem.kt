/*
 * A FrameLayout that inflates one appointment-service row into itself and fills it from a
 * ReservationServices item. setItem writes the title, an optional master, the price, the time span
 * and an optional compliment line, while setDate writes the date on its own and can be called
 * separately.
 */
package com.weltarex.estet.fragments.my_appointments

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.weltarex.estet.api.model.profile.ReservationServices
import com.weltarex.estet.databinding.ItemCurrentAppointmentServiceItemBinding
import com.weltarex.estet.utils.StringUtil
import java.util.Locale

class ServiceListItem @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attr, defStyleAttr) {

    private val binding: ItemCurrentAppointmentServiceItemBinding

    init {
        val inflater = LayoutInflater.from(context)
        // attachToRoot true places the inflated views inside this FrameLayout.
        binding = ItemCurrentAppointmentServiceItemBinding.inflate(inflater, this, true)
        layoutParams = binding.root.layoutParams
    }

    fun setItem(item: ReservationServices) {
        binding.masterName.text = item.serviceTitle
        if (item.master != null) {
            // With a master the row reads the shortname followed by classField in parentheses;
            // without one the position view is GONE and takes no space.
            binding.masterPosition.text = String.format("%s(%s)", item.master.shortname, item.master.classField)
            binding.masterPosition.visibility = View.VISIBLE
        } else
            binding.masterPosition.visibility = View.GONE
        // Locale.US keeps the digits in Western form, and %d needs an integer price: 1500 gives
        // "1500 руб.".
        binding.masterPrice.text = String.format(Locale.US, "%d руб.", item.price)
        binding.time.text = StringUtil.parseNewFormatTimePeriodString(item.timeFrom, item.timeTill)
        // The compliment line names the item's service title and is shown only for compliment
        // items.
        if (item.isCompliment) {
            binding.compliment.text = String.format("Комплимент: %s", item.service.title)
            binding.compliment.visibility = View.VISIBLE
        } else
            binding.compliment.visibility = View.GONE
    }

    fun setDate(commonDate: String?) {
        // Null or empty input leaves the date view's current text as it is.
        if (commonDate.isNullOrEmpty()) return
        binding.date.text = StringUtil.parseNewFormatDateString(commonDate)
    }
}
