package com.pelnovik.v4.mcx005c;

import android.support.v7.app.AppCompatActivity;
import java.lang.reflect.Array;

/**
 * Holds one 32-step grid in celm and writes its second half into the byte row
 * cx.ppmml[cx.ppxsyou]. Each stored note reaches kakunox() through the fields ps1, ps2, ps3, pit1
 * and pit2 rather than as arguments, so all of them must be set before every call.
 */
public class Activity5 extends AppCompatActivity {
  private Common cx;
  /**
   * Write position in cx.ppmml[cx.ppxsyou]. Each store in kakux2 post-increments it, so after a
   * store it points at the next free slot.
   */
  private int pia;
  /**
   * Start step of the note being stored. kakux2 resets it to 16 and then moves it to pit2 after
   * each note.
   */
  private short pit1;
  /**
   * Exclusive end step of the note being stored: the step of the next non-empty cell, or 32 when
   * the note runs past step 31.
   */
  private short pit2;
  /**
   * ps2 and ps3 are the two ASCII characters of a length code. "16" is 1 step, "8 " is 2, "8." is
   * 3, "4 " is 4, "4." is 6, "2 " is 8, "2." is 12 and "1 " is 16; no other lengths have a code.
   */
  private byte ps2;
  private byte ps3;
  /**
   * One row per step 0..31 and three bytes per step. Column 0 holds 32 for an empty step; kakux2
   * reads only rows 16..31 and writes 84 into column 0 of some of them.
   */
  private byte[][] celm = (byte[][]) Array.newInstance(byte.class, 32, 3);
  /**
   * Copy of the three bytes of the row whose note is being stored. It is overwritten before every
   * kakunox() call.
   */
  private byte[] ps1 = new byte[3];

  // Walks steps 16..31 (a cell value of 32 is an empty step), sets the length code of each
  // note in ps2/ps3 and its end step in pit2, stores it via kakunox(), then closes the line.
  void kakux2() {
    // This pass covers the second half of the grid, so the first note's start is 16.
    pit1 = 16;
    // One block per step, in ascending order. In each block the tests are mutually exclusive,
    // because each one needs every earlier following step to be empty. Exactly one of them fires,
    // chosen by the distance d from this step to the next non-empty step (or to 32 if none).
    if (celm[16][0] != 32) {
      if (celm[17][0] != 32) {ps2 = '1'; ps3 = '6'; pit2 = 17;}
      if (celm[17][0] == 32 && celm[18][0] != 32) {ps2 = '8'; ps3 = ' '; pit2 = 18;}
      if (celm[17][0] == 32 && celm[18][0] == 32 && celm[19][0] != 32) {ps2 = '8'; ps3 = '.'; pit2 = 19;}
      if (celm[17][0] == 32 && celm[18][0] == 32 && celm[19][0] == 32 && celm[20][0] != 32) {ps2 = '4'; ps3 = ' '; pit2 = 20;}
      // d = 5 has no single code. The note is stored as "4 " ending at 20, and step 20 is marked
      // non-empty so that its own block, which runs later in this method, stores the 1-step
      // remainder as "16". This only works because the mark lands on a step after the current one;
      // a mark on an earlier step would never be visited.
      if (celm[17][0] == 32 && celm[18][0] == 32 && celm[19][0] == 32 && celm[20][0] == 32 && celm[21][0] != 32) {
        ps2 = '4'; ps3 = ' '; pit2 = 21;
        // The flag goes into the 32-entry slice of cx.pptaix for cx.ppxsyou, here at offset 20,
        // the same step as the mark. The 84 stays in celm after the method returns. Columns 1 and
        // 2 of the marked row are left as they were, so the remainder note's ps1 carries 84 plus
        // whatever that row already held.
        celm[20][0] = 84; cx.pptaix[cx.ppxsyou * 32 + 16 + 4] = 1;
      }
      if (celm[17][0] == 32 && celm[18][0] == 32 && celm[19][0] == 32 && celm[20][0] == 32 && celm[21][0] == 32 && celm[22][0] != 32) {ps2 = '4'; ps3 = '.'; pit2 = 22;}
      // d = 7 is stored as "4." (6 steps), and step 22 is marked to carry the 1 remaining step.
      if (celm[17][0] == 32 && celm[18][0] == 32 && celm[19][0] == 32 && celm[20][0] == 32 && celm[21][0] == 32 && celm[22][0] == 32 && celm[23][0] != 32) {
        ps2 = '4'; ps3 = '.'; pit2 = 23;
        celm[22][0] = 84; cx.pptaix[cx.ppxsyou * 32 + 16 + 6] = 1;
      }
      if (celm[17][0] == 32 && celm[18][0] == 32 && celm[19][0] == 32 && celm[20][0] == 32 && celm[21][0] == 32 && celm[22][0] == 32 && celm[23][0] == 32 && celm[24][0] != 32) {ps2 = '2'; ps3 = ' '; pit2 = 24;}
      // d = 9, 10 and 11 all store "2 " (8 steps) and mark step 24, leaving 1, 2 or 3 steps to it.
      // For example, with the next note at 26, this note ends at 24 and step 24 then stores "8 "
      // up to 26.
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
      // d = 12 fits "2." exactly, so nothing is split.
      if (celm[17][0] == 32 && celm[18][0] == 32 && celm[19][0] == 32 && celm[20][0] == 32 && celm[21][0] == 32 && celm[22][0] == 32 && celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] == 32 && celm[27][0] == 32 && celm[28][0] != 32) {ps2 = '2'; ps3 = '.'; pit2 = 28;}
      // d = 13, 14 and 15 store "2." (12 steps) and mark step 28 for the remaining 1 to 3 steps.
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
      // No later note in the line: step 16 takes the whole 16-step span as "1 ".
      if (celm[17][0] == 32 && celm[18][0] == 32 && celm[19][0] == 32 && celm[20][0] == 32 && celm[21][0] == 32 && celm[22][0] == 32 && celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] == 32 && celm[27][0] == 32 && celm[28][0] == 32 && celm[29][0] == 32 && celm[30][0] == 32 && celm[31][0] == 32) {ps2 = '1'; ps3 = ' '; pit2 = 31;}
      // ps1 must be filled before kakunox() because the same array is reused for every note.
      ps1[0] = celm[16][0]; ps1[1] = celm[16][1]; ps1[2] = celm[16][2];
      kakunox();
      // The next note's start is this note's end. Empty steps are folded into the preceding note's
      // length, so they produce no separate entry.
      pit1 = pit2;
    }
    // Same scheme for step 17, with every distance shifted by one. Blocks for later steps have
    // fewer tests because the span to 32 shrinks.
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
      // With nothing after step 17, d = 15: "2." ends at 29, and step 29's block later stores the
      // 3 remaining steps as "8.".
      if (celm[18][0] == 32 && celm[19][0] == 32 && celm[20][0] == 32 && celm[21][0] == 32 && celm[22][0] == 32 && celm[23][0] == 32 && celm[24][0] == 32 && celm[25][0] == 32 && celm[26][0] == 32 && celm[27][0] == 32 && celm[28][0] == 32 && celm[29][0] == 32 && celm[30][0] == 32 && celm[31][0] == 32) {
        ps2 = '2'; ps3 = '.'; pit2 = 32;
        celm[29][0] = 84; cx.pptaix[cx.ppxsyou * 32 + 16 + 13] = 1;
      }
      ps1[0] = celm[17][0]; ps1[1] = celm[17][1]; ps1[2] = celm[17][2];
      kakunox();
      pit1 = pit2;
    }
    // Step 18. Note that a mark written by an earlier block, such as one at step 20 or 21, makes
    // the block for that step fire even if the step was empty on entry.
    if (celm[18][0] != 32) {
      if (celm[19][0] != 32) {ps2 = '1'; ps3 = '6'; pit2 = 19;}
      if (celm[19][0] == 32 && celm[20][0] != 32) {ps2 = '8'; ps3 = ' '; pit2 = 20;}
      if (celm[19][0] == 32 && celm[20][0] == 32 && celm[21][0] != 32) {ps2 = '8'; ps3 = '.'; pit2 = 21;}
      if (celm[19][0] == 32 && celm[20][0] == 32 && celm[21][0] == 32 && celm[22][0] != 32) {ps2 = '4'; ps3 = ' '; pit2 = 22;}
      if (celm[19][0] == 32 && celm[20][0] == 32 && celm[21][0] == 32 && celm[22][0] == 32 && celm[23][0] != 32) {
        ps2 = '4'; ps3 = ' '; pit2 = 23;
        celm[22][0] = 84; cx.pptaix[cx.ppxsyou * 32 + 16 + 8] = 1;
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
    // Step 19. The last test runs to 32 with d = 13, so it splits at step 31 and leaves 1 step.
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
    // Step 20. The first test that sees no later note gives d = 12, which fits "2." without a
    // split.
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
    // Step 21. d = 9, 10 and 11, including the run to 32, all store "2 " and mark step 29.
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
    // Step 22. A run to 32 is d = 10, split as "2 " plus 2 steps left at step 30.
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
    // Step 23. A run to 32 is d = 9, split at step 31 with 1 step left.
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
    // Step 24. A run to 32 is d = 8 and fits "2 " exactly.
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
    // Step 25. A run to 32 is d = 7, stored as "4." with step 31 marked for the last step.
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
    // Step 26. A run to 32 is d = 6 and fits "4." exactly.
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
    // Step 27. d = 4 to step 31 fits "4 ". The final test handles the run to 32 (d = 5) by storing
    // "4 " and marking step 31.
    if (celm[27][0] != 32) {
      if (celm[28][0] != 32) {ps2 = '1'; ps3 = '6'; pit2 = 28;}
      if (celm[28][0] == 32 && celm[29][0] != 32) {ps2 = '8'; ps3 = ' '; pit2 = 29;}
      if (celm[28][0] == 32 && celm[29][0] == 32 && celm[30][0] != 32) {ps2 = '8'; ps3 = '.'; pit2 = 30;}
      if (celm[28][0] == 32 && celm[29][0] == 32 && celm[30][0] == 32 && celm[31][0] != 32) {ps2 = '4'; ps3 = ' '; pit2 = 31;}
      if (celm[28][0] == 32 && celm[29][0] == 32 && celm[30][0] == 32 && celm[31][0] == 32) {
        ps2 = '4'; ps3 = ' '; pit2 = 31;
        celm[31][0] = 84; cx.pptaix[cx.ppxsyou * 32 + 16 + 15] = 1;
      }
      ps1[0] = celm[27][0]; ps1[1] = celm[27][1]; ps1[2] = celm[27][2];
      kakunox();
      pit1 = pit2;
    }
    // Step 28. From here on every distance has its own code, so no step is marked.
    if (celm[28][0] != 32) {
      if (celm[29][0] != 32) {ps2 = '1'; ps3 = '6'; pit2 = 29;}
      if (celm[29][0] == 32 && celm[30][0] != 32) {ps2 = '8'; ps3 = ' '; pit2 = 30;}
      if (celm[29][0] == 32 && celm[30][0] == 32 && celm[31][0] != 32) {ps2 = '8'; ps3 = '.'; pit2 = 31;}
      // d = 4 to the end of the line: "4 " ending at 32.
      if (celm[29][0] == 32 && celm[30][0] == 32 && celm[31][0] == 32) {ps2 = '4'; ps3 = ' '; pit2 = 32;}
      ps1[0] = celm[28][0]; ps1[1] = celm[28][1]; ps1[2] = celm[28][2];
      kakunox();
      pit1 = pit2;
    }
    // Step 29. At most 3 steps remain, so the codes are only "16", "8 " and "8.".
    if (celm[29][0] != 32) {
      if (celm[30][0] != 32) {ps2 = '1'; ps3 = '6'; pit2 = 30;}
      if (celm[30][0] == 32 && celm[31][0] != 32) {ps2 = '8'; ps3 = ' '; pit2 = 31;}
      if (celm[30][0] == 32 && celm[31][0] == 32) {ps2 = '8'; ps3 = '.'; pit2 = 32;}
      ps1[0] = celm[29][0]; ps1[1] = celm[29][1]; ps1[2] = celm[29][2];
      kakunox();
      pit1 = pit2;
    }
    // Step 30. Either 1 step to step 31 or 2 steps to the end.
    if (celm[30][0] != 32) {
      if (celm[31][0] != 32) {ps2 = '1'; ps3 = '6'; pit2 = 31;}
      if (celm[31][0] == 32) {ps2 = '8'; ps3 = ' '; pit2 = 32;}
      ps1[0] = celm[30][0]; ps1[1] = celm[30][1]; ps1[2] = celm[30][2];
      kakunox();
      pit1 = pit2;
    }
    // Step 31 is always a single step ending at 32. This block also picks up a mark left on step
    // 31 by an earlier block.
    if (celm[31][0] != 32) {ps2 = '1'; ps3 = '6'; pit2 = 32;
      ps1[0] = celm[31][0]; ps1[1] = celm[31][1]; ps1[2] = celm[31][2];
      kakunox();
      pit1 = pit2;}
    // Closes the line with CR LF, the bytes 42, 90, 90, then CR LF again. These seven bytes are
    // written even when every step 16..31 was empty and no note was stored. The row needs room for
    // seven more bytes past pia, or indexing throws ArrayIndexOutOfBoundsException.
    cx.ppmml[cx.ppxsyou][pia++] = 13;
    cx.ppmml[cx.ppxsyou][pia++] = 10;
    cx.ppmml[cx.ppxsyou][pia++] = 42;
    cx.ppmml[cx.ppxsyou][pia++] = 90;
    cx.ppmml[cx.ppxsyou][pia++] = 90;
    cx.ppmml[cx.ppxsyou][pia++] = 13;
    cx.ppmml[cx.ppxsyou][pia++] = 10;
  }
}
