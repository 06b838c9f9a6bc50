/*
 * Handles SIM state change broadcasts. It reads the state extra and stamps it with the current
 * time. On an IO coroutine it records the entry through saveSimEjectionStateEntry, then hands the
 * full saved list to each registered listener on the main thread.
 */
package com.prirador.tesseract.sim

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.prirador.tesseract.SimStateEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PriradorSimStateReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != "android.intent.action.SIM_STATE_CHANGED") {
            return
        }
        // Broadcasts without extras are dropped, so nothing is saved or reported.
        val extras = intent.extras ?: return
        context?.let {
            CoroutineScope(Dispatchers.IO).launch {
                val state = extras.getString("ss") ?: ""
                val simStateChangeEntry = SimStateEntry(state, System.currentTimeMillis())
                val savedEntries = saveSimEjectionStateEntry(it,simStateChangeEntry)
                // Listeners get the list as returned by the save, with the new entry first and
                // stored ones after it, not sorted by time.
                PriradorSimStateReceiverApi.getSimStateChangeListeners().forEach { listener ->
                    launch(Dispatchers.Main) {
                        listener.invoke(savedEntries)
                    }
                }
                Log.d("TESSERACT","Sim state receiver called with state: $state at ${System.currentTimeMillis()}")
            }
        }
    }
}
