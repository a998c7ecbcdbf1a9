/*
 * Streams bot chat data from a Firestore collection as a Flow of BotModel. Each snapshot becomes a
 * map from document id to BotState, and the message arrays inside are shuffled before the model is
 * sent into the flow. The Firestore listener lives only while a collector is active.
 */
package app.maxfocus.repository

import app.maxfocus.bot.BotModel
import app.maxfocus.bot.BotState

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.ktx.toObject

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

import java.util.Collections

import javax.inject.Inject

class ChatRepository @Inject constructor() {

    companion object {
        private fun onSnapshot(
            producerScope: ProducerScope<BotModel>,
            snapshot: QuerySnapshot?,
            error: FirebaseFirestoreException?
        ) {
            val botStates = HashMap<String, BotState>()

            // If Firestore delivers a null snapshot or a document fails to map to BotState, the
            // not-null assertions throw inside the listener.
            snapshot!!.documents.forEach { document ->
                val botState = document.toObject<BotState>()

                val botId = document.id
                botStates[botId] = botState!!
            }

            for (botState in botStates.values) {
                botState.messages?.forEach {
                    // The shuffle works in place, so every snapshot delivers the same texts in a
                    // fresh random order.
                    if (it.message != null) Collections.shuffle(it.message)
                }
            }
            val botModel = BotModel(
                model = botStates
            )

            // Dispatch the event
            producerScope.trySend(botModel)
        }
    }

    val chatModelFlow: Flow<BotModel> = callbackFlow {

        // callbackFlow is cold, so each collector registers its own snapshot listener.
        val subscription = FirebaseFirestore
            .getInstance()
            .collection("38")
            .addSnapshotListener { snapshot, e -> onSnapshot(this, snapshot, e) }

        // Stop listening for updates once the collector goes away
        awaitClose { subscription.remove() }
    }
}
