/*
 * Runs a three-reel slot machine of four month pictures. A 10 ms Swing timer scrolls each column
 * down at its own speed, and each Enter press stops the next column from left to right, snapping
 * the picture under line centro into place and recording its index. The counter flag links the two
 * handlers: the timer moves only columns whose number is above flag, and once flag reaches 3 the
 * next tick compares the three indexes, prints the outcome and stops. Painting goes through an
 * offscreen image.
 */
package ixravio;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.Timer;

public class SlotMachine extends Canvas implements ActionListener, KeyListener {

    /**
     * Counts Enter presses: 0 means all three reels move, 1 the first is stopped, 2 the first two,
     * 3 all; nothing here resets it.
     */
    int flag = 0; // Stato attuale della slot (rotazione delle rotelle)
    /**
     * keyPressed picks, in each column, the picture whose vertical span, both ends included,
     * contains this y.
     */
    int centro = 360; // Linea centrale dove si trovano i premi
    int vittoria = 0; // Stato della vittoria (0 = perso, 1 = vinto)
    /**
     * Index 0 to 2 is the column; values 1 to 4 stand for marzo, aprile, giugno and settembre, and
     * an entry stays 0 until its column is snapped.
     */
    int[] meseOttenuto = new int[3]; // Array per memorizzare i mesi ottenuti

    // Immagini per la prima colonna
    Immagine marzo = new Immagine("Marzo.jpg", 0, 0, 300, 466);
    /**
     * Each column stacks its four 466-pixel pictures from y 0 to 1864, so one reel cycle is 4 *
     * 466 = 1864 pixels; the columns sit side by side at x 0, 300 and 600.
     */
    Immagine aprile = new Immagine("Aprile.jpg", 0, 466, 300, 466);
    Immagine giugno = new Immagine("Giugno.jpg", 0, 932, 300, 466);
    Immagine settembre = new Immagine("Settembre.jpg", 0, 1398, 300, 466);

    // Immagini per la seconda colonna
    Immagine marzo1 = new Immagine("Marzo.jpg", 300, 0, 300, 466);
    Immagine aprile1 = new Immagine("Aprile.jpg", 300, 466, 300, 466);
    Immagine giugno1 = new Immagine("Giugno.jpg", 300, 932, 300, 466);
    Immagine settembre1 = new Immagine("Settembre.jpg", 300, 1398, 300, 466);

    // Immagini per la terza colonna
    Immagine marzo2 = new Immagine("Marzo.jpg", 600, 0, 300, 466);
    Immagine aprile2 = new Immagine("Aprile.jpg", 600, 466, 300, 466);
    Immagine giugno2 = new Immagine("Giugno.jpg", 600, 932, 300, 466);
    Immagine settembre2 = new Immagine("Settembre.jpg", 600, 1398, 300, 466);

    // Timer per animare le immagini
    Timer t = new Timer(10, this);
    int cont = 10;
    Graphics offscreen;
    Image buffer;

    /**
     * The Swing timer fires on the event dispatch thread, where key events also arrive, so
     * actionPerformed and keyPressed never overlap on flag or the positions.
     */
    public SlotMachine() {
        t.start(); // Avvia il timer
    }

    /**
     * A new buffer the size of the canvas is filled on each call and copied to the screen with one
     * drawImage, so a half-drawn frame is never shown.
     */
    public void paint(Graphics g) {
        Dimension d = getSize();
        Graphics2D screen2D = (Graphics2D) g;

        buffer = createImage(d.width, d.height);
        offscreen = buffer.getGraphics();

        // Prima colonna (marzo, aprile, giugno, settembre)
        offscreen.drawImage(marzo.getImage(), marzo.getX(), marzo.getY(), marzo.getLarghezza(), marzo.getAltezza(), this);
        offscreen.drawImage(aprile.getImage(), aprile.getX(), aprile.getY(), aprile.getLarghezza(), aprile.getAltezza(), this);
        offscreen.drawImage(giugno.getImage(), giugno.getX(), giugno.getY(), giugno.getLarghezza(), giugno.getAltezza(), this);
        offscreen.drawImage(settembre.getImage(), settembre.getX(), settembre.getY(), settembre.getLarghezza(), settembre.getAltezza(), this);

        // Seconda colonna (marzo1, aprile1, giugno1, settembre1)
        offscreen.drawImage(marzo1.getImage(), marzo1.getX(), marzo1.getY(), marzo1.getLarghezza(), marzo1.getAltezza(), this);
        offscreen.drawImage(aprile1.getImage(), aprile1.getX(), aprile1.getY(), aprile1.getLarghezza(), aprile1.getAltezza(), this);
        offscreen.drawImage(giugno1.getImage(), giugno1.getX(), giugno1.getY(), giugno1.getLarghezza(), giugno1.getAltezza(), this);
        offscreen.drawImage(settembre1.getImage(), settembre1.getX(), settembre1.getY(), settembre1.getLarghezza(), settembre1.getAltezza(), this);

        // Terza colonna (marzo2, aprile2, giugno2, settembre2)
        offscreen.drawImage(marzo2.getImage(), marzo2.getX(), marzo2.getY(), marzo2.getLarghezza(), marzo2.getAltezza(), this);
        offscreen.drawImage(aprile2.getImage(), aprile2.getX(), aprile2.getY(), aprile2.getLarghezza(), aprile2.getAltezza(), this);
        offscreen.drawImage(giugno2.getImage(), giugno2.getX(), giugno2.getY(), giugno2.getLarghezza(), giugno2.getAltezza(), this);
        offscreen.drawImage(settembre2.getImage(), settembre2.getX(), settembre2.getY(), settembre2.getLarghezza(), settembre2.getAltezza(), this);

        // Testo per la pressione del tasto "Enter"
        offscreen.setColor(Color.black);
        offscreen.setFont(new Font("arial", Font.BOLD, 20));
        offscreen.drawString("Press Enter...", 700, 30);

        screen2D.drawImage(buffer, 0, 0, this);
        offscreen.dispose();
    }

    /**
     * Canvas's default update clears the background before paint; skipping that avoids a blank
     * flash, since the full-size buffer covers every pixel anyway.
     */
    public void update(Graphics g) {
        paint(g);
    }

    /**
     * Per tick the first column moves 10 px, the second 20 and the third 30, each only while flag
     * is below its column number; a column's four pictures shift and wrap by the same amounts, so
     * their 466-px spacing holds.
     */
    public void actionPerformed(ActionEvent e) {
        // Gestisce il movimento delle immagini ad ogni tick del timer
        if (flag == 0) {
            // Each image falls 10 px per tick. Once it reaches 1398, where the last of four 466-px
            // slots starts, it moves back by the four slots, above the top, so the reel loops
            // without a gap.
            marzo.setY(marzo.getY() + 10);
            // For example marzo at 1390 steps to 1400 and wraps to -464, exactly 466 above aprile,
            // which has stepped from -8 to 2.
            if (marzo.getY() >= 1398) {
                marzo.setY(marzo.getY() - 4 * 466);
            }
            aprile.setY(aprile.getY() + 10);
            if (aprile.getY() >= 1398) {
                aprile.setY(aprile.getY() - 4 * 466);
            }
            giugno.setY(giugno.getY() + 10);
            if (giugno.getY() >= 1398) {
                giugno.setY(giugno.getY() - 4 * 466);
            }
            settembre.setY(settembre.getY() + 10);
            if (settembre.getY() >= 1398) {
                settembre.setY(settembre.getY() - 4 * 466);
            }
        }

        // Movimento per la seconda colonna
        if (flag >= 0 && flag < 2) {
            marzo1.setY(marzo1.getY() + 20);
            if (marzo1.getY() >= 1398) {
                marzo1.setY(marzo1.getY() - 4 * 466);
            }
            aprile1.setY(aprile1.getY() + 20);
            if (aprile1.getY() >= 1398) {
                aprile1.setY(aprile1.getY() - 4 * 466);
            }
            giugno1.setY(giugno1.getY() + 20);
            if (giugno1.getY() >= 1398) {
                giugno1.setY(giugno1.getY() - 4 * 466);
            }
            settembre1.setY(settembre1.getY() + 20);
            if (settembre1.getY() >= 1398) {
                settembre1.setY(settembre1.getY() - 4 * 466);
            }
        }

        // Movimento per la terza colonna
        if (flag >= 0 && flag < 3) {
            marzo2.setY(marzo2.getY() + 30);
            if (marzo2.getY() >= 1398) {
                marzo2.setY(marzo2.getY() - 4 * 466);
            }
            aprile2.setY(aprile2.getY() + 30);
            if (aprile2.getY() >= 1398) {
                aprile2.setY(aprile2.getY() - 4 * 466);
            }
            giugno2.setY(giugno2.getY() + 30);
            if (giugno2.getY() >= 1398) {
                giugno2.setY(giugno2.getY() - 4 * 466);
            }
            settembre2.setY(settembre2.getY() + 30);
            if (settembre2.getY() >= 1398) {
                settembre2.setY(settembre2.getY() - 4 * 466);
            }
        }

        // Reached on the first tick after the third Enter; that tick moves no column, scores the
        // recorded indexes, stops the timer and still reaches repaint, so the snapped third column
        // is drawn.
        if (flag == 3) {
            vittoria = valutaVittoria();
            if (vittoria == 1) {
                System.out.println("Vittoria!!! ");
            } else {
                System.out.println("Sconfitta!!! ");
            }
            t.stop(); // Ferma il timer
        }

        repaint(); // Ridisegna lo schermo
    }

    public void keyTyped(KeyEvent e) {
        // Metodo di gestione degli eventi di digitazione di un tasto, ma non utilizzato in questo caso
    }

    /**
     * Enter raises flag, then snaps only the column that has just stopped; presses after the third
     * match no branch.
     */
    public void keyPressed(KeyEvent e) {
        int keyCode = e.getKeyCode();

        if (keyCode == KeyEvent.VK_ENTER) {
            flag++;

            // Gestisce le posizioni delle immagini in base al premio ottenuto
            if (flag == 1) {
                // Branches are tried in order, so a boundary tie goes to the earlier one: marzo at
                // -106 ends at 360 and wins over aprile starting at 360.
                if (centro >= marzo.getY() && centro <= (marzo.getY() + 466)) {
                    marzo.setY(365 - 215);
                    aprile.setY(365 + 251);
                    giugno.setY(365 + 717);
                    settembre.setY(365 - 681);
                    meseOttenuto[0] = 1;
                } else if (centro >= aprile.getY() && centro <= (aprile.getY() + 466)) {
                    marzo.setY(365 - 681);
                    aprile.setY(365 - 215);
                    giugno.setY(365 + 251);
                    settembre.setY(365 + 717);
                    meseOttenuto[0] = 2;
                } else if (centro >= giugno.getY() && centro <= (giugno.getY() + 466)) {
                    marzo.setY(365 + 717);
                    aprile.setY(365 - 681);
                    giugno.setY(365 - 215);
                    settembre.setY(365 + 251);
                    meseOttenuto[0] = 3;
                } else if (centro >= settembre.getY() && centro <= (settembre.getY() + 466)) {
                    marzo.setY(365 + 251);
                    aprile.setY(365 + 717);
                    giugno.setY(365 - 681);
                    settembre.setY(365 - 215);
                    meseOttenuto[0] = 4;
                }
            }

            // Gestisce le posizioni delle immagini per la seconda colonna
            if (flag == 2) {
                if (centro >= marzo1.getY() && centro <= (marzo1.getY() + 466)) {
                    marzo1.setY(365 - 215);
                    aprile1.setY(365 + 251);
                    giugno1.setY(365 + 717);
                    settembre1.setY(365 - 681);
                    meseOttenuto[1] = 1;
                } else if (centro >= aprile1.getY() && centro <= (aprile1.getY() + 466)) {
                    marzo1.setY(365 - 681);
                    aprile1.setY(365 - 215);
                    giugno1.setY(365 + 251);
                    settembre1.setY(365 + 717);
                    meseOttenuto[1] = 2;
                } else if (centro >= giugno1.getY() && centro <= (giugno1.getY() + 466)) {
                    marzo1.setY(365 + 717);
                    aprile1.setY(365 - 681);
                    giugno1.setY(365 - 215);
                    settembre1.setY(365 + 251);
                    meseOttenuto[1] = 3;
                } else if (centro >= settembre1.getY() && centro <= (settembre1.getY() + 466)) {
                    marzo1.setY(365 + 251);
                    aprile1.setY(365 + 717);
                    giugno1.setY(365 - 681);
                    settembre1.setY(365 - 215);
                    meseOttenuto[1] = 4;
                }
            }

            // Gestisce le posizioni delle immagini per la terza colonna
            if (flag == 3) {
                if (centro >= marzo2.getY() && centro <= (marzo2.getY() + 466)) {
                    marzo2.setY(365 - 215);
                    aprile2.setY(365 + 251);
                    giugno2.setY(365 + 717);
                    settembre2.setY(365 - 681);
                    meseOttenuto[2] = 1;
                } else if (centro >= aprile2.getY() && centro <= (aprile2.getY() + 466)) {
                    marzo2.setY(365 - 681);
                    aprile2.setY(365 - 215);
                    giugno2.setY(365 + 251);
                    settembre2.setY(365 + 717);
                    meseOttenuto[2] = 2;
                } else if (centro >= giugno2.getY() && centro <= (giugno2.getY() + 466)) {
                    marzo2.setY(365 + 717);
                    aprile2.setY(365 - 681);
                    giugno2.setY(365 - 215);
                    settembre2.setY(365 + 251);
                    meseOttenuto[2] = 3;
                } else if (centro >= settembre2.getY() && centro <= (settembre2.getY() + 466)) {
                    marzo2.setY(365 + 251);
                    aprile2.setY(365 + 717);
                    giugno2.setY(365 - 681);
                    settembre2.setY(365 - 215);
                    meseOttenuto[2] = 4;
                }
            }
        }

        // Runs on any key, so a snapped column shows at once.
        repaint(); // Ridisegna la schermata
    }

    public void keyReleased(KeyEvent e) {
        // Metodo di gestione degli eventi di rilascio di un tasto, ma non utilizzato in questo caso
    }

    /**
     * Returns 1 when all three entries are equal, else 0: 2, 2, 2 gives 1 and 2, 2, 4 gives 0. The
     * flag == 3 tick calls it after all three columns are snapped.
     */
    public int valutaVittoria() {
        // Valuta se tutte le immagini ottenute hanno lo stesso valore
        if (meseOttenuto[0] == meseOttenuto[1] && meseOttenuto[1] == meseOttenuto[2]) {
            return 1; // Vittoria
        }
        return 0; // Sconfitta
    }
}
