package com.pelnovik.v4.mcx005c;

import android.support.v7.app.AppCompatActivity;

/**
 * makux1 turns one line's 12 rows in celm into kakunox calls and then ends the line in cx.ppmml.
 */
public class Activity5 extends AppCompatActivity {
    private Common cx;
    /**
     * This is the write position in cx.ppmml[cx.ppxsyou]. makux1 adds 2 to it at the end of every
     * call and never resets it, so successive calls append one after another.
     */
    private int pia;
    /**
     * pit2 is the row position chosen by the current head's gap block. pit1 is the position from
     * the last hit, 0 at the start of each makux1 pass.
     */
    private short pit2, pit1;
    /**
     * Up to 32 rows of 3 bytes each. In makux1, column 0 equal to 0x20 means a blank row. makux1
     * may overwrite column 0 of a blank row with 0x54 so that a later section treats it as a head.
     */
    private byte[][] celm = new byte[32][3];
    /**
     * Holds the current head row's three bytes for kakunox.
     */
    private byte[] ps1 = new byte[3];
    /**
     * ps2 and ps3 hold the pair chosen from the gap ladder. They are set before each kakunox call
     * and not cleared afterwards.
     */
    private byte ps2;
    private byte ps3;

//１段ごとに行う
void makux1()
    {
        // makux1 handles the heads in row order, 0 to 11. A head is a row whose column 0 is not a
        // space (0x20). For each head it finds the next non-blank row below it and picks ps2/ps3
        // from the size of that gap. It then calls kakunox with ps1 holding the head row's three
        // bytes. At the end it appends CR LF to cx.ppmml. Only rows 0 to 11 of celm are read, and
        // only column 0 is ever tested.
        boolean hitFlag;
        // Cleared so the first kakunox call in a pass sees pit1 = 0 rather than the value left by
        // the previous call.
        pit1 = 0;

        //１．１段目----------------------------------------
        //各段の頭のバイトだけを比べる
        if (celm[0][0] != 0x20){	//まず、１段目の頭がSPか品番じゃないか見る
            //以下、１段目の各位置の品番が有らば、それから派生するコードがあるか行くかぎり試す
            hitFlag = false;
            // Each following block needs every row between the head and its target to be blank and
            // its target row to be filled. At most one gap block can fire, so plain ifs behave
            // like an else-if chain. For row 0 the ladder is: gap 1 gives 0x31 0x36, gap 2 gives
            // 0x38 0x20, gap 3 gives 0x38 0x2e, gap 4 or 5 gives 0x34 0x20, gap 6 or 7 gives 0x34
            // 0x2e, and gap 8 to 11 gives 0x32 0x20. Later heads start the same ladder and cut it
            // short at row 11. The all-blank fallbacks differ from head to head.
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
                                // With a gap of 5, row 4 is tagged with 0x54. Example: row 0
                                // filled, rows 1 to 4 blank, row 5 filled. Here row 0 gets 0x34
                                // 0x20. Later the section for row 4 sees 0x54, which is not a
                                // space, so it treats row 4 as a head. Row 5 is then one away from
                                // it, so it gets 0x31 0x36. The tag stays in celm after makux1
                                // returns.
                                celm[4][0] = 0x54;	//４の位置に偽装を着ける
                                // cx.pptaix is indexed in blocks of 24 per cx.ppxsyou, and the row
                                // number is the offset inside the block. With ppxsyou = 3 this
                                // writes index 3*24+4 = 76. The row offsets used in this method
                                // never exceed 11, so the write stays inside that block of 24.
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
                                        // A gap of 7 tags row 6. The section for row 6 then runs
                                        // later and finds the filled row 7 one away. Tagging a
                                        // blank row also stops any head above it from seeing past
                                        // it, because that row is no longer a space.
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
                                                // Gaps of 9, 10 and 11 from row 0 all tag row 8.
                                                // Example: the next filled row is 10. Row 0 gets
                                                // 0x32 0x20, and later the section for row 8 finds
                                                // row 10 two away, giving 0x38 0x20.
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
            // This fallback fires when rows 1 to 11 are all blank. It still counts as a hit, so
            // kakunox is called for a lone head in row 0. Together with the blocks above it, every
            // non-blank head in row 0 ends with hitFlag true.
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
            // The blocks above cover every combination of blank and filled rows 1 to 11, so this
            // test never sees false after a non-blank head. Removing any block would let a head
            // pass with no kakunox call.
            if (hitFlag == true) {
                //もし、何か品番があれば、ここで系コｰド（三バイト）をアッセンブル
                //その際、今有った品番も引き続き連れ出す
                ps1[0] = celm[0][0];
                ps1[1] = celm[0][1];
                ps1[2] = celm[0][2];
                // pit1 is updated only after this call. During the call pit1 still holds the pit2
                // of the previous hit, or 0 if this is the first hit in this pass.
                kakunox();
                // Each hit replaces pit1. After a later hit, pit1 holds only the most recent
                // position, not a list of them.
                pit1 = pit2;
            }
        }

        //２．２段目-------------------------------------------------
        if (celm[1][0] != 0x20){	//まず、２段目の頭がSPか品番じゃないか見る
            //以下、２段目の各位置の品番が有らば、それから派生するコードがあるか行くかぎり試す
            hitFlag = false;
            // This is the same ladder shifted down by one row. Here pit2 = 2 while the gap from
            // row 1 is 1.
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
                                // With a gap of 5 from row 1, row 5 is tagged. The section for row
                                // 5 later finds row 6 one away.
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
                                                // Gaps of 9 and 10 from row 1 both tag row 9.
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
                                                    // This fallback tags row 9 even though no filled row
                                                    // follows. Later the section for row 9 runs on the
                                                    // tag, finds rows 10 and 11 blank, and takes its own
                                                    // fallback (0x38 0x2e). So a lone head in row 1
                                                    // produces two kakunox calls.
                                                    pit2 = 11;
                                                    hitFlag = true;
                                                    celm[9][0] = 0x54;
                                                    cx.pptaix[cx.ppxsyou*24+9] = 1;
                                                }}}}}}}}}}
            if (hitFlag == true) {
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
                                cx.pptaix[cx.ppxsyou*24+8] = 1;	//次から吸い出さないために仮想定義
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
                                        // A gap of 7 from row 2 tags row 8. The section for row 8
                                        // later finds row 9 one away.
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
                                                // Gap 9 and the all-blank fallback both tag row 10.
                                                // In the fallback case the section for row 10 later
                                                // runs on the tag with row 11 blank, which still
                                                // counts as a hit there.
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
            if (hitFlag == true) {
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
                                // A gap of 5 from row 3 tags row 7, which is picked up later as a
                                // head with row 8 one away.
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
                                        // A gap of 7 from row 3 tags row 9. The section for row 9
                                        // later finds row 10 one away.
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
                                            // This fallback tags row 11. The section for row 11
                                            // later runs on the tag alone and gets 0x31 0x36 with
                                            // pit2 = 12. A lone head in row 3 therefore also
                                            // produces two kakunox calls.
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
            if (hitFlag == true) {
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
                                // A gap of 5 from row 4 tags row 8. The section for row 8 later
                                // finds row 9 one away.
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
                                        pit2 = 9;
                                        hitFlag = true;
                                        // This block tags row 10. The section for row 10 later
                                        // finds the filled row 11 one away and gets 0x31 0x36.
                                        celm[10][0] = 0x54;	//１０の位置に偽装を着ける
                                        cx.pptaix[cx.ppxsyou*24+10] = 1;	//次から吸い出さないように仮想定義
                                    }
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
                                    // The all-blank fallback for row 4 hits with 0x32 0x20 and
                                    // does not tag any row, so no further heads follow from it.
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
            if (hitFlag == true) {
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
                                // A gap of 5 from row 5 tags row 9. The section for row 9 later
                                // finds row 10 one away.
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
                                    // The fallback for row 5 tags row 11, so the section for row
                                    // 11 runs on the tag afterwards.
                                    celm[11][0] = 0x54;
                                    cx.pptaix[cx.ppxsyou*24+11] = 1;	//次から吸い出さないように仮想定義
                                }
                            }
                        }
                    }
                }
            }
            if (hitFlag == true) {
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
                        pit2 = 8;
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
                                // A gap of 5 from row 6 tags row 10. The section for row 10 later
                                // finds row 11 one away.
                                celm[10][0] = 0x54;	//１０の位置に偽装を着ける
                                cx.pptaix[cx.ppxsyou*24+10] = 1;	//次から吸い出さないために仮想定義
                            }
                        }
                    }
                }
            }
            if (celm[7][0] == 0x20) {
                if (celm[8][0] == 0x20) {
                    if (celm[9][0] == 0x20) {
                        if (celm[10][0] == 0x20) {
                            // The fallback for row 6 does not tag any row.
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
            if (hitFlag == true) {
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
            if (celm[8][0] == 0x20) {
                if (celm[9][0] == 0x20) {
                    if (celm[10][0] == 0x20) {
                        if (celm[11][0] == 0x20) {
                            //４へ開く
                            ps2 = 0x34;
                            ps3 = 0x20;
                            pit2 = 11;
                            hitFlag = true;
                            // The fallback for row 7 tags row 11, so the section for row 11 runs
                            // on the tag afterwards.
                            celm[11][0] = 0x54;
                            cx.pptaix[cx.ppxsyou*24+11] = 1;	//次から吸い出さないように仮想定義
                        }
                    }
                }
            }
            if (hitFlag == true) {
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
            // The fallback for row 8 sets pit2 = 12 and does not tag any row.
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
            if (hitFlag == true) {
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
            // Row 10 has only row 11 below it. If both are blank this still counts as a hit.
            if (celm[10][0] == 0x20) {
                if (celm[11][0] == 0x20) {
                    ps2 = 0x38;
                    ps3 = 0x2e;
                    pit2 = 11;
                    hitFlag = true;
                }
            }
            if (hitFlag == true) {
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
            if (celm[11][0] != 0x20){	//あった
                ps2 = 0x31; ps3 = 0x36;	//派生コードにデフォルトをセット
                pit2 = 11;	//品番位を設置
                hitFlag = true;
            }
            // Row 11 is the last row read, so a head in row 10 always reaches kakunox, with 0x38
            // 0x20 when row 11 is blank.
            if (celm[11][0] == 0x20){
                ps2 = 0x38; ps3 = 0x20;
                pit2 = 11;
                hitFlag = true;
            }
            if (hitFlag == true) {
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
            // Row 11 has nothing below it, so there is no gap test and no hitFlag. Any non-blank
            // column 0 here leads to a kakunox call. That includes a 0x54 tag left by an earlier
            // section.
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
        // The line ends with CR (13) followed by LF (10). Each byte is followed by its own
        // increment, so pia finishes just past the LF. Example: pia = 40 here puts CR at 40 and LF
        // at 41 and leaves pia = 42. This happens even when no row had a head.
        pia = pia + 1;
        cx.ppmml[cx.ppxsyou][pia] = 10;
        pia = pia + 1;

    }
}
