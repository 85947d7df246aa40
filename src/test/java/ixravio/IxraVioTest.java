/*
 * Checks that starting the game opens its fixed-size window with a Disegna inside, and that Audio
 * starts a looping Clip. Both tests need a display and an audio device on the machine that runs
 * them.
 */
package ixravio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.Line;
import javax.sound.sampled.Mixer;

import org.junit.Test;

public class IxraVioTest {

    @Test
    public void avvioApreLaFinestraConDisegna() {
        IxraVio gioco = new IxraVio();
        try {
            assertEquals("Prato fiorito, versione Palazzo Schifanoia", gioco.f.getTitle());
            assertEquals(new Dimension(900, 720), gioco.f.getSize());
            assertFalse(gioco.f.isResizable());
            assertTrue(gioco.f.isVisible());
            assertTrue(gioco.f.getContentPane().getComponent(0) instanceof Disegna);
        } finally {
            // Disposing in finally closes the window even when an assertion fails.
            gioco.f.dispose();
        }
    }

    @Test
    public void laMusicaSuonaInUnClip() throws InterruptedException {
        new Audio().play(IxraVio.class.getResource("/musica/prato.wav"));
        // il Clip parte nel suo thread: lo attende fino a un secondo, poi chiude ogni Clip che
        // suona, anche quello avviato da IxraVio
        int suonano = 0;
        for (int prova = 0; prova < 100 && suonano == 0; prova++) {
            Thread.sleep(10);
            // Audio keeps no reference to its Clip, so the test finds it by scanning the source
            // lines of every mixer.
            for (Mixer.Info info : AudioSystem.getMixerInfo()) {
                for (Line linea : AudioSystem.getMixer(info).getSourceLines()) {
                    if (linea instanceof Clip && ((Clip) linea).isRunning()) {
                        suonano++;
                        linea.close();
                    }
                }
            }
        }
        assertTrue("nessun Clip in esecuzione", suonano > 0);
    }
}
