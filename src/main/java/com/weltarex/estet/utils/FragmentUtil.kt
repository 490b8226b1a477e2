/*
 * Shows fragments in the R.id.main_container view, tagging each one with its class's simple name
 * so it can be looked up by that tag. Both helpers build the transaction immediately, but they
 * defer the back-stack choice and the commit to a later message on the calling thread's looper.
 * The commit is made with state loss allowed.
 */
package com.weltarex.estet.utils

import android.os.Handler

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.weltarex.estet.R

object FragmentUtil {

    fun replaceFragment(manager: FragmentManager, fragment: Fragment, addToBackStack: Boolean) {
        val transaction = manager.beginTransaction()
        transaction.replace(R.id.main_container, fragment, fragment.javaClass.simpleName)
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        Handler().post {
            if (addToBackStack) {
                transaction.addToBackStack(null)
            } else {
                // Without a back stack, every stacked entry is popped first, so the new fragment
                // becomes the root of the container.
                manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Same flow as replaceFragment, except that the new fragment is layered over the ones already
     * in the container instead of replacing them.
     */
    fun addFragment(manager: FragmentManager, fragment: Fragment, addToBackStack: Boolean) {
        val transaction = manager.beginTransaction()
        transaction.add(R.id.main_container, fragment, fragment.javaClass.simpleName)
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        Handler().post {
            if (addToBackStack) {
                transaction.addToBackStack(null)
            } else {
                manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
            transaction.commitAllowingStateLoss()
        }
    }
}
