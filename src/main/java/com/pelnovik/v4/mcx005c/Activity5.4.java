package com.pelnovik.v4.mcx005c;

import android.support.v7.app.AppCompatActivity;
import android.widget.Button;

/**
 * Edits up to 32 three-byte cells shown on buttons c1 to c32. kakunou then records them against
 * cx.ppxsyou in Common.
 */
public class Activity5 extends AppCompatActivity {
    private Common cx;
    private byte pc1;
    private int pia;
    String pms;
    /**
     * 32 cells of three bytes each. With ppbeat == 0 they form two halves of 16; otherwise only
     * cells 0 to 23 are used, as two halves of 12.
     */
    private byte[][] celm = new byte[32][3];


    //========================================
    // kakikomi(byte[] sc1, short button1, short flg0)
    // Stores a cell code and refreshes the cell button labels.
    //----------------------------------------
    void kakikomi (byte[] sc1,short button1,short flg0) {
        int bcopy = 0;
        // bcopy is the first cell of the second half. It is 16 when ppbeat is 0, where all 32
        // cells are used, and 12 otherwise, where only 24 are used. kakunou splits the cells the
        // same way with vsels.
        if (cx.ppbeat == 0) bcopy = 16; else bcopy = 12;

        // Only a button1 from 0 to 15 writes a cell; any other value writes nothing, but the
        // labels are still refreshed. flg0 == 1 writes into the first half, and any other value
        // into the half starting at bcopy. Only sc1[0] to sc1[2] are read, so sc1 needs at least
        // three bytes.
        if (flg0 == 1) {
            for (int i1 = 0; i1 < 16; i1++){
                if (button1 == i1) {
                    celm[i1][0] = sc1[0];
                    celm[i1][1] = sc1[1];
                    celm[i1][2] = sc1[2];
                }
            }
        } else {
            for (int i1 = 0; i1 < 16; i1++){
                if (button1 == i1) {
                    celm[bcopy + i1][0] = sc1[0];
                    celm[bcopy + i1][1] = sc1[1];
                    celm[bcopy + i1][2] = sc1[2];
                }
            }
        }


        Button btnC1 = (Button)findViewById(R.id.button_c1) ;
        String tc1 = new String(celm[0]);
        // A cell shows its own three bytes only when its first byte is 0x32 to 0x37 or 0x52, which
        // equals the 'R' that kakunou writes into cell 0. Anything else shows pms instead,
        // including the zero bytes of a cell never written and the 'T' markers. Every button below
        // follows the same rule.
        if (celm[0][0] == 0x32 || celm[0][0] == 0x33 || celm[0][0] == 0x34 || celm[0][0] == 0x35 ||celm[0][0] == 0x36 ||celm[0][0] == 0x37 || celm[0][0] == 0x52) tc1 = tc1 ; else tc1 = pms;
        btnC1.setText(tc1);
        // The label text is also stored in cx.pc1 to cx.pc32, so Common holds what each button
        // shows.
        cx.pc1=tc1;
        Button btnC2 = (Button)findViewById(R.id.button_c2);
        String tc2 = new String(celm[1]);
        if(celm[1][0] == 0x32 || celm[1][0] == 0x33 || celm[1][0] == 0x34 || celm[1][0] == 0x35 ||celm[1][0] == 0x36 ||celm[1][0] == 0x37 || celm[1][0] == 0x52) tc2 = tc2 ; else  tc2 = pms;
        btnC2.setText(tc2);
        cx.pc2=tc2;
        Button btnC3 = (Button)findViewById(R.id.button_c3);
        String tc3 = new String(celm[2]);
        if(celm[2][0] == 0x32 || celm[2][0] == 0x33 || celm[2][0] == 0x34 || celm[2][0] == 0x35 ||celm[2][0] == 0x36 ||celm[2][0] == 0x37 || celm[2][0] == 0x52) tc3 = tc3 ; else tc3 = pms;
        btnC3.setText(tc3);
        cx.pc3=tc3;
        Button btnC4 = (Button)findViewById(R.id.button_c4);
        String tc4 = new String(celm[3]);
        if(celm[3][0] == 0x32 || celm[3][0] == 0x33 || celm[3][0] == 0x34 || celm[3][0] == 0x35 ||celm[3][0] == 0x36 ||celm[3][0] == 0x37 || celm[3][0] == 0x52) tc4 = tc4 ; else tc4 = pms;
        btnC4.setText(tc4);
        cx.pc4=tc4;
        Button btnC5 = (Button)findViewById(R.id.button_c5);
        String tc5 = new String(celm[4]);
        if(celm[4][0] == 0x32 || celm[4][0] == 0x33 || celm[4][0] == 0x34 || celm[4][0] == 0x35 ||celm[4][0] == 0x36 ||celm[4][0] == 0x37 || celm[4][0] == 0x52) tc5 = tc5 ; else tc5 = pms;
        btnC5.setText(tc5);
        cx.pc5=tc5;
        Button btnC6 = (Button)findViewById(R.id.button_c6);
        String tc6 = new String(celm[5]);
        if(celm[5][0] == 0x32 || celm[5][0] == 0x33 || celm[5][0] == 0x34 || celm[5][0] == 0x35 ||celm[5][0] == 0x36 ||celm[5][0] == 0x37 || celm[5][0] == 0x52) tc6 = tc6 ; else  tc6 = pms;
        btnC6.setText(tc6);
        cx.pc6=tc6;
        Button btnC7 = (Button)findViewById(R.id.button_c7);
        String tc7 = new String(celm[6]);
        if(celm[6][0] == 0x32 || celm[6][0] == 0x33 || celm[6][0] == 0x34 || celm[6][0] == 0x35 ||celm[6][0] == 0x36 ||celm[6][0] == 0x37 || celm[6][0] == 0x52) tc7 = tc7 ; else tc7 = pms;
        btnC7.setText(tc7);
        cx.pc7=tc7;
        Button btnC8 = (Button)findViewById(R.id.button_c8);
        String tc8 = new String(celm[7]);
        if(celm[7][0] == 0x32 || celm[7][0] == 0x33 || celm[7][0] == 0x34 || celm[7][0] == 0x35 ||celm[7][0] == 0x36 ||celm[7][0] == 0x37 || celm[7][0] == 0x52) tc8 = tc8 ; else  tc8 = pms;
        btnC8.setText(tc8);
        cx.pc8=tc8;
        Button btnC9 = (Button)findViewById(R.id.button_c9);
        String tc9 = new String(celm[8]);
        if(celm[8][0] == 0x32 || celm[8][0] == 0x33 || celm[8][0] == 0x34 || celm[8][0] == 0x35 ||celm[8][0] == 0x36 ||celm[8][0] == 0x37 || celm[8][0] == 0x52) tc9 = tc9 ; else tc9 = pms;
        btnC9.setText(tc9);
        cx.pc9=tc9;
        Button btnC10 = (Button)findViewById(R.id.button_c10);
        String tc10 = new String(celm[9]);
        if(celm[9][0] == 0x32 || celm[9][0] == 0x33 || celm[9][0] == 0x34 || celm[9][0] == 0x35 ||celm[9][0] == 0x36 ||celm[9][0] == 0x37 || celm[9][0] == 0x52) tc10 = tc10 ; else  tc10 = pms;
        btnC10.setText(tc10);
        cx.pc10=tc10;
        Button btnC11 = (Button)findViewById(R.id.button_c11);
        String tc11 = new String(celm[10]);
        if(celm[10][0] == 0x32 || celm[10][0] == 0x33 || celm[10][0] == 0x34 || celm[10][0] == 0x35 ||celm[10][0] == 0x36 ||celm[10][0] == 0x37 || celm[10][0] == 0x52) tc11 = tc11 ; else tc11 = pms;
        btnC11.setText(tc11);
        cx.pc11=tc11;
        Button btnC12 = (Button)findViewById(R.id.button_c12);
        String tc12 = new String(celm[11]);
        if(celm[11][0] == 0x32 || celm[11][0] == 0x33 || celm[11][0] == 0x34 || celm[11][0] == 0x35 ||celm[11][0] == 0x36 ||celm[11][0] == 0x37 || celm[11][0] == 0x52) tc12 = tc12 ; else  tc12 = pms;
        btnC12.setText(tc12);
        cx.pc12=tc12;
        // Buttons c13 to c16 (cells 12 to 15) are filled only when ppbeat is 0. Otherwise those
        // cells start the second half and appear on c17 to c20.
        if (cx.ppbeat==0) {
            Button btnC13 = (Button)findViewById(R.id.button_c13) ;
            String tc13 = new String(celm[12]);
            if(celm[12][0] == 0x32 || celm[12][0] == 0x33 || celm[12][0] == 0x34 || celm[12][0] == 0x35 ||celm[12][0] == 0x36 ||celm[12][0] == 0x37 || celm[12][0] == 0x52) tc13 = tc13 ; else tc13 = pms;
            btnC13.setText(tc13);
            cx.pc13=tc13;
            Button btnC14 = (Button)findViewById(R.id.button_c14);
            String tc14 = new String(celm[13]);
            if(celm[13][0] == 0x32 || celm[13][0] == 0x33 || celm[13][0] == 0x34 || celm[13][0] == 0x35 ||celm[13][0] == 0x36 ||celm[13][0] == 0x37 || celm[13][0] == 0x52) tc14 = tc14 ; else tc14 = pms;
            btnC14.setText(tc14);
            cx.pc14=tc14;
            Button btnC15 = (Button)findViewById(R.id.button_c15);
            String tc15 = new String(celm[14]);
            if(celm[14][0] == 0x32 || celm[14][0] == 0x33 || celm[14][0] == 0x34 || celm[14][0] == 0x35 ||celm[14][0] == 0x36 ||celm[14][0] == 0x37 || celm[14][0] == 0x52) tc15 = tc15 ; else  tc15 = pms;
            btnC15.setText(tc15);
            cx.pc15=tc15;
            Button btnC16 = (Button)findViewById(R.id.button_c16);
            String tc16 = new String(celm[15]);
            if(celm[15][0] == 0x32 || celm[15][0] == 0x33 || celm[15][0] == 0x34 || celm[15][0] == 0x35 ||celm[15][0] == 0x36 ||celm[15][0] == 0x37 || celm[15][0] == 0x52) tc16 = tc16 ; else tc16 = pms;
            btnC16.setText(tc16);
            cx.pc16=tc16;
            bcopy = 16;
        }
        Button btnC17 = (Button)findViewById(R.id.button_c17);
        // With ppbeat != 0, bcopy is 12 here, so buttons c17 to c28 show cells 12 to 23. With
        // ppbeat == 0 they show cells 16 to 27. For example, button1 = 3 with flg0 != 1 and ppbeat
        // != 0 writes cell 15, which appears on c20.
        String tc17 = new String(celm[bcopy]);
        if(celm[bcopy][0] == 0x32 || celm[bcopy][0] == 0x33 || celm[bcopy][0] == 0x34 || celm[bcopy][0] == 0x35 ||celm[bcopy][0] == 0x36 ||celm[bcopy][0] == 0x37 || celm[bcopy][0] == 0x52) tc17 = tc17 ; else tc17 = pms;
        btnC17.setText(tc17);
        cx.pc17=tc17;
        bcopy++;
        Button btnC18 = (Button)findViewById(R.id.button_c18);
        String tc18 = new String(celm[bcopy]);
        if(celm[bcopy][0] == 0x32 || celm[bcopy][0] == 0x33 || celm[bcopy][0] == 0x34 || celm[bcopy][0] == 0x35 ||celm[bcopy][0] == 0x36 ||celm[bcopy][0] == 0x37 || celm[bcopy][0] == 0x52) tc18 = tc18 ; else  tc18 = pms;
        btnC18.setText(tc18);
        cx.pc18=tc18;
        bcopy++;
        Button btnC19 = (Button)findViewById(R.id.button_c19);
        String tc19 = new String(celm[bcopy]);
        if(celm[bcopy][0] == 0x32 || celm[bcopy][0] == 0x33 || celm[bcopy][0] == 0x34 || celm[bcopy][0] == 0x35 ||celm[bcopy][0] == 0x36 ||celm[bcopy][0] == 0x37 || celm[bcopy][0] == 0x52) tc19 = tc19 ; else tc19 = pms;
        btnC19.setText(tc19);
        cx.pc19=tc19;
        bcopy++;
        Button btnC20 = (Button)findViewById(R.id.button_c20);
        String tc20 = new String(celm[bcopy]);
        if(celm[bcopy][0] == 0x32 || celm[bcopy][0] == 0x33 || celm[bcopy][0] == 0x34 || celm[bcopy][0] == 0x35 ||celm[bcopy][0] == 0x36 ||celm[bcopy][0] == 0x37 || celm[bcopy][0] == 0x52) tc20 = tc20 ; else  tc20 = pms;
        btnC20.setText(tc20);
        cx.pc20=tc20;
        bcopy++;
        Button btnC21 = (Button)findViewById(R.id.button_c21) ;
        String tc21 = new String(celm[bcopy]);
        if(celm[bcopy][0] == 0x32 || celm[bcopy][0] == 0x33 || celm[bcopy][0] == 0x34 || celm[bcopy][0] == 0x35 ||celm[bcopy][0] == 0x36 ||celm[bcopy][0] == 0x37 || celm[bcopy][0] == 0x52) tc21 = tc21 ; else tc21 = pms;
        btnC21.setText(tc21);
        cx.pc21=tc21;
        bcopy++;
        Button btnC22 = (Button)findViewById(R.id.button_c22);
        String tc22 = new String(celm[bcopy]);
        if(celm[bcopy][0] == 0x32 || celm[bcopy][0] == 0x33 || celm[bcopy][0] == 0x34 || celm[bcopy][0] == 0x35 ||celm[bcopy][0] == 0x36 ||celm[bcopy][0] == 0x37 || celm[bcopy][0] == 0x52) tc22 = tc22 ; else  tc22 = pms;
        btnC22.setText(tc22);
        cx.pc22=tc22;
        bcopy++;
        Button btnC23 = (Button)findViewById(R.id.button_c23);
        String tc23 = new String(celm[bcopy]);
        if(celm[bcopy][0] == 0x32 || celm[bcopy][0] == 0x33 || celm[bcopy][0] == 0x34 || celm[bcopy][0] == 0x35 ||celm[bcopy][0] == 0x36 ||celm[bcopy][0] == 0x37 || celm[bcopy][0] == 0x52) tc23 = tc23 ; else tc23 = pms;
        btnC23.setText(tc23);
        cx.pc23=tc23;
        bcopy++;
        Button btnC24 = (Button)findViewById(R.id.button_c24);
        String tc24 = new String(celm[bcopy]);
        if(celm[bcopy][0] == 0x32 || celm[bcopy][0] == 0x33 || celm[bcopy][0] == 0x34 || celm[bcopy][0] == 0x35 ||celm[bcopy][0] == 0x36 ||celm[bcopy][0] == 0x37 || celm[bcopy][0] == 0x52) tc24 = tc24 ; else  tc24 = pms;
        btnC24.setText(tc24);
        cx.pc24=tc24;
        bcopy++;
        Button btnC25 = (Button)findViewById(R.id.button_c25);
        String tc25 = new String(celm[bcopy]);
        if(celm[bcopy][0] == 0x32 || celm[bcopy][0] == 0x33 || celm[bcopy][0] == 0x34 || celm[bcopy][0] == 0x35 ||celm[bcopy][0] == 0x36 ||celm[bcopy][0] == 0x37 || celm[bcopy][0] == 0x52) tc25 = tc25 ; else tc25 = pms;
        btnC25.setText(tc25);
        cx.pc25=tc25;
        bcopy++;
        Button btnC26 = (Button)findViewById(R.id.button_c26);
        String tc26 = new String(celm[bcopy]);
        if(celm[bcopy][0] == 0x32 || celm[bcopy][0] == 0x33 || celm[bcopy][0] == 0x34 || celm[bcopy][0] == 0x35 ||celm[bcopy][0] == 0x36 ||celm[bcopy][0] == 0x37 || celm[bcopy][0] == 0x52) tc26 = tc26 ; else  tc26 = pms;
        btnC26.setText(tc26);
        cx.pc26=tc26;
        bcopy++;
        Button btnC27 = (Button)findViewById(R.id.button_c27);
        String tc27 = new String(celm[bcopy]);
        if(celm[bcopy][0] == 0x32 || celm[bcopy][0] == 0x33 || celm[bcopy][0] == 0x34 || celm[bcopy][0] == 0x35 ||celm[bcopy][0] == 0x36 ||celm[bcopy][0] == 0x37 || celm[bcopy][0] == 0x52) tc27 = tc27 ; else tc27 = pms;
        btnC27.setText(tc27);
        cx.pc27=tc27;
        bcopy++;
        Button btnC28 = (Button)findViewById(R.id.button_c28);
        String tc28 = new String(celm[bcopy]);
        if(celm[bcopy][0] == 0x32 || celm[bcopy][0] == 0x33 || celm[bcopy][0] == 0x34 || celm[bcopy][0] == 0x35 ||celm[bcopy][0] == 0x36 ||celm[bcopy][0] == 0x37 || celm[bcopy][0] == 0x52) tc28 = tc28 ; else  tc28 = pms;
        btnC28.setText(tc28);
        cx.pc28=tc28;
        bcopy++;
        // Here bcopy is 28 when ppbeat is 0, so c29 to c32 show cells 28 to 31.
        if (cx.ppbeat==0) {
            Button btnC29 = (Button)findViewById(R.id.button_c29) ;
            String tc29 = new String(celm[bcopy]);
            if(celm[bcopy][0] == 0x32 || celm[bcopy][0] == 0x33 || celm[bcopy][0] == 0x34 || celm[bcopy][0] == 0x35 ||celm[bcopy][0] == 0x36 ||celm[bcopy][0] == 0x37 || celm[bcopy][0] == 0x52) tc29 = tc29 ; else tc29 = pms;
            btnC29.setText(tc29);
            cx.pc29=tc29;
            bcopy++;
            Button btnC30 = (Button)findViewById(R.id.button_c30);
            String tc30 = new String(celm[bcopy]);
            if(celm[bcopy][0] == 0x32 || celm[bcopy][0] == 0x33 || celm[bcopy][0] == 0x34 || celm[bcopy][0] == 0x35 ||celm[bcopy][0] == 0x36 ||celm[bcopy][0] == 0x37 || celm[bcopy][0] == 0x52) tc30 = tc30 ; else  tc30 = pms;
            btnC30.setText(tc30);
            cx.pc30=tc30;
            bcopy++;
            Button btnC31 = (Button)findViewById(R.id.button_c31);
            String tc31 = new String(celm[bcopy]);
            if(celm[bcopy][0] == 0x32 || celm[bcopy][0] == 0x33 || celm[bcopy][0] == 0x34 || celm[bcopy][0] == 0x35 ||celm[bcopy][0] == 0x36 ||celm[bcopy][0] == 0x37 || celm[bcopy][0] == 0x52) tc31 = tc31 ; else tc31 = pms;
            btnC31.setText(tc31);
            cx.pc31=tc31;
            bcopy++;
            Button btnC32 = (Button)findViewById(R.id.button_c32);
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
        // vsels is the first cell of the second half, using the same 16 or 12 split as bcopy in
        // kakikomi.
        int vsels;
        if (cx.ppbeat == 0) vsels = 0x10; else vsels = 0x0c;

        // Clearing every 'T' first means the markers below are recomputed on each call rather than
        // kept from earlier calls. Only cells 0 and vsels can be marked again.
        for (int i=0; i < 32; i++){
                if (celm[i][0] == 'T') celm[i][0] = ' ';
        }
        // Each ppxsyou owns a block of 32 pptaix entries when ppbeat is 0, and 24 otherwise. For
        // example, ppxsyou = 10 with 24 per block clears pptaix[240] to pptaix[263] and
        // ppte[1][2][0] to ppte[1][2][23]. The block is reset before the flags below are set, so
        // no flag from an earlier call survives.
        if (cx.ppbeat == 0) {
            for (int i = 0; i < 32; i++) {
                cx.pptaix[cx.ppxsyou * 32 + i] = 0;
                cx.ppte[cx.ppxsyou / 8][cx.ppxsyou % 8][i] = ' ';
            }
        } else {
            for (int i = 0; i < 24; i++) {
                cx.pptaix[cx.ppxsyou * 24 + i] = 0;
                cx.ppte[cx.ppxsyou / 8][cx.ppxsyou % 8][i] = ' ';
            }
        }

        // Only a blank ' ' cell is marked; a zero byte from an unwritten cell is not ' ' and is
        // left alone. For ppxsyou 0, cell 0 gets 'R' and no pptaix flag. Every other ppxsyou gets
        // 'T' and a 1 in the first entry of its block.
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

        // The first cell of the second half gets 'T' and a flag at offset 16 or 12 in the block,
        // for ppxsyou 0 as well.
        if (celm[vsels][0] == ' ') {
            celm[vsels][0] = 'T';
            if (cx.ppbeat == 0) {
                cx.pptaix[cx.ppxsyou * 32 + 16] = 1;
            }else{
                cx.pptaix[cx.ppxsyou * 24 + 12] = 1;
            }
        }

        // Find the position of the first 'O' or a 'C' followed by one of H, I, K, L, N, Q, S, U
        for (pia = 0; pia < 400; pia++) {
            pc1 = cx.ppmml[cx.ppxsyou][pia];
            // On the last pass pia + 1 is 400, so each ppmml row must hold at least 401 entries.
            byte jp1 = cx.ppmml[cx.ppxsyou][pia + 1];


            if (pc1 == 'O') break;


            if (pc1 == 'C') {
                if (jp1 == 'H' || jp1 == 'I' || jp1 == 'K' || jp1 == 'L' || jp1 == 'N' || jp1 == 'Q' || jp1 == 'S' || jp1 == 'U')  break;

            }

        }

        // If nothing matched, pia is 400 here and pc1 holds entry 399. kakux1 then kakux2 run when
        // ppbeat is 0, otherwise makux1 then makux2, after the cells, pptaix, ppte, pia and pc1
        // have all been updated.
        if (cx.ppbeat == 0) {
            kakux1();
            kakux2();
        } else {
            makux1();
            makux2();
        }

    }

}
