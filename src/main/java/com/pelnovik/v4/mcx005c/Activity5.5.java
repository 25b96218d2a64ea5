package com.pelnovik.v4.mcx005c;

import android.support.v7.app.AppCompatActivity;

/**
 * Turns the 16 leading rows of celm into one entry per non-blank row, written through kakunox, and
 * ends the line in the row of cx.ppmml selected by cx.ppxsyou.
 */
public class Activity5 extends AppCompatActivity {

    /**
     * ps2 and ps3 are always set as a pair from the distance d to the next non-blank row:
     * 0x31/0x36 for d=1, 0x38/0x20 for 2, 0x38/0x2e for 3, 0x34/0x20 for 4–5, 0x34/0x2e for 6–7,
     * 0x32/0x20 for 8–11 and 0x32/0x2e for 12–15.
     */
    private byte ps2;
    private byte ps3;
    /**
     * pia is the write index into cx.ppmml[cx.ppxsyou]. kakux1 never resets it, so it carries over
     * from whatever value it held before the call.
     */
    private int pia;
    /**
     * ps1 holds a copy of the current row's three bytes and is refilled before every kakunox call;
     * earlier contents are overwritten.
     */
    private byte[] ps1 = new byte[3];
    /**
     * Only rows 0–15 are read here, and only column 0 is tested against 0x20. A zero byte is not
     * 0x20, so a celm that was never filled counts as sixteen non-blank cells, each at distance 1
     * from the next.
     */
    private byte[][] celm = new byte[32][3]; // Note: first index is row (32 rows, each has 3 columns)
    /**
     * cx supplies pptaix, ppxsyou and ppmml. The CRLF write at the end of kakux1 always uses cx,
     * so cx must be assigned before kakux1 runs or a NullPointerException is thrown.
     */
    private Common cx;
    /**
     * pit1 is updated only after kakunox returns. During each call, pit1 still holds the pit2 of
     * the previous emitted cell, or 0 for the first one, while pit2 already holds the value for
     * this cell.
     */
    private short pit1;
    /**
     * Each branch sets pit2 to the row index of the next non-blank cell. Most branches that find
     * no later non-blank row in 0–15 use 16 instead, which is one past the last row read.
     */
    private short pit2;

    // For each non-blank cell, look ahead to the next non-blank cell and set the length
    // characters (ps2, ps3) and the next position (pit2); some cells are marked 'T' and
    // flagged in pptaix. Ends the output line with CRLF.
    void kakux1() {
        // Rows must be visited in ascending order. A branch that writes 'T' into a later blank row
        // makes that row non-blank, so that row's own block further down emits it as a cell of its
        // own. Example: rows 0 and 5 filled, rows 1–4 blank. Row 0 gets the 0x34/0x20 pair with
        // pit2 5 and marks row 4. Row 4's block then finds row 5 at distance 1 and emits a second
        // entry.
        pit1 = 0;

        /* ---------- Row 0 ---------- */
        if (celm[0][0] != 0x20) {
            // The ifs in each row block are mutually exclusive: each one requires a different
            // first non-blank row after this one, and the last covers the case where none is left.
            // So exactly one branch sets ps2, ps3 and pit2 before every kakunox call, and nothing
            // is carried over from the previous cell. Distances 5, 7, 9–11 and 13–15 also mark row
            // r+4, r+6, r+8 or r+12, the largest of 4, 6, 8 and 12 below the distance.
            if (celm[1][0] != 0x20) {
                ps2 = 0x31;
                ps3 = 0x36;
                pit2 = 1;
            }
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
                // Writing 'T' turns row 4 non-blank, so row 4's block below picks it up. Every
                // later if in this block requires row 5 to be blank, which this branch has already
                // ruled out, so the write cannot make a second branch fire.
                celm[4][0] = 'T';
                // pptaix has 32 slots per ppxsyou, one per celm row, so the flag for row 4 goes at
                // ppxsyou*32 + 4; with ppxsyou 2 that is index 68. Flags are only ever set to 1 in
                // this method, never cleared.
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
            // With rows 1–15 all blank, row 0 is the only cell emitted before CRLF. This is the
            // only place the 0x31/0x20 pair is used, and pit2 is set to 15 here.
            if (celm[1][0] == 0x20 && celm[2][0] == 0x20 && celm[3][0] == 0x20 && celm[4][0] == 0x20 && celm[5][0] == 0x20 && celm[6][0] == 0x20 && celm[7][0] == 0x20 && celm[8][0] == 0x20 && celm[9][0] == 0x20 && celm[10][0] == 0x20 && celm[11][0] == 0x20 && celm[12][0] == 0x20 && celm[13][0] == 0x20 && celm[14][0] == 0x20 && celm[15][0] == 0x20) {
                ps2 = 0x31;
                ps3 = 0x20;
                pit2 = 15;
            }
            // ps1 is filled after the pair and pit2 are chosen, so all three are ready before
            // kakunox runs. Column 0 may hold the 'T' written by an earlier row's branch.
            ps1[0] = celm[0][0];
            ps1[1] = celm[0][1];
            ps1[2] = celm[0][2];
            // kakunox runs once per non-blank row, in row order, including rows that were marked
            // 'T' above.
            kakunox();
            pit1 = pit2;
        }

        /* ---------- Row 1 ---------- */
        if (celm[1][0] != 0x20) {
            // This is row 0's chain shifted by one: the distance to the first non-blank row picks
            // the same pairs and marks as for row 0.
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
            // With rows 2–15 blank, the span closes at 16, a distance of 15. That gives the
            // 0x32/0x2e pair and marks row 13 (1 + 12).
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
            // Same chain shifted by two; a 'T' written into row 2 by an earlier row does not
            // occur, since only rows 4 and up are ever marked.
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
                // Rows 3–15 blank: distance 14 to 16, so row 14 (2 + 12) is marked.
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
                // Rows 4–15 blank: distance 13 to 16, so row 15 (3 + 12) is marked and its own
                // block emits it later.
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
            // Rows 5–15 blank: distance exactly 12 has a pair of its own, so no row is marked.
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
                // Rows 6–15 blank: distance 11 to 16, so row 13 (5 + 8) is marked.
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
                // pit2 is set to 15 in this branch.
                pit2 = 15;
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
                // Rows 7–15 blank: distance 10 to 16, so row 14 (6 + 8) is marked.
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
                // Rows 8–15 blank: distance 9 to 16, so row 15 (7 + 8) is marked.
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
            // Rows 9–15 blank: distance exactly 8, so no row is marked.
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
                // Rows 10–15 blank: distance 7 to 16, so row 15 (9 + 6) is marked.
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
            // Rows 11–15 blank: distance exactly 6, so no row is marked.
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
            // Rows 12–15 blank: this branch uses the distance-5 pair, marks row 15 (11 + 4) and
            // sets pit2 to 15.
            if (celm[12][0] == 0x20 && celm[13][0] == 0x20 && celm[14][0] == 0x20 && celm[15][0] == 0x20) {
                ps2 = 0x34;
                ps3 = 0x20;
                pit2 = 15;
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
            // Rows 13–15 blank: distance 4 to 16, so no row is marked.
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
            // Rows 14–15 blank: distance 3 to 16.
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
            if (celm[15][0] != 0x20) {
                ps2 = 0x31;
                ps3 = 0x36;
                pit2 = 15;
            }
            // Row 15 blank: distance 2 to 16. The two ifs in this block cover every case between
            // them.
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
            // Row 15 has no later row to look at, so it always takes the distance-1 pair and ends
            // at 16. Rows 3, 7, 9 and 11 may have marked it 'T' above, and it is then emitted here
            // like any other cell.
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
}
