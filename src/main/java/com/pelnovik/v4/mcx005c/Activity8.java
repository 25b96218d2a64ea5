/*
 * Builds a sample-song screen whose texts, playback and loaded song data live on the shared
 * application object Common. onCreate writes language-dependent texts into common's pstrp fields,
 * Japanese when common.pgengo is 0 and English otherwise, then labels the views from them and
 * wires the buttons. A sample button stops common.player, then sub4 or sub3 checks common.ppbeat
 * before loadSample copies a raw resource into common.emc and calls common.loadsub. Play runs
 * hoihoi1.mid from the app's files directory, and the options menu closes this screen to open
 * another, some entries only when common.ppulcp[1] and common.ppkakikae[0] are both nonzero.
 */
package com.pelnovik.v4.mcx005c;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.IOException;
import java.io.InputStream;

public class Activity8 extends AppCompatActivity {
    /**
     * The application object cast to Common, the same object any activity of the app gets from
     * getApplication; it carries the texts, the player, the beat setting and the song buffer that
     * this screen reads and writes.
     */
    private Common common;
    /**
     * Banner view from the layout; it is kept as a field but only used while onCreate runs.
     */
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById below, otherwise those lookups return
        // null and the setText calls that follow them throw.
        setContentView(R.layout.activity_8);
        // The ads library is initialized before the banner's first request is loaded.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The cast only succeeds when the manifest names Common as the application class; any
        // other application class would throw ClassCastException here.
        common=(Common)getApplication();
        // A pgengo of 0 selects the Japanese texts and any other value the English ones; the
        // fields are rewritten on every onCreate, so a change to pgengo shows up the next time
        // this screen is created.
        if (common.pgengo==0) {
            // pstrp1 and pstrp2 are the refusal toasts of sub4 and sub3, pstrp3 and pstrp36 the
            // completion and loading toasts of loadSample, pstrp34 and pstrp35 the play and stop
            // labels, pstrp4, pstrp5 and pstrp30 the headings, and pstrp6 to pstrp29 plus pstrp31
            // to pstrp33 the song buttons.
            common.pstrp1="現在３拍子の設定です。４拍子の曲は読み込めません。";
            common.pstrp2="現在４拍子の設定です。３拍子の曲は読み込めません。";
            common.pstrp3="完了";
            common.pstrp4="サンプル曲";
            common.pstrp5="４拍子";
            common.pstrp6="冬の夜";
            common.pstrp7="氷の滴";
            common.pstrp8="夢妖精";
            common.pstrp9="希望";
            common.pstrp10="川の囁";
            common.pstrp11="夕暮れの街";
            common.pstrp12="白い惑星";
            common.pstrp13="恐竜の島";
            common.pstrp14="蜃気楼";
            common.pstrp15="森の妖精";
            common.pstrp16="兎の足音";
            common.pstrp17="ジャンプ";
            common.pstrp18="山の番人";
            common.pstrp19="雲海";
            common.pstrp20="幻太陽";
            common.pstrp21="回転木馬";
            common.pstrp22="パワー";
            common.pstrp23="ロックＢ";
            common.pstrp24="猫の夜会";
            common.pstrp25="虹の小鳥";
            common.pstrp26="夏の朝";
            common.pstrp27="揺れる心";
            common.pstrp28="時の旅人";
            common.pstrp29="砂の城";
            common.pstrp30="３拍子";
            common.pstrp31="春風";
            common.pstrp32="浮雲";
            common.pstrp33="旅路";
            common.pstrp34="再生";
            common.pstrp35="停止";
            common.pstrp36="読み込み中";
        } else {
            // The English song names are numbered per group, so pstrp6 and pstrp31 both read
            // Sample 1 even though they label buttons that load different resources.
            common.pstrp1="It is currently a setting of 3 beats. You can not read 4 beats songs.";
            common.pstrp2="It is currently a setting of 4 beats. You can not read 3 beats songs.";
            common.pstrp3="Complete";
            common.pstrp4="Sample Songs";
            common.pstrp5="4 beat";
            common.pstrp6="Sample 1";
            common.pstrp7="Sample 2";
            common.pstrp8="Sample 3";
            common.pstrp9="Sample 4";
            common.pstrp10="Sample 5";
            common.pstrp11="Sample 6";
            common.pstrp12="Sample 7";
            common.pstrp13="Sample 8";
            common.pstrp14="Sample 9";
            common.pstrp15="Sample 10";
            common.pstrp16="Sample 11";
            common.pstrp17="Sample 12";
            common.pstrp18="Sample 13";
            common.pstrp19="Sample 14";
            common.pstrp20="Sample 15";
            common.pstrp21="Sample 16";
            common.pstrp22="Sample 17";
            common.pstrp23="Sample 18";
            common.pstrp24="Sample 19";
            common.pstrp25="Sample 20";
            common.pstrp26="Sample 21";
            common.pstrp27="Sample 22";
            common.pstrp28="Sample 23";
            common.pstrp29="Sample 24";
            common.pstrp30="3 beat";
            common.pstrp31="Sample 1";
            common.pstrp32="Sample 2";
            common.pstrp33="Sample 3";
            common.pstrp34="Playback";
            common.pstrp35="Stop";
            common.pstrp36="Loading";
        }

        // Headings: the sample section title, then the four-beat and three-beat group titles.
        TextView textview1 = findViewById(R.id.text_view1);
        textview1.setText(common.pstrp4);
        TextView textview3 = findViewById(R.id.text_view3);
        textview3.setText(common.pstrp5);
        TextView textview5 = findViewById(R.id.text_view5);
        textview5.setText(common.pstrp30);

        Button buttonplay = findViewById(R.id.button_play);
        buttonplay.setText(common.pstrp34);
        Button buttonstop = findViewById(R.id.button_stop);
        buttonstop.setText(common.pstrp35);

        // Four-beat button n shows pstrp(n+5), for example button_s1 shows pstrp6 and button_s24
        // shows pstrp29.
        Button buttons1 = findViewById(R.id.button_s1);
        buttons1.setText(common.pstrp6);
        Button buttons2 = findViewById(R.id.button_s2);
        buttons2.setText(common.pstrp7);
        Button buttons3 = findViewById(R.id.button_s3);
        buttons3.setText(common.pstrp8);
        Button buttons4 = findViewById(R.id.button_s4);
        buttons4.setText(common.pstrp9);
        Button buttons5 = findViewById(R.id.button_s5);
        buttons5.setText(common.pstrp10);
        Button buttons6 = findViewById(R.id.button_s6);
        buttons6.setText(common.pstrp11);
        Button buttons7 = findViewById(R.id.button_s7);
        buttons7.setText(common.pstrp12);
        Button buttons8 = findViewById(R.id.button_s8);
        buttons8.setText(common.pstrp13);
        Button buttons9 = findViewById(R.id.button_s9);
        buttons9.setText(common.pstrp14);
        Button buttons10 = findViewById(R.id.button_s10);
        buttons10.setText(common.pstrp15);
        Button buttons11 = findViewById(R.id.button_s11);
        buttons11.setText(common.pstrp16);
        Button buttons12 = findViewById(R.id.button_s12);
        buttons12.setText(common.pstrp17);
        Button buttons13 = findViewById(R.id.button_s13);
        buttons13.setText(common.pstrp18);
        Button buttons14 = findViewById(R.id.button_s14);
        buttons14.setText(common.pstrp19);
        Button buttons15 = findViewById(R.id.button_s15);
        buttons15.setText(common.pstrp20);
        Button buttons16 = findViewById(R.id.button_s16);
        buttons16.setText(common.pstrp21);
        Button buttons17 = findViewById(R.id.button_s17);
        buttons17.setText(common.pstrp22);
        Button buttons18 = findViewById(R.id.button_s18);
        buttons18.setText(common.pstrp23);
        Button buttons19 = findViewById(R.id.button_s19);
        buttons19.setText(common.pstrp24);
        Button buttons20 = findViewById(R.id.button_s20);
        buttons20.setText(common.pstrp25);
        Button buttons21 = findViewById(R.id.button_s21);
        buttons21.setText(common.pstrp26);
        Button buttons22 = findViewById(R.id.button_s22);
        buttons22.setText(common.pstrp27);
        Button buttons23 = findViewById(R.id.button_s23);
        buttons23.setText(common.pstrp28);
        Button buttons24 = findViewById(R.id.button_s24);
        buttons24.setText(common.pstrp29);

        // Three-beat buttons take pstrp31 to pstrp33, the fields right after the three-beat
        // heading pstrp30.
        Button buttont1 = findViewById(R.id.button_t1);
        buttont1.setText(common.pstrp31);
        Button buttont2 = findViewById(R.id.button_t2);
        buttont2.setText(common.pstrp32);
        Button buttont3 = findViewById(R.id.button_t3);
        buttont3.setText(common.pstrp33);

        // Each sample listener stops the player first so a loading song doesn't run under a
        // playing file; button_sN passes N-1, so button_s1 sends index 0, which loadSample maps to
        // sa4_01.
        buttons1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayback();
                sub4(0);
            }
        });
        buttons2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayback();
                sub4(1);
            }
        });
        buttons3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayback();
                sub4(2);
            }
        });
        buttons4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayback();
                sub4(3);
            }
        });
        buttons5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayback();
                sub4(4);
            }
        });
        buttons6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayback();
                sub4(5);
            }
        });
        buttons7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayback();
                sub4(6);
            }
        });
        buttons8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayback();
                sub4(7);
            }
        });
        buttons9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayback();
                sub4(8);
            }
        });
        buttons10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayback();
                sub4(9);
            }
        });
        buttons11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayback();
                sub4(10);
            }
        });
        buttons12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayback();
                sub4(11);
            }
        });
        buttons13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayback();
                sub4(12);
            }
        });
        buttons14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayback();
                sub4(13);
            }
        });
        buttons15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayback();
                sub4(14);
            }
        });
        buttons16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayback();
                sub4(15);
            }
        });
        buttons17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayback();
                sub4(16);
            }
        });
        buttons18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayback();
                sub4(17);
            }
        });
        buttons19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayback();
                sub4(18);
            }
        });
        buttons20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayback();
                sub4(19);
            }
        });
        buttons21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayback();
                sub4(20);
            }
        });
        buttons22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayback();
                sub4(21);
            }
        });
        buttons23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayback();
                sub4(22);
            }
        });
        // button_s24 sends the last four-beat index, 23, which loadSample maps to sa4_24.
        buttons24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayback();
                sub4(23);
            }
        });

        // The three-beat indexes continue after the four-beat ones, 24 to 26, so loadSample can
        // pick sa3_01 to sa3_03 from one index space; button_t1 sends 24.
        buttont1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayback();
                sub3(24);
            }
        });
        buttont2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayback();
                sub3(25);
            }
        });
        buttont3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayback();
                sub3(26);
            }
        });

        buttonplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player is reset before a new source is set so the button works again after
                // an earlier play or stop.
                common.player.reset();
                // Play uses the file hoihoi1.mid in the app's files directory, not a raw sample
                // resource, so it plays whatever that file holds at the moment of the click.
                String filepath=getFilesDir().getPath()+"/hoihoi1.mid";
                try {
                    common.player.setDataSource(filepath);
                    common.player.prepare();
                } catch (IllegalArgumentException | IllegalStateException | IOException ignored) {
                    // A file that can't be set or prepared is not played.
                    return;
                }
                // Playback always starts from the beginning of the file, even if the player had
                // been paused partway.
                common.player.seekTo(0);
                common.player.start();
            }
        });
        buttonstop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pause-then-stop sequence as stopPlayback.
                common.player.pause();
                common.player.stop();
            }
        });
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Titles are set each time the menu is prepared, so they follow the current pstrq texts;
        // the field order doesn't follow the item numbers, for example item_1 takes pstrq11 and
        // item_3 takes pstrq1.
        menu.findItem(R.id.item_1).setTitle(common.pstrq11);
        menu.findItem(R.id.item_2).setTitle(common.pstrq3);
        menu.findItem(R.id.item_3).setTitle(common.pstrq1);
        menu.findItem(R.id.item_4).setTitle(common.pstrq1b);
        menu.findItem(R.id.item_5).setTitle(common.pstrq2);
        menu.findItem(R.id.item_6).setTitle(common.pstrq5);
        menu.findItem(R.id.item_7).setTitle(common.pstrq4);
        menu.findItem(R.id.item_8).setTitle(common.pstrq6);
        menu.findItem(R.id.item_9).setTitle(common.pstrq7);
        menu.findItem(R.id.item_10).setTitle(common.pstrq10);
        menu.findItem(R.id.item_11).setTitle(common.pstrq12);
        menu.findItem(R.id.item_12).setTitle(common.pstrq8);
        menu.findItem(R.id.item_13).setTitle(common.pstrq13);
        menu.findItem(R.id.item_15).setTitle(common.pstrq16);
        menu.findItem(R.id.item_v).setTitle(common.pstrq15);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The main menu resource supplies the items whose titles onPrepareOptionsMenu sets;
        // returning true lets the menu be shown.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item closes this screen with finish before starting the next one, so this
        // screen isn't kept behind it; an item that isn't matched, or whose guard fails, reaches
        // the superclass handler at the end.
        switch(item.getItemId()) {

            case R.id.item_1:
                finish();
                startActivity(new Intent(this, Activity9.class));
                return true;
            case R.id.item_2:
                finish();
                startActivity(new Intent(this, Activity3.class));
                return true;
            case R.id.item_3:
                // Items 3 to 7 and 9 open their screen only when common.ppulcp[1] and
                // common.ppkakikae[0] are both nonzero; if either is 0, break skips the launch and
                // no screen opens.
                if (common.ppulcp[1] != 0 && common.ppkakikae[0] != 0) {
                    // zettaiop runs on common before the screen change for items 3, 4, 6, 7, 8 and
                    // 9, but not for item 5 or the unguarded items 10 to 15.
                    common.zettaiop();
                    finish();
                    startActivity(new Intent(this, Activity1.class));
                    return true;
                }
                break;
            case R.id.item_4:
                if (common.ppulcp[1] != 0 && common.ppkakikae[0] != 0) {
                    common.zettaiop();
                    finish();
                    startActivity(new Intent(this, Activity12.class));
                    return true;
                }
                break;
            case R.id.item_5:
                // Unlike the guarded items around it, item_5 opens Activity2 without calling
                // zettaiop.
                if (common.ppulcp[1] != 0 && common.ppkakikae[0] != 0) {
                    finish();
                    startActivity(new Intent(this, Activity2.class));
                    return true;
                }
                break;
            case R.id.item_6:
                if (common.ppulcp[1] != 0 && common.ppkakikae[0] != 0) {
                    common.zettaiop();
                    finish();
                    startActivity(new Intent(this, Activity5.class));
                    return true;
                }
                break;
            case R.id.item_7:
                if (common.ppulcp[1] != 0 && common.ppkakikae[0] != 0) {
                    common.zettaiop();
                    finish();
                    startActivity(new Intent(this, Activity4.class));
                    return true;
                }
                break;

            // item_8 has no guard; it clears both psagyou01 and preadmode to 0 before opening
            // Activity6.
            case R.id.item_8:
                common.psagyou01 = 0;
                common.preadmode = 0;
                common.zettaiop();
                finish();
                startActivity(new Intent(this, Activity6.class));
                return true;
            case R.id.item_9:
                if (common.ppulcp[1] != 0 && common.ppkakikae[0] != 0) {
                    common.zettaiop();
                    finish();
                    // psavemode is set before startActivity, so it is already on common when
                    // Activity7 opens; item_9 sets 0, item_12 sets 1 and item_13 sets 2.
                    common.psavemode = 0;
                    startActivity(new Intent(this, Activity7.class));
                    return true;
                }
                break;
            case R.id.item_10:
                // item_10 and item_11 both open Activity6 without zettaiop, item_10 setting
                // psagyou01 to 2 and item_11 setting preadmode to 1, each leaving the other flag
                // as it was.
                common.psagyou01 = 2;
                finish();
                startActivity(new Intent(this, Activity6.class));
                return true;
            case R.id.item_11:
                common.preadmode = 1;
                finish();
                startActivity(new Intent(this, Activity6.class));
                return true;
            case R.id.item_12:
                finish();
                common.psavemode = 1;
                startActivity(new Intent(this, Activity7.class));
                return true;
            case R.id.item_13:
                finish();
                common.psavemode = 2;
                startActivity(new Intent(this, Activity7.class));
                return true;
            case R.id.item_15:
                finish();
                startActivity(new Intent(this, Activity11.class));
                return true;

        }
        // Unmatched items and guarded items whose condition failed get the default handling here.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Pauses then stops common.player; every sample button calls this before it loads a song.
     */
    void stopPlayback(){
        common.player.pause();
        common.player.stop();
    }

    // 4-beat samples load only when the 4-beat setting is active
    void sub4(int index){
        // With ppbeat 0 the index goes on, for example sub4(5) loads sa4_06; with any other ppbeat
        // only the pstrp1 toast shows and common.emc is left untouched.
        if (common.ppbeat==0) {
            loadSample(index);
        } else {
            Toast.makeText(this, common.pstrp1, Toast.LENGTH_SHORT).show();
        }
    }

    // 3-beat samples load only when the 3-beat setting is active
    void sub3(int index){
        // The test is the inverse of sub4: any nonzero ppbeat lets sub3(24) load sa3_01, while 0
        // shows only the pstrp2 toast.
        if (common.ppbeat!=0) {
            loadSample(index);
        } else {
            Toast.makeText(this, common.pstrp2, Toast.LENGTH_SHORT).show();
        }
    }

    // Reads the chosen raw sample into common.emc and loads it
    void loadSample(int index){
        // The loading toast comes first and the completion toast pstrp3 last, after loadsub has
        // run.
        Toast.makeText(this, common.pstrp36, Toast.LENGTH_SHORT).show();
        {
            InputStream istream;
            Resources res = getResources();
            // Opening sa4_01 up front means istream is never null; an index outside 0 to 26
            // matches none of the tests below and reads this default stream.
            istream = res.openRawResource(R.raw.sa4_01);//初期がこれ
            // first keeps the default stream so it can be closed when an index replaces it; index
            // 0 reopens sa4_01 as a new stream, so the default is closed in that case too.
            InputStream first = istream;
            try {
                // At most one test matches, since each compares index with a different value.
                if (index==0) istream = res.openRawResource(R.raw.sa4_01);
                if (index==1) istream = res.openRawResource(R.raw.sa4_02);
                if (index==2) istream = res.openRawResource(R.raw.sa4_03);
                if (index==3) istream = res.openRawResource(R.raw.sa4_04);
                if (index==4) istream = res.openRawResource(R.raw.sa4_05);
                if (index==5) istream = res.openRawResource(R.raw.sa4_06);
                if (index==6) istream = res.openRawResource(R.raw.sa4_07);
                if (index==7) istream = res.openRawResource(R.raw.sa4_08);
                if (index==8) istream = res.openRawResource(R.raw.sa4_09);
                if (index==9) istream = res.openRawResource(R.raw.sa4_10);
                if (index==10) istream = res.openRawResource(R.raw.sa4_11);
                if (index==11) istream = res.openRawResource(R.raw.sa4_12);
                if (index==12) istream = res.openRawResource(R.raw.sa4_13);
                if (index==13) istream = res.openRawResource(R.raw.sa4_14);
                if (index==14) istream = res.openRawResource(R.raw.sa4_15);
                if (index==15) istream = res.openRawResource(R.raw.sa4_16);
                if (index==16) istream = res.openRawResource(R.raw.sa4_17);
                if (index==17) istream = res.openRawResource(R.raw.sa4_18);
                if (index==18) istream = res.openRawResource(R.raw.sa4_19);
                if (index==19) istream = res.openRawResource(R.raw.sa4_20);
                if (index==20) istream = res.openRawResource(R.raw.sa4_21);
                if (index==21) istream = res.openRawResource(R.raw.sa4_22);
                if (index==22) istream = res.openRawResource(R.raw.sa4_23);
                if (index==23) istream = res.openRawResource(R.raw.sa4_24);
                if (index==24) istream = res.openRawResource(R.raw.sa3_01);
                if (index==25) istream = res.openRawResource(R.raw.sa3_02);
                if (index==26) istream = res.openRawResource(R.raw.sa3_03);
                // The first stream is closed when an index replaced it.
                if (istream != first) first.close();
                // One read copies bytes into common.emc from its start, at most emc.length of
                // them; any part of the resource beyond that length isn't read.
                istream.read(common.emc);
                istream.close();
            } catch (IOException e) {
            }
        }
        // loadsub runs after the block in every case, also when a read threw and the catch
        // swallowed it, and works on whatever common.emc holds at that point.
        common.loadsub();
        Toast.makeText(this, common.pstrp3, Toast.LENGTH_SHORT).show();
    }
}
