/*
 * Stands in for a scan record and reports only the service UUIDs given to the constructor. Every
 * other field is empty, zero, -1 or a fixed name, so code that reads only the service UUIDs sees
 * the list it was given.
 */
package com.pelberio.shared.bluetooth.demo

import android.os.ParcelUuid
import android.util.SparseArray

import com.polidea.rxandroidble2.scan.ScanRecord

class MockScanRecord(private val availableServiceUuids: List<ParcelUuid>) : ScanRecord {
    override fun getManufacturerSpecificData(): SparseArray<ByteArray> = SparseArray()

    override fun getServiceData(): Map<ParcelUuid, ByteArray> = emptyMap()

    override fun getAdvertiseFlags(): Int = -1

    override fun getBytes(): ByteArray = byteArrayOf()

    override fun getDeviceName(): String = "Mock Device"

    /**
     * The solicitation UUIDs and the advertised service UUIDs both return the same constructor
     * list.
     */
    override fun getServiceSolicitationUuids(): List<ParcelUuid> = availableServiceUuids

    override fun getManufacturerSpecificData(manufacturerId: Int): ByteArray = byteArrayOf()

    override fun getServiceUuids(): List<ParcelUuid> = availableServiceUuids

    override fun getServiceData(serviceDataUuid: ParcelUuid): ByteArray = byteArrayOf()

    override fun getTxPowerLevel(): Int = 0
}
