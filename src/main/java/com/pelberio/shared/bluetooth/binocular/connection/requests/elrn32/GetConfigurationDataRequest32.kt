/*
 * Builds a fixed two-byte request that holds opcode 8 twice. Equality and hash go by the byte
 * content, so any two instances of this exact class are equal.
 */
package com.pelberio.shared.bluetooth.binocular.connection.requests.elrn32

import com.pelberio.shared.bluetooth.binocular.connection.requests.BluetoothRequest

open class GetConfigurationDataRequest32 : BluetoothRequest {

    override val rawValue = byteArrayOf(opCode, opCode)

    companion object {
        private const val opCode: Byte = 8
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so an instance of a subclass never equals this one,
        // even with the same bytes.
        if (javaClass != other?.javaClass) return false

        other as GetConfigurationDataRequest32

        return rawValue.contentEquals(other.rawValue)
    }

    override fun hashCode(): Int {
        return rawValue.contentHashCode()
    }

}
