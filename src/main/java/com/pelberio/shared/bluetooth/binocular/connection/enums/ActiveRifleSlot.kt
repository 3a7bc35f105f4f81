/*
 * Maps slot indexes 0–3 to enum constants and to their byte form.
 */
package com.pelberio.shared.bluetooth.binocular.connection.enums

enum class ActiveRifleSlot(val index: Int) {
    NONE(0x00),
    RIFLE_SLOT_1(0x01),
    RIFLE_SLOT_2(0x02),
    RIFLE_SLOT_3(0x03);

    val value: Byte
        get() = index.toByte()

    companion object {
        // An unmatched index, such as 4, falls back to RIFLE_SLOT_1, not NONE.
        fun getEnum(value: Int) = ActiveRifleSlot.values().find { it.index == value }
                ?: default()

        fun default() = RIFLE_SLOT_1
    }
}
