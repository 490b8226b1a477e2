/*
 * Renders a chat as two kinds of rows chosen per message: a message whose user type is "user" gets
 * the item_chat_reponse layout with text and time, and any other gets item_chat_question with the
 * same fields plus masterPhoto loaded by Glide into a round icon. setChatMessages installs the
 * whole list and photo and redraws; addChatMessage appends one message and announces only that
 * insertion. getItemViewType picks the type, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder fills it by checking the holder's class.
 */
package com.weltarex.estet.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.weltarex.estet.R
import com.weltarex.estet.api.model.question.Message
import de.hdodenhof.circleimageview.CircleImageView

class QuestionChatAdapter : RecyclerView.Adapter<QuestionChatAdapter.ViewHolder>() {
    /**
     * Stored by reference, so adding through addChatMessage also grows the caller's list; null
     * means no rows.
     */
    private var chatMessages: MutableList<Message>? = null
    private var masterPhoto: String? = null

    // Updated in getItemViewType; onBindViewHolder goes by the holder's own class instead, since
    // the type may have been asked for other positions in between
    private var hasIcon: Boolean = false

    companion object {
        private const val QUESTION_CHAT_VIEW_TYPE = 0
        private const val RESPONSE_CHAT_VIEW_TYPE = 1
    }

    fun setChatMessages(chatMessages: MutableList<Message>?, masterPhoto: String?) {
        this.chatMessages = chatMessages
        this.masterPhoto = masterPhoto
        this.notifyDataSetChanged()
    }

    fun addChatMessage(chatMessage: Message) {
        // Needs setChatMessages to have supplied a non-null list first; with 5 messages the new
        // one lands at index 5 and only that row is inserted.
        chatMessages!!.add(chatMessage)
        notifyItemInserted(chatMessages!!.size - 1);
    }

    inner class QuestionChatViewHolder(itemView: View) : ViewHolder(itemView) {
        val profileIcon: CircleImageView
        val questionText: TextView
        val receivedTime: TextView

        init {
            profileIcon = itemView.findViewById(R.id.question_profile_icon)
            questionText = itemView.findViewById(R.id.question_text)
            receivedTime = itemView.findViewById(R.id.question_chat_time)
        }
    }

    inner class ResponseChatViewHolder(itemView: View) : ViewHolder(itemView) {
        val chatResponse: TextView
        val repliedTime: TextView

        init {
            chatResponse = itemView.findViewById(R.id.chat_response_text)
            repliedTime = itemView.findViewById(R.id.chat_response_time)
        }
    }

    /**
     * Shared base type, so onCreateViewHolder can return either holder and onBindViewHolder can
     * tell them apart by class.
     */
    abstract inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * The else branch falls back to the question layout; getItemViewType only returns the two
         * known types.
         */
        when (viewType) {
            QUESTION_CHAT_VIEW_TYPE -> return QuestionChatViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_chat_question, parent, false
                )
            )


            RESPONSE_CHAT_VIEW_TYPE -> return ResponseChatViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_chat_reponse, parent, false
                )
            )


            else -> return QuestionChatViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_chat_question, parent, false
                )
            )


        }
    }

    override fun getItemViewType(position: Int): Int {
        // Every message must carry a non-null user; the comparison is exact and case-sensitive, so
        // "User" gets the question layout.
        return if (chatMessages!![position].user!!.type == "user") RESPONSE_CHAT_VIEW_TYPE.also {
            hasIcon = false
        } else QUESTION_CHAT_VIEW_TYPE.also {
            hasIcon = true
        }

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val chatMessage: Message = chatMessages!![position]

        // The holder was created for this position's type.
        if (holder is QuestionChatViewHolder)
            // Every question row loads the same masterPhoto, whichever user sent the message.
            holder.also { viewHolder ->
                Glide.with(viewHolder.profileIcon.context).load(masterPhoto)
                    .into(viewHolder.profileIcon)
                viewHolder.questionText.text = chatMessage.message
                viewHolder.receivedTime.text = (chatMessage.createdAt)
            }
        else
            (holder as ResponseChatViewHolder).also { viewHolder ->
                viewHolder.chatResponse.text = chatMessage.message
                viewHolder.repliedTime.text = (chatMessage.createdAt)
            }

    }


    override fun getItemCount(): Int {
        return chatMessages?.let { return it.size } ?: 0
    }

}
