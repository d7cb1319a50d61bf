/*
 * Tests an animal's production screen through AnimalsHome's login and detail helpers. The first
 * test weighs an animal: saving with no weight is refused, a simulated Bluetooth GATT scale fills
 * the weight field, and digits typed as keys followed by ENTER act as a chip read. That chip read
 * picks another animal, and the weight must be stored for that animal before the weight list and
 * chart open. The second test shows that a chip read that matches no animal keeps the opened one.
 * The last two tests seed weighings and milkings on the backend and check the weight table's cells
 * and the milk chart's total.
 */
package com.zenmeren.controlganadero.legacy.animal.animalDetails.productionData;

import static com.zenmeren.controlganadero.BackendApp.backend;
import static com.zenmeren.controlganadero.BackendApp.next;
import static com.zenmeren.controlganadero.BackendApp.waitFor;
import static com.zenmeren.controlganadero.legacy.animal.AnimalsHome.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.bluetooth.data.BluetoothItemDevice;
import com.zenmeren.controlganadero.bluetooth.manager.BluetoothWeightMachineConnectManager;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.productionData.milk.MilkProductionChartActivity;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.productionData.weight.WeightChartActivity;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.productionData.weight.WeightListActivity;
import com.zenmeren.controlganadero.legacy.custom.I18nMaterialEditText;
import com.zenmeren.controlganadero.legacy.model.AnimalTable;
import com.zenmeren.controlganadero.legacy.model.PesoAnimalTable;
import com.zenmeren.controlganadero.user.UserMeasures;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import backend.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

/** Production of an animal: a weight read from the Bluetooth scale for the animal the chip reader picked (none typed is refused), then its list and chart. */
@RunWith(RobolectricTestRunner.class)
public class AnimalProductionTest {
    @Test
    public void weighsWithScaleAndChipReader() {
        // PE1 is the animal opened; PE2's code ends in the chip number that will be typed later,
        // so the weight should move to PE2.
        animal("Pesada", "PE1", true);
        animal("Chip", "PE2@9876543210", true);
        AnimalProductionActivity production = detailsSection("PE1", R.id.animal_details_production);
        production.findViewById(R.id.animal_production_button_new_weight).performClick();
        forResult(production, weigh -> {
            EditText weight = ((I18nMaterialEditText) weigh.findViewById(R.id.register_weight_input_weight)).getEditText();
            // Saving with the weight field empty puts the required-weight error on that field and
            // leaves the screen open.
            weigh.findViewById(R.id.register_weight_button_save).performClick();
            assertEquals(I18nUtils.getTranslatedResource(R.string.TR_PESO_OBLIGATORIO), ((I18nMaterialEditText) weigh.findViewById(R.id.register_weight_input_weight)).getError().toString());

            // The permission is granted before connecting, because the connect manager opens a
            // GATT link only after this grant.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
            BluetoothDevice scale = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
            BluetoothWeightMachineConnectManager.UUIDWeight truTest = BluetoothWeightMachineConnectManager.UUIDWeight.TRUTEST;
            // The characteristic, descriptor and service are built from the TruTest UUIDs the
            // manager looks for, with a notify property so readings can be pushed.
            BluetoothGattCharacteristic reading = new BluetoothGattCharacteristic(UUID.fromString(truTest.getCharacteristic()),
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
            reading.addDescriptor(new BluetoothGattDescriptor(UUID.fromString(truTest.getDescriptor()), BluetoothGattDescriptor.PERMISSION_WRITE));
            BluetoothGattService service = new BluetoothGattService(UUID.fromString(truTest.getService()), BluetoothGattService.SERVICE_TYPE_PRIMARY);
            service.addCharacteristic(reading);
            BluetoothWeightMachineConnectManager.INSTANCE.connect(new BluetoothItemDevice(scale), weigh);
            // The GATT object is created asynchronously by connect, so the test waits until the
            // device has one before using it.
            waitFor(() -> !shadowOf(scale).getBluetoothGatts().isEmpty());
            BluetoothGatt gatt = shadowOf(scale).getBluetoothGatts().get(0);
            // The service is made discoverable before the connection change, so the discovery that
            // follows the connection finds it.
            shadowOf(gatt).addDiscoverableService(service);
            shadowOf(scale).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
            reading.setValue(new byte[]{0, (byte) 0xE8, 0x03, 0, 0});
            // Calling the callback directly delivers the reading as a notification from the scale.
            shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, reading);
            // The parsed reading reaches the field through posted main-looper work, so three
            // seconds are idled before the check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals("100.0", weight.getText().toString());

            // The chip reader behaves like a keyboard: each digit is sent as a key-down, and ENTER
            // closes the read.
            for (char c : "9876543210\n".toCharArray())
                weigh.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.keyCodeFromString("KEYCODE_" + (c == '\n' ? "ENTER" : c)), 0));
            weigh.findViewById(R.id.register_weight_button_save).performClick();
            // With a weight filled in and an animal chosen by chip, saving finishes the screen.
            assertTrue(weigh.isFinishing());
        });
        // The weight is stored under PE2, the animal the chip picked, not PE1, whose screen was
        // open.
        assertEquals(100f, PesoAnimalTable.getCurrent().findAllPesosAnimal(AnimalTable.getByCode("PE2@9876543210")).get(0).getPeso(), 0.01f);
        // The new weight reaches the backend only through sync, so the test polls its table.
        waitFor(() -> !backend().store().table("peso_animal").isEmpty());

        // Each production button starts its own screen, checked by its type.
        production.findViewById(R.id.animal_production_button_expand_weight_table).performClick();
        assertTrue(next(production) instanceof WeightListActivity);
        production.findViewById(R.id.animal_production_button_weight_graph).performClick();
        assertTrue(next(production) instanceof WeightChartActivity);
    }

    @Test
    public void keepsTheAnimalWhenTheChipMatchesNone() {
        animal("Sin Chip", "PE3", true);
        AnimalProductionActivity production = detailsSection("PE3", R.id.animal_details_production);
        production.findViewById(R.id.animal_production_button_new_weight).performClick();
        forResult(production, weigh -> {
            // "1111111111" is the chip number of no seeded animal.
            for (char c : "1111111111\n".toCharArray())
                weigh.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.keyCodeFromString("KEYCODE_" + (c == '\n' ? "ENTER" : c)), 0));
            ((I18nMaterialEditText) weigh.findViewById(R.id.register_weight_input_weight)).getEditText().setText("250");
            weigh.findViewById(R.id.register_weight_button_save).performClick();
            assertTrue(weigh.isFinishing());
        });
        // Because the chip read matched nothing, the 250 weight stays with PE3, the animal that
        // was opened.
        assertEquals(250f, PesoAnimalTable.getCurrent().findAllPesosAnimal(AnimalTable.getByCode("PE3")).get(0).getPeso(), 0.01f);
    }

    /** Two weighings an hour apart on one day: no whole day between them, so no daily gain is shown. */
    @Test
    public void showsNoDailyGainForTwoWeighingsOnOneDay() {
        // day is one day before now in epoch seconds, so both weighings fall on the same earlier
        // day.
        long animal = animal("Dos Pesadas", "PE4", true).id(), day = System.currentTimeMillis() / 1000 - 86400;
        for (int i = 0; i < 2; i++)
            backend().store().put("peso_animal", new HashMap<>(Map.of("animal_id", animal, "fecha", day + i * 3600, "peso", 200.0 + 10 * i, "status", "A")));
        AnimalProductionActivity production = detailsSection("PE4", R.id.animal_details_production);
        ViewGroup weights = production.findViewById(R.id.animal_production_cgtable_weight_evolution);
        // Row 1, cell 1 of the evolution table shows the later weight, 210.
        assertEquals("210", ((TextView) ((ViewGroup) weights.getChildAt(1)).getChildAt(1)).getText().toString());
        // Cell 3 of that row stays empty, because the two weighings are less than a whole day
        // apart.
        assertEquals("", ((TextView) ((ViewGroup) weights.getChildAt(1)).getChildAt(3)).getText().toString());
    }

    @Test
    public void milkChartOpensOnTheLactationShown() {
        // A milking entered before the cow's first one started a second, earlier lactation record.
        Store.Row cow = animal("Lechera", "OR1", false);
        // Two lactation records are seeded for the cow, and each gets one milking below.
        Store.Row first = backend().store().put("lactancia_animal", new HashMap<>(Map.of("animal_id", cow.id(), "fecha", 1701388800L, "status", "A")));
        Store.Row later = backend().store().put("lactancia_animal", new HashMap<>(Map.of("animal_id", cow.id(), "fecha", 1704067200L, "status", "A")));
        backend().store().put("ordenyo_animal", new HashMap<>(Map.of("animal_id", cow.id(), "lactancia_animal_id", first.id(), "fecha", 1701475200L, "litros_manyana", 5, "status", "A")));
        // The milkings give 5 and 7 litres in the morning, one in each lactation record.
        backend().store().put("ordenyo_animal", new HashMap<>(Map.of("animal_id", cow.id(), "lactancia_animal_id", later.id(), "fecha", 1704153600L, "litros_manyana", 7, "status", "A")));
        AnimalProductionActivity production = detailsSection("OR1", R.id.animal_details_production);
        production.findViewById(R.id.animal_production_button_milk_production_graph).performClick();
        MilkProductionChartActivity chart = next(production);
        // The total 12 is 5 + 7, so the chart counts the milkings of both lactations, formatted in
        // the user's milk unit.
        assertEquals(UserMeasures.getInstance().getMilk().format(12), ((TextView) chart.findViewById(R.id.animal_milk_production_graph_text_total)).getText().toString());
    }
}
