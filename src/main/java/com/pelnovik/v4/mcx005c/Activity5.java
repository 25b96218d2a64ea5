package com.pelnovik.v4.mcx005c;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

/**
 * Note-entry screen: the user picks a cell, an octave and a pitch, and each choice is written as
 * three ASCII bytes into celm. Octave digit, note letter, then '#' or space, e.g. "4C#". A rest is
 * "R  " and an empty cell is "   ".
 */
public class Activity5 extends AppCompatActivity {

    String  pms;
    String  str1;
    String  str2;
    String  str3;

    private Common cx;

    private byte   poz;      // 現在のオクターブ（2-7）

    private static final int Te4b = 400;

    private byte[] sakwb = new byte[Te4b];

    private byte[][] celm = new byte[32][3];    // 32セル分の3バイトデータ

    private byte   cela; // 現在選択されているセル番号（0-31）

    private short  pit1;

    private short  pit2;

    private byte   pc1;

    private byte   psaih; // 何かデータが入力された状態を示すフラッグ（0=なし 1=データあり）

    private byte   ps2;
    private byte   ps3;

    private byte[] ps1 = new byte[3];

    private int    pia;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_5);

        cx= (Common) this.getApplication();

        // pgengo 0 picks Japanese and any other value picks English. The strings are kept on the
        // shared Common object because the button handlers below read pstrm8 to pstrm10 for their
        // toasts long after onCreate returns.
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

        // Labels are set only after the language branch has filled every pstrm field.
        TextView pstrm1disp = findViewById(R.id.text_view1);
        pstrm1disp.setText(cx.pstrm1);
        TextView pstrm2disp = findViewById(R.id.text_view2);
        pstrm2disp.setText(cx.pstrm2);
        TextView pstrm3disp = findViewById(R.id.text_view3);
        pstrm3disp.setText(cx.pstrm3);
        Button pstrm4disp = findViewById(R.id.button_n15);
        pstrm4disp.setText(cx.pstrm4);
        Button pstrm5disp = findViewById(R.id.button_compose);
        pstrm5disp.setText(cx.pstrm5);
        Button pstrm6disp = findViewById(R.id.button_start);
        pstrm6disp.setText(cx.pstrm6);
        Button pstrm7disp = findViewById(R.id.button_pause);
        pstrm7disp.setText(cx.pstrm7);

        // psaih starts at 0 so that pressing compose without entering anything skips kakunou and
        // leaves stored data as it is.
        psaih = 0;       // 初期状態はデータなし
        pms = "---";

        // セルを空白で初期化
        for (int i = 0; i < 32; i++) {
            for (int j = 0; j < 3; j++) {
                celm[i][j] = 0x20; // スペース文字
            }
        }

        // mouse_tyaku, mouse_save and mouse_load look up the same three views as pstrm5disp,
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
        Button no2  = findViewById(R.id.button_o2);
        Button no3  = findViewById(R.id.button_o3);
        Button no4  = findViewById(R.id.button_o4);
        Button no5  = findViewById(R.id.button_o5);
        Button no6  = findViewById(R.id.button_o6);
        Button no7  = findViewById(R.id.button_o7);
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
        Button sleft = findViewById(R.id.button_s_left);
        Button sright = findViewById(R.id.button_s_right);
        Button mouse_tyaku = findViewById(R.id.button_compose);
        Button mouse_save = findViewById(R.id.button_start);
        Button mouse_load = findViewById(R.id.button_pause);

        // A nonzero p3renm keeps the current ppxsyou for this one entry and is then cleared, so
        // the next creation recomputes it. Otherwise the position starts at ppuhpage * 8; for
        // example, ppuhpage 2 gives ppxsyou 16.
        if (cx.p3renm == 0) {
            cx.ppxsyou = cx.ppuhpage * 8;
        }else{
            cx.p3renm = 0;
        }

        // syoki runs only when ppbeat is 1, and before pages, datain, mash and saisyo.
        if (cx.ppbeat == 1) syoki();

        pages();

        datain();

        mash();

        saisyo();

        //=============================================================
        // クリックイベント処理：コードボタン選択
        //=============================================================
        bc1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each cell button clears the previous highlight before marking itself red, so
                // only one cell shows as selected. cela records which row of celm the next note
                // press writes to.
                selclear();
                bc1.setTextColor(Color.RED);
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
                // Buttons 13 to 16 and 29 to 32 react only when ppbeat is 0. With any other ppbeat
                // they neither highlight nor change cela, so cela keeps its previous value.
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
                // With ppbeat 0, buttons 17 to 28 map straight to cells 16 to 27. Otherwise they
                // shift down by four, so button 17 becomes cell 12 and button 28 becomes cell 23.
                // Cells 0 to 23 then stay contiguous, with the unused cells 24 to 31 at the end.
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
                // Like buttons 13 to 16, these do nothing unless ppbeat is 0. Cells 28 to 31 are
                // only reachable in that mode.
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
                // poz keeps the last octave chosen until another octave button is pressed. Every
                // later note press reuses it.
                octlabelclear();
                poz = 2;
                no2.setTextColor(Color.RED);
            }
        });
        no3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                octlabelclear();
                poz = 3;
                no3.setTextColor(Color.RED);
            }
        });
        no4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                octlabelclear();
                poz = 4;
                no4.setTextColor(Color.RED);
            }
        });
        no5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                octlabelclear();
                poz = 5;
                no5.setTextColor(Color.RED);
            }
        });
        no6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                octlabelclear();
                poz = 6;
                no6.setTextColor(Color.RED);
            }
        });
        no7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                octlabelclear();
                poz = 7;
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
                // "%d" turns the octave number into its decimal digits, so poz 4 gives "4", whose
                // single byte is 0x34.
                temp = String.format("%d", poz);
                tempCode = temp.getBytes();
                // Only the first byte is kept. That is enough for the one-digit octaves 2 to 7,
                // but a two-digit value would lose its second digit.
                celm[cela][0] = tempCode[0];
                celm[cela][1] = 0x43;   // "C"
                celm[cela][2] = 0x20;   // スペース
                psaih = 1; // データが入力された
                // The note goes into celm[cela], and cela is not changed here. A second note press
                // without choosing another cell overwrites the same cell.
                selclear();
            }
        });

        nbc2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String temp;
                byte[] tempCode;
                temp = String.format("%d", poz);
                tempCode = temp.getBytes();
                celm[cela][0] = tempCode[0];
                celm[cela][1] = 0x43;   // "C"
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
                temp = String.format("%d", poz);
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
                temp = String.format("%d", poz);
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
                temp = String.format("%d", poz);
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
                temp = String.format("%d", poz);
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
                temp = String.format("%d", poz);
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
                temp = String.format("%d", poz);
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
                temp = String.format("%d", poz);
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
                temp = String.format("%d", poz);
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
                temp = String.format("%d", poz);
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
                temp = String.format("%d", poz);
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
                String temp;
                temp = String.format("%d", poz);
                temp.getBytes();
                // A rest stores 'R' in the octave position, and no octave digit is written, so poz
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
                // Writing spaces makes the cell identical to one that was never filled. psaih is
                // still set so the cleared cell gets stored on compose.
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
                // Whole rest wipes every cell on the page and puts a single rest at the start of
                // each half. Any notes entered on this page are lost.
                for (int i = 0; i < 32; i++) {
                    celm[i][0] = 0x20;        // 0x20=スペース
                    celm[i][1] = 0x20;        // 0x20=スペース
                    celm[i][2] = 0x20;        // 0x20=スペース
                }
                celm[0][0] = 0x52;        // "R"
                celm[0][1] = 0x20;        // 0x20=スペース
                celm[0][2] = 0x20;        // 0x20=スペース
                // The second rest goes at the first cell of the second half. That is cell 16 when
                // ppbeat is 0 and cell 12 otherwise, matching the first cell that button 17
                // selects in each mode.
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
                // The current cells are stored before ppxsyou changes, so they land under the page
                // being left rather than the one being opened.
                kakunou();
                cx.ppxsyou--;
                // At the first page the index is clamped back to 0, and the view is not redrawn.
                if (cx.ppxsyou < 0) {
                    cx.ppxsyou = 0;
                } else {
                    pages();
                    syousetu_sub();
                }
            }
        });
        sright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kakunou();
                // Moving right is allowed only while the next slot in ppkakikae is nonzero. A zero
                // undoes the increment, so the position never passes the last filled page.
                cx.ppxsyou++;
                if (cx.ppkakikae[cx.ppxsyou] == 0) {
                    cx.ppxsyou--;
                } else {
                    pages();
                    syousetu_sub();
                }
            }
        });

        mouse_tyaku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ppulcp[1] must be nonzero before composing. Otherwise only the pstrm10 message
                // ("2 bars or more required") is shown.
                if (cx.ppulcp[1] != 0) {
                    // Playback is stopped first so composing does not run while a previous result
                    // is playing.
                    stop2();
                    Toast.makeText(Activity5.this, cx.pstrm8, Toast.LENGTH_SHORT).show();
                    // The current page is stored only if something was entered since the screen
                    // opened. An untouched page does not overwrite its stored data with the blank
                    // cells set up in onCreate.
                    if (psaih == 1) {
                        kakunou();
                    }
                    cx.cmdsakkyoku_click();
                    Toast.makeText(Activity5.this, cx.pstrm9, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(Activity5.this, cx.pstrm10, Toast.LENGTH_SHORT).show();
                }
            }
        });

        mouse_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mp9 is reset on every press before its source is set again. That lets the same
                // hoihoi1.mid in the app's files directory be reloaded after each compose.
                cx.mp9.reset();
                // 再生するファイルのパスを設定
                String appDateFilesPath = getFilesDir().getPath();
                String filePath1 = appDateFilesPath + "/hoihoi1.mid";
                try {
                    cx.mp9.setDataSource(filePath1);
                    cx.mp9.prepare();
                } catch (IllegalArgumentException | IllegalStateException | IOException e) {
                }
                // 再生開始
                cx.mp9.seekTo(0);
                // Playback always starts from the beginning of the file, because of the seekTo(0)
                // just above.
                cx.mp9.start();
            }
        });

        mouse_load.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pause is followed by stop, so the next playback press goes through reset and
                // prepare again rather than resuming.
                cx.mp9.pause();
                cx.mp9.stop();
            }
        });
    }
}
