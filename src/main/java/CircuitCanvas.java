/*
 * Draws a line circuit into an off-screen image: a source and its impedance on the left, a load on
 * the right, four connection points, up to two stubs, a reference marker, a position axis, and
 * text readouts read from the shared StateVars. paint creates the image the first time it runs,
 * then drawCircuit works out the grid coordinates in x and y from the current size. Every helper
 * draws from those arrays, so they must be filled first. drawStub writes straight into the
 * off-screen buffer; the other helpers draw on the Graphics they are given.
 */
import java.awt.BasicStroke;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public class CircuitCanvas extends Canvas implements MouseListener {
	private StateVars state;
	/**
	 * Off-screen image created once, at the canvas size of the first paint; buf is its Graphics
	 * and keeps that size on later paints.
	 */
	private Image im;
	private Graphics buf;
	/**
	 * Column coordinates, recomputed on every drawCircuit: x[0] left wire, x[1] source impedance,
	 * x[2] and x[3] the two connection columns, x[4] right wire.
	 */
	private int [] x;
	/**
	 * Row coordinates: y[4] top wire, y[0] bottom wire, y[2] middle, y[3] and y[1] the quarter
	 * points between them, y[5] the canvas height.
	 */
	private int [] y;
	private final static Font labfont = TheFonts.sanSerif10;
	private final static Font symbolfont = TheFonts.symbol12;
	/**
	 * Copied from state each time drawStrings runs, so they only hold the values of the last draw.
	 */
	private double frequency;
	private double wavelength;
	private double epsilon_r;
	private final static Color bgcolor = Color.gray;
	private final static Color ccolor1 = new Color(50, 204, 153);
	private boolean IsFocusOn;

	public CircuitCanvas(StateVars state) {
		this.state = state;
		setBackground(bgcolor);
		x = new int[5];
		y = new int[6];
		addMouseListener(this);
		IsFocusOn = false;
	}

	/**
	 * Overrides AWT's update, which would clear the canvas before paint; the off-screen image
	 * already covers the whole area.
	 */
	public void update(Graphics g) {
		paint(g);
	}

	public void paint (Graphics g) {
		if (im == null) {
			im = createImage(this.getSize().width, this.getSize().height);
			buf = im.getGraphics();
			drawCircuit(buf);
		} else drawCircuit(buf);
		g.drawImage(im, 0, 0, null);
	}

	/**
	 * Lays out the grid, then draws wires, axis, components, labels and stubs in that order, so
	 * later items paint over earlier ones.
	 */
	public void drawCircuit (Graphics g) {
		g.setColor(bgcolor.darker());
		// With a width of 420: x[0]=20, x[4]=400, x[2]=70, x[3]=380, x[1]=45.
		x[0] = 20;
		x[4] = this.getSize().width - 20;
		x[2] = x[0] + 50;
		x[3] = x[4] - 20;
		x[1] = (x[0] + x[2])/2;
		// With a height of 315: y[0]=200, y[2]=(25+200)/2=112, y[3]=(25+112)/2=68,
		// y[1]=(200+112)/2=156.
		y[4] = 25;
		y[0] = this.getSize().height - 115;
		y[2] = (y[4] + y[0])/2;
		y[3] = (y[4] + y[2])/2;
		y[1] = (y[0] + y[2])/2;
		y[5] = this.getSize().height;
		// Fills with the background colour and wipes the previous frame from the reused image.
		g.clearRect(0, 0, this.getSize().width - 1, this.getSize().height - 1);
		drawRef(g);
		drawRef(g);
		drawWire(x[0], y[4], x[4], y[4], 1, g);
		drawWire(x[0], y[0], x[4], y[0], 1, g);
		drawWire(x[0], y[4]+1, x[0], y[0]-1, 2, g);
		drawWire(x[4], y[4]+1, x[4], y[0]-1, 2, g);
		
		Graphics2D g2d = (Graphics2D) g;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
        RenderingHints.VALUE_ANTIALIAS_ON);
		drawAxis(g);
		drawAxis(g);
		draw3DRect(x[4], y[2], 18, y[1]-y[3], ccolor1, g);  
		g.setColor(Color.white);
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
        RenderingHints.VALUE_ANTIALIAS_ON);
		MaestroG.subscripter("Z", "L", "", g, 11, x[4]-6, y[2]+2);
		MaestroG.subscripter("Z", "L", "", g, 11, x[4]-6, y[2]+2);
		draw3DRect(x[1], y[4], x[2]-x[0]-20, 18, ccolor1, g); 
		g.setColor(Color.white);
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
        RenderingHints.VALUE_ANTIALIAS_ON);
		MaestroG.subscripter("Z", "g", "", g, 11, x[1]-5, y[4]+2);
		MaestroG.subscripter("Z", "g", "", g, 11, x[1]-5, y[4]+2);
		drawCircle(x[0], y[2], 12, ccolor1, g);  // V1 that is V sub g in the figure
		g.setColor(Color.white);
		MaestroG.subscripter("V", "g", "", g, 11, x[0]-6, y[2]+1);
		MaestroG.subscripter("V", "g", "", g, 11, x[0]-6, y[2]+1);
		// Marks the ends of the line section between x[2] and x[3] on both wires.
		drawConnect(x[2], y[4], g);  // connection points
		drawConnect(x[2], y[0], g); 
		drawConnect(x[3], y[4], g);  
		drawConnect(x[3], y[0], g);
		drawStrings(g);
		// drawStub draws on buf rather than g; from paint these are the same image.
		drawStub(state.stub1);
		drawStub(state.stub2);
	}

	private void drawGrid(int [] x, int [] y, Graphics g) {
		g.setColor(Color.yellow);
		for (int i=0;i<5;i++) {
			g.drawLine(x[0], y[i], x[4], y[i]);
			g.drawLine(x[i], y[0], x[i], y[4]);
		}
	}

	/**
	 * Centred on (x, y); white top and left edges with black bottom and right edges give a raised
	 * look. w/2 and h/2 use integer division.
	 */
	private void draw3DRect(int x, int y, int w, int h, Color color, Graphics g) {
		g.setColor(color);
		g.fillRect(x-w/2, y-h/2, w, h);
		g.setColor(Color.white);
		g.drawLine(x-w/2, y-h/2, x+w/2, y-h/2);
		g.drawLine(x-w/2, y-h/2, x-w/2, y+h/2);
		g.setColor(Color.black);
		g.drawLine(x-w/2, y+h/2, x+w/2, y+h/2);
		g.drawLine(x+w/2, y-h/2, x+w/2, y+h/2);
	}

	private void drawRect(int x, int y, int w, int h, Color color, Graphics g) {
		g.setColor(color);
		g.fillRect(x-w/2, y-h/2, w, h);
	}

	/**
	 * The black arc starts at 30 degrees and sweeps 120 degrees clockwise, shading the lower right
	 * rim as a shadow.
	 */
	private void drawCircle(int x, int y, int r, Color color, Graphics g) {
		
		Graphics2D g2d = (Graphics2D) g;
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
        RenderingHints.VALUE_ANTIALIAS_ON);

		g.setColor(color);
		g.fillOval(x-r, y-r, 2*r, 2*r);
		g.setColor(Color.white);
		g.drawOval(x-r, y-r, 2*r, 2*r);
		g.setColor(Color.black);
		g.drawArc(x-r-1, y-r-1, 2*r+2, 2*r+2, 30, -120);
	}

	/**
	 * A white disc of diameter 7 with a black disc of diameter 5 inside it, both offset by integer
	 * halves (3 and 2). Antialiasing is switched off on exit, so later drawing without its own
	 * hint is not smoothed.
	 */
	private void drawConnect(int x, int y, Graphics g) {

		int r1 = 7;
		int r2 = 5;
		Graphics2D g2d = (Graphics2D) g;
		Stroke stroke = new BasicStroke(1.0f);	
        g2d.setStroke(stroke);

        // draw antialised circle

		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
        RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.setPaint(Color.white);
		g.fillOval(x - r1/2, y - r1/2, r1, r1);
		g2d.setPaint(Color.black);
		g.fillOval(x - r2/2, y - r2/2, r2, r2);

		stroke = new BasicStroke(1.0f);	
        g2d.setStroke(stroke);
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
        RenderingHints.VALUE_ANTIALIAS_OFF);
	}

	/**
	 * direct 1 adds a black line one pixel below (horizontal wires); direct 2 adds one one pixel
	 * right (vertical wires). Any other value draws only the white line.
	 */
	private void drawWire(int x1, int y1, int x2, int y2, int direct, Graphics g) {
		g.setColor(Color.white);
		g.drawLine(x1, y1, x2, y2);
		if (direct==1) {
			g.setColor(Color.black);
			g.drawLine(x1, y1+1, x2, y2+1);
		}
		else if (direct==2) {
			g.setColor(Color.black);
			g.drawLine(x1+1, y1, x2+1, y2);
		} 
	}

	/**
	 * Only enabled stubs are drawn. Each stub is two parallel lines that slant down and to the
	 * left from the top and bottom wires at the join point.
	 */
	public void drawStub(Stub stub) {
		int scale=40;
		 double scale2=0.5;
		if (stub.isEnable()) {
			double teta = 0.5235;
			// Position 0 maps to x[3] and 1 to x[2]. With x[2]=70 and x[3]=380, position 0.25
			// gives 380-0.25*310=302.
			int xJoin = (int) (x[3]-(stub.getPosition()/1.)*(x[3]-x[2]));
			int yTop = y[4]+2;
			// The slanted length is 80 pixels per unit of stub length (40/0.5). Length 0.25 gives
			// 20 pixels, cos(0.5235)≈0.866, so xEnd = xJoin-17 and yTopEnd = yTop+9.
			int xEnd = (int) (xJoin - scale*(stub.getLength()/scale2)*Math.cos(teta));                                   
			int yTopEnd = (int) (yTop + scale*(stub.getLength()/scale2)*Math.sin(teta));
			int yBottom = y[0];
			int yBottomEnd = (int) (yBottom + scale*(stub.getLength()/scale2)*Math.sin(teta));
			buf.setColor(Color.white);
			buf.drawLine(xJoin,yTop,xEnd,yTopEnd);
			buf.drawLine(xJoin,yBottom,xEnd,yBottomEnd);
			buf.setColor(Color.blue);
			buf.drawLine(xJoin, yTop+1, xEnd,yTopEnd+1);
			buf.drawLine(xJoin, yBottom+1, xEnd,yBottomEnd+1);
			// A stub that is not open is closed by a vertical line joining the two far ends.
			if (!stub.isOpen()) {
				buf.setColor(Color.white);
				buf.drawLine(xEnd,yTopEnd,xEnd,yBottomEnd);
				buf.setColor(Color.blue);
				buf.drawLine(xEnd+1,yTopEnd,xEnd+1,yBottomEnd); 
			}
		}
	}

	public void drawRef(Graphics g) {
		if (state.xpos <= 1. && state.xpos >= 0) {
			// Same mapping as the stub join, so a marker and a stub at equal positions line up.
			// Positions outside 0..1 draw nothing.
			int xRef = (int) (x[3]-(state.xpos/1.)*(x[3]-x[2]));
			int yTop = y[4]-10;
			int yBottom = y[0]+10;
			g.setColor(Color.green);
			MaestroG.drawArrow(xRef, yTop+20, 5, g);
			MaestroG.drawArrow(xRef, yBottom-20, 6, g);
		}
	} 

	private void drawAxis(Graphics g) {
		Graphics2D g2d = (Graphics2D) g;
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
        RenderingHints.VALUE_ANTIALIAS_ON);
		// The axis sits 15 pixels below the bottom wire, with ticks at x[2] and x[3]. These carry
		// the labels l and 0, which match the position mapping used by drawRef and drawStub.
		int y1 = y[0]+15;
		g.setColor(Color.black);
		g.drawLine(x[4], y1, x[0], y1);
		g.drawLine(x[2], y1-4, x[2], y1+4);
		g.drawLine(x[3], y1-4, x[3], y1+4);
		MaestroG.drawArrow(x[0], y1, 8, g);
		g.setFont(TheFonts.bold12);
		FontMetrics fm = g.getFontMetrics();
		g.setColor(Color.white);
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
        RenderingHints.VALUE_ANTIALIAS_ON);
		MaestroG.subscripterSerIT("l", "", "", g, 16, x[2]-2, y1+fm.getHeight()+2);
		MaestroG.subscripterSerIT("l", "", "", g, 16, x[2]-2, y1+fm.getHeight()+2);
		g.drawString("0", x[3]-3, y1+fm.getHeight()+2);	
		g.drawString("0", x[3]-3, y1+fm.getHeight()+2);	
		g.setColor(Color.black);
	}

	private void drawStrings(Graphics g) {
		Graphics2D g2d = (Graphics2D) g;
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
        RenderingHints.VALUE_ANTIALIAS_ON);
		Font symbol12 = TheFonts.symbol12;
		// Taken before any font is set here, so it measures the font current on entry; all
		// vertical spacing and the centring of the stub title use it.
		FontMetrics fm = g.getFontMetrics();
		g.setFont(symbol12);
		String lambda = "\u03BB";
		String omega = "\u03A9";
        String infinity = "\u221E";
        String epsilon = "\u03B5";
		int xstart = x[2]+40;
		int hh = y[5]-120;
		g.setColor(Color.white);
		g.setFont(TheFonts.sanSerif12);
		// The Z0 line starts above y[5]-120 by two and a half line heights of fm; the other rows
		// follow at fixed offsets.
		hh = hh - 3*fm.getHeight()+fm.getHeight()/2;
		MaestroG.subscripterSanSym2("Z", "0", " = " + state.getZ0(), " "+omega, g, 12, xstart, hh);
		MaestroG.subscripterSanSym2("Z", "0", " = " + state.getZ0(), " "+omega, g, 12, xstart, hh);
		epsilon_r = state.epsilon_r;
		hh = hh+25;
		MaestroG.subscripterSymFirst2(epsilon, "r", "", g, 14, xstart, hh);
		MaestroG.subscripterSymFirst2(epsilon, "r", "", g, 14, xstart, hh);
		g.setFont(labfont);
		MaestroG.subscripter("  ", "  ", " =  " + MaestroA.rounder(epsilon_r, 4), g, 12, xstart, hh);
		MaestroG.subscripter("  ", "  ", " =  " + MaestroA.rounder(epsilon_r, 4), g, 12, xstart, hh);
	
		hh = y[5]-46*fm.getHeight()/10;
		// a purely reactive load at or below -2E140 is shown as infinity
		int adjusted=0;
		if ((Complex.Real(state.getZL())==0.) && (Complex.Imaginary(state.getZL())<=-2E140)) {
			MaestroG.subscripter("Z", "L", " = ", g, 12, xstart, hh);
			MaestroG.subscripterSanSym2("", "", ""+infinity, " "+omega, g, 12, xstart+30, hh);
			MaestroG.subscripter("Z", "L", " = ", g, 12, xstart, hh);
			MaestroG.subscripterSanSym2("", "", ""+infinity, " "+omega, g, 12, xstart+30, hh);
		} else if ((Complex.Real(state.getZL())==0.) && (Complex.Imaginary(state.getZL())==0.)) {
				MaestroG.subscripter("Z", "L", " = ", g, 12, xstart, hh);
				MaestroG.subscripterSanSym2("", "", "0.0", " "+omega, g, 12, xstart+30, hh);
				MaestroG.subscripter("Z", "L", " = ", g, 12, xstart, hh);
				MaestroG.subscripterSanSym2("", "", "0.0", " "+omega, g, 12, xstart+30, hh);
		} else {
			MaestroG.subscripter("Z", "L", " = ", g, 12, xstart, hh);
			MaestroG.subscripterSanSym2("", "", ""+state.getZL().toString(0, 2), " "+omega, g, 12, xstart+30, hh);
			MaestroG.subscripter("Z", "L", " = ", g, 12, xstart, hh);
			MaestroG.subscripterSanSym2("", "", ""+state.getZL().toString(0, 2), " "+omega, g, 12, xstart+30, hh);
		}
		
		g.setColor(Color.yellow);
		// The title is centred horizontally on the canvas, 15 pixels from the top, and switches on
		// state.IsOpen.
		if (state.IsOpen) {
			g.drawString("OPEN STUB", this.getSize().width/2 - fm.stringWidth("OPEN STUB")/2, 15);
			g.drawString("OPEN STUB", this.getSize().width/2 - fm.stringWidth("OPEN STUB")/2, 15);
		}
		else {
			g.drawString("SHORTED STUB", this.getSize().width/2 - fm.stringWidth("SHORTED STUB")/2, 15);
			g.drawString("SHORTED STUB", this.getSize().width/2 - fm.stringWidth("SHORTED STUB")/2, 15);
		}

		g.setColor(Color.white);
		hh = hh+23;
		xstart = xstart + 7;
		frequency = state.frequency;
		// Picks the largest unit that keeps the value at or above 1, e.g. 2.5E9 prints as 2.5 GHz.
		// Values of 1E15 and above still use THz, and negative values fall into the Hz branch.
		if (frequency < 1000.) {
			g.drawString("    =  " + MaestroA.rounder(frequency, 6) + " Hz", xstart, hh);
			g.drawString("    =  " + MaestroA.rounder(frequency, 6) + " Hz", xstart, hh);
		}
		else if (frequency < 1.E6 && frequency >= 1000.) {
			g.drawString("    =  " + MaestroA.rounder(frequency/1.E3, 6) + " kHz", xstart, hh);
			g.drawString("    =  " + MaestroA.rounder(frequency/1.E3, 6) + " kHz", xstart, hh);
		}
		else if (frequency < 1.E9 && frequency >= 1.E6) {
			g.drawString("    =  " + MaestroA.rounder(frequency/1.E6, 6) + " MHz", xstart, hh);
			g.drawString("    =  " + MaestroA.rounder(frequency/1.E6, 6) + " MHz", xstart, hh);
		}
		else if (frequency < 1.E12 && frequency >= 1.E9) {
			g.drawString("    =  " + MaestroA.rounder(frequency/1.E9, 6) + " GHz", xstart, hh);
			g.drawString("    =  " + MaestroA.rounder(frequency/1.E9, 6) + " GHz", xstart, hh);
		}
		else if (frequency < 1.E15 && frequency >= 1.E12) {
			g.drawString("   =  " + MaestroA.rounder(frequency/1.E12, 6) + " THz", xstart, hh);
			g.drawString("   =  " + MaestroA.rounder(frequency/1.E12, 6) + " THz", xstart, hh);
		}
		else {
			g.drawString("    =  " + MaestroA.rounder(frequency/1.E12, 6) + " THz", xstart, hh);
			g.drawString("    =  " + MaestroA.rounder(frequency/1.E12, 6) + " THz", xstart, hh);
		}
		MaestroG.subscripterSerIT("f", "", "", g, 14, xstart-2, hh);
		MaestroG.subscripterSerIT("f", "", "", g, 14, xstart-2, hh);
		
		wavelength = state.wavelength;
		xstart = xstart - 2;
		hh = hh+23;
		MaestroG.subscripterSymFirst2(lambda, "", "", g, 14, xstart, hh);
		MaestroG.subscripterSymFirst2(lambda, "", "", g, 14, xstart, hh);
		g.setFont(labfont);
		// Zero frequency prints the wavelength as the infinity sign, drawn in the symbol font
		// after ten spaces of fm width.
		if (state.frequency == 0.) {
			MaestroG.subscripter("   ", "", " =      m", g, 12, xstart, hh);
			g.setFont(symbol12);
			g.drawString("\u221E", xstart+fm.stringWidth("          "), hh);
			g.setFont(labfont);
			MaestroG.subscripter("   ", "", " =      m", g, 12, xstart, hh);
			g.setFont(symbol12);
			g.drawString("\u221E", xstart+fm.stringWidth("          "), hh);
			g.setFont(labfont);
		} else {
			// Wavelengths of a million metres or more are shown in thousands of km, e.g. 2.5E6 m
			// prints as 2.5 x 10^3 km.
			if (wavelength >= 1.E6 && state.frequency > 0.) {
				MaestroG.subSymsup("   ", "", " = " + MaestroA.rounder(wavelength/1.E6, 3), "", "x 10",
				 "3", " km", g, 12, xstart, hh);
				MaestroG.subSymsup("   ", "", " = " + MaestroA.rounder(wavelength/1.E6, 3), "", "x 10",
				 "3", " km", g, 12, xstart, hh);
			}
			else if (wavelength < 1.E6 && wavelength >= 1000.) {
				 MaestroG.subscripter("   ", "", " =  " + MaestroA.rounder(wavelength/1.E3, 4) + 
					" km", g, 12, xstart, hh);
				 MaestroG.subscripter("   ", "", " =  " + MaestroA.rounder(wavelength/1.E3, 4) + 
					" km", g, 12, xstart, hh);
			}
			else if (wavelength < 1000. && wavelength >= 0.1) {
				 MaestroG.subscripter("   ", "", " =  " + MaestroA.rounder(wavelength, 4) +
					 " m", g, 12, xstart, hh);
				 MaestroG.subscripter("   ", "", " =  " + MaestroA.rounder(wavelength, 4) + 
					" m", g, 12, xstart, hh);
			}
			else if (wavelength < 0.1 && wavelength >= 0.01) {
				 MaestroG.subscripter("   ", "", " =  " + MaestroA.rounder(wavelength*100., 4) + 
					 " cm", g, 12, xstart, hh);
				 MaestroG.subscripter("   ", "", " =  " + MaestroA.rounder(wavelength*100., 4) + 
					" cm", g, 12, xstart, hh);
			}
			else if (wavelength < 100. && wavelength >= 0.0001) {
				 MaestroG.subscripter("   ", "", " =  " + MaestroA.rounder(wavelength*1000., 4) + 
					" mm", g, 12, xstart, hh);
				 MaestroG.subscripter("   ", "", " =  " + MaestroA.rounder(wavelength*1000., 4) + 
					" mm", g, 12, xstart, hh);
			}
			else if (wavelength < 0.0001 && wavelength >= 1.E-6) {
				 MaestroG.subscripter("   ", "", " =  " + MaestroA.rounder(wavelength*1.e6, 4) +
					 " \u00B5 m", g, 12, xstart, hh);
				 MaestroG.subscripter("   ", "", " =  " + MaestroA.rounder(wavelength*1.e6, 4) + 
					" \u00B5 m", g, 12, xstart, hh);
			}
			else if (wavelength < 1.E-6) {
				 MaestroG.subscripter("   ", "", " =  " + MaestroA.rounder(wavelength*1.e9, 4) +
					 " nm", g, 12, xstart, hh);
				 MaestroG.subscripter("   ", "", " =  " + MaestroA.rounder(wavelength*1.e9, 4) + 
					" nm", g, 12, xstart, hh);
			}
		}	
	}

	public void mousePressed(MouseEvent e) {}

	public void mouseReleased(MouseEvent e) {}

	public void mouseClicked(MouseEvent e) {}

	/**
	 * Entering and leaving the canvas both set the focus flag and request a repaint.
	 */
	public void mouseEntered(MouseEvent e) {
		IsFocusOn = true;
		this.repaint();
	}

	public void mouseExited(MouseEvent e) {
		IsFocusOn = false;
		this.repaint();
	}
}
