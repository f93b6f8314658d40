/*
 * Shows the common room light layout, where the light2 on and off buttons both start BluetoothChat
 * with identical intents carrying no extras, so which button was tapped does not reach the opened
 * screen.
 */
package com.telrevik.homatic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class Commonroom extends Activity {
	
    Button light2_on,light2_off;
 	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonroom);   
        
        // The lookup depends on setContentView above; if R.layout.commonroom lacks this id,
        // findViewById returns null and the next call throws.
        light2_on = (Button)findViewById(R.id.light2_on);
        light2_on.setOnClickListener(new View.OnClickListener() 
        {
        	public void onClick(View v) 
        	{        		
        		Intent mine = new Intent(Commonroom.this,BluetoothChat.class);
        		startActivity(mine); 
        	}
        });
        
        light2_off = (Button)findViewById(R.id.light2_off);
        light2_off.setOnClickListener(new View.OnClickListener() 
        {
        	public void onClick(View v) 
        	{        		
        		Intent mine = new Intent(Commonroom.this,BluetoothChat.class);
        		startActivity(mine); 
        	}
        }); 
    }
}
