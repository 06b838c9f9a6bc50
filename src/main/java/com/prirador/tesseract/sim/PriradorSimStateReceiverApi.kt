package com.prirador.tesseract.sim

import android.content.Context
import com.prirador.tesseract.SimStateEntry
import java.lang.ref.WeakReference

object PriradorSimStateReceiverApi {
    // strong reference; callers pass null to release the listener
    private var onSimStateChange: ((List<SimStateEntry>) -> Unit)? = null
    // weak reference, so this listener can be garbage collected
    private var wOnSimStateChange: WeakReference<(List<SimStateEntry>) -> Unit> = WeakReference(null)
    /**
     * set the listener to be notified when the sim state changes
     * the callback will be called with a list of sim state changes
     * the callback has a list of sim state entries, in which the first entry is the latest state
     */
    fun setSimStateChangeListener(listener: ((List<SimStateEntry>) -> Unit)?) {
        this.onSimStateChange = listener
    }

    fun setWeakSimStateChangeListener(listener: (List<SimStateEntry>) -> Unit) {
        wOnSimStateChange = WeakReference(listener)
    }

    /**
     * Strong listener first, then the weak one if it has not been collected; empty when neither is
     * set.
     */
    internal fun getSimStateChangeListeners(): List<((List<SimStateEntry>) -> Unit)> {
        val listeners = mutableListOf<((List<SimStateEntry>)->Unit)>()
        if (onSimStateChange != null) {
            listeners.add(onSimStateChange!!)
        }
        // The weak reference is read once, so the listener cannot be collected between the check
        // and the add.
        wOnSimStateChange.get()?.let {
            listeners.add(it)
        }
        return listeners
    }

    /**
     * get the saved sim state entries, sorted so that the first entry is the latest state
     */
    fun savedEjectedSimEntries(context: Context): List<SimStateEntry> {
        // Entries come back sorted newest first, with any malformed stored strings skipped.
        return getSavedSimEjectionEntries(context)
    }
}
