/*
 * Paints a fixed instructions page into an off-screen image: a title, input headings with
 * subscripted symbols, a right-hand text column about the two matching solutions, a figure image
 * and a boxed credit block. Text with subscripts is placed by measuring preceding strings with
 * FontMetrics and passing pixel offsets to MaestroG helpers. A CLOSE button framed by two larger
 * panels is the only component; the owner reads it through the public bclose field.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Panel;
import java.awt.RenderingHints;
import java.awt.TextField;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

public class Instructions extends Panel  {
    
    /**
     * Pale cream used as the panel's background color.
     */
    private static final Color bgcolor = new Color(0xff, 0xff, 0xf5);
    public TextField epsilon;
    private Paint paint;
    private Image im;
    private Graphics buf;
    private BufferedImage figure;
    public Button bclose;
    StateVars state;

 	
    public Instructions(StateVars state) {
        this.state = state;
        setLayout(null);
        setBackground(bgcolor);
      
        // The button sits at fixed bounds. Two panels added after it, each one pixel larger on
        // every side (light gray, then black), stay beneath it, because earlier-added AWT
        // components are drawn on top; together they form a two-pixel border.
        bclose = new Button("CLOSE");
        bclose.setBackground(new Color(240,240,255));       
        add(bclose);
        int xstart, ystart, xwidth, ywidth;
        xstart = 490;
        ystart = 390;
        xwidth = 70;
        ywidth = 27;
        bclose.setBounds(xstart, ystart, xwidth, ywidth);
        Panel EscapeButtonBoundary2 = new Panel();
        EscapeButtonBoundary2.setBackground(Color.lightGray);
        add(EscapeButtonBoundary2);
        EscapeButtonBoundary2.setBounds(xstart-1, ystart-1, xwidth+2, ywidth+2); 
        Panel EscapeButtonBoundary3 = new Panel();
        EscapeButtonBoundary3.setBackground(Color.black);
        add(EscapeButtonBoundary3);
        EscapeButtonBoundary3.setBounds(xstart-2, ystart-2, xwidth+4, ywidth+4); 
      
   }
	
   public void paint(Graphics g){
       // The buffer is rebuilt whenever its size no longer matches the panel's, so a resized panel
       // never shows a stale or cropped image.
       if ( im == null || im.getWidth(null) != getSize().width || im.getHeight(null) != getSize().height ) {
            im = createImage(this.getSize().width, this.getSize().height);  
            buf = im.getGraphics();
            drawCanvas(buf);
        } else
            drawCanvas(buf);      
       g.drawImage(im, 0, 0, null);
    }
	
   public void update(Graphics g) {
        paint(g);
    }
      
   public void clear () {             
        // This erases the on-screen area directly; repaint then redraws it from the buffer.
        Graphics g = this.getGraphics();  
        g.clearRect(0, 0, this.getSize().width, this.getSize().height);
        g.dispose();
        repaint();
    }

   public void drawCanvas(Graphics g0) {
 
        Graphics2D g2d = (Graphics2D) g0;
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                              RenderingHints.VALUE_ANTIALIAS_ON);      

        g0.clearRect(0, 0, this.getSize().width-1, this.getSize().height-1);

        // The shared flag is saved, forced off while this page draws, and restored at the end, so
        // other users of MaestroG see the value they had before.
        boolean biggerfont = MaestroG.useBiggerFont;
        MaestroG.useBiggerFont = false;           
        
        g0.setColor(Color.black);
        g0.setFont(state.ttfFont.deriveFont(Font.BOLD,16));
        
        try {
            // The figure is read again on each redraw. If an IOException occurs, the trace is
            // printed and figure keeps its earlier value.
            figure = ImageIO.read(getClass().getResource("figuree.gif"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        
        String title = "Instructions";
        g0.drawString(title, 20, 25);
		
   		g0.setColor(Color.red);
   		g0.setFont(state.ttfFont.deriveFont(Font.BOLD, 15));
        g0.drawString("Input", 25, 60);

  		g0.setColor(Color.black);
   		g0.setFont(state.ttfFont.deriveFont(14.0f));
		int step = 20;
		g0.setFont(state.ttfFont.deriveFont(12.0f));
		FontMetrics fmetric0 = g0.getFontMetrics();
   		g0.setFont(state.ttfFont.deriveFont(14.0f));
		FontMetrics fmetric2LTR = g0.getFontMetrics();
		// The offset covers the 14-pt main text plus the subscript measured with 12-pt metrics, so
		// the second subscripter call starts where the first one's output ends.
		int shiftx = fmetric2LTR.stringWidth("Line Parameters (Z and ") +
                       fmetric0.stringWidth("01");
    	   MaestroG.subscripter("Line Parameters (Z", "0", " and", g0, 14, 25, 90);
		MaestroG.subscripter("\u03B5", "r", ")", g0, 14, 25+shiftx, 90);
   		MaestroG.subscripter("Load Impedance Z", "L", "", g0, 14, 25, 100 + step);

		// The right column starts at x = 391 with baselines at row + n*line; for example, n = 6
		// gives 20 + 132 = 152.
		int row = 20;
		int line = 22;
		g0.drawString("The goal is to match the feedline to the load by", 391, row);
		g0.drawString("connecting a separate, short-circuited line to the", 391, row + 1*line);
		g0.drawString("original line at a distance d from the load.", 391, row + 2*line);

   		g0.drawString("Two solutions exist:", 391, row + 4*line);

   		shiftx = fmetric2LTR.stringWidth("    (a) Select d such that y (") +
                       fmetric0.stringWidth("1");
		MaestroG.subscripter("    (a) Select d", "1", " such that y (", g0, 14, 391, row + 6*line);
		MaestroG.subscripter(" d", "1", ") = 1+ jx,", g0, 14, 391+shiftx, row + 6*line);
		shiftx = fmetric2LTR.stringWidth("        and then select ");
   		g0.drawString("        and then select ", 391, row + 7*line);
		MaestroG.subscripterIT("l", "1", " such that ", g0, 14, 391+shiftx, row + 7*line);
		g0.setFont(state.italicFont.deriveFont(14.0f));
		FontMetrics fmetric2ITL = g0.getFontMetrics();
		// This adds the widths of the italic "l", its subscript and " such that ", so the "y_s("
		// call starts after them.
		shiftx += fmetric2ITL.stringWidth("l") + fmetric0.stringWidth("1") + fmetric2LTR.stringWidth(" such that ");
		g0.setFont(state.ttfFont.deriveFont(14.0f));
		MaestroG.subscripter("y", "s", "(", g0, 14, 396+shiftx, row + 7*line);
		// The assignment inside the argument moves shiftx past "y(" and the subscript "s" before "
		// l1) = -jx." is drawn.
		MaestroG.subscripterIT(" l", "1", ") = -jx.", g0, 14, 396+(shiftx+=fmetric2LTR.stringWidth("y(") + fmetric0.stringWidth("s")), row + 7*line);

   		shiftx = fmetric2LTR.stringWidth("    (b) Select d such that y (") +
                       fmetric0.stringWidth("2");
		MaestroG.subscripter("    (b) Select d", "2", " such that y (", g0, 14, 391, row + 9*line);
		MaestroG.subscripter(" d", "2", ") = 1 - jx,", g0, 14, 391+shiftx, row + 9*line);
		shiftx = fmetric2LTR.stringWidth("        and then select ");
   		g0.drawString("        and then select ", 391, row + 10*line);
		MaestroG.subscripterIT("l", "2", " such that ", g0, 14, 391 + shiftx, row + 10*line);
		shiftx += fmetric2ITL.stringWidth("l") + fmetric0.stringWidth("2") + fmetric2LTR.stringWidth(" such that ");
		MaestroG.subscripter("y", "s", "(", g0, 14, 396+shiftx, row + 10*line);
		MaestroG.subscripterIT(" l", "2", ") = jx.", g0, 14, 396+(shiftx+=fmetric2LTR.stringWidth("y(") + fmetric0.stringWidth("s")), row + 10*line);

		g0.drawString("The final output is a plot of | \u0393 |, as seen by", 391, row + 12*line);
		g0.drawString("the feedline, as a function of frequency.", 391, row + 13*line);
        g0.drawImage(figure, 20, 175, this);
		
        drawCopyRight(g0);

        MaestroG.useBiggerFont = biggerfont;

   }
	
   public void drawCopyRight(Graphics g0) {

		// The credit block is anchored 70 px above the bottom edge, with text baselines 20, 40 and
		// 60 px below that anchor.
		int lineoffset = 20, yoffset = getSize().height - 70, xoffset = 0;
    
      	g0.setColor(Color.black);
      	g0.setFont(state.ttfFont.deriveFont(14.0f));
      	FontMetrics fmetric0 = g0.getFontMetrics();

      	String stmt1 = "Applet Design: Jane Example";
      	g0.drawString(stmt1, xoffset + 15, yoffset + lineoffset );

      	String stmt2 = "Interactive Java", symbol = "TM", stmt3 = " platform:  www.maker.example";
      	MaestroG.superscripter(stmt2, symbol, stmt3, g0, 14, xoffset + 15, yoffset + 2*lineoffset );
      	// This is the width of the full second credit line plus 10. The bracket drawn below puts
      	// its right edge 25 px past that and runs it 80 px down from the top line.
      	int xproportional = fmetric0.stringWidth(stmt2+symbol+stmt3)+10;

      	String stmt4 = "All Rights Reserved";
      	g0.drawString(stmt4, xoffset + 15, yoffset + 3*lineoffset );

      	g0.drawLine(xoffset, yoffset, xoffset + xproportional + 25, yoffset);
      	g0.drawLine(xoffset + xproportional + 25,
                     yoffset, xoffset + xproportional + 25, yoffset + 4*lineoffset);
        
   }
   	
}
