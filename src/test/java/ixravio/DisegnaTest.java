/*
 * Drives Disegna through its own listener methods, using synthetic mouse and key events and direct
 * calls to actionPerformed in place of timer ticks. It checks the game state through the widths
 * and positions of the game's images: a width of 0 hides an image, 120 marks a covered tile and
 * 900 a full-window screen. Tiles are reached by index through a five-by-five grid. Which index
 * holds which tile depends on d.generaCasuale, so tests look indices up in TESSERE and NEMICI.
 * Most tests start with nuovoGioco, which closes the start screen.
 */
package ixravio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Each test runs on the event thread, so the slot machine's timer cannot tick in the middle of it.
 */
public class DisegnaTest {
    // per ogni disposizione (generaCasuale 0 e 1): una tessera A3, A2, A1 e un nemico
    static final int[][] TESSERE = { { 8, 2, 0, 1 }, { 14, 3, 1, 0 } };
    /**
     * Enemy tile indices per layout, kept in ascending order because scopriTuttiIDecaniEVinci
     * searches them with Arrays.binarySearch; nine enemies leave sixteen of the 25 tiles to
     * uncover.
     */
    static final int[][] NEMICI = { { 1, 3, 5, 11, 12, 14, 16, 22, 24 },
            { 0, 2, 9, 10, 11, 12, 13, 19, 21 } };

    /**
     * Game under test; every test builds a fresh one on the event thread, so no state carries over
     * between tests.
     */
    Disegna d;

    static void sulEDT(Runnable prova) throws Throwable {
        try {
            // invokeAndWait wraps anything thrown on the event thread, failed assertions included,
            // in InvocationTargetException; rethrowing its cause lets JUnit report the original
            // failure.
            SwingUtilities.invokeAndWait(prova);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    void premi(int x, int y) {
        // Calls the handler directly with a one-click press at (x, y), without going through the
        // event queue.
        d.mousePressed(new MouseEvent(d, MouseEvent.MOUSE_PRESSED, 0, 0, x, y, 1, false));
    }

    void premiTessera(int i) {
        // Tiles sit five per row, 120 pixels apart, starting from (130, 85): tile 8 is pressed at
        // (130 + 360, 85 + 120) = (490, 205), the fourth column of the second row.
        premi(130 + 120 * (i % 5), 85 + 120 * (i / 5));
    }

    int tessera(int tipo) {
        // Index, in the current layout, of the tile of the given type: 0 to 2 for the point tiles
        // worth 3, 2 and 1, and 3 for an enemy.
        return TESSERE[d.generaCasuale][tipo];
    }

    void invio() {
        d.keyPressed(new KeyEvent(d, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
    }

    void nuovoGioco() {
        d = new Disegna();
        // (450, 480) lies in the start zone, so this press hides the start screen.
        premi(450, 480);
    }

    /** Uncovers an enemy and plays the spin: the third column stops on marzo or on aprile. */
    void giraLaSlot(int nemico, boolean vinci) {
        premiTessera(nemico);
        // Uncovering an enemy shows the third column at width 300 and starts the timer.
        assertEquals(300, d.marzo2.getLarghezza());
        assertTrue(d.t.isRunning());
        // Putting marzo2 at 0 and aprile2 at 466, or the reverse, decides which image the third
        // column stops on.
        d.marzo2.setY(vinci ? 0 : 466);
        d.aprile2.setY(vinci ? 466 : 0);
        // Three Enter presses stop the columns one at a time; after one more direct tick the timer
        // must be off.
        invio();
        invio();
        invio();
        d.actionPerformed(null);
        assertFalse(d.t.isRunning());
    }

    /** Each image of a column lies 466 pixels below the one before it, around the strip. */
    static void striscia(Immagine... colonna) {
        for (int m = 1; m < 4; m++) {
            // floorMod keeps the gap positive across the wrap of the 1864-pixel strip: images at
            // 1700 and then 302 give floorMod(-1398, 1864) = 466.
            assertEquals(466, Math.floorMod(colonna[m].getY() - colonna[m - 1].getY(), 4 * 466));
        }
    }

    @Test
    public void loSfondoInizialeSiChiudeSoloNellaZonaDiPartenza() throws Throwable {
        sulEDT(() -> {
            d = new Disegna();
            // A press outside the start zone leaves the start screen at full width.
            premi(300, 300);
            assertEquals(900, d.sfondoIniziale.getLarghezza());
            premi(450, 480);
            assertEquals(0, d.sfondoIniziale.getLarghezza());
        });
    }

    @Test
    public void unDecanoDaIPuntiUnaVoltaSola() throws Throwable {
        sulEDT(() -> {
            nuovoGioco();
            int[] punti = { 3, 2, 1 };
            int attesi = 0;
            for (int tipo = 0; tipo < 3; tipo++) {
                // Each point tile adds its points once and loses its cover; pressing it a second
                // time must leave the score unchanged.
                premiTessera(tessera(tipo));
                attesi += punti[tipo];
                assertEquals(attesi, d.contaPunti);
                assertEquals(0, d.Coperto[tessera(tipo)].getLarghezza());
                premiTessera(tessera(tipo));
                assertEquals(attesi, d.contaPunti);
            }
        });
    }

    @Test
    public void unaGiocataVintaNascondeLeRotelle() throws Throwable {
        sulEDT(() -> {
            nuovoGioco();
            giraLaSlot(tessera(3), true);
            // After a winning spin the reels are hidden, no defeat screen shows and tiles score
            // again.
            assertEquals(0, d.marzo2.getLarghezza());
            assertEquals(0, d.sconfitta.getLarghezza());
            premiTessera(tessera(0));
            assertEquals(3, d.contaPunti);
        });
    }

    @Test
    public void unaGiocataPersaFermaLaPartita() throws Throwable {
        sulEDT(() -> {
            nuovoGioco();
            giraLaSlot(tessera(3), false);
            // A lost spin shows the defeat screen, after which tiles neither score nor lose their
            // covers.
            assertEquals(900, d.sconfitta.getLarghezza());
            premiTessera(tessera(0));
            assertEquals(0, d.contaPunti);
            assertEquals(120, d.Coperto[tessera(0)].getLarghezza());
        });
    }

    @Test
    public void scopriTuttiIDecaniEVinci() throws Throwable {
        sulEDT(() -> {
            nuovoGioco();
            for (int i = 0; i < 25; i++) {
                // Presses every non-enemy tile; the victory screen must stay hidden until the last
                // of them is uncovered.
                if (Arrays.binarySearch(NEMICI[d.generaCasuale], i) < 0) {
                    assertEquals(0, d.vinto.getLarghezza());
                    premiTessera(i);
                }
            }
            assertEquals(900, d.vinto.getLarghezza());
        });
    }

    @Test
    public void nuovaPartitaAzzeraIlGioco() throws Throwable {
        sulEDT(() -> {
            nuovoGioco();
            premiTessera(tessera(0));
            giraLaSlot(tessera(3), false);
            // (775, 537) is the new-game button; it clears the score and both end screens and
            // restores every cover.
            premi(775, 537);
            assertEquals(0, d.contaPunti);
            assertEquals(0, d.sconfitta.getLarghezza());
            assertEquals(0, d.vinto.getLarghezza());
            for (Immagine tenda : d.Coperto) {
                assertEquals(120, tenda.getLarghezza());
            }
            premiTessera(tessera(0));
            assertEquals(3, d.contaPunti);
            // durante una giocata
            premiTessera(tessera(3));
            // The new-game button also works during a spin: it stops the timer and hides the
            // reels.
            premi(775, 537);
            assertFalse(d.t.isRunning());
            assertEquals(0, d.marzo2.getLarghezza());
            premiTessera(tessera(0));
            assertEquals(3, d.contaPunti);
        });
    }

    @Test
    public void ogniNemicoDiUnaNuovaPartitaFaGirareLaSlot() throws Throwable {
        sulEDT(() -> {
            nuovoGioco();
            premi(775, 537);
            // Enemy indices are read after the new-game press, and each enemy must start a spin
            // that can be won in turn.
            for (int nemico : NEMICI[d.generaCasuale]) {
                giraLaSlot(nemico, true);
            }
            assertEquals(0, d.sconfitta.getLarghezza());
        });
    }

    @Test
    public void leRotelleGiranoSenzaVuoti() throws Throwable {
        sulEDT(() -> {
            nuovoGioco();
            premiTessera(tessera(3));
            // Over 400 ticks, each column's four images must keep their 466-pixel spacing as they
            // wrap.
            for (int passo = 0; passo < 400; passo++) {
                d.actionPerformed(null);
                striscia(d.marzo, d.aprile, d.giugno, d.settembre);
                striscia(d.marzo1, d.aprile1, d.giugno1, d.settembre1);
                striscia(d.marzo2, d.aprile2, d.giugno2, d.settembre2);
            }
        });
    }

    @Test
    public void leIstruzioniBloccanoLeTessereFinoAInvio() throws Throwable {
        sulEDT(() -> {
            nuovoGioco();
            // (775, 637) is the instructions button; while its screen shows, tile presses score
            // nothing.
            premi(775, 637);
            assertEquals(900, d.comandi.getLarghezza());
            premiTessera(tessera(0));
            assertEquals(0, d.contaPunti);
            invio();
            assertEquals(0, d.comandi.getLarghezza());
            premiTessera(tessera(0));
            assertEquals(3, d.contaPunti);
        });
    }

    @Test
    public void invioSulleIstruzioniNonFermaLaPrimaColonna() throws Throwable {
        sulEDT(() -> {
            nuovoGioco();
            premiTessera(tessera(3));
            premi(775, 637);
            // Enter closes the instructions without stopping a column: flag stays 0, and the first
            // column still moves 5 pixels on the next tick.
            invio();
            assertEquals(0, d.comandi.getLarghezza());
            assertEquals(0, d.flag);
            int y = d.marzo.getY();
            d.actionPerformed(null);
            assertEquals(y + 5, d.marzo.getY());
        });
    }

    @Test
    public void ilMouseSuiPulsantiCambiaImmagine() throws Throwable {
        sulEDT(() -> {
            d = new Disegna();
            Immagine[][] pulsanti = { { d.nuovaPartita, d.nuovaPartitaMouse },
                    { d.istruzioni, d.istruzioniMouse } };
            for (int p = 0; p < 2; p++) {
                // Hovering at (775, 537) or (775, 637) swaps that button's 150-wide image for its
                // highlighted one, and moving away swaps it back.
                d.mouseMoved(new MouseEvent(d, MouseEvent.MOUSE_MOVED, 0, 0, 775, 537 + 100 * p, 0, false));
                assertEquals(0, pulsanti[p][0].getLarghezza());
                assertEquals(150, pulsanti[p][1].getLarghezza());
                d.mouseMoved(new MouseEvent(d, MouseEvent.MOUSE_MOVED, 0, 0, 300, 300, 0, false));
                assertEquals(150, pulsanti[p][0].getLarghezza());
                assertEquals(0, pulsanti[p][1].getLarghezza());
            }
        });
    }
}
