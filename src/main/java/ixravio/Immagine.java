package ixravio;

import java.awt.Image;

import javax.swing.ImageIcon;

/**
 * An image from the classpath folder /immagini/ with the place and size at which it is drawn. A
 * width and height of 0 hide it.
 */
public class Immagine {
    /**
     * Package-private, so classes in the same package read the fields directly as well as through
     * the getters.
     */
    Image immagine;
    int x, y, larghezza, altezza;

    public Immagine(String nome, int x, int y, int larghezza, int altezza) {
        // ImageIcon carica l'immagine tramite il Toolkit, cosi' le GIF restano animate
        immagine = new ImageIcon(Immagine.class.getResource("/immagini/" + nome)).getImage();
        this.x = x;
        this.y = y;
        this.larghezza = larghezza;
        this.altezza = altezza;
    }

    public Image getImage() {
        return immagine;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getLarghezza() {
        return larghezza;
    }

    /**
     * A width of 0 hides the image; the game and its tests treat 0 and the full width as hidden
     * and shown.
     */
    public void setLarghezza(int larghezza) {
        this.larghezza = larghezza;
    }

    public int getAltezza() {
        return altezza;
    }

    public void setAltezza(int altezza) {
        this.altezza = altezza;
    }
}
