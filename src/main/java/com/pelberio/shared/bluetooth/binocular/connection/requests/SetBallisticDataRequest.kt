package com.pelberio.shared.bluetooth.binocular.connection.requests

import com.pelberio.shared.bluetooth.BluetoothHelper
import com.pelberio.shared.domain.models.configuration.CalculationModel
import com.pelberio.shared.domain.models.values.decimal.DecimalScaling
import java.math.BigDecimal
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Write calculation data (ballistic and rifle specific).
 *
 * @param rifleNumber the rifle number (1, 2 or 3)
 * @param rifleScope the rifle scope id
 * @param sightHeightMillimeters the sight height in millimeters
 * @param muzzleVelocity the muzzle velocity
 * @param weightBulletDigitsBeforeDecimalPoint the bullet weight digits before the decimal point
 * @param weightBulletDigitsAfterDecimalPoint the bullet weight digits after the decimal point
 * @param calculationModel the calculation model
 * @param ballisticCoefficient the ballistic coefficient
 * @param zeroRange the zero range
 * @param seaHeight the sea height
 * @param impactPointAdjustmentMMper100M the impact point adjustment in mm per 100 m
 * @param temperature the temperature
 * @param munitionIndex the munition index
 *
 */
class SetBallisticDataRequest(
        rifleNumber: Byte,
        rifleScope: Int,
        sightHeightMillimeters: Byte,
        muzzleVelocity: Short,
        weightBulletDigitsBeforeDecimalPoint: Byte,
        weightBulletDigitsAfterDecimalPoint: Byte,
        calculationModel: CalculationModel,
        ballisticCoefficient: Short,
        zeroRange: Short,
        seaHeight: Short,
        impactPointAdjustmentMMper100M: Short,
        temperature: Byte,
        munitionIndex: Int
) : BluetoothRequest {

    override val rawValue: ByteArray

    init {
        // Rifle numbers 1, 2 and 3 become the odd first bytes 0x01, 0x03 and 0x05. Any other
        // number throws, so there is no zero-based slot.
        val rifleNumberId = when (rifleNumber) {
            1.toByte() -> opCodeRifle1
            2.toByte() -> opCodeRifle2
            3.toByte() -> opCodeRifle3
            else -> throw IllegalArgumentException("Rifle number must be 1, 2 or 3.")
        }

        // Four bytes are encoded, but only the low two go into the frame. For example, 0x00012345
        // is sent as 0x45, 0x23.
        val rifleScopeBytes = ByteBuffer.allocate(Int.SIZE_BYTES).order(ByteOrder.LITTLE_ENDIAN)
                .putInt(rifleScope)
                .array()

        val muzzleVelocityBytes = ByteBuffer.allocate(Short.SIZE_BYTES).order(ByteOrder.LITTLE_ENDIAN)
                .putShort(muzzleVelocity)
                .array()

        // With little-endian order, index 0 is the least significant byte. The G7 flag below
        // therefore lands in the lowest bit of the value.
        val ballisticCoefficientBytes = ByteBuffer.allocate(Short.SIZE_BYTES).order(ByteOrder.LITTLE_ENDIAN)
                .putShort(BluetoothHelper.shiftLeft(ballisticCoefficient).toShort())
                .array()
        // The lowest bit marks the G7 calculation model
        if (calculationModel == CalculationModel.G7) {
            ballisticCoefficientBytes[0] = BluetoothHelper.setBitInByte(ballisticCoefficientBytes[0], 0)
        }

        val zeroRangeBytes = ByteBuffer.allocate(Short.SIZE_BYTES).order(ByteOrder.LITTLE_ENDIAN)
                .putShort(zeroRange)
                .array()

        val seaHeightBytes = ByteBuffer.allocate(Short.SIZE_BYTES).order(ByteOrder.LITTLE_ENDIAN)
                .putShort(seaHeight)
                .array()

        // Only the low two bytes are sent.
        val munitionIndexBytes = ByteBuffer.allocate(Int.SIZE_BYTES).order(ByteOrder.LITTLE_ENDIAN)
                .putInt(munitionIndex)
                .array()

        // Only the low byte is sent, so values outside -128..127 lose their upper byte.
        val impactPointAdjustmentBytes = ByteBuffer.allocate(Short.SIZE_BYTES).order(ByteOrder.LITTLE_ENDIAN)
                .putShort(impactPointAdjustmentMMper100M)
                .array()

        // The frame is 19 bytes with no separate opcode. The rifle id comes first, and multi-byte
        // fields are little-endian. The final byte is a placeholder until the checksum is written.
        rawValue = byteArrayOf(
                rifleNumberId,
                sightHeightMillimeters,
                rifleScopeBytes[0],
                rifleScopeBytes[1],
                muzzleVelocityBytes[0],
                muzzleVelocityBytes[1],
                weightBulletDigitsBeforeDecimalPoint,
                weightBulletDigitsAfterDecimalPoint,
                ballisticCoefficientBytes[0],
                ballisticCoefficientBytes[1],
                zeroRangeBytes[0],
                zeroRangeBytes[1],
                seaHeightBytes[0],
                seaHeightBytes[1],
                impactPointAdjustmentBytes[0],
                temperature,
                munitionIndexBytes[0],
                munitionIndexBytes[1],
                0 // Checksum
        )

        // The checksum is computed only after every field is in place, then it overwrites the
        // trailing placeholder. Changing any byte afterwards would invalidate it.
        val checksum = BluetoothHelper.calculateChecksum(rawValue, 0, rawValue.size - 2)
        rawValue[rawValue.size - 1] = checksum
    }

    companion object {
        const val EMPTY_RIFLE_SCOPE_ID = 0
        const val CALCULATION_DATA_AMMUNITION_INDEX_MAX = 100000.0
        /**
         * createEmpty uses this index.
         */
        const val CALCULATION_DATA_AMMUNITION_HANDLOAD_INDEX = 0

        /**
         * Takes rifle number 1, 2 or 3 rather than an opcode. Passing 0x05, for example, throws.
         */
        fun createEmpty(rifleNumber: Byte): SetBallisticDataRequest {
            return SetBallisticDataRequest(
                    rifleNumber = rifleNumber,
                    rifleScope = EMPTY_RIFLE_SCOPE_ID,
                    sightHeightMillimeters = 10,
                    muzzleVelocity = 800,
                    weightBulletDigitsBeforeDecimalPoint = 1,
                    weightBulletDigitsAfterDecimalPoint = 0,
                    calculationModel = CalculationModel.G1,
                    ballisticCoefficient = 10,
                    zeroRange = 100,
                    seaHeight = 0,
                    impactPointAdjustmentMMper100M = 10,
                    temperature = 0,
                    munitionIndex = CALCULATION_DATA_AMMUNITION_HANDLOAD_INDEX)
        }

        private const val opCodeRifle1: Byte = 0x01
        private const val opCodeRifle2: Byte = 0x03
        private const val opCodeRifle3: Byte = 0x05
        val IMPACT_POINT_ADJUSTMENT_MM_PER_100_SCALE = DecimalScaling.NONE
        val IMPACT_POINT_ADJUSTMENT_MM_PER_100_MODIFIER: BigDecimal = BigDecimal.valueOf(16)
    }

    /**
     * Equality and hashing use only the encoded frame. Inputs that encode identically, such as
     * scope ids differing only above the low two bytes, compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SetBallisticDataRequest

        return rawValue.contentEquals(other.rawValue)
    }

    override fun hashCode(): Int {
        return rawValue.contentHashCode()
    }
}
