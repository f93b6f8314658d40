/*
 * Shows the fancommon layout for the common room fan; fan2_on and fan2_off each launch
 * BluetoothChat through the same intent with no extras, so the intent does not record which button
 * was chosen.
 */
package com.telrevik.homatic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class FanCommonRoom extends Activity {
	
    Button fan2_on, fan2_off;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fancommon);
        
        // Both ids must exist in R.layout.fancommon, set just above; otherwise the lookup yields
        // null and registering the listener throws.
        fan2_on = (Button)findViewById(R.id.fan2_on);
        fan2_on.setOnClickListener(new View.OnClickListener() 
        {
        	public void onClick(View v) 
        	{        		
        		Intent mine = new Intent(FanCommonRoom.this,BluetoothChat.class);
        		startActivity(mine);     		
        	}
        });
    	  
        fan2_off = (Button)findViewById(R.id.fan2_off);
        fan2_off.setOnClickListener(new View.OnClickListener() 
        {
        	public void onClick(View v) 
        	{        		
        		Intent mine = new Intent(FanCommonRoom.this,BluetoothChat.class);
        		startActivity(mine);  
        	}
        });
    }   
}
