/*
 * Callback interface for row actions: submitting, picking a time, choosing a master, deleting a
 * service or registering a friend. Several methods receive the row position along with an id.
 */
package com.weltarex.estet.adapters.holder

import com.weltarex.estet.api.model.reservation.MasterResponse
import com.weltarex.estet.api.model.reservation.ServiceResponse

interface OrderClickListener<T> {

    fun onSubmitRequestClick(position: Int, id: String?)

    fun onTimeClick(tag: String?)

    /**
     * Hands over a HolderListener, which may be null, so the implementer can toggle progress.
     */
    fun initListener(listener: HolderListener?)

    fun checkNext(next: Boolean)

    fun onDeleteServiceClick(position: Int, serviceId: String)

    /**
     * Masters may hold null entries.
     */
    fun onChooseMasterClickSet(position: Int, service: ServiceResponse?, masters: List<MasterResponse?>, selectedTime: String?)

    fun onFriendRegisterClick(position: Int, id: String?)
}
