/*
 * Drives the chat screen through Robolectric's Bluetooth shadows. The first test reaches it from a
 * room's light switch, picks one of two bonded devices, then checks the bytes written, the lines
 * shown and what sending does after the link drops. The second covers the request to turn
 * Bluetooth on being refused and then accepted. Helpers type and press send, read the list back as
 * strings, and poll for changes the reader thread posts to the main looper.
 */
package com.telrevik.homatic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

/** Robolectric's Bluetooth shadows stand in for the home's controller board. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothChatTest {

    /**
     * Its shadow settings (enabled, bonded devices) are what onCreate and selectDevice read.
     */
    final BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();

    static BluetoothDevice board(String address, String name) {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(address);
        shadowOf(device).setName(name);
        return device;
    }

    /**
     * Up to 500 rounds 10 ms apart, about 5 s, idling the main looper each round so runOnUiThread
     * posts from the reader thread run; the final assert fails the test on timeout.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static List<String> conversation(Activity chat) {
        ListAdapter lines = ((ListView) chat.findViewById(R.id.in)).getAdapter();
        List<String> all = new ArrayList<>();
        for (int i = 0; i < lines.getCount(); i++)
            all.add((String) lines.getItem(i));
        return all;
    }

    /**
     * The click runs onClick synchronously on the test thread.
     */
    static void send(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.edit_text_out)).setText(text);
        chat.findViewById(R.id.button_send).performClick();
    }

    @Test
    public void theBoardPickedGetsWhatIsSentAndItsAnswerShows() throws Exception {
        shadowOf(bluetooth).setEnabled(true);
        BluetoothDevice hall = board("00:11:22:33:44:01", "Hall board");
        BluetoothDevice house = board("00:11:22:33:44:02", "House board");
        shadowOf(bluetooth).setBondedDevices(new HashSet<>(Arrays.asList(hall, house)));

        // With Bluetooth enabled, onCreate shows the device dialog at once.
        Activity chat = NavigationTest.follow(NavigationTest.open(Bedroom.class), R.id.light1_on, BluetoothChat.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Picks by displayed name, so the order of the bonded set does not matter.
        shadowOf(dialog).clickOnItem(Arrays.asList(shadowOf(dialog).getItems()).indexOf("House board"));
        waitFor(() -> "Connected to House board".equals(chat.getTitle().toString()));

        // The sink checks below rely on this giving back the socket the activity connected and
        // wrote to.
        BluetoothSocket socket = house.createRfcommSocketToServiceRecord(BluetoothChat.SERIAL_PORT);
        // Empty text writes nothing, so the sink holds only the two later sends.
        send(chat, "");
        send(chat, "L1");
        send(chat, "L2");
        InputStream written = shadowOf(socket).getOutputStreamSink();
        byte[] read = new byte[written.available()];
        written.read(read);
        assertEquals("L1L2", new String(read));
        assertEquals("", ((EditText) chat.findViewById(R.id.edit_text_out)).getText().toString());

        shadowOf(socket).getInputStreamFeeder().write("OK".getBytes());
        // The answer shows only after waitFor idles the main looper: two "Me:" lines plus "House
        // board: OK".
        waitFor(() -> conversation(chat).size() == 3);
        assertEquals(Arrays.asList("Me: L1", "Me: L2", "House board: OK"), conversation(chat));

        // the link is lost: nothing more is sent
        shadowOf(socket).getInputStreamFeeder().close();
        // Closing the feeder ends the stream, so the read loop exits, the field is cleared and the
        // title changes.
        waitFor(() -> "Not connected".equals(chat.getTitle().toString()));
        send(chat, "L3");
        assertEquals("Not connected to the board", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bluetoothOffAsksToTurnItOnAndLeavesWhenRefused() {
        shadowOf(bluetooth).setEnabled(false);
        Activity chat = NavigationTest.open(BluetoothChat.class);
        Intent request = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.getAction());

        // Nothing is connected yet, so send only toasts and adds no line.
        send(chat, "L1");
        assertEquals("Not connected to the board", ShadowToast.getTextOfLatestToast());
        assertTrue(conversation(chat).isEmpty());

        shadowOf(chat).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertTrue(chat.isFinishing());
        assertEquals("Bluetooth was not turned on. Leaving.", ShadowToast.getTextOfLatestToast());

        // A second screen accepts; onActivityResult checks only the result code, and with no
        // bonded devices set selectDevice toasts instead of showing the dialog.
        Activity accepted = NavigationTest.open(BluetoothChat.class);
        shadowOf(accepted).receiveResult(request, Activity.RESULT_OK, null);
        assertEquals("No paired devices: pair the board first", ShadowToast.getTextOfLatestToast());
    }
}
