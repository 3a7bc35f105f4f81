/*
 * Maps button codes 0 and 1 to enum constants and to their byte form.
 */
package com.pelberio.shared.bluetooth.binocular.connection.enums

enum class ButtonAssignment(val value: Int) {
    LEFT(0),
    RIGHT(1);

    companion object {
        /**
         * Any other code yields LEFT.
         */
        fun getEnum(value: Int) = ButtonAssignment.values().find { it.value == value }
                ?: default()

        fun default() = LEFT
    }

    val byteValue
        get() = value.toByte()
}
