/*
 * Builds a plain alert dialog with a title, a message and Yes and No buttons whose click handlers
 * do nothing beyond the dialog closing.
 */
package com.weltarex.estet.fragments.my_appointments

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

class DeleteDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(activity)
                .setTitle("Title!")
                .setPositiveButton("Да") { _, _ -> }
                .setNegativeButton("Нет") { _, _ -> }
                .setMessage("YoYO")
                .create()
    }
}
