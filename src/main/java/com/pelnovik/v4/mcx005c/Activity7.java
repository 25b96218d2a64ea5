/*
 * Lets the user name a file and saves the shared song data held in the Common application object,
 * either as a packed em4/em3 byte image (in app-private or external storage) or as a MIDI byte
 * stream taken from gaku7. It also offers a menu that jumps to the other screens. onCreate fills
 * the Common status strings by language and wires the button; the click handler stores the typed
 * name in fname and picks savefile, savefil2 or savefil3 by psavemode. The two em savers pack the
 * same layout into common.emc before writing, so emc is overwritten by each such save.
 */
package com.pelnovik.v4.mcx005c;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class Activity7 extends AppCompatActivity {
	/**
	 * Shared application state that every other screen reads and writes; the save methods read
	 * their data from it.
	 */
	private Common common;
	/**
	 * Set from the input field on each click and read by all three save methods.
	 */
	String fname;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_7);

		// Common is the Application instance, so the strings and arrays set here are the same
		// objects the other activities see.
		common = (Common)getApplication();
		// pgengo 0 selects the Japanese texts and any other value the English ones; pstro1 and
		// pstro4 are suffixes appended to the file name, e.g. "song" shows as "song :Writing
		// succeeded".
		if(common.pgengo == 0){
			common.pstro1 = "を保存しました";
			common.pstro2 = "ファイル名";
			common.pstro3 = "保存";
			common.pstro4 = "を保存できませんでした";
		}else{
			common.pstro1 = " :Writing succeeded";
			common.pstro2 = "File Name";
			common.pstro3 = "Write";
			common.pstro4 = " :Writing failed";
		}
		// The prompt is put into the input field itself as starting text, so a name left untouched
		// is saved as "File Name" or its Japanese form.
		TextView txt = findViewById(R.id.edit_text);
		txt.setText(common.pstro2);

		Button btn = findViewById(R.id.button);
		btn.setText(common.pstro3);
		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				EditText edt = findViewById(R.id.edit_text);
				String str = edt.getText().toString();

				TextView txt = findViewById(R.id.text_view);
				// The success text is shown before the save runs. A save that fails puts pstro4 in
				// its place.
				txt.setText(str + common.pstro1);

				fname = edt.getText().toString();

				// Only psavemode 0, 1 and 2 save anything; with any other value the success text
				// stays shown and no file is written.
				if(common.psavemode==0)savefile();
				if(common.psavemode==1)savefil2();
				if(common.psavemode==2)savefil3();

			}
		});
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Runs each time the menu is about to show, so the titles follow the current language
		// strings in Common; findItem results are used unchecked, so each id must exist in
		// R.menu.main.
		MenuItem mi01 = menu.findItem(R.id.item_1);
		mi01.setTitle(common.pstrq11);

		MenuItem mi02 = menu.findItem(R.id.item_2);
		mi02.setTitle(common.pstrq3);

		MenuItem mi03 = menu.findItem(R.id.item_3);
		mi03.setTitle(common.pstrq1);

		MenuItem mi04 = menu.findItem(R.id.item_4);
		mi04.setTitle(common.pstrq1b);

		MenuItem mi05 = menu.findItem(R.id.item_5);
		mi05.setTitle(common.pstrq2);

		MenuItem mi06 = menu.findItem(R.id.item_6);
		mi06.setTitle(common.pstrq5);

		MenuItem mi07 = menu.findItem(R.id.item_7);
		mi07.setTitle(common.pstrq4);

		MenuItem mi08 = menu.findItem(R.id.item_8);
		mi08.setTitle(common.pstrq9);

		MenuItem mi09 = menu.findItem(R.id.item_9);
		mi09.setTitle(common.pstrq6);

		MenuItem mi10 = menu.findItem(R.id.item_10);
		mi10.setTitle(common.pstrq10);

		MenuItem mi11 = menu.findItem(R.id.item_11);
		mi11.setTitle(common.pstrq12);

		MenuItem mi13 = menu.findItem(R.id.item_13);
		mi13.setTitle(common.pstrq16);

		MenuItem miv = menu.findItem(R.id.item_v);
		miv.setTitle(common.pstrq15);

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
		// Handle action bar item clicks here.
		switch (item.getItemId()) {
			// Every branch calls finish() before starting the next screen, so this save screen
			// leaves the back stack and Back does not return to it.
			case R.id.item_1:
				finish();
				startActivity(new Intent(Activity7.this, Activity9.class));
				return true;
			case R.id.item_2:
				finish();
				startActivity(new Intent(Activity7.this, Activity3.class));
				return true;
			case R.id.item_3:
				// Items 3 to 7 open only while ppulcp[1] and ppkakikae[0] are both non-zero;
				// otherwise break falls through to the superclass handler and nothing opens.
				if(common.ppulcp[1] == 0 || common.ppkakikae[0] == 0)break;
				finish();
				startActivity(new Intent(Activity7.this, Activity1.class));
				return true;
			case R.id.item_4:
				if(common.ppulcp[1] == 0 || common.ppkakikae[0] == 0)break;
				common.zettaiop();
				finish();
				startActivity(new Intent(Activity7.this, Activity12.class));
				return true;
			case R.id.item_5:
				if(common.ppulcp[1] == 0 || common.ppkakikae[0] == 0)break;
				finish();
				startActivity(new Intent(Activity7.this, Activity2.class));
				return true;
			case R.id.item_6:
				if(common.ppulcp[1] == 0 || common.ppkakikae[0] == 0)break;
				finish();
				startActivity(new Intent(Activity7.this, Activity5.class));
				return true;
			case R.id.item_7:
				if(common.ppulcp[1] == 0 || common.ppkakikae[0] == 0)break;
				finish();
				startActivity(new Intent(Activity7.this, Activity4.class));
				return true;
			case R.id.item_8:
				finish();
				startActivity(new Intent(Activity7.this, Activity8.class));
				return true;
			case R.id.item_9:
				// Items 9, 10 and 11 all open Activity6 and differ only in the flags set first: 9
				// sets psagyou01 and preadmode to 0, 10 sets psagyou01 to 2, and 11 sets preadmode
				// to 1, each leaving the other flag as it was.
				common.psagyou01 = 0;
				common.preadmode = 0;
				finish();
				startActivity(new Intent(Activity7.this, Activity6.class));
				return true;
			case R.id.item_10:
				common.psagyou01 = 2;
				finish();
				startActivity(new Intent(Activity7.this, Activity6.class));
				return true;
			case R.id.item_11:
				common.preadmode = 1;
				finish();
				startActivity(new Intent(Activity7.this, Activity6.class));
				return true;
			case R.id.item_13:
				finish();
				startActivity(new Intent(Activity7.this, Activity11.class));
				return true;

		}
		return super.onOptionsItemSelected(item);
	}

	//emcデータを内部ストレージのem4/em3ファイルへ保存
	void savefile(){
		int wpos,  work2, work3;
		// Builds the byte image in emc with a running index wpos: a 21-byte header, then the
		// flattened arrays in fixed order, which is the order a reader of these files has to
		// follow.
		wpos = 0;
		common.emc[wpos] = 1;
		wpos += 1;
		common.emc[wpos] = common.ppbeat;
		wpos += 1;
		// Tempo is split into a high and a low byte in base 128: tempo 200 gives 1 and 72, and
		// tempo 120 gives 0 and 120.
		common.emc[wpos] = (byte)(common.pputempo / 128);
		wpos += 1;
		common.emc[wpos] = (byte)(common.pputempo % 128);
		wpos += 1;
		// Only slot 0 of each per-part setting array is stored.
		common.emc[wpos] = common.ppxrhpt[0];
		wpos += 1;
		common.emc[wpos] = common.ppubassptn[0];
		wpos += 1;
		common.emc[wpos] = common.ppuarpeptn[0];
		wpos += 1;
		common.emc[wpos] = common.ppudrum[0];
		wpos += 1;
		common.emc[wpos] = common.ppumtone[0];
		wpos += 1;
		common.emc[wpos] = common.ppuctone[0];
		wpos += 1;
		common.emc[wpos] = common.ppubtone[0];
		wpos += 1;
		common.emc[wpos] = common.ppuatone[0];
		wpos += 1;
		common.emc[wpos] = common.ppumvol[0];
		wpos += 1;
		common.emc[wpos] = common.ppucvol[0];
		wpos += 1;
		common.emc[wpos] = common.ppubvol[0];
		wpos += 1;
		common.emc[wpos] = common.ppuavol[0];
		wpos += 1;
		common.emc[wpos] = common.ppupvol[0];
		wpos += 1;
		common.emc[wpos] = common.ppmstereo[0];
		wpos += 1;
		common.emc[wpos] = common.ppcstereo[0];
		wpos += 1;
		common.emc[wpos] = common.ppbstereo[0];
		wpos += 1;
		common.emc[wpos] = common.ppastereo[0];
		wpos += 1;

		work2 = 0;
		work3 = 0;
		// Copies 50*576 = 28800 bytes of ppmml row by row in rows of 400, so rows 0 to 71 are
		// copied.
		for(int work1 = 0; work1 < 50 * 576; work1++){
			common.emc[wpos] = common.ppmml[work2][work3];
			wpos += 1;
			work3 += 1;
			if(work3 == 400){
				work2 += 1;
				work3 = 0;
			}
		}

		work2 = 0;
		work3 = 0;
		int work4 = 0;
		// Copies 18*128 = 2304 bytes of ppte; the innermost index runs 0..31 and the middle one
		// 0..7, so each outer index supplies 256 bytes and outer indices 0 to 8 are copied.
		for(int work1 = 0; work1 < 18 * 128; work1++){
			common.emc[wpos] = common.ppte[work2][work3][work4];
			wpos += 1;
			work4 += 1;
			if(work4 == 32){
				work3 += 1;
				if(work3 == 8){
					work2 += 1;
					work3 = 0;
				}
				work4 = 0;
			}
		}

		// Then come 144 bytes of ppulcp, 432 of ppumdp, 72 of ppkakikae and 2304 of pp3ren, which
		// brings the filled total to 34077 bytes.
		for(int work1 = 0; work1 < 18 * 8; work1++){
			common.emc[wpos] = common.ppulcp[work1];
			wpos += 1;
		}
		for(int work1 = 0; work1 < 18 * 24; work1++){
			common.emc[wpos] = common.ppumdp[work1];
			wpos += 1;
		}
		for(int work1 = 0; work1 < 72; work1++){
			common.emc[wpos] = common.ppkakikae[work1];
			wpos += 1;
		}
		for(int work1 = 0; work1 < 2304; work1++){
			common.emc[wpos] = common.pp3ren[work1];
			wpos += 1;
		}

		FileOutputStream fos = null;

		try {
			//ファイルへ書き込む
			if(common.ppbeat == 0){
				// openFileOutput writes to the app's private files directory and rejects a name
				// that contains a path separator with IllegalArgumentException, which the catch
				// turns into the failure message.
				fos = openFileOutput(fname + ".em4", Context.MODE_PRIVATE);
			}else{
				fos = openFileOutput(fname + ".em3", Context.MODE_PRIVATE);
			}
			// Writes the entire emc array in one call, so the file length equals emc.length.
			fos.write(common.emc);
		} catch (IOException | IllegalArgumentException e) {
			e.printStackTrace();
			((TextView)findViewById(R.id.text_view)).setText(fname + common.pstro4);
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	//emcデータを外部ストレージのem4/em3ファイルへ保存
	void savefil2(){
		int wpos, work2, work3;
		// Fills emc exactly as savefile does, so a change to the layout has to be made in both
		// methods.
		wpos = 0;
		common.emc[wpos] = 1;
		wpos += 1;
		common.emc[wpos] = common.ppbeat;
		wpos += 1;
		common.emc[wpos] = (byte)(common.pputempo / 128);
		wpos += 1;
		common.emc[wpos] = (byte)(common.pputempo % 128);
		wpos += 1;
		common.emc[wpos] = common.ppxrhpt[0];
		wpos += 1;
		common.emc[wpos] = common.ppubassptn[0];
		wpos += 1;
		common.emc[wpos] = common.ppuarpeptn[0];
		wpos += 1;
		common.emc[wpos] = common.ppudrum[0];
		wpos += 1;
		common.emc[wpos] = common.ppumtone[0];
		wpos += 1;
		common.emc[wpos] = common.ppuctone[0];
		wpos += 1;
		common.emc[wpos] = common.ppubtone[0];
		wpos += 1;
		common.emc[wpos] = common.ppuatone[0];
		wpos += 1;
		common.emc[wpos] = common.ppumvol[0];
		wpos += 1;
		common.emc[wpos] = common.ppucvol[0];
		wpos += 1;
		common.emc[wpos] = common.ppubvol[0];
		wpos += 1;
		common.emc[wpos] = common.ppuavol[0];
		wpos += 1;
		common.emc[wpos] = common.ppupvol[0];
		wpos += 1;
		common.emc[wpos] = common.ppmstereo[0];
		wpos += 1;
		common.emc[wpos] = common.ppcstereo[0];
		wpos += 1;
		common.emc[wpos] = common.ppbstereo[0];
		wpos += 1;
		common.emc[wpos] = common.ppastereo[0];
		wpos += 1;

		work2 = 0;
		work3 = 0;
		for(int work1 = 0; work1 < 50 * 576; work1++){
			common.emc[wpos] = common.ppmml[work2][work3];
			wpos += 1;
			work3 += 1;
			if(work3 == 400){
				work2 += 1;
				work3 = 0;
			}
		}

		work2 = 0;
		work3 = 0;
		int work4 = 0;
		for(int work1 = 0; work1 < 18 * 128; work1++){
			common.emc[wpos] = common.ppte[work2][work3][work4];
			wpos += 1;
			work4 += 1;
			if(work4 == 32){
				work3 += 1;
				if(work3 == 8){
					work2 += 1;
					work3 = 0;
				}
				work4 = 0;
			}
		}

		for(int work1 = 0; work1 < 18 * 8; work1++){
			common.emc[wpos] = common.ppulcp[work1];
			wpos += 1;
		}
		for(int work1 = 0; work1 < 18 * 24; work1++){
			common.emc[wpos] = common.ppumdp[work1];
			wpos += 1;
		}
		for(int work1 = 0; work1 < 72; work1++){
			common.emc[wpos] = common.ppkakikae[work1];
			wpos += 1;
		}
		for(int work1 = 0; work1 < 2304; work1++){
			common.emc[wpos] = common.pp3ren[work1];
			wpos += 1;
		}

		BufferedOutputStream bos = null;

		try {
			// The file goes to the root of the external storage directory rather than to
			// app-private storage.
			String path = Environment.getExternalStorageDirectory().getPath();
			String stro;
			if(common.ppbeat == 0){
				stro = "/" + fname + ".em4";
			}else{
				stro = "/" + fname + ".em3";
			}
			bos = new BufferedOutputStream( new FileOutputStream( path + stro ) );
			// Writes exactly the 34077 bytes filled above: 21 header bytes plus 28800, 2304, 144,
			// 432, 72 and 2304.
			for(int i=0; i<21 + 50 * 576 + 18 * 128 + 18 * 8
					+ 18 * 24 + 72 + 2304; i++){
				bos.write(common.emc[i]);
			}
			bos.flush();
		} catch (Exception e) {
			e.printStackTrace();
			((TextView)findViewById(R.id.text_view)).setText(fname + common.pstro4);
		} finally {
			try {
				bos.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	//midiファイルの作成
	void savefil3(){

		BufferedOutputStream bos = null;

		try {
			String path = Environment.getExternalStorageDirectory().getPath();
			String stro = "/" + fname + ".mid";
			bos = new BufferedOutputStream( new FileOutputStream( path + stro ) );
			// Writes the first pux + 32 bytes of gaku7 as they stand, since this method builds no
			// MIDI data itself; if gaku7 is shorter than that, the index error is caught and shown
			// as a failed write.
			for(int i = 0; i < common.pux + 32; i++){
				bos.write(common.gaku7[i]);
			}
			bos.flush();
		} catch (Exception e) {
			e.printStackTrace();
			((TextView)findViewById(R.id.text_view)).setText(fname + common.pstro4);
		} finally {
			try {
				bos.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}


}
