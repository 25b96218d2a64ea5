/*
 * Edits per-row settings of five parts (melody, rhythm, bass, arpeggio, drum) held in arrays on
 * the shared application object Common, then plays the result. common.psyou picks the part,
 * common.psot3 is the first of the two rows drawn, and common.psot1 to common.psot2 is the row
 * range the apply buttons write. Step buttons change working values kept in this activity's
 * fields. Each apply button copies one of those values into the matching Common array across the
 * range and redraws through the show methods. The T buttons call cmdsakkyoku_click and start or
 * stop a MIDI file on the shared player, and the menu switches screens.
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
 * Edits stay in the fields below until an apply button copies them into common, so values changed
 * but not applied are lost when a menu item finishes this activity. Everything shared with other
 * screens lives in common.
 */
public class Activity12 extends AppCompatActivity {

    /**
     * Set once in onCreate from getApplication(). Every click handler and show method reads and
     * writes the shared arrays and settings through it, so nothing may use it before onCreate has
     * run.
     */
    private Common common;
    /**
     * Text colour for the C buttons: 180,180,180 (grey) while melody is selected, since the C
     * handlers have no melody branch, and 0,0,0 (black) for the other parts. A1 and onCreate both
     * set these before recolouring.
     */
    int colorRed,colorGreen,colorBlue;
    /**
     * Working tone (GM program) and stereo values for each part, kept within 0..127 by the edit
     * buttons.
     */
    short stereoMelody, stereoChord, stereoBass, stereoArpeggio, toneMelody, toneChord, toneBass, toneArpeggio;
    /**
     * Working volumes, kept within 0..127. Drum has a volume but no tone or stereo.
     */
    short volumeMelody, volumeChord, volumeBass, volumeArpeggio, volumeDrum;
    /**
     * Working pattern indices for rhythm, bass, arpeggio and drum. The C step buttons keep them
     * within 0..28, 0..33, 0..6 and 0..77, and they are shown one-based, so the user sees 1..29,
     * 1..34, 1..7 and 1..78.
     */
    byte chordIndex, bassIndex, arpeggioIndex, drumIndex;
    /**
     * valueText is a scratch string shared by all handlers and overwritten on each use.
     * rangeStartText and rangeEndText hold the one-based range ends shown in text_view3. The label
     * fields hold the part names chosen in onCreate, and trackLabel is the name of the part in
     * common.psyou.
     */
    String valueText,rangeStartText,rangeEndText,melodyLabel,rhythmLabel,bassLabel,arpeggioLabel,drumLabel,trackLabel;
    /**
     * Longest tone text shown in a row line before it is cut and marked with "...".
     */
    int maxTextLength;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise find
        // no views.
        setContentView(R.layout.activity_12);

        // The application object is cast to Common, so the app's application class must be Common
        // or a subclass of it; otherwise this cast throws ClassCastException when the screen
        // opens.
        common = (Common)getApplication();

        // common.pgengo 0 gives Japanese part names and any other value gives English ones. Only
        // these five labels are chosen here; all other text comes ready-made from common's
        // strings.
        if (common.pgengo ==0) {
            melodyLabel= "メロディー"; rhythmLabel  = "リズム";
            bassLabel  = "ベース";     arpeggioLabel="アルペジオ";  drumLabel="ドラム";
        }
        else {
            melodyLabel = "Melody";  rhythmLabel = "Rhythm";
            bassLabel = "Bass";      arpeggioLabel = "Arpeggio";  drumLabel = "Drum";
        }

        ((Button)findViewById(R.id.button_t1)).setText(common.pstri57);
        ((Button)findViewById(R.id.button_t2)).setText(common.pstri58);
        ((Button)findViewById(R.id.button_t3)).setText(common.pstri59);

        // Tone texts longer than 25 characters are cut in the row lines. With the first four
        // characters always skipped, a cut text shows characters 4 to 24, that is 21 characters,
        // followed by "...".
        maxTextLength = 25;

        // In this code only A1 and the three T buttons get their text from common; the other
        // buttons are not relabelled here.
        Button ButtonA1 = findViewById(R.id.button_a1);
        ButtonA1.setText(common.pstri60);
        Button ButtonA2 = findViewById(R.id.button_a2);
        Button ButtonA3 = findViewById(R.id.button_a3);
        Button ButtonA4 = findViewById(R.id.button_a4);
        Button ButtonA5 = findViewById(R.id.button_a5);

        Button ButtonB1 = findViewById(R.id.button_b1);
        Button ButtonB2 = findViewById(R.id.button_b2);
        Button ButtonB3 = findViewById(R.id.button_b3);
        Button ButtonB4 = findViewById(R.id.button_b4);
        Button ButtonB5 = findViewById(R.id.button_b5);
        Button ButtonB6 = findViewById(R.id.button_b6);
        Button ButtonB7 = findViewById(R.id.button_b7);
        Button ButtonB8 = findViewById(R.id.button_b8);

        Button ButtonC1 = findViewById(R.id.button_c1);
        Button ButtonC2 = findViewById(R.id.button_c2);
        Button ButtonC3 = findViewById(R.id.button_c3);
        Button ButtonC4 = findViewById(R.id.button_c4);
        Button ButtonC5 = findViewById(R.id.button_c5);

        Button ButtonD1 = findViewById(R.id.button_d1);
        Button ButtonD2 = findViewById(R.id.button_d2);
        Button ButtonD3 = findViewById(R.id.button_d3);
        Button ButtonD4 = findViewById(R.id.button_d4);
        Button ButtonD5 = findViewById(R.id.button_d5);

        Button ButtonE1 = findViewById(R.id.button_e1);
        Button ButtonE2 = findViewById(R.id.button_e2);
        Button ButtonE3 = findViewById(R.id.button_e3);
        Button ButtonE4 = findViewById(R.id.button_e4);
        Button ButtonE5 = findViewById(R.id.button_e5);

        Button ButtonF1 = findViewById(R.id.button_f1);
        Button ButtonF2 = findViewById(R.id.button_f2);
        Button ButtonF3 = findViewById(R.id.button_f3);
        Button ButtonF4 = findViewById(R.id.button_f4);
        Button ButtonF5 = findViewById(R.id.button_f5);

        // The T buttons were already relabelled above through their own lookups; these references
        // are kept for attaching the listeners at the end of onCreate.
        Button ButtonT1 = findViewById(R.id.button_t1);
        Button ButtonT2 = findViewById(R.id.button_t2);
        Button ButtonT3 = findViewById(R.id.button_t3);

        // tv3 and tv4 are filled further down. tv1 is looked up here, but the show methods look it
        // up again themselves.
        TextView tv1,tv2,tv3,tv4;
        tv1 = findViewById(R.id.text_view1);
        tv2 = findViewById(R.id.text_view2);


        // psyou selects the part: 0 melody, 1 rhythm, 2 bass, 3 arpeggio, 4 drum
        if (common.psyou==0) trackLabel=melodyLabel;
        if (common.psyou==1) trackLabel=rhythmLabel;
        if (common.psyou==2) trackLabel=bassLabel;
        if (common.psyou==3) trackLabel=arpeggioLabel;
        if (common.psyou==4) trackLabel=drumLabel;
        tv2.setText(trackLabel);

        tv3 = findViewById(R.id.text_view3);
        // Range ends are stored zero-based but shown one-based: psot1 0 and psot2 9 give "1" +
        // pstg4 + "10" + pstg5. Every B handler rebuilds this same text after changing one end.
        rangeStartText  = String.format("%d",common.psot1 + 1);
        rangeEndText  = String.format("%d",common.psot2 + 1);
        tv3.setText(rangeStartText + common.pstg4 + rangeEndText + common.pstg5);

        // The C buttons turn grey for melody because the C handlers have no psyou 0 branch, so
        // pressing them then changes nothing. Black marks them active for the other parts.
        if(common.psyou == 0){
            colorRed=180;colorGreen=180;colorBlue=180;
        }
        else {
            colorRed=0;colorGreen=0;colorBlue=0;
        }

        ((Button)findViewById(R.id.button_c1)).setTextColor(Color.rgb(colorRed,colorGreen,colorBlue));
        ((Button)findViewById(R.id.button_c2)).setTextColor(Color.rgb(colorRed,colorGreen,colorBlue));
        ((Button)findViewById(R.id.button_c3)).setTextColor(Color.rgb(colorRed,colorGreen,colorBlue));
        ((Button)findViewById(R.id.button_c4)).setTextColor(Color.rgb(colorRed,colorGreen,colorBlue));
        ((Button)findViewById(R.id.button_c5)).setTextColor(Color.rgb(colorRed,colorGreen,colorBlue));

        // The working values start from the entries at common.psot3, the first row drawn, so
        // stepping begins from what that row already holds rather than from zero.
        chordIndex  = common.ppxrhpt[common.psot3];
        bassIndex  = common.ppubassptn[common.psot3];
        arpeggioIndex  = common.ppuarpeptn[common.psot3];
        drumIndex  = common.ppudrum [common.psot3];
        toneMelody  = common.ppumtone[common.psot3];
        toneChord  = common.ppuctone[common.psot3];
        toneBass  = common.ppubtone[common.psot3];
        toneArpeggio  = common.ppuatone[common.psot3];
        volumeMelody  = common.ppumvol[common.psot3];
        volumeChord  = common.ppucvol[common.psot3];
        volumeBass  = common.ppubvol[common.psot3];
        volumeArpeggio  = common.ppuavol[common.psot3];
        volumeDrum  = common.ppupvol [common.psot3];
        stereoMelody  = common.ppmstereo[common.psot3];
        stereoChord  = common.ppcstereo[common.psot3];
        stereoBass  = common.ppbstereo[common.psot3];
        stereoArpeggio  = common.ppastereo[common.psot3];

        // The row lines shown on entry always come from the melody arrays. The value fields set by
        // showTone, showVolume and showStereo follow psyou.
        tv2.setText(melodyLabel);
        colorRed=180;colorGreen=180;colorBlue=180;
        // showMelody draws the two row lines. The three show calls after it fill text_view5 to
        // text_view7 with the working tone, volume and stereo of the part in psyou.
        showMelody();
        showTone();
        showVolume();
        showStereo();
        // text_view4 starts blank; showChord, showBass, showArpeggio and showDrum fill it with the
        // working pattern index when they run.
        tv4 = findViewById(R.id.text_view4);
        tv4.setText(" ");

        // A1 steps the selected part through 0, 1, 2, 3, 4 and back to 0. It then redraws the
        // rows, recolours the C, D and F buttons and refreshes the value fields for the new part.
        // Example: psyou 4 becomes 5, which is reset to 0, melody.
        ButtonA1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv2 = findViewById(R.id.text_view2);
                // The C colour is reset to black before the branches, so that only the melody
                // branch, which sets it back to grey, leaves the C buttons grey.
                colorRed=0;colorGreen=0;colorBlue=0;
                common.psyou++;
                if (common.psyou == 5) common.psyou = 0;
                int setColor = 0;
                // Drum has no tone or stereo value, so the D and F buttons are drawn grey (180)
                // for it and black (0) for every other part. The D and F handlers have no psyou 4
                // branch either, so their presses do nothing for drum.
                if (common.psyou == 4) setColor = 180;
                // Melody clears text_view4 because showMelody never writes it, so drum's pattern
                // index, shown just before this step, would otherwise stay on screen.
                if (common.psyou == 0) {
                    tv2.setText(melodyLabel);
                    colorRed=180;colorGreen=180;colorBlue=180;
                    TextView tv4 = findViewById(R.id.text_view4);
                    tv4.setText(" ");
                    showMelody();
                }
                // Parts 1 to 3 each redraw from their own arrays. Their show methods also write
                // text_view4 with the working index, replacing the previous part's text.
                if (common.psyou == 1) showChord();
                if (common.psyou == 2) showBass();
                if (common.psyou == 3) showArpeggio();
                if (common.psyou == 4) {
                    // showTone and showStereo have no drum branch. tv5 and tv7 are blanked first
                    // so they do not keep the arpeggio values shown before.
                    TextView tv5 = findViewById(R.id.text_view5);
                    tv5.setText(" ");
                    TextView tv7 = findViewById(R.id.text_view7);
                    tv7.setText(" ");
                    showDrum();
                }

                ((Button)findViewById(R.id.button_c1)).setTextColor(Color.rgb(colorRed,colorGreen,colorBlue));
                ((Button)findViewById(R.id.button_c2)).setTextColor(Color.rgb(colorRed,colorGreen,colorBlue));
                ((Button)findViewById(R.id.button_c3)).setTextColor(Color.rgb(colorRed,colorGreen,colorBlue));
                ((Button)findViewById(R.id.button_c4)).setTextColor(Color.rgb(colorRed,colorGreen,colorBlue));
                ((Button)findViewById(R.id.button_c5)).setTextColor(Color.rgb(colorRed,colorGreen,colorBlue));
                ((Button)findViewById(R.id.button_d1)).setTextColor(Color.rgb(setColor,setColor,setColor));
                ((Button)findViewById(R.id.button_d2)).setTextColor(Color.rgb(setColor,setColor,setColor));
                ((Button)findViewById(R.id.button_d3)).setTextColor(Color.rgb(setColor,setColor,setColor));
                ((Button)findViewById(R.id.button_d4)).setTextColor(Color.rgb(setColor,setColor,setColor));
                ((Button)findViewById(R.id.button_d5)).setTextColor(Color.rgb(setColor,setColor,setColor));
                ((Button)findViewById(R.id.button_f1)).setTextColor(Color.rgb(setColor,setColor,setColor));
                ((Button)findViewById(R.id.button_f2)).setTextColor(Color.rgb(setColor,setColor,setColor));
                ((Button)findViewById(R.id.button_f3)).setTextColor(Color.rgb(setColor,setColor,setColor));
                ((Button)findViewById(R.id.button_f4)).setTextColor(Color.rgb(setColor,setColor,setColor));
                ((Button)findViewById(R.id.button_f5)).setTextColor(Color.rgb(setColor,setColor,setColor));

                // These refresh text_view5 to text_view7 for the new part. For drum only
                // showVolume writes anything, so the blanks set above stay in text_view5 and
                // text_view7.
                showTone();
                showVolume();
                showStereo();
            }
        });

        // A2 to A5 move common.psot3, the first row shown, by -10, -2, +2 or +10 and redraw the
        // two rows for the current part. The lower bound is 0. The upper bound is 141, since the
        // show methods also read row psot3 + 1.
        ButtonA2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The subtraction is done in int, so the result is cast back to short before
                // storing. For example, 3 - 10 gives -7, which the next line raises to 0.
                common.psot3 = (short) (common.psot3 - 10);
                if (common.psot3 < 0) common.psot3 = 0;
                if (common.psyou == 0) showMelody();
                if (common.psyou == 1) showChord();
                if (common.psyou == 2) showBass();
                if (common.psyou == 3) showArpeggio();
                if (common.psyou == 4) showDrum();
            }
        });

        ButtonA3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: psot3 1 becomes -1 and is raised to 0, so the first two rows are drawn.
                common.psot3 = (short) (common.psot3 - 2);
                if (common.psot3 < 0) common.psot3 = 0;
                if (common.psyou == 0) showMelody();
                if (common.psyou == 1) showChord();
                if (common.psyou == 2) showBass();
                if (common.psyou == 3) showArpeggio();
                if (common.psyou == 4) showDrum();

            }
        });

        // Example: psot3 140 becomes 142, which is lowered to 141. Rows 142 and 143 (one-based)
        // are then drawn, reading array index 142 at most.
        ButtonA4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                common.psot3 = (short) (common.psot3 + 2);
                if (common.psot3 >= 142) common.psot3 = 141;
                if (common.psyou == 0) showMelody();
                if (common.psyou == 1) showChord();
                if (common.psyou == 2) showBass();
                if (common.psyou == 3) showArpeggio();
                if (common.psyou == 4) showDrum();
            }
        });

        ButtonA5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: psot3 135 becomes 145 and is lowered to 141. Because the bound is odd,
                // steps of 2 or 10 can change whether psot3 is even or odd, which matters for the
                // paired pattern entries the show methods read.
                common.psot3 = (short) (common.psot3 + 10);
                if (common.psot3 >= 142) common.psot3 = 141;
                if (common.psyou == 0) showMelody();
                if (common.psyou == 1) showChord();
                if (common.psyou == 2) showBass();
                if (common.psyou == 3) showArpeggio();
                if (common.psyou == 4) showDrum();

            }
        });

        // B1 to B4 move the range start common.psot1 by -10, -1, +1 and +10, and B5 to B8 move the
        // range end common.psot2 the same way. Both ends are kept within 0..142 but not against
        // each other; the apply buttons do nothing while the start is past the end.
        ButtonB1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv3 = findViewById(R.id.text_view3);
                // Example: psot1 4 minus 10 is -6, which is raised to 0 and shown as "1".
                common.psot1 = (short) (common.psot1 - 10);
                if (common.psot1 < 0) common.psot1 = 0;
                rangeStartText  = String.format("%d",common.psot1 + 1);
                rangeEndText  = String.format("%d",common.psot2 + 1);
                // The text is rebuilt from both ends, not just the one changed, so text_view3
                // always shows the current pair.
                tv3.setText(rangeStartText + common.pstg4 + rangeEndText + common.pstg5);
            }
        });

        ButtonB2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv3 = findViewById(R.id.text_view3);
                common.psot1 = (short) (common.psot1 - 1);
                if (common.psot1 < 0) common.psot1 = 0;
                rangeStartText  = String.format("%d",common.psot1 + 1);
                rangeEndText  = String.format("%d",common.psot2 + 1);
                tv3.setText(rangeStartText + common.pstg4 + rangeEndText + common.pstg5);
            }
        });

        ButtonB3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv3 = findViewById(R.id.text_view3);
                common.psot1 = (short) (common.psot1 + 1);
                // 142 is the highest row index the apply loops write, shown as 143. Example: psot1
                // 140 plus 1 is 141, shown as "142"; a second press gives 142, and a third stays
                // at 142.
                if (common.psot1 > 142) common.psot1 = 142;
                rangeStartText  = String.format("%d",common.psot1 + 1);
                rangeEndText  = String.format("%d",common.psot2 + 1);
                tv3.setText(rangeStartText + common.pstg4 + rangeEndText + common.pstg5);
            }
        });

        ButtonB4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv3 = findViewById(R.id.text_view3);
                common.psot1 = (short) (common.psot1 + 10);
                // Example: psot1 137 plus 10 is 147, which is lowered to 142 and shown as "143".
                if (common.psot1 > 142) common.psot1 = 142;
                rangeStartText  = String.format("%d",common.psot1 + 1);
                rangeEndText  = String.format("%d",common.psot2 + 1);
                tv3.setText(rangeStartText + common.pstg4 + rangeEndText + common.pstg5);
            }
        });

        ButtonB5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv3 = findViewById(R.id.text_view3);
                // The end moves independently of the start. With psot1 at 20 and psot2 at 25, B5
                // gives an end of 15, and the apply buttons then write nothing until the end is
                // raised again.
                common.psot2 = (short) (common.psot2 - 10);
                if (common.psot2 < 0) common.psot2 = 0;
                rangeStartText  = String.format("%d",common.psot1 + 1);
                rangeEndText  = String.format("%d",common.psot2 + 1);
                tv3.setText(rangeStartText + common.pstg4 + rangeEndText + common.pstg5);
            }
        });

        ButtonB6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv3 = findViewById(R.id.text_view3);
                common.psot2 = (short) (common.psot2 - 1);
                if (common.psot2 < 0) common.psot2 = 0;
                rangeStartText  = String.format("%d",common.psot1 + 1);
                rangeEndText  = String.format("%d",common.psot2 + 1);
                tv3.setText(rangeStartText + common.pstg4 + rangeEndText + common.pstg5);
            }
        });

        ButtonB7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv3 = findViewById(R.id.text_view3);
                common.psot2 = (short) (common.psot2 + 1);
                if (common.psot2 > 142) common.psot2 = 142;
                rangeStartText  = String.format("%d",common.psot1 + 1);
                rangeEndText  = String.format("%d",common.psot2 + 1);
                tv3.setText(rangeStartText + common.pstg4 + rangeEndText + common.pstg5);
            }
        });

        ButtonB8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv3 = findViewById(R.id.text_view3);
                common.psot2 = (short) (common.psot2 + 10);
                if (common.psot2 > 142) common.psot2 = 142;
                rangeStartText  = String.format("%d",common.psot1 + 1);
                rangeEndText  = String.format("%d",common.psot2 + 1);
                tv3.setText(rangeStartText + common.pstg4 + rangeEndText + common.pstg5);
            }
        });

        // C1 to C4 step the working pattern index of the current part by -10, -1, +1 or +10. Each
        // rewrites text_view4 one-based after a prefix from pstri12 to pstri15. There is no melody
        // branch, so these buttons change nothing for melody. Nothing is stored until C5 is
        // pressed.
        ButtonC1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( common.psyou == 1 ) {
                    // The arithmetic is done in int and cast back to byte. Example: chordIndex 4
                    // minus 10 is -6, which is raised to 0 and shown as "1 ".
                    chordIndex = (byte) (chordIndex - 10);
                    if( chordIndex < 0 ) chordIndex = 0;
                    TextView tv4 = findViewById(R.id.text_view4);
                    valueText  = String.format("%d ",chordIndex + 1);
                    tv4.setText(common.pstri12 + valueText);
                }
                if( common.psyou == 2 ) {
                    bassIndex = (byte) (bassIndex - 10);
                    if( bassIndex < 0 ) bassIndex = 0;
                    TextView tv4 = findViewById(R.id.text_view4);
                    valueText  = String.format("%d ",bassIndex + 1);
                    tv4.setText(common.pstri13 + valueText);
                }
                if( common.psyou == 3 ) {
                    arpeggioIndex = (byte) (arpeggioIndex - 10);
                    if( arpeggioIndex < 0 ) arpeggioIndex = 0;
                    TextView tv4 = findViewById(R.id.text_view4);
                    valueText  = String.format("%d ",arpeggioIndex + 1);
                    tv4.setText(common.pstri14 + valueText);
                }
                if( common.psyou == 4 ) {
                    drumIndex = (byte) (drumIndex - 10);
                    if( drumIndex < 0 ) drumIndex = 0;
                    TextView tv4 = findViewById(R.id.text_view4);
                    valueText  = String.format("%d ",drumIndex + 1);
                    tv4.setText(common.pstri15 + valueText);
                }
            }
        });

        ButtonC2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( common.psyou == 1 ) {
                    // Single steps: chordIndex 0 minus 1 is -1 and stays at 0, shown as "1 ".
                    chordIndex = (byte) (chordIndex - 1);
                    if( chordIndex < 0 ) chordIndex = 0;
                    TextView tv4 = findViewById(R.id.text_view4);
                    valueText  = String.format("%d ",chordIndex + 1);
                    tv4.setText(common.pstri12 + valueText);
                }
                if( common.psyou == 2 ) {
                    bassIndex = (byte) (bassIndex - 1);
                    if( bassIndex < 0 ) bassIndex = 0;
                    TextView tv4 = findViewById(R.id.text_view4);
                    valueText  = String.format("%d ",bassIndex + 1);
                    tv4.setText(common.pstri13 + valueText);
                }
                if( common.psyou == 3 ) {
                    arpeggioIndex = (byte) (arpeggioIndex - 1);
                    if( arpeggioIndex < 0 ) arpeggioIndex = 0;
                    TextView tv4 = findViewById(R.id.text_view4);
                    valueText  = String.format("%d ",arpeggioIndex + 1);
                    tv4.setText(common.pstri14 + valueText);
                }
                if( common.psyou == 4 ) {
                    drumIndex = (byte) (drumIndex - 1);
                    if( drumIndex < 0 ) drumIndex = 0;
                    TextView tv4 = findViewById(R.id.text_view4);
                    valueText  = String.format("%d ",drumIndex + 1);
                    tv4.setText(common.pstri15 + valueText);
                }
            }
        });

        // The upper bounds give 29 rhythm, 34 bass, 7 arpeggio and 78 drum patterns. Example:
        // bassIndex 33 plus 1 is 34, which is lowered to 33 and shown as "34 ".
        ButtonC3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( common.psyou == 1 ) {
                    chordIndex = (byte) (chordIndex + 1);
                    if( chordIndex >= 29 ) chordIndex = 28;
                    TextView tv4 = findViewById(R.id.text_view4);
                    valueText  = String.format("%d ",chordIndex + 1);
                    tv4.setText(common.pstri12 + valueText);
                }
                if( common.psyou == 2 ) {
                    bassIndex = (byte) (bassIndex + 1);
                    if( bassIndex >= 34 ) bassIndex = 33;
                    TextView tv4 = findViewById(R.id.text_view4);
                    valueText  = String.format("%d ",bassIndex + 1);
                    tv4.setText(common.pstri13 + valueText);
                }
                if( common.psyou == 3 ) {
                    arpeggioIndex = (byte) (arpeggioIndex + 1);
                    if( arpeggioIndex >= 7 ) arpeggioIndex = 6;
                    TextView tv4 = findViewById(R.id.text_view4);
                    valueText  = String.format("%d ",arpeggioIndex + 1);
                    tv4.setText(common.pstri14 + valueText);
                }
                if( common.psyou == 4 ) {
                    drumIndex = (byte) (drumIndex + 1);
                    if( drumIndex >= 78 ) drumIndex = 77;
                    TextView tv4 = findViewById(R.id.text_view4);
                    valueText  = String.format("%d ",drumIndex + 1);
                    tv4.setText(common.pstri15 + valueText);
                }
            }
        });

        // Example: arpeggioIndex 2 plus 10 is 12, which is lowered to 6 and shown as "7 ".
        ButtonC4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( common.psyou == 1 ) {
                    chordIndex = (byte) (chordIndex + 10);
                    if( chordIndex >= 29 ) chordIndex = 28;
                    TextView tv4 = findViewById(R.id.text_view4);
                    valueText  = String.format("%d ",chordIndex + 1);
                    tv4.setText(common.pstri12 + valueText);
                }
                if( common.psyou == 2 ) {
                    bassIndex = (byte) (bassIndex + 10);
                    if( bassIndex >= 34 ) bassIndex = 33;
                    TextView tv4 = findViewById(R.id.text_view4);
                    valueText  = String.format("%d ",bassIndex + 1);
                    tv4.setText(common.pstri13 + valueText);
                }
                if( common.psyou == 3 ) {
                    arpeggioIndex = (byte) (arpeggioIndex + 10);
                    if( arpeggioIndex >= 7 ) arpeggioIndex = 6;
                    TextView tv4 = findViewById(R.id.text_view4);
                    valueText  = String.format("%d ",arpeggioIndex + 1);
                    tv4.setText(common.pstri14 + valueText);
                }
                if( common.psyou == 4 ) {
                    // When drumIndex is within 0..77, the largest sum before the bound is 87,
                    // still within byte range. Example: 70 plus 10 is 80, which is lowered to 77.
                    drumIndex = (byte) (drumIndex + 10);
                    if( drumIndex >= 78 ) drumIndex = 77;
                    TextView tv4 = findViewById(R.id.text_view4);
                    valueText  = String.format("%d ",drumIndex + 1);
                    tv4.setText(common.pstri15 + valueText);
                }
            }
        });

        // C5 stores the working pattern index over the range and redraws the rows. For rhythm,
        // bass and arpeggio, each array entry covers a pair of rows, so the loop runs over psot1/2
        // to psot2/2. For example, psot1 3 and psot2 6 give entries 1 to 3, covering zero-based
        // rows 2-3, 4-5 and 6-7.
        ButtonC5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is written when the start is past the end, for example start 10 and end
                // 5.
                if (common.psot1 <= common.psot2) {
                    if (common.psyou == 1) {
                        for (int i = common.psot1 / 2; i <= common.psot2 / 2; i++)
                            common.ppxrhpt[i] = chordIndex;
                        // The redraw shows only rows psot3 and psot3 + 1, so the new value is
                        // visible only if those rows fall in the range.
                        showChord();
                    }
                    if (common.psyou == 2) {
                        for (int i = common.psot1 / 2; i <= common.psot2 / 2; i++)
                            common.ppubassptn[i] = bassIndex;
                        showBass();
                    }
                    if (common.psyou == 3) {
                        for (int i = common.psot1 / 2; i <= common.psot2 / 2; i++)
                            common.ppuarpeptn[i] = arpeggioIndex;
                        showArpeggio();
                    }
                    // Drum patterns are per row, so the loop uses psot1 to psot2 directly: psot1 3
                    // and psot2 6 write entries 3, 4, 5 and 6.
                    if (common.psyou == 4) {
                        for (int i = common.psot1; i <= common.psot2; i++)
                            common.ppudrum[i] = drumIndex;
                        showDrum();
                    }
                }
            }
        });

        // D1 to D4 step the working tone of parts 0 to 3 by -10, -1, +1 or +10 and write its text
        // to text_view5 after a prefix from pstr1 to pstr4. Example: toneMelody 5 minus 10 is -5,
        // which is raised to 0.
        ButtonD1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( common.psyou == 0 ) {
                    toneMelody = (short) (toneMelody - 10);
                    if( toneMelody < 0 ) toneMelody = 0;
                    TextView tv5 = findViewById(R.id.text_view5);
                    // neiros is given the new tone and common.pneic is read right after, so this
                    // call must come before the read. The full text is shown here, not the
                    // shortened form used in the row lines.
                    common.neiros(toneMelody);
                    valueText = common.pneic;
                    tv5.setText(common.pstr1 + valueText);
                }
                if( common.psyou == 1 ) {
                    toneChord = (short) (toneChord - 10);
                    if( toneChord < 0 ) toneChord = 0;
                    TextView tv5 = findViewById(R.id.text_view5);
                    common.neiros(toneChord);
                    valueText = common.pneic;
                    tv5.setText(common.pstr2 + valueText);
                }
                if( common.psyou == 2 ) {
                    toneBass = (short) (toneBass - 10);
                    if( toneBass < 0 ) toneBass = 0;
                    TextView tv5 = findViewById(R.id.text_view5);
                    common.neiros(toneBass);
                    valueText = common.pneic;
                    tv5.setText(common.pstr3 + valueText);
                }
                if( common.psyou == 3 ) {
                    toneArpeggio = (short) (toneArpeggio - 10);
                    if( toneArpeggio < 0 ) toneArpeggio = 0;
                    TextView tv5 = findViewById(R.id.text_view5);
                    common.neiros(toneArpeggio);
                    valueText = common.pneic;
                    tv5.setText(common.pstr4 + valueText);
                }
            }
        });

        ButtonD2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( common.psyou == 0 ) {
                    // Example: toneMelody 0 minus 1 is -1 and stays at 0, so the text for tone 0
                    // is shown again.
                    toneMelody = (short) (toneMelody - 1);
                    if( toneMelody < 0 ) toneMelody = 0;
                    TextView tv5 = findViewById(R.id.text_view5);
                    common.neiros(toneMelody);
                    valueText = common.pneic;
                    tv5.setText(common.pstr1 + valueText);
                }
                if( common.psyou == 1 ) {
                    toneChord = (short) (toneChord - 1);
                    if( toneChord < 0 ) toneChord = 0;
                    TextView tv5 = findViewById(R.id.text_view5);
                    common.neiros(toneChord);
                    valueText = common.pneic;
                    tv5.setText(common.pstr2 + valueText);
                }
                if( common.psyou == 2 ) {
                    toneBass = (short) (toneBass - 1);
                    if( toneBass < 0 ) toneBass = 0;
                    TextView tv5 = findViewById(R.id.text_view5);
                    common.neiros(toneBass);
                    valueText = common.pneic;
                    tv5.setText(common.pstr3 + valueText);
                }
                if( common.psyou == 3 ) {
                    toneArpeggio = (short) (toneArpeggio - 1);
                    if( toneArpeggio < 0 ) toneArpeggio = 0;
                    TextView tv5 = findViewById(R.id.text_view5);
                    common.neiros(toneArpeggio);
                    valueText = common.pneic;
                    tv5.setText(common.pstr4 + valueText);
                }
            }
        });

        ButtonD3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( common.psyou == 0 ) {
                    toneMelody = (short) (toneMelody + 1);
                    // Tones, volumes and stereo values are kept within 0..127. The (byte) casts in
                    // the apply buttons therefore store them without change.
                    if( toneMelody > 127 ) toneMelody = 127;
                    TextView tv5 = findViewById(R.id.text_view5);
                    common.neiros(toneMelody);
                    valueText = common.pneic;
                    tv5.setText(common.pstr1 + valueText);
                }
                if( common.psyou == 1 ) {
                    toneChord = (short) (toneChord + 1);
                    if( toneChord > 127 ) toneChord = 127;
                    TextView tv5 = findViewById(R.id.text_view5);
                    common.neiros(toneChord);
                    valueText = common.pneic;
                    tv5.setText(common.pstr2 + valueText);
                }
                if( common.psyou == 2 ) {
                    toneBass = (short) (toneBass + 1);
                    if( toneBass > 127 ) toneBass = 127;
                    TextView tv5 = findViewById(R.id.text_view5);
                    common.neiros(toneBass);
                    valueText = common.pneic;
                    tv5.setText(common.pstr3 + valueText);
                }
                if( common.psyou == 3 ) {
                    toneArpeggio = (short) (toneArpeggio + 1);
                    if( toneArpeggio > 127 ) toneArpeggio = 127;
                    TextView tv5 = findViewById(R.id.text_view5);
                    common.neiros(toneArpeggio);
                    valueText = common.pneic;
                    tv5.setText(common.pstr4 + valueText);
                }
            }
        });

        ButtonD4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( common.psyou == 0 ) {
                    // Example: toneMelody 120 plus 10 is 130, which is lowered to 127.
                    toneMelody = (short) (toneMelody + 10);
                    if( toneMelody > 127 ) toneMelody = 127;
                    TextView tv5 = findViewById(R.id.text_view5);
                    common.neiros(toneMelody);
                    valueText = common.pneic;
                    tv5.setText(common.pstr1 + valueText);
                }
                if( common.psyou == 1 ) {
                    toneChord = (short) (toneChord + 10);
                    if( toneChord > 127 ) toneChord = 127;
                    TextView tv5 = findViewById(R.id.text_view5);
                    common.neiros(toneChord);
                    valueText = common.pneic;
                    tv5.setText(common.pstr2 + valueText);
                }
                if( common.psyou == 2 ) {
                    toneBass = (short) (toneBass + 10);
                    if( toneBass > 127 ) toneBass = 127;
                    TextView tv5 = findViewById(R.id.text_view5);
                    common.neiros(toneBass);
                    valueText = common.pneic;
                    tv5.setText(common.pstr3 + valueText);
                }
                if( common.psyou == 3 ) {
                    toneArpeggio = (short) (toneArpeggio + 10);
                    if( toneArpeggio > 127 ) toneArpeggio = 127;
                    TextView tv5 = findViewById(R.id.text_view5);
                    common.neiros(toneArpeggio);
                    valueText = common.pneic;
                    tv5.setText(common.pstr4 + valueText);
                }
            }
        });

        // Tone apply covers parts 0 to 3 only; drum has no tone array here.
        ButtonD5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tones are stored per row, not per pair of rows: psot1 3 and psot2 6 write
                // entries 3 to 6, shown as rows 4 to 7.
                if (common.psot1 <= common.psot2) {
                    if (common.psyou == 0) {
                        for (int i=common.psot1; i<=common.psot2; i++)
                            common.ppumtone[i]=(byte)toneMelody;
                        showMelody();
                    }
                    if (common.psyou == 1) {
                        for (int i=common.psot1; i<=common.psot2; i++)
                            common.ppuctone[i]=(byte)toneChord;
                        showChord();
                    }
                    if (common.psyou == 2) {
                        for (int i=common.psot1; i<=common.psot2; i++)
                            common.ppubtone[i]=(byte)toneBass;
                        showBass();
                    }
                    if (common.psyou == 3) {
                        for (int i=common.psot1; i<=common.psot2; i++)
                            common.ppuatone[i]=(byte)toneArpeggio;
                        showArpeggio();
                    }
                }
            }
        });

        // E1 to E4 step the working volume by -10, -1, +1 or +10 for all five parts, drum
        // included. Each writes the volume to text_view6 after a prefix from pstv1 to pstv5.
        // Example: volumeDrum 3 minus 10 is -7, which is raised to 0.
        ButtonE1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( common.psyou == 0 ) {
                    volumeMelody = (short) (volumeMelody - 10);
                    if( volumeMelody < 0 ) volumeMelody = 0;
                    valueText = String.format("%d",volumeMelody);
                    TextView tv6 = findViewById(R.id.text_view6);
                    tv6.setText(common.pstv1 + valueText);
                }
                if( common.psyou == 1 ) {
                    volumeChord = (short) (volumeChord - 10);
                    if( volumeChord < 0 ) volumeChord = 0;
                    valueText = String.format("%d",volumeChord);
                    TextView tv6 = findViewById(R.id.text_view6);
                    tv6.setText(common.pstv2 + valueText);
                }
                if( common.psyou == 2 ) {
                    volumeBass = (short) (volumeBass - 10);
                    if( volumeBass < 0 ) volumeBass = 0;
                    valueText = String.format("%d",volumeBass);
                    TextView tv6 = findViewById(R.id.text_view6);
                    tv6.setText(common.pstv3 + valueText);
                }
                if( common.psyou == 3 ) {
                    volumeArpeggio = (short) (volumeArpeggio - 10);
                    if( volumeArpeggio < 0 ) volumeArpeggio = 0;
                    valueText = String.format("%d",volumeArpeggio);
                    TextView tv6 = findViewById(R.id.text_view6);
                    tv6.setText(common.pstv4 + valueText);
                }
                if( common.psyou == 4 ) {
                    volumeDrum = (short) (volumeDrum - 10);
                    if( volumeDrum < 0 ) volumeDrum = 0;
                    valueText = String.format("%d",volumeDrum);
                    TextView tv6 = findViewById(R.id.text_view6);
                    tv6.setText(common.pstv5 + valueText);
                }
            }
        });

        ButtonE2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( common.psyou == 0 ) {
                    // Example: volumeMelody 127 minus 1 is 126, shown as pstv1 followed by "126".
                    volumeMelody = (short) (volumeMelody - 1);
                    if( volumeMelody < 0 ) volumeMelody = 0;
                    valueText = String.format("%d",volumeMelody);
                    TextView tv6 = findViewById(R.id.text_view6);
                    tv6.setText(common.pstv1 + valueText);
                }
                if( common.psyou == 1 ) {
                    volumeChord = (short) (volumeChord - 1);
                    if( volumeChord < 0 ) volumeChord = 0;
                    valueText = String.format("%d",volumeChord);
                    TextView tv6 = findViewById(R.id.text_view6);
                    tv6.setText(common.pstv2 + valueText);
                }
                if( common.psyou == 2 ) {
                    volumeBass = (short) (volumeBass - 1);
                    if( volumeBass < 0 ) volumeBass = 0;
                    valueText = String.format("%d",volumeBass);
                    TextView tv6 = findViewById(R.id.text_view6);
                    tv6.setText(common.pstv3 + valueText);
                }
                if( common.psyou == 3 ) {
                    volumeArpeggio = (short) (volumeArpeggio - 1);
                    if( volumeArpeggio < 0 ) volumeArpeggio = 0;
                    valueText = String.format("%d",volumeArpeggio);
                    TextView tv6 = findViewById(R.id.text_view6);
                    tv6.setText(common.pstv4 + valueText);
                }
                if( common.psyou == 4 ) {
                    volumeDrum = (short) (volumeDrum - 1);
                    if( volumeDrum < 0 ) volumeDrum = 0;
                    valueText = String.format("%d",volumeDrum);
                    TextView tv6 = findViewById(R.id.text_view6);
                    tv6.setText(common.pstv5 + valueText);
                }
            }
        });

        ButtonE3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( common.psyou == 0 ) {
                    // Example: volumeMelody 127 plus 1 is 128, which is lowered back to 127.
                    volumeMelody = (short) (volumeMelody + 1);
                    if( volumeMelody > 127 ) volumeMelody = 127;
                    valueText = String.format("%d",volumeMelody);
                    TextView tv6 = findViewById(R.id.text_view6);
                    tv6.setText(common.pstv1 + valueText);
                }
                if( common.psyou == 1 ) {
                    volumeChord = (short) (volumeChord + 1);
                    if( volumeChord > 127 ) volumeChord = 127;
                    valueText = String.format("%d",volumeChord);
                    TextView tv6 = findViewById(R.id.text_view6);
                    tv6.setText(common.pstv2 + valueText);
                }
                if( common.psyou == 2 ) {
                    volumeBass = (short) (volumeBass + 1);
                    if( volumeBass > 127 ) volumeBass = 127;
                    valueText = String.format("%d",volumeBass);
                    TextView tv6 = findViewById(R.id.text_view6);
                    tv6.setText(common.pstv3 + valueText);
                }
                if( common.psyou == 3 ) {
                    volumeArpeggio = (short) (volumeArpeggio + 1);
                    if( volumeArpeggio > 127 ) volumeArpeggio = 127;
                    valueText = String.format("%d",volumeArpeggio);
                    TextView tv6 = findViewById(R.id.text_view6);
                    tv6.setText(common.pstv4 + valueText);
                }
                if( common.psyou == 4 ) {
                    volumeDrum = (short) (volumeDrum + 1);
                    if( volumeDrum > 127 ) volumeDrum = 127;
                    valueText = String.format("%d",volumeDrum);
                    TextView tv6 = findViewById(R.id.text_view6);
                    tv6.setText(common.pstv5 + valueText);
                }
            }
        });

        ButtonE4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( common.psyou == 0 ) {
                    // Example: volumeMelody 100 plus 10 is 110; the next press gives 120, and the
                    // one after gives 127 rather than 130.
                    volumeMelody = (short) (volumeMelody + 10);
                    if( volumeMelody > 127 ) volumeMelody = 127;
                    valueText = String.format("%d",volumeMelody);
                    TextView tv6 = findViewById(R.id.text_view6);
                    tv6.setText(common.pstv1 + valueText);
                }
                if( common.psyou == 1 ) {
                    volumeChord = (short) (volumeChord + 10);
                    if( volumeChord > 127 ) volumeChord = 127;
                    valueText = String.format("%d",volumeChord);
                    TextView tv6 = findViewById(R.id.text_view6);
                    tv6.setText(common.pstv2 + valueText);
                }
                if( common.psyou == 2 ) {
                    volumeBass = (short) (volumeBass + 10);
                    if( volumeBass > 127 ) volumeBass = 127;
                    valueText = String.format("%d",volumeBass);
                    TextView tv6 = findViewById(R.id.text_view6);
                    tv6.setText(common.pstv3 + valueText);
                }
                if( common.psyou == 3 ) {
                    volumeArpeggio = (short) (volumeArpeggio + 10);
                    if( volumeArpeggio > 127 ) volumeArpeggio = 127;
                    valueText = String.format("%d",volumeArpeggio);
                    TextView tv6 = findViewById(R.id.text_view6);
                    tv6.setText(common.pstv4 + valueText);
                }
                if( common.psyou == 4 ) {
                    volumeDrum = (short) (volumeDrum + 10);
                    if( volumeDrum > 127 ) volumeDrum = 127;
                    valueText = String.format("%d",volumeDrum);
                    TextView tv6 = findViewById(R.id.text_view6);
                    tv6.setText(common.pstv5 + valueText);
                }
            }
        });

        // Volumes are per row for all five parts, so every loop runs from psot1 to psot2 without
        // halving. Drum writes ppupvol, which showDrum reads for its row lines.
        ButtonE5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (common.psot1 <= common.psot2) {
                    if (common.psyou == 0) {
                        for (int i=common.psot1; i<=common.psot2; i++)
                            common.ppumvol[i]=(byte)volumeMelody;
                        showMelody();
                    }
                    if (common.psyou == 1) {
                        for (int i=common.psot1; i<=common.psot2; i++)
                            common.ppucvol[i]=(byte)volumeChord;
                        showChord();
                    }
                    if (common.psyou == 2) {
                        for (int i=common.psot1; i<=common.psot2; i++)
                            common.ppubvol[i]=(byte)volumeBass;
                        showBass();
                    }
                    if (common.psyou == 3) {
                        for (int i=common.psot1; i<=common.psot2; i++)
                            common.ppuavol[i]=(byte)volumeArpeggio;
                        showArpeggio();
                    }
                    if (common.psyou == 4) {
                        for (int i=common.psot1; i<=common.psot2; i++)
                            common.ppupvol[i]=(byte)volumeDrum;
                        showDrum();
                    }
                }
            }
        });

        // F1 to F4 step the working stereo value by -10, -1, +1 or +10 for parts 0 to 3. Each
        // writes the value to text_view7 after a prefix from psts1 to psts4. Example: stereoBass
        // 64 minus 10 is 54, while 5 minus 10 is -5, which is raised to 0.
        ButtonF1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( common.psyou == 0 ) {
                    stereoMelody = (short) (stereoMelody - 10);
                    if( stereoMelody < 0 ) stereoMelody = 0;
                    valueText = String.format("%d",stereoMelody);
                    TextView tv7 = findViewById(R.id.text_view7);
                    tv7.setText(common.psts1 + valueText);
                }
                if( common.psyou == 1 ) {
                    stereoChord = (short) (stereoChord - 10);
                    if( stereoChord < 0 ) stereoChord = 0;
                    valueText = String.format("%d",stereoChord);
                    TextView tv7 = findViewById(R.id.text_view7);
                    tv7.setText(common.psts2 + valueText);
                }
                if( common.psyou == 2 ) {
                    stereoBass = (short) (stereoBass - 10);
                    if( stereoBass < 0 ) stereoBass = 0;
                    valueText = String.format("%d",stereoBass);
                    TextView tv7 = findViewById(R.id.text_view7);
                    tv7.setText(common.psts3 + valueText);
                }
                if( common.psyou == 3 ) {
                    stereoArpeggio = (short) (stereoArpeggio - 10);
                    if( stereoArpeggio < 0 ) stereoArpeggio = 0;
                    valueText = String.format("%d",stereoArpeggio);
                    TextView tv7 = findViewById(R.id.text_view7);
                    tv7.setText(common.psts4 + valueText);
                }
            }
        });

        ButtonF2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( common.psyou == 0 ) {
                    // Example: stereoMelody 1 minus 1 is 0, which is within range and kept.
                    stereoMelody = (short) (stereoMelody - 1);
                    if( stereoMelody < 0 ) stereoMelody = 0;
                    valueText = String.format("%d",stereoMelody);
                    TextView tv7 = findViewById(R.id.text_view7);
                    tv7.setText(common.psts1 + valueText);
                }
                if( common.psyou == 1 ) {
                    stereoChord = (short) (stereoChord - 1);
                    if( stereoChord < 0 ) stereoChord = 0;
                    valueText = String.format("%d",stereoChord);
                    TextView tv7 = findViewById(R.id.text_view7);
                    tv7.setText(common.psts2 + valueText);
                }
                if( common.psyou == 2 ) {
                    stereoBass = (short) (stereoBass - 1);
                    if( stereoBass < 0 ) stereoBass = 0;
                    valueText = String.format("%d",stereoBass);
                    TextView tv7 = findViewById(R.id.text_view7);
                    tv7.setText(common.psts3 + valueText);
                }
                if( common.psyou == 3 ) {
                    stereoArpeggio = (short) (stereoArpeggio - 1);
                    if( stereoArpeggio < 0 ) stereoArpeggio = 0;
                    valueText = String.format("%d",stereoArpeggio);
                    TextView tv7 = findViewById(R.id.text_view7);
                    tv7.setText(common.psts4 + valueText);
                }
            }
        });

        ButtonF3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( common.psyou == 0 ) {
                    // Example: stereoMelody 126 plus 1 is 127; the next press gives 128, which is
                    // lowered to 127.
                    stereoMelody = (short) (stereoMelody + 1);
                    if( stereoMelody > 127 ) stereoMelody = 127;
                    valueText = String.format("%d",stereoMelody);
                    TextView tv7 = findViewById(R.id.text_view7);
                    tv7.setText(common.psts1 + valueText);
                }
                if( common.psyou == 1 ) {
                    stereoChord = (short) (stereoChord + 1);
                    if( stereoChord > 127 ) stereoChord = 127;
                    valueText = String.format("%d",stereoChord);
                    TextView tv7 = findViewById(R.id.text_view7);
                    tv7.setText(common.psts2 + valueText);
                }
                if( common.psyou == 2 ) {
                    stereoBass = (short) (stereoBass + 1);
                    if( stereoBass > 127 ) stereoBass = 127;
                    valueText = String.format("%d",stereoBass);
                    TextView tv7 = findViewById(R.id.text_view7);
                    tv7.setText(common.psts3 + valueText);
                }
                if( common.psyou == 3 ) {
                    stereoArpeggio = (short) (stereoArpeggio + 1);
                    if( stereoArpeggio > 127 ) stereoArpeggio = 127;
                    valueText = String.format("%d",stereoArpeggio);
                    TextView tv7 = findViewById(R.id.text_view7);
                    tv7.setText(common.psts4 + valueText);
                }
            }
        });

        ButtonF4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( common.psyou == 0 ) {
                    // Example: stereoMelody 64 plus 10 is 74. From 120 the result would be 130,
                    // which is lowered to 127.
                    stereoMelody = (short) (stereoMelody + 10);
                    if( stereoMelody > 127 ) stereoMelody = 127;
                    valueText = String.format("%d",stereoMelody);
                    TextView tv7 = findViewById(R.id.text_view7);
                    tv7.setText(common.psts1 + valueText);
                }
                if( common.psyou == 1 ) {
                    stereoChord = (short) (stereoChord + 10);
                    if( stereoChord > 127 ) stereoChord = 127;
                    valueText = String.format("%d",stereoChord);
                    TextView tv7 = findViewById(R.id.text_view7);
                    tv7.setText(common.psts2 + valueText);
                }
                if( common.psyou == 2 ) {
                    stereoBass = (short) (stereoBass + 10);
                    if( stereoBass > 127 ) stereoBass = 127;
                    valueText = String.format("%d",stereoBass);
                    TextView tv7 = findViewById(R.id.text_view7);
                    tv7.setText(common.psts3 + valueText);
                }
                if( common.psyou == 3 ) {
                    stereoArpeggio = (short) (stereoArpeggio + 10);
                    if( stereoArpeggio > 127 ) stereoArpeggio = 127;
                    valueText = String.format("%d",stereoArpeggio);
                    TextView tv7 = findViewById(R.id.text_view7);
                    tv7.setText(common.psts4 + valueText);
                }
            }
        });

        ButtonF5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored stereo value appears after "S" in each redrawn row line. Drum has no
                // stereo array and no branch here, so the button writes nothing for it.
                if (common.psot1 <= common.psot2) {
                    if (common.psyou == 0) {
                        for (int i=common.psot1; i<=common.psot2; i++)
                            common.ppmstereo[i]=(byte)stereoMelody;
                        showMelody();
                    }
                    if (common.psyou == 1) {
                        for (int i=common.psot1; i<=common.psot2; i++)
                            common.ppcstereo[i]=(byte)stereoChord;
                        showChord();
                    }
                    if (common.psyou == 2) {
                        for (int i=common.psot1; i<=common.psot2; i++)
                            common.ppbstereo[i]=(byte)stereoBass;
                        showBass();
                    }
                    if (common.psyou == 3) {
                        for (int i=common.psot1; i<=common.psot2; i++)
                            common.ppastereo[i]=(byte)stereoArpeggio;
                        showArpeggio();
                    }
                }
            }
        });

        // T1 stops the shared player, shows the pstri4 toast, runs cmdsakkyoku_click on the UI
        // thread and then shows the pstri5 toast.
        ButtonT1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback is halted first, so the player is stopped before cmdsakkyoku_click is
                // called.
                stopPlayback();
                Toast.makeText(Activity12.this, common.pstri4, Toast.LENGTH_SHORT).show();
                common.cmdsakkyoku_click();
                Toast.makeText(Activity12.this, common.pstri5, Toast.LENGTH_SHORT).show();
            }
        });

        // T2 loads hoihoi1.mid from the app's private files directory into the shared player and
        // plays it from the beginning each time it is pressed.
        ButtonT2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // reset comes first, so the player accepts a new data source after an earlier play
                // or after T3 stopped it.
                common.player.reset();
                String fileName = getFilesDir().getPath() + "/" + "hoihoi1.mid";
                // If setDataSource or prepare throws any of these three exceptions, the handler
                // returns without starting and shows no message.
                try {
                    common.player.setDataSource(fileName);
                    common.player.prepare();
                } catch (IllegalArgumentException e) {
                    return;
                } catch (IllegalStateException e) {
                    return;
                } catch (IOException e) {
                    return;
                }
                // prepare is the synchronous call, so the player is ready here. Seeking to 0 then
                // starts the file from the top.
                common.player.seekTo(0);
                common.player.start();
            }
        });

        // T3 pauses and then stops the player. T2 resets and prepares it again, so it can play
        // after this.
        ButtonT3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                common.player.pause();
                common.player.stop();
            }
        });

        // 終わり
    }

    /**
     * Runs before the menu is shown. Each item is retitled from common's strings, so the titles
     * follow whatever common holds at that moment. The title fields are not in item order: item_1
     * takes pstrq11 and item_3 takes pstrq1.
     */
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.item_1).setTitle(common.pstrq11);
        menu.findItem(R.id.item_2).setTitle(common.pstrq3);
        menu.findItem(R.id.item_3).setTitle(common.pstrq1);
        menu.findItem(R.id.item_4).setTitle(common.pstrq2);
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

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true lets the inflated main menu be shown; onPrepareOptionsMenu then sets its
        // titles.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every handled item calls finish and then startActivity, so this screen closes and
        // another opens. finish does not return early, so the lines after it still run. Items 3,
        // 4, 5, 6 and 9 are allowed only when ppulcp[1] and ppkakikae[0] are both non-zero;
        // otherwise they break and reach the super call at the end.
        switch(item.getItemId()){
            case R.id.item_1:
                finish();
                startActivity(new Intent(this, Activity9.class));
                return true;
            case R.id.item_2:
                finish();
                startActivity(new Intent(this, Activity3.class));
                return true;
            case R.id.item_3:
                // zettaiop runs before leaving for item 3, but the otherwise identical item 4
                // branch does not call it.
                if((common.ppulcp[1] != 0) && (common.ppkakikae[0] != 0)){
                    common.zettaiop();
                    finish();
                    startActivity(new Intent(this, Activity1.class));
                    return true;
                }
                break;
            case R.id.item_4:
                if((common.ppulcp[1] != 0) && (common.ppkakikae[0] != 0)){
                    finish();
                    startActivity(new Intent(this, Activity2.class));
                    return true;
                }
                break;
            case R.id.item_5:
                if((common.ppulcp[1] != 0) && (common.ppkakikae[0] != 0)){
                    common.zettaiop();
                    finish();
                    startActivity(new Intent(this, Activity5.class));
                    return true;
                }
                break;
            case R.id.item_6:
                if((common.ppulcp[1] != 0) && (common.ppkakikae[0] != 0)){
                    common.zettaiop();
                    finish();
                    startActivity(new Intent(this, Activity4.class));
                    return true;
                }
                break;
            case R.id.item_7:
                finish();
                startActivity(new Intent(this, Activity8.class));
                return true;
            case R.id.item_8:
                // Item 8 opens Activity6 with psagyou01 and preadmode both set to 0 and calls
                // zettaiop, without the two-flag check.
                common.psagyou01 = 0;
                common.preadmode = 0;
                common.zettaiop();
                finish();
                startActivity(new Intent(this, Activity6.class));
                return true;
            case R.id.item_9:
                if((common.ppulcp[1] != 0) && (common.ppkakikae[0] != 0)){
                    common.zettaiop();
                    finish();
                    // psavemode is set after finish but still before startActivity. Items 9, 12
                    // and 13 open Activity7 with psavemode 0, 1 and 2.
                    common.psavemode = 0;
                    startActivity(new Intent(this, Activity7.class));
                    return true;
                }
                break;
            case R.id.item_10:
                // Items 10 and 11 also open Activity6, but each sets only one field, psagyou01 to
                // 2 or preadmode to 1, and leaves the other as it was.
                common.psagyou01 = 2;
                finish();
                startActivity(new Intent(this, Activity6.class));
                return true;
            case R.id.item_11:
                common.preadmode = 1;
                finish();
                startActivity(new Intent(this, Activity6.class));
                return true;
            case R.id.item_12:
                finish();
                common.psavemode = 1;
                startActivity(new Intent(this, Activity7.class));
                return true;
            case R.id.item_13:
                finish();
                common.psavemode = 2;
                startActivity(new Intent(this, Activity7.class));
                return true;
            case R.id.item_14:
                finish();
                startActivity(new Intent(this, Activity10.class));
                return true;
            case R.id.item_15:
                finish();
                startActivity(new Intent(this, Activity11.class));
                return true;
        }
        // Reached for items not handled above and for gated items whose check failed.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Pauses and then stops the shared player common.player. It runs before cmdsakkyoku_click.
     */
    void stopPlayback(){
        // Same pause-then-stop sequence as the T3 handler.
        common.player.pause();
        common.player.stop();
    }

    /**
     * Draws rows psot3 and psot3 + 1 from ppumtone, ppumvol and ppmstereo into text_view2 and
     * text_view2b. It writes the name of the part in psyou to text_view1, which is the melody name
     * only when psyou is 0, as in onCreate.
     */
    void showMelody(){
        TextView tv1,tv2,tv2b;
        String valuetext, notetextA,notetextB, valuetextB, valuetextC;
        int valOver1, valOver2;

        tv1 = findViewById(R.id.text_view1);
        tv2 = findViewById(R.id.text_view2);
        tv2b = findViewById(R.id.text_view2b);

        // trackLabel is recomputed here so that text_view1 matches psyou even when this runs from
        // onCreate or an apply button.
        if (common.psyou==0) trackLabel=melodyLabel;
        if (common.psyou==1) trackLabel=rhythmLabel;
        if (common.psyou==2) trackLabel=bassLabel;
        if (common.psyou==3) trackLabel=arpeggioLabel;
        if (common.psyou==4) trackLabel=drumLabel;

        valuetext   = String.format("%d",common.psot3 + 1);
        // neiros fills common.pneic for the stored tone of this row, and that text is then read as
        // the tone text.
        common.neiros(common.ppumtone[common.psot3]);
        notetextA = common.pneic;
        valOver1 = 0;
        // A 30-character text is longer than 25, so substring(4, 25) keeps 21 characters and "..."
        // is added. A 20-character text keeps substring(4), 16 characters. Both branches drop the
        // first four characters, so the text must be at least four characters long.
        int textLimit = maxTextLength;
        if (notetextA.length() > textLimit){
            valOver1 = 1;
            notetextA = notetextA.substring(4, textLimit);
        }
        else notetextA = notetextA.substring(4);
        // Volume and stereo come from the shared arrays, not from the working values in this
        // activity's fields.
        valuetextB = String.format("%d",common.ppumvol[common.psot3]);
        valuetextC = String.format("%d",common.ppmstereo[common.psot3]);

        // Row line layout: 1-based row number, the common labels, tone text (with "..." when cut),
        // volume, then "S" and the stereo value.
        valuetext   = valuetext   + common.pstg1 + common.pstg2 + notetextA+ (valOver1==0? "":"...") + common.pstg3 + valuetextB
                + "  S " + valuetextC;
        tv1.setText(trackLabel);
        tv2.setText(valuetext);

        // The second row reads index psot3 + 1. With psot3 at most 141 that is 142, so every array
        // read here needs at least 143 entries.
        valuetext   = String.format("%d",common.psot3 + 2);
        common.neiros(common.ppumtone[common.psot3 + 1]);
        notetextB = common.pneic;
        valOver2 = 0;
        if (notetextB.length() > textLimit){
            valOver2 = 1;
            notetextB = notetextB.substring(4, textLimit);
        }
        else notetextB = notetextB.substring(4);
        valuetextB = String.format("%d",common.ppumvol[common.psot3 + 1]);
        valuetextC = String.format("%d",common.ppmstereo[common.psot3 + 1]);

        valuetext   = valuetext   + common.pstg1 + common.pstg2 + notetextB+ (valOver2==0? "":"...") + common.pstg3 + valuetextB
                + "  S " + valuetextC;
        tv2b.setText(valuetext);
    }

    /**
     * Works like showMelody on the rhythm arrays, plus a one-based pattern number after "P" and
     * the working chordIndex in text_view4.
     */
    void showChord(){
        TextView tv1,tv2,tv2b,tv4;
        String valuetext, notetextA,notetextB, valuetextB, valuetextC,valuetextP;
        int valOver1, valOver2;

        tv1 = findViewById(R.id.text_view1);
        tv2 = findViewById(R.id.text_view2);
        tv2b = findViewById(R.id.text_view2b);

        if (common.psyou==0) trackLabel=melodyLabel;
        if (common.psyou==1) trackLabel=rhythmLabel;
        if (common.psyou==2) trackLabel=bassLabel;
        if (common.psyou==3) trackLabel=arpeggioLabel;
        if (common.psyou==4) trackLabel=drumLabel;

        valuetext   = String.format("%d",common.psot3 + 1);
        // Patterns cover a pair of rows, so row psot3 uses entry psot3/2. psot3 5 reads entry 2
        // for row 5 and entry 3 for row 6, while psot3 4 reads entry 2 for both rows 4 and 5.
        valuetextP  = String.format("%d",common.ppxrhpt[common.psot3/2] + 1);
        common.neiros(common.ppuctone[common.psot3]);
        notetextA = common.pneic;
        valOver1 = 0;
        int textLimit = maxTextLength;
        if (notetextA.length() > textLimit){
            valOver1 = 1;
            notetextA = notetextA.substring(4, textLimit);
        }
        else notetextA = notetextA.substring(4);
        valuetextB = String.format("%d",common.ppucvol[common.psot3]);
        valuetextC = String.format("%d",common.ppcstereo[common.psot3]);

        // The pattern number sits between pstg1 and pstg2, so rhythm, bass and arpeggio lines
        // differ from melody lines only by "  P " and that number.
        valuetext   = valuetext   + common.pstg1 + "  P " + valuetextP + common.pstg2 + notetextA + (valOver1==0? "":"...") + common.pstg3 + valuetextB
                + "  S " + valuetextC;
        tv1.setText(trackLabel);
        tv2.setText(valuetext);

        valuetext   = String.format("%d",common.psot3 + 2);
        valuetextP  = String.format("%d",common.ppxrhpt[(common.psot3 + 1)/2] + 1);
        common.neiros(common.ppuctone[common.psot3 + 1]);
        notetextB = common.pneic;
        valOver2 = 0;
        if (notetextB.length() > textLimit){
            valOver2 = 1;
            notetextB = notetextB.substring(4, textLimit);
        }
        else notetextB = notetextB.substring(4);
        valuetextB = String.format("%d",common.ppucvol[common.psot3 + 1]);
        valuetextC = String.format("%d",common.ppcstereo[common.psot3 + 1]);

        valuetext   = valuetext   + common.pstg1 + "  P " + valuetextP + common.pstg2 + notetextB+ (valOver2==0? "":"...") + common.pstg3 + valuetextB
                + "  S " + valuetextC;
        tv2b.setText(valuetext);

        // text_view4 shows the working index, which can differ from the stored P values until C5
        // is pressed.
        tv4 = findViewById(R.id.text_view4);
        valuetext   = String.format("%d ",chordIndex + 1);
        tv4.setText(common.pstri12 + valuetext);
    }

    /**
     * Same layout as showChord, reading ppubassptn, ppubtone, ppubvol and ppbstereo, and writing
     * the working bassIndex to text_view4 with prefix pstri13.
     */
    void showBass(){
        TextView tv1,tv2,tv2b,tv4;
        String valuetext, notetextA,notetextB, valuetextB, valuetextC,valuetextP;
        int valOver1, valOver2;

        tv1 = findViewById(R.id.text_view1);
        tv2 = findViewById(R.id.text_view2);
        tv2b = findViewById(R.id.text_view2b);

        if (common.psyou==0) trackLabel=melodyLabel;
        if (common.psyou==1) trackLabel=rhythmLabel;
        if (common.psyou==2) trackLabel=bassLabel;
        if (common.psyou==3) trackLabel=arpeggioLabel;
        if (common.psyou==4) trackLabel=drumLabel;

        valuetext   = String.format("%d",common.psot3 + 1);
        // Example: psot3 7 reads pattern entry 3 for row 7 and entry 4 for row 8.
        valuetextP  = String.format("%d",common.ppubassptn[common.psot3/2] + 1);
        common.neiros(common.ppubtone[common.psot3]);
        notetextA = common.pneic;
        valOver1 = 0;
        int textLimit = maxTextLength;
        if (notetextA.length() > textLimit){
            valOver1 = 1;
            notetextA = notetextA.substring(4, textLimit);
        }
        else notetextA = notetextA.substring(4);
        valuetextB = String.format("%d",common.ppubvol[common.psot3]);
        valuetextC = String.format("%d",common.ppbstereo[common.psot3]);

        valuetext   = valuetext   + common.pstg1 + "  P " + valuetextP + common.pstg2 + notetextA+ (valOver1==0? "":"...") + common.pstg3 + valuetextB
                + "  S " + valuetextC;
        tv1.setText(trackLabel);
        tv2.setText(valuetext);

        valuetext   = String.format("%d",common.psot3 + 2);
        valuetextP  = String.format("%d",common.ppubassptn[(common.psot3 + 1)/2] + 1);
        common.neiros(common.ppubtone[common.psot3 + 1]);
        notetextB = common.pneic;
        valOver2 = 0;
        if (notetextB.length() > textLimit){
            valOver2 = 1;
            notetextB = notetextB.substring(4, textLimit);
        }
        else notetextB = notetextB.substring(4);
        valuetextB = String.format("%d",common.ppubvol[common.psot3 + 1]);
        valuetextC = String.format("%d",common.ppbstereo[common.psot3 + 1]);

        valuetext   = valuetext   + common.pstg1 + "  P " + valuetextP + common.pstg2 + notetextB+ (valOver2==0? "":"...") + common.pstg3 + valuetextB
                + "  S " + valuetextC;
        tv2b.setText(valuetext);

        tv4 = findViewById(R.id.text_view4);
        valuetext   = String.format("%d ",bassIndex + 1);
        tv4.setText(common.pstri13 + valuetext);
    }

    /**
     * Same layout as showChord, reading ppuarpeptn, ppuatone, ppuavol and ppastereo, and writing
     * the working arpeggioIndex to text_view4 with prefix pstri14.
     */
    void showArpeggio(){
        TextView tv1,tv2,tv2b,tv4;
        String valuetext, notetextA,notetextB, valuetextB, valuetextC,valuetextP;
        int valOver1, valOver2;

        tv1 = findViewById(R.id.text_view1);
        tv2 = findViewById(R.id.text_view2);
        tv2b = findViewById(R.id.text_view2b);

        if (common.psyou==0) trackLabel=melodyLabel;
        if (common.psyou==1) trackLabel=rhythmLabel;
        if (common.psyou==2) trackLabel=bassLabel;
        if (common.psyou==3) trackLabel=arpeggioLabel;
        if (common.psyou==4) trackLabel=drumLabel;

        valuetext   = String.format("%d",common.psot3 + 1);
        valuetextP  = String.format("%d",common.ppuarpeptn[common.psot3/2] + 1);
        common.neiros(common.ppuatone[common.psot3]);
        notetextA = common.pneic;
        valOver1 = 0;
        int textLimit = maxTextLength;
        if (notetextA.length() > textLimit){
            valOver1 = 1;
            notetextA = notetextA.substring(4, textLimit);
        }
        else notetextA = notetextA.substring(4);
        valuetextB = String.format("%d",common.ppuavol[common.psot3]);
        valuetextC = String.format("%d",common.ppastereo[common.psot3]);

        valuetext   = valuetext   + common.pstg1 + "  P " + valuetextP + common.pstg2 + notetextA+ (valOver1==0? "":"...") + common.pstg3 + valuetextB
                + "  S " + valuetextC;
        tv1.setText(trackLabel);
        tv2.setText(valuetext);

        valuetext   = String.format("%d",common.psot3 + 2);
        valuetextP  = String.format("%d",common.ppuarpeptn[(common.psot3 + 1)/2] + 1);
        common.neiros(common.ppuatone[common.psot3 + 1]);
        notetextB = common.pneic;
        valOver2 = 0;
        if (notetextB.length() > textLimit){
            valOver2 = 1;
            notetextB = notetextB.substring(4, textLimit);
        }
        else notetextB = notetextB.substring(4);
        valuetextB = String.format("%d",common.ppuavol[common.psot3 + 1]);
        valuetextC = String.format("%d",common.ppastereo[common.psot3 + 1]);

        valuetext   = valuetext   + common.pstg1 + "  P " + valuetextP + common.pstg2 + notetextB+ (valOver2==0? "":"...") + common.pstg3 + valuetextB
                + "  S " + valuetextC;
        tv2b.setText(valuetext);

        tv4 = findViewById(R.id.text_view4);
        valuetext   = String.format("%d ",arpeggioIndex + 1);
        tv4.setText(common.pstri14 + valuetext);
    }

    /**
     * Drum lines carry only the row number, the pattern and the volume. There is no tone text or
     * stereo value, and pstg2 is left out with them.
     */
    void showDrum(){
        TextView tv1,tv2,tv2b,tv4;
        String valuetext, valuetextB,valuetextP;
        tv1 = findViewById(R.id.text_view1);
        tv2 = findViewById(R.id.text_view2);
        tv2b = findViewById(R.id.text_view2b);

        if (common.psyou==0) trackLabel=melodyLabel;
        if (common.psyou==1) trackLabel=rhythmLabel;
        if (common.psyou==2) trackLabel=bassLabel;
        if (common.psyou==3) trackLabel=arpeggioLabel;
        if (common.psyou==4) trackLabel=drumLabel;

        valuetext   = String.format("%d",common.psot3 + 1);
        // Drum patterns are per row, not per pair, so rows psot3 and psot3 + 1 read entries psot3
        // and psot3 + 1; for example, psot3 5 reads entries 5 and 6.
        valuetextP  = String.format("%d",common.ppudrum[common.psot3] + 1);
        valuetextB = String.format("%d",common.ppupvol[common.psot3]);

        valuetext   = valuetext   + common.pstg1 + "  P " + valuetextP + common.pstg3 + valuetextB;
        tv1.setText(trackLabel);
        tv2.setText(valuetext);

        valuetext   = String.format("%d",common.psot3 + 2);
        valuetextP  = String.format("%d",common.ppudrum[common.psot3 + 1] + 1);
        valuetextB = String.format("%d",common.ppupvol[common.psot3 + 1]);

        valuetext   = valuetext   + common.pstg1  + "  P " + valuetextP + common.pstg3 + valuetextB;
        tv2b.setText(valuetext);

        // text_view4 gets the working drumIndex with prefix pstri15, matching what the C buttons
        // write for drum.
        tv4 = findViewById(R.id.text_view4);
        valuetext   = String.format("%d ",drumIndex + 1);
        tv4.setText(common.pstri15 + valuetext);
    }

    /**
     * Writes the working tone of the current part to tv5. There is no drum branch, so tv5 is left
     * as it was for drum.
     */
    void showTone(){
        TextView tv5;

        if( common.psyou == 0 ) {
            tv5 = findViewById(R.id.text_view5);
            // Shows the full text from pneic, without the four-character skip or the 25-character
            // cut used in the row lines.
            common.neiros(toneMelody);
            valueText = common.pneic;
            tv5.setText(common.pstr1 + valueText);
        }
        if( common.psyou == 1 ) {
            tv5 = findViewById(R.id.text_view5);
            common.neiros(toneChord);
            valueText = common.pneic;
            tv5.setText(common.pstr2 + valueText);
        }
        if( common.psyou == 2 ) {
            tv5 = findViewById(R.id.text_view5);
            common.neiros(toneBass);
            valueText = common.pneic;
            tv5.setText(common.pstr3 + valueText);
        }
        if( common.psyou == 3 ) {
            tv5 = findViewById(R.id.text_view5);
            common.neiros(toneArpeggio);
            valueText = common.pneic;
            tv5.setText(common.pstr4 + valueText);
        }
    }

    /**
     * Writes the working volume of the current part to tv6. Unlike tones and stereo, this covers
     * all five parts.
     */
    void showVolume(){
        TextView tv6;

        if( common.psyou == 0 ) {
            valueText = String.format("%d",volumeMelody);
            tv6 = findViewById(R.id.text_view6);
            tv6.setText(common.pstv1 + valueText);
        }
        if( common.psyou == 1 ) {
            valueText = String.format("%d",volumeChord);
            tv6 = findViewById(R.id.text_view6);
            tv6.setText(common.pstv2 + valueText);
        }
        if( common.psyou == 2 ) {
            valueText = String.format("%d",volumeBass);
            tv6 = findViewById(R.id.text_view6);
            tv6.setText(common.pstv3 + valueText);
        }
        if( common.psyou == 3 ) {
            valueText = String.format("%d",volumeArpeggio);
            tv6 = findViewById(R.id.text_view6);
            tv6.setText(common.pstv4 + valueText);
        }
        // The drum branch uses pstv5 and volumeDrum, the only working value this screen keeps for
        // drum.
        if( common.psyou == 4 ) {
            valueText = String.format("%d",volumeDrum);
            tv6 = findViewById(R.id.text_view6);
            tv6.setText(common.pstv5 + valueText);
        }
    }

    /**
     * Writes the working stereo value of parts 0 to 3 to text_view7 after a prefix from psts1 to
     * psts4. Nothing is written for drum, which is why A1 blanks text_view7 before showing drum.
     */
    void showStereo(){
        TextView tv7;

        if( common.psyou == 0 ) {
            valueText = String.format("%d",stereoMelody);
            tv7 = findViewById(R.id.text_view7);
            tv7.setText(common.psts1 + valueText);
        }
        if( common.psyou == 1 ) {
            valueText = String.format("%d",stereoChord);
            tv7 = findViewById(R.id.text_view7);
            tv7.setText(common.psts2 + valueText);
        }
        if( common.psyou == 2 ) {
            valueText = String.format("%d",stereoBass);
            tv7 = findViewById(R.id.text_view7);
            tv7.setText(common.psts3 + valueText);
        }
        if( common.psyou == 3 ) {
            valueText = String.format("%d",stereoArpeggio);
            tv7 = findViewById(R.id.text_view7);
            tv7.setText(common.psts4 + valueText);
        }
    }
}
