/*
 * Runs a Canvas game in two stages: a 5x5 grid of covers, each hiding a picture, and a
 * three-column reel that starts when an enemy tile is uncovered. Every on/off state in the scene
 * is an image size: an Immagine set to zero width and height (AZZERA) draws nothing, so showing,
 * hiding and uncovering are all size changes. mousePressed handles the start screen, the tiles and
 * the two buttons. The Swing Timer drives actionPerformed to scroll the reels, keyPressed stops
 * one column per Enter, and actionPerformed then judges the spin through valutaVittoria. The
 * handlers change shared fields and call repaint, and paint rebuilds the whole scene back to front
 * in a fresh off-screen image.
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
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.Timer;

/**
 * One object is the canvas, every listener it registers, and the Timer's ActionListener, so all
 * input and animation read and write the same fields; Swing Timer actions and AWT input both run
 * on the event dispatch thread, so the handlers do not run at the same time.
 */
public class Disegna extends Canvas implements MouseListener, KeyListener, ActionListener, MouseMotionListener {

	/************************** CONSTANTS ***********************************//*
	 *************************************************************************/
	final int TENDAXINIZIALE = 70; // x iniziale delle tende
	final int TENDAYINIZIALE = 30;
	final int TENDALARGHEZZA = 140;
	final int TENDAALTEZZA = 140;
	final int TENDE = 4;
	final int YDEFINITIVOELEMENTO = 25; // y della prima riga di tende
	// X SCRITTA ORIZZONTALE
	final int XSCRITTANEMICO1 = 100; // posizione orizzontale della prima scritta
	/**
	 * The horizontal label positions step by 120, the same pitch as the tile columns (70, 190,
	 * 310, 430, 550), so each label sits above one column.
	 */
	final int XSCRITTANEMICO2 = 220; // posizione orizzontale della seconda scritta
	final int XSCRITTANEMICO3 = 340; // posizione orizzontale della terza scritta
	final int XSCRITTANEMICO4 = 460; // posizione orizzontale della quarta scritta
	final int XSCRITTANEMICO5 = 580; // posizione orizzontale della quinta scritta
	final int YSCRITTANEMICOORIZZONTALE = 0; // la Y delle scritte orizzontali N
												// è 0
	// Y SCRITTA VERTICALE
	final int YSCRITTANEMICO1 = 80; // posizione verticale della prima scritta
	/**
	 * The vertical label positions step by 120 as well, matching the tile rows at 25, 145, 265,
	 * 385 and 505, so each label sits beside one row.
	 */
	final int YSCRITTANEMICO2 = 200; // posizione verticale della seconda scritta
	final int YSCRITTANEMICO3 = 320; // posizione verticale della terza scritta
	final int YSCRITTANEMICO4 = 440; // posizione verticale della quarta scritta
	final int YSCRITTANEMICO5 = 560; // posizione verticale della quinta scritta
	// X VERTICALE
	final int XSCRITTANEMICOVERTICALE = 20; // la X delle scritte verticali N è
											// 20
	final int LARGHEZZASCRITTANEMICO = 48; // larghezza di ogni scritta
	/**
	 * paint draws every border label at N2's size, which comes from these two constants, so
	 * changing them resizes all labels together.
	 */
	final int ALTEZZASCRITTANEMICO = 32; // altezza di ogni scritta
	// COSTANTI PUNTI
	final int PUNTILARGHEZZA = 70; // larghezza di punti
	final int PUNTIALTEZZA = 30; // altezza di punti
	final int PUNTIX = 44; // x di punti è 44
	/**
	 * The score image sits below the grid (the last row ends at 505 + 120 = 625), and the score
	 * number is drawn as text just after it.
	 */
	final int PUNTIY = 660; // y di punti è 660
	// CONSTANTS
	final int LARGHEZZAVALORISTANDARD = 25; // larghezza di valoreStandard
	/**
	 * Each value image is drawn at an offset of 50,50 from the corner of one side-panel image, so
	 * it lands in the lower-right quarter of that 100x100 image.
	 */
	final int ALTEZZAVALORISTANDARD = 30; // altezza di valoreStandard
	/**
	 * premiInvio is drawn at 700,30 at this size only while the reels are visible, in the area the
	 * side panel uses otherwise.
	 */
	final int PREMIINVIOLARGHEZZA = 156; // larghezza di premiInvio
	final int PREMIINVIOALTEZZA = 33; // altezza di premiInvio
	/**
	 * Zero is the size that hides an image, and also the reset value for counters and flags when a
	 * new game starts.
	 */
	final int AZZERA = 0;

	/**
	 * While true, tile clicks are ignored, and the next Enter closes the instructions overlay
	 * instead of stopping a reel.
	 */
	boolean flagIstruzioni = false; // boolean, flag per il tasto istruzioni
	// SCRITTE N AI BORDI DEL CAMPO
	Immagine N1 = new Immagine("N1.png", AZZERA, AZZERA,
			LARGHEZZASCRITTANEMICO, ALTEZZASCRITTANEMICO);
	Immagine N2 = new Immagine("N2.png", AZZERA, AZZERA,
			LARGHEZZASCRITTANEMICO, ALTEZZASCRITTANEMICO);
	Immagine N3 = new Immagine("N3.png", AZZERA, AZZERA,
			LARGHEZZASCRITTANEMICO, ALTEZZASCRITTANEMICO);
	/**
	 * The border labels are created at 48x32 but at position 0,0; paint supplies the real
	 * positions from the constants above on every draw.
	 */
	Immagine N4 = new Immagine("N4.png", AZZERA, AZZERA,
			LARGHEZZASCRITTANEMICO, ALTEZZASCRITTANEMICO);
	// <<SFONDO INIZIALE>>
	Immagine sfondoIniziale = new Immagine("sfondoIxraVio.jpg", AZZERA,
			AZZERA, 900, 720);
	/**
	 * Set to 1 by the first press inside the start button. Nothing sets it back to 0, so the start
	 * screen appears once per run.
	 */
	int flagComincia = 0; // per il tasto che fa partire lo sfondo dinamico
	// flagSlotMachine
	int flagSlotMachine = 0; // 1 = slot machine in corso
	// TENDINE
	Immagine[] Coperto = new Immagine[25];
	/**
	 * attive[i] is the picture under Coperto[i]. Both arrays use the index 5*row + column at the
	 * same coordinates, so removing a cover reveals the picture at exactly that spot.
	 */
	Immagine[] attive = new Immagine[25];
	// <<BACKGROUND>>
	Immagine sfondo = new Immagine("Sfondo.png", AZZERA, AZZERA, 900, 720);
	// I 4 DECANI SULLA DESTRA
	Immagine decanoMarzo = new Immagine("A3.png", 700, 30, 100, 100);
	/**
	 * The side panel stacks four 100x100 images 120 pixels apart at x=700, from y=30 to y=390;
	 * paint overlays one value image on each.
	 */
	Immagine decanoAprile = new Immagine("A2.png", 700, 150, 100, 100);
	Immagine decanoGiugno = new Immagine("A1.png", 700, 270, 100, 100);
	Immagine decanoSettembre = new Immagine("Nemico.png", 700, 390, 100, 100);
	// <<NUOVA PARTITA>>
	Immagine nuovaPartita = new Immagine("NuovaPartita.png", 700, 500, 150, 75);
	// <<ISTRUZIONI>>
	Immagine istruzioni = new Immagine("Istruzioni.png", 700, 600, 150, 75);
	// <<NUOVA PARTITA MOUSE>>
	Immagine nuovaPartitaMouse = new Immagine("NuovaPartitaMouse.gif", 700,
			500, AZZERA, AZZERA);
	// <<ISTRUZIONI MOUSE>>
	Immagine istruzioniMouse = new Immagine("IstruzioniMouse.gif", 700, 600,
			AZZERA, AZZERA);
	// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	int partitaAttiva = 0; // 0 = partita in corso, >0 = partita terminata
	// COMANDI
	Immagine comandi = new Immagine("Istruzioni.jpg", AZZERA, AZZERA, AZZERA,
			AZZERA);
	// <<VITTORIA>>
	Immagine vinto = new Immagine("vittoria.gif", 0, 290, AZZERA, AZZERA);
	// <<SCONFITTA>>
	Immagine sconfitta = new Immagine("sconfitta.gif", 0, 290, AZZERA, AZZERA);
	// flag
	int flag = 0; // controlla la pressione del pulsante invio e di sospensione
					// del movimento dell'oggetto
	int centro = 360; // indica il centro del quadrato centrale
	/**
	 * Written from valutaVittoria on the tick after the third Enter, and set back to 0 when a spin
	 * starts or a new game begins.
	 */
	int vittoria = 0; // 1 = vittoria, 0 = sconfitta
	/**
	 * Index 0..2 is the reel column, and the value 1..4 is which of the marzo, aprile, giugno or
	 * settembre images was stopped in the window. keyPressed sets it and valutaVittoria compares
	 * it; nothing clears it between spins.
	 */
	int meseOttenuto[] = new int[3];
	// <<DECANI>> - ogni immagine compare in tre colonne diverse
	// PRIMO DECANO
	Immagine marzo = new Immagine("Marzo.jpg", 0, 0, AZZERA, AZZERA);
	/**
	 * Each column stacks its four images 466 pixels apart (0, 466, 932, 1398). They start at zero
	 * size, and the enemy branch of mousePressed gives them 300x466 when a spin begins.
	 */
	Immagine aprile = new Immagine("Aprile.jpg", 0, 466, AZZERA, AZZERA);
	Immagine giugno = new Immagine("Giugno.jpg", 0, 932, AZZERA, AZZERA);
	Immagine settembre = new Immagine("Settembre.jpg", 0, 1398, AZZERA, AZZERA);
	// SECONDO DECANO
	Immagine marzo1 = new Immagine("Marzo.jpg", 300, 0, AZZERA, AZZERA);
	/**
	 * The second column uses the same four pictures and offsets, shifted to x=300.
	 */
	Immagine aprile1 = new Immagine("Aprile.jpg", 300, 466, AZZERA, AZZERA);
	Immagine giugno1 = new Immagine("Giugno.jpg", 300, 932, AZZERA, AZZERA);
	Immagine settembre1 = new Immagine("Settembre.jpg", 300, 1398, AZZERA,
			AZZERA);
	// TERZO DECANO
	Immagine marzo2 = new Immagine("Marzo.jpg", 600, 0, AZZERA, AZZERA);
	/**
	 * The third column at x=600 completes three 300-wide columns spanning the whole 900-pixel
	 * canvas.
	 */
	Immagine aprile2 = new Immagine("Aprile.jpg", 600, 466, AZZERA, AZZERA);
	Immagine giugno2 = new Immagine("Giugno.jpg", 600, 932, AZZERA, AZZERA);
	Immagine settembre2 = new Immagine("Settembre.jpg", 600, 1398, AZZERA,
			AZZERA);
	// VALORISTANDARD
	Immagine valoreStandard1 = new Immagine("1.png", AZZERA, AZZERA, AZZERA,
			AZZERA);
	/**
	 * The value images start at zero size, but paint always passes the fixed 25x30 constants
	 * rather than these sizes, so they are always visible.
	 */
	Immagine valoreStandard2 = new Immagine("2.png", AZZERA, AZZERA, AZZERA,
			AZZERA);
	Immagine valoreStandard3 = new Immagine("3.png", AZZERA, AZZERA, AZZERA,
			AZZERA);
	Immagine valoreStandardN = new Immagine("N.png", AZZERA, AZZERA, AZZERA,
			AZZERA);
	// QUELLA VARIABILE CONT SERVE PER GESTIRE IL PASSAGGIO DEL TEMPO
	int cont = 16;
	// TIMER
	Timer t = new Timer(cont, this);
	// PUNTI
	Immagine punti = new Immagine("Punti.gif", PUNTIX, PUNTIY, PUNTILARGHEZZA,
			PUNTIALTEZZA);
	// PREMEREINVIO OPTIONAL
	Immagine premiInvio = new Immagine("PremInvio.png", AZZERA, AZZERA,
			AZZERA, AZZERA);
	int contaPunti = 0; // contaPunti segna i punti
	/**
	 * Only picture tiles raise it, by one each. Each layout has 16 picture tiles and 9 enemies, so
	 * the count reaches 16 exactly when every picture tile is uncovered.
	 */
	int contaPrese = 0; // contaPrese conta il numero di volte in cui c'è stato
						// collegamento con un decano

	/***************************** BUFFER ************************************//*
	 **************************************************************************/
	Graphics offscreen;
	/**
	 * Made again in every paint call at the current canvas size; offscreen draws into it and is
	 * disposed at the end of that same call.
	 */
	Image buffer;
	/************************** COSTRUTTORE **********************************//*
	 **************************************************************************/

	public Disegna() {
		// ascoltatori
		addMouseListener(this);
		// Key events reach keyPressed only while this canvas holds the keyboard focus.
		addKeyListener(this);
		addMouseMotionListener(this);

		/*****************************************************************//*
		 * TENDINE 5*5, QUINDI Coperto[] HA 25 ELEMENTI
		 *****************************************************************
		 **/

		// #### RIGA 1 ####
		Coperto[0] = new Immagine("Coperto.png", 70, 25, 120, 120);
		// Covers follow a 120-pixel grid from (70,25): row r and column c sit at (70+120c,
		// 25+120r) with index 5r+c. For example, index 13 is row 2, column 3, at (430,265). The
		// covers are 120 wide and touch edge to edge.
		Coperto[1] = new Immagine("Coperto.png", 190, 25, 120, 120);
		Coperto[2] = new Immagine("Coperto.png", 310, 25, 120, 120);
		Coperto[3] = new Immagine("Coperto.png", 430, 25, 120, 120);
		Coperto[4] = new Immagine("Coperto.png", 550, 25, 120, 120);

		// #### RIGA 2 ####
		Coperto[5] = new Immagine("Coperto.png", 70, 145, 120, 120);
		Coperto[6] = new Immagine("Coperto.png", 190, 145, 120, 120);
		Coperto[7] = new Immagine("Coperto.png", 310, 145, 120, 120);
		Coperto[8] = new Immagine("Coperto.png", 430, 145, 120, 120);
		Coperto[9] = new Immagine("Coperto.png", 550, 145, 120, 120);

		// #### RIGA 3 ####
		Coperto[10] = new Immagine("Coperto.png", 70, 265, 120, 120);
		Coperto[11] = new Immagine("Coperto.png", 190, 265, 120, 120);
		Coperto[12] = new Immagine("Coperto.png", 310, 265, 120, 120);
		Coperto[13] = new Immagine("Coperto.png", 430, 265, 120, 120);
		Coperto[14] = new Immagine("Coperto.png", 550, 265, 120, 120);

		// #### RIGA 4 ####
		Coperto[15] = new Immagine("Coperto.png", 70, 385, 120, 120);
		Coperto[16] = new Immagine("Coperto.png", 190, 385, 120, 120);
		Coperto[17] = new Immagine("Coperto.png", 310, 385, 120, 120);
		Coperto[18] = new Immagine("Coperto.png", 430, 385, 120, 120);
		Coperto[19] = new Immagine("Coperto.png", 550, 385, 120, 120);

		// #### RIGA 5 ####
		Coperto[20] = new Immagine("Coperto.png", 70, 505, 120, 120);
		Coperto[21] = new Immagine("Coperto.png", 190, 505, 120, 120);
		Coperto[22] = new Immagine("Coperto.png", 310, 505, 120, 120);
		Coperto[23] = new Immagine("Coperto.png", 430, 505, 120, 120);
		Coperto[24] = new Immagine("Coperto.png", 550, 505, 120, 120);

		/*****************************************************************//*
		 * attive[] HA 25 ELEMENTI
		 ******************************************************************/

		generaCasuale = (int) (Math.random() * 2); // 0=1, 1=2
		// Math.random()*2 lies in [0,2), so the cast yields 0 or 1 and exactly one of the two
		// fixed layouts is built. mousePressed and paint both branch on this value, so it must
		// stay in step with attive.
		if (generaCasuale == 0) {
			// #### RIGA 1 ####
			attive[0] = new Immagine("A1.png", 70, 25, 120, 120);
			// Layout 0 has A1 on 8 tiles, A2 on 5, A3 on 3 and Nemico on 9. The index lists for
			// generaCasuale 0 in mousePressed name these same tiles, so moving a picture here
			// means editing those lists too.
			attive[1] = new Immagine("Nemico.png", 190, 25, 120, 120);
			attive[2] = new Immagine("A2.png", 310, 25, 120, 120);
			attive[3] = new Immagine("Nemico.png", 430, 25, 120, 120);
			attive[4] = new Immagine("A2.png", 550, 25, 120, 120);

			// #### RIGA 2 ####
			attive[5] = new Immagine("Nemico.png", 70, 145, 120, 120);
			attive[6] = new Immagine("A2.png", 190, 145, 120, 120);
			attive[7] = new Immagine("A1.png", 310, 145, 120, 120);
			attive[8] = new Immagine("A3.png", 430, 145, 120, 120);
			attive[9] = new Immagine("A1.png", 550, 145, 120, 120);

			// #### RIGA 3 ####
			attive[10] = new Immagine("A1.png", 70, 265, 120, 120);
			attive[11] = new Immagine("Nemico.png", 190, 265, 120, 120);
			attive[12] = new Immagine("Nemico.png", 310, 265, 120, 120);
			attive[13] = new Immagine("A3.png", 430, 265, 120, 120);
			attive[14] = new Immagine("Nemico.png", 550, 265, 120, 120);

			// #### RIGA 4 ####
			attive[15] = new Immagine("A2.png", 70, 385, 120, 120);
			attive[16] = new Immagine("Nemico.png", 190, 385, 120, 120);
			attive[17] = new Immagine("A3.png", 310, 385, 120, 120);
			attive[18] = new Immagine("A1.png", 430, 385, 120, 120);
			attive[19] = new Immagine("A1.png", 550, 385, 120, 120);

			// #### RIGA 5 ####
			attive[20] = new Immagine("A1.png", 70, 505, 120, 120);
			attive[21] = new Immagine("A1.png", 190, 505, 120, 120);
			attive[22] = new Immagine("Nemico.png", 310, 505, 120, 120);
			attive[23] = new Immagine("A2.png", 430, 505, 120, 120);
			attive[24] = new Immagine("Nemico.png", 550, 505, 120, 120);

		}

		else if (generaCasuale == 1) {
			// #### RIGA 1 ####
			attive[0] = new Immagine("Nemico.png", 70, 25, 120, 120);
			// Layout 1 has A1 on 8 tiles, A2 on 5, A3 on 3 and Nemico on 9, and row 3 has enemies
			// in four of its five tiles. mousePressed's lists for generaCasuale 1 must match these
			// indices.
			attive[1] = new Immagine("A1.png", 190, 25, 120, 120);
			attive[2] = new Immagine("Nemico.png", 310, 25, 120, 120);
			attive[3] = new Immagine("A2.png", 430, 25, 120, 120);
			attive[4] = new Immagine("A1.png", 550, 25, 120, 120);

			// #### RIGA 2 ####
			attive[5] = new Immagine("A1.png", 70, 145, 120, 120);
			attive[6] = new Immagine("A2.png", 190, 145, 120, 120);
			attive[7] = new Immagine("A1.png", 310, 145, 120, 120);
			attive[8] = new Immagine("A1.png", 430, 145, 120, 120);
			attive[9] = new Immagine("Nemico.png", 550, 145, 120, 120);

			// #### RIGA 3 ####
			attive[10] = new Immagine("Nemico.png", 70, 265, 120, 120);
			attive[11] = new Immagine("Nemico.png", 190, 265, 120, 120);
			attive[12] = new Immagine("Nemico.png", 310, 265, 120, 120);
			attive[13] = new Immagine("Nemico.png", 430, 265, 120, 120);
			attive[14] = new Immagine("A3.png", 550, 265, 120, 120);

			// #### RIGA 4 ####
			attive[15] = new Immagine("A2.png", 70, 385, 120, 120);
			attive[16] = new Immagine("A1.png", 190, 385, 120, 120);
			attive[17] = new Immagine("A2.png", 310, 385, 120, 120);
			attive[18] = new Immagine("A2.png", 430, 385, 120, 120);
			attive[19] = new Immagine("Nemico.png", 550, 385, 120, 120);

			// #### RIGA 5 ####
			attive[20] = new Immagine("A3.png", 70, 505, 120, 120);
			attive[21] = new Immagine("Nemico.png", 190, 505, 120, 120);
			attive[22] = new Immagine("A1.png", 310, 505, 120, 120);
			attive[23] = new Immagine("A3.png", 430, 505, 120, 120);
			attive[24] = new Immagine("A1.png", 550, 505, 120, 120);
		}
	}

	/********************** PAINT *******************************************//*
	 *******************************************************************/
	@Override
	public void paint(Graphics g) {
		// CREIAMO UN CONTESTO GRAFICO 2D
		Graphics2D screen2D = (Graphics2D) g;
		// A new off-screen image is made at the current size on every call, so after a resize the
		// buffer still covers the whole canvas.
		Dimension d = getSize();
		buffer = createImage(d.width, d.height);
		// Draw order is back to front: background, then each picture with its cover on top,
		// buttons, side panel, reels, score or prompt, labels, banners, instructions, and finally
		// the start screen, which hides everything until its size is zeroed.
		offscreen = buffer.getGraphics();

		// <<SFONDO>>
		offscreen.drawImage(sfondo.getImage(), sfondo.getX(), sfondo.getY(),
				sfondo.getLarghezza(), sfondo.getAltezza(), this);
		// <<TENDE>>
		for (i = 0; i < 25; i++) { // ogni tenda contiene al suo interno un
									// decano
			// <<DECANO>>
			offscreen.drawImage(attive[i].getImage(), attive[i].getX(),
					attive[i].getY(), attive[i].getLarghezza(),
					attive[i].getAltezza(), this);
			// a ogni decano è sovrapposta una tenda da scoprire
			// <<TENDA DA SCOPRIRE>>
			offscreen.drawImage(Coperto[i].getImage(), Coperto[i].getX(),
					Coperto[i].getY(), Coperto[i].getLarghezza(),
					Coperto[i].getAltezza(), this);
		}
		// <<NUOVA PARTITA>>
		offscreen.drawImage(nuovaPartita.getImage(), nuovaPartita.getX(),
				nuovaPartita.getY(), nuovaPartita.getLarghezza(),
				nuovaPartita.getAltezza(), this);
		// <<ISTRUZIONI>>
		offscreen.drawImage(istruzioni.getImage(), istruzioni.getX(),
				istruzioni.getY(), istruzioni.getLarghezza(),
				istruzioni.getAltezza(), this);
		// <<NUOVAPARTITAMOUSE>>
		offscreen.drawImage(nuovaPartitaMouse.getImage(),
				nuovaPartitaMouse.getX(), nuovaPartitaMouse.getY(),
				nuovaPartitaMouse.getLarghezza(),
				nuovaPartitaMouse.getAltezza(), this);
		// <<ISTRUZIONIMOUSE>>
		offscreen.drawImage(istruzioniMouse.getImage(), istruzioniMouse.getX(),
				istruzioniMouse.getY(), istruzioniMouse.getLarghezza(),
				istruzioniMouse.getAltezza(), this);
		// <<DECANO>>
		offscreen.drawImage(decanoMarzo.getImage(), decanoMarzo.getX(),
				decanoMarzo.getY(), decanoMarzo.getLarghezza(),
				decanoMarzo.getAltezza(), this);
		// The side-panel images are drawn at their own stored size every frame; no handler shown
		// changes them.
		offscreen.drawImage(decanoAprile.getImage(), decanoAprile.getX(),
				decanoAprile.getY(), decanoAprile.getLarghezza(),
				decanoAprile.getAltezza(), this);
		offscreen.drawImage(decanoGiugno.getImage(), decanoGiugno.getX(),
				decanoGiugno.getY(), decanoGiugno.getLarghezza(),
				decanoGiugno.getAltezza(), this);
		offscreen.drawImage(decanoSettembre.getImage(), decanoSettembre.getX(),
				decanoSettembre.getY(), decanoSettembre.getLarghezza(),
				decanoSettembre.getAltezza(), this);
		// The colour and font set here affect only the drawString of the score further down;
		// drawImage ignores them.
		offscreen.setColor(Color.black);
		offscreen.setFont(new Font("Arial", Font.BOLD, 20));
		// <<VALORISTANDARD<<
		offscreen.drawImage(valoreStandard1.getImage(),
				decanoMarzo.getX() + 50, decanoMarzo.getY() + 50,
				LARGHEZZAVALORISTANDARD, ALTEZZAVALORISTANDARD, this);
		offscreen.drawImage(valoreStandard2.getImage(),
				decanoAprile.getX() + 50, decanoAprile.getY() + 50,
				LARGHEZZAVALORISTANDARD, ALTEZZAVALORISTANDARD, this);
		offscreen.drawImage(valoreStandard3.getImage(),
				decanoGiugno.getX() + 50, decanoGiugno.getY() + 50,
				LARGHEZZAVALORISTANDARD, ALTEZZAVALORISTANDARD, this);
		offscreen.drawImage(valoreStandardN.getImage(), decanoSettembre.getX()
				+ 50, decanoSettembre.getY() + 50, LARGHEZZAVALORISTANDARD,
				ALTEZZAVALORISTANDARD, this);
		// <<OGGETTO SULLA SLOTMACHINE>>
		offscreen.drawImage(marzo.getImage(), marzo.getX(), marzo.getY(),
				marzo.getLarghezza(), marzo.getAltezza(), this);
		// The reels are drawn after the grid, so a running spin covers it. When they are at zero
		// size they draw nothing, and the grid shows through.
		offscreen.drawImage(aprile.getImage(), aprile.getX(), aprile.getY(),
				aprile.getLarghezza(), aprile.getAltezza(), this);
		offscreen.drawImage(giugno.getImage(), giugno.getX(), giugno.getY(),
				giugno.getLarghezza(), giugno.getAltezza(), this);
		offscreen.drawImage(settembre.getImage(), settembre.getX(),
				settembre.getY(), settembre.getLarghezza(),
				settembre.getAltezza(), this);
		offscreen.drawImage(marzo1.getImage(), marzo1.getX(), marzo1.getY(),
				marzo1.getLarghezza(), marzo1.getAltezza(), this);
		offscreen.drawImage(aprile1.getImage(), aprile1.getX(), aprile1.getY(),
				aprile1.getLarghezza(), aprile1.getAltezza(), this);
		offscreen.drawImage(giugno1.getImage(), giugno1.getX(), giugno1.getY(),
				giugno1.getLarghezza(), giugno1.getAltezza(), this);
		offscreen.drawImage(settembre1.getImage(), settembre1.getX(),
				settembre1.getY(), settembre1.getLarghezza(),
				settembre1.getAltezza(), this);
		offscreen.drawImage(marzo2.getImage(), marzo2.getX(), marzo2.getY(),
				marzo2.getLarghezza(), marzo2.getAltezza(), this);
		offscreen.drawImage(aprile2.getImage(), aprile2.getX(), aprile2.getY(),
				aprile2.getLarghezza(), aprile2.getAltezza(), this);
		offscreen.drawImage(giugno2.getImage(), giugno2.getX(), giugno2.getY(),
				giugno2.getLarghezza(), giugno2.getAltezza(), this);
		offscreen.drawImage(settembre2.getImage(), settembre2.getX(),
				settembre2.getY(), settembre2.getLarghezza(),
				settembre2.getAltezza(), this);
		// <<PUNTI>>
		if (marzo2.getLarghezza() == 0) {
			// marzo2's width tells whether the whole reel is on screen: a spin start gives all
			// twelve reel images 300x466, and both spin endings and a new game zero all twelve. So
			// the score shows only when no spin is visible.
			offscreen.drawImage(punti.getImage(), punti.getX(), punti.getY(),
					punti.getLarghezza(), punti.getAltezza(), this);
			// The score is redrawn as text from contaPunti on every frame, starting at x=110,
			// y=680, after the score image.
			offscreen.drawString(" " + contaPunti, 110, 680);
		}
		// <<PREMEREINVIO premiInvio>>
		if (marzo2.getLarghezza() != 0) {
			// This is the same test as the score block, inverted, so exactly one of the score and
			// the Enter prompt is drawn in any frame.
			offscreen.setColor(Color.black);
			offscreen.setFont(new Font("arial", Font.BOLD, 20));
			offscreen.drawImage(premiInvio.getImage(), 700, 30,
					PREMIINVIOLARGHEZZA, PREMIINVIOALTEZZA, this);

		}
		// <<SCRITTE N AI BORDI DEL CAMPO>>
		if (generaCasuale == 0 && marzo2.getLarghezza() == 0) {
			// Each layout has its own fixed sequence of label images along the top and left edges,
			// drawn only while no spin is visible. Every label uses N2's size whichever image is
			// drawn.
			offscreen.setColor(Color.black);
			offscreen.setFont(new Font("Arial", Font.BOLD, 20));
			offscreen.drawImage(N1.getImage(), XSCRITTANEMICO1, YSCRITTANEMICOORIZZONTALE,
					N2.getLarghezza(), N2.getAltezza(), this);
			offscreen.drawImage(N3.getImage(), XSCRITTANEMICO2, YSCRITTANEMICOORIZZONTALE,
					N2.getLarghezza(), N2.getAltezza(), this);
			offscreen.drawImage(N2.getImage(), XSCRITTANEMICO3, YSCRITTANEMICOORIZZONTALE,
					N2.getLarghezza(), N2.getAltezza(), this);
			offscreen.drawImage(N1.getImage(), XSCRITTANEMICO4, YSCRITTANEMICOORIZZONTALE,
					N2.getLarghezza(), N2.getAltezza(), this);
			offscreen.drawImage(N2.getImage(), XSCRITTANEMICO5, YSCRITTANEMICOORIZZONTALE,
					N2.getLarghezza(), N2.getAltezza(), this);
			offscreen.drawImage(N2.getImage(), XSCRITTANEMICOVERTICALE,
					YSCRITTANEMICO1, N2.getLarghezza(), N2.getAltezza(), this);
			offscreen.drawImage(N1.getImage(), XSCRITTANEMICOVERTICALE,
					YSCRITTANEMICO2, N2.getLarghezza(), N2.getAltezza(), this);
			offscreen.drawImage(N3.getImage(), XSCRITTANEMICOVERTICALE,
					YSCRITTANEMICO3, N2.getLarghezza(), N2.getAltezza(), this);
			offscreen.drawImage(N1.getImage(), XSCRITTANEMICOVERTICALE,
					YSCRITTANEMICO4, N2.getLarghezza(), N2.getAltezza(), this);
			offscreen.drawImage(N2.getImage(), XSCRITTANEMICOVERTICALE,
					YSCRITTANEMICO5, N2.getLarghezza(), N2.getAltezza(), this);
		}
		if (generaCasuale == 1 && marzo2.getLarghezza() == 0) {
			// Labels for layout 1. The third row's slot uses N4, where layout 0 uses N3.
			offscreen.setColor(Color.black);
			offscreen.setFont(new Font("Arial", Font.BOLD, 20));
			offscreen.drawImage(N2.getImage(), XSCRITTANEMICO1, YSCRITTANEMICOORIZZONTALE,
					N2.getLarghezza(), N2.getAltezza(), this);
			offscreen.drawImage(N2.getImage(), XSCRITTANEMICO2, YSCRITTANEMICOORIZZONTALE,
					N2.getLarghezza(), N2.getAltezza(), this);
			offscreen.drawImage(N2.getImage(), XSCRITTANEMICO3, YSCRITTANEMICOORIZZONTALE,
					N2.getLarghezza(), N2.getAltezza(), this);
			offscreen.drawImage(N1.getImage(), XSCRITTANEMICO4, YSCRITTANEMICOORIZZONTALE,
					N2.getLarghezza(), N2.getAltezza(), this);
			offscreen.drawImage(N2.getImage(), XSCRITTANEMICO5, YSCRITTANEMICOORIZZONTALE,
					N2.getLarghezza(), N2.getAltezza(), this);
			offscreen.drawImage(N2.getImage(), XSCRITTANEMICOVERTICALE,
					YSCRITTANEMICO1, N2.getLarghezza(), N2.getAltezza(), this);
			offscreen.drawImage(N1.getImage(), XSCRITTANEMICOVERTICALE,
					YSCRITTANEMICO2, N2.getLarghezza(), N2.getAltezza(), this);
			offscreen.drawImage(N4.getImage(), XSCRITTANEMICOVERTICALE,
					YSCRITTANEMICO3, N2.getLarghezza(), N2.getAltezza(), this);
			offscreen.drawImage(N1.getImage(), XSCRITTANEMICOVERTICALE,
					YSCRITTANEMICO4, N2.getLarghezza(), N2.getAltezza(), this);
			offscreen.drawImage(N1.getImage(), XSCRITTANEMICOVERTICALE,
					YSCRITTANEMICO5, N2.getLarghezza(), N2.getAltezza(), this);
		}
		// <<VITTORIA>>
		offscreen.drawImage(vinto.getImage(), vinto.getX(), vinto.getY(),
				vinto.getLarghezza(), vinto.getAltezza(), this);
		// <<SCONFITTA>>
		offscreen.drawImage(sconfitta.getImage(), sconfitta.getX(),
				sconfitta.getY(), sconfitta.getLarghezza(),
				sconfitta.getAltezza(), this);
		// <<ISTRUZIONI COMANDI>>
		offscreen.drawImage(comandi.getImage(), comandi.getX(), comandi.getY(),
				comandi.getLarghezza(), comandi.getAltezza(), this);

		// <<SFONDO INIZIALE>>
		offscreen.drawImage(sfondoIniziale.getImage(), sfondoIniziale.getX(),
				sfondoIniziale.getY(), sfondoIniziale.getLarghezza(),
				sfondoIniziale.getAltezza(), this);

		// The finished frame is copied to the screen in one call, so a partly drawn scene never
		// appears.
		screen2D.drawImage(buffer, 0, 0, this);

		// This disposes only the buffer's Graphics; the buffer image itself stays until the next
		// paint replaces the field.
		offscreen.dispose();
	} // FINE DI PAINT

	/*	*//**************************** UPDATE **************************//*
		 **************************************************************************/
	@Override
	public void update(Graphics g) {
		// Canvas.update would first fill the canvas with the background colour. Calling paint
		// directly skips that fill, since the buffer already covers the whole area.
		paint(g); // esegue il paint
	} // fine update

	/************************* MOUSECLICKED *********************************//*
	 * ***********************************************************************
	 */
	@Override
	public void mouseClicked(MouseEvent e) {

	} // FINE MOUSE CLICKED

	/********************* MOUSEPRESSED *************************************//*
	 ***********************************************************************
	 */
	int k, i, generaCasuale;

	/**
	 * Handles every press. The first accepted press must hit the start button. After that it
	 * handles tile clicks while a game is open, the new-game button at any time, and the
	 * instructions button at any time. It ends with one repaint.
	 */
	@Override
	public void mousePressed(MouseEvent e) {
		int x = e.getX();
		int y = e.getY();
		// Prints the press coordinates to standard output on every press, including presses on the
		// start screen.
		System.out.println("  " + x); // CONTROLLO LE COORDINATE!!!
		System.out.println("  " + y); // CONTROLLO LE COORDINATE!!!
		// ROMPO LA SCHERMATA INIZIALE
		if (flagComincia == 0 && x >= 373 && y >= 447 && x <= 540 && y <= 511) {
			// The start area (x 373..540, y 447..511) is tested only while flagComincia is 0.
			// Zeroing sfondoIniziale uncovers the board, which paint has been drawing underneath
			// all along.
			flagComincia = 1;
			sfondoIniziale.setLarghezza(AZZERA);
			sfondoIniziale.setAltezza(AZZERA);
		} else if (flagComincia == 1) {
			// Tile clicks count only while the game is open (partitaAttiva 0) and no spin is
			// running. The button tests further down run whatever these flags are.
			if (partitaAttiva == 0 && flagSlotMachine == 0) {
				// The half-open tests give each pixel to one tile, so at most one tile matches a
				// click. An uncovered tile has zero width and height, so its test can never pass
				// again and each tile scores at most once.
				for (i = 0; i < 25; i++) {
					if (flagIstruzioni == false && x >= Coperto[i].getX()
							&& x < Coperto[i].getX() + Coperto[i].getLarghezza() && y >= Coperto[i].getY()
							&& y < Coperto[i].getY() + Coperto[i].getAltezza()) {
						// decano scoperto: punti; nemico scoperto: parte la slot machine
						if (generaCasuale == 0) {
							// These lists follow layout 0: A3 tiles (8, 13, 17) give 3, A2 tiles
							// give 2 and A1 tiles give 1. Each remaining index holds Nemico and
							// falls to the else branch, which starts a spin.
							if (i == 8 || i == 13 || (i == 17 && flagSlotMachine == 0)) {
								contaPunti += 3;
								contaPrese += 1;
							} else if (i == 2 || i == 4 || i == 6 || i == 15
									|| (i == 23 && flagSlotMachine == 0)) {
								contaPunti += 2;
								contaPrese += 1;
							} else if (i == 0 || i == 7 || i == 9 || i == 10
									|| i == 18 || i == 19 || i == 20 
									|| (i == 21 && flagSlotMachine == 0)) {
								contaPunti += 1;
								contaPrese += 1;
							} else {
								// An enemy was uncovered. flag returns to 0 so the first Enter
								// stops column one, centro returns to the window test value of
								// 360, and the twelve reel images are shown at 300x466.
								flag = AZZERA;
								centro = 360;
								vittoria = AZZERA;
								t.setDelay(Math.max(t.getDelay() - 2, 0));
								marzo.setLarghezza(300);
								marzo.setAltezza(466);
								marzo1.setLarghezza(300);
								marzo1.setAltezza(466);
								marzo2.setLarghezza(300);
								marzo2.setAltezza(466);
								aprile.setLarghezza(300);
								aprile.setAltezza(466);
								aprile1.setLarghezza(300);
								aprile1.setAltezza(466);
								aprile2.setLarghezza(300);
								aprile2.setAltezza(466);
								giugno.setLarghezza(300);
								giugno.setAltezza(466);
								giugno1.setLarghezza(300);
								giugno1.setAltezza(466);
								giugno2.setLarghezza(300);
								giugno2.setAltezza(466);
								settembre.setLarghezza(300);
								settembre.setAltezza(466);
								settembre1.setLarghezza(300);
								settembre1.setAltezza(466);
								settembre2.setLarghezza(300);
								settembre2.setAltezza(466);
								// Each enemy shortens the timer delay by 2 ms, down to 0, so the
								// reels tick faster over the course of a game. With the initial
								// cont of 16, the first enemy gives 14 and the second gives 12.
								cont -= 2;
								t.setDelay(Math.max(cont, 0));
								// From here the Timer calls actionPerformed once per delay, and
								// each call scrolls the reels and repaints.
								t.start();
								// While this is 1, tile clicks are ignored until actionPerformed,
								// or a new game, ends the spin.
								flagSlotMachine = 1;
							}
						} else if (generaCasuale == 1 && flagSlotMachine == 0) {
							// Layout 1 follows the same scheme: A3 at 14, 20 and 23; A2 at 3, 6,
							// 15, 17 and 18; A1 at the eight indices of the third list. The nine
							// Nemico tiles fall to the else branch.
							if (i == 14 || i == 20
									|| (i == 23 && flagSlotMachine == 0)) {
								contaPunti += 3;
								contaPrese += 1;
							} else if (i == 3 || i == 6 || i == 15 || i == 17
									|| (i == 18 && flagSlotMachine == 0)) {
								contaPunti += 2;
								contaPrese += 1;
							} else if (i == 1 || i == 4 || i == 5 || i == 7
									|| i == 8 || i == 16 || i == 22
									|| (i == 24 && flagSlotMachine == 0)) {
								contaPunti += 1;
								contaPrese += 1;
							} else {
								flag = AZZERA;
								centro = 360;
								vittoria = AZZERA;
								t.setDelay(Math.max(t.getDelay() - 2, 0));
								marzo.setLarghezza(300);
								marzo.setAltezza(466);
								marzo1.setLarghezza(300);
								marzo1.setAltezza(466);
								marzo2.setLarghezza(300);
								marzo2.setAltezza(466);
								aprile.setLarghezza(300);
								aprile.setAltezza(466);
								aprile1.setLarghezza(300);
								aprile1.setAltezza(466);
								aprile2.setLarghezza(300);
								aprile2.setAltezza(466);
								giugno.setLarghezza(300);
								giugno.setAltezza(466);
								giugno1.setLarghezza(300);
								giugno1.setAltezza(466);
								giugno2.setLarghezza(300);
								giugno2.setAltezza(466);
								settembre.setLarghezza(300);
								settembre.setAltezza(466);
								settembre1.setLarghezza(300);
								settembre1.setAltezza(466);
								settembre2.setLarghezza(300);
								settembre2.setAltezza(466);
								// cont is shared by both layouts, so an enemy from either one
								// speeds the reels by the same step within a game.
								cont -= 2;
								t.setDelay(Math.max(cont, 0));
								t.start();
								flagSlotMachine = 1;
							}
						}
						
						// LA TENDA SCOMPARE
						Coperto[i].setLarghezza(AZZERA);
						// The cover is hidden whatever the tile held, so an enemy tile stays
						// uncovered after its spin. Because its size is zero, the tile can never
						// be scored or start another spin.
						Coperto[i].setAltezza(AZZERA);
						repaint();
					}
				}// FINE DEL FOR
				// Checked after every tile click while the game is open. It fires on the click
				// that uncovers the last of the 16 picture tiles, and raising partitaAttiva then
				// closes the grid to further clicks.
				if (contaPrese == 16) {
					vinto.setLarghezza(900);
					vinto.setAltezza(129);
					partitaAttiva++;
				}
			} // fine partita in corso
			// inizio ricominciare il gioco
			if (x >= 700 && x < 850 && y >= 500 && y < 575) {
				// This area matches the nuovaPartita image (700,500, 150x75) and mouseMoved's
				// hover test. The delay set here lasts only until the next spin starts, because
				// the enemy branch sets the delay from cont.
				t.setDelay(15);
				// A spin still in progress ends here: its timer stops and its reels are hidden.
				t.stop();
				// Clearing this flag together with stopping the timer lets tile clicks through
				// again and keeps actionPerformed from judging a spin that was never finished.
				flagSlotMachine = AZZERA;
				for (Immagine rotella : new Immagine[] { marzo, aprile, giugno, settembre, marzo1,
						aprile1, giugno1, settembre1, marzo2, aprile2, giugno2, settembre2 }) {
					rotella.setLarghezza(AZZERA);
					rotella.setAltezza(AZZERA);
				}
				// The spin state, banners and counters are reset so that tile clicks and scoring
				// start from zero, as in a fresh game.
				flag = AZZERA;
				centro = 360;
				vittoria = AZZERA;
				partitaAttiva = AZZERA;
				vinto.setLarghezza(AZZERA);
				vinto.setAltezza(AZZERA);
				sconfitta.setLarghezza(AZZERA);
				sconfitta.setAltezza(AZZERA);
				contaPrese = AZZERA;
				contaPunti = AZZERA;
				// cont restarts at 10 rather than the initial 16, so the first enemy of a later
				// game sets a delay of 8 ms.
				cont = 10;
				// #### ESEGUIAMO L'OPERAZIONE PER OGNI ELEMENTO PRESENTE
				// NELL'INSIEMEINIZIALE ####
				// #### RIGA 1 ####
				Coperto[0] = new Immagine("Coperto.png", 70, 25, 120, 120);
				Coperto[1] = new Immagine("Coperto.png", 190, 25, 120, 120);
				Coperto[2] = new Immagine("Coperto.png", 310, 25, 120, 120);
				Coperto[3] = new Immagine("Coperto.png", 430, 25, 120, 120);
				Coperto[4] = new Immagine("Coperto.png", 550, 25, 120, 120);

				// #### RIGA 2 ####
				Coperto[5] = new Immagine("Coperto.png", 70, 145, 120, 120);
				Coperto[6] = new Immagine("Coperto.png", 190, 145, 120, 120);
				Coperto[7] = new Immagine("Coperto.png", 310, 145, 120, 120);
				Coperto[8] = new Immagine("Coperto.png", 430, 145, 120, 120);
				Coperto[9] = new Immagine("Coperto.png", 550, 145, 120, 120);

				// #### RIGA 3 ####
				Coperto[10] = new Immagine("Coperto.png", 70, 265, 120, 120);
				Coperto[11] = new Immagine("Coperto.png", 190, 265, 120, 120);
				Coperto[12] = new Immagine("Coperto.png", 310, 265, 120, 120);
				Coperto[13] = new Immagine("Coperto.png", 430, 265, 120, 120);
				Coperto[14] = new Immagine("Coperto.png", 550, 265, 120, 120);

				// #### RIGA 4 ####
				Coperto[15] = new Immagine("Coperto.png", 70, 385, 120, 120);
				Coperto[16] = new Immagine("Coperto.png", 190, 385, 120, 120);
				Coperto[17] = new Immagine("Coperto.png", 310, 385, 120, 120);
				Coperto[18] = new Immagine("Coperto.png", 430, 385, 120, 120);
				Coperto[19] = new Immagine("Coperto.png", 550, 385, 120, 120);

				// #### RIGA 5 ####
				Coperto[20] = new Immagine("Coperto.png", 70, 505, 120, 120);
				Coperto[21] = new Immagine("Coperto.png", 190, 505, 120, 120);
				Coperto[22] = new Immagine("Coperto.png", 310, 505, 120, 120);
				Coperto[23] = new Immagine("Coperto.png", 430, 505, 120, 120);
				Coperto[24] = new Immagine("Coperto.png", 550, 505, 120, 120);

				// #### ESEGUIAMO L'OPERAZIONE PER OGNI ELEMENTO PRESENTE
				// IN attive[] ####
				/*****************************************************************//*
				 * attive[] HA 25 ELEMENTI
				 ******************************************************************/

				generaCasuale = (int) (Math.random() * 2); // 0=1, 1=2
				
				// The layout is drawn at random again, so a new game may repeat the previous
				// layout. The border labels in paint follow generaCasuale, so they switch together
				// with it.
				if (generaCasuale == 0) {
					// #### RIGA 1 ####
					attive[0] = new Immagine("A1.png", 70, 25, 120, 120);
					attive[1] = new Immagine("Nemico.png", 190, 25, 120, 120);
					attive[2] = new Immagine("A2.png", 310, 25, 120, 120);
					attive[3] = new Immagine("Nemico.png", 430, 25, 120, 120);
					attive[4] = new Immagine("A2.png", 550, 25, 120, 120);

					// #### RIGA 2 ####
					attive[5] = new Immagine("Nemico.png", 70, 145, 120, 120);
					attive[6] = new Immagine("A2.png", 190, 145, 120, 120);
					attive[7] = new Immagine("A1.png", 310, 145, 120, 120);
					attive[8] = new Immagine("A3.png", 430, 145, 120, 120);
					attive[9] = new Immagine("A1.png", 550, 145, 120, 120);

					// #### RIGA 3 ####
					attive[10] = new Immagine("A1.png", 70, 265, 120, 120);
					attive[11] = new Immagine("Nemico.png", 190, 265, 120, 120);
					attive[12] = new Immagine("Nemico.png", 310, 265, 120, 120);
					attive[13] = new Immagine("A3.png", 430, 265, 120, 120);
					attive[14] = new Immagine("Nemico.png", 550, 265, 120, 120);

					// #### RIGA 4 ####
					attive[15] = new Immagine("A2.png", 70, 385, 120, 120);
					attive[16] = new Immagine("Nemico.png", 190, 385, 120, 120);
					attive[17] = new Immagine("A3.png", 310, 385, 120, 120);
					attive[18] = new Immagine("A1.png", 430, 385, 120, 120);
					attive[19] = new Immagine("A1.png", 550, 385, 120, 120);

					// #### RIGA 5 ####
					attive[20] = new Immagine("A1.png", 70, 505, 120, 120);
					attive[21] = new Immagine("A1.png", 190, 505, 120, 120);
					attive[22] = new Immagine("Nemico.png", 310, 505, 120, 120);
					attive[23] = new Immagine("A2.png", 430, 505, 120, 120);
					attive[24] = new Immagine("Nemico.png", 550, 505, 120, 120);

				}

				else if (generaCasuale == 1) {
					// #### RIGA 1 ####
					attive[0] = new Immagine("Nemico.png", 70, 25, 120, 120);
					attive[1] = new Immagine("A1.png", 190, 25, 120, 120);
					attive[2] = new Immagine("Nemico.png", 310, 25, 120, 120);
					attive[3] = new Immagine("A2.png", 430, 25, 120, 120);
					attive[4] = new Immagine("A1.png", 550, 25, 120, 120);

					// #### RIGA 2 ####
					attive[5] = new Immagine("A1.png", 70, 145, 120, 120);
					attive[6] = new Immagine("A2.png", 190, 145, 120, 120);
					attive[7] = new Immagine("A1.png", 310, 145, 120, 120);
					attive[8] = new Immagine("A1.png", 430, 145, 120, 120);
					attive[9] = new Immagine("Nemico.png", 550, 145, 120, 120);

					// #### RIGA 3 ####
					attive[10] = new Immagine("Nemico.png", 70, 265, 120, 120);
					attive[11] = new Immagine("Nemico.png", 190, 265, 120, 120);
					attive[12] = new Immagine("Nemico.png", 310, 265, 120, 120);
					attive[13] = new Immagine("Nemico.png", 430, 265, 120, 120);
					attive[14] = new Immagine("A3.png", 550, 265, 120, 120);

					// #### RIGA 4 ####
					attive[15] = new Immagine("A2.png", 70, 385, 120, 120);
					attive[16] = new Immagine("A1.png", 190, 385, 120, 120);
					attive[17] = new Immagine("A2.png", 310, 385, 120, 120);
					attive[18] = new Immagine("A2.png", 430, 385, 120, 120);
					attive[19] = new Immagine("Nemico.png", 550, 385, 120, 120);

					// #### RIGA 5 ####
					attive[20] = new Immagine("A3.png", 70, 505, 120, 120);
					attive[21] = new Immagine("Nemico.png", 190, 505, 120, 120);
					attive[22] = new Immagine("A1.png", 310, 505, 120, 120);
					attive[23] = new Immagine("A3.png", 430, 505, 120, 120);
					attive[24] = new Immagine("A1.png", 550, 505, 120, 120);
				}
			}
			// This area matches the istruzioni image (700,600, 150x75). The overlay is sized to
			// the whole canvas and stays until Enter in keyPressed hides it.
			if (x >= 700 && x < 850 && y >= 600 && y < 675) {
				// INTRODUCIAMO il valore true nel booleano dell'istruzioni
				flagIstruzioni = true;
				comandi.setLarghezza(900);
				comandi.setAltezza(720);
			}
			// Repaints after every press once the start screen is gone, whether or not anything
			// changed.
			repaint();
		}
	} //FINE IMPLEMENTAZIONE METODO MOUSE PRESSED

	/************************* MOUSERELEASED ***********************************//*
	 * *********************************************************************
	 */
	@Override
	public void mouseReleased(MouseEvent e) {

	} // FINE MOUSERELEASED

	/************************* MOUSEENTERED **********************************//*
	 * *********************************************************************
	 */
	@Override
	public void mouseEntered(MouseEvent e) {

	} // FINEMOUSEENTERED

	/**************************** MOUSEEXITED **************************//*
	 **************************************************************************/
	@Override
	public void mouseExited(MouseEvent e) {

	} // FINEMOUSEEXITED

	/***************************** KEYTYPED ****************************//*
	 ***************************************************************************/
	@Override
	public void keyTyped(KeyEvent e) {

	} // FINE KEYTYPED

	/***************************** KEYPRESSED *********************************//*
	 *************************************************************************/
	@Override
	public void keyPressed(KeyEvent e) {
		
		// Only Enter is acted on; every other key just triggers the repaint at the end.
		int keyCode = e.getKeyCode(); // Qual'è il tasto premuto?
		if (keyCode == KeyEvent.VK_ENTER) { // se il pulsante premuto è stato l'invio
			// With the overlay open, Enter only closes it and leaves flag unchanged, so it cannot
			// stop a reel at the same time.
			if (flagIstruzioni == true) {
				comandi.setLarghezza(AZZERA);
				comandi.setAltezza(AZZERA);
				flagIstruzioni = false;
			} else {
				// flag counts Enter presses since the spin started: 1 stops column one, 2 stops
				// column two and 3 stops column three. Presses beyond 3 match no branch.
				// actionPerformed stops moving a column once flag has passed it.
				flag++;
				if (flag == 1) {
					// The image whose 466-tall span contains centro (360) is snapped to y=150, and
					// the other three are placed 466 apart in the cycle marzo, aprile, giugno,
					// settembre. For example, marzo at y=100 holds 360, so it moves to 150, aprile
					// to 616, giugno to 1082, settembre to -316, and meseOttenuto[0] becomes 1.
					// The span ends are shared, so on a tie the earlier test wins.
					if (centro >= marzo.getY() && centro <= marzo.getY() + 466) {
						marzo.setY(150);
						aprile.setY(150 + 466);
						giugno.setY(150 + 2 * 466);
						settembre.setY(150 - 466);
						meseOttenuto[0] = 1;
					} else if (centro >= aprile.getY()
							&& centro <= aprile.getY() + 466) {
						marzo.setY(150 - 466);
						aprile.setY(150);
						giugno.setY(150 + 466);
						settembre.setY(150 + 2 * 466);
						meseOttenuto[0] = 2;
					} else if (centro >= giugno.getY()
							&& centro <= giugno.getY() + 466) {
						marzo.setY(150 + 2 * 466);
						aprile.setY(150 - 466);
						giugno.setY(150);
						settembre.setY(150 + 466);
						meseOttenuto[0] = 3;
					} else if (centro >= settembre.getY()
							&& centro <= settembre.getY() + 466) {
						marzo.setY(150 + 466);
						aprile.setY(150 + 2 * 466);
						giugno.setY(150 - 466);
						settembre.setY(150);
						meseOttenuto[0] = 4;
					}
				}
				if (flag == 2) {
					// The same snap for column two, recorded in meseOttenuto[1]. Column one no
					// longer moves because actionPerformed scrolls it only while flag is 0.
					if (centro >= marzo1.getY() && centro <= marzo1.getY() + 466) {
						marzo1.setY(150);
						aprile1.setY(150 + 466);
						giugno1.setY(150 + 2 * 466);
						settembre1.setY(150 - 466);
						meseOttenuto[1] = 1;
					} else if (centro >= aprile1.getY()
							&& centro <= aprile1.getY() + 466) {
						marzo1.setY(150 - 466);
						aprile1.setY(150);
						giugno1.setY(150 + 466);
						settembre1.setY(150 + 2 * 466);
						meseOttenuto[1] = 2;
					} else if (centro >= giugno1.getY()
							&& centro <= giugno1.getY() + 466) {
						marzo1.setY(150 + 2 * 466);
						aprile1.setY(150 - 466);
						giugno1.setY(150);
						settembre1.setY(150 + 466);
						meseOttenuto[1] = 3;
					} else if (centro >= settembre1.getY()
							&& centro <= settembre1.getY() + 466) {
						marzo1.setY(150 + 466);
						aprile1.setY(150 + 2 * 466);
						giugno1.setY(150 - 466);
						settembre1.setY(150);
						meseOttenuto[1] = 4;
					}
				}
				if (flag == 3) {
					// The same snap for column three, recorded in meseOttenuto[2]. The next Timer
					// tick sees flag 3 and judges the spin.
					if (centro >= marzo2.getY() && centro <= marzo2.getY() + 466) {
						marzo2.setY(150);
						aprile2.setY(150 + 466);
						giugno2.setY(150 + 2 * 466);
						settembre2.setY(150 - 466);
						meseOttenuto[2] = 1;
					} else if (centro >= aprile2.getY()
							&& centro <= aprile2.getY() + 466) {
						marzo2.setY(150 - 466);
						aprile2.setY(150);
						giugno2.setY(150 + 466);
						settembre2.setY(150 + 2 * 466);
						meseOttenuto[2] = 2;
					} else if (centro >= giugno2.getY()
							&& centro <= giugno2.getY() + 466) {
						marzo2.setY(150 + 2 * 466);
						aprile2.setY(150 - 466);
						giugno2.setY(150);
						settembre2.setY(150 + 466);
						meseOttenuto[2] = 3;
					} else if (centro >= settembre2.getY()
							&& centro <= settembre2.getY() + 466) {
						marzo2.setY(150 + 466);
						aprile2.setY(150 + 2 * 466);
						giugno2.setY(150 - 466);
						settembre2.setY(150);
						meseOttenuto[2] = 4;
					}
				}
			}
		}
		// Repaints on every key press, so the snapped column is shown at once rather than on the
		// next tick.
		repaint();

	} // Fine keyPressed

	/**************************** KEYRELEASED *****************************//*
	 *************************************************************************/
	@Override
	public void keyReleased(KeyEvent e) {

	} // FINE KEYRELEASED

	/****************** ACTION PERFORMED controllo e spostamento oggetto ***//*
	 ***********************************************************************/
	@Override
	public void actionPerformed(ActionEvent e) {
		// Each column holds four images spaced 466 apart, a cycle of 4*466 = 1864 pixels. When an
		// image reaches 3*466 = 1398 it moves back by exactly one cycle, keeping the pixels it went
		// past, so the strip never shows a gap. The first column moves 5 pixels per tick.
		if (flag == 0) {
			marzo.setY(marzo.getY() + 5);
			if (marzo.getY() >= 3 * 466) {
				marzo.setY(marzo.getY() - 4 * 466);
			}
			aprile.setY(aprile.getY() + 5);
			if (aprile.getY() >= 3 * 466) {
				aprile.setY(aprile.getY() - 4 * 466);
			}
			giugno.setY(giugno.getY() + 5);
			if (giugno.getY() >= 3 * 466) {
				giugno.setY(giugno.getY() - 4 * 466);
			}
			settembre.setY(settembre.getY() + 5);
			if (settembre.getY() >= 3 * 466) {
				settembre.setY(settembre.getY() - 4 * 466);
			}
		}
		// Column two moves 10 pixels per tick, twice the speed of column one, until the second
		// Enter sets flag to 2. The same wrap rule keeps its four images within one 1864-pixel
		// cycle.
		if (flag >= 0 && flag < 2) {
			marzo1.setY(marzo1.getY() + 10);
			if (marzo1.getY() >= 3 * 466) {
				marzo1.setY(marzo1.getY() - 4 * 466);
			}
			aprile1.setY(aprile1.getY() + 10);
			if (aprile1.getY() >= 3 * 466) {
				aprile1.setY(aprile1.getY() - 4 * 466);
			}
			giugno1.setY(giugno1.getY() + 10);
			if (giugno1.getY() >= 3 * 466) {
				giugno1.setY(giugno1.getY() - 4 * 466);
			}
			settembre1.setY(settembre1.getY() + 10);
			if (settembre1.getY() >= 3 * 466) {
				settembre1.setY(settembre1.getY() - 4 * 466);
			}
		}
		// Column three moves 20 pixels per tick, four times column one, until the third Enter. The
		// columns stop in order from slowest to fastest.
		if (flag >= 0 && flag < 3) {
			marzo2.setY(marzo2.getY() + 20);
			if (marzo2.getY() >= 3 * 466) {
				marzo2.setY(marzo2.getY() - 4 * 466);
			}
			aprile2.setY(aprile2.getY() + 20);
			if (aprile2.getY() >= 3 * 466) {
				aprile2.setY(aprile2.getY() - 4 * 466);
			}
			giugno2.setY(giugno2.getY() + 20);
			if (giugno2.getY() >= 3 * 466) {
				giugno2.setY(giugno2.getY() - 4 * 466);
			}
			settembre2.setY(settembre2.getY() + 20);
			if (settembre2.getY() >= 3 * 466) {
				settembre2.setY(settembre2.getY() - 4 * 466);
			}
		}
		// flag 3 means all three columns have stopped. The outcome is decided on the first tick
		// after the third Enter, so the snapped result stays on screen only until that tick.
		if (flag == 3) {
			vittoria = valutaVittoria();
			// A win only hides the reels and returns to the grid. The game stays open, and the
			// points scored so far are kept.
			if (vittoria == 1) {
				marzo.setLarghezza(AZZERA);
				marzo.setAltezza(AZZERA);
				aprile.setLarghezza(AZZERA);
				aprile.setAltezza(AZZERA);
				giugno.setLarghezza(AZZERA);
				giugno.setAltezza(AZZERA);
				settembre.setLarghezza(AZZERA);
				settembre.setAltezza(AZZERA);
				marzo1.setLarghezza(AZZERA);
				marzo1.setAltezza(AZZERA);
				aprile1.setLarghezza(AZZERA);
				aprile1.setAltezza(AZZERA);
				giugno1.setLarghezza(AZZERA);
				giugno1.setAltezza(AZZERA);
				settembre1.setLarghezza(AZZERA);
				settembre1.setAltezza(AZZERA);
				marzo2.setLarghezza(AZZERA);
				marzo2.setAltezza(AZZERA);
				aprile2.setLarghezza(AZZERA);
				aprile2.setAltezza(AZZERA);
				giugno2.setLarghezza(AZZERA);
				giugno2.setAltezza(AZZERA);
				settembre2.setLarghezza(AZZERA);
				settembre2.setAltezza(AZZERA);
				repaint();
			} else {
				marzo.setLarghezza(AZZERA);
				marzo.setAltezza(AZZERA);
				aprile.setLarghezza(AZZERA);
				aprile.setAltezza(AZZERA);
				giugno.setLarghezza(AZZERA);
				giugno.setAltezza(AZZERA);
				settembre.setLarghezza(AZZERA);
				settembre.setAltezza(AZZERA);
				marzo1.setLarghezza(AZZERA);
				marzo1.setAltezza(AZZERA);
				aprile1.setLarghezza(AZZERA);
				aprile1.setAltezza(AZZERA);
				giugno1.setLarghezza(AZZERA);
				giugno1.setAltezza(AZZERA);
				settembre1.setLarghezza(AZZERA);
				settembre1.setAltezza(AZZERA);
				marzo2.setLarghezza(AZZERA);
				marzo2.setAltezza(AZZERA);
				aprile2.setLarghezza(AZZERA);
				aprile2.setAltezza(AZZERA);
				giugno2.setLarghezza(AZZERA);
				giugno2.setAltezza(AZZERA);
				settembre2.setLarghezza(AZZERA);
				settembre2.setAltezza(AZZERA);
				// A loss shows the banner across the middle (y 290, 900x129) and raises
				// partitaAttiva, which closes the grid to clicks until the new-game button is
				// pressed.
				sconfitta.setLarghezza(900);
				sconfitta.setAltezza(129);
				partitaAttiva++;
			}
			// Stopping the timer means this block runs once per spin. Clearing flagSlotMachine
			// lets mousePressed accept tile clicks again.
			t.stop();
			flagSlotMachine = 0;
		}
		// Repaints on every tick, so each reel movement shows at the timer's rate.
		repaint();
	} // fine actionPerformed

	/****************************** VALUTA VITTORIA *********************//*
	 ****************************************************************************/
	public int valutaVittoria() {
		// Returns 1 only when all three columns stopped on the same image. For example, {2,2,2}
		// gives 1, while {2,2,3} or {1,4,1} gives 0.
		if (meseOttenuto[0] == meseOttenuto[1]
				&& meseOttenuto[1] == meseOttenuto[2]) {
			return 1;
		}
		return 0;
	} // fine valuta vittoria

	/***************************** MOUSEDRAGGED ***************************//*
	 *************************************************************************/
	@Override
	public void mouseDragged(MouseEvent e) {

	}

	/***************************** MOUSEMOVED ******************************//*
	 ***************************************************************************/
	@Override
	public void mouseMoved(MouseEvent e) {
		// Hovering swaps each button for its highlighted image by trading sizes, over the same
		// rectangles mousePressed tests, so only one image of each pair has a non-zero size at a
		// time.
		int x = e.getX();
		int y = e.getY();

		// NUOVA PARTITA
		if (x >= 700 && x < 850 && y >= 500 && y < 575) {
			nuovaPartita.setLarghezza(AZZERA);
			nuovaPartita.setAltezza(AZZERA);
			nuovaPartitaMouse.setLarghezza(150);
			nuovaPartitaMouse.setAltezza(75);
		} else {
			nuovaPartita.setLarghezza(150);
			nuovaPartita.setAltezza(75);
			nuovaPartitaMouse.setLarghezza(AZZERA);
			nuovaPartitaMouse.setAltezza(AZZERA);
		}
		// ISTRUZIONI
		if (x >= 700 && x < 850 && y >= 600 && y < 675) {
			// The instructions pair follows the same swap, independent of the new-game pair,
			// because the two rectangles do not overlap.
			istruzioni.setLarghezza(AZZERA);
			istruzioni.setAltezza(AZZERA);
			istruzioniMouse.setLarghezza(150);
			istruzioniMouse.setAltezza(75);
		} else {
			istruzioni.setLarghezza(150);
			istruzioni.setAltezza(75);
			istruzioniMouse.setLarghezza(AZZERA);
			istruzioniMouse.setAltezza(AZZERA);
		}
		// Repaints on every mouse movement, rebuilding the whole scene each time, even when
		// neither button changed state.
		repaint();
	}
}
