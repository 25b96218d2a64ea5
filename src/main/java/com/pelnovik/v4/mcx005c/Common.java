/*
 * Holds one song in public arrays that the screens edit in place, and turns it into a MIDI file
 * and a score layout. The song is kept per pair of bars: ppulcp gives each bar a chord code, ppmml
 * gives each pair a text row of notes and rests, and ppte, pptaix and pp3ren hold per-step
 * octaves, tie flags and triplet flags, while the 144-entry tables choose patterns, programs,
 * volumes and pans. syoki1 or loadsub fills that state, and cmdsakkyoku_click composes rows for
 * pairs that are not kept. mainstar2 then parses rows and patterns into packed events, mf_to_c1_m
 * sorts and encodes them into gaku7 and sets pux, and midion writes those bytes, with compose and
 * load calling the three in that order. gakufuhyouji reads the same rows through parseRow to fill
 * the segment, block and label lists of one score page.
 */
package com.pelnovik.v4.mcx005c;

import android.app.Application;
import android.media.MediaPlayer;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Locale;
import java.util.Random;

/**
 * The application object: the song every screen edits, its texts, and the engine that composes
 * the melody, turns the song into MIDI (hoihoi1.mid), lays out the score and loads saved songs.
 */
public class Common extends Application {

    /**
     * pgengo picks the language of the texts syoki1 sets: 0 gives Japanese, any other value
     * English. puskb is cleared by syoki1 and set to 1 once compose or load has rebuilt
     * hoihoi1.mid.
     */
    public int pgengo, psagyou01, preadmode, psavemode, p3renm, ppsyokika, pkakin, puskb, ppuhozon, dqw;
    /**
     * 0 means four beats a bar (16 sixteenth steps, 32 per pair of bars), and any other value
     * means three (12 and 24). It decides how rows are parsed, which pattern tables apply, the
     * whole-bar rest of an empty row and the time signature, so it must be set before syoki1 runs.
     */
    public byte ppbeat;
    /**
     * Tempo in beats per minute. mf_to_c1_m divides 60000000 by it, so it must not be 0 when the
     * MIDI file is built.
     */
    public short pputempo;
    /**
     * Rhythm, bass and arpeggio pattern numbers, read at index b / 2, so one value serves both
     * bars of a pair. mainstar2 clamps a value outside its table to the nearest end.
     */
    public byte[] ppxrhpt = new byte[144], ppubassptn = new byte[144], ppuarpeptn = new byte[144];
    public byte[] ppurand = new byte[72];
    /**
     * Tables indexed by bar 0..143: drum pattern number, and the General MIDI program, volume and
     * pan of each part (ppupvol and ppdstereo are the drums). ppuseven1 adds a minor seventh to
     * the bar's chord when it is nonzero.
     */
    public byte[] ppudrum = new byte[144], ppumtone = new byte[144], ppuctone = new byte[144], ppubtone = new byte[144],
                  ppuatone = new byte[144], ppumvol = new byte[144], ppucvol = new byte[144], ppubvol = new byte[144],
                  ppuavol = new byte[144], ppupvol = new byte[144], ppmstereo = new byte[144], ppcstereo = new byte[144],
                  ppbstereo = new byte[144], ppastereo = new byte[144], ppdstereo = new byte[144], ppuseven1 = new byte[144];
    /**
     * One ASCII row per pair of bars: the header "V: nnn M1 ", the first bar's entries, CR LF, the
     * second bar's entries, CR LF, then "*ZZ" CR LF. A note is 'O', the display octave digit, a
     * letter, an optional '#' and a length code; a rest is 'C' and a REST_LETTERS letter. The last
     * byte is kept 0 as a terminator.
     */
    public byte[][] ppmml = new byte[72][401];
    /**
     * ppte[p / 8][p % 8] holds the 32 octave slots of pair p, so 72 pairs fill the 9 by 8 grid. 32
     * marks an empty slot. A used slot holds the note's display octave minus one as an ASCII
     * digit, so '3' stands for octave 4, and parseRow takes the slots in note order.
     */
    public byte[][][] ppte = new byte[9][8][32];
    /**
     * ppulcp is the chord code of each bar, and 0 ends the song. Codes 1..12 are major and higher
     * codes minor, with root (code - 1) % 12 as a pitch class, so code 1 is C major and 15 is D
     * minor. ppumdp[p] marks pair p as composed, and a nonzero ppkakikae[p] makes compose skip it.
     * pptaix and pp3ren hold one byte per step at p * stride + step (72 pairs of up to 32 steps is
     * 2304): pptaix 1 turns a rest into a tie, and pp3ren 1 delays an entry by 10 ticks while 2
     * advances it by 10.
     */
    public byte[] ppulcp = new byte[144], ppumdp = new byte[432], ppkakikae = new byte[72], ppsc = new byte[72],
                  pptaix = new byte[2304], pp3ren = new byte[2304];
    /**
     * ppuhpage picks the score page gakufuhyouji lays out, page n covering bars 16n to 16n + 15.
     */
    public int ppuhpage, ppcodeactive, ppxsyou, ppgart, pppart, ppvart, ppsart, psyou;
    /**
     * Chord code that code1sub appends to the song.
     */
    public byte pumset;
    public short psot1, psot2, psot3, ppcl1, ppcl2, ppcl3, psxz;
    /**
     * Song image read by loadsub. Its fields lie back to back and end exactly at the array's last
     * byte.
     */
    public byte[] emc = new byte[34077];
    /**
     * Output buffer for the Standard MIDI File that mf_to_c1_m builds; midion writes its first pux
     * + 32 bytes.
     */
    public byte[] gaku7 = new byte[524288];
    /**
     * Length of the MIDI file in gaku7, minus 32.
     */
    public int pux;
    /**
     * Fill counts of the score lists: pcnh for segments, pcn2 for blocks, pcn3 for chord labels.
     * gakufuhyouji resets all three before refilling them.
     */
    public int pcnh, pcn2, pcn3;
    /**
     * Staff line and bar line segments. One page adds 4 systems of 5 staff lines and 5 bar lines,
     * which uses 40 of the 64 places.
     */
    public short[] pcnx1 = new short[64], pcny1 = new short[64], pcnx2 = new short[64], pcny2 = new short[64];
    /**
     * addSegment sets both to 0 for every segment it adds.
     */
    public byte[] pcnb = new byte[64], pcnc = new byte[64];
    /**
     * Note, tie and rest blocks. 16 bars of at most 16 one-step entries each fill the 256 places
     * exactly.
     */
    public short[] pc2x1 = new short[256], pc2y1 = new short[256], pc2x2 = new short[256], pc2y2 = new short[256];
    /**
     * Block type: 0 for a rest, 1 for a sharp note or its tie, 2 for a natural note or its tie.
     */
    public byte[] pc2b = new byte[256];
    /**
     * One chord label per bar, so 16 per page, with pc3z computed from the chord code.
     */
    public short[] pc3x = new short[16], pc3y = new short[16], pc3z = new short[16];
    /**
     * Shared MediaPlayer, created once in onCreate.
     */
    public MediaPlayer player;
    public int winW, winH;
    /**
     * Program label that neiros writes.
     */
    public String pneic = "001 Acoustic Grand Piano";
    public String pc1 = "---", pc2 = "---", pc3 = "---", pc4 = "---", pc5 = "---", pc6 = "---", pc7 = "---", pc8 = "---";
    public String pc9 = "---", pc10 = "---", pc11 = "---", pc12 = "---", pc13 = "---", pc14 = "---", pc15 = "---", pc16 = "---";
    public String pc17 = "---", pc18 = "---", pc19 = "---", pc20 = "---", pc21 = "---", pc22 = "---", pc23 = "---", pc24 = "---";
    public String pc25 = "---", pc26 = "---", pc27 = "---", pc28 = "---", pc29 = "---", pc30 = "---", pc31 = "---", pc32 = "---";
    /**
     * Screen texts; syoki1 fills a part of them in the language pgengo selects.
     */
    public String pstrq1 = "", pstrq1b = "", pstrq2 = "", pstrq3 = "", pstrq4 = "", pstrq5 = "", pstrq6 = "";
    public String pstrq7 = "", pstrq8 = "", pstrq9 = "", pstrq10 = "", pstrq11 = "", pstrq12 = "", pstrq13 = "";
    public String pstrq14 = "", pstrq15 = "", pstrq16 = "", pstrq17 = "", pstrk1 = "", pstrk2 = "", pstrk3 = "";
    public String pstrk4 = "", pstrk5 = "", pstrk6 = "", pstrg3 = "", pstrg4 = "", pstrg5 = "", pstrg6 = "";
    public String pstrg7 = "", pstrh1 = "", pstrh2 = "", pstrh3 = "", pstrh4 = "", pstrh5 = "", pstrh6 = "";
    public String pstrh7 = "", pstrh8 = "", pstrh9 = "", pstrh10 = "", pstrh11 = "", pstri4 = "", pstri5 = "";
    public String pstri6 = "", pstri7 = "", pstri8 = "", pstri9 = "", pstri10 = "", pstri11 = "", pstri12 = "";
    public String pstri13 = "", pstri14 = "", pstri15 = "", pstri16 = "", pstri17 = "", pstri18 = "";
    public String pstri19 = "", pstri20 = "", pstri21 = "", pstri22 = "", pstri23 = "", pstri24 = "";
    public String pstri25 = "", pstri26 = "", pstri27 = "", pstri28 = "", pstri29 = "", pstri30 = "";
    public String pstri31 = "", pstri32 = "", pstri33 = "", pstri34 = "", pstri35 = "", pstri36 = "";
    public String pstri37 = "", pstri38 = "", pstri39 = "", pstri40 = "", pstri41 = "", pstri42 = "";
    public String pstri43 = "", pstri44 = "", pstri45 = "", pstri46 = "", pstri47 = "", pstri48 = "";
    public String pstri49 = "", pstri50 = "", pstri51 = "", pstri53 = "", pstri54 = "", pstri55 = "";
    public String pstri56 = "", pstri57 = "", pstri58 = "", pstri59 = "", pstri60 = "", pstrm1 = "", pstrm2 = "";
    public String pstrm3 = "", pstrm4 = "", pstrm5 = "", pstrm6 = "", pstrm7 = "", pstrm8 = "", pstrm9 = "";
    public String pstrm10 = "", pstrm11 = "", pstrm12 = "", pstrn1 = "", pstrn3 = "", pstro1 = "", pstro2 = "";
    public String pstro3 = "", pstro4 = "", pstrp1 = "", pstrp2 = "", pstrp3 = "", pstrp4 = "", pstrp5 = "", pstrp6 = "";
    public String pstrp7 = "", pstrp8 = "", pstrp9 = "", pstrp10 = "", pstrp11 = "", pstrp12 = "", pstrp13 = "";
    public String pstrp14 = "", pstrp15 = "", pstrp16 = "", pstrp17 = "", pstrp18 = "", pstrp19 = "";
    public String pstrp20 = "", pstrp21 = "", pstrp22 = "", pstrp23 = "", pstrp24 = "", pstrp25 = "";
    public String pstrp26 = "", pstrp27 = "", pstrp28 = "", pstrp29 = "", pstrp30 = "", pstrp31 = "";
    public String pstrp32 = "", pstrp33 = "", pstrp34 = "", pstrp35 = "", pstrp36 = "", pstrs1 = "", pstg1 = "";
    public String pstg2 = "", pstg3 = "", pstg4 = "", pstg5 = "", pstr1 = "", pstr2 = "", pstr3 = "", pstr4 = "";
    public String pstv1 = "", pstv2 = "", pstv3 = "", pstv4 = "", pstv5 = "", psts1 = "", psts2 = "", psts3 = "";
    public String psts4 = "", ps3ren1 = "", ps3ren2 = "", ps3ren3 = "", pp3renpage = "";

    //------------------------- Engine constants
    // 120 ticks a quarter note, so one step (a sixteenth) is 30 ticks.
    private static final int STEP = 30;
    /**
     * Indexed by pitch class 0..11. Pitch class 6 reads 'F' from NOTE_LETTERS and '#' from
     * NOTE_SHARPS, giving F#; only sharps are spelled.
     */
    private static final String NOTE_LETTERS = "CCDDEFFGGAAB";
    private static final String NOTE_SHARPS = " # #  # # # ";
    // Length in steps of each row length code and of each rest/tie letter (Activity5 writes the same).
    private static final String[] LEN_CODES = {"1", "2.", "2", "4.", "4", "8.", "8", "16"};
    /**
     * Shares its index with LEN_CODES and REST_LETTERS, so code "4." and rest letter 'L' are both
     * 6 steps.
     */
    private static final int[] LEN_STEPS = {16, 12, 8, 6, 4, 3, 2, 1};
    /**
     * A rest is 'C' plus one of these letters. For example, "CN" is 4 steps, because 'N' is at
     * index 4.
     */
    private static final String REST_LETTERS = "HIKLNQSU";
    /**
     * Sorted ascending, as Arrays.binarySearch in composePair requires. MAJOR_SCALE also maps a
     * note letter index to its pitch class in parseRow.
     */
    private static final int[] MAJOR_SCALE = {0, 2, 4, 5, 7, 9, 11};
    private static final int[] MINOR_SCALE = {0, 2, 3, 5, 7, 8, 10};
    // Lengths a composed note or rest takes, the more frequent ones repeated.
    private static final int[] MELODY_LENGTHS = {2, 4, 4, 4, 6, 8, 8, 12};

    // Chord rhythm, bass and arpeggio patterns, one bar each: a symbol starts a note, '-' holds it,
    // '.' is silence. Chord: 'x' sounds the chord. Bass: R root, 3 third, 5 fifth, 8 octave.
    // Arpeggio: 1 root, 3 third, 5 fifth, 8 octave.
    private static final String[] RHYTHM4 = {
            "x---------------", "x-------x-------", "x---x---x---x---", "x-.-x-.-x-.-x-.-", "x-x-x-x-x-x-x-x-",
            "x.x.x.x.x.x.x.x.", "x-----x-----x---", "x--x--x-x--x--x-", "x-------x---x---", "x---x-------x---",
            "x-----x-x-------", "..x-..x-..x-..x-", "x.......x.......", "x---..x-x---..x-", "x--x--x---x--x--",
            "x-x---x-x-x---x-", "x---x-x-x---x-x-", "x.x.x---x.x.x---", "x-----x---------", "x-------x-x-x-x-",
            "x-x-x-x-x-------", "x---------x-----", "xxxxxxxxxxxxxxxx", "x.xxx.xxx.xxx.xx", "....x-------x---",
            "x--.x--.x-x-x-x-", "x-x-..x-x-x-..x-", "..x...x...x...x.", "x---x--x--x-x---", "x-----------x---"};
    /**
     * 12-step versions for three-beat bars. The counts that mainstar2 gives clampPattern equal
     * each table's size: 30, 20, 35, 20, 8 and 6.
     */
    private static final String[] RHYTHM3 = {
            "x-----------", "x---x---x---", "x-x-x-x-x-x-", "x.x.x.x.x.x.", "x-------x---",
            "x---x-------", "x-.-x-.-x-.-", "....x---x---", "..x-..x-..x-", "x-----x-----",
            "x--x--x--x--", "x---x-x-x-x-", "x-x-x---x---", "x.......x.x.", "xxxxxxxxxxxx",
            "x---..x-..x-", "x.....x.....", "x-x-x-x-x---", "x---------x-", "....x.x.x.x."};
    /**
     * Over code 1 (root C, base 36), "R---5---8---5---" plays keys 36, 43, 48 and 43, four steps
     * each.
     */
    private static final String[] BASS4 = {
            "R---------------", "R-------5-------", "R---R---R---R---", "R---5---R---5---", "R---5---8---5---",
            "R-R-R-R-R-R-R-R-", "R-8-R-8-R-8-R-8-", "R.R.R.R.R.R.R.R.", "R-----R-5-------", "R--R--R-5--5--5-",
            "R---3---5---3---", "R---3---5---8---", "R-5-8-5-R-5-8-5-", "R-------R---5---", "R---R---5---5---",
            "R-.-R-.-5-.-5-.-", "R-R-5-5-8-8-5-5-", "R---------R-5-8-", "R-----5-----8---", "R--8--R-5--8--5-",
            "R-8.R-8.R-8.R-8.", "R---.-R-5---.-5-", "RRRRRRRRRRRRRRRR", "R-3-5-3-R-3-5-3-", "R---8---R---8---",
            "R-.RR-.R5-.55-.5", "R-----R---R-----", "R---R-R-R---R-R-", "R-5-R-5-R-5-R-5-", "R---5-R-8---5-R-",
            "R.......R.......", "R---3-5-8---5-3-", "R-R-.-R-5-5-.-5-", "R-------3---5---", "R-----5-8-------"};
    private static final String[] BASS3 = {
            "R-----------", "R---5---5---", "R---R---R---", "R---5---8---", "R-R-R-R-R-R-",
            "R-------5---", "R---3---5---", "R-8-R-8-R-8-", "R.R.R.R.R.R.", "R-----5-----",
            "R-5-8-5-R-5-", "R--R--5--5--", "R---8---5---", "R-3-5-8-5-3-", "R-.-R-.-5-.-",
            "R-------R-5-", "R.....5.....", "R---5-R-8-5-", "RRRRRRRRRRRR", "R-----R---5-"};
    /**
     * '1' has no case of its own in addPattern, so it falls to the base key 60 + root.
     */
    private static final String[] ARPE4 = {
            "1-3-5-3-1-3-5-3-", "1-3-5-8-1-3-5-8-", "8-5-3-1-8-5-3-1-", "1353135313531353",
            "1-5-8-5-3-5-8-5-", "1---3---5---8---", "13581358.3581358", "1-3-5-8-8-5-3-1-"};
    private static final String[] ARPE3 = {
            "1-3-5-3-1-3-", "1-3-5-8-5-3-", "8-5-3-1-3-5-", "135313531353", "1---3---5---", "1-5-8-5-3-5-"};
    // Drum pattern n is the figure of kick n % K, snare (n / K) % S and cymbals n / (K * S):
    // x = the part's own key (kick 36, snare 38, closed hi-hat 42), o = open hi-hat 46, r = ride 51.
    private static final String[] KICK4 = {"x.......x.......", "x.......x.x.....", "x...x...x...x...", "x......xx.x....."};
    private static final String[] SNARE4 = {"................", "....x.......x...", "....x.......x.x.", "....x..x.x..x..."};
    private static final String[] HAT4 = {"x.x.x.x.x.x.x.x.", "xxxxxxxxxxxxxxxx", "x...x...x...x...", "..o...o...o...o.", "r.r.r.r.r.r.r.r."};
    private static final String[] KICK3 = {"x...........", "x.....x.....", "x.......x..."};
    private static final String[] SNARE3 = {"............", "....x...x...", "....x...x.x."};
    private static final String[] HAT3 = {"x.x.x.x.x.x.", "xxxxxxxxxxxx", "x...x...x...", "..o...o...o.", "r.r.r.r.r.r."};
    /**
     * Drum numbers are clamped to 0..78 in four-beat bars and 0..38 in three-beat bars, which
     * keeps the hat index below 5. Example: 13 in four-beat bars uses kick 13 % 4 = 1, snare 13 /
     * 4 % 4 = 3 and hat 13 / 16 = 0.
     */
    private static final int DRUM_COUNT4 = 79, DRUM_COUNT3 = 39;

    /**
     * General MIDI program names, indexed by program 0..127 through neiros.
     */
    private static final String[] GM_NAMES = {
            "Acoustic Grand Piano", "Bright Acoustic Piano", "Electric Grand Piano", "Honky-tonk Piano",
            "Electric Piano 1", "Electric Piano 2", "Harpsichord", "Clavi", "Celesta", "Glockenspiel", "Music Box",
            "Vibraphone", "Marimba", "Xylophone", "Tubular Bells", "Dulcimer", "Drawbar Organ", "Percussive Organ",
            "Rock Organ", "Church Organ", "Reed Organ", "Accordion", "Harmonica", "Tango Accordion",
            "Acoustic Guitar (nylon)", "Acoustic Guitar (steel)", "Electric Guitar (jazz)", "Electric Guitar (clean)",
            "Electric Guitar (muted)", "Overdriven Guitar", "Distortion Guitar", "Guitar harmonics", "Acoustic Bass",
            "Electric Bass (finger)", "Electric Bass (pick)", "Fretless Bass", "Slap Bass 1", "Slap Bass 2",
            "Synth Bass 1", "Synth Bass 2", "Violin", "Viola", "Cello", "Contrabass", "Tremolo Strings",
            "Pizzicato Strings", "Orchestral Harp", "Timpani", "String Ensemble 1", "String Ensemble 2",
            "SynthStrings 1", "SynthStrings 2", "Choir Aahs", "Voice Oohs", "Synth Voice", "Orchestra Hit", "Trumpet",
            "Trombone", "Tuba", "Muted Trumpet", "French Horn", "Brass Section", "SynthBrass 1", "SynthBrass 2",
            "Soprano Sax", "Alto Sax", "Tenor Sax", "Baritone Sax", "Oboe", "English Horn", "Bassoon", "Clarinet",
            "Piccolo", "Flute", "Recorder", "Pan Flute", "Blown Bottle", "Shakuhachi", "Whistle", "Ocarina",
            "Lead 1 (square)", "Lead 2 (sawtooth)", "Lead 3 (calliope)", "Lead 4 (chiff)", "Lead 5 (charang)",
            "Lead 6 (voice)", "Lead 7 (fifths)", "Lead 8 (bass + lead)", "Pad 1 (new age)", "Pad 2 (warm)",
            "Pad 3 (polysynth)", "Pad 4 (choir)", "Pad 5 (bowed)", "Pad 6 (metallic)", "Pad 7 (halo)", "Pad 8 (sweep)",
            "FX 1 (rain)", "FX 2 (soundtrack)", "FX 3 (crystal)", "FX 4 (atmosphere)", "FX 5 (brightness)",
            "FX 6 (goblins)", "FX 7 (echoes)", "FX 8 (sci-fi)", "Sitar", "Banjo", "Shamisen", "Koto", "Kalimba",
            "Bag pipe", "Fiddle", "Shanai", "Tinkle Bell", "Agogo", "Steel Drums", "Woodblock", "Taiko Drum",
            "Melodic Tom", "Synth Drum", "Reverse Cymbal", "Guitar Fret Noise", "Breath Noise", "Seashore",
            "Bird Tweet", "Telephone Ring", "Helicopter", "Applause", "Gunshot"};

    //------------------------- Engine state
    private final Random random = new Random();
    // Events of mainstar2, each packed as tick << 28 | order << 24 | status << 16 | data1 << 8 | data2.
    // order: 0 controls, 1 note off, 2 note on, so a sort puts offs before ons at the same tick.
    private final long[] events = new long[144 * 366];
    /**
     * Number of events in use. mainstar2 resets it, and addEvent drops further events once the
     * array is full.
     */
    private int eventCount;
    // The entries of one parsed ppmml row (parseRow): start step in the pair, length in steps,
    // kind ('O' note, 'R' rest, 'T' tie), display octave, letter (C 0 .. B 6), pitch class, triplet
    // shift in ticks.
    private final int[] enStep = new int[64], enLen = new int[64], enOct = new int[64], enLetter = new int[64],
                        enPc = new int[64], enShift = new int[64];
    /**
     * parseRow keeps at most 64 entries per row, the size of these arrays.
     */
    private final char[] enKind = new char[64];

    @Override
    public void onCreate() {
        super.onCreate();
        // One player for the app's lifetime, made before any activity starts.
        player = new MediaPlayer();
    }

    //------------------------- A new empty song for the beat MainActivity chose
    public void syoki1() {
        // Clearing the chord codes makes songBars see an empty song. The composed, kept, tie and
        // triplet flags are cleared with them, so no step keeps a shift or tie from the previous
        // song.
        Arrays.fill(ppulcp, (byte) 0);
        Arrays.fill(ppumdp, (byte) 0);
        Arrays.fill(ppkakikae, (byte) 0);
        Arrays.fill(ppsc, (byte) 0);
        Arrays.fill(pptaix, (byte) 0);
        Arrays.fill(pp3ren, (byte) 0);
        for (int p = 0; p < 72; p++) {
            // Every octave slot is marked empty and each row becomes one rest per bar, so parseRow
            // yields one whole-bar rest per bar.
            Arrays.fill(ppte[p / 8][p % 8], (byte) 32);
            writeEmptyRow(p);
        }
        pputempo = 120;
        Arrays.fill(ppxrhpt, (byte) 0);
        Arrays.fill(ppubassptn, (byte) 0);
        Arrays.fill(ppuarpeptn, (byte) 0);
        Arrays.fill(ppurand, (byte) 0);
        Arrays.fill(ppudrum, (byte) 0);
        Arrays.fill(ppumtone, (byte) 0);
        // Default programs: 48 (String Ensemble 1) for chords, 33 (Electric Bass (finger)) for
        // bass, 24 (Acoustic Guitar (nylon)) for arpeggio, and 0 (piano) for melody.
        Arrays.fill(ppuctone, (byte) 48);
        Arrays.fill(ppubtone, (byte) 33);
        Arrays.fill(ppuatone, (byte) 24);
        Arrays.fill(ppumvol, (byte) 100);
        Arrays.fill(ppucvol, (byte) 80);
        Arrays.fill(ppubvol, (byte) 90);
        Arrays.fill(ppuavol, (byte) 70);
        Arrays.fill(ppupvol, (byte) 90);
        // Pan is MIDI controller 10, with 64 at centre. Chords sit left of centre at 48 and the
        // arpeggio right of centre at 80.
        Arrays.fill(ppmstereo, (byte) 64);
        Arrays.fill(ppcstereo, (byte) 48);
        Arrays.fill(ppbstereo, (byte) 64);
        Arrays.fill(ppastereo, (byte) 80);
        Arrays.fill(ppdstereo, (byte) 64);
        Arrays.fill(ppuseven1, (byte) 0);

        pc1 = "---"; pc2 = "---"; pc3 = "---"; pc4 = "---"; pc5 = "---"; pc6 = "---"; pc7 = "---"; pc8 = "---";
        pc9 = "---"; pc10 = "---"; pc11 = "---"; pc12 = "---"; pc13 = "---"; pc14 = "---"; pc15 = "---"; pc16 = "---";
        pc17 = "---"; pc18 = "---"; pc19 = "---"; pc20 = "---"; pc21 = "---"; pc22 = "---"; pc23 = "---"; pc24 = "---";
        pc25 = "---"; pc26 = "---"; pc27 = "---"; pc28 = "---"; pc29 = "---"; pc30 = "---"; pc31 = "---"; pc32 = "---";
        pp3renpage = "";

        ppuhpage = 0; ppcodeactive = 0; ppxsyou = 0; p3renm = 0;
        ppgart = 0; pppart = 0; ppvart = 0; ppsart = 0; psyou = 0;
        psot1 = 0; psot2 = 0; psot3 = 0; ppcl1 = 0; ppcl2 = 0; ppcl3 = 0; psxz = 0;
        puskb = 0;
        pcnh = 0; pcn2 = 0; pcn3 = 0;

        // pgengo 0 selects the Japanese texts, and any other value selects the English ones.
        if (pgengo == 0) {
            pstri4 = "作曲中"; pstri5 = "作曲完了";
            pstri12 = "リズム パターン "; pstri13 = "ベース パターン "; pstri14 = "アルペジオ パターン "; pstri15 = "ドラム パターン ";
            pstri55 = "半音上げ"; pstri56 = "半音下げ";
            pstri57 = "作曲"; pstri58 = "再生"; pstri59 = "停止"; pstri60 = "パート変更";
            pstrs1 = "購入";
            pstg1 = ":"; pstg2 = "  音色 "; pstg3 = "  音量 "; pstg4 = "～"; pstg5 = "小節に設定";
            pstr1 = "メロディー音色: "; pstr2 = "コード音色: "; pstr3 = "ベース音色: "; pstr4 = "アルペジオ音色: ";
            pstv1 = "メロディー音量: "; pstv2 = "コード音量: "; pstv3 = "ベース音量: "; pstv4 = "アルペジオ音量: ";
            pstv5 = "ドラム音量: ";
            psts1 = "メロディーステレオ: "; psts2 = "コードステレオ: "; psts3 = "ベースステレオ: "; psts4 = "アルペジオステレオ: ";
            ps3ren1 = "L"; ps3ren2 = "R"; ps3ren3 = "なし";
        } else {
            pstri4 = "Composing"; pstri5 = "Composition complete";
            pstri12 = "Rhythm Pattern "; pstri13 = "Bass Pattern "; pstri14 = "Arpeggio Pattern "; pstri15 = "Drum Pattern ";
            pstri55 = "Transpose up"; pstri56 = "Transpose down";
            pstri57 = "Compose"; pstri58 = "Play"; pstri59 = "Stop"; pstri60 = "Change part";
            pstrs1 = "Purchase";
            pstg1 = ":"; pstg2 = "  T "; pstg3 = "  V "; pstg4 = " - "; pstg5 = " : bars to set";
            pstr1 = "Melody tone: "; pstr2 = "Chord tone: "; pstr3 = "Bass tone: "; pstr4 = "Arpeggio tone: ";
            pstv1 = "Melody volume: "; pstv2 = "Chord volume: "; pstv3 = "Bass volume: "; pstv4 = "Arpeggio volume: ";
            pstv5 = "Drum volume: ";
            psts1 = "Melody stereo: "; psts2 = "Chord stereo: "; psts3 = "Bass stereo: "; psts4 = "Arpeggio stereo: ";
            ps3ren1 = "L"; ps3ren2 = "R"; ps3ren3 = "None";
        }
    }

    // Row p as "V: nnn M1 " with a whole-bar rest in each bar, then the trailer and zeros.
    private void writeEmptyRow(int p) {
        // With ppbeat 0 and p 5, the row is "V: 005 M1 CH" CR LF "CH" CR LF "*ZZ" CR LF. 'H' is a
        // 16-step rest, a full four-beat bar, and 'I' is 12 steps, a full three-beat bar.
        String rest = ppbeat == 0 ? "CH" : "CI";
        // Zeroing first leaves a 0 after the trailer, which is one of parseRow's stop bytes.
        Arrays.fill(ppmml[p], (byte) 0);
        putAscii(ppmml[p], 0, String.format(Locale.US, "V: %03d M1 %s\r\n%s\r\n*ZZ\r\n", p, rest, rest));
    }

    /**
     * Writes the low byte of each char with no bounds check, so callers must fit the text in the
     * row. Returns the index just after the last byte written.
     */
    private static int putAscii(byte[] row, int at, String text) {
        for (int i = 0; i < text.length(); i++) row[at++] = (byte) text.charAt(i);
        return at;
    }

    //------------------------- Compose
    public void cmdsakkyoku_click() {
        // Steps per pair of bars.
        int stride = ppbeat == 0 ? 32 : 24;
        // Stops at the first pair whose first bar has no chord, so pairs after a gap are never
        // composed.
        for (int p = 0; p < 72 && ppulcp[2 * p] != 0; p++) {
            // A pair that lacks its second chord, or one that ppkakikae keeps, is left as it is.
            if (ppulcp[2 * p + 1] == 0 || ppkakikae[p] != 0) continue;
            composePair(p, stride);
            // Marked as composed and kept, so a later compose leaves this melody alone.
            ppumdp[p] = 1;
            ppkakikae[p] = 1;
        }
        // Rebuilds the events, encodes them into gaku7 and writes hoihoi1.mid, in that order,
        // since each step reads what the step before produced.
        puskb = 1;
        mainstar2();
        mf_to_c1_m();
        midion();
    }

    // A two-bar melody over the pair's chords: chord tones on step 0 and on the beats, chord or
    // scale tones elsewhere, display octaves 4 and 5 up to C6, no ties and no triplets.
    private void composePair(int p, int stride) {
        int barSteps = stride / 2;
        byte[] row = ppmml[p];
        byte[] octaves = ppte[p / 8][p % 8];
        // Wipes the row, its octave slots and the pair's tie and triplet flags, so parseRow later
        // reads exactly what this method writes.
        Arrays.fill(row, (byte) 0);
        Arrays.fill(octaves, (byte) 32);
        Arrays.fill(pptaix, p * stride, p * stride + stride, (byte) 0);
        Arrays.fill(pp3ren, p * stride, p * stride + stride, (byte) 0);
        int at = putAscii(row, 0, String.format(Locale.US, "V: %03d M1 ", p));
        // The starting reference pitch is MIDI key 64..72 (E4 to C5); the first note's leap is
        // measured from it.
        int previous = 64 + random.nextInt(9);
        boolean rested = false;
        for (int bar = 0; bar < 2; bar++) {
            int code = ppulcp[2 * p + bar];
            int root = (code - 1) % 12;
            // Codes up to 12 use the major third and scale, and higher codes use the minor ones.
            int third = code <= 12 ? 4 : 3;
            int[] scale = code <= 12 ? MAJOR_SCALE : MINOR_SCALE;
            int step = 0;
            while (step < barSteps) {
                int length;
                // Redraws until the length fits in the bar and, off a beat, is at most 4 steps.
                // All lengths are even, so step stays even and a length of 2 always fits what is
                // left, which ends the loop.
                do {
                    length = MELODY_LENGTHS[random.nextInt(MELODY_LENGTHS.length)];
                } while (step + length > barSteps || (step % 4 != 0 && length > 4));
                int li = 0;
                while (LEN_STEPS[li] != length) li++;
                // A rest has a 1 in 10 chance, but never at a bar's first step and never twice in
                // a row.
                rested = step > 0 && !rested && random.nextInt(10) == 0;
                if (rested) {
                    row[at++] = 'C';
                    row[at++] = (byte) REST_LETTERS.charAt(li);
                } else {
                    // On step 0 and on each beat (every 4 steps), only chord tones are allowed.
                    boolean chordOnly = step % 4 == 0;
                    int[] choice = new int[25];
                    int count = 0;
                    // Allowed keys are searched from C4 (60) to C6 (84) within range of the last
                    // pitch, and the range widens by 7 until at least one key fits. Example:
                    // previous 64 over C major on a beat gives 60, 64 and 67.
                    for (int range = 5; count == 0; range += 7) {
                        for (int key = 60; key <= 84; key++) {
                            int pc = (key - root) % 12;
                            boolean inChord = pc == 0 || pc == third || pc == 7;
                            boolean inScale = Arrays.binarySearch(scale, pc) >= 0;
                            if ((inChord || (!chordOnly && inScale)) && Math.abs(key - previous) <= range) {
                                choice[count++] = key;
                            }
                        }
                    }
                    int key = choice[random.nextInt(count)];
                    // Display octave: key 61 gives 4 and is written as "O4C#" plus the length
                    // code.
                    int display = key / 12 - 1;
                    row[at++] = 'O';
                    row[at++] = (byte) ('0' + display);
                    row[at++] = (byte) NOTE_LETTERS.charAt(key % 12);
                    if (NOTE_SHARPS.charAt(key % 12) == '#') row[at++] = '#';
                    at = putAscii(row, at, LEN_CODES[li]);
                    // The slot at the note's step gets the display octave minus one, which
                    // parseRow adds back.
                    octaves[bar * barSteps + step] = (byte) ('0' + display - 1);
                    previous = key;
                }
                step += length;
            }
            // CR LF ends each bar, and parseRow treats the CR as the bar line.
            at = putAscii(row, at, "\r\n");
        }
        // Trailer whose '*' stops parseRow.
        putAscii(row, at, "*ZZ\r\n");
    }

    //------------------------- Parse one ppmml row
    // Reads the entries of row p (format of Activity5) into enStep..enShift and returns their
    // number. The n-th note takes its octave from the n-th non-32 slot of ppte, or from the row
    // digit when there is none. A 'C' entry is a tie where pptaix is 1, else a rest. Entries that
    // start past the end of their bar are dropped and lengths are cut at the bar line.
    private int parseRow(int p, int stride) {
        int barSteps = stride / 2;
        byte[] row = ppmml[p];
        byte[] octaves = ppte[p / 8][p % 8];
        // Skips the "V: nnn M1 " header to the first note or rest.
        int start = 0;
        while (start < 400 && row[start] != 'O' && !(row[start] == 'C' && REST_LETTERS.indexOf(row[start + 1]) >= 0)) {
            start++;
        }
        int count = 0, bar = 0, position = 0, slot = 0;
        // An entry takes at most 6 bytes ("O5C#16"), so the last one starts before index 395.
        for (int i = start; i < 395; i++) {
            byte c = row[i];
            // A 'Z', '*' or 0 byte ends the row.
            if (c == 'Z' || c == '*' || c == 0) break;
            // The first CR moves to the second bar and the second CR ends the row. The LF after a
            // CR falls to the final else and is skipped.
            if (c == 13) {
                if (bar == 1) break;
                bar = 1;
                position = 0;
                continue;
            }
            int length, letter = 0, pitchClass = 0, octave = 0;
            char kind;
            if (c == 'O') {
                letter = "CDEFGAB".indexOf(row[i + 2]);
                // An unknown letter skips only the 'O', and the scan resumes at the next byte.
                if (letter < 0) continue;
                // MAJOR_SCALE doubles as a letter-to-pitch-class map: C 0, D 2, E 4, F 5, G 7, A
                // 9, B 11.
                pitchClass = MAJOR_SCALE[letter];
                int j = i + 3;
                if (row[j] == '#') {
                    pitchClass = (pitchClass + 1) % 12;
                    j++;
                }
                // Length codes: "1" 16, "2." 12, "2" 8, "4." 6, "4" 4, "8." 3, "8" 2, "16" 1 (LEN_CODES order).
                int code = row[j] == '1' ? (row[j + 1] == '6' ? 7 : 0)
                        : row[j] == '2' ? 1 : row[j] == '4' ? 3 : row[j] == '8' ? 5 : -1;
                if (code < 0) continue;
                // Odd codes are dotted. Without a '.', the plain length is the next code, so "2"
                // becomes 2 (8 steps), "2." stays 1 (12 steps) and "8" becomes 6 (2 steps). "1"
                // and "16" are never dotted.
                if (code % 2 == 1 && code != 7 && row[j + 1] != '.') code++;
                length = LEN_STEPS[code];
                octave = row[i + 1] - '0';
                while (slot < stride && octaves[slot] == 32) slot++;
                if (slot < stride) octave = octaves[slot++] + 1 - '0';
                // i moves to the last byte of the length code, and the loop's i++ steps past it.
                // For "O5C#16", j is on '1' and i ends on '6'.
                i = j + LEN_CODES[code].length() - 1;
                kind = 'O';
            } else if (c == 'C' && REST_LETTERS.indexOf(row[i + 1]) >= 0) {
                length = LEN_STEPS[REST_LETTERS.indexOf(row[i + 1])];
                i++;
                kind = 'R';
            } else {
                continue;
            }
            // position advances even for a dropped entry, so later entries keep their places in
            // the bar.
            int step = bar * barSteps + position;
            position += length;
            if (step >= (bar + 1) * barSteps || count == enStep.length) continue;
            // A rest becomes a tie where the step's pptaix flag is 1.
            if (kind == 'R' && pptaix[p * stride + step] == 1) kind = 'T';
            enStep[count] = step;
            enLen[count] = Math.min(length, (bar + 1) * barSteps - step);
            enKind[count] = kind;
            enOct[count] = octave;
            enLetter[count] = letter;
            enPc[count] = pitchClass;
            // pp3ren 2 moves the entry 10 ticks earlier, and 1 moves it 10 ticks later.
            enShift[count] = pp3ren[p * stride + step] == 2 ? -STEP / 3 : pp3ren[p * stride + step] == 1 ? STEP / 3 : 0;
            count++;
        }
        return count;
    }

    private int songBars() {
        // Counts bars up to the first 0 chord code.
        int bars = 0;
        while (bars < 144 && ppulcp[bars] != 0) bars++;
        return bars;
    }

    private static int clampPattern(byte index, int count) {
        // Example: 45 with 30 entries gives 29, and -3 gives 0.
        return index < 0 ? 0 : Math.min(index, count - 1);
    }

    //------------------------- The notes of every part
    public void mainstar2() {
        int stride = ppbeat == 0 ? 32 : 24;
        int barSteps = stride / 2;
        int barTicks = barSteps * STEP;
        int bars = songBars();
        // Events are refilled from the start.
        eventCount = 0;

        // Melody, channel 0. A note sounds until the next entry starts or its own end.
        int key = -1, on = 0, off = 0;
        for (int p = 0; p * 2 < bars; p++) {
            int count = parseRow(p, stride);
            for (int e = 0; e < count; e++) {
                // Absolute bar of the entry; whatever of a pair lies past the song's end is
                // skipped.
                int b = 2 * p + enStep[e] / barSteps;
                if (b >= bars) break;
                // start takes the triplet shift and is clamped at tick 0, while end does not take
                // the shift. Example in four-beat bars: pair 1, step 4, length 4 runs from 960 +
                // 120 = 1080 to 1200.
                int start = Math.max(0, p * 2 * barTicks + enStep[e] * STEP + enShift[e]);
                int end = p * 2 * barTicks + (enStep[e] + enLen[e]) * STEP;
                // A tie extends the sounding note's end. A tie with nothing sounding acts as a
                // rest.
                if (enKind[e] == 'T' && key >= 0) {
                    off = end;
                    continue;
                }
                // The earlier note ends at its own end or where this entry starts, whichever comes
                // first, for example when this entry is shifted earlier.
                if (key >= 0) addNote(0, key, on, Math.min(off, start), 100);
                key = -1;
                if (enKind[e] == 'O') {
                    key = 12 * (enOct[e] + 1) + enPc[e];
                    on = start;
                    off = end;
                }
            }
        }
        // Flushes the last sounding note.
        if (key >= 0) addNote(0, key, on, off, 100);

        // Controls and accompaniment are written bar by bar, each bar being 16 or 12 steps of 30
        // ticks.
        for (int b = 0; b < bars; b++) {
            int tick = b * barTicks;
            addControls(b, tick, 0, ppumtone, ppumvol, ppmstereo);
            addControls(b, tick, 1, ppuctone, ppucvol, ppcstereo);
            addControls(b, tick, 2, ppubtone, ppubvol, ppbstereo);
            addControls(b, tick, 3, ppuatone, ppuavol, ppastereo);
            // Channel 9 is the General MIDI drum channel, and it gets a program change only at bar
            // 0.
            addControls(b, tick, 9, null, ppupvol, ppdstereo);

            int code = ppulcp[b];
            int root = (code - 1) % 12;
            int third = code <= 12 ? 4 : 3;
            // One rhythm per pair, read at b / 2.
            String rhythm = ppbeat == 0 ? RHYTHM4[clampPattern(ppxrhpt[b / 2], 30)] : RHYTHM3[clampPattern(ppxrhpt[b / 2], 20)];
            // Intervals from the root: the triad, plus 10 for a minor seventh.
            int[] chord = ppuseven1[b] != 0 ? new int[]{0, third, 7, 10} : new int[]{0, third, 7};
            // Each chord tone plays the rhythm from 48 + root, so code 1 sounds keys 48, 52 and
            // 55.
            for (int interval : chord) addPattern(rhythm, 1, tick, 80, 48 + root + interval, 0);
            // Bass is built from 36 + root and the arpeggio from 60 + root. The third is passed
            // in, so '3' gives the major or minor third.
            addPattern(ppbeat == 0 ? BASS4[clampPattern(ppubassptn[b / 2], 35)] : BASS3[clampPattern(ppubassptn[b / 2], 20)],
                    2, tick, 100, 36 + root, third);
            addPattern(ppbeat == 0 ? ARPE4[clampPattern(ppuarpeptn[b / 2], 8)] : ARPE3[clampPattern(ppuarpeptn[b / 2], 6)],
                    3, tick, 80, 60 + root, third);

            String[] kick = ppbeat == 0 ? KICK4 : KICK3, snare = ppbeat == 0 ? SNARE4 : SNARE3, hat = ppbeat == 0 ? HAT4 : HAT3;
            int drum = clampPattern(ppudrum[b], ppbeat == 0 ? DRUM_COUNT4 : DRUM_COUNT3);
            addPattern(kick[drum % kick.length], 9, tick, 100, 36, 0);
            addPattern(snare[drum / kick.length % snare.length], 9, tick, 100, 38, 0);
            addPattern(hat[drum / (kick.length * snare.length)], 9, tick, 80, 42, 0);
        }
    }

    // Program change, volume and pan of bar b on a channel, at bar 0 and where the bar's value changes.
    private void addControls(int b, int tick, int channel, byte[] tone, byte[] volume, byte[] pan) {
        // A control is added only on bar 0 or where the value changes, so an unchanged table adds
        // one event per control.
        if (b == 0 || tone != null && tone[b] != tone[b - 1]) {
            addEvent(tick, 0, 0xC0 | channel, tone == null ? 0 : tone[b], 0);
        }
        // Controller 7 is volume and controller 10 is pan.
        if (b == 0 || volume[b] != volume[b - 1]) addEvent(tick, 0, 0xB0 | channel, 7, volume[b]);
        if (b == 0 || pan[b] != pan[b - 1]) addEvent(tick, 0, 0xB0 | channel, 10, pan[b]);
    }

    // One bar of a pattern: each symbol starts a note that lasts over the '-' after it.
    private void addPattern(String pattern, int channel, int tick, int velocity, int base, int third) {
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            if (c == '-' || c == '.') continue;
            // Counts the symbol's own step plus each '-' after it; a '.' or another symbol ends
            // the note. Example: "x-.-" sounds x for 2 steps, which is 60 ticks.
            int length = 1;
            while (i + length < pattern.length() && pattern.charAt(i + length) == '-') length++;
            // 'o' and 'r' are the fixed keys 46 and 51; 'x', 'R', '1' and any other symbol use the
            // base.
            int key = c == '3' ? base + third : c == '5' ? base + 7 : c == '8' ? base + 12
                    : c == 'o' ? 46 : c == 'r' ? 51 : base;
            addNote(channel, key, tick + i * STEP, tick + (i + length) * STEP, velocity);
        }
    }

    private void addNote(int channel, int key, int on, int off, int velocity) {
        // Zero or negative lengths add nothing, for example a note whose next entry starts at the
        // same tick.
        if (off <= on) return;
        addEvent(on, 2, 0x90 | channel, key, velocity);
        // Note off uses status 0x80 with velocity 0.
        addEvent(off, 1, 0x80 | channel, key, 0);
    }

    private void addEvent(int tick, int order, int status, int data1, int data2) {
        // Once the buffer is full, further events are silently dropped.
        if (eventCount == events.length) return;
        // Data bytes are masked to 7 bits, as MIDI requires. The tick sits in the top bits, so
        // sorting orders events by tick first, then by order, status and data.
        events[eventCount++] = (long) tick << 28 | (long) order << 24 | status << 16 | (data1 & 0x7F) << 8 | (data2 & 0x7F);
    }

    //------------------------- Standard MIDI File of those events
    public void mf_to_c1_m() {
        // Sorting the packed longs puts the events in time order.
        Arrays.sort(events, 0, eventCount);
        // MThd of length 6, format 0, one track, 120 ticks per quarter note. The MTrk length at
        // bytes 18..21 is patched at the end.
        int at = putBytes(0, 'M', 'T', 'h', 'd', 0, 0, 0, 6, 0, 0, 0, 1, 0, 120, 'M', 'T', 'r', 'k', 0, 0, 0, 0);
        // Microseconds per quarter note: 120 bpm gives 500000.
        int tempo = 60000000 / pputempo;
        at = putBytes(at, 0, 0xFF, 0x51, 3, tempo >> 16, tempo >> 8, tempo);
        // Time signature meta: 4/4 or 3/4 (denominator code 2 means a quarter note), 24 MIDI
        // clocks per click and 8 thirty-second notes per quarter.
        at = putBytes(at, 0, 0xFF, 0x58, 4, ppbeat == 0 ? 4 : 3, 2, 24, 8);
        int last = 0;
        for (int e = 0; e < eventCount; e++) {
            // Room for this event and the End of Track.
            if (at + 7 + 4 > gaku7.length) break;
            // Unpacks the tick and the status byte.
            int tick = (int) (events[e] >> 28);
            int status = (int) (events[e] >> 16) & 0xFF;
            int delta = tick - last;
            last = tick;
            // Delta time as a MIDI variable-length number: the high 7-bit groups are written first
            // with the top bit set. Example: 240 becomes 0x81 0x70.
            for (int shift = 21; shift > 0; shift -= 7) {
                if (delta >> shift != 0) gaku7[at++] = (byte) (0x80 | (delta >> shift & 0x7F));
            }
            gaku7[at++] = (byte) (delta & 0x7F);
            gaku7[at++] = (byte) status;
            gaku7[at++] = (byte) (events[e] >> 8);
            // A program change (0xC0) has one data byte and the others have two; running status is
            // not used.
            if ((status & 0xF0) != 0xC0) gaku7[at++] = (byte) events[e];
        }
        // End of Track meta event.
        at = putBytes(at, 0, 0xFF, 0x2F, 0);
        // The track length counts the bytes after the 22 header bytes.
        int length = at - 22;
        putBytes(18, length >> 24, length >> 16, length >> 8, length);
        // pux + 32 equals the file size that midion writes.
        pux = at - 32;
    }

    private int putBytes(int at, int... values) {
        for (int v : values) gaku7[at++] = (byte) v;
        return at;
    }

    //------------------------- hoihoi1.mid, which every Play button plays
    public void midion() {
        // Writes the private file hoihoi1.mid, replacing its contents. An IOException is caught
        // and not reported to the caller.
        try (FileOutputStream out = openFileOutput("hoihoi1.mid", MODE_PRIVATE)) {
            out.write(gaku7, 0, pux + 32);
        } catch (IOException e) {
        }
    }

    //------------------------- Every complete, composed pair is used
    public void zettaiop() {
        for (int p = 0; p < 72; p++) {
            // A pair is marked kept only if both bars have chords and ppumdp says it was composed,
            // so compose then skips it.
            if (ppulcp[2 * p] != 0 && ppulcp[2 * p + 1] != 0 && ppumdp[p] != 0) ppkakikae[p] = 1;
        }
    }

    //------------------------- Score lists of page ppuhpage, read by Activity4
    public void gakufuhyouji() {
        // The page's 16 bars form 4 systems of 4 bars, each bar 1600 units wide starting at x 300.
        pcnh = 0;
        pcn2 = 0;
        pcn3 = 0;
        int stride = ppbeat == 0 ? 32 : 24;
        int barSteps = stride / 2;
        // Width of one step: 100 in four-beat bars and 133 in three-beat bars.
        int width = 1600 / barSteps;
        int bars = songBars();
        // lastY and lastType keep the last note's height and type across bars, for ties; count
        // keeps the parsed entries of the current pair.
        int lastY = -1, lastType = 2, count = 0;
        for (int i = 0; i < 4; i++) {
            int top = 1250 * i;
            // Five staff lines, 80 apart, from y top + 500 to top + 820.
            for (int k = 0; k < 5; k++) addSegment(300, top + 500 + 80 * k, 6700, top + 500 + 80 * k);
            // Bar lines at the start of each of the 4 bars and after the last one.
            for (int j = 0; j < 5; j++) addSegment(300 + 1600 * j, top + 500, 300 + 1600 * j, top + 820);
            for (int j = 0; j < 4; j++) {
                int b = 16 * ppuhpage + 4 * i + j;
                // Bars past the song's end still get staff lines, but no label and no notes.
                if (b >= bars) continue;
                int left = 300 + 1600 * j;
                int code = ppulcp[b];
                // Label value from the chord code: code 1 gives 101 and code 13 gives 301.
                pc3z[pcn3] = (short) (code <= 12 ? 91 + 10 * code : 171 + 10 * code);
                pc3x[pcn3] = (short) (left + 40);
                pc3y[pcn3++] = (short) (top + 60);
                // A pair's two bars stand side by side in one system, so its row is parsed once.
                if (b % 2 == 0) count = parseRow(b / 2, stride);
                for (int e = 0; e < count; e++) {
                    if (enStep[e] / barSteps != b % 2) continue;
                    int step = enStep[e] % barSteps;
                    // A triplet shift moves the block by a third of a step.
                    int shift = enShift[e] == 0 ? 0 : enShift[e] < 0 ? -width / 3 : width / 3;
                    // Blocks sit 10 units in from both step edges. Example: in a four-beat bar
                    // with left 300, step 4 and length 4, x1 is 710 and x2 is 1090.
                    int x1 = left + step * 1600 / barSteps + 10 + shift;
                    int x2 = left + (step + enLen[e]) * 1600 / barSteps - 10 + shift;
                    if (enKind[e] == 'O') {
                        // Diatonic position: E4 is 7 * 4 + 2 = 30 and is drawn on the bottom line
                        // (top + 820). Each step up is 40 units higher, so F5 (38) lies on the top
                        // line. The position is clamped to 22..45.
                        int d = 7 * enOct[e] + enLetter[e];
                        lastY = top + 820 - 40 * (Math.max(22, Math.min(45, d)) - 30);
                        lastType = NOTE_SHARPS.charAt(enPc[e]) == '#' ? 1 : 2;
                    }
                    // A tie reuses the last note's height and type. A rest, or a tie before any
                    // note, is a flat type 0 block at top + 620.
                    if (enKind[e] == 'O' || enKind[e] == 'T' && lastY >= 0) {
                        addBlock(x1, lastY - 20, x2, lastY + 20, lastType);
                    } else {
                        addBlock(x1, top + 620, x2, top + 620, 0);
                    }
                }
            }
        }
    }

    private void addSegment(int x1, int y1, int x2, int y2) {
        // Appends one segment with no range check.
        pcnx1[pcnh] = (short) x1;
        pcny1[pcnh] = (short) y1;
        pcnx2[pcnh] = (short) x2;
        pcny2[pcnh] = (short) y2;
        pcnb[pcnh] = 0;
        pcnc[pcnh++] = 0;
    }

    private void addBlock(int x1, int y1, int x2, int y2, int type) {
        pc2x1[pcn2] = (short) x1;
        pc2y1[pcn2] = (short) y1;
        pc2x2[pcn2] = (short) x2;
        pc2y2[pcn2] = (short) y2;
        pc2b[pcn2++] = (byte) type;
    }

    //------------------------- Load the song image in emc (the layout Activity7.savefile writes)
    public void loadsub() {
        // Byte 0 of every song image is 1. Anything else is not a song (a read that failed on an
        // emc never filled), and the song stays as it is.
        if (emc[0] != 1) return;
        // Tempo comes from two 7-bit bytes: 1 and 12 give 140.
        pputempo = (short) (emc[2] * 128 + emc[3]);
        // Bytes 4..20 give one value per table, filled across every bar, so a loaded song has one
        // pattern, program, volume and pan per part.
        byte[][] tables = {ppxrhpt, ppubassptn, ppuarpeptn, ppudrum, ppumtone, ppuctone, ppubtone, ppuatone,
                ppumvol, ppucvol, ppubvol, ppuavol, ppupvol, ppmstereo, ppcstereo, ppbstereo, ppastereo};
        for (int t = 0; t < tables.length; t++) Arrays.fill(tables[t], emc[4 + t]);
        for (int r = 0; r < 72; r++) {
            // Rows of 400 bytes start at 21 + 400r. Byte 400 is set to 0 so parseRow stops there.
            System.arraycopy(emc, 21 + 400 * r, ppmml[r], 0, 400);
            ppmml[r][400] = 0;
        }
        // The following fields come in order: octave slots from 28821, chord codes from 31125,
        // ppumdp from 31269, ppkakikae from 31701, and pp3ren from 31773 up to the image's end at
        // 34077.
        for (int k = 0; k < 72; k++) System.arraycopy(emc, 28821 + 32 * k, ppte[k / 8][k % 8], 0, 32);
        System.arraycopy(emc, 31125, ppulcp, 0, 144);
        System.arraycopy(emc, 31269, ppumdp, 0, 432);
        System.arraycopy(emc, 31701, ppkakikae, 0, 72);
        System.arraycopy(emc, 31773, pp3ren, 0, 2304);
        // Fields the image lacks are reset to syoki1's values. ppbeat is not in the image, so the
        // beat already set is used.
        Arrays.fill(pptaix, (byte) 0);
        Arrays.fill(ppdstereo, (byte) 64);
        Arrays.fill(ppuseven1, (byte) 0);
        Arrays.fill(ppurand, (byte) 0);
        Arrays.fill(ppsc, (byte) 0);
        ppuhpage = 0;
        ppcodeactive = 0;
        // Rebuilds the events, gaku7 and hoihoi1.mid for the loaded song.
        puskb = 1;
        mainstar2();
        mf_to_c1_m();
        midion();
    }

    //------------------------- The chord pumset in the first empty slot
    public void code1sub() {
        // The song stays unchanged when all 144 bars already have chords.
        for (int b = 0; b < 144; b++) {
            if (ppulcp[b] == 0) {
                ppulcp[b] = pumset;
                return;
            }
        }
    }

    //------------------------- "nnn name" of a General MIDI program, in pneic
    public void neiros(short tone) {
        // tone is a 0-based program number: 24 gives "025 Acoustic Guitar (nylon)".
        pneic = tone >= 0 && tone < 128 ? String.format(Locale.US, "%03d ", tone + 1) + GM_NAMES[tone] : "??? (unknown)";
    }

    public int ub8(byte b) {
        // Unsigned value of a byte: (byte) -56 gives 200.
        return b & 0xFF;
    }
}
