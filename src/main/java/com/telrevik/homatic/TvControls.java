package com.telrevik.homatic;

import android.app.Activity;
import android.os.Bundle;

public class TvControls extends Activity {
    /** Called when the activity is first created. */
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only shows the layout; no listeners are attached to its views here.
        setContentView(R.layout.tvcontrols);
    }
}
