/*
 * Builds one chat row on each setData call: it clears the row's container, then inflates into it
 * an optional date header followed by one message bubble. The bubble's text is parsed HTML for the
 * bot and plain text for the user. Its time uses the device zone and the locale's time pattern.
 * Its alignment and top gap follow the sender and whether the sender changed from the previous
 * message.
 */
package app.maxfocus.view

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat

import app.maxfocus.R
import app.maxfocus.databinding.ViewChatItemBinding
import app.maxfocus.databinding.ViewChatItemDateBinding
import app.maxfocus.databinding.ViewChatItemMessageBinding
import app.maxfocus.model.ChatItemModel
import app.maxfocus.model.ChatItemType
import app.maxfocus.utils.DateTimePattern
import app.maxfocus.utils.ImageGetter

import java.text.DateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class ChatItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): CustomListItemView<ViewChatItemBinding, ChatItemModel>(context, attrs, defStyleAttr) {
    init {
        setMatchWrap()
    }

    override fun getLayoutRes(): Int {
        return R.layout.view_chat_item
    }

    override fun setData(model: ChatItemModel) {
        val inflater = LayoutInflater.from(context)
        // Rows are reused for other models, so the previous header and bubble must go before new
        // ones are added.
        binding.llChatItem.removeAllViews()

        // A new day starts with a date header above the message.
        if (model.dateChanged) {
            val dateBinding = ViewChatItemDateBinding.inflate(inflater, binding.llChatItem, true)
            dateBinding.date.text = DateFormat.getDateInstance(DateFormat.LONG).format(model.date)
        }

        val message = ViewChatItemMessageBinding.inflate(inflater, binding.llChatItem, true)
        // Bot texts may carry HTML with images, which are loaded at most two thirds of the screen
        // wide; the user's text is shown as typed.
        message.tvChatItemMessageText.text = when (model.type) {
            ChatItemType.BOT -> Html.fromHtml(
                model.text,
                Html.FROM_HTML_MODE_COMPACT,
                ImageGetter(message.tvChatItemMessageText, resources.displayMetrics.widthPixels * 2 / 3),
                null
            )
            ChatItemType.USER -> model.text
        }
        // The date is the real epoch millis of the message, so it is shown in the device zone.
        message.tvChatItemMessageTime.text = Instant.ofEpochMilli(model.date).atZone(ZoneId.systemDefault())
            .format(DateTimeFormatter.ofPattern(DateTimePattern.getTimePattern(context)))

        // Bot messages sit at the start and the user's at the end; a change of sender leaves a gap
        // above the message.
        (message.llChatItemMessage.layoutParams as LinearLayoutCompat.LayoutParams).apply {
            gravity = if (model.type == ChatItemType.USER) Gravity.END else Gravity.START
            // The bubble was just inflated, so += starts from the layout's own margin and does not
            // grow when the row is reused; at density 2.0 the gap adds 16 px.
            if (model.typeChanged) topMargin += (8 * resources.displayMetrics.density).toInt()
        }
    }
}
