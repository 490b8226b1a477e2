/*
 * Lazily created single holder for a question being composed: the chosen service group, master,
 * text and last selected tab. Calling clear discards it, so the next getInstance call returns a
 * fresh one with lastTabSelected back at 1.
 */
package com.weltarex.estet.api.model

import com.weltarex.estet.api.model.reservation.MasterResponse
import com.weltarex.estet.api.model.reservation.ReservationGroupResponse

class Question private constructor() {

    var service: ReservationGroupResponse? = null
    var master: MasterResponse? = null
    var questionText: String? = null
    var lastTabSelected = 1

    companion object {

        private var ourInstance: Question? = null

        fun getInstance():Question{
            if (ourInstance == null){
                ourInstance = Question()
            }
            return ourInstance as Question
        }

        fun clear(){
            ourInstance = null
        }
    }
}
