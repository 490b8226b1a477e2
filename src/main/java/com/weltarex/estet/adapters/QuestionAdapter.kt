/*
 * Lists question threads, showing for each the first message as title, the last message as text
 * and, when above zero, the unread count. setQuestionList swaps in a new list and redraws every
 * row; a null list shows no rows. A row click looks the thread up again at the row's current
 * position and passes the view, position and thread id to the listener given at construction.
 */
package com.weltarex.estet.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weltarex.estet.R
import com.weltarex.estet.api.model.question.ThreadResponse
import com.weltarex.estet.utils.LogUtil

class QuestionAdapter(private val questionItemClickListener: QuestionItemClickListener) :
    RecyclerView.Adapter<QuestionAdapter.ViewHolder>() {
    private var questionList: List<ThreadResponse?>? = null


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val questionTitle: TextView = itemView.findViewById<TextView?>(R.id.question_title)
        val question: TextView = itemView.findViewById<TextView?>(R.id.question)
        val newMessages: TextView = itemView.findViewById<TextView?>(R.id.new_message_view)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        val itemView = inflater.inflate(R.layout.item_my_question, parent, false)

        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Each non-null thread must have a non-null, non-empty messages list; null entries are
        // skipped.
        questionList!![position]?.apply {
            holder.question.text = messages!![messages!!.size -1].message
            holder.questionTitle.text = messages!![0].message
            holder.itemView.setOnClickListener { view ->
                // Before layout, e.g. right after a new list, the row has no position yet.
                if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // The thread is read from the list at click time, not captured from this bind, so
                // a rebound or shifted row reports its current thread.
                LogUtil.info(this@QuestionAdapter, "question object" + (questionList!![holder.adapterPosition]))
                if (view != null) {
                    questionList!![holder.adapterPosition]?.let {
                        questionItemClickListener.onQuestionClickListener(
                            view,
                            holder.adapterPosition,
                            it.id
                        )
                    }
                }
            }


            // The unread count arrives as text
            if (Integer.valueOf(messagesUnread) > 0) {
                // A value that is not an integer makes the parse above throw; "3" shows the badge
                // with 3, while "0" hides it.
                holder.newMessages.text = messagesUnread
                holder.newMessages.visibility = View.VISIBLE
            } else {
                holder.newMessages.visibility = View.GONE
            }
        }
    }

    override fun getItemCount(): Int {
        return questionList?.let {
            return questionList!!.size
        } ?: 0
    }

    fun setQuestionList(questionList: List<ThreadResponse?>?) {
        // Keeps the given list itself, not a copy.
        this.questionList = questionList
        this.notifyDataSetChanged()
    }


    interface QuestionItemClickListener {
        fun onQuestionClickListener(view: View, position: Int, id: Int)
    }
}
