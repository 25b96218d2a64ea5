/*
 * Edits one row of a shared byte grid, where each slot holds 0, 1 or 2 and is shown on grid
 * buttons as blank, R or L, and plays or stops a MIDI file. onCreate labels the header buttons
 * from strings on the Common application object and resets the cell colours with clearsentaku. It
 * then picks a row width from shared.ppbeat and lets syoki draw the row of shared.pp3ren chosen by
 * shared.ppxsyou. Tapping a cell stores it in selectedCell and highlights it; the three a buttons
 * then write 2, 1 or 0 for that cell into pp3ren and change its caption to match. The grid, the
 * row index, the captions and the player all live on the application object, so values written
 * here stay there after this activity finishes.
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

/**
 * Keeps only selection and layout state in its own fields; the grid data is on shared. onCreate
 * resets selectedCell to 0, so a new instance starts with no cell selected while pp3ren keeps
 * every value already written.
 */
public class Activity13 extends AppCompatActivity{

    /**
     * The application object cast to Common, assigned first in onCreate; every handler reads and
     * writes grid data, captions, flags and the player through it, so it must be set before any
     * listener can fire.
     */
    private Common shared;

    /**
     * The "---" caption that marks a column with nothing to edit; the cell handlers refuse to
     * select a column whose pc caption is this marker. The test is by reference, which Java's
     * interning of equal string literals makes match any caption assigned from the literal "---".
     */
    private String emptyMarker;

    /**
     * Number of the grid button currently selected, from 2 to 32, or 0 when none is. The a buttons
     * act only on values from 2 up; 0 and 1 match no branch, so pressing them before a selection
     * changes nothing. Button b01 never sets it.
     */
    private byte selectedCell;

    /**
     * Slots per row of shared.pp3ren: 32 when ppbeat is 0, 24 otherwise. Row r starts at
     * r*columnStride, so with ppxsyou 3 the 32-wide row covers indexes 96 to 127 and the 24-wide
     * row 72 to 95. Slot 0 of a row is never read or written by this class.
     */
    private byte columnStride;


    /**
     * Builds the screen in a fixed order: layout, shared reference, header captions, colour reset,
     * row width, row display, then click handlers. The listeners capture the final Button locals
     * and read selectedCell and columnStride at click time, so each click sees the latest
     * selection and the width chosen here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass must run first so the activity is fully attached before the layout is set
        // and views are looked up.
        super.onCreate(savedInstanceState);

        // Every id looked up below must exist in activity_13; findViewById returns null for a
        // missing id, and the setText or listener call that follows would then throw
        // NullPointerException.
        setContentView(R.layout.activity_13);

        // getApplication must return the Common subclass registered for the app, or this cast
        // throws ClassCastException and the screen never opens.
        shared = (Common)getApplication();

        // Set before any handler can run, because every cell click compares its column caption
        // against this value.
        emptyMarker = "---";
        // Start with nothing selected, so the a buttons are inert until a cell is tapped.
        selectedCell = 0;

        // The three a buttons and three t buttons take their captions from shared strings each
        // time the screen is created, so changing those strings on Common changes the labels the
        // next time this screen opens.
        Button b_a1 = findViewById(R.id.button_a1);
        b_a1.setText(shared.ps3ren1);
        Button b_a2 = findViewById(R.id.button_a2);
        b_a2.setText(shared.ps3ren2);
        Button b_a3 = findViewById(R.id.button_a3);
        b_a3.setText(shared.ps3ren3);

        Button b_t1 = findViewById(R.id.button_t1);
        b_t1.setText(shared.pstri57);
        Button b_t2 = findViewById(R.id.button_t2);
        b_t2.setText(shared.pstri58);
        Button b_t3 = findViewById(R.id.button_t3);
        b_t3.setText(shared.pstri59);



        // These lookups return the same views as the b_a and b_t ones above, so the captions just
        // set are kept; the final locals let the anonymous listeners below capture the buttons.
        final Button a_1   = findViewById(R.id.button_a1);
        final Button a_2   = findViewById(R.id.button_a2);
        final Button a_3   = findViewById(R.id.button_a3);

        final Button t_1   = findViewById(R.id.button_t1);
        final Button t_2   = findViewById(R.id.button_t2);
        final Button t_3   = findViewById(R.id.button_t3);

        // Grid buttons b01 to b32. b02 to b32 map to slots of the current pp3ren row, with a
        // mapping that depends on ppbeat as shown in the a handlers; b01 maps to no slot.
        final Button b01  = findViewById(R.id.button_b1);
        final Button b02  = findViewById(R.id.button_b2);
        final Button b03  = findViewById(R.id.button_b3);
        final Button b04  = findViewById(R.id.button_b4);
        final Button b05  = findViewById(R.id.button_b5);
        final Button b06  = findViewById(R.id.button_b6);
        final Button b07  = findViewById(R.id.button_b7);
        final Button b08  = findViewById(R.id.button_b8);
        final Button b09  = findViewById(R.id.button_b9);
        final Button b10 = findViewById(R.id.button_b10);
        final Button b11 = findViewById(R.id.button_b11);
        final Button b12 = findViewById(R.id.button_b12);
        final Button b13 = findViewById(R.id.button_b13);
        final Button b14 = findViewById(R.id.button_b14);
        final Button b15 = findViewById(R.id.button_b15);
        final Button b16 = findViewById(R.id.button_b16);
        final Button b17 = findViewById(R.id.button_b17);
        final Button b18 = findViewById(R.id.button_b18);
        final Button b19 = findViewById(R.id.button_b19);
        final Button b20 = findViewById(R.id.button_b20);
        final Button b21 = findViewById(R.id.button_b21);
        final Button b22 = findViewById(R.id.button_b22);
        final Button b23 = findViewById(R.id.button_b23);
        final Button b24 = findViewById(R.id.button_b24);
        final Button b25 = findViewById(R.id.button_b25);
        final Button b26 = findViewById(R.id.button_b26);
        final Button b27 = findViewById(R.id.button_b27);
        final Button b28 = findViewById(R.id.button_b28);
        final Button b29 = findViewById(R.id.button_b29);
        final Button b30 = findViewById(R.id.button_b30);
        final Button b31 = findViewById(R.id.button_b31);
        final Button b32 = findViewById(R.id.button_b32);


        // Paints every grid button in its resting colour. It runs before columnStride is set,
        // which is harmless because it reads only ppbeat.
        clearsentaku();

        // ppbeat picks the layout: 0 uses all 32 grid buttons and 32-slot rows; any other value
        // leaves cells 13 to 16 and 29 to 32 out of editing and packs the remaining 23 cells (2 to
        // 12 and 17 to 28) into 24-slot rows.
        if(shared.ppbeat == 0){

            // 31 editable cells (2 to 32) use offsets 1 to 31, so a 32-wide stride keeps each
            // row's slots from overlapping the next row.
            columnStride = 32;

        }else{

            // 23 editable cells use offsets 1 to 23, which fits a 24-wide stride with slot 0
            // unused, as in the other layout.
            columnStride = 24;

        }

        // syoki reads shared.pp3ren through columnStride, so it runs after columnStride is set.
        syoki();



        // p3renm is set to 1 on every creation; it is not read anywhere in this class.
        shared.p3renm = 1;

        // The text view shows pp3renpage from Common; it is set once here and no handler in this
        // class refreshes it.
        TextView t1 = findViewById(R.id.text_view1);
        t1.setText(shared.pp3renpage);



        // Writes 2 into the selected cell's slot and shows L on that cell. The slot offset depends
        // on the layout: with ppbeat 0 it is selectedCell minus 1, so cell 9 writes slot 8 of row
        // ppxsyou.
        a_1.setOnClickListener(new View.OnClickListener() { //左

            @Override
            public void onClick(View v) {

                // ppbeat is checked again on every click rather than cached; the two branches
                // differ for cells 17 to 28, and cells 13 to 16 and 29 to 32 have blocks only in
                // the first branch.
                if(shared.ppbeat == 0){

                // Each if is independent, but selectedCell holds one value, so at most one block
                // runs per click. Example: ppxsyou 1 and cell 2 write pp3ren[1*32+1], that is
                // pp3ren[33].
                if(selectedCell == 2){
                    b02.setText(("L"));
                    // The caption and the stored value are updated together; syoki rebuilds the
                    // caption from this slot, so the two must agree on the code 2 for L.
                    shared.pp3ren[shared.ppxsyou*columnStride+1] = 2;
                }

                if(selectedCell == 3){
                    b03.setText(("L"));
                    shared.pp3ren[shared.ppxsyou*columnStride+2] = 2;
                }

                if(selectedCell == 4){
                    b04.setText(("L"));
                    shared.pp3ren[shared.ppxsyou*columnStride+3] = 2;
                }

                if(selectedCell == 5){
                    b05.setText(("L"));
                    shared.pp3ren[shared.ppxsyou*columnStride+4] = 2;
                }

                if(selectedCell == 6){
                    b06.setText(("L"));
                    shared.pp3ren[shared.ppxsyou*columnStride+5] = 2;
                }

                if(selectedCell == 7){
                    b07.setText(("L"));
                    shared.pp3ren[shared.ppxsyou*columnStride+6] = 2;
                }

                if(selectedCell == 8){
                    b08.setText(("L"));
                    shared.pp3ren[shared.ppxsyou*columnStride+7] = 2;
                }

                if(selectedCell == 9){
                    b09.setText(("L"));
                    shared.pp3ren[shared.ppxsyou*columnStride+8] = 2;
                }

                if(selectedCell == 10){
                    b10.setText(("L"));
                    shared.pp3ren[shared.ppxsyou*columnStride+9] = 2;
                }

                if(selectedCell == 11){
                    b11.setText(("L"));
                    shared.pp3ren[shared.ppxsyou*columnStride+10] = 2;
                }

                if(selectedCell == 12){
                    b12.setText(("L"));
                    shared.pp3ren[shared.ppxsyou*columnStride+11] = 2;
                }

                // Cells 13 to 16 have blocks in this branch only; their slots 12 to 15 belong to
                // cells 17 to 20 in the 24-slot layout.
                if(selectedCell == 13){
                    b13.setText(("L"));
                    shared.pp3ren[shared.ppxsyou*columnStride+12] = 2;
                }

                if(selectedCell == 14){
                    b14.setText(("L"));
                    shared.pp3ren[shared.ppxsyou*columnStride+13] = 2;
                }

                if(selectedCell == 15){
                    b15.setText(("L"));
                    shared.pp3ren[shared.ppxsyou*columnStride+14] = 2;
                }

                // Cell 16 takes slot 15, which ends the first half of a 32-slot row.
                if(selectedCell == 16){
                    b16.setText(("L"));
                    shared.pp3ren[shared.ppxsyou*columnStride+15] = 2;
                }

                if(selectedCell == 17){
                    b17.setText(("L"));
                    shared.pp3ren[shared.ppxsyou*columnStride+16] = 2;
                }

                if(selectedCell == 18){
                    b18.setText(("L"));
                    shared.pp3ren[shared.ppxsyou*columnStride+17] = 2;
                }

                if(selectedCell == 19){
                    b19.setText(("L"));
                    shared.pp3ren[shared.ppxsyou*columnStride+18] = 2;
                }

                // Cell 20 with ppxsyou 2 writes pp3ren[64+19], that is pp3ren[83].
                if(selectedCell == 20){
                    b20.setText(("L"));
                    shared.pp3ren[shared.ppxsyou*columnStride+19] = 2;
                }

                if(selectedCell == 21){
                    b21.setText(("L"));
                    shared.pp3ren[shared.ppxsyou*columnStride+20] = 2;
                }

                if(selectedCell == 22){
                    b22.setText(("L"));
                    shared.pp3ren[shared.ppxsyou*columnStride+21] = 2;
                }

                if(selectedCell == 23){
                    b23.setText(("L"));
                    shared.pp3ren[shared.ppxsyou*columnStride+22] = 2;
                }

                if(selectedCell == 24){
                    b24.setText(("L"));
                    shared.pp3ren[shared.ppxsyou*columnStride+23] = 2;
                }

                // Cells 25 to 32 fill slots 24 to 31, the end of a 32-slot row; slot 31 is the
                // highest offset any handler writes.
                if(selectedCell == 25){
                    b25.setText(("L"));
                    shared.pp3ren[shared.ppxsyou*columnStride+24] = 2;
                }

                if(selectedCell == 26){
                    b26.setText(("L"));
                    shared.pp3ren[shared.ppxsyou*columnStride+25] = 2;
                }

                if(selectedCell == 27){
                    b27.setText(("L"));
                    shared.pp3ren[shared.ppxsyou*columnStride+26] = 2;
                }

                if(selectedCell == 28){
                    b28.setText(("L"));
                    shared.pp3ren[shared.ppxsyou*columnStride+27] = 2;
                }

                if(selectedCell == 29){
                    b29.setText(("L"));
                    shared.pp3ren[shared.ppxsyou*columnStride+28] = 2;
                }

                if(selectedCell == 30){
                    b30.setText(("L"));
                    shared.pp3ren[shared.ppxsyou*columnStride+29] = 2;
                }

                if(selectedCell == 31){
                    b31.setText(("L"));
                    shared.pp3ren[shared.ppxsyou*columnStride+30] = 2;
                }

                // Cell 32 with ppxsyou 0 writes pp3ren[31]; with ppxsyou 2 it writes pp3ren[95].
                if(selectedCell == 32){
                    b32.setText(("L"));
                    shared.pp3ren[shared.ppxsyou*columnStride+31] = 2;
                }


                }else{

                    // In the 24-slot layout the index is still ppxsyou*columnStride plus an
                    // offset, but the stride is 24: cell 2 with ppxsyou 2 writes pp3ren[48+1],
                    // that is pp3ren[49].
                    if(selectedCell == 2){
                        b02.setText(("L"));
                        shared.pp3ren[shared.ppxsyou*columnStride+1] = 2;
                    }

                    if(selectedCell == 3){
                        b03.setText(("L"));
                        shared.pp3ren[shared.ppxsyou*columnStride+2] = 2;
                    }

                    if(selectedCell == 4){
                        b04.setText(("L"));
                        shared.pp3ren[shared.ppxsyou*columnStride+3] = 2;
                    }

                    if(selectedCell == 5){
                        b05.setText(("L"));
                        shared.pp3ren[shared.ppxsyou*columnStride+4] = 2;
                    }

                    if(selectedCell == 6){
                        b06.setText(("L"));
                        shared.pp3ren[shared.ppxsyou*columnStride+5] = 2;
                    }

                    if(selectedCell == 7){
                        b07.setText(("L"));
                        shared.pp3ren[shared.ppxsyou*columnStride+6] = 2;
                    }

                    if(selectedCell == 8){
                        b08.setText(("L"));
                        shared.pp3ren[shared.ppxsyou*columnStride+7] = 2;
                    }

                    if(selectedCell == 9){
                        b09.setText(("L"));
                        shared.pp3ren[shared.ppxsyou*columnStride+8] = 2;
                    }

                    if(selectedCell == 10){
                        b10.setText(("L"));
                        shared.pp3ren[shared.ppxsyou*columnStride+9] = 2;
                    }

                    if(selectedCell == 11){
                        b11.setText(("L"));
                        shared.pp3ren[shared.ppxsyou*columnStride+10] = 2;
                    }

                    // Cell 12 takes slot 11, the last slot before the jump in the mapping.
                    if(selectedCell == 12){
                        b12.setText(("L"));
                        shared.pp3ren[shared.ppxsyou*columnStride+11] = 2;
                    }

                    // The mapping jumps here: cell 17 takes slot 12 because cells 13 to 16 are
                    // skipped, so from here on the slot is selectedCell minus 5. Example: cell 20
                    // writes offset 15.
                    if(selectedCell == 17){
                        b17.setText(("L"));
                        shared.pp3ren[shared.ppxsyou*columnStride+12] = 2;
                    }

                    if(selectedCell == 18){
                        b18.setText(("L"));
                        shared.pp3ren[shared.ppxsyou*columnStride+13] = 2;
                    }

                    if(selectedCell == 19){
                        b19.setText(("L"));
                        shared.pp3ren[shared.ppxsyou*columnStride+14] = 2;
                    }

                    if(selectedCell == 20){
                        b20.setText(("L"));
                        shared.pp3ren[shared.ppxsyou*columnStride+15] = 2;
                    }

                    if(selectedCell == 21){
                        b21.setText(("L"));
                        shared.pp3ren[shared.ppxsyou*columnStride+16] = 2;
                    }

                    if(selectedCell == 22){
                        b22.setText(("L"));
                        shared.pp3ren[shared.ppxsyou*columnStride+17] = 2;
                    }

                    // Cell 23 minus 5 gives offset 18; with ppxsyou 3 that is pp3ren[72+18], that
                    // is pp3ren[90].
                    if(selectedCell == 23){
                        b23.setText(("L"));
                        shared.pp3ren[shared.ppxsyou*columnStride+18] = 2;
                    }

                    if(selectedCell == 24){
                        b24.setText(("L"));
                        shared.pp3ren[shared.ppxsyou*columnStride+19] = 2;
                    }

                    if(selectedCell == 25){
                        b25.setText(("L"));
                        shared.pp3ren[shared.ppxsyou*columnStride+20] = 2;
                    }

                    if(selectedCell == 26){
                        b26.setText(("L"));
                        shared.pp3ren[shared.ppxsyou*columnStride+21] = 2;
                    }

                    if(selectedCell == 27){
                        b27.setText(("L"));
                        shared.pp3ren[shared.ppxsyou*columnStride+22] = 2;
                    }

                    // Cell 28 takes slot 23, the last of a 24-slot row; cells 29 to 32 have no
                    // block in this branch.
                    if(selectedCell == 28){
                        b28.setText(("L"));
                        shared.pp3ren[shared.ppxsyou*columnStride+23] = 2;
                    }


                }
            }



        });


        // Mirrors a_1 with value 1 and caption R, using the same cell-to-slot mapping in both
        // layouts. The three a handlers and syoki must keep that mapping identical, or a value
        // written here would show on a different button when the screen is rebuilt.
        a_2.setOnClickListener(new View.OnClickListener() { //右

            @Override
            public void onClick(View v) {

                if(shared.ppbeat == 0){


                    // With ppxsyou 0 and cell 2 this writes pp3ren[1] = 1, which syoki later shows
                    // as R.
                    if(selectedCell == 2){
                        b02.setText(("R"));
                        shared.pp3ren[shared.ppxsyou*columnStride+1] = 1;
                    }

                    if(selectedCell == 3){
                        b03.setText(("R"));
                        shared.pp3ren[shared.ppxsyou*columnStride+2] = 1;
                    }

                    if(selectedCell == 4){
                        b04.setText(("R"));
                        shared.pp3ren[shared.ppxsyou*columnStride+3] = 1;
                    }

                    if(selectedCell == 5){
                        b05.setText(("R"));
                        shared.pp3ren[shared.ppxsyou*columnStride+4] = 1;
                    }

                    if(selectedCell == 6){
                        b06.setText(("R"));
                        shared.pp3ren[shared.ppxsyou*columnStride+5] = 1;
                    }

                    if(selectedCell == 7){
                        b07.setText(("R"));
                        shared.pp3ren[shared.ppxsyou*columnStride+6] = 1;
                    }

                    if(selectedCell == 8){
                        b08.setText(("R"));
                        shared.pp3ren[shared.ppxsyou*columnStride+7] = 1;
                    }

                    if(selectedCell == 9){
                        b09.setText(("R"));
                        shared.pp3ren[shared.ppxsyou*columnStride+8] = 1;
                    }

                    if(selectedCell == 10){
                        b10.setText(("R"));
                        shared.pp3ren[shared.ppxsyou*columnStride+9] = 1;
                    }

                    if(selectedCell == 11){
                        b11.setText(("R"));
                        shared.pp3ren[shared.ppxsyou*columnStride+10] = 1;
                    }

                    if(selectedCell == 12){
                        b12.setText(("R"));
                        shared.pp3ren[shared.ppxsyou*columnStride+11] = 1;
                    }

                    // Cells 13 to 16 reach here only in the 32-wide layout, since their click
                    // handlers select them only when ppbeat is 0.
                    if(selectedCell == 13){
                        b13.setText(("R"));
                        shared.pp3ren[shared.ppxsyou*columnStride+12] = 1;
                    }

                    if(selectedCell == 14){
                        b14.setText(("R"));
                        shared.pp3ren[shared.ppxsyou*columnStride+13] = 1;
                    }

                    if(selectedCell == 15){
                        b15.setText(("R"));
                        shared.pp3ren[shared.ppxsyou*columnStride+14] = 1;
                    }

                    if(selectedCell == 16){
                        b16.setText(("R"));
                        shared.pp3ren[shared.ppxsyou*columnStride+15] = 1;
                    }

                    // Cell 17 uses offset 16 in this layout and offset 12 in the other, the main
                    // place where the two branches disagree.
                    if(selectedCell == 17){
                        b17.setText(("R"));
                        shared.pp3ren[shared.ppxsyou*columnStride+16] = 1;
                    }

                    if(selectedCell == 18){
                        b18.setText(("R"));
                        shared.pp3ren[shared.ppxsyou*columnStride+17] = 1;
                    }

                    if(selectedCell == 19){
                        b19.setText(("R"));
                        shared.pp3ren[shared.ppxsyou*columnStride+18] = 1;
                    }

                    if(selectedCell == 20){
                        b20.setText(("R"));
                        shared.pp3ren[shared.ppxsyou*columnStride+19] = 1;
                    }

                    if(selectedCell == 21){
                        b21.setText(("R"));
                        shared.pp3ren[shared.ppxsyou*columnStride+20] = 1;
                    }

                    if(selectedCell == 22){
                        b22.setText(("R"));
                        shared.pp3ren[shared.ppxsyou*columnStride+21] = 1;
                    }

                    if(selectedCell == 23){
                        b23.setText(("R"));
                        shared.pp3ren[shared.ppxsyou*columnStride+22] = 1;
                    }

                    if(selectedCell == 24){
                        b24.setText(("R"));
                        shared.pp3ren[shared.ppxsyou*columnStride+23] = 1;
                    }

                    if(selectedCell == 25){
                        b25.setText(("R"));
                        shared.pp3ren[shared.ppxsyou*columnStride+24] = 1;
                    }

                    if(selectedCell == 26){
                        b26.setText(("R"));
                        shared.pp3ren[shared.ppxsyou*columnStride+25] = 1;
                    }

                    if(selectedCell == 27){
                        b27.setText(("R"));
                        shared.pp3ren[shared.ppxsyou*columnStride+26] = 1;
                    }

                    if(selectedCell == 28){
                        b28.setText(("R"));
                        shared.pp3ren[shared.ppxsyou*columnStride+27] = 1;
                    }


                    // Cells 29 to 32 use slots 28 to 31 and, like 13 to 16, can be selected only
                    // when ppbeat is 0.
                    if(selectedCell == 29){
                        b29.setText(("R"));
                        shared.pp3ren[shared.ppxsyou*columnStride+28] = 1;
                    }


                    if(selectedCell == 30){
                        b30.setText(("R"));
                        shared.pp3ren[shared.ppxsyou*columnStride+29] = 1;
                    }


                    if(selectedCell == 31){
                        b31.setText(("R"));
                        shared.pp3ren[shared.ppxsyou*columnStride+30] = 1;
                    }


                    if(selectedCell == 32){
                        b32.setText(("R"));
                        shared.pp3ren[shared.ppxsyou*columnStride+31] = 1;
                    }



                }else{

                    // 24-slot branch: cells 2 to 12 keep offset selectedCell minus 1, exactly as
                    // in the 32-slot branch.
                    if(selectedCell == 2){
                        b02.setText(("R"));
                        shared.pp3ren[shared.ppxsyou*columnStride+1] = 1;
                    }

                    if(selectedCell == 3){
                        b03.setText(("R"));
                        shared.pp3ren[shared.ppxsyou*columnStride+2] = 1;
                    }

                    if(selectedCell == 4){
                        b04.setText(("R"));
                        shared.pp3ren[shared.ppxsyou*columnStride+3] = 1;
                    }

                    if(selectedCell == 5){
                        b05.setText(("R"));
                        shared.pp3ren[shared.ppxsyou*columnStride+4] = 1;
                    }

                    if(selectedCell == 6){
                        b06.setText(("R"));
                        shared.pp3ren[shared.ppxsyou*columnStride+5] = 1;
                    }

                    if(selectedCell == 7){
                        b07.setText(("R"));
                        shared.pp3ren[shared.ppxsyou*columnStride+6] = 1;
                    }

                    if(selectedCell == 8){
                        b08.setText(("R"));
                        shared.pp3ren[shared.ppxsyou*columnStride+7] = 1;
                    }

                    if(selectedCell == 9){
                        b09.setText(("R"));
                        shared.pp3ren[shared.ppxsyou*columnStride+8] = 1;
                    }

                    if(selectedCell == 10){
                        b10.setText(("R"));
                        shared.pp3ren[shared.ppxsyou*columnStride+9] = 1;
                    }

                    if(selectedCell == 11){
                        b11.setText(("R"));
                        shared.pp3ren[shared.ppxsyou*columnStride+10] = 1;
                    }

                    if(selectedCell == 12){
                        b12.setText(("R"));
                        shared.pp3ren[shared.ppxsyou*columnStride+11] = 1;
                    }

                    // Cell 17 maps to slot 12 here as well; for example cell 23 with ppxsyou 1
                    // writes pp3ren[24+18], that is pp3ren[42].
                    if(selectedCell == 17){
                        b17.setText(("R"));
                        shared.pp3ren[shared.ppxsyou*columnStride+12] = 1;
                    }

                    if(selectedCell == 18){
                        b18.setText(("R"));
                        shared.pp3ren[shared.ppxsyou*columnStride+13] = 1;
                    }

                    if(selectedCell == 19){
                        b19.setText(("R"));
                        shared.pp3ren[shared.ppxsyou*columnStride+14] = 1;
                    }

                    if(selectedCell == 20){
                        b20.setText(("R"));
                        shared.pp3ren[shared.ppxsyou*columnStride+15] = 1;
                    }

                    if(selectedCell == 21){
                        b21.setText(("R"));
                        shared.pp3ren[shared.ppxsyou*columnStride+16] = 1;
                    }

                    if(selectedCell == 22){
                        b22.setText(("R"));
                        shared.pp3ren[shared.ppxsyou*columnStride+17] = 1;
                    }

                    if(selectedCell == 23){
                        b23.setText(("R"));
                        shared.pp3ren[shared.ppxsyou*columnStride+18] = 1;
                    }

                    if(selectedCell == 24){
                        b24.setText(("R"));
                        shared.pp3ren[shared.ppxsyou*columnStride+19] = 1;
                    }

                    if(selectedCell == 25){
                        b25.setText(("R"));
                        shared.pp3ren[shared.ppxsyou*columnStride+20] = 1;
                    }

                    if(selectedCell == 26){
                        b26.setText(("R"));
                        shared.pp3ren[shared.ppxsyou*columnStride+21] = 1;
                    }

                    if(selectedCell == 27){
                        b27.setText(("R"));
                        shared.pp3ren[shared.ppxsyou*columnStride+22] = 1;
                    }

                    // Cell 28 with ppxsyou 0 writes pp3ren[23], the last slot of row 0; ppxsyou 1
                    // would start at 24.
                    if(selectedCell == 28){
                        b28.setText(("R"));
                        shared.pp3ren[shared.ppxsyou*columnStride+23] = 1;
                    }


                }


            }



        });


        // Clears the selected cell: writes 0 and an empty caption, the same text syoki shows for 0
        // or any value other than 1 and 2. The selection is kept, so another a button can
        // overwrite the same cell straight away.
        a_3.setOnClickListener(new View.OnClickListener() { //なし

            @Override
            public void onClick(View v) {



                // Both layouts again, with the same offsets as the a_1 and a_2 handlers.
                if(shared.ppbeat == 0){

                    // Example: cell 2 with ppxsyou 0 clears pp3ren[1]; cell 5 with ppxsyou 4 would
                    // clear pp3ren[128+4], that is pp3ren[132].
                    if(selectedCell == 2){
                        b02.setText((""));
                        shared.pp3ren[shared.ppxsyou*columnStride+1] = 0;
                    }

                    if(selectedCell == 3){
                        b03.setText((""));
                        shared.pp3ren[shared.ppxsyou*columnStride+2] = 0;
                    }

                    if(selectedCell == 4){
                        b04.setText((""));
                        shared.pp3ren[shared.ppxsyou*columnStride+3] = 0;
                    }

                    if(selectedCell == 5){
                        b05.setText((""));
                        shared.pp3ren[shared.ppxsyou*columnStride+4] = 0;
                    }

                    if(selectedCell == 6){
                        b06.setText((""));
                        shared.pp3ren[shared.ppxsyou*columnStride+5] = 0;
                    }

                    if(selectedCell == 7){
                        b07.setText((""));
                        shared.pp3ren[shared.ppxsyou*columnStride+6] = 0;
                    }

                    if(selectedCell == 8){
                        b08.setText((""));
                        shared.pp3ren[shared.ppxsyou*columnStride+7] = 0;
                    }

                    if(selectedCell == 9){
                        b09.setText((""));
                        shared.pp3ren[shared.ppxsyou*columnStride+8] = 0;
                    }

                    if(selectedCell == 10){
                        b10.setText((""));
                        shared.pp3ren[shared.ppxsyou*columnStride+9] = 0;
                    }

                    if(selectedCell == 11){
                        b11.setText((""));
                        shared.pp3ren[shared.ppxsyou*columnStride+10] = 0;
                    }

                    if(selectedCell == 12){
                        b12.setText((""));
                        shared.pp3ren[shared.ppxsyou*columnStride+11] = 0;
                    }

                    // Cells 13 to 16 clear slots 12 to 15 of the 32-slot row.
                    if(selectedCell == 13){
                        b13.setText((""));
                        shared.pp3ren[shared.ppxsyou*columnStride+12] = 0;
                    }

                    if(selectedCell == 14){
                        b14.setText((""));
                        shared.pp3ren[shared.ppxsyou*columnStride+13] = 0;
                    }

                    if(selectedCell == 15){
                        b15.setText((""));
                        shared.pp3ren[shared.ppxsyou*columnStride+14] = 0;
                    }

                    if(selectedCell == 16){
                        b16.setText((""));
                        shared.pp3ren[shared.ppxsyou*columnStride+15] = 0;
                    }

                    if(selectedCell == 17){
                        b17.setText((""));
                        shared.pp3ren[shared.ppxsyou*columnStride+16] = 0;
                    }

                    if(selectedCell == 18){
                        b18.setText((""));
                        shared.pp3ren[shared.ppxsyou*columnStride+17] = 0;
                    }

                    if(selectedCell == 19){
                        b19.setText((""));
                        shared.pp3ren[shared.ppxsyou*columnStride+18] = 0;
                    }

                    // Cell 20 clears offset 19 here but offset 15 in the 24-slot branch below.
                    if(selectedCell == 20){
                        b20.setText((""));
                        shared.pp3ren[shared.ppxsyou*columnStride+19] = 0;
                    }

                    if(selectedCell == 21){
                        b21.setText((""));
                        shared.pp3ren[shared.ppxsyou*columnStride+20] = 0;
                    }

                    if(selectedCell == 22){
                        b22.setText((""));
                        shared.pp3ren[shared.ppxsyou*columnStride+21] = 0;
                    }

                    if(selectedCell == 23){
                        b23.setText((""));
                        shared.pp3ren[shared.ppxsyou*columnStride+22] = 0;
                    }

                    if(selectedCell == 24){
                        b24.setText((""));
                        shared.pp3ren[shared.ppxsyou*columnStride+23] = 0;
                    }

                    if(selectedCell == 25){
                        b25.setText((""));
                        shared.pp3ren[shared.ppxsyou*columnStride+24] = 0;
                    }

                    if(selectedCell == 26){
                        b26.setText((""));
                        shared.pp3ren[shared.ppxsyou*columnStride+25] = 0;
                    }

                    if(selectedCell == 27){
                        b27.setText((""));
                        shared.pp3ren[shared.ppxsyou*columnStride+26] = 0;
                    }

                    if(selectedCell == 28){
                        b28.setText((""));
                        shared.pp3ren[shared.ppxsyou*columnStride+27] = 0;
                    }

                    if(selectedCell == 29){
                        b29.setText((""));
                        shared.pp3ren[shared.ppxsyou*columnStride+28] = 0;
                    }

                    if(selectedCell == 30){
                        b30.setText((""));
                        shared.pp3ren[shared.ppxsyou*columnStride+29] = 0;
                    }

                    if(selectedCell == 31){
                        b31.setText((""));
                        shared.pp3ren[shared.ppxsyou*columnStride+30] = 0;
                    }

                    // Cell 32 clears the last used slot, index ppxsyou*32+31.
                    if(selectedCell == 32){
                        b32.setText((""));
                        shared.pp3ren[shared.ppxsyou*columnStride+31] = 0;
                    }


                }else{

                    // In the 24-slot layout cell 4 with ppxsyou 4 clears pp3ren[96+3], that is
                    // pp3ren[99].
                    if(selectedCell == 2){
                        b02.setText((""));
                        shared.pp3ren[shared.ppxsyou*columnStride+1] = 0;
                    }

                    if(selectedCell == 3){
                        b03.setText((""));
                        shared.pp3ren[shared.ppxsyou*columnStride+2] = 0;
                    }

                    if(selectedCell == 4){
                        b04.setText((""));
                        shared.pp3ren[shared.ppxsyou*columnStride+3] = 0;
                    }

                    if(selectedCell == 5){
                        b05.setText((""));
                        shared.pp3ren[shared.ppxsyou*columnStride+4] = 0;
                    }

                    if(selectedCell == 6){
                        b06.setText((""));
                        shared.pp3ren[shared.ppxsyou*columnStride+5] = 0;
                    }

                    if(selectedCell == 7){
                        b07.setText((""));
                        shared.pp3ren[shared.ppxsyou*columnStride+6] = 0;
                    }

                    if(selectedCell == 8){
                        b08.setText((""));
                        shared.pp3ren[shared.ppxsyou*columnStride+7] = 0;
                    }

                    if(selectedCell == 9){
                        b09.setText((""));
                        shared.pp3ren[shared.ppxsyou*columnStride+8] = 0;
                    }

                    if(selectedCell == 10){
                        b10.setText((""));
                        shared.pp3ren[shared.ppxsyou*columnStride+9] = 0;
                    }

                    if(selectedCell == 11){
                        b11.setText((""));
                        shared.pp3ren[shared.ppxsyou*columnStride+10] = 0;
                    }

                    if(selectedCell == 12){
                        b12.setText((""));
                        shared.pp3ren[shared.ppxsyou*columnStride+11] = 0;
                    }

                    // Cell 17 clears slot 12, the same slot cell 13 uses in the 32-slot layout.
                    if(selectedCell == 17){
                        b17.setText((""));
                        shared.pp3ren[shared.ppxsyou*columnStride+12] = 0;
                    }

                    if(selectedCell == 18){
                        b18.setText((""));
                        shared.pp3ren[shared.ppxsyou*columnStride+13] = 0;
                    }

                    if(selectedCell == 19){
                        b19.setText((""));
                        shared.pp3ren[shared.ppxsyou*columnStride+14] = 0;
                    }

                    if(selectedCell == 20){
                        b20.setText((""));
                        shared.pp3ren[shared.ppxsyou*columnStride+15] = 0;
                    }

                    if(selectedCell == 21){
                        b21.setText((""));
                        shared.pp3ren[shared.ppxsyou*columnStride+16] = 0;
                    }

                    if(selectedCell == 22){
                        b22.setText((""));
                        shared.pp3ren[shared.ppxsyou*columnStride+17] = 0;
                    }

                    if(selectedCell == 23){
                        b23.setText((""));
                        shared.pp3ren[shared.ppxsyou*columnStride+18] = 0;
                    }

                    if(selectedCell == 24){
                        b24.setText((""));
                        shared.pp3ren[shared.ppxsyou*columnStride+19] = 0;
                    }

                    if(selectedCell == 25){
                        b25.setText((""));
                        shared.pp3ren[shared.ppxsyou*columnStride+20] = 0;
                    }

                    if(selectedCell == 26){
                        b26.setText((""));
                        shared.pp3ren[shared.ppxsyou*columnStride+21] = 0;
                    }

                    if(selectedCell == 27){
                        b27.setText((""));
                        shared.pp3ren[shared.ppxsyou*columnStride+22] = 0;
                    }

                    // Cell 28 clears offset 23, the end of the row; no block handles a higher cell
                    // in this layout.
                    if(selectedCell == 28){
                        b28.setText((""));
                        shared.pp3ren[shared.ppxsyou*columnStride+23] = 0;
                    }


                }


            }



        });



        // Stops any playback, shows pstri4, runs cmdsakkyoku_click on the Common object and shows
        // pstri5. The call runs on the UI thread between the two toasts, so this handler does not
        // return until cmdsakkyoku_click does.
        t_1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Same pause-then-stop pair as t_3, so the shared player is stopped before
                // cmdsakkyoku_click runs.
                stopPlayback();
                Toast.makeText(Activity13.this,shared.pstri4, Toast.LENGTH_SHORT).show();


                shared.cmdsakkyoku_click();

                Toast.makeText(Activity13.this,shared.pstri5, Toast.LENGTH_SHORT).show();

            }



        });


        // Plays hoihoi1.mid from the app's private files directory from its start. Every press
        // resets the player and loads the file again, so a file rewritten since the last press
        // plays in its new form.
        t_2.setOnClickListener(new View.OnClickListener() { //再生

            @Override
            public void onClick(View v) {


                // reset drops the previous source and state of the shared player, which lets
                // setDataSource be called again after an earlier play or stop.
                shared.player.reset();

                // getFilesDir is the app's internal storage directory; the file must already exist
                // there, or setDataSource or prepare fails and the press is ignored.
                String filePath = getFilesDir().getPath() + "/hoihoi1.mid";

                try {


                    // If setDataSource or prepare throws, nothing is played.
                    shared.player.setDataSource(filePath);

                    // prepare loads the file synchronously on the UI thread, so start below runs
                    // only on a fully prepared player.
                    shared.player.prepare();


                } catch (IllegalArgumentException e) {
                    // Each failure returns with no message, leaving the player reset and silent;
                    // the next press tries again from reset.
                    return;
                } catch (IllegalStateException e) {
                    return;
                } catch (IOException e) {
                    return;
                }

                // seekTo(0) makes playback begin at the start of the file.
                shared.player.seekTo(0);

                shared.player.start();


            }

        });

        // Pauses and then stops the shared player, the same pair as stopPlayback. After stop, the
        // next play press reloads the file through reset and prepare, so it starts from the
        // beginning.
        t_3.setOnClickListener(new View.OnClickListener() { //停止


            @Override
            public void onClick(View v) {

                shared.player.pause();

                shared.player.stop();


            }

        });



        // b01 is not selectable and not tied to any slot; tapping it only turns its text red, and
        // clearsentaku resets backgrounds, not text, so the red stays for the life of the view.
        b01.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                b01.setTextColor(Color.RED);


            }



        });



        // Selects cell 2: clears every highlight, paints this button light blue (192,192,255) and
        // stores 2 in selectedCell.
        b02.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Selection is refused when pc2, the caption of this column, is the emptyMarker
                // string; the previous selection then stays active and the a buttons keep acting
                // on it.
                if(shared.pc2 != emptyMarker){

                    clearsentaku();
                    // clearsentaku must run before the new colour is set, or it would repaint this
                    // button in its resting green.
                    b02.setBackgroundColor(Color.rgb(192,192,255));

                    // Stored after the highlight so the a buttons act on this cell from the next
                    // press.
                    selectedCell = 2;


                }



            }



        });




        // Same pattern as b02 for cell 3; pc3 decides whether the column can be selected.
        b03.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // A refused tap does not clear the old highlight, so the highlighted cell always
                // matches selectedCell.
                if(shared.pc3 != emptyMarker){
                    clearsentaku();
                    b03.setBackgroundColor(Color.rgb(192,192,255));

                    selectedCell = 3;

                }

            }



        });


        b04.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // Cell 4 follows the same rule, gated on pc4.
                if(shared.pc4 != emptyMarker){
                    clearsentaku();
                    b04.setBackgroundColor(Color.rgb(192, 192, 255));

                    selectedCell = 4;

                }

            }



        });


        // Cell 5, gated on pc5; in either layout it maps to offset 4.
        b05.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                if(shared.pc5 != emptyMarker){
                    clearsentaku();
                    b05.setBackgroundColor(Color.rgb(192,192,255));

                    selectedCell = 5;

                }

            }



        });


        // Cell 6, gated on pc6.
        b06.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                if(shared.pc6 != emptyMarker){
                    clearsentaku();
                    b06.setBackgroundColor(Color.rgb(192, 192, 255));

                    selectedCell = 6;

                }

            }



        });




        // Cell 7, gated on pc7.
        b07.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                if(shared.pc7 != emptyMarker){
                    clearsentaku();
                    b07.setBackgroundColor(Color.rgb(192, 192, 255));

                    selectedCell = 7;

                }

            }



        });




        // Cell 8, gated on pc8.
        b08.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                if(shared.pc8 != emptyMarker){
                    clearsentaku();
                    b08.setBackgroundColor(Color.rgb(192, 192, 255));

                    selectedCell = 8;

                }

            }



        });


        // Cell 9, gated on pc9.
        b09.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                if(shared.pc9 != emptyMarker){
                    clearsentaku();
                    b09.setBackgroundColor(Color.rgb(192, 192, 255));

                    selectedCell = 9;

                }

            }



        });


        // Cell 10, gated on pc10.
        b10.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                if(shared.pc10 != emptyMarker){
                    clearsentaku();
                    b10.setBackgroundColor(Color.rgb(192, 192, 255));

                    selectedCell = 10;

                }

            }



        });


        // Cell 11, gated on pc11.
        b11.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                if(shared.pc11 != emptyMarker){
                    clearsentaku();
                    b11.setBackgroundColor(Color.rgb(192, 192, 255));

                    selectedCell = 11;

                }

            }



        });


        // Cell 12, gated on pc12; it is the last cell whose offset is the same in both layouts.
        b12.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                if(shared.pc12 != emptyMarker){
                    clearsentaku();
                    b12.setBackgroundColor(Color.rgb(192, 192, 255));

                    selectedCell = 12;

                }

            }



        });


        // Cells 13 to 16 are selectable only when ppbeat is 0, matching syoki, which sets their
        // column captions only in that layout.
        b13.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // With ppbeat not 0 a tap here is ignored entirely, so selectedCell can never
                // become 13 in the 24-slot layout.
                if(shared.ppbeat ==0) {
                    if (shared.pc13 != emptyMarker) {
                        clearsentaku();
                        b13.setBackgroundColor(Color.rgb(192, 192, 255));

                        selectedCell = 13;

                    }
                }

            }



        });


        // Cell 14, same ppbeat 0 rule as cell 13.
        b14.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                if(shared.ppbeat ==0) {
                    if (shared.pc14 != emptyMarker) {
                        clearsentaku();
                        b14.setBackgroundColor(Color.rgb(192, 192, 255));

                        selectedCell = 14;

                    }
                }

            }



        });


        // Cell 15, same ppbeat 0 rule.
        b15.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                if(shared.ppbeat ==0) {
                    if (shared.pc15 != emptyMarker) {
                        clearsentaku();
                        b15.setBackgroundColor(Color.rgb(192, 192, 255));

                        selectedCell = 15;

                    }

                }
            }



        });


        // Cell 16, same ppbeat 0 rule.
        b16.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if(shared.ppbeat ==0) {

                    if (shared.pc16 != emptyMarker) {
                        clearsentaku();
                        b16.setBackgroundColor(Color.rgb(192, 192, 255));

                        selectedCell = 16;

                    }

                }
            }



        });




        // Cell 17 is selectable in both layouts; it maps to offset 16 with ppbeat 0 and offset 12
        // otherwise.
        b17.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                if(shared.pc17 != emptyMarker){
                    clearsentaku();
                    b17.setBackgroundColor(Color.rgb(192, 192, 255));

                    selectedCell = 17;


                }

            }



        });





        // Cell 18, gated on pc18 in both layouts.
        b18.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                if(shared.pc18 != emptyMarker){
                    clearsentaku();
                    b18.setBackgroundColor(Color.rgb(192, 192, 255));

                    selectedCell = 18;


                }

            }



        });




        // Cell 19, gated on pc19.
        b19.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                if(shared.pc19 != emptyMarker){
                    clearsentaku();
                    b19.setBackgroundColor(Color.rgb(192, 192, 255));

                    selectedCell = 19;


                }

            }



        });




        // Cell 20, gated on pc20.
        b20.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                if(shared.pc20 != emptyMarker){
                    clearsentaku();
                    b20.setBackgroundColor(Color.rgb(192, 192, 255));

                    selectedCell = 20;


                }

            }



        });



        // Cell 21, gated on pc21.
        b21.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                if(shared.pc21 != emptyMarker){
                    clearsentaku();
                    b21.setBackgroundColor(Color.rgb(192, 192, 255));

                    selectedCell = 21;


                }

            }



        });




        // Cell 22, gated on pc22.
        b22.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                if(shared.pc22 != emptyMarker){
                    clearsentaku();
                    b22.setBackgroundColor(Color.rgb(192, 192, 255));

                    selectedCell = 22;


                }

            }



        });



        // Cell 23, gated on pc23.
        b23.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                if(shared.pc23 != emptyMarker){
                    clearsentaku();
                    b23.setBackgroundColor(Color.rgb(192, 192, 255));

                    selectedCell = 23;


                }

            }



        });


        // Cell 24, gated on pc24.
        b24.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                if(shared.pc24 != emptyMarker){
                    clearsentaku();
                    b24.setBackgroundColor(Color.rgb(192, 192, 255));

                    selectedCell = 24;


                }

            }



        });



        // Cell 25, gated on pc25.
        b25.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                if(shared.pc25 != emptyMarker){
                    clearsentaku();
                    b25.setBackgroundColor(Color.rgb(192, 192, 255));

                    selectedCell = 25;


                }

            }



        });




        // Cell 26, gated on pc26.
        b26.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                if(shared.pc26 != emptyMarker){
                    clearsentaku();
                    b26.setBackgroundColor(Color.rgb(192, 192, 255));

                    selectedCell = 26;


                }

            }



        });



        // Cell 27, gated on pc27.
        b27.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                if(shared.pc27 != emptyMarker){
                    clearsentaku();
                    b27.setBackgroundColor(Color.rgb(192, 192, 255));

                    selectedCell = 27;


                }

            }



        });



        // Cell 28, gated on pc28; it is the last cell that can be selected in the 24-slot layout.
        b28.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                if(shared.pc28 != emptyMarker){
                    clearsentaku();
                    b28.setBackgroundColor(Color.rgb(192, 192, 255));

                    selectedCell = 28;


                }

            }



        });

        // Cells 29 to 32 follow the same ppbeat 0 rule as 13 to 16.
        b29.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                if(shared.ppbeat ==0) {


                    if (shared.pc29 != emptyMarker) {
                        clearsentaku();
                        b29.setBackgroundColor(Color.rgb(192, 192, 255));

                        selectedCell = 29;

                    }
                }

            }



        });

        // Cell 30, selectable only when ppbeat is 0 and pc30 is not the marker.
        b30.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if(shared.ppbeat ==0) {

                    if (shared.pc30 != emptyMarker) {
                        clearsentaku();
                        b30.setBackgroundColor(Color.rgb(192, 192, 255));

                        selectedCell = 30;

                    }
                }

            }



        });

        // Cell 31, selectable only when ppbeat is 0 and pc31 is not the marker.
        b31.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if(shared.ppbeat ==0) {


                    if (shared.pc31 != emptyMarker) {
                        clearsentaku();
                        b31.setBackgroundColor(Color.rgb(192, 192, 255));

                        selectedCell = 31;

                    }
                }

            }



        });

        // Cell 32, selectable only when ppbeat is 0; it maps to offset 31, the highest one.
        b32.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {



                if(shared.ppbeat ==0) {

                    if (shared.pc32 != emptyMarker) {
                        clearsentaku();
                        b32.setBackgroundColor(Color.rgb(192, 192, 255));

                        selectedCell = 32;

                    }

                }
            }



        });



    }


    /**
     * Runs each time the menu is about to show, so item_1 takes the current pstrq5 text even if
     * that string changed after the menu was built.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // item_1 comes from R.menu.main, which onCreateOptionsMenu inflates before this method
        // first runs; if it were missing, findItem would return null and setTitle would throw.
        MenuItem item = menu.findItem(R.id.item_1);
        item.setTitle(shared.pstrq5);


        return super.onPrepareOptionsMenu(menu);
    }


    /**
     * Returning true makes the inflated menu visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);


        return true;
    }



//オプションメニューが選択された時
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // item_1 moves to Activity5 only when shared.ppulcp[1] and shared.ppkakikae[0] are
            // both nonzero; otherwise the press goes to the superclass.
            case R.id.item_1:

                if(shared.ppulcp[1] != 0 && shared.ppkakikae[0] != 0){

                    // zettaiop runs on the Common object before this screen finishes and hands
                    // over.
                    shared.zettaiop();


                    final Intent intent = new Intent(this,Activity5.class);

                    // finish removes this screen from the back stack, so Back from Activity5 does
                    // not return here; calling it before startActivity is fine because the
                    // activity only closes after this handler returns.
                    finish();
                    startActivity(intent);

                    return true;
                }
                // Reached when either flag is 0; the item is not handled here.
                return super.onOptionsItemSelected(item);


            default:
                return super.onOptionsItemSelected(item);
        }
    }



    /**
     * Pauses then stops the shared player; t_1 calls it before cmdsakkyoku_click.
     */
    void stopPlayback(){

        shared.player.pause();
        shared.player.stop();

    }

    /**
     * Redraws the column captions and the current row: c buttons get pc captions, and b buttons
     * get R, L or blank from row ppxsyou of pp3ren. It reads columnStride, so onCreate must set
     * that first, and it looks up its buttons by id again rather than using onCreate's locals.
     */
    void syoki() { //初期処理


        final Button c01   = findViewById(R.id.button_c1);
        final Button c02   = findViewById(R.id.button_c2);
        final Button c03   = findViewById(R.id.button_c3);

        final Button c04   = findViewById(R.id.button_c4);
        final Button c05   = findViewById(R.id.button_c5);
        final Button c06   = findViewById(R.id.button_c6);

        final Button c07  = findViewById(R.id.button_c7);
        final Button c08  = findViewById(R.id.button_c8);
        final Button c09  = findViewById(R.id.button_c9);

        final Button c10  = findViewById(R.id.button_c10);
        final Button c11  = findViewById(R.id.button_c11);
        final Button c12  = findViewById(R.id.button_c12);


        final Button c13 = findViewById(R.id.button_c13);
        final Button c14 = findViewById(R.id.button_c14);
        final Button c15 = findViewById(R.id.button_c15);
        final Button c16 = findViewById(R.id.button_c16);

        final Button c17  = findViewById(R.id.button_c17);
        final Button c18  = findViewById(R.id.button_c18);
        final Button c19  = findViewById(R.id.button_c19);

        final Button c20  = findViewById(R.id.button_c20);
        final Button c21  = findViewById(R.id.button_c21);
        final Button c22  = findViewById(R.id.button_c22);

        final Button c23 = findViewById(R.id.button_c23);
        final Button c24 = findViewById(R.id.button_c24);
        final Button c25 = findViewById(R.id.button_c25);
        final Button c26 = findViewById(R.id.button_c26);
        final Button c27 = findViewById(R.id.button_c27);
        final Button c28 = findViewById(R.id.button_c28);

        final Button c29 = findViewById(R.id.button_c29);
        final Button c30 = findViewById(R.id.button_c30);
        final Button c31 = findViewById(R.id.button_c31);
        final Button c32 = findViewById(R.id.button_c32);

        final Button b02  = findViewById(R.id.button_b2);
        final Button b03  = findViewById(R.id.button_b3);
        final Button b04  = findViewById(R.id.button_b4);
        final Button b05  = findViewById(R.id.button_b5);
        final Button b06  = findViewById(R.id.button_b6);
        final Button b07  = findViewById(R.id.button_b7);
        final Button b08  = findViewById(R.id.button_b8);
        final Button b09  = findViewById(R.id.button_b9);
        final Button b10 = findViewById(R.id.button_b10);
        final Button b11 = findViewById(R.id.button_b11);
        final Button b12 = findViewById(R.id.button_b12);
        final Button b13 = findViewById(R.id.button_b13);
        final Button b14 = findViewById(R.id.button_b14);
        final Button b15 = findViewById(R.id.button_b15);
        final Button b16 = findViewById(R.id.button_b16);
        final Button b17 = findViewById(R.id.button_b17);
        final Button b18 = findViewById(R.id.button_b18);
        final Button b19 = findViewById(R.id.button_b19);
        final Button b20 = findViewById(R.id.button_b20);
        final Button b21 = findViewById(R.id.button_b21);
        final Button b22 = findViewById(R.id.button_b22);
        final Button b23 = findViewById(R.id.button_b23);
        final Button b24 = findViewById(R.id.button_b24);
        final Button b25 = findViewById(R.id.button_b25);
        final Button b26 = findViewById(R.id.button_b26);
        final Button b27 = findViewById(R.id.button_b27);
        final Button b28 = findViewById(R.id.button_b28);
        final Button b29 = findViewById(R.id.button_b29);
        final Button b30 = findViewById(R.id.button_b30);
        final Button b31 = findViewById(R.id.button_b31);
        final Button b32 = findViewById(R.id.button_b32);



        // Captions for columns 1 to 12 and 17 to 28 are set in both layouts; columns 13 to 16 and
        // 29 to 32 only when ppbeat is 0, otherwise they keep their text from the layout file.
        c01.setText(shared.pc1);
        c02.setText(shared.pc2);
        c03.setText(shared.pc3);
        c04.setText(shared.pc4);
        c05.setText(shared.pc5);
        c06.setText(shared.pc6);
        c07.setText(shared.pc7);
        c08.setText(shared.pc8);
        c09.setText(shared.pc9);
        c10.setText(shared.pc10);
        c11.setText(shared.pc11);
        c12.setText(shared.pc12);

        if(shared.ppbeat == 0){

            c13.setText(shared.pc13);
            c14.setText(shared.pc14);
            c15.setText(shared.pc15);
            c16.setText(shared.pc16);

        }

        c17.setText(shared.pc17);
        c18.setText(shared.pc18);
        c19.setText(shared.pc19);
        c20.setText(shared.pc20);
        c21.setText(shared.pc21);
        c22.setText(shared.pc22);
        c23.setText(shared.pc23);
        c24.setText(shared.pc24);
        c25.setText(shared.pc25);
        c26.setText(shared.pc26);
        c27.setText(shared.pc27);
        c28.setText(shared.pc28);

        if(shared.ppbeat == 0){

            c29.setText(shared.pc29);
            c30.setText(shared.pc30);
            c31.setText(shared.pc31);
            c32.setText(shared.pc32);

        }


        // iy is the first slot of row ppxsyou. Example: ppxsyou 2 gives iy 64 when columnStride is
        // 32 and 48 when it is 24.
        int iy = shared.ppxsyou*columnStride;

        // ijs holds one slot at a time; 1 decodes to R, 2 to L, and anything else to an empty
        // caption.
        byte ijs;

        if(shared.ppbeat == 0){

            // 32-slot layout: button bN shows slot iy+N-1, so b02 reads iy+1 and b32 reads iy+31,
            // the same offsets the a handlers write.
            ijs = shared.pp3ren[iy+1];
            String s41 = "";

            // The two tests are separate ifs, but 1 and 2 exclude each other, so at most one
            // replaces the empty default.
            if(ijs == 1){
                s41 = "R";
            }
            if(ijs == 2){
                s41 = "L";
            }
            b02.setText((s41));

            ijs = shared.pp3ren[iy+2];
            String s42 = "";

            if(ijs == 1){
                s42 = "R";
            }
            if(ijs == 2){
                s42 = "L";
            }
            b03.setText((s42));

            ijs = shared.pp3ren[iy+3];
            String s43 = "";

            if(ijs == 1){
                s43 = "R";
            }
            if(ijs == 2){
                s43 = "L";
            }
            b04.setText((s43));

            ijs = shared.pp3ren[iy+4];
            String s44 = "";

            if(ijs == 1){
                s44 = "R";
            }
            if(ijs == 2){
                s44 = "L";
            }
            b05.setText((s44));


            ijs = shared.pp3ren[iy+5];
            String s45 = "";

            if(ijs == 1){
                s45 = "R";
            }
            if(ijs == 2){
                s45 = "L";
            }
            b06.setText((s45));


            ijs = shared.pp3ren[iy+6];
            String s46 = "";

            if(ijs == 1){
                s46 = "R";
            }
            if(ijs == 2){
                s46 = "L";
            }
            b07.setText((s46));


            ijs = shared.pp3ren[iy+7];
            String s47 = "";

            if(ijs == 1){
                s47 = "R";
            }
            if(ijs == 2){
                s47 = "L";
            }
            b08.setText((s47));


            ijs = shared.pp3ren[iy+8];
            String s48 = "";

            if(ijs == 1){
                s48 = "R";
            }
            if(ijs == 2){
                s48 = "L";
            }
            b09.setText((s48));


            ijs = shared.pp3ren[iy+9];
            String s49 = "";

            if(ijs == 1){
                s49 = "R";
            }
            if(ijs == 2){
                s49 = "L";
            }
            b10.setText((s49));


            ijs = shared.pp3ren[iy+10];
            String s410 = "";

            if(ijs == 1){
                s410 = "R";
            }
            if(ijs == 2){
                s410 = "L";
            }
            b11.setText((s410));


            ijs = shared.pp3ren[iy+11];
            String s411 = "";

            if(ijs == 1){
                s411 = "R";
            }
            if(ijs == 2){
                s411 = "L";
            }
            b12.setText((s411));


            // b13 to b16 show slots 12 to 15 only in this layout.
            ijs = shared.pp3ren[iy+12];
            String s412 = "";

            if(ijs == 1){
                s412 = "R";
            }
            if(ijs == 2){
                s412 = "L";
            }
            b13.setText((s412));


            ijs = shared.pp3ren[iy+13];
            String s412a = "";

            if(ijs == 1){
                s412a = "R";
            }
            if(ijs == 2){
                s412a= "L";
            }
            b14.setText((s412a));


            ijs = shared.pp3ren[iy+14];
            String s412b = "";

            if(ijs == 1){
                s412b= "R";
            }
            if(ijs == 2){
                s412b = "L";
            }
            b15.setText((s412b));


            ijs = shared.pp3ren[iy+15];
            String s412c = "";

            if(ijs == 1){
                s412c = "R";
            }
            if(ijs == 2){
                s412c = "L";
            }
            b16.setText((s412c));


            // b17 reads iy+16 here; the 24-slot branch below reads iy+12 for the same button.
            ijs = shared.pp3ren[iy+16];
            String s412d = "";

            if(ijs == 1){
                s412d = "R";
            }
            if(ijs == 2){
                s412d= "L";
            }
            b17.setText((s412d));


            ijs = shared.pp3ren[iy+17];
            String s412e = "";

            if(ijs == 1){
                s412e = "R";
            }
            if(ijs == 2){
                s412e = "L";
            }
            b18.setText((s412e));


            ijs = shared.pp3ren[iy+18];
            String s412g = "";

            if(ijs == 1){
                s412g = "R";
            }
            if(ijs == 2){
                s412g = "L";
            }
            b19.setText((s412g));


            ijs = shared.pp3ren[iy+19];
            String s412h = "";

            if(ijs == 1){
                s412h = "R";
            }
            if(ijs == 2){
                s412h = "L";
            }
            b20.setText((s412h));


            ijs = shared.pp3ren[iy+20];
            String s412i = "";

            if(ijs == 1){
                s412i = "R";
            }
            if(ijs == 2){
                s412i = "L";
            }
            b21.setText((s412i));


            ijs = shared.pp3ren[iy+21];
            String s412j = "";

            if(ijs == 1){
                s412j = "R";
            }
            if(ijs == 2){
                s412j = "L";
            }
            b22.setText((s412j));


            ijs = shared.pp3ren[iy+22];
            String s412k = "";

            if(ijs == 1){
                s412k = "R";
            }
            if(ijs == 2){
                s412k = "L";
            }
            b23.setText((s412k));


            ijs = shared.pp3ren[iy+23];
            String s412l = "";

            if(ijs == 1){
                s412l = "R";
            }
            if(ijs == 2){
                s412l = "L";
            }
            b24.setText((s412l));


            ijs = shared.pp3ren[iy+24];
            String s412m = "";

            if(ijs == 1){
                s412m = "R";
            }
            if(ijs == 2){
                s412m = "L";
            }
            b25.setText((s412m));


            ijs = shared.pp3ren[iy+25];
            String s412n = "";

            if(ijs == 1){
                s412n = "R";
            }
            if(ijs == 2){
                s412n = "L";
            }
            b26.setText((s412n));


            ijs = shared.pp3ren[iy+26];
            String s412o = "";

            if(ijs == 1){
                s412o = "R";
            }
            if(ijs == 2){
                s412o = "L";
            }
            b27.setText((s412o));


            ijs = shared.pp3ren[iy+27];
            String s412p = "";

            if(ijs == 1){
                s412p = "R";
            }
            if(ijs == 2){
                s412p = "L";
            }
            b28.setText((s412p));


            ijs = shared.pp3ren[iy+28];
            String s412q = "";

            if(ijs == 1){
                s412q = "R";
            }
            if(ijs == 2){
                s412q = "L";
            }
            b29.setText((s412q));


            ijs = shared.pp3ren[iy+29];
            String s412r = "";

            if(ijs == 1){
                s412r = "R";
            }
            if(ijs == 2){
                s412r = "L";
            }
            b30.setText((s412r));


            ijs = shared.pp3ren[iy+30];
            String s412s = "";

            if(ijs == 1){
                s412s = "R";
            }
            if(ijs == 2){
                s412s = "L";
            }
            b31.setText((s412s));



            // b32 reads iy+31; with ppxsyou 3 that is pp3ren[127].
            ijs = shared.pp3ren[iy+31];
            String s412t = "";

            if(ijs == 1){
                s412t = "R";
            }
            if(ijs == 2){
                s412t = "L";
            }
            b32.setText((s412t));


        }else{


            // 24-slot layout: b02 to b12 still read iy+1 to iy+11.
            ijs = shared.pp3ren[iy+1];
            String s41 = "";

            if(ijs == 1){
                s41 = "R";
            }
            if(ijs == 2){
                s41 = "L";
            }
            b02.setText((s41));

            ijs = shared.pp3ren[iy+2];
            String s42 = "";

            if(ijs == 1){
                s42 = "R";
            }
            if(ijs == 2){
                s42 = "L";
            }
            b03.setText((s42));

            ijs = shared.pp3ren[iy+3];
            String s43 = "";

            if(ijs == 1){
                s43 = "R";
            }
            if(ijs == 2){
                s43 = "L";
            }
            b04.setText((s43));

            ijs = shared.pp3ren[iy+4];
            String s44 = "";

            if(ijs == 1){
                s44 = "R";
            }
            if(ijs == 2){
                s44 = "L";
            }
            b05.setText((s44));


            ijs = shared.pp3ren[iy+5];
            String s45 = "";

            if(ijs == 1){
                s45 = "R";
            }
            if(ijs == 2){
                s45 = "L";
            }
            b06.setText((s45));


            ijs = shared.pp3ren[iy+6];
            String s46 = "";

            if(ijs == 1){
                s46 = "R";
            }
            if(ijs == 2){
                s46 = "L";
            }
            b07.setText((s46));


            ijs = shared.pp3ren[iy+7];
            String s47 = "";

            if(ijs == 1){
                s47 = "R";
            }
            if(ijs == 2){
                s47 = "L";
            }
            b08.setText((s47));


            ijs = shared.pp3ren[iy+8];
            String s48 = "";

            if(ijs == 1){
                s48 = "R";
            }
            if(ijs == 2){
                s48 = "L";
            }
            b09.setText((s48));


            ijs = shared.pp3ren[iy+9];
            String s49 = "";

            if(ijs == 1){
                s49 = "R";
            }
            if(ijs == 2){
                s49 = "L";
            }
            b10.setText((s49));


            ijs = shared.pp3ren[iy+10];
            String s410 = "";

            if(ijs == 1){
                s410 = "R";
            }
            if(ijs == 2){
                s410 = "L";
            }
            b11.setText((s410));


            ijs = shared.pp3ren[iy+11];
            String s411 = "";

            if(ijs == 1){
                s411 = "R";
            }
            if(ijs == 2){
                s411 = "L";
            }
            b12.setText((s411));


            // b17 reads iy+12, the slot the a handlers write for cell 17 in this layout; b13 to
            // b16 and b29 to b32 keep whatever text they already had.
            ijs = shared.pp3ren[iy+12];
            String s412 = "";

            if(ijs == 1){
                s412 = "R";
            }
            if(ijs == 2){
                s412 = "L";
            }
            b17.setText((s412));


            ijs = shared.pp3ren[iy+13];
            String s413 = "";

            if(ijs == 1){
                s413 = "R";
            }
            if(ijs == 2){
                s413= "L";
            }
            b18.setText((s413));


            ijs = shared.pp3ren[iy+14];
            String s414 = "";

            if(ijs == 1){
                s414 = "R";
            }
            if(ijs == 2){
                s414 = "L";
            }
            b19.setText((s414));


            ijs = shared.pp3ren[iy+15];
            String s415 = "";

            if(ijs == 1){
                s415 = "R";
            }
            if(ijs == 2){
                s415 = "L";
            }
            b20.setText((s415));


            ijs = shared.pp3ren[iy+16];
            String s416 = "";

            if(ijs == 1){
                s416 = "R";
            }
            if(ijs == 2){
                s416 = "L";
            }
            b21.setText((s416));


            ijs = shared.pp3ren[iy+17];
            String s417 = "";

            if(ijs == 1){
                s417 = "R";
            }
            if(ijs == 2){
                s417 = "L";
            }
            b22.setText((s417));


            ijs = shared.pp3ren[iy+18];
            String s418 = "";

            if(ijs == 1){
                s418 = "R";
            }
            if(ijs == 2){
                s418 = "L";
            }
            b23.setText((s418));


            ijs = shared.pp3ren[iy+19];
            String s419 = "";

            if(ijs == 1){
                s419= "R";
            }
            if(ijs == 2){
                s419 = "L";
            }
            b24.setText((s419));


            // b25 reads iy+20; with ppxsyou 1 that is pp3ren[44].
            ijs = shared.pp3ren[iy+20];
            String s420 = "";

            if(ijs == 1){
                s420 = "R";
            }
            if(ijs == 2){
                s420 = "L";
            }
            b25.setText((s420));


            ijs = shared.pp3ren[iy+21];
            String s421 = "";

            if(ijs == 1){
                s421= "R";
            }
            if(ijs == 2){
                s421 = "L";
            }
            b26.setText((s421));


            ijs = shared.pp3ren[iy+22];
            String s422 = "";

            if(ijs == 1){
                s422 = "R";
            }
            if(ijs == 2){
                s422= "L";
            }
            b27.setText((s422));




            // b28 reads iy+23, the last slot of a 24-slot row; with ppxsyou 2 that is pp3ren[71].
            ijs = shared.pp3ren[iy+23];
            String s423 = "";

            if(ijs == 1){
                s423 = "R";
            }
            if(ijs == 2){
                s423 = "L";
            }
            b28.setText((s423));


        }


    }


    /**
     * Repaints the grid buttons in their resting colours, removing the light blue highlight from
     * whichever cell had it. It holds no state and can be called any number of times; each cell
     * handler calls it before highlighting the new cell.
     */
    void clearsentaku(){ //全部消す

        final Button b01  = findViewById(R.id.button_b1);
        final Button b02  = findViewById(R.id.button_b2);
        final Button b03  = findViewById(R.id.button_b3);
        final Button b04  = findViewById(R.id.button_b4);
        final Button b05  = findViewById(R.id.button_b5);
        final Button b06  = findViewById(R.id.button_b6);
        final Button b07  = findViewById(R.id.button_b7);
        final Button b08  = findViewById(R.id.button_b8);
        final Button b09  = findViewById(R.id.button_b9);
        final Button b10 = findViewById(R.id.button_b10);
        final Button b11 = findViewById(R.id.button_b11);
        final Button b12 = findViewById(R.id.button_b12);
        final Button b13 = findViewById(R.id.button_b13);
        final Button b14 = findViewById(R.id.button_b14);
        final Button b15 = findViewById(R.id.button_b15);
        final Button b16 = findViewById(R.id.button_b16);
        final Button b17 = findViewById(R.id.button_b17);
        final Button b18 = findViewById(R.id.button_b18);
        final Button b19 = findViewById(R.id.button_b19);
        final Button b20 = findViewById(R.id.button_b20);
        final Button b21 = findViewById(R.id.button_b21);
        final Button b22 = findViewById(R.id.button_b22);
        final Button b23 = findViewById(R.id.button_b23);
        final Button b24 = findViewById(R.id.button_b24);
        final Button b25 = findViewById(R.id.button_b25);
        final Button b26 = findViewById(R.id.button_b26);
        final Button b27 = findViewById(R.id.button_b27);
        final Button b28 = findViewById(R.id.button_b28);
        final Button b29 = findViewById(R.id.button_b29);
        final Button b30 = findViewById(R.id.button_b30);
        final Button b31 = findViewById(R.id.button_b31);
        final Button b32 = findViewById(R.id.button_b32);

        // Colours repeat every four buttons: the strongest green on b01, b05, b09, a middle green
        // on b03, b07, b11, and the palest green on even numbers. b01 is repainted here too,
        // though it is never highlighted.
        b01.setBackgroundColor(Color.rgb(128, 255, 128));
        b02.setBackgroundColor(Color.rgb(240, 255, 240));
        b03.setBackgroundColor(Color.rgb(192, 255, 192));
        b04.setBackgroundColor(Color.rgb(240, 255, 240));
        b05.setBackgroundColor(Color.rgb(128, 255, 128));
        b06.setBackgroundColor(Color.rgb(240, 255, 240));
        b07.setBackgroundColor(Color.rgb(192, 255, 192));
        b08.setBackgroundColor(Color.rgb(240, 255, 240));
        b09.setBackgroundColor(Color.rgb(128, 255, 128));
        b10.setBackgroundColor(Color.rgb(240, 255, 240));
        b11.setBackgroundColor(Color.rgb(192, 255, 192));
        b12.setBackgroundColor(Color.rgb(240, 255, 240));

        // With a non-zero ppbeat, b13 to b16 are not repainted and keep their current background,
        // since they cannot be selected in that layout.
        if(shared.ppbeat == 0){
            b13.setBackgroundColor(Color.rgb(128, 255, 128));
            b14.setBackgroundColor(Color.rgb(240, 255, 240));
            b15.setBackgroundColor(Color.rgb(192, 255, 192));
            b16.setBackgroundColor(Color.rgb(240, 255, 240));
        }

        // b17 starts the four-colour cycle again at the strongest green, like b01.
        b17.setBackgroundColor(Color.rgb(128, 255, 128));
        b18.setBackgroundColor(Color.rgb(240, 255, 240));
        b19.setBackgroundColor(Color.rgb(192, 255, 192));
        b20.setBackgroundColor(Color.rgb(240, 255, 240));
        b21.setBackgroundColor(Color.rgb(128, 255, 128));
        b22.setBackgroundColor(Color.rgb(240, 255, 240));
        b23.setBackgroundColor(Color.rgb(192, 255, 192));
        b24.setBackgroundColor(Color.rgb(240, 255, 240));
        b25.setBackgroundColor(Color.rgb(128, 255, 128));
        b26.setBackgroundColor(Color.rgb(240, 255, 240));
        b27.setBackgroundColor(Color.rgb(192, 255, 192));
        b28.setBackgroundColor(Color.rgb(240, 255, 240));

        // b29 to b32 are repainted only in the 32-button layout, matching the rule for b13 to b16.
        if(shared.ppbeat == 0){

            b29.setBackgroundColor(Color.rgb(128, 255, 128));
            b30.setBackgroundColor(Color.rgb(240, 255, 240));
            b31.setBackgroundColor(Color.rgb(192, 255, 192));
            b32.setBackgroundColor(Color.rgb(240, 255, 240));

        }


    }


}
