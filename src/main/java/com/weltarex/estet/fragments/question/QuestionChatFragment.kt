/*
 * Loads one question chat thread from the server by its id, shows its messages in a list and lets
 * the user post a reply. onViewCreated reads the id from the arguments, builds the list through
 * init and then starts the first load. Sending posts the trimmed input and, on success, reloads
 * the whole thread. Both requests turn the loading state on, turn it off on an error message or
 * exception, and pass their subscription to addDisposable.
 */
package com.weltarex.estet.fragments.question

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltarex.estet.R
import com.weltarex.estet.adapters.QuestionChatAdapter
import com.weltarex.estet.api.model.login.SocialStatusResponse
import com.weltarex.estet.api.model.question.ThreadResponse
import com.weltarex.estet.databinding.FragmentQuestionsChatBinding
import com.weltarex.estet.fragments.BaseFragment
import com.weltarex.estet.network.WebService
import com.weltarex.estet.utils.RxUtil

class QuestionChatFragment : BaseFragment<FragmentQuestionsChatBinding>() {

    private lateinit var adapter: QuestionChatAdapter
    /**
     * Stays 0 when the fragment has no arguments, and that 0 is then used by both the load and the
     * send requests.
     */
    private var chatId: Int = 0
    private var layoutManager: LinearLayoutManager? = null
    private var threadResponse: ThreadResponse? = null

    /**
     * The title is null until the thread has loaded, while the layout has no master view or when
     * the thread has no master; it needs the view to exist, so reading it before onViewCreated
     * throws.
     */
    override fun getTitle(): String? =
         if (threadResponse == null || view!!.findViewById<TextView>(R.id.master) == null) null else
            threadResponse!!.master?.shortname

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentQuestionsChatBinding {
        return FragmentQuestionsChatBinding.inflate(inflater, container, false).apply { binding = this }
    }

    /* --------------------------------------------------------------- */
    /*  Lifecycle                                                       */
    /* --------------------------------------------------------------- */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (arguments != null) {
            chatId = requireArguments().getInt(CHAT_ID)
        }

        // init has to run first, because the load callback uses adapter and calls layoutManager!!,
        // which would throw while it is still null.
        init()
        getMessagesFromServer()

        binding.sendChatMessage.setOnClickListener { onSendClick() }
    }

    /* --------------------------------------------------------------- */
    /*  init / data                                                    */
    /* --------------------------------------------------------------- */
    private fun init() {
        adapter = QuestionChatAdapter()
        // With reverseLayout set, adapter position 0 is drawn at the bottom, so
        // scrollToPosition(0) after a load brings the bottom of the chat into view.
        layoutManager = LinearLayoutManager(activity).apply { stackFromEnd = true; reverseLayout = true }
        binding.messages.adapter = adapter
        binding.messages.layoutManager = layoutManager
        binding.messages.setHasFixedSize(true)
    }

    private fun getMessagesFromServer() {
        setLoading(true)
        val disposable = RxUtil.estheteNetworkConsumer(
            WebService.oldService.getThread(chatId),
            { response: ThreadResponse? ->
                response?.let {
                    // Only a non-null response updates the list, the kept thread, the title and
                    // the loading state.
                    setLoading(false)
                    threadResponse = it
                    // The adapter gets the master's photo, or an empty string when the thread has
                    // no master.
                    adapter.setChatMessages(it.messages, if (it.master != null) it.master!!.photo else "")
                    layoutManager!!.scrollToPosition(0)
                    // Without a master the toolbar title is cleared
                    val name = if (it.master != null) it.master!!.shortname else ""
                    // A master whose shortname is null leaves the toolbar title unchanged.
                    if (name != null) setToolbarTitle(name)
                }
            },
            { error: String? ->
                Toast.makeText(activity, error, Toast.LENGTH_LONG).show()
                setLoading(false)
            },
            { throwable: Throwable? -> throwable?.printStackTrace(); setLoading(false) }
        )
        addDisposable(disposable)
    }

    /* --------------------------------------------------------------- */
    /*  sending message                                                 */
    /* --------------------------------------------------------------- */
    fun onSendClick() {
        // Every leading and trailing character up to and including the space, such as tabs and
        // newlines, is trimmed, so blank input sends nothing; two spaces, hi and a newline are
        // sent as just hi.
        if (binding.chatInput.text.toString().trim { it <= ' ' }.isEmpty()) return
        setLoading(true)

        val disposable = RxUtil.estheteNetworkConsumer(
            WebService.oldService.sendMessage(
                chatId,
                binding.chatInput.text.toString().trim { it <= ' ' }
            ),
            { _: SocialStatusResponse? ->
                binding.chatInput.setText(null)
                // The loading state turned on above is not cleared here; the reload turns it on
                // again and clears it when it finishes, after the input has been emptied.
                getMessagesFromServer()
            },
            { error: String? ->
                Toast.makeText(activity, error, Toast.LENGTH_LONG).show()
                // On failure the typed text stays in the input, so it can be sent again.
                setLoading(false)
            },
            { throwable: Throwable? -> throwable?.printStackTrace(); setLoading(false) }
        )
        addDisposable(disposable)
    }

    /* --------------------------------------------------------------- */
    /*  companion                                                       */
    /* --------------------------------------------------------------- */
    companion object {
        /**
         * Argument key read with getInt; when the key is missing the chat id comes back as 0.
         */
        const val CHAT_ID = "chat_id"
    }
}
