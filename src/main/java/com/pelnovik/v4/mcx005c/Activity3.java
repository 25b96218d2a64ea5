/*
 * Runs the chord-entry screen of a song editor whose data all lives in the shared Common
 * application object. A song is 144 chord cells in ppulcp, shown 16 at a time on one of nine pages
 * (ppuhpage 0 to 8), so slot s on page p is cell p*16+s. Slots pair up, giving eight fixed toggles
 * per page in ppkakikae at page*8+pair. Tapping a slot makes it active (ppcodeactive) only if the
 * slot before it is filled; tapping one of 24 chord buttons writes code 1 to 24 into the active
 * cell through buttonsub, and pagekakikae then redraws the page label, slot names and fixed labels
 * from Common. The compose, play, stop and delete buttons hand off to Common and its player, and
 * the options menu opens other screens, several of them only once cell 1 and the first fixed flag
 * are set.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.IOException;

public class Activity3 extends AppCompatActivity
{
    /**
     * Application object cast to Common. It holds the song cells, the page, the selection, the
     * player and the UI strings that every handler here reads and writes, so this state persists
     * after the activity finishes.
     */
    private Common common;

	/**
	 * Banner ad view, loaded once in onCreate.
	 */
	private AdView mAdView;
	/**
	 * Scratch string. Slot handlers store the text of the slot they test here, and pagekakikae
	 * overwrites it with the page number, so its value is only meaningful right after it is set.
	 */
	String text;
	/**
	 * Bar-range label for the current page, chosen in pagekakikae. A page number outside 0..8
	 * matches no case and leaves the previous label in place.
	 */
	String pageLabel;
    /**
     * Holds the code of the last chord button tapped, for the call to buttonsub. Each redraw in
     * pagesub1 overwrites it with slot numbers.
     */
    private byte chordIndex;
    /**
     * Cell index that pagesub1 walks from page*16 up to page*16+15.
     */
    private int barIndex;

    /**
     * Builds the screen in this order: ad, language labels, selection of slot 0, page redraw, the
     * one-time composition on a first visit, then a listener on every button.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_3);

		// Starts the ads SDK and requests one banner; nothing else in this screen depends on the
		// ad.
		MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
		mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Has to run before pagekakikae and the first-visit block below, because both read common.
        common = (Common)getApplication();

		// The 24 chord buttons: the twelve majors from C to B, then the twelve minors.
		Button button_c = findViewById(R.id.button_C);
		Button button_Cs = findViewById(R.id.button_Cs);
		Button button_d = findViewById(R.id.button_D);
		Button button_Ds = findViewById(R.id.button_Ds);
		Button button_e = findViewById(R.id.button_E);
		Button button_f = findViewById(R.id.button_F);
		Button button_Fs = findViewById(R.id.button_Fs);
		Button button_G = findViewById(R.id.button_G);
		Button button_Gs = findViewById(R.id.button_Gs);
		Button button_A = findViewById(R.id.button_A);
		Button button_As = findViewById(R.id.button_As);
		Button button_B = findViewById(R.id.button_B);
		Button button_Cm = findViewById(R.id.button_Cm);
		Button button_Csm = findViewById(R.id.button_Csm);
		Button button_Dm = findViewById(R.id.button_Dm);
		Button button_Dsm = findViewById(R.id.button_Dsm);
		Button button_Em = findViewById(R.id.button_Em);
		Button button_Fm = findViewById(R.id.button_Fm);
		Button button_Fsm = findViewById(R.id.button_Fsm);
		Button button_Gm = findViewById(R.id.button_Gm);
		Button button_Gsm = findViewById(R.id.button_Gsm);
		Button button_Am = findViewById(R.id.button_Am);
		Button button_Asm = findViewById(R.id.button_Asm);
		Button button_Bm = findViewById(R.id.button_Bm);

		// Previous and next page buttons, then compose, play, stop and delete. Only the last four
		// get language-dependent labels.
		Button button_P1 = findViewById(R.id.button_p1);
		Button button_P2 = findViewById(R.id.button_p2);
		Button button_Composez = findViewById(R.id.button_compose);
		Button button_Startz = findViewById(R.id.button_start);
		Button button_Pausez = findViewById(R.id.button_pause);
		Button button_Clearz = findViewById(R.id.button_clear);

        // pgengo 0 selects the Japanese strings and any other value the English ones. Every
        // message on this screen uses the same switch.
        switch (common.pgengo)
        {
			case 0:
				button_Composez.setText("作曲");
				button_Startz.setText("再生");
				button_Pausez.setText("停止");
				button_Clearz.setText("Del");
				break;
			default:
				button_Composez.setText("Com");
				button_Startz.setText("Play");
				button_Pausez.setText("Stop");
				button_Clearz.setText("Del");
		}

        // Resets all slot colors, then grays slot 0 and makes it active, so on a freshly opened
        // screen the next chord goes into the page's first slot.
        clearsentaku();
		Button kadr = findViewById(R.id.button_cd0);
        kadr.setBackgroundColor(Color.rgb( 0xd0  , 0xd0 , 0xd0 ));
        common.ppcodeactive = 0;
        pagekakikae();
        // ppsyokika serves as a one-time marker in Common. Any value other than 1234567 runs the
        // setup below and then stores 1234567, so later visits skip the setup for as long as
        // Common keeps that value.
        if (common.ppsyokika != 1234567)
        {
            common.ppsyokika = 1234567;

			String str1;
            String str2;
			switch (common.pgengo)
			{
				case 0:
					str1 = "初期化中";
					str2 = "初期化終了";
					break;
				default:
					str1 = "Now initializing";
					str2 = "Initialization complete";
			}
			Toast.makeText(this,str1, Toast.LENGTH_SHORT).show();

            // Composes from the current cells. move01 then redraws only if cell 1 is set, zettaiop
            // runs, and a final redraw shows whatever those Common calls changed.
            common.cmdsakkyoku_click();
            move01();
            common.zettaiop();
            pagekakikae();
            Toast.makeText(this,str2, Toast.LENGTH_SHORT).show();
		}

		// Each chord button sets chordIndex to its code and stores it in the active cell. C to B
		// are 1 to 12 and Cm to Bm are 13 to 24, the same numbering showChordName uses for names.
		button_c.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				chordIndex = 1;
				buttonsub(chordIndex);
			}
		});  
		button_Cs.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				chordIndex = 2;
				buttonsub(chordIndex);
			}
		});
		button_d.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				chordIndex = 3;
				buttonsub(chordIndex);
			}
		});
		button_Ds.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				chordIndex = 4;
				buttonsub(chordIndex);
			}
		});
		button_e.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				chordIndex = 5;
				buttonsub(chordIndex);
			}
		});
		button_f.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				chordIndex = 6;
				buttonsub(chordIndex);
			}
		});
		button_Fs.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				chordIndex = 7;
				buttonsub(chordIndex);
			}
		});
		button_G.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				chordIndex = 8;
				buttonsub(chordIndex);
			}
		});
		button_Gs.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				chordIndex = 9;
				buttonsub(chordIndex);
			}
		});
		button_A.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				chordIndex = 10;
				buttonsub(chordIndex);
			}
		});
		button_As.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				chordIndex = 11;
				buttonsub(chordIndex);
			}
		});
		button_B.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				chordIndex = 12;
				buttonsub(chordIndex);
			}
		});
		button_Cm.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				chordIndex = 13;
				buttonsub(chordIndex);
			}
		});
		button_Csm.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				chordIndex = 14;
				buttonsub(chordIndex);
			}
		});
		button_Dm.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				chordIndex = 15;
				buttonsub(chordIndex);
			}
		});
		button_Dsm.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				chordIndex = 16;
				buttonsub(chordIndex);
			}
		});
		button_Em.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				chordIndex = 17;
				buttonsub(chordIndex);
			}
		});
		button_Fm.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				chordIndex = 18;
				buttonsub(chordIndex);
			}
		});
		button_Fsm.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				chordIndex = 19;
				buttonsub(chordIndex);
			}
		});
		button_Gm.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				chordIndex = 20;
				buttonsub(chordIndex);
			}
		});
		button_Gsm.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				chordIndex = 21;
				buttonsub(chordIndex);
			}
		});
		button_Am.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				chordIndex = 22;
				buttonsub(chordIndex);
			}
		});
		button_Asm.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				chordIndex = 23;
				buttonsub(chordIndex);
			}
		});
		button_Bm.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				chordIndex = 24;
				buttonsub(chordIndex);
			}
		});

      
		button_P1.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
                // Goes back one page, clamped so page 0 stays at 0. ppcodeactive is unchanged, so
                // the next chord lands in the same slot position on the new page.
                common.ppuhpage--;
                if (common.ppuhpage < 0 )
                    common.ppuhpage = 0;
                pagekakikae();
			}
		});  

        // Message for the next-page handler. It is set once here and read at tap time, so the
        // language in effect at creation applies.
        switch (common.pgengo)
        {
            case 0:
                common.pstrg3 = "次のページには行けません";
                break;
            default:
                common.pstrg3 = "You can not go to the next page";
        }

        button_P2.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
                // Going forward needs slot 15 of the current page to be filled, which keeps pages
                // filled in order. The page is capped at 8, the last of nine, and the selection
                // returns to slot 0 on the new page.
                Button kadr15 = findViewById(R.id.button_cd15);
                text= kadr15.getText().toString();
                if (text != " ")
                {
                    common.ppuhpage++;
                    if (common.ppuhpage > 8)
                        common.ppuhpage = 8;
                    pagekakikae();
                    clearsentaku();
                    Button kadr = findViewById(R.id.button_cd0);
                    kadr.setBackgroundColor(Color.rgb( 0xd0  , 0xd0 , 0xd0 ));
                    common.ppcodeactive = 0;
				}
                else
                {
                    Toast.makeText(Activity3.this,common.pstrg3, Toast.LENGTH_SHORT).show();
                }
            }
		});  

		// Slot 0 can always be selected: the handler clears every highlight, grays slot 0 and
		// makes it active.
		Button button_cd0 = findViewById(R.id.button_cd0);
		button_cd0.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				clearsentaku();
				Button kadr = findViewById(R.id.button_cd0);
                kadr.setBackgroundColor(Color.rgb(0xd0,0xd0,0xd0));
				common.ppcodeactive = 0;
			}
		}); 

		// Slots 1 to 15 share one rule. A slot becomes active only if the slot before it shows
		// something other than the single-space blank; otherwise the tap does nothing. This keeps
		// chords entered left to right with no gaps.
		Button button_cd1 = findViewById(R.id.button_cd1);
		button_cd1.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
                Button kadr0 = findViewById(R.id.button_cd0);
                text= kadr0.getText().toString();
                if (text != " ")
                {
                    clearsentaku();
					Button kadr = findViewById(R.id.button_cd1);
                    kadr.setBackgroundColor(Color.rgb(0xd0,0xd0,0xd0));
                    common.ppcodeactive = 1;
				}
            }
		});

		Button button_cd2 = findViewById(R.id.button_cd2);
		button_cd2.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
                Button kadr1 = findViewById(R.id.button_cd1);
                text= kadr1.getText().toString();
                if (text != " ")
                {
					clearsentaku();
					Button kadr = findViewById(R.id.button_cd2);
                    kadr.setBackgroundColor(Color.rgb( 0xd0  , 0xd0 , 0xd0 ));
                    common.ppcodeactive = 2;
				}
            }
		}); 

		Button button_cd3 = findViewById(R.id.button_cd3);
		button_cd3.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
                Button kadr2 = findViewById(R.id.button_cd2);
                text= kadr2.getText().toString();
                if (text != " ")
                {
					clearsentaku();
					Button kadr = findViewById(R.id.button_cd3);
                    kadr.setBackgroundColor(Color.rgb( 0xd0  , 0xd0 , 0xd0 ));
                    common.ppcodeactive = 3;
				}
           	}
		});  

		Button button_cd4 = findViewById(R.id.button_cd4);
		button_cd4.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
                Button kadr3 = findViewById(R.id.button_cd3);
                text= kadr3.getText().toString();
                if (text != " ")
                {
					clearsentaku();
					Button kadr = findViewById(R.id.button_cd4);
                    kadr.setBackgroundColor(Color.rgb( 0xd0  , 0xd0 , 0xd0 ));
                    common.ppcodeactive = 4;
				}
            }
		}); 

		Button button_cd5 = findViewById(R.id.button_cd5);
		button_cd5.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
                Button kadr4 = findViewById(R.id.button_cd4);
                text= kadr4.getText().toString();
                if (text != " ")
                {
					clearsentaku();
					Button kadr = findViewById(R.id.button_cd5);
                    kadr.setBackgroundColor(Color.rgb( 0xd0  , 0xd0 , 0xd0 ));
                    common.ppcodeactive = 5;
				}
            }
		}); 

		Button button_cd6 = findViewById(R.id.button_cd6);
		button_cd6.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
                Button kadr5 = findViewById(R.id.button_cd5);
                text= kadr5.getText().toString();
                if (text != " ")
                {
					clearsentaku();
					Button kadr = findViewById(R.id.button_cd6);
                    kadr.setBackgroundColor(Color.rgb( 0xd0  , 0xd0 , 0xd0 ));
                    common.ppcodeactive = 6;
				}
            }
		});  

		Button button_cd7 = findViewById(R.id.button_cd7);
		button_cd7.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
                Button kadr6 = findViewById(R.id.button_cd6);
                text= kadr6.getText().toString();
                if (text != " ")
                {
					clearsentaku();
					Button kadr = findViewById(R.id.button_cd7);
                    kadr.setBackgroundColor(Color.rgb( 0xd0  , 0xd0 , 0xd0 ));
                    common.ppcodeactive = 7;
				}
            }
		});  

		// Slot 8 also needs pkakin to be nonzero. If either check fails, the length-limit toast
		// appears, even when the actual cause is an empty slot 7.
		Button button_cd8 = findViewById(R.id.button_cd8);
		button_cd8.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
                Button kadr7 = findViewById(R.id.button_cd7);
                text= kadr7.getText().toString();
                if (text != " " && common.pkakin != 0)
                {
					clearsentaku();
					Button kadr = findViewById(R.id.button_cd8);
                    kadr.setBackgroundColor(Color.rgb( 0xd0  , 0xd0 , 0xd0 ));
                    common.ppcodeactive = 8;
                }
                else
                {
					switch (common.pgengo)
					{
						case 0:
							Toast.makeText(Activity3.this,"課金するまでは、これ以上曲を長く出来ません。", Toast.LENGTH_SHORT).show();
							break;
						default:
							Toast.makeText(Activity3.this,"The song can not be longer than this.", Toast.LENGTH_SHORT).show();
					}
				}
			}
		}); 

		Button button_cd9 = findViewById(R.id.button_cd9);
		button_cd9.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
                Button kadr8 = findViewById(R.id.button_cd8);
                text= kadr8.getText().toString();
                if (text != " ")
                {
					clearsentaku();
					Button kadr = findViewById(R.id.button_cd9);
                    kadr.setBackgroundColor(Color.rgb( 0xd0  , 0xd0 , 0xd0 ));
                    common.ppcodeactive = 9;
				}
            }
		});

		Button button_cd10 = findViewById(R.id.button_cd10);
		button_cd10.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
                Button kadr9 = findViewById(R.id.button_cd9);
                text= kadr9.getText().toString();
                if (text != " ")
                {
					clearsentaku();
					Button kadr = findViewById(R.id.button_cd10);
                    kadr.setBackgroundColor(Color.rgb( 0xd0  , 0xd0 , 0xd0 ));
                    common.ppcodeactive = 10;
				}
            }
		}); 

		Button button_cd11 = findViewById(R.id.button_cd11);
		button_cd11.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
                Button kadr10 = findViewById(R.id.button_cd10);
                text= kadr10.getText().toString();
                if (text != " ")
                {
					clearsentaku();
					Button kadr = findViewById(R.id.button_cd11);
                    kadr.setBackgroundColor(Color.rgb( 0xd0  , 0xd0 , 0xd0 ));
                    common.ppcodeactive = 11;
				}
            }
		}); 

		Button button_cd12 = findViewById(R.id.button_cd12);
		button_cd12.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
                Button kadr11 = findViewById(R.id.button_cd11);
                text= kadr11.getText().toString();
                if (text != " ")
                {
					clearsentaku();
					Button kadr = findViewById(R.id.button_cd12);
                    kadr.setBackgroundColor(Color.rgb( 0xd0  , 0xd0 , 0xd0 ));
                    common.ppcodeactive = 12;

				}
            }
		});  

		Button button_cd13 = findViewById(R.id.button_cd13);
		button_cd13.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
                Button kadr12 = findViewById(R.id.button_cd12);
                text= kadr12.getText().toString();
                if (text != " ")
                {
                   clearsentaku();
					Button kadr = findViewById(R.id.button_cd13);
                    kadr.setBackgroundColor(Color.rgb( 0xd0  , 0xd0 , 0xd0 ));
                    common.ppcodeactive = 13;
				}
            }
		});

        // Message that slots 14 and 15 show on the last page. It is read at tap time.
        switch (common.pgengo)
        {
            case 0:
                common.pstrg4 = "これ以上曲を長く出来ません";
                break;
            default:
                common.pstrg4 = "You can not make the song longer than this";
        }

        Button button_cd14 = findViewById(R.id.button_cd14);
		button_cd14.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// On page 8 the last two slots are refused before the blank check, so a song can
				// reach at most slot 13 of page 8, which is cell 8*16+13 = 141.
				if (common.ppuhpage == 8)
                {
 					Toast.makeText(Activity3.this,common.pstrg4, Toast.LENGTH_SHORT).show();
					return;
				}
 
                Button kadr13 = findViewById(R.id.button_cd13);
                text= kadr13.getText().toString();
                if (text != " ")
                {
                   clearsentaku();
					Button kadr = findViewById(R.id.button_cd14);
                    kadr.setBackgroundColor(Color.rgb( 0xd0  , 0xd0 , 0xd0 ));
                    common.ppcodeactive = 14;
				}
            }
		}); 

		Button button_cd15 = findViewById(R.id.button_cd15);
		button_cd15.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				if (common.ppuhpage == 8)
                {
					Toast.makeText(Activity3.this,common.pstrg4, Toast.LENGTH_SHORT).show();
					return;
				}

                Button kadr14 = findViewById(R.id.button_cd14);
                text= kadr14.getText().toString();
                if (text != " ")
                {
                    clearsentaku();
					Button kadr = findViewById(R.id.button_cd15);
                    kadr.setBackgroundColor(Color.rgb(0xd0,0xd0,0xd0));
                    common.ppcodeactive = 15;
				}
			}
		}); 

		// Fix buttons 0 to 7 each cover one slot pair on the current page. Pair n holds slots 2n
		// and 2n+1, and toggleFixed maps it to entry page*8+n.
		Button button_Fix0 = findViewById(R.id.button_fix0);
		button_Fix0.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				toggleFixed((byte)0);
			}
		}); 

		Button button_Fix1 = findViewById(R.id.button_fix1);
		button_Fix1.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				toggleFixed((byte)1);
			}
		}); 

		Button button_Fix2 = findViewById(R.id.button_fix2);
		button_Fix2.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
                toggleFixed((byte)2);
			}
		}); 

		Button button_Fix3 = findViewById(R.id.button_fix3);
		button_Fix3.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				toggleFixed((byte)3);
			}
		}); 

		Button button_Fix4 = findViewById(R.id.button_fix4);
		button_Fix4.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				toggleFixed((byte)4);
			}
		}); 

		Button button_Fix5 = findViewById(R.id.button_fix5);
		button_Fix5.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				toggleFixed((byte)5);
			}
		}); 

		Button button_Fix6 = findViewById(R.id.button_fix6);
		button_Fix6.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				toggleFixed((byte)6);
			}
		}); 

		Button button_Fix7 = findViewById(R.id.button_fix7);
		button_Fix7.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				toggleFixed((byte)7);
			}
		}); 

         // Strings for the compose handler. pstrg7 is the message shown when cell 1 is empty.
         switch (common.pgengo)
        {
            case 0:
                common.pstrg5 = "作曲中";
                common.pstrg6 = "作曲完了";
                common.pstrg7 = "２小節以上必要です";
                 break;
            default:
                 common.pstrg5 = "Composing";
                 common.pstrg6 = "Composition complete";
                 common.pstrg7 = "2 bars or more required";
        }

        button_Composez.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // Composing needs cell 1, the second slot of page 0. Under the left-to-right rule
                // this means at least two chords exist.
                if (common.ppulcp[1] == 0)
				{
					Toast.makeText(Activity3.this,common.pstrg7, Toast.LENGTH_SHORT).show();
                    return;
                }

                // Stops the shared player before Common composes again.
                stopPlayback();

                Toast.makeText(Activity3.this,common.pstrg5, Toast.LENGTH_SHORT).show();

                // Common composes from the cells, then move01 redraws the page.
                common.cmdsakkyoku_click();
                move01();

                Toast.makeText(Activity3.this,common.pstrg6, Toast.LENGTH_SHORT).show();
            }
        });

		button_Startz.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
                // On every tap the player is reset and reloaded from the composed file in the
                // app's files directory, so playback always uses the latest composition.
                common.player.reset();
                String filePath = getFilesDir().getPath() + "/hoihoi1.mid";
                try
				{
                    common.player.setDataSource(filePath);
                    common.player.prepare();
                }
				catch (IllegalArgumentException |IllegalStateException |IOException e)
				{
                    return;
                }
                // Always starts from position 0, never resuming from an earlier stop.
                common.player.seekTo(0);
 

                common.player.start();
			}
		});  


		button_Pausez.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
                // Calls pause and then stop on the shared player, the same pair of calls
                // stopPlayback makes.
                common.player.pause();
                common.player.stop();
            }
        });

        button_Clearz.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // Deletes only the last entered chord; see cleart.
                cleart();
            }
        });
    }


	/**
	 * Retitles the menu items from Common strings each time the menu is shown. Every id here has
	 * to exist in the inflated main menu, because findItem returns null for a missing id and
	 * setTitle would then throw.
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu)
	{
		MenuItem item1 = menu.findItem(R.id.item_1);
		item1.setTitle(common.pstrq11);

		MenuItem item2 = menu.findItem(R.id.item_2);
		item2.setTitle(common.pstrq1);

		MenuItem item3 = menu.findItem(R.id.item_3);
		item3.setTitle(common.pstrq1b);

		MenuItem item4 = menu.findItem(R.id.item_4);
		item4.setTitle(common.pstrq2);

		MenuItem item5 = menu.findItem(R.id.item_5);
		item5.setTitle(common.pstrq5);

		MenuItem item6 = menu.findItem(R.id.item_6);
		item6.setTitle(common.pstrq4);

		MenuItem item7 = menu.findItem(R.id.item_7);
		item7.setTitle(common.pstrq9);

		MenuItem item8 = menu.findItem(R.id.item_8);
		item8.setTitle(common.pstrq6);

		MenuItem item9 = menu.findItem(R.id.item_9);
		item9.setTitle(common.pstrq7);

		MenuItem item10 = menu.findItem(R.id.item_10);
		item10.setTitle(common.pstrq10);

		MenuItem item11 = menu.findItem(R.id.item_11);
		item11.setTitle(common.pstrq12);

		MenuItem item12 = menu.findItem(R.id.item_12);
		item12.setTitle(common.pstrq8);

		MenuItem item13 = menu.findItem(R.id.item_13);
		item13.setTitle(common.pstrq13);

		MenuItem item15 = menu.findItem(R.id.item_15);
		item15.setTitle(common.pstrq16);

		MenuItem item16 = menu.findItem(R.id.item_v);
		item16.setTitle(common.pstrq15);

		return super.onPrepareOptionsMenu(menu);
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflates the main menu; onPrepareOptionsMenu then supplies the item titles.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

    /**
     * Each handled item finishes this screen and starts another activity. finish only marks this
     * activity to close, so the startActivity call after it still runs. Items 2 to 6 and item 9
     * continue only when cell 1 and ppkakikae[0] are both nonzero; otherwise break hands the item
     * to the superclass and the screen stays open.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.item_1:
                finish();
                Intent intent9 = new Intent(this, Activity9.class);
                startActivity(intent9);
                return true;

            // Items 2, 3, 5, 6, 8 and 9 call zettaiop before leaving. Item 4 leaves without it.
            case R.id.item_2:
                if ( common.ppulcp[1]  == 0 || common.ppkakikae[0] == 0)
                    break;
                common.zettaiop();
                finish();
                Intent intent1 = new Intent(this, Activity1.class);
                startActivity(intent1);
                return true;

            case R.id.item_3:
                if ( common.ppulcp[1]  == 0 || common.ppkakikae[0] == 0)
                    break;
                common.zettaiop();
                finish();
                Intent intent12 = new Intent(this, Activity12.class);
                startActivity(intent12);
                return true;

            case R.id.item_4:
                if ( common.ppulcp[1]  == 0 || common.ppkakikae[0] == 0)
                    break;
                finish();
                Intent intent2 = new Intent(this, Activity2.class);
                startActivity(intent2);
                return true;

            case R.id.item_5:
                if ( common.ppulcp[1]  == 0 || common.ppkakikae[0] == 0)
                    break;
                common.zettaiop();
                finish();
                Intent intent5 = new Intent(this, Activity5.class);
                startActivity(intent5);
                return true;

            case R.id.item_6:
                if ( common.ppulcp[1]  == 0 || common.ppkakikae[0] == 0)
                    break;
                common.zettaiop();
                finish();
                Intent intent4 = new Intent(this, Activity4.class);
                startActivity(intent4);
                return true;

            case R.id.item_7:
                finish();
                Intent intent8 = new Intent(this, Activity8.class);
                startActivity(intent8);
                return true;

   
            // Item 8 resets psagyou01 and preadmode to 0 before opening Activity6. Items 10 and 11
            // open the same activity with psagyou01 set to 2 or preadmode set to 1, so these
            // Common fields tell Activity6 what to do.
            case R.id.item_8:
                {
                    common.psagyou01 = 0;
                    common.preadmode = 0;
                    common.zettaiop();
                    finish();
					Intent intent6 = new Intent(this, Activity6.class);
                    startActivity(intent6);
                }
                return true;

            // Item 9 opens Activity7 with psavemode 0; items 12 and 13 open it with 1 and 2.
            case R.id.item_9:
                if ( common.ppulcp[1]  == 0 || common.ppkakikae[0] == 0)
                    break;
                common.zettaiop();
                finish();
                common.psavemode = 0;
                Intent intent7 = new Intent(this, Activity7.class);
                startActivity(intent7);
                return true;

            case R.id.item_10:
                common.psagyou01 = 2;
                finish();
                Intent intent6a = new Intent(this, Activity6.class);
                startActivity(intent6a);
                return true;

            case R.id.item_11:
                common.preadmode = 1;
                finish();
                Intent intent6b = new Intent(this, Activity6.class);
                startActivity(intent6b);
                return true;

            case R.id.item_12:
                {
                    finish();
                    common.psavemode = 1;
					Intent intent7a = new Intent(this, Activity7.class);
                    startActivity(intent7a);
                }
                return true;

            case R.id.item_13:
                {
                    finish();
                    common.psavemode = 2;
                    Intent intent7b = new Intent(this, Activity7.class);
                    startActivity(intent7b);
                }
                return true;

            case R.id.item_15:
                {
                    finish();
                    Intent intent11 = new Intent(this, Activity11.class);
                    startActivity(intent11);
                }
                return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Pauses, then stops, the shared player. The compose handler calls this before Common rebuilds
     * the song.
     */
    void stopPlayback()
    {
        common.player.pause();
        common.player.stop();

    }


    /**
     * Deletes the last entered chord. The loop walks the 72 cell pairs from the end toward the
     * start and clears only the first nonzero cell it finds, checking a pair's second cell before
     * its first. Example: with cells 0 to 5 filled, pair 2 clears cell 5 and zeroes ppumdp[2];
     * with cells 0 to 4 filled, it clears cell 4 and leaves ppumdp untouched.
     */
    void cleart()
    {
        // Starts at the last cell, 143 (slot 15 of page 8), whose pair number is 71.
        int cno = 143;
        int mode = 1;
        int pair = 71;
        for (int p = 0; p < 72; p++)
        {
            // mode drops to 0 after the first clear, so every later iteration does nothing. pair
            // tracks the pair number cno / 2, e.g. cno 37 gives pair 18.
            if (mode == 1 && common.ppulcp[cno] != 0)
            {
                common.ppulcp[cno] = 0;
                // Only clearing the second chord of a pair also zeroes the pair's composed flag
                // ppumdp[pair], which toggleFixed reads.
                common.ppumdp[pair] = 0;
                mode = 0;
            }
            // Reached only when the second cell of the pair was empty; clearing the first cell
            // leaves ppumdp alone.
            if (mode == 1 && common.ppulcp[cno - 1] != 0)
            {
                common.ppulcp[cno - 1] = 0;
                mode = 0;
            }
            cno -= 2;
            pair--;
        }

        // Redraws first, then resets ppuhozon. manuclear runs after the redraw, so its flag
        // changes show at the next pagekakikae.
        pagekakikae();
        common.ppuhozon = 0;
        // Drops the fixed flag and the tie data of every pair whose second cell is now empty.
        manuclear();
        // Returns the selection to slot 0 of the current page, as the next-page and slot-0
        // handlers also do.
        clearsentaku();
        Button kadr = findViewById(R.id.button_cd0);
        kadr.setBackgroundColor(Color.rgb( 0xd0  , 0xd0 , 0xd0 ));
        common.ppcodeactive = 0;
    }


    /**
     * For each of the 72 pairs whose second cell ppulcp[2p+1] is empty, clears the fixed flag
     * ppkakikae[p] and that pair's range in pptaix and pp3ren through taiclear(p*2). Example: pair
     * 3 checks cell 7 and, if it is empty, clears ppkakikae[3] and calls taiclear(6).
     */
    void manuclear()
    {
        for (int p = 0; p < 72; p++)
        {
            if (common.ppulcp[p * 2 + 1] == 0)
            {
                common.ppkakikae[p] = 0;
                taiclear(p * 2);
            }
        }

	}


	/**
	 * Takes a cell index and zeroes two cells' worth of pptaix and pp3ren: 16 entries per cell
	 * when ppbeat is 0, and 12 otherwise. Example: taiclear(6) clears 96..127 when ppbeat is 0, or
	 * 72..95 otherwise, which are the same ranges toggleFixed clears for pair 3 of page 0.
	 */
	void taiclear(int taino0)
    {
        int p;
        if (common.ppbeat == 0)
        {
            for (p = taino0 * 16; p < taino0 * 16 + 32; p++)
            {
                common.pptaix[p] = 0;
                common.pp3ren[p] = 0;
            }
        }
        else
        {
            for (p = taino0 * 12; p < taino0 * 12 + 24; p++)
            {
                common.pptaix[p] = 0;
                common.pp3ren[p] = 0;
            }
        }
    }


    /**
     * Shows hetaix[1] as a toast. The array needs at least two entries, or the index throws.
     */
    void testhr(byte[] hetaix)
    {
        int x = hetaix[1];
        Toast.makeText(Activity3.this, String.format("%d", x), Toast.LENGTH_SHORT).show();
    }


    /**
     * Chord codes 1..12 are the major chords C to B, and 13..24 are the minor ones. 0 or any other
     * value shows a single space, the blank that the slot handlers compare against. A slot
     * outside 0..15 changes no button.
     */
    void showChordName(byte slot, int codeIndex)
    {
        String chordName = " ";
        byte chord = common.ppulcp[codeIndex];
        if (chord == 1) chordName = "C";
        if (chord == 2) chordName = "C#";
        if (chord == 3) chordName = "D";
        if (chord == 4) chordName = "D#";
        if (chord == 5) chordName = "E";
        if (chord == 6) chordName = "F";
        if (chord == 7) chordName = "F#";
        if (chord == 8) chordName = "G";
        if (chord == 9) chordName = "G#";
        if (chord == 10) chordName = "A";
        if (chord == 11) chordName = "A#";
        if (chord == 12) chordName = "B";
        if (chord == 13) chordName = "Cm";
        if (chord == 14) chordName = "C#m";
        if (chord == 15) chordName = "Dm";
        if (chord == 16) chordName = "D#m";
        if (chord == 17) chordName = "Em";
        if (chord == 18) chordName = "Fm";
        if (chord == 19) chordName = "F#m";
        if (chord == 20) chordName = "Gm";
        if (chord == 21) chordName = "G#m";
        if (chord == 22) chordName = "Am";
        if (chord == 23) chordName = "A#m";
        if (chord == 24) chordName = "Bm";
        // Slots map in order to button_cd0 through button_cd15. The text set here is what the slot
        // tap handlers and the next-page handler read back.
        if (slot == 0)
        {
            Button kadr0 = findViewById(R.id.button_cd0);
            kadr0.setText(chordName);
        }
        if (slot == 1)
        {
            Button kadr1 = findViewById(R.id.button_cd1);
            kadr1.setText(chordName);
        }
        if (slot == 2)
        {
            Button kadr2 = findViewById(R.id.button_cd2);
            kadr2.setText(chordName);
        }
        if (slot == 3)
        {
            Button kadr3 = findViewById(R.id.button_cd3);
            kadr3.setText(chordName);
        }
        if (slot == 4)
        {
            Button kadr4 = findViewById(R.id.button_cd4);
            kadr4.setText(chordName);
        }
        if (slot == 5)
        {
            Button kadr5 = findViewById(R.id.button_cd5);
            kadr5.setText(chordName);
        }
        if (slot == 6)
        {
            Button kadr6 = findViewById(R.id.button_cd6);
            kadr6.setText(chordName);
        }
        if (slot == 7)
        {
            Button kadr7 = findViewById(R.id.button_cd7);
            kadr7.setText(chordName);
        }
        if (slot == 8)
        {
            Button kadr8 = findViewById(R.id.button_cd8);
            kadr8.setText(chordName);
        }
        if (slot == 9)
        {
            Button kadr9 = findViewById(R.id.button_cd9);
            kadr9.setText(chordName);
        }
        if (slot == 10)
        {
            Button kadr10 = findViewById(R.id.button_cd10);
            kadr10.setText(chordName);
        }
        if (slot == 11)
        {
            Button kadr11 = findViewById(R.id.button_cd11);
            kadr11.setText(chordName);
        }
        if (slot == 12)
        {
            Button kadr12 = findViewById(R.id.button_cd12);
            kadr12.setText(chordName);
        }
        if (slot == 13)
        {
            Button kadr13 = findViewById(R.id.button_cd13);
            kadr13.setText(chordName);
        }
        if (slot == 14)
        {
            Button kadr14 = findViewById(R.id.button_cd14);
            kadr14.setText(chordName);
        }
        if (slot == 15)
        {
            Button kadr15 = findViewById(R.id.button_cd15);
            kadr15.setText(chordName);
        }
    }


    /**
     * firstBar is the page's first ppulcp index, page * 16. Even slots always show their chord. An
     * odd slot is blanked when ppsc for its pair (barIndex / 2) equals 2, e.g. slot 5 on page 1
     * is index 21 and reads ppsc[10]. chordIndex is reused here as the slot number. The chord
     * buttons pass their code to buttonsub by value, so this overwrite during the refresh does not
     * change the stored chord.
     */
    void pagesub1(int firstBar)
    {
        chordIndex = 0;
        barIndex = firstBar;
        showChordName(chordIndex, barIndex);

        barIndex++;
        if (common.ppsc[barIndex / 2] != 2) {
            chordIndex = 1;
            showChordName(chordIndex, barIndex);
        } else {
            // A blanked odd slot reads back as the blank. While ppsc marks its pair as 2, the
            // following slot cannot be selected, and for slot 15 the next page cannot be opened.
            Button kadr1 = findViewById(R.id.button_cd1);
            kadr1.setText(" ");
        }
        barIndex++;

        chordIndex = 2;
        showChordName(chordIndex, barIndex);

        barIndex++;
        if (common.ppsc[barIndex / 2] != 2) {
            chordIndex = 3;
            showChordName(chordIndex, barIndex);
        } else {
            Button kadr3 = findViewById(R.id.button_cd3);
            kadr3.setText(" ");
        }
        barIndex++;

        chordIndex = 4;
        showChordName(chordIndex, barIndex);

        barIndex++;
        if (common.ppsc[barIndex / 2] != 2) {
            chordIndex = 5;
            showChordName(chordIndex, barIndex);
        } else {
            Button kadr5 = findViewById(R.id.button_cd5);
            kadr5.setText(" ");
        }
        barIndex++;

        chordIndex = 6;
        showChordName(chordIndex, barIndex);

        barIndex++;
        if (common.ppsc[barIndex / 2] != 2) {
            chordIndex = 7;
            showChordName(chordIndex, barIndex);
        } else {
            Button kadr7 = findViewById(R.id.button_cd7);
            kadr7.setText(" ");
        }
        barIndex++;

        chordIndex = 8;
        showChordName(chordIndex, barIndex);

        barIndex++;
        if (common.ppsc[barIndex / 2] != 2) {
            chordIndex = 9;
            showChordName(chordIndex, barIndex);
        } else {
            Button kadr9 = findViewById(R.id.button_cd9);
            kadr9.setText(" ");
        }
        barIndex++;

        chordIndex = 10;
        showChordName(chordIndex, barIndex);

        barIndex++;
        if (common.ppsc[barIndex / 2] != 2) {
            chordIndex = 11;
            showChordName(chordIndex, barIndex);
        } else {
            Button kadr11 = findViewById(R.id.button_cd11);
            kadr11.setText(" ");
        }
        barIndex++;

        chordIndex = 12;
        showChordName(chordIndex, barIndex);

        barIndex++;
        if (common.ppsc[barIndex / 2] != 2) {
            chordIndex = 13;
            showChordName(chordIndex, barIndex);
        } else {
            Button kadr13 = findViewById(R.id.button_cd13);
            kadr13.setText(" ");
        }
        barIndex++;

        chordIndex = 14;
        showChordName(chordIndex, barIndex);

        barIndex++;
        if (common.ppsc[barIndex / 2] != 2) {
            chordIndex = 15;
            showChordName(chordIndex, barIndex);
        } else {
            Button kadr15 = findViewById(R.id.button_cd15);
            kadr15.setText(" ");
        }
    }


    /**
     * Redraws the whole page from Common. It rebuilds the language strings, sets the header to the
     * page number and bar range, fills the 16 slot names through pagesub1 and labels the eight fix
     * buttons. Example: page 2 in English sets text to "3 " and the header to "Page 3  (33 to 48
     * bars)", and the slots show cells 32 to 47.
     */
    void pagekakikae()
    {
        // The strings are rebuilt on every redraw, so a change to pgengo shows up at the next
        // refresh.
        switch (common.pgengo)
        {
            case 0:
                common.pstrh1 = "(1～16小節)";
                common.pstrh2 = "(17～32小節)";
                common.pstrh3 = "(33～48小節)";
                common.pstrh4 = "(49～64小節)";
                common.pstrh5 = "(65～80小節)";
                common.pstrh6 = "(81～96小節)";
                common.pstrh7 = "(97～112小節)";
                common.pstrh8 = "(113～128小節)";
                common.pstrh9 = "(129～144小節)";
                common.pstrh10 = "ページ";
                common.pstrh11 = "固定";
                break;
            default:
                common.pstrh1 = "(1 to 16 bars)";
                common.pstrh2 = "(17 to 32 bars)";
                common.pstrh3 = "(33 to 48 bars)";
                common.pstrh4 = "(49 to 64 bars)";
                common.pstrh5 = "(65 to 80 bars)";
                common.pstrh6 = "(81 to 96 bars)";
                common.pstrh7 = "(97 to 112 bars)";
                common.pstrh8 = "(113 to 128 bars)";
                common.pstrh9 = "(129 to 144 bars)";
                common.pstrh10 = "Page";
                common.pstrh11 = "Fixed";
        }

        if (common.ppuhpage == 0)
            pageLabel = common.pstrh1;
        if (common.ppuhpage == 1)
            pageLabel = common.pstrh2;
        if (common.ppuhpage == 2)
            pageLabel = common.pstrh3;
        if (common.ppuhpage == 3)
            pageLabel = common.pstrh4;
        if (common.ppuhpage == 4)
            pageLabel = common.pstrh5;
        if (common.ppuhpage == 5)
            pageLabel = common.pstrh6;
        if (common.ppuhpage == 6)
            pageLabel = common.pstrh7;
        if (common.ppuhpage == 7)
            pageLabel = common.pstrh8;
        if (common.ppuhpage == 8)
            pageLabel = common.pstrh9;

        // Overwrites the shared text field that the slot handlers also write.
        text = String.format("%d ", common.ppuhpage + 1);
        TextView textView = findViewById(R.id.text_view1);
        textView.setText(common.pstrh10+" "+text+" "+pageLabel);
        // Each page starts at cell page*16; page 8 covers cells 128 to 143, the last of the 144.
        pagesub1(common.ppuhpage * 16);


        // Fix button n shows the fixed label when ppkakikae[page*8+n] is nonzero and the blank
        // otherwise. For example, page 1 and button 2 read entry 10.
        if (common.ppkakikae[common.ppuhpage * 8 + 0] == 0)
        {
            Button kadrf0 = findViewById(R.id.button_fix0);
            kadrf0.setText(" ");
        }
        else
        {
            Button kadrf0 = findViewById(R.id.button_fix0);
            kadrf0.setText(common.pstrh11);
        }

        if (common.ppkakikae[common.ppuhpage * 8 + 1] == 0)
        {
            Button kadrf1 = findViewById(R.id.button_fix1);
            kadrf1.setText(" ");
        }
        else
        {
            Button kadrf1 = findViewById(R.id.button_fix1);
            kadrf1.setText(common.pstrh11);
        }


        if (common.ppkakikae[common.ppuhpage* 8 + 2] == 0)
        {
            Button kadrf2 = findViewById(R.id.button_fix2);
            kadrf2.setText(" ");
        }
        else
        {
            Button kadrf2 = findViewById(R.id.button_fix2);
            kadrf2.setText(common.pstrh11);
        }


        if (common.ppkakikae[common.ppuhpage* 8 + 3] == 0)
        {
            Button kadrf3 = findViewById(R.id.button_fix3);
            kadrf3.setText(" ");
        }
        else
        {
            Button kadrf3 = findViewById(R.id.button_fix3);
            kadrf3.setText(common.pstrh11);
        }


        if (common.ppkakikae[common.ppuhpage * 8 + 4] == 0)
        {
            Button kadrf4 = findViewById(R.id.button_fix4);
            kadrf4.setText(" ");
        }
        else
        {
            Button kadrf4 = findViewById(R.id.button_fix4);
            kadrf4.setText(common.pstrh11);
        }


        if (common.ppkakikae[common.ppuhpage * 8 + 5] == 0)
        {
            Button kadrf5 = findViewById(R.id.button_fix5);
            kadrf5.setText(" ");
        }
        else
        {
            Button kadrf5 = findViewById(R.id.button_fix5);
            kadrf5.setText(common.pstrh11);
        }


        if (common.ppkakikae[common.ppuhpage * 8 + 6] == 0)
        {
            Button kadrf6 = findViewById(R.id.button_fix6);
            kadrf6.setText(" ");
        }
        else
        {
            Button kadrf6 = findViewById(R.id.button_fix6);
            kadrf6.setText(common.pstrh11);
        }


        if (common.ppkakikae[common.ppuhpage * 8 + 7] == 0)
        {
            Button kadrf7 = findViewById(R.id.button_fix7);
            kadrf7.setText(" ");
        }
        else
        {
            Button kadrf7 = findViewById(R.id.button_fix7);
            kadrf7.setText(common.pstrh11);
        }
    }


    /**
     * Removes the selection highlight by restoring the default tints. Even slots get the lighter
     * tint and odd slots the stronger one, so each two-slot pair reads as a unit. Callers then
     * paint the chosen slot gray with rgb 0xd0, 0xd0, 0xd0.
     */
    void clearsentaku()
    {
        Button kadr0 = findViewById(R.id.button_cd0);
        kadr0.setBackgroundColor(Color.rgb( 0xf0  , 0xff , 0xf0 ));

        Button kadr1 = findViewById(R.id.button_cd1);
        kadr1.setBackgroundColor(Color.rgb( 0xd0  , 0xff , 0xd0 ));

        Button kadr2 = findViewById(R.id.button_cd2);
        kadr2.setBackgroundColor(Color.rgb( 0xf0  , 0xff , 0xf0 ));

        Button kadr3 = findViewById(R.id.button_cd3);
        kadr3.setBackgroundColor(Color.rgb( 0xd0  , 0xff , 0xd0 ));

        Button kadr4 = findViewById(R.id.button_cd4);
        kadr4.setBackgroundColor(Color.rgb( 0xf0  , 0xff , 0xf0 ));

        Button kadr5 = findViewById(R.id.button_cd5);
        kadr5.setBackgroundColor(Color.rgb( 0xd0  , 0xff , 0xd0 ));

        Button kadr6 = findViewById(R.id.button_cd6);
        kadr6.setBackgroundColor(Color.rgb( 0xf0  , 0xff , 0xf0 ));

        Button kadr7 = findViewById(R.id.button_cd7);
        kadr7.setBackgroundColor(Color.rgb( 0xd0  , 0xff , 0xd0 ));

        Button kadr8 = findViewById(R.id.button_cd8);
        kadr8.setBackgroundColor(Color.rgb( 0xf0  , 0xff , 0xf0 ));

        Button kadr9 = findViewById(R.id.button_cd9);
        kadr9.setBackgroundColor(Color.rgb( 0xd0  , 0xff , 0xd0 ));

        Button kadr10 = findViewById(R.id.button_cd10);
        kadr10.setBackgroundColor(Color.rgb( 0xf0  , 0xff , 0xf0 ));

        Button kadr11 = findViewById(R.id.button_cd11);
        kadr11.setBackgroundColor(Color.rgb( 0xd0  , 0xff , 0xd0 ));

        Button kadr12 = findViewById(R.id.button_cd12);
        kadr12.setBackgroundColor(Color.rgb( 0xf0  , 0xff , 0xf0 ));

        Button kadr13 = findViewById(R.id.button_cd13);
        kadr13.setBackgroundColor(Color.rgb( 0xd0  , 0xff , 0xd0 ));

        Button kadr14 = findViewById(R.id.button_cd14);
        kadr14.setBackgroundColor(Color.rgb( 0xf0  , 0xff , 0xf0 ));

        Button kadr15 = findViewById(R.id.button_cd15);
        kadr15.setBackgroundColor(Color.rgb( 0xd0  , 0xff , 0xd0 ));
    }


    /**
     * Has Common run code1sub on the shared cells, then redraws so the screen shows the result.
     */
    void code1set()
    {
        common.code1sub();
        pagekakikae();
    }


    /**
     * Stores the chord code in the active slot's cell on the current page, then redraws. Example:
     * page 1, active slot 5 and the E button store 5 in ppulcp[21]. The slot handlers decide which
     * slot may be active; this method writes to whichever slot ppcodeactive names.
     */
    void buttonsub(byte chord)
    {
        common.ppulcp[ common.ppuhpage*16+common.ppcodeactive]=chord;
        pagekakikae();
	}


    /**
     * Appends one record to the pcn arrays at position pcnh and then advances pcnh, so pcnh is
     * also the record count. Once pcnh reaches the arrays' length, the next call throws
     * ArrayIndexOutOfBoundsException.
     */
    void kakunou(short x1, short y1, short x2, short y2, byte kin, byte block)
    {
        common.pcnx1[common.pcnh] = x1;
        common.pcny1[common.pcnh] = y1;
        common.pcnx2[common.pcnh] = x2;
        common.pcnc[common.pcnh] = kin;
        common.pcnb[common.pcnh] = block;
        common.pcnh++;
    }


    /**
     * Uses the same append pattern for the pc2 arrays, with pcn2 as both the count and the next
     * position. block1 is the value stored in pc2b.
     */
    void kakuno2(short x1, short y1, short x2, short y2, byte kin, byte block, byte kin1, byte block1)
    {
        common.pc2x1[common.pcn2] = x1;
        common.pc2y1[common.pcn2] = y1;
        common.pc2x2[common.pcn2] = x2;
        common.pc2y2[common.pcn2] = y2;
        common.pc2b[common.pcn2] = block1;
        common.pcn2++;
    }


    /**
     * Redraws the page only when cell 1 is set; with cell 1 empty the screen is left as it is.
     */
    void move01()
    {
        if (common.ppulcp[1] == 0)
            return;
        pagekakikae();
    }


	/**
	 * Handles fix button index on the current page and redraws the page either way. Nothing else
	 * changes unless ppumdp is nonzero for entry page*8+index.
	 */
	void toggleFixed(byte index)
	{
		// Sets the fixed flag only when both chords of the slot are set and puskb is 1;
		// otherwise clears the flag and its pptaix/pp3ren range.
		int address = common.ppuhpage*8+index;
		// ppumdp is the per-pair composed flag that cleart zeroes. A pair whose flag is 0 can be
		// neither fixed nor unfixed here.
		if (common.ppumdp[address] != 0)
		{
			// A tap on a pair that is already fixed always unfixes it, which is what makes the
			// button a toggle.
			if (common.ppkakikae[address] != 0 ||
					common.ppulcp[address * 2] == 0 ||
					common.ppulcp[address * 2 + 1] == 0 ||
					common.puskb != 1)
			{
				common.ppkakikae[address] = 0;
				int p;
				if (common.ppbeat == 0)
				{
					// Example for page 1, index 3 (address 11): the 16-per-cell layout clears
					// 352..383 and the 12-per-cell layout clears 264..287. These are the same
					// ranges taiclear gives for cell 2*address = 22.
					for (p = 0; p < 32; p++)
					{
						common.pptaix[common.ppuhpage * 16 * 16 + index * 32 + p] = 0;
						common.pp3ren[common.ppuhpage * 16 * 16 + index * 32 + p] = 0;
					}
				}
				else
				{
					for (p = 0; p < 24; p++)
					{
						common.pptaix[common.ppuhpage * 16 * 12 + index * 24 + p] = 0;
						common.pp3ren[common.ppuhpage * 16 * 12 + index * 24 + p] = 0;
					}
				}
			}
			else
			{
				common.ppkakikae[address] = 1;
			}
		}

		pagekakikae();
	}

}
