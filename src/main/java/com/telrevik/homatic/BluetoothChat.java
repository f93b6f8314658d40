/*
 * Runs a text chat with a paired Bluetooth serial board. onCreate builds the views, then either
 * asks the system to turn Bluetooth on or goes straight to choosing a paired device;
 * onActivityResult continues that path. Picking a device calls connect, whose background thread
 * opens the socket, publishes it in the shared volatile field and reads replies until the link
 * ends. The send button writes on the UI thread through whatever socket that field holds, while
 * showTitle and show carry the reader thread's updates back to the UI thread. The socket is closed
 * both when the link ends and in onDestroy.
 */
package com.telrevik.homatic;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.UUID;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

public class BluetoothChat extends Activity {
	
	// The home's controller board is a Bluetooth serial device (serial port profile).
	static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
	/**
	 * Passed with the enable request; onActivityResult does not compare it, so every result takes
	 * the same branch.
	 */
	static final int REQUEST_ENABLE_BT = 1;
	
	ListView in;
	EditText edit_text_out;
	Button button_send;
	ArrayAdapter<String> conversation;
	BluetoothAdapter adapter;
	// Set while connected to the board; only the connecting thread sets it.
	volatile BluetoothSocket socket;
	
    /**
     * The chat with the board: pick the paired board, send what is typed, show what it answers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.real);
        
        // One item per chat line, laid out by R.layout.message; sends add to it here and the
        // reader thread adds through show.
        conversation = new ArrayAdapter<String>(this, R.layout.message);
        in = (ListView)findViewById(R.id.in);
        in.setAdapter(conversation);
        edit_text_out = (EditText)findViewById(R.id.edit_text_out);
        
        button_send = (Button)findViewById(R.id.button_send);
        button_send.setOnClickListener(new View.OnClickListener() 
        {
        	public void onClick(View v) 
        	{        		
        		// Empty input is dropped first, so an empty press neither toasts nor writes.
        		String text = edit_text_out.getText().toString();
        		if (text.length() == 0)
        			return;
        		// The volatile field is read once, so the null check and the write use the same
        		// socket even if the reader thread clears the field in between.
        		BluetoothSocket board = socket;
        		if (board == null) {
        			Toast.makeText(BluetoothChat.this, R.string.not_connected, Toast.LENGTH_SHORT).show();
        			return;
        		}
        		try {
        			// Raw bytes in the default charset with no terminator, so sending "L1" then
        			// "L2" reaches the board as "L1L2".
        			board.getOutputStream().write(text.getBytes());
        		} catch (IOException e) {
        			// On failure no line is added and the field keeps the text.
        			setTitle(R.string.title_not_connected);
        			return;
        		}
        		conversation.add("Me: " + text);
        		edit_text_out.setText("");
        	}
        });
        
        adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
        	Toast.makeText(this, R.string.nodevice, Toast.LENGTH_LONG).show();
        	finish();
        	return;
        }
        if (!adapter.isEnabled()) {
        	Intent enable = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        	startActivityForResult(enable, REQUEST_ENABLE_BT);
        } else {
        	selectDevice();
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK goes on to the device choice; anything else closes the screen.
        if (resultCode == RESULT_OK) {
        	selectDevice();
        } else {
        	Toast.makeText(this, R.string.bt_not_enabled_leaving, Toast.LENGTH_SHORT).show();
        	finish();
        }
    }
    
    void selectDevice() {
        // Copied into a list so a dialog index maps back to a device; names[i] belongs to
        // devices.get(i).
        final ArrayList<BluetoothDevice> devices = new ArrayList<BluetoothDevice>(adapter.getBondedDevices());
        if (devices.isEmpty()) {
        	Toast.makeText(this, R.string.none_paired, Toast.LENGTH_LONG).show();
        	return;
        }
        String[] names = new String[devices.size()];
        for (int i = 0; i < names.length; i++)
        	names[i] = devices.get(i).getName();
        new AlertDialog.Builder(this).setTitle(R.string.select_device).setItems(names, new DialogInterface.OnClickListener() 
        {
        	public void onClick(DialogInterface dialog, int which) 
        	{
        		// which is the tapped index, e.g. the second name connects devices.get(1).
        		connect(devices.get(which));
        	}
        }).show();
    }
    
    // Connects and then reads on a thread of its own; views change on the UI thread only.
    void connect(final BluetoothDevice device) {
        setTitle(R.string.title_connecting);
        new Thread() 
        {
        	public void run() 
        	{
        		final String name = device.getName();
        		BluetoothSocket board = null;
        		try {
        			board = device.createRfcommSocketToServiceRecord(SERIAL_PORT);
        			// connect blocks, hence the thread; the field is set only after it succeeds,
        			// so sends before then toast not connected.
        			board.connect();
        			socket = board;
        			showTitle(getString(R.string.title_connected_to, name));
        			InputStream from = board.getInputStream();
        			byte[] buffer = new byte[1024];
        			int read;
        			// Each chunk of up to 1024 bytes becomes one line, so a reply split across
        			// reads shows as several lines; the loop ends when read returns -1.
        			while ((read = from.read(buffer)) > 0)
        				show(name + ": " + new String(buffer, 0, read));
        		} catch (IOException e) {
        			// a failed connect or a lost link
        		}
        		// Cleared before closing so the send button reports not connected from here on.
        		socket = null;
        		close(board);
        		showTitle(getString(R.string.title_not_connected));
        	}
        }.start();
    }
    
    void showTitle(final String title) {
        runOnUiThread(new Runnable() 
        {
        	public void run() 
        	{
        		setTitle(title);
        	}
        });
    }
    
    void show(final String message) {
        runOnUiThread(new Runnable() 
        {
        	public void run() 
        	{
        		conversation.add(message);
        	}
        });
    }
    
    /**
     * Accepts null, when no socket was made, and ignores close errors, so the reader thread and
     * onDestroy may both call it.
     */
    static void close(BluetoothSocket board) {
        if (board == null)
        	return;
        try {
        	board.close();
        } catch (IOException e) {
        	// already closed
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing the socket aborts the reader thread's blocked read, which then leaves through
        // its cleanup.
        close(socket);
    }
}
