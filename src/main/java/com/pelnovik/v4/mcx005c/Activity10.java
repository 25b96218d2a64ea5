/*
 * Shows a screen with a button whose label comes from the shared Common application object, and
 * serves as one stop in a set of screens linked by the same options menu. Menu titles are read
 * from Common strings each time the menu is prepared. Picking an entry finishes this screen and
 * starts another, first writing any mode fields on Common that the target screen reads. Some
 * entries open only when two Common flags are both non-zero.
 */
package com.pelnovik.v4.mcx005c;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class Activity10 extends AppCompatActivity implements View.OnClickListener {

    /**
     * The Application instance cast to Common. It holds the state every screen in this menu reads
     * and writes, so values set here are still there for the next screen after finish().
     */
    public Common cx;
    private final String TAG = "TESTAPP";

    TextView textView1 = null;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_10);

        // Must be assigned before any menu callback runs, since onPrepareOptionsMenu and
        // onOptionsItemSelected both dereference cx.
        cx = (Common) getApplication();


        textView1 = findViewById(R.id.text_view1);

        findViewById(R.id.button_get_skus).setOnClickListener(this);
        findViewById(R.id.button_query_owned).setOnClickListener(this);
        findViewById(R.id.button_purchase).setOnClickListener(this);

        ((Button) (findViewById(R.id.button_purchase))).setText(cx.pstrs1);


    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs each time the menu is about to be shown, so titles always follow the current Common
        // strings. item_15 gets pstrq16, the same title Activity6 gives its own entry to
        // Activity11.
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
        menu.findItem(R.id.item_15).setTitle(cx.pstrq16);
        menu.findItem(R.id.item_v).setTitle(cx.pstrq15);


        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Each branch calls finish() before startActivity. finish() only marks this screen to
            // close, so the rest of the branch still runs, and the new screen opens with this one
            // gone from the back stack.
            case R.id.item_1:
                finish();
                Intent intent0 = new Intent(this, Activity9.class);
                startActivity(intent0);
                return true;
            case R.id.item_2:
                finish();
                Intent intent = new Intent(this, Activity3.class);
                startActivity(intent);
                return true;
            case R.id.item_3:
                // Gated entry that opens only when cx.ppulcp[1] and cx.ppkakikae[0] are both
                // non-zero. Otherwise break leaves the switch and the call ends in
                // super.onOptionsItemSelected.
                if (cx.ppulcp[1] != 0 && cx.ppkakikae[0] != 0) {

                    finish();
                    Intent intent1 = new Intent(this, Activity1.class);
                    startActivity(intent1);
                    return true;
                }
                break;
            case R.id.item_4:
                if (cx.ppulcp[1] != 0 && cx.ppkakikae[0] != 0) {

                    // In this menu only item_4 calls cx.zettaiop() before leaving, and it does so
                    // before finish() and before Activity12 starts.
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
                // Both are set to 0 so that Activity6 lists the private files directory and loads
                // a tapped file through loadfile.
                cx.psagyou01 = 0;
                cx.preadmode = 0;
                finish();
                Intent intent4b = new Intent(this, Activity6.class);
                startActivity(intent4b);
                return true;
            case R.id.item_10:
                if (cx.ppulcp[1] != 0 && cx.ppkakikae[0] != 0) {
                    finish();
                    // psavemode is written before Activity7 starts. item_10, item_13 and item_14
                    // pass 0, 1 and 2, and only the 0 entry is gated.
                    cx.psavemode = 0;
                    Intent intent5b = new Intent(this, Activity7.class);
                    startActivity(intent5b);
                    return true;
                }
                break;
            case R.id.item_11:

                // Only psagyou01 changes here, so Activity6 runs its delete branch on a tap while
                // listing whichever directory the current preadmode selects.
                cx.psagyou01 = 2;
                finish();
                Intent intent0b = new Intent(this, Activity6.class);
                startActivity(intent0b);

                return true;
            case R.id.item_12:

                // Only preadmode changes, so Activity6 lists external storage, and a tap loads
                // through loadfil2 only if psagyou01 is still 0.
                cx.preadmode = 1;
                finish();
                Intent intentomake = new Intent(this, Activity6.class);
                startActivity(intentomake);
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
                Intent intentcopy = new Intent(this, Activity7.class);
                startActivity(intentcopy);
                return true;

            case R.id.item_15:
                finish();
                Intent intowebp = new Intent(this, Activity11.class);
                startActivity(intowebp);
                return true;

        }
        // Reached for items not in the switch, and for gated items whose condition failed.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


    }




    @Override
    public void onClick(View v) {

    }
}
