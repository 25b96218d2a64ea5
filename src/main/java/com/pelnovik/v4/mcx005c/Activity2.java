/*
 * Runs the bar-editing screen. Seventy-two cell buttons stand for the song's bars, and six command
 * buttons copy, delete, insert, cancel, play and stop; every edit works in place on the per-bar
 * tables held in the shared Common application object. A tap passes through lsset and pickBar into
 * colrm, which moves the selection from start bar to end bar and, after Copy, to a target bar,
 * while keeping the per-cell cellState that irotuke1 and iro1sub paint grey, black, blue or red.
 * Delete runs kiritorisub to close up the chosen range, and Insert runs sounyusub to copy the
 * range to the target while shifting later bars up; both then rebuild the used-bar marks and call
 * sakkyokuclick. The flags actCopy, actCut, actInsert, copyPending and stage are shared by these
 * methods, and OnSounyusakujyo clears them between edits. Menu entries finish this screen and open
 * another; some open only when ppulcp[1] and ppkakikae[0] are both nonzero.
 */
package com.pelnovik.v4.mcx005c;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import java.io.IOException;

/**
 * Holds no song data of its own. The bar tables live in Common and are edited in place, while the
 * fields below track only the on-screen selection and which command buttons are armed.
 */
public class Activity2 extends AppCompatActivity {

	public static final int DEBUG1 = 128;
	/**
	 * Set to 1 together with actCut when an end bar completes a range in pickBar, which also turns
	 * the Copy caption red. While either flag is nonzero, lsset ignores cell taps, so the range
	 * cannot change until Copy, Delete or Undo clears them.
	 */
	private byte actCopy;
	/**
	 * Arms the Delete button in the same step as actCopy. The Delete handler acts only when this
	 * is 1, and every path that clears it also clears actCopy.
	 */
	private byte actCut;
	/**
	 * Set only inside iro1sub, when a repaint meets a cell in state 3 (the chosen target); the
	 * same step turns the Insert caption red. The Insert handler acts only when this is 1, and
	 * OnSounyusakujyo clears it.
	 */
	private byte actInsert;
	/**
	 * The application object cast in onCreate. It owns the shared bar tables, the selection bounds
	 * ppcl1, ppcl2 and ppcl3, the language switch pgengo and the player, so edits made here are
	 * what other screens read.
	 */
	private Common common;
	/**
	 * Is 1 from the moment Copy is pressed until syoki sets it back to 0. While it is 1, pickBar
	 * treats a tap as choosing the target bar, lsset accepts only bars outside the range, and
	 * colrm mode 4 opens the first empty bar.
	 */
	private short copyPending;    // copyAction(0,1)
	private byte edit2Flag;
	/**
	 * Selection step shared by pickBar and colrm: 0 means nothing picked, 1 means the start bar is
	 * in ppcl1, 2 means the range ppcl1..ppcl2 is marked, and 3 means a target is in ppcl3. colrm
	 * mode 3 reads stage 3 to know that an earlier target cell must first go back to state 1.
	 */
	private short stage;
	private short lsetFlag;
	private byte compositionState;
	/**
	 * Chooses the start index colrm passes to irotuke1 for modes other than 1 and 2:
	 * (selectLimit-1)/2 when this is 2, otherwise selectLimit-1. suujih sets it to 2.
	 */
	private short selectMode;
	/**
	 * Copied from unitStep by suujih. With unitStep 1, both formulas in colrm give 0, so the grid
	 * is painted starting from cellState[0].
	 */
	private short selectLimit;
	/**
	 * Set to 1 by syoki before suujih copies it into selectLimit.
	 */
	private short unitStep;
	/**
	 * Added to a tapped button index before that index is used on cellState, and also used as the
	 * irotuke1 start after a range is marked. syoki sets it to 0, so button n maps to bar n.
	 */
	private short unitOffset;
	/**
	 * The button index of the latest accepted tap, before unitOffset is added; irotuke2 paints
	 * that button blue.
	 */
	private short selectedIndex;
	/**
	 * Values are 0 for an empty bar, 1 for a used bar, 2 for a bar inside the selected range and 3
	 * for the chosen insert target. colrm writes it, lsset reads it to decide whether to accept a
	 * tap (states 1 and 2 only), and irotuke1 turns it into text colours.
	 */
	private byte[] cellState = new byte[72]; // 各小節の状態
	/**
	 * Filled by suujih with each cell's label as character codes, padded with 0 to three bytes,
	 * matching the text put on that cell's button.
	 */
	private byte[][] labelBytes = new byte[72][3]; // 各セルのラベル文字列
	/**
	 * Name of the file under the app's files directory that the Play button loads into the shared
	 * player on each press.
	 */
	private String midiFileName = "hoihoi1.mid";


	/**
	 * Builds the screen: picks captions by language, resets the selection through OnSounyusakujyo,
	 * then attaches the handlers. The reset runs before any handler exists, so the grid is already
	 * labelled and coloured from the current used-bar marks when the first tap arrives.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_2);

		// Must come before anything below, since every handler and helper reads and writes the
		// shared tables through this reference.
		common = (Common) getApplication();

		// pgengo 0 selects the Japanese captions and any other value the English ones. The strings
		// are also stored back into Common, and the same test picks the language of every toast in
		// this class.
		if (common.pgengo == 0) {
			common.pstrk1 = "コピ";
			common.pstrk2 = "削除";
			common.pstrk3 = "挿入";
			common.pstrk4 = "取消";
			common.pstrk5 = "再生";
			common.pstrk6 = "停止";
		} else {
			common.pstrk1 = "Copy";
			common.pstrk2 = "Delete";
			common.pstrk3 = "Insert";
			common.pstrk4 = "Undo";
			common.pstrk5 = "Play";
			common.pstrk6 = "Stop";
		}

		((Button)findViewById(R.id.button_b1)).setText(common.pstrk1);
		((Button)findViewById(R.id.button_b2)).setText(common.pstrk2);
		((Button)findViewById(R.id.button_b3)).setText(common.pstrk3);
		((Button)findViewById(R.id.button_b4)).setText(common.pstrk4);
		((Button)findViewById(R.id.button_b5)).setText(common.pstrk5);
		((Button)findViewById(R.id.button_b6)).setText(common.pstrk6);

		// Each of the 72 cell buttons is fetched here only to attach its listener; later code
		// looks buttons up again by id whenever it recolours or relabels them.
		Button button_b1 = (Button)findViewById(R.id.button_b1);
		Button button_b2 = (Button)findViewById(R.id.button_b2);
		Button button_b3 = (Button)findViewById(R.id.button_b3);
		Button button_b4 = (Button)findViewById(R.id.button_b4);
		Button button_b5 = (Button)findViewById(R.id.button_b5);
		Button button_b6 = (Button)findViewById(R.id.button_b6);
		Button button_a1 = (Button)findViewById(R.id.button_a1);
		Button button_a2 = (Button)findViewById(R.id.button_a2);
		Button button_a3 = (Button)findViewById(R.id.button_a3);
		Button button_a4 = (Button)findViewById(R.id.button_a4);
		Button button_a5 = (Button)findViewById(R.id.button_a5);
		Button button_a6 = (Button)findViewById(R.id.button_a6);
		Button button_a7 = (Button)findViewById(R.id.button_a7);
		Button button_a8 = (Button)findViewById(R.id.button_a8);
		Button button_a9 = (Button)findViewById(R.id.button_a9);
		Button button_a10 = (Button)findViewById(R.id.button_a10);
		Button button_a11 = (Button)findViewById(R.id.button_a11);
		Button button_a12 = (Button)findViewById(R.id.button_a12);
		Button button_a13 = (Button)findViewById(R.id.button_a13);
		Button button_a14 = (Button)findViewById(R.id.button_a14);
		Button button_a15 = (Button)findViewById(R.id.button_a15);
		Button button_a16 = (Button)findViewById(R.id.button_a16);
		Button button_a17 = (Button)findViewById(R.id.button_a17);
		Button button_a18 = (Button)findViewById(R.id.button_a18);
		Button button_a19 = (Button)findViewById(R.id.button_a19);
		Button button_a20 = (Button)findViewById(R.id.button_a20);
		Button button_a21 = (Button)findViewById(R.id.button_a21);
		Button button_a22 = (Button)findViewById(R.id.button_a22);
		Button button_a23 = (Button)findViewById(R.id.button_a23);
		Button button_a24 = (Button)findViewById(R.id.button_a24);
		Button button_a25 = (Button)findViewById(R.id.button_a25);
		Button button_a26 = (Button)findViewById(R.id.button_a26);
		Button button_a27 = (Button)findViewById(R.id.button_a27);
		Button button_a28 = (Button)findViewById(R.id.button_a28);
		Button button_a29 = (Button)findViewById(R.id.button_a29);
		Button button_a30 = (Button)findViewById(R.id.button_a30);
		Button button_a31 = (Button)findViewById(R.id.button_a31);
		Button button_a32 = (Button)findViewById(R.id.button_a32);
		Button button_a33 = (Button)findViewById(R.id.button_a33);
		Button button_a34 = (Button)findViewById(R.id.button_a34);
		Button button_a35 = (Button)findViewById(R.id.button_a35);
		Button button_a36 = (Button)findViewById(R.id.button_a36);
		Button button_a37 = (Button)findViewById(R.id.button_a37);
		Button button_a38 = (Button)findViewById(R.id.button_a38);
		Button button_a39 = (Button)findViewById(R.id.button_a39);
		Button button_a40 = (Button)findViewById(R.id.button_a40);
		Button button_a41 = (Button)findViewById(R.id.button_a41);
		Button button_a42 = (Button)findViewById(R.id.button_a42);
		Button button_a43 = (Button)findViewById(R.id.button_a43);
		Button button_a44 = (Button)findViewById(R.id.button_a44);
		Button button_a45 = (Button)findViewById(R.id.button_a45);
		Button button_a46 = (Button)findViewById(R.id.button_a46);
		Button button_a47 = (Button)findViewById(R.id.button_a47);
		Button button_a48 = (Button)findViewById(R.id.button_a48);
		Button button_a49 = (Button)findViewById(R.id.button_a49);
		Button button_a50 = (Button)findViewById(R.id.button_a50);
		Button button_a51 = (Button)findViewById(R.id.button_a51);
		Button button_a52 = (Button)findViewById(R.id.button_a52);
		Button button_a53 = (Button)findViewById(R.id.button_a53);
		Button button_a54 = (Button)findViewById(R.id.button_a54);
		Button button_a55 = (Button)findViewById(R.id.button_a55);
		Button button_a56 = (Button)findViewById(R.id.button_a56);
		Button button_a57 = (Button)findViewById(R.id.button_a57);
		Button button_a58 = (Button)findViewById(R.id.button_a58);
		Button button_a59 = (Button)findViewById(R.id.button_a59);
		Button button_a60 = (Button)findViewById(R.id.button_a60);
		Button button_a61 = (Button)findViewById(R.id.button_a61);
		Button button_a62 = (Button)findViewById(R.id.button_a62);
		Button button_a63 = (Button)findViewById(R.id.button_a63);
		Button button_a64 = (Button)findViewById(R.id.button_a64);
		Button button_a65 = (Button)findViewById(R.id.button_a65);
		Button button_a66 = (Button)findViewById(R.id.button_a66);
		Button button_a67 = (Button)findViewById(R.id.button_a67);
		Button button_a68 = (Button)findViewById(R.id.button_a68);
		Button button_a69 = (Button)findViewById(R.id.button_a69);
		Button button_a70 = (Button)findViewById(R.id.button_a70);
		Button button_a71 = (Button)findViewById(R.id.button_a71);
		Button button_a72 = (Button)findViewById(R.id.button_a72);
		// Clears the armed flags, lets zente_sub recompose any unmarked bars, then labels the
		// cells and paints them through syoki.
		OnSounyusakujyo();
		// Copy acts only once a full range is armed. OnCopy switches to target picking, and Copy
		// and Delete are both disarmed and turned black, so the range stays fixed while a target
		// is chosen.
		button_b1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				if (actCopy == 1) {
					OnCopy();
					Button button_b1 = (Button)findViewById(R.id.button_b1);
					button_b1.setTextColor(Color.BLACK);
					actCopy = 0;
					Button button_b2 = (Button)findViewById(R.id.button_b2);
					button_b2.setTextColor(Color.BLACK);
					actCut = 0;
				}

			}
		});

		// Delete removes the armed range, rebuilds the song, redraws the score with gakufuhyouji
		// and resets the selection.
		button_b2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// Any selection that includes the first cell is refused here with a message,
				// before actCut is checked. This also holds after Copy, because the range cells
				// keep state 2, so the first bar cannot be removed from this screen.
				if (cellState[0] == 2) {

					if (common.pgengo == 0) {
						Toast.makeText(Activity2.this, "全小節の削除はコード進行画面で行ってください", Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(Activity2.this, "You can delete all bars at the chord progression screen.", Toast.LENGTH_SHORT).show();
					}
				} else {

					// Without an armed range a press does nothing. The order matters: the tables
					// change first, then the score is redrawn, then the selection is rebuilt from
					// the new used-bar marks.
					if (actCut == 1) {

						OnSakujyo();	      //削除実行

						common.gakufuhyouji();

						OnSounyusakujyo();	  //挿入削除

						Button button_b1 = (Button)findViewById(R.id.button_b1);
						button_b1.setTextColor(Color.BLACK);
						actCopy = 0;
						Button button_b2 = (Button)findViewById(R.id.button_b2);
						button_b2.setTextColor(Color.BLACK);
						actCut = 0;
					}
				}
			}
		});

		// Insert is armed only after a repaint has met a target cell in state 3. The copy is made,
		// the score redrawn and the selection reset, then the Insert caption goes back to black.
		button_b3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				if (actInsert == 1) {

					OnSounyu();

					common.gakufuhyouji();

					OnSounyusakujyo();      //挿入削除

					Button button_b3 = (Button)findViewById(R.id.button_b3);
					button_b3.setTextColor(Color.BLACK);
					actInsert = 0;
				}

			}
		});

		// Undo cancels the current selection. This handler edits no bar tables itself, though
		// zente_sub inside OnSounyusakujyo may recompose unmarked bars; cellState is rebuilt from
		// the marks and the Copy and Delete captions return to black.
		button_b4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				OnSounyusakujyo();

				Button button_b1 = (Button)findViewById(R.id.button_b1);
				button_b1.setTextColor(Color.BLACK);
				actCopy = 0;
				Button button_b2 = (Button)findViewById(R.id.button_b2);
				button_b2.setTextColor(Color.BLACK);
				actCut = 0;
			}
		});

		// Play reloads the file named by midiFileName from the app's files directory on every
		// press, so each press starts from that file's current contents.
		button_b5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {


				common.player.reset();
				String filename = getFilesDir().getPath() + "/" + midiFileName;

				// If the source cannot be set or the player cannot be prepared, the press is
				// dropped silently: no toast is shown, and seekTo and start are never reached.
				try {
					common.player.setDataSource(filename);
					common.player.prepare();
				} catch (IllegalArgumentException | IllegalStateException
						| IOException e) {
					return;
				}
				// Playback always starts from position 0, wherever an earlier run stopped.
				common.player.seekTo(0);
				common.player.start();


			}
		});

		// Stop pauses and then stops the shared player; the next Play press resets and prepares it
		// again before starting.
		button_b6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {


				common.player.pause();
				common.player.stop();

			}
		});

		// Each cell button passes its own zero-based index to lsset, so button_a1 sends 0 and
		// button_a72 sends 71; all 72 listeners follow this pattern.
		button_a1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 0);

			}
		});

		button_a2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 1);

			}
		});

		button_a3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 2);

			}
		});

		button_a4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 3);

			}
		});

		button_a5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 4);

			}
		});

		button_a6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 5);

			}
		});

		button_a7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 6);

			}
		});

		button_a8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 7);

			}
		});

		button_a9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 8);

			}
		});

		button_a10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 9);

			}
		});

		button_a11.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 10);

			}
		});

		button_a12.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 11);

			}
		});

		button_a13.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 12);

			}
		});

		button_a14.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 13);

			}
		});

		button_a15.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 14);

			}
		});

		button_a16.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 15);

			}
		});

		button_a17.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 16);

			}
		});

		button_a18.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 17);

			}
		});

		button_a19.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 18);

			}
		});

		button_a20.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 19);

			}
		});

		button_a21.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 20);

			}
		});

		button_a22.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 21);

			}
		});

		button_a23.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 22);

			}
		});

		button_a24.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 23);

			}
		});

		button_a25.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 24);

			}
		});

		button_a26.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 25);

			}
		});

		button_a27.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 26);

			}
		});

		button_a28.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 27);

			}
		});

		button_a29.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 28);

			}
		});

		button_a30.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 29);

			}
		});

		button_a31.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 30);

			}
		});

		button_a32.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 31);

			}
		});

		button_a33.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 32);

			}
		});

		button_a34.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 33);

			}
		});

		button_a35.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 34);

			}
		});

		button_a36.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 35);

			}
		});

		button_a37.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 36);

			}
		});

		button_a38.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 37);

			}
		});

		button_a39.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 38);

			}
		});

		button_a40.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 39);

			}
		});

		button_a41.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 40);

			}
		});

		button_a42.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 41);

			}
		});

		button_a43.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 42);

			}
		});

		button_a44.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 43);

			}
		});

		button_a45.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 44);

			}
		});

		button_a46.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 45);

			}
		});

		button_a47.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 46);

			}
		});

		button_a48.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 47);

			}
		});

		button_a49.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 48);

			}
		});

		button_a50.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 49);

			}
		});

		button_a51.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 50);

			}
		});

		button_a52.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 51);

			}
		});

		button_a53.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 52);

			}
		});

		button_a54.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 53);

			}
		});

		button_a55.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 54);

			}
		});

		button_a56.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 55);

			}
		});

		button_a57.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 56);

			}
		});

		button_a58.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 57);

			}
		});

		button_a59.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 58);

			}
		});

		button_a60.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 59);

			}
		});

		button_a61.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 60);

			}
		});

		button_a62.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 61);

			}
		});

		button_a63.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 62);

			}
		});

		button_a64.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 63);

			}
		});

		button_a65.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 64);

			}
		});

		button_a66.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 65);

			}
		});

		button_a67.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 66);

			}
		});

		button_a68.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 67);

			}
		});

		button_a69.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 68);

			}
		});

		button_a70.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 69);

			}
		});

		button_a71.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 70);

			}
		});

		button_a72.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				lsset((short) 71);

			}
		});

	}

	/**
	 * Runs each time the menu is about to show, so the titles follow the current strings in
	 * Common. Each item id gets one Common string, in an order that does not follow the item
	 * numbering.
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		menu.findItem(R.id.item_1).setTitle(common.pstrq11);
		menu.findItem(R.id.item_2).setTitle(common.pstrq3);
		menu.findItem(R.id.item_3).setTitle(common.pstrq1);
		menu.findItem(R.id.item_4).setTitle(common.pstrq1b);
		menu.findItem(R.id.item_5).setTitle(common.pstrq5);
		menu.findItem(R.id.item_6).setTitle(common.pstrq4);
		menu.findItem(R.id.item_7).setTitle(common.pstrq9);
		menu.findItem(R.id.item_8).setTitle(common.pstrq6);
		menu.findItem(R.id.item_9).setTitle(common.pstrq7);
		menu.findItem(R.id.item_10).setTitle(common.pstrq10);
		menu.findItem(R.id.item_11).setTitle(common.pstrq12);
		menu.findItem(R.id.item_12).setTitle(common.pstrq8);
		menu.findItem(R.id.item_13).setTitle(common.pstrq13);
		menu.findItem(R.id.item_14).setTitle(common.pstrq14);
		menu.findItem(R.id.item_15).setTitle(common.pstrq16);
		menu.findItem(R.id.item_v).setTitle(common.pstrq15);
		return super.onPrepareOptionsMenu(menu);
	}


	/**
	 * Inflates the items whose titles onPrepareOptionsMenu then fills; returning true makes the
	 * menu show.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}


	/**
	 * Every handled item calls finish, so this screen does not stay behind the one it opens. Items
	 * 3, 4, 5, 6 and 9 first require both ppulcp[1] and ppkakikae[0] to be nonzero; otherwise the
	 * switch breaks and the item falls through to the default handling at the end.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
			case R.id.item_1:
				finish();
				Intent intent = new Intent(Activity2.this, Activity9.class);
				startActivity(intent);
				return true;

			case R.id.item_2:
				finish();
				Intent intent3 = new Intent(Activity2.this, Activity3.class);
				startActivity(intent3);
				return true;

			case R.id.item_3:
				if (common.ppulcp[1] == 0 || common.ppkakikae[0] == 0) {
					break;
				}
				// zettaiop runs before leaving on the guarded items and on item 8, but not on the
				// others.
				common.zettaiop();
				finish();
				Intent intent4 = new Intent(Activity2.this, Activity1.class);
				startActivity(intent4);
				return true;

			case R.id.item_4:
				if (common.ppulcp[1] == 0 || common.ppkakikae[0] == 0) {
					break;
				}
				common.zettaiop();
				finish();
				Intent intent12 = new Intent(Activity2.this, Activity12.class);
				startActivity(intent12);
				return true;

			case R.id.item_5:
				if (common.ppulcp[1] == 0 || common.ppkakikae[0] == 0) {
					break;
				}
				common.zettaiop();
				finish();
				Intent intent5 = new Intent(Activity2.this, Activity5.class);
				startActivity(intent5);
				return true;

			case R.id.item_6:
				if (common.ppulcp[1] == 0 || common.ppkakikae[0] == 0) {
					break;
				}
				common.zettaiop();
				finish();
				Intent intent6 = new Intent(Activity2.this, Activity4.class);
				startActivity(intent6);
				return true;

			case R.id.item_7:
				finish();
				Intent intent7 = new Intent(Activity2.this, Activity8.class);
				startActivity(intent7);
				return true;

			case R.id.item_8:
				// Items 8, 10 and 11 all open Activity6 and differ only in the Common values set
				// first: psagyou01 0 and preadmode 0 here, psagyou01 2 for item 10, and preadmode
				// 1 for item 11.
				common.psagyou01 = 0;
				common.preadmode = 0;
				common.zettaiop();
				finish();
				Intent intent8 = new Intent(Activity2.this, Activity6.class);
				startActivity(intent8);
				return true;

			case R.id.item_9:
				if (common.ppulcp[1] == 0 || common.ppkakikae[0] == 0) {
					break;
				}
				common.zettaiop();
				finish();
				// Items 9, 12 and 13 all open Activity7 and differ only in psavemode, which is set
				// to 0, 1 and 2 respectively.
				common.psavemode = 0;
				Intent intent9 = new Intent(Activity2.this, Activity7.class);
				startActivity(intent9);
				return true;

			case R.id.item_10:
				common.psagyou01 = 2;
				finish();
				Intent intent10 = new Intent(Activity2.this, Activity6.class);
				startActivity(intent10);
				return true;

			case R.id.item_11:
				common.preadmode = 1;
				finish();
				Intent intent11 = new Intent(Activity2.this, Activity6.class);
				startActivity(intent11);
				return true;

			case R.id.item_12:
				finish();
				common.psavemode = 1;
				Intent intent121 = new Intent(Activity2.this, Activity7.class);
				startActivity(intent121);
				return true;

			case R.id.item_13:
				finish();
				common.psavemode = 2;
				Intent intent13 = new Intent(Activity2.this, Activity7.class);
				startActivity(intent13);
				return true;


			case R.id.item_14:
				finish();
				Intent intent14 = new Intent(Activity2.this, Activity10.class);
				startActivity(intent14);
				return true;

			case R.id.item_15:
				finish();
				Intent intent15 = new Intent(Activity2.this, Activity11.class);
				startActivity(intent15);
				return true;

		}
		// Reached by ids not handled above and by guarded items whose check failed.
		return super.onOptionsItemSelected(item);
	}


    /*---------------------------------------------------------------------------

	       コピー系

       ---------------------------------------------------------------------------*/

	void OnCopy() {

		copyPending = 1;  //コピー動作から呼ばれたことを示す flag

		// Mode 4 sets the first empty cell to state 1 so that it can be tapped as the target,
		// which lets a copy be appended right after the last bar; colrm then repaints the whole
		// grid.
		colrm((short) 4, (short) 0);
	}

    /*-------------------------------------------------------------------------------

	            挿入削除系

      -------------------------------------------------------------------------------*/

	void OnSakujyo() {
		// Deletes the selected bars. It orders the two ends, refuses a range that starts at bar 0
		// and reaches the last used bar, then closes the gap with kiritorisub and recomposes
		// through sakkyokuclick between two toasts.
		short rangeStart,rangeEnd;

		// ppcl1 and ppcl2 hold the start and end taps in the order they were made, so either may
		// be the larger. These locals hold the ordered pair without changing Common; kiritorisub
		// later swaps the Common values in place.
		if( common.ppcl1 < common.ppcl2 ){
			rangeStart = common.ppcl1;
			rangeEnd = common.ppcl2;
		}else{
			rangeStart = common.ppcl2;
			rangeEnd = common.ppcl1;
		}
		//全小節の削除は出来ない
		if (rangeStart == 0) {
			// Example: bars 0..5 used and selection 0..5 give i 6 and rangeEnd 5. The call then
			// returns with no change and no toast.
			for (int i = 0; i < 72; i++) {
				// The first unused bar i gives the song length. If every bar is used, the loop
				// ends without returning and the delete goes ahead.
				if (common.ppkakikae[i] == 0) {
					if (rangeEnd == i - 1) {
						return;
					}
					break;
				}
			}
		}

		compositionState  = 2;
		// Argument 0 makes kiritorisub move every per-bar table and read the last bar from
		// ppkakikae rather than from psxz.
		kiritorisub((byte) 0);  //オフセットを詰める。


		if (common.pgengo == 0) {
			Toast.makeText(Activity2.this, "作曲中", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(Activity2.this, "Composing", Toast.LENGTH_SHORT).show();
		}

		// Runs synchronously between the two toasts; the tables must already be closed up, since
		// it works from the marks kiritorisub just rebuilt.
		sakkyokuclick();

		if (common.pgengo == 0) {
			Toast.makeText(Activity2.this, "作曲完了", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(Activity2.this, "Composition complete", Toast.LENGTH_SHORT).show();
		}
	}

    /*---------------------------------------------------------
	     	kiritori
	  ---------------------------------------------------------*/

	void kiritorisub(byte melodyOnly)
	{
		// Removes bars ppcl1..ppcl2 and moves the bars after them down over the gap. With melodyOnly
		// 0 every per-bar table moves and the last used bar is read fresh from ppkakikae. With any
		// other value ppulcp, ppuctone and the other u-tables stay put, and the last bar is taken
		// from psxz.
		int i,k;
		int dst,src;
		short lastBar,span;
		short swap;
		int digits;

		// dqw is the last ppte index copied for each bar: 31 when ppbeat is 0, otherwise 23. This
		// matches the 32 or 24 pptaix and pp3ren entries that each bar owns in those modes. The
		// value is stored in Common, not in a local.
		if( common.ppbeat == 0 ){
			common.dqw = 31;
		}else{
			common.dqw = 23;
		}

		// Orders the range in Common itself, so after this call ppcl1 <= ppcl2 holds for every
		// later reader.
		if( common.ppcl1 > common.ppcl2 ){
			swap = common.ppcl1;
			common.ppcl1 = common.ppcl2;
			common.ppcl2 = swap;
		}

		// span is one less than the number of bars removed: range 2..3 gives span 1 and removes
		// two bars.
		span = (short)(common.ppcl2-common.ppcl1);

		if( melodyOnly==0 ){
			// lastBar becomes the index of the last used bar. When bar 0 is unused it is -1.
			for( i=0; i<72; i++){
				if( common.ppkakikae[i] == 0 )	break;
			}
			lastBar = (short)(i-1);
			// Stored so that a call with a nonzero argument reads lastBar from here instead of
			// scanning the marks.
			common.psxz=lastBar;    //最後に残ってる小節
		}else{
			lastBar = common.psxz;
		}

		// There are two cases. If used bars follow the range, they slide down over it; otherwise
		// the range is just blanked. Example used below: range 2..3 with last bar 6 gives span 1,
		// and bars 4, 5 and 6 move to 2, 3 and 4.
		if( lastBar > common.ppcl2 ){

			// 選択範囲より後ろの小節の設定を前へ詰める
			for( dst=common.ppcl1*2, src=(common.ppcl2+1)*2; src <= lastBar*2; dst+=2, src+=2 ){

				// Two-entry tables use indexes bar*2 and bar*2+1. dst walks up from ppcl1*2 and
				// src from (ppcl2+1)*2 to lastBar*2, always copying downward, so each source pair
				// is read before any later step overwrites it.
				if( melodyOnly==0 ){
					common.ppulcp[dst] = common.ppulcp[src];
					common.ppulcp[dst+1] = common.ppulcp[src+1];
					// Only ppulcp has its source pair cleared as it moves. The other tables keep
					// their old values past the new end, and ppulcp past the new end is cleared
					// again just after the loop.
					common.ppulcp[src] = 0;
					common.ppulcp[src+1] = 0;
				}
				common.ppumtone[dst] = common.ppumtone[src];
				common.ppumtone[dst+1] = common.ppumtone[src+1];

				common.ppumvol[dst] = common.ppumvol[src];
				common.ppumvol[dst+1] = common.ppumvol[src+1];

				common.ppmstereo[dst] = common.ppmstereo[src];
				common.ppmstereo[dst+1] = common.ppmstereo[src+1];

				if( melodyOnly==0 ){

					common.ppuctone[dst] = common.ppuctone[src];
					common.ppuctone[dst+1] = common.ppuctone[src+1];

					common.ppubtone[dst] = common.ppubtone[src];
					common.ppubtone[dst+1] = common.ppubtone[src+1];

					common.ppuatone[dst] = common.ppuatone[src];
					common.ppuatone[dst+1] = common.ppuatone[src+1];

					common.ppucvol[dst] = common.ppucvol[src];
					common.ppucvol[dst+1] = common.ppucvol[src+1];

					common.ppubvol[dst] = common.ppubvol[src];
					common.ppubvol[dst+1] = common.ppubvol[src+1];

					common.ppupvol[dst] = common.ppupvol[src];
					common.ppupvol[dst+1] = common.ppupvol[src+1];

					common.ppuavol[dst] = common.ppuavol[src];
					common.ppuavol[dst+1] = common.ppuavol[src+1];

					common.ppudrum[dst] = common.ppudrum[src];
					common.ppudrum[dst+1] = common.ppudrum[src+1];

					common.ppcstereo[dst] = common.ppcstereo[src];
					common.ppcstereo[dst+1] = common.ppcstereo[src+1];

					common.ppbstereo[dst] = common.ppbstereo[src];
					common.ppbstereo[dst+1] = common.ppbstereo[src+1];

					common.ppastereo[dst] = common.ppastereo[src];
					common.ppastereo[dst+1] = common.ppastereo[src+1];

					common.ppdstereo[dst] = common.ppdstereo[src];
					common.ppdstereo[dst+1] = common.ppdstereo[src+1];

					common.ppuseven1[dst] = common.ppuseven1[src];
					common.ppuseven1[dst+1] = common.ppuseven1[src+1];
				}
			}

			// Zeroes ppulcp from the first bar past the new end, bar lastBar-span, through index
			// 143. In the example that is bar 5 onward, starting at index 10.
			for( i=(lastBar - span)*2; i<144; i++ ){
				common.ppulcp[i] = 0;
			}

			// From here on, dst and src are bar numbers rather than table indexes.
			dst = common.ppcl1;
			src = common.ppcl2+1;
			// Runs once for each bar after the range, lastBar - ppcl2 times; that is 3 in the
			// example.
			for( k=0; k <= lastBar-(common.ppcl2+1); k++ ){

				// 終端 (Z, CR, LF) までコピー
				for( i=0; i<=398; i++){
					// Copies byte by byte up to and including the first 90, then writes 90, 13 and
					// 10 right after it and stops. A bar with no 90 in positions 0..398 is copied
					// only through position 398.
					common.ppmml[dst][i] = common.ppmml[src][i];
					if( common.ppmml[src][i] != 90 )	continue;

					common.ppmml[dst][i+1] = 90;
					common.ppmml[dst][i+2] = 13;
					common.ppmml[dst][i+3] = 10;
					break;
				}

				for( i=0; i<=common.dqw; i++ ){
					// ppte is laid out in pages of eight bars, so bar 13 is ppte[1][5]; positions
					// 0..dqw are copied.
					common.ppte[dst/8][dst%8][i] = common.ppte[src/8][src%8][i];
				}

				// pptaix and pp3ren hold 32 entries per bar at offset bar*32 when ppbeat is 0,
				// otherwise 24 entries at bar*24. Each source block is copied and then zeroed;
				// later steps read only higher source bars, so the zeroing loses nothing, and the
				// vacated tail bars end up holding zeros.
				if( common.ppbeat == 0){
					for( i=0; i<32; i++ ){
						common.pptaix[32*dst + i] = common.pptaix[32*src + i];
						common.pp3ren[32*dst + i] = common.pp3ren[32*src + i];
					}

					for( i=0; i<32; i++){
						common.pptaix[32*src + i] = 0;
						common.pp3ren[32*src + i] = 0;
					}
				}else{

					for( i=0; i<24; i++ ){
						common.pptaix[24*dst + i] = common.pptaix[24*src + i];
						common.pp3ren[24*dst + i] = common.pp3ren[24*src + i];
					}

					for( i=0; i<24; i++){
						common.pptaix[24*src + i] = 0;
						common.pp3ren[24*src + i] = 0;
					}
				}

				// Only the first moved bar, which now directly follows the bars before the range,
				// has its first pptaix entry zeroed. In the example that is old bar 4, now at bar
				// 2.
				if( dst == common.ppcl1){
					if( common.ppbeat == 0){
						common.pptaix[32 * dst] = 0;
					}else{
						common.pptaix[24 * dst] = 0;
					}
				}

				// These tables hold one value per bar and move only when the argument is 0, like
				// ppulcp and the other gated tables above.
				if( melodyOnly==0 ){
					common.ppxrhpt[dst] = common.ppxrhpt[src];
					common.ppubassptn[dst] = common.ppubassptn[src];
					common.ppuarpeptn[dst] = common.ppuarpeptn[src];
					common.ppurand[dst] = common.ppurand[src];
				}
				dst++;
				src++;
			}
		}else{

			// Nothing follows the range, so it is blanked in place. ppulcp pairs are zeroed
			// (argument 0 only), ppmml is filled with byte 32 in all 400 positions, ppte with 32
			// in 0..dqw, and pptaix and pp3ren are zeroed. This branch also runs when bar 0 is
			// unused and lastBar is -1.
			if( melodyOnly == 0 ){
				for( i=common.ppcl1*2; i<=common.ppcl2*2; i+=2 ){
					common.ppulcp[i] = 0;
					common.ppulcp[i+1] = 0;
				}
			}
			for( k=common.ppcl1; k<=common.ppcl2; k++ ){
				for( i=0; i<400; i++ ){
					common.ppmml[k][i] = 32;
				}
				for( i=0; i<=common.dqw; i++ ){
					common.ppte[k/8][k%8][i] = 32;
				}
				if( common.ppbeat == 0){
					for( i=0; i<32; i++ ){
						common.pptaix[32*k + i] = 0;
						common.pp3ren[32*k + i] = 0;
					}
				}else{
					for( i=0; i<24; i++ ){
						common.pptaix[24*k + i] = 0;
						common.pp3ren[24*k + i] = 0;
					}
				}
			}
		}

		// V の後ろの小節番号 (3桁) を振り直す
		for( i=0; i < 72; i++){
			// Searches each bar's ppmml for the first byte 86 within positions 0..390, which
			// leaves room for the three digits written at k+3..k+5. Those digits are set to the
			// bar's zero-based index, padded to three digits: bar 7 gets the digits 0, 0, 7 and
			// bar 42 gets 0, 4, 2.
			for( k=0; k<=390; k++ ){
				if( common.ppmml[i][k] != 86 )	continue;

				// i is below 72 in this pass, so only the one- and two-digit cases are reached.
				if( i < 10 ){
					digits=1;
				}else{
					digits=3;
				}
				if( i >= 10 && i < 100) {
					digits=2;
				}
				if( digits==1 ){
					common.ppmml[i][k+3] = 48;
					common.ppmml[i][k+4] = 48;
					common.ppmml[i][k+5] = (byte)( i + 48 );
				}
				if( digits==2 ){
					common.ppmml[i][k+3] = 48;
					common.ppmml[i][k+4] = (byte)((i / 10)+48);
					common.ppmml[i][k+5] = (byte)((i % 10)+48);
				}
				if( digits==3 ){
					int h = i / 100;
					common.ppmml[i][k+3] = (byte)( h + 48 );
					h = i - (h * 100);
					common.ppmml[i][k+4] = (byte)( (h/10) + 48);
					common.ppmml[i][k+5] = (byte)((h%10)+48);
				}
				break;
			}
			// After the inner loop, k is the match position, or 391 when no 86 was found. Any
			// value over 100 ends the whole pass, so bars after a bar with no match, or with a
			// late match, keep their old numbers.
			if( k > 100 ) break;
		}

		// The ppkakikae marks koteix writes are replaced just below; the count from lastBar and
		// span is what remains.
		koteix();
		// Clears every mark before setting the new count, so no bar past the new end stays marked.
		for( i=0; i<72; i++ ){
			common.ppkakikae[i] = 0;
		}
		// Marks bars 0..lastBar-span-1 as used. With last bar 6 and span 1 that is bars 0..4.
		for( i=0; i <= lastBar-(span+1); i++ ){
			if( i == 17 ){
				Toast.makeText(Activity2.this,"kuruka6",Toast.LENGTH_SHORT).show();
			}
			common.ppkakikae[i] = 1;
		}
		// ppumdp is zeroed for every bar that is now unmarked, so kotei returns early for those
		// bars later.
		for( i=0; i<72; i++ ){
			if( common.ppkakikae[i] == 0 ){
				common.ppumdp[i] = 0;
			}
		}

	}

    /*---------------------------------------------------------------------------

      挿　入系

      ---------------------------------------------------------------------------*/

	void OnSounyu() {
		// Inserts a copy of the selected range at the target. It checks the resulting length
		// against the pkakin limit and the 72-cell grid, then calls sounyusub and recomposes
		// between two toasts.
		int i;
		short mmcl1,mmcl2;
		short zgrw;

		// i becomes the number of used bars, that is, the first bar whose mark is 0. When every
		// mark is set, it is reset to 0 just below.
		for( i=0; i<72; i++ ){
			if( common.ppkakikae[i] == 0 ) break;
		}
		if( i >= 72 ){
			i = 0;
		}

		// mmcl1 takes the larger end and mmcl2 the smaller, so zgrw is the number of bars to
		// insert; range 4..5 gives 2.
		if( common.ppcl1 > common.ppcl2 ){
			mmcl1 = common.ppcl1;
			mmcl2 = common.ppcl2;
		}else{
			mmcl1 = common.ppcl2;
			mmcl2 = common.ppcl1;
		}
		zgrw = (short)(mmcl1 - mmcl2 + 1);

		// While pkakin is 0, the song may not grow past four bars: 3 used bars plus 2 copied gives
		// 5, which is refused with a toast, and nothing changes.
		if( common.pkakin==0 && i+zgrw > 4 ){

			if( common.pgengo == 0 ) {
				Toast.makeText(Activity2.this, "課金するまでは、これ以上曲を長く出来ません。", Toast.LENGTH_SHORT).show();
			}
			else{
				Toast.makeText(Activity2.this, "The song can not be longer than this.", Toast.LENGTH_SHORT).show();
			}
			return;
		}

		// Keeps the shifted bars inside the grid, because the new last bar is i+zgrw-1 and this
		// check holds it at 70 or below. For example, 60 used bars plus 12 copied gives 72, which
		// is refused.
		if( i+zgrw > 71) {
			if (common.pgengo == 0) {
				Toast.makeText(Activity2.this, "曲が長すぎます", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(Activity2.this, "The song is too long.", Toast.LENGTH_SHORT).show();
			}
			return;
		}
		// Argument 0 moves every per-bar table and reads the song length from ppkakikae.
		sounyusub((byte) 0);

		if( common.pgengo == 0 ) {
			Toast.makeText(Activity2.this, "作曲中", Toast.LENGTH_SHORT).show();
		}else{
			Toast.makeText(Activity2.this, "Composing", Toast.LENGTH_SHORT).show();
		}
		sakkyokuclick();

		if( common.pgengo == 0 ) {
			Toast.makeText(Activity2.this, "作曲完了", Toast.LENGTH_SHORT).show();
		}else{
			Toast.makeText(Activity2.this, "Composition complete", Toast.LENGTH_SHORT).show();
		}
	}

	/*------------------------------------------------------------
       insertsub
	  ------------------------------------------------------------*/

	void sounyusub(byte melodyOnly)
	{
		// Copies bars ppcl1..ppcl2 so they start at ppcl3, first moving the bars from ppcl3 onward
		// up by the length of the range. lastBar is read from ppkakikae only when melodyOnly is 0;
		// otherwise it stays 0.
		int i,k;
		// Stays 0 unless the argument is 0, because only that path scans ppkakikae.
		int lastBar = 0;
		short span;
		int digits;
		short swap;
		int dst,src;

		// Same dqw choice as in kiritorisub: 31 when ppbeat is 0, otherwise 23.
		if( common.ppbeat == 0){
			common.dqw = 31;
		}else{
			common.dqw = 23;
		}

		// Orders ppcl1 and ppcl2 in Common; ppcl3, the target, is left as it is.
		if( common.ppcl1 > common.ppcl2){
			swap = common.ppcl1;
			common.ppcl1 = common.ppcl2;
			common.ppcl2 = swap;
		}
		span = (short)(common.ppcl2 - common.ppcl1);

		// lastBar becomes the last used bar, or -1 when bar 0 is unused.
		if( melodyOnly==0 ){
			for( i=0; i<72; i++ ){
				if( common.ppkakikae[i] == 0 ) break;
			}
			lastBar = i - 1;
		}

		// With the target after the range, bars from ppcl3 on move up by span+1, and the range,
		// which does not move, is copied into the gap. Example: range 1..2, span 1, target 4, last
		// bar 6. Bars 6, 5 and 4 go to 8, 7 and 6, then bars 1 and 2 are copied to 4 and 5.
		if( common.ppcl3 > common.ppcl2 ){	// 挿入位置が選択範囲より後ろ

			if( melodyOnly == 0 ){
				// A ppcl3 above lastBar is the empty bar right after the song that colrm mode 4
				// made tappable. Then nothing moves and only the copy is done.
				if( common.ppcl3 <= lastBar ){

					// Shifts run from the last bar downward, with dst = lastBar+span+1-i and src =
					// lastBar-i, so an overlapping move never reads a bar that has already been
					// overwritten.
					for( i=0; i<=lastBar - common.ppcl3; i++ ){
						common.ppulcp[(lastBar+span+1-i)*2] = common.ppulcp[(lastBar-i)*2];
						common.ppulcp[(lastBar+span+1-i)*2+1] = common.ppulcp[(lastBar-i)*2+1];
					}
				}
				// Copies the range pairs into the gap at ppcl3. Their sources lie below ppcl3 and
				// were not moved.
				for( i=0; i<=span; i++ ){
					common.ppulcp[(common.ppcl3+i)*2] = common.ppulcp[(common.ppcl1+i)*2];
					common.ppulcp[(common.ppcl3+i)*2+1] = common.ppulcp[(common.ppcl1+i)*2+1];
				}
			}


			// ppmml texts follow the same shift-then-copy order, with the same terminator handling
			// as in kiritorisub.
			if( common.ppcl3 <= lastBar ){

				for( i=0; i<=lastBar - common.ppcl3; i++ ){
					dst = lastBar + span + 1 - i;
					src = lastBar - i;
					for( k=0; k <= 398 ; k++ ){

						common.ppmml[dst][k] = common.ppmml[src][k];
						if( common.ppmml[src][k] != 90 )	continue;

						common.ppmml[dst][k+1] = 90;
						common.ppmml[dst][k+2] = 13;
						common.ppmml[dst][k+3] = 10;
						break;
					}
				}
			}

			for( i=0; i <= span; i++ ){
				dst = common.ppcl3 + i;
				src = common.ppcl1 + i;
				for( k=0; k <= 398 ; k++ ){

					common.ppmml[dst][k] = common.ppmml[src][k];
					if( common.ppmml[src][k] != 90 )	continue;

					common.ppmml[dst][k+1] = 90;
					common.ppmml[dst][k+2] = 13;
					common.ppmml[dst][k+3] = 10;
					break;
				}
			}


			// V の後ろの小節番号 (3桁) を振り直す
			for( i=0; i <= lastBar + span + 1; i++ ){
				// This pass covers every bar up to the new last one, lastBar+span+1, with no
				// early stop, unlike the pass in kiritorisub.
				for( k=0; k<=390; k++ ){
					// Same rule as in kiritorisub: the first 86 in positions 0..390 gets the bar's
					// index as three digits three places after it, so bar 8 after the insert gets
					// the digits 0, 0, 8.
					if( common.ppmml[i][k] != 86 )	continue;

					if( i < 10 ){
						digits=1;
					}else{
						digits=3;
					}
					if( i >= 10 && i < 100) {
						digits=2;
					}
					if( digits==1 ){
						common.ppmml[i][k+3] = 48;
						common.ppmml[i][k+4] = 48;
						common.ppmml[i][k+5] = (byte)(i + 48);
					}
					if( digits==2 ){
						common.ppmml[i][k+3] = 48;
						common.ppmml[i][k+4] = (byte)((i / 10)+48);
						common.ppmml[i][k+5] = (byte)((i % 10)+48);
					}
					if( digits == 3 ){
						int h = i / 100;
						common.ppmml[i][k+3] = (byte)( h + 48 );
						h = i - (h*100);
						common.ppmml[i][k+4] = (byte)((h/10)+48);
						common.ppmml[i][k+5] = (byte)((h%10)+48);
					}
					break;
				}
			}


			// ppte pages follow the same two steps: shift the bars from ppcl3 up, then copy the
			// range in.
			if( common.ppcl3 <= lastBar ){
				for( i=0; i <= lastBar - common.ppcl3; i++ ){
					for( k=0; k <= common.dqw; k++ ){
						common.ppte[(lastBar + span + 1 - i)/8][(lastBar + span + 1 - i)%8][k] = common.ppte[(lastBar - i)/8][(lastBar - i)%8][k];
					}
				}
			}

			for( i=0; i <= span; i++ ){
				for( k=0; k <= common.dqw; k++ ){
					common.ppte[(common.ppcl3 + i) / 8][(common.ppcl3 + i) % 8][k] = common.ppte[(common.ppcl1 + i) / 8][(common.ppcl1 + i) % 8][k];
				}
			}

			// pptaix and pp3ren blocks move the same way, 32 or 24 entries per bar depending on
			// ppbeat. Unlike the delete path, sources are not zeroed: every slot from ppcl3 to
			// lastBar+span+1 is the destination of either the shift or the copy.
			if( common.ppcl3 <= lastBar){

				for( i=0; i<=lastBar - common.ppcl3; i++ ){
					dst = lastBar + span + 1 - i;
					src = lastBar - i;

					if( common.ppbeat == 0 ){
						for( k=0; k<32; k++ ){
							common.pptaix[32*dst + k] = common.pptaix[32*src + k];
							common.pp3ren[32*dst + k] = common.pp3ren[32*src + k];
						}
						// The first bar after the inserted block, ppcl3+span+1, has its first
						// pptaix step cleared.
						if( dst == common.ppcl3 + span + 1 ){
							common.pptaix[32*dst] = 0;
						}
					}else{
						for( k=0; k<24; k++ ){
							common.pptaix[24*dst + k] = common.pptaix[24*src + k];
							common.pp3ren[24*dst + k] = common.pp3ren[24*src + k];
						}
						if( dst == common.ppcl3 + span + 1 ){
							common.pptaix[24*dst] = 0;
						}
					}
				}

			}

			// Copies the range blocks to ppcl3. The test below is true only when i is 0, so only
			// the first inserted bar has its first pptaix entry zeroed.
			for( i=0; i <= span; i++ ){
				if( common.ppbeat == 0 ){
					for( k=0; k<32; k++ ){
						common.pptaix[32 * (common.ppcl3 + i) +k] = common.pptaix[32*(common.ppcl1 + i)+k];
						common.pp3ren[32 * (common.ppcl3 + i) +k] = common.pp3ren[32*(common.ppcl1 + i)+k];
					}
					if( common.ppcl3 + i== common.ppcl3){
						common.pptaix[32*(common.ppcl3 + i)] = 0;
					}
				}else{
					for( k=0; k<24; k++ ){
						common.pptaix[24 * (common.ppcl3 + i) +k] = common.pptaix[24*(common.ppcl1 + i)+k];
						common.pp3ren[24 * (common.ppcl3 + i) +k] = common.pp3ren[24*(common.ppcl1 + i)+k];
					}
					if( common.ppcl3 + i== common.ppcl3){
						common.pptaix[24*(common.ppcl3 + i)] = 0;
					}
				}

			}

			// The one-value-per-bar tables shift and copy only when the argument is 0.
			if( melodyOnly == 0 ){
				if( common.ppcl3 <= lastBar ){
					for( i=0; i<= lastBar - common.ppcl3; i++ ){
						common.ppxrhpt[ lastBar + span + 1 - i ] = common.ppxrhpt[lastBar - i];
						common.ppubassptn[ lastBar + span + 1 - i ] = common.ppubassptn[lastBar - i];
						common.ppuarpeptn[ lastBar + span + 1 - i ] = common.ppuarpeptn[lastBar - i];
						common.ppurand[ lastBar + span + 1 - i ] = common.ppurand[lastBar - i];
					}
				}

				for( i=0; i<= span; i++ ){
					common.ppxrhpt[common.ppcl3 + i] = common.ppxrhpt[common.ppcl1 + i];
					common.ppubassptn[common.ppcl3 + i] = common.ppubassptn[common.ppcl1 + i];
					common.ppuarpeptn[common.ppcl3 + i] = common.ppuarpeptn[common.ppcl1 + i];
					common.ppurand[common.ppcl3 + i] = common.ppurand[common.ppcl1 + i];
				}
			}

			// Two-entry tables at bar*2 and bar*2+1: the ppumtone, ppumvol and ppmstereo pairs
			// always move, the rest only when the argument is 0, shifted first and then copied.
			if( common.ppcl3 <= lastBar ){
				for( i=0; i<=lastBar - common.ppcl3; i++ ){
					dst = (lastBar + span + 1 - i)*2;
					src = (lastBar - i)*2;

					common.ppumtone[dst] = common.ppumtone[src];
					common.ppumtone[dst+1] = common.ppumtone[src+1];

					common.ppumvol[dst] = common.ppumvol[src];
					common.ppumvol[dst+1] = common.ppumvol[src+1];

					common.ppmstereo[dst] = common.ppmstereo[src];
					common.ppmstereo[dst+1] = common.ppmstereo[src+1];

					if( melodyOnly == 0) {

						common.ppuctone[dst] = common.ppuctone[src];
						common.ppuctone[dst+1] = common.ppuctone[src+1];

						common.ppubtone[dst] = common.ppubtone[src];
						common.ppubtone[dst+1] = common.ppubtone[src+1];

						common.ppuatone[dst] = common.ppuatone[src];
						common.ppuatone[dst+1] = common.ppuatone[src+1];

						common.ppucvol[dst] = common.ppucvol[src];
						common.ppucvol[dst+1] = common.ppucvol[src+1];

						common.ppubvol[dst] = common.ppubvol[src];
						common.ppubvol[dst+1] = common.ppubvol[src+1];

						common.ppupvol[dst] = common.ppupvol[src];
						common.ppupvol[dst+1] = common.ppupvol[src+1];

						common.ppuavol[dst] = common.ppuavol[src];
						common.ppuavol[dst+1] = common.ppuavol[src+1];

						common.ppudrum[dst] = common.ppudrum[src];
						common.ppudrum[dst+1] = common.ppudrum[src+1];

						common.ppcstereo[dst] = common.ppcstereo[src];
						common.ppcstereo[dst+1] = common.ppcstereo[src+1];

						common.ppbstereo[dst] = common.ppbstereo[src];
						common.ppbstereo[dst+1] = common.ppbstereo[src+1];

						common.ppastereo[dst] = common.ppastereo[src];
						common.ppastereo[dst+1] = common.ppastereo[src+1];

						common.ppdstereo[dst] = common.ppdstereo[src];
						common.ppdstereo[dst+1] = common.ppdstereo[src+1];

						common.ppuseven1[dst] = common.ppuseven1[src];
						common.ppuseven1[dst+1] = common.ppuseven1[src+1];

					}
				}
			}

			for( i=0; i<= span; i++){
				dst = (common.ppcl3 + i)*2;
				src = (common.ppcl1 + i)*2;

				common.ppumtone[dst] = common.ppumtone[src];
				common.ppumtone[dst+1] = common.ppumtone[src+1];

				common.ppumvol[dst] = common.ppumvol[src];
				common.ppumvol[dst+1] = common.ppumvol[src+1];

				common.ppmstereo[dst] = common.ppmstereo[src];
				common.ppmstereo[dst+1] = common.ppmstereo[src+1];

				if( melodyOnly == 0 ) {

					common.ppuctone[dst] = common.ppuctone[src];
					common.ppuctone[dst+1] = common.ppuctone[src+1];

					common.ppubtone[dst] = common.ppubtone[src];
					common.ppubtone[dst+1] = common.ppubtone[src+1];

					common.ppuatone[dst] = common.ppuatone[src];
					common.ppuatone[dst+1] = common.ppuatone[src+1];

					common.ppucvol[dst] = common.ppucvol[src];
					common.ppucvol[dst+1] = common.ppucvol[src+1];

					common.ppubvol[dst] = common.ppubvol[src];
					common.ppubvol[dst+1] = common.ppubvol[src+1];

					common.ppupvol[dst] = common.ppupvol[src];
					common.ppupvol[dst+1] = common.ppupvol[src+1];

					common.ppuavol[dst] = common.ppuavol[src];
					common.ppuavol[dst+1] = common.ppuavol[src+1];

					common.ppudrum[dst] = common.ppudrum[src];
					common.ppudrum[dst+1] = common.ppudrum[src+1];

					common.ppcstereo[dst] = common.ppcstereo[src];
					common.ppcstereo[dst+1] = common.ppcstereo[src+1];

					common.ppbstereo[dst] = common.ppbstereo[src];
					common.ppbstereo[dst+1] = common.ppbstereo[src+1];

					common.ppastereo[dst] = common.ppastereo[src];
					common.ppastereo[dst+1] = common.ppastereo[src+1];

					common.ppdstereo[dst] = common.ppdstereo[src];
					common.ppdstereo[dst+1] = common.ppdstereo[src+1];

					common.ppuseven1[dst] = common.ppuseven1[src];
					common.ppuseven1[dst+1] = common.ppuseven1[src+1];

				}
			}

			// koteix recomputes the marks from ppulcp, and the loop below then sets the new song
			// length over them.
			koteix();
			// The check runs after the store, so bars 0..lastBar+span+1 end up marked. Last bar 6
			// and span 1 give bars 0..8, nine in all. Marks beyond are left as they were.
			for( k=0; k<72; k++ ){
				common.ppkakikae[k] = 1;
				if( k > lastBar + span ) break;
			}

			return;
		}

		// 挿入位置が選択範囲以前: 後ろへずらしてから、ずれた選択範囲をコピー

		if( melodyOnly == 0 ){
			// Example: range 4..5, target 1, last bar 6. Bars 1..6 move to 3..8, which carries the
			// range to 6..7, and 6..7 is then copied to 1..2. The source offset ppcl1+span+1 holds
			// only because ppcl3 is below ppcl1 here.
			for( i=0; i<=lastBar - common.ppcl3; i++ ){

				// This branch needs ppcl3 below ppcl1, which lsset ensures during a copy by
				// accepting only targets strictly outside the range.
				common.ppulcp[ (lastBar + span + 1 - i)*2 ] = common.ppulcp[ (lastBar - i)*2 ];
				common.ppulcp[ (lastBar + span + 1 - i)*2+1 ] = common.ppulcp[ (lastBar - i)*2+1 ];
			}

			// The range now sits span+1 bars higher, so the copy reads from ppcl1+span+1 rather
			// than from ppcl1.
			for( i=0; i<=span; i++ ){
				common.ppulcp[ (common.ppcl3 + i)*2 ] = common.ppulcp[ (common.ppcl1 + span + 1 + i)*2 ];
				common.ppulcp[ (common.ppcl3 + i)*2+1 ] = common.ppulcp[ (common.ppcl1 + span + 1 + i)*2+1 ];
			}
		}


		// Texts shift first and are then copied from the moved range. This shift needs no ppcl3 <=
		// lastBar guard, since ppcl3 lies below the range here.
		for( i=0; i<=lastBar - common.ppcl3; i++ ){
			dst = lastBar + span + 1 - i;
			src = lastBar - i;

			for( k=0; k <= 398 ; k++ ){

				common.ppmml[dst][k] = common.ppmml[src][k];
				if( common.ppmml[src][k] != 90 )	continue;

				common.ppmml[dst][k+1] = 90;
				common.ppmml[dst][k+2] = 13;
				common.ppmml[dst][k+3] = 10;
				break;
			}
		}


		for( i=0; i <= span; i++ ){
			dst = common.ppcl3 + i;
			src = common.ppcl1 + span + 1 + i;

			for( k=0; k <= 398 ; k++ ){

				common.ppmml[dst][k] = common.ppmml[src][k];
				if( common.ppmml[src][k] != 90 )	continue;

				common.ppmml[dst][k+1] = 90;
				common.ppmml[dst][k+2] = 13;
				common.ppmml[dst][k+3] = 10;
				break;
			}
		}

		// V の後ろの小節番号 (3桁) を振り直す
		for( i=0; i <= lastBar + span + 1; i++ ){
			// Renumbers every bar up to the new last bar with the same three-digit rule.
			for( k=0; k<=390; k++ ){
				if( common.ppmml[i][k] != 86 )	continue;

				if( i < 10 ){
					digits=1;
				}else{
					digits=3;
				}
				if( i >= 10 && i < 100) {
					digits=2;
				}
				if( digits==1 ){
					common.ppmml[i][k+3] = 48;
					common.ppmml[i][k+4] = 48;
					common.ppmml[i][k+5] = (byte)(i + 48);
				}
				if( digits==2 ){
					common.ppmml[i][k+3] = 48;
					common.ppmml[i][k+4] = (byte)((i / 10)+48);
					common.ppmml[i][k+5] = (byte)((i % 10)+48);
				}
				if( digits == 3 ){
					int h = i / 100;
					common.ppmml[i][k+3] = (byte)(h + 48);
					h = i - (h*100);
					common.ppmml[i][k+4] = (byte)((h/10)+48);
					common.ppmml[i][k+5] = (byte)((h%10)+48);
				}
				break;
			}
		}


		// ppte pages shift and then copy from the moved range, in the same two steps.
		for( i=0; i<=lastBar - common.ppcl3; i++ ){
			for( k=0; k <= common.dqw; k++ ){
				common.ppte[(lastBar + span + 1 - i)/8][(lastBar + span + 1 - i)%8][k] = common.ppte[(lastBar - i)/8][(lastBar - i)%8][k];
			}
		}

		for( i=0; i <= span; i++ ){
			for( k=0; k <= common.dqw; k++ ){
				common.ppte[(common.ppcl3 + i) / 8][(common.ppcl3 + i) % 8][k] = common.ppte[(common.ppcl1 + span + 1 + i) / 8][(common.ppcl1 + span + 1 + i) % 8][k];
			}
		}

		// pptaix and pp3ren blocks shift without their sources being zeroed, as in the other
		// branch.
		for( i=0; i<=lastBar - common.ppcl3; i++ ){
			dst = lastBar + span + 1 - i;
			src = lastBar - i;

			if( common.ppbeat == 0 ){

				for( k=0; k<32; k++ ){

					common.pptaix[32*dst + k] = common.pptaix[32*src + k];
					common.pp3ren[32*dst + k] = common.pp3ren[32*src + k];
				}

			}else{
				for( k=0; k<24; k++ ){
					common.pptaix[24*dst + k] = common.pptaix[24*src + k];
					common.pp3ren[24*dst + k] = common.pp3ren[24*src + k];
				}
			}

			if( dst - 1 == lastBar + span + 1 ){
				if( common.ppbeat == 0 ){
					common.pptaix[32*(dst - 1)] = 0;
				}else{
					common.pptaix[24*(dst - 1)] = 0;
				}
			}
		}

		// Copies the moved range's blocks to the target; only i 0 has its first pptaix entry
		// zeroed.
		for( i=0; i <= span; i++ ){
			if( common.ppbeat == 0 ){

				for( k=0; k<32; k++ ){
					common.pptaix[32 * (common.ppcl3 + i) +k] = common.pptaix[32*(common.ppcl1 + span + 1 + i)+k];
					common.pp3ren[32 * (common.ppcl3 + i) +k] = common.pp3ren[32*(common.ppcl1 + span + 1 + i)+k];
				}
				if( common.ppcl3 + i == common.ppcl3 ){
					common.pptaix[32*(common.ppcl3 + i)] = 0;
				}

			}else{

				for( k=0; k<24; k++ ){
					common.pptaix[24 * (common.ppcl3 + i) +k] = common.pptaix[24*(common.ppcl1 + span + 1 + i)+k];
					common.pp3ren[24 * (common.ppcl3 + i) +k] = common.pp3ren[24*(common.ppcl1 + span + 1 + i)+k];
				}
				if( common.ppcl3 + i == common.ppcl3 ){
					common.pptaix[24*(common.ppcl3 + i)] = 0;
				}
			}
		}


		// One-value-per-bar tables shift and copy from the moved range only when the argument is
		// 0.
		if( melodyOnly == 0 ){

			for( i=0; i<= lastBar - common.ppcl3; i++ ){

				common.ppxrhpt[ lastBar + span + 1 - i ] = common.ppxrhpt[lastBar - i];
				common.ppubassptn[ lastBar + span + 1 - i ] = common.ppubassptn[lastBar - i];
				common.ppuarpeptn[ lastBar + span + 1 - i ] = common.ppuarpeptn[lastBar - i];
				common.ppurand[ lastBar + span + 1 - i ] = common.ppurand[lastBar - i];
			}

			for( i=0; i<= span; i++ ){
				common.ppxrhpt[common.ppcl3 + i] = common.ppxrhpt[common.ppcl1 + span + 1 + i];
				common.ppubassptn[common.ppcl3 + i] = common.ppubassptn[common.ppcl1 + span + 1 + i];
				common.ppuarpeptn[common.ppcl3 + i] = common.ppuarpeptn[common.ppcl1 + span + 1 + i];
				common.ppurand[common.ppcl3 + i] = common.ppurand[common.ppcl1 + span + 1 + i];
			}
		}

		// Two-entry tables shift up by span+1 bars, starting from the end; the gated group moves
		// only when the argument is 0.
		for( i=0; i<=lastBar - common.ppcl3; i++ ){
			dst = (lastBar + span + 1 - i)*2;
			src = (lastBar - i)*2;

			common.ppumtone[dst] = common.ppumtone[src];
			common.ppumtone[dst+1] = common.ppumtone[src+1];

			common.ppumvol[dst] = common.ppumvol[src];
			common.ppumvol[dst+1] = common.ppumvol[src+1];

			common.ppmstereo[dst] = common.ppmstereo[src];
			common.ppmstereo[dst+1] = common.ppmstereo[src+1];

			if( melodyOnly == 0 ) {

				common.ppuctone[dst] = common.ppuctone[src];
				common.ppuctone[dst+1] = common.ppuctone[src+1];

				common.ppubtone[dst] = common.ppubtone[src];
				common.ppubtone[dst+1] = common.ppubtone[src+1];

				common.ppuatone[dst] = common.ppuatone[src];
				common.ppuatone[dst+1] = common.ppuatone[src+1];

				common.ppucvol[dst] = common.ppucvol[src];
				common.ppucvol[dst+1] = common.ppucvol[src+1];

				common.ppubvol[dst] = common.ppubvol[src];
				common.ppubvol[dst+1] = common.ppubvol[src+1];

				common.ppupvol[dst] = common.ppupvol[src];
				common.ppupvol[dst+1] = common.ppupvol[src+1];

				common.ppuavol[dst] = common.ppuavol[src];
				common.ppuavol[dst+1] = common.ppuavol[src+1];

				common.ppudrum[dst] = common.ppudrum[src];
				common.ppudrum[dst+1] = common.ppudrum[src+1];

				common.ppcstereo[dst] = common.ppcstereo[src];
				common.ppcstereo[dst+1] = common.ppcstereo[src+1];

				common.ppbstereo[dst] = common.ppbstereo[src];
				common.ppbstereo[dst+1] = common.ppbstereo[src+1];

				common.ppastereo[dst] = common.ppastereo[src];
				common.ppastereo[dst+1] = common.ppastereo[src+1];

				common.ppdstereo[dst] = common.ppdstereo[src];
				common.ppdstereo[dst+1] = common.ppdstereo[src+1];

				common.ppuseven1[dst] = common.ppuseven1[src];
				common.ppuseven1[dst+1] = common.ppuseven1[src+1];

			}
		}

		// Two-entry tables are then copied to the target from the moved range at ppcl1+span+1.
		for( i=0; i<= span; i++){
			dst = (common.ppcl3 + i)*2;
			src = (common.ppcl1 + span + 1 + i)*2;

			common.ppumtone[dst] = common.ppumtone[src];
			common.ppumtone[dst+1] = common.ppumtone[src+1];

			common.ppumvol[dst] = common.ppumvol[src];
			common.ppumvol[dst+1] = common.ppumvol[src+1];

			common.ppmstereo[dst] = common.ppmstereo[src];
			common.ppmstereo[dst+1] = common.ppmstereo[src+1];

			if( melodyOnly == 0 ) {

				common.ppuctone[dst] = common.ppuctone[src];
				common.ppuctone[dst+1] = common.ppuctone[src+1];

				common.ppubtone[dst] = common.ppubtone[src];
				common.ppubtone[dst+1] = common.ppubtone[src+1];

				common.ppuatone[dst] = common.ppuatone[src];
				common.ppuatone[dst+1] = common.ppuatone[src+1];

				common.ppucvol[dst] = common.ppucvol[src];
				common.ppucvol[dst+1] = common.ppucvol[src+1];

				common.ppubvol[dst] = common.ppubvol[src];
				common.ppubvol[dst+1] = common.ppubvol[src+1];

				common.ppupvol[dst] = common.ppupvol[src];
				common.ppupvol[dst+1] = common.ppupvol[src+1];

				common.ppuavol[dst] = common.ppuavol[src];
				common.ppuavol[dst+1] = common.ppuavol[src+1];

				common.ppudrum[dst] = common.ppudrum[src];
				common.ppudrum[dst+1] = common.ppudrum[src+1];

				common.ppcstereo[dst] = common.ppcstereo[src];
				common.ppcstereo[dst+1] = common.ppcstereo[src+1];

				common.ppbstereo[dst] = common.ppbstereo[src];
				common.ppbstereo[dst+1] = common.ppbstereo[src+1];

				common.ppastereo[dst] = common.ppastereo[src];
				common.ppastereo[dst+1] = common.ppastereo[src+1];

				common.ppdstereo[dst] = common.ppdstereo[src];
				common.ppdstereo[dst+1] = common.ppdstereo[src+1];

				common.ppuseven1[dst] = common.ppuseven1[src];
				common.ppuseven1[dst+1] = common.ppuseven1[src+1];
			}

		}

		// Marks are recomputed by koteix and then overwritten from bar 0 to the new end, as in the
		// other branch.
		koteix();

		// Same marking as in the other branch: bars 0..lastBar+span+1 become used.
		for( k=0; k<72; k++ ){

			common.ppkakikae[k] = 1;

			if( k > lastBar + span ) break;
		}

		return;
	}


    /*-------------------------------------------------------------------------------------------
	    koteix
	  -----------------------------------------------------------------------------------------*/

	void koteix()
	{
		// Derives used-bar marks from ppulcp. It finds the first bar whose second ppulcp entry is
		// nonzero, marks bars 0 through one past that bar, and clears the rest.
		int i,k;
		k=0;

		// Example: ppulcp[1] is 0 and ppulcp[3] is nonzero, which gives i 1 and k 2, so bars 0..2
		// are marked and 3..71 cleared. When no such entry is nonzero, k stays 0 and only bar 0 is
		// marked.
		for( i=0; i < 144; i++ ){
			if( common.ppulcp[1+2*i] != 0 ) {
				k = i+1;
				break;
			}
		}

		for( i=0; i<=k; i++){

			if( i == 13 ){
				Toast.makeText(Activity2.this,"33331",Toast.LENGTH_SHORT).show();
			}

			common.ppkakikae[i] = 1;
		}
		// Starts at k+1, so bar k keeps the mark just set.
		for( i=k+1; i<72; i++){
			common.ppkakikae[i] = 0;
		}
	}

    /*---------------------------------------------------------------------------
      kotei
	  ---------------------------------------------------------------------------*/
	void kotei(byte i){
		// Checks bar ppuhpage*8+i on the current page. If its ppumdp is 0, nothing changes. If the
		// bar is unmarked, has both ppulcp entries nonzero and puskb is 1, it becomes marked. In
		// every other case it is unmarked and its pptaix and pp3ren block is zeroed.
		byte j;

		if( common.ppumdp[common.ppuhpage*8 + i] == 0 ) {
			return;
		}

		// The do/while(false) block serves as a breakable section. Each failed test breaks out to
		// the unmark-and-clear code below, and only a bar passing all four tests returns early.
		do{
			if( common.ppkakikae[common.ppuhpage*8 + i] != 0 ) {
				break;
			}
			if( common.ppulcp[(common.ppuhpage*8 + i)*2] == 0 ) {
				break;
			}
			if( common.ppulcp[(common.ppuhpage*8 + i)*2 +1] == 0 ) {
				break;
			}
			if( common.puskb != 1 ) {
				break;
			}
			// A bar that passes every test is marked and keeps its pptaix and pp3ren entries.
			common.ppkakikae[common.ppuhpage*8 + i] = 1;
			return;
		} while( false );

		common.ppkakikae[common.ppuhpage*8 + i] = 0;

		// ppuhpage*8*32 + i*32 equals 32 times the bar number, the same layout kiritorisub uses;
		// 24 takes the place of 32 when ppbeat is nonzero.
		if( common.ppbeat == 0){
			for( j=0; j<32; j++){
				common.pptaix[common.ppuhpage*8*32 + i*32 + j] = 0;
				common.pp3ren[common.ppuhpage*8*32 + i*32 + j] = 0;
			}

		}else{

			for( j=0; j<24; j++){
				common.pptaix[common.ppuhpage*8*24 + i*24 + j] = 0;
				common.pp3ren[common.ppuhpage*8*24 + i*24 + j] = 0;
			}
		}

	}

    /*-------------------------------------------------------------------------------
	    sakkyokuclick
	  -------------------------------------------------------------------------------*/
	void sakkyokuclick(){

		// q is a snapshot of the current page's eight marks, taken before any kotei call. kotei is
		// called for slot x only when the snapshot holds 1 and the live mark reads 0.
		int[] q = new int[8];

		for( int x=0; x<8; x++){
			q[x] = common.ppkakikae[common.ppuhpage*8+x];
		}

		if( q[0] == 1 ){
			if( common.ppkakikae[ common.ppuhpage*8+0 ] == 0 ) {
				kotei((byte)0);
			}
		}

		if( q[1] == 1 ){
			if( common.ppkakikae[ common.ppuhpage*8+1 ] == 0 ){
				kotei((byte)1);
			}
		}

		if( q[2] == 1 ){
			if( common.ppkakikae[ common.ppuhpage*8+2 ] == 0 ){
				kotei((byte)2);
			}
		}

		if( q[3] == 1 ){
			if( common.ppkakikae[ common.ppuhpage*8+3 ] == 0 ){
				kotei((byte)3);
			}
		}

		if( q[4] == 1 ){
			if( common.ppkakikae[ common.ppuhpage*8+4 ] == 0 ){
				kotei((byte)4);
			}
		}

		if( q[5] == 1 ){
			if( common.ppkakikae[ common.ppuhpage*8+5 ] == 0 ){
				kotei((byte)5);
			}
		}

		if( q[6] == 1 ){
			if( common.ppkakikae[ common.ppuhpage*8+6 ] == 0 ){
				kotei((byte)6);
			}
		}

		if( q[7] == 1 ){
			if( common.ppkakikae[ common.ppuhpage*8+7 ] ==0 ){
				kotei((byte)7);
			}
		}

		// The three Common routines then run in this fixed order, after the marks for the page are
		// settled.
		common.mainstar2();
		common.mf_to_c1_m();
		common.midion();
	}

    /*---------------------------------------------------------------------------
       colrm　系
      ---------------------------------------------------------------------------*/

	void colrm(short mode, short cellIndex)
	{
		// Moves the selection state by mode. Mode 0 rebuilds cellState from the marks, 1 records
		// the start bar, 2 records the end bar and marks the range, 3 moves the target, and 4
		// opens the first empty cell during a copy. Every mode ends with a repaint.
		int i;

		// Every cell becomes 0, then each bar marked 1 becomes 1, so any earlier range or target
		// is discarded.
		if( mode == 0 ){
			for (i = 0; i < 72; i++) {
				cellState[i] = 0;
			}
			for( i=0; i<72; i++ ){
				if( common.ppkakikae[i] == 1 ){
					cellState[i] = 1;

				}
			}
			stage = 0;
		}

		// Only ppcl1 and stage change; cellState stays as it is until the end bar arrives.
		if( mode == 1 ){
			common.ppcl1 = cellIndex;
			stage = 1;
		}

		if( mode == 2 ){
			common.ppcl2 = cellIndex;

			// Marks the range in either order: start 5 with end 2 sets cells 2..5 to state 2.
			if( common.ppcl2 >= common.ppcl1 ){
				for( i=common.ppcl1; i<=common.ppcl2; i++ ){
					cellState[i] = 2;
				}
			}else{
				for( i=common.ppcl2; i<=common.ppcl1; i++ ){
					cellState[i] = 2;
				}
			}

			stage = 2;

			// Repaints every cell first; irotuke2 then repaints the tapped cell at the end of
			// colrm.
			irotuke1(unitOffset);
		}

		if( mode == 3 ){

			// Puts the earlier target back to a plain used bar before painting the new one, so the
			// old and new targets are not both red.
			if( stage == 3 ) {
				cellState[ common.ppcl3 ] = 1;
			}

			cellState[ cellIndex ] = 3;

			common.ppcl3 = cellIndex;

			stage = 3;
		}

		// Runs only during a copy: the first bar with mark 0 is set to state 1, so with 5 used
		// bars cell 5 becomes tappable.
		if( mode == 4 && copyPending == 1 ){

			for( i=0; i<72; i++ ){
				if( common.ppkakikae[i] == 0 ) break;
			}

			cellState[i] = 1;
		}

		// Modes 1 and 2 end by painting the tapped button blue. Modes 0, 3 and 4 repaint the whole
		// grid from the start index chosen by selectMode and selectLimit; with suujih's values 2
		// and 1, that index is (1-1)/2, which is 0.
		if( mode == 1 || mode == 2 ){
			irotuke2();
		}
		else{

			if( selectMode == 2 ){
				irotuke1((short)((selectLimit - 1) / 2));
			}
			else{
				irotuke1((short)(selectLimit - 1));
			}
		}
	}

    /*---------------------------------------------------------------------------
      irotuke1
	  ---------------------------------------------------------------------------*/

	void irotuke1(short index)
	{
		// Paints every cell button's text from cellState, reading cellState[index] for button 0
		// and one cell further for each following button; with index 0, button n shows bar n.
		byte code;
		int bup,bag,baa,buc;
		int j=index;

		for( int i=0; i<72; i++){

			// iro1sub maps the state to a code and, for state 3, also arms Insert as a side
			// effect.
			code = iro1sub(cellState[j]);

			// 状態に応じた文字色 (bup, bag, buc) を決める
			baa = 180;
			// Traced per code: 42 ends as rgb(0,0,0) black, 77 as rgb(0,0,255) blue and 75 as
			// rgb(255,0,0) red. 32, or any other code, ends as rgb(180,180,180) grey, because bup
			// is replaced by baa unless the code is 75.
			if( code == 42 ) {
				baa = 0;
				bag = 0;
				buc = 0;
			}
			else{
				bag = 180;
				buc = 180;
			}

			bup = 255;
			if( code == 77 ) {
				baa = 0;
				bag = 0;
				buc = 255;
			}

			if( code == 75 ) {
				bag = 0;
				buc = 0;
			}
			else{
				bup = baa;
			}

			// The chain of index tests finds button i by id; exactly one test matches in each pass
			// of the loop.
			if(i==0) {
				Button button_a1 = (Button)findViewById(R.id.button_a1);
				button_a1.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==1) {
				Button button_a2 = (Button)findViewById(R.id.button_a2);
				button_a2.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==2) {
				Button button_a3 = (Button)findViewById(R.id.button_a3);
				button_a3.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==3) {
				Button button_a4 = (Button)findViewById(R.id.button_a4);
				button_a4.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==4) {
				Button button_a5 = (Button)findViewById(R.id.button_a5);
				button_a5.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==5) {
				Button button_a6 = (Button)findViewById(R.id.button_a6);
				button_a6.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==6) {
				Button button_a7 = (Button)findViewById(R.id.button_a7);
				button_a7.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==7) {
				Button button_a8 = (Button)findViewById(R.id.button_a8);
				button_a8.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==8) {
				Button button_a9 = (Button)findViewById(R.id.button_a9);
				button_a9.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==9) {
				Button button_a10 = (Button)findViewById(R.id.button_a10);
				button_a10.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==10) {
				Button button_a11 = (Button)findViewById(R.id.button_a11);
				button_a11.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==11) {
				Button button_a12 = (Button)findViewById(R.id.button_a12);
				button_a12.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==12) {
				Button button_a13 = (Button)findViewById(R.id.button_a13);
				button_a13.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==13) {
				Button button_a14 = (Button)findViewById(R.id.button_a14);
				button_a14.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==14) {
				Button button_a15 = (Button)findViewById(R.id.button_a15);
				button_a15.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==15) {
				Button button_a16 = (Button)findViewById(R.id.button_a16);
				button_a16.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==16) {
				Button button_a17 = (Button)findViewById(R.id.button_a17);
				button_a17.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==17) {
				Button button_a18 = (Button)findViewById(R.id.button_a18);
				button_a18.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==18) {
				Button button_a19 = (Button)findViewById(R.id.button_a19);
				button_a19.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==19) {
				Button button_a20 = (Button)findViewById(R.id.button_a20);
				button_a20.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==20) {
				Button button_a21 = (Button)findViewById(R.id.button_a21);
				button_a21.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==21) {
				Button button_a22 = (Button)findViewById(R.id.button_a22);
				button_a22.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==22) {
				Button button_a23 = (Button)findViewById(R.id.button_a23);
				button_a23.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==23) {
				Button button_a24 = (Button)findViewById(R.id.button_a24);
				button_a24.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==24) {
				Button button_a25 = (Button)findViewById(R.id.button_a25);
				button_a25.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==25) {
				Button button_a26 = (Button)findViewById(R.id.button_a26);
				button_a26.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==26) {
				Button button_a27 = (Button)findViewById(R.id.button_a27);
				button_a27.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==27) {
				Button button_a28 = (Button)findViewById(R.id.button_a28);
				button_a28.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==28) {
				Button button_a29 = (Button)findViewById(R.id.button_a29);
				button_a29.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==29) {
				Button button_a30 = (Button)findViewById(R.id.button_a30);
				button_a30.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==30) {
				Button button_a31 = (Button)findViewById(R.id.button_a31);
				button_a31.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==31) {
				Button button_a32 = (Button)findViewById(R.id.button_a32);
				button_a32.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==32) {
				Button button_a33 = (Button)findViewById(R.id.button_a33);
				button_a33.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==33) {
				Button button_a34 = (Button)findViewById(R.id.button_a34);
				button_a34.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==34) {
				Button button_a35 = (Button)findViewById(R.id.button_a35);
				button_a35.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==35) {
				Button button_a36 = (Button)findViewById(R.id.button_a36);
				button_a36.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==36) {
				Button button_a37 = (Button)findViewById(R.id.button_a37);
				button_a37.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==37) {
				Button button_a38 = (Button)findViewById(R.id.button_a38);
				button_a38.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==38) {
				Button button_a39 = (Button)findViewById(R.id.button_a39);
				button_a39.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==39) {
				Button button_a40 = (Button)findViewById(R.id.button_a40);
				button_a40.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==40) {
				Button button_a41 = (Button)findViewById(R.id.button_a41);
				button_a41.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==41) {
				Button button_a42 = (Button)findViewById(R.id.button_a42);
				button_a42.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==42) {
				Button button_a43 = (Button)findViewById(R.id.button_a43);
				button_a43.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==43) {
				Button button_a44 = (Button)findViewById(R.id.button_a44);
				button_a44.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==44) {
				Button button_a45 = (Button)findViewById(R.id.button_a45);
				button_a45.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==45) {
				Button button_a46 = (Button)findViewById(R.id.button_a46);
				button_a46.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==46) {
				Button button_a47 = (Button)findViewById(R.id.button_a47);
				button_a47.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==47) {
				Button button_a48 = (Button)findViewById(R.id.button_a48);
				button_a48.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==48) {
				Button button_a49 = (Button)findViewById(R.id.button_a49);
				button_a49.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==49) {
				Button button_a50 = (Button)findViewById(R.id.button_a50);
				button_a50.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==50) {
				Button button_a51 = (Button)findViewById(R.id.button_a51);
				button_a51.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==51) {
				Button button_a52 = (Button)findViewById(R.id.button_a52);
				button_a52.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==52) {
				Button button_a53 = (Button)findViewById(R.id.button_a53);
				button_a53.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==53) {
				Button button_a54 = (Button)findViewById(R.id.button_a54);
				button_a54.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==54) {
				Button button_a55 = (Button)findViewById(R.id.button_a55);
				button_a55.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==55) {
				Button button_a56 = (Button)findViewById(R.id.button_a56);
				button_a56.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==56) {
				Button button_a57 = (Button)findViewById(R.id.button_a57);
				button_a57.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==57) {
				Button button_a58 = (Button)findViewById(R.id.button_a58);
				button_a58.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==58) {
				Button button_a59 = (Button)findViewById(R.id.button_a59);
				button_a59.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==59) {
				Button button_a60 = (Button)findViewById(R.id.button_a60);
				button_a60.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==60) {
				Button button_a61 = (Button)findViewById(R.id.button_a61);
				button_a61.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==61) {
				Button button_a62 = (Button)findViewById(R.id.button_a62);
				button_a62.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==62) {
				Button button_a63 = (Button)findViewById(R.id.button_a63);
				button_a63.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==63) {
				Button button_a64 = (Button)findViewById(R.id.button_a64);
				button_a64.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==64) {
				Button button_a65 = (Button)findViewById(R.id.button_a65);
				button_a65.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==65) {
				Button button_a66 = (Button)findViewById(R.id.button_a66);
				button_a66.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==66) {
				Button button_a67 = (Button)findViewById(R.id.button_a67);
				button_a67.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==67) {
				Button button_a68 = (Button)findViewById(R.id.button_a68);
				button_a68.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==68) {
				Button button_a69 = (Button)findViewById(R.id.button_a69);
				button_a69.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==69) {
				Button button_a70 = (Button)findViewById(R.id.button_a70);
				button_a70.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==70) {
				Button button_a71 = (Button)findViewById(R.id.button_a71);
				button_a71.setTextColor(Color.rgb(bup,bag,buc));
			}

			if(i==71) {
				Button button_a72 = (Button)findViewById(R.id.button_a72);
				button_a72.setTextColor(Color.rgb(bup,bag,buc));
			}

			j++;
		}
	}


	/*-------------------------------------------------------------------
	  iro1sub
	  -------------------------------------------------------------------*/

	byte iro1sub(byte state){
		// Maps cell states 0, 1, 2 and 3 to codes 32, 42, 77 and 75. Any other state returns 0,
		// which irotuke1 paints like 32.
		byte code=0;

		if( state == 1) {
			code=42;
		}
		if( state == 2) {
			code=77;    //copy
		}
		if( state == 0) {
			code=32;
		}

		// Painting a target cell is what arms Insert: the Insert caption turns red and actInsert
		// becomes 1. Insert therefore works only after a repaint has met a state-3 cell.
		if( state == 3) {
			code=75;
			Button button_b3 = (Button)findViewById(R.id.button_b3);
			button_b3.setTextColor(Color.RED);
			actInsert = 1;
		}

		return( code );
	}

	/*---------------------------------------------------------------------------
	  irotuke
	  ---------------------------------------------------------------------------*/

	void irotuke2(){

		// Paints only the button at selectedIndex, the last tapped index before unitOffset, pure
		// blue; every other button keeps its colour.
		short i = selectedIndex;

		if( i==0 ) {
			Button button_a1 = (Button)findViewById(R.id.button_a1);
			button_a1.setTextColor(Color.rgb(0,0,255));
		}

		if( i==1 ) {
			Button button_a2 = (Button)findViewById(R.id.button_a2);
			button_a2.setTextColor(Color.rgb(0,0,255));
		}

		if( i==2 ) {
			Button button_a3 = (Button)findViewById(R.id.button_a3);
			button_a3.setTextColor(Color.rgb(0,0,255));
		}

		if( i==3 ) {
			Button button_a4 = (Button)findViewById(R.id.button_a4);
			button_a4.setTextColor(Color.rgb(0,0,255));
		}

		if( i==4 ) {
			Button button_a5 = (Button)findViewById(R.id.button_a5);
			button_a5.setTextColor(Color.rgb(0,0,255));
		}

		if( i==5 ) {
			Button button_a6 = (Button)findViewById(R.id.button_a6);
			button_a6.setTextColor(Color.rgb(0,0,255));
		}

		if( i==6 ) {
			Button button_a7 = (Button)findViewById(R.id.button_a7);
			button_a7.setTextColor(Color.rgb(0,0,255));
		}

		if( i==7 ) {
			Button button_a8 = (Button)findViewById(R.id.button_a8);
			button_a8.setTextColor(Color.rgb(0,0,255));
		}

		if( i==8 ) {
			Button button_a9 = (Button)findViewById(R.id.button_a9);
			button_a9.setTextColor(Color.rgb(0,0,255));
		}

		if( i==9 ) {
			Button button_a10 = (Button)findViewById(R.id.button_a10);
			button_a10.setTextColor(Color.rgb(0,0,255));
		}

		if( i==10 ) {
			Button button_a11 = (Button)findViewById(R.id.button_a11);
			button_a11.setTextColor(Color.rgb(0,0,255));
		}

		if( i==11 ) {
			Button button_a12 = (Button)findViewById(R.id.button_a12);
			button_a12.setTextColor(Color.rgb(0,0,255));
		}

		if( i==12 ) {
			Button button_a13 = (Button)findViewById(R.id.button_a13);
			button_a13.setTextColor(Color.rgb(0,0,255));
		}

		if( i==13 ) {
			Button button_a14 = (Button)findViewById(R.id.button_a14);
			button_a14.setTextColor(Color.rgb(0,0,255));
		}

		if( i==14 ) {
			Button button_a15 = (Button)findViewById(R.id.button_a15);
			button_a15.setTextColor(Color.rgb(0,0,255));
		}

		if( i==15 ) {
			Button button_a16 = (Button)findViewById(R.id.button_a16);
			button_a16.setTextColor(Color.rgb(0,0,255));
		}

		if( i==16 ) {
			Button button_a17 = (Button)findViewById(R.id.button_a17);
			button_a17.setTextColor(Color.rgb(0,0,255));
		}

		if( i==17 ) {
			Button button_a18 = (Button)findViewById(R.id.button_a18);
			button_a18.setTextColor(Color.rgb(0,0,255));
		}

		if( i==18 ) {
			Button button_a19 = (Button)findViewById(R.id.button_a19);
			button_a19.setTextColor(Color.rgb(0,0,255));
		}

		if( i==19 ) {
			Button button_a20 = (Button)findViewById(R.id.button_a20);
			button_a20.setTextColor(Color.rgb(0,0,255));
		}

		if( i==20 ) {
			Button button_a21 = (Button)findViewById(R.id.button_a21);
			button_a21.setTextColor(Color.rgb(0,0,255));
		}

		if( i==21 ) {
			Button button_a22 = (Button)findViewById(R.id.button_a22);
			button_a22.setTextColor(Color.rgb(0,0,255));
		}

		if( i==22 ) {
			Button button_a23 = (Button)findViewById(R.id.button_a23);
			button_a23.setTextColor(Color.rgb(0,0,255));
		}

		if( i==23 ) {
			Button button_a24 = (Button)findViewById(R.id.button_a24);
			button_a24.setTextColor(Color.rgb(0,0,255));
		}

		if( i==24 ) {
			Button button_a25 = (Button)findViewById(R.id.button_a25);
			button_a25.setTextColor(Color.rgb(0,0,255));
		}

		if( i==25 ) {
			Button button_a26 = (Button)findViewById(R.id.button_a26);
			button_a26.setTextColor(Color.rgb(0,0,255));
		}

		if( i==26 ) {
			Button button_a27 = (Button)findViewById(R.id.button_a27);
			button_a27.setTextColor(Color.rgb(0,0,255));
		}

		if( i==27 ) {
			Button button_a28 = (Button)findViewById(R.id.button_a28);
			button_a28.setTextColor(Color.rgb(0,0,255));
		}

		if( i==28 ) {
			Button button_a29 = (Button)findViewById(R.id.button_a29);
			button_a29.setTextColor(Color.rgb(0,0,255));
		}

		if( i==29 ) {
			Button button_a30 = (Button)findViewById(R.id.button_a30);
			button_a30.setTextColor(Color.rgb(0,0,255));
		}

		if( i==30 ) {
			Button button_a31 = (Button)findViewById(R.id.button_a31);
			button_a31.setTextColor(Color.rgb(0,0,255));
		}

		if( i==31 ) {
			Button button_a32 = (Button)findViewById(R.id.button_a32);
			button_a32.setTextColor(Color.rgb(0,0,255));
		}

		if( i==32 ) {
			Button button_a33 = (Button)findViewById(R.id.button_a33);
			button_a33.setTextColor(Color.rgb(0,0,255));
		}

		if( i==33 ) {
			Button button_a34 = (Button)findViewById(R.id.button_a34);
			button_a34.setTextColor(Color.rgb(0,0,255));
		}

		if( i==34 ) {
			Button button_a35 = (Button)findViewById(R.id.button_a35);
			button_a35.setTextColor(Color.rgb(0,0,255));
		}

		if( i==35 ) {
			Button button_a36 = (Button)findViewById(R.id.button_a36);
			button_a36.setTextColor(Color.rgb(0,0,255));
		}

		if( i==36 ) {
			Button button_a37 = (Button)findViewById(R.id.button_a37);
			button_a37.setTextColor(Color.rgb(0,0,255));
		}

		if( i==37 ) {
			Button button_a38 = (Button)findViewById(R.id.button_a38);
			button_a38.setTextColor(Color.rgb(0,0,255));
		}

		if( i==38 ) {
			Button button_a39 = (Button)findViewById(R.id.button_a39);
			button_a39.setTextColor(Color.rgb(0,0,255));
		}

		if( i==39 ) {
			Button button_a40 = (Button)findViewById(R.id.button_a40);
			button_a40.setTextColor(Color.rgb(0,0,255));
		}

		if( i==40 ) {
			Button button_a41 = (Button)findViewById(R.id.button_a41);
			button_a41.setTextColor(Color.rgb(0,0,255));
		}

		if( i==41 ) {
			Button button_a42 = (Button)findViewById(R.id.button_a42);
			button_a42.setTextColor(Color.rgb(0,0,255));
		}

		if( i==42 ) {
			Button button_a43 = (Button)findViewById(R.id.button_a43);
			button_a43.setTextColor(Color.rgb(0,0,255));
		}

		if( i==43 ) {
			Button button_a44 = (Button)findViewById(R.id.button_a44);
			button_a44.setTextColor(Color.rgb(0,0,255));
		}

		if( i==44 ) {
			Button button_a45 = (Button)findViewById(R.id.button_a45);
			button_a45.setTextColor(Color.rgb(0,0,255));
		}

		if( i==45 ) {
			Button button_a46 = (Button)findViewById(R.id.button_a46);
			button_a46.setTextColor(Color.rgb(0,0,255));
		}

		if( i==46 ) {
			Button button_a47 = (Button)findViewById(R.id.button_a47);
			button_a47.setTextColor(Color.rgb(0,0,255));
		}

		if( i==47 ) {
			Button button_a48 = (Button)findViewById(R.id.button_a48);
			button_a48.setTextColor(Color.rgb(0,0,255));
		}

		if( i==48 ) {
			Button button_a49 = (Button)findViewById(R.id.button_a49);
			button_a49.setTextColor(Color.rgb(0,0,255));
		}

		if( i==49 ) {
			Button button_a50 = (Button)findViewById(R.id.button_a50);
			button_a50.setTextColor(Color.rgb(0,0,255));
		}

		if( i==50 ) {
			Button button_a51 = (Button)findViewById(R.id.button_a51);
			button_a51.setTextColor(Color.rgb(0,0,255));
		}

		if( i==51 ) {
			Button button_a52 = (Button)findViewById(R.id.button_a52);
			button_a52.setTextColor(Color.rgb(0,0,255));
		}

		if( i==52 ) {
			Button button_a53 = (Button)findViewById(R.id.button_a53);
			button_a53.setTextColor(Color.rgb(0,0,255));
		}

		if( i==53 ) {
			Button button_a54 = (Button)findViewById(R.id.button_a54);
			button_a54.setTextColor(Color.rgb(0,0,255));
		}

		if( i==54 ) {
			Button button_a55 = (Button)findViewById(R.id.button_a55);
			button_a55.setTextColor(Color.rgb(0,0,255));
		}

		if( i==55 ) {
			Button button_a56 = (Button)findViewById(R.id.button_a56);
			button_a56.setTextColor(Color.rgb(0,0,255));
		}

		if( i==56 ) {
			Button button_a57 = (Button)findViewById(R.id.button_a57);
			button_a57.setTextColor(Color.rgb(0,0,255));
		}

		if( i==57 ) {
			Button button_a58 = (Button)findViewById(R.id.button_a58);
			button_a58.setTextColor(Color.rgb(0,0,255));
		}

		if( i==58 ) {
			Button button_a59 = (Button)findViewById(R.id.button_a59);
			button_a59.setTextColor(Color.rgb(0,0,255));
		}

		if( i==59 ) {
			Button button_a60 = (Button)findViewById(R.id.button_a60);
			button_a60.setTextColor(Color.rgb(0,0,255));
		}

		if( i==60 ) {
			Button button_a61 = (Button)findViewById(R.id.button_a61);
			button_a61.setTextColor(Color.rgb(0,0,255));
		}

		if( i==61 ) {
			Button button_a62 = (Button)findViewById(R.id.button_a62);
			button_a62.setTextColor(Color.rgb(0,0,255));
		}

		if( i==62 ) {
			Button button_a63 = (Button)findViewById(R.id.button_a63);
			button_a63.setTextColor(Color.rgb(0,0,255));
		}

		if( i==63 ) {
			Button button_a64 = (Button)findViewById(R.id.button_a64);
			button_a64.setTextColor(Color.rgb(0,0,255));
		}

		if( i==64 ) {
			Button button_a65 = (Button)findViewById(R.id.button_a65);
			button_a65.setTextColor(Color.rgb(0,0,255));
		}

		if( i==65 ) {
			Button button_a66 = (Button)findViewById(R.id.button_a66);
			button_a66.setTextColor(Color.rgb(0,0,255));
		}

		if( i==66 ) {
			Button button_a67 = (Button)findViewById(R.id.button_a67);
			button_a67.setTextColor(Color.rgb(0,0,255));
		}

		if( i==67 ) {
			Button button_a68 = (Button)findViewById(R.id.button_a68);
			button_a68.setTextColor(Color.rgb(0,0,255));
		}

		if( i==68 ) {
			Button button_a69 = (Button)findViewById(R.id.button_a69);
			button_a69.setTextColor(Color.rgb(0,0,255));
		}

		if( i==69 ) {
			Button button_a70 = (Button)findViewById(R.id.button_a70);
			button_a70.setTextColor(Color.rgb(0,0,255));
		}

		if( i==70 ) {
			Button button_a71 = (Button)findViewById(R.id.button_a71);
			button_a71.setTextColor(Color.rgb(0,0,255));
		}

		if( i==71 ) {
			Button button_a72 = (Button)findViewById(R.id.button_a72);
			button_a72.setTextColor(Color.rgb(0,0,255));
		}
	}



	/*---------------------------------------------------------------------------

	    copyaction

       ---------------------------------------------------------------------------*/

	void lsset(short id)
	{

		// Once a range is armed, taps are ignored until Copy, Delete or Undo disarms it.
		if( actCopy != 0 || actCut != 0 ) {
			return;
		}

		// selectedIndex keeps the button index for irotuke2, while id is shifted by unitOffset to
		// index cellState.
		selectedIndex = id;
		id+=unitOffset;
		// Only used bars and bars inside the range are accepted; empty cells (state 0) and the
		// current target (state 3) are ignored.
		if( cellState[id] == 1 || cellState[id] == 2 ){
			if( copyPending == 0 ){
				pickBar(id);
			}else{   //コピーする時で、
				// During a copy, the target must lie strictly outside the range: with range 3..5,
				// taps on 2 or 6 go through, and taps on 3, 4 or 5 do nothing.
				if( common.ppcl1 < id && common.ppcl2 < id ) {
					pickBar(id);
				}
				if( common.ppcl1 > id && common.ppcl2 > id ) {
					pickBar(id);
				}
			}
		}
	}

	/*---------------------------------------------------------------------------
	  pickBar
	  ---------------------------------------------------------------------------*/

	void pickBar( short id){
		// Outside a copy, the first accepted tap sets the range start (stage 0) and the next sets
		// its end (stage 1), turning Copy and Delete red. During a copy, every accepted tap goes
		// to colrm mode 3 as the new target.
		while( copyPending != 1 ) {    //copyAction
			if( stage == 0 ) {
				colrm((short) 1, id);
				return;
			}
			if( stage != 1 ) {
				continue;
			}
			// colrm mode 2 must find the start bar already stored in ppcl1 by the earlier mode 1
			// call.
			colrm((short) 2, id);
			Button button_b1 = (Button)findViewById(R.id.button_b1);
			button_b1.setTextColor(Color.RED);
			actCopy = 1;
			Button button_b2 = (Button)findViewById(R.id.button_b2);
			button_b2.setTextColor(Color.RED);
			actCut = 1;
			return;
		}
		colrm((short) 3, id);
	}



	/*---------------------------------------------------------------------------

       zente
     ---------------------------------------------------------------------------*/

	byte zente_sub(){

		// Walks bars from 0 while their first ppulcp entry is nonzero. If any such bar has mark 0,
		// it calls zettaiop and then cmdsakkyoku_click, once each. It returns 1 on every path.
		byte h;
		byte anyUnmarked=0;
		h=0;

		// h stops at the first bar whose ppulcp[h*2] is 0, or at 72.
		while( h < 72 ) {
			if( common.ppulcp[h*2] == 0 ) break;

			if( common.ppkakikae[h] == 0 ) {
				anyUnmarked=1;
			}

			h++;
		}

		if( anyUnmarked == 1 ) {
			common.zettaiop();
			common.cmdsakkyoku_click();
		}
		return( 1 );
	}

	/*-------------------------------------------------------------------
	    sounyusakujyo
	  -------------------------------------------------------------------*/

	void OnSounyusakujyo(){

		// Disarms Copy, Delete and Insert before the selection is rebuilt; resetting the captions'
		// colours is left to the callers.
		actCopy = 0;
		actCut = 0;
		actInsert = 0;

		if( zente_sub() == 2 ) return;

		// syoki resets the selection fields and repaints the grid.
		syoki();
	}

	/*
			*********************************************************
			                syoki
			**********************************************************/

	void syoki()
	{
		// Returns the screen to having no selection. The order matters: unitStep must be set
		// before suujih copies it into selectLimit, and suujih must run before colrm, which reads
		// selectMode and selectLimit to choose the repaint start.
		edit2Flag = 0;
		compositionState = 0;
		copyPending = 0;
		lsetFlag = 0;
		unitStep = 1;
		unitOffset = 0;

		suujih( );
		stage = 0;
		// With stage 0 and mode 0, the next accepted tap starts a new range.
		colrm( (short)0 ,(short)0 );
	}


	/*------------------------------------------------------
	    suuji
	  ------------------------------------------------------*/

	void suujih(){

		// Labels the 72 cells with odd numbers, cell n showing 2n+1 (cell 0 shows 1 and cell 5
		// shows 11), and stores the same label in labelBytes. It also sets selectMode and
		// selectLimit for colrm.
		selectMode = 2;
		selectLimit = unitStep;

		labelBytes[0][0] = 49;
		labelBytes[0][1] = 0;
		labelBytes[0][2] = 0;
		Button button_a1 = (Button)findViewById(R.id.button_a1);
		button_a1.setText("1");

		labelBytes[1][0] = 51;
		labelBytes[1][1] = 0;
		labelBytes[1][2] = 0;
		Button button_a2 = (Button)findViewById(R.id.button_a2);
		button_a2.setText("3");

		labelBytes[2][0] = 53;
		labelBytes[2][1] = 0;
		labelBytes[2][2] = 0;
		Button button_a3 = (Button)findViewById(R.id.button_a3);
		button_a3.setText("5");

		labelBytes[3][0] = 55;
		labelBytes[3][1] = 0;
		labelBytes[3][2] = 0;
		Button button_a4 = (Button)findViewById(R.id.button_a4);
		button_a4.setText("7");

		labelBytes[4][0] = 57;
		labelBytes[4][1] = 0;
		labelBytes[4][2] = 0;
		Button button_a5 = (Button)findViewById(R.id.button_a5);
		button_a5.setText("9");

		labelBytes[5][0] = 49;
		labelBytes[5][1] = 49;
		labelBytes[5][2] = 0;
		Button button_a6 = (Button)findViewById(R.id.button_a6);
		button_a6.setText("11");

		labelBytes[6][0] = 49;
		labelBytes[6][1] = 51;
		labelBytes[6][2] = 0;
		Button button_a7 = (Button)findViewById(R.id.button_a7);
		button_a7.setText("13");

		labelBytes[7][0] = 49;
		labelBytes[7][1] = 53;
		labelBytes[7][2] = 0;
		Button button_a8 = (Button)findViewById(R.id.button_a8);
		button_a8.setText("15");

		labelBytes[8][0] = 49;
		labelBytes[8][1] = 55;
		labelBytes[8][2] = 0;
		Button button_a9 = (Button)findViewById(R.id.button_a9);
		button_a9.setText("17");

		labelBytes[9][0] = 49;
		labelBytes[9][1] = 57;
		labelBytes[9][2] = 0;
		Button button_a10 = (Button)findViewById(R.id.button_a10);
		button_a10.setText("19");

		labelBytes[10][0] = 50;
		labelBytes[10][1] = 49;
		labelBytes[10][2] = 0;
		Button button_a11 = (Button)findViewById(R.id.button_a11);
		button_a11.setText("21");

		labelBytes[11][0] = 50;
		labelBytes[11][1] = 51;
		labelBytes[11][2] = 0;
		Button button_a12 = (Button)findViewById(R.id.button_a12);
		button_a12.setText("23");

		labelBytes[12][0] = 50;
		labelBytes[12][1] = 53;
		labelBytes[12][2] = 0;
		Button button_a13 = (Button)findViewById(R.id.button_a13);
		button_a13.setText("25");

		labelBytes[13][0] = 50;
		labelBytes[13][1] = 55;
		labelBytes[13][2] = 0;
		Button button_a14 = (Button)findViewById(R.id.button_a14);
		button_a14.setText("27");

		labelBytes[14][0] = 50;
		labelBytes[14][1] = 57;
		labelBytes[14][2] = 0;
		Button button_a15 = (Button)findViewById(R.id.button_a15);
		button_a15.setText("29");

		labelBytes[15][0] = 51;
		labelBytes[15][1] = 49;
		labelBytes[15][2] = 0;
		Button button_a16 = (Button)findViewById(R.id.button_a16);
		button_a16.setText("31");

		labelBytes[16][0] = 51;
		labelBytes[16][1] = 51;
		labelBytes[16][2] = 0;
		Button button_a17 = (Button)findViewById(R.id.button_a17);
		button_a17.setText("33");

		labelBytes[17][0] = 51;
		labelBytes[17][1] = 53;
		labelBytes[17][2] = 0;
		Button button_a18 = (Button)findViewById(R.id.button_a18);
		button_a18.setText("35");

		labelBytes[18][0] = 51;
		labelBytes[18][1] = 55;
		labelBytes[18][2] = 0;
		Button button_a19 = (Button)findViewById(R.id.button_a19);
		button_a19.setText("37");

		labelBytes[19][0] = 51;
		labelBytes[19][1] = 57;
		labelBytes[19][2] = 0;
		Button button_a20 = (Button)findViewById(R.id.button_a20);
		button_a20.setText("39");

		labelBytes[20][0] = 52;
		labelBytes[20][1] = 49;
		labelBytes[20][2] = 0;
		Button button_a21 = (Button)findViewById(R.id.button_a21);
		button_a21.setText("41");

		labelBytes[21][0] = 52;
		labelBytes[21][1] = 51;
		labelBytes[21][2] = 0;
		Button button_a22 = (Button)findViewById(R.id.button_a22);
		button_a22.setText("43");

		labelBytes[22][0] = 52;
		labelBytes[22][1] = 53;
		labelBytes[22][2] = 0;
		Button button_a23 = (Button)findViewById(R.id.button_a23);
		button_a23.setText("45");

		labelBytes[23][0] = 52;
		labelBytes[23][1] = 55;
		labelBytes[23][2] = 0;
		Button button_a24 = (Button)findViewById(R.id.button_a24);
		button_a24.setText("47");

		labelBytes[24][0] = 52;
		labelBytes[24][1] = 57;
		labelBytes[24][2] = 0;
		Button button_a25 = (Button)findViewById(R.id.button_a25);
		button_a25.setText("49");

		labelBytes[25][0] = 53;
		labelBytes[25][1] = 49;
		labelBytes[25][2] = 0;
		Button button_a26 = (Button)findViewById(R.id.button_a26);
		button_a26.setText("51");

		labelBytes[26][0] = 53;
		labelBytes[26][1] = 51;
		labelBytes[26][2] = 0;
		Button button_a27 = (Button)findViewById(R.id.button_a27);
		button_a27.setText("53");

		labelBytes[27][0] = 53;
		labelBytes[27][1] = 53;
		labelBytes[27][2] = 0;
		Button button_a28 = (Button)findViewById(R.id.button_a28);
		button_a28.setText("55");

		labelBytes[28][0] = 53;
		labelBytes[28][1] = 55;
		labelBytes[28][2] = 0;
		Button button_a29 = (Button)findViewById(R.id.button_a29);
		button_a29.setText("57");

		labelBytes[29][0] = 53;
		labelBytes[29][1] = 57;
		labelBytes[29][2] = 0;
		Button button_a30 = (Button)findViewById(R.id.button_a30);
		button_a30.setText("59");

		labelBytes[30][0] = 54;
		labelBytes[30][1] = 49;
		labelBytes[30][2] = 0;
		Button button_a31 = (Button)findViewById(R.id.button_a31);
		button_a31.setText("61");

		labelBytes[31][0] = 54;
		labelBytes[31][1] = 51;
		labelBytes[31][2] = 0;
		Button button_a32 = (Button)findViewById(R.id.button_a32);
		button_a32.setText("63");

		labelBytes[32][0] = 54;
		labelBytes[32][1] = 53;
		labelBytes[32][2] = 0;
		Button button_a33 = (Button)findViewById(R.id.button_a33);
		button_a33.setText("65");

		labelBytes[33][0] = 54;
		labelBytes[33][1] = 55;
		labelBytes[33][2] = 0;
		Button button_a34 = (Button)findViewById(R.id.button_a34);
		button_a34.setText("67");

		labelBytes[34][0] = 54;
		labelBytes[34][1] = 57;
		labelBytes[34][2] = 0;
		Button button_a35 = (Button)findViewById(R.id.button_a35);
		button_a35.setText("69");

		labelBytes[35][0] = 55;
		labelBytes[35][1] = 49;
		labelBytes[35][2] = 0;
		Button button_a36 = (Button)findViewById(R.id.button_a36);
		button_a36.setText("71");

		labelBytes[36][0] = 55;
		labelBytes[36][1] = 51;
		labelBytes[36][2] = 0;
		Button button_a37 = (Button)findViewById(R.id.button_a37);
		button_a37.setText("73");

		labelBytes[37][0] = 55;
		labelBytes[37][1] = 53;
		labelBytes[37][2] = 0;
		Button button_a38 = (Button)findViewById(R.id.button_a38);
		button_a38.setText("75");

		labelBytes[38][0] = 55;
		labelBytes[38][1] = 55;
		labelBytes[38][2] = 0;
		Button button_a39 = (Button)findViewById(R.id.button_a39);
		button_a39.setText("77");

		labelBytes[39][0] = 55;
		labelBytes[39][1] = 57;
		labelBytes[39][2] = 0;
		Button button_a40 = (Button)findViewById(R.id.button_a40);
		button_a40.setText("79");

		labelBytes[40][0] = 56;
		labelBytes[40][1] = 49;
		labelBytes[40][2] = 0;
		Button button_a41 = (Button)findViewById(R.id.button_a41);
		button_a41.setText("81");

		labelBytes[41][0] = 56;
		labelBytes[41][1] = 51;
		labelBytes[41][2] = 0;
		Button button_a42 = (Button)findViewById(R.id.button_a42);
		button_a42.setText("83");

		labelBytes[42][0] = 56;
		labelBytes[42][1] = 53;
		labelBytes[42][2] = 0;
		Button button_a43 = (Button)findViewById(R.id.button_a43);
		button_a43.setText("85");

		labelBytes[43][0] = 56;
		labelBytes[43][1] = 55;
		labelBytes[43][2] = 0;
		Button button_a44 = (Button)findViewById(R.id.button_a44);
		button_a44.setText("87");

		labelBytes[44][0] = 56;
		labelBytes[44][1] = 57;
		labelBytes[44][2] = 0;
		Button button_a45 = (Button)findViewById(R.id.button_a45);
		button_a45.setText("89");

		labelBytes[45][0] = 57;
		labelBytes[45][1] = 49;
		labelBytes[45][2] = 0;
		Button button_a46 = (Button)findViewById(R.id.button_a46);
		button_a46.setText("91");

		labelBytes[46][0] = 57;
		labelBytes[46][1] = 51;
		labelBytes[46][2] = 0;
		Button button_a47 = (Button)findViewById(R.id.button_a47);
		button_a47.setText("93");

		labelBytes[47][0] = 57;
		labelBytes[47][1] = 53;
		labelBytes[47][2] = 0;
		Button button_a48 = (Button)findViewById(R.id.button_a48);
		button_a48.setText("95");

		labelBytes[48][0] = 57;
		labelBytes[48][1] = 55;
		labelBytes[48][2] = 0;
		Button button_a49 = (Button)findViewById(R.id.button_a49);
		button_a49.setText("97");

		labelBytes[49][0] = 57;
		labelBytes[49][1] = 57;
		labelBytes[49][2] = 0;
		Button button_a50 = (Button)findViewById(R.id.button_a50);
		button_a50.setText("99");

		// From cell 50 on, the labels have three digits and fill all three bytes.
		labelBytes[50][0] = 49;
		labelBytes[50][1] = 48;
		labelBytes[50][2] = 49;
		Button button_a51 = (Button)findViewById(R.id.button_a51);
		button_a51.setText("101");

		labelBytes[51][0] = 49;
		labelBytes[51][1] = 48;
		labelBytes[51][2] = 51;
		Button button_a52 = (Button)findViewById(R.id.button_a52);
		button_a52.setText("103");

		labelBytes[52][0] = 49;
		labelBytes[52][1] = 48;
		labelBytes[52][2] = 53;
		Button button_a53 = (Button)findViewById(R.id.button_a53);
		button_a53.setText("105");

		labelBytes[53][0] = 49;
		labelBytes[53][1] = 48;
		labelBytes[53][2] = 55;
		Button button_a54 = (Button)findViewById(R.id.button_a54);
		button_a54.setText("107");

		labelBytes[54][0] = 49;
		labelBytes[54][1] = 48;
		labelBytes[54][2] = 57;
		Button button_a55 = (Button)findViewById(R.id.button_a55);
		button_a55.setText("109");

		labelBytes[55][0] = 49;
		labelBytes[55][1] = 49;
		labelBytes[55][2] = 49;
		Button button_a56 = (Button)findViewById(R.id.button_a56);
		button_a56.setText("111");

		labelBytes[56][0] = 49;
		labelBytes[56][1] = 49;
		labelBytes[56][2] = 51;
		Button button_a57 = (Button)findViewById(R.id.button_a57);
		button_a57.setText("113");

		labelBytes[57][0] = 49;
		labelBytes[57][1] = 49;
		labelBytes[57][2] = 53;
		Button button_a58 = (Button)findViewById(R.id.button_a58);
		button_a58.setText("115");

		labelBytes[58][0] = 49;
		labelBytes[58][1] = 49;
		labelBytes[58][2] = 55;
		Button button_a59 = (Button)findViewById(R.id.button_a59);
		button_a59.setText("117");

		labelBytes[59][0] = 49;
		labelBytes[59][1] = 49;
		labelBytes[59][2] = 57;
		Button button_a60 = (Button)findViewById(R.id.button_a60);
		button_a60.setText("119");

		labelBytes[60][0] = 49;
		labelBytes[60][1] = 50;
		labelBytes[60][2] = 49;
		Button button_a61 = (Button)findViewById(R.id.button_a61);
		button_a61.setText("121");

		labelBytes[61][0] = 49;
		labelBytes[61][1] = 50;
		labelBytes[61][2] = 51;
		Button button_a62 = (Button)findViewById(R.id.button_a62);
		button_a62.setText("123");

		labelBytes[62][0] = 49;
		labelBytes[62][1] = 50;
		labelBytes[62][2] = 53;
		Button button_a63 = (Button)findViewById(R.id.button_a63);
		button_a63.setText("125");

		labelBytes[63][0] = 49;
		labelBytes[63][1] = 50;
		labelBytes[63][2] = 55;
		Button button_a64 = (Button)findViewById(R.id.button_a64);
		button_a64.setText("127");

		labelBytes[64][0] = 49;
		labelBytes[64][1] = 50;
		labelBytes[64][2] = 57;
		Button button_a65 = (Button)findViewById(R.id.button_a65);
		button_a65.setText("129");

		labelBytes[65][0] = 49;
		labelBytes[65][1] = 51;
		labelBytes[65][2] = 49;
		Button button_a66 = (Button)findViewById(R.id.button_a66);
		button_a66.setText("131");

		labelBytes[66][0] = 49;
		labelBytes[66][1] = 51;
		labelBytes[66][2] = 51;
		Button button_a67 = (Button)findViewById(R.id.button_a67);
		button_a67.setText("133");

		labelBytes[67][0] = 49;
		labelBytes[67][1] = 51;
		labelBytes[67][2] = 53;
		Button button_a68 = (Button)findViewById(R.id.button_a68);
		button_a68.setText("135");

		labelBytes[68][0] = 49;
		labelBytes[68][1] = 51;
		labelBytes[68][2] = 55;
		Button button_a69 = (Button)findViewById(R.id.button_a69);
		button_a69.setText("137");

		labelBytes[69][0] = 49;
		labelBytes[69][1] = 51;
		labelBytes[69][2] = 57;
		Button button_a70 = (Button)findViewById(R.id.button_a70);
		button_a70.setText("139");

		labelBytes[70][0] = 49;
		labelBytes[70][1] = 52;
		labelBytes[70][2] = 49;
		Button button_a71 = (Button)findViewById(R.id.button_a71);
		button_a71.setText("141");

		labelBytes[71][0] = 49;
		labelBytes[71][1] = 52;
		labelBytes[71][2] = 51;
		// The last cell's stored bytes follow the pattern, but its button shows three spaces
		// instead.
		Button button_a72 = (Button)findViewById(R.id.button_a72);
		button_a72.setText("   ");

	}

}
