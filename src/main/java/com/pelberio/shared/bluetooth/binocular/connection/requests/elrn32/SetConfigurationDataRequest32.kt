/*
 * Packs display, unit and button settings into a seven-byte write request that starts with opcode
 * 7 and ends with a checksum. The unit and button choices share one bit-flag byte. The whole array
 * is built once in the init block. Equality and hash compare its content.
 */
package com.pelberio.shared.bluetooth.binocular.connection.requests.elrn32

import com.pelberio.shared.bluetooth.BluetoothHelper
import com.pelberio.shared.bluetooth.binocular.connection.enums.ActiveRifleSlot
import com.pelberio.shared.bluetooth.binocular.connection.enums.AirPressureUnit
import com.pelberio.shared.bluetooth.binocular.connection.enums.Belonging
import com.pelberio.shared.bluetooth.binocular.connection.enums.BrightnessCurve
import com.pelberio.shared.bluetooth.binocular.connection.enums.ButtonAssignment
import com.pelberio.shared.bluetooth.binocular.connection.enums.DistanceUnit
import com.pelberio.shared.bluetooth.binocular.connection.enums.SecondLineValue
import com.pelberio.shared.bluetooth.binocular.connection.enums.TemperatureUnit
import com.pelberio.shared.bluetooth.binocular.connection.requests.BluetoothRequest

/**
 * Write configuration data.
 *
 * @param rifleNumber the rifle number
 * @param secondLineValue the second line value
 * @param brightnessCurve the brightness curve
 * @param distanceUnit the distance unit
 * @param temperatureUnit the temperature unit
 * @param airPressureUnit the air pressure unit
 * @param buttonAssignment the button assignment
 *
 */
class SetConfigurationDataRequest32(
        rifleNumber: ActiveRifleSlot,
        secondLineValue: SecondLineValue,
        brightnessCurve: BrightnessCurve,
        distanceUnit: DistanceUnit,
        temperatureUnit: TemperatureUnit,
        airPressureUnit: AirPressureUnit,
        buttonAssignment: ButtonAssignment
) : BluetoothRequest {
    companion object {
        private const val opCode: Byte = 7
    }

    override val rawValue: ByteArray

    init {
        // Starts with no flags set. Only YARDS, FAHRENHEIT, INCH_OF_MERCURY and RIGHT each set one
        // of bits 0–3, and every other choice leaves its bit clear. For example, YARDS with RIGHT
        // sets bits 0 and 3 only.
        var secondPartConfig: Byte = 0
        if (DistanceUnit.YARDS == distanceUnit) {
            secondPartConfig = BluetoothHelper.setBitInByte(secondPartConfig, 0)
        }
        if (TemperatureUnit.FAHRENHEIT == temperatureUnit) {
            secondPartConfig = BluetoothHelper.setBitInByte(secondPartConfig, 1)
        }
        if (AirPressureUnit.INCH_OF_MERCURY == airPressureUnit) {
            secondPartConfig = BluetoothHelper.setBitInByte(secondPartConfig, 2)
        }
        if (ButtonAssignment.RIGHT == buttonAssignment) {
            secondPartConfig = BluetoothHelper.setBitInByte(secondPartConfig, 3)
        }

        // Byte 5 is always DATA_CHANGED_BY_CLIENT, whatever the arguments. The final 0 only
        // reserves the checksum slot.
        rawValue = byteArrayOf(
                opCode,
                secondLineValue.value,
                brightnessCurve.value,
                secondPartConfig,
                rifleNumber.value,
                Belonging.DATA_CHANGED_BY_CLIENT.value,
                0
        )
        // Passes 0 and size − 2 = 5, the index of the last data byte. The checksum slot at index 6
        // is written only after this call returns.
        val checksum = BluetoothHelper.calculateChecksum(rawValue, 0, rawValue.size - 2)
        rawValue[rawValue.size - 1] = checksum
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so a subclass instance never equals this one.
        if (javaClass != other?.javaClass) return false

        other as SetConfigurationDataRequest32

        return rawValue.contentEquals(other.rawValue)
    }

    override fun hashCode(): Int {
        return rawValue.contentHashCode()
    }
}
