/*
 * Loads a MIDI file through javax.sound.midi and picks out what the tests compare: the channel
 * messages of one channel and command, the first meta event of a type, and the tempo in beats per
 * minute. Every lookup reads only track 0, in the order that track holds its events.
 */
package com.pelnovik.v4.mcx005c;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import javax.sound.midi.MetaMessage;
import javax.sound.midi.MidiEvent;
import javax.sound.midi.MidiMessage;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequence;
import javax.sound.midi.ShortMessage;

/** hoihoi1.mid (or another file) as javax.sound.midi reads it. */
final class Midi {
    final Sequence sequence;

    Midi(File file) throws Exception {
        sequence = MidiSystem.getSequence(file);
    }

    /**
     * Reads hoihoi1.mid from the app's files directory, so the app must already have written it.
     */
    static Midi played() throws Exception {
        return new Midi(new File(Screens.common().getFilesDir(), "hoihoi1.mid"));
    }

    /**
     * Copies track 0's events in the order the track holds them; later tracks are never read.
     */
    private List<MidiEvent> events() {
        List<MidiEvent> all = new ArrayList<>();
        for (int i = 0; i < sequence.getTracks()[0].size(); i++) all.add(sequence.getTracks()[0].get(i));
        return all;
    }

    /** {tick, command, data1, data2} of every channel message on a channel (0-based). */
    List<int[]> messages(int channel, int command) {
        List<int[]> found = new ArrayList<>();
        for (MidiEvent e : events()) {
            MidiMessage m = e.getMessage();
            // When NOTE_ON is asked for, a NOTE_ON with velocity 0 is skipped because MIDI treats
            // it as a note off, so notes() lists sounded notes only.
            if (m instanceof ShortMessage && ((ShortMessage) m).getChannel() == channel
                    && ((ShortMessage) m).getCommand() == command
                    && !(command == ShortMessage.NOTE_ON && ((ShortMessage) m).getData2() == 0)) {
                // The tick is narrowed to int.
                found.add(new int[]{(int) e.getTick(), command, ((ShortMessage) m).getData1(), ((ShortMessage) m).getData2()});
            }
        }
        return found;
    }

    List<int[]> notes(int channel) {
        return messages(channel, ShortMessage.NOTE_ON);
    }

    /** The data of the first meta event of a type (0x51 tempo, 0x58 time signature). */
    byte[] meta(int type) {
        for (MidiEvent e : events()) {
            if (e.getMessage() instanceof MetaMessage && ((MetaMessage) e.getMessage()).getType() == type) {
                return ((MetaMessage) e.getMessage()).getData();
            }
        }
        // Null when track 0 has no meta event of that type.
        return null;
    }

    int beatsPerMinute() {
        byte[] t = meta(0x51);
        // Tempo data is three big-endian bytes giving microseconds per quarter note: 07 A1 20 is
        // 500000, and 60000000 / 500000 gives 120. With no tempo event, meta returns null and this
        // line throws.
        return 60000000 / ((t[0] & 0xFF) << 16 | (t[1] & 0xFF) << 8 | (t[2] & 0xFF));
    }
}
