/*
 * Shows the about layout with one button that opens MainActivity, the class this screen itself
 * extends.
 */
package com.telrevik.homatic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class About extends MainActivity
{
	Button btn_about_end;

	public void onCreate(Bundle savedInstanceState) 
	{
	    super.onCreate(savedInstanceState);
	    // Runs after the superclass onCreate, so any layout set there is replaced by the about
	    // layout.
	    setContentView(R.layout.about);
	    
	    btn_about_end = (Button)findViewById(R.id.btn_about_end);
        btn_about_end.setOnClickListener(new View.OnClickListener() 
        {
        	public void onClick(View v) 
        	{        		
        		Intent mine = new Intent(About.this,MainActivity.class);
        		startActivity(mine);   
        	}
        });
	}
}
