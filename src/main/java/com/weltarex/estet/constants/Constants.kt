package com.weltarex.estet.constants

interface Constants {

    companion object{
        //type=sberbank_card (оплата картой) или sberbank_qr (оплата СБП)
        const val PAYMENT_TYPE_CARD = "sberbank_card"
        const val PAYMENT_TYPE_SBP = "sberbank_qr"
    }
}
