package com.weltarex.estet.adapters.holder

interface HolderListener {

    /**
     * Called with true to show the progress indicator and false to hide it.
     */
    fun showProgress(isShow: Boolean)
}
