package ixravio;

import java.net.URL;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;

/**
 * Background music: the WAV file is loaded into a Clip that loops for the whole game.
 */
public class Audio {

    /**
     * Returns right away; the clip loops on its own. The stream can be closed at once because open
     * reads the whole clip into memory.
     */
    public void play(URL indirizzo) {
        try (AudioInputStream suono = AudioSystem.getAudioInputStream(indirizzo)) {
            Clip clip = AudioSystem.getClip();
            clip.open(suono);
            clip.loop(Clip.LOOP_CONTINUOUSLY); // Ripete la musica all'infinito
        } catch (Exception e) {
            // Senza un dispositivo audio il gioco parte lo stesso, senza musica
            System.out.println("Musica non disponibile: " + e);
        }
    }
}
