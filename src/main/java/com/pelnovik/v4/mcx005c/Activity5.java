/*
 * Edits two bars of a tune, one cx.ppxsyou at a time, as a grid of 32 three-byte cells (24 when
 * cx.ppbeat is nonzero), and converts between that grid and the text row cx.ppmml[cx.ppxsyou] held
 * in the shared Common application object. Loading runs datain, which copies the row into sakwb
 * and patches octave bytes from cx.ppte, then parseCells, which replays each 'O' note entry and
 * 'C' rest entry into celm through kakikomi, which also refreshes the cell labels. The cell,
 * octave and note buttons edit celm directly, and selclear redraws it. Saving runs kakunou while
 * cx.ppxsyou still names the edited row: it resets that row's pptaix flags and ppte columns, marks
 * hidden 'T' rests, finds the first entry in the text, and lets kakux1 and kakux2, or makux1 and
 * makux2, write one entry per filled cell through kakunox. The page buttons save before moving and
 * reload after, compose saves only when psaih is set, and every menu exit first runs syusei3ren on
 * the pp3ren flags.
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
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

public class Activity5 extends AppCompatActivity {

    /**
     * Text shown on any cell whose first byte is not an octave digit '2' to '7' or 'R'. selclear
     * and kakikomi assign this same String object to the cx.pcN labels, and syusei3ren finds those
     * cells by comparing references with ==, so the field has to keep holding the object they
     * assigned for that test to match.
     */
    String  pms;
    /**
     * firstBar and secondBar are set by pages() to ppxsyou*2+1 and ppxsyou*2+2; the "%d " format
     * leaves a trailing space after each number, which ends up inside the heading.
     */
    String  firstBar;
    String  secondBar;
    /**
     * Page digit from "1" to "9" that pages() derives from the first bar number, one page per 16
     * bars.
     */
    String  pageNumber;

    /**
     * The Application object cast to Common. All tune state that outlives this screen lives there:
     * the text rows ppmml, the per-step flags pptaix and pp3ren, the octave table ppte, the label
     * copies pc1 to pc32, the language strings, the media player and the current position ppxsyou.
     */
    private Common cx;

    /**
     * Each note button writes this value as its decimal digit into byte 0 of the cell, so only
     * single-digit values give a one-byte octave field. saisyo sets it to 5 in onCreate before any
     * listener is registered, so no note is entered with the initial 0.
     */
    private byte   octave;      // 現在のオクターブ（2-7）

    /**
     * Bytes of one ppmml row that datain copies and that datain and parseCells scan; kakunou
     * bounds its own search for the first entry with the literal 400.
     */
    private static final int SAKWB_LENGTH = 400;

    /**
     * Working copy of the current row of cx.ppmml. datain fills it and overwrites the byte after
     * each 'O' with a value from ppte, and parseCells reads it; none of these changes reach ppmml.
     */
    private byte[] sakwb = new byte[SAKWB_LENGTH];

    /**
     * Each cell holds byte 0 = octave digit, 'R', 'T' or a space, byte 1 = note letter, byte 2 =
     * '#' or a space. Every routine here treats a cell as empty when byte 0 is a space (0x20, also
     * written 32) and ignores the other two bytes for that test. With ppbeat nonzero only cells 0
     * to 23 take part.
     */
    private byte[][] celm = new byte[32][3];    // 32セル分の3バイトデータ

    /**
     * Only the cell buttons change cela. The note buttons write celm[cela] and leave cela alone,
     * so pressing several notes in a row keeps overwriting the same cell until another cell button
     * is pressed.
     */
    private byte   cela; // 現在選択されているセル番号（0-31）

    /**
     * Step where the entry now being written starts. kakux1, kakux2, makux1 and makux2 set it to
     * the first step of their half (0, 16 or 12) and then to pit2 after each entry; kakunox uses
     * it as the ppte column that receives a note's octave byte.
     */
    private short  pit1;

    /**
     * Step reached by the look-ahead of kakux1, kakux2, makux1 or makux2 for the current entry,
     * normally the index of the next filled cell; it becomes the next pit1.
     */
    private short  pit2;

    /**
     * Byte of the row read by kakunou's search for the first entry; nothing else reads it.
     */
    private byte   pc1;

    /**
     * Compose calls kakunou only when this is 1, so edits made with the note buttons are written
     * back before cmdsakkyoku_click runs. The page buttons call kakunou whatever its value.
     */
    private byte   psaih; // 何かデータが入力された状態を示すフラッグ（0=なし 1=データあり）

    /**
     * ps2 and ps3 hold the length of the entry being written as two characters: '1' '6', '8' ' ',
     * '8' '.', '4' ' ', '4' '.', '2' ' ', '2' '.' or '1' ' '. kakunox copies them after a note,
     * dropping ps3 when it is a space, or turns the pair into one letter after 'C' for a rest.
     */
    private byte   ps2;
    private byte   ps3;

    /**
     * Copy of the three bytes of the cell being written; kakunox picks the output form from which
     * of these bytes are spaces.
     */
    private byte[] ps1 = new byte[3];

    /**
     * Write position in cx.ppmml[cx.ppxsyou]. kakunou sets it to the first entry of the row, and
     * the kakux/makux routines advance it through kakunox and the line endings, so bytes ahead of
     * the first entry are left as they were and everything from there on is rewritten.
     */
    private int    pia;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_5);

        // getApplication returns the app's single Application instance; the cast succeeds only
        // because the app's Application class is Common, and every later read or write of shared
        // state goes through cx.
        cx= (Common) getApplication();

        // pgengo 0 selects the Japanese labels and any other value the English ones. The strings
        // are stored in cx, so pages() (pstrm11, pstrm12) and the compose toasts (pstrm8 to
        // pstrm10) read the language chosen here.
        if (cx.pgengo==0) {
            cx.pstrm1= "音符";
            cx.pstrm2= "オクターブ";
            cx.pstrm3= "音程";
            cx.pstrm4= "全休符";
            cx.pstrm5= "作曲";
            cx.pstrm6= "再生";
            cx.pstrm7= "停止";
            cx.pstrm8= "作曲中";
            cx.pstrm9= "作曲完了";
            cx.pstrm10= "２小節以上必要です";
            cx.pstrm11= "ページ";
            cx.pstrm12= "小節";
        }else{
            cx.pstrm1= "Note";
            cx.pstrm2= "Octave";
            cx.pstrm3= "Musical Interval";
            cx.pstrm4= "Whole Rest";
            cx.pstrm5= "Compose";
            cx.pstrm6= "Playback";
            cx.pstrm7= "Stop";
            cx.pstrm8= "Composing";
            cx.pstrm9= "Composition complete";
            cx.pstrm10= "2 bars or more required";
            cx.pstrm11= "Page";
            cx.pstrm12= "Bar";
        }

        // text_view1 receives pstrm1 here, but pages() runs later in onCreate and replaces it with
        // the page and bar heading.
        TextView pstrm1disp = findViewById(R.id.text_view1);
        pstrm1disp.setText(cx.pstrm1);
        TextView pstrm2disp = findViewById(R.id.text_view2);
        pstrm2disp.setText(cx.pstrm2);
        TextView pstrm3disp = findViewById(R.id.text_view3);
        pstrm3disp.setText(cx.pstrm3);
        // button_n15 is looked up again below as nbc15, the button that clears the grid to two
        // rests.
        Button pstrm4disp = findViewById(R.id.button_n15);
        pstrm4disp.setText(cx.pstrm4);
        Button pstrm5disp = findViewById(R.id.button_compose);
        pstrm5disp.setText(cx.pstrm5);
        Button pstrm6disp = findViewById(R.id.button_start);
        pstrm6disp.setText(cx.pstrm6);
        Button pstrm7disp = findViewById(R.id.button_pause);
        pstrm7disp.setText(cx.pstrm7);

        psaih = 0;       // 初期状態はデータなし
        // pms is given its value here, before parseCells and saisyo first copy it into labels and
        // cx.pcN.
        pms = "---";

        // セルを空白で初期化
        for (int i = 0; i < 32; i++) {
            for (int j = 0; j < 3; j++) {
                celm[i][j] = 0x20; // スペース文字
            }
        }

        // composeButton, playButton and stopButton look up the same three views as pstrm5disp,
        // pstrm6disp and pstrm7disp (compose, playback and stop).
        Button bc1  = findViewById(R.id.button_c1);
        Button bc2  = findViewById(R.id.button_c2);
        Button bc3  = findViewById(R.id.button_c3);
        Button bc4  = findViewById(R.id.button_c4);
        Button bc5  = findViewById(R.id.button_c5);
        Button bc6  = findViewById(R.id.button_c6);
        Button bc7  = findViewById(R.id.button_c7);
        Button bc8  = findViewById(R.id.button_c8);
        Button bc9  = findViewById(R.id.button_c9);
        Button bc10 = findViewById(R.id.button_c10);
        Button bc11 = findViewById(R.id.button_c11);
        Button bc12 = findViewById(R.id.button_c12);
        Button bc13 = findViewById(R.id.button_c13);
        Button bc14 = findViewById(R.id.button_c14);
        Button bc15 = findViewById(R.id.button_c15);
        Button bc16 = findViewById(R.id.button_c16);
        Button bc17 = findViewById(R.id.button_c17);
        Button bc18 = findViewById(R.id.button_c18);
        Button bc19 = findViewById(R.id.button_c19);
        Button bc20 = findViewById(R.id.button_c20);
        Button bc21 = findViewById(R.id.button_c21);
        Button bc22 = findViewById(R.id.button_c22);
        Button bc23 = findViewById(R.id.button_c23);
        Button bc24 = findViewById(R.id.button_c24);
        Button bc25 = findViewById(R.id.button_c25);
        Button bc26 = findViewById(R.id.button_c26);
        Button bc27 = findViewById(R.id.button_c27);
        Button bc28 = findViewById(R.id.button_c28);
        Button bc29 = findViewById(R.id.button_c29);
        Button bc30 = findViewById(R.id.button_c30);
        Button bc31 = findViewById(R.id.button_c31);
        Button bc32 = findViewById(R.id.button_c32);
        // no2 to no7 are the octave buttons; the digit in each id is the octave it selects.
        Button no2  = findViewById(R.id.button_o2);
        Button no3  = findViewById(R.id.button_o3);
        Button no4  = findViewById(R.id.button_o4);
        Button no5  = findViewById(R.id.button_o5);
        Button no6  = findViewById(R.id.button_o6);
        Button no7  = findViewById(R.id.button_o7);
        // nbc1 to nbc12 write the twelve pitches from C to B, nbc13 a rest, nbc14 empties one cell
        // and nbc15 resets the whole grid.
        Button nbc1 = findViewById(R.id.button_n1);
        Button nbc2 = findViewById(R.id.button_n2);
        Button nbc3 = findViewById(R.id.button_n3);
        Button nbc4 = findViewById(R.id.button_n4);
        Button nbc5 = findViewById(R.id.button_n5);
        Button nbc6 = findViewById(R.id.button_n6);
        Button nbc7 = findViewById(R.id.button_n7);
        Button nbc8 = findViewById(R.id.button_n8);
        Button nbc9 = findViewById(R.id.button_n9);
        Button nbc10 = findViewById(R.id.button_n10);
        Button nbc11 = findViewById(R.id.button_n11);
        Button nbc12 = findViewById(R.id.button_n12);
        Button nbc13 = findViewById(R.id.button_n13);
        Button nbc14 = findViewById(R.id.button_n14);
        Button nbc15 = findViewById(R.id.button_n15);
        // sleft and sright move to the previous or next ppxsyou, saving the current one first.
        Button sleft = findViewById(R.id.button_s_left);
        Button sright = findViewById(R.id.button_s_right);
        Button composeButton = findViewById(R.id.button_compose);
        Button playButton = findViewById(R.id.button_start);
        Button stopButton = findViewById(R.id.button_pause);

        // With p3renm 0 the position restarts at the first ppxsyou of page ppuhpage, eight per
        // page; for example ppuhpage 2 gives ppxsyou 16, shown as bars 33 and 34 on page 3. A
        // nonzero p3renm keeps the ppxsyou already in cx and is cleared, so it affects this
        // opening only.
        if (cx.p3renm == 0) {
            cx.ppxsyou = cx.ppuhpage * 8;
        }else{
            cx.p3renm = 0;
        }

        // syoki runs only when ppbeat is 1, and before pages, datain, parseCells and saisyo.
        if (cx.ppbeat == 1) syoki();

        // pages only rebuilds the heading from cx.ppxsyou and does not read celm.
        pages();

        // datain has to run before parseCells, which reads the sakwb that datain fills. celm was
        // set to spaces above, so any step that parseCells does not reach stays an empty cell.
        datain();

        // parseCells calls kakikomi once per entry, and each call refreshes every cell label.
        parseCells();

        // saisyo calls selclear, so all labels are redrawn in black from celm once parsing is
        // done, then cell 0 and octave 5 are highlighted in red.
        saisyo();

        //=============================================================
        // クリックイベント処理：コードボタン選択
        //=============================================================
        bc1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selclear turns every cell label black before this button turns red, so only one
                // cell is highlighted at a time.
                selclear();
                bc1.setTextColor(Color.RED);
                // Buttons c1 to c12 stand for cells 0 to 11 in both grids.
                cela = 0;
            }
        });
        bc2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selclear();
                bc2.setTextColor(Color.RED);
                cela = 1;
            }
        });
        bc3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selclear();
                bc3.setTextColor(Color.RED);
                cela = 2;
            }
        });
        bc4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selclear();
                bc4.setTextColor(Color.RED);
                cela = 3;
            }
        });
        bc5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selclear();
                bc5.setTextColor(Color.RED);
                cela = 4;
            }
        });
        bc6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selclear();
                bc6.setTextColor(Color.RED);
                cela = 5;
            }
        });
        bc7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selclear();
                bc7.setTextColor(Color.RED);
                cela = 6;
            }
        });
        bc8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selclear();
                bc8.setTextColor(Color.RED);
                cela = 7;
            }
        });
        bc9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selclear();
                bc9.setTextColor(Color.RED);
                cela = 8;
            }
        });
        bc10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selclear();
                bc10.setTextColor(Color.RED);
                cela = 9;
            }
        });
        bc11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selclear();
                bc11.setTextColor(Color.RED);
                cela = 10;
            }
        });
        bc12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selclear();
                bc12.setTextColor(Color.RED);
                cela = 11;
            }
        });
        bc13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Buttons c13 to c16 belong only to the 32-cell grid; with ppbeat nonzero the
                // press does nothing and the current selection and highlight stay.
                if (cx.ppbeat == 0) {
                    selclear();
                    bc13.setTextColor(Color.RED);
                    cela = 12;
                }
            }
        });
        bc14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cx.ppbeat == 0) {
                    selclear();
                    bc14.setTextColor(Color.RED);
                    cela = 13;
                }
            }
        });
        bc15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cx.ppbeat == 0) {
                    selclear();
                    bc15.setTextColor(Color.RED);
                    cela = 14;
                }
            }
        });
        bc16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cx.ppbeat == 0) {
                    selclear();
                    bc16.setTextColor(Color.RED);
                    cela = 15;
                }
            }
        });
        bc17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selclear();
                bc17.setTextColor(Color.RED);
                // In the 32-cell grid c17 is cell 16; otherwise it is cell 12, the first cell of
                // the second half, the same layout that selclear and kakikomi use for labels. c18
                // to c28 keep the same offset of 1 or 5.
                if (cx.ppbeat == 0) {
                    cela = 16;
                }else {
                    cela = 12;
                }
            }
        });
        bc18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selclear();
                bc18.setTextColor(Color.RED);
                if (cx.ppbeat == 0) {
                    cela = 17;
                }else {
                    cela = 13;
                }
            }
        });
        bc19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selclear();
                bc19.setTextColor(Color.RED);
                if (cx.ppbeat == 0) {
                    cela = 18;
                }else {
                    cela = 14;
                }
            }
        });
        bc20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selclear();
                bc20.setTextColor(Color.RED);
                if (cx.ppbeat == 0) {
                    cela = 19;
                }else {
                    cela = 15;
                }
            }
        });
        bc21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selclear();
                bc21.setTextColor(Color.RED);
                if (cx.ppbeat == 0) {
                    cela = 20;
                }else {
                    cela = 16;
                }
            }
        });
        bc22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selclear();
                bc22.setTextColor(Color.RED);
                if (cx.ppbeat == 0) {
                    cela = 21;
                }else {
                    cela = 17;
                }
            }
        });
        bc23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selclear();
                bc23.setTextColor(Color.RED);
                if (cx.ppbeat == 0) {
                    cela = 22;
                }else {
                    cela = 18;
                }
            }
        });
        bc24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selclear();
                bc24.setTextColor(Color.RED);
                if (cx.ppbeat == 0) {
                    cela = 23;
                }else {
                    cela = 19;
                }
            }
        });
        bc25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selclear();
                bc25.setTextColor(Color.RED);
                if (cx.ppbeat == 0) {
                    cela = 24;
                }else {
                    cela = 20;
                }
            }
        });
        bc26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selclear();
                bc26.setTextColor(Color.RED);
                if (cx.ppbeat == 0) {
                    cela = 25;
                }else {
                    cela = 21;
                }
            }
        });
        bc27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selclear();
                bc27.setTextColor(Color.RED);
                if (cx.ppbeat == 0) {
                    cela = 26;
                }else {
                    cela = 22;
                }
            }
        });
        bc28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selclear();
                bc28.setTextColor(Color.RED);
                if (cx.ppbeat == 0) {
                    cela = 27;
                }else {
                    cela = 23;
                }
            }
        });
        bc29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // c29 to c32 are cells 28 to 31 and, like c13 to c16, respond only when ppbeat is
                // 0.
                if (cx.ppbeat == 0) {
                    selclear();
                    bc29.setTextColor(Color.RED);
                    cela = 28;
                }
            }
        });
        bc30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cx.ppbeat == 0) {
                    selclear();
                    bc30.setTextColor(Color.RED);
                    cela = 29;
                }
            }
        });
        bc31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cx.ppbeat == 0) {
                    selclear();
                    bc31.setTextColor(Color.RED);
                    cela = 30;
                }
            }
        });
        bc32.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cx.ppbeat == 0) {
                    selclear();
                    bc32.setTextColor(Color.RED);
                    cela = 31;
                }
            }
        });

        //=============================================================
        // クリックイベント処理：オクターブボタン選択
        //=============================================================
        no2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The octave chosen stays in octave until another octave button is pressed. Every
                // later note press reuses it.
                octlabelclear();
                octave = 2;
                no2.setTextColor(Color.RED);
            }
        });
        no3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                octlabelclear();
                octave = 3;
                no3.setTextColor(Color.RED);
            }
        });
        no4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                octlabelclear();
                octave = 4;
                no4.setTextColor(Color.RED);
            }
        });
        no5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                octlabelclear();
                octave = 5;
                no5.setTextColor(Color.RED);
            }
        });
        no6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                octlabelclear();
                octave = 6;
                no6.setTextColor(Color.RED);
            }
        });
        no7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                octlabelclear();
                octave = 7;
                no7.setTextColor(Color.RED);
            }
        });

        //=============================================================
        // クリックイベント処理：音程ボタン選択
        //=============================================================
        nbc1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String temp;
                byte[] tempCode;
                // "%d" turns the octave number into its decimal digits, so octave 4 gives "4", whose
                // single byte is 0x34.
                temp = String.format("%d", octave);
                // Android's default charset is UTF-8, where a decimal digit is a single byte, so
                // tempCode[0] is the whole octave digit.
                tempCode = temp.getBytes();
                // Byte 0 takes the octave digit, byte 1 the note letter and byte 2 a space;
                // kakunox later writes this cell as 'O', octave, note and length.
                celm[cela][0] = tempCode[0];
                celm[cela][1] = 0x43;   // "C"
                celm[cela][2] = 0x20;   // スペース
                psaih = 1; // データが入力された
                // selclear redraws every label from celm, so the new note shows at once; it also
                // removes the red highlight, although cela still points at this cell.
                selclear();
            }
        });

        nbc2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String temp;
                byte[] tempCode;
                temp = String.format("%d", octave);
                tempCode = temp.getBytes();
                celm[cela][0] = tempCode[0];
                celm[cela][1] = 0x43;   // "C"
                // 0x23 marks a sharp. A cell with a sharp is written as 'O', octave, note, '#' and
                // length, and parseCells reads its length one byte later than for a natural note.
                celm[cela][2] = 0x23;   // "#"
                psaih = 1; // データが入力された
                selclear();
            }
        });

        nbc3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String temp;
                byte[] tempCode;
                temp = String.format("%d", octave);
                tempCode = temp.getBytes();
                celm[cela][0] = tempCode[0];
                celm[cela][1] = 0x44;   // "D"
                celm[cela][2] = 0x20;   // スペース
                psaih = 1; // データが入力された
                selclear();
            }
        });

        nbc4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String temp;
                byte[] tempCode;
                temp = String.format("%d", octave);
                tempCode = temp.getBytes();
                celm[cela][0] = tempCode[0];
                celm[cela][1] = 0x44;   // "D"
                celm[cela][2] = 0x23;   // "#"
                psaih = 1; // データが入力された
                selclear();
            }
        });

        nbc5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String temp;
                byte[] tempCode;
                temp = String.format("%d", octave);
                tempCode = temp.getBytes();
                celm[cela][0] = tempCode[0];
                celm[cela][1] = 0x45;   // "E"
                celm[cela][2] = 0x20;   // スペース
                psaih = 1; // データが入力された
                selclear();
            }
        });

        nbc6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String temp;
                byte[] tempCode;
                temp = String.format("%d", octave);
                tempCode = temp.getBytes();
                celm[cela][0] = tempCode[0];
                celm[cela][1] = 0x46;   // "F"
                celm[cela][2] = 0x20;   // スペース
                psaih = 1; // データが入力された
                selclear();
            }
        });

        nbc7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String temp;
                byte[] tempCode;
                temp = String.format("%d", octave);
                tempCode = temp.getBytes();
                celm[cela][0] = tempCode[0];
                celm[cela][1] = 0x46;   // "F"
                celm[cela][2] = 0x23;   // "#"
                psaih = 1; // データが入力された
                selclear();
            }
        });

        nbc8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String temp;
                byte[] tempCode;
                temp = String.format("%d", octave);
                tempCode = temp.getBytes();
                celm[cela][0] = tempCode[0];
                celm[cela][1] = 0x47;   // "G"
                celm[cela][2] = 0x20;   // スペース
                psaih = 1; // データが入力された
                selclear();
            }
        });

        nbc9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String temp;
                byte[] tempCode;
                temp = String.format("%d", octave);
                tempCode = temp.getBytes();
                celm[cela][0] = tempCode[0];
                celm[cela][1] = 0x47;   // "G"
                celm[cela][2] = 0x23;   // "#"
                psaih = 1; // データが入力された
                selclear();
            }
        });

        nbc10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String temp;
                byte[] tempCode;
                temp = String.format("%d", octave);
                tempCode = temp.getBytes();
                celm[cela][0] = tempCode[0];
                celm[cela][1] = 0x41;   // "A"
                celm[cela][2] = 0x20;   // スペース
                psaih = 1; // データが入力された
                selclear();
            }
        });

        nbc11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String temp;
                byte[] tempCode;
                temp = String.format("%d", octave);
                tempCode = temp.getBytes();
                celm[cela][0] = tempCode[0];
                celm[cela][1] = 0x41;   // "A"
                celm[cela][2] = 0x23;   // "#"
                psaih = 1; // データが入力された
                selclear();
            }
        });

        nbc12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String temp;
                byte[] tempCode;
                temp = String.format("%d", octave);
                tempCode = temp.getBytes();
                celm[cela][0] = tempCode[0];
                celm[cela][1] = 0x42;   // "B"
                celm[cela][2] = 0x20;   // スペース
                psaih = 1; // データが入力された
                selclear();
            }
        });

        nbc13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A rest stores 'R' in the octave position, and no octave digit is written, so octave
                // has no effect on this cell.
                celm[cela][0] = 0x52;        // "R"
                celm[cela][1] = 0x20;        // 0x20=スペース
                celm[cela][2] = 0x20;        // 0x20=スペース
                psaih = 1; // データが入力された
                selclear();
            }
        });

        nbc14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the cell makes it a step with no entry: kakunou's look-ahead skips it
                // and lengthens the entry before it, and selclear shows pms on it.
                celm[cela][0] = 0x20;        // 0x20=スペース
                celm[cela][1] = 0x20;        // 0x20=スペース
                celm[cela][2] = 0x20;        // 0x20=スペース
                psaih = 1; // データが入力された
                selclear();
            }
        });

        nbc15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every cell is emptied first so that only the two rests set below remain.
                for (int i = 0; i < 32; i++) {
                    celm[i][0] = 0x20;        // 0x20=スペース
                    celm[i][1] = 0x20;        // 0x20=スペース
                    celm[i][2] = 0x20;        // 0x20=スペース
                }
                celm[0][0] = 0x52;        // "R"
                celm[0][1] = 0x20;        // 0x20=スペース
                celm[0][2] = 0x20;        // 0x20=スペース
                // 16 and 12 are the first cells of the second half in the two grids, the same
                // split as bcopy in kakikomi and secondHalfStart in kakunou. When kakunou later
                // writes the row, each rest fills the rest of its half: "1" in the 32-cell grid
                // and "2." in the 24-cell grid.
                if (cx.ppbeat == 0) {
                    celm[16][0] = 0x52;
                    celm[16][1] = 0x20;
                    celm[16][2] = 0x20;
                }else {
                    celm[12][0] = 0x52;
                    celm[12][1] = 0x20;
                    celm[12][2] = 0x20;
                }
                psaih = 1; // データが入力された
                selclear();
            }
        });

        //=============================================================
        // クリックイベント処理：ページ移動
        //=============================================================

        sleft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // kakunou indexes pptaix, ppte and ppmml by cx.ppxsyou, so it has to run while
                // ppxsyou still names the page being left.
                kakunou();
                cx.ppxsyou--;
                // At ppxsyou 0 the decrement is undone and neither the heading nor the grid is
                // reloaded.
                if (cx.ppxsyou < 0) {
                    cx.ppxsyou = 0;
                } else {
                    // pages updates the heading, and syousetu_sub then empties celm and reloads it
                    // from the row just moved to.
                    pages();
                    syousetu_sub();
                }
            }
        });
        sright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kakunou();
                cx.ppxsyou++;
                // The move is kept only when the ppkakikae entry of the new ppxsyou is nonzero;
                // otherwise ppxsyou goes back and nothing is reloaded.
                if (cx.ppkakikae[cx.ppxsyou] == 0) {
                    cx.ppxsyou--;
                } else {
                    pages();
                    syousetu_sub();
                }
            }
        });

        composeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Composing needs ppulcp[1] to be nonzero; otherwise only pstrm10 is shown.
                // Several menu items below use the same test together with ppkakikae[0].
                if (cx.ppulcp[1] != 0) {
                    // Playback is stopped before the row is written back and the tune rebuilt.
                    stopPlayback();
                    Toast.makeText(Activity5.this, cx.pstrm8, Toast.LENGTH_SHORT).show();
                    // When nothing was entered since the screen opened, kakunou is skipped and the
                    // row is passed on exactly as it was loaded.
                    if (psaih == 1) {
                        kakunou();
                    }
                    // cmdsakkyoku_click works from cx, so it sees the row kakunou has just
                    // rewritten.
                    cx.cmdsakkyoku_click();
                    Toast.makeText(Activity5.this, cx.pstrm9, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(Activity5.this, cx.pstrm10, Toast.LENGTH_SHORT).show();
                }
            }
        });

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // player is reset on every press before its source is set again. That lets the same
                // hoihoi1.mid in the app's files directory be reloaded after each compose.
                cx.player.reset();
                // 再生するファイルのパスを設定
                String appFilesPath = getFilesDir().getPath();
                // The file lives in the app's private files directory under a fixed name.
                String filePath1 = appFilesPath + "/hoihoi1.mid";
                try {
                    cx.player.setDataSource(filePath1);
                    cx.player.prepare();
                } catch (IllegalArgumentException | IllegalStateException | IOException e) {
                    // If the file is missing or the player cannot be set up, the press ends here
                    // with no playback and no message.
                    return;
                }
                // 再生開始
                cx.player.seekTo(0);
                cx.player.start();
            }
        });

        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This pause-then-stop pair is the same as stopPlayback. After stop the player
                // needs reset and prepare before it can start again, which the play button does on
                // every press.
                cx.player.pause();
                cx.player.stop();
            }
        });
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The titles come from the pstrq strings in cx; this screen sets only the pstrm strings,
        // so the menu language depends on what another screen stored there.
        menu.findItem(R.id.item_1).setTitle(cx.pstrq11);
        menu.findItem(R.id.item_2).setTitle(cx.pstrq3);
        menu.findItem(R.id.item_3).setTitle(cx.pstrq1);
        menu.findItem(R.id.item_4).setTitle(cx.pstrq1b);
        menu.findItem(R.id.item_5).setTitle(cx.pstrq2);
        menu.findItem(R.id.item_6).setTitle(cx.pstrq17);
        menu.findItem(R.id.item_7).setTitle(cx.pstrq4);
        menu.findItem(R.id.item_8).setTitle(cx.pstrq9);
        menu.findItem(R.id.item_9).setTitle(cx.pstrq6);
        menu.findItem(R.id.item_10).setTitle(cx.pstrq7);
        menu.findItem(R.id.item_11).setTitle(cx.pstrq10);
        menu.findItem(R.id.item_12).setTitle(cx.pstrq12);
        menu.findItem(R.id.item_13).setTitle(cx.pstrq8);
        menu.findItem(R.id.item_14).setTitle(cx.pstrq13);
        menu.findItem(R.id.item_16).setTitle(cx.pstrq16);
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

        // Every branch that leaves this screen calls syusei3ren first, so the pp3ren entries of
        // cells showing pms are cleared for the current ppxsyou before the next screen starts.
        // finish() runs before startActivity, so this screen does not stay behind the new one.
        switch(item.getItemId()){
            case R.id.item_1:

                // item_1, item_2, item_8, item_9, item_11 to item_14 and item_16 leave without any
                // test; only the others depend on ppulcp[1] and ppkakikae[0].
                syusei3ren();
                finish();
                startActivity(new Intent(this, Activity9.class));
                return true;
            case R.id.item_2:

                syusei3ren();
                finish();
                startActivity(new Intent(this, Activity3.class));
                return true;
            case R.id.item_3:

                // item_3 to item_7 and item_10 leave only when ppulcp[1] and ppkakikae[0] are both
                // nonzero; otherwise the case breaks, the screen stays open and the item reaches
                // super.onOptionsItemSelected.
                if((cx.ppulcp[1]!=0)&&(cx.ppkakikae[0]!=0)){
                    syusei3ren();
                    // zettaiop runs after syusei3ren, so it sees the pp3ren entries already
                    // cleared.
                    cx.zettaiop();
                    finish();
                    startActivity(new Intent(this, Activity1.class));
                    return true;
                }
                break;
            case R.id.item_4:

                if((cx.ppulcp[1]!=0)&&(cx.ppkakikae[0]!=0)){
                    syusei3ren();
                    cx.zettaiop();
                    finish();
                    startActivity(new Intent(this, Activity12.class));
                    return true;
                }
                break;
            case R.id.item_5:

                // item_5 passes the same test as its neighbours but does not call zettaiop before
                // leaving.
                if((cx.ppulcp[1]!=0)&&(cx.ppkakikae[0]!=0)){
                    syusei3ren();

                    finish();
                    startActivity(new Intent(this, Activity2.class));
                    return true;
                }
                break;
            case R.id.item_6:

                if((cx.ppulcp[1]!=0)&&(cx.ppkakikae[0]!=0)){
                    syusei3ren();
                    cx.zettaiop();
                    finish();
                    startActivity(new Intent(this, Activity13.class));
                    return true;
                }
                break;
            case R.id.item_7:

                if((cx.ppulcp[1]!=0)&&(cx.ppkakikae[0]!=0)) {
                    syusei3ren();
                    cx.zettaiop();
                    finish();
                    startActivity(new Intent(this, Activity4.class));
                    return true;
                }
                break;
            case R.id.item_8:

                syusei3ren();
                finish();
                startActivity(new Intent(this, Activity8.class));

                return true;
            case R.id.item_9:

                syusei3ren();
                // Activity6 is reached from three items with different modes: here psagyou01 and
                // preadmode are both 0, item_11 sets psagyou01 to 2 and item_12 sets preadmode to
                // 1.
                cx.psagyou01=0;
                cx.preadmode=0;
                cx.zettaiop();
                finish();
                startActivity(new Intent(this, Activity6.class));

                return true;
            case R.id.item_10:

                if((cx.ppulcp[1]!=0)&&(cx.ppkakikae[0]!=0)){
                    syusei3ren();
                    cx.zettaiop();
                    finish();
                    // psavemode selects the mode Activity7 is started in: 0 here, 1 for item_13
                    // and 2 for item_14. It is set after finish() but still before startActivity.
                    cx.psavemode=0;
                    startActivity(new Intent(this, Activity7.class));
                    return true;
                }
                break;
            case R.id.item_11:

                // psagyou01 is set before syusei3ren here; the order makes no difference, since
                // syusei3ren reads neither field.
                cx.psagyou01=2;
                syusei3ren();
                finish();
                startActivity(new Intent(this, Activity6.class));

                return true;
            case R.id.item_12:

                cx.preadmode=1;
                syusei3ren();
                finish();
                startActivity(new Intent(this, Activity6.class));

                return true;
            case R.id.item_13:

                syusei3ren();
                finish();
                cx.psavemode=1;
                startActivity(new Intent(this, Activity7.class));

                return true;
            case R.id.item_14:

                syusei3ren();
                finish();
                cx.psavemode=2;
                startActivity(new Intent(this, Activity7.class));
                return true;

            case R.id.item_16:

                syusei3ren();
                finish();
                startActivity(new Intent(this, Activity11.class));

                return true;
        }
        // Unlisted ids and gated items whose test failed reach the framework's default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Clears the pp3ren entry of each listed cell of the current ppxsyou whose label is the pms
     * text. pp3ren holds stoffset entries per ppxsyou, 32 or 24, and button cN maps to offset N-1;
     * for example with ppbeat 0 and ppxsyou 3, pms on c5 clears pp3ren[3*32+4], which is
     * pp3ren[100]. Entries of cells that show a note or rest are not changed.
     */
    void syusei3ren(){

        byte stoffset;

        // stoffset is the number of steps per ppxsyou, 32 for the 32-cell grid and 24 for the
        // 24-cell grid, matching the pptaix layout.
        if(cx.ppbeat==0) {stoffset=32;}
        else{stoffset=24;}

        // == compares references, not text. In this class selclear and kakikomi are what assign
        // these labels, and they store pms itself for cells that show it, so the test picks out
        // those cells.
        if(cx.pc2==pms) 	{cx.pp3ren[cx.ppxsyou*stoffset+1]=0;}
        if(cx.pc3==pms) 	{cx.pp3ren[cx.ppxsyou*stoffset+2]=0;}
        if(cx.pc4==pms) 	{cx.pp3ren[cx.ppxsyou*stoffset+3]=0;}
        if(cx.pc5==pms) 	{cx.pp3ren[cx.ppxsyou*stoffset+4]=0;}
        if(cx.pc6==pms) 	{cx.pp3ren[cx.ppxsyou*stoffset+5]=0;}
        if(cx.pc7==pms) 	{cx.pp3ren[cx.ppxsyou*stoffset+6]=0;}
        if(cx.pc8==pms) 	{cx.pp3ren[cx.ppxsyou*stoffset+7]=0;}
        if(cx.pc9==pms) 	{cx.pp3ren[cx.ppxsyou*stoffset+8]=0;}
        if(cx.pc10==pms) {cx.pp3ren[cx.ppxsyou*stoffset+9]=0;}
        if(cx.pc11==pms) {cx.pp3ren[cx.ppxsyou*stoffset+10]=0;}
        if(cx.pc12==pms) {cx.pp3ren[cx.ppxsyou*stoffset+11]=0;}
        // In the 32-cell grid c13 to c32 keep offsets 12 to 31; the branch below gives c17 to c28
        // offsets 12 to 23 instead.
        if (cx.ppbeat == 0) {
            if(cx.pc13==pms) {cx.pp3ren[cx.ppxsyou*stoffset+12]=0;}
            if(cx.pc14==pms) {cx.pp3ren[cx.ppxsyou*stoffset+13]=0;}
            if(cx.pc15==pms) {cx.pp3ren[cx.ppxsyou*stoffset+14]=0;}
            if(cx.pc16==pms) {cx.pp3ren[cx.ppxsyou*stoffset+15]=0;}

            if(cx.pc17==pms) {cx.pp3ren[cx.ppxsyou*stoffset+16]=0;}
            if(cx.pc18==pms) {cx.pp3ren[cx.ppxsyou*stoffset+17]=0;}
            if(cx.pc19==pms) {cx.pp3ren[cx.ppxsyou*stoffset+18]=0;}
            if(cx.pc20==pms) {cx.pp3ren[cx.ppxsyou*stoffset+19]=0;}
            if(cx.pc21==pms) {cx.pp3ren[cx.ppxsyou*stoffset+20]=0;}
            if(cx.pc22==pms) {cx.pp3ren[cx.ppxsyou*stoffset+21]=0;}
            if(cx.pc23==pms) {cx.pp3ren[cx.ppxsyou*stoffset+22]=0;}

            if(cx.pc24==pms) {cx.pp3ren[cx.ppxsyou*stoffset+23]=0;}
            if(cx.pc25==pms) {cx.pp3ren[cx.ppxsyou*stoffset+24]=0;}
            if(cx.pc26==pms) {cx.pp3ren[cx.ppxsyou*stoffset+25]=0;}
            if(cx.pc27==pms) {cx.pp3ren[cx.ppxsyou*stoffset+26]=0;}
            if(cx.pc28==pms) {cx.pp3ren[cx.ppxsyou*stoffset+27]=0;}
            if(cx.pc29==pms) {cx.pp3ren[cx.ppxsyou*stoffset+28]=0;}
            if(cx.pc30==pms) {cx.pp3ren[cx.ppxsyou*stoffset+29]=0;}
            if(cx.pc31==pms) {cx.pp3ren[cx.ppxsyou*stoffset+30]=0;}
            if(cx.pc32==pms) {cx.pp3ren[cx.ppxsyou*stoffset+31]=0;}
        } else {
            // In 3/4, cells 17 to 28 stand for steps 12 to 23, as selclear and kakikomi map them;
            // cells 13-16 and 29-32 stand for no step.
            if(cx.pc17==pms) {cx.pp3ren[cx.ppxsyou*stoffset+12]=0;}
            if(cx.pc18==pms) {cx.pp3ren[cx.ppxsyou*stoffset+13]=0;}
            if(cx.pc19==pms) {cx.pp3ren[cx.ppxsyou*stoffset+14]=0;}
            if(cx.pc20==pms) {cx.pp3ren[cx.ppxsyou*stoffset+15]=0;}
            if(cx.pc21==pms) {cx.pp3ren[cx.ppxsyou*stoffset+16]=0;}
            if(cx.pc22==pms) {cx.pp3ren[cx.ppxsyou*stoffset+17]=0;}
            if(cx.pc23==pms) {cx.pp3ren[cx.ppxsyou*stoffset+18]=0;}
            if(cx.pc24==pms) {cx.pp3ren[cx.ppxsyou*stoffset+19]=0;}
            if(cx.pc25==pms) {cx.pp3ren[cx.ppxsyou*stoffset+20]=0;}
            if(cx.pc26==pms) {cx.pp3ren[cx.ppxsyou*stoffset+21]=0;}
            if(cx.pc27==pms) {cx.pp3ren[cx.ppxsyou*stoffset+22]=0;}
            if(cx.pc28==pms) {cx.pp3ren[cx.ppxsyou*stoffset+23]=0;}
        }
    }


    /**
     * Used by compose before the row is rebuilt; the same pause-then-stop order as the stop
     * button.
     */
    void stopPlayback(){

        cx.player.pause();
        cx.player.stop();

    }

    /**
     * Clears the previous highlights first so that only cela 0 and octave 5 are shown in red.
     */
    void saisyo(){

        selclear();

        // cela returns to cell 0 each time onCreate runs, so a selection made before leaving the
        // screen is not restored.
        cela=0;
        ((Button)findViewById(R.id.button_c1)).setTextColor(Color.RED);

        octlabelclear();
        // Octave 5 is used by the next note press until another octave button is pressed; the note
        // buttons read octave, not which button is red.
        octave=5;
        ((Button)findViewById(R.id.button_o5)).setTextColor(Color.RED);

    }



    /**
     * Paints c13 to c16 and c29 to c32 white. onCreate calls it only when ppbeat is 1; those eight
     * buttons stand for no cell in the 24-cell grid and their listeners ignore presses then.
     * Nothing here sets the colour back, so it lasts as long as this activity.
     */
    void syoki(){


        ((Button)findViewById(R.id.button_c13)).setBackgroundColor(Color.rgb(255,255,255));
        ((Button)findViewById(R.id.button_c14)).setBackgroundColor(Color.rgb(255,255,255));
        ((Button)findViewById(R.id.button_c15)).setBackgroundColor(Color.rgb(255,255,255));
        ((Button)findViewById(R.id.button_c16)).setBackgroundColor(Color.rgb(255,255,255));

        ((Button)findViewById(R.id.button_c29)).setBackgroundColor(Color.rgb(255,255,255));
        ((Button)findViewById(R.id.button_c30)).setBackgroundColor(Color.rgb(255,255,255));
        ((Button)findViewById(R.id.button_c31)).setBackgroundColor(Color.rgb(255,255,255));
        ((Button)findViewById(R.id.button_c32)).setBackgroundColor(Color.rgb(255,255,255));

    }



    /**
     * Builds the heading from cx.ppxsyou. For example ppxsyou 8 gives bars 17 and 18, and since 17
     * > 16 the page is "2", so the heading is pstrm11 + " 2 (" + pstrm12 + " 17 ,18 )". The same
     * text is kept in cx.pp3renpage.
     */
    void pages(){

        TextView textView1;


        // Each ppxsyou covers two bars, so ppxsyou 0 shows bars 1 and 2.
        firstBar= String.format("%d ",cx.ppxsyou*2+1);
        secondBar= String.format("%d ",cx.ppxsyou*2+2);

        // Each group of 16 bars advances pageNumber by one; bar 17 gives "2". Anything above 128
        // stays "9".
        pageNumber="1";
        if((cx.ppxsyou*2+1)>16)       {pageNumber="2";     }
        if((cx.ppxsyou*2+1)>32)       {pageNumber="3";     }
        if((cx.ppxsyou*2+1)>48)       {pageNumber="4";     }
        if((cx.ppxsyou*2+1)>64)       {pageNumber="5";     }
        if((cx.ppxsyou*2+1)>80)       {pageNumber="6";     }
        if((cx.ppxsyou*2+1)>96)       {pageNumber="7";     }
        if((cx.ppxsyou*2+1)>112)       {pageNumber="8";     }
        if((cx.ppxsyou*2+1)>128)       {pageNumber="9";     }


        textView1= findViewById(R.id.text_view1);
        // The page part uses pstrm11 and the bar part pstrm12, both chosen in onCreate from
        // pgengo.
        cx.pp3renpage=cx.pstrm11+" "+pageNumber+" ("+cx.pstrm12+" "+firstBar+","+secondBar+")";
        textView1.setText(cx.pp3renpage);

    }


    /**
     * Loads sakwb from the current ppmml row and patches it from ppte. Each 'O' is paired, in
     * order, with the next column of ppte[ppxsyou/8][ppxsyou%8] that holds something other than
     * 32, and that byte replaces the byte after the 'O'. kakunox stores there each note's octave
     * digit minus one, at the column where the note starts, and parseCells adds the one back: a
     * note written as "O5C8" with '4' in its column reads back as octave '5'. Scanning stops at
     * the first 'Z'.
     */
    void datain( ){
        short upperBound;
        // The full row is copied, including any bytes after the "*ZZ" line, so later changes to
        // sakwb leave cx.ppmml as it was.
        for(short i =0;i<SAKWB_LENGTH;i++){sakwb[i]=cx.ppmml[cx.ppxsyou][i];}
        // upperBound is the last step column: 31 in the 32-cell grid and 23 in the 24-cell grid.
        if(cx.ppbeat==0) {upperBound = 31;}
        else              {upperBound = 23;}

        // nextColumn starts at 0 on every call, so the first note of the row is paired with the
        // first marked column.
        short nextColumn=0;
        for (short i =0;i<SAKWB_LENGTH;i++) {
            if (sakwb[i] == 90) {//'Z' ends the line
                break;
            }
            if (sakwb[i] == 79) {//'O'
                for (short l = nextColumn; l <= upperBound; l++) {
                    // ppte is indexed by ppxsyou/8 and ppxsyou%8, eight ppxsyou per outer index;
                    // kakunou and kakunox use the same indexing when they clear and fill it.
                    if (cx.ppte[cx.ppxsyou/8][cx.ppxsyou%8][l] != 32) {
                        sakwb[i + 1] = cx.ppte[cx.ppxsyou/8][cx.ppxsyou%8][l];
                        // nextColumn becomes the column after the one used, so the next 79 takes a
                        // later entry. If only 32s remain, the byte after 79 keeps its copied value.
                        nextColumn=++l;
                        break;
                    }

                }
            }
        }



    }
    /**
     * Reloads the grid for the current ppxsyou; the page buttons call it right after pages().
     * Unlike onCreate it does not call saisyo, so cela, octave and the red buttons carry over.
     * Labels are redrawn only by kakikomi, so a row holding no entry leaves them as they were.
     */
    void syousetu_sub(){

        // celm must be reset to 32 before datain and parseCells run.
        for (byte i =0;i<32;i++) {
            // kakikomi writes only the steps it is given, so without this reset any step the new
            // row does not reach would keep the cell of the previous ppxsyou.
            for (byte l=0;l<3;l++) {celm[i][l]=32;}
        }
        // datain fills sakwb from the new row, and parseCells then fills celm and the labels from
        // it.
        datain();
        parseCells();

    }



    //------------------------- Convert the cell buttons to normal
    // A cell keeps its own text only when it starts with '2'..'7' or 'R'; otherwise it shows pms.
    void selclear() {
        // Each block below follows one pattern: text colour black, label from the cell bytes or
        // pms, and the same String stored in cx.pcN, where syusei3ren reads it.
        Button cbutton1 = findViewById(R.id.button_c1);
        cbutton1.setTextColor(Color.BLACK);
        // new String decodes the three cell bytes with the default charset, giving labels such as
        // "5C#", "4D " or "R  ".
        String cg = new String(celm[0]);
        // 'T' cells from kakunou and empty cells both take the else branch and show pms, so hidden
        // rests never show as rests.
        if ((celm[0][0]==50)||(celm[0][0]==51)||(celm[0][0]==52)||(celm[0][0]==53)||
                (celm[0][0]==54)||(celm[0][0]==55)||(celm[0][0]==82)) {
        } else {
            cg = pms;
        }
        cbutton1.setText(cg);
        cx.pc1 = cg;

        // Cells 1 to 11 repeat the same steps; only the celm index, the button and the pcN field
        // change.
        Button cbutton2 = findViewById(R.id.button_c2);
        cbutton2.setTextColor(Color.BLACK);
        String d2 = new String(celm[1]);
        if ((celm[1][0]==50)||(celm[1][0]==51)||(celm[1][0]==52)||(celm[1][0]==53)||
                (celm[1][0]==54)||(celm[1][0]==55)||(celm[1][0]==82)) {
        } else {
            d2 = pms;
        }
        cbutton2.setText(d2);
        cx.pc2 = d2;
        Button cbutton3 = findViewById(R.id.button_c3);
        cbutton3.setTextColor(Color.BLACK);
        String d3 = new String(celm[2]);
        if ((celm[2][0]==50)||(celm[2][0]==51)||(celm[2][0]==52)||(celm[2][0]==53)||
                (celm[2][0]==54)||(celm[2][0]==55)||(celm[2][0]==82)) {
        } else {
            d3 = pms;
        }
        cbutton3.setText(d3);
        cx.pc3 = d3;
        Button cbutton4 = findViewById(R.id.button_c4);
        cbutton4.setTextColor(Color.BLACK);
        String d4 = new String(celm[3]);
        if ((celm[3][0]==50)||(celm[3][0]==51)||(celm[3][0]==52)||(celm[3][0]==53)||
                (celm[3][0]==54)||(celm[3][0]==55)||(celm[3][0]==82)) {
        } else {
            d4 = pms;
        }
        cbutton4.setText(d4);
        cx.pc4 = d4;
        Button cbutton5 = findViewById(R.id.button_c5);
        cbutton5.setTextColor(Color.BLACK);
        String d5 = new String(celm[4]);
        if ((celm[4][0]==50)||(celm[4][0]==51)||(celm[4][0]==52)||(celm[4][0]==53)||
                (celm[4][0]==54)||(celm[4][0]==55)||(celm[4][0]==82)) {
        } else {
            d5 = pms;
        }
        cbutton5.setText(d5);
        cx.pc5 = d5;
        Button cbutton6 = findViewById(R.id.button_c6);
        cbutton6.setTextColor(Color.BLACK);
        String d6 = new String(celm[5]);
        if ((celm[5][0]==50)||(celm[5][0]==51)||(celm[5][0]==52)||(celm[5][0]==53)||
                (celm[5][0]==54)||(celm[5][0]==55)||(celm[5][0]==82)) {
        } else {
            d6 = pms;
        }
        cbutton6.setText(d6);
        cx.pc6 = d6;
        Button cbutton7 = findViewById(R.id.button_c7);
        cbutton7.setTextColor(Color.BLACK);
        String d7 = new String(celm[6]);
        if ((celm[6][0]==50)||(celm[6][0]==51)||(celm[6][0]==52)||(celm[6][0]==53)||
                (celm[6][0]==54)||(celm[6][0]==55)||(celm[6][0]==82)) {
        } else {
            d7 = pms;
        }
        cbutton7.setText(d7);
        cx.pc7 = d7;
        Button cbutton8 = findViewById(R.id.button_c8);
        cbutton8.setTextColor(Color.BLACK);
        String d8 = new String(celm[7]);
        if ((celm[7][0]==50)||(celm[7][0]==51)||(celm[7][0]==52)||(celm[7][0]==53)||
                (celm[7][0]==54)||(celm[7][0]==55)||(celm[7][0]==82)) {
        } else {
            d8 = pms;
        }
        cbutton8.setText(d8);
        cx.pc8 = d8;
        Button cbutton9 = findViewById(R.id.button_c9);
        cbutton9.setTextColor(Color.BLACK);
        String d9 = new String(celm[8]);
        if ((celm[8][0]==50)||(celm[8][0]==51)||(celm[8][0]==52)||(celm[8][0]==53)||
                (celm[8][0]==54)||(celm[8][0]==55)||(celm[8][0]==82)) {
        } else {
            d9 = pms;
        }
        cbutton9.setText(d9);
        cx.pc9 = d9;
        Button cbutton10 = findViewById(R.id.button_c10);
        cbutton10.setTextColor(Color.BLACK);
        String d10 = new String(celm[9]);
        if ((celm[9][0]==50)||(celm[9][0]==51)||(celm[9][0]==52)||(celm[9][0]==53)||
                (celm[9][0]==54)||(celm[9][0]==55)||(celm[9][0]==82)) {
        } else {
            d10 = pms;
        }
        cbutton10.setText(d10);
        cx.pc10 = d10;
        Button cbutton11 = findViewById(R.id.button_c11);
        cbutton11.setTextColor(Color.BLACK);
        String d11 = new String(celm[10]);
        if ((celm[10][0]==50)||(celm[10][0]==51)||(celm[10][0]==52)||(celm[10][0]==53)||
                (celm[10][0]==54)||(celm[10][0]==55)||(celm[10][0]==82)) {
        } else {
            d11 = pms;
        }
        cbutton11.setText(d11);
        cx.pc11 = d11;
        Button cbutton12 = findViewById(R.id.button_c12);
        cbutton12.setTextColor(Color.BLACK);
        String d12 = new String(celm[11]);
        if ((celm[11][0]==50)||(celm[11][0]==51)||(celm[11][0]==52)||(celm[11][0]==53)||
                (celm[11][0]==54)||(celm[11][0]==55)||(celm[11][0]==82)) {
        } else {
            d12 = pms;
        }
        cbutton12.setText(d12);
        cx.pc12 = d12;
        //--------------------------------------------------------
        // Cells 13-16 and 29-32 exist only when ppbeat is 0; the cell index skips them otherwise.
        int i = 11;
        // i is the index into celm, not the button number. When ppbeat is nonzero, cell 17 reads
        // celm[12], so only 24 celm entries are used. That matches the 12-per-row layout of pptaix
        // in parseCells().
        if (cx.ppbeat == 0) {
            Button cb13 = findViewById(R.id.button_c13);
            cb13.setTextColor(Color.BLACK);
            i = i + 1;
            String d13 = new String(celm[i]);
            if ((celm[i][0]==50)||(celm[i][0]==51)||(celm[i][0]==52)||(celm[i][0]==53)||
                    (celm[i][0]==54)||(celm[i][0]==55)||(celm[i][0]==82)) {
            } else {
                d13 = pms;
            }
            cb13.setText(d13);
            cx.pc13 = d13;
            Button cb14 = findViewById(R.id.button_c14);
            cb14.setTextColor(Color.BLACK);
            i = i + 1;
            String d14 = new String(celm[i]);
            if ((celm[i][0]==50)||(celm[i][0]==51)||(celm[i][0]==52)||(celm[i][0]==53)||
                    (celm[i][0]==54)||(celm[i][0]==55)||(celm[i][0]==82)) {
            } else {
                d14 = pms;
            }
            cb14.setText(d14);
            cx.pc14 = d14;
            Button cb15 = findViewById(R.id.button_c15);
            cb15.setTextColor(Color.BLACK);
            i = i + 1;
            String d15 = new String(celm[i]);
            if ((celm[i][0]==50)||(celm[i][0]==51)||(celm[i][0]==52)||(celm[i][0]==53)||
                    (celm[i][0]==54)||(celm[i][0]==55)||(celm[i][0]==82)) {
            } else {
                d15 = pms;
            }
            cb15.setText(d15);
            cx.pc15 = d15;
            Button cb16 = findViewById(R.id.button_c16);
            cb16.setTextColor(Color.BLACK);
            i = i + 1;
            String d16 = new String(celm[i]);
            if ((celm[i][0]==50)||(celm[i][0]==51)||(celm[i][0]==52)||(celm[i][0]==53)||
                    (celm[i][0]==54)||(celm[i][0]==55)||(celm[i][0]==82)) {
            } else {
                d16 = pms;
            }
            cb16.setText(d16);
            cx.pc16 = d16;
        }
        // c17 reads celm[16] when ppbeat is 0 and celm[12] otherwise, because i has or has not
        // passed through the four extra cells above.
        Button cb17 = findViewById(R.id.button_c17);
        cb17.setTextColor(Color.BLACK);
        i = i + 1;
        String d17 = new String(celm[i]);
        if ((celm[i][0]==50)||(celm[i][0]==51)||(celm[i][0]==52)||(celm[i][0]==53)||
                (celm[i][0]==54)||(celm[i][0]==55)||(celm[i][0]==82)) {
        } else {
            d17 = pms;
        }
        cb17.setText(d17);
        cx.pc17 = d17;
        Button cb18 = findViewById(R.id.button_c18);
        cb18.setTextColor(Color.BLACK);
        i = i + 1;
        String d18 = new String(celm[i]);
        if ((celm[i][0]==50)||(celm[i][0]==51)||(celm[i][0]==52)||(celm[i][0]==53)||
                (celm[i][0]==54)||(celm[i][0]==55)||(celm[i][0]==82)) {
        } else {
            d18 = pms;
        }
        cb18.setText(d18);
        cx.pc18 = d18;
        Button cb19 = findViewById(R.id.button_c19);
        cb19.setTextColor(Color.BLACK);
        i = i + 1;
        String d19 = new String(celm[i]);
        if ((celm[i][0]==50)||(celm[i][0]==51)||(celm[i][0]==52)||(celm[i][0]==53)||
                (celm[i][0]==54)||(celm[i][0]==55)||(celm[i][0]==82)) {
        } else {
            d19 = pms;
        }
        cb19.setText(d19);
        cx.pc19 = d19;
        Button cb20 = findViewById(R.id.button_c20);
        cb20.setTextColor(Color.BLACK);
        i = i + 1;
        String d20 = new String(celm[i]);
        if ((celm[i][0]==50)||(celm[i][0]==51)||(celm[i][0]==52)||(celm[i][0]==53)||
                (celm[i][0]==54)||(celm[i][0]==55)||(celm[i][0]==82)) {
        } else {
            d20 = pms;
        }
        cb20.setText(d20);
        cx.pc20 = d20;
        Button cb21 = findViewById(R.id.button_c21);
        cb21.setTextColor(Color.BLACK);
        i = i + 1;
        String d21 = new String(celm[i]);
        if ((celm[i][0]==50)||(celm[i][0]==51)||(celm[i][0]==52)||(celm[i][0]==53)||
                (celm[i][0]==54)||(celm[i][0]==55)||(celm[i][0]==82)) {
        } else {
            d21 = pms;
        }
        cb21.setText(d21);
        cx.pc21 = d21;
        Button cb22 = findViewById(R.id.button_c22);
        cb22.setTextColor(Color.BLACK);
        i = i + 1;
        String d22 = new String(celm[i]);
        if ((celm[i][0]==50)||(celm[i][0]==51)||(celm[i][0]==52)||(celm[i][0]==53)||
                (celm[i][0]==54)||(celm[i][0]==55)||(celm[i][0]==82)) {
        } else {
            d22 = pms;
        }
        cb22.setText(d22);
        cx.pc22 = d22;
        Button cb23 = findViewById(R.id.button_c23);
        cb23.setTextColor(Color.BLACK);
        i = i + 1;
        String d23 = new String(celm[i]);
        if ((celm[i][0]==50)||(celm[i][0]==51)||(celm[i][0]==52)||(celm[i][0]==53)||
                (celm[i][0]==54)||(celm[i][0]==55)||(celm[i][0]==82)) {
        } else {
            d23 = pms;
        }
        cb23.setText(d23);
        cx.pc23 = d23;
        Button cb24 = findViewById(R.id.button_c24);
        cb24.setTextColor(Color.BLACK);
        i = i + 1;
        String d24 = new String(celm[i]);
        if ((celm[i][0]==50)||(celm[i][0]==51)||(celm[i][0]==52)||(celm[i][0]==53)||
                (celm[i][0]==54)||(celm[i][0]==55)||(celm[i][0]==82)) {
        } else {
            d24 = pms;
        }
        cb24.setText(d24);
        cx.pc24 = d24;
        Button cb25 = findViewById(R.id.button_c25);
        cb25.setTextColor(Color.BLACK);
        i = i + 1;
        String d25 = new String(celm[i]);
        if ((celm[i][0]==50)||(celm[i][0]==51)||(celm[i][0]==52)||(celm[i][0]==53)||
                (celm[i][0]==54)||(celm[i][0]==55)||(celm[i][0]==82)) {
        } else {
            d25 = pms;
        }
        cb25.setText(d25);
        cx.pc25 = d25;
        Button cb26 = findViewById(R.id.button_c26);
        cb26.setTextColor(Color.BLACK);
        i = i + 1;
        String d26 = new String(celm[i]);
        if ((celm[i][0]==50)||(celm[i][0]==51)||(celm[i][0]==52)||(celm[i][0]==53)||
                (celm[i][0]==54)||(celm[i][0]==55)||(celm[i][0]==82)) {
        } else {
            d26 = pms;
        }
        cb26.setText(d26);
        cx.pc26 = d26;
        Button cb27 = findViewById(R.id.button_c27);
        cb27.setTextColor(Color.BLACK);
        i = i + 1;
        String d27 = new String(celm[i]);
        if ((celm[i][0]==50)||(celm[i][0]==51)||(celm[i][0]==52)||(celm[i][0]==53)||
                (celm[i][0]==54)||(celm[i][0]==55)||(celm[i][0]==82)) {
        } else {
            d27 = pms;
        }
        cb27.setText(d27);
        cx.pc27 = d27;
        Button cb28 = findViewById(R.id.button_c28);
        cb28.setTextColor(Color.BLACK);
        i = i + 1;
        String d28 = new String(celm[i]);
        if ((celm[i][0]==50)||(celm[i][0]==51)||(celm[i][0]==52)||(celm[i][0]==53)||
                (celm[i][0]==54)||(celm[i][0]==55)||(celm[i][0]==82)) {
        } else {
            d28 = pms;
        }
        cb28.setText(d28);
        cx.pc28 = d28;
        // c29 to c32 show celm[28] to celm[31] in the 32-cell grid only; in the 24-cell grid the
        // last cell, 23, is shown on c28.
        if (cx.ppbeat == 0) {
            Button cb29 = findViewById(R.id.button_c29);
            cb29.setTextColor(Color.BLACK);
            i = i + 1;
            String d29 = new String(celm[i]);
            if ((celm[i][0]==50)||(celm[i][0]==51)||(celm[i][0]==52)||(celm[i][0]==53)||
                    (celm[i][0]==54)||(celm[i][0]==55)||(celm[i][0]==82)) {
            } else {
                d29 = pms;
            }
            cb29.setText(d29);
            cx.pc29 = d29;
            Button cb30 = findViewById(R.id.button_c30);
            cb30.setTextColor(Color.BLACK);
            i = i + 1;
            String d30 = new String(celm[i]);
            if ((celm[i][0]==50)||(celm[i][0]==51)||(celm[i][0]==52)||(celm[i][0]==53)||
                    (celm[i][0]==54)||(celm[i][0]==55)||(celm[i][0]==82)) {
            } else {
                d30 = pms;
            }
            cb30.setText(d30);
            cx.pc30 = d30;
            Button cb31 = findViewById(R.id.button_c31);
            cb31.setTextColor(Color.BLACK);
            i = i + 1;
            String d31 = new String(celm[i]);
            if ((celm[i][0]==50)||(celm[i][0]==51)||(celm[i][0]==52)||(celm[i][0]==53)||
                    (celm[i][0]==54)||(celm[i][0]==55)||(celm[i][0]==82)) {
            } else {
                d31 = pms;
            }
            cb31.setText(d31);
            cx.pc31 = d31;
            Button cb32 = findViewById(R.id.button_c32);
            cb32.setTextColor(Color.BLACK);
            i = i + 1;
            String d32 = new String(celm[i]);
            if ((celm[i][0]==50)||(celm[i][0]==51)||(celm[i][0]==52)||(celm[i][0]==53)||
                    (celm[i][0]==54)||(celm[i][0]==55)||(celm[i][0]==82)) {
            } else {
                d32 = pms;
            }
            cb32.setText(d32);
            cx.pc32 = d32;
        }
    }
    //-------------------- Convert the octave buttons to normal
    void octlabelclear() {
        // Resets all six octave buttons to black so the caller can turn one red; octave itself is
        // not changed.
        Button ob2 = findViewById(R.id.button_o2);
        ob2.setTextColor(Color.BLACK);
        Button ob3 = findViewById(R.id.button_o3);
        ob3.setTextColor(Color.BLACK);
        Button ob4 = findViewById(R.id.button_o4);
        ob4.setTextColor(Color.BLACK);
        Button ob5 = findViewById(R.id.button_o5);
        ob5.setTextColor(Color.BLACK);
        Button ob6 = findViewById(R.id.button_o6);
        ob6.setTextColor(Color.BLACK);
        Button ob7 = findViewById(R.id.button_o7);
        ob7.setTextColor(Color.BLACK);
    }
 // The editing of obtained data starts here
    void parseCells() {
        // oct, note, sn and ba hold the parts of one note entry; ba is the cell passed to
        // kakikomi, which reads only its first three bytes.
        byte[] oct = new byte[4];
        byte[] note = new byte[4];
        byte[] sn = new byte[4];
        byte[] ba = new byte[4];
        // bh is the cell used for rests. Only bh[0] changes, so bh is always 'R' or 'T' followed
        // by two spaces when it reaches kakikomi.
        byte[] bh = {32, 32, 32};
        ba[0] = 32;
        ba[1] = 32;
        ba[2] = 32;
        // row 0 means no entry seen yet, 1 the first line of entries and 2 the second; kakikomi
        // puts row 1 into cells from 0 and row 2 into cells from the second-half start.
        int row = 0;
        // step counts the steps within row 1 or row 2. row stays 0 until the first
        // 'O' or 'C' entry, so nothing is placed before it.
        short step = 0;  // position within the row
        // i runs over the whole copy, but the 'Z' test below returns at the terminator line well
        // before the end of a row written by this class.
        for (int i = 0; i<SAKWB_LENGTH; i++) {  // length of input data
            if (row == 0) {
                // The first 'O', or 'C' followed by one of H, I, K, L, N, Q, S, U, starts row 1;
                // bytes ahead of it, the same bytes kakunou leaves untouched, are skipped.
                if ((sakwb[i] == 79)                                                                     ) row = 1;// looks for "O"
                if ((sakwb[i] == 67)&&(sakwb[i+1] == 72)                               ) row = 1;// looks for "C"
                if ((sakwb[i] == 67)&&(sakwb[i+1] == 73)                  ) row = 1;// looks for "C"
                if ((sakwb[i] == 67)&&(sakwb[i+1] == 75)                ) row = 1;// looks for "C"
                if ((sakwb[i] == 67)&&(sakwb[i+1] == 76)                  ) row = 1;// looks for "C"
                if ((sakwb[i] == 67)&&(sakwb[i+1] == 78)                  ) row = 1;// looks for "C"
                if ((sakwb[i] == 67)&&(sakwb[i+1] == 81)                                                   ) row = 1;// looks for "C"
                if ((sakwb[i] == 67)&&(sakwb[i+1] == 83)                          ) row = 1;// looks for "C"
                if ((sakwb[i] == 67)&&(sakwb[i+1] == 85)                          ) row = 1;// looks for "C"
            }

            // Only the first CR after row 1 has begun is acted on. Later CRs leave row at 2 and step
            // running, and a CR seen while row is still 0 is ignored.
            if (row == 1 && sakwb[i] == 13) { // CR moves to the second row
                // Resetting step at the line break puts the first entry of the second line on the
                // first cell of the second half, whatever the lengths of the first line added up
                // to.
                row = 2;
                step = 0;
            }
            // 'Z' begins the "*ZZ" line that kakux2 and makux2 append, so parsing ends after the
            // second line of entries.
            if (sakwb[i] == 90)   return;// looks for ending "Z"
            if (sakwb[i] == 79)  {    //  "O": octave, note, optional "#", then length
                // ba[2] is reset so that a '#' left by an earlier sharp note does not carry into a
                // natural one.
                ba[2] = 32;
                ba[3] = 32;
                // The byte after 'O' is the value datain copied from ppte, the octave digit minus
                // one, so adding one restores the digit kakunox wrote.
                bh[0] = (byte)(sakwb[i + 1]+1); oct[0] = bh[0];
                bh[0] = sakwb[i + 2];       note[0] = bh[0];
                bh[0] = sakwb[i + 3];        sn[0] = bh[0];
                byte len0;
                byte len1;
                // 35 is '#'. A sharp moves the length one byte later: "O4C#8." gives cell "5C#"
                // with len0 '8' and len1 '.', while "O4D4" gives cell "5D " with len0 '4' and len1
                // the first byte of whatever follows.
                if (sn[0] == 35) {
                    ba[0] = oct[0];
                    ba[1] = note[0];
                    ba[2] = sn[0];
                    len0 = sakwb[i + 4];
                    len1 = sakwb[i + 5];
                } else {
                    ba[0] = oct[0];
                    ba[1] = note[0];
                    len0 = sakwb[i + 3];
                    len1 = sakwb[i + 4];
                }
                // The cell is written at the current step, before step is advanced, so each note
                // starts where the previous one ended.
                kakikomi(ba, step, (short) row);
                // advances by the note length
                if ((len0 == 49)&&(len1 != 54)) {
                    // The length tests are mutually exclusive, so at most one applies. "1"
                    // advances 16, "2." 12, "2" 8, "4." 6, "4" 4, "8." 3, "8" 2, and "16" advances
                    // 1. Any other length leaves step unchanged, and the next note overwrites the
                    // same cell.
                    step = (short)(step + 16);
                }
                // "2." and "2" are told apart by len1, the same way as "4."/"4" and "8."/"8"
                // below.
                if ((len0 == 50)&&(len1 == 46)) {
                    step = (short)(step + 12);
                }
                if ((len0 == 50)&&(len1 != 46)) {
                    step = (short)(step + 8);
                }
                if ((len0 == 52)&&(len1 == 46)) {
                    step = (short)(step + 6);
                }
                if ((len0 == 52)&&(len1 != 46)) {
                    step = (short)(step + 4);
                }
                if ((len0 == 56)&&(len1 == 46)) {
                    step = (short)(step + 3);
                }
                if ((len0 == 56)&&(len1 != 46)) {
                    step = (short)(step + 2);
                }
                // A leading '1' followed by '6' is the one-step length; the first test excluded
                // exactly this pair.
                if ((len0 == 49)&&(len1 == 54)) {
                    step = (short)(step + 1);
                }
            }
            //----------------------------------- "C" entries
            if (sakwb[i] == 67)  {

                // Only the letter after 'C' matters. oct is reused as scratch here, and oct[1] is
                // not read afterwards.
                bh[0] = sakwb[i + 1];
                oct[0] = bh[0];
                oct[1] = bh[1];
                // A note letter 'C' inside an 'O' entry is followed by '#' or a length digit, none
                // of which is in this set, so it neither writes a cell nor moves step.
                if  ((oct[0]==72)||(oct[0]==73)||(oct[0]==75)||(oct[0]==76)||(oct[0]==78)||(oct[0]==81)||(oct[0]==83)||(oct[0]==85))  {
                    if (cx.ppbeat == 0)    {
                        // With ppbeat 0 there are 32 steps per ppxsyou and 16 per row. For
                        // example, ppxsyou=2, row=2, step=5 gives index 64+16+5=85.
                        if (cx.pptaix[cx.ppxsyou*32+(row-1)*16+step] == 0) {
                            // A pptaix flag of 1 at this step means the rest was a hidden one set
                            // by kakunou or a kakux/makux routine, so it comes back as 'T' and
                            // shows as pms; an unflagged rest comes back as a visible 'R'.
                            bh[0] = 82;   kakikomi(bh, step, (short) row);
                        } else {
                            bh[0] = 84;  kakikomi(bh, step, (short) row);
                        }
                    }   else {
                        // With ppbeat nonzero there are 24 steps per ppxsyou and 12 per row. For
                        // example, ppxsyou=2, row=2, step=5 gives index 48+12+5=65.
                        if (cx.pptaix[cx.ppxsyou*24+(row-1)*12+step] == 0) {
                            bh[0] = 82;   kakikomi(bh, step, (short) row);
                        } else {
                            bh[0] = 84;  kakikomi(bh, step, (short) row);
                        }
                    }
                }
                // advances by the length letter
                if ((oct[0] == 72)) {
                    // These step counts are the lengths kakunox turned into these letters, so a
                    // rest covers the same steps on reload as when it was written; for example
                    // 'L', written for "4.", advances 6.
                    step = (short)(step + 16);
                }
                if ((oct[0] == 73)) {
                    step = (short)(step + 12);
                }
                if ((oct[0] == 75)) {
                    step = (short)(step + 8);
                }
                if ((oct[0] == 76)) {
                    step = (short)(step + 6);
                }
                if ((oct[0] == 78)) {
                    step = (short)(step + 4);
                }
                if ((oct[0] == 81)) {
                    step = (short)(step + 3);
                }
                if ((oct[0] == 83)) {
                    step = (short)(step + 2);
                }
                if ((oct[0] == 85)) {
                    step = (short)(step + 1);
                }
            }

        }// end of i

        } // end of parseCells()


    //========================================
    // kakikomi(byte[] cellCode, short step, short row)
    // Stores a cell code and refreshes the cell button labels.
    //----------------------------------------
    void kakikomi (byte[] cellCode,short step,short row) {
        int bcopy = 0;
        // bcopy is the first cell of the second half. It is 16 when ppbeat is 0, where all 32
        // cells are used, and 12 otherwise, where only 24 are used. kakunou splits the cells the
        // same way with secondHalfStart.
        if (cx.ppbeat == 0) bcopy = 16; else bcopy = 12;

        // Only a step from 0 to 15 writes a cell; any other value writes nothing, but the labels
        // are still refreshed. row == 1 writes into the first half, and any other value into the
        // half starting at bcopy. Only cellCode[0] to cellCode[2] are read, so cellCode needs at
        // least three bytes.
        if (row == 1) {
            for (int i1 = 0; i1 < 16; i1++){
                if (step == i1) {
                    celm[i1][0] = cellCode[0];
                    celm[i1][1] = cellCode[1];
                    celm[i1][2] = cellCode[2];
                }
            }
        } else {
            for (int i1 = 0; i1 < 16; i1++){
                if (step == i1) {
                    celm[bcopy + i1][0] = cellCode[0];
                    celm[bcopy + i1][1] = cellCode[1];
                    celm[bcopy + i1][2] = cellCode[2];
                }
            }
        }


        // The label refresh below repeats selclear's mapping and test but does not touch the text
        // colour, so a red selection survives a reload.
        Button btnC1 = findViewById(R.id.button_c1) ;
        String tc1 = new String(celm[0]);
        // The test keeps cells whose first byte is '2' to '7' or 'R' (0x32 to 0x37 and 0x52); all
        // others, 'T' and empty cells included, show pms.
        if (celm[0][0] == 0x32 || celm[0][0] == 0x33 || celm[0][0] == 0x34 || celm[0][0] == 0x35 ||celm[0][0] == 0x36 ||celm[0][0] == 0x37 || celm[0][0] == 0x52) tc1 = tc1 ; else tc1 = pms;
        btnC1.setText(tc1);
        cx.pc1=tc1;
        // c2 to c12 repeat the test for cells 1 to 11.
        Button btnC2 = findViewById(R.id.button_c2);
        String tc2 = new String(celm[1]);
        if(celm[1][0] == 0x32 || celm[1][0] == 0x33 || celm[1][0] == 0x34 || celm[1][0] == 0x35 ||celm[1][0] == 0x36 ||celm[1][0] == 0x37 || celm[1][0] == 0x52) tc2 = tc2 ; else  tc2 = pms;
        btnC2.setText(tc2);
        cx.pc2=tc2;
        Button btnC3 = findViewById(R.id.button_c3);
        String tc3 = new String(celm[2]);
        if(celm[2][0] == 0x32 || celm[2][0] == 0x33 || celm[2][0] == 0x34 || celm[2][0] == 0x35 ||celm[2][0] == 0x36 ||celm[2][0] == 0x37 || celm[2][0] == 0x52) tc3 = tc3 ; else tc3 = pms;
        btnC3.setText(tc3);
        cx.pc3=tc3;
        Button btnC4 = findViewById(R.id.button_c4);
        String tc4 = new String(celm[3]);
        if(celm[3][0] == 0x32 || celm[3][0] == 0x33 || celm[3][0] == 0x34 || celm[3][0] == 0x35 ||celm[3][0] == 0x36 ||celm[3][0] == 0x37 || celm[3][0] == 0x52) tc4 = tc4 ; else tc4 = pms;
        btnC4.setText(tc4);
        cx.pc4=tc4;
        Button btnC5 = findViewById(R.id.button_c5);
        String tc5 = new String(celm[4]);
        if(celm[4][0] == 0x32 || celm[4][0] == 0x33 || celm[4][0] == 0x34 || celm[4][0] == 0x35 ||celm[4][0] == 0x36 ||celm[4][0] == 0x37 || celm[4][0] == 0x52) tc5 = tc5 ; else tc5 = pms;
        btnC5.setText(tc5);
        cx.pc5=tc5;
        Button btnC6 = findViewById(R.id.button_c6);
        String tc6 = new String(celm[5]);
        if(celm[5][0] == 0x32 || celm[5][0] == 0x33 || celm[5][0] == 0x34 || celm[5][0] == 0x35 ||celm[5][0] == 0x36 ||celm[5][0] == 0x37 || celm[5][0] == 0x52) tc6 = tc6 ; else  tc6 = pms;
        btnC6.setText(tc6);
        cx.pc6=tc6;
        Button btnC7 = findViewById(R.id.button_c7);
        String tc7 = new String(celm[6]);
        if(celm[6][0] == 0x32 || celm[6][0] == 0x33 || celm[6][0] == 0x34 || celm[6][0] == 0x35 ||celm[6][0] == 0x36 ||celm[6][0] == 0x37 || celm[6][0] == 0x52) tc7 = tc7 ; else tc7 = pms;
        btnC7.setText(tc7);
        cx.pc7=tc7;
        Button btnC8 = findViewById(R.id.button_c8);
        String tc8 = new String(celm[7]);
        if(celm[7][0] == 0x32 || celm[7][0] == 0x33 || celm[7][0] == 0x34 || celm[7][0] == 0x35 ||celm[7][0] == 0x36 ||celm[7][0] == 0x37 || celm[7][0] == 0x52) tc8 = tc8 ; else  tc8 = pms;
        btnC8.setText(tc8);
        cx.pc8=tc8;
        Button btnC9 = findViewById(R.id.button_c9);
        String tc9 = new String(celm[8]);
        if(celm[8][0] == 0x32 || celm[8][0] == 0x33 || celm[8][0] == 0x34 || celm[8][0] == 0x35 ||celm[8][0] == 0x36 ||celm[8][0] == 0x37 || celm[8][0] == 0x52) tc9 = tc9 ; else tc9 = pms;
        btnC9.setText(tc9);
        cx.pc9=tc9;
        Button btnC10 = findViewById(R.id.button_c10);
        String tc10 = new String(celm[9]);
        if(celm[9][0] == 0x32 || celm[9][0] == 0x33 || celm[9][0] == 0x34 || celm[9][0] == 0x35 ||celm[9][0] == 0x36 ||celm[9][0] == 0x37 || celm[9][0] == 0x52) tc10 = tc10 ; else  tc10 = pms;
        btnC10.setText(tc10);
        cx.pc10=tc10;
        Button btnC11 = findViewById(R.id.button_c11);
        String tc11 = new String(celm[10]);
        if(celm[10][0] == 0x32 || celm[10][0] == 0x33 || celm[10][0] == 0x34 || celm[10][0] == 0x35 ||celm[10][0] == 0x36 ||celm[10][0] == 0x37 || celm[10][0] == 0x52) tc11 = tc11 ; else tc11 = pms;
        btnC11.setText(tc11);
        cx.pc11=tc11;
        Button btnC12 = findViewById(R.id.button_c12);
        String tc12 = new String(celm[11]);
        if(celm[11][0] == 0x32 || celm[11][0] == 0x33 || celm[11][0] == 0x34 || celm[11][0] == 0x35 ||celm[11][0] == 0x36 ||celm[11][0] == 0x37 || celm[11][0] == 0x52) tc12 = tc12 ; else  tc12 = pms;
        btnC12.setText(tc12);
        cx.pc12=tc12;
        // c13 to c16 have cells only in the 32-cell grid.
        if (cx.ppbeat==0) {
            Button btnC13 = findViewById(R.id.button_c13) ;
            String tc13 = new String(celm[12]);
            if(celm[12][0] == 0x32 || celm[12][0] == 0x33 || celm[12][0] == 0x34 || celm[12][0] == 0x35 ||celm[12][0] == 0x36 ||celm[12][0] == 0x37 || celm[12][0] == 0x52) tc13 = tc13 ; else tc13 = pms;
            btnC13.setText(tc13);
            cx.pc13=tc13;
            Button btnC14 = findViewById(R.id.button_c14);
            String tc14 = new String(celm[13]);
            if(celm[13][0] == 0x32 || celm[13][0] == 0x33 || celm[13][0] == 0x34 || celm[13][0] == 0x35 ||celm[13][0] == 0x36 ||celm[13][0] == 0x37 || celm[13][0] == 0x52) tc14 = tc14 ; else tc14 = pms;
            btnC14.setText(tc14);
            cx.pc14=tc14;
            Button btnC15 = findViewById(R.id.button_c15);
            String tc15 = new String(celm[14]);
            if(celm[14][0] == 0x32 || celm[14][0] == 0x33 || celm[14][0] == 0x34 || celm[14][0] == 0x35 ||celm[14][0] == 0x36 ||celm[14][0] == 0x37 || celm[14][0] == 0x52) tc15 = tc15 ; else  tc15 = pms;
            btnC15.setText(tc15);
            cx.pc15=tc15;
            Button btnC16 = findViewById(R.id.button_c16);
            String tc16 = new String(celm[15]);
            if(celm[15][0] == 0x32 || celm[15][0] == 0x33 || celm[15][0] == 0x34 || celm[15][0] == 0x35 ||celm[15][0] == 0x36 ||celm[15][0] == 0x37 || celm[15][0] == 0x52) tc16 = tc16 ; else tc16 = pms;
            btnC16.setText(tc16);
            cx.pc16=tc16;
            // bcopy already equals 16 on this path; setting it again keeps the refresh from c17 on
            // starting at cell 16.
            bcopy = 16;
        }
        Button btnC17 = findViewById(R.id.button_c17);
        // With ppbeat != 0, bcopy is 12 here, so buttons c17 to c28 show cells 12 to 23. With
        // ppbeat == 0 they show cells 16 to 27. For example, step = 3 with row != 1 and ppbeat
        // != 0 writes cell 15, which appears on c20.
        String tc17 = new String(celm[bcopy]);
        if(celm[bcopy][0] == 0x32 || celm[bcopy][0] == 0x33 || celm[bcopy][0] == 0x34 || celm[bcopy][0] == 0x35 ||celm[bcopy][0] == 0x36 ||celm[bcopy][0] == 0x37 || celm[bcopy][0] == 0x52) tc17 = tc17 ; else tc17 = pms;
        btnC17.setText(tc17);
        cx.pc17=tc17;
        // From here bcopy advances one cell per button, so c17 to c28 show twelve consecutive
        // cells.
        bcopy++;
        Button btnC18 = findViewById(R.id.button_c18);
        String tc18 = new String(celm[bcopy]);
        if(celm[bcopy][0] == 0x32 || celm[bcopy][0] == 0x33 || celm[bcopy][0] == 0x34 || celm[bcopy][0] == 0x35 ||celm[bcopy][0] == 0x36 ||celm[bcopy][0] == 0x37 || celm[bcopy][0] == 0x52) tc18 = tc18 ; else  tc18 = pms;
        btnC18.setText(tc18);
        cx.pc18=tc18;
        bcopy++;
        Button btnC19 = findViewById(R.id.button_c19);
        String tc19 = new String(celm[bcopy]);
        if(celm[bcopy][0] == 0x32 || celm[bcopy][0] == 0x33 || celm[bcopy][0] == 0x34 || celm[bcopy][0] == 0x35 ||celm[bcopy][0] == 0x36 ||celm[bcopy][0] == 0x37 || celm[bcopy][0] == 0x52) tc19 = tc19 ; else tc19 = pms;
        btnC19.setText(tc19);
        cx.pc19=tc19;
        bcopy++;
        Button btnC20 = findViewById(R.id.button_c20);
        String tc20 = new String(celm[bcopy]);
        if(celm[bcopy][0] == 0x32 || celm[bcopy][0] == 0x33 || celm[bcopy][0] == 0x34 || celm[bcopy][0] == 0x35 ||celm[bcopy][0] == 0x36 ||celm[bcopy][0] == 0x37 || celm[bcopy][0] == 0x52) tc20 = tc20 ; else  tc20 = pms;
        btnC20.setText(tc20);
        cx.pc20=tc20;
        bcopy++;
        Button btnC21 = findViewById(R.id.button_c21) ;
        String tc21 = new String(celm[bcopy]);
        if(celm[bcopy][0] == 0x32 || celm[bcopy][0] == 0x33 || celm[bcopy][0] == 0x34 || celm[bcopy][0] == 0x35 ||celm[bcopy][0] == 0x36 ||celm[bcopy][0] == 0x37 || celm[bcopy][0] == 0x52) tc21 = tc21 ; else tc21 = pms;
        btnC21.setText(tc21);
        cx.pc21=tc21;
        bcopy++;
        Button btnC22 = findViewById(R.id.button_c22);
        String tc22 = new String(celm[bcopy]);
        if(celm[bcopy][0] == 0x32 || celm[bcopy][0] == 0x33 || celm[bcopy][0] == 0x34 || celm[bcopy][0] == 0x35 ||celm[bcopy][0] == 0x36 ||celm[bcopy][0] == 0x37 || celm[bcopy][0] == 0x52) tc22 = tc22 ; else  tc22 = pms;
        btnC22.setText(tc22);
        cx.pc22=tc22;
        bcopy++;
        Button btnC23 = findViewById(R.id.button_c23);
        String tc23 = new String(celm[bcopy]);
        if(celm[bcopy][0] == 0x32 || celm[bcopy][0] == 0x33 || celm[bcopy][0] == 0x34 || celm[bcopy][0] == 0x35 ||celm[bcopy][0] == 0x36 ||celm[bcopy][0] == 0x37 || celm[bcopy][0] == 0x52) tc23 = tc23 ; else tc23 = pms;
        btnC23.setText(tc23);
        cx.pc23=tc23;
        bcopy++;
        Button btnC24 = findViewById(R.id.button_c24);
        String tc24 = new String(celm[bcopy]);
        if(celm[bcopy][0] == 0x32 || celm[bcopy][0] == 0x33 || celm[bcopy][0] == 0x34 || celm[bcopy][0] == 0x35 ||celm[bcopy][0] == 0x36 ||celm[bcopy][0] == 0x37 || celm[bcopy][0] == 0x52) tc24 = tc24 ; else  tc24 = pms;
        btnC24.setText(tc24);
        cx.pc24=tc24;
        bcopy++;
        Button btnC25 = findViewById(R.id.button_c25);
        String tc25 = new String(celm[bcopy]);
        if(celm[bcopy][0] == 0x32 || celm[bcopy][0] == 0x33 || celm[bcopy][0] == 0x34 || celm[bcopy][0] == 0x35 ||celm[bcopy][0] == 0x36 ||celm[bcopy][0] == 0x37 || celm[bcopy][0] == 0x52) tc25 = tc25 ; else tc25 = pms;
        btnC25.setText(tc25);
        cx.pc25=tc25;
        bcopy++;
        Button btnC26 = findViewById(R.id.button_c26);
        String tc26 = new String(celm[bcopy]);
        if(celm[bcopy][0] == 0x32 || celm[bcopy][0] == 0x33 || celm[bcopy][0] == 0x34 || celm[bcopy][0] == 0x35 ||celm[bcopy][0] == 0x36 ||celm[bcopy][0] == 0x37 || celm[bcopy][0] == 0x52) tc26 = tc26 ; else  tc26 = pms;
        btnC26.setText(tc26);
        cx.pc26=tc26;
        bcopy++;
        Button btnC27 = findViewById(R.id.button_c27);
        String tc27 = new String(celm[bcopy]);
        if(celm[bcopy][0] == 0x32 || celm[bcopy][0] == 0x33 || celm[bcopy][0] == 0x34 || celm[bcopy][0] == 0x35 ||celm[bcopy][0] == 0x36 ||celm[bcopy][0] == 0x37 || celm[bcopy][0] == 0x52) tc27 = tc27 ; else tc27 = pms;
        btnC27.setText(tc27);
        cx.pc27=tc27;
        bcopy++;
        Button btnC28 = findViewById(R.id.button_c28);
        String tc28 = new String(celm[bcopy]);
        if(celm[bcopy][0] == 0x32 || celm[bcopy][0] == 0x33 || celm[bcopy][0] == 0x34 || celm[bcopy][0] == 0x35 ||celm[bcopy][0] == 0x36 ||celm[bcopy][0] == 0x37 || celm[bcopy][0] == 0x52) tc28 = tc28 ; else  tc28 = pms;
        btnC28.setText(tc28);
        cx.pc28=tc28;
        bcopy++;
        // c29 to c32 continue the same walk through cells 28 to 31, in the 32-cell grid only.
        if (cx.ppbeat==0) {
            Button btnC29 = findViewById(R.id.button_c29) ;
            String tc29 = new String(celm[bcopy]);
            if(celm[bcopy][0] == 0x32 || celm[bcopy][0] == 0x33 || celm[bcopy][0] == 0x34 || celm[bcopy][0] == 0x35 ||celm[bcopy][0] == 0x36 ||celm[bcopy][0] == 0x37 || celm[bcopy][0] == 0x52) tc29 = tc29 ; else tc29 = pms;
            btnC29.setText(tc29);
            cx.pc29=tc29;
            bcopy++;
            Button btnC30 = findViewById(R.id.button_c30);
            String tc30 = new String(celm[bcopy]);
            if(celm[bcopy][0] == 0x32 || celm[bcopy][0] == 0x33 || celm[bcopy][0] == 0x34 || celm[bcopy][0] == 0x35 ||celm[bcopy][0] == 0x36 ||celm[bcopy][0] == 0x37 || celm[bcopy][0] == 0x52) tc30 = tc30 ; else  tc30 = pms;
            btnC30.setText(tc30);
            cx.pc30=tc30;
            bcopy++;
            Button btnC31 = findViewById(R.id.button_c31);
            String tc31 = new String(celm[bcopy]);
            if(celm[bcopy][0] == 0x32 || celm[bcopy][0] == 0x33 || celm[bcopy][0] == 0x34 || celm[bcopy][0] == 0x35 ||celm[bcopy][0] == 0x36 ||celm[bcopy][0] == 0x37 || celm[bcopy][0] == 0x52) tc31 = tc31 ; else tc31 = pms;
            btnC31.setText(tc31);
            cx.pc31=tc31;
            bcopy++;
            Button btnC32 = findViewById(R.id.button_c32);
            String tc32 = new String(celm[bcopy]);
            if(celm[bcopy][0] == 0x32 || celm[bcopy][0] == 0x33 || celm[bcopy][0] == 0x34 || celm[bcopy][0] == 0x35 ||celm[bcopy][0] == 0x36 ||celm[bcopy][0] == 0x37 || celm[bcopy][0] == 0x52) tc32 = tc32 ; else  tc32 = pms;
            btnC32.setText(tc32);
            cx.pc32=tc32;
        }
    }
    //========================================
    // kakunou()
    //----------------------------------------
    void kakunou () {
        // secondHalfStart is the first cell of the second half, using the same 16 or 12 split as
        // bcopy in kakikomi.
        int secondHalfStart;
        if (cx.ppbeat == 0) secondHalfStart = 0x10; else secondHalfStart = 0x0c;

        // Clearing every 'T' first means the markers below are recomputed on each call rather than
        // kept from earlier calls. Only cells 0 and secondHalfStart can be marked again.
        for (int i=0; i < 32; i++){
                if (celm[i][0] == 'T') celm[i][0] = ' ';
        }
        // pptaix and ppte are rebuilt from scratch for this ppxsyou only: entries ppxsyou*32 to
        // +31, or ppxsyou*24 to +23, are cleared, and other ppxsyou keep their values. pptaix is
        // then refilled here and by the kakux/makux routines, ppte by kakunox.
        if (cx.ppbeat == 0) {
            for (int i = 0; i < 32; i++) {
                cx.pptaix[cx.ppxsyou * 32 + i] = 0;
                // ' ' (32) is the value datain treats as an unused ppte column.
                cx.ppte[cx.ppxsyou / 8][cx.ppxsyou % 8][i] = ' ';
            }
        } else {
            for (int i = 0; i < 24; i++) {
                cx.pptaix[cx.ppxsyou * 24 + i] = 0;
                cx.ppte[cx.ppxsyou / 8][cx.ppxsyou % 8][i] = ' ';
            }
        }

        // An empty first cell is filled so that the first entry of the line starts at step 0. At
        // ppxsyou 0 it becomes a visible rest 'R'; later it becomes a hidden 'T' with its pptaix
        // flag, for example pptaix[96] when ppxsyou is 3 and ppbeat is 0.
        if (celm[0][0] == ' ') {
            if (cx.ppxsyou == 0){
                celm[0][0] = 'R';
            }else{
                celm[0][0] = 'T';
                if (cx.ppbeat == 0) {
                    cx.pptaix[cx.ppxsyou * 32] = 1;
                } else {
                    cx.pptaix[cx.ppxsyou * 24] = 1;
                }
            }
        }

        // The first cell of the second half, which parseCells reaches with step reset to 0, is
        // filled the same way, but always with a hidden 'T'. For example ppbeat 1 and ppxsyou 2
        // set pptaix[2*24+12], which is pptaix[60].
        if (celm[secondHalfStart][0] == ' ') {
            celm[secondHalfStart][0] = 'T';
            if (cx.ppbeat == 0) {
                cx.pptaix[cx.ppxsyou * 32 + 16] = 1;
            }else{
                cx.pptaix[cx.ppxsyou * 24 + 12] = 1;
            }
        }

        // Find the position of the first 'O' or a 'C' followed by one of H, I, K, L, N, Q, S, U
        for (pia = 0; pia < 400; pia++) {
            // The search stops at the first 'O', or at a 'C' whose next byte is one of the rest
            // letters kakunox writes; bytes ahead of that position are kept and everything from it
            // on is overwritten.
            pc1 = cx.ppmml[cx.ppxsyou][pia];
            byte nextByte = cx.ppmml[cx.ppxsyou][pia + 1];


            if (pc1 == 'O') break;


            if (pc1 == 'C') {
                if (nextByte == 'H' || nextByte == 'I' || nextByte == 'K' || nextByte == 'L' || nextByte == 'N' || nextByte == 'Q' || nextByte == 'S' || nextByte == 'U')  break;

            }

        }

        // The 32-cell grid is written by kakux1 then kakux2, the 24-cell grid by makux1 then
        // makux2. The first of each pair writes the first line and leaves pia where the second
        // line begins, so the order matters.
        if (cx.ppbeat == 0) {
            kakux1();
            kakux2();
        } else {
            makux1();
            makux2();
        }

    }


    // For each non-blank cell, look ahead to the next non-blank cell and set the length
    // characters (ps2, ps3) and the next position (pit2); some cells are marked 'T' and
    // flagged in pptaix. Ends the output line with CRLF.
    void kakux1() {
        // kakunou has just made cell 0 non-blank, so the first entry of this line starts at step
        // 0.
        pit1 = 0;

        /* ---------- Row 0 ---------- */
        if (celm[0][0] != 0x20) {
            // Each row block takes one start cell k from 0 to 15 and measures the gap to the next
            // non-blank cell before step 16. Gaps map to lengths: 1 "16", 2 "8", 3 "8.", 4 "4", 6
            // "4.", 8 "2", 12 "2.", 16 "1". A gap with no single length takes the longest that
            // fits and writes a 'T' at the split with its pptaix flag; the block for that later
            // cell then writes the remainder, so gap 5 becomes 4 + 1.
            if (celm[1][0] != 0x20) {
                ps2 = 0x31;
                ps3 = 0x36;
                pit2 = 1;
            }
            // These are separate ifs, not else-ifs, but each needs a different first non-blank
            // cell, so at most one of them sets ps2, ps3 and pit2.
            if (celm[1][0] == 0x20 && celm[2][0] != 0x20) {
                ps2 = 0x38;
                ps3 = 0x20;
                pit2 = 2;
            }
            if (celm[1][0] == 0x20 && celm[2][0] == 0x20 && celm[3][0] != 0x20) {
                ps2 = 0x38;
                ps3 = 0x2e;
                pit2 = 3;
            }
            if (celm[1][0] == 0x20 && celm[2][0] == 0x20 && celm[3][0] == 0x20 && celm[4][0] != 0x20) {
                ps2 = 0x34;
                ps3 = 0x20;
                pit2 = 4;
            }
            if (celm[1][0] == 0x20 && celm[2][0] == 0x20 && celm[3][0] == 0x20 && celm[4][0] == 0x20 && celm[5][0] != 0x20) {
                ps2 = 0x34;
                ps3 = 0x20;
                pit2 = 5;
                // Gap 5: "4" covers steps 0 to 3, and the 'T' put at cell 4 is now non-blank, so
                // the Row 4 block writes it as a one-step rest.
                celm[4][0] = 'T';
                cx.pptaix[cx.ppxsyou * 32 + 4] = 1;
            }
            if (celm[1][0] == 0x20 && celm[2][0] == 0x20 && celm[3][0] == 0x20 && celm[4][0] == 0x20 && celm[5][0] == 0x20 && celm[6][0] != 0x20) {
                ps2 = 0x34;
                ps3 = 0x2e;
                pit2 = 6;
            }
            if (celm[1][0] == 0x20 && celm[2][0] == 0x20 && celm[3][0] == 0x20 && celm[4][0] == 0x20 && celm[5][0] == 0x20 && celm[6][0] == 0x20 && celm[7][0] != 0x20) {
                ps2 = 0x34;
                ps3 = 0x2e;
                pit2 = 7;
                celm[6][0] = 'T';
                cx.pptaix[cx.ppxsyou * 32 + 6] = 1;
            }
            if (celm[1][0] == 0x20 && celm[2][0] == 0x20 && celm[3][0] == 0x20 && celm[4][0] == 0x20 && celm[5][0] == 0x20 && celm[6][0] == 0x20 && celm[7][0] == 0x20 && celm[8][0] != 0x20) {
                ps2 = 0x32;
                ps3 = 0x20;
                pit2 = 8;
            }
            if (celm[1][0] == 0x20 && celm[2][0] == 0x20 && celm[3][0] == 0x20 && celm[4][0] == 0x20 && celm[5][0] == 0x20 && celm[6][0] == 0x20 && celm[7][0] == 0x20 && celm[8][0] == 0x20 && celm[9][0] != 0x20) {
                ps2 = 0x32;
                ps3 = 0x20;
                pit2 = 9;
                // Gaps 9 to 11 all split at cell 8 after a "2"; the 'T' there then takes the
                // remaining 1 to 3 steps as "16", "8" or "8.".
                celm[8][0] = 'T';
                cx.pptaix[cx.ppxsyou * 32 + 8] = 1;
            }
            if (celm[1][0] == 0x20 && celm[2][0] == 0x20 && celm[3][0] == 0x20 && celm[4][0] == 0x20 && celm[5][0] == 0x20 && celm[6][0] == 0x20 && celm[7][0] == 0x20 && celm[8][0] == 0x20 && celm[9][0] == 0x20 && celm[10][0] != 0x20) {
                ps2 = 0x32;
                ps3 = 0x20;
                pit2 = 10;
                celm[8][0] = 'T';
                cx.pptaix[cx.ppxsyou * 32 + 8] = 1;
            }
            if (celm[1][0] == 0x20 && celm[2][0] == 0x20 && celm[3][0] == 0x20 && celm[4][0] == 0x20 && celm[5][0] == 0x20 && celm[6][0] == 0x20 && celm[7][0] == 0x20 && celm[8][0] == 0x20 && celm[9][0] == 0x20 && celm[10][0] == 0x20 && celm[11][0] != 0x20) {
                ps2 = 0x32;
                ps3 = 0x20;
                pit2 = 11;
                celm[8][0] = 'T';
                cx.pptaix[cx.ppxsyou * 32 + 8] = 1;
            }
            if (celm[1][0] == 0x20 && celm[2][0] == 0x20 && celm[3][0] == 0x20 && celm[4][0] == 0x20 && celm[5][0] == 0x20 && celm[6][0] == 0x20 && celm[7][0] == 0x20 && celm[8][0] == 0x20 && celm[9][0] == 0x20 && celm[10][0] == 0x20 && celm[11][0] == 0x20 && celm[12][0] != 0x20) {
                ps2 = 0x32;
                ps3 = 0x2e;
                pit2 = 12;
            }
            if (celm[1][0] == 0x20 && celm[2][0] == 0x20 && celm[3][0] == 0x20 && celm[4][0] == 0x20 && celm[5][0] == 0x20 && celm[6][0] == 0x20 && celm[7][0] == 0x20 && celm[8][0] == 0x20 && celm[9][0] == 0x20 && celm[10][0] == 0x20 && celm[11][0] == 0x20 && celm[12][0] == 0x20 && celm[13][0] != 0x20) {
                ps2 = 0x32;
                ps3 = 0x2e;
                pit2 = 13;
                // Gaps 13 to 15 split at cell 12 after "2.", leaving 1 to 3 steps for the 'T' at
                // cell 12.
                celm[12][0] = 'T';
                cx.pptaix[cx.ppxsyou * 32 + 12] = 1;
            }
            if (celm[1][0] == 0x20 && celm[2][0] == 0x20 && celm[3][0] == 0x20 && celm[4][0] == 0x20 && celm[5][0] == 0x20 && celm[6][0] == 0x20 && celm[7][0] == 0x20 && celm[8][0] == 0x20 && celm[9][0] == 0x20 && celm[10][0] == 0x20 && celm[11][0] == 0x20 && celm[12][0] == 0x20 && celm[13][0] == 0x20 && celm[14][0] != 0x20) {
                ps2 = 0x32;
                ps3 = 0x2e;
                pit2 = 14;
                celm[12][0] = 'T';
                cx.pptaix[cx.ppxsyou * 32 + 12] = 1;
            }
            if (celm[1][0] == 0x20 && celm[2][0] == 0x20 && celm[3][0] == 0x20 && celm[4][0] == 0x20 && celm[5][0] == 0x20 && celm[6][0] == 0x20 && celm[7][0] == 0x20 && celm[8][0] == 0x20 && celm[9][0] == 0x20 && celm[10][0] == 0x20 && celm[11][0] == 0x20 && celm[12][0] == 0x20 && celm[13][0] == 0x20 && celm[14][0] == 0x20 && celm[15][0] != 0x20) {
                ps2 = 0x32;
                ps3 = 0x2e;
                pit2 = 15;
                celm[12][0] = 'T';
                cx.pptaix[cx.ppxsyou * 32 + 12] = 1;
            }
            // With nothing after cell 0 in this half, the entry is a whole "1" of 16 steps.
            if (celm[1][0] == 0x20 && celm[2][0] == 0x20 && celm[3][0] == 0x20 && celm[4][0] == 0x20 && celm[5][0] == 0x20 && celm[6][0] == 0x20 && celm[7][0] == 0x20 && celm[8][0] == 0x20 && celm[9][0] == 0x20 && celm[10][0] == 0x20 && celm[11][0] == 0x20 && celm[12][0] == 0x20 && celm[13][0] == 0x20 && celm[14][0] == 0x20 && celm[15][0] == 0x20) {
                ps2 = 0x31;
                ps3 = 0x20;
                pit2 = 15;
            }
            // ps1 receives all three bytes so kakunox can tell a rest, a natural note and a sharp
            // note apart.
            ps1[0] = celm[0][0];
            ps1[1] = celm[0][1];
            ps1[2] = celm[0][2];
            kakunox();
            // pit1 moves on to where the next entry starts, the column kakunox will use for that
            // entry's ppte byte.
            pit1 = pit2;
        }

        /* ---------- Row 1 ---------- */
        if (celm[1][0] != 0x20) {
            // Row 1 shifts every threshold by one; the split cells move with it, so a gap of 5
            // from cell 1 puts its 'T' at cell 5.
            if (celm[2][0] != 0x20) {
                ps2 = 0x31;
                ps3 = 0x36;
                pit2 = 2;
            }
            if (celm[2][0] == 0x20 && celm[3][0] != 0x20) {
                ps2 = 0x38;
                ps3 = 0x20;
                pit2 = 3;
            }
            if (celm[2][0] == 0x20 && celm[3][0] == 0x20 && celm[4][0] != 0x20) {
                ps2 = 0x38;
                ps3 = 0x2e;
                pit2 = 4;
            }
            if (celm[2][0] == 0x20 && celm[3][0] == 0x20 && celm[4][0] == 0x20 && celm[5][0] != 0x20) {
                ps2 = 0x34;
                ps3 = 0x20;
                pit2 = 5;
            }
            if (celm[2][0] == 0x20 && celm[3][0] == 0x20 && celm[4][0] == 0x20 && celm[5][0] == 0x20 && celm[6][0] != 0x20) {
                ps2 = 0x34;
                ps3 = 0x20;
                pit2 = 6;
                celm[5][0] = 'T';
                cx.pptaix[cx.ppxsyou * 32 + 5] = 1;
            }
            if (celm[2][0] == 0x20 && celm[3][0] == 0x20 && celm[4][0] == 0x20 && celm[5][0] == 0x20 && celm[6][0] == 0x20 && celm[7][0] != 0x20) {
                ps2 = 0x34;
                ps3 = 0x2e;
                pit2 = 7;
            }
            if (celm[2][0] == 0x20 && celm[3][0] == 0x20 && celm[4][0] == 0x20 && celm[5][0] == 0x20 && celm[6][0] == 0x20 && celm[7][0] == 0x20 && celm[8][0] != 0x20) {
                ps2 = 0x34;
                ps3 = 0x2e;
                pit2 = 8;
                celm[7][0] = 'T';
                cx.pptaix[cx.ppxsyou * 32 + 7] = 1;
            }
            if (celm[2][0] == 0x20 && celm[3][0] == 0x20 && celm[4][0] == 0x20 && celm[5][0] == 0x20 && celm[6][0] == 0x20 && celm[7][0] == 0x20 && celm[8][0] == 0x20 && celm[9][0] != 0x20) {
                ps2 = 0x32;
                ps3 = 0x20;
                pit2 = 9;
            }
            if (celm[2][0] == 0x20 && celm[3][0] == 0x20 && celm[4][0] == 0x20 && celm[5][0] == 0x20 && celm[6][0] == 0x20 && celm[7][0] == 0x20 && celm[8][0] == 0x20 && celm[9][0] == 0x20 && celm[10][0] != 0x20) {
                ps2 = 0x32;
                ps3 = 0x20;
                pit2 = 10;
                celm[9][0] = 'T';
                cx.pptaix[cx.ppxsyou * 32 + 9] = 1;
            }
            if (celm[2][0] == 0x20 && celm[3][0] == 0x20 && celm[4][0] == 0x20 && celm[5][0] == 0x20 && celm[6][0] == 0x20 && celm[7][0] == 0x20 && celm[8][0] == 0x20 && celm[9][0] == 0x20 && celm[10][0] == 0x20 && celm[11][0] != 0x20) {
                ps2 = 0x32;
                ps3 = 0x20;
                pit2 = 11;
                celm[9][0] = 'T';
                cx.pptaix[cx.ppxsyou * 32 + 9] = 1;
            }
            if (celm[2][0] == 0x20 && celm[3][0] == 0x20 && celm[4][0] == 0x20 && celm[5][0] == 0x20 && celm[6][0] == 0x20 && celm[7][0] == 0x20 && celm[8][0] == 0x20 && celm[9][0] == 0x20 && celm[10][0] == 0x20 && celm[11][0] == 0x20 && celm[12][0] != 0x20) {
                ps2 = 0x32;
                ps3 = 0x20;
                pit2 = 12;
                celm[9][0] = 'T';
                cx.pptaix[cx.ppxsyou * 32 + 9] = 1;
            }
            if (celm[2][0] == 0x20 && celm[3][0] == 0x20 && celm[4][0] == 0x20 && celm[5][0] == 0x20 && celm[6][0] == 0x20 && celm[7][0] == 0x20 && celm[8][0] == 0x20 && celm[9][0] == 0x20 && celm[10][0] == 0x20 && celm[11][0] == 0x20 && celm[12][0] == 0x20 && celm[13][0] != 0x20) {
                ps2 = 0x32;
                ps3 = 0x2e;
                pit2 = 13;
            }
            if (celm[2][0] == 0x20 && celm[3][0] == 0x20 && celm[4][0] == 0x20 && celm[5][0] == 0x20 && celm[6][0] == 0x20 && celm[7][0] == 0x20 && celm[8][0] == 0x20 && celm[9][0] == 0x20 && celm[10][0] == 0x20 && celm[11][0] == 0x20 && celm[12][0] == 0x20 && celm[13][0] == 0x20 && celm[14][0] != 0x20) {
                ps2 = 0x32;
                ps3 = 0x2e;
                pit2 = 14;
                celm[13][0] = 'T';
                cx.pptaix[cx.ppxsyou * 32 + 13] = 1;
            }
            if (celm[2][0] == 0x20 && celm[3][0] == 0x20 && celm[4][0] == 0x20 && celm[5][0] == 0x20 && celm[6][0] == 0x20 && celm[7][0] == 0x20 && celm[8][0] == 0x20 && celm[9][0] == 0x20 && celm[10][0] == 0x20 && celm[11][0] == 0x20 && celm[12][0] == 0x20 && celm[13][0] == 0x20 && celm[14][0] == 0x20 && celm[15][0] != 0x20) {
                ps2 = 0x32;
                ps3 = 0x2e;
                pit2 = 15;
                celm[13][0] = 'T';
                cx.pptaix[cx.ppxsyou * 32 + 13] = 1;
            }
            // Cell 1 with the rest of the half empty is 15 steps: "2." up to cell 13 and a 'T'
            // there, which the Row 13 block then writes as "8.".
            if (celm[2][0] == 0x20 && celm[3][0] == 0x20 && celm[4][0] == 0x20 && celm[5][0] == 0x20 && celm[6][0] == 0x20 && celm[7][0] == 0x20 && celm[8][0] == 0x20 && celm[9][0] == 0x20 && celm[10][0] == 0x20 && celm[11][0] == 0x20 && celm[12][0] == 0x20 && celm[13][0] == 0x20 && celm[14][0] == 0x20 && celm[15][0] == 0x20) {
                ps2 = 0x32;
                ps3 = 0x2e;
                pit2 = 16;
                celm[13][0] = 'T';
                cx.pptaix[cx.ppxsyou * 32 + 13] = 1;
            }
            ps1[0] = celm[1][0];
            ps1[1] = celm[1][1];
            ps1[2] = celm[1][2];
            kakunox();
            pit1 = pit2;
        }

        /* ---------- Row 2 ---------- */
        if (celm[2][0] != 0x20) {
            // From cell 2 the split points are 6, 8, 10 and 14; an empty remainder of 14 steps
            // becomes "2." and a 'T' at cell 14 for the last 2.
            if (celm[3][0] != 0x20) {
                ps2 = 0x31;
                ps3 = 0x36;
                pit2 = 3;
            }
            if (celm[3][0] == 0x20 && celm[4][0] != 0x20) {
                ps2 = 0x38;
                ps3 = 0x20;
                pit2 = 4;
            }
            if (celm[3][0] == 0x20 && celm[4][0] == 0x20 && celm[5][0] != 0x20) {
                ps2 = 0x38;
                ps3 = 0x2e;
                pit2 = 5;
            }
            if (celm[3][0] == 0x20 && celm[4][0] == 0x20 && celm[5][0] == 0x20 && celm[6][0] != 0x20) {
                ps2 = 0x34;
                ps3 = 0x20;
                pit2 = 6;
            }
            if (celm[3][0] == 0x20 && celm[4][0] == 0x20 && celm[5][0] == 0x20 && celm[6][0] == 0x20 && celm[7][0] != 0x20) {
                ps2 = 0x34;
                ps3 = 0x20;
                pit2 = 7;
                celm[6][0] = 'T';
                cx.pptaix[cx.ppxsyou * 32 + 6] = 1;
            }
            if (celm[3][0] == 0x20 && celm[4][0] == 0x20 && celm[5][0] == 0x20 && celm[6][0] == 0x20 && celm[7][0] == 0x20 && celm[8][0] != 0x20) {
                ps2 = 0x34;
                ps3 = 0x2e;
                pit2 = 8;
            }
            if (celm[3][0] == 0x20 && celm[4][0] == 0x20 && celm[5][0] == 0x20 && celm[6][0] == 0x20 && celm[7][0] == 0x20 && celm[8][0] == 0x20 && celm[9][0] != 0x20) {
                ps2 = 0x34;
                ps3 = 0x2e;
                pit2 = 9;
                celm[8][0] = 'T';
                cx.pptaix[cx.ppxsyou * 32 + 8] = 1;
            }
            if (celm[3][0] == 0x20 && celm[4][0] == 0x20 && celm[5][0] == 0x20 && celm[6][0] == 0x20 && celm[7][0] == 0x20 && celm[8][0] == 0x20 && celm[9][0] == 0x20 && celm[10][0] != 0x20) {
                ps2 = 0x32;
                ps3 = 0x20;
                pit2 = 10;
            }
            if (celm[3][0] == 0x20 && celm[4][0] == 0x20 && celm[5][0] == 0x20 && celm[6][0] == 0x20 && celm[7][0] == 0x20 && celm[8][0] == 0x20 && celm[9][0] == 0x20 && celm[10][0] == 0x20 && celm[11][0] != 0x20) {
                ps2 = 0x32;
                ps3 = 0x20;
                pit2 = 11;
                celm[10][0] = 'T';
                cx.pptaix[cx.ppxsyou * 32 + 10] = 1;
            }
            if (celm[3][0] == 0x20 && celm[4][0] == 0x20 && celm[5][0] == 0x20 && celm[6][0] == 0x20 && celm[7][0] == 0x20 && celm[8][0] == 0x20 && celm[9][0] == 0x20 && celm[10][0] == 0x20 && celm[11][0] == 0x20 && celm[12][0] != 0x20) {
                ps2 = 0x32;
                ps3 = 0x20;
                pit2 = 12;
                celm[10][0] = 'T';
                cx.pptaix[cx.ppxsyou * 32 + 10] = 1;
            }
            if (celm[3][0] == 0x20 && celm[4][0] == 0x20 && celm[5][0] == 0x20 && celm[6][0] == 0x20 && celm[7][0] == 0x20 && celm[8][0] == 0x20 && celm[9][0] == 0x20 && celm[10][0] == 0x20 && celm[11][0] == 0x20 && celm[12][0] == 0x20 && celm[13][0] != 0x20) {
                ps2 = 0x32;
                ps3 = 0x20;
                pit2 = 13;
                celm[10][0] = 'T';
                cx.pptaix[cx.ppxsyou * 32 + 10] = 1;
            }
            if (celm[3][0] == 0x20 && celm[4][0] == 0x20 && celm[5][0] == 0x20 && celm[6][0] == 0x20 && celm[7][0] == 0x20 && celm[8][0] == 0x20 && celm[9][0] == 0x20 && celm[10][0] == 0x20 && celm[11][0] == 0x20 && celm[12][0] == 0x20 && celm[13][0] == 0x20 && celm[14][0] != 0x20) {
                ps2 = 0x32;
                ps3 = 0x2e;
                pit2 = 14;
            }
            if (celm[3][0] == 0x20 && celm[4][0] == 0x20 && celm[5][0] == 0x20 && celm[6][0] == 0x20 && celm[7][0] == 0x20 && celm[8][0] == 0x20 && celm[9][0] == 0x20 && celm[10][0] == 0x20 && celm[11][0] == 0x20 && celm[12][0] == 0x20 && celm[13][0] == 0x20 && celm[14][0] == 0x20 && celm[15][0] != 0x20) {
                ps2 = 0x32;
                ps3 = 0x2e;
                pit2 = 15;
                celm[14][0] = 'T';
                cx.pptaix[cx.ppxsyou * 32 + 14] = 1;
            }
            if (celm[3][0] == 0x20 && celm[4][0] == 0x20 && celm[5][0] == 0x20 && celm[6][0] == 0x20 && celm[7][0] == 0x20 && celm[8][0] == 0x20 && celm[9][0] == 0x20 && celm[10][0] == 0x20 && celm[11][0] == 0x20 && celm[12][0] == 0x20 && celm[13][0] == 0x20 && celm[14][0] == 0x20 && celm[15][0] == 0x20) {
                ps2 = 0x32;
                ps3 = 0x2e;
                pit2 = 16;
                celm[14][0] = 'T';
                cx.pptaix[cx.ppxsyou * 32 + 14] = 1;
            }
            ps1[0] = celm[2][0];
            ps1[1] = celm[2][1];
            ps1[2] = celm[2][2];
            kakunox();
            pit1 = pit2;
        }

        /* ---------- Row 3 ---------- */
        if (celm[3][0] != 0x20) {
            // From cell 3 an empty remainder of 13 steps becomes "2." and a one-step 'T' at cell
            // 15.
            if (celm[4][0] != 0x20) {
                ps2 = 0x31;
                ps3 = 0x36;
                pit2 = 4;
            }
            if (celm[4][0] == 0x20 && celm[5][0] != 0x20) {
                ps2 = 0x38;
                ps3 = 0x20;
                pit2 = 5;
            }
            if (celm[4][0] == 0x20 && celm[5][0] == 0x20 && celm[6][0] != 0x20) {
                ps2 = 0x38;
                ps3 = 0x2e;
                pit2 = 6;
            }
            if (celm[4][0] == 0x20 && celm[5][0] == 0x20 && celm[6][0] == 0x20 && celm[7][0] != 0x20) {
                ps2 = 0x34;
                ps3 = 0x20;
                pit2 = 7;
            }
            if (celm[4][0] == 0x20 && celm[5][0] == 0x20 && celm[6][0] == 0x20 && celm[7][0] == 0x20 && celm[8][0] != 0x20) {
                ps2 = 0x34;
                ps3 = 0x20;
                pit2 = 8;
                celm[7][0] = 'T';
                cx.pptaix[cx.ppxsyou * 32 + 7] = 1;
            }
            if (celm[4][0] == 0x20 && celm[5][0] == 0x20 && celm[6][0] == 0x20 && celm[7][0] == 0x20 && celm[8][0] == 0x20 && celm[9][0] != 0x20) {
                ps2 = 0x34;
                ps3 = 0x2e;
                pit2 = 9;
            }
            if (celm[4][0] == 0x20 && celm[5][0] == 0x20 && celm[6][0] == 0x20 && celm[7][0] == 0x20 && celm[8][0] == 0x20 && celm[9][0] == 0x20 && celm[10][0] != 0x20) {
                ps2 = 0x34;
                ps3 = 0x2e;
                pit2 = 10;
                celm[9][0] = 'T';
                cx.pptaix[cx.ppxsyou * 32 + 9] = 1;
            }
            if (celm[4][0] == 0x20 && celm[5][0] == 0x20 && celm[6][0] == 0x20 && celm[7][0] == 0x20 && celm[8][0] == 0x20 && celm[9][0] == 0x20 && celm[10][0] == 0x20 && celm[11][0] != 0x20) {
                ps2 = 0x32;
                ps3 = 0x20;
                pit2 = 11;
            }
            if (celm[4][0] == 0x20 && celm[5][0] == 0x20 && celm[6][0] == 0x20 && celm[7][0] == 0x20 && celm[8][0] == 0x20 && celm[9][0] == 0x20 && celm[10][0] == 0x20 && celm[11][0] == 0x20 && celm[12][0] != 0x20) {
                ps2 = 0x32;
                ps3 = 0x20;
                pit2 = 12;
                celm[11][0] = 'T';
                cx.pptaix[cx.ppxsyou * 32 + 11] = 1;
            }
            if (celm[4][0] == 0x20 && celm[5][0] == 0x20 && celm[6][0] == 0x20 && celm[7][0] == 0x20 && celm[8][0] == 0x20 && celm[9][0] == 0x20 && celm[10][0] == 0x20 && celm[11][0] == 0x20 && celm[12][0] == 0x20 && celm[13][0] != 0x20) {
                ps2 = 0x32;
                ps3 = 0x20;
                pit2 = 13;
                celm[11][0] = 'T';
                cx.pptaix[cx.ppxsyou * 32 + 11] = 1;
            }
            if (celm[4][0] == 0x20 && celm[5][0] == 0x20 && celm[6][0] == 0x20 && celm[7][0] == 0x20 && celm[8][0] == 0x20 && celm[9][0] == 0x20 && celm[10][0] == 0x20 && celm[11][0] == 0x20 && celm[12][0] == 0x20 && celm[13][0] == 0x20 && celm[14][0] != 0x20) {
                ps2 = 0x32;
                ps3 = 0x20;
                pit2 = 14;
                celm[11][0] = 'T';
                cx.pptaix[cx.ppxsyou * 32 + 11] = 1;
            }
            if (celm[4][0] == 0x20 && celm[5][0] == 0x20 && celm[6][0] == 0x20 && celm[7][0] == 0x20 && celm[8][0] == 0x20 && celm[9][0] == 0x20 && celm[10][0] == 0x20 && celm[11][0] == 0x20 && celm[12][0] == 0x20 && celm[13][0] == 0x20 && celm[14][0] == 0x20 && celm[15][0] != 0x20) {
                ps2 = 0x32;
                ps3 = 0x2e;
                pit2 = 15;
            }
            if (celm[4][0] == 0x20 && celm[5][0] == 0x20 && celm[6][0] == 0x20 && celm[7][0] == 0x20 && celm[8][0] == 0x20 && celm[9][0] == 0x20 && celm[10][0] == 0x20 && celm[11][0] == 0x20 && celm[12][0] == 0x20 && celm[13][0] == 0x20 && celm[14][0] == 0x20 && celm[15][0] == 0x20) {
                ps2 = 0x32;
                ps3 = 0x2e;
                pit2 = 16;
                // The 'T' at cell 15 is handled by the Row 15 block, which gives it one step.
                celm[15][0] = 'T';
                cx.pptaix[cx.ppxsyou * 32 + 15] = 1;
            }
            ps1[0] = celm[3][0];
            ps1[1] = celm[3][1];
            ps1[2] = celm[3][2];
            kakunox();
            pit1 = pit2;
        }

        /* ---------- Row 4 ---------- */
        if (celm[4][0] != 0x20) {
            // From cell 4 an empty remainder is exactly 12 steps, so it is written as "2." with no
            // split.
            if (celm[5][0] != 0x20) {
                ps2 = 0x31;
                ps3 = 0x36;
                pit2 = 5;
            }
            if (celm[5][0] == 0x20 && celm[6][0] != 0x20) {
                ps2 = 0x38;
                ps3 = 0x20;
                pit2 = 6;
            }
            if (celm[5][0] == 0x20 && celm[6][0] == 0x20 && celm[7][0] != 0x20) {
                ps2 = 0x38;
                ps3 = 0x2e;
                pit2 = 7;
            }
            if (celm[5][0] == 0x20 && celm[6][0] == 0x20 && celm[7][0] == 0x20 && celm[8][0] != 0x20) {
                ps2 = 0x34;
                ps3 = 0x20;
                pit2 = 8;
            }
            if (celm[5][0] == 0x20 && celm[6][0] == 0x20 && celm[7][0] == 0x20 && celm[8][0] == 0x20 && celm[9][0] != 0x20) {
                ps2 = 0x34;
                ps3 = 0x20;
                pit2 = 9;
                celm[8][0] = 'T';
                cx.pptaix[cx.ppxsyou * 32 + 8] = 1;
            }
            if (celm[5][0] == 0x20 && celm[6][0] == 0x20 && celm[7][0] == 0x20 && celm[8][0] == 0x20 && celm[9][0] == 0x20 && celm[10][0] != 0x20) {
                ps2 = 0x34;
                ps3 = 0x2e;
                pit2 = 10;
            }
            if (celm[5][0] == 0x20 && celm[6][0] == 0x20 && celm[7][0] == 0x20 && celm[8][0] == 0x20 && celm[9][0] == 0x20 && celm[10][0] == 0x20 && celm[11][0] != 0x20) {
                ps2 = 0x34;
                ps3 = 0x2e;
                pit2 = 11;
                celm[10][0] = 'T';
                cx.pptaix[cx.ppxsyou * 32 + 10] = 1;
            }
            if (celm[5][0] == 0x20 && celm[6][0] == 0x20 && celm[7][0] == 0x20 && celm[8][0] == 0x20 && celm[9][0] == 0x20 && celm[10][0] == 0x20 && celm[11][0] == 0x20 && celm[12][0] != 0x20) {
                ps2 = 0x32;
                ps3 = 0x20;
                pit2 = 12;
            }
            if (celm[5][0] == 0x20 && celm[6][0] == 0x20 && celm[7][0] == 0x20 && celm[8][0] == 0x20 && celm[9][0] == 0x20 && celm[10][0] == 0x20 && celm[11][0] == 0x20 && celm[12][0] == 0x20 && celm[13][0] != 0x20) {
                ps2 = 0x32;
                ps3 = 0x20;
                pit2 = 13;
                celm[12][0] = 'T';
                cx.pptaix[cx.ppxsyou * 32 + 12] = 1;
            }
            if (celm[5][0] == 0x20 && celm[6][0] == 0x20 && celm[7][0] == 0x20 && celm[8][0] == 0x20 && celm[9][0] == 0x20 && celm[10][0] == 0x20 && celm[11][0] == 0x20 && celm[12][0] == 0x20 && celm[13][0] == 0x20 && celm[14][0] != 0x20) {
                ps2 = 0x32;
                ps3 = 0x20;
                pit2 = 14;
                celm[12][0] = 'T';
                cx.pptaix[cx.ppxsyou * 32 + 12] = 1;
            }
            if (celm[5][0] == 0x20 && celm[6][0] == 0x20 && celm[7][0] == 0x20 && celm[8][0] == 0x20 && celm[9][0] == 0x20 && celm[10][0] == 0x20 && celm[11][0] == 0x20 && celm[12][0] == 0x20 && celm[13][0] == 0x20 && celm[14][0] == 0x20 && celm[15][0] != 0x20) {
                ps2 = 0x32;
                ps3 = 0x20;
                pit2 = 15;
                celm[12][0] = 'T';
                cx.pptaix[cx.ppxsyou * 32 + 12] = 1;
            }
            if (celm[5][0] == 0x20 && celm[6][0] == 0x20 && celm[7][0] == 0x20 && celm[8][0] == 0x20 && celm[9][0] == 0x20 && celm[10][0] == 0x20 && celm[11][0] == 0x20 && celm[12][0] == 0x20 && celm[13][0] == 0x20 && celm[14][0] == 0x20 && celm[15][0] == 0x20) {
                ps2 = 0x32;
                ps3 = 0x2e;
                pit2 = 16;
            }
            ps1[0] = celm[4][0];
            ps1[1] = celm[4][1];
            ps1[2] = celm[4][2];
            kakunox();
            pit1 = pit2;
        }

        /* ---------- Row 5 ---------- */
        if (celm[5][0] != 0x20) {
            // From cell 5 an empty remainder of 11 steps becomes "2" and a 'T' at cell 13, which
            // the Row 13 block writes as "8.".
            if (celm[6][0] != 0x20) {
                ps2 = 0x31;
                ps3 = 0x36;
                pit2 = 6;
            }
            if (celm[6][0] == 0x20 && celm[7][0] != 0x20) {
                ps2 = 0x38;
                ps3 = 0x20;
                pit2 = 7;
            }
            if (celm[6][0] == 0x20 && celm[7][0] == 0x20 && celm[8][0] != 0x20) {
                ps2 = 0x38;
                ps3 = 0x2e;
                pit2 = 8;
            }
            if (celm[6][0] == 0x20 && celm[7][0] == 0x20 && celm[8][0] == 0x20 && celm[9][0] != 0x20) {
                ps2 = 0x34;
                ps3 = 0x20;
                pit2 = 9;
            }
            if (celm[6][0] == 0x20 && celm[7][0] == 0x20 && celm[8][0] == 0x20 && celm[9][0] == 0x20 && celm[10][0] != 0x20) {
                ps2 = 0x34;
                ps3 = 0x20;
                pit2 = 10;
                celm[9][0] = 'T';
                cx.pptaix[cx.ppxsyou * 32 + 9] = 1;
            }
            if (celm[6][0] == 0x20 && celm[7][0] == 0x20 && celm[8][0] == 0x20 && celm[9][0] == 0x20 && celm[10][0] == 0x20 && celm[11][0] != 0x20) {
                ps2 = 0x34;
                ps3 = 0x2e;
                pit2 = 11;
            }
            if (celm[6][0] == 0x20 && celm[7][0] == 0x20 && celm[8][0] == 0x20 && celm[9][0] == 0x20 && celm[10][0] == 0x20 && celm[11][0] == 0x20 && celm[12][0] != 0x20) {
                ps2 = 0x34;
                ps3 = 0x2e;
                pit2 = 12;
                celm[11][0] = 'T';
                cx.pptaix[cx.ppxsyou * 32 + 11] = 1;
            }
            if (celm[6][0] == 0x20 && celm[7][0] == 0x20 && celm[8][0] == 0x20 && celm[9][0] == 0x20 && celm[10][0] == 0x20 && celm[11][0] == 0x20 && celm[12][0] == 0x20 && celm[13][0] != 0x20) {
                ps2 = 0x32;
                ps3 = 0x20;
                pit2 = 13;
            }
            if (celm[6][0] == 0x20 && celm[7][0] == 0x20 && celm[8][0] == 0x20 && celm[9][0] == 0x20 && celm[10][0] == 0x20 && celm[11][0] == 0x20 && celm[12][0] == 0x20 && celm[13][0] == 0x20 && celm[14][0] != 0x20) {
                ps2 = 0x32;
                ps3 = 0x20;
                pit2 = 14;
                celm[13][0] = 'T';
                cx.pptaix[cx.ppxsyou * 32 + 13] = 1;
            }
            if (celm[6][0] == 0x20 && celm[7][0] == 0x20 && celm[8][0] == 0x20 && celm[9][0] == 0x20 && celm[10][0] == 0x20 && celm[11][0] == 0x20 && celm[12][0] == 0x20 && celm[13][0] == 0x20 && celm[14][0] == 0x20 && celm[15][0] != 0x20) {
                ps2 = 0x32;
                ps3 = 0x20;
                pit2 = 15;
                celm[13][0] = 'T';
                cx.pptaix[cx.ppxsyou * 32 + 13] = 1;
            }
            if (celm[6][0] == 0x20 && celm[7][0] == 0x20 && celm[8][0] == 0x20 && celm[9][0] == 0x20 && celm[10][0] == 0x20 && celm[11][0] == 0x20 && celm[12][0] == 0x20 && celm[13][0] == 0x20 && celm[14][0] == 0x20 && celm[15][0] == 0x20) {
                ps2 = 0x32;
                ps3 = 0x20;
                pit2 = 16;
                celm[13][0] = 'T';
                cx.pptaix[cx.ppxsyou * 32 + 13] = 1;
            }
            ps1[0] = celm[5][0];
            ps1[1] = celm[5][1];
            ps1[2] = celm[5][2];
            kakunox();
            pit1 = pit2;
        }

        /* ---------- Row 6 ---------- */
        if (celm[6][0] != 0x20) {
            // From cell 6 an empty remainder of 10 steps becomes "2" and a 'T' at cell 14 that
            // takes the last 2 steps.
            if (celm[7][0] != 0x20) {
                ps2 = 0x31;
                ps3 = 0x36;
                pit2 = 7;
            }
            if (celm[7][0] == 0x20 && celm[8][0] != 0x20) {
                ps2 = 0x38;
                ps3 = 0x20;
                pit2 = 8;
            }
            if (celm[7][0] == 0x20 && celm[8][0] == 0x20 && celm[9][0] != 0x20) {
                ps2 = 0x38;
                ps3 = 0x2e;
                pit2 = 9;
            }
            if (celm[7][0] == 0x20 && celm[8][0] == 0x20 && celm[9][0] == 0x20 && celm[10][0] != 0x20) {
                ps2 = 0x34;
                ps3 = 0x20;
                pit2 = 10;
            }
            if (celm[7][0] == 0x20 && celm[8][0] == 0x20 && celm[9][0] == 0x20 && celm[10][0] == 0x20 && celm[11][0] != 0x20) {
                ps2 = 0x34;
                ps3 = 0x20;
                pit2 = 11;
                celm[10][0] = 'T';
                cx.pptaix[cx.ppxsyou * 32 + 10] = 1;
            }
            if (celm[7][0] == 0x20 && celm[8][0] == 0x20 && celm[9][0] == 0x20 && celm[10][0] == 0x20 && celm[11][0] == 0x20 && celm[12][0] != 0x20) {
                ps2 = 0x34;
                ps3 = 0x2e;
                pit2 = 12;
            }
            if (celm[7][0] == 0x20 && celm[8][0] == 0x20 && celm[9][0] == 0x20 && celm[10][0] == 0x20 && celm[11][0] == 0x20 && celm[12][0] == 0x20 && celm[13][0] != 0x20) {
                ps2 = 0x34;
                ps3 = 0x2e;
                pit2 = 13;
                celm[12][0] = 'T';
                cx.pptaix[cx.ppxsyou * 32 + 12] = 1;
            }
            if (celm[7][0] == 0x20 && celm[8][0] == 0x20 && celm[9][0] == 0x20 && celm[10][0] == 0x20 && celm[11][0] == 0x20 && celm[12][0] == 0x20 && celm[13][0] == 0x20 && celm[14][0] != 0x20) {
                ps2 = 0x32;
                ps3 = 0x20;
                pit2 = 14;
            }
            if (celm[7][0] == 0x20 && celm[8][0] == 0x20 && celm[9][0] == 0x20 && celm[10][0] == 0x20 && celm[11][0] == 0x20 && celm[12][0] == 0x20 && celm[13][0] == 0x20 && celm[14][0] == 0x20 && celm[15][0] != 0x20) {
                ps2 = 0x32;
                ps3 = 0x20;
                pit2 = 15;
                celm[14][0] = 'T';
                cx.pptaix[cx.ppxsyou * 32 + 14] = 1;
            }
            if (celm[7][0] == 0x20 && celm[8][0] == 0x20 && celm[9][0] == 0x20 && celm[10][0] == 0x20 && celm[11][0] == 0x20 && celm[12][0] == 0x20 && celm[13][0] == 0x20 && celm[14][0] == 0x20 && celm[15][0] == 0x20) {
                ps2 = 0x32;
                ps3 = 0x20;
                pit2 = 16;
                celm[14][0] = 'T';
                cx.pptaix[cx.ppxsyou * 32 + 14] = 1;
            }
            ps1[0] = celm[6][0];
            ps1[1] = celm[6][1];
            ps1[2] = celm[6][2];
            kakunox();
            pit1 = pit2;
        }

        /* ---------- Row 7 ---------- */
        if (celm[7][0] != 0x20) {
            // From cell 7 an empty remainder of 9 steps becomes "2" and a one-step 'T' at cell 15.
            if (celm[8][0] != 0x20) {
                ps2 = 0x31;
                ps3 = 0x36;
                pit2 = 8;
            }
            if (celm[8][0] == 0x20 && celm[9][0] != 0x20) {
                ps2 = 0x38;
                ps3 = 0x20;
                pit2 = 9;
            }
            if (celm[8][0] == 0x20 && celm[9][0] == 0x20 && celm[10][0] != 0x20) {
                ps2 = 0x38;
                ps3 = 0x2e;
                pit2 = 10;
            }
            if (celm[8][0] == 0x20 && celm[9][0] == 0x20 && celm[10][0] == 0x20 && celm[11][0] != 0x20) {
                ps2 = 0x34;
                ps3 = 0x20;
                pit2 = 11;
            }
            if (celm[8][0] == 0x20 && celm[9][0] == 0x20 && celm[10][0] == 0x20 && celm[11][0] == 0x20 && celm[12][0] != 0x20) {
                ps2 = 0x34;
                ps3 = 0x20;
                pit2 = 12;
                celm[11][0] = 'T';
                cx.pptaix[cx.ppxsyou * 32 + 11] = 1;
            }
            if (celm[8][0] == 0x20 && celm[9][0] == 0x20 && celm[10][0] == 0x20 && celm[11][0] == 0x20 && celm[12][0] == 0x20 && celm[13][0] != 0x20) {
                ps2 = 0x34;
                ps3 = 0x2e;
                pit2 = 13;
            }
            if (celm[8][0] == 0x20 && celm[9][0] == 0x20 && celm[10][0] == 0x20 && celm[11][0] == 0x20 && celm[12][0] == 0x20 && celm[13][0] == 0x20 && celm[14][0] != 0x20) {
                ps2 = 0x34;
                ps3 = 0x2e;
                pit2 = 14;
                celm[13][0] = 'T';
                cx.pptaix[cx.ppxsyou * 32 + 13] = 1;
            }
            if (celm[8][0] == 0x20 && celm[9][0] == 0x20 && celm[10][0] == 0x20 && celm[11][0] == 0x20 && celm[12][0] == 0x20 && celm[13][0] == 0x20 && celm[14][0] == 0x20 && celm[15][0] != 0x20) {
                ps2 = 0x32;
                ps3 = 0x20;
                pit2 = 15;
            }
            if (celm[8][0] == 0x20 && celm[9][0] == 0x20 && celm[10][0] == 0x20 && celm[11][0] == 0x20 && celm[12][0] == 0x20 && celm[13][0] == 0x20 && celm[14][0] == 0x20 && celm[15][0] == 0x20) {
                ps2 = 0x32;
                ps3 = 0x20;
                pit2 = 16;
                celm[15][0] = 'T';
                cx.pptaix[cx.ppxsyou * 32 + 15] = 1;
            }
            ps1[0] = celm[7][0];
            ps1[1] = celm[7][1];
            ps1[2] = celm[7][2];
            kakunox();
            pit1 = pit2;
        }

        /* ---------- Row 8 ---------- */
        if (celm[8][0] != 0x20) {
            // From cell 8 an empty remainder is exactly 8 steps, "2"; a gap of 5 to cell 13 splits
            // at cell 12.
            if (celm[9][0] != 0x20) {
                ps2 = 0x31;
                ps3 = 0x36;
                pit2 = 9;
            }
            if (celm[9][0] == 0x20 && celm[10][0] != 0x20) {
                ps2 = 0x38;
                ps3 = 0x20;
                pit2 = 10;
            }
            if (celm[9][0] == 0x20 && celm[10][0] == 0x20 && celm[11][0] != 0x20) {
                ps2 = 0x38;
                ps3 = 0x2e;
                pit2 = 11;
            }
            if (celm[9][0] == 0x20 && celm[10][0] == 0x20 && celm[11][0] == 0x20 && celm[12][0] != 0x20) {
                ps2 = 0x34;
                ps3 = 0x20;
                pit2 = 12;
            }
            if (celm[9][0] == 0x20 && celm[10][0] == 0x20 && celm[11][0] == 0x20 && celm[12][0] == 0x20 && celm[13][0] != 0x20) {
                ps2 = 0x34;
                ps3 = 0x20;
                pit2 = 13;
                celm[12][0] = 'T';
                cx.pptaix[cx.ppxsyou * 32 + 12] = 1;
            }
            if (celm[9][0] == 0x20 && celm[10][0] == 0x20 && celm[11][0] == 0x20 && celm[12][0] == 0x20 && celm[13][0] == 0x20 && celm[14][0] != 0x20) {
                ps2 = 0x34;
                ps3 = 0x2e;
                pit2 = 14;
            }
            if (celm[9][0] == 0x20 && celm[10][0] == 0x20 && celm[11][0] == 0x20 && celm[12][0] == 0x20 && celm[13][0] == 0x20 && celm[14][0] == 0x20 && celm[15][0] != 0x20) {
                ps2 = 0x34;
                ps3 = 0x2e;
                pit2 = 15;
                celm[14][0] = 'T';
                cx.pptaix[cx.ppxsyou * 32 + 14] = 1;
            }
            if (celm[9][0] == 0x20 && celm[10][0] == 0x20 && celm[11][0] == 0x20 && celm[12][0] == 0x20 && celm[13][0] == 0x20 && celm[14][0] == 0x20 && celm[15][0] == 0x20) {
                ps2 = 0x32;
                ps3 = 0x20;
                pit2 = 16;
            }
            ps1[0] = celm[8][0];
            ps1[1] = celm[8][1];
            ps1[2] = celm[8][2];
            kakunox();
            pit1 = pit2;
        }

        /* ---------- Row 9 ---------- */
        if (celm[9][0] != 0x20) {
            // From cell 9 an empty remainder of 7 steps becomes "4." and a one-step 'T' at cell
            // 15.
            if (celm[10][0] != 0x20) {
                ps2 = 0x31;
                ps3 = 0x36;
                pit2 = 10;
            }
            if (celm[10][0] == 0x20 && celm[11][0] != 0x20) {
                ps2 = 0x38;
                ps3 = 0x20;
                pit2 = 11;
            }
            if (celm[10][0] == 0x20 && celm[11][0] == 0x20 && celm[12][0] != 0x20) {
                ps2 = 0x38;
                ps3 = 0x2e;
                pit2 = 12;
            }
            if (celm[10][0] == 0x20 && celm[11][0] == 0x20 && celm[12][0] == 0x20 && celm[13][0] != 0x20) {
                ps2 = 0x34;
                ps3 = 0x20;
                pit2 = 13;
            }
            if (celm[10][0] == 0x20 && celm[11][0] == 0x20 && celm[12][0] == 0x20 && celm[13][0] == 0x20 && celm[14][0] != 0x20) {
                ps2 = 0x34;
                ps3 = 0x20;
                pit2 = 14;
                celm[13][0] = 'T';
                cx.pptaix[cx.ppxsyou * 32 + 13] = 1;
            }
            if (celm[10][0] == 0x20 && celm[11][0] == 0x20 && celm[12][0] == 0x20 && celm[13][0] == 0x20 && celm[14][0] == 0x20 && celm[15][0] != 0x20) {
                ps2 = 0x34;
                ps3 = 0x2e;
                pit2 = 15;
            }
            if (celm[10][0] == 0x20 && celm[11][0] == 0x20 && celm[12][0] == 0x20 && celm[13][0] == 0x20 && celm[14][0] == 0x20 && celm[15][0] == 0x20) {
                ps2 = 0x34;
                ps3 = 0x2e;
                pit2 = 16;
                celm[15][0] = 'T';
                cx.pptaix[cx.ppxsyou * 32 + 15] = 1;
            }
            ps1[0] = celm[9][0];
            ps1[1] = celm[9][1];
            ps1[2] = celm[9][2];
            kakunox();
            pit1 = pit2;
        }

        /* ---------- Row 10 ---------- */
        if (celm[10][0] != 0x20) {
            // From cell 10 an empty remainder is exactly 6 steps, "4.".
            if (celm[11][0] != 0x20) {
                ps2 = 0x31;
                ps3 = 0x36;
                pit2 = 11;
            }
            if (celm[11][0] == 0x20 && celm[12][0] != 0x20) {
                ps2 = 0x38;
                ps3 = 0x20;
                pit2 = 12;
            }
            if (celm[11][0] == 0x20 && celm[12][0] == 0x20 && celm[13][0] != 0x20) {
                ps2 = 0x38;
                ps3 = 0x2e;
                pit2 = 13;
            }
            if (celm[11][0] == 0x20 && celm[12][0] == 0x20 && celm[13][0] == 0x20 && celm[14][0] != 0x20) {
                ps2 = 0x34;
                ps3 = 0x20;
                pit2 = 14;
            }
            if (celm[11][0] == 0x20 && celm[12][0] == 0x20 && celm[13][0] == 0x20 && celm[14][0] == 0x20 && celm[15][0] != 0x20) {
                ps2 = 0x34;
                ps3 = 0x20;
                pit2 = 15;
                celm[14][0] = 'T';
                cx.pptaix[cx.ppxsyou * 32 + 14] = 1;
            }
            if (celm[11][0] == 0x20 && celm[12][0] == 0x20 && celm[13][0] == 0x20 && celm[14][0] == 0x20 && celm[15][0] == 0x20) {
                ps2 = 0x34;
                ps3 = 0x2e;
                pit2 = 16;
            }
            ps1[0] = celm[10][0];
            ps1[1] = celm[10][1];
            ps1[2] = celm[10][2];
            kakunox();
            pit1 = pit2;
        }

        /* ---------- Row 11 ---------- */
        if (celm[11][0] != 0x20) {
            // From cell 11, gaps up to 4 steps have a length of their own.
            if (celm[12][0] != 0x20) {
                ps2 = 0x31;
                ps3 = 0x36;
                pit2 = 12;
            }
            if (celm[12][0] == 0x20 && celm[13][0] != 0x20) {
                ps2 = 0x38;
                ps3 = 0x20;
                pit2 = 13;
            }
            if (celm[12][0] == 0x20 && celm[13][0] == 0x20 && celm[14][0] != 0x20) {
                ps2 = 0x38;
                ps3 = 0x2e;
                pit2 = 14;
            }
            if (celm[12][0] == 0x20 && celm[13][0] == 0x20 && celm[14][0] == 0x20 && celm[15][0] != 0x20) {
                ps2 = 0x34;
                ps3 = 0x20;
                pit2 = 15;
            }
            if (celm[12][0] == 0x20 && celm[13][0] == 0x20 && celm[14][0] == 0x20 && celm[15][0] == 0x20) {
                ps2 = 0x34;
                ps3 = 0x20;
                pit2 = 15;
                // From cell 11 to the end is 5 steps: "4" and a one-step 'T' at cell 15.
                celm[15][0] = 'T';
                cx.pptaix[cx.ppxsyou * 32 + 15] = 1;
            }
            ps1[0] = celm[11][0];
            ps1[1] = celm[11][1];
            ps1[2] = celm[11][2];
            kakunox();
            pit1 = pit2;
        }

        /* ---------- Row 12 ---------- */
        if (celm[12][0] != 0x20) {
            // From cell 12 an empty remainder is exactly 4 steps, "4".
            if (celm[13][0] != 0x20) {
                ps2 = 0x31;
                ps3 = 0x36;
                pit2 = 13;
            }
            if (celm[13][0] == 0x20 && celm[14][0] != 0x20) {
                ps2 = 0x38;
                ps3 = 0x20;
                pit2 = 14;
            }
            if (celm[13][0] == 0x20 && celm[14][0] == 0x20 && celm[15][0] != 0x20) {
                ps2 = 0x38;
                ps3 = 0x2e;
                pit2 = 15;
            }
            if (celm[13][0] == 0x20 && celm[14][0] == 0x20 && celm[15][0] == 0x20) {
                ps2 = 0x34;
                ps3 = 0x20;
                pit2 = 16;
            }
            ps1[0] = celm[12][0];
            ps1[1] = celm[12][1];
            ps1[2] = celm[12][2];
            kakunox();
            pit1 = pit2;
        }

        /* ---------- Row 13 ---------- */
        if (celm[13][0] != 0x20) {
            // From cell 13 an empty remainder is 3 steps, "8.".
            if (celm[14][0] != 0x20) {
                ps2 = 0x31;
                ps3 = 0x36;
                pit2 = 14;
            }
            if (celm[14][0] == 0x20 && celm[15][0] != 0x20) {
                ps2 = 0x38;
                ps3 = 0x20;
                pit2 = 15;
            }
            if (celm[14][0] == 0x20 && celm[15][0] == 0x20) {
                ps2 = 0x38;
                ps3 = 0x2e;
                pit2 = 16;
            }
            ps1[0] = celm[13][0];
            ps1[1] = celm[13][1];
            ps1[2] = celm[13][2];
            kakunox();
            pit1 = pit2;
        }

        /* ---------- Row 14 ---------- */
        if (celm[14][0] != 0x20) {
            // From cell 14 an empty remainder is 2 steps, "8".
            if (celm[15][0] != 0x20) {
                ps2 = 0x31;
                ps3 = 0x36;
                pit2 = 15;
            }
            if (celm[15][0] == 0x20) {
                ps2 = 0x38;
                ps3 = 0x20;
                pit2 = 16;
            }
            ps1[0] = celm[14][0];
            ps1[1] = celm[14][1];
            ps1[2] = celm[14][2];
            kakunox();
            pit1 = pit2;
        }

        /* ---------- Row 15 ---------- */
        if (celm[15][0] != 0x20) {
            // Cell 15 is the last step of the half, so its entry is one step long.
            ps2 = 0x31;
            ps3 = 0x36;
            pit2 = 16;
            ps1[0] = celm[15][0];
            ps1[1] = celm[15][1];
            ps1[2] = celm[15][2];
            kakunox();
            pit1 = pit2;
        }

        /* Terminate the line with CRLF */
        cx.ppmml[cx.ppxsyou][pia++] = '\r';
        cx.ppmml[cx.ppxsyou][pia++] = '\n';
    }

  // Walks steps 16..31 (a cell value of 32 is an empty step), sets the length code of each
  // note in ps2/ps3 and its end step in pit2, stores it via kakunox(), then closes the line.
  void kakux2() {
    // The second half starts at step 16; kakunou has put a 'T' in cell 16 if it was empty, so this
    // line also opens with an entry at its first step.
    pit1 = 16;
    // Same gap table as kakux1, written with 32 for the space byte and char literals for the
    // lengths; split cells and their pptaix offsets are given as 16 plus the position within the
    // half.
    if (celm[16][0] != 32) {
      if (celm[17][0] != 32) {ps2 = '1'; ps3 = '6'; pit2 = 17;}
      if (celm[17][0] == 32 && celm[18][0] != 32) {ps2 = '8'; ps3 = ' '; pit2 = 18;}
      if (celm[17][0] == 32 && celm[18][0] == 32 && celm[19][0] != 32) {ps2 = '8'; ps3 = '.'; pit2 = 19;}
      if (celm[17][0] == 32 && celm[18][0] == 32 && celm[19][0] == 32 && celm[20][0] != 32) {ps2 = '4'; ps3 = ' '; pit2 = 20;}
      if (celm[17][0] == 32 && celm[18][0] == 32 && celm[19][0] == 32 && celm[20][0] == 32 && celm[21][0] != 32) {
        ps2 = '4'; ps3 = ' '; pit2 = 21;
        // 84 is 'T', the hidden-rest byte that kakunou clears at its start and parseCells restores
        // from pptaix.
        celm[20][0] = 84; cx.pptaix[cx.ppxsyou * 32 + 16 + 4] = 1;
      }
      if (celm[17][0] == 32 && celm[18][0] == 32 && celm[19][0] == 32 && celm[20][0] == 32 && celm[21][0] == 32 && celm[22][0] != 32) {ps2 = '4'; ps3 = '.'; pit2 = 22;}
      if (celm[17][0] == 32 && celm[18][0] == 32 && celm[19][0] == 32 && celm[20][0] == 32 && celm[21][0] == 32 && celm[22][0] == 32 && celm[23][0] != 32) {
        ps2 = '4'; ps3 = '.'; pit2 = 23;
        celm[22][0] = 84; cx.pptaix[cx.ppxsyou * 32 + 16 + 6] = 1;
      }
      if (celm[17][0] == 32 && celm[18][0] == 32 && celm[19][0] == 32 && celm[20][0] == 32 && celm[21][0] == 32 && celm[22][0] == 32 && celm[23][0] == 32 && celm[24][0] != 32) {ps2 = '2'; ps3 = ' '; pit2 = 24;}
      if (celm[17][0] == 32 && celm[18][0] == 32 && celm[19][0] == 32 && celm[20][0] == 32 && celm[21][0] == 32 && celm[22][0] == 32 && celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] != 32) {
        ps2 = '2'; ps3 = ' '; pit2 = 25;
        celm[24][0] = 84; cx.pptaix[cx.ppxsyou * 32 + 16 + 8] = 1;
      }
      if (celm[17][0] == 32 && celm[18][0] == 32 && celm[19][0] == 32 && celm[20][0] == 32 && celm[21][0] == 32 && celm[22][0] == 32 && celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] != 32) {
        ps2 = '2'; ps3 = ' '; pit2 = 26;
        celm[24][0] = 84; cx.pptaix[cx.ppxsyou * 32 + 16 + 8] = 1;
      }
      if (celm[17][0] == 32 && celm[18][0] == 32 && celm[19][0] == 32 && celm[20][0] == 32 && celm[21][0] == 32 && celm[22][0] == 32 && celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] == 32 && celm[27][0] != 32) {
        ps2 = '2'; ps3 = ' '; pit2 = 27;
        celm[24][0] = 84; cx.pptaix[cx.ppxsyou * 32 + 16 + 8] = 1;
      }
      if (celm[17][0] == 32 && celm[18][0] == 32 && celm[19][0] == 32 && celm[20][0] == 32 && celm[21][0] == 32 && celm[22][0] == 32 && celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] == 32 && celm[27][0] == 32 && celm[28][0] != 32) {ps2 = '2'; ps3 = '.'; pit2 = 28;}
      if (celm[17][0] == 32 && celm[18][0] == 32 && celm[19][0] == 32 && celm[20][0] == 32 && celm[21][0] == 32 && celm[22][0] == 32 && celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] == 32 && celm[27][0] == 32 && celm[28][0] == 32 && celm[29][0] != 32) {
        ps2 = '2'; ps3 = '.'; pit2 = 29;
        celm[28][0] = 84; cx.pptaix[cx.ppxsyou * 32 + 16 + 12] = 1;
      }
      if (celm[17][0] == 32 && celm[18][0] == 32 && celm[19][0] == 32 && celm[20][0] == 32 && celm[21][0] == 32 && celm[22][0] == 32 && celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] == 32 && celm[27][0] == 32 && celm[28][0] == 32 && celm[29][0] == 32 && celm[30][0] != 32) {
        ps2 = '2'; ps3 = '.'; pit2 = 30;
        celm[28][0] = 84; cx.pptaix[cx.ppxsyou * 32 + 16 + 12] = 1;
      }
      if (celm[17][0] == 32 && celm[18][0] == 32 && celm[19][0] == 32 && celm[20][0] == 32 && celm[21][0] == 32 && celm[22][0] == 32 && celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] == 32 && celm[27][0] == 32 && celm[28][0] == 32 && celm[29][0] == 32 && celm[30][0] == 32 && celm[31][0] != 32) {
        ps2 = '2'; ps3 = '.'; pit2 = 31;
        celm[28][0] = 84; cx.pptaix[cx.ppxsyou * 32 + 16 + 12] = 1;
      }
      // Cell 16 with the rest of the half empty is a whole "1".
      if (celm[17][0] == 32 && celm[18][0] == 32 && celm[19][0] == 32 && celm[20][0] == 32 && celm[21][0] == 32 && celm[22][0] == 32 && celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] == 32 && celm[27][0] == 32 && celm[28][0] == 32 && celm[29][0] == 32 && celm[30][0] == 32 && celm[31][0] == 32) {ps2 = '1'; ps3 = ' '; pit2 = 32;}
      // As in kakux1, kakunox writes the entry at pia before pit1 moves on.
      ps1[0] = celm[16][0]; ps1[1] = celm[16][1]; ps1[2] = celm[16][2];
      kakunox();
      pit1 = pit2;
    }
    // From cell 17 the split points are 21, 23, 25 and 29.
    if (celm[17][0] != 32) {
      if (celm[18][0] != 32) {ps2 = '1'; ps3 = '6'; pit2 = 18;}
      if (celm[18][0] == 32 && celm[19][0] != 32) {ps2 = '8'; ps3 = ' '; pit2 = 19;}
      if (celm[18][0] == 32 && celm[19][0] == 32 && celm[20][0] != 32) {ps2 = '8'; ps3 = '.'; pit2 = 20;}
      if (celm[18][0] == 32 && celm[19][0] == 32 && celm[20][0] == 32 && celm[21][0] != 32) {ps2 = '4'; ps3 = ' '; pit2 = 21;}
      if (celm[18][0] == 32 && celm[19][0] == 32 && celm[20][0] == 32 && celm[21][0] == 32 && celm[22][0] != 32) {
        ps2 = '4'; ps3 = ' '; pit2 = 22;
        celm[21][0] = 84; cx.pptaix[cx.ppxsyou * 32 + 16 + 5] = 1;
      }
      if (celm[18][0] == 32 && celm[19][0] == 32 && celm[20][0] == 32 && celm[21][0] == 32 && celm[22][0] == 32 && celm[23][0] != 32) {ps2 = '4'; ps3 = '.'; pit2 = 23;}
      if (celm[18][0] == 32 && celm[19][0] == 32 && celm[20][0] == 32 && celm[21][0] == 32 && celm[22][0] == 32 && celm[23][0] == 32 && celm[24][0] != 32) {
        ps2 = '4'; ps3 = '.'; pit2 = 24;
        celm[23][0] = 84; cx.pptaix[cx.ppxsyou * 32 + 16 + 7] = 1;
      }
      if (celm[18][0] == 32 && celm[19][0] == 32 && celm[20][0] == 32 && celm[21][0] == 32 && celm[22][0] == 32 && celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] != 32) {ps2 = '2'; ps3 = ' '; pit2 = 25;}
      if (celm[18][0] == 32 && celm[19][0] == 32 && celm[20][0] == 32 && celm[21][0] == 32 && celm[22][0] == 32 && celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] != 32) {
        ps2 = '2'; ps3 = ' '; pit2 = 26;
        celm[25][0] = 84; cx.pptaix[cx.ppxsyou * 32 + 16 + 9] = 1;
      }
      if (celm[18][0] == 32 && celm[19][0] == 32 && celm[20][0] == 32 && celm[21][0] == 32 && celm[22][0] == 32 && celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] == 32 && celm[27][0] != 32) {
        ps2 = '2'; ps3 = ' '; pit2 = 27;
        celm[25][0] = 84; cx.pptaix[cx.ppxsyou * 32 + 16 + 9] = 1;
      }
      if (celm[18][0] == 32 && celm[19][0] == 32 && celm[20][0] == 32 && celm[21][0] == 32 && celm[22][0] == 32 && celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] == 32 && celm[27][0] == 32 && celm[28][0] != 32) {
        ps2 = '2'; ps3 = ' '; pit2 = 28;
        celm[25][0] = 84; cx.pptaix[cx.ppxsyou * 32 + 16 + 9] = 1;
      }
      if (celm[18][0] == 32 && celm[19][0] == 32 && celm[20][0] == 32 && celm[21][0] == 32 && celm[22][0] == 32 && celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] == 32 && celm[27][0] == 32 && celm[28][0] == 32 && celm[29][0] != 32) {ps2 = '2'; ps3 = '.'; pit2 = 29;}
      if (celm[18][0] == 32 && celm[19][0] == 32 && celm[20][0] == 32 && celm[21][0] == 32 && celm[22][0] == 32 && celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] == 32 && celm[27][0] == 32 && celm[28][0] == 32 && celm[29][0] == 32 && celm[30][0] != 32) {
        ps2 = '2'; ps3 = '.'; pit2 = 30;
        celm[29][0] = 84; cx.pptaix[cx.ppxsyou * 32 + 16 + 13] = 1;
      }
      if (celm[18][0] == 32 && celm[19][0] == 32 && celm[20][0] == 32 && celm[21][0] == 32 && celm[22][0] == 32 && celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] == 32 && celm[27][0] == 32 && celm[28][0] == 32 && celm[29][0] == 32 && celm[30][0] == 32 && celm[31][0] != 32) {
        ps2 = '2'; ps3 = '.'; pit2 = 31;
        celm[29][0] = 84; cx.pptaix[cx.ppxsyou * 32 + 16 + 13] = 1;
      }
      // From cell 17 to the end is 15 steps: "2." up to cell 29 and a 'T' there for the last 3.
      if (celm[18][0] == 32 && celm[19][0] == 32 && celm[20][0] == 32 && celm[21][0] == 32 && celm[22][0] == 32 && celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] == 32 && celm[27][0] == 32 && celm[28][0] == 32 && celm[29][0] == 32 && celm[30][0] == 32 && celm[31][0] == 32) {
        ps2 = '2'; ps3 = '.'; pit2 = 32;
        celm[29][0] = 84; cx.pptaix[cx.ppxsyou * 32 + 16 + 13] = 1;
      }
      ps1[0] = celm[17][0]; ps1[1] = celm[17][1]; ps1[2] = celm[17][2];
      kakunox();
      pit1 = pit2;
    }
    // From cell 18 an empty remainder of 14 steps becomes "2." and a 'T' at cell 30 for the last
    // 2.
    if (celm[18][0] != 32) {
      if (celm[19][0] != 32) {ps2 = '1'; ps3 = '6'; pit2 = 19;}
      if (celm[19][0] == 32 && celm[20][0] != 32) {ps2 = '8'; ps3 = ' '; pit2 = 20;}
      if (celm[19][0] == 32 && celm[20][0] == 32 && celm[21][0] != 32) {ps2 = '8'; ps3 = '.'; pit2 = 21;}
      if (celm[19][0] == 32 && celm[20][0] == 32 && celm[21][0] == 32 && celm[22][0] != 32) {ps2 = '4'; ps3 = ' '; pit2 = 22;}
      if (celm[19][0] == 32 && celm[20][0] == 32 && celm[21][0] == 32 && celm[22][0] == 32 && celm[23][0] != 32) {
        ps2 = '4'; ps3 = ' '; pit2 = 23;
        celm[22][0] = 84; cx.pptaix[cx.ppxsyou * 32 + 16 + 6] = 1;
      }
      if (celm[19][0] == 32 && celm[20][0] == 32 && celm[21][0] == 32 && celm[22][0] == 32 && celm[23][0] == 32 && celm[24][0] != 32) {ps2 = '4'; ps3 = '.'; pit2 = 24;}
      if (celm[19][0] == 32 && celm[20][0] == 32 && celm[21][0] == 32 && celm[22][0] == 32 && celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] != 32) {
        ps2 = '4'; ps3 = '.'; pit2 = 25;
        celm[24][0] = 84; cx.pptaix[cx.ppxsyou * 32 + 16 + 8] = 1;
      }
      if (celm[19][0] == 32 && celm[20][0] == 32 && celm[21][0] == 32 && celm[22][0] == 32 && celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] != 32) {ps2 = '2'; ps3 = ' '; pit2 = 26;}
      if (celm[19][0] == 32 && celm[20][0] == 32 && celm[21][0] == 32 && celm[22][0] == 32 && celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] == 32 && celm[27][0] != 32) {
        ps2 = '2'; ps3 = ' '; pit2 = 27;
        celm[26][0] = 84; cx.pptaix[cx.ppxsyou * 32 + 16 + 10] = 1;
      }
      if (celm[19][0] == 32 && celm[20][0] == 32 && celm[21][0] == 32 && celm[22][0] == 32 && celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] == 32 && celm[27][0] == 32 && celm[28][0] != 32) {
        ps2 = '2'; ps3 = ' '; pit2 = 28;
        celm[26][0] = 84; cx.pptaix[cx.ppxsyou * 32 + 16 + 10] = 1;
      }
      if (celm[19][0] == 32 && celm[20][0] == 32 && celm[21][0] == 32 && celm[22][0] == 32 && celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] == 32 && celm[27][0] == 32 && celm[28][0] == 32 && celm[29][0] != 32) {
        ps2 = '2'; ps3 = ' '; pit2 = 29;
        celm[26][0] = 84; cx.pptaix[cx.ppxsyou * 32 + 16 + 10] = 1;
      }
      if (celm[19][0] == 32 && celm[20][0] == 32 && celm[21][0] == 32 && celm[22][0] == 32 && celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] == 32 && celm[27][0] == 32 && celm[28][0] == 32 && celm[29][0] == 32 && celm[30][0] != 32) {ps2 = '2'; ps3 = '.'; pit2 = 30;}
      if (celm[19][0] == 32 && celm[20][0] == 32 && celm[21][0] == 32 && celm[22][0] == 32 && celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] == 32 && celm[27][0] == 32 && celm[28][0] == 32 && celm[29][0] == 32 && celm[30][0] == 32 && celm[31][0] != 32) {
        ps2 = '2'; ps3 = '.'; pit2 = 31;
        celm[30][0] = 84; cx.pptaix[cx.ppxsyou * 32 + 16 + 14] = 1;
      }
      if (celm[19][0] == 32 && celm[20][0] == 32 && celm[21][0] == 32 && celm[22][0] == 32 && celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] == 32 && celm[27][0] == 32 && celm[28][0] == 32 && celm[29][0] == 32 && celm[30][0] == 32 && celm[31][0] == 32) {
        ps2 = '2'; ps3 = '.'; pit2 = 32;
        celm[30][0] = 84; cx.pptaix[cx.ppxsyou * 32 + 16 + 14] = 1;
      }
      ps1[0] = celm[18][0]; ps1[1] = celm[18][1]; ps1[2] = celm[18][2];
      kakunox();
      pit1 = pit2;
    }
    // From cell 19 an empty remainder of 13 steps becomes "2." and a one-step 'T' at cell 31; a
    // gap of 5 to cell 24 splits at cell 23.
    if (celm[19][0] != 32) {
      if (celm[20][0] != 32) {ps2 = '1'; ps3 = '6'; pit2 = 20;}
      if (celm[20][0] == 32 && celm[21][0] != 32) {ps2 = '8'; ps3 = ' '; pit2 = 21;}
      if (celm[20][0] == 32 && celm[21][0] == 32 && celm[22][0] != 32) {ps2 = '8'; ps3 = '.'; pit2 = 22;}
      if (celm[20][0] == 32 && celm[21][0] == 32 && celm[22][0] == 32 && celm[23][0] != 32) {ps2 = '4'; ps3 = ' '; pit2 = 23;}
      if (celm[20][0] == 32 && celm[21][0] == 32 && celm[22][0] == 32 && celm[23][0] == 32 && celm[24][0] != 32) {
        ps2 = '4'; ps3 = ' '; pit2 = 24;
        celm[23][0] = 84; cx.pptaix[cx.ppxsyou * 32 + 16 + 7] = 1;
      }
      if (celm[20][0] == 32 && celm[21][0] == 32 && celm[22][0] == 32 && celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] != 32) {ps2 = '4'; ps3 = '.'; pit2 = 25;}
      if (celm[20][0] == 32 && celm[21][0] == 32 && celm[22][0] == 32 && celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] != 32) {
        ps2 = '4'; ps3 = '.'; pit2 = 26;
        celm[25][0] = 84; cx.pptaix[cx.ppxsyou * 32 + 16 + 9] = 1;
      }
      if (celm[20][0] == 32 && celm[21][0] == 32 && celm[22][0] == 32 && celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] == 32 && celm[27][0] != 32) {ps2 = '2'; ps3 = ' '; pit2 = 27;}
      if (celm[20][0] == 32 && celm[21][0] == 32 && celm[22][0] == 32 && celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] == 32 && celm[27][0] == 32 && celm[28][0] != 32) {
        ps2 = '2'; ps3 = ' '; pit2 = 28;
        celm[27][0] = 84; cx.pptaix[cx.ppxsyou * 32 + 16 + 11] = 1;
      }
      if (celm[20][0] == 32 && celm[21][0] == 32 && celm[22][0] == 32 && celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] == 32 && celm[27][0] == 32 && celm[28][0] == 32 && celm[29][0] != 32) {
        ps2 = '2'; ps3 = ' '; pit2 = 29;
        celm[27][0] = 84; cx.pptaix[cx.ppxsyou * 32 + 16 + 11] = 1;
      }
      if (celm[20][0] == 32 && celm[21][0] == 32 && celm[22][0] == 32 && celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] == 32 && celm[27][0] == 32 && celm[28][0] == 32 && celm[29][0] == 32 && celm[30][0] != 32) {
        ps2 = '2'; ps3 = ' '; pit2 = 30;
        celm[27][0] = 84; cx.pptaix[cx.ppxsyou * 32 + 16 + 11] = 1;
      }
      if (celm[20][0] == 32 && celm[21][0] == 32 && celm[22][0] == 32 && celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] == 32 && celm[27][0] == 32 && celm[28][0] == 32 && celm[29][0] == 32 && celm[30][0] == 32 && celm[31][0] != 32) {ps2 = '2'; ps3 = '.'; pit2 = 31;}
      if (celm[20][0] == 32 && celm[21][0] == 32 && celm[22][0] == 32 && celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] == 32 && celm[27][0] == 32 && celm[28][0] == 32 && celm[29][0] == 32 && celm[30][0] == 32 && celm[31][0] == 32) {
        ps2 = '2'; ps3 = '.'; pit2 = 32;
        celm[31][0] = 84; cx.pptaix[cx.ppxsyou * 32 + 16 + 15] = 1;
      }
      ps1[0] = celm[19][0]; ps1[1] = celm[19][1]; ps1[2] = celm[19][2];
      kakunox();
      pit1 = pit2;
    }
    // From cell 20 an empty remainder is exactly 12 steps, "2.".
    if (celm[20][0] != 32) {
      if (celm[21][0] != 32) {ps2 = '1'; ps3 = '6'; pit2 = 21;}
      if (celm[21][0] == 32 && celm[22][0] != 32) {ps2 = '8'; ps3 = ' '; pit2 = 22;}
      if (celm[21][0] == 32 && celm[22][0] == 32 && celm[23][0] != 32) {ps2 = '8'; ps3 = '.'; pit2 = 23;}
      if (celm[21][0] == 32 && celm[22][0] == 32 && celm[23][0] == 32 && celm[24][0] != 32) {ps2 = '4'; ps3 = ' '; pit2 = 24;}
      if (celm[21][0] == 32 && celm[22][0] == 32 && celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] != 32) {
        ps2 = '4'; ps3 = ' '; pit2 = 25;
        celm[24][0] = 84; cx.pptaix[cx.ppxsyou * 32 + 16 + 8] = 1;
      }
      if (celm[21][0] == 32 && celm[22][0] == 32 && celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] != 32) {ps2 = '4'; ps3 = '.'; pit2 = 26;}
      if (celm[21][0] == 32 && celm[22][0] == 32 && celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] == 32 && celm[27][0] != 32) {
        ps2 = '4'; ps3 = '.'; pit2 = 27;
        celm[26][0] = 84; cx.pptaix[cx.ppxsyou * 32 + 16 + 10] = 1;
      }
      if (celm[21][0] == 32 && celm[22][0] == 32 && celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] == 32 && celm[27][0] == 32 && celm[28][0] != 32) {ps2 = '2'; ps3 = ' '; pit2 = 28;}
      if (celm[21][0] == 32 && celm[22][0] == 32 && celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] == 32 && celm[27][0] == 32 && celm[28][0] == 32 && celm[29][0] != 32) {
        ps2 = '2'; ps3 = ' '; pit2 = 29;
        celm[28][0] = 84; cx.pptaix[cx.ppxsyou * 32 + 16 + 12] = 1;
      }
      if (celm[21][0] == 32 && celm[22][0] == 32 && celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] == 32 && celm[27][0] == 32 && celm[28][0] == 32 && celm[29][0] == 32 && celm[30][0] != 32) {
        ps2 = '2'; ps3 = ' '; pit2 = 30;
        celm[28][0] = 84; cx.pptaix[cx.ppxsyou * 32 + 16 + 12] = 1;
      }
      if (celm[21][0] == 32 && celm[22][0] == 32 && celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] == 32 && celm[27][0] == 32 && celm[28][0] == 32 && celm[29][0] == 32 && celm[30][0] == 32 && celm[31][0] != 32) {
        ps2 = '2'; ps3 = ' '; pit2 = 31;
        celm[28][0] = 84; cx.pptaix[cx.ppxsyou * 32 + 16 + 12] = 1;
      }
      if (celm[21][0] == 32 && celm[22][0] == 32 && celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] == 32 && celm[27][0] == 32 && celm[28][0] == 32 && celm[29][0] == 32 && celm[30][0] == 32 && celm[31][0] == 32) {ps2 = '2'; ps3 = '.'; pit2 = 32;}
      ps1[0] = celm[20][0]; ps1[1] = celm[20][1]; ps1[2] = celm[20][2];
      kakunox();
      pit1 = pit2;
    }
    // From cell 21 an empty remainder of 11 steps becomes "2" and a 'T' at cell 29 that takes the
    // last 3.
    if (celm[21][0] != 32) {
      if (celm[22][0] != 32) {ps2 = '1'; ps3 = '6'; pit2 = 22;}
      if (celm[22][0] == 32 && celm[23][0] != 32) {ps2 = '8'; ps3 = ' '; pit2 = 23;}
      if (celm[22][0] == 32 && celm[23][0] == 32 && celm[24][0] != 32) {ps2 = '8'; ps3 = '.'; pit2 = 24;}
      if (celm[22][0] == 32 && celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] != 32) {ps2 = '4'; ps3 = ' '; pit2 = 25;}
      if (celm[22][0] == 32 && celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] != 32) {
        ps2 = '4'; ps3 = ' '; pit2 = 26;
        celm[25][0] = 84; cx.pptaix[cx.ppxsyou * 32 + 16 + 9] = 1;
      }
      if (celm[22][0] == 32 && celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] == 32 && celm[27][0] != 32) {ps2 = '4'; ps3 = '.'; pit2 = 27;}
      if (celm[22][0] == 32 && celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] == 32 && celm[27][0] == 32 && celm[28][0] != 32) {
        ps2 = '4'; ps3 = '.'; pit2 = 28;
        celm[27][0] = 84; cx.pptaix[cx.ppxsyou * 32 + 16 + 11] = 1;
      }
      if (celm[22][0] == 32 && celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] == 32 && celm[27][0] == 32 && celm[28][0] == 32 && celm[29][0] != 32) {ps2 = '2'; ps3 = ' '; pit2 = 29;}
      if (celm[22][0] == 32 && celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] == 32 && celm[27][0] == 32 && celm[28][0] == 32 && celm[29][0] == 32 && celm[30][0] != 32) {
        ps2 = '2'; ps3 = ' '; pit2 = 30;
        celm[29][0] = 84; cx.pptaix[cx.ppxsyou * 32 + 16 + 13] = 1;
      }
      if (celm[22][0] == 32 && celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] == 32 && celm[27][0] == 32 && celm[28][0] == 32 && celm[29][0] == 32 && celm[30][0] == 32 && celm[31][0] != 32) {
        ps2 = '2'; ps3 = ' '; pit2 = 31;
        celm[29][0] = 84; cx.pptaix[cx.ppxsyou * 32 + 16 + 13] = 1;
      }
      if (celm[22][0] == 32 && celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] == 32 && celm[27][0] == 32 && celm[28][0] == 32 && celm[29][0] == 32 && celm[30][0] == 32 && celm[31][0] == 32) {
        ps2 = '2'; ps3 = ' '; pit2 = 32;
        celm[29][0] = 84; cx.pptaix[cx.ppxsyou * 32 + 16 + 13] = 1;
      }
      ps1[0] = celm[21][0]; ps1[1] = celm[21][1]; ps1[2] = celm[21][2];
      kakunox();
      pit1 = pit2;
    }
    // From cell 22 an empty remainder of 10 steps becomes "2" and a 'T' at cell 30 that takes the
    // last 2.
    if (celm[22][0] != 32) {
      if (celm[23][0] != 32) {ps2 = '1'; ps3 = '6'; pit2 = 23;}
      if (celm[23][0] == 32 && celm[24][0] != 32) {ps2 = '8'; ps3 = ' '; pit2 = 24;}
      if (celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] != 32) {ps2 = '8'; ps3 = '.'; pit2 = 25;}
      if (celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] != 32) {ps2 = '4'; ps3 = ' '; pit2 = 26;}
      if (celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] == 32 && celm[27][0] != 32) {
        ps2 = '4'; ps3 = ' '; pit2 = 27;
        celm[26][0] = 84; cx.pptaix[cx.ppxsyou * 32 + 16 + 10] = 1;
      }
      if (celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] == 32 && celm[27][0] == 32 && celm[28][0] != 32) {ps2 = '4'; ps3 = '.'; pit2 = 28;}
      if (celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] == 32 && celm[27][0] == 32 && celm[28][0] == 32 && celm[29][0] != 32) {
        ps2 = '4'; ps3 = '.'; pit2 = 29;
        celm[28][0] = 84; cx.pptaix[cx.ppxsyou * 32 + 16 + 12] = 1;
      }
      if (celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] == 32 && celm[27][0] == 32 && celm[28][0] == 32 && celm[29][0] == 32 && celm[30][0] != 32) {ps2 = '2'; ps3 = ' '; pit2 = 30;}
      if (celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] == 32 && celm[27][0] == 32 && celm[28][0] == 32 && celm[29][0] == 32 && celm[30][0] == 32 && celm[31][0] != 32) {
        ps2 = '2'; ps3 = ' '; pit2 = 31;
        celm[30][0] = 84; cx.pptaix[cx.ppxsyou * 32 + 16 + 14] = 1;
      }
      if (celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] == 32 && celm[27][0] == 32 && celm[28][0] == 32 && celm[29][0] == 32 && celm[30][0] == 32 && celm[31][0] == 32) {
        ps2 = '2'; ps3 = ' '; pit2 = 32;
        celm[30][0] = 84; cx.pptaix[cx.ppxsyou * 32 + 16 + 14] = 1;
      }
      ps1[0] = celm[22][0]; ps1[1] = celm[22][1]; ps1[2] = celm[22][2];
      kakunox();
      pit1 = pit2;
    }
    // From cell 23 an empty remainder of 9 steps becomes "2" and a one-step 'T' at cell 31.
    if (celm[23][0] != 32) {
      if (celm[24][0] != 32) {ps2 = '1'; ps3 = '6'; pit2 = 24;}
      if (celm[24][0] == 32 && celm[25][0] != 32) {ps2 = '8'; ps3 = ' '; pit2 = 25;}
      if (celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] != 32) {ps2 = '8'; ps3 = '.'; pit2 = 26;}
      if (celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] == 32 && celm[27][0] != 32) {ps2 = '4'; ps3 = ' '; pit2 = 27;}
      if (celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] == 32 && celm[27][0] == 32 && celm[28][0] != 32) {
        ps2 = '4'; ps3 = ' '; pit2 = 28;
        celm[27][0] = 84; cx.pptaix[cx.ppxsyou * 32 + 16 + 11] = 1;
      }
      if (celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] == 32 && celm[27][0] == 32 && celm[28][0] == 32 && celm[29][0] != 32) {ps2 = '4'; ps3 = '.'; pit2 = 29;}
      if (celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] == 32 && celm[27][0] == 32 && celm[28][0] == 32 && celm[29][0] == 32 && celm[30][0] != 32) {
        ps2 = '4'; ps3 = '.'; pit2 = 30;
        celm[29][0] = 84; cx.pptaix[cx.ppxsyou * 32 + 16 + 13] = 1;
      }
      if (celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] == 32 && celm[27][0] == 32 && celm[28][0] == 32 && celm[29][0] == 32 && celm[30][0] == 32 && celm[31][0] != 32) {ps2 = '2'; ps3 = ' '; pit2 = 31;}
      if (celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] == 32 && celm[27][0] == 32 && celm[28][0] == 32 && celm[29][0] == 32 && celm[30][0] == 32 && celm[31][0] == 32) {
        ps2 = '2'; ps3 = ' '; pit2 = 32;
        celm[31][0] = 84; cx.pptaix[cx.ppxsyou * 32 + 16 + 15] = 1;
      }
      ps1[0] = celm[23][0]; ps1[1] = celm[23][1]; ps1[2] = celm[23][2];
      kakunox();
      pit1 = pit2;
    }
    // From cell 24 an empty remainder is exactly 8 steps, "2".
    if (celm[24][0] != 32) {
      if (celm[25][0] != 32) {ps2 = '1'; ps3 = '6'; pit2 = 25;}
      if (celm[25][0] == 32 && celm[26][0] != 32) {ps2 = '8'; ps3 = ' '; pit2 = 26;}
      if (celm[25][0] == 32 && celm[26][0] == 32 && celm[27][0] != 32) {ps2 = '8'; ps3 = '.'; pit2 = 27;}
      if (celm[25][0] == 32 && celm[26][0] == 32 && celm[27][0] == 32 && celm[28][0] != 32) {ps2 = '4'; ps3 = ' '; pit2 = 28;}
      if (celm[25][0] == 32 && celm[26][0] == 32 && celm[27][0] == 32 && celm[28][0] == 32 && celm[29][0] != 32) {
        ps2 = '4'; ps3 = ' '; pit2 = 29;
        celm[28][0] = 84; cx.pptaix[cx.ppxsyou * 32 + 16 + 12] = 1;
      }
      if (celm[25][0] == 32 && celm[26][0] == 32 && celm[27][0] == 32 && celm[28][0] == 32 && celm[29][0] == 32 && celm[30][0] != 32) {ps2 = '4'; ps3 = '.'; pit2 = 30;}
      if (celm[25][0] == 32 && celm[26][0] == 32 && celm[27][0] == 32 && celm[28][0] == 32 && celm[29][0] == 32 && celm[30][0] == 32 && celm[31][0] != 32) {
        ps2 = '4'; ps3 = '.'; pit2 = 31;
        celm[30][0] = 84; cx.pptaix[cx.ppxsyou * 32 + 16 + 14] = 1;
      }
      if (celm[25][0] == 32 && celm[26][0] == 32 && celm[27][0] == 32 && celm[28][0] == 32 && celm[29][0] == 32 && celm[30][0] == 32 && celm[31][0] == 32) {ps2 = '2'; ps3 = ' '; pit2 = 32;}
      ps1[0] = celm[24][0]; ps1[1] = celm[24][1]; ps1[2] = celm[24][2];
      kakunox();
      pit1 = pit2;
    }
    // From cell 25 an empty remainder of 7 steps becomes "4." and a one-step 'T' at cell 31.
    if (celm[25][0] != 32) {
      if (celm[26][0] != 32) {ps2 = '1'; ps3 = '6'; pit2 = 26;}
      if (celm[26][0] == 32 && celm[27][0] != 32) {ps2 = '8'; ps3 = ' '; pit2 = 27;}
      if (celm[26][0] == 32 && celm[27][0] == 32 && celm[28][0] != 32) {ps2 = '8'; ps3 = '.'; pit2 = 28;}
      if (celm[26][0] == 32 && celm[27][0] == 32 && celm[28][0] == 32 && celm[29][0] != 32) {ps2 = '4'; ps3 = ' '; pit2 = 29;}
      if (celm[26][0] == 32 && celm[27][0] == 32 && celm[28][0] == 32 && celm[29][0] == 32 && celm[30][0] != 32) {
        ps2 = '4'; ps3 = ' '; pit2 = 30;
        celm[29][0] = 84; cx.pptaix[cx.ppxsyou * 32 + 16 + 13] = 1;
      }
      if (celm[26][0] == 32 && celm[27][0] == 32 && celm[28][0] == 32 && celm[29][0] == 32 && celm[30][0] == 32 && celm[31][0] != 32) {ps2 = '4'; ps3 = '.'; pit2 = 31;}
      if (celm[26][0] == 32 && celm[27][0] == 32 && celm[28][0] == 32 && celm[29][0] == 32 && celm[30][0] == 32 && celm[31][0] == 32) {
        ps2 = '4'; ps3 = '.'; pit2 = 32;
        celm[31][0] = 84; cx.pptaix[cx.ppxsyou * 32 + 16 + 15] = 1;
      }
      ps1[0] = celm[25][0]; ps1[1] = celm[25][1]; ps1[2] = celm[25][2];
      kakunox();
      pit1 = pit2;
    }
    // From cell 26 an empty remainder is exactly 6 steps, "4.".
    if (celm[26][0] != 32) {
      if (celm[27][0] != 32) {ps2 = '1'; ps3 = '6'; pit2 = 27;}
      if (celm[27][0] == 32 && celm[28][0] != 32) {ps2 = '8'; ps3 = ' '; pit2 = 28;}
      if (celm[27][0] == 32 && celm[28][0] == 32 && celm[29][0] != 32) {ps2 = '8'; ps3 = '.'; pit2 = 29;}
      if (celm[27][0] == 32 && celm[28][0] == 32 && celm[29][0] == 32 && celm[30][0] != 32) {ps2 = '4'; ps3 = ' '; pit2 = 30;}
      if (celm[27][0] == 32 && celm[28][0] == 32 && celm[29][0] == 32 && celm[30][0] == 32 && celm[31][0] != 32) {
        ps2 = '4'; ps3 = ' '; pit2 = 31;
        celm[30][0] = 84; cx.pptaix[cx.ppxsyou * 32 + 16 + 14] = 1;
      }
      if (celm[27][0] == 32 && celm[28][0] == 32 && celm[29][0] == 32 && celm[30][0] == 32 && celm[31][0] == 32) {ps2 = '4'; ps3 = '.'; pit2 = 32;}
      ps1[0] = celm[26][0]; ps1[1] = celm[26][1]; ps1[2] = celm[26][2];
      kakunox();
      pit1 = pit2;
    }
    if (celm[27][0] != 32) {
      if (celm[28][0] != 32) {ps2 = '1'; ps3 = '6'; pit2 = 28;}
      if (celm[28][0] == 32 && celm[29][0] != 32) {ps2 = '8'; ps3 = ' '; pit2 = 29;}
      if (celm[28][0] == 32 && celm[29][0] == 32 && celm[30][0] != 32) {ps2 = '8'; ps3 = '.'; pit2 = 30;}
      if (celm[28][0] == 32 && celm[29][0] == 32 && celm[30][0] == 32 && celm[31][0] != 32) {ps2 = '4'; ps3 = ' '; pit2 = 31;}
      // From cell 27 to the end is 5 steps: "4" and a one-step 'T' at cell 31.
      if (celm[28][0] == 32 && celm[29][0] == 32 && celm[30][0] == 32 && celm[31][0] == 32) {
        ps2 = '4'; ps3 = ' '; pit2 = 31;
        celm[31][0] = 84; cx.pptaix[cx.ppxsyou * 32 + 16 + 15] = 1;
      }
      ps1[0] = celm[27][0]; ps1[1] = celm[27][1]; ps1[2] = celm[27][2];
      kakunox();
      pit1 = pit2;
    }
    // From cell 28 an empty remainder is 4 steps, "4".
    if (celm[28][0] != 32) {
      if (celm[29][0] != 32) {ps2 = '1'; ps3 = '6'; pit2 = 29;}
      if (celm[29][0] == 32 && celm[30][0] != 32) {ps2 = '8'; ps3 = ' '; pit2 = 30;}
      if (celm[29][0] == 32 && celm[30][0] == 32 && celm[31][0] != 32) {ps2 = '8'; ps3 = '.'; pit2 = 31;}
      if (celm[29][0] == 32 && celm[30][0] == 32 && celm[31][0] == 32) {ps2 = '4'; ps3 = ' '; pit2 = 32;}
      ps1[0] = celm[28][0]; ps1[1] = celm[28][1]; ps1[2] = celm[28][2];
      kakunox();
      pit1 = pit2;
    }
    // From cell 29 an empty remainder is 3 steps, "8.".
    if (celm[29][0] != 32) {
      if (celm[30][0] != 32) {ps2 = '1'; ps3 = '6'; pit2 = 30;}
      if (celm[30][0] == 32 && celm[31][0] != 32) {ps2 = '8'; ps3 = ' '; pit2 = 31;}
      if (celm[30][0] == 32 && celm[31][0] == 32) {ps2 = '8'; ps3 = '.'; pit2 = 32;}
      ps1[0] = celm[29][0]; ps1[1] = celm[29][1]; ps1[2] = celm[29][2];
      kakunox();
      pit1 = pit2;
    }
    // From cell 30 an empty remainder is 2 steps, "8".
    if (celm[30][0] != 32) {
      if (celm[31][0] != 32) {ps2 = '1'; ps3 = '6'; pit2 = 31;}
      if (celm[31][0] == 32) {ps2 = '8'; ps3 = ' '; pit2 = 32;}
      ps1[0] = celm[30][0]; ps1[1] = celm[30][1]; ps1[2] = celm[30][2];
      kakunox();
      pit1 = pit2;
    }
    // Cell 31 is the last step of the grid, so its entry is one step long.
    if (celm[31][0] != 32) {ps2 = '1'; ps3 = '6'; pit2 = 32;
      ps1[0] = celm[31][0]; ps1[1] = celm[31][1]; ps1[2] = celm[31][2];
      kakunox();
      pit1 = pit2;}
    // The second line ends with CRLF, then the terminator line "*ZZ" (42 is '*', 90 is 'Z') and
    // another CRLF; datain and parseCells stop at its first 'Z'.
    cx.ppmml[cx.ppxsyou][pia++] = 13;
    cx.ppmml[cx.ppxsyou][pia++] = 10;
    cx.ppmml[cx.ppxsyou][pia++] = 42;
    cx.ppmml[cx.ppxsyou][pia++] = 90;
    cx.ppmml[cx.ppxsyou][pia++] = 90;
    cx.ppmml[cx.ppxsyou][pia++] = 13;
    cx.ppmml[cx.ppxsyou][pia++] = 10;
  }

//１段ごとに行う
void makux1()
    {
        // hitFlag records whether a look-ahead test matched; the cell is written only then. Each
        // block ends with a test for an empty remainder, so a non-blank start cell always matches
        // one test.
        boolean hitFlag;
        // Each half of the 24-cell grid has steps 0 to 11, and pptaix offsets use ppxsyou*24 here.
        pit1 = 0;

        //１．１段目----------------------------------------
        //各段の頭のバイトだけを比べる
        if (celm[0][0] != 0x20){	//まず、１段目の頭がSPか品番じゃないか見る
            //以下、１段目の各位置の品番が有らば、それから派生するコードがあるか行くかぎり試す
            hitFlag = false;
            // Gap table for 12 steps: 1 "16", 2 "8", 3 "8.", 4 "4", 6 "4.", 8 "2". Gaps 5, 7 and 9
            // to 11 split with a 'T' at 4, 6 or 8 cells past the start, as in kakux1.
            if (celm[1][0] != 0x20){	//あった
                ps2 = 0x31; ps3 = 0x36;	//派生コードにデフォルトをセット
                pit2 = 1;	//品番位置をセット
                hitFlag = true;
            }
            if (celm[1][0] == 0x20){
                if (celm[2][0] != 0x20){	//あった
                    ps2 = 0x38; ps3 = 0x20;
                    pit2 = 2;
                    hitFlag = true;
                }}
            if (celm[1][0] == 0x20){
                if (celm[2][0] == 0x20){
                    if (celm[3][0] != 0x20){	//あった
                        ps2 = 0x38; ps3 = 0x2e;
                        pit2 = 3;
                        hitFlag = true;
                    }}}
            if (celm[1][0] == 0x20){
                if (celm[2][0] == 0x20){
                    if (celm[3][0] == 0x20){
                        if (celm[4][0] != 0x20){	//あった
                            //４つなら、４へ開き
                            ps2 = 0x34; ps3 = 0x20;
                            pit2 = 4;
                            hitFlag = true;
                        }}}}
            if (celm[1][0] == 0x20){
                if (celm[2][0] == 0x20){
                    if (celm[3][0] == 0x20){
                        if (celm[4][0] == 0x20){
                            if (celm[5][0] != 0x20){	//あった
                                //５つなら４へ開き
                                ps2 = 0x34; ps3 = 0x20;
                                pit2 = 5;
                                hitFlag = true;
                                celm[4][0] = 0x54;	//４の位置に偽装を着ける
                                cx.pptaix[cx.ppxsyou*24+4] = 1;	//次から吸い出さないように仮想定義
                            }}}}}
            if (celm[1][0] == 0x20){
                if (celm[2][0] == 0x20){
                    if (celm[3][0] == 0x20){
                        if (celm[4][0] == 0x20){
                            if (celm[5][0] == 0x20){
                                if (celm[6][0] != 0x20){	//あった
                                    //６つなら４へ開き
                                    ps2 = 0x34; ps3 = 0x2e;
                                    pit2 = 6;
                                    hitFlag = true;
                                }}}}}}
            if (celm[1][0] == 0x20){
                if (celm[2][0] == 0x20){
                    if (celm[3][0] == 0x20){
                        if (celm[4][0] == 0x20){
                            if (celm[5][0] == 0x20){
                                if (celm[6][0] == 0x20){
                                    if (celm[7][0] != 0x20){	//あった
                                        //７つなら４へ開き
                                        ps2 = 0x34; ps3 = 0x2e;
                                        pit2 = 7;
                                        hitFlag = true;
                                        celm[6][0] = 0x54;	//６の位置に偽装を着ける
                                        cx.pptaix[cx.ppxsyou*24+6] = 1;	//次から吸い出さないように仮想定義
                                    }}}}}}}
            if (celm[1][0] == 0x20){
                if (celm[2][0] == 0x20){
                    if (celm[3][0] == 0x20){
                        if (celm[4][0] == 0x20){
                            if (celm[5][0] == 0x20){
                                if (celm[6][0] == 0x20){
                                    if (celm[7][0] == 0x20){
                                        if (celm[8][0] != 0x20){ //あった
                                            //８つなら２へ開き
                                            ps2 = 0x32; ps3 = 0x20;
                                            pit2 = 8;
                                            hitFlag = true;
                                        }}}}}}}}
            if (celm[1][0] == 0x20){
                if (celm[2][0] == 0x20){
                    if (celm[3][0] == 0x20){
                        if (celm[4][0] == 0x20){
                            if (celm[5][0] == 0x20){
                                if (celm[6][0] == 0x20){
                                    if (celm[7][0] == 0x20){
                                        if (celm[8][0] == 0x20){
                                            if (celm[9][0] != 0x20){ //あった
                                                //９つなら２へ開き
                                                ps2 = 0x32; ps3 = 0x20;
                                                pit2 = 9;
                                                hitFlag = true;
                                                celm[8][0] = 0x54;
                                                cx.pptaix[cx.ppxsyou*24+8] = 1;
                                            }}}}}}}}}
            if (celm[1][0] == 0x20){
                if (celm[2][0] == 0x20){
                    if (celm[3][0] == 0x20){
                        if (celm[4][0] == 0x20){
                            if (celm[5][0] == 0x20){
                                if (celm[6][0] == 0x20){
                                    if (celm[7][0] == 0x20){
                                        if (celm[8][0] == 0x20){
                                            if (celm[9][0] == 0x20){
                                                if (celm[10][0] != 0x20){ //あった
                                                    //１０なら２へ開き
                                                    ps2 = 0x32; ps3 = 0x20;
                                                    pit2 = 10;
                                                    hitFlag = true;
                                                    celm[8][0] = 0x54;
                                                    cx.pptaix[cx.ppxsyou*24+8] = 1;
                                                }}}}}}}}}}
            if (celm[1][0] == 0x20){
                if (celm[2][0] == 0x20){
                    if (celm[3][0] == 0x20){
                        if (celm[4][0] == 0x20){
                            if (celm[5][0] == 0x20){
                                if (celm[6][0] == 0x20){
                                    if (celm[7][0] == 0x20){
                                        if (celm[8][0] == 0x20){
                                            if (celm[9][0] == 0x20){
                                                if (celm[10][0] == 0x20){
                                                    if (celm[11][0] != 0x20){ //あった
                                                        //１１なら２へ開き
                                                        ps2 = 0x32; ps3 = 0x20;
                                                        pit2 = 11;
                                                        hitFlag = true;
                                                        celm[8][0] = 0x54;
                                                        cx.pptaix[cx.ppxsyou*24+8] = 1;
                                                    }}}}}}}}}}}
            // With cells 1 to 11 all empty, the entry is "2.", twelve steps, the whole half.
            if (celm[1][0] == 0x20){
                if (celm[2][0] == 0x20){
                    if (celm[3][0] == 0x20){
                        if (celm[4][0] == 0x20){
                            if (celm[5][0] == 0x20){
                                if (celm[6][0] == 0x20){
                                    if (celm[7][0] == 0x20){
                                        if (celm[8][0] == 0x20){
                                            if (celm[9][0] == 0x20){
                                                if (celm[10][0] == 0x20){
                                                    if (celm[11][0] == 0x20){
                                                        //１２なら２へ開く
                                                        ps2 = 0x32; ps3 = 0x2e;
                                                        pit2 = 11;
                                                        hitFlag = true;
                                                    }}}}}}}}}}}
            // kakunox writes the entry at pia, and pit1 moves on to where the next entry starts.
            if (hitFlag) {
                //もし、何か品番があれば、ここで系コｰド（三バイト）をアッセンブル
                //その際、今有った品番も引き続き連れ出す
                ps1[0] = celm[0][0];
                ps1[1] = celm[0][1];
                ps1[2] = celm[0][2];
                kakunox();
                pit1 = pit2;
            }
        }

        //２．２段目-------------------------------------------------
        if (celm[1][0] != 0x20){	//まず、２段目の頭がSPか品番じゃないか見る
            //以下、２段目の各位置の品番が有らば、それから派生するコードがあるか行くかぎり試す
            hitFlag = false;
            // From cell 1 the split points are 5, 7 and 9.
            if (celm[2][0] != 0x20){	//あった
                ps2 = 0x31; ps3 = 0x36;	//派生コードにデフォルトをセット
                pit2 = 2;	//品番位を設置
                hitFlag = true;
            }
            if (celm[2][0] == 0x20){
                if (celm[3][0] != 0x20){	//あった
                    ps2 = 0x38; ps3 = 0x20;
                    pit2 = 3;
                    hitFlag = true;
                }}
            if (celm[2][0] == 0x20){
                if (celm[3][0] == 0x20){
                    if (celm[4][0] != 0x20){	//あった
                        ps2 = 0x38; ps3 = 0x2e;
                        pit2 = 4;
                        hitFlag = true;
                    }}}
            if (celm[2][0] == 0x20){
                if (celm[3][0] == 0x20){
                    if (celm[4][0] == 0x20){
                        if (celm[5][0] != 0x20){	//あった
                            //４つなら４へ開き
                            ps2 = 0x34; ps3 = 0x20;
                            pit2 = 5;
                            hitFlag = true;
                        }}}}
            if (celm[2][0] == 0x20){
                if (celm[3][0] == 0x20){
                    if (celm[4][0] == 0x20){
                        if (celm[5][0] == 0x20){
                            if (celm[6][0] != 0x20){	//あった
                                //５つなら４へ開き
                                ps2 = 0x34; ps3 = 0x20;
                                pit2 = 6;
                                hitFlag = true;
                                celm[5][0] = 0x54;	//５の位置に偽装を着ける
                                cx.pptaix[cx.ppxsyou*24+5] = 1;	//次から吸い出さないために仮想定義
                            }}}}}
            if (celm[2][0] == 0x20){
                if (celm[3][0] == 0x20){
                    if (celm[4][0] == 0x20){
                        if (celm[5][0] == 0x20){
                            if (celm[6][0] == 0x20){
                                if (celm[7][0] != 0x20){	//あった
                                    //６つなら４へ開き
                                    ps2 = 0x34; ps3 = 0x2e;
                                    pit2 = 7;
                                    hitFlag = true;
                                }}}}}}
            if (celm[2][0] == 0x20){
                if (celm[3][0] == 0x20){
                    if (celm[4][0] == 0x20){
                        if (celm[5][0] == 0x20){
                            if (celm[6][0] == 0x20){
                                if (celm[7][0] == 0x20){
                                    if (celm[8][0] != 0x20){	//あった
                                        //７つなら４へ開き
                                        ps2 = 0x34; ps3 = 0x2e;
                                        pit2 = 8;
                                        hitFlag = true;
                                        celm[7][0] = 0x54;	//７の位置に偽装を着ける
                                        cx.pptaix[cx.ppxsyou*24+7] = 1;	//次から吸い出さないように仮想定義
                                    }}}}}}}
            if (celm[2][0] == 0x20){
                if (celm[3][0] == 0x20){
                    if (celm[4][0] == 0x20){
                        if (celm[5][0] == 0x20){
                            if (celm[6][0] == 0x20){
                                if (celm[7][0] == 0x20){
                                    if (celm[8][0] == 0x20){
                                        if (celm[9][0] != 0x20){ //あった
                                            //８つなら２へ開き
                                            ps2 = 0x32; ps3 = 0x20;
                                            pit2 = 9;
                                            hitFlag = true;
                                        }}}}}}}}
            if (celm[2][0] == 0x20){
                if (celm[3][0] == 0x20){
                    if (celm[4][0] == 0x20){
                        if (celm[5][0] == 0x20){
                            if (celm[6][0] == 0x20){
                                if (celm[7][0] == 0x20){
                                    if (celm[8][0] == 0x20){
                                        if (celm[9][0] == 0x20){
                                            if (celm[10][0] != 0x20){ //あった
                                                //９つなら２へ開き
                                                ps2 = 0x32; ps3 = 0x20;
                                                pit2 = 10;
                                                hitFlag = true;
                                                celm[9][0] = 0x54;
                                                cx.pptaix[cx.ppxsyou*24+9] = 1;
                                            }}}}}}}}}
            if (celm[2][0] == 0x20){
                if (celm[3][0] == 0x20){
                    if (celm[4][0] == 0x20){
                        if (celm[5][0] == 0x20){
                            if (celm[6][0] == 0x20){
                                if (celm[7][0] == 0x20){
                                    if (celm[8][0] == 0x20){
                                        if (celm[9][0] == 0x20){
                                            if (celm[10][0] == 0x20){
                                                if (celm[11][0] != 0x20){ //あった
                                                    //１０なら２へ開き
                                                    ps2 = 0x32; ps3 = 0x20;
                                                    pit2 = 11;
                                                    hitFlag = true;
                                                    celm[9][0] = 0x54;
                                                    cx.pptaix[cx.ppxsyou*24+9] = 1;
                                                }}}}}}}}}}
            // From cell 1 to the end is 11 steps: "2" up to cell 9 and a 'T' there, which the
            // block for cell 9 closes with "8.".
            if (celm[2][0] == 0x20){
                if (celm[3][0] == 0x20){
                    if (celm[4][0] == 0x20){
                        if (celm[5][0] == 0x20){
                            if (celm[6][0] == 0x20){
                                if (celm[7][0] == 0x20){
                                    if (celm[8][0] == 0x20){
                                        if (celm[9][0] == 0x20){
                                            if (celm[10][0] == 0x20){
                                                if (celm[11][0] == 0x20){
                                                    //１１なら２へ開き
                                                    ps2 = 0x32; ps3 = 0x20;
                                                    pit2 = 11;
                                                    hitFlag = true;
                                                    celm[9][0] = 0x54;
                                                    cx.pptaix[cx.ppxsyou*24+9] = 1;
                                                }}}}}}}}}}
            if (hitFlag) {
                //もし、何か品番があれば、ここで系コｰド（三バイト）をアッセンブル
                //その際、今有った品番も引き続き連れ出す
                ps1[0] = celm[1][0];
                ps1[1] = celm[1][1];
                ps1[2] = celm[1][2];

                kakunox();
                pit1 = pit2;
            }
        }


        //３．３段目-------------------------------------------------
        if (celm[2][0] != 0x20) {	//まず、３段目の頭がSPか品番じゃないか見る
            //以下、３段目の各位置の品番が有らば、それから派生するコードがあるか行くかぎり試す
            hitFlag = false;
            // From cell 2 the split points are 6, 8 and 10.
            if (celm[3][0] != 0x20) {	//あった
                ps2 = 0x31;
                ps3 = 0x36;    //派生コードにデフォルトをセット
                pit2 = 3;    //品番位を設置
                hitFlag = true;
            }
            if (celm[3][0] == 0x20) {
                if (celm[4][0] != 0x20) {	//あった
                    ps2 = 0x38;
                    ps3 = 0x20;
                    pit2 = 4;
                    hitFlag = true;
                }
            }
            if (celm[3][0] == 0x20) {
                if (celm[4][0] == 0x20) {
                    if (celm[5][0] != 0x20) {	//あった
                        ps2 = 0x38;
                        ps3 = 0x2e;
                        pit2 = 5;
                        hitFlag = true;
                    }
                }
            }
            if (celm[3][0] == 0x20) {
                if (celm[4][0] == 0x20) {
                    if (celm[5][0] == 0x20) {
                        if (celm[6][0] != 0x20) {	//あった
                            //４つなら４へ開き
                            ps2 = 0x34;
                            ps3 = 0x20;
                            pit2 = 6;
                            hitFlag = true;
                        }
                    }
                }
            }
            if (celm[3][0] == 0x20) {
                if (celm[4][0] == 0x20) {
                    if (celm[5][0] == 0x20) {
                        if (celm[6][0] == 0x20) {
                            if (celm[7][0] != 0x20) {	//あった
                                //５つなら４へ開き
                                ps2 = 0x34;
                                ps3 = 0x20;
                                pit2 = 7;
                                hitFlag = true;
                                celm[6][0] = 0x54;	//６の位置に偽装を着ける
                                cx.pptaix[cx.ppxsyou*24+6] = 1;	//次から吸い出さないために仮想定義
                            }
                        }
                    }
                }
            }
            if (celm[3][0] == 0x20) {
                if (celm[4][0] == 0x20) {
                    if (celm[5][0] == 0x20) {
                        if (celm[6][0] == 0x20) {
                            if (celm[7][0] == 0x20) {
                                if (celm[8][0] != 0x20) {	//あった
                                    //６つなら４へ開き
                                    ps2 = 0x34;
                                    ps3 = 0x2e;
                                    pit2 = 8;
                                    hitFlag = true;
                                }
                            }
                        }
                    }
                }
            }
            if (celm[3][0] == 0x20) {
                if (celm[4][0] == 0x20) {
                    if (celm[5][0] == 0x20) {
                        if (celm[6][0] == 0x20) {
                            if (celm[7][0] == 0x20) {
                                if (celm[8][0] == 0x20) {
                                    if (celm[9][0] != 0x20) {	//あった
                                        //７つなら４へ開き
                                        ps2 = 0x34;
                                        ps3 = 0x2e;
                                        pit2 = 9;
                                        hitFlag = true;
                                        celm[8][0] = 0x54;	//８の位置に偽装を着ける
                                        cx.pptaix[cx.ppxsyou*24+8] = 1;	//次から吸い出さないように仮想定義
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (celm[3][0] == 0x20) {
                if (celm[4][0] == 0x20) {
                    if (celm[5][0] == 0x20) {
                        if (celm[6][0] == 0x20) {
                            if (celm[7][0] == 0x20) {
                                if (celm[8][0] == 0x20) {
                                    if (celm[9][0] == 0x20) {
                                        if (celm[10][0] != 0x20) { //あった
                                            //８つなら２へ開き
                                            ps2 = 0x32;
                                            ps3 = 0x20;
                                            pit2 = 10;
                                            hitFlag = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (celm[3][0] == 0x20) {
                if (celm[4][0] == 0x20) {
                    if (celm[5][0] == 0x20) {
                        if (celm[6][0] == 0x20) {
                            if (celm[7][0] == 0x20) {
                                if (celm[8][0] == 0x20) {
                                    if (celm[9][0] == 0x20) {
                                        if (celm[10][0] == 0x20) {
                                            if (celm[11][0] != 0x20) { //あった
                                                //９つなら２へ開き
                                                ps2 = 0x32;
                                                ps3 = 0x20;
                                                pit2 = 11;
                                                hitFlag = true;
                                                celm[10][0] = 0x54;
                                                cx.pptaix[cx.ppxsyou*24+10] = 1;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // From cell 2 an empty remainder of 10 steps becomes "2" and a 'T' at cell 10 for the
            // last 2.
            if (celm[3][0] == 0x20) {
                if (celm[4][0] == 0x20) {
                    if (celm[5][0] == 0x20) {
                        if (celm[6][0] == 0x20) {
                            if (celm[7][0] == 0x20) {
                                if (celm[8][0] == 0x20) {
                                    if (celm[9][0] == 0x20) {
                                        if (celm[10][0] == 0x20) {
                                            if (celm[11][0] == 0x20) {
                                                //１０なら２へ開き
                                                ps2 = 0x32;
                                                ps3 = 0x20;
                                                pit2 = 12;
                                                hitFlag = true;
                                                celm[10][0] = 0x54;
                                                cx.pptaix[cx.ppxsyou*24+10] = 1;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (hitFlag) {
                //もし、何か品番があれば、ここで系コｰド（三バイト）をアッセンブル
                //その際、今有った品番も引き続き連れ出す
                ps1[0] = celm[2][0];
                ps1[1] = celm[2][1];
                ps1[2] = celm[2][2];

                kakunox();
                pit1 = pit2;
            }
        }

        //４．４段目-------------------------------------------------
        if (celm[3][0] != 0x20) {	//まず、４段目の頭がSPか品番じゃないか見る
            //以下、４段目の各位置の品番が有らば、それから派生するコードがあるか行くかぎり試す
            hitFlag = false;
            // From cell 3 the split points are 7 and 9, and a gap of 8 to cell 11 needs no split.
            if (celm[4][0] != 0x20) {	//あった
                ps2 = 0x31;
                ps3 = 0x36;    //派生コードにデフォルトをセット
                pit2 = 4;    //品番位を設置
                hitFlag = true;
            }
            if (celm[4][0] == 0x20) {
                if (celm[5][0] != 0x20) {	//あった
                    ps2 = 0x38;
                    ps3 = 0x20;
                    pit2 = 5;
                    hitFlag = true;
                }
            }
            if (celm[4][0] == 0x20) {
                if (celm[5][0] == 0x20) {
                    if (celm[6][0] != 0x20) {	//あった
                        ps2 = 0x38;
                        ps3 = 0x2e;
                        pit2 = 6;
                        hitFlag = true;
                    }
                }
            }
            if (celm[4][0] == 0x20) {
                if (celm[5][0] == 0x20) {
                    if (celm[6][0] == 0x20) {
                        if (celm[7][0] != 0x20) {	//あった
                            //４つなら４へ開き
                            ps2 = 0x34;
                            ps3 = 0x20;
                            pit2 = 7;
                            hitFlag = true;
                        }
                    }
                }
            }
            if (celm[4][0] == 0x20) {
                if (celm[5][0] == 0x20) {
                    if (celm[6][0] == 0x20) {
                        if (celm[7][0] == 0x20) {
                            if (celm[8][0] != 0x20) {	//あった
                                //５つなら４へ開き
                                ps2 = 0x34;
                                ps3 = 0x20;
                                pit2 = 8;
                                hitFlag = true;
                                celm[7][0] = 0x54;	//７の位置に偽装を着ける
                                cx.pptaix[cx.ppxsyou*24+7] = 1;	//次から吸い出さないために仮想定義
                            }
                        }
                    }
                }
            }
            if (celm[4][0] == 0x20) {
                if (celm[5][0] == 0x20) {
                    if (celm[6][0] == 0x20) {
                        if (celm[7][0] == 0x20) {
                            if (celm[8][0] == 0x20) {
                                if (celm[9][0] != 0x20) {	//あった
                                    //６つなら４へ開き
                                    ps2 = 0x34;
                                    ps3 = 0x2e;
                                    pit2 = 9;
                                    hitFlag = true;
                                }
                            }
                        }
                    }
                }
            }
            if (celm[4][0] == 0x20) {
                if (celm[5][0] == 0x20) {
                    if (celm[6][0] == 0x20) {
                        if (celm[7][0] == 0x20) {
                            if (celm[8][0] == 0x20) {
                                if (celm[9][0] == 0x20) {
                                    if (celm[10][0] != 0x20) {	//あった
                                        //７つなら４へ開き
                                        ps2 = 0x34;
                                        ps3 = 0x2e;
                                        pit2 = 10;
                                        hitFlag = true;
                                        celm[9][0] = 0x54;	//９の位置に偽装を着ける
                                        cx.pptaix[cx.ppxsyou*24+9] = 1;	//次から吸い出さないように仮想定義
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (celm[4][0] == 0x20) {
                if (celm[5][0] == 0x20) {
                    if (celm[6][0] == 0x20) {
                        if (celm[7][0] == 0x20) {
                            if (celm[8][0] == 0x20) {
                                if (celm[9][0] == 0x20) {
                                    if (celm[10][0] == 0x20) {
                                        if (celm[11][0] != 0x20) { //あった
                                            //８つなら２へ開き
                                            ps2 = 0x32;
                                            ps3 = 0x20;
                                            pit2 = 11;
                                            hitFlag = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // From cell 3 an empty remainder of 9 steps becomes "2" and a one-step 'T' at cell 11.
            if (celm[4][0] == 0x20) {
                if (celm[5][0] == 0x20) {
                    if (celm[6][0] == 0x20) {
                        if (celm[7][0] == 0x20) {
                            if (celm[8][0] == 0x20) {
                                if (celm[9][0] == 0x20) {
                                    if (celm[10][0] == 0x20) {
                                        if (celm[11][0] == 0x20) {
                                            //２へ開く
                                            ps2 = 0x32;
                                            ps3 = 0x20;
                                            pit2 = 11;
                                            hitFlag = true;
                                            celm[11][0] = 0x54;
                                            cx.pptaix[cx.ppxsyou*24+11] = 1;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (hitFlag) {
                //もし、何か品番があれば、ここで系コｰド（三バイト）をアッセンブル
                //その際、今有った品番も引き続き連れ出す
                ps1[0] = celm[3][0];
                ps1[1] = celm[3][1];
                ps1[2] = celm[3][2];

                kakunox();
                pit1 = pit2;
            }
        }

        //５．５段目-------------------------------------------------
        if (celm[4][0] != 0x20) {	//まず、５段目の頭がSPか品番じゃないか見る
            //以下、５段目の各位置の品番が有らば、それから派生するコードがあるか行くかぎり試す
            hitFlag = false;
            // From cell 4 a gap of 5 splits at cell 8 and a gap of 7 at cell 10.
            if (celm[5][0] != 0x20) {	//あった
                ps2 = 0x31;
                ps3 = 0x36;    //派生コードにデフォルトをセット
                pit2 = 5;    //品番位を設置
                hitFlag = true;
            }
            if (celm[5][0] == 0x20) {
                if (celm[6][0] != 0x20) {	//あった
                    ps2 = 0x38;
                    ps3 = 0x20;
                    pit2 = 6;
                    hitFlag = true;
                }
            }
            if (celm[5][0] == 0x20) {
                if (celm[6][0] == 0x20) {
                    if (celm[7][0] != 0x20) {	//あった
                        ps2 = 0x38;
                        ps3 = 0x2e;
                        pit2 = 7;
                        hitFlag = true;
                    }
                }
            }
            if (celm[5][0] == 0x20) {
                if (celm[6][0] == 0x20) {
                    if (celm[7][0] == 0x20) {
                        if (celm[8][0] != 0x20) {	//あった
                            //４つなら４へ開き
                            ps2 = 0x34;
                            ps3 = 0x20;
                            pit2 = 8;
                            hitFlag = true;
                        }
                    }
                }
            }
            if (celm[5][0] == 0x20) {
                if (celm[6][0] == 0x20) {
                    if (celm[7][0] == 0x20) {
                        if (celm[8][0] == 0x20) {
                            if (celm[9][0] != 0x20) {	//あった
                                //５つなら４へ開き
                                ps2 = 0x34;
                                ps3 = 0x20;
                                pit2 = 9;
                                hitFlag = true;
                                celm[8][0] = 0x54;	//８の位置に偽装を着ける
                                cx.pptaix[cx.ppxsyou*24+8] = 1;	//次から吸い出さないために仮想定義
                            }
                        }
                    }
                }
            }
            if (celm[5][0] == 0x20) {
                if (celm[6][0] == 0x20) {
                    if (celm[7][0] == 0x20) {
                        if (celm[8][0] == 0x20) {
                            if (celm[9][0] == 0x20) {
                                if (celm[10][0] != 0x20) {	//あった
                                    //６つなら４へ開き
                                    ps2 = 0x34;
                                    ps3 = 0x2e;
                                    pit2 = 10;
                                    hitFlag = true;
                                }
                            }
                        }
                    }
                }
            }
            if (celm[5][0] == 0x20) {
                if (celm[6][0] == 0x20) {
                    if (celm[7][0] == 0x20) {
                        if (celm[8][0] == 0x20) {
                            if (celm[9][0] == 0x20) {
                                if (celm[10][0] == 0x20) {
                                    if (celm[11][0] != 0x20) {	//あった
                                        //７つなら４へ開き
                                        ps2 = 0x34;
                                        ps3 = 0x2e;
                                        pit2 = 11;
                                        hitFlag = true;
                                        celm[10][0] = 0x54;	//１０の位置に偽装を着ける
                                        cx.pptaix[cx.ppxsyou*24+10] = 1;	//次から吸い出さないように仮想定義
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // From cell 4 an empty remainder is exactly 8 steps, "2".
            if (celm[5][0] == 0x20) {
                if (celm[6][0] == 0x20) {
                    if (celm[7][0] == 0x20) {
                        if (celm[8][0] == 0x20) {
                            if (celm[9][0] == 0x20) {
                                if (celm[10][0] == 0x20) {
                                    if (celm[11][0] == 0x20) {
                                        //２へ開く
                                        ps2 = 0x32;
                                        ps3 = 0x20;
                                        pit2 = 12;
                                        hitFlag = true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (hitFlag) {
                //もし、何か品番があれば、ここで系コｰド（三バイト）をアッセンブル
                //その際、今有った品番も引き続き連れ出す
                ps1[0] = celm[4][0];
                ps1[1] = celm[4][1];
                ps1[2] = celm[4][2];

                kakunox();
                pit1 = pit2;
            }
        }

        //６．６段目-------------------------------------------------
        if (celm[5][0] != 0x20) {	//まず、６段目の頭がSPか品番じゃないか見る
            //以下、６段目の各位置の品番が有らば、それから派生するコードがあるか行くかぎり試す
            hitFlag = false;
            // From cell 5 a gap of 5 splits at cell 9.
            if (celm[6][0] != 0x20) {	//あった
                ps2 = 0x31;
                ps3 = 0x36;    //派生コードにデフォルトをセット
                pit2 = 6;    //品番位を設置
                hitFlag = true;
            }
            if (celm[6][0] == 0x20) {
                if (celm[7][0] != 0x20) {	//あった
                    ps2 = 0x38;
                    ps3 = 0x20;
                    pit2 = 7;
                    hitFlag = true;
                }
            }
            if (celm[6][0] == 0x20) {
                if (celm[7][0] == 0x20) {
                    if (celm[8][0] != 0x20) {	//あった
                        ps2 = 0x38;
                        ps3 = 0x2e;
                        pit2 = 8;
                        hitFlag = true;
                    }
                }
            }
            if (celm[6][0] == 0x20) {
                if (celm[7][0] == 0x20) {
                    if (celm[8][0] == 0x20) {
                        if (celm[9][0] != 0x20) {	//あった
                            //４つなら４へ開き
                            ps2 = 0x34;
                            ps3 = 0x20;
                            pit2 = 9;
                            hitFlag = true;
                        }
                    }
                }
            }
            if (celm[6][0] == 0x20) {
                if (celm[7][0] == 0x20) {
                    if (celm[8][0] == 0x20) {
                        if (celm[9][0] == 0x20) {
                            if (celm[10][0] != 0x20) {	//あった
                                //５つなら４へ開き
                                ps2 = 0x34;
                                ps3 = 0x20;
                                pit2 = 10;
                                hitFlag = true;
                                celm[9][0] = 0x54;	//９の位置に偽装を着ける
                                cx.pptaix[cx.ppxsyou*24+9] = 1;	//次から吸い出さないために仮想定義
                            }
                        }
                    }
                }
            }
            if (celm[6][0] == 0x20) {
                if (celm[7][0] == 0x20) {
                    if (celm[8][0] == 0x20) {
                        if (celm[9][0] == 0x20) {
                            if (celm[10][0] == 0x20) {
                                if (celm[11][0] != 0x20) {	//あった
                                    //６つなら４へ開き
                                    ps2 = 0x34;
                                    ps3 = 0x2e;
                                    pit2 = 11;
                                    hitFlag = true;
                                }
                            }
                        }
                    }
                }
            }
            // From cell 5 an empty remainder of 7 steps becomes "4." and a one-step 'T' at cell
            // 11.
            if (celm[6][0] == 0x20) {
                if (celm[7][0] == 0x20) {
                    if (celm[8][0] == 0x20) {
                        if (celm[9][0] == 0x20) {
                            if (celm[10][0] == 0x20) {
                                if (celm[11][0] == 0x20) {
                                    //４へ開く
                                    ps2 = 0x34;
                                    ps3 = 0x2e;
                                    pit2 = 11;
                                    hitFlag = true;
                                    celm[11][0] = 0x54;
                                    cx.pptaix[cx.ppxsyou*24+11] = 1;	//次から吸い出さないように仮想定義
                                }
                            }
                        }
                    }
                }
            }
            if (hitFlag) {
                //もし、何か品番があれば、ここで系コｰド（三バイト）をアッセンブル
                //その際、今有った品番も引き続き連れ出す
                ps1[0] = celm[5][0];
                ps1[1] = celm[5][1];
                ps1[2] = celm[5][2];

                kakunox();
                pit1 = pit2;
            }
        }
        //７．７段目-------------------------------------------------
        if (celm[6][0] != 0x20) {	//まず、７段目の頭がSPか品番じゃないか見る
            //以下、７段目の各位置の品番が有らば、それから派生するコードがあるか行くかぎり試す
            hitFlag = false;
            // From cell 6 a gap of 5 splits at cell 10.
            if (celm[7][0] != 0x20) {	//あった
                ps2 = 0x31;
                ps3 = 0x36;    //派生コードにデフォルトをセット
                pit2 = 7;    //品番位を設置
                hitFlag = true;
            }
            if (celm[7][0] == 0x20) {
                if (celm[8][0] != 0x20) {	//あった
                    ps2 = 0x38;
                    ps3 = 0x20;
                    pit2 = 8;
                    hitFlag = true;
                }
            }
            if (celm[7][0] == 0x20) {
                if (celm[8][0] == 0x20) {
                    if (celm[9][0] != 0x20) {	//あった
                        ps2 = 0x38;
                        ps3 = 0x2e;
                        pit2 = 9;
                        hitFlag = true;
                    }
                }
            }
            if (celm[7][0] == 0x20) {
                if (celm[8][0] == 0x20) {
                    if (celm[9][0] == 0x20) {
                        if (celm[10][0] != 0x20) {	//あった
                            //４つなら４へ開き
                            ps2 = 0x34;
                            ps3 = 0x20;
                            pit2 = 10;
                            hitFlag = true;
                        }
                    }
                }
            }
            if (celm[7][0] == 0x20) {
                if (celm[8][0] == 0x20) {
                    if (celm[9][0] == 0x20) {
                        if (celm[10][0] == 0x20) {
                            if (celm[11][0] != 0x20) {	//あった
                                //５つなら４へ開き
                                ps2 = 0x34;
                                ps3 = 0x20;
                                pit2 = 11;
                                hitFlag = true;
                                celm[10][0] = 0x54;	//１０の位置に偽装を着ける
                                cx.pptaix[cx.ppxsyou*24+10] = 1;	//次から吸い出さないために仮想定義
                            }
                        }
                    }
                }
            }
            // From cell 6 an empty remainder is exactly 6 steps, "4.".
            if (celm[7][0] == 0x20) {
                if (celm[8][0] == 0x20) {
                    if (celm[9][0] == 0x20) {
                        if (celm[10][0] == 0x20) {
                            if (celm[11][0] == 0x20) {
                                //４へ開く
                                ps2 = 0x34;
                                ps3 = 0x2e;
                                pit2 = 11;
                                hitFlag = true;
                            }
                        }
                    }
                }
            }
            if (hitFlag) {
                //もし、何か品番があれば、ここで系コｰド（三バイト）をアッセンブル
                //その際、今有った品番も引き続き連れ出す
                ps1[0] = celm[6][0];
                ps1[1] = celm[6][1];
                ps1[2] = celm[6][2];

                kakunox();
                pit1 = pit2;
            }
        }

        //８．８段目-------------------------------------------------
        if (celm[7][0] != 0x20) {	//まず、８段目の頭がSPか品番じゃないか見る
            //以下、８段目の各位置の品番が有らば、それから派生するコードがあるか行くかぎり試す
            hitFlag = false;
            // From cell 7, gaps up to 4 steps have a length of their own.
            if (celm[8][0] != 0x20) {	//あった
                ps2 = 0x31;
                ps3 = 0x36;    //派生コードにデフォルトをセット
                pit2 = 8;    //品番位を設置
                hitFlag = true;
            }
            if (celm[8][0] == 0x20) {
                if (celm[9][0] != 0x20) {	//あった
                    ps2 = 0x38;
                    ps3 = 0x20;
                    pit2 = 9;
                    hitFlag = true;
                }
            }
            if (celm[8][0] == 0x20) {
                if (celm[9][0] == 0x20) {
                    if (celm[10][0] != 0x20) {	//あった
                        ps2 = 0x38;
                        ps3 = 0x2e;
                        pit2 = 10;
                        hitFlag = true;
                    }
                }
            }
            if (celm[8][0] == 0x20) {
                if (celm[9][0] == 0x20) {
                    if (celm[10][0] == 0x20) {
                        if (celm[11][0] != 0x20) {	//あった
                            //４つなら４へ開き
                            ps2 = 0x34;
                            ps3 = 0x20;
                            pit2 = 11;
                            hitFlag = true;
                        }
                    }
                }
            }
            // From cell 7 an empty remainder of 5 steps becomes "4" and a one-step 'T' at cell 11.
            if (celm[8][0] == 0x20) {
                if (celm[9][0] == 0x20) {
                    if (celm[10][0] == 0x20) {
                        if (celm[11][0] == 0x20) {
                            //４へ開く
                            ps2 = 0x34;
                            ps3 = 0x20;
                            pit2 = 11;
                            hitFlag = true;
                            celm[11][0] = 0x54;
                            cx.pptaix[cx.ppxsyou*24+11] = 1;	//次から吸い出さないように仮想定義
                        }
                    }
                }
            }
            if (hitFlag) {
                //もし、何か品番があれば、ここで系コｰド（三バイト）をアッセンブル
                //その際、今有った品番も引き続き連れ出す
                ps1[0] = celm[7][0];
                ps1[1] = celm[7][1];
                ps1[2] = celm[7][2];

                kakunox();
                pit1 = pit2;
            }
        }

        //９．９段目-------------------------------------------------
        if (celm[8][0] != 0x20) {	//まず、９段目の頭がSPか品番じゃないか見る
            //以下、９段目の各位置の品番が有らば、それから派生するコードがあるか行くかぎり試す
            hitFlag = false;
            // From cell 8 every gap up to the end has a length of its own.
            if (celm[9][0] != 0x20) {	//あった
                ps2 = 0x31;
                ps3 = 0x36;    //派生コードにデフォルトをセット
                pit2 = 9;    //品番位を設置
                hitFlag = true;
            }
            if (celm[9][0] == 0x20) {
                if (celm[10][0] != 0x20) {	//あった
                    ps2 = 0x38;
                    ps3 = 0x20;
                    pit2 = 10;
                    hitFlag = true;
                }
            }
            if (celm[9][0] == 0x20) {
                if (celm[10][0] == 0x20) {
                    if (celm[11][0] != 0x20) {	//あった
                        ps2 = 0x38;
                        ps3 = 0x2e;
                        pit2 = 11;
                        hitFlag = true;
                    }
                }
            }
            // From cell 8 an empty remainder is 4 steps, "4".
            if (celm[9][0] == 0x20) {
                if (celm[10][0] == 0x20) {
                    if (celm[11][0] == 0x20) {
                        ps2 = 0x34;
                        ps3 = 0x20;
                        pit2 = 12;
                        hitFlag = true;
                    }
                }
            }
            if (hitFlag) {
                //もし、何か品番があれば、ここで系コｰド（三バイト）をアッセンブル
                //その際、今有った品番も引き続き連れ出す
                ps1[0] = celm[8][0];
                ps1[1] = celm[8][1];
                ps1[2] = celm[8][2];

                kakunox();
                pit1 = pit2;
            }
        }

        //１０．１０段目----------------------------------------
        if (celm[9][0] != 0x20) {	//まず、１０段目の頭がSPか品番じゃないか見る
            //以下、１０段目の各位置の品番が有らば、それから派生するコードがあるか行くかぎり試す
            hitFlag = false;
            // From cell 9 an empty remainder is 3 steps, written below as "8.".
            if (celm[10][0] != 0x20) {	//あった
                ps2 = 0x31;
                ps3 = 0x36;    //派生コードにデフォルトをセット
                pit2 = 10;    //品番位を設置
                hitFlag = true;
            }
            if (celm[10][0] == 0x20) {
                if (celm[11][0] != 0x20) {	//あった
                    ps2 = 0x38;
                    ps3 = 0x20;
                    pit2 = 11;
                    hitFlag = true;
                }
            }
            // Cells 10 and 11 empty means 3 steps, "8.".
            if (celm[10][0] == 0x20) {
                if (celm[11][0] == 0x20) {
                    ps2 = 0x38;
                    ps3 = 0x2e;
                    pit2 = 11;
                    hitFlag = true;
                }
            }
            if (hitFlag) {
                //もし、何か品番があれば、ここで系コｰド（三バイト）をアッセンブル
                //その際、今有った品番も引き続き連れ出す
                ps1[0] = celm[9][0];
                ps1[1] = celm[9][1];
                ps1[2] = celm[9][2];

                kakunox();
                pit1 = pit2;
            }
        }


        //１１．１１段目
        if (celm[10][0] != 0x20){	//まず、１１段目の頭がSPか品番じゃないか見る
            //以下、１１段目の各位置の品番が有らば、それから派生するコードがあるか行くかぎり試す
            hitFlag = false;
            // From cell 10 an empty remainder is 2 steps, "8".
            if (celm[11][0] != 0x20){	//あった
                ps2 = 0x31; ps3 = 0x36;	//派生コードにデフォルトをセット
                pit2 = 11;	//品番位を設置
                hitFlag = true;
            }
            if (celm[11][0] == 0x20){
                ps2 = 0x38; ps3 = 0x20;
                pit2 = 11;
                hitFlag = true;
            }
            if (hitFlag) {
                //もし、何か品番があれば、ここで系コｰド（三バイト）をアッセンブル
                //その際、今有った品番も引き続き連れ出す
                ps1[0] = celm[10][0];
                ps1[1] = celm[10][1];
                ps1[2] = celm[10][2];

                kakunox();
                pit1 = pit2;
            }
        }


        //１２．１２段目
        if (celm[11][0] != 0x20){	//まず、１２段目の頭がSPか品番じゃないか見る
            // Cell 11 is the last step of the half, so its entry is one step, "16".
            ps2 = 0x31; ps3 = 0x36;	//派生コードにデフォルトをセット
            pit2 = 12;	//品番位を設置
            //ここで系コｰド（三バイト）をアッセンブル
            //その際、今有った品番も引き続き連れ出す
            ps1[0] = celm[11][0];
            ps1[1] = celm[11][1];
            ps1[2] = celm[11][2];

            kakunox();
            pit1 = pit2;
        }

        //改行コードを付加
        cx.ppmml[cx.ppxsyou][pia] = 13;
        // This line ends with CRLF only; the terminator line is written after the second line by
        // makux2.
        pia = pia + 1;
        cx.ppmml[cx.ppxsyou][pia] = 10;
        pia = pia + 1;

    }

	// 12番目から23番目のセルを順に見て、次に空白でないセルまでの距離で音長を決める
	void makux2(){
		// The second half of the 24-cell grid is cells 12 to 23. kakunou has put a 'T' in cell 12
		// if it was empty, so the first switch below writes an entry.
		pit1 = 12;

		// 12
		switch(celm[12][0]){
			// case 32 is an empty step and writes nothing; any other first byte, 'R' and 'T'
			// included, goes through the look-ahead.
			case(32):
				break;

			default:
				// hit is declared afresh in each switch's default block, so one cell's result
				// cannot carry into the next.
				int hit = 0;
				// Same gap table as makux1, in char literals; split cells are 4, 6 and 8 past the
				// start.
				if(celm[12+1][0] != 32) {
					ps2 = '1';
					ps3 = '6';
					pit2 = 13;
					hit = 1;
				}

				if(celm[12+1][0] == 32) {
					if(celm[12+2][0] != 32) {
						ps2 = '8';
						ps3 = ' ';
						pit2 = 14;
						hit = 1;
					}
				}

				if(celm[12+1][0] == 32) {
					if(celm[12+2][0] == 32) {
						if(celm[12+3][0] != 32) {
							ps2 = '8';
							ps3 = '.';
							pit2 = 15;
							hit = 1;
						}
					}
				}

				if(celm[12+1][0] == 32) {
					if(celm[12+2][0] == 32) {
						if(celm[12+3][0] == 32) {
							if(celm[12+4][0] != 32) {
								ps2 = '4';
								ps3 = ' ';
								pit2 = 16;
								hit = 1;
							}
						}
					}
				}

				// Tを置いてpptaixに印を付ける
				if(celm[12+1][0] == 32) {
					if(celm[12+2][0] == 32) {
						if(celm[12+3][0] == 32) {
							if(celm[12+4][0] == 32) {
								if(celm[12+5][0] != 32) {
									ps2 = '4';
									ps3 = ' ';
									pit2 = 17;
									celm[12+4][0] = 'T';
									// The pptaix offset 12+4 is cell 16 counted within this
									// ppxsyou's 24 entries, the same cell that receives the 'T'.
									cx.pptaix[cx.ppxsyou*24 + 12+4] = 1;
									hit = 1;
								}
							}
						}
					}
				}

				if(celm[12+1][0] == 32) {
					if(celm[12+2][0] == 32) {
						if(celm[12+3][0] == 32) {
							if(celm[12+4][0] == 32) {
								if(celm[12+5][0] == 32) {
									if(celm[12+6][0] != 32) {
										ps2 = '4';
										ps3 = '.';
										pit2 = 18;
										hit = 1;
									}
								}
							}
						}
					}
				}

				if(celm[12+1][0] == 32) {
					if(celm[12+2][0] == 32) {
						if(celm[12+3][0] == 32) {
							if(celm[12+4][0] == 32) {
								if(celm[12+5][0] == 32) {
									if(celm[12+6][0] == 32) {
										if(celm[12+7][0] != 32) {
											ps2 = '4';
											ps3 = '.';
											pit2 = 19;
											celm[12+6][0] = 'T';
											cx.pptaix[cx.ppxsyou*24 + 12+6] = 1;
											hit = 1;
										}
									}
								}
							}
						}
					}
				}

				if(celm[12+1][0] == 32) {
					if(celm[12+2][0] == 32) {
						if(celm[12+3][0] == 32) {
							if(celm[12+4][0] == 32) {
								if(celm[12+5][0] == 32) {
									if(celm[12+6][0] == 32) {
										if(celm[12+7][0] == 32) {
											if(celm[12+8][0] != 32) {
												ps2 = '2';
												ps3 = ' ';
												pit2 = 20;
												hit = 1;
											}
										}
									}
								}
							}
						}
					}
				}

				if(celm[12+1][0] == 32) {
					if(celm[12+2][0] == 32) {
						if(celm[12+3][0] == 32) {
							if(celm[12+4][0] == 32) {
								if(celm[12+5][0] == 32) {
									if(celm[12+6][0] == 32) {
										if(celm[12+7][0] == 32) {
											if(celm[12+8][0] == 32) {
												if(celm[12+9][0] != 32) {
													ps2 = '2';
													ps3 = ' ';
													pit2 = 21;
													celm[12+8][0] = 'T';
													cx.pptaix[cx.ppxsyou*24 + 12+8] = 1;
													hit = 1;
												}
											}
										}
									}
								}
							}
						}
					}
				}

				if(celm[12+1][0] == 32) {
					if(celm[12+2][0] == 32) {
						if(celm[12+3][0] == 32) {
							if(celm[12+4][0] == 32) {
								if(celm[12+5][0] == 32) {
									if(celm[12+6][0] == 32) {
										if(celm[12+7][0] == 32) {
											if(celm[12+8][0] == 32) {
												if(celm[12+9][0] == 32) {
													if(celm[12+10][0] != 32) {
														ps2 = '2';
														ps3 = ' ';
														pit2 = 22;
														celm[12+8][0] = 'T';
														cx.pptaix[cx.ppxsyou*24 + 12+8] = 1;
														hit = 1;
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}

				if(celm[12+1][0] == 32) {
					if(celm[12+2][0] == 32) {
						if(celm[12+3][0] == 32) {
							if(celm[12+4][0] == 32) {
								if(celm[12+5][0] == 32) {
									if(celm[12+6][0] == 32) {
										if(celm[12+7][0] == 32) {
											if(celm[12+8][0] == 32) {
												if(celm[12+9][0] == 32) {
													if(celm[12+10][0] == 32) {
														if(celm[12+11][0] != 32) {
															ps2 = '2';
															ps3 = ' ';
															pit2 = 23;
															celm[12+8][0] = 'T';
															cx.pptaix[cx.ppxsyou*24 + 12+8] = 1;
															hit = 1;
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}

				// With cells 13 to 23 empty, the entry is "2.", twelve steps, to the end of the
				// half.
				if(celm[12+1][0] == 32) {
					if(celm[12+2][0] == 32) {
						if(celm[12+3][0] == 32) {
							if(celm[12+4][0] == 32) {
								if(celm[12+5][0] == 32) {
									if(celm[12+6][0] == 32) {
										if(celm[12+7][0] == 32) {
											if(celm[12+8][0] == 32) {
												if(celm[12+9][0] == 32) {
													if(celm[12+10][0] == 32) {
														if(celm[12+11][0] == 32) {
															ps2 = '2';
															ps3 = '.';
															pit2 = 23;
															hit = 1;
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}


				if(hit == 1) {
					ps1[0] = celm[12][0];
					ps1[1] = celm[12][1];
					ps1[2] = celm[12][2];
					kakunox();
					pit1 = pit2;
				}

				break;
		}

		// 13
		switch(celm[13][0]){
			case(32):
				break;

			default:
				int hit = 0;
				// From cell 13 the split points are 17, 19 and 21.
				if(celm[13+1][0] != 32) {
					ps2 = '1';
					ps3 = '6';
					pit2 = 14;
					hit = 1;
				}

				if(celm[13+1][0] == 32) {
					if(celm[13+2][0] != 32) {
						ps2 = '8';
						ps3 = ' ';
						pit2 = 15;
						hit = 1;
					}
				}

				if(celm[13+1][0] == 32) {
					if(celm[13+2][0] == 32) {
						if(celm[13+3][0] != 32) {
							ps2 = '8';
							ps3 = '.';
							pit2 = 16;
							hit = 1;
						}
					}
				}

				if(celm[13+1][0] == 32) {
					if(celm[13+2][0] == 32) {
						if(celm[13+3][0] == 32) {
							if(celm[13+4][0] != 32) {
								ps2 = '4';
								ps3 = ' ';
								pit2 = 17;
								hit = 1;
							}
						}
					}
				}

				if(celm[13+1][0] == 32) {
					if(celm[13+2][0] == 32) {
						if(celm[13+3][0] == 32) {
							if(celm[13+4][0] == 32) {
								if(celm[13+5][0] != 32) {
									ps2 = '4';
									ps3 = ' ';
									pit2 = 18;
									celm[13+4][0] = 'T';
									// For start cell 13 the split cell is 17, written as offset
									// 12+5; in this method each pptaix offset equals the celm
									// index of the 'T' set beside it.
									cx.pptaix[cx.ppxsyou*24 + 12+5] = 1;
									hit = 1;
								}
							}
						}
					}
				}

				if(celm[13+1][0] == 32) {
					if(celm[13+2][0] == 32) {
						if(celm[13+3][0] == 32) {
							if(celm[13+4][0] == 32) {
								if(celm[13+5][0] == 32) {
									if(celm[13+6][0] != 32) {
										ps2 = '4';
										ps3 = '.';
										pit2 = 19;
										hit = 1;
									}
								}
							}
						}
					}
				}

				if(celm[13+1][0] == 32) {
					if(celm[13+2][0] == 32) {
						if(celm[13+3][0] == 32) {
							if(celm[13+4][0] == 32) {
								if(celm[13+5][0] == 32) {
									if(celm[13+6][0] == 32) {
										if(celm[13+7][0] != 32) {
											ps2 = '4';
											ps3 = '.';
											pit2 = 20;
											celm[13+6][0] = 'T';
											cx.pptaix[cx.ppxsyou*24 + 12+7] = 1;
											hit = 1;
										}
									}
								}
							}
						}
					}
				}

				if(celm[13+1][0] == 32) {
					if(celm[13+2][0] == 32) {
						if(celm[13+3][0] == 32) {
							if(celm[13+4][0] == 32) {
								if(celm[13+5][0] == 32) {
									if(celm[13+6][0] == 32) {
										if(celm[13+7][0] == 32) {
											if(celm[13+8][0] != 32) {
												ps2 = '2';
												ps3 = ' ';
												pit2 = 21;
												hit = 1;
											}
										}
									}
								}
							}
						}
					}
				}

				if(celm[13+1][0] == 32) {
					if(celm[13+2][0] == 32) {
						if(celm[13+3][0] == 32) {
							if(celm[13+4][0] == 32) {
								if(celm[13+5][0] == 32) {
									if(celm[13+6][0] == 32) {
										if(celm[13+7][0] == 32) {
											if(celm[13+8][0] == 32) {
												if(celm[13+9][0] != 32) {
													ps2 = '2';
													ps3 = ' ';
													pit2 = 22;
													celm[13+8][0] = 'T';
													cx.pptaix[cx.ppxsyou*24 + 12+9] = 1;
													hit = 1;
												}
											}
										}
									}
								}
							}
						}
					}
				}

				if(celm[13+1][0] == 32) {
					if(celm[13+2][0] == 32) {
						if(celm[13+3][0] == 32) {
							if(celm[13+4][0] == 32) {
								if(celm[13+5][0] == 32) {
									if(celm[13+6][0] == 32) {
										if(celm[13+7][0] == 32) {
											if(celm[13+8][0] == 32) {
												if(celm[13+9][0] == 32) {
													if(celm[13+10][0] != 32) {
														ps2 = '2';
														ps3 = ' ';
														pit2 = 23;
														celm[13+8][0] = 'T';
														cx.pptaix[cx.ppxsyou*24 + 12+9] = 1;
														hit = 1;
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}

				// From cell 13 an empty remainder of 11 steps becomes "2" and a 'T' at cell 21,
				// which the switch for cell 21 closes with "8.".
				if(celm[13+1][0] == 32) {
					if(celm[13+2][0] == 32) {
						if(celm[13+3][0] == 32) {
							if(celm[13+4][0] == 32) {
								if(celm[13+5][0] == 32) {
									if(celm[13+6][0] == 32) {
										if(celm[13+7][0] == 32) {
											if(celm[13+8][0] == 32) {
												if(celm[13+9][0] == 32) {
													if(celm[13+10][0] == 32) {
														ps2 = '2';
														ps3 = ' ';
														pit2 = 24;
														celm[13+8][0] = 'T';
														cx.pptaix[cx.ppxsyou*24 + 12+9] = 1;
														hit = 1;
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}


				if(hit == 1) {
					ps1[0] = celm[13][0];
					ps1[1] = celm[13][1];
					ps1[2] = celm[13][2];
					kakunox();
					pit1 = pit2;
				}

				break;
		}

		// 14
		switch(celm[14][0]){
			case(32):
				break;

			default:
				int hit = 0;
				// From cell 14 the split points are 18, 20 and 22; an empty remainder of 10 steps
				// ends with a 'T' at cell 22 for the last 2.
				if(celm[14+1][0] != 32) {
					ps2 = '1';
					ps3 = '6';
					pit2 = 15;
					hit = 1;
				}

				if(celm[14+1][0] == 32) {
					if(celm[14+2][0] != 32) {
						ps2 = '8';
						ps3 = ' ';
						pit2 = 16;
						hit = 1;
					}
				}

				if(celm[14+1][0] == 32) {
					if(celm[14+2][0] == 32) {
						if(celm[14+3][0] != 32) {
							ps2 = '8';
							ps3 = '.';
							pit2 = 17;
							hit = 1;
						}
					}
				}

				if(celm[14+1][0] == 32) {
					if(celm[14+2][0] == 32) {
						if(celm[14+3][0] == 32) {
							if(celm[14+4][0] != 32) {
								ps2 = '4';
								ps3 = ' ';
								pit2 = 18;
								hit = 1;
							}
						}
					}
				}

				if(celm[14+1][0] == 32) {
					if(celm[14+2][0] == 32) {
						if(celm[14+3][0] == 32) {
							if(celm[14+4][0] == 32) {
								if(celm[14+5][0] != 32) {
									ps2 = '4';
									ps3 = ' ';
									pit2 = 19;
									celm[14+4][0] = 'T';
									cx.pptaix[cx.ppxsyou*24 + 12+6] = 1;
									hit = 1;
								}
							}
						}
					}
				}

				if(celm[14+1][0] == 32) {
					if(celm[14+2][0] == 32) {
						if(celm[14+3][0] == 32) {
							if(celm[14+4][0] == 32) {
								if(celm[14+5][0] == 32) {
									if(celm[14+6][0] != 32) {
										ps2 = '4';
										ps3 = '.';
										pit2 = 20;
										hit = 1;
									}
								}
							}
						}
					}
				}

				if(celm[14+1][0] == 32) {
					if(celm[14+2][0] == 32) {
						if(celm[14+3][0] == 32) {
							if(celm[14+4][0] == 32) {
								if(celm[14+5][0] == 32) {
									if(celm[14+6][0] == 32) {
										if(celm[14+7][0] != 32) {
											ps2 = '4';
											ps3 = '.';
											pit2 = 21;
											celm[14+6][0] = 'T';
											cx.pptaix[cx.ppxsyou*24 + 12+8] = 1;
											hit = 1;
										}
									}
								}
							}
						}
					}
				}

				if(celm[14+1][0] == 32) {
					if(celm[14+2][0] == 32) {
						if(celm[14+3][0] == 32) {
							if(celm[14+4][0] == 32) {
								if(celm[14+5][0] == 32) {
									if(celm[14+6][0] == 32) {
										if(celm[14+7][0] == 32) {
											if(celm[14+8][0] != 32) {
												ps2 = '2';
												ps3 = ' ';
												pit2 = 22;
												hit = 1;
											}
										}
									}
								}
							}
						}
					}
				}

				if(celm[14+1][0] == 32) {
					if(celm[14+2][0] == 32) {
						if(celm[14+3][0] == 32) {
							if(celm[14+4][0] == 32) {
								if(celm[14+5][0] == 32) {
									if(celm[14+6][0] == 32) {
										if(celm[14+7][0] == 32) {
											if(celm[14+8][0] == 32) {
												if(celm[14+9][0] != 32) {
													ps2 = '2';
													ps3 = ' ';
													pit2 = 23;
													celm[14+8][0] = 'T';
													cx.pptaix[cx.ppxsyou*24 + 12+10] = 1;
													hit = 1;
												}
											}
										}
									}
								}
							}
						}
					}
				}

				if(celm[14+1][0] == 32) {
					if(celm[14+2][0] == 32) {
						if(celm[14+3][0] == 32) {
							if(celm[14+4][0] == 32) {
								if(celm[14+5][0] == 32) {
									if(celm[14+6][0] == 32) {
										if(celm[14+7][0] == 32) {
											if(celm[14+8][0] == 32) {
												if(celm[14+9][0] == 32) {
													ps2 = '2';
													ps3 = ' ';
													pit2 = 24;
													celm[14+8][0] = 'T';
													cx.pptaix[cx.ppxsyou*24 + 12+10] = 1;
													hit = 1;
												}
											}
										}
									}
								}
							}
						}
					}
				}


				if(hit == 1) {
					ps1[0] = celm[14][0];
					ps1[1] = celm[14][1];
					ps1[2] = celm[14][2];
					kakunox();
					pit1 = pit2;
				}

				break;
		}

		// 15
		switch(celm[15][0]){
			case(32):
				break;

			default:
				int hit = 0;
				// From cell 15 an empty remainder of 9 steps becomes "2" and a one-step 'T' at
				// cell 23.
				if(celm[15+1][0] != 32) {
					ps2 = '1';
					ps3 = '6';
					pit2 = 16;
					hit = 1;
				}

				if(celm[15+1][0] == 32) {
					if(celm[15+2][0] != 32) {
						ps2 = '8';
						ps3 = ' ';
						pit2 = 17;
						hit = 1;
					}
				}

				if(celm[15+1][0] == 32) {
					if(celm[15+2][0] == 32) {
						if(celm[15+3][0] != 32) {
							ps2 = '8';
							ps3 = '.';
							pit2 = 18;
							hit = 1;
						}
					}
				}

				if(celm[15+1][0] == 32) {
					if(celm[15+2][0] == 32) {
						if(celm[15+3][0] == 32) {
							if(celm[15+4][0] != 32) {
								ps2 = '4';
								ps3 = ' ';
								pit2 = 19;
								hit = 1;
							}
						}
					}
				}

				if(celm[15+1][0] == 32) {
					if(celm[15+2][0] == 32) {
						if(celm[15+3][0] == 32) {
							if(celm[15+4][0] == 32) {
								if(celm[15+5][0] != 32) {
									ps2 = '4';
									ps3 = ' ';
									pit2 = 20;
									celm[15+4][0] = 'T';
									cx.pptaix[cx.ppxsyou*24 + 12+7] = 1;
									hit = 1;
								}
							}
						}
					}
				}

				if(celm[15+1][0] == 32) {
					if(celm[15+2][0] == 32) {
						if(celm[15+3][0] == 32) {
							if(celm[15+4][0] == 32) {
								if(celm[15+5][0] == 32) {
									if(celm[15+6][0] != 32) {
										ps2 = '4';
										ps3 = '.';
										pit2 = 21;
										hit = 1;
									}
								}
							}
						}
					}
				}

				if(celm[15+1][0] == 32) {
					if(celm[15+2][0] == 32) {
						if(celm[15+3][0] == 32) {
							if(celm[15+4][0] == 32) {
								if(celm[15+5][0] == 32) {
									if(celm[15+6][0] == 32) {
										if(celm[15+7][0] != 32) {
											ps2 = '4';
											ps3 = '.';
											pit2 = 22;
											celm[15+6][0] = 'T';
											cx.pptaix[cx.ppxsyou*24 + 12+9] = 1;
											hit = 1;
										}
									}
								}
							}
						}
					}
				}

				if(celm[15+1][0] == 32) {
					if(celm[15+2][0] == 32) {
						if(celm[15+3][0] == 32) {
							if(celm[15+4][0] == 32) {
								if(celm[15+5][0] == 32) {
									if(celm[15+6][0] == 32) {
										if(celm[15+7][0] == 32) {
											if(celm[15+8][0] != 32) {
												ps2 = '2';
												ps3 = ' ';
												pit2 = 23;
												hit = 1;
											}
										}
									}
								}
							}
						}
					}
				}

				if(celm[15+1][0] == 32) {
					if(celm[15+2][0] == 32) {
						if(celm[15+3][0] == 32) {
							if(celm[15+4][0] == 32) {
								if(celm[15+5][0] == 32) {
									if(celm[15+6][0] == 32) {
										if(celm[15+7][0] == 32) {
											if(celm[15+8][0] == 32) {
												ps2 = '2';
												ps3 = ' ';
												pit2 = 24;
												celm[15+8][0] = 'T';
												cx.pptaix[cx.ppxsyou*24 + 12+11] = 1;
												hit = 1;
											}
										}
									}
								}
							}
						}
					}
				}

				if(hit == 1) {
					ps1[0] = celm[15][0];
					ps1[1] = celm[15][1];
					ps1[2] = celm[15][2];
					kakunox();
					pit1 = pit2;
				}

				break;
		}

		// 16
		switch(celm[16][0]){
			case(32):
				break;

			default:
				int hit = 0;
				// From cell 16 an empty remainder is exactly 8 steps, "2".
				if(celm[16+1][0] != 32) {
					ps2 = '1';
					ps3 = '6';
					pit2 = 17;
					hit = 1;
				}

				if(celm[16+1][0] == 32) {
					if(celm[16+2][0] != 32) {
						ps2 = '8';
						ps3 = ' ';
						pit2 = 18;
						hit = 1;
					}
				}

				if(celm[16+1][0] == 32) {
					if(celm[16+2][0] == 32) {
						if(celm[16+3][0] != 32) {
							ps2 = '8';
							ps3 = '.';
							pit2 = 19;
							hit = 1;
						}
					}
				}

				if(celm[16+1][0] == 32) {
					if(celm[16+2][0] == 32) {
						if(celm[16+3][0] == 32) {
							if(celm[16+4][0] != 32) {
								ps2 = '4';
								ps3 = ' ';
								pit2 = 20;
								hit = 1;
							}
						}
					}
				}

				if(celm[16+1][0] == 32) {
					if(celm[16+2][0] == 32) {
						if(celm[16+3][0] == 32) {
							if(celm[16+4][0] == 32) {
								if(celm[16+5][0] != 32) {
									ps2 = '4';
									ps3 = ' ';
									pit2 = 21;
									celm[16+4][0] = 'T';
									cx.pptaix[cx.ppxsyou*24 + 12+8] = 1;
									hit = 1;
								}
							}
						}
					}
				}

				if(celm[16+1][0] == 32) {
					if(celm[16+2][0] == 32) {
						if(celm[16+3][0] == 32) {
							if(celm[16+4][0] == 32) {
								if(celm[16+5][0] == 32) {
									if(celm[16+6][0] != 32) {
										ps2 = '4';
										ps3 = '.';
										pit2 = 22;
										hit = 1;
									}
								}
							}
						}
					}
				}

				if(celm[16+1][0] == 32) {
					if(celm[16+2][0] == 32) {
						if(celm[16+3][0] == 32) {
							if(celm[16+4][0] == 32) {
								if(celm[16+5][0] == 32) {
									if(celm[16+6][0] == 32) {
										if(celm[16+7][0] != 32) {
											ps2 = '4';
											ps3 = '.';
											pit2 = 23;
											celm[16+6][0] = 'T';
											cx.pptaix[cx.ppxsyou*24 + 12+10] = 1;
											hit = 1;
										}
									}
								}
							}
						}
					}
				}

				if(celm[16+1][0] == 32) {
					if(celm[16+2][0] == 32) {
						if(celm[16+3][0] == 32) {
							if(celm[16+4][0] == 32) {
								if(celm[16+5][0] == 32) {
									if(celm[16+6][0] == 32) {
										if(celm[16+7][0] == 32) {
											ps2 = '2';
											ps3 = ' ';
											pit2 = 24;
											hit = 1;
										}
									}
								}
							}
						}
					}
				}


				if(hit == 1) {
					ps1[0] = celm[16][0];
					ps1[1] = celm[16][1];
					ps1[2] = celm[16][2];
					kakunox();
					pit1 = pit2;
				}

				break;
		}

		// 17
		switch(celm[17][0]){
			case(32):
				break;

			default:
				int hit = 0;
				// From cell 17 a gap of 5 splits at cell 21.
				if(celm[17+1][0] != 32) {
					ps2 = '1';
					ps3 = '6';
					pit2 = 18;
					hit = 1;
				}

				if(celm[17+1][0] == 32) {
					if(celm[17+2][0] != 32) {
						ps2 = '8';
						ps3 = ' ';
						pit2 = 19;
						hit = 1;
					}
				}

				if(celm[17+1][0] == 32) {
					if(celm[17+2][0] == 32) {
						if(celm[17+3][0] != 32) {
							ps2 = '8';
							ps3 = '.';
							pit2 = 20;
							hit = 1;
						}
					}
				}

				if(celm[17+1][0] == 32) {
					if(celm[17+2][0] == 32) {
						if(celm[17+3][0] == 32) {
							if(celm[17+4][0] != 32) {
								ps2 = '4';
								ps3 = ' ';
								pit2 = 21;
								hit = 1;
							}
						}
					}
				}

				if(celm[17+1][0] == 32) {
					if(celm[17+2][0] == 32) {
						if(celm[17+3][0] == 32) {
							if(celm[17+4][0] == 32) {
								if(celm[17+5][0] != 32) {
									ps2 = '4';
									ps3 = ' ';
									pit2 = 22;
									celm[17+4][0] = 'T';
									cx.pptaix[cx.ppxsyou*24 + 12+9] = 1;
									hit = 1;
								}
							}
						}
					}
				}

				if(celm[17+1][0] == 32) {
					if(celm[17+2][0] == 32) {
						if(celm[17+3][0] == 32) {
							if(celm[17+4][0] == 32) {
								if(celm[17+5][0] == 32) {
									if(celm[17+6][0] != 32) {
										ps2 = '4';
										ps3 = '.';
										pit2 = 23;
										hit = 1;
									}
								}
							}
						}
					}
				}

				// From cell 17 an empty remainder of 7 steps becomes "4." and a one-step 'T' at
				// cell 23.
				if(celm[17+1][0] == 32) {
					if(celm[17+2][0] == 32) {
						if(celm[17+3][0] == 32) {
							if(celm[17+4][0] == 32) {
								if(celm[17+5][0] == 32) {
									if(celm[17+6][0] == 32) {
										ps2 = '4';
										ps3 = '.';
										pit2 = 23;
										celm[17+6][0] = 'T';
										cx.pptaix[cx.ppxsyou*24 + 12+11] = 1;
										hit = 1;
									}
								}
							}
						}
					}
				}


				if(hit == 1) {
					ps1[0] = celm[17][0];
					ps1[1] = celm[17][1];
					ps1[2] = celm[17][2];
					kakunox();
					pit1 = pit2;
				}

				break;
		}

		// 18
		switch(celm[18][0]){
			case(32):
				break;

			default:
				int hit = 0;
				// From cell 18 a gap of 5 splits at cell 22.
				if(celm[18+1][0] != 32) {
					ps2 = '1';
					ps3 = '6';
					pit2 = 19;
					hit = 1;
				}

				if(celm[18+1][0] == 32) {
					if(celm[18+2][0] != 32) {
						ps2 = '8';
						ps3 = ' ';
						pit2 = 20;
						hit = 1;
					}
				}

				if(celm[18+1][0] == 32) {
					if(celm[18+2][0] == 32) {
						if(celm[18+3][0] != 32) {
							ps2 = '8';
							ps3 = '.';
							pit2 = 21;
							hit = 1;
						}
					}
				}

				if(celm[18+1][0] == 32) {
					if(celm[18+2][0] == 32) {
						if(celm[18+3][0] == 32) {
							if(celm[18+4][0] != 32) {
								ps2 = '4';
								ps3 = ' ';
								pit2 = 22;
								hit = 1;
							}
						}
					}
				}

				if(celm[18+1][0] == 32) {
					if(celm[18+2][0] == 32) {
						if(celm[18+3][0] == 32) {
							if(celm[18+4][0] == 32) {
								if(celm[18+5][0] != 32) {
									ps2 = '4';
									ps3 = ' ';
									pit2 = 23;
									celm[18+4][0] = 'T';
									cx.pptaix[cx.ppxsyou*24 + 12+10] = 1;
									hit = 1;
								}
							}
						}
					}
				}

				// From cell 18 an empty remainder is exactly 6 steps, "4.".
				if(celm[18+1][0] == 32) {
					if(celm[18+2][0] == 32) {
						if(celm[18+3][0] == 32) {
							if(celm[18+4][0] == 32) {
								if(celm[18+5][0] == 32) {
									ps2 = '4';
									ps3 = '.';
									pit2 = 23;
									hit = 1;
								}
							}
						}
					}
				}


				if(hit == 1) {
					ps1[0] = celm[18][0];
					ps1[1] = celm[18][1];
					ps1[2] = celm[18][2];
					kakunox();
					pit1 = pit2;
				}

				break;
		}

		// 19
		switch(celm[19][0]){
			case(32):
				break;

			default:
				int hit = 0;
				// From cell 19, gaps up to 4 steps have a length of their own.
				if(celm[19+1][0] != 32) {
					ps2 = '1';
					ps3 = '6';
					pit2 = 20;
					hit = 1;
				}

				if(celm[19+1][0] == 32) {
					if(celm[19+2][0] != 32) {
						ps2 = '8';
						ps3 = ' ';
						pit2 = 21;
						hit = 1;
					}
				}

				if(celm[19+1][0] == 32) {
					if(celm[19+2][0] == 32) {
						if(celm[19+3][0] != 32) {
							ps2 = '8';
							ps3 = '.';
							pit2 = 22;
							hit = 1;
						}
					}
				}

				if(celm[19+1][0] == 32) {
					if(celm[19+2][0] == 32) {
						if(celm[19+3][0] == 32) {
							if(celm[19+4][0] != 32) {
								ps2 = '4';
								ps3 = ' ';
								pit2 = 23;
								hit = 1;
							}
						}
					}
				}

				// From cell 19 to the end is 5 steps: "4" and a one-step 'T' at cell 23.
				if(celm[19+1][0] == 32) {
					if(celm[19+2][0] == 32) {
						if(celm[19+3][0] == 32) {
							if(celm[19+4][0] == 32) {
								ps2 = '4';
								ps3 = ' ';
								pit2 = 23;
								celm[19+4][0] = 'T';
								cx.pptaix[cx.ppxsyou*24 + 12+11] = 1;
								hit = 1;
							}
						}
					}
				}


				if(hit == 1) {
					ps1[0] = celm[19][0];
					ps1[1] = celm[19][1];
					ps1[2] = celm[19][2];
					kakunox();
					pit1 = pit2;
				}

				break;
		}

		// 20
		switch(celm[20][0]){
			case(32):
				break;

			default:
				int hit = 0;
				// From cell 20 every gap up to the end has a length of its own.
				if(celm[20+1][0] != 32) {
					ps2 = '1';
					ps3 = '6';
					pit2 = 21;
					hit = 1;
				}

				if(celm[20+1][0] == 32) {
					if(celm[20+2][0] != 32) {
						ps2 = '8';
						ps3 = ' ';
						pit2 = 22;
						hit = 1;
					}
				}

				if(celm[20+1][0] == 32) {
					if(celm[20+2][0] == 32) {
						if(celm[20+3][0] != 32) {
							ps2 = '8';
							ps3 = '.';
							pit2 = 23;
							hit = 1;
						}
					}
				}

				// From cell 20 an empty remainder is 4 steps, "4".
				if(celm[20+1][0] == 32) {
					if(celm[20+2][0] == 32) {
						if(celm[20+3][0] == 32) {
							ps2 = '4';
							ps3 = ' ';
							pit2 = 24;
							hit = 1;
						}
					}
				}


				if(hit == 1) {
					ps1[0] = celm[20][0];
					ps1[1] = celm[20][1];
					ps1[2] = celm[20][2];
					kakunox();
					pit1 = pit2;
				}

				break;
		}

		// 21
		switch(celm[21][0]){
			case(32):
				break;

			default:
				int hit = 0;
				// From cell 21 the remainder is at most 3 steps.
				if(celm[21+1][0] != 32) {
					ps2 = '1';
					ps3 = '6';
					pit2 = 22;
					hit = 1;
				}

				if(celm[21+1][0] == 32) {
					if(celm[21+2][0] != 32) {
						ps2 = '8';
						ps3 = ' ';
						pit2 = 23;
						hit = 1;
					}
				}

				// Cells 22 and 23 empty means 3 steps, "8.".
				if(celm[21+1][0] == 32) {
					if(celm[21+2][0] == 32) {
						ps2 = '8';
						ps3 = '.';
						pit2 = 23;
						hit = 1;
					}
				}

				if(hit == 1) {
					ps1[0] = celm[21][0];
					ps1[1] = celm[21][1];
					ps1[2] = celm[21][2];
					kakunox();
					pit1 = pit2;
				}

				break;
		}

		// 22
		switch(celm[22][0]){
			case(32):
				break;

			default:
				int hit = 0;
				// From cell 22 the remainder is at most 2 steps.
				if(celm[22+1][0] != 32) {
					ps2 = '1';
					ps3 = '6';
					pit2 = 23;
					hit = 1;
				}

				// Cell 23 empty means 2 steps, "8".
				if(celm[22+1][0] == 32) {
					ps2 = '8';
					ps3 = ' ';
					pit2 = 23;
					hit = 1;
				}

				if(hit == 1) {
					ps1[0] = celm[22][0];
					ps1[1] = celm[22][1];
					ps1[2] = celm[22][2];
					kakunox();
					pit1 = pit2;
				}

				break;
		}

		// 23
		switch(celm[23][0]){
			case(32):
				break;

			default:
				// Cell 23 is the last step of the grid, so its entry is one step, "16".
				ps2 = '1';
				ps3 = '6';
				pit2 = 12;

				ps1[0] = celm[23][0];
				ps1[1] = celm[23][1];
				ps1[2] = celm[23][2];
				kakunox();
				pit1 = pit2;

				break;
		}

		// 改行と終了記号を書き込む
		cx.ppmml[cx.ppxsyou][pia] = 13;
		pia++;
		cx.ppmml[cx.ppxsyou][pia] = 10;
		pia++;
		// The terminator is the same "*ZZ" line that kakux2 writes with numeric codes.
		cx.ppmml[cx.ppxsyou][pia] = '*';
		pia++;
		cx.ppmml[cx.ppxsyou][pia] = 'Z';
		pia++;
		cx.ppmml[cx.ppxsyou][pia] = 'Z';
		pia++;

		cx.ppmml[cx.ppxsyou][pia] = 13;
		pia++;
		cx.ppmml[cx.ppxsyou][pia] = 10;
		pia++;
	}


    // Writes the code held in ps1, ps2 and ps3 into the current MML buffer at position pia.
    void kakunox() {
        // First form: only byte 0 is set. A rest 'R' or hidden rest 'T' becomes 'C' plus one
        // letter for its length; any other byte is copied alone, with no length. Rests write
        // nothing to ppte, so they do not disturb datain's pairing of ppte columns with 'O'
        // entries.
        if ((ps1[0] != ' ')
                && (ps1[1] == ' ')
                && (ps1[2] == ' ')
        ) {
            {
                if ((ps1[0] != 'R')
                        && (ps1[0] != 'T')
                ) {
                    // Only the single byte goes out here; no length follows it.
                    cx.ppmml[cx.ppxsyou][pia++] = ps1[0];
                } else {
                    // Letter table: '1' alone H, "2." I, "2" K, "4." L, "4" N, "8." Q, "8" S and
                    // "16" U. The tests exclude one another, so for each length the kakux and
                    // makux routines produce exactly one pair is written.
                    if ((ps2 == '1')
                            && (ps3 != '6')
                    ) {
                        cx.ppmml[cx.ppxsyou][pia++] = 'C';
                        cx.ppmml[cx.ppxsyou][pia++] = 'H';
                    }
                    if ((ps2 == '2')
                            && (ps3 == '.')
                    ) {
                        cx.ppmml[cx.ppxsyou][pia++] = 'C';
                        cx.ppmml[cx.ppxsyou][pia++] = 'I';
                    }
                    if ((ps2 == '2')
                            && (ps3 != '.')
                    ) {
                        cx.ppmml[cx.ppxsyou][pia++] = 'C';
                        cx.ppmml[cx.ppxsyou][pia++] = 'K';
                    }
                    if ((ps2 == '4')
                            && (ps3 == '.')
                    ) {
                        cx.ppmml[cx.ppxsyou][pia++] = 'C';
                        cx.ppmml[cx.ppxsyou][pia++] = 'L';
                    }
                    if ((ps2 == '4')
                            && (ps3 != '.')
                    ) {
                        cx.ppmml[cx.ppxsyou][pia++] = 'C';
                        cx.ppmml[cx.ppxsyou][pia++] = 'N';
                    }
                    if ((ps2 == '8')
                            && (ps3 == '.')
                    ) {
                        cx.ppmml[cx.ppxsyou][pia++] = 'C';
                        cx.ppmml[cx.ppxsyou][pia++] = 'Q';
                    }
                    if ((ps2 == '8')
                            && (ps3 != '.')
                    ) {
                        cx.ppmml[cx.ppxsyou][pia++] = 'C';
                        cx.ppmml[cx.ppxsyou][pia++] = 'S';
                    }
                    if ((ps2 == '1')
                            && (ps3 == '6')
                    ) {
                        cx.ppmml[cx.ppxsyou][pia++] = 'C';
                        cx.ppmml[cx.ppxsyou][pia++] = 'U';
                    }
                }
            }
        }
        // Second form: octave and note set, byte 2 a space. It writes 'O', octave, note and the
        // length, dropping ps3 when it is a space; for example "5D " with '4' and ' ' gives
        // "O5D4".
        if ((ps1[0] == ' ')
                || (ps1[1] == ' ')
                || (ps1[2] != ' ')
        ) {
        } else {
            // Each 'O' written here starts a note entry that datain pairs with the ppte byte
            // stored below.
            cx.ppmml[cx.ppxsyou][pia++] = 'O';
            cx.ppmml[cx.ppxsyou][pia++] = ps1[0];
            cx.ppmml[cx.ppxsyou][pia++] = ps1[1];
            cx.ppmml[cx.ppxsyou][pia++] = ps2;
            // A space in ps3 is left out, so "4" takes one byte and "4." or "16" take two;
            // parseCells tells them apart by the byte after the first.
            if (ps3 != ' ') {
                cx.ppmml[cx.ppxsyou][pia++] = ps3;
            }
            // The octave digit minus one goes into ppte at column pit1, where this note starts;
            // for "O5D4" the stored byte is '4'. datain puts it after the matching 'O' and
            // parseCells adds the one back.
            cx.ppte[cx.ppxsyou / 8][cx.ppxsyou % 8][pit1] = (byte) (ps1[0] - 1);
        }
        // Third form: all three bytes set, a sharp note. '#' goes between the note and the length,
        // so "5C#" with '8' and '.' gives "O5C#8.".
        if ((ps1[0] == ' ')
                || (ps1[1] == ' ')
                || (ps1[2] == ' ')
        ) {
        } else {
            cx.ppmml[cx.ppxsyou][pia++] = 'O';
            cx.ppmml[cx.ppxsyou][pia++] = ps1[0];
            cx.ppmml[cx.ppxsyou][pia++] = ps1[1];
            cx.ppmml[cx.ppxsyou][pia++] = ps1[2];
            cx.ppmml[cx.ppxsyou][pia++] = ps2;
            if (ps3 != ' ') {
                cx.ppmml[cx.ppxsyou][pia++] = ps3;
            }
            // Sharp notes record their octave in ppte the same way, so notes with and without
            // sharps share one sequence of ppte columns.
            cx.ppte[cx.ppxsyou / 8][cx.ppxsyou % 8][pit1] = (byte) (ps1[0] - 1);
        }
    }
}
