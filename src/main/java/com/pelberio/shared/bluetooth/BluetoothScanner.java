package com.pelberio.shared.bluetooth;

import android.util.Pair;

import com.polidea.rxandroidble2.RxBleClient;
import com.pelberio.shared.bluetooth.device.SwarovskiBluetoothDevice;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.UUID;

/**
 * Scanner for discovering and getting bluetooth devices
 */
public interface BluetoothScanner<BluetoothConnectionType> {
    /**
     * Scans for bluetooth devices in range and emits every found device advertising a supported service uuid
     *
     * @param timeout time in ms after which device scanning is automatically stopped
     */
    Observable<Pair<UUID, SwarovskiBluetoothDevice<BluetoothConnectionType>>> searchForDevices(int timeout);

    /**
     * Gets bluetooth device for macAddress. For the static mac address (00:00:00:00:00:00) a demo device will be returned
     *
     * @param macAddress address of device to get. Use the static mac address 00:00:00:00:00:00 if you don't have one.
     */
    Single<SwarovskiBluetoothDevice<BluetoothConnectionType>> getKnownDevice(String macAddress);

    /**
     * Gets RxBleClient instance by given macAddress.
     *
     * @return The real bluetooth client if mac address is neither null nor the static mac address, the mock bluetooth client otherwise.
     */
    Single<RxBleClient> getBluetoothClient(String macAddress);
}
