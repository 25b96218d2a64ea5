package com.pelnovik.v4.mcx005c;
import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;

/**
 * Screen that lays a parsed score out as cells of three bytes each, in two rows, and shows them on
 * buttons button_c1 to button_c32.
 */
public class Activity5 extends AppCompatActivity {

    private Common cx;
    String pms;
    /**
     * Raw input scanned by mash(). Its 400-byte size is the same as that method's loop bound, so
     * the two must change together.
     */
    private byte[] sakwb = new byte[400];
    /**
     * One entry per cell, three bytes each, the same width as the bh buffer mash() passes to
     * kakikomi. Only the first byte decides whether selclear shows the cell's own text.
     */
    private byte[][] celm = new byte[32][3];

    //------------------------- Convert the cell buttons to normal
    // A cell keeps its own text only when it starts with '2'..'7' or 'R'; otherwise it shows pms.
    void selclear() {
        Button cbutton1 = (Button) findViewById(R.id.button_c1);
        cbutton1.setTextColor(Color.BLACK);
        // Byte 50..55 is '2'..'7' and 82 is 'R'. All three bytes become the text, so padding
        // spaces stay in the label. The same string is stored in cx so that the button and cx.pcN
        // never differ.
        String cg = new String(celm[0]);
        if ((celm[0][0]==50)||(celm[0][0]==51)||(celm[0][0]==52)||(celm[0][0]==53)||
                (celm[0][0]==54)||(celm[0][0]==55)||(celm[0][0]==82)) {
        } else {
            cg = pms;
        }
        cbutton1.setText(cg);
        cx.pc1 = cg;

        Button cbutton2 = (Button) findViewById(R.id.button_c2);
        cbutton2.setTextColor(Color.BLACK);
        String d2 = new String(celm[1]);
        if ((celm[1][0]==50)||(celm[1][0]==51)||(celm[1][0]==52)||(celm[1][0]==53)||
                (celm[1][0]==54)||(celm[1][0]==55)||(celm[1][0]==82)) {
        } else {
            d2 = pms;
        }
        cbutton2.setText(d2);
        cx.pc2 = d2;
        Button cbutton3 = (Button) findViewById(R.id.button_c3);
        cbutton3.setTextColor(Color.BLACK);
        String d3 = new String(celm[2]);
        if ((celm[2][0]==50)||(celm[2][0]==51)||(celm[2][0]==52)||(celm[2][0]==53)||
                (celm[2][0]==54)||(celm[2][0]==55)||(celm[2][0]==82)) {
        } else {
            d3 = pms;
        }
        cbutton3.setText(d3);
        cx.pc3 = d3;
        Button cbutton4 = (Button) findViewById(R.id.button_c4);
        cbutton4.setTextColor(Color.BLACK);
        String d4 = new String(celm[3]);
        if ((celm[3][0]==50)||(celm[3][0]==51)||(celm[3][0]==52)||(celm[3][0]==53)||
                (celm[3][0]==54)||(celm[3][0]==55)||(celm[3][0]==82)) {
        } else {
            d4 = pms;
        }
        cbutton4.setText(d4);
        cx.pc4 = d4;
        Button cbutton5 = (Button) findViewById(R.id.button_c5);
        cbutton5.setTextColor(Color.BLACK);
        String d5 = new String(celm[4]);
        if ((celm[4][0]==50)||(celm[4][0]==51)||(celm[4][0]==52)||(celm[4][0]==53)||
                (celm[4][0]==54)||(celm[4][0]==55)||(celm[4][0]==82)) {
        } else {
            d5 = pms;
        }
        cbutton5.setText(d5);
        cx.pc5 = d5;
        Button cbutton6 = (Button) findViewById(R.id.button_c6);
        cbutton6.setTextColor(Color.BLACK);
        String d6 = new String(celm[5]);
        if ((celm[5][0]==50)||(celm[5][0]==51)||(celm[5][0]==52)||(celm[5][0]==53)||
                (celm[5][0]==54)||(celm[5][0]==55)||(celm[5][0]==82)) {
        } else {
            d6 = pms;
        }
        cbutton6.setText(d6);
        cx.pc6 = d6;
        Button cbutton7 = (Button) findViewById(R.id.button_c7);
        cbutton7.setTextColor(Color.BLACK);
        String d7 = new String(celm[6]);
        if ((celm[6][0]==50)||(celm[6][0]==51)||(celm[6][0]==52)||(celm[6][0]==53)||
                (celm[6][0]==54)||(celm[6][0]==55)||(celm[6][0]==82)) {
        } else {
            d7 = pms;
        }
        cbutton7.setText(d7);
        cx.pc7 = d7;
        Button cbutton8 = (Button) findViewById(R.id.button_c8);
        cbutton8.setTextColor(Color.BLACK);
        String d8 = new String(celm[7]);
        if ((celm[7][0]==50)||(celm[7][0]==51)||(celm[7][0]==52)||(celm[7][0]==53)||
                (celm[7][0]==54)||(celm[7][0]==55)||(celm[7][0]==82)) {
        } else {
            d8 = pms;
        }
        cbutton8.setText(d8);
        cx.pc8 = d8;
        Button cbutton9 = (Button) findViewById(R.id.button_c9);
        cbutton9.setTextColor(Color.BLACK);
        String d9 = new String(celm[8]);
        if ((celm[8][0]==50)||(celm[8][0]==51)||(celm[8][0]==52)||(celm[8][0]==53)||
                (celm[8][0]==54)||(celm[8][0]==55)||(celm[8][0]==82)) {
        } else {
            d9 = pms;
        }
        cbutton9.setText(d9);
        cx.pc9 = d9;
        Button cbutton10 = (Button) findViewById(R.id.button_c10);
        cbutton10.setTextColor(Color.BLACK);
        String d10 = new String(celm[9]);
        if ((celm[9][0]==50)||(celm[9][0]==51)||(celm[9][0]==52)||(celm[9][0]==53)||
                (celm[9][0]==54)||(celm[9][0]==55)||(celm[9][0]==82)) {
        } else {
            d10 = pms;
        }
        cbutton10.setText(d10);
        cx.pc10 = d10;
        Button cbutton11 = (Button) findViewById(R.id.button_c11);
        cbutton11.setTextColor(Color.BLACK);
        String d11 = new String(celm[10]);
        if ((celm[10][0]==50)||(celm[10][0]==51)||(celm[10][0]==52)||(celm[10][0]==53)||
                (celm[10][0]==54)||(celm[10][0]==55)||(celm[10][0]==82)) {
        } else {
            d11 = pms;
        }
        cbutton11.setText(d11);
        cx.pc11 = d11;
        Button cbutton12 = (Button) findViewById(R.id.button_c12);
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
        // in mash().
        if (cx.ppbeat == 0) {
            Button cb13 = (Button) findViewById(R.id.button_c13);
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
            Button cb14 = (Button) findViewById(R.id.button_c14);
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
            Button cb15 = (Button) findViewById(R.id.button_c15);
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
            Button cb16 = (Button) findViewById(R.id.button_c16);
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
        // From here i keeps counting, so removing or reordering a block shifts every later cell
        // onto the wrong celm entry.
        Button cb17 = (Button) findViewById(R.id.button_c17);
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
        Button cb18 = (Button) findViewById(R.id.button_c18);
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
        Button cb19 = (Button) findViewById(R.id.button_c19);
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
        Button cb20 = (Button) findViewById(R.id.button_c20);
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
        Button cb21 = (Button) findViewById(R.id.button_c21);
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
        Button cb22 = (Button) findViewById(R.id.button_c22);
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
        Button cb23 = (Button) findViewById(R.id.button_c23);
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
        Button cb24 = (Button) findViewById(R.id.button_c24);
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
        Button cb25 = (Button) findViewById(R.id.button_c25);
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
        Button cb26 = (Button) findViewById(R.id.button_c26);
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
        Button cb27 = (Button) findViewById(R.id.button_c27);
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
        Button cb28 = (Button) findViewById(R.id.button_c28);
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
        if (cx.ppbeat == 0) {
            Button cb29 = (Button) findViewById(R.id.button_c29);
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
            Button cb30 = (Button) findViewById(R.id.button_c30);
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
            Button cb31 = (Button) findViewById(R.id.button_c31);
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
            Button cb32 = (Button) findViewById(R.id.button_c32);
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
        // Only the colour is reset. The octave labels keep their text, unlike the cells in
        // selclear.
        Button ob2 = (Button) findViewById(R.id.button_o2);
        ob2.setTextColor(Color.BLACK);
        Button ob3 = (Button) findViewById(R.id.button_o3);
        ob3.setTextColor(Color.BLACK);
        Button ob4 = (Button) findViewById(R.id.button_o4);
        ob4.setTextColor(Color.BLACK);
        Button ob5 = (Button) findViewById(R.id.button_o5);
        ob5.setTextColor(Color.BLACK);
        Button ob6 = (Button) findViewById(R.id.button_o6);
        ob6.setTextColor(Color.BLACK);
        Button ob7 = (Button) findViewById(R.id.button_o7);
        ob7.setTextColor(Color.BLACK);
    }
 // The editing of obtained data starts here
    void mash() {
        // Parses sakwb into cells. Parsing stops at the first 'Z' (90), or after all 400 bytes if
        // there is none. Zero bytes match no test and are skipped.
        byte[] oct = new byte[4];
        byte[] note = new byte[4];
        byte[] sn = new byte[4];
        byte[] ba = new byte[4];
        byte[] bh = {32, 32, 32};
        // Each cell is written as three bytes, space-padded.
        ba[0] = 32;
        ba[1] = 32;
        ba[2] = 32;
        int col = 0;
        // cm is the step within the current row, and col is the row. col stays 0 until the first
        // 'O' or 'C' entry, so nothing is placed before it.
        short cm = 0;  // position within the row
        for (int i = 0; i<400; i++) {  // length of input data
            if (col == 0) {
                // 'C' counts as a start only when the next byte is one of the length letters the
                // "C" block accepts (H I K L N Q S U). A 'C' used as a note name after "O"
                // therefore does not start the first row early.
                if ((sakwb[i] == 79)                                                                     ) col = 1;// looks for "O"
                if ((sakwb[i] == 67)&&(sakwb[i+1] == 72)                               ) col = 1;// looks for "C"
                if ((sakwb[i] == 67)&&(sakwb[i+1] == 73)                  ) col = 1;// looks for "C"
                if ((sakwb[i] == 67)&&(sakwb[i+1] == 75)                ) col = 1;// looks for "C"
                if ((sakwb[i] == 67)&&(sakwb[i+1] == 76)                  ) col = 1;// looks for "C"
                if ((sakwb[i] == 67)&&(sakwb[i+1] == 78)                  ) col = 1;// looks for "C"
                if ((sakwb[i] == 67)&&(sakwb[i+1] == 81)                                                   ) col = 1;// looks for "C"
                if ((sakwb[i] == 67)&&(sakwb[i+1] == 83)                          ) col = 1;// looks for "C"
                if ((sakwb[i] == 67)&&(sakwb[i+1] == 85)                          ) col = 1;// looks for "C"
            }

            // Only the first CR after row 1 has begun is acted on. Later CRs leave col at 2 and cm
            // running, and a CR seen while col is still 0 is ignored.
            if (col == 1 && sakwb[i] == 13) { // CR moves to the second row
                col = 2;
                cm = 0;
            }
            // Checked on every byte, so a 'Z' anywhere, including inside an entry, ends parsing.
            if (sakwb[i] == 90)   return;// looks for ending "Z"
            if (sakwb[i] == 79)  {    //  "O": octave, note, optional "#", then length
                // These are cleared for every note so that a '#' or byte left from the previous
                // note does not carry into this cell.
                ba[2] = 32;
                ba[3] = 32;
                // The octave digit is stored one higher, e.g. "O3" gives '4'. Octaves '1'..'6'
                // become '2'..'7', which is the range selclear accepts as a cell's first
                // character.
                bh[0] = (byte)(sakwb[i + 1]+1); oct[0] = bh[0];
                bh[0] = sakwb[i + 2];       note[0] = bh[0];
                bh[0] = sakwb[i + 3];        sn[0] = bh[0];
                byte len0;
                byte len1;
                // 35 is '#'. With a sharp, the length digits sit one byte further on. For example,
                // "O4C#8." reads '8' and '.' from i+4 and i+5.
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
                // The cell is written at the current cm, before cm is advanced, so each note
                // starts where the previous one ended.
                kakikomi(ba, cm, (short) col);
                // advances by the note length
                if ((len0 == 49)&&(len1 != 54)) {
                    // The length tests are mutually exclusive, so at most one applies. "1"
                    // advances 16, "2." 12, "2" 8, "4." 6, "4" 4, "8." 3, "8" 2, and "16" advances
                    // 1. Any other length leaves cm unchanged, and the next note overwrites the
                    // same cell.
                    cm = (short)(cm + 16);
                }
                if ((len0 == 50)&&(len1 == 46)) {
                    cm = (short)(cm + 12);
                }
                if ((len0 == 50)&&(len1 != 46)) {
                    cm = (short)(cm + 8);
                }
                if ((len0 == 52)&&(len1 == 46)) {
                    cm = (short)(cm + 6);
                }
                if ((len0 == 52)&&(len1 != 46)) {
                    cm = (short)(cm + 4);
                }
                if ((len0 == 56)&&(len1 == 46)) {
                    cm = (short)(cm + 3);
                }
                if ((len0 == 56)&&(len1 != 46)) {
                    cm = (short)(cm + 2);
                }
                if ((len0 == 49)&&(len1 == 54)) {
                    cm = (short)(cm + 1);
                }
            }
            //----------------------------------- "C" entries
            if (sakwb[i] == 67)  {

                // The byte after 'C' is its length letter. The note letter 'C' inside an "O" entry
                // is also visited here, but it is followed by a digit or '#', so it matches no
                // letter below and changes nothing.
                bh[0] = sakwb[i + 1];
                oct[0] = bh[0];
                oct[1] = bh[1];
                // Only a known length letter writes a cell. The cell is 'R' (82) when the matching
                // pptaix entry is 0, and 'T' (84) otherwise.
                if  ((oct[0]==72)||(oct[0]==73)||(oct[0]==75)||(oct[0]==76)||(oct[0]==78)||(oct[0]==81)||(oct[0]==83)||(oct[0]==85))  {
                    if (cx.ppbeat == 0)    {
                        // With ppbeat 0 there are 32 steps per ppxsyou and 16 per row. For
                        // example, ppxsyou=2, col=2, cm=5 gives index 64+16+5=85.
                        if (cx.pptaix[cx.ppxsyou*32+(col-1)*16+cm] == 0) {
                            bh[0] = 82;   kakikomi(bh, cm, (short) col);
                        } else {
                            bh[0] = 84;  kakikomi(bh, cm, (short) col);
                        }
                    }   else {
                        // With ppbeat nonzero there are 24 steps per ppxsyou and 12 per row. For
                        // example, ppxsyou=2, col=2, cm=5 gives index 48+12+5=65.
                        if (cx.pptaix[cx.ppxsyou*24+(col-1)*12+cm] == 0) {
                            bh[0] = 82;   kakikomi(bh, cm, (short) col);
                        } else {
                            bh[0] = 84;  kakikomi(bh, cm, (short) col);
                        }
                    }
                }
                // advances by the length letter
                if ((oct[0] == 72)) {
                    // These steps mirror the note lengths above: H=16, I=12, K=8, L=6, N=4, Q=3,
                    // S=2, U=1.
                    cm = (short)(cm + 16);
                }
                if ((oct[0] == 73)) {
                    cm = (short)(cm + 12);
                }
                if ((oct[0] == 75)) {
                    cm = (short)(cm + 8);
                }
                if ((oct[0] == 76)) {
                    cm = (short)(cm + 6);
                }
                if ((oct[0] == 78)) {
                    cm = (short)(cm + 4);
                }
                if ((oct[0] == 81)) {
                    cm = (short)(cm + 3);
                }
                if ((oct[0] == 83)) {
                    cm = (short)(cm + 2);
                }
                if ((oct[0] == 85)) {
                    cm = (short)(cm + 1);
                }
            }

        }// end of i

        } // end of mash()

}
