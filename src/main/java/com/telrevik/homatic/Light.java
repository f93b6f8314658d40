/*
 * Routes the light menu to per-room light screens: btn_room1_light opens Bedroom and
 * btn_room2_light opens Commonroom, where the on and off buttons go on to BluetoothChat.
 */
package com.telrevik.homatic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class Light extends Activity {
	
	Button btn_room1_light,btn_room2_light;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lightcontrols); 
        
        btn_room1_light = (Button)findViewById(R.id.btn_room1_light);
        btn_room1_light.setOnClickListener(new View.OnClickListener() 
        {
        	public void onClick(View v) 
        	{        		
        		// finish() is not called, so this menu is left open under Bedroom.
        		Intent mine = new Intent(Light.this,Bedroom.class);
        		startActivity(mine);     		
        	}
        });
    	  
        btn_room2_light = (Button)findViewById(R.id.btn_room2_light);
        btn_room2_light.setOnClickListener(new View.OnClickListener() 
        {
        	public void onClick(View v) 
        	{        		
        		// Same as above, for the common room screen.
        		Intent mine = new Intent(Light.this,Commonroom.class);
        		startActivity(mine);  
        	}
        });
    }
}
