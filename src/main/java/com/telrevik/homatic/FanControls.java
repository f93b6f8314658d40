/*
 * Routes the fan menu to per-room fan screens: btn_room1_fan opens Fanroom1 and btn_room2_fan
 * opens FanCommonRoom, whose own on and off buttons then open BluetoothChat.
 */
package com.telrevik.homatic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class FanControls extends Activity {
	
	Button btn_room1_fan,btn_room2_fan;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fancontrols); 
        
        btn_room1_fan = (Button)findViewById(R.id.btn_room1_fan);
        btn_room1_fan.setOnClickListener(new View.OnClickListener() 
        {
        	public void onClick(View v) 
        	{        		
        		// No finish() call follows, so this menu is left open beneath Fanroom1.
        		Intent mine = new Intent(FanControls.this,Fanroom1.class);
        		startActivity(mine);     		
        	}
        });
    	  
        btn_room2_fan = (Button)findViewById(R.id.btn_room2_fan);
        btn_room2_fan.setOnClickListener(new View.OnClickListener() 
        {
        	public void onClick(View v) 
        	{        		
        		// Same pattern for the second room, opening FanCommonRoom instead.
        		Intent mine = new Intent(FanControls.this,FanCommonRoom.class);
        		startActivity(mine);  
        	}
        });
    }
}
