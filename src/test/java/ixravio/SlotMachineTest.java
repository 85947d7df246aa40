/*
 * Plays the standalone SlotMachine on the event thread through its key handler and timer handler,
 * and reads the result from what it prints to System.out. The third column's starting position
 * decides whether the spin is a win or a loss.
 */
package ixravio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.event.KeyEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class SlotMachineTest {

    /** Stops the three columns with the third one on marzo or on aprile, and returns the output. */
    static String gioca(boolean stessoMese) throws Throwable {
        ByteArrayOutputStream uscita = new ByteArrayOutputStream();
        PrintStream console = System.out;
        // Output is captured in memory with autoflush, and the finally block restores the real
        // System.out even if the game throws.
        System.setOut(new PrintStream(uscita, true));
        try {
            DisegnaTest.sulEDT(() -> {
                SlotMachine slot = new SlotMachine();
                // marzo2 at 0 with aprile2 at 466 gives a win; swapping the two gives a loss.
                slot.marzo2.setY(stessoMese ? 0 : 466);
                slot.aprile2.setY(stessoMese ? 466 : 0);
                for (int colonna = 0; colonna < 3; colonna++) {
                    slot.keyPressed(new KeyEvent(slot, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
                }
                // One direct tick after the third Enter must stop the timer.
                slot.actionPerformed(null);
                assertFalse(slot.t.isRunning());
            });
        } finally {
            System.setOut(console);
        }
        return uscita.toString();
    }

    @Test
    public void treInvioDecidonoLaGiocata() throws Throwable {
        // The expected text includes the trailing space and the platform line separator, so the
        // match is exact.
        assertEquals("Vittoria!!! " + System.lineSeparator(), gioca(true));
        assertEquals("Sconfitta!!! " + System.lineSeparator(), gioca(false));
    }

    @Test
    public void leRotelleGiranoSenzaVuoti() throws Throwable {
        DisegnaTest.sulEDT(() -> {
            SlotMachine slot = new SlotMachine();
            // Over 200 ticks, each column's four images must stay 466 pixels apart around the
            // strip.
            for (int passo = 0; passo < 200; passo++) {
                slot.actionPerformed(null);
                DisegnaTest.striscia(slot.marzo, slot.aprile, slot.giugno, slot.settembre);
                DisegnaTest.striscia(slot.marzo1, slot.aprile1, slot.giugno1, slot.settembre1);
                DisegnaTest.striscia(slot.marzo2, slot.aprile2, slot.giugno2, slot.settembre2);
            }
        });
    }
}
