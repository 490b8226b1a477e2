/*
 * Shows masters as rows with a photo, name, class, optional price and a check box, and reports
 * check changes through OnFavoriteMasterClickListener. setMasterList keeps the masters that have a
 * favorite service and stores a selected index. onBindViewHolder then reads both. When
 * shouldShowPrice is true, each row's check state comes from its first services-duration entry;
 * otherwise only the row at the stored index starts checked. Tapping anywhere on a row checks its
 * box, and each change of a box is passed to the listener with the master at the row's current
 * adapter position.
 */
package com.weltarex.estet.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.weltarex.estet.R
import com.weltarex.estet.api.model.reservation.MasterResponse
import com.weltarex.estet.api.model.reservation.ServicesDuration

import java.util.ArrayList

class FavoriteMastersAdapter(private val masterClickListener: OnFavoriteMasterClickListener,
                                 private val shouldShowPrice: Boolean) :
        RecyclerView.Adapter<FavoriteMastersAdapter.ViewHolder>(),
        CompoundButton.OnCheckedChangeListener {

    /**
     * Null until setMasterList runs, so getItemCount reports 0 and no row is bound before then.
     */
    private var masterList: List<MasterResponse>? = null
    /**
     * Index of the row that starts checked when prices are hidden; set by setMasterList and
     * compared with each bound position.
     */
    private var position: Int = 0

    interface OnFavoriteMasterClickListener {
        /**
         * Called on each change of a box's checked state, with the box, the master at the row's
         * current adapter position and that position.
         */
        fun onCheckBoxClick(v: View, masterResponse: MasterResponse, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_master_with_radiobutton, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val master = masterList!![position]
        holder.masterName.text = master.shortname
        holder.masterPosition.text = master.masterClass
        // Only the first services-duration entry supplies the price and chosen state; a master
        // without entries shows neither.
        val duration = master.servicesDuration?.firstOrNull()
        holder.masterPrice.text = duration?.price
        holder.checkBox.tag = position
        // A recycled holder still has its previous row's listener, which must not hear the check
        // state set below.
        holder.checkBox.setOnCheckedChangeListener(null)
        if (shouldShowPrice) {
            holder.masterPrice.visibility = View.VISIBLE
            holder.checkBox.isChecked = duration?.isChosen == true
        } else {
            holder.masterPrice.visibility = View.GONE
            // Example: after setMasterList(list, 2), only row 2 binds as checked and every other
            // row binds unchecked.
            holder.checkBox.isChecked = this.position == position
        }

        holder.itemView.setOnClickListener {
            // CompoundButton notifies only on a real change, so tapping a row whose box is already
            // checked reports nothing.
            holder.checkBox.isChecked = true
        }
        // adapterPosition is read at click time rather than taken from the bind position, so the
        // report stays correct after rows move; NO_POSITION, for a holder being removed or not yet
        // laid out, is ignored.
        holder.checkBox.setOnCheckedChangeListener { v, _ -> if (holder.adapterPosition != RecyclerView.NO_POSITION) masterClickListener.onCheckBoxClick(v, masterList!![holder.adapterPosition], holder.adapterPosition) }

        // Loads the master's photo into the icon, cropped to a circle.
        Glide.with(holder.masterIcon.context)
                .load(master.photo)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(holder.masterIcon)
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {

    }

    override fun getItemCount(): Int {
        return if (masterList == null) {
            0
        } else {
            masterList!!.size
        }
    }

    // Keeps only masters with a favorite service; falls back to the full list when there are none.
    fun setMasterList(masterList: List<MasterResponse>, position: Int) {
        // Stored before the list is rebuilt, so the notifyDataSetChanged below binds rows with the
        // new index.
        this.position = position
        // A new list replaces the rows of any earlier call.
        this.masterList = null
        for (masterResponse in masterList) {
            // A master is added once if any of its services is a favorite; one without services
            // is not.
            if (masterResponse.servicesDuration.orEmpty().any { it.isFavorite }) {
                        if (this.masterList == null) {
                            this.masterList = ArrayList()
                        }
                        (this.masterList as MutableList<MasterResponse>).add(masterResponse)
                    }
        }

        // Example: of three masters, if one has a favorite service only that one is shown; if none
        // do, all three are.
        if (this.masterList != null) {
            if (this.masterList!!.size == 0) {
                this.masterList = masterList
            }
        } else {
            this.masterList = masterList
        }

        // Redraws every row, since the whole list may have been replaced.
        notifyDataSetChanged()
    }

    inner class ViewHolder internal constructor(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
        val masterIcon: ImageView = itemView!!.findViewById(R.id.master_icon)
        val masterName: TextView = itemView!!.findViewById(R.id.master_name)
        val masterPosition: TextView = itemView!!.findViewById(R.id.master_position)
        val masterPrice: TextView = itemView!!.findViewById(R.id.master_price)
        val checkBox: CheckBox = itemView!!.findViewById(R.id.radio_button)
    }
}
