/*
 * Acts as the launch screen and prepares the shared Common application object that the other
 * screens read. It records the display size and UI language in Common and fills Common with the
 * menu and label strings for that language. It also lets the user start a song in 4 beat or 3
 * beat. The beat buttons initialise a new song only while Common's ppsyokika is not 1234567; after
 * that the beat is fixed, and choosing the other one only shows a message.
 */
package com.pelnovik.v4.mcx005c;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;

public class MainActivity extends AppCompatActivity implements View.OnClickListener
{
	private final String TAG = "TESTAPP";

	private Common common;

	private Menu menu;
    
	TextView textView1 = null;
	TextView textView2 = null;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);



		// 共通の領域
		common = (Common) getApplication();

		// 画面サイズ
	    DisplayMetrics metrics = new DisplayMetrics() ;
	    getWindowManager().getDefaultDisplay().getMetrics(metrics) ;
	    // The pixel size of the default display is kept in Common, so any screen holding that
	    // object can read it.
	    common.winW = metrics.widthPixels;
	    common.winH = metrics.heightPixels;
	    
	    Button button1;
	    Button button2;
	    
	    //---Layoutとの関連付け---
	    button1 = findViewById(R.id.button1);
	    button2 = findViewById(R.id.button2);
	    textView1 = findViewById(R.id.text_view1);
	    textView2 = findViewById(R.id.text_kakin);

// 課金
	    View button_getSkus = findViewById(R.id.button_get_skus);
	    button_getSkus.setOnClickListener(this);
	    View button_queryOwned = findViewById(R.id.button_query_owned);
	    button_queryOwned.setOnClickListener(this);
	    View button_purchase = findViewById(R.id.button_purchase);
	    button_purchase.setOnClickListener(this);

	    //---各ボタンで使用するアクティビティを設定---
	    button1 = findViewById(R.id.button1);
	    button2 = findViewById(R.id.button2);


	    // equals matches only the exact ja_JP locale; Japanese with another country or with no
	    // country falls through to English (pgengo 1).
	    if(Locale.getDefault().equals(Locale.JAPAN )) {
            common.pgengo = 0;  // 日本語
        }
        else {
            common.pgengo = 1;  // 日本語以外は英語。
        }

        
		if(common.pgengo == 0) {           //日本語
			button1.setText("４拍子");
			button2.setText("３拍子");
			
			// These strings become the option menu titles in Activity9's onPrepareOptionsMenu, so
			// every key used there needs a value in both language branches.
			common.pstrq3 = "コード進行";
			common.pstrq1 = "曲全体の設定";
			common.pstrq1b = "小節ごとの設定";
			common.pstrq2 = "編集";
			common.pstrq5 = "音符入力";
			common.pstrq4 = "楽譜";
			common.pstrq9 = "サンプル曲";
			common.pstrq6 = "開く";
			common.pstrq7 = "保存";
			common.pstrq10 = "削除";
			common.pstrq12 = "ストレージから開く";
			common.pstrq8 = "ストレージに保存";
			common.pstrq13 = "MIDIで保存";
			common.pstrq11 = "使い方";
			common.pstrq14 = "課金";
			common.pstrq16 = "プライバシーポリシー";
			common.pstrq15 = "バージョン 1.44";
			common.pstrq17 = "３連符";
		}
		else {                            // 英語
			button1.setText("4 beat");
			button2.setText("3 beat");

			common.pstrq3 = "Chord Progression";
		    common.pstrq1 = "Settings";
		    common.pstrq1b = "Settings each bar";
		    common.pstrq2 = "Edit";
		    common.pstrq5 = "Input notes";
		    common.pstrq4 = "Score";
		    common.pstrq9 = "Sample songs";
		    common.pstrq6 = "Open";
		    common.pstrq7 = "Write";
		    common.pstrq10 = "Delete files";
		    common.pstrq12 = "Open from storage";
		    common.pstrq8 = "Write to storage";
		    common.pstrq13 = "Write MIDI";
		    common.pstrq11 = "How to use";
		    common.pstrq14 = "Purchase";
			common.pstrq16 = "Privacy Policy";
			common.pstrq15 = "Version 1.44";
			common.pstrq17 = "Triplet";
		}



		button1.setOnClickListener(new View.OnClickListener() {			//buttonクリック時
			public void onClick(View v) {
				     // buttonをクリックした時の処理
				if(common.ppsyokika != 1234567) {   // 未初期化なら新しい曲を作る
					// ppbeat 0 stands for 4 beat and 1 for 3 beat; it is written before syoki1 is
					// called and before Activity3 starts.
					common.ppbeat = 0;
					common.syoki1();
					Intent intent2 = new Intent(MainActivity.this, Activity3.class);			//アクティビティ３を実行
					startActivity(intent2);
				} else {
					// Once a song exists, Activity3 opens only if the stored beat matches this
					// button. For example, after a 3 beat song was started (ppbeat 1), this 4 beat
					// button shows the relaunch toast instead.
					if( common.ppbeat != 0 ) {
						if(common.pgengo == 0) {           //日本語
							Toast.makeText(MainActivity.this, "４拍子の曲を作るには、アプリを立ち上げ直してください。",
									Toast.LENGTH_SHORT).show();
						}
						else {                            // 英語
							Toast.makeText(MainActivity.this, "To make a 4 beat song, please launch the app again.",
									Toast.LENGTH_SHORT).show();
						}
					} else {
						Intent intent2 = new Intent(MainActivity.this, Activity3.class);			//アクティビティ３を実行
						startActivity(intent2);
					}
				}
			}
		});
		button2.setOnClickListener(new View.OnClickListener() {			//buttonクリック時
			public void onClick(View v) {
				// buttonをクリックした時の処理
				if(common.ppsyokika != 1234567) {   // 未初期化なら新しい曲を作る
					common.ppbeat = 1;
					common.syoki1();
					Intent intent2 = new Intent(MainActivity.this, Activity3.class);			//アクティビティ３を実行
					startActivity(intent2);
				} else {
					// This mirrors the 4 beat button: ppbeat 0, a 4 beat song, blocks this button,
					// and any non-zero value opens Activity3.
					if( common.ppbeat == 0 ) {
						if(common.pgengo == 0) {           //日本語
							Toast.makeText(MainActivity.this, "３拍子の曲を作るには、アプリを立ち上げ直してください。",
									Toast.LENGTH_SHORT).show();
						}
						else {                            // 英語
							Toast.makeText(MainActivity.this, "To make a 3 beat song, please launch the app again.",
									Toast.LENGTH_SHORT).show();
						}
					} else {
						Intent intent2 = new Intent(MainActivity.this, Activity3.class);			//アクティビティ３を実行
						startActivity(intent2);
					}
				}
			}
		});





	}
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onClick(View v) {

    }
    
}
