/*
 * Shows a list of masters as rows with a photo, name and class, and keeps at most one row's
 * checkbox checked. setMasterList stores the list and rebinds every row; at bind, each box's state
 * is taken from the master held by the Question singleton. A check change moves the selection,
 * tells the listener, and writes the state to isFavorite of the row's first servicesDuration
 * entry. The listener must be set before any box changes, since it is called with a non-null
 * assertion.
 */
package com.weltarex.estet.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.weltarex.estet.R
import com.weltarex.estet.api.model.Question
import com.weltarex.estet.api.model.reservation.MasterResponse

class MasterAdapter : RecyclerView.Adapter<MasterAdapter.ViewHolder>() {

    private var masterClickListener: OnMasterClickListener? = null
    /**
     * The checkbox view now checked, used with lastCheckedPos to clear the previous choice.
     */
    private var lastChecked: CheckBox? = null
    private var masterList: List<MasterResponse?>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_master_with_radiobutton, parent, false))
    }

    fun setMasterClickListener(masterClickListener: OnMasterClickListener?) {
        this.masterClickListener = masterClickListener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null entry in the list is skipped without binding.
        val masterResponse = masterList!![position] ?: return

        holder.masterName.text = masterResponse.shortname
        holder.masterPosition.text = masterResponse.masterClass
        holder.masterPrice.visibility = View.GONE

        // A recycled holder still has the listener of its previous row, which must not hear the
        // check state set below.
        holder.checkBox.setOnCheckedChangeListener(null)
        // With no master chosen on Question, every box starts unchecked.
        if (Question.getInstance()!!.master != null) {
            holder.checkBox.isChecked = masterList!![position]?.masterId == Question.getInstance()!!.master?.masterId
            if (masterList!![position]?.masterId == Question.getInstance()!!.master?.masterId) {
                lastChecked = holder.checkBox
                lastCheckedPos = position
            }
        } else {
            holder.checkBox.isChecked = false
        }

        // The tag carries the row position so the listener can tell which master its box belongs
        // to.
        holder.checkBox.tag = position

        Glide.with(holder.masterIcon.context).load(masterResponse.photo).apply(RequestOptions.bitmapTransform(CircleCrop())).into(holder.masterIcon)


        // Single selection: checking a box unchecks the previously checked one
        holder.checkBox.setOnCheckedChangeListener { buttonView, _ ->
            val checkedPosition: Int = buttonView.tag as Int

            if (buttonView.isChecked) {
                if (lastChecked != null) {
                    // Unchecking the old box runs that box's own listener, which reports the
                    // uncheck and sets lastChecked to null before it is reassigned below.
                    lastChecked!!.isChecked = false
                    // Needs a non-empty servicesDuration on the previous row, or get(0) throws.
                    masterList!![lastCheckedPos]?.servicesDuration?.get(0)!!.isFavorite = false
                }
                lastChecked = buttonView as CheckBox?
                lastCheckedPos = checkedPosition
            } else {
                lastChecked = null
            }

            // The listener runs on every change, including uncheck, so onCheckBoxClick can receive
            // unchecked boxes.
            masterClickListener!!.onCheckBoxClick(buttonView, masterList!![checkedPosition])
            // The check state is kept on the first duration entry, so it survives rebinding of the
            // row.
            masterList!![checkedPosition]?.servicesDuration!![0].isFavorite = buttonView.isChecked
        }

        // A row tap only ever checks; tapping the checked row leaves it checked.
        holder.itemView.setOnClickListener {
            if (!holder.checkBox.isChecked) {
                holder.checkBox.isChecked = !holder.checkBox.isChecked
            }
        }


    }


    override fun getItemCount(): Int {
        return if (masterList == null) 0 else masterList!!.size
    }

    fun setMasterList(masterList: List<MasterResponse?>?) {
        this.masterList = masterList
        // Every row is rebound, so check states are read again from Question.
        notifyDataSetChanged()
    }

    interface OnMasterClickListener {
        fun onCheckBoxClick(v: View?, masterResponse: MasterResponse?)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val masterIcon: ImageView = itemView.findViewById(R.id.master_icon)
        val masterName: TextView = itemView.findViewById(R.id.master_name)
        val masterPosition: TextView = itemView.findViewById(R.id.master_position)
        val masterPrice: TextView = itemView.findViewById(R.id.master_price)
        val checkBox: CheckBox = itemView.findViewById(R.id.radio_button)

    }

    companion object {
        /**
         * Lives in the companion, so every instance of this adapter shares one last checked
         * position; a preselected row sets it at bind.
         */
        private var lastCheckedPos = 0
    }
}
