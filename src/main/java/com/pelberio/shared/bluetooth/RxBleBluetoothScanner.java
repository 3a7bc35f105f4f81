/*
 * Discovers and resolves Bluetooth LE devices through RxAndroidBle and wraps each one in a device
 * object from the injected factory. A scan first checks that the real client is READY. It then
 * passes on each MAC address once and keeps only devices that advertise one of the configured
 * service UUIDs. Each kept device is emitted paired with its matched UUID. Known devices are
 * looked up by address: a null or static address selects the mock client, and the static address
 * produces a demo device.
 */
package com.pelberio.shared.bluetooth;

import android.os.ParcelUuid;
import android.util.Pair;

import at.solvonex.mobile.csslib.log.Log;

import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.scan.ScanFilter;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.polidea.rxandroidble2.scan.ScanSettings;
import com.pelberio.shared.bluetooth.device.SwarovskiBluetoothDevice;
import com.pelberio.shared.bluetooth.device.SwarovskiBluetoothDeviceFactory;
import com.pelberio.shared.scheduling.SchedulerProvider;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/** Approach for scanning devices using RxAndroidBle */
public class RxBleBluetoothScanner<BluetoothConnectionType> implements BluetoothScanner<BluetoothConnectionType> {

    /**
     * Used for scanning and for any known device whose address is neither null nor the static
     * address.
     */
    private final RxBleClient bluetoothClient;
    private final RxBleClient mockBluetoothClient;
    private final SchedulerProvider schedulerProvider;
    private final SwarovskiBluetoothDeviceFactory<BluetoothConnectionType> swarovskiBluetoothDeviceFactory;
    /**
     * Checked in iteration order, so when a device advertises several configured UUIDs, the first
     * one in this order is reported.
     */
    private final Iterable<UUID> bluetoothServiceUuids;

    public RxBleBluetoothScanner(RxBleClient bluetoothClient,
                                 RxBleClient mockBluetoothClient,
                                 SchedulerProvider schedulerProvider,
                                 SwarovskiBluetoothDeviceFactory<BluetoothConnectionType> swarovskiBluetoothDeviceFactory, Iterable<UUID> bluetoothServiceUuids) {
        this.bluetoothClient = bluetoothClient;
        this.mockBluetoothClient = mockBluetoothClient;
        this.schedulerProvider = schedulerProvider;
        this.swarovskiBluetoothDeviceFactory = swarovskiBluetoothDeviceFactory;
        this.bluetoothServiceUuids = bluetoothServiceUuids;
    }

    @Override
    public Observable<Pair<UUID, SwarovskiBluetoothDevice<BluetoothConnectionType>>> searchForDevices(final int timeout) {
        // The ready check runs on subscription. If it throws, the stream errors and the scan is
        // never subscribed. The timeout applies before distinct, and distinct drops later results
        // from an already seen address. A device whose first advertisement lacked a matching UUID
        // is therefore not checked again during this scan. The filter turns each Single into a
        // Maybe that is empty for non-matching devices, so flatMapMaybe emits only matches.
        return continueIfBluetoothClientIsReady(bluetoothClient)
                .andThen(bluetoothClient.scanBleDevices(buildScanSettings(), ScanFilter.empty())
                        .compose(timeout(timeout))
                        .distinct(scanResult -> scanResult.getBleDevice().getMacAddress())
                        .flatMapMaybe(scanResult -> Single.just(scanResult)
                                .map(this::checkForServiceUuid)
                                .filter((result) -> result.first)
                                .map((result) -> new Pair<>(result.second, swarovskiBluetoothDeviceFactory.createBluetoothBinocularDevice(scanResult.getBleDevice())))
                        ));
    }

    /**
     * Gets bluetooth device for macAddress. For the static mac address (00:00:00:00:00:00) a demo device will be returned
     *
     * @param macAddress address of device to get. Use the static mac address 00:00:00:00:00:00 if you don't have one.
     */
    @Override
    public Single<SwarovskiBluetoothDevice<BluetoothConnectionType>> getKnownDevice(final String macAddress) {
        // Looks the device up on whichever client getBluetoothClient picks. mapToBinocularDevice
        // then decides between a demo and a real device by that device's own address.
        return getBluetoothClient(macAddress)
                .map((client) -> client.getBleDevice(macAddress))
                .flatMap(this::mapToBinocularDevice);
    }

    /**
     * Gets RxBleClient instance by given macAddress.
     *
     * @return The real bluetooth client if mac address is neither null nor the static mac address, the mock bluetooth client otherwise.
     */
    @Override
    public Single<RxBleClient> getBluetoothClient(String macAddress) {
        // fromCallable defers the choice until subscription instead of making it at call time.
        return Single.fromCallable(() -> macAddress != null && !macAddress.equals("00:00:00:00:00:00") ? bluetoothClient : mockBluetoothClient);
    }

    /**
     * Returns (true, first configured UUID found among the advertised ones) or (false, null). A
     * missing scan record or UUID list counts as advertising none. Each UUID is wrapped in
     * ParcelUuid because the record lists ParcelUuid values and contains() compares with equals.
     */
    private Pair<Boolean, UUID> checkForServiceUuid(ScanResult scanResult) {
        List<ParcelUuid> advertisedServiceUuids = Collections.emptyList();
        if (scanResult.getScanRecord() != null && scanResult.getScanRecord().getServiceUuids() != null) {
            advertisedServiceUuids = scanResult.getScanRecord().getServiceUuids();
        }

        for (UUID serviceUuid : bluetoothServiceUuids) {
            if (advertisedServiceUuids.contains(new ParcelUuid(serviceUuid))) {
                Log.d(this, "Found device with matching service uuid: " + scanResult.getBleDevice().getName() + " (" + scanResult.getBleDevice().getMacAddress() + ")");
                return new Pair<>(true, serviceUuid);
            }
        }

        Log.d(this, "Ignoring device, because service uuid doesn't match: " + scanResult.getBleDevice().getName() + " (" + scanResult.getBleDevice().getMacAddress() + ")");
        return new Pair<>(false, null);
    }

    /**
     * Balanced mode trades scan latency against power use. ALL_MATCHES reports every
     * advertisement, which distinct then reduces to one result per address.
     */
    private ScanSettings buildScanSettings() {
        return new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_BALANCED)
                .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                .build();
    }

    /**
     * Throwing inside the action delivers the failure to subscribers as onError instead of
     * throwing from the calling method.
     */
    private Completable continueIfBluetoothClientIsReady(RxBleClient bluetoothClient) {
        return Completable.fromAction(() -> {
            if (bluetoothClient.getState() != RxBleClient.State.READY) {
                throw new Exception("Permission not granted or adapter not enabled. Check before calling this method!");
            }
        });
    }

    /**
     * For example, 10000 lets results through for 10 seconds; take then unsubscribes from
     * upstream, which stops the scan.
     */
    private <T> ObservableTransformer<T, T> timeout(int timeout) {
        return observable -> {
            // The timeout applies to the whole scan, which then completes. A timeout of 0 or less
            // disables it.
            if (timeout > 0) {
                return observable.take(timeout, TimeUnit.MILLISECONDS);
            }
            return observable;
        };
    }

    private Single<SwarovskiBluetoothDevice<BluetoothConnectionType>> mapToBinocularDevice(RxBleDevice bluetoothDevice) {
        // Scanning never comes through here and builds only real devices. This path is reached
        // only from getKnownDevice, where the static address yields a demo device.
        if (bluetoothDevice.getMacAddress().equals("00:00:00:00:00:00")) {
            return Single.just(swarovskiBluetoothDeviceFactory.createDemoBinocularDevice(bluetoothDevice));
        } else {
            return Single.just(swarovskiBluetoothDeviceFactory.createBluetoothBinocularDevice(bluetoothDevice));
        }
    }
}
