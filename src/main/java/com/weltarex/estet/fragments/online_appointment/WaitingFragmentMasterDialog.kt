/*
 * Shows a dialog listing masters for a service, ordered by SortMastersByPrice, and returns the
 * picked master to the parent fragment. onCreateView builds the binding and the adapter first, so
 * onViewCreated can fill that adapter from the arguments (masters, service, position). When a
 * master's checkbox is clicked, the adapter calls onCheckBoxClick, which passes the master, the
 * clicked position and the stored service to the parent's DialogItemClickListener and then closes
 * the dialog. The dialog must be shown as a child fragment whose parent implements
 * DialogItemClickListener.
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

class WaitingFragmentMasterDialog : DialogFragment(), FavoriteMastersAdapter.OnFavoriteMasterClickListener {
    private var _binding: DialogMastersListBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding, so view access must stay within the
     * view lifecycle.
     */
    private val binding get() = _binding!!
    /**
     * Service position taken from KEY_POSITION and handed to the adapter with the list; it stays 0
     * when no arguments are given.
     */
    private var position: Int = 0
    private var service: ServiceResponse? = null
    private var masters: List<MasterResponse>? = null
    private var masterAdapter: FavoriteMastersAdapter? = null
    //   interface of this callback
    interface DialogItemClickListener {
        /**
         * Called once per selection, just before the dialog dismisses itself.
         */
        fun onDialogItemClicked(
            masterResponse: MasterResponse?,
            position: Int,
            service: ServiceResponse?
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogMastersListBinding.inflate(inflater, container, false)
        // The dialog itself is the adapter's click listener, so checkbox clicks come back through
        // onCheckBoxClick.
        masterAdapter = FavoriteMastersAdapter(this, false)
        binding.masterDialogRecycler.layoutManager = LinearLayoutManager(activity)
        binding.masterDialogRecycler.adapter = masterAdapter

        dialog?.setTitle("Выберите мастера")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        //разбираем аргументы, только если они переданы при вызове этого диалогового окна.
        if (args != null) {
            //  список мастеров в аргументах, сортируется по ЦЕНЕ ниже
            masters = requireArguments().getParcelableArrayList(KEY_MASTERS)
            // Kept only so it can be sent back unchanged with the chosen master.
            service = requireArguments().getParcelable(KEY_SERVICE_ID)
            //получаем из аргументов позицию услуги
            position = requireArguments().getInt( KEY_POSITION)
            if (masters != null) {
                // Sorts the list from the arguments in place before it reaches the adapter, so
                // rows appear in comparator order; an absent list leaves the adapter empty.
                Collections.sort(masters, SortMastersByPrice())
                //кладем список мастеров в адаптер рецик вью, чтобы начать проецировать на экран
                masterAdapter!!.setMasterList(masters!!, position)
            }

        }

    }




    private var isMasterChosen = false
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    companion object {
        /**
         * Callers must put the arguments under these keys: a parcelable master list, a parcelable
         * service and an int position.
         */
        const val KEY_POSITION = "position"
        const val KEY_SERVICE_ID = "service_id"
        const val KEY_MASTERS = "key_masters"
    }

    //передаем выбранного мастера родительскому фрагменту и закрываем диалог.
    override fun onCheckBoxClick(
        v: View,
        masterResponse: MasterResponse,
        position: Int
    ) {
        (parentFragment as DialogItemClickListener?)!!.onDialogItemClicked(
            masterResponse,
            position,
            service
        )
        isMasterChosen = true
        // Dismissing after the callback makes one click select exactly one master.
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
