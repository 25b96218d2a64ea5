package com.pelnovik.v4.mcx005c;

import android.support.v7.app.AppCompatActivity;

public class Activity5 extends AppCompatActivity {

    private int pia;
    private Common cx;
    /**
     * A blank in ps1 marks an empty slot. Which slots are blank picks the one branch of kakunox
     * that writes, and a blank first slot writes nothing.
     */
    private byte[] ps1 = new byte[3];
    private short pit1;
    private byte ps2;
    private byte ps3;

    // Writes the code held in ps1, ps2 and ps3 into the current MML buffer at position pia.
    void kakunox() {
        // Only the first slot is filled. R and T get the same treatment, and any other byte is
        // copied as it is.
        if ((this.ps1[0] != ' ')
                && (this.ps1[1] == ' ')
                && (this.ps1[2] == ' ')
        ) {
            {
                final byte first = this.ps1[0];
                if ((this.ps1[0] != 'R')
                        && (this.ps1[0] != 'T')
                ) {
                    this.cx.ppmml[this.cx.ppxsyou][this.pia++] = first;
                } else {
                    // Each ps2/ps3 pair matches at most one test below, so at most two bytes are
                    // written. A ps2 other than 1, 2, 4 or 8 writes nothing.
                    if ((this.ps2 == '1')
                            && (this.ps3 != '6')
                    ) {
                        this.cx.ppmml[this.cx.ppxsyou][this.pia++] = 'C';
                        this.cx.ppmml[this.cx.ppxsyou][this.pia++] = 'H';
                    }
                    if ((this.ps2 == '2')
                            && (this.ps3 == '.')
                    ) {
                        this.cx.ppmml[this.cx.ppxsyou][this.pia++] = 'C';
                        this.cx.ppmml[this.cx.ppxsyou][this.pia++] = 'I';
                    }
                    if ((this.ps2 == '2')
                            && (this.ps3 != '.')
                    ) {
                        this.cx.ppmml[this.cx.ppxsyou][this.pia++] = 'C';
                        this.cx.ppmml[this.cx.ppxsyou][this.pia++] = 'K';
                    }
                    if ((this.ps2 == '4')
                            && (this.ps3 == '.')
                    ) {
                        this.cx.ppmml[this.cx.ppxsyou][this.pia++] = 'C';
                        this.cx.ppmml[this.cx.ppxsyou][this.pia++] = 'L';
                    }
                    if ((this.ps2 == '4')
                            && (this.ps3 != '.')
                    ) {
                        this.cx.ppmml[this.cx.ppxsyou][this.pia++] = 'C';
                        this.cx.ppmml[this.cx.ppxsyou][this.pia++] = 'N';
                    }
                    if ((this.ps2 == '8')
                            && (this.ps3 == '.')
                    ) {
                        this.cx.ppmml[this.cx.ppxsyou][this.pia++] = 'C';
                        this.cx.ppmml[this.cx.ppxsyou][this.pia++] = 'Q';
                    }
                    if ((this.ps2 == '8')
                            && (this.ps3 != '.')
                    ) {
                        this.cx.ppmml[this.cx.ppxsyou][this.pia++] = 'C';
                        this.cx.ppmml[this.cx.ppxsyou][this.pia++] = 'S';
                    }
                    // '1' with '6' gives CU, so the earlier '1' test has to exclude '6'.
                    if ((this.ps2 == '1')
                            && (this.ps3 == '6')
                    ) {
                        this.cx.ppmml[this.cx.ppxsyou][this.pia++] = 'C';
                        this.cx.ppmml[this.cx.ppxsyou][this.pia++] = 'U';
                    }
                }
            }
        }
        // Two slots are filled and the third is blank. A filled first and third slot with a blank
        // middle matches no branch.
        if ((this.ps1[0] == ' ')
                || (this.ps1[1] == ' ')
                || (this.ps1[2] != ' ')
        ) {
        } else {
            final byte first = this.ps1[0];
            final byte second = this.ps1[1];
            this.cx.ppmml[this.cx.ppxsyou][this.pia++] = 'O';
            this.cx.ppmml[this.cx.ppxsyou][this.pia++] = first;
            this.cx.ppmml[this.cx.ppxsyou][this.pia++] = second;
            {
                final byte lengthDigit = this.ps2;
                this.cx.ppmml[this.cx.ppxsyou][this.pia++] = lengthDigit;
            }
            // A blank ps3 is left out, so this branch writes four or five bytes.
            if (this.ps3 != ' ') {
                final byte lengthSuffix = this.ps3;
                this.cx.ppmml[this.cx.ppxsyou][this.pia++] = lengthSuffix;
            }
            // Row ppxsyou maps to ppte[ppxsyou / 8][ppxsyou % 8], so 11 goes to [1][3]. The byte
            // code minus one is stored, so '5' (53) stores 52.
            this.cx.ppte[this.cx.ppxsyou / 8][this.cx.ppxsyou % 8][this.pit1] = (byte) (first - 1);
        }
        // All three slots are filled. The output is the same as above with the third byte added.
        if ((this.ps1[0] == ' ')
                || (this.ps1[1] == ' ')
                || (this.ps1[2] == ' ')
        ) {
        } else {
            final byte first = this.ps1[0];
            final byte second = this.ps1[1];
            final byte third = this.ps1[2];
            this.cx.ppmml[this.cx.ppxsyou][this.pia++] = 'O';
            this.cx.ppmml[this.cx.ppxsyou][this.pia++] = first;
            this.cx.ppmml[this.cx.ppxsyou][this.pia++] = second;
            this.cx.ppmml[this.cx.ppxsyou][this.pia++] = third;
            {
                final byte lengthDigit = this.ps2;
                this.cx.ppmml[this.cx.ppxsyou][this.pia++] = lengthDigit;
            }
            if (this.ps3 != ' ') {
                final byte lengthSuffix = this.ps3;
                this.cx.ppmml[this.cx.ppxsyou][this.pia++] = lengthSuffix;
            }
            this.cx.ppte[this.cx.ppxsyou / 8][this.cx.ppxsyou % 8][this.pit1] = (byte) (first - 1);
        }
    }
}
