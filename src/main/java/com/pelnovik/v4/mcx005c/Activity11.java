/*
 * Shows one web page in a WebView, choosing between two fixed addresses by Common.pgengo, and
 * offers the same options menu as the other screens. onCreate fetches the shared Common object
 * first, because both menu callbacks read titles and flags from it. Choosing an entry writes mode
 * fields to Common where needed, finishes this screen and starts the target.
 */
package com.pelnovik.v4.mcx005c;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

public class Activity11 extends AppCompatActivity {

    private WebView mWebView;
    /**
     * Shared Common application object. It is set in onCreate and read by both menu callbacks and
     * the address choice.
     */
    public Common cx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_11);

        cx =(Common)getApplication();

            String url;
        // pgengo 0 selects the first address and any other value selects the second. Activity6
        // tests the same flag to choose its Japanese strings.
        if (cx.pgengo == 0) {
            url = "http://privacy.example/ppolicy_emc_j.html";
        } else {
            url = "http://privacy.example/ppolicy_emc_e.html";

        }


        //Webビューを設定
        mWebView = findViewById(R.id.webview);


        // loadUrl returns at once, and the page then loads into the WebView on its own.
        mWebView.loadUrl(url);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Titles are reapplied each time the menu is prepared. Unlike Activity10, item_15 takes
        // pstrq14 here, because on this screen it leads to Activity10 instead of Activity11.
        menu.findItem(R.id.item_1).setTitle(cx.pstrq11);
        menu.findItem(R.id.item_2).setTitle(cx.pstrq3);
        menu.findItem(R.id.item_3).setTitle(cx.pstrq1);
        menu.findItem(R.id.item_4).setTitle(cx.pstrq1b);
        menu.findItem(R.id.item_5).setTitle(cx.pstrq2);
        menu.findItem(R.id.item_6).setTitle(cx.pstrq5);
        menu.findItem(R.id.item_7).setTitle(cx.pstrq4);
        menu.findItem(R.id.item_8).setTitle(cx.pstrq9);
        menu.findItem(R.id.item_9).setTitle(cx.pstrq6);
        menu.findItem(R.id.item_10).setTitle(cx.pstrq7);
        menu.findItem(R.id.item_11).setTitle(cx.pstrq10);
        menu.findItem(R.id.item_12).setTitle(cx.pstrq12);
        menu.findItem(R.id.item_13).setTitle(cx.pstrq8);
        menu.findItem(R.id.item_14).setTitle(cx.pstrq13);
        menu.findItem(R.id.item_15).setTitle(cx.pstrq14);
        menu.findItem(R.id.item_v).setTitle(cx.pstrq15);

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * Gated items fall through to the superclass handler when ppulcp[1] or ppkakikae[0] is 0.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Each navigation branch finishes this screen and then starts the target. finish()
            // does not end the branch, so startActivity still runs.
            case R.id.item_1:
                finish();
                startActivity(new Intent(this, Activity9.class));
                return true;
            case R.id.item_2:
                finish();
                Intent intent = new Intent(this, Activity3.class);
                startActivity(intent);
                return true;
            case R.id.item_3:
                if (cx.ppulcp[1] != 0 && cx.ppkakikae[0] != 0) {

                    finish();
                    Intent intent1 = new Intent(this, Activity1.class);
                    startActivity(intent1);
                    return true;
                }
                break;
            case R.id.item_4:
                if (cx.ppulcp[1] != 0 && cx.ppkakikae[0] != 0) {

                    // zettaiop() runs on Common before this screen closes and Activity12 opens; it
                    // is the only entry here that calls it.
                    cx.zettaiop();
                    finish();
                    Intent intent11 = new Intent(this, Activity12.class);
                    startActivity(intent11);
                    return true;
                }
                break;
            case R.id.item_5:
                if (cx.ppulcp[1] != 0 && cx.ppkakikae[0] != 0) {
                    finish();
                    Intent intent2 = new Intent(this, Activity2.class);
                    startActivity(intent2);
                    return true;
                }
                break;
            case R.id.item_6:
                if (cx.ppulcp[1] != 0 && cx.ppkakikae[0] != 0) {
                    finish();
                    Intent intent4 = new Intent(this, Activity5.class);
                    startActivity(intent4);
                    return true;
                }
                break;
            case R.id.item_7:
                if (cx.ppulcp[1] != 0 && cx.ppkakikae[0] != 0) {
                    finish();
                    Intent intent5 = new Intent(this, Activity4.class);
                    startActivity(intent5);
                    return true;
                }
                break;
            case R.id.item_8:
                finish();
                Intent intent3 = new Intent(this, Activity8.class);
                startActivity(intent3);
                return true;
            case R.id.item_9:
                // Resets both modes so that Activity6 lists private files and loads a tapped file
                // with loadfile.
                cx.psagyou01 = 0;
                cx.preadmode = 0;
                finish();
                Intent intent4b = new Intent(this, Activity6.class);
                startActivity(intent4b);
                return true;
            case R.id.item_10:
                if (cx.ppulcp[1] != 0 && cx.ppkakikae[0] != 0) {
                    finish();
                    // psavemode is written before Activity7 starts: 0 here behind the gate, then 1
                    // for item_13 and 2 for item_14.
                    cx.psavemode = 0;
                    Intent intent5b = new Intent(this, Activity7.class);
                    startActivity(intent5b);
                    return true;
                }
                break;
            case R.id.item_11:

                // Sets the delete mode for Activity6 and leaves preadmode alone, so the listed
                // directory is whichever one the last preadmode value chose.
                cx.psagyou01 = 2;
                finish();
                Intent intent0b = new Intent(this, Activity6.class);
                startActivity(intent0b);

                return true;
            case R.id.item_12:

                // Switches Activity6 to external storage but keeps psagyou01, so a tap there loads
                // a file only if psagyou01 is 0.
                cx.preadmode = 1;
                finish();
                Intent intentStorage = new Intent(this, Activity6.class);
                startActivity(intentStorage);
                return true;

            case R.id.item_13:
                finish();
                cx.psavemode = 1;
                Intent intent7 = new Intent(this, Activity7.class);
                startActivity(intent7);
                return true;
            case R.id.item_14:
                finish();
                cx.psavemode = 2;
                Intent intentMidi = new Intent(this, Activity7.class);
                startActivity(intentMidi);
                return true;

            case R.id.item_15:
                finish();
                // Leads to Activity10, whose own item_15 leads back to this screen.
                Intent intentPurchase = new Intent(this, Activity10.class);

                startActivity(intentPurchase);
                return true;

        }
        return super.onOptionsItemSelected(item);
    }




}
