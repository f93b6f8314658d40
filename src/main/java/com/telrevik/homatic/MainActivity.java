/*
 * Main menu: each of six buttons starts one screen with an explicit Intent naming its class, and
 * no extras or flags are set. The menu never calls finish, so it stays below whatever it opens and
 * the same instance can start several screens in turn.
 */
package com.telrevik.homatic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class MainActivity extends Activity {
	
	Button b1,b2,b3,b4,b5,btn_about;
	
    /**
     * The main menu: each button opens one screen, and this screen is not finished when it opens.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main); 
        
        b1 = (Button)findViewById(R.id.b1);
        b1.setOnClickListener(new View.OnClickListener() 
        {
        	public void onClick(View v) 
        	{        		
        		// Nothing is passed to the light screen; it chooses its room and switch on its own
        		// buttons.
        		Intent mine = new Intent(MainActivity.this,Light.class);
        		startActivity(mine);  
        	}
        });

        b2 = (Button)findViewById(R.id.b2);
        b2.setOnClickListener(new View.OnClickListener() 
        {
        	public void onClick(View v) 
        	{        		
        		// Fan screen, which leads on to the per-room fan screens.
        		Intent mine = new Intent(MainActivity.this,FanControls.class);
        		startActivity(mine);  
        	}
        });

        b3 = (Button)findViewById(R.id.b3);
        b3.setOnClickListener(new View.OnClickListener() 
        {
        	public void onClick(View v) 
        	{        		
        		Intent mine = new Intent(MainActivity.this,TvControls.class);
        		startActivity(mine);  
        	}
        });

        b4 = (Button)findViewById(R.id.b4);
        b4.setOnClickListener(new View.OnClickListener() 
        {
        	public void onClick(View v) 
        	{        		
        		Intent mine = new Intent(MainActivity.this,Accontrols.class);
        		startActivity(mine);  
        	}
        });

        b5 = (Button)findViewById(R.id.b5);
        b5.setOnClickListener(new View.OnClickListener() 
        {
        	public void onClick(View v) 
        	{        		
        		Intent mine = new Intent(MainActivity.this,Pccontrols.class);
        		startActivity(mine);  
        	}
        });

        btn_about = (Button)findViewById(R.id.btn_about);
        btn_about.setOnClickListener(new View.OnClickListener() 
        {
        	public void onClick(View v) 
        	{        		
        		// About's end button starts MainActivity again, adding a new menu on top rather
        		// than returning to this one.
        		Intent mine = new Intent(MainActivity.this,About.class);
        		startActivity(mine);  
        	}
        });
    }
}
