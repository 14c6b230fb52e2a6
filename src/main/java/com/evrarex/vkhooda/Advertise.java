/*
 * Shows the adver_demo layout without a title bar and closes itself when its back_btnid view is
 * tapped or the back key is pressed.
 */
package com.evrarex.vkhooda;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

public class Advertise extends Activity{
	
	TextView backBtn;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.adver_demo);
		
		backBtn = (TextView) findViewById(R.id.back_btnid);
		
		backBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	  	
    	Log.e("", "on key down");
        switch(keyCode)
        {
            case KeyEvent.KEYCODE_BACK:
                 finish();
                 break;
         }
        // Returns false even for the back key, so the event is reported as not consumed after
        // finish() has been requested.
        return false;
    }
}
