package com.pelnovik.v4.mcx005c;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

public class Activity5 extends AppCompatActivity {

    private Common cx;
    String pms;
    String str1,str2,str3;

    private  byte cela,poz;

    private byte[]	 sakwb=new byte[400];
    private byte[][] celm=new byte[32][3];



    /**
     * Titles are reapplied from cx each time the menu is prepared. Every id here must exist in
     * R.menu.main, or findItem returns null and setTitle throws.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.item_1).setTitle(cx.pstrq11);
        menu.findItem(R.id.item_2).setTitle(cx.pstrq3);
        menu.findItem(R.id.item_3).setTitle(cx.pstrq1);
        menu.findItem(R.id.item_4).setTitle(cx.pstrq1b);
        menu.findItem(R.id.item_5).setTitle(cx.pstrq2);
        menu.findItem(R.id.item_6).setTitle(cx.pstrq17);
        menu.findItem(R.id.item_7).setTitle(cx.pstrq4);
        menu.findItem(R.id.item_8).setTitle(cx.pstrq9);
        menu.findItem(R.id.item_9).setTitle(cx.pstrq6);
        menu.findItem(R.id.item_10).setTitle(cx.pstrq7);
        menu.findItem(R.id.item_11).setTitle(cx.pstrq10);
        menu.findItem(R.id.item_12).setTitle(cx.pstrq12);
        menu.findItem(R.id.item_13).setTitle(cx.pstrq8);
        menu.findItem(R.id.item_14).setTitle(cx.pstrq13);
        menu.findItem(R.id.item_16).setTitle(cx.pstrq16);
        menu.findItem(R.id.item_v).setTitle(cx.pstrq15);

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch(item.getItemId()){
            case R.id.item_1:

                // syusei3ren runs first in every branch so this screen's changes reach cx before
                // the next activity starts.
                syusei3ren();
                finish();
                startActivity(new Intent(this, Activity9.class));
                return true;
            case R.id.item_2:

                syusei3ren();
                finish();
                startActivity(new Intent(this, Activity3.class));
                return true;
            case R.id.item_3:

                // Destinations behind this guard open only when ppulcp[1] and ppkakikae[0] are
                // both nonzero; otherwise control breaks out and the item goes to the superclass
                // handler.
                if((cx.ppulcp[1]!=0)&&(cx.ppkakikae[0]!=0)){
                    syusei3ren();
                    cx.zettaiop();
                    finish();
                    startActivity(new Intent(this, Activity1.class));
                    return true;
                }
                break;
            case R.id.item_4:

                if((cx.ppulcp[1]!=0)&&(cx.ppkakikae[0]!=0)){
                    syusei3ren();
                    cx.zettaiop();
                    finish();
                    startActivity(new Intent(this, Activity12.class));
                    return true;
                }
                break;
            case R.id.item_5:

                // Unlike the other guarded items, this one skips zettaiop.
                if((cx.ppulcp[1]!=0)&&(cx.ppkakikae[0]!=0)){
                    syusei3ren();

                    finish();
                    startActivity(new Intent(this, Activity2.class));
                    return true;
                }
                break;
            case R.id.item_6:

                if((cx.ppulcp[1]!=0)&&(cx.ppkakikae[0]!=0)){
                    syusei3ren();
                    cx.zettaiop();
                    finish();
                    startActivity(new Intent(this, Activity13.class));
                    return true;
                }
                break;
            case R.id.item_7:

                if((cx.ppulcp[1]!=0)&&(cx.ppkakikae[0]!=0)) {
                    syusei3ren();
                    cx.zettaiop();
                    finish();
                    startActivity(new Intent(this, Activity4.class));
                    return true;
                }
                break;
            case R.id.item_8:

                syusei3ren();
                finish();
                startActivity(new Intent(this, Activity8.class));

                return true;
            case R.id.item_9:

                syusei3ren();
                // Both cx mode fields are reset before Activity6 starts, because it reads them.
                cx.psagyou01=0;
                cx.preadmode=0;
                cx.zettaiop();
                finish();
                startActivity(new Intent(this, Activity6.class));

                return true;
            case R.id.item_10:

                if((cx.ppulcp[1]!=0)&&(cx.ppkakikae[0]!=0)){
                    syusei3ren();
                    cx.zettaiop();
                    finish();
                    // psavemode is set before startActivity so that Activity7 sees the value for
                    // this entry point: 0 here, 1 or 2 from item_13 and item_14.
                    cx.psavemode=0;
                    startActivity(new Intent(this, Activity7.class));
                    return true;
                }
                break;
            case R.id.item_11:

                cx.psagyou01=2;
                syusei3ren();
                finish();
                startActivity(new Intent(this, Activity6.class));

                return true;
            case R.id.item_12:

                cx.preadmode=1;
                syusei3ren();
                finish();
                startActivity(new Intent(this, Activity6.class));

                return true;
            case R.id.item_13:

                syusei3ren();
                finish();
                cx.psavemode=1;
                startActivity(new Intent(this, Activity7.class));

                return true;
            case R.id.item_14:

                syusei3ren();
                finish();
                cx.psavemode=2;
                startActivity(new Intent(this, Activity7.class));
                return true;

            case R.id.item_16:

                syusei3ren();
                finish();
                startActivity(new Intent(this, Activity11.class));

                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Zeroes the pp3ren slots of the current section whose pc string is the same String object as
     * pms (== compares references, not text). The section base is ppxsyou*stoffset; with ppxsyou=2
     * and a nonzero ppbeat, base 48, so a pc2 match clears index 49. Offset 0 of each block is
     * never written here.
     */
    void syusei3ren(){

        byte stoffset;

        // Block width follows ppbeat: 32 slots when it is 0, otherwise 24.
        if(cx.ppbeat==0) {stoffset=32;}
        else{stoffset=(byte)24;}

        if(cx.pc2==pms) 	{cx.pp3ren[cx.ppxsyou*stoffset+1]=0;}
        if(cx.pc3==pms) 	{cx.pp3ren[cx.ppxsyou*stoffset+2]=0;}
        if(cx.pc4==pms) 	{cx.pp3ren[cx.ppxsyou*stoffset+3]=0;}
        if(cx.pc5==pms) 	{cx.pp3ren[cx.ppxsyou*stoffset+4]=0;}
        if(cx.pc6==pms) 	{cx.pp3ren[cx.ppxsyou*stoffset+5]=0;}
        if(cx.pc7==pms) 	{cx.pp3ren[cx.ppxsyou*stoffset+6]=0;}
        if(cx.pc8==pms) 	{cx.pp3ren[cx.ppxsyou*stoffset+7]=0;}
        if(cx.pc9==pms) 	{cx.pp3ren[cx.ppxsyou*stoffset+8]=0;}
        if(cx.pc10==pms) {cx.pp3ren[cx.ppxsyou*stoffset+9]=0;}
        if(cx.pc11==pms) {cx.pp3ren[cx.ppxsyou*stoffset+10]=0;}
        if(cx.pc12==pms) {cx.pp3ren[cx.ppxsyou*stoffset+11]=0;}
        if(cx.pc13==pms) {cx.pp3ren[cx.ppxsyou*stoffset+12]=0;}
        if(cx.pc14==pms) {cx.pp3ren[cx.ppxsyou*stoffset+13]=0;}
        if(cx.pc15==pms) {cx.pp3ren[cx.ppxsyou*stoffset+14]=0;}
        if(cx.pc16==pms) {cx.pp3ren[cx.ppxsyou*stoffset+15]=0;}

        if(cx.pc17==pms) {cx.pp3ren[cx.ppxsyou*stoffset+16]=0;}
        if(cx.pc18==pms) {cx.pp3ren[cx.ppxsyou*stoffset+17]=0;}
        if(cx.pc19==pms) {cx.pp3ren[cx.ppxsyou*stoffset+18]=0;}
        if(cx.pc20==pms) {cx.pp3ren[cx.ppxsyou*stoffset+19]=0;}
        if(cx.pc21==pms) {cx.pp3ren[cx.ppxsyou*stoffset+20]=0;}
        if(cx.pc22==pms) {cx.pp3ren[cx.ppxsyou*stoffset+21]=0;}
        if(cx.pc23==pms) {cx.pp3ren[cx.ppxsyou*stoffset+22]=0;}

        if(cx.pc24==pms) {cx.pp3ren[cx.ppxsyou*stoffset+23]=0;}
        if(cx.pc25==pms) {cx.pp3ren[cx.ppxsyou*stoffset+24]=0;}
        if(cx.pc26==pms) {cx.pp3ren[cx.ppxsyou*stoffset+25]=0;}
        if(cx.pc27==pms) {cx.pp3ren[cx.ppxsyou*stoffset+26]=0;}
        if(cx.pc28==pms) {cx.pp3ren[cx.ppxsyou*stoffset+27]=0;}
        if(cx.pc29==pms) {cx.pp3ren[cx.ppxsyou*stoffset+28]=0;}
        if(cx.pc30==pms) {cx.pp3ren[cx.ppxsyou*stoffset+29]=0;}
        if(cx.pc31==pms) {cx.pp3ren[cx.ppxsyou*stoffset+30]=0;}
        if(cx.pc32==pms) {cx.pp3ren[cx.ppxsyou*stoffset+31]=0;}
    }


    void stop2(){

        cx.mp9.pause();
        cx.mp9.stop();

    }

    /**
     * Clears the previous highlights first so that only cela 0 and poz 5 are shown in red.
     */
    void saisyo(){

        selclear();

        cela=0;
        ((Button)findViewById(R.id.button_c1)).setTextColor(Color.RED);

        octlabelclear();
        poz=5;
        ((Button)findViewById(R.id.button_o5)).setTextColor(Color.RED);

    }



    void syoki(){


        ((Button)findViewById(R.id.button_c13)).setBackgroundColor(Color.rgb(255,255,255));
        ((Button)findViewById(R.id.button_c14)).setBackgroundColor(Color.rgb(255,255,255));
        ((Button)findViewById(R.id.button_c15)).setBackgroundColor(Color.rgb(255,255,255));
        ((Button)findViewById(R.id.button_c16)).setBackgroundColor(Color.rgb(255,255,255));

        ((Button)findViewById(R.id.button_c29)).setBackgroundColor(Color.rgb(255,255,255));
        ((Button)findViewById(R.id.button_c30)).setBackgroundColor(Color.rgb(255,255,255));
        ((Button)findViewById(R.id.button_c31)).setBackgroundColor(Color.rgb(255,255,255));
        ((Button)findViewById(R.id.button_c32)).setBackgroundColor(Color.rgb(255,255,255));

    }



    void pages(){

        TextView textView1;


        // Two labels per ppxsyou step: ppxsyou=8 gives "17" and "18".
        str1= String.format("%d ",cx.ppxsyou*2+1);
        str2= String.format("%d ",cx.ppxsyou*2+2);

        // Each group of 16 labels advances str3 by one; 17 gives "2". Anything above 128 stays
        // "9".
        str3="1";
        if((cx.ppxsyou*2+1)>16)       {str3="2";     }
        if((cx.ppxsyou*2+1)>32)       {str3="3";     }
        if((cx.ppxsyou*2+1)>48)       {str3="4";     }
        if((cx.ppxsyou*2+1)>64)       {str3="5";     }
        if((cx.ppxsyou*2+1)>80)       {str3="6";     }
        if((cx.ppxsyou*2+1)>96)       {str3="7";     }
        if((cx.ppxsyou*2+1)>112)       {str3="8";     }
        if((cx.ppxsyou*2+1)>128)       {str3="9";     }


        textView1=(TextView)findViewById(R.id.text_view1);
        cx.pp3renpage=cx.pstrm11+" "+str3+" ("+cx.pstrm12+" "+str1+","+str2+")";
        textView1.setText(cx.pp3renpage);

    }


    /**
     * Copies the current ppmml row into sakwb, then fills the byte after each 79 with the next
     * non-32 entry of the section's ppte row.
     */
    void datain( ){
        short upperBound;
        for(short i =0;i<400;i++){sakwb[i]=cx.ppmml[cx.ppxsyou][i];}
        // Last usable column: 31 when ppbeat is 0, otherwise 23.
        if(cx.ppbeat==0) {upperBound = 31;}
        else              {upperBound = 23;}

        short pp=0;
        for (short i =0;i<400;i++) {
            // Bytes after the terminator are neither scanned nor patched.
            if (sakwb[i] == 90) {//'Z' ends the line
                break;
            }
            if (sakwb[i] == 79) {//'O'
                for (short l = pp; l <= upperBound; l++) {
                    // ppte is indexed as a group of 8; ppxsyou=10 reads [1][2].
                    if (cx.ppte[cx.ppxsyou/8][cx.ppxsyou%8][l] != 32) {
                        sakwb[i + 1] = cx.ppte[cx.ppxsyou/8][cx.ppxsyou%8][l];
                        // pp becomes the column after the one used, so the next 79 takes a later
                        // entry. If only 32s remain, the byte after 79 keeps its copied value.
                        pp=++l;
                        break;
                    }

                }
            }
        }



    }
    void syousetu_sub(){

        // celm must be reset to 32 before datain and mash run.
        for (byte i =0;i<32;i++) {
            for (byte l=0;l<3;l++) {celm[i][l]=32;}
        }
        datain();
        mash();

    }


}
