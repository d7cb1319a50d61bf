/*
 * Exercises the app's Bluetooth code against Robolectric's Bluetooth shadows, with devices built
 * from a Parcel-made BluetoothClass and scan events sent as package-targeted broadcasts. Each test
 * grants the Bluetooth and location permissions and turns on the adapter and location first, so
 * the dialogs get past their checks. The first test runs in order: pairing the chip reader,
 * connecting the scale through a shadow GATT whose service is added by pick, then feeding a weight
 * notification to the weighing screen. The other tests cover a second scan that finds nothing and
 * a scanned scale added below the paired one.
 */
package com.zenmeren.controlganadero.legacy.reports;

import static com.zenmeren.controlganadero.BackendApp.waitFor;
import static com.zenmeren.controlganadero.legacy.reports.FarmHome.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.bluetooth.delegate.BluetoothViewDelegate;
import com.zenmeren.controlganadero.bluetooth.view.WeightMachineConnectDeviceDialog;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.productionData.weight.registerWeight.RegisterWeightActivity;
import com.zenmeren.controlganadero.legacy.main.DrawerActivity;
import com.zenmeren.controlganadero.wrapper.Translation;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Bluetooth, on Robolectric's Bluetooth as the devices: the chip reader found and paired
 * (BluetoothManageBottomDialog), the scale connected (WeightMachineConnectDeviceDialog) and its weight
 * read on the weighing screen. Nothing in the program opens the two dialogs: they are shown on the home
 * screen, as its Bluetooth indicator would.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothTest {
    @Test
    public void pairTheReaderConnectTheScaleReadAWeight() {
        // Opening the farm logs in a new user and leaves the home screen on that farm, from
        // FarmHome.
        ActivityController<DrawerActivity> home = open(farm("Finca Báscula"));
        DrawerActivity screen = home.get();
        Application app = screen.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(true);

        // The reader: a scan finds a phone (left out: not a keyboard) and the reader, which is paired.
        new BluetoothViewDelegate(screen, null).showDialog();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet first checks state and starts discovery; the test waits for the discovering
        // layout before sending any found device.
        waitFor(() -> sheet.findViewById(R.id.layoutStateDiscoverDevices).getVisibility() == View.VISIBLE);
        BluetoothDevice reader = device("00:11:22:33:44:01", "Lector RFID", BluetoothClass.Device.PERIPHERAL_KEYBOARD);
        found(screen, device("00:11:22:33:44:02", "Teléfono", BluetoothClass.Device.PHONE_SMART));
        // The phone's class is not a keyboard, so it is ignored and the sheet is still in its
        // discovering state.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.layoutStateDiscoverDevices).getVisibility());
        found(screen, reader);
        // The reader, with the keyboard peripheral class, is the device the sheet shows.
        assertEquals("Lector RFID", ((TextView) sheet.findViewById(R.id.textViewDeviceName)).getText().toString());
        sheet.findViewById(R.id.buttonConnectDevice).performClick();
        // The bond broadcast is made explicit to the app's package and reports the reader as
        // bonded, which is what closes the sheet.
        screen.sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).setPackage(screen.getPackageName()).putExtra(BluetoothDevice.EXTRA_DEVICE, reader)
                .putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED));
        waitFor(() -> !sheet.isShowing());

        // The scale: of the paired devices, one without the weight service is refused, the scale connects.
        BluetoothDevice old = device("00:11:22:33:44:03", "Báscula vieja", BluetoothClass.Device.Major.MISC);
        BluetoothDevice scale = device("00:11:22:33:44:04", "TruTest S3", BluetoothClass.Device.Major.MISC);
        // The scale dialog lists the adapter's bonded devices, so both appear as rows; the test
        // waits for 2 children.
        shadowOf(adapter).setBondedDevices(Set.of(old, scale));
        WeightMachineConnectDeviceDialog connect = new WeightMachineConnectDeviceDialog();
        connect.show(screen.getSupportFragmentManager(), "scale");
        waitFor(() -> connect.getView() != null && ((RecyclerView) connect.requireView().findViewById(R.id.recyclerViewDevices)).getChildCount() == 2);
        // The old scale is connected offering a service different from the one offered for the
        // scale below, and the app answers with the not-compatible toast.
        BluetoothGatt refused = pick(connect, old, "0000180F-0000-1000-8000-00805F9B34FB", "00002A19-0000-1000-8000-00805F9B34FB");
        waitFor(() -> Translation.get(R.string.TR_BT_STATUS_CONNECT_DEVICE_NO_COMPATIBLE).equals(ShadowToast.getTextOfLatestToast()));
        BluetoothGatt gatt = pick(connect, scale, "0000181D-0000-1000-8000-00805F9B34FB", "00002A9D-0000-1000-8000-00805F9B34FB");
        // The dialog either goes away (getDialog null) or is hidden once the scale connects.
        waitFor(() -> connect.getDialog() == null || !connect.getDialog().isShowing());
        // Each pick opens its own GATT connection, so the refused device and the scale have
        // different objects.
        assertNotSame(refused, gatt);

        // The weighing screen shows the scale's readings: 4305 tenths of a kilo.
        ActivityController<RegisterWeightActivity> weighing = Robolectric.buildActivity(RegisterWeightActivity.class).setup();
        waitFor(() -> weighing.get().findViewById(R.id.constraintLayoutWeightValue).getVisibility() == View.VISIBLE);
        // The characteristic is looked up on the scale's GATT through the same UUIDs that pick
        // offered.
        BluetoothGattCharacteristic weight = gatt.getService(UUID.fromString("0000181D-0000-1000-8000-00805F9B34FB"))
                .getCharacteristic(UUID.fromString("00002A9D-0000-1000-8000-00805F9B34FB"));
        // The first byte is 0 and the weight follows as a little-endian 16-bit value: 4305 % 256 =
        // 209 and 4305 / 256 = 16, so 16*256 + 209 = 4305. As a Java byte, 209 is stored as -47,
        // so the reader must take these bytes as unsigned to get 4305.
        weight.setValue(new byte[]{0, (byte) (4305 % 256), (byte) (4305 / 256), 0, 0});
        // Calling the registered GATT callback directly stands in for the scale's notification.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, weight);
        // 4305 tenths of a kilo display as "430.5".
        waitFor(() -> "430.5".equals(((TextView) weighing.get().findViewById(R.id.textViewWeightValue)).getText().toString()));
    }

    @Test
    public void aSecondScanThatFindsNothingSaysSo() {
        // Same setup as the first test, without keeping the controller or the adapter.
        DrawerActivity screen = open(farm("Finca Escáner")).get();
        Application app = screen.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(true);

        // The first scan finds the reader; the sheet is closed without pairing, and a second scan finds nothing.
        BluetoothViewDelegate delegate = new BluetoothViewDelegate(screen, null);
        delegate.showDialog();
        Dialog sheet = ShadowDialog.getLatestDialog();
        found(screen, device("00:11:22:33:44:01", "Lector RFID", BluetoothClass.Device.PERIPHERAL_KEYBOARD));
        // Ending discovery after one device leaves that device shown on the sheet.
        discovery(screen, BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        assertEquals("Lector RFID", ((TextView) sheet.findViewById(R.id.textViewDeviceName)).getText().toString());
        // Dismissing the sheet without pairing leaves the reader unbonded for the second scan.
        sheet.dismiss();
        delegate.showDialog();
        discovery(screen, BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        discovery(screen, BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        // The check reads the sheet captured from the first showing. With no device found between
        // start and finish, it shows the not-found layout.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.layoutStateDevicesNotFound).getVisibility());
    }

    @Test
    public void aScaleThatTheScanFindsJoinsThePairedOnes() {
        DrawerActivity screen = open(farm("Finca Balanza")).get();
        Application app = screen.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(true);

        // One scale is paired; the scan finds a second one, which the list is told of as a row inserted below it.
        shadowOf(adapter).setBondedDevices(Set.of(device("00:11:22:33:44:05", "Báscula vieja", BluetoothClass.Device.Major.MISC)));
        WeightMachineConnectDeviceDialog connect = new WeightMachineConnectDeviceDialog();
        connect.show(screen.getSupportFragmentManager(), "scale");
        // The list starts with the single bonded scale.
        waitFor(() -> connect.getView() != null && ((RecyclerView) connect.requireView().findViewById(R.id.recyclerViewDevices)).getChildCount() == 1);
        RecyclerView list = connect.requireView().findViewById(R.id.recyclerViewDevices);
        List<String> told = new ArrayList<>();
        // The observer is registered after the first layout, so it records only what the found
        // device causes.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                told.add("inserted " + positionStart + "+" + itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                told.add("changed " + positionStart + "+" + itemCount);
            }
        });
        found(screen, device("00:11:22:33:44:06", "TruTest S3", BluetoothClass.Device.Major.MISC));
        // found idles the looper, so the notification has arrived by now. Exactly one insertion at
        // position 1, below the bonded scale, and no change events are expected.
        assertEquals(List.of("inserted 1+1"), told);
        // The new row is laid out later, so the test waits for the second child before reading its
        // name.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("TruTest S3", ((TextView) list.getChildAt(1).findViewById(R.id.textViewDeviceName)).getText().toString());
    }

    /** A device of the Bluetooth class, as Robolectric's Bluetooth gives it. */
    private static BluetoothDevice device(String address, String name, int deviceClass) {
        // BluetoothClass is built from a parcel holding only its class int.
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(deviceClass);
        // The position is rewound to 0 so that createFromParcel reads the int just written.
        parcel.setDataPosition(0);
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(address);
        shadowOf(device).setName(name);
        shadowOf(device).setBluetoothClass(BluetoothClass.CREATOR.createFromParcel(parcel));
        // The parcel is released once the class has been read from it.
        parcel.recycle();
        return device;
    }

    /** The scan finds the device. */
    private static void found(DrawerActivity screen, BluetoothDevice device) {
        // Explicit to the app's package, like the other broadcasts here. Idling the main looper
        // delivers it before the caller asserts.
        screen.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).setPackage(screen.getPackageName()).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The scan starts or ends. */
    private static void discovery(DrawerActivity screen, String action) {
        screen.sendBroadcast(new Intent(action).setPackage(screen.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the device in the list; it connects offering the service with its characteristic (and the notification descriptor). */
    private static BluetoothGatt pick(WeightMachineConnectDeviceDialog connect, BluetoothDevice device, String service, String characteristic) {
        RecyclerView list = connect.requireView().findViewById(R.id.recyclerViewDevices);
        // Clicks every row whose name text equals the device's name. With the distinct names used
        // here, that is one row.
        for (int i = 0; i < list.getChildCount(); i++)
            if (((TextView) list.getChildAt(i).findViewById(R.id.textViewDeviceName)).getText().toString().equals(device.getName()))
                list.getChildAt(i).performClick();
        // The click opens a GATT connection asynchronously; the first one recorded on the device
        // is taken.
        waitFor(() -> !shadowOf(device).getBluetoothGatts().isEmpty());
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(0);
        BluetoothGattService offered = new BluetoothGattService(UUID.fromString(service), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic value = new BluetoothGattCharacteristic(UUID.fromString(characteristic),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        // The descriptor under this UUID is the one the doc comment calls the notification
        // descriptor; it is writable so the app can enable notifications.
        value.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805F9B34FB"), BluetoothGattDescriptor.PERMISSION_WRITE));
        offered.addCharacteristic(value);
        // The service is added before the connection is announced, so it is already there when the
        // app's connection callback runs.
        shadowOf(gatt).addDiscoverableService(offered);
        shadowOf(gatt).notifyConnection(device.getAddress());
        return gatt;
    }
}
