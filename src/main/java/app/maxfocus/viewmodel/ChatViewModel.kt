/*
 * Turns bot events into chat output once the bot model has loaded. Events from event() or
 * getBotReply() go into a one-slot shared flow, and the chat LiveData combines that flow with the
 * model state. For each new event it runs emitData, which records the event and then sets bot
 * messages, quick replies, a text-reply event and an activity, each in its own LiveData. The
 * online flag decides whether messages arrive one by one with pauses or as one batch that also
 * raises the new-message count. Typing is Loading while a message batch is delivered, and events
 * are only handled while chat is observed.
 */
package app.maxfocus.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.maxfocus.bot.BotActivity
import app.maxfocus.bot.BotEvent
import app.maxfocus.bot.BotLogic
import app.maxfocus.bot.BotModel
import app.maxfocus.model.ChatItemModel
import app.maxfocus.model.ChatItemType
import app.maxfocus.model.QuickReplyModel
import app.maxfocus.model.QuickReplyType
import app.maxfocus.repository.ChatRepository
import app.maxfocus.repository.DbRepository
import app.maxfocus.repository.PreferencesRepository
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.launch
import kotlin.random.Random

class ChatViewModel(
    private val chatRepository: ChatRepository,
    private val preferencesRepository: PreferencesRepository,
    private val dbRepository: DbRepository
) : ViewModel() {
    /**
     * Read at each step of emitData, so changing it partway through a batch switches delivery for
     * the remaining messages.
     */
    var online = false
    private val botLogic = BotLogic()

    // Not a StateFlow, which would drop an event equal to the last one: a chip or text reply
    // chosen twice in a row carries the same BotEvent and is answered each time.
    private val eventFlow =
        MutableSharedFlow<BotEvent>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * Starts as Loading; init sets it to Success for a model with entries, or to Failure for an
     * empty model or a thrown exception.
     */
    private val _modelResource: MutableStateFlow<Resource<BotModel>> =
        MutableStateFlow(Resource.Loading())
    val modelResource: LiveData<Resource<BotModel>> = _modelResource.asLiveData()
    /**
     * Runs emitData once for each event, as soon as the model has loaded. The handled event leaves
     * the replay cache, so neither a model update nor a restart after the LiveData's timeout plays
     * it again. Nothing is shown while the model is loading or has failed.
     */
    val chat: LiveData<Resource.Success<Unit>> =
        eventFlow.combineTransform(_modelResource) { event, model ->
            if (model is Resource.Success && event in eventFlow.replayCache) {
                // Cleared before the suspending emitData, so a later model emission combined with
                // the same event finds it gone from the cache and skips it.
                eventFlow.resetReplayCache()
                emitData(event, model.data)
                emit(Resource.Success(Unit))
            }
        }.asLiveData()

    private val _typing: MutableStateFlow<Resource<Unit>> =
        MutableStateFlow(Resource.Success(Unit))
    val typing: LiveData<Resource<Unit>> = _typing.asLiveData()

    private val _messagesOffline = MutableLiveData<List<ChatItemModel>>()
    val messagesOffline: MutableLiveData<List<ChatItemModel>> = _messagesOffline
    private val _messagesOnline = MutableLiveData<ChatItemModel>()
    val messagesOnline: MutableLiveData<ChatItemModel> = _messagesOnline

    private val _quickReplies = MutableLiveData<List<QuickReplyModel>>()
    val quickReplies: MutableLiveData<List<QuickReplyModel>> = _quickReplies

    private val _textReply = MutableLiveData<BotEvent>()
    val textReply: MutableLiveData<BotEvent> = _textReply

    private val _activity = MutableLiveData<BotActivity>()
    val activity: MutableLiveData<BotActivity> = _activity

    private val _newMessagesCount = MutableLiveData<Int>(0)
    val newMessagesCount: LiveData<Int> = _newMessagesCount

    val chatStartEvent: LiveData<String> = preferencesRepository.chatStartEventFlow.asLiveData()

    var lastReadChatItem = -1

    init {
        viewModelScope.launch {
            try {
                chatRepository.chatModelFlow.collect {
                    // A model with no entries counts as a failure, so the chat waits instead of
                    // running with nothing.
                    if (it.getModelSize() == 0) _modelResource.value = Resource.Failure(Exception())
                    else _modelResource.value = Resource.Success(it)
                }
            } catch (e: Exception) {
                _modelResource.value = Resource.Failure(e)
            }
        }
    }

    private suspend fun emitData(botEvent: BotEvent, chatModel: BotModel) {
        // An unnamed event is dropped with no record and no change to typing.
        if (botEvent.name == null) return
        dbRepository.addBotEventRecord(botEvent.name)
        chatModel.getStartEvent(botEvent.name)?.let { preferencesRepository.setChatStartEvent(it) }
        chatModel.getMessages(botEvent.name)?.let { messageBatch ->
            val chatItemsBatch = mutableListOf<ChatItemModel>()
            _typing.value = Resource.Loading()
            // Offline, there is a single pause before the whole batch rather than one before each
            // message.
            if (!online) delay(SMOOTH_DELAY_MILLIS)
            messageBatch.forEach { message ->
                // While the chat is visible, messages arrive one by one after a random pause
                if (online) delay(Random.nextInt(1000) + SMOOTH_DELAY_MILLIS)
                val chatItem = ChatItemModel(
                    type = ChatItemType.BOT,
                    text = message.message!![message.variantIndex].let {
                        // The event's messagesArgs fill the format placeholders of the chosen
                        // variant; without args, the variant is used as written.
                        botEvent.messagesArgs?.let { args -> String.format(it, *args.toTypedArray()) }
                            ?: it
                    }
                )
                // Cycles through the variants on the shared model. With three variants the index
                // runs 0, 1, 2, 0, so a repeated event shows different text.
                message.variantIndex = if (message.variantIndex == message.message.lastIndex) {
                    0
                } else {
                    message.variantIndex + 1
                }
                if (online) {
                    _messagesOnline.value = chatItem
                } else {
                    chatItemsBatch.add(chatItem)
                }
            }
            if (!online) {
                // Adds the batch to the unread count: 2 unread plus a batch of 3 gives 5.
                _newMessagesCount.value?.plus(chatItemsBatch.size)
                    .let { _newMessagesCount.value = it }
                _messagesOffline.value = chatItemsBatch
            }
        }

        // Runs even when the event has no messages, so quick replies always come after a pause.
        delay(SMOOTH_DELAY_MILLIS)

        // Events without their own quick replies fall back to the default set
        (chatModel.getQuickReplies(botEvent.name) ?: chatModel.getQuickReplies(BotEvent.DEFAULT))?.let { quickReplies ->
            val quickRepliesBatch = mutableListOf<QuickReplyModel>()
            // Each reply's id is its position in the list.
            quickReplies.forEachIndexed { index, quickReply ->
                quickRepliesBatch.add(
                    QuickReplyModel(
                        type = try {
                            // A type name that QuickReplyType lacks becomes REGULAR, and the text
                            // is one variant picked at random.
                            QuickReplyType.valueOf(quickReply.type!!)
                        } catch (_: IllegalArgumentException) {
                            QuickReplyType.REGULAR
                        },
                        id = index,
                        text = quickReply.text?.random(),
                        event = quickReply.event
                    )
                )
            }
            _quickReplies.value = quickRepliesBatch
        }

        chatModel.getTextReplyEvent(botEvent.name)?.let { _textReply.value = it }

        chatModel.getActivity(botEvent.name)?.let {
            _activity.value = BotActivity(it, botEvent.activityArgs)
        }

        // Typing is set back only after every output for this event has been set.
        _typing.value = Resource.Success(Unit)
    }

    fun event(event: BotLogic.Events) {
        // A UI event that BotLogic maps to null emits nothing.
        botLogic.getBotEvent(event)?.let { eventFlow.tryEmit(it) }
    }

    fun getBotReply(event: BotEvent) {
        // tryEmit never suspends here. An event the chat has not yet collected is replaced by the
        // newer one.
        eventFlow.tryEmit(event)
    }

    fun setNewMessagesCount(count: Int) {
        // Replaces the count rather than adding to it, unlike the offline batch path.
        _newMessagesCount.value = count
    }

    companion object {
        private const val SMOOTH_DELAY_MILLIS: Long = 300
    }
}
