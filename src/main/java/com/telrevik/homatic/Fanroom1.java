/*
 * Shows the fanroom1 layout for the first room's fan; fan1_on and fan1_off both open
 * BluetoothChat, each with a bare explicit intent, so the opened screen cannot tell the two apart
 * from the intent.
 */
package com.telrevik.homatic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class Fanroom1 extends Activity {
	
    Button fan1_on,fan1_off;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fanroom1);
        
        // Requires setContentView first so the lookup searches fanroom1; a missing id leaves null
        // and the listener call throws.
        fan1_on = (Button)findViewById(R.id.fan1_on);
        fan1_on.setOnClickListener(new View.OnClickListener() 
        {
        	public void onClick(View v) 
        	{        		
        		Intent mine = new Intent(Fanroom1.this,BluetoothChat.class);
        		startActivity(mine);     		
        	}
        });
        
        fan1_off = (Button)findViewById(R.id.fan1_off);
        fan1_off.setOnClickListener(new View.OnClickListener() 
        {
        	public void onClick(View v) 
        	{        		
        		Intent mine = new Intent(Fanroom1.this,BluetoothChat.class);
        		startActivity(mine);  
        	}
        });
    }
}
