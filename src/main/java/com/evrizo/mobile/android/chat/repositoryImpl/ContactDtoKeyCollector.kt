package com.evrizo.mobile.android.chat.repositoryImpl

import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow collector that takes a key as the param. Each map it receives from the flow is looked up by that key,
 * and the value found (or null if the key is absent) is emitted downstream.
 */
class ContactDtoKeyCollector<T>(
    private val collector: FlowCollector<T?>,
    private val key: String
) : FlowCollector<Map<String, T>> {
    override suspend fun emit(value: Map<String, T>) {
        // A missing key emits null instead of skipping the value, so downstream gets one emission
        // per received map.
        collector.emit(value[key])
    }
}
