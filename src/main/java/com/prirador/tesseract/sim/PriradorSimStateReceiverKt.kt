/*
 * Persists SIM state entries in SharedPreferences as a string set of "state-time" items and reads
 * them back. saveSimEjectionStateEntry puts the new entry ahead of the parsed stored ones and
 * rewrites the whole set. getSavedSimEjectionEntries parses the same format and sorts newest
 * first.
 */
@file:JvmName("PriradorSimStateReceiverKt")

package com.prirador.tesseract.sim

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import com.prirador.tesseract.SimStateEntry

const val PREF_NAME = "prirador_shared_pref_store"
const val SIM_EJECTION_ENTRY_KEY = "prirador_sim_ejection_states_time_key_94"

/**
 * saves sim state entry to shared preferences
 */
@Synchronized
internal fun saveSimEjectionStateEntry(
    context: Context,
    simStateEntry: SimStateEntry,
): List<SimStateEntry> {
    val sharedPreference: SharedPreferences =
        context.getSharedPreferences(PREF_NAME, MODE_PRIVATE)
    val idsSet: Set<String> =
        sharedPreference.getStringSet(SIM_EJECTION_ENTRY_KEY, setOf<String>()) ?: setOf()

    // The new entry goes first, and stored entries follow in set iteration order.
    val newResultData = mutableListOf<SimStateEntry>(simStateEntry)
    idsSet.forEach { each ->
        val components = each.split("-")
        // Each item must split into exactly two parts. For example, "X-123" gives state X and time
        // 123, while any item with another hyphen is skipped.
        if (components.size != 2) {
            return@forEach
        }
        val state = components[0]
        val time = components[1].toLongOrNull() ?: return@forEach
        newResultData.add(SimStateEntry(state, time))
    }
    // The set drops an entry whose state and time equal a stored one, though the returned list
    // still holds both.
    val toSaveSet = newResultData.map { "${it.state}-${it.transactionTime}" }.toSet()
    sharedPreference.edit().apply {
        putStringSet(SIM_EJECTION_ENTRY_KEY, toSaveSet)
        apply()
    }
    return newResultData
}

/**
 * gets sim state entries from shared preferences
 */
fun getSavedSimEjectionEntries(
    context: Context
) : List<SimStateEntry> {
    val sharedPreference: SharedPreferences =
        context.getSharedPreferences(PREF_NAME, MODE_PRIVATE)
    val idsSet: Set<String> =
        sharedPreference.getStringSet(SIM_EJECTION_ENTRY_KEY, setOf<String>()) ?: setOf()

    val newResultData = mutableListOf<SimStateEntry>()
    idsSet.forEach { each ->
        val components = each.split("-")
        if (components.size != 2) {
            return@forEach
        }
        val state = components[0]
        val time = components[1].toLongOrNull() ?: return@forEach
        newResultData.add(SimStateEntry(state, time))
    }
    // Sorting by time, largest first, puts the latest state at index 0.
    if (newResultData.size > 1) {
        newResultData.sortByDescending { it.transactionTime }
    }
    return newResultData
}
