/*
 * Provides helpers that pack numbers and boolean flags into the Int16 and Int32 wrappers, and
 * unpack them again.
 */
package com.pelberio.shared.bluetooth.data

import at.solvonex.mobile.csslib.log.Log

import java.math.BigDecimal

import kotlin.Pair

object BluetoothDataExtensions {
    /**
     * Shifts right, then masks, so 0b0110.getBit(1) gives 1.
     */
    fun Byte.getBit(position: Int): Byte = ((this.toInt() shr position) and 0x01).toByte()

    fun Double.toInt16() = Int16(value = this.toInt().toShort())

    /**
     * The value goes in bits 1 and up, and the flag in bit 0. For example, 5.0 with true gives (5
     * shl 1) or 1, which is 11. The result is cut to a Short, so large values lose their high
     * bits.
     */
    fun Double.toFlaggedInt16(flag: Boolean): Int16 {
        val concatenatedValueWithFlag = (this.toInt() shl 1) or flag.toInt()
        return Int16(value = concatenatedValueWithFlag.toShort())
    }

    /**
     * Reverses toFlaggedInt16, so 11 becomes (true, 5). Because shr is arithmetic, negative values
     * keep their sign.
     */
    fun Int16.toFlagAndValue(): Pair<Boolean, Short> {
        val isFlagSet = (this.value.toInt() and 0x01).toBoolean()
        val value = (this.value.toInt() shr 1).toShort()
        return isFlagSet to value
    }

    fun BigDecimal.toInt16() = Int16(value = this.toDouble().toInt().toShort())

    fun BigDecimal.toInt32(maxValue: Double, description: String): Int32 {
        var calculatedValue = 0.0
        try {
            calculatedValue = this.toDouble()
            if (calculatedValue > maxValue) {
                Log.w(this, "Calculated $description value exceeded max value. Value: $this, max value: $maxValue. Taking max value.")
                calculatedValue = maxValue
            }
        } catch (e: Exception) {
            Log.e(this, "Error while calculating $description for SetCalculationDrsOperation", e)
        }

        return Int32(value = calculatedValue.toInt())
    }

    fun Boolean.toInt() = if (this) 1 else 0
    fun Boolean.toShort() = this.toInt().toShort()
    fun Int.toBoolean() = this != 0
}
