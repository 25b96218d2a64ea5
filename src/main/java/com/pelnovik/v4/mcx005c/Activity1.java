/*
 * Runs the main song-settings screen. Buttons change tempo, accompaniment pattern, instrument
 * tone, volume and stereo for one selected part at a time; each change is written across the
 * matching array on the shared Common application object and then echoed to a TextView. Composing,
 * playing a MIDI file from the app's files directory and whole-song transposition also go through
 * that object, so song state outlives this activity, which finishes on every successful menu
 * navigation. agerux and sagerux rewrite each measure's melody text a semitone up or down, adjust
 * octave values in ppte and shift chord codes through buttonsub, then recompose. savefile and
 * loadfile pack and unpack the same settings in one flat byte buffer kept as a private file.
 */
package com.pelnovik.v4.mcx005c;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

/**
 * Each handled menu item finishes this activity, so its own fields are rebuilt on every onCreate.
 * Only what lives in cx carries over from one visit to the next.
 */
public class Activity1 extends AppCompatActivity {

    /**
     * seed is the wall-clock time in milliseconds when the activity object is built, so random
     * starts a different sequence on each creation.
     */
    long seed = System.currentTimeMillis();
    Random random = new Random(seed);
    /**
     * Scratch value shared by the pattern, volume and stereo handlers. Each click sets it from cx,
     * or to 0, before reading it, so a value left by an earlier click is not used.
     */
    int tempValue;
    /**
     * The Application instance cast to Common in onCreate. It holds the song arrays, the player
     * and the label strings, and it must be assigned before any handler or syoki runs.
     */
    private Common cx;
    /**
     * Scratch strings for the text that each handler and syoki build. Every click overwrites them
     * before display, so whatever they hold between clicks has no meaning.
     */
    String text1, text2;
    /**
     * Banner view from the layout. onCreate loads one ad request into it right after the ads
     * library is initialized.
     */
    private AdView mAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById below; until then each lookup
        // returns null.
        setContentView(R.layout.activity_1);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Every label and handler below reads cx, so this cast has to come before the first
        // setText.
        cx = (Common) getApplication();
        ((Button) findViewById(R.id.button_t1)).setText(cx.pstri57);
        ((Button) findViewById(R.id.button_t2)).setText(cx.pstri58);
        ((Button) findViewById(R.id.button_t3)).setText(cx.pstri59);
        ((Button) findViewById(R.id.button_t5)).setText(cx.pstri55);
        ((Button) findViewById(R.id.button_t6)).setText(cx.pstri56);
        ((Button) findViewById(R.id.button7)).setText(cx.pstri60);
        ((Button) findViewById(R.id.button25)).setText(cx.pstri60);
        ((Button) findViewById(R.id.button30)).setText(cx.pstri60);
        ((Button) findViewById(R.id.button35)).setText(cx.pstri60);
        // These lookups reuse the ids labelled above. button_t1 is the compose button, and
        // button7, button25, button30 and button35, all labelled with pstri60, are the part-cycle
        // buttons for pattern, tone, volume and stereo.
        Button composeButton = findViewById(R.id.button_t1);
        Button playButton = findViewById(R.id.button_t2);
        Button stopButton = findViewById(R.id.button_t3);
        Button tempoDown10Button = findViewById(R.id.button_u1);
        Button tempoDown1Button = findViewById(R.id.button_u2);
        Button tempoUp1Button = findViewById(R.id.button_u3);
        Button tempoUp10Button = findViewById(R.id.button_u4);
        Button transposeUpButton = findViewById(R.id.button_t5);
        Button transposeDownButton = findViewById(R.id.button_t6);
        Button patternPartButton = findViewById(R.id.button7);
        Button patternDown10Button = findViewById(R.id.button8);
        Button patternDown1Button = findViewById(R.id.button9);
        Button patternUp1Button = findViewById(R.id.button10);
        Button patternUp10Button = findViewById(R.id.button11);
        Button tonePartButton = findViewById(R.id.button25);
        Button toneDown10Button = findViewById(R.id.button26);
        Button toneDown1Button = findViewById(R.id.button27);
        Button toneUp1Button = findViewById(R.id.button28);
        Button toneUp10Button = findViewById(R.id.button29);
        Button volumePartButton = findViewById(R.id.button30);
        Button volumeDown10Button = findViewById(R.id.button31);
        Button volumeDown1Button = findViewById(R.id.button32);
        Button volumeUp1Button = findViewById(R.id.button33);
        Button volumeUp10Button = findViewById(R.id.button34);
        Button stereoPartButton = findViewById(R.id.button35);
        Button stereoDown10Button = findViewById(R.id.button36);
        Button stereoDown1Button = findViewById(R.id.button37);
        Button stereoUp1Button = findViewById(R.id.button38);
        Button stereoUp10Button = findViewById(R.id.button39);

        // ppbeat 0 picks the four-beat label and any other value the three-beat one. pgengo 0
        // picks Japanese text and any other value English, the same split that every label block
        // in this class uses.
        if (cx.ppbeat == 0) {
            if (cx.pgengo == 0) {
                text1 = "４拍子";
            } else {
                text1 = "4 beat";
            }
        } else {
            if (cx.pgengo == 0) {
                text1 = "３拍子";
            } else {
                text1 = "3 beat";
            }
        }
        TextView txt11 = findViewById(R.id.text_view11);
        txt11.setText(text1);
        // syoki fills the tempo, pattern, tone, volume and stereo rows from the current cx values,
        // so the screen matches the song before any button is pressed. The handlers are attached
        // only after it has run.
        syoki();
        // Compose: playback is stopped first, then cmdsakkyoku_click runs between the two toasts
        // built from pstri4 and pstri5.
        composeButton.setOnClickListener(new View.OnClickListener() {///作曲
            @Override
            public void onClick(View v) {
                // This leaves the player stopped, so after composing the user must press play
                // again. The reset and prepare in the play handler make that restart possible.
                stopPlayback();
                Toast.makeText(Activity1.this, cx.pstri4, Toast.LENGTH_SHORT).show();
                cx.cmdsakkyoku_click();
                Toast.makeText(Activity1.this, cx.pstri5, Toast.LENGTH_SHORT).show();
            }
        });
        playButton.setOnClickListener(new View.OnClickListener() {///ＰＦ
            @Override
            public void onClick(View v) {
                // reset puts the player back in the idle state, which setDataSource requires. It
                // also lets playback start again after stopButton or stopPlayback has stopped the player.
                cx.player.reset();
                // The player opens this fixed file in the app's private files directory, so it
                // plays whatever that file holds at the moment play is pressed.
                String path = getFilesDir().getPath() + "/hoihoi1.mid";
                try {
                    cx.player.setDataSource(path);
                    cx.player.prepare();
                } catch (IllegalArgumentException | IllegalStateException | IOException e) {
                    // If the file is missing or cannot be prepared, the click ends silently here
                    // and nothing starts. The reset above has already dropped the previous source.
                    return;
                }
                // Rewinds to the start so that each press plays from the beginning.
                cx.player.seekTo(0);
                cx.player.start();
            }
        });
        stopButton.setOnClickListener(new View.OnClickListener() {///PF停止
            @Override
            public void onClick(View v) {
                // After stop, the player must be prepared again before start; playButton does that
                // through reset and prepare.
                cx.player.pause();
                cx.player.stop();
            }
        });
        // pstri6 is set once here in the chosen language and read by all four tempo handlers when
        // they are clicked.
        if (cx.pgengo == 0) {
            cx.pstri6 = "テンポ ";
        } else {
            cx.pstri6 = "Tempo ";
        }
        // Tempo down by 10, with a floor of 50: for example 55 becomes 45 and then 50. All four
        // tempo handlers share the range 50..350 and the display row text_view2.
        tempoDown10Button.setOnClickListener(new View.OnClickListener() {///サゲー
            @Override
            public void onClick(View v) {
                cx.pputempo -= 10;
                if (cx.pputempo < 50) {
                    cx.pputempo = 50;
                }
                text1 = String.format("%d ", cx.pputempo);
                TextView txt2 = findViewById(R.id.text_view2);
                txt2.setText(cx.pstri6 + text1);
            }
        });
        // Tempo down by 1 with the same floor, so a press at 50 leaves it at 50.
        tempoDown1Button.setOnClickListener(new View.OnClickListener() {///サゲ
            @Override
            public void onClick(View v) {
                cx.pputempo--;
                if (cx.pputempo < 50) {
                    cx.pputempo = 50;
                }
                text1 = String.format("%d ", cx.pputempo);
                TextView txt2 = findViewById(R.id.text_view2);
                txt2.setText(cx.pstri6 + text1);
            }
        });
        // Tempo up by 1, capped at 350, so a press at 350 leaves it unchanged.
        tempoUp1Button.setOnClickListener(new View.OnClickListener() {///アゲ
            @Override
            public void onClick(View v) {
                cx.pputempo++;
                if (cx.pputempo > 350) {
                    cx.pputempo = 350;
                }
                text1 = String.format("%d ", cx.pputempo);
                TextView txt2 = findViewById(R.id.text_view2);
                txt2.setText(cx.pstri6 + text1);
            }
        });
        // Tempo up by 10 with the same cap: 345 becomes 355 and is cut back to 350.
        tempoUp10Button.setOnClickListener(new View.OnClickListener() {///アゲー
            @Override
            public void onClick(View v) {
                cx.pputempo += 10;
                if (cx.pputempo > 350) {
                    cx.pputempo = 350;
                }
                text1 = String.format("%d ", cx.pputempo);
                TextView txt2 = findViewById(R.id.text_view2);
                txt2.setText(cx.pstri6 + text1);
            }
        });
        // The transpose buttons hand the whole song to agerux or sagerux. Those return without any
        // change if a counted measure has ppkakikae set to 0.
        transposeUpButton.setOnClickListener(new View.OnClickListener() {/// transpose up
            @Override
            public void onClick(View v) {
                agerux();
            }
        });
        transposeDownButton.setOnClickListener(new View.OnClickListener() {/// transpose down
            @Override
            public void onClick(View v) {
                sagerux();
            }
        });
        // Labels for the pattern part button: pstri7..pstri10 name the four parts in ppgart order,
        // and pstri11 separates the part name from its number.
        if (cx.pgengo == 0) {
            cx.pstri7 = "リズム";
            cx.pstri8 = "ベース";
            cx.pstri9 = "アルペジオ";
            cx.pstri10 = "ドラム";
            cx.pstri11 = " パターン ";
        } else {
            cx.pstri7 = "Rhythm";
            cx.pstri8 = "Bass";
            cx.pstri9 = "Arpeggio";
            cx.pstri10 = "Drum";
            cx.pstri11 = " Pattern ";
        }
        // Part cycle for patterns: ppgart steps through 0, 1, 2 and 3 and then wraps to 0,
        // choosing rhythm, bass, arpeggio or drum for the four adjust buttons beside it.
        patternPartButton.setOnClickListener(new View.OnClickListener() {///パート変更
            @Override
            public void onClick(View v) {
                text1 = "_";
                text2 = "_";
                cx.ppgart++;
                if (cx.ppgart == 4) {
                    cx.ppgart = 0;
                }
                if (cx.ppgart == 0) {
                    text1 = cx.pstri7;
                }
                if (cx.ppgart == 1) {
                    text1 = cx.pstri8;
                }
                if (cx.ppgart == 2) {
                    text1 = cx.pstri9;
                }
                if (cx.ppgart == 3) {
                    text1 = cx.pstri10;
                }
                // Numbers are shown one-based, so a stored pattern 0 appears as 1. Only element 0
                // is read, because the adjust handlers write one value to every entry they fill.
                if (cx.ppgart == 0) {
                    text2 = String.format("%d ", cx.ppxrhpt[0] + 1);
                }
                if (cx.ppgart == 1) {
                    text2 = String.format("%d ", cx.ppubassptn[0] + 1);
                }
                if (cx.ppgart == 2) {
                    text2 = String.format("%d ", cx.ppuarpeptn[0] + 1);
                }
                if (cx.ppgart == 3) {
                    text2 = String.format("%d ", cx.ppudrum[0] + 1);
                }
                TextView txt3 = findViewById(R.id.text_view3);
                txt3.setText(text1 + cx.pstri11 + text2);
            }
        });
        // Pattern down by 10 for the part in ppgart, with a floor of 0 (shown as 1). For example,
        // stored 7 becomes −3, is raised to 0 and is displayed as 1.
        patternDown10Button.setOnClickListener(new View.OnClickListener() {///パターン１０サゲ
            @Override
            public void onClick(View v) {
                if (cx.ppgart == 0) {
                    // Element 0 stands for the whole part, since every adjustment writes a single
                    // value across the array.
                    tempValue = cx.ppxrhpt[0];
                    tempValue -= 10;
                    if (tempValue < 0) {
                        tempValue = 0;
                    }
                    text1 = String.format("%d ", tempValue + 1);
                    TextView txt3 = findViewById(R.id.text_view3);
                    txt3.setText(cx.pstri12 + text1);
                    // Writing all 72 entries keeps element 0, which the other handlers read, equal
                    // to the rest of the rhythm array.
                    for (int nnn = 0; nnn < 72; nnn++) {
                        cx.ppxrhpt[nnn] = (byte) tempValue;
                    }
                }
                if (cx.ppgart == 1) {
                    tempValue = cx.ppubassptn[0];
                    tempValue -= 10;
                    if (tempValue < 0) {
                        tempValue = 0;
                    }
                    text1 = String.format("%d ", tempValue + 1);
                    TextView txt3 = findViewById(R.id.text_view3);
                    txt3.setText(cx.pstri13 + text1);
                    for (int nnn = 0; nnn < 72; nnn++) {
                        cx.ppubassptn[nnn] = (byte) tempValue;
                    }
                }
                if (cx.ppgart == 2) {
                    tempValue = cx.ppuarpeptn[0];
                    tempValue -= 10;
                    if (tempValue < 0) {
                        tempValue = 0;
                    }
                    text1 = String.format("%d ", tempValue + 1);
                    TextView txt3 = findViewById(R.id.text_view3);
                    txt3.setText(cx.pstri14 + text1);
                    for (int nnn = 0; nnn < 72; nnn++) {
                        cx.ppuarpeptn[nnn] = (byte) tempValue;
                    }
                }
                if (cx.ppgart == 3) {
                    tempValue = cx.ppudrum[0];
                    tempValue -= 10;
                    if (tempValue < 0) {
                        tempValue = 0;
                    }
                    text1 = String.format("%d ", tempValue + 1);
                    TextView txt3 = findViewById(R.id.text_view3);
                    txt3.setText(cx.pstri15 + text1);
                    // Drum patterns fill 144 entries, twice the 72 used for rhythm, bass and
                    // arpeggio.
                    for (int nnn = 0; nnn < 144; nnn++) {
                        cx.ppudrum[nnn] = (byte) tempValue;
                    }
                }
            }
        });
        // Pattern down by 1, with the same floor of 0 and the same fill lengths as the handler
        // above.
        patternDown1Button.setOnClickListener(new View.OnClickListener() {///パターンサゲ
            @Override
            public void onClick(View v) {
                if (cx.ppgart == 0) {
                    tempValue = cx.ppxrhpt[0];
                    tempValue--;
                    if (tempValue < 0) {
                        tempValue = 0;
                    }
                    text1 = String.format("%d ", tempValue + 1);
                    TextView txt3 = findViewById(R.id.text_view3);
                    txt3.setText(cx.pstri12 + text1);
                    for (int nnn = 0; nnn < 72; nnn++) {
                        cx.ppxrhpt[nnn] = (byte) tempValue;
                    }
                }
                if (cx.ppgart == 1) {
                    tempValue = cx.ppubassptn[0];
                    tempValue--;
                    if (tempValue < 0) {
                        tempValue = 0;
                    }
                    text1 = String.format("%d ", tempValue + 1);
                    TextView txt3 = findViewById(R.id.text_view3);
                    txt3.setText(cx.pstri13 + text1);
                    for (int nnn = 0; nnn < 72; nnn++) {
                        cx.ppubassptn[nnn] = (byte) tempValue;
                    }
                }
                if (cx.ppgart == 2) {
                    tempValue = cx.ppuarpeptn[0];
                    tempValue--;
                    if (tempValue < 0) {
                        tempValue = 0;
                    }
                    text1 = String.format("%d ", tempValue + 1);
                    TextView txt3 = findViewById(R.id.text_view3);
                    txt3.setText(cx.pstri14 + text1);
                    for (int nnn = 0; nnn < 72; nnn++) {
                        cx.ppuarpeptn[nnn] = (byte) tempValue;
                    }
                }
                if (cx.ppgart == 3) {
                    tempValue = cx.ppudrum[0];
                    tempValue--;
                    if (tempValue < 0) {
                        tempValue = 0;
                    }
                    text1 = String.format("%d ", tempValue + 1);
                    TextView txt3 = findViewById(R.id.text_view3);
                    txt3.setText(cx.pstri15 + text1);
                    for (int nnn = 0; nnn < 144; nnn++) {
                        cx.ppudrum[nnn] = (byte) tempValue;
                    }
                }
            }
        });
        // Pattern up by 1. The cap depends on part and beat: with ppbeat 0, rhythm stops at 29,
        // bass at 34, arpeggio at 7 and drum at 78; otherwise the caps are 19, 19, 5 and 38. The
        // number shown is always one higher than the stored value.
        patternUp1Button.setOnClickListener(new View.OnClickListener() {///パターンアゲ
            @Override
            public void onClick(View v) {
                if (cx.ppgart == 0) {
                    tempValue = cx.ppxrhpt[0];
                    tempValue++;
                    // ppbeat 0 (four beat) allows 30 rhythm patterns, counted one-based, against
                    // 20 otherwise.
                    if (cx.ppbeat == 0) {
                        if (tempValue > 29) {
                            tempValue = 29;
                        }
                    } else {
                        if (tempValue > 19) {
                            tempValue = 19;
                        }
                    }
                    text1 = String.format("%d ", tempValue + 1);
                    TextView txt3 = findViewById(R.id.text_view3);
                    txt3.setText(cx.pstri12 + text1);
                    for (int nnn = 0; nnn < 72; nnn++) {
                        cx.ppxrhpt[nnn] = (byte) tempValue;
                    }
                }
                if (cx.ppgart == 1) {
                    tempValue = cx.ppubassptn[0];
                    tempValue++;
                    if (cx.ppbeat == 0) {
                        if (tempValue > 34) {
                            tempValue = 34;
                        }
                    } else {
                        if (tempValue > 19) {
                            tempValue = 19;
                        }
                    }
                    text1 = String.format("%d ", tempValue + 1);
                    TextView txt3 = findViewById(R.id.text_view3);
                    txt3.setText(cx.pstri13 + text1);
                    for (int nnn = 0; nnn < 72; nnn++) {
                        cx.ppubassptn[nnn] = (byte) tempValue;
                    }
                }
                if (cx.ppgart == 2) {
                    tempValue = cx.ppuarpeptn[0];
                    tempValue++;
                    if (cx.ppbeat == 0) {
                        if (tempValue > 7) {
                            tempValue = 7;
                        }
                    } else {
                        if (tempValue > 5) {
                            tempValue = 5;
                        }
                    }
                    text1 = String.format("%d ", tempValue + 1);
                    TextView txt3 = findViewById(R.id.text_view3);
                    txt3.setText(cx.pstri14 + text1);
                    for (int nnn = 0; nnn < 72; nnn++) {
                        cx.ppuarpeptn[nnn] = (byte) tempValue;
                    }
                }
                // Drum: stored 78 (shown as 79) is the four-beat maximum and 38 (shown as 39) the
                // three-beat one.
                if (cx.ppgart == 3) {
                    tempValue = cx.ppudrum[0];
                    tempValue++;
                    if (cx.ppbeat == 0) {
                        if (tempValue > 78) {
                            tempValue = 78;
                        }
                    } else {
                        if (tempValue > 38) {
                            tempValue = 38;
                        }
                    }
                    text1 = String.format("%d ", tempValue + 1);
                    TextView txt3 = findViewById(R.id.text_view3);
                    txt3.setText(cx.pstri15 + text1);
                    for (int nnn = 0; nnn < 144; nnn++) {
                        cx.ppudrum[nnn] = (byte) tempValue;
                    }
                }
            }
        });
        // Pattern up by 10 with the same caps. For example, a four-beat drum pattern of 75 becomes
        // 85, is cut to 78 and is shown as 79.
        patternUp10Button.setOnClickListener(new View.OnClickListener() {///パターン１０アゲ
            @Override
            public void onClick(View v) {
                if (cx.ppgart == 0) {
                    tempValue = cx.ppxrhpt[0];
                    tempValue += 10;
                    if (cx.ppbeat == 0) {
                        if (tempValue > 29) {
                            tempValue = 29;
                        }
                    } else {
                        if (tempValue > 19) {
                            tempValue = 19;
                        }
                    }
                    text1 = String.format("%d ", tempValue + 1);
                    TextView txt3 = findViewById(R.id.text_view3);
                    txt3.setText(cx.pstri12 + text1);
                    for (int nnn = 0; nnn < 72; nnn++) {
                        cx.ppxrhpt[nnn] = (byte) tempValue;
                    }
                }
                if (cx.ppgart == 1) {
                    tempValue = cx.ppubassptn[0];
                    tempValue += 10;
                    if (cx.ppbeat == 0) {
                        if (tempValue > 34) {
                            tempValue = 34;
                        }
                    } else {
                        if (tempValue > 19) {
                            tempValue = 19;
                        }
                    }
                    text1 = String.format("%d ", tempValue + 1);
                    TextView txt3 = findViewById(R.id.text_view3);
                    txt3.setText(cx.pstri13 + text1);
                    for (int nnn = 0; nnn < 72; nnn++) {
                        cx.ppubassptn[nnn] = (byte) tempValue;
                    }
                }
                if (cx.ppgart == 2) {
                    tempValue = cx.ppuarpeptn[0];
                    tempValue += 10;
                    if (cx.ppbeat == 0) {
                        if (tempValue > 7) {
                            tempValue = 7;
                        }
                    } else {
                        if (tempValue > 5) {
                            tempValue = 5;
                        }
                    }
                    text1 = String.format("%d ", tempValue + 1);
                    TextView txt3 = findViewById(R.id.text_view3);
                    txt3.setText(cx.pstri14 + text1);
                    for (int nnn = 0; nnn < 72; nnn++) {
                        cx.ppuarpeptn[nnn] = (byte) tempValue;
                    }
                }
                if (cx.ppgart == 3) {
                    tempValue = cx.ppudrum[0];
                    tempValue += 10;
                    if (cx.ppbeat == 0) {
                        if (tempValue > 78) {
                            tempValue = 78;
                        }
                    } else {
                        if (tempValue > 38) {
                            tempValue = 38;
                        }
                    }
                    text1 = String.format("%d ", tempValue + 1);
                    TextView txt3 = findViewById(R.id.text_view3);
                    txt3.setText(cx.pstri15 + text1);
                    for (int nnn = 0; nnn < 144; nnn++) {
                        cx.ppudrum[nnn] = (byte) tempValue;
                    }
                }
            }
        });
        // Labels for the tone row: pstri16..pstri19 name the four parts in pppart order, and
        // pstri20 is the row prefix.
        if (cx.pgengo == 0) {
            cx.pstri16 = "メロディー";
            cx.pstri17 = "コード";
            cx.pstri18 = "ベース";
            cx.pstri19 = "アルペジオ";
            cx.pstri20 = "音色  ";
        } else {
            cx.pstri16 = "Melody";
            cx.pstri17 = "Chord";
            cx.pstri18 = "Bass";
            cx.pstri19 = "Arpeggio";
            cx.pstri20 = "Tone  ";
        }
        // Tone part cycle: pppart steps through 0..3 and wraps. The selected part's tone is then
        // passed to neiros before cx.pneic is read for the display.
        tonePartButton.setOnClickListener(new View.OnClickListener() {///パート変更
            @Override
            public void onClick(View v) {
                text1 = "_";
                cx.pppart++;
                if (cx.pppart == 4) {
                    cx.pppart = 0;
                }
                if (cx.pppart == 0) {
                    text1 = cx.pstri16;
                }
                if (cx.pppart == 1) {
                    text1 = cx.pstri17;
                }
                if (cx.pppart == 2) {
                    text1 = cx.pstri18;
                }
                if (cx.pppart == 3) {
                    text1 = cx.pstri19;
                }
                if (cx.pppart == 0) {
                    cx.neiros((short) cx.ppumtone[0]);
                }
                if (cx.pppart == 1) {
                    cx.neiros((short) cx.ppuctone[0]);
                }
                if (cx.pppart == 2) {
                    cx.neiros((short) cx.ppubtone[0]);
                }
                if (cx.pppart == 3) {
                    cx.neiros((short) cx.ppuatone[0]);
                }
                TextView txt7 = findViewById(R.id.text_view7);
                txt7.setText(cx.pstri20 + text1 + "    " + cx.pneic);
            }
        });
        // Tone down by 10 for the part in pppart. The new tone is written to 144 entries and
        // passed to neiros before the row text is rebuilt.
        toneDown10Button.setOnClickListener(new View.OnClickListener() {///サゲー
            @Override
            public void onClick(View v) {
                text1 = "_";
                if (cx.pppart == 0) {
                    text1 = cx.pstri16;
                }
                if (cx.pppart == 1) {
                    text1 = cx.pstri17;
                }
                if (cx.pppart == 2) {
                    text1 = cx.pstri18;
                }
                if (cx.pppart == 3) {
                    text1 = cx.pstri19;
                }
                if (cx.pppart == 0) {
                    // The subtraction is done in int and then cast to byte: a tone of 4 gives −6,
                    // which the check below raises to 0.
                    byte ii = (byte) (cx.ppumtone[0] - 10);
                    if (ii < 0) {
                        ii = 0;
                    }
                    for (int i7 = 0; i7 < 144; i7++) {
                        cx.ppumtone[i7] = ii;
                    }
                    cx.neiros((short) ii);
                }
                if (cx.pppart == 1) {
                    byte ii = (byte) (cx.ppuctone[0] - 10);
                    if (ii < 0) {
                        ii = 0;
                    }
                    for (int i7 = 0; i7 < 144; i7++) {
                        cx.ppuctone[i7] = ii;
                    }
                    cx.neiros((short) ii);
                }
                if (cx.pppart == 2) {
                    byte ii = (byte) (cx.ppubtone[0] - 10);
                    if (ii < 0) {
                        ii = 0;
                    }
                    for (int i7 = 0; i7 < 144; i7++) {
                        cx.ppubtone[i7] = ii;
                    }
                    cx.neiros((short) ii);
                }
                if (cx.pppart == 3) {
                    byte ii = (byte) (cx.ppuatone[0] - 10);
                    if (ii < 0) {
                        ii = 0;
                    }
                    for (int i7 = 0; i7 < 144; i7++) {
                        cx.ppuatone[i7] = ii;
                    }
                    cx.neiros((short) ii);
                }
                TextView txt7 = findViewById(R.id.text_view7);
                txt7.setText(cx.pstri20 + text1 + "    " + cx.pneic);
            }
        });
        // Tone down by 1 with the same floor of 0, so a tone of 0 stays 0.
        toneDown1Button.setOnClickListener(new View.OnClickListener() {///サゲ
            @Override
            public void onClick(View v) {
                text1 = "_";
                if (cx.pppart == 0) {
                    text1 = cx.pstri16;
                }
                if (cx.pppart == 1) {
                    text1 = cx.pstri17;
                }
                if (cx.pppart == 2) {
                    text1 = cx.pstri18;
                }
                if (cx.pppart == 3) {
                    text1 = cx.pstri19;
                }
                if (cx.pppart == 0) {
                    byte ii = (byte) (cx.ppumtone[0] - 1);
                    if (ii < 0) {
                        ii = 0;
                    }
                    for (int i7 = 0; i7 < 144; i7++) {
                        cx.ppumtone[i7] = ii;
                    }
                    cx.neiros((short) ii);
                }
                if (cx.pppart == 1) {
                    byte ii = (byte) (cx.ppuctone[0] - 1);
                    if (ii < 0) {
                        ii = 0;
                    }
                    for (int i7 = 0; i7 < 144; i7++) {
                        cx.ppuctone[i7] = ii;
                    }
                    cx.neiros((short) ii);
                }
                if (cx.pppart == 2) {
                    byte ii = (byte) (cx.ppubtone[0] - 1);
                    if (ii < 0) {
                        ii = 0;
                    }
                    for (int i7 = 0; i7 < 144; i7++) {
                        cx.ppubtone[i7] = ii;
                    }
                    cx.neiros((short) ii);
                }
                if (cx.pppart == 3) {
                    byte ii = (byte) (cx.ppuatone[0] - 1);
                    if (ii < 0) {
                        ii = 0;
                    }
                    for (int i7 = 0; i7 < 144; i7++) {
                        cx.ppuatone[i7] = ii;
                    }
                    cx.neiros((short) ii);
                }
                TextView txt7 = findViewById(R.id.text_view7);
                txt7.setText(cx.pstri20 + text1 + "    " + cx.pneic);
            }
        });
        // Tone up by 1, capped at 127. The new tone fills all 144 entries of the chosen part.
        toneUp1Button.setOnClickListener(new View.OnClickListener() {///アゲ
            @Override
            public void onClick(View v) {
                text1 = "_";
                if (cx.pppart == 0) {
                    text1 = cx.pstri16;
                }
                if (cx.pppart == 1) {
                    text1 = cx.pstri17;
                }
                if (cx.pppart == 2) {
                    text1 = cx.pstri18;
                }
                if (cx.pppart == 3) {
                    text1 = cx.pstri19;
                }
                if (cx.pppart == 0) {
                    // The cap tests the int sum, not ii, because the cast wraps: tone 127 plus 1
                    // is 128, which as a byte is −128, so ii is set back to 127.
                    byte ii = (byte) (cx.ppumtone[0] + 1);
                    {
                        if (cx.ppumtone[0] + 1 >= 128) {
                            ii = 127;
                        }
                    }
                    for (int i7 = 0; i7 < 144; i7++) {
                        cx.ppumtone[i7] = ii;
                    }
                    cx.neiros((short) ii);
                }
                if (cx.pppart == 1) {
                    byte ii = (byte) (cx.ppuctone[0] + 1);
                    {
                        if (cx.ppuctone[0] + 1 >= 128) {
                            ii = 127;
                        }
                    }
                    for (int i7 = 0; i7 < 144; i7++) {
                        cx.ppuctone[i7] = ii;
                    }
                    cx.neiros((short) ii);
                }
                if (cx.pppart == 2) {
                    byte ii = (byte) (cx.ppubtone[0] + 1);
                    {
                        if (cx.ppubtone[0] + 1 >= 128) {
                            ii = 127;
                        }
                    }
                    for (int i7 = 0; i7 < 144; i7++) {
                        cx.ppubtone[i7] = ii;
                    }
                    cx.neiros((short) ii);
                }
                if (cx.pppart == 3) {
                    byte ii = (byte) (cx.ppuatone[0] + 1);
                    {
                        if (cx.ppuatone[0] + 1 >= 128) {
                            ii = 127;
                        }
                    }
                    for (int i7 = 0; i7 < 144; i7++) {
                        cx.ppuatone[i7] = ii;
                    }
                    cx.neiros((short) ii);
                }
                TextView txt7 = findViewById(R.id.text_view7);
                txt7.setText(cx.pstri20 + text1 + "    " + cx.pneic);
            }
        });
        // Tone up by 10 with the same int-based cap at 127.
        toneUp10Button.setOnClickListener(new View.OnClickListener() {///アゲー
            @Override
            public void onClick(View v) {
                text1 = "_";
                if (cx.pppart == 0) {
                    text1 = cx.pstri16;
                }
                if (cx.pppart == 1) {
                    text1 = cx.pstri17;
                }
                if (cx.pppart == 2) {
                    text1 = cx.pstri18;
                }
                if (cx.pppart == 3) {
                    text1 = cx.pstri19;
                }
                if (cx.pppart == 0) {
                    // Example: tone 125 plus 10 is 135, which casts to the byte −121. The int test
                    // sees 135 ≥ 128 and sets ii to 127.
                    byte ii = (byte) (cx.ppumtone[0] + 10);
                    {
                        if (cx.ppumtone[0] + 10 >= 128) {
                            ii = 127;
                        }
                    }
                    for (int i7 = 0; i7 < 144; i7++) {
                        cx.ppumtone[i7] = ii;
                    }
                    cx.neiros((short) ii);
                }
                if (cx.pppart == 1) {
                    byte ii = (byte) (cx.ppuctone[0] + 10);
                    {
                        if (cx.ppuctone[0] + 10 >= 128) {
                            ii = 127;
                        }
                    }
                    for (int i7 = 0; i7 < 144; i7++) {
                        cx.ppuctone[i7] = ii;
                    }
                    cx.neiros((short) ii);
                }
                if (cx.pppart == 2) {
                    byte ii = (byte) (cx.ppubtone[0] + 10);
                    {
                        if (cx.ppubtone[0] + 10 >= 128) {
                            ii = 127;
                        }
                    }
                    for (int i7 = 0; i7 < 144; i7++) {
                        cx.ppubtone[i7] = ii;
                    }
                    cx.neiros((short) ii);
                }
                if (cx.pppart == 3) {
                    byte ii = (byte) (cx.ppuatone[0] + 10);
                    {
                        if (cx.ppuatone[0] + 10 >= 128) {
                            ii = 127;
                        }
                    }
                    for (int i7 = 0; i7 < 144; i7++) {
                        cx.ppuatone[i7] = ii;
                    }
                    cx.neiros((short) ii);
                }
                TextView txt7 = findViewById(R.id.text_view7);
                txt7.setText(cx.pstri20 + text1 + "    " + cx.pneic);
            }
        });
        // Shared labels: volume uses pstri21..pstri25 for five parts and stereo uses
        // pstri21..pstri24 for four, while pstri26 and pstri27 are their row prefixes.
        if (cx.pgengo == 0) {
            cx.pstri21 = "メロディー";
            cx.pstri22 = "コード";
            cx.pstri23 = "ベース";
            cx.pstri24 = "アルペジオ";
            cx.pstri25 = "ドラム";
            cx.pstri26 = "音量  ";
            cx.pstri27 = "ステレオ  ";
        } else {
            cx.pstri21 = "Melody";
            cx.pstri22 = "Chord";
            cx.pstri23 = "Bass";
            cx.pstri24 = "Arpeggio";
            cx.pstri25 = "Drum";
            cx.pstri26 = "Volume  ";
            cx.pstri27 = "Stereo  ";
        }
        // Volume part cycle: ppvart steps through 0..4 and wraps after the fifth part, unlike the
        // four-part tone and stereo cycles. It only shows the selected part's current volume and
        // changes nothing.
        volumePartButton.setOnClickListener(new View.OnClickListener() {///パート変更
            @Override
            public void onClick(View v) {
                text1 = "_";
                tempValue = 0;
                cx.ppvart++;
                if (cx.ppvart == 5) {
                    cx.ppvart = 0;
                }
                if (cx.ppvart == 0) {
                    text1 = cx.pstri21;
                }
                if (cx.ppvart == 1) {
                    text1 = cx.pstri22;
                }
                if (cx.ppvart == 2) {
                    text1 = cx.pstri23;
                }
                if (cx.ppvart == 3) {
                    text1 = cx.pstri24;
                }
                if (cx.ppvart == 4) {
                    text1 = cx.pstri25;
                }
                // Part 4 reads ppupvol, the array labelled by pstri25.
                if (cx.ppvart == 0) {
                    tempValue = cx.ppumvol[0];
                }
                if (cx.ppvart == 1) {
                    tempValue = cx.ppucvol[0];
                }
                if (cx.ppvart == 2) {
                    tempValue = cx.ppubvol[0];
                }
                if (cx.ppvart == 3) {
                    tempValue = cx.ppuavol[0];
                }
                if (cx.ppvart == 4) {
                    tempValue = cx.ppupvol[0];
                }
                text2 = String.format("%d ", tempValue);
                TextView txt8 = findViewById(R.id.text_view8);
                txt8.setText(cx.pstri26 + text1 + "    " + text2);
            }
        });
        // Volume down by 10 for the part in ppvart, with a floor of 0, then written to 144
        // entries. For example, 6 becomes −4 and then 0.
        volumeDown10Button.setOnClickListener(new View.OnClickListener() {///サゲー
            @Override
            public void onClick(View v) {
                text1 = "_";
                tempValue = 0;
                if (cx.ppvart == 0) {
                    text1 = cx.pstri21;
                }
                if (cx.ppvart == 1) {
                    text1 = cx.pstri22;
                }
                if (cx.ppvart == 2) {
                    text1 = cx.pstri23;
                }
                if (cx.ppvart == 3) {
                    text1 = cx.pstri24;
                }
                if (cx.ppvart == 4) {
                    text1 = cx.pstri25;
                }
                if (cx.ppvart == 0) {
                    // The stored byte is passed through cx.ub8 before the arithmetic. After
                    // clamping, the result lies in 0..127 and is cast back to byte without
                    // changing sign.
                    tempValue = cx.ub8(cx.ppumvol[0]);
                    tempValue -= 10;
                    if (tempValue < 0) {
                        tempValue = 0;
                    }
                    for (int nnn = 0; nnn < 144; nnn++) {
                        cx.ppumvol[nnn] = (byte) tempValue;
                    }
                }
                if (cx.ppvart == 1) {
                    tempValue = cx.ub8(cx.ppucvol[0]);
                    tempValue -= 10;
                    if (tempValue < 0) {
                        tempValue = 0;
                    }
                    for (int nnn = 0; nnn < 144; nnn++) {
                        cx.ppucvol[nnn] = (byte) tempValue;
                    }
                }
                if (cx.ppvart == 2) {
                    tempValue = cx.ub8(cx.ppubvol[0]);
                    tempValue -= 10;
                    if (tempValue < 0) {
                        tempValue = 0;
                    }
                    for (int nnn = 0; nnn < 144; nnn++) {
                        cx.ppubvol[nnn] = (byte) tempValue;
                    }
                }
                if (cx.ppvart == 3) {
                    tempValue = cx.ub8(cx.ppuavol[0]);
                    tempValue -= 10;
                    if (tempValue < 0) {
                        tempValue = 0;
                    }
                    for (int nnn = 0; nnn < 144; nnn++) {
                        cx.ppuavol[nnn] = (byte) tempValue;
                    }
                }
                if (cx.ppvart == 4) {
                    tempValue = cx.ub8(cx.ppupvol[0]);
                    tempValue -= 10;
                    if (tempValue < 0) {
                        tempValue = 0;
                    }
                    for (int nnn = 0; nnn < 144; nnn++) {
                        cx.ppupvol[nnn] = (byte) tempValue;
                    }
                }
                // tempValue was set to 0 at the top of the handler, so if ppvart matched no branch
                // the row would show 0.
                text2 = String.format("%d ", tempValue);
                TextView txt8 = findViewById(R.id.text_view8);
                txt8.setText(cx.pstri26 + text1 + "    " + text2);
            }
        });
        // Volume down by 1, with a floor of 0, for the part in ppvart.
        volumeDown1Button.setOnClickListener(new View.OnClickListener() {///サゲ
            @Override
            public void onClick(View v) {
                text1 = "_";
                tempValue = 0;
                if (cx.ppvart == 0) {
                    text1 = cx.pstri21;
                }
                if (cx.ppvart == 1) {
                    text1 = cx.pstri22;
                }
                if (cx.ppvart == 2) {
                    text1 = cx.pstri23;
                }
                if (cx.ppvart == 3) {
                    text1 = cx.pstri24;
                }
                if (cx.ppvart == 4) {
                    text1 = cx.pstri25;
                }
                if (cx.ppvart == 0) {
                    tempValue = cx.ub8(cx.ppumvol[0]);
                    tempValue--;
                    if (tempValue < 0) {
                        tempValue = 0;
                    }
                    for (int nnn = 0; nnn < 144; nnn++) {
                        cx.ppumvol[nnn] = (byte) tempValue;
                    }
                }
                if (cx.ppvart == 1) {
                    tempValue = cx.ub8(cx.ppucvol[0]);
                    tempValue--;
                    if (tempValue < 0) {
                        tempValue = 0;
                    }
                    for (int nnn = 0; nnn < 144; nnn++) {
                        cx.ppucvol[nnn] = (byte) tempValue;
                    }
                }
                if (cx.ppvart == 2) {
                    tempValue = cx.ub8(cx.ppubvol[0]);
                    tempValue--;
                    if (tempValue < 0) {
                        tempValue = 0;
                    }
                    for (int nnn = 0; nnn < 144; nnn++) {
                        cx.ppubvol[nnn] = (byte) tempValue;
                    }
                }
                if (cx.ppvart == 3) {
                    tempValue = cx.ub8(cx.ppuavol[0]);
                    tempValue--;
                    if (tempValue < 0) {
                        tempValue = 0;
                    }
                    for (int nnn = 0; nnn < 144; nnn++) {
                        cx.ppuavol[nnn] = (byte) tempValue;
                    }
                }
                if (cx.ppvart == 4) {
                    tempValue = cx.ub8(cx.ppupvol[0]);
                    tempValue--;
                    if (tempValue < 0) {
                        tempValue = 0;
                    }
                    for (int nnn = 0; nnn < 144; nnn++) {
                        cx.ppupvol[nnn] = (byte) tempValue;
                    }
                }
                text2 = String.format("%d ", tempValue);
                TextView txt8 = findViewById(R.id.text_view8);
                txt8.setText(cx.pstri26 + text1 + "    " + text2);
            }
        });
        // Volume up by 1, capped at 127, so the stored byte stays non-negative after the cast.
        volumeUp1Button.setOnClickListener(new View.OnClickListener() {///アゲ
            @Override
            public void onClick(View v) {
                text1 = "_";
                tempValue = 0;
                if (cx.ppvart == 0) {
                    text1 = cx.pstri21;
                }
                if (cx.ppvart == 1) {
                    text1 = cx.pstri22;
                }
                if (cx.ppvart == 2) {
                    text1 = cx.pstri23;
                }
                if (cx.ppvart == 3) {
                    text1 = cx.pstri24;
                }
                if (cx.ppvart == 4) {
                    text1 = cx.pstri25;
                }
                if (cx.ppvart == 0) {
                    tempValue = cx.ub8(cx.ppumvol[0]);
                    tempValue++;
                    if (tempValue > 127) {
                        tempValue = 127;
                    }
                    for (int nnn = 0; nnn < 144; nnn++) {
                        cx.ppumvol[nnn] = (byte) tempValue;
                    }
                }
                if (cx.ppvart == 1) {
                    tempValue = cx.ub8(cx.ppucvol[0]);
                    tempValue++;
                    if (tempValue > 127) {
                        tempValue = 127;
                    }
                    for (int nnn = 0; nnn < 144; nnn++) {
                        cx.ppucvol[nnn] = (byte) tempValue;
                    }
                }
                if (cx.ppvart == 2) {
                    tempValue = cx.ub8(cx.ppubvol[0]);
                    tempValue++;
                    if (tempValue > 127) {
                        tempValue = 127;
                    }
                    for (int nnn = 0; nnn < 144; nnn++) {
                        cx.ppubvol[nnn] = (byte) tempValue;
                    }
                }
                if (cx.ppvart == 3) {
                    tempValue = cx.ub8(cx.ppuavol[0]);
                    tempValue++;
                    if (tempValue > 127) {
                        tempValue = 127;
                    }
                    for (int nnn = 0; nnn < 144; nnn++) {
                        cx.ppuavol[nnn] = (byte) tempValue;
                    }
                }
                if (cx.ppvart == 4) {
                    tempValue = cx.ub8(cx.ppupvol[0]);
                    tempValue++;
                    if (tempValue > 127) {
                        tempValue = 127;
                    }
                    for (int nnn = 0; nnn < 144; nnn++) {
                        cx.ppupvol[nnn] = (byte) tempValue;
                    }
                }
                text2 = String.format("%d ", tempValue);
                TextView txt8 = findViewById(R.id.text_view8);
                txt8.setText(cx.pstri26 + text1 + "    " + text2);
            }
        });
        // Volume up by 10 with the same cap: 120 becomes 130 and is cut to 127.
        volumeUp10Button.setOnClickListener(new View.OnClickListener() {///アゲー
            @Override
            public void onClick(View v) {
                text1 = "_";
                tempValue = 0;
                if (cx.ppvart == 0) {
                    text1 = cx.pstri21;
                }
                if (cx.ppvart == 1) {
                    text1 = cx.pstri22;
                }
                if (cx.ppvart == 2) {
                    text1 = cx.pstri23;
                }
                if (cx.ppvart == 3) {
                    text1 = cx.pstri24;
                }
                if (cx.ppvart == 4) {
                    text1 = cx.pstri25;
                }
                if (cx.ppvart == 0) {
                    tempValue = cx.ub8(cx.ppumvol[0]);
                    tempValue += 10;
                    // The cap at 127 keeps the byte cast from wrapping to a negative value.
                    if (tempValue > 127) {
                        tempValue = 127;
                    }
                    for (int nnn = 0; nnn < 144; nnn++) {
                        cx.ppumvol[nnn] = (byte) tempValue;
                    }
                }
                if (cx.ppvart == 1) {
                    tempValue = cx.ub8(cx.ppucvol[0]);
                    tempValue += 10;
                    if (tempValue > 127) {
                        tempValue = 127;
                    }
                    for (int nnn = 0; nnn < 144; nnn++) {
                        cx.ppucvol[nnn] = (byte) tempValue;
                    }
                }
                if (cx.ppvart == 2) {
                    tempValue = cx.ub8(cx.ppubvol[0]);
                    tempValue += 10;
                    if (tempValue > 127) {
                        tempValue = 127;
                    }
                    for (int nnn = 0; nnn < 144; nnn++) {
                        cx.ppubvol[nnn] = (byte) tempValue;
                    }
                }
                if (cx.ppvart == 3) {
                    tempValue = cx.ub8(cx.ppuavol[0]);
                    tempValue += 10;
                    if (tempValue > 127) {
                        tempValue = 127;
                    }
                    for (int nnn = 0; nnn < 144; nnn++) {
                        cx.ppuavol[nnn] = (byte) tempValue;
                    }
                }
                if (cx.ppvart == 4) {
                    tempValue = cx.ub8(cx.ppupvol[0]);
                    tempValue += 10;
                    if (tempValue > 127) {
                        tempValue = 127;
                    }
                    for (int nnn = 0; nnn < 144; nnn++) {
                        cx.ppupvol[nnn] = (byte) tempValue;
                    }
                }
                text2 = String.format("%d ", tempValue);
                TextView txt8 = findViewById(R.id.text_view8);
                txt8.setText(cx.pstri26 + text1 + "    " + text2);
            }
        });
        // Stereo part cycle: ppsart steps through 0..3 and wraps, with no fifth part. The value
        // shown is element 0 of the selected array, as stored.
        stereoPartButton.setOnClickListener(new View.OnClickListener() {///パート変更
            @Override
            public void onClick(View v) {
                text1 = "_";
                tempValue = 0;
                cx.ppsart++;
                if (cx.ppsart == 4) {
                    cx.ppsart = 0;
                }
                if (cx.ppsart == 0) {
                    text1 = cx.pstri21;
                }
                if (cx.ppsart == 1) {
                    text1 = cx.pstri22;
                }
                if (cx.ppsart == 2) {
                    text1 = cx.pstri23;
                }
                if (cx.ppsart == 3) {
                    text1 = cx.pstri24;
                }
                if (cx.ppsart == 0) {
                    tempValue = cx.ppmstereo[0];
                }
                if (cx.ppsart == 1) {
                    tempValue = cx.ppcstereo[0];
                }
                if (cx.ppsart == 2) {
                    tempValue = cx.ppbstereo[0];
                }
                if (cx.ppsart == 3) {
                    tempValue = cx.ppastereo[0];
                }
                text2 = String.format("%d ", tempValue);
                TextView txt9 = findViewById(R.id.text_view9);
                txt9.setText(cx.pstri27 + text1 + "    " + text2);
            }
        });
        // Stereo down by 10 for the part in ppsart, with a floor of 0, copied into 144 entries of
        // that array.
        stereoDown10Button.setOnClickListener(new View.OnClickListener() {///サゲー
            @Override
            public void onClick(View v) {
                text1 = "_";
                tempValue = 0;
                if (cx.ppsart == 0) {
                    text1 = cx.pstri21;
                }
                if (cx.ppsart == 1) {
                    text1 = cx.pstri22;
                }
                if (cx.ppsart == 2) {
                    text1 = cx.pstri23;
                }
                if (cx.ppsart == 3) {
                    text1 = cx.pstri24;
                }
                if (cx.ppsart == 0) {
                    // Read through cx.ub8, as in the volume handlers, to get an int that can be
                    // adjusted and clamped.
                    tempValue = cx.ub8(cx.ppmstereo[0]);
                    tempValue -= 10;
                    if (tempValue < 0) {
                        tempValue = 0;
                    }
                    for (int nnn = 0; nnn < 144; nnn++) {
                        cx.ppmstereo[nnn] = (byte) tempValue;
                    }
                }
                if (cx.ppsart == 1) {
                    tempValue = cx.ub8(cx.ppcstereo[0]);
                    tempValue -= 10;
                    if (tempValue < 0) {
                        tempValue = 0;
                    }
                    for (int nnn = 0; nnn < 144; nnn++) {
                        cx.ppcstereo[nnn] = (byte) tempValue;
                    }
                }
                if (cx.ppsart == 2) {
                    tempValue = cx.ub8(cx.ppbstereo[0]);
                    tempValue -= 10;
                    if (tempValue < 0) {
                        tempValue = 0;
                    }
                    for (int nnn = 0; nnn < 144; nnn++) {
                        cx.ppbstereo[nnn] = (byte) tempValue;
                    }
                }
                if (cx.ppsart == 3) {
                    tempValue = cx.ub8(cx.ppastereo[0]);
                    tempValue -= 10;
                    if (tempValue < 0) {
                        tempValue = 0;
                    }
                    for (int nnn = 0; nnn < 144; nnn++) {
                        cx.ppastereo[nnn] = (byte) tempValue;
                    }
                }
                text2 = String.format("%d ", tempValue);
                TextView txt9 = findViewById(R.id.text_view9);
                txt9.setText(cx.pstri27 + text1 + "    " + text2);
            }
        });
        // Stereo down by 1, with a floor of 0.
        stereoDown1Button.setOnClickListener(new View.OnClickListener() {///サゲ
            @Override
            public void onClick(View v) {
                text1 = "_";
                tempValue = 0;
                if (cx.ppsart == 0) {
                    text1 = cx.pstri21;
                }
                if (cx.ppsart == 1) {
                    text1 = cx.pstri22;
                }
                if (cx.ppsart == 2) {
                    text1 = cx.pstri23;
                }
                if (cx.ppsart == 3) {
                    text1 = cx.pstri24;
                }
                if (cx.ppsart == 0) {
                    tempValue = cx.ub8(cx.ppmstereo[0]);
                    tempValue--;
                    if (tempValue < 0) {
                        tempValue = 0;
                    }
                    for (int nnn = 0; nnn < 144; nnn++) {
                        cx.ppmstereo[nnn] = (byte) tempValue;
                    }
                }
                if (cx.ppsart == 1) {
                    tempValue = cx.ub8(cx.ppcstereo[0]);
                    tempValue--;
                    if (tempValue < 0) {
                        tempValue = 0;
                    }
                    for (int nnn = 0; nnn < 144; nnn++) {
                        cx.ppcstereo[nnn] = (byte) tempValue;
                    }
                }
                if (cx.ppsart == 2) {
                    tempValue = cx.ub8(cx.ppbstereo[0]);
                    tempValue--;
                    if (tempValue < 0) {
                        tempValue = 0;
                    }
                    for (int nnn = 0; nnn < 144; nnn++) {
                        cx.ppbstereo[nnn] = (byte) tempValue;
                    }
                }
                if (cx.ppsart == 3) {
                    tempValue = cx.ub8(cx.ppastereo[0]);
                    tempValue--;
                    if (tempValue < 0) {
                        tempValue = 0;
                    }
                    for (int nnn = 0; nnn < 144; nnn++) {
                        cx.ppastereo[nnn] = (byte) tempValue;
                    }
                }
                text2 = String.format("%d ", tempValue);
                TextView txt9 = findViewById(R.id.text_view9);
                txt9.setText(cx.pstri27 + text1 + "    " + text2);
            }
        });
        // Stereo up by 1, capped at 127.
        stereoUp1Button.setOnClickListener(new View.OnClickListener() {///アゲ
            @Override
            public void onClick(View v) {
                text1 = "_";
                tempValue = 0;
                if (cx.ppsart == 0) {
                    text1 = cx.pstri21;
                }
                if (cx.ppsart == 1) {
                    text1 = cx.pstri22;
                }
                if (cx.ppsart == 2) {
                    text1 = cx.pstri23;
                }
                if (cx.ppsart == 3) {
                    text1 = cx.pstri24;
                }
                if (cx.ppsart == 0) {
                    tempValue = cx.ub8(cx.ppmstereo[0]);
                    tempValue++;
                    if (tempValue > 127) {
                        tempValue = 127;
                    }
                    for (int nnn = 0; nnn < 144; nnn++) {
                        cx.ppmstereo[nnn] = (byte) tempValue;
                    }
                }
                if (cx.ppsart == 1) {
                    tempValue = cx.ub8(cx.ppcstereo[0]);
                    tempValue++;
                    if (tempValue > 127) {
                        tempValue = 127;
                    }
                    for (int nnn = 0; nnn < 144; nnn++) {
                        cx.ppcstereo[nnn] = (byte) tempValue;
                    }
                }
                if (cx.ppsart == 2) {
                    tempValue = cx.ub8(cx.ppbstereo[0]);
                    tempValue++;
                    if (tempValue > 127) {
                        tempValue = 127;
                    }
                    for (int nnn = 0; nnn < 144; nnn++) {
                        cx.ppbstereo[nnn] = (byte) tempValue;
                    }
                }
                if (cx.ppsart == 3) {
                    tempValue = cx.ub8(cx.ppastereo[0]);
                    tempValue++;
                    if (tempValue > 127) {
                        tempValue = 127;
                    }
                    for (int nnn = 0; nnn < 144; nnn++) {
                        cx.ppastereo[nnn] = (byte) tempValue;
                    }
                }
                text2 = String.format("%d ", tempValue);
                TextView txt9 = findViewById(R.id.text_view9);
                txt9.setText(cx.pstri27 + text1 + "    " + text2);
            }
        });
        // Stereo up by 10 with the same cap: 125 becomes 135 and then 127.
        stereoUp10Button.setOnClickListener(new View.OnClickListener() {///アゲー
            @Override
            public void onClick(View v) {
                text1 = "_";
                tempValue = 0;
                if (cx.ppsart == 0) {
                    text1 = cx.pstri21;
                }
                if (cx.ppsart == 1) {
                    text1 = cx.pstri22;
                }
                if (cx.ppsart == 2) {
                    text1 = cx.pstri23;
                }
                if (cx.ppsart == 3) {
                    text1 = cx.pstri24;
                }
                if (cx.ppsart == 0) {
                    tempValue = cx.ub8(cx.ppmstereo[0]);
                    tempValue += 10;
                    if (tempValue > 127) {
                        tempValue = 127;
                    }
                    for (int nnn = 0; nnn < 144; nnn++) {
                        cx.ppmstereo[nnn] = (byte) tempValue;
                    }
                }
                if (cx.ppsart == 1) {
                    tempValue = cx.ub8(cx.ppcstereo[0]);
                    tempValue += 10;
                    if (tempValue > 127) {
                        tempValue = 127;
                    }
                    for (int nnn = 0; nnn < 144; nnn++) {
                        cx.ppcstereo[nnn] = (byte) tempValue;
                    }
                }
                if (cx.ppsart == 2) {
                    tempValue = cx.ub8(cx.ppbstereo[0]);
                    tempValue += 10;
                    if (tempValue > 127) {
                        tempValue = 127;
                    }
                    for (int nnn = 0; nnn < 144; nnn++) {
                        cx.ppbstereo[nnn] = (byte) tempValue;
                    }
                }
                if (cx.ppsart == 3) {
                    tempValue = cx.ub8(cx.ppastereo[0]);
                    tempValue += 10;
                    if (tempValue > 127) {
                        tempValue = 127;
                    }
                    for (int nnn = 0; nnn < 144; nnn++) {
                        cx.ppastereo[nnn] = (byte) tempValue;
                    }
                }
                text2 = String.format("%d ", tempValue);
                TextView txt9 = findViewById(R.id.text_view9);
                txt9.setText(cx.pstri27 + text1 + "    " + text2);
            }
        });
    }

    /**
     * Runs before the options menu is shown, so the titles follow the current cx strings each
     * time. Titles are not assigned in item order: item_1 gets pstrq11, item_3 gets pstrq1b and
     * item_v gets pstrq15.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem menuItem1 = menu.findItem(R.id.item_1);
        MenuItem menuItem2 = menu.findItem(R.id.item_2);
        MenuItem menuItem3 = menu.findItem(R.id.item_3);
        MenuItem menuItem4 = menu.findItem(R.id.item_4);
        MenuItem menuItem5 = menu.findItem(R.id.item_5);
        MenuItem menuItem6 = menu.findItem(R.id.item_6);
        MenuItem menuItem7 = menu.findItem(R.id.item_7);
        MenuItem menuItem8 = menu.findItem(R.id.item_8);
        MenuItem menuItem9 = menu.findItem(R.id.item_9);
        MenuItem menuItem10 = menu.findItem(R.id.item_10);
        MenuItem menuItem11 = menu.findItem(R.id.item_11);
        MenuItem menuItem12 = menu.findItem(R.id.item_12);
        MenuItem menuItem13 = menu.findItem(R.id.item_13);
        MenuItem menuItem14 = menu.findItem(R.id.item_14);
        MenuItem menuItem15 = menu.findItem(R.id.item_v);
        menuItem1.setTitle(cx.pstrq11);
        menuItem2.setTitle(cx.pstrq3);
        menuItem3.setTitle(cx.pstrq1b);
        menuItem4.setTitle(cx.pstrq2);
        menuItem5.setTitle(cx.pstrq5);
        menuItem6.setTitle(cx.pstrq4);
        menuItem7.setTitle(cx.pstrq9);
        menuItem8.setTitle(cx.pstrq6);
        menuItem9.setTitle(cx.pstrq7);
        menuItem10.setTitle(cx.pstrq10);
        menuItem11.setTitle(cx.pstrq12);
        menuItem12.setTitle(cx.pstrq8);
        menuItem13.setTitle(cx.pstrq13);
        menuItem14.setTitle(cx.pstrq16);
        menuItem15.setTitle(cx.pstrq15);
        // The rest of menu preparation and the return value are left to the superclass.
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Inflates R.menu.main. Returning true lets the menu be shown, and onPrepareOptionsMenu then
     * sets its titles.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * Each handled item finishes this activity and starts another, and cx keeps the song between
     * them. Items 3, 4, 5, 6 and 9 open only when ppulcp[1] and ppkakikae[0] are both nonzero;
     * otherwise they break and the superclass handles the click.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.item_1:
                // finish only marks this activity to close, so the method carries on and
                // startActivity below still runs.
                finish();
                // intent is declared in this case, but the whole switch body is one scope, so the
                // later cases assign to the same variable.
                Intent intent = new Intent(this, Activity9.class);
                startActivity(intent);
                return true;
            case R.id.item_2:
                finish();
                intent = new Intent(this, Activity3.class);
                startActivity(intent);
                return true;
            case R.id.item_3:
                if (cx.ppulcp[1] != 0) {
                    if (cx.ppkakikae[0] != 0) {
                        // Items 3, 5, 6, 8 and 9 call cx.zettaiop before leaving; items 1, 2, 4, 7
                        // and 10 to 14 do not.
                        cx.zettaiop();
                        finish();
                        intent = new Intent(this, Activity12.class);
                        startActivity(intent);
                        return true;
                    }
                }
                // The gate failed: break leads to the superclass call at the end instead of
                // returning true.
                break;
            case R.id.item_4:
                if (cx.ppulcp[1] != 0) {
                    if (cx.ppkakikae[0] != 0) {
                        finish();
                        intent = new Intent(this, Activity2.class);
                        startActivity(intent);
                        return true;
                    }
                }
                break;
            case R.id.item_5:
                if (cx.ppulcp[1] != 0) {
                    if (cx.ppkakikae[0] != 0) {
                        cx.zettaiop();
                        finish();
                        intent = new Intent(this, Activity5.class);
                        startActivity(intent);
                        return true;
                    }
                }
                break;
            case R.id.item_6:
                if (cx.ppulcp[1] != 0) {
                    if (cx.ppkakikae[0] != 0) {
                        cx.zettaiop();
                        finish();
                        intent = new Intent(this, Activity4.class);
                        startActivity(intent);
                        return true;
                    }
                }
                break;
            case R.id.item_7:
                finish();
                intent = new Intent(this, Activity8.class);
                startActivity(intent);
                return true;
            // Activity6 is opened from three items with different flags. item_8 sets both
            // psagyou01 and preadmode to 0, item_10 sets psagyou01 to 2 and item_11 sets preadmode
            // to 1; items 10 and 11 leave the other flag as it was.
            case R.id.item_8:
                cx.psagyou01 = 0;
                cx.preadmode = 0;
                cx.zettaiop();
                finish();
                intent = new Intent(this, Activity6.class);
                startActivity(intent);
                return true;
            case R.id.item_9:
                if (cx.ppulcp[1] != 0) {
                    if (cx.ppkakikae[0] != 0) {
                        cx.zettaiop();
                        finish();
                        // Activity7 is opened with psavemode 0 here, 1 from item_12 and 2 from
                        // item_13. Only this path is gated and calls zettaiop.
                        cx.psavemode = 0;
                        intent = new Intent(this, Activity7.class);
                        startActivity(intent);
                        return true;
                    }
                }
                break;
            case R.id.item_10:
                cx.psagyou01 = 2;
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
            case R.id.item_14:
                finish();
                intent = new Intent(this, Activity11.class);
                startActivity(intent);
                return true;
        }
        // Unhandled ids, and gated items whose check failed, end up here.
        return super.onOptionsItemSelected(menuItem);
    }


    /**
     * Pauses and then stops the player; a later start needs reset and prepare first, as the play
     * button does.
     */
    void stopPlayback() {
        cx.player.pause();
        cx.player.stop();

    }


    /**
     * Packs the song into cx.emc and writes it to the private file test1.emc. Bytes 0..20 hold
     * settings, 21..28820 ppmml, 28821..31124 ppte, 31125..31268 ppulcp, 31269..31700 ppumdp and
     * 31701..31772 ppkakikae, so emc needs at least 31773 bytes. loadfile reads back from the same
     * offsets.
     */
    void savefile() {
        int i1;
        int bbs;
        int kss;
        // Byte 0 is written as 0 and loadfile does not read it back.
        cx.emc[0] = 0;
        cx.emc[1] = cx.ppbeat;
        // Tempo is split into base-128 digits: 350 gives 2 and 94, which loadfile joins again as 2
        // × 128 + 94.
        cx.emc[2] = (byte) (cx.pputempo / 128);
        cx.emc[3] = (byte) (cx.pputempo % 128);
        // Only element 0 of each per-part array is saved. loadfile copies it back into every
        // entry, which matches the arrays as the handlers on this screen write them.
        cx.emc[4] = cx.ppxrhpt[0];
        cx.emc[5] = cx.ppubassptn[0];
        cx.emc[6] = cx.ppuarpeptn[0];
        cx.emc[7] = cx.ppudrum[0];
        cx.emc[8] = cx.ppumtone[0];
        cx.emc[9] = cx.ppuctone[0];
        cx.emc[10] = cx.ppubtone[0];
        cx.emc[11] = cx.ppuatone[0];
        cx.emc[12] = cx.ppumvol[0];
        cx.emc[13] = cx.ppucvol[0];
        cx.emc[14] = cx.ppubvol[0];
        cx.emc[15] = cx.ppuavol[0];
        cx.emc[16] = cx.ppupvol[0];
        cx.emc[17] = cx.ppmstereo[0];
        cx.emc[18] = cx.ppcstereo[0];
        cx.emc[19] = cx.ppbstereo[0];
        cx.emc[20] = cx.ppastereo[0];
        {
            bbs = 0;
            kss = 0;
            // ppmml is flattened row by row, 72 rows of 400 bytes, 28800 in all. kss walks along a
            // row and bbs moves to the next row when kss reaches 400.
            for (int i = 0; i < 28800; i++) {
                cx.emc[21 + i] = cx.ppmml[bbs][kss];
                kss++;
                if (kss == 400) {
                    bbs++;
                    kss = 0;
                }
            }
        }
        {
            bbs = 0;
            kss = 0;
            i1 = 0;
            // ppte is flattened into 2304 bytes: i1 runs 0..31, kss 0..7 and bbs 0..8, which is 9
            // × 8 × 32. The value at [b][k][i] lands at 28821 + b·256 + k·32 + i.
            for (int j1 = 0; j1 < 2304; j1++) {
                cx.emc[28821 + j1] = cx.ppte[bbs][kss][i1];
                i1++;
                if (i1 == 32) {
                    kss++;
                    if (kss == 8) {
                        bbs++;
                        kss = 0;
                    }
                    i1 = 0;
                }
            }
        }
        // Next come 144 ppulcp codes, then 432 ppumdp bytes and then 72 ppkakikae flags, back to
        // back.
        for (int kyou = 0; kyou < 144; kyou++) {
            cx.emc[31125 + kyou] = cx.ppulcp[kyou];
        }
        for (int ii = 0; ii < 432; ii++) {
            cx.emc[31269 + ii] = cx.ppumdp[ii];
        }
        for (int nn = 0; nn < 72; nn++) {
            cx.emc[31701 + nn] = cx.ppkakikae[nn];
        }
        // Each save replaces the whole file with the full emc buffer.
        FileOutputStream outputStream = null;
        try {
            outputStream = openFileOutput("test1.emc", MODE_PRIVATE);
            outputStream.write(cx.emc);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally, so it is closed even when write throws; errors from
            // close are only printed.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads test1.emc into cx.emc, spreads it back into the song arrays using the offsets savefile
     * writes, then recomposes.
     */
    void loadfile() {
        int i1;
        int bbs;
        int kss;
        try {
            FileInputStream inputStream = openFileInput("test1.emc");
            // A single read fills emc. If opening or reading throws an IOException, it is ignored
            // and the steps below copy whatever emc already held.
            inputStream.read(cx.emc);
            inputStream.close();
        } catch (IOException e) {
        }
        // The beat flag comes straight from byte 1.
        cx.ppbeat = cx.emc[1];
        // Rebuilds tempo from the two base-128 digits: bytes 2 and 94 give 256 + 94 = 350.
        cx.pputempo = (short) (cx.emc[2] * 128);
        cx.pputempo += cx.emc[3];
        // One saved byte per setting is copied into every entry: 72 entries for rhythm, bass and
        // arpeggio patterns, and 144 for drum, tones, volumes and stereo.
        for (int nnn = 0; nnn < 72; nnn++) {
            cx.ppxrhpt[nnn] = cx.emc[4];
            cx.ppubassptn[nnn] = cx.emc[5];
            cx.ppuarpeptn[nnn] = cx.emc[6];
        }
        for (int nnn = 0; nnn < 144; nnn++) {
            cx.ppudrum[nnn] = cx.emc[7];
            cx.ppumtone[nnn] = cx.emc[8];
            cx.ppuctone[nnn] = cx.emc[9];
            cx.ppubtone[nnn] = cx.emc[10];
            cx.ppuatone[nnn] = cx.emc[11];
            cx.ppumvol[nnn] = cx.emc[12];
            cx.ppucvol[nnn] = cx.emc[13];
            cx.ppubvol[nnn] = cx.emc[14];
            cx.ppuavol[nnn] = cx.emc[15];
            cx.ppupvol[nnn] = cx.emc[16];
            cx.ppmstereo[nnn] = cx.emc[17];
            cx.ppcstereo[nnn] = cx.emc[18];
            cx.ppbstereo[nnn] = cx.emc[19];
            cx.ppastereo[nnn] = cx.emc[20];
        }
        // The same row-by-row walk as in savefile, copying in the opposite direction.
        bbs = 0;
        kss = 0;
        for (int i = 0; i < 28800; i++) {
            cx.ppmml[bbs][kss] = cx.emc[21 + i];
            kss++;
            if (kss == 400) {
                bbs++;
                kss = 0;
            }
        }
        bbs = 0;
        kss = 0;
        i1 = 0;
        for (int j1 = 0; j1 < 2304; j1++) {
            cx.ppte[bbs][kss][i1] = cx.emc[28821 + j1];
            i1++;
            if (i1 == 32) {
                kss++;
                if (kss == 8) {
                    bbs++;
                    kss = 0;
                }
                i1 = 0;
            }
        }
        for (int kyou11 = 0; kyou11 < 144; kyou11++) {
            cx.ppulcp[kyou11] = cx.emc[31125 + kyou11];
        }
        for (int ii = 0; ii < 432; ii++) {
            cx.ppumdp[ii] = cx.emc[31269 + ii];
        }
        for (int nn = 0; nn < 72; nn++) {
            cx.ppkakikae[nn] = cx.emc[31701 + nn];
        }
        // After loading, composition runs between two toasts in the chosen language.
        if (cx.pgengo == 0) {
            cx.pstri28 = "作曲中";
            cx.pstri29 = "作曲完了";
        } else {
            cx.pstri28 = "Composing";
            cx.pstri29 = "Composition complete";
        }
        Toast.makeText(Activity1.this, cx.pstri28, Toast.LENGTH_SHORT).show();
        cx.cmdsakkyoku_click();
        Toast.makeText(Activity1.this, cx.pstri29, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds all five display rows from cx; onCreate calls it once before attaching the handlers.
     * It uses its own label fields pstri30..pstri51, so the strings set for the handlers are left
     * alone.
     */
    void syoki() {
        if (cx.pgengo == 0) {
            cx.pstri30 = "テンポ  ";
            cx.pstri31 = "リズム";
            cx.pstri32 = "ベース";
            cx.pstri33 = "アルペジオ";
            cx.pstri34 = "ドラム";
            cx.pstri35 = " パターン ";
        } else {
            cx.pstri30 = "Tempo  ";
            cx.pstri31 = "Rhythm";
            cx.pstri32 = "Bass";
            cx.pstri33 = "Arpeggio";
            cx.pstri34 = "Drum";
            cx.pstri35 = " Pattern ";
        }
        text2 = " ";
        // Tempo row: the prefix followed by the number, for example "Tempo  120 ".
        text1 = String.format("%d ", cx.pputempo);
        TextView txt2 = findViewById(R.id.text_view2);
        txt2.setText(cx.pstri30 + text1);
        if (cx.ppgart == 0) {
            text2 = cx.pstri31;
        }
        if (cx.ppgart == 1) {
            text2 = cx.pstri32;
        }
        if (cx.ppgart == 2) {
            text2 = cx.pstri33;
        }
        if (cx.ppgart == 3) {
            text2 = cx.pstri34;
        }
        // The pattern number is shown one-based, as in the pattern handlers.
        if (cx.ppgart == 0) {
            text1 = String.format("%d ", cx.ppxrhpt[0] + 1);
        }
        if (cx.ppgart == 1) {
            text1 = String.format("%d ", cx.ppubassptn[0] + 1);
        }
        if (cx.ppgart == 2) {
            text1 = String.format("%d ", cx.ppuarpeptn[0] + 1);
        }
        if (cx.ppgart == 3) {
            text1 = String.format("%d ", cx.ppudrum[0] + 1);
        }
        TextView txt3 = findViewById(R.id.text_view3);
        txt3.setText(text2 + cx.pstri35 + text1);

        if (cx.pgengo == 0) {
            cx.pstri36 = "メロディー";
            cx.pstri37 = "コード";
            cx.pstri38 = "ベース";
            cx.pstri39 = "アルペジオ";
            cx.pstri40 = "音色  ";
        } else {
            cx.pstri36 = "Melody";
            cx.pstri37 = "Chord";
            cx.pstri38 = "Bass";
            cx.pstri39 = "Arpeggio";
            cx.pstri40 = "Tone  ";
        }
        text1 = "_";
        if (cx.pppart == 0) {
            text1 = cx.pstri36;
        }
        if (cx.pppart == 1) {
            text1 = cx.pstri37;
        }
        if (cx.pppart == 2) {
            text1 = cx.pstri38;
        }
        if (cx.pppart == 3) {
            text1 = cx.pstri39;
        }
        // ii is reused for the tone, then the volume, then the stereo value. If a part index
        // matches no branch, ii keeps the previous row's value.
        byte ii = 0;
        if (cx.pppart == 0) {
            ii = cx.ppumtone[0];
            cx.neiros((short) ii);
        }
        if (cx.pppart == 1) {
            ii = cx.ppuctone[0];
            cx.neiros((short) ii);
        }
        if (cx.pppart == 2) {
            ii = cx.ppubtone[0];
            cx.neiros((short) ii);
        }
        if (cx.pppart == 3) {
            ii = cx.ppuatone[0];
            cx.neiros((short) ii);
        }
        TextView txt7 = findViewById(R.id.text_view7);
        // pneic is read after neiros has been called, as in the tone handlers.
        txt7.setText(cx.pstri40 + text1 + "    " + cx.pneic);
        if (cx.pgengo == 0) {
            cx.pstri41 = "メロディー";
            cx.pstri42 = "コード";
            cx.pstri43 = "ベース";
            cx.pstri44 = "アルペジオ";
            cx.pstri45 = "ドラム";
            cx.pstri46 = "音量  ";
        } else {
            cx.pstri41 = "Melody";
            cx.pstri42 = "Chord";
            cx.pstri43 = "Bass";
            cx.pstri44 = "Arpeggio";
            cx.pstri45 = "Drum";
            cx.pstri46 = "Volume  ";
        }
        if (cx.ppvart == 0) {
            text1 = cx.pstri41;
        }
        if (cx.ppvart == 1) {
            text1 = cx.pstri42;
        }
        if (cx.ppvart == 2) {
            text1 = cx.pstri43;
        }
        if (cx.ppvart == 3) {
            text1 = cx.pstri44;
        }
        if (cx.ppvart == 4) {
            text1 = cx.pstri45;
        }
        if (cx.ppvart == 0) {
            ii = cx.ppumvol[0];
        }
        if (cx.ppvart == 1) {
            ii = cx.ppucvol[0];
        }
        if (cx.ppvart == 2) {
            ii = cx.ppubvol[0];
        }
        if (cx.ppvart == 3) {
            ii = cx.ppuavol[0];
        }
        if (cx.ppvart == 4) {
            ii = cx.ppupvol[0];
        }
        TextView txt8 = findViewById(R.id.text_view8);
        // The volume and stereo rows append ii directly, so the byte is printed as a signed
        // decimal.
        txt8.setText(cx.pstri46 + text1 + "    " + ii);

        if (cx.pgengo == 0) {
            cx.pstri47 = "メロディー";
            cx.pstri48 = "コード";
            cx.pstri49 = "ベース";
            cx.pstri50 = "アルペジオ";
            cx.pstri51 = "ステレオ  ";
        } else {
            cx.pstri47 = "Melody";
            cx.pstri48 = "Chord";
            cx.pstri49 = "Bass";
            cx.pstri50 = "Arpeggio";
            cx.pstri51 = "Stereo  ";
        }
        if (cx.ppsart == 0) {
            text1 = cx.pstri47;
        }
        if (cx.ppsart == 1) {
            text1 = cx.pstri48;
        }
        if (cx.ppsart == 2) {
            text1 = cx.pstri49;
        }
        if (cx.ppsart == 3) {
            text1 = cx.pstri50;
        }
        if (cx.ppsart == 0) {
            ii = cx.ppmstereo[0];
        }
        if (cx.ppsart == 1) {
            ii = cx.ppcstereo[0];
        }
        if (cx.ppsart == 2) {
            ii = cx.ppbstereo[0];
        }
        if (cx.ppsart == 3) {
            ii = cx.ppastereo[0];
        }
        TextView txt9 = findViewById(R.id.text_view9);
        txt9.setText(cx.pstri51 + text1 + "    " + ii);

    }

    /// Raises the melody of every measure (from "M1" up to "*") by a semitone,
    /// moves the octave of notes that wrap from B to C, then raises the chord codes.
    void agerux() {
        // wrappedNotes holds, for one measure, the note indexes of B notes turned into C.
        // wrapCount restarts at 0 for each measure, so up to 32 such notes per measure fit.
        short[] wrappedNotes = new short[32];
        int cont = 0;
        // Counts measures: cont stops at 72 or at the first measure whose ppulcp[cont*2] is 0. For
        // example, codes in slots 0, 2 and 4 with 0 in slot 6 give cont = 3, and 0 in slot 0 gives
        // cont = 0.
        while (cont < 72 && cx.ppulcp[cont * 2] != 0) {
            // If any counted measure has ppkakikae 0, the method returns before touching anything,
            // so no measure is transposed and no toast appears.
            if (cx.ppkakikae[cont] == 0) {
                return;
            }
            cont++;
        }

        // Scratch copy of the rewritten text. It is indexed with the same offsets as ppmml[iw], so
        // only the span from melodyStart to gen needs copying back. sharpflag, zenn and
        // skipWrite live outside the measure loop, so their values carry into the next measure.
        byte[] newMml = new byte[400];
        int sharpflag = 0;
        byte zenn = 0;
        int skipWrite = 0;
        // Measure iw owns row ppmml[iw]. Its melody runs from the first "M1" to the first "*"
        // after it.
        for (int iw = 0; iw < cont; iw++) {
            int melodyStart = 0;
            // Scans for the bytes 'M' and '1' (77 and 49).
            while (melodyStart < 400) {
                byte now = cx.ppmml[iw][melodyStart];
                byte next = cx.ppmml[iw][melodyStart + 1];
                if (now == 77 && next == 49) {
                    break;
                }
                melodyStart++;
            }
            // gen is the write position in the new text. It starts level with melodyStart and
            // drifts ahead of or behind readPos as sharps are added or dropped.
            int gen = melodyStart;
            // nnk0 counts the pitch letters rewritten so far, in the same order in which the
            // non-32 slots of ppte are counted below. wrapCount counts the entries in wrappedNotes.
            int nnk0 = 0;
            int wrapCount = 0;
            // readPos walks the old text while gen writes the new one. A sharp note takes two
            // bytes, and the extra readPos++ in those branches skips its '#'.
            for (int readPos = melodyStart; readPos < 400; readPos++) {
                byte now = cx.ppmml[iw][readPos];
                byte next = cx.ppmml[iw][readPos + 1];
                // A '*' (42) ends the melody; everything from here on is rebuilt below instead of
                // being copied.
                if (now == 42) {
                    break;
                }
                // C counts as a note only when the next byte is none of the listed codes.
                // Otherwise it falls through to the last branch and is copied unchanged, like 'M'
                // and '1'.
                if (now == 67 && next != 35 && next != 72 && next != 73 && next != 75 && next != 76
                        && next != 78 && next != 81 && next != 83 && next != 85) {
                    // Upward mapping: C→C#, C#→D, D→D#, D#→E, E→F, F→F#, F#→G, G→G#, G#→A, A→A#,
                    // A#→B and B→C. For example, "M1CE*" becomes "M1C#F" followed by the
                    // terminator.
                    nnk0++;
                    sharpflag = 1;
                    zenn = 'C';
                } else if (now == 67 && next == 35) {
                    nnk0++;
                    readPos++;
                    sharpflag = 0;
                    zenn = 'D';
                } else if (now == 68 && next != 35) {
                    nnk0++;
                    sharpflag = 1;
                    zenn = 'D';
                } else if (now == 68 && next == 35) {
                    nnk0++;
                    readPos++;
                    sharpflag = 0;
                    zenn = 'E';
                } else if (now == 69) {
                    nnk0++;
                    sharpflag = 0;
                    zenn = 'F';
                } else if (now == 70 && next != 35) {
                    nnk0++;
                    sharpflag = 1;
                    zenn = 'F';
                } else if (now == 70 && next == 35) {
                    nnk0++;
                    readPos++;
                    sharpflag = 0;
                    zenn = 'G';
                } else if (now == 71 && next != 35) {
                    nnk0++;
                    sharpflag = 1;
                    zenn = 'G';
                } else if (now == 71 && next == 35) {
                    nnk0++;
                    readPos++;
                    sharpflag = 0;
                    zenn = 'A';
                } else if (now == 65 && next != 35) {
                    nnk0++;
                    sharpflag = 1;
                    zenn = 'A';
                } else if (now == 65 && next == 35) {
                    nnk0++;
                    readPos++;
                    sharpflag = 0;
                    zenn = 'B';
                } else if (now == 66) {
                    // B becomes C of the next octave: remember which note it was
                    wrappedNotes[wrapCount] = (short) nnk0;
                    wrapCount++;
                    nnk0++;
                    sharpflag = 0;
                    zenn = 'C';
                } else if (now == 0) {
                    skipWrite = 1;
                } else {
                    // Any other byte, such as a digit or the 'M' and '1' themselves, is copied as
                    // it is.
                    zenn = now;
                    sharpflag = 0;
                    skipWrite = 0;
                }
                // A note that gains a sharp adds one byte, so gen can run ahead of readPos: the
                // one-byte 'C' becomes the two-byte "C#".
                if (skipWrite == 0) {
                    if (sharpflag == 0) {
                        newMml[gen] = zenn;
                        gen++;
                    } else {
                        newMml[gen] = zenn;
                        gen++;
                        newMml[gen] = 35;
                        gen++;
                    }
                }
            }
            // Copies back only the rewritten span; bytes before melodyStart are already correct.
            for (int i = melodyStart; i < gen; i++) {
                cx.ppmml[iw][i] = newMml[i];
            }
            // Ends the measure with '*', 'Z', 'Z', CR and LF, then zero-fills the rest of the row
            // so that no old bytes remain after it.
            cx.ppmml[iw][gen + 0] = 42;
            cx.ppmml[iw][gen + 1] = 90;
            cx.ppmml[iw][gen + 2] = 90;
            cx.ppmml[iw][gen + 3] = 13;
            cx.ppmml[iw][gen + 4] = 10;
            for (int i = gen + 5; i < 400; i++) {
                cx.ppmml[iw][i] = 0;
            }

            // Measure iw maps to ppte[iw / 8][iw % 8]; measure 10, for example, uses ppte[1][2].
            int j = iw / 8;
            int k = iw % 8;
            for (int w = 0; w < wrapCount; w++) {
                // dqw is 32 slots with ppbeat 0 and 24 otherwise, and it is stored on cx rather
                // than in a local.
                if (cx.ppbeat == 0) {
                    cx.dqw = 32;
                } else {
                    cx.dqw = 24;
                }
                int jj = 0;
                for (int ll = 0; ll < cx.dqw; ll++) {
                    // Slots holding 32 are skipped and not counted, so jj is the note index
                    // compared with wrappedNotes[w].
                    if (cx.ppte[j][k][ll] != 32) {
                        if (wrappedNotes[w] == jj) {
                            // Raises the octave value by one. It tests 53, then 52, then 51, so a
                            // value that has just been raised is not raised again: 52 becomes 53
                            // after the 53 test has already passed. 54 and any other value stay as
                            // they are.
                            if (cx.ppte[j][k][ll] == 53) {
                                cx.ppte[j][k][ll] = 54;
                            }
                            if (cx.ppte[j][k][ll] == 52) {
                                cx.ppte[j][k][ll] = 53;
                            }
                            if (cx.ppte[j][k][ll] == 51) {
                                cx.ppte[j][k][ll] = 52;
                            }
                        }
                        jj++;
                    }
                }
            }
        }

        // There are two ppulcp entries per measure, and nnn is the last index. For example, 3
        // measures give nnn 5 and limit 5, so slots 0..5 run in one pass, and then nnn becomes −11
        // and the loop ends. limit is capped at 15 because a page holds 16 slots (index ppuhpage *
        // 16 + p2). Each pass takes the next page from page 0; the page shown is put back after.
        // With 10 measures, nnn starts at 19: the first pass covers page 0, slots 0..15, and a
        // second pass page 1 with limit 3.
        short nnn = (short) (cont * 2 - 1);
        short limit = nnn > 15 ? (short) 15 : nnn;
        int shownPage = cx.ppuhpage;
        cx.ppuhpage = 0;
        do {
            for (int p2 = 0; p2 <= limit; p2++) {
                if (p2 == 0) {
                    // codeactiveN sets ppcodeactive to N only when slot N on the current page
                    // holds a code. So whenever buttonsub runs below, ppcodeactive equals p2 and
                    // the code is rewritten in its own slot.
                    codeactive0();
                }
                if (p2 == 1) {
                    codeactive1();
                }
                if (p2 == 2) {
                    codeactive2();
                }
                if (p2 == 3) {
                    codeactive3();
                }
                if (p2 == 4) {
                    codeactive4();
                }
                if (p2 == 5) {
                    codeactive5();
                }
                if (p2 == 6) {
                    codeactive6();
                }
                if (p2 == 7) {
                    codeactive7();
                }
                if (p2 == 8) {
                    codeactive8();
                }
                if (p2 == 9) {
                    codeactive9();
                }
                if (p2 == 10) {
                    codeactive10();
                }
                if (p2 == 11) {
                    codeactive11();
                }
                if (p2 == 12) {
                    codeactive12();
                }
                if (p2 == 13) {
                    codeactive13();
                }
                if (p2 == 14) {
                    codeactive14();
                }
                if (p2 == 15) {
                    codeactive15();
                }
                // Chord codes move up one step within two cycles of twelve: 1..11 go to 2..12 and
                // 12 wraps to 1, while 13..23 go to 14..24 and 24 wraps to 13. Slots holding 0 or
                // a value above 24 are left alone.
                if (cx.ppulcp[cx.ppuhpage * 16 + p2] == 1) {
                    buttonsub((byte) 2);
                } else if (cx.ppulcp[cx.ppuhpage * 16 + p2] == 2) {
                    buttonsub((byte) 3);
                } else if (cx.ppulcp[cx.ppuhpage * 16 + p2] == 3) {
                    buttonsub((byte) 4);
                } else if (cx.ppulcp[cx.ppuhpage * 16 + p2] == 4) {
                    buttonsub((byte) 5);
                } else if (cx.ppulcp[cx.ppuhpage * 16 + p2] == 5) {
                    buttonsub((byte) 6);
                } else if (cx.ppulcp[cx.ppuhpage * 16 + p2] == 6) {
                    buttonsub((byte) 7);
                } else if (cx.ppulcp[cx.ppuhpage * 16 + p2] == 7) {
                    buttonsub((byte) 8);
                } else if (cx.ppulcp[cx.ppuhpage * 16 + p2] == 8) {
                    buttonsub((byte) 9);
                } else if (cx.ppulcp[cx.ppuhpage * 16 + p2] == 9) {
                    buttonsub((byte) 10);
                } else if (cx.ppulcp[cx.ppuhpage * 16 + p2] == 10) {
                    buttonsub((byte) 11);
                } else if (cx.ppulcp[cx.ppuhpage * 16 + p2] == 11) {
                    buttonsub((byte) 12);
                } else if (cx.ppulcp[cx.ppuhpage * 16 + p2] == 12) {
                    buttonsub((byte) 1);
                } else if (cx.ppulcp[cx.ppuhpage * 16 + p2] == 13) {
                    buttonsub((byte) 14);
                } else if (cx.ppulcp[cx.ppuhpage * 16 + p2] == 14) {
                    buttonsub((byte) 15);
                } else if (cx.ppulcp[cx.ppuhpage * 16 + p2] == 15) {
                    buttonsub((byte) 16);
                } else if (cx.ppulcp[cx.ppuhpage * 16 + p2] == 16) {
                    buttonsub((byte) 17);
                } else if (cx.ppulcp[cx.ppuhpage * 16 + p2] == 17) {
                    buttonsub((byte) 18);
                } else if (cx.ppulcp[cx.ppuhpage * 16 + p2] == 18) {
                    buttonsub((byte) 19);
                } else if (cx.ppulcp[cx.ppuhpage * 16 + p2] == 19) {
                    buttonsub((byte) 20);
                } else if (cx.ppulcp[cx.ppuhpage * 16 + p2] == 20) {
                    buttonsub((byte) 21);
                } else if (cx.ppulcp[cx.ppuhpage * 16 + p2] == 21) {
                    buttonsub((byte) 22);
                } else if (cx.ppulcp[cx.ppuhpage * 16 + p2] == 22) {
                    buttonsub((byte) 23);
                } else if (cx.ppulcp[cx.ppuhpage * 16 + p2] == 23) {
                    buttonsub((byte) 24);
                } else if (cx.ppulcp[cx.ppuhpage * 16 + p2] == 24) {
                    buttonsub((byte) 13);
                }
            }
            nnn -= 16;
            cx.ppuhpage++;
            limit = nnn > 15 ? (short) 15 : nnn;
        } while (nnn >= 0);
        cx.ppuhpage = shownPage;

        // The toast labels are set here in the chosen language before composition runs.
        if (cx.pgengo == 0) {
            cx.pstri53 = "作曲中";
            cx.pstri54 = "作曲完了";
        } else {
            cx.pstri53 = "Composing";
            cx.pstri54 = "Complete";
        }
        Toast.makeText(Activity1.this, cx.pstri53, Toast.LENGTH_SHORT).show();
        // Recomposes from the shifted melody and chords, then gakufuhyouji runs before the
        // completion toast.
        cx.cmdsakkyoku_click();
        cx.gakufuhyouji();
        Toast.makeText(Activity1.this, cx.pstri54, Toast.LENGTH_SHORT).show();
    }

    /// Lowers the melody of every measure (from "M1" up to "*") by a semitone,
    /// moves the octave of notes that wrap from C to B, then lowers the chord codes.
    void sagerux() {
        // wrappedNotes holds positions of notes that were C and became B. eNotes holds positions
        // of notes that were E and became D#. Each holds at most 32 per measure.
        short[] wrappedNotes = new short[32];
        short[] eNotes = new short[32];
        int cont = 0;
        // The same measure count and ppkakikae gate as in agerux.
        while (cont < 72 && cx.ppulcp[cont * 2] != 0) {
            if (cx.ppkakikae[cont] == 0) {
                return;
            }
            cont++;
        }

        byte[] newMml = new byte[400];
        int sharpflag = 0;
        byte zenn = 0;
        int skipWrite = 0;
        for (int iw = 0; iw < cont; iw++) {
            int melodyStart = 0;
            while (melodyStart < 400) {
                byte now = cx.ppmml[iw][melodyStart];
                byte next = cx.ppmml[iw][melodyStart + 1];
                // The same "M1" search as in agerux.
                if (now == 77 && next == 49) {
                    break;
                }
                melodyStart++;
            }
            int gen = melodyStart;
            int nnk0 = 0;
            int wrapCount = 0;
            int eCount = 0;
            for (int readPos = melodyStart; readPos < 400; readPos++) {
                byte now = cx.ppmml[iw][readPos];
                byte next = cx.ppmml[iw][readPos + 1];
                if (now == 42) {
                    break;
                }
                // Downward mapping: C→B, C#→C, D→C#, D#→D, E→D#, F→E, F#→F, G→F#, G#→G, A→G#, A#→A
                // and B→A#. For example, "M1CE*" becomes "M1BD#" followed by the terminator.
                if (now == 67 && next != 35 && next != 72 && next != 73 && next != 75 && next != 76
                        && next != 78 && next != 81 && next != 83 && next != 85) {
                    // C becomes B of the octave below: remember which note it was
                    wrappedNotes[wrapCount] = (short) nnk0;
                    wrapCount++;
                    nnk0++;
                    sharpflag = 0;
                    zenn = 'B';
                } else if (now == 67 && next == 35) {
                    nnk0++;
                    readPos++;
                    sharpflag = 0;
                    zenn = 'C';
                } else if (now == 68 && next != 35) {
                    // D, E, G, A and B each gain a '#' when lowered, so each of them makes the
                    // text one byte longer.
                    nnk0++;
                    sharpflag = 1;
                    zenn = 'C';
                } else if (now == 68 && next == 35) {
                    nnk0++;
                    readPos++;
                    sharpflag = 0;
                    zenn = 'D';
                } else if (now == 69) {
                    // E becomes D#, which needs a '#', and its note position is kept in eNotes.
                    eNotes[eCount] = (short) nnk0;
                    eCount++;
                    nnk0++;
                    sharpflag = 1;
                    zenn = 'D';
                } else if (now == 70 && next != 35) {
                    nnk0++;
                    sharpflag = 0;
                    zenn = 'E';
                } else if (now == 70 && next == 35) {
                    nnk0++;
                    readPos++;
                    sharpflag = 0;
                    zenn = 'F';
                } else if (now == 71 && next != 35) {
                    nnk0++;
                    sharpflag = 1;
                    zenn = 'F';
                } else if (now == 71 && next == 35) {
                    nnk0++;
                    readPos++;
                    sharpflag = 0;
                    zenn = 'G';
                } else if (now == 65 && next != 35) {
                    nnk0++;
                    sharpflag = 1;
                    zenn = 'G';
                } else if (now == 65 && next == 35) {
                    nnk0++;
                    readPos++;
                    sharpflag = 0;
                    zenn = 'A';
                } else if (now == 66) {
                    // B lowers to A#, written as 'A' followed by '#'.
                    nnk0++;
                    sharpflag = 1;
                    zenn = 'A';
                } else if (now == 0) {
                    skipWrite = 1;
                } else {
                    zenn = now;
                    sharpflag = 0;
                    skipWrite = 0;
                }
                if (skipWrite == 0) {
                    if (sharpflag == 0) {
                        newMml[gen] = zenn;
                        gen++;
                    } else {
                        newMml[gen] = zenn;
                        gen++;
                        newMml[gen] = 35;
                        gen++;
                    }
                }
            }
            for (int i = melodyStart; i < gen; i++) {
                cx.ppmml[iw][i] = newMml[i];
            }
            // The same terminator and zero fill as in agerux.
            cx.ppmml[iw][gen + 0] = 42;
            cx.ppmml[iw][gen + 1] = 90;
            cx.ppmml[iw][gen + 2] = 90;
            cx.ppmml[iw][gen + 3] = 13;
            cx.ppmml[iw][gen + 4] = 10;
            for (int i = gen + 5; i < 400; i++) {
                cx.ppmml[iw][i] = 0;
            }

            int j = iw / 8;
            int k = iw % 8;
            // Notes that wrapped from C to B are moved one octave down in ppte.
            for (int w = 0; w < wrapCount; w++) {
                if (cx.ppbeat == 0) {
                    cx.dqw = 32;
                } else {
                    cx.dqw = 24;
                }
                int jj = 0;
                for (int ll = 0; ll < cx.dqw; ll++) {
                    if (cx.ppte[j][k][ll] != 32) {
                        if (wrappedNotes[w] == jj) {
                            // Tests 52, then 53, then 54, so a value that has just been lowered is
                            // not lowered again: 53 becomes 52 after the 52 test has already
                            // passed. 51 and any other value stay as they are.
                            if (cx.ppte[j][k][ll] == 52) {
                                cx.ppte[j][k][ll] = 51;
                            }
                            if (cx.ppte[j][k][ll] == 53) {
                                cx.ppte[j][k][ll] = 52;
                            }
                            if (cx.ppte[j][k][ll] == 54) {
                                cx.ppte[j][k][ll] = 53;
                            }
                        }
                        jj++;
                    }
                }
            }
            // For each E turned into D#, the matching ppte slot changes from 51 to 52, and only
            // when it holds 51. This runs after the wrap pass, and the two passes touch different
            // notes because each note index goes into at most one of the two lists.
            for (int e = 0; e < eCount; e++) {
                if (cx.ppbeat == 0) {
                    cx.dqw = 32;
                } else {
                    cx.dqw = 24;
                }
                int jj = 0;
                for (int ll = 0; ll < cx.dqw; ll++) {
                    if (cx.ppte[j][k][ll] != 32) {
                        if (eNotes[e] == jj && cx.ppte[j][k][ll] == 51) {
                            cx.ppte[j][k][ll] = 52;
                        }
                        jj++;
                    }
                }
            }
        }

        // The same page walk as in agerux, with the chord shift reversed.
        short nnn = (short) (cont * 2 - 1);
        short limit = nnn > 15 ? (short) 15 : nnn;
        int shownPage = cx.ppuhpage;
        cx.ppuhpage = 0;
        do {
            for (int p2 = 0; p2 <= limit; p2++) {
                if (p2 == 0) {
                    codeactive0();
                }
                if (p2 == 1) {
                    codeactive1();
                }
                if (p2 == 2) {
                    codeactive2();
                }
                if (p2 == 3) {
                    codeactive3();
                }
                if (p2 == 4) {
                    codeactive4();
                }
                if (p2 == 5) {
                    codeactive5();
                }
                if (p2 == 6) {
                    codeactive6();
                }
                if (p2 == 7) {
                    codeactive7();
                }
                if (p2 == 8) {
                    codeactive8();
                }
                if (p2 == 9) {
                    codeactive9();
                }
                if (p2 == 10) {
                    codeactive10();
                }
                if (p2 == 11) {
                    codeactive11();
                }
                if (p2 == 12) {
                    codeactive12();
                }
                if (p2 == 13) {
                    codeactive13();
                }
                if (p2 == 14) {
                    codeactive14();
                }
                if (p2 == 15) {
                    codeactive15();
                }
                // Codes move down one step within the same two cycles: 2..12 go to 1..11 and 1
                // wraps to 12, while 14..24 go to 13..23 and 13 wraps to 24.
                if (cx.ppulcp[cx.ppuhpage * 16 + p2] == 1) {
                    buttonsub((byte) 12);
                } else if (cx.ppulcp[cx.ppuhpage * 16 + p2] == 2) {
                    buttonsub((byte) 1);
                } else if (cx.ppulcp[cx.ppuhpage * 16 + p2] == 3) {
                    buttonsub((byte) 2);
                } else if (cx.ppulcp[cx.ppuhpage * 16 + p2] == 4) {
                    buttonsub((byte) 3);
                } else if (cx.ppulcp[cx.ppuhpage * 16 + p2] == 5) {
                    buttonsub((byte) 4);
                } else if (cx.ppulcp[cx.ppuhpage * 16 + p2] == 6) {
                    buttonsub((byte) 5);
                } else if (cx.ppulcp[cx.ppuhpage * 16 + p2] == 7) {
                    buttonsub((byte) 6);
                } else if (cx.ppulcp[cx.ppuhpage * 16 + p2] == 8) {
                    buttonsub((byte) 7);
                } else if (cx.ppulcp[cx.ppuhpage * 16 + p2] == 9) {
                    buttonsub((byte) 8);
                } else if (cx.ppulcp[cx.ppuhpage * 16 + p2] == 10) {
                    buttonsub((byte) 9);
                } else if (cx.ppulcp[cx.ppuhpage * 16 + p2] == 11) {
                    buttonsub((byte) 10);
                } else if (cx.ppulcp[cx.ppuhpage * 16 + p2] == 12) {
                    buttonsub((byte) 11);
                } else if (cx.ppulcp[cx.ppuhpage * 16 + p2] == 13) {
                    buttonsub((byte) 24);
                } else if (cx.ppulcp[cx.ppuhpage * 16 + p2] == 14) {
                    buttonsub((byte) 13);
                } else if (cx.ppulcp[cx.ppuhpage * 16 + p2] == 15) {
                    buttonsub((byte) 14);
                } else if (cx.ppulcp[cx.ppuhpage * 16 + p2] == 16) {
                    buttonsub((byte) 15);
                } else if (cx.ppulcp[cx.ppuhpage * 16 + p2] == 17) {
                    buttonsub((byte) 16);
                } else if (cx.ppulcp[cx.ppuhpage * 16 + p2] == 18) {
                    buttonsub((byte) 17);
                } else if (cx.ppulcp[cx.ppuhpage * 16 + p2] == 19) {
                    buttonsub((byte) 18);
                } else if (cx.ppulcp[cx.ppuhpage * 16 + p2] == 20) {
                    buttonsub((byte) 19);
                } else if (cx.ppulcp[cx.ppuhpage * 16 + p2] == 21) {
                    buttonsub((byte) 20);
                } else if (cx.ppulcp[cx.ppuhpage * 16 + p2] == 22) {
                    buttonsub((byte) 21);
                } else if (cx.ppulcp[cx.ppuhpage * 16 + p2] == 23) {
                    buttonsub((byte) 22);
                } else if (cx.ppulcp[cx.ppuhpage * 16 + p2] == 24) {
                    buttonsub((byte) 23);
                }
            }
            nnn -= 16;
            cx.ppuhpage++;
            limit = nnn > 15 ? (short) 15 : nnn;
        } while (nnn >= 0);
        // Restores the page that was on screen before the walk.
        cx.ppuhpage = shownPage;

        if (cx.pgengo == 0) {
            cx.pstri53 = "作曲中";
            cx.pstri54 = "作曲完了";
        } else {
            cx.pstri53 = "Composing";
            cx.pstri54 = "Complete";
        }
        Toast.makeText(Activity1.this, cx.pstri53, Toast.LENGTH_SHORT).show();

        // The same recompose and display steps as after raising.
        cx.cmdsakkyoku_click();
        cx.gakufuhyouji();
        Toast.makeText(Activity1.this, cx.pstri54, Toast.LENGTH_SHORT).show();
    }

    /**
     * Writes one chord code. When ppcodeactive is 16, it instead sets cx.pumset, calls code1sub
     * and clears ppuhozon; otherwise the code goes straight into the slot that ppcodeactive names
     * on the current page. Calls from agerux and sagerux take the direct write.
     */
    void buttonsub(byte pumset) {
        if (cx.ppcodeactive == 16) {
            cx.pumset = pumset;
            cx.code1sub();
            cx.ppuhozon = 0;
        } else {
            // The index is page × 16 + slot, so page 1, slot 3 is ppulcp[19].
            cx.ppulcp[cx.ppuhpage * 16 + cx.ppcodeactive] = pumset;
        }
    }

    /**
     * Makes slot 0 of the current page the active chord slot, but only if it holds a code; an
     * empty slot leaves ppcodeactive unchanged. codeactive1..codeactive15 follow the same rule for
     * their own slots.
     */
    void codeactive0() {
        if (cx.ppulcp[cx.ppuhpage * 16 + 0] != 0) {
            codeaclear();
            cx.ppcodeactive = 0;
        }
    }

    /**
     * Slot 1, under the same rule: nonzero code required.
     */
    void codeactive1() {
        if (cx.ppulcp[cx.ppuhpage * 16 + 1] != 0) {
            codeaclear();
            cx.ppcodeactive = 1;
        }
    }

    void codeactive2() {
        if (cx.ppulcp[cx.ppuhpage * 16 + 2] != 0) {
            codeaclear();
            cx.ppcodeactive = 2;
        }
    }

    void codeactive3() {
        if (cx.ppulcp[cx.ppuhpage * 16 + 3] != 0) {
            codeaclear();
            cx.ppcodeactive = 3;
        }
    }

    void codeactive4() {
        if (cx.ppulcp[cx.ppuhpage * 16 + 4] != 0) {
            codeaclear();
            cx.ppcodeactive = 4;
        }
    }

    void codeactive5() {
        if (cx.ppulcp[cx.ppuhpage * 16 + 5] != 0) {
            codeaclear();
            cx.ppcodeactive = 5;
        }
    }

    void codeactive6() {
        if (cx.ppulcp[cx.ppuhpage * 16 + 6] != 0) {
            codeaclear();
            cx.ppcodeactive = 6;
        }
    }

    void codeactive7() {
        if (cx.ppulcp[cx.ppuhpage * 16 + 7] != 0) {
            codeaclear();
            cx.ppcodeactive = 7;
        }
    }

    void codeactive8() {
        if (cx.ppulcp[cx.ppuhpage * 16 + 8] != 0) {
            codeaclear();
            cx.ppcodeactive = 8;
        }
    }

    void codeactive9() {
        if (cx.ppulcp[cx.ppuhpage * 16 + 9] != 0) {
            codeaclear();
            cx.ppcodeactive = 9;
        }
    }

    /**
     * Slot 10 of the current page, under the same rule.
     */
    void codeactive10() {
        if (cx.ppulcp[cx.ppuhpage * 16 + 10] != 0) {
            codeaclear();
            cx.ppcodeactive = 10;
        }
    }

    void codeactive11() {
        if (cx.ppulcp[cx.ppuhpage * 16 + 11] != 0) {
            codeaclear();
            cx.ppcodeactive = 11;
        }
    }

    void codeactive12() {
        if (cx.ppulcp[cx.ppuhpage * 16 + 12] != 0) {
            codeaclear();
            cx.ppcodeactive = 12;
        }
    }

    void codeactive13() {
        if (cx.ppulcp[cx.ppuhpage * 16 + 13] != 0) {
            codeaclear();
            cx.ppcodeactive = 13;
        }
    }

    void codeactive14() {
        if (cx.ppulcp[cx.ppuhpage * 16 + 14] != 0) {
            codeaclear();
            cx.ppcodeactive = 14;
        }
    }

    /**
     * Slot 15 is the last on a page; index page × 16 + 16 is slot 0 of the next page.
     */
    void codeactive15() {
        if (cx.ppulcp[cx.ppuhpage * 16 + 15] != 0) {
            codeaclear();
            cx.ppcodeactive = 15;
        }
    }

    /**
     * The body is empty, so the calls to it in the codeactive methods change nothing.
     */
    void codeaclear() {
    }
}
