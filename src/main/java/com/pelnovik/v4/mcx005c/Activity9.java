/*
 * Shows a help page in a WebView and serves the app's shared options menu. onCreate reads the
 * language flag pgengo from the Common application object to pick one of two help URLs. It keeps
 * that object in cx for the menu callbacks. onPrepareOptionsMenu labels each menu item from
 * Common's strings. onOptionsItemSelected closes this screen and opens the chosen one, first
 * writing mode fields into Common that the next screen can read. Several items navigate only when
 * ppulcp[1] and ppkakikae[0] are both non-zero.
 */
package com.pelnovik.v4.mcx005c;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

public class Activity9 extends AppCompatActivity {
	/**
	 * Shared application state; it must be assigned in onCreate before any menu callback runs,
	 * because both menu methods dereference it.
	 */
	public Common cx;
	
	private WebView mWebView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_9);

		// The cast succeeds only if the manifest names Common as the application class; otherwise
		// a ClassCastException is thrown here.
		cx = (Common) getApplication();

		String url;
		// pgengo 0 selects the first page; any other value, including the 1 that MainActivity sets
		// for non-Japanese locales, selects the second.
		if( cx.pgengo == 0 ) {
			url = "http://help.example/emcj_help/emcj_help.html";
		}
		else {
			url = "http://help.example/emce_help/emce_help.html";
		}
		
		mWebView = findViewById(R.id.webview);
		mWebView.loadUrl(url);
	}
    

    @Override
    public boolean onPrepareOptionsMenu (Menu menu){
        // Titles are rewritten every time the menu is about to be shown, so they follow whatever
        // strings Common holds at that moment. findItem returns null for an id missing from the
        // inflated menu, so R.menu.main must contain all sixteen ids used here or this throws.
        menu.findItem(R.id.item_1).setTitle(cx.pstrq3);
        menu.findItem(R.id.item_2).setTitle(cx.pstrq1);
        menu.findItem(R.id.item_3).setTitle(cx.pstrq1b);
        menu.findItem(R.id.item_4).setTitle(cx.pstrq2);
        menu.findItem(R.id.item_5).setTitle(cx.pstrq5);
        menu.findItem(R.id.item_6).setTitle(cx.pstrq4);
        menu.findItem(R.id.item_7).setTitle(cx.pstrq9);
        menu.findItem(R.id.item_8).setTitle(cx.pstrq6);
        menu.findItem(R.id.item_9).setTitle(cx.pstrq7);
        menu.findItem(R.id.item_10).setTitle(cx.pstrq10);
        menu.findItem(R.id.item_11).setTitle(cx.pstrq12);
        menu.findItem(R.id.item_12).setTitle(cx.pstrq8);
        menu.findItem(R.id.item_13).setTitle(cx.pstrq13);
        menu.findItem(R.id.item_14).setTitle(cx.pstrq14);
        menu.findItem(R.id.item_15).setTitle(cx.pstrq16);
        menu.findItem(R.id.item_v).setTitle(cx.pstrq15);

        return super.onPrepareOptionsMenu(menu);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // アクションバーのアクションアイテムを取得
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled case calls finish() so this screen is not left on the back stack beneath
        // the new one, then starts the target and returns true to consume the event.
        switch (item.getItemId()) {
            case R.id.item_8:
                if( 1 > 0 ) {
                    // item_8 resets both psagyou01 and preadmode to 0 before opening Activity6.
                    // item_11 and item_10 reach the same screen with preadmode 1 or psagyou01 2
                    // respectively, leaving the other field as it was.
                    cx.psagyou01 = 0;
                    cx.preadmode = 0;
                    finish();
                    Intent intent2 = new Intent(this, Activity6.class);
                    startActivity(intent2);
                    return true;
                }
                break; 
            case R.id.item_11:
                if( 1 > 0 ) {
                    cx.preadmode = 1;
                    finish();
                    Intent intent2 = new Intent(this, Activity6.class);
                    startActivity(intent2);
                    return true;
                }
                break; 
            case R.id.item_1:
				if( 1 > 0 ) {
					finish();
					Intent intent2 = new Intent(this, Activity3.class);
					startActivity(intent2);
					return true;
				}
			 	break;
            case R.id.item_6:
                // Gated items open their screen only when both ppulcp[1] and ppkakikae[0] are
                // non-zero. Otherwise break skips navigation, the event goes to the superclass
                // handler, and this screen stays open.
                if( (cx.ppulcp[1] != 0) && (cx.ppkakikae[0] != 0) ) {
                    finish();
					Intent intent2 = new Intent(this, Activity4.class);
					startActivity(intent2);
					return true;
                }
                break; 
            case R.id.item_7:
                if( 1 > 0 ) {
                    finish();
					Intent intent2 = new Intent(this, Activity8.class);
					startActivity(intent2);
					return true;
                }
                break; 
            case R.id.item_5:
                if( (cx.ppulcp[1] != 0) && (cx.ppkakikae[0] != 0) ) {
                    finish();
					Intent intent2 = new Intent(this, Activity5.class);
					startActivity(intent2);
					return true;
                }
                break; 
            case R.id.item_4:
                if( (cx.ppulcp[1] != 0) && (cx.ppkakikae[0] != 0) ) {
                    finish();
					Intent intent2 = new Intent(this, Activity2.class);
					startActivity(intent2);
					return true;
                }
                break; 
            case R.id.item_2:
                if( (cx.ppulcp[1] != 0) && (cx.ppkakikae[0] != 0) ) {
                    finish();
					Intent intent2 = new Intent(this, Activity1.class);
					startActivity(intent2);
					return true;
                }
                break; 
            case R.id.item_3:
                if( (cx.ppulcp[1] != 0) && (cx.ppkakikae[0] != 0) ) {
                    // Unlike the other gated items, this one calls zettaiop on Common before
                    // leaving, so that call has completed before Activity12 is started.
                    cx.zettaiop();
                    finish();
                    Intent intent2 = new Intent(this, Activity12.class);
                    startActivity(intent2);
                    return true;
                }
                break; 
            case R.id.item_9:
				if( (cx.ppulcp[1] != 0) && (cx.ppkakikae[0] != 0) ) {
					finish();
					// Activity7 is opened by three items that differ only in psavemode: 0 here, 1
					// for item_12 and 2 for item_13. The value is written before startActivity, so
					// it is already in Common when Activity7 starts.
					cx.psavemode = 0;
					Intent intent2 = new Intent(this, Activity7.class);
					startActivity(intent2);
					return true;
				}
			 	break;
            case R.id.item_10:
				if( 1 > 0 ) {
					cx.psagyou01 = 2;
					finish();
					Intent intent2 = new Intent(this, Activity6.class);
					startActivity(intent2);
					return true;
				}
			 	break;
            case R.id.item_12:
				if( 1 > 0 ) {
					finish();
					cx.psavemode = 1;
					Intent intent2 = new Intent(this, Activity7.class);
					startActivity(intent2);
					return true;
				}
			 	break;
            case R.id.item_13:
				if( 1 > 0 ) {
					finish();
					cx.psavemode = 2;
					Intent intent2 = new Intent(this, Activity7.class);
					startActivity(intent2);
					return true;
				}
			 	break;
            case R.id.item_14:
				if( 1 > 0 ) {
					finish();
					Intent intent2 = new Intent(this, Activity10.class);
					startActivity(intent2);
					return true;
				}
			 	break;
            case R.id.item_15:
				if( 1 > 0 ) {
					finish();
					Intent intent2 = new Intent(this, Activity11.class);
					startActivity(intent2);
					return true;
				}
			 	break;
        }

        // Unhandled ids, including item_v, and gated items whose condition failed end up here.
        return super.onOptionsItemSelected(item);
    }
    
}
