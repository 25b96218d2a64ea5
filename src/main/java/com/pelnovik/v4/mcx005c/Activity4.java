/*
 * Draws a picture from parallel arrays held in the shared Common application object, and offers an
 * options menu for moving to other activities. On creation the activity installs a ScoreView,
 * takes the Common instance from getApplication() and calls its gakufuhyouji method. Each later
 * onDraw reads the current counts and coordinate arrays in Common and scales them to the window
 * size. It paints two lists of lines, rectangle outlines and filled bands in black, then 8x8
 * dot-matrix labels in blue chosen by numeric codes. Menu titles are reread from Common strings
 * each time the menu is prepared, and choosing an item finishes this activity and starts another;
 * some items first write mode fields into Common and some act only when two Common flags are
 * nonzero.
 */
package com.pelnovik.v4.mcx005c;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

/**
 * Apart from the cx reference the activity keeps no state, so everything the view draws and the
 * menu shows comes from the shared Common object.
 */
public class Activity4 extends AppCompatActivity {
    /**
     * The Application object cast to Common, assigned in onCreate and null until then. onDraw,
     * both menu callbacks and every navigation branch dereference it, so none of them may run
     * before onCreate has assigned it.
     */
    public Common cx;

    /**
     * A non-static inner class, so onDraw reaches cx through the enclosing Activity4 instance, and
     * a ScoreView can only be created from an Activity4. It keeps no fields of its own and redraws
     * everything from cx on each call.
     */
    public class ScoreView extends View {
        public ScoreView(Context context) {
            super(context);
        }

        /**
         * Rebuilds the whole picture on every call. It reads counts and arrays from cx, converts
         * model coordinates to pixels with separate x and y factors, and paints in a fixed order
         * (first list, second list, then labels), so later items cover earlier ones where they
         * overlap. Nothing is cached between calls, so a change in cx shows on the next redraw of
         * this view.
         */
        @Override
        protected void onDraw(Canvas canvas) {
            // A fresh Paint is made on each call. The colour and stroke width set on it apply to
            // every line below and, because drawPoint also uses the stroke width, to the size of
            // each label dot.
            Paint newp = new Paint();
            // パレットの初期設定
            newp.setColor(Color.BLACK);
            // A 3-pixel stroke is far wider than the row spacing of the filled bands below, which
            // is what makes those separate lines merge into a solid area.
            newp.setStrokeWidth(3);

            // Model x times wxf gives pixels, and the factor grows linearly with window width. At
            // winW 720 it is 0.106; at winW 1080 it is 1080 / 720 * 0.106 = 0.159, so a model x of
            // 1000 lands at 159 px. The f suffix keeps the division in floating point, so a window
            // narrower than 720 still gives a nonzero factor.
            float wxf = cx.winW / 720f * 0.106f; //横幅のスケール
            // The same scheme applies vertically: at winH 1184 the factor is 0.2, and at winH 1920
            // it is 1920 / 1184 * 0.2 ≈ 0.324. Width and height scale independently, so the
            // picture stretches when the window's aspect ratio differs from 720 by 1184.
            float wyf = cx.winH / 1184f * 0.200f; //縦幅のスケール
            // Horizontal pitch between label dot columns, in pixels: 2 at winW 720 and 3 at winW
            // 1080. It depends only on the window size, not on wxf, so label size follows the
            // window rather than the model coordinates.
            float fontWidth = cx.winW / 720f * 2f;
            // Vertical pitch between label dot rows: 3 at winH 1184 and about 4.86 at winH 1920.
            // An 8-row glyph therefore spans 7 * fontHeight from its first dot row to its last, 21
            // px at winH 1184.
            float fontHeight = cx.winH / 1184f * 3f;
            // セグメント描画
            for (int ii = 0; ii < cx.pcnh; ++ii) {
                // pcnb[ii] selects how entry ii is drawn: 0 a line, 1 a rectangle outline, 2 a
                // filled band. Any other value draws nothing for that entry. The loop runs pcnh
                // times, so pcnb, pcnx1, pcny1, pcnx2 and pcny2 must each hold at least pcnh
                // entries, or the draw throws ArrayIndexOutOfBoundsException. The three tests are
                // separate ifs, but each compares the same value, so at most one matches.
                if (cx.pcnb[ii] == 0) { //線
                    // A straight line between the two scaled end points. With wxf 0.106 and wyf
                    // 0.2, model points (100, 50) and (300, 50) become (10.6, 10) and (31.8, 10).
                    canvas.drawLine(cx.pcnx1[ii] * wxf, cx.pcny1[ii] * wyf, cx.pcnx2[ii] * wxf, cx.pcny2[ii] * wyf, newp);
                }
                if (cx.pcnb[ii] == 1) { //四角
                    // Treats (x1, y1) and (x2, y2) as opposite corners and draws the y1 edge, the
                    // y2 edge, the x1 edge and the x2 edge in turn. The result is the same
                    // whichever corner holds the larger values, since each edge only reuses the
                    // given coordinates.
                    canvas.drawLine(cx.pcnx1[ii] * wxf, cx.pcny1[ii] * wyf, cx.pcnx2[ii] * wxf, cx.pcny1[ii] * wyf, newp);
                    canvas.drawLine(cx.pcnx1[ii] * wxf, cx.pcny2[ii] * wyf, cx.pcnx2[ii] * wxf, cx.pcny2[ii] * wyf, newp);
                    canvas.drawLine(cx.pcnx1[ii] * wxf, cx.pcny1[ii] * wyf, cx.pcnx1[ii] * wxf, cx.pcny2[ii] * wyf, newp);
                    canvas.drawLine(cx.pcnx2[ii] * wxf, cx.pcny1[ii] * wyf, cx.pcnx2[ii] * wxf, cx.pcny2[ii] * wyf, newp);
                }
                if (cx.pcnb[ii] == 2) { //塗りつぶし
                    // top is the first row and height the row count, both in model units before
                    // scaling.
                    float top, height;
                    // Takes the smaller y as the start so the row loop below always counts upward.
                    // For y1 = 10 and y2 = 4 this gives top = 4 and height = 6.
                    if (cx.pcny1[ii] > cx.pcny2[ii]) {
                        height = cx.pcny1[ii] - cx.pcny2[ii];
                        top = cx.pcny2[ii];
                    } else {
                        height = cx.pcny2[ii] - cx.pcny1[ii];
                        top = cx.pcny1[ii];
                    }
                    // Draws one horizontal line per whole model unit at rows top, top + 1 and so
                    // on while jj < height. With top 4 and height 6 the lines sit at model rows 4
                    // to 9, and row 10 itself gets no line. Equal y values give height 0 and draw
                    // nothing. Adjacent lines are wyf pixels apart (0.2 px at winH 1184), so under
                    // the 3-pixel stroke they fuse into one band.
                    for (int jj = 0; jj < height; ++jj) {
                        // x1 and x2 may come in either order, because drawLine joins them
                        // regardless; only the y range needed sorting.
                        canvas.drawLine(cx.pcnx1[ii] * wxf, (top + jj) * wyf, cx.pcnx2[ii] * wxf, (top + jj) * wyf, newp);
                    }
                }
            }
            // ブロック描画
            int i, f;
            // The second list uses the same kind codes and drawing rules as the first, but reads
            // the pc2 arrays and is bounded by pcn2. Those arrays need at least pcn2 entries each.
            // Because it is drawn after the first list, its strokes land on top where the two
            // overlap.
            for (f = 0; f < cx.pcn2; ++f) {
                if (cx.pc2b[f] == 0) { //線
                    canvas.drawLine(cx.pc2x1[f] * wxf, cx.pc2y1[f] * wyf, cx.pc2x2[f] * wxf, cx.pc2y2[f] * wyf, newp);
                }
                // The outline is built the same way as the first list's: four edges from the two
                // given corners, independent of which corner is larger.
                if (cx.pc2b[f] == 1) { //四角
                    canvas.drawLine(cx.pc2x1[f] * wxf, cx.pc2y1[f] * wyf, cx.pc2x2[f] * wxf, cx.pc2y1[f] * wyf, newp);
                    canvas.drawLine(cx.pc2x1[f] * wxf, cx.pc2y2[f] * wyf, cx.pc2x2[f] * wxf, cx.pc2y2[f] * wyf, newp);
                    canvas.drawLine(cx.pc2x1[f] * wxf, cx.pc2y1[f] * wyf, cx.pc2x1[f] * wxf, cx.pc2y2[f] * wyf, newp);
                    canvas.drawLine(cx.pc2x2[f] * wxf, cx.pc2y1[f] * wyf, cx.pc2x2[f] * wxf, cx.pc2y2[f] * wyf, newp);
                }
                if (cx.pc2b[f] == 2) { //塗りつぶし
                    float top, height;
                    // Same sorting as in the first list's fill: the smaller y becomes top and the
                    // absolute difference becomes the row count, e.g. y1 = 3 and y2 = 8 give top 3
                    // and height 5.
                    if (cx.pc2y1[f] > cx.pc2y2[f]) {
                        height = cx.pc2y1[f] - cx.pc2y2[f];
                        top = cx.pc2y2[f];
                    } else {
                        height = cx.pc2y2[f] - cx.pc2y1[f];
                        top = cx.pc2y1[f];
                    }
                    // One line per model row from top up to but not including top + height,
                    // matching the first list's band.
                    for (int jj = 0; jj < height; ++jj) {
                        canvas.drawLine(cx.pc2x1[f] * wxf, (top + jj) * wyf, cx.pc2x2[f] * wxf, (top + jj) * wyf, newp);
                    }
                }
            }
            // Every label dot below is blue. The lists above were drawn black only because they
            // came before this switch, so moving label drawing earlier would also need the colour
            // reset.
            newp.setColor(Color.BLUE);
            // 8x8のドット文字（[x][y]）
            byte[][] char0_0 = new byte[8][8];
            // The nine glyph tables are local and refilled on every onDraw call, so nothing is
            // shared between draws or between views. Each is indexed [x][y], column first. New
            // Java byte arrays start with every cell at 0, and only cells equal to 1 are drawn
            // later.
            byte[][] char0_1 = new byte[8][8];
            byte[][] char0_2 = new byte[8][8];
            byte[][] char0_3 = new byte[8][8];
            byte[][] char0_4 = new byte[8][8];
            byte[][] char0_5 = new byte[8][8];
            byte[][] char0_6 = new byte[8][8];
            byte[][] char0_7 = new byte[8][8];
            byte[][] char0_8 = new byte[8][8];
            // C
            char0_0[0][0] = 0;
            // Cells are assigned one row at a time: the second index is the row, so this run
            // covers row 0 for columns 0 to 7 and the next run covers row 1. Every table below
            // uses the same order and sets all 64 cells. This first table is read by codes 101,
            // 111, 301 and 311.
            char0_0[1][0] = 0;
            char0_0[2][0] = 1;
            char0_0[3][0] = 1;
            char0_0[4][0] = 1;
            char0_0[5][0] = 0;
            char0_0[6][0] = 0;
            char0_0[7][0] = 0;
            char0_0[0][1] = 0;
            char0_0[1][1] = 1;
            char0_0[2][1] = 0;
            char0_0[3][1] = 0;
            char0_0[4][1] = 0;
            char0_0[5][1] = 1;
            char0_0[6][1] = 0;
            char0_0[7][1] = 0;
            char0_0[0][2] = 1;
            char0_0[1][2] = 0;
            char0_0[2][2] = 0;
            char0_0[3][2] = 0;
            char0_0[4][2] = 0;
            char0_0[5][2] = 0;
            char0_0[6][2] = 0;
            char0_0[7][2] = 0;
            char0_0[0][3] = 1;
            char0_0[1][3] = 0;
            char0_0[2][3] = 0;
            char0_0[3][3] = 0;
            char0_0[4][3] = 0;
            char0_0[5][3] = 0;
            char0_0[6][3] = 0;
            char0_0[7][3] = 0;
            char0_0[0][4] = 1;
            char0_0[1][4] = 0;
            char0_0[2][4] = 0;
            char0_0[3][4] = 0;
            char0_0[4][4] = 0;
            char0_0[5][4] = 0;
            char0_0[6][4] = 0;
            char0_0[7][4] = 0;
            char0_0[0][5] = 1;
            char0_0[1][5] = 0;
            char0_0[2][5] = 0;
            char0_0[3][5] = 0;
            char0_0[4][5] = 0;
            char0_0[5][5] = 0;
            char0_0[6][5] = 0;
            char0_0[7][5] = 0;
            char0_0[0][6] = 0;
            char0_0[1][6] = 1;
            char0_0[2][6] = 0;
            char0_0[3][6] = 0;
            char0_0[4][6] = 0;
            char0_0[5][6] = 1;
            char0_0[6][6] = 0;
            char0_0[7][6] = 0;
            char0_0[0][7] = 0;
            char0_0[1][7] = 0;
            char0_0[2][7] = 1;
            char0_0[3][7] = 1;
            char0_0[4][7] = 1;
            char0_0[5][7] = 0;
            char0_0[6][7] = 0;
            char0_0[7][7] = 0;
            // D
            char0_1[0][0] = 1;
            // Read by codes 121, 131, 321 and 331; it is always the letter in slot 0.
            char0_1[1][0] = 1;
            char0_1[2][0] = 1;
            char0_1[3][0] = 1;
            char0_1[4][0] = 0;
            char0_1[5][0] = 0;
            char0_1[6][0] = 0;
            char0_1[7][0] = 0;
            char0_1[0][1] = 1;
            char0_1[1][1] = 0;
            char0_1[2][1] = 0;
            char0_1[3][1] = 0;
            char0_1[4][1] = 1;
            char0_1[5][1] = 0;
            char0_1[6][1] = 0;
            char0_1[7][1] = 0;
            char0_1[0][2] = 1;
            char0_1[1][2] = 0;
            char0_1[2][2] = 0;
            char0_1[3][2] = 0;
            char0_1[4][2] = 0;
            char0_1[5][2] = 1;
            char0_1[6][2] = 0;
            char0_1[7][2] = 0;
            char0_1[0][3] = 1;
            char0_1[1][3] = 0;
            char0_1[2][3] = 0;
            char0_1[3][3] = 0;
            char0_1[4][3] = 0;
            char0_1[5][3] = 1;
            char0_1[6][3] = 0;
            char0_1[7][3] = 0;
            char0_1[0][4] = 1;
            char0_1[1][4] = 0;
            char0_1[2][4] = 0;
            char0_1[3][4] = 0;
            char0_1[4][4] = 0;
            char0_1[5][4] = 1;
            char0_1[6][4] = 0;
            char0_1[7][4] = 0;
            char0_1[0][5] = 1;
            char0_1[1][5] = 0;
            char0_1[2][5] = 0;
            char0_1[3][5] = 0;
            char0_1[4][5] = 0;
            char0_1[5][5] = 1;
            char0_1[6][5] = 0;
            char0_1[7][5] = 0;
            char0_1[0][6] = 1;
            char0_1[1][6] = 0;
            char0_1[2][6] = 0;
            char0_1[3][6] = 0;
            char0_1[4][6] = 1;
            char0_1[5][6] = 0;
            char0_1[6][6] = 0;
            char0_1[7][6] = 0;
            char0_1[0][7] = 1;
            char0_1[1][7] = 1;
            char0_1[2][7] = 1;
            char0_1[3][7] = 1;
            char0_1[4][7] = 0;
            char0_1[5][7] = 0;
            char0_1[6][7] = 0;
            char0_1[7][7] = 0;
            // E
            char0_2[0][0] = 1;
            // Read only by codes 141 and 341, as the letter in slot 0.
            char0_2[1][0] = 1;
            char0_2[2][0] = 1;
            char0_2[3][0] = 1;
            char0_2[4][0] = 1;
            char0_2[5][0] = 0;
            char0_2[6][0] = 0;
            char0_2[7][0] = 0;
            char0_2[0][1] = 1;
            char0_2[1][1] = 0;
            char0_2[2][1] = 0;
            char0_2[3][1] = 0;
            char0_2[4][1] = 0;
            char0_2[5][1] = 0;
            char0_2[6][1] = 0;
            char0_2[7][1] = 0;
            char0_2[0][2] = 1;
            char0_2[1][2] = 0;
            char0_2[2][2] = 0;
            char0_2[3][2] = 0;
            char0_2[4][2] = 0;
            char0_2[5][2] = 0;
            char0_2[6][2] = 0;
            char0_2[7][2] = 0;
            char0_2[0][3] = 1;
            char0_2[1][3] = 1;
            char0_2[2][3] = 1;
            char0_2[3][3] = 1;
            char0_2[4][3] = 1;
            char0_2[5][3] = 0;
            char0_2[6][3] = 0;
            char0_2[7][3] = 0;
            char0_2[0][4] = 1;
            char0_2[1][4] = 0;
            char0_2[2][4] = 0;
            char0_2[3][4] = 0;
            char0_2[4][4] = 0;
            char0_2[5][4] = 0;
            char0_2[6][4] = 0;
            char0_2[7][4] = 0;
            char0_2[0][5] = 1;
            char0_2[1][5] = 0;
            char0_2[2][5] = 0;
            char0_2[3][5] = 0;
            char0_2[4][5] = 0;
            char0_2[5][5] = 0;
            char0_2[6][5] = 0;
            char0_2[7][5] = 0;
            char0_2[0][6] = 1;
            char0_2[1][6] = 0;
            char0_2[2][6] = 0;
            char0_2[3][6] = 0;
            char0_2[4][6] = 0;
            char0_2[5][6] = 0;
            char0_2[6][6] = 0;
            char0_2[7][6] = 0;
            char0_2[0][7] = 1;
            char0_2[1][7] = 1;
            char0_2[2][7] = 1;
            char0_2[3][7] = 1;
            char0_2[4][7] = 1;
            char0_2[5][7] = 0;
            char0_2[6][7] = 0;
            char0_2[7][7] = 0;
            // G
            char0_3[0][0] = 0;
            // Read by codes 171, 181, 371 and 381.
            char0_3[1][0] = 0;
            char0_3[2][0] = 1;
            char0_3[3][0] = 1;
            char0_3[4][0] = 1;
            char0_3[5][0] = 0;
            char0_3[6][0] = 0;
            char0_3[7][0] = 0;
            char0_3[0][1] = 0;
            char0_3[1][1] = 1;
            char0_3[2][1] = 0;
            char0_3[3][1] = 0;
            char0_3[4][1] = 0;
            char0_3[5][1] = 1;
            char0_3[6][1] = 0;
            char0_3[7][1] = 0;
            char0_3[0][2] = 1;
            char0_3[1][2] = 0;
            char0_3[2][2] = 0;
            char0_3[3][2] = 0;
            char0_3[4][2] = 0;
            char0_3[5][2] = 0;
            char0_3[6][2] = 1;
            char0_3[7][2] = 0;
            char0_3[0][3] = 1;
            char0_3[1][3] = 0;
            char0_3[2][3] = 0;
            char0_3[3][3] = 0;
            char0_3[4][3] = 0;
            char0_3[5][3] = 0;
            char0_3[6][3] = 0;
            char0_3[7][3] = 0;
            char0_3[0][4] = 1;
            char0_3[1][4] = 0;
            char0_3[2][4] = 0;
            char0_3[3][4] = 0;
            char0_3[4][4] = 1;
            char0_3[5][4] = 1;
            char0_3[6][4] = 1;
            char0_3[7][4] = 0;
            char0_3[0][5] = 1;
            char0_3[1][5] = 0;
            char0_3[2][5] = 0;
            char0_3[3][5] = 0;
            char0_3[4][5] = 0;
            char0_3[5][5] = 0;
            char0_3[6][5] = 1;
            char0_3[7][5] = 0;
            char0_3[0][6] = 0;
            char0_3[1][6] = 1;
            char0_3[2][6] = 0;
            char0_3[3][6] = 0;
            char0_3[4][6] = 0;
            char0_3[5][6] = 1;
            char0_3[6][6] = 0;
            char0_3[7][6] = 0;
            char0_3[0][7] = 0;
            char0_3[1][7] = 0;
            char0_3[2][7] = 1;
            char0_3[3][7] = 1;
            char0_3[4][7] = 1;
            char0_3[5][7] = 0;
            char0_3[6][7] = 0;
            char0_3[7][7] = 0;
            // A
            char0_4[0][0] = 0;
            // Read by codes 191, 201, 391 and 401.
            char0_4[1][0] = 0;
            char0_4[2][0] = 0;
            char0_4[3][0] = 1;
            char0_4[4][0] = 0;
            char0_4[5][0] = 0;
            char0_4[6][0] = 0;
            char0_4[7][0] = 0;
            char0_4[0][1] = 0;
            char0_4[1][1] = 0;
            char0_4[2][1] = 1;
            char0_4[3][1] = 0;
            char0_4[4][1] = 1;
            char0_4[5][1] = 0;
            char0_4[6][1] = 0;
            char0_4[7][1] = 0;
            char0_4[0][2] = 0;
            char0_4[1][2] = 0;
            char0_4[2][2] = 1;
            char0_4[3][2] = 0;
            char0_4[4][2] = 1;
            char0_4[5][2] = 0;
            char0_4[6][2] = 0;
            char0_4[7][2] = 0;
            char0_4[0][3] = 0;
            char0_4[1][3] = 0;
            char0_4[2][3] = 1;
            char0_4[3][3] = 0;
            char0_4[4][3] = 1;
            char0_4[5][3] = 0;
            char0_4[6][3] = 0;
            char0_4[7][3] = 0;
            char0_4[0][4] = 0;
            char0_4[1][4] = 1;
            char0_4[2][4] = 0;
            char0_4[3][4] = 0;
            char0_4[4][4] = 0;
            char0_4[5][4] = 1;
            char0_4[6][4] = 0;
            char0_4[7][4] = 0;
            char0_4[0][5] = 0;
            char0_4[1][5] = 1;
            char0_4[2][5] = 1;
            char0_4[3][5] = 1;
            char0_4[4][5] = 1;
            char0_4[5][5] = 1;
            char0_4[6][5] = 0;
            char0_4[7][5] = 0;
            char0_4[0][6] = 1;
            char0_4[1][6] = 0;
            char0_4[2][6] = 0;
            char0_4[3][6] = 0;
            char0_4[4][6] = 0;
            char0_4[5][6] = 0;
            char0_4[6][6] = 1;
            char0_4[7][6] = 0;
            char0_4[0][7] = 1;
            char0_4[1][7] = 0;
            char0_4[2][7] = 0;
            char0_4[3][7] = 0;
            char0_4[4][7] = 0;
            char0_4[5][7] = 0;
            char0_4[6][7] = 1;
            char0_4[7][7] = 0;
            // B
            char0_5[0][0] = 1;
            // Read only by codes 211 and 411; neither pairs it with the table used for the second
            // slot of the sharp codes.
            char0_5[1][0] = 1;
            char0_5[2][0] = 1;
            char0_5[3][0] = 1;
            char0_5[4][0] = 1;
            char0_5[5][0] = 0;
            char0_5[6][0] = 0;
            char0_5[7][0] = 0;
            char0_5[0][1] = 1;
            char0_5[1][1] = 0;
            char0_5[2][1] = 0;
            char0_5[3][1] = 0;
            char0_5[4][1] = 0;
            char0_5[5][1] = 1;
            char0_5[6][1] = 0;
            char0_5[7][1] = 0;
            char0_5[0][2] = 1;
            char0_5[1][2] = 0;
            char0_5[2][2] = 0;
            char0_5[3][2] = 0;
            char0_5[4][2] = 0;
            char0_5[5][2] = 1;
            char0_5[6][2] = 0;
            char0_5[7][2] = 0;
            char0_5[0][3] = 1;
            char0_5[1][3] = 1;
            char0_5[2][3] = 1;
            char0_5[3][3] = 1;
            char0_5[4][3] = 1;
            char0_5[5][3] = 1;
            char0_5[6][3] = 0;
            char0_5[7][3] = 0;
            char0_5[0][4] = 1;
            char0_5[1][4] = 0;
            char0_5[2][4] = 0;
            char0_5[3][4] = 0;
            char0_5[4][4] = 0;
            char0_5[5][4] = 1;
            char0_5[6][4] = 0;
            char0_5[7][4] = 0;
            char0_5[0][5] = 1;
            char0_5[1][5] = 0;
            char0_5[2][5] = 0;
            char0_5[3][5] = 0;
            char0_5[4][5] = 0;
            char0_5[5][5] = 1;
            char0_5[6][5] = 0;
            char0_5[7][5] = 0;
            char0_5[0][6] = 1;
            char0_5[1][6] = 0;
            char0_5[2][6] = 0;
            char0_5[3][6] = 0;
            char0_5[4][6] = 0;
            char0_5[5][6] = 1;
            char0_5[6][6] = 0;
            char0_5[7][6] = 0;
            char0_5[0][7] = 1;
            char0_5[1][7] = 1;
            char0_5[2][7] = 1;
            char0_5[3][7] = 1;
            char0_5[4][7] = 1;
            char0_5[5][7] = 0;
            char0_5[6][7] = 0;
            char0_5[7][7] = 0;
            // m
            char0_6[0][0] = 0;
            // Used only in the 300 to 411 range, always in the last slot: 8 columns right of a
            // lone letter, or 16 columns right when the slot between holds the next table.
            char0_6[1][0] = 0;
            char0_6[2][0] = 0;
            char0_6[3][0] = 0;
            char0_6[4][0] = 0;
            char0_6[5][0] = 0;
            char0_6[6][0] = 0;
            char0_6[7][0] = 0;
            char0_6[0][1] = 0;
            char0_6[1][1] = 0;
            char0_6[2][1] = 0;
            char0_6[3][1] = 0;
            char0_6[4][1] = 0;
            char0_6[5][1] = 0;
            char0_6[6][1] = 0;
            char0_6[7][1] = 0;
            char0_6[0][2] = 1;
            char0_6[1][2] = 0;
            char0_6[2][2] = 1;
            char0_6[3][2] = 1;
            char0_6[4][2] = 1;
            char0_6[5][2] = 1;
            char0_6[6][2] = 0;
            char0_6[7][2] = 0;
            char0_6[0][3] = 1;
            char0_6[1][3] = 1;
            char0_6[2][3] = 0;
            char0_6[3][3] = 1;
            char0_6[4][3] = 0;
            char0_6[5][3] = 0;
            char0_6[6][3] = 1;
            char0_6[7][3] = 0;
            char0_6[0][4] = 1;
            char0_6[1][4] = 0;
            char0_6[2][4] = 0;
            char0_6[3][4] = 1;
            char0_6[4][4] = 0;
            char0_6[5][4] = 0;
            char0_6[6][4] = 1;
            char0_6[7][4] = 0;
            char0_6[0][5] = 1;
            char0_6[1][5] = 0;
            char0_6[2][5] = 0;
            char0_6[3][5] = 1;
            char0_6[4][5] = 0;
            char0_6[5][5] = 0;
            char0_6[6][5] = 1;
            char0_6[7][5] = 0;
            char0_6[0][6] = 1;
            char0_6[1][6] = 0;
            char0_6[2][6] = 0;
            char0_6[3][6] = 1;
            char0_6[4][6] = 0;
            char0_6[5][6] = 0;
            char0_6[6][6] = 1;
            char0_6[7][6] = 0;
            char0_6[0][7] = 1;
            char0_6[1][7] = 0;
            char0_6[2][7] = 0;
            char0_6[3][7] = 1;
            char0_6[4][7] = 0;
            char0_6[5][7] = 0;
            char0_6[6][7] = 1;
            char0_6[7][7] = 0;
            // #
            char0_7[0][0] = 0;
            // Always drawn in slot 1, 8 columns right of a letter, and never on its own.
            char0_7[1][0] = 0;
            char0_7[2][0] = 1;
            char0_7[3][0] = 0;
            char0_7[4][0] = 1;
            char0_7[5][0] = 0;
            char0_7[6][0] = 0;
            char0_7[7][0] = 0;
            char0_7[0][1] = 0;
            char0_7[1][1] = 0;
            char0_7[2][1] = 1;
            char0_7[3][1] = 0;
            char0_7[4][1] = 1;
            char0_7[5][1] = 0;
            char0_7[6][1] = 0;
            char0_7[7][1] = 0;
            char0_7[0][2] = 1;
            char0_7[1][2] = 1;
            char0_7[2][2] = 1;
            char0_7[3][2] = 1;
            char0_7[4][2] = 1;
            char0_7[5][2] = 0;
            char0_7[6][2] = 0;
            char0_7[7][2] = 0;
            char0_7[0][3] = 0;
            char0_7[1][3] = 1;
            char0_7[2][3] = 0;
            char0_7[3][3] = 1;
            char0_7[4][3] = 0;
            char0_7[5][3] = 0;
            char0_7[6][3] = 0;
            char0_7[7][3] = 0;
            char0_7[0][4] = 0;
            char0_7[1][4] = 1;
            char0_7[2][4] = 0;
            char0_7[3][4] = 1;
            char0_7[4][4] = 0;
            char0_7[5][4] = 0;
            char0_7[6][4] = 0;
            char0_7[7][4] = 0;
            char0_7[0][5] = 1;
            char0_7[1][5] = 1;
            char0_7[2][5] = 1;
            char0_7[3][5] = 1;
            char0_7[4][5] = 1;
            char0_7[5][5] = 0;
            char0_7[6][5] = 0;
            char0_7[7][5] = 0;
            char0_7[0][6] = 1;
            char0_7[1][6] = 0;
            char0_7[2][6] = 1;
            char0_7[3][6] = 0;
            char0_7[4][6] = 0;
            char0_7[5][6] = 0;
            char0_7[6][6] = 0;
            char0_7[7][6] = 0;
            char0_7[0][7] = 1;
            char0_7[1][7] = 0;
            char0_7[2][7] = 1;
            char0_7[3][7] = 0;
            char0_7[4][7] = 0;
            char0_7[5][7] = 0;
            char0_7[6][7] = 0;
            char0_7[7][7] = 0;
            // F
            char0_8[0][0] = 1;
            // Read by codes 151, 161, 351 and 361, the only codes that use this table.
            char0_8[1][0] = 1;
            char0_8[2][0] = 1;
            char0_8[3][0] = 1;
            char0_8[4][0] = 1;
            char0_8[5][0] = 0;
            char0_8[6][0] = 0;
            char0_8[7][0] = 0;
            char0_8[0][1] = 1;
            char0_8[1][1] = 0;
            char0_8[2][1] = 0;
            char0_8[3][1] = 0;
            char0_8[4][1] = 0;
            char0_8[5][1] = 0;
            char0_8[6][1] = 0;
            char0_8[7][1] = 0;
            char0_8[0][2] = 1;
            char0_8[1][2] = 0;
            char0_8[2][2] = 0;
            char0_8[3][2] = 0;
            char0_8[4][2] = 0;
            char0_8[5][2] = 0;
            char0_8[6][2] = 0;
            char0_8[7][2] = 0;
            char0_8[0][3] = 1;
            char0_8[1][3] = 1;
            char0_8[2][3] = 1;
            char0_8[3][3] = 1;
            char0_8[4][3] = 0;
            char0_8[5][3] = 0;
            char0_8[6][3] = 0;
            char0_8[7][3] = 0;
            char0_8[0][4] = 1;
            char0_8[1][4] = 0;
            char0_8[2][4] = 0;
            char0_8[3][4] = 0;
            char0_8[4][4] = 0;
            char0_8[5][4] = 0;
            char0_8[6][4] = 0;
            char0_8[7][4] = 0;
            char0_8[0][5] = 1;
            char0_8[1][5] = 0;
            char0_8[2][5] = 0;
            char0_8[3][5] = 0;
            char0_8[4][5] = 0;
            char0_8[5][5] = 0;
            char0_8[6][5] = 0;
            char0_8[7][5] = 0;
            char0_8[0][6] = 1;
            char0_8[1][6] = 0;
            char0_8[2][6] = 0;
            char0_8[3][6] = 0;
            char0_8[4][6] = 0;
            char0_8[5][6] = 0;
            char0_8[6][6] = 0;
            char0_8[7][6] = 0;
            char0_8[0][7] = 1;
            char0_8[1][7] = 0;
            char0_8[2][7] = 0;
            char0_8[3][7] = 0;
            char0_8[4][7] = 0;
            char0_8[5][7] = 0;
            char0_8[6][7] = 0;
            char0_8[7][7] = 0;
            // pc3z chooses which glyphs appear at (pc3x, pc3y). The codes run 101 to 211 in steps
            // of 10: C, C#, D, D#, E, F, F#, G, G#, A, A#, B. Codes 301 to 411 use the same
            // letters in the same order and add the m glyph. Any other code draws nothing.
            for (i = 0; i < cx.pcn3; ++i) {
                // Code 101 draws one glyph with its top-left dot at the scaled label position.
                // With pc3x 100, pc3y 50, winW 720 and winH 1184, the dots fall at x = 10.6 + 2 *
                // column and y = 10 + 3 * row, so the glyph covers 10.6 to 24.6 across and 10 to
                // 31 down.
                if (cx.pc3z[i] == 101) {
                    // Rows form the outer loop and columns the inner one. The lookup is
                    // [ii2][ii1], that is [column][row], matching how the tables were filled;
                    // swapping the indices would draw every glyph transposed.
                    for (int ii1 = 0; ii1 < 8; ++ii1) {
                        for (int ii2 = 0; ii2 < 8; ++ii2) {
                            if (char0_0[ii2][ii1] == 1) {
                                // Each lit cell becomes one point at base + column * fontWidth
                                // across and base + row * fontHeight down. Unlit cells leave gaps,
                                // so the glyph's shape comes only from these points.
                                canvas.drawPoint(cx.pc3x[i] * wxf + fontWidth * ii2, cx.pc3y[i] * wyf + ii1 * fontHeight, newp);
                            }
                        }
                    }
                }
                // Two-glyph codes draw two tables side by side. The second loop is identical to
                // the first except for its table and the added slot offset.
                if (cx.pc3z[i] == 111) {
                    for (int ii1 = 0; ii1 < 8; ++ii1) {
                        for (int ii2 = 0; ii2 < 8; ++ii2) {
                            if (char0_0[ii2][ii1] == 1) {
                                canvas.drawPoint(cx.pc3x[i] * wxf + fontWidth * ii2, cx.pc3y[i] * wyf + ii1 * fontHeight, newp);
                            }
                        }
                    }
                    for (int ii1 = 0; ii1 < 8; ++ii1) {
                        for (int ii2 = 0; ii2 < 8; ++ii2) {
                            if (char0_7[ii2][ii1] == 1) {
                                // fontWidth * 8 moves the second glyph exactly one glyph width
                                // right: 16 px at winW 720, so with base x 10.6 its columns start
                                // at 26.6. The glyphs abut with no extra spacing, so any visible
                                // gap comes from blank columns inside the tables.
                                canvas.drawPoint(cx.pc3x[i] * wxf + fontWidth * 8 + fontWidth * ii2, cx.pc3y[i] * wyf + ii1 * fontHeight, newp);
                            }
                        }
                    }
                }
                // 121 draws the same table as 131 below, but with nothing in slot 1.
                if (cx.pc3z[i] == 121) {
                    for (int ii1 = 0; ii1 < 8; ++ii1) {
                        for (int ii2 = 0; ii2 < 8; ++ii2) {
                            if (char0_1[ii2][ii1] == 1) {
                                canvas.drawPoint(cx.pc3x[i] * wxf + fontWidth * ii2, cx.pc3y[i] * wyf + ii1 * fontHeight, newp);
                            }
                        }
                    }
                }
                if (cx.pc3z[i] == 131) {
                    for (int ii1 = 0; ii1 < 8; ++ii1) {
                        for (int ii2 = 0; ii2 < 8; ++ii2) {
                            if (char0_1[ii2][ii1] == 1) {
                                canvas.drawPoint(cx.pc3x[i] * wxf + fontWidth * ii2, cx.pc3y[i] * wyf + ii1 * fontHeight, newp);
                            }
                        }
                    }
                    for (int ii1 = 0; ii1 < 8; ++ii1) {
                        for (int ii2 = 0; ii2 < 8; ++ii2) {
                            if (char0_7[ii2][ii1] == 1) {
                                canvas.drawPoint(cx.pc3x[i] * wxf + fontWidth * 8 + fontWidth * ii2, cx.pc3y[i] * wyf + ii1 * fontHeight, newp);
                            }
                        }
                    }
                }
                // 141 has no two-glyph partner in this range; the next code, 151, moves on to a
                // different table.
                if (cx.pc3z[i] == 141) {
                    for (int ii1 = 0; ii1 < 8; ++ii1) {
                        for (int ii2 = 0; ii2 < 8; ++ii2) {
                            if (char0_2[ii2][ii1] == 1) {
                                canvas.drawPoint(cx.pc3x[i] * wxf + fontWidth * ii2, cx.pc3y[i] * wyf + ii1 * fontHeight, newp);
                            }
                        }
                    }
                }
                // 151 and 161 read the same table and differ only in 161's second slot.
                if (cx.pc3z[i] == 151) {
                    for (int ii1 = 0; ii1 < 8; ++ii1) {
                        for (int ii2 = 0; ii2 < 8; ++ii2) {
                            if (char0_8[ii2][ii1] == 1) {
                                canvas.drawPoint(cx.pc3x[i] * wxf + fontWidth * ii2, cx.pc3y[i] * wyf + ii1 * fontHeight, newp);
                            }
                        }
                    }
                }
                if (cx.pc3z[i] == 161) {
                    for (int ii1 = 0; ii1 < 8; ++ii1) {
                        for (int ii2 = 0; ii2 < 8; ++ii2) {
                            if (char0_8[ii2][ii1] == 1) {
                                canvas.drawPoint(cx.pc3x[i] * wxf + fontWidth * ii2, cx.pc3y[i] * wyf + ii1 * fontHeight, newp);
                            }
                        }
                    }
                    for (int ii1 = 0; ii1 < 8; ++ii1) {
                        for (int ii2 = 0; ii2 < 8; ++ii2) {
                            if (char0_7[ii2][ii1] == 1) {
                                canvas.drawPoint(cx.pc3x[i] * wxf + fontWidth * 8 + fontWidth * ii2, cx.pc3y[i] * wyf + ii1 * fontHeight, newp);
                            }
                        }
                    }
                }
                // 171 and 181 share a table, and 181 adds the slot-1 glyph at the same offset as
                // the other sharp codes.
                if (cx.pc3z[i] == 171) {
                    for (int ii1 = 0; ii1 < 8; ++ii1) {
                        for (int ii2 = 0; ii2 < 8; ++ii2) {
                            if (char0_3[ii2][ii1] == 1) {
                                canvas.drawPoint(cx.pc3x[i] * wxf + fontWidth * ii2, cx.pc3y[i] * wyf + ii1 * fontHeight, newp);
                            }
                        }
                    }
                }
                if (cx.pc3z[i] == 181) {
                    for (int ii1 = 0; ii1 < 8; ++ii1) {
                        for (int ii2 = 0; ii2 < 8; ++ii2) {
                            if (char0_3[ii2][ii1] == 1) {
                                canvas.drawPoint(cx.pc3x[i] * wxf + fontWidth * ii2, cx.pc3y[i] * wyf + ii1 * fontHeight, newp);
                            }
                        }
                    }
                    for (int ii1 = 0; ii1 < 8; ++ii1) {
                        for (int ii2 = 0; ii2 < 8; ++ii2) {
                            if (char0_7[ii2][ii1] == 1) {
                                canvas.drawPoint(cx.pc3x[i] * wxf + fontWidth * 8 + fontWidth * ii2, cx.pc3y[i] * wyf + ii1 * fontHeight, newp);
                            }
                        }
                    }
                }
                // 191 and 201 share a table, and 201 adds the slot-1 glyph.
                if (cx.pc3z[i] == 191) {
                    for (int ii1 = 0; ii1 < 8; ++ii1) {
                        for (int ii2 = 0; ii2 < 8; ++ii2) {
                            if (char0_4[ii2][ii1] == 1) {
                                canvas.drawPoint(cx.pc3x[i] * wxf + fontWidth * ii2, cx.pc3y[i] * wyf + ii1 * fontHeight, newp);
                            }
                        }
                    }
                }
                if (cx.pc3z[i] == 201) {
                    for (int ii1 = 0; ii1 < 8; ++ii1) {
                        for (int ii2 = 0; ii2 < 8; ++ii2) {
                            if (char0_4[ii2][ii1] == 1) {
                                canvas.drawPoint(cx.pc3x[i] * wxf + fontWidth * ii2, cx.pc3y[i] * wyf + ii1 * fontHeight, newp);
                            }
                        }
                    }
                    for (int ii1 = 0; ii1 < 8; ++ii1) {
                        for (int ii2 = 0; ii2 < 8; ++ii2) {
                            if (char0_7[ii2][ii1] == 1) {
                                canvas.drawPoint(cx.pc3x[i] * wxf + fontWidth * 8 + fontWidth * ii2, cx.pc3y[i] * wyf + ii1 * fontHeight, newp);
                            }
                        }
                    }
                }
                // 211 closes the 100 range. Codes from 221 up to 300 match no test here, so they
                // produce no label.
                if (cx.pc3z[i] == 211) {
                    for (int ii1 = 0; ii1 < 8; ++ii1) {
                        for (int ii2 = 0; ii2 < 8; ++ii2) {
                            if (char0_5[ii2][ii1] == 1) {
                                canvas.drawPoint(cx.pc3x[i] * wxf + fontWidth * ii2, cx.pc3y[i] * wyf + ii1 * fontHeight, newp);
                            }
                        }
                    }
                }
                // In the 300 range the last table goes in the slot after the letter: slot 1, an
                // offset of 8 columns, because 301 has no middle glyph.
                if (cx.pc3z[i] == 301) {
                    for (int ii1 = 0; ii1 < 8; ++ii1) {
                        for (int ii2 = 0; ii2 < 8; ++ii2) {
                            if (char0_0[ii2][ii1] == 1) {
                                canvas.drawPoint(cx.pc3x[i] * wxf + fontWidth * ii2, cx.pc3y[i] * wyf + ii1 * fontHeight, newp);
                            }
                        }
                    }
                    for (int ii1 = 0; ii1 < 8; ++ii1) {
                        for (int ii2 = 0; ii2 < 8; ++ii2) {
                            if (char0_6[ii2][ii1] == 1) {
                                canvas.drawPoint(cx.pc3x[i] * wxf + fontWidth * 8 + fontWidth * ii2, cx.pc3y[i] * wyf + ii1 * fontHeight, newp);
                            }
                        }
                    }
                }
                // 311 fills three slots: the letter at 0, the middle table at fontWidth * 8 and
                // the last table at fontWidth * 16. At fontWidth 2 the label spans 48 px from its
                // base x, so labels placed closer than that overlap.
                if (cx.pc3z[i] == 311) {
                    for (int ii1 = 0; ii1 < 8; ++ii1) {
                        for (int ii2 = 0; ii2 < 8; ++ii2) {
                            if (char0_0[ii2][ii1] == 1) {
                                canvas.drawPoint(cx.pc3x[i] * wxf + fontWidth * ii2, cx.pc3y[i] * wyf + ii1 * fontHeight, newp);
                            }
                        }
                    }
                    for (int ii1 = 0; ii1 < 8; ++ii1) {
                        for (int ii2 = 0; ii2 < 8; ++ii2) {
                            if (char0_7[ii2][ii1] == 1) {
                                canvas.drawPoint(cx.pc3x[i] * wxf + fontWidth * 8 + fontWidth * ii2, cx.pc3y[i] * wyf + ii1 * fontHeight, newp);
                            }
                        }
                    }
                    // Sixteen columns is two glyph widths, so this table sits right after the
                    // middle glyph instead of on top of it; an offset of 8 here would overdraw
                    // slot 1.
                    for (int ii1 = 0; ii1 < 8; ++ii1) {
                        for (int ii2 = 0; ii2 < 8; ++ii2) {
                            if (char0_6[ii2][ii1] == 1) {
                                canvas.drawPoint(cx.pc3x[i] * wxf + fontWidth * 16 + fontWidth * ii2, cx.pc3y[i] * wyf + ii1 * fontHeight, newp);
                            }
                        }
                    }
                }
                // 321 pairs the letter with the last table in slot 1; 331 below inserts the middle
                // glyph and pushes that table to slot 2.
                if (cx.pc3z[i] == 321) {
                    for (int ii1 = 0; ii1 < 8; ++ii1) {
                        for (int ii2 = 0; ii2 < 8; ++ii2) {
                            if (char0_1[ii2][ii1] == 1) {
                                canvas.drawPoint(cx.pc3x[i] * wxf + fontWidth * ii2, cx.pc3y[i] * wyf + ii1 * fontHeight, newp);
                            }
                        }
                    }
                    for (int ii1 = 0; ii1 < 8; ++ii1) {
                        for (int ii2 = 0; ii2 < 8; ++ii2) {
                            if (char0_6[ii2][ii1] == 1) {
                                canvas.drawPoint(cx.pc3x[i] * wxf + fontWidth * 8 + fontWidth * ii2, cx.pc3y[i] * wyf + ii1 * fontHeight, newp);
                            }
                        }
                    }
                }
                if (cx.pc3z[i] == 331) {
                    for (int ii1 = 0; ii1 < 8; ++ii1) {
                        for (int ii2 = 0; ii2 < 8; ++ii2) {
                            if (char0_1[ii2][ii1] == 1) {
                                canvas.drawPoint(cx.pc3x[i] * wxf + fontWidth * ii2, cx.pc3y[i] * wyf + ii1 * fontHeight, newp);
                            }
                        }
                    }
                    for (int ii1 = 0; ii1 < 8; ++ii1) {
                        for (int ii2 = 0; ii2 < 8; ++ii2) {
                            if (char0_7[ii2][ii1] == 1) {
                                canvas.drawPoint(cx.pc3x[i] * wxf + fontWidth * 8 + fontWidth * ii2, cx.pc3y[i] * wyf + ii1 * fontHeight, newp);
                            }
                        }
                    }
                    for (int ii1 = 0; ii1 < 8; ++ii1) {
                        for (int ii2 = 0; ii2 < 8; ++ii2) {
                            if (char0_6[ii2][ii1] == 1) {
                                canvas.drawPoint(cx.pc3x[i] * wxf + fontWidth * 16 + fontWidth * ii2, cx.pc3y[i] * wyf + ii1 * fontHeight, newp);
                            }
                        }
                    }
                }
                if (cx.pc3z[i] == 341) {
                    for (int ii1 = 0; ii1 < 8; ++ii1) {
                        for (int ii2 = 0; ii2 < 8; ++ii2) {
                            if (char0_2[ii2][ii1] == 1) {
                                canvas.drawPoint(cx.pc3x[i] * wxf + fontWidth * ii2, cx.pc3y[i] * wyf + ii1 * fontHeight, newp);
                            }
                        }
                    }
                    for (int ii1 = 0; ii1 < 8; ++ii1) {
                        for (int ii2 = 0; ii2 < 8; ++ii2) {
                            if (char0_6[ii2][ii1] == 1) {
                                canvas.drawPoint(cx.pc3x[i] * wxf + fontWidth * 8 + fontWidth * ii2, cx.pc3y[i] * wyf + ii1 * fontHeight, newp);
                            }
                        }
                    }
                }
                // 351 and 361 share their letter table; 361 shifts the last table to slot 2 to
                // make room for the middle glyph.
                if (cx.pc3z[i] == 351) {
                    for (int ii1 = 0; ii1 < 8; ++ii1) {
                        for (int ii2 = 0; ii2 < 8; ++ii2) {
                            if (char0_8[ii2][ii1] == 1) {
                                canvas.drawPoint(cx.pc3x[i] * wxf + fontWidth * ii2, cx.pc3y[i] * wyf + ii1 * fontHeight, newp);
                            }
                        }
                    }
                    for (int ii1 = 0; ii1 < 8; ++ii1) {
                        for (int ii2 = 0; ii2 < 8; ++ii2) {
                            if (char0_6[ii2][ii1] == 1) {
                                canvas.drawPoint(cx.pc3x[i] * wxf + fontWidth * 8 + fontWidth * ii2, cx.pc3y[i] * wyf + ii1 * fontHeight, newp);
                            }
                        }
                    }
                }
                if (cx.pc3z[i] == 361) {
                    for (int ii1 = 0; ii1 < 8; ++ii1) {
                        for (int ii2 = 0; ii2 < 8; ++ii2) {
                            if (char0_8[ii2][ii1] == 1) {
                                canvas.drawPoint(cx.pc3x[i] * wxf + fontWidth * ii2, cx.pc3y[i] * wyf + ii1 * fontHeight, newp);
                            }
                        }
                    }
                    for (int ii1 = 0; ii1 < 8; ++ii1) {
                        for (int ii2 = 0; ii2 < 8; ++ii2) {
                            if (char0_7[ii2][ii1] == 1) {
                                canvas.drawPoint(cx.pc3x[i] * wxf + fontWidth * 8 + fontWidth * ii2, cx.pc3y[i] * wyf + ii1 * fontHeight, newp);
                            }
                        }
                    }
                    for (int ii1 = 0; ii1 < 8; ++ii1) {
                        for (int ii2 = 0; ii2 < 8; ++ii2) {
                            if (char0_6[ii2][ii1] == 1) {
                                canvas.drawPoint(cx.pc3x[i] * wxf + fontWidth * 16 + fontWidth * ii2, cx.pc3y[i] * wyf + ii1 * fontHeight, newp);
                            }
                        }
                    }
                }
                if (cx.pc3z[i] == 371) {
                    for (int ii1 = 0; ii1 < 8; ++ii1) {
                        for (int ii2 = 0; ii2 < 8; ++ii2) {
                            if (char0_3[ii2][ii1] == 1) {
                                canvas.drawPoint(cx.pc3x[i] * wxf + fontWidth * ii2, cx.pc3y[i] * wyf + ii1 * fontHeight, newp);
                            }
                        }
                    }
                    for (int ii1 = 0; ii1 < 8; ++ii1) {
                        for (int ii2 = 0; ii2 < 8; ++ii2) {
                            if (char0_6[ii2][ii1] == 1) {
                                canvas.drawPoint(cx.pc3x[i] * wxf + fontWidth * 8 + fontWidth * ii2, cx.pc3y[i] * wyf + ii1 * fontHeight, newp);
                            }
                        }
                    }
                }
                // Three slots again, with the same offsets 0, 8 and 16 columns as the other
                // three-glyph codes.
                if (cx.pc3z[i] == 381) {
                    for (int ii1 = 0; ii1 < 8; ++ii1) {
                        for (int ii2 = 0; ii2 < 8; ++ii2) {
                            if (char0_3[ii2][ii1] == 1) {
                                canvas.drawPoint(cx.pc3x[i] * wxf + fontWidth * ii2, cx.pc3y[i] * wyf + ii1 * fontHeight, newp);
                            }
                        }
                    }
                    for (int ii1 = 0; ii1 < 8; ++ii1) {
                        for (int ii2 = 0; ii2 < 8; ++ii2) {
                            if (char0_7[ii2][ii1] == 1) {
                                canvas.drawPoint(cx.pc3x[i] * wxf + fontWidth * 8 + fontWidth * ii2, cx.pc3y[i] * wyf + ii1 * fontHeight, newp);
                            }
                        }
                    }
                    for (int ii1 = 0; ii1 < 8; ++ii1) {
                        for (int ii2 = 0; ii2 < 8; ++ii2) {
                            if (char0_6[ii2][ii1] == 1) {
                                canvas.drawPoint(cx.pc3x[i] * wxf + fontWidth * 16 + fontWidth * ii2, cx.pc3y[i] * wyf + ii1 * fontHeight, newp);
                            }
                        }
                    }
                }
                // 391 and 401 share their letter; only 401 uses three slots.
                if (cx.pc3z[i] == 391) {
                    for (int ii1 = 0; ii1 < 8; ++ii1) {
                        for (int ii2 = 0; ii2 < 8; ++ii2) {
                            if (char0_4[ii2][ii1] == 1) {
                                canvas.drawPoint(cx.pc3x[i] * wxf + fontWidth * ii2, cx.pc3y[i] * wyf + ii1 * fontHeight, newp);
                            }
                        }
                    }
                    for (int ii1 = 0; ii1 < 8; ++ii1) {
                        for (int ii2 = 0; ii2 < 8; ++ii2) {
                            if (char0_6[ii2][ii1] == 1) {
                                canvas.drawPoint(cx.pc3x[i] * wxf + fontWidth * 8 + fontWidth * ii2, cx.pc3y[i] * wyf + ii1 * fontHeight, newp);
                            }
                        }
                    }
                }
                if (cx.pc3z[i] == 401) {
                    for (int ii1 = 0; ii1 < 8; ++ii1) {
                        for (int ii2 = 0; ii2 < 8; ++ii2) {
                            if (char0_4[ii2][ii1] == 1) {
                                canvas.drawPoint(cx.pc3x[i] * wxf + fontWidth * ii2, cx.pc3y[i] * wyf + ii1 * fontHeight, newp);
                            }
                        }
                    }
                    for (int ii1 = 0; ii1 < 8; ++ii1) {
                        for (int ii2 = 0; ii2 < 8; ++ii2) {
                            if (char0_7[ii2][ii1] == 1) {
                                canvas.drawPoint(cx.pc3x[i] * wxf + fontWidth * 8 + fontWidth * ii2, cx.pc3y[i] * wyf + ii1 * fontHeight, newp);
                            }
                        }
                    }
                    for (int ii1 = 0; ii1 < 8; ++ii1) {
                        for (int ii2 = 0; ii2 < 8; ++ii2) {
                            if (char0_6[ii2][ii1] == 1) {
                                canvas.drawPoint(cx.pc3x[i] * wxf + fontWidth * 16 + fontWidth * ii2, cx.pc3y[i] * wyf + ii1 * fontHeight, newp);
                            }
                        }
                    }
                }
                // 411 closes the 300 range with the letter and the last table in slot 1. A new
                // code needs its own if block here, listing its tables and slot offsets.
                if (cx.pc3z[i] == 411) {
                    for (int ii1 = 0; ii1 < 8; ++ii1) {
                        for (int ii2 = 0; ii2 < 8; ++ii2) {
                            if (char0_5[ii2][ii1] == 1) {
                                canvas.drawPoint(cx.pc3x[i] * wxf + fontWidth * ii2, cx.pc3y[i] * wyf + ii1 * fontHeight, newp);
                            }
                        }
                    }
                    for (int ii1 = 0; ii1 < 8; ++ii1) {
                        for (int ii2 = 0; ii2 < 8; ++ii2) {
                            if (char0_6[ii2][ii1] == 1) {
                                canvas.drawPoint(cx.pc3x[i] * wxf + fontWidth * 8 + fontWidth * ii2, cx.pc3y[i] * wyf + ii1 * fontHeight, newp);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets up the view, binds cx and calls gakufuhyouji on it, in that order. The first onDraw
     * happens only after onCreate returns, so anything gakufuhyouji leaves in cx is in place
     * before the first draw.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires this super call; it runs before setContentView so the AppCompatActivity
        // delegate is set up first.
        super.onCreate(savedInstanceState);
        // The view is installed before cx is assigned. That works because onDraw runs only after
        // onCreate returns, but ScoreView's constructor must not touch cx.
        setContentView(new ScoreView(this));
        // getApplication() returns the single Application instance of the process, so cx is the
        // same object every activity in the app sees. The cast throws ClassCastException unless
        // the app's declared Application class is Common or a subclass of it.
        cx = (Common) getApplication();
        // Called on every creation of this activity, after cx is set and before any drawing.
        cx.gakufuhyouji();
    }

    /**
     * 描画変更要求（Menuボタンを押した時などに呼び出される）
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Titles are copied from cx on every preparation, so a change to these strings shows the
        // next time the menu opens without rebuilding it. Item ids and string fields do not share
        // numbering (item_1 takes pstrq11, item_3 takes pstrq1), so match them by the pairs
        // written here.
        menu.findItem(R.id.item_1).setTitle(cx.pstrq11);
        menu.findItem(R.id.item_2).setTitle(cx.pstrq3);
        menu.findItem(R.id.item_3).setTitle(cx.pstrq1);
        menu.findItem(R.id.item_4).setTitle(cx.pstrq1b);
        menu.findItem(R.id.item_5).setTitle(cx.pstrq2);
        menu.findItem(R.id.item_6).setTitle(cx.pstrq5);
        menu.findItem(R.id.item_7).setTitle(cx.pstrq9);
        menu.findItem(R.id.item_8).setTitle(cx.pstrq6);
        menu.findItem(R.id.item_9).setTitle(cx.pstrq7);
        menu.findItem(R.id.item_10).setTitle(cx.pstrq10);
        menu.findItem(R.id.item_11).setTitle(cx.pstrq12);
        menu.findItem(R.id.item_12).setTitle(cx.pstrq8);
        menu.findItem(R.id.item_13).setTitle(cx.pstrq13);
        menu.findItem(R.id.item_15).setTitle(cx.pstrq16);
        menu.findItem(R.id.item_v).setTitle(cx.pstrq15);

        // Returning the superclass result leaves the decision about showing the menu to the
        // framework's default.
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * メニュー作成（Menuボタンを押した時などに呼び出される）
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Items come from R.menu.main, and their titles are replaced by onPrepareOptionsMenu
        // before the menu is shown. Returning true makes the menu displayable.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * メニュー選択判定
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item calls finish() and then startActivity. finish() only marks this
        // activity to close, so the startActivity that follows still works from this context.
        Intent intent;
        // The items fall into three groups: switches that always happen, switches gated on
        // cx.ppulcp[1] and cx.ppkakikae[0] both being nonzero, and switches that first write mode
        // fields into cx.
        switch (item.getItemId()) {
            case R.id.item_1:
                finish();
                intent = new Intent(this, Activity9.class);
                startActivity(intent);
                return true;
            case R.id.item_3:
                // This gate is shared by item_3, item_4, item_5, item_6 and item_9, and both flags
                // must be nonzero. If either is 0, the case breaks, this activity stays open and
                // the item goes to the superclass handler at the end.
                if ((cx.ppulcp[1] != 0) && (cx.ppkakikae[0] != 0)) {
                    finish();
                    intent = new Intent(this, Activity1.class);
                    startActivity(intent);
                    return true;
                }
                break;
            case R.id.item_2:
                finish();
                intent = new Intent(this, Activity3.class);
                startActivity(intent);
                return true;
            case R.id.item_4:
                if ((cx.ppulcp[1] != 0) && (cx.ppkakikae[0] != 0)) {
                    // zettaiop runs only when the gate passes and before this activity finishes,
                    // so whatever it changes in cx is done before Activity12 is started.
                    cx.zettaiop();
                    finish();
                    intent = new Intent(this, Activity12.class);
                    startActivity(intent);
                    return true;
                }
                break;
            case R.id.item_5:
                if ((cx.ppulcp[1] != 0) && (cx.ppkakikae[0] != 0)) {
                    finish();
                    intent = new Intent(this, Activity2.class);
                    startActivity(intent);
                    return true;
                }
                break;
            case R.id.item_15:
                finish();
                intent = new Intent(this, Activity11.class);
                startActivity(intent);
                return true;
            case R.id.item_6:
                if ((cx.ppulcp[1] != 0) && (cx.ppkakikae[0] != 0)) {
                    finish();
                    intent = new Intent(this, Activity5.class);
                    startActivity(intent);
                    return true;
                }
                break;
            case R.id.item_7:
                finish();
                intent = new Intent(this, Activity8.class);
                startActivity(intent);
                return true;
            case R.id.item_8:
                // item_8, item_11 and item_10 all open Activity6 but set different fields. item_8
                // sets psagyou01 and preadmode to 0, item_11 sets only preadmode to 1, and item_10
                // sets only psagyou01 to 2. Fields a case leaves alone keep their earlier values,
                // so what Activity6 finds depends on previous choices too.
                cx.psagyou01 = 0;
                cx.preadmode = 0;
                finish();
                intent = new Intent(this, Activity6.class);
                startActivity(intent);
                return true;
            case R.id.item_11:
                cx.preadmode = 1;
                finish();
                intent = new Intent(this, Activity6.class);
                startActivity(intent);
                return true;
            case R.id.item_10:
                cx.psagyou01 = 2;
                finish();
                intent = new Intent(this, Activity6.class);
                startActivity(intent);
                return true;
            case R.id.item_9:
                if ((cx.ppulcp[1] != 0) && (cx.ppkakikae[0] != 0)) {
                    finish();
                    // Activity7 is opened with psavemode 0 only behind the gate; item_12 and
                    // item_13 open it with 1 and 2 without any gate.
                    cx.psavemode = 0;
                    intent = new Intent(this, Activity7.class);
                    startActivity(intent);
                    return true;
                }
                break;
            case R.id.item_12:
                finish();
                cx.psavemode = 1;
                intent = new Intent(this, Activity7.class);
                startActivity(intent);
                return true;
            case R.id.item_13:
                finish();
                cx.psavemode = 2;
                intent = new Intent(this, Activity7.class);
                startActivity(intent);
                return true;
        }
        // Unmatched ids, and gated items whose flags are not both nonzero, end here. The
        // superclass decides the return value, and this activity is not finished.
        return super.onOptionsItemSelected(item);
    }

}
