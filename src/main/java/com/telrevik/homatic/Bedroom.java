/*
 * Shows the bedroom layout, whose two light buttons each open BluetoothChat. Both handlers build
 * the same explicit intent with no extras, so the opened screen gets nothing that tells on from
 * off.
 */
package com.telrevik.homatic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class Bedroom extends Activity {
	
	Button light1_on,light1_off;
 	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bedroom); 
        
        // setContentView must run first, since findViewById searches the bedroom layout; a missing
        // id would return null and fail at setOnClickListener.
        light1_on = (Button)findViewById(R.id.light1_on);
        light1_on.setOnClickListener(new View.OnClickListener() 
        {
        	public void onClick(View v) 
        	{        		
        		Intent mine = new Intent(Bedroom.this,BluetoothChat.class);
        		startActivity(mine); 
        	}
        });
        
        light1_off = (Button)findViewById(R.id.light1_off);
        light1_off.setOnClickListener(new View.OnClickListener() 
        {
        	public void onClick(View v) 
        	{        		
        		Intent mine = new Intent(Bedroom.this,BluetoothChat.class);
        		startActivity(mine); 
        	}
        });           
    }
}
