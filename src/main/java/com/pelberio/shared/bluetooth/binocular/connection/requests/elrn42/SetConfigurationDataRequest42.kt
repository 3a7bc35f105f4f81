/*
 * Encodes a configuration write as seven bytes: the opcode, the second-line value, the brightness
 * curve, a packed unit byte, the rifle slot, a marker that the client changed the data, and a
 * trailing checksum. The array is filled once in init and is never changed after that. Equality
 * and hashCode go by the byte contents, so two requests built from the same settings count as
 * equal.
 */
package com.pelberio.shared.bluetooth.binocular.connection.requests.elrn42

import com.pelberio.shared.bluetooth.BluetoothHelper
import com.pelberio.shared.bluetooth.binocular.connection.enums.ActiveRifleSlot
import com.pelberio.shared.bluetooth.binocular.connection.enums.AirPressureUnit
import com.pelberio.shared.bluetooth.binocular.connection.enums.Belonging
import com.pelberio.shared.bluetooth.binocular.connection.enums.BrightnessCurve
import com.pelberio.shared.bluetooth.binocular.connection.enums.DistanceUnit
import com.pelberio.shared.bluetooth.binocular.connection.enums.SecondLineValue
import com.pelberio.shared.bluetooth.binocular.connection.enums.TemperatureUnit
import com.pelberio.shared.bluetooth.binocular.connection.requests.BluetoothRequest

import java.util.Arrays

class SetConfigurationDataRequest42(rifleNumber: ActiveRifleSlot,
                                    secondLineValue: SecondLineValue,
                                    brightnessCurve: BrightnessCurve,
                                    distanceUnit: DistanceUnit,
                                    temperatureUnit: TemperatureUnit,
                                    airPressureUnit: AirPressureUnit) : BluetoothRequest {

    override val rawValue: ByteArray

    /**
     * The unit byte starts as 0 unless yards is chosen, and each later unit can only set its own
     * bit.
     */
    init {
        // Unit flags: bit 0 = yards, bit 1 = Fahrenheit, bit 2 = inch of mercury
        var configurationByte: Byte = if (distanceUnit == DistanceUnit.YARDS) BluetoothHelper.setBitInByte(
            0,
            0
        ) else 0
        // Using the bit layout above, yards with Fahrenheit and any other pressure unit gives
        // 0b011, which is 3.
        if (temperatureUnit == TemperatureUnit.FAHRENHEIT) configurationByte = BluetoothHelper.setBitInByte(
            configurationByte,
            1
        )
        if (airPressureUnit == AirPressureUnit.INCH_OF_MERCURY) configurationByte = BluetoothHelper.setBitInByte(
            configurationByte,
            2
        )

        // The final 0 is a placeholder. It is replaced below, after the checksum has been computed
        // over the other bytes.
        rawValue = byteArrayOf(
            opCode, secondLineValue.value,
            brightnessCurve.value, configurationByte, rifleNumber.value,
            Belonging.DATA_CHANGED_BY_CLIENT.value, 0
        )
        // Last byte holds the checksum over the preceding bytes
        val checksum = BluetoothHelper.calculateChecksum(rawValue, 0, rawValue.size - 2)
        rawValue[rawValue.size - 1] = checksum
    }

    /**
     * Value equality over the bytes lets equal requests be compared or deduplicated in
     * collections.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false

        val request = o as SetConfigurationDataRequest42
        return Arrays.equals(rawValue, request.rawValue)
    }

    override fun hashCode(): Int {
        return Arrays.hashCode(rawValue)
    }

    companion object {
        private const val opCode: Byte = 0x07
    }
}
