package com.pelnovik.v4.mcx005c;

import static org.junit.Assert.*;

import java.io.File;
import javax.sound.midi.MidiEvent;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequence;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Track;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComposeTest {

    @Test
    public void composeWritesFourBarsOfMidi() throws Exception {
        Activity3 screen = Screens.composedSong();
        Common c = Screens.common();
        File file = new File(screen.getFilesDir(), "hoihoi1.mid");
        Sequence song = MidiSystem.getSequence(file);
        assertEquals(120, song.getResolution());
        Track track = song.getTracks()[0];
        int notes = 0;
        for (int i = 0; i < track.size(); i++) {
            MidiEvent e = track.get(i);
            if (e.getMessage() instanceof ShortMessage) {
                ShortMessage m = (ShortMessage) e.getMessage();
                if (m.getCommand() == ShortMessage.NOTE_ON) notes++;
            }
        }
        System.out.println(new String(c.ppmml[0], 0, 60, "US-ASCII").replace("\r\n", "|"));
        System.out.println(new String(c.ppmml[1], 0, 60, "US-ASCII").replace("\r\n", "|"));
        System.out.println("notes " + notes + " ticks " + song.getTickLength() + " bytes " + (c.pux + 32));
        assertEquals(4 * 480, song.getTickLength());
    }
}
