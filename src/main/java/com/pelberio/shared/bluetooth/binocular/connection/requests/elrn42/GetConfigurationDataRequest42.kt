/*
 * Builds a fixed two-byte request whose first byte is the companion opcode. Equality and hashing
 * compare the byte contents, so every instance equals every other.
 */
package com.pelberio.shared.bluetooth.binocular.connection.requests.elrn42

import com.pelberio.shared.bluetooth.binocular.connection.requests.BluetoothRequest

import java.util.Arrays

class GetConfigurationDataRequest42 : BluetoothRequest {
    override val rawValue: ByteArray = byteArrayOf(opCode, 0x08)

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false

        val request = o as GetConfigurationDataRequest42
        // Arrays.equals compares the array contents; the default array equality would compare
        // references.
        return Arrays.equals(rawValue, request.rawValue)
    }

    override fun hashCode(): Int {
        return Arrays.hashCode(rawValue)
    }

    companion object {
        private const val opCode: Byte = 0x08
    }
}
