/*
 * Runs the last step, where the user types the question text. A draft saved in the shared Question
 * is restored on view creation and saved again on pause, so moving between steps keeps it. A
 * TextWatcher keeps the send button enabled only while the field is non-empty. Send passes the
 * trimmed text to the parent steps fragment.
 */
package com.weltarex.estet.fragments.question

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.weltarex.estet.R
import com.weltarex.estet.api.model.Question
import com.weltarex.estet.databinding.FragmentAskQuestionThirdStepBinding
import com.weltarex.estet.fragments.BaseFragment
import com.weltarex.estet.utils.KeyboardUtils

class AskQuestionStepThirdFragment : BaseFragment<FragmentAskQuestionThirdStepBinding>() {

    override fun getTitle(): String {
        return getString(R.string.your_question)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        binding.sendButton.setOnClickListener{ onSendClick() }
        binding.feedbackEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                onEditTextChanged(editable)
            }
        })
    }

    private fun init() {
        // Restores the saved draft only when it is non-empty.
        if (!TextUtils.isEmpty(Question.getInstance()!!.questionText)) {
            binding.feedbackEdit.setText(Question.getInstance()!!.questionText)
        }

        // The TextWatcher is added after init, so the setText above does not trigger it; this call
        // sets the first button state directly.
        updateSendButton(binding.feedbackEdit.text)

        // When the container takes focus, the soft keyboard is hidden.
        binding.linearContainer.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                KeyboardUtils.hideSoftKeyboard(requireActivity())
            }
        }
    }

    private fun onSendClick() {
        val parent = parentFragment as AskQuestionStepsMainFragment
        // Trimming drops every char up to the space code, so spaces and control chars go from both
        // ends: "  hi\n" becomes "hi".
        val text = binding.feedbackEdit.text.toString().trim { it <= ' ' }
        parent.onSendClick(text)
    }

    private fun onEditTextChanged(text: CharSequence) {
        updateSendButton(text)
    }

    private fun updateSendButton(text: CharSequence) {
        // TextUtils.isEmpty is true for null or zero length, so any character, including a space,
        // enables sending.
        binding.sendButton.isEnabled = !TextUtils.isEmpty(text)
    }

    override fun onPause() {
        super.onPause()
        // Saves the untrimmed text so returning to this step restores exactly what was typed.
        Question.getInstance()!!.questionText = binding.feedbackEdit.text.toString()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAskQuestionThirdStepBinding {
        return FragmentAskQuestionThirdStepBinding.inflate(inflater, container, false).apply { binding = this }
    }
}
