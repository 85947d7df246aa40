import javax.swing.JFrame;

import ixravio.SlotMachine;

/**
 * Example: a 900x720 window holding the standalone SlotMachine. Its reels spin from the start,
 * each Enter stops one column, and the result is printed once the third has stopped.
 */
public class EsempioSlotMachine {

    public static void main(String[] args) {
        JFrame f = new JFrame("SlotMachine");
        f.setSize(900, 720);

        SlotMachine slot = new SlotMachine();

        // Enter reaches the slot machine through the frame, and through the canvas once a click
        // has moved the keyboard focus to it.
        f.addKeyListener(slot);
        slot.addKeyListener(slot);

        f.add(slot);
        // With the default close operation the frame would only be hidden and the program would
        // keep running.
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        f.setVisible(true);
    }
}
