/*
 * Saved connection details; the popup prefills its code field from namespace.
 */
package com.melnonix.sttm.cast.model

data class ConnectionDataModel(val namespace: String?, val pin: Int?)
