package app.maxfocus.view

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.maxfocus.R
import app.maxfocus.SharedValues
import app.maxfocus.SharedValues.AnalyticsEvent
import app.maxfocus.adapter.ChatAdapter
import app.maxfocus.bot.BotEvent
import app.maxfocus.bot.BotLogic
import app.maxfocus.bot.BotModel
import app.maxfocus.databinding.FragmentChatBinding
import app.maxfocus.model.ChatItemModel
import app.maxfocus.model.ChatItemType
import app.maxfocus.model.QuickReplyModel
import app.maxfocus.model.QuickReplyType
import app.maxfocus.utils.DateTimePattern
import app.maxfocus.viewmodel.ChatViewModel
import app.maxfocus.viewmodel.Resource
import app.maxfocus.viewmodel.TasksViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import java.text.DateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint
class ChatFragment : Hilt_ChatFragment() {

    private var _binding: FragmentChatBinding? = null
    private lateinit var analytics : FirebaseAnalytics
    private val binding get() = _binding!! //This property is only valid between onCreateView and onDestroyView.
    private lateinit var botIsTyping : Array<AnimatorSet>
    private lateinit var timePattern : String
    private val chatAdapter = ChatAdapter()
    private val chatViewModel: ChatViewModel by activityViewModels()
    internal val tasksViewModel : TasksViewModel by activityViewModels()



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics = Firebase.analytics
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        _binding = FragmentChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The IME inset becomes bottom padding, so the input stays above the keyboard. The insets
        // are returned unconsumed, so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.textReplyWrapper){ textReplyWrapper, windowInsets ->
            val imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
            textReplyWrapper.updatePadding(bottom = imeInsets.bottom)
            windowInsets
        }

        initUi()
        initObservers()
        // This is set only after the observers are attached, and cleared in onDestroyView.
        chatViewModel.online = true
    }


    override fun onDestroyView() {
        super.onDestroyView()
        chatViewModel.online = false
        _binding = null
    }


    private fun initUi(){
        timePattern = DateTimePattern.getTimePattern(requireContext())

        binding.chat.apply {
            layoutManager = ChatLayoutManager(requireContext()).apply {
                // Items stack from the bottom, so a short chat sits next to the input.
                stackFromEnd = true
            }
            itemAnimator?.addDuration = SharedValues.Animation.RECYCLERVIEW_ITEM_APPEARANCE
            adapter = chatAdapter

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    getNewMessagesCount()
                }
            })
        }

        // Each dot has its own animator; the middle one uses the reverse variant.
        botIsTyping = arrayOf(
            AnimatorInflater.loadAnimator(context, R.animator.bot_typing_dot) as AnimatorSet,
            AnimatorInflater.loadAnimator(context, R.animator.bot_typing_dot_reverse) as AnimatorSet,
            AnimatorInflater.loadAnimator(context, R.animator.bot_typing_dot) as AnimatorSet,
        ).also {
            it[0].setTarget(binding.dot1)
            it[1].setTarget(binding.dot2)
            it[2].setTarget(binding.dot3)
        }

        binding.quickReply.setOnCheckedStateChangeListener { _, checkedIds ->
            quickReplyOnCheckedStateChangeListener(checkedIds)
        }

        binding.textReply.addTextChangedListener (object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.textReplyWrapper.isEndIconVisible = !s.isNullOrBlank()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // onTextChanged fires only on edits, so the icon starts hidden for the empty field.
        binding.textReplyWrapper.isEndIconVisible = false
        binding.textReplyWrapper.setEndIconOnClickListener {
            textReplyWrapperEndIconOnClickListener()
        }
    }

    private fun initObservers(){
        chatViewModel.apply {
            modelResource.observe(viewLifecycleOwner) { modelResource ->
                modelResourceObserver(modelResource)
            }

            typing.observe(viewLifecycleOwner) { typing ->
                typingObserver(typing)
            }

            messagesOnline.observe(viewLifecycleOwner) { message ->
                messagesObserver(message)

            }

            // Offline messages go through one by one, so each date and type flag is computed
            // against the message before it.
            messagesOffline.observe(viewLifecycleOwner) { messages ->
                messages.forEach { message ->
                    messagesObserver(message)
                }
            }

            quickReplies.observe(viewLifecycleOwner){ quickReplies ->
                quickRepliesObserver(quickReplies)
            }

            textReply.observe(viewLifecycleOwner){
                // Any emission shows the text field. Only a chosen quick reply hides it again.
                binding.textReply.isVisible = true
            }

            activity.observe(viewLifecycleOwner) {
            }

            chatStartEvent.observe(viewLifecycleOwner){ event ->
                chatStartEventObserver(event)

            }
        }
    }

    private fun modelResourceObserver(modelResource: Resource<BotModel>) {
        // The when picks which view to show. Loading shows the progress view. Failure hides
        // progress and shows the failure view. Success returns early, so neither view is made
        // visible.
        when(modelResource){
            is Resource.Loading -> binding.botLoadingProgress
            is Resource.Success -> {
                binding.botLoadingProgress.isInvisible = true //TODO do we need this?
                return
            }
            is Resource.Failure -> binding.botLoadingFailure.apply { binding.botLoadingProgress.isInvisible = true}
        }.isVisible = true
    }
//TODO do we need model in chatViewModel?
    private fun typingObserver(typing: Resource<Unit>) {
        // Loading shows the typing dots and Success hides them. Any other state leaves them as
        // they are.
        showBotTyping(when(typing){
            is Resource.Loading -> true
            is Resource.Success -> false
            else -> return
        })
    }

    private fun messagesObserver(message: ChatItemModel){
        // The first message always gets a date header. Later ones get one when the new message's
        // short locale date differs from the last item's date.
        if (chatAdapter.itemCount != 0) {
            // Compares the message's date with the date of the last message in the chat
            if (DateFormat.getDateInstance(DateFormat.SHORT).format(message.date) !=
                DateFormat.getDateInstance(DateFormat.SHORT).format((chatAdapter.items.last() as ChatItemModel).date))
                message.dateChanged = true
        } else message.dateChanged = true
        // This must run before addItem, since it compares the sender type with the item that is
        // last right now.
        if (chatAdapter.itemCount > 0 && (chatAdapter.getItem(chatAdapter.items.lastIndex) as ChatItemModel).type != message.type)
            message.typeChanged = true

        chatAdapter.addItem(message)
        // Callers pass the count, so after adding, the new last item is at index itemCount - 1.
        chatSmoothScrollToPosition(chatAdapter.itemCount)
        getNewMessagesCount()
    }

    private fun quickRepliesObserver(quickReplies: List<QuickReplyModel>) {
        // Each emission replaces the whole set of chips.
        binding.quickReply.removeAllViews()

        quickReplies.forEach { quickReply ->
            when (quickReply.type) {

                QuickReplyType.REGULAR -> {
                    val customChipView = layoutInflater.inflate(
                        R.layout.view_quick_reply,
                        binding.quickReply,
                        false
                    ) as CustomChipView<QuickReplyModel>
                    customChipView.setModel(quickReply)
                    customChipView.text = quickReply.text
                    binding.quickReply.addView(customChipView)
                }

                QuickReplyType.MISSED_INTERVALS -> {
                    // runBlocking waits for the launched block, so the observer is registered
                    // before the loop moves to the next reply.
                    runBlocking {
                        launch {
                            // Missed intervals from the start of today until now
                            val minDate = LocalDateTime.now().truncatedTo(ChronoUnit.DAYS) //TODO not neccesary?
                                .toInstant(ZoneOffset.UTC).toEpochMilli()
                            val maxDate = LocalDateTime.now().toInstant(ZoneOffset.UTC).toEpochMilli()

                            val missedIntervals = tasksViewModel.getMissedIntervalsForPeriod(
                                minDate,
                                maxDate
                            )
                            missedIntervals.observe(viewLifecycleOwner) { intervalsList ->
                                missedIntervalsForPeriodObserver(intervalsList)
                                // Only the first emission is used. Removing the observer keeps
                                // later updates from adding duplicate chips.
                                missedIntervals.removeObservers(viewLifecycleOwner)
                            }
                        }
                    }
                }

                else -> {}
            }
        }
    }

    internal fun missedIntervalsForPeriodObserver(intervalsList: List<Pair<Long, Long>>) {
        intervalsList.forEach { interval ->
            val startLocalDate =
                Instant.ofEpochMilli(interval.first).atZone(ZoneId.of("UTC"))
                    .toLocalDateTime()
            val endLocalDate = Instant.ofEpochMilli(interval.second).atZone(
                ZoneId.of("UTC")
            ).toLocalDateTime()
            val quickReplyModel = QuickReplyModel(
                QuickReplyType.REGULAR,
                intervalsList.indexOf(interval),
                requireContext().resources.getString(R.string.interval).format(
                    startLocalDate.format(DateTimeFormatter.ofPattern(timePattern)),
                    endLocalDate.format(DateTimeFormatter.ofPattern(timePattern))
                ),
                BotEvent(BotEvent.ADD_RECORD, listOf(interval.first, interval.second))
            )
            val customChipView = layoutInflater.inflate(
                R.layout.view_quick_reply,
                binding.quickReply,
                false
            ) as CustomChipView<QuickReplyModel>
            customChipView.setModel(quickReplyModel)
            customChipView.text = quickReplyModel.text
            binding.quickReply.addView(customChipView)
        }
    }

    private fun showBotTyping(value : Boolean){
        if(value) {
            binding.botIsTyping.visibility = View.VISIBLE
            botIsTyping.forEach {
                it.start()
            }
        }
        else{
            binding.botIsTyping.visibility = View.GONE
            botIsTyping.forEach {
                // end() moves each animator to its final state, not just stopping it.
                it.end()
            }
        }
    }

    private fun quickReplyOnCheckedStateChangeListener(checkedIds: List<Int>) {
        if(checkedIds[0] > 0){
            analytics.logEvent(AnalyticsEvent.BOT_QUICK_REPLY, null)
            val chipId = checkedIds[0]
            val qrModel = view?.findViewById<CustomChipView<QuickReplyModel>>(chipId)?.getModel()
            // The user's choice is added as a chat message before the bot is asked to reply. The
            // chips and the text field are then removed, so each prompt takes one answer.
            qrModel?.let { model ->
                messagesObserver(ChatItemModel(ChatItemType.USER, model.text))
                binding.quickReply.removeAllViews()
                binding.textReply.isVisible = false
                model.event?.let { event ->
                    chatViewModel.getBotReply(event)
                }
            }
        }
    }

    private fun textReplyWrapperEndIconOnClickListener() {
        analytics.logEvent(AnalyticsEvent.BOT_TEXT_REPLY, null)
        binding.textReply.text.toString().also { str ->
            messagesObserver(ChatItemModel(ChatItemType.USER, str))
            binding.textReply.text?.clear()
        }
        // The state's text-reply event answers it, as a chip's event answers a quick reply.
        chatViewModel.textReply.value?.let { event ->
            binding.quickReply.removeAllViews()
            binding.textReply.isVisible = false
            chatViewModel.getBotReply(event)
        }
    }

    private fun chatStartEventObserver(event : String){
        // A blank name, or one that is not a BotLogic.Events constant (valueOf throws), falls back
        // to LAUNCH.
        if (event.isNotBlank()) {
            try {
                chatViewModel.event(BotLogic.Events.valueOf(event))
                return
            } catch (e: Exception) {
            }
        }
        chatViewModel.event(BotLogic.Events.LAUNCH)
    }





    /**
     * Here position is a count, not an index; the last item is position - 1.
     */
    private fun chatSmoothScrollToPosition(position: Int) {
        binding.chat.scrollToPosition(position - 1)
        binding.chat.layoutManager?.smoothScrollToPosition(binding.chat, RecyclerView.State(), position)
    }

    private fun getNewMessagesCount(){
        val lastVisible = (binding.chat.layoutManager as ChatLayoutManager).findLastCompletelyVisibleItemPosition()
        // The read position only moves forward: scrolling back up never lowers it. When no item is
        // fully visible the position is -1, so nothing changes.
        if(lastVisible > chatViewModel.lastReadChatItem)
            chatViewModel.lastReadChatItem = lastVisible
        // Unread count from the highest read index. -1 means nothing read, so every item counts.
        // With 10 items and index 6 read, 10 - (6 + 1) = 3 are new.
        val newMessages = if(chatViewModel.lastReadChatItem == -1) chatAdapter.itemCount else chatAdapter.itemCount - (chatViewModel.lastReadChatItem + 1)
        chatViewModel.setNewMessagesCount(newMessages)
    }

}
