/*
 * Gives each screen activity a view binding set up in onCreate and one CompositeDisposable for its
 * Rx subscriptions. A subclass supplies getViewBinding, reads binding only after super.onCreate
 * has run, and passes subscriptions to addDisposable so that onDestroy ends them.
 */
package com.weltarex.estet.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.weltarex.estet.interfaces.MainScreenInteractions
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Inflates the binding given by getViewBinding as the content view and disposes the added
 * subscriptions in onDestroy.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), MainScreenInteractions {
    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var binding: VB
    private val disposables = CompositeDisposable()

    abstract fun getViewBinding(): VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getViewBinding()
        setContentView(binding.root)
    }

    protected fun addDisposable(disposable: Disposable?) {
        disposable?.let { disposables.add(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }
}
