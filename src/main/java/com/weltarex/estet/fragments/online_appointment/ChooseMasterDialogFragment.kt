/*
 * Shows the masters passed in its arguments in a FavoriteMastersAdapter list, sorted with
 * SortMastersByPrice, and reports one master back to the parent fragment, which must implement
 * DialogItemClickListener. onCreateView builds the adapter, and onViewCreated then reads the
 * arguments and fills it. A checkbox click reports the tapped master and closes the dialog. If
 * nothing was reported, onDismiss reports each master whose first servicesDuration entry is
 * chosen, or else the first master in the sorted list. The shared isMasterChosen flag is what
 * keeps onDismiss from reporting again after a click.
 */
package com.weltarex.estet.fragments.online_appointment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltarex.estet.adapters.FavoriteMastersAdapter
import com.weltarex.estet.api.model.reservation.MasterResponse
import com.weltarex.estet.api.model.reservation.ServiceResponse
import com.weltarex.estet.comparators.SortMastersByPrice
import com.weltarex.estet.databinding.DialogMastersListBinding
import java.util.Collections

class ChooseMasterDialogFragment : DialogFragment(), FavoriteMastersAdapter.OnFavoriteMasterClickListener {

    /**
     * onViewCreated sorts this list in place, and onDismiss requires it to be non-null.
     */
    private var masters : List<MasterResponse>? = null
    private var service: ServiceResponse? = null
    /**
     * The caller's position from the arguments. It is passed to the adapter and returned unchanged
     * in every callback.
     */
    private var position: Int = 0
    private var masterAdapter: FavoriteMastersAdapter? = null
    /**
     * onDismiss also runs after the dismiss() in onCheckBoxClick, so this flag is what stops a
     * second report.
     */
    private var isMasterChosen = false
    private var _binding: DialogMastersListBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogMastersListBinding.inflate(inflater, container, false)
        val view = binding.root
        // The adapter starts empty and only gets its list in onViewCreated, once the arguments
        // have been read.
        masterAdapter = FavoriteMastersAdapter(this, true)
        binding.masterDialogRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.masterDialogRecycler.adapter = masterAdapter
        dialog?.setTitle("Выберите мастера")
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(arguments != null) {
            // If KEY_MASTERS is absent, masters stays null and the list stays empty.
            masters = requireArguments().getParcelableArrayList(KEY_MASTERS)
            service = requireArguments().getParcelable(KEY_SERVICE_ID)
            position = requireArguments().getInt(KEY_POSITION)
            masters?.also {
                Collections.sort(it, SortMastersByPrice())
                masterAdapter!!.setMasterList(masters!!, position)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    /**
     * The row position parameter is ignored, and the fragment's own position is reported instead.
     * If service is null, nothing is reported, but the dialog still counts as chosen and closes.
     */
    override fun onCheckBoxClick(v: View, masterResponse: MasterResponse, position: Int) {
      masterResponse?.also { master ->
          service?.also {
              (parentFragment as DialogItemClickListener ).apply {
                  onDialogItemClicked(master,this@ChooseMasterDialogFragment.position,it)
              }
          }
      }
        isMasterChosen = true
        dismiss()
    }

    interface DialogItemClickListener {
        fun onDialogItemClicked(masterResponse: MasterResponse, position: Int, service: ServiceResponse)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if(!isMasterChosen) {
            // Only the first servicesDuration entry is checked. A master whose list is null or
            // empty counts as not chosen.
            masters!!.forEach { master ->
                if(master.servicesDuration?.firstOrNull()?.isChosen == true) {
                    isMasterChosen = true
                    service?.also {
                        (parentFragment as DialogItemClickListener ).apply {
                            // Every matching master is reported, so this loop can fire several
                            // callbacks in a row.
                            onDialogItemClicked(master,position,service!!)
                        }
                    }
                }
            }
            // nothing chosen: fall back to the first (cheapest) master
            if(!isMasterChosen) {
                service?.also {
                    (parentFragment as DialogItemClickListener).apply {
                        // Index 0 is read after the sort in onViewCreated.
                        onDialogItemClicked(masters!![0], position, service!!)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the destroyed view is not kept.
        _binding = null
    }
    companion object {
        const val KEY_MASTERS = "key_masters"
        /**
         * This key carries the whole ServiceResponse parcelable.
         */
        const val KEY_SERVICE_ID = "service_id"
        const val KEY_POSITION = "position"
    }
}
