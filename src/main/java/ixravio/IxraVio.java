/*
 * Opens a fixed-size 900 by 720 window that exits the program when closed, makes one Disegna
 * instance both its content and its mouse, motion and key listener, then plays the prato.wav
 * resource through Audio.
 */
package ixravio;

import javax.swing.JFrame;

public class IxraVio {
    JFrame f = new JFrame("Prato fiorito, versione Palazzo Schifanoia");

    public IxraVio() {
        f.setSize(900, 720);
        f.setLocation(100, 100);
        f.setResizable(false);

        Disegna dis = new Disegna();

        f.addMouseListener(dis);
        f.addKeyListener(dis);
        f.addMouseMotionListener(dis);

        f.add(dis);

        f.setVisible(true);
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        // Avvia la musica di sottofondo
        new Audio().play(IxraVio.class.getResource("/musica/prato.wav"));
    }

    public static void main(String[] args) {
        new IxraVio();
    }
}
