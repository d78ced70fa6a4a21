/*
 * Paints the text panel that explains each step of a stub-matching procedure, and picks the step
 * from the step number held in the shared StateVars. paint lazily creates an offscreen image the
 * first time, has drawCanvas render into it, and then copies it to the screen. drawCanvas clears
 * the buffer, draws a bevelled border, sets the Greek-letter strings and hands off to one of nine
 * step methods. Those methods only read values from the state: load impedance and admittance, Z0,
 * stub positions, lengths and susceptances. The caller must fill in those values and the step
 * number before asking for a repaint.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

public class StepCanvas extends Canvas
{
 /**
  * Panel background colour; drawCanvas derives the darker and brighter edge colours of the
  * bevelled border from it.
  */
 private static final Color bgcolor = new Color(236,236,236);
  
  /**
   * Fonts come from the shared TheFonts constants; each step method sets the one it needs before
   * drawing plain strings.
   */
  private final Font titlefont = TheFonts.sanSerif18;
  private final Font titlefont2 = TheFonts.sanSerif14;
  private final Font titlefont3 = TheFonts.bold16;     
  private final Font textfont = TheFonts.sanSerif15;  
  private final Font symbolfont = TheFonts.serif15;
  
  private final Font textfont2 = TheFonts.sanSerif13;
  private final Font textfont3 = TheFonts.sanSerif14;  
  private final Font symbolfont2 = TheFonts.serif14;
    
    /**
     * Offscreen buffer and its Graphics, created together on the first paint at the size the
     * canvas had then; later paints reuse both, so a later resize does not change the buffer size.
     */
    private Image im;
  private Graphics buf;
  /**
   * Greek-letter strings that drawCanvas assigns on every repaint before any step method runs, so
   * they stay null until the first drawCanvas call.
   */
  public String Bigomega, omega, alpha ,Ohm , lambda, infinity, Gamma;
  public  String epsilon;
  
  /**
   * Baseline of the first body line below the title; steps 1 to 8 place their other lines as
   * offsets from it, while step9 uses its own local value.
   */
  public int ystart = 55;
 
       /**
        * Shared model read here for the step number and for every value that is displayed; this
        * class never writes to it.
        */
       StateVars state;
   Stub stub; 
    
    /**
     * Point sizes passed to the MaestroG text helpers: fonto is used by steps 3 to 8 and fonto2 by
     * steps 1 and 2.
     */
    private int fonto = 15;
  private int fonto2 = 13;
  private int fonto3 = 11;

  //CONSTRUCTOR ******************************************************************
    StepCanvas(StateVars state)
    { 
        // Only stores the reference; nothing is drawn until AWT calls paint.
        this.state = state; 
            setBackground(bgcolor);
    }
    
    
    //*************** Double buffer **********************************   
  public void paint(Graphics g)
  {
    // The buffer is created on the first paint because createImage needs a displayable component
    // with a real size; every later call skips straight to redrawing into the existing buffer.
    if(im==null){ 
      im=createImage(this.getSize().width,this.getSize().height);
      buf=im.getGraphics();
        drawCanvas(buf);
    }
    else drawCanvas(buf);   
    // The finished frame is copied to the screen in one call, so the user never sees the buffer
    // being cleared and redrawn.
    g.drawImage(im,0,0,null);
    
  }
  
  
  /**
   * Overriding update skips the default background clear before paint; without this override each
   * repaint would flicker.
   */
  public void update(Graphics g)
  {
    paint(g);   
  }
  
   
  //________________ Principal function _____________________
 
  public void  drawCanvas( Graphics g)
  {
      
    // The buffer is reused between repaints, so clearing it first keeps text from an earlier step
    // from showing through.
    g.clearRect(0,0,this.getSize().width,this.getSize().height);   
    // Darker 2-pixel strips along the bottom and right edges, with brighter ones along the left
    // and top below, give the panel a raised bevel.
    g.setColor(bgcolor.darker());
    g.fillRect(0,  this.getSize().height-2, this.getSize().width, 2);
    g.fillRect(this.getSize().width-2,0, 2, this.getSize().height);  
    g.setColor(bgcolor.brighter());
    g.fillRect(0, 0, 2, this.getSize().height -1);
    g.fillRect(0, 0, this.getSize().width-2, 2);          
       
    g.setFont(TheFonts.symbol15);
      
    // The letters are reassigned on every repaint; Ohm and Bigomega hold the same character.
    Bigomega = "\u03A9";    omega = "\u03C9";    alpha = "\u03B1";
    lambda = "\u03BB";      Ohm = "\u03A9";      infinity = "\u221E";
    Gamma = "\u0393";       epsilon = "\u03B5";  
       
    ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);  
      
      
      // A step number outside 1 to 9 matches no case, and only the cleared background and the
      // border are drawn.
      switch (state.getStepNumber())
      {
                case 1:  step1 (g);                break;
                case 2:  step2 (g);                break;
                case 3:  step3 (g);                break;
                case 4:  step4 (g);                break;
                case 5:  step5 (g);                break;
                case 6:  step6 (g);                break;
                case 7:  step7 (g);                break;
                case 8:  step8 (g);                break;
                case 9:  step9 (g);                break;
      }
      
      
    }
  
  
  
  
  /**
   * Shows the load impedance with its real and imaginary parts, its value normalised to Z0, and
   * whether the reactive part is modelled as an inductor or a capacitor.
   */
  private void step1(Graphics g)
  {
    String  tampa = "Step 1";                       
    g.setColor(Color.red.darker());
    g.setFont(titlefont);
    g.drawString(tampa,14, g.getFontMetrics().getHeight());
    
    g.setColor(Color.black);
    g.setFont(textfont);
    FontMetrics fm = g.getFontMetrics();
    
    g.drawString("- Identify normalized load impedance", 15, ystart);
    
    
        
    //----------------------------------------------------------------
    
    g.setColor(Color.blue.darker());
    
    // A negative reactance is printed as " - j |X|" rather than "+ j -X"; a reactance of exactly
    // zero takes the "+" branch.
    if (state.getZL().Imaginary()>=0)
    {
    // The actual impedance is drawn 25 pixels below the first body line, followed by the ohm
    // symbol.
    MaestroG.subsubsubSymbol("Z", "L", " = R", "L", " + j X", "L", "= " + 
            MaestroA.rounder(state.getZL().Real(),4) + " + j " + MaestroA.rounder(state.getZL().Imaginary(),4) , "  " + Bigomega, g, fonto2, 30,ystart+25  );
    }
    else
    {
  MaestroG.subsubsubSymbol("Z", "L", " = R", "L", " + j X", "L", "= " + 
            MaestroA.rounder(state.getZL().Real(),4) + " - j " + MaestroA.rounder(Math.abs(state.getZL().Imaginary()),4) , "  " + Bigomega, g, fonto2, 30, ystart+25  ); 
    }
                    
    //----------------------------------------------------------------------------
          
            
    if (state.getZL().Imaginary()>=0)
    {
    // Normalising divides both parts by Z0, e.g. ZL = 100 - j50 with Z0 = 50 gives r = 2 and x =
    // 1, shown as "2 - j 1"; a Z0 of zero would produce infinite or NaN values.
    MaestroG.subsubsub("z", "L", " = r", "L", " + j x", "L", "= " + 
            MaestroA.rounder(state.getZL().Real()/state.getZ0(),4)  + " + j " + MaestroA.rounder(state.getZL().Imaginary()/state.getZ0(),4), g, fonto2, 30, ystart+50  );    
    }
    else
    {
    MaestroG.subsubsub("z", "L", " = r", "L", " + j x", "L", "= " + 
            MaestroA.rounder(state.getZL().Real()/state.getZ0(),4)  + " - j " + MaestroA.rounder(Math.abs(state.getZL().Imaginary())/state.getZ0(),4), g, fonto2, 30, ystart+50  );  
    }           
    
//---------------------------------------------------------------       
    
    int xstart=15;
    
     // The sign of the load reactance decides the wording: zero or positive is described as an
     // inductor, negative as a capacitor.
     if (state.getZL().Imaginary()>=0)
    {
    g.setColor(Color.black);
    MaestroG.subscripter("- For frequency analysis, we assume R","L", "", g, fonto2, xstart, 135); 
    // largura is the width of "- " in textfont, the font whose metrics were taken earlier, so the
    // continuation lines start under the text that follows the dash.
    int largura = fm.stringWidth("- ");     
    g.drawString("remains unchanged and we model" , xstart+largura, 155);
     g.drawString("the imaginary part as an inductor" , xstart+largura, 175); 
    }   
    else
    {
    g.setColor(Color.black);
    MaestroG.subscripter("- For frequency analysis, we assume R","L", "", g, fonto2, xstart, 135); 
    int largura = fm.stringWidth("- ");     
    g.drawString("remains unchanged and we model" , xstart+largura, 155);
    g.drawString("the imaginary part as a capacitor" , xstart+largura, 175); 
    }
 
  }
  
//-------------------------------------------------------------------------
  
    private void step2(Graphics g)
  {
    // Shows the SWR circle radius label, then the load admittance, both actual and normalised.
    String tampa = "Step 2";
    
    g.setColor(Color.red.darker());
    g.setFont(titlefont);
    g.drawString(tampa, 14, g.getFontMetrics().getHeight());
    
    g.setColor(Color.black);
    g.setFont(textfont); 

    
    // The radius is shown symbolically as the magnitude of the reflection coefficient, using the
    // Gamma string set in drawCanvas.
    MaestroG.subscripterSS2("- Plot SWR circle with radius  r = ","" , "| " + Gamma +" |", g, 14, 15, ystart); 
    
    g.setFont(textfont); 
    
    g.drawString("- Identify normalized load admittance" , 15, ystart+30);    
    
    g.setColor(Color.blue.darker());
    
    // The sign test on the admittance's imaginary part chooses between "+ j B" and "- j |B|"; a
    // zero susceptance takes the "+" branch.
    if (state.getYL().Imaginary()>=0)
    {
  // The actual admittance sits at a fixed y of 110, so changing ystart moves the normalised line
  // below but not this one.
  MaestroG.subsubsub("Y", "L", " = G", "L", " + j B", "L", "= " + 
            MaestroA.rounder(state.getYL().Real(),6) + " + j " + MaestroA.rounder(state.getYL().Imaginary(),6) + "  S", g, fonto2, 15, 110  ); 
    }           
    else
    {
  MaestroG.subsubsub("Y", "L", " = G", "L", " + j B", "L", "= " + 
            MaestroA.rounder(state.getYL().Real(),4) + " - j " + MaestroA.rounder(Math.abs(state.getYL().Imaginary()),4)  + "  S" , g, fonto2, 15, 110);  
    }
    
    if (state.getYL().Imaginary()>=0)
    {
    // Normalised admittance is the actual admittance multiplied by Z0, e.g. Y = 0.02 - j0.01 S
    // with Z0 = 50 gives y = 1 - j0.5.
    MaestroG.subsubsub("y", "L", " = g", "L", " + j b", "L", "= " + 
            MaestroA.rounder(state.getYL().Real()*state.getZ0(),5)  + " + j " + MaestroA.rounder(state.getYL().Imaginary()*state.getZ0(),5), g, fonto2, 15, ystart+100  );  
   
    }
    else
    {
   MaestroG.subsubsub("y", "L", " = g", "L", " + j b", "L", "= " + 
            MaestroA.rounder(state.getYL().Real()*state.getZ0(),5)  + " - j " + MaestroA.rounder(Math.abs(state.getYL().Imaginary())*state.getZ0(),5), g, fonto2, 15, ystart+100  );   

    }

  }
    
    //--------------------------------------------
    
     private void step3(Graphics g)
  {
      // Introduces the first solution with text only; no state values are read apart from the step
      // number that chose this method.
      String tampa = "First Solution";
      g.setColor(Color.red.darker());
      g.setFont(titlefont);
      g.drawString(tampa, 14, g.getFontMetrics().getHeight());
      g.setColor(Color.black);
      g.setFont(textfont); 
      FontMetrics fm = g.getFontMetrics();

     g.drawString("Corresponds to  the  first  intersection" , 15, ystart);
     g.drawString("between SWR circle and unitary circle" , 15, ystart+fm.getHeight());
     g.drawString("with admittance as a reference." , 15, ystart+2*fm.getHeight());
       g.setColor(Color.red.darker());
      // The prompt sits four line heights below the first line, which leaves a blank line after
      // the three-line description.
      g.drawString("Click Next Step to proceed" , 15, ystart+4*fm.getHeight());
  }
  
    
     //--------------------------------------------   
     
      private void step4(Graphics g)
  {
      // Shows where along the line the first stub goes and the normalised line admittance at that
      // point, or a warning when the load has zero resistance.
      String tampa = "Step 3  -  First Solution";
      g.setColor(Color.red.darker());
      g.setFont(titlefont);
      g.drawString(tampa, 14, g.getFontMetrics().getHeight());
      g.setColor(Color.black);
      g.setFont(textfont); 
      FontMetrics fm = g.getFontMetrics();
     
     // The real and imaginary parts are compared with exact double equality; only a load with zero
     // resistance gets the "cannot be matched" message, worded by whether the reactance is also
     // zero.
     if (state.getZL().Real() == 0 )
     {
         g.setColor(Color.red);
         String text;
         if (state.getZL().Imaginary() == 0 )
             text = "The load is a short circuit and ";
         else
             text = "The load is purely imaginary and";
         g.drawString(text, 15, ystart+fm.getHeight());
        g.drawString("it cannot be matched.", 15, ystart+2*fm.getHeight());
        // An extra half line height separates the instruction from the two warning lines.
        g.drawString("Please, go Back to Start.", 15, ystart+4*fm.getHeight()+fm.getHeight()/2);
     }
     else
     {
          g.drawString("Move along the transmission line from", 15, ystart);
         g.drawString("load to generator until a position  with", 15, ystart+fm.getHeight());
         g.drawString("normalized conductance   g = 1.0  is", 15, ystart+2*fm.getHeight());
         g.drawString("reached.", 15, ystart+3*fm.getHeight());
          g.drawString("The first solution is at location", 15, ystart+4*fm.getHeight()+fm.getHeight()/2);
         
         g.setColor(Color.blue.darker());
      
           // dd1 is the first stub distance from the load in wavelengths, drawn with the lambda
           // symbol after it.
           MaestroG.subscripterSSSS("  d", "1", " = " + MaestroA.rounder(state.dd1,4), " " + lambda, "  from the load", g, fonto,15,ystart+6*fm.getHeight()-fm.getHeight()/4); 
           
         g.setColor(Color.black);
         g.drawString("with normalized line admittance:", 15, ystart+7*fm.getHeight() );
         
         g.setColor(Color.blue.darker());
         // The line susceptance is printed with the opposite sign of the stub susceptance BBs1,
         // because the stub cancels it: BBs1norm = -1.2 gives "y(d1) = 1.0 + j 1.2".
         if (state.BBs1<0)
         {
         String text = " = 1.0 + j " + MaestroA.rounder(Math.abs(state.BBs1norm),5);
         MaestroG.subscripter("  y(d", "1", ")" + text, g, fonto, 15, ystart+8*fm.getHeight()+fm.getHeight()/2); 
         }
         else
         {
         String text = " = 1.0 - j " + MaestroA.rounder(Math.abs(state.BBs1norm),5);
            MaestroG.subscripter("  y(d", "1", ")" + text, g, fonto, 15, ystart+8*fm.getHeight()+fm.getHeight()/2); 
         }
     }   
     
     
    
  }
 
 //-------------------------------------------------------------------------
  
 
   private void step5(Graphics g)
  {
      // Shows the first stub's length in wavelengths and its susceptance, in siemens and
      // normalised.
      String tampa = "Step 4  -  First Solution";
      g.setColor(Color.red.darker());
      g.setFont(titlefont);
      g.drawString(tampa, 14, g.getFontMetrics().getHeight());
      g.setColor(Color.black);
      g.setFont(textfont); 
      FontMetrics fm = g.getFontMetrics();
     
     g.drawString("To cancel the imaginary part of the", 15, ystart);
     g.drawString("line admittance we add a stub with:", 15, ystart+fm.getHeight());    
     g.drawString("Length:", 15, ystart+2*fm.getHeight()+fm.getHeight()/2);
     
     g.setColor(Color.blue.darker());
     
     // The leading spaces push the length symbol to the right so it shares a baseline with the
     // "Length:" label drawn just above.
     MaestroG.subscripterSSSIT("               l", "1", " = " + MaestroA.rounder(state.LL1,4) + " ", lambda, g, fonto, 15, ystart+2*fm.getHeight()+fm.getHeight()/2);
     
     g.setColor(Color.black);
     g.drawString("Admittance: ", 15, ystart+4*fm.getHeight()-fm.getHeight()/4);
     
     g.setColor(Color.blue.darker());
     
     // The sign of both lines comes from BBs1 alone, while the magnitudes come from BBs1 and
     // BBs1norm; this is the reverse of the sign shown for the line admittance in step4.
     if (state.BBs1<0)
     {
         MaestroG.subscripter("  Y", "1", " = - j " + MaestroA.rounder(Math.abs(state.BBs1),5)  + "  S     (actual)", g, fonto, 15, ystart+5*fm.getHeight()); 
         MaestroG.subscripter("  y", "1", " = - j " + MaestroA.rounder(Math.abs(state.BBs1norm),5) + "           (normalized)", g, fonto, 15, ystart+6*fm.getHeight()+fm.getHeight()/2); 
         }
     else
     {
         MaestroG.subscripter("  Y", "1", " = j " + MaestroA.rounder(Math.abs(state.BBs1),5)  + "  S      (actual)", g, fonto, 15, ystart+5*fm.getHeight()); 
         MaestroG.subscripter("  y", "1", " = j " + MaestroA.rounder(Math.abs(state.BBs1norm),5) + "           (normalized)", g, fonto, 15, ystart+6*fm.getHeight()+fm.getHeight()/2);
     }    
     
      
    
  }
  
 
//-------------------------------------------------------------------------
  
    private void step6(Graphics g)
  {
      // Introduces the second solution with text only, laid out like step3.
      String tampa = "Second Solution";
      g.setColor(Color.red.darker());
      g.setFont(titlefont);
      g.drawString(tampa, 14, g.getFontMetrics().getHeight());
      g.setColor(Color.black);
      g.setFont(textfont); 
      FontMetrics fm = g.getFontMetrics();
     
     g.drawString("There is also a solution corresponding", 15, ystart);
     g.drawString("to the other  intersection  between  the ", 15, ystart+fm.getHeight());
     g.drawString("SWR circle and the unitary circle.", 15, ystart+2*fm.getHeight());
      g.setColor(Color.red.darker());
      g.drawString("Click Next Step to proceed" , 15, ystart+4*fm.getHeight());
      
     
  }
    
//-------------------------------------------------------------------------
  
    private void step7(Graphics g)
  {
      // Second-solution counterpart of step4, using dd2 and BBs2; this step has no zero-resistance
      // check.
      String tampa = "Step 3  -  Second Solution";
      g.setColor(Color.red.darker());
      g.setFont(titlefont);
      g.drawString(tampa, 14, g.getFontMetrics().getHeight());
      g.setColor(Color.black);
      g.setFont(textfont); 
      FontMetrics fm = g.getFontMetrics();
     
     g.drawString("A second stub can be inserted at the new", 15, ystart);
     // The extra 5 pixels open the gap between the two lines slightly.
     g.drawString("location:", 15, ystart+5+fm.getHeight());
  
       g.setColor(Color.blue.darker());
      
      // 25*h/10 is 2.5 line heights in integer arithmetic, e.g. a height of 18 gives 45 pixels
      // below ystart.
      MaestroG.subscripterSSSS("  d", "2", " = " + MaestroA.rounder(state.dd2,4), " " + lambda, "  from the load", g, fonto,15,ystart+25*fm.getHeight()/10); 
     
     g.setColor(Color.black.darker());
     g.drawString("with normalized line admittance:", 15, ystart+4*fm.getHeight());
     
         
     g.setColor(Color.blue.darker());
     // As in step4, the line susceptance is printed with the opposite sign of the stub susceptance
     // BBs2, and a zero value takes the "- j" branch.
     if (state.BBs2<0)
     {
         String text = " = 1.0 + j " + MaestroA.rounder(Math.abs(state.BBs2norm),5);
         MaestroG.subscripter("  y(d", "2", ")" + text, g, fonto, 15, ystart+5*fm.getHeight()+fm.getHeight()/2); 
         }
     else
     {
         String text = " = 1.0 - j " + MaestroA.rounder(Math.abs(state.BBs2norm),5); 
        MaestroG.subscripter("  y(d", "2", ")" + text, g, fonto, 15, ystart+5*fm.getHeight()+fm.getHeight()/2); 
         
     }
    
    
     
  }
    
    
 //***************************************************************************
    
   //------------------------------      
   private void step8(Graphics g)
  {
      // Second-solution counterpart of step5: the stub length LL2 and the actual and normalised
      // susceptance BBs2, with the sign taken from BBs2.
      String tampa = "Step 4  -  Second Solution";
      g.setColor(Color.red.darker());
      g.setFont(titlefont);
      g.drawString(tampa, 14, g.getFontMetrics().getHeight());
      g.setColor(Color.black);
      g.setFont(textfont); 
      FontMetrics fm = g.getFontMetrics();
     
     g.drawString("To cancel the imaginary part of the line", 15, ystart);
     g.drawString("admittance we add a stub with:", 15, ystart+fm.getHeight());
     g.drawString("Length:", 15, ystart+2*fm.getHeight()+fm.getHeight()/2);
     g.setColor(Color.blue.darker());
     
     MaestroG.subscripterSSSIT("               l", "2", " = " + MaestroA.rounder(state.LL2,4) + " ", lambda, g, fonto, 15, ystart+2*fm.getHeight()+fm.getHeight()/2);
     
     g.setColor(Color.black);
     g.drawString("Admittance: ", 15, ystart+4*fm.getHeight()-fm.getHeight()/4);
     
         g.setColor(Color.blue.darker());
         if (state.BBs2<0)
         {
            MaestroG.subscripter("  Y", "2", " = - j " + MaestroA.rounder(Math.abs(state.BBs2),5) + " S      (actual)", g, fonto, 15, ystart+5*fm.getHeight()); 
            
            MaestroG.subscripter("  y", "2", " = - j " + MaestroA.rounder(Math.abs(state.BBs2norm),5) + "           (normalized)", g, fonto, 15, ystart+6*fm.getHeight()+fm.getHeight()/2);
         }
         else
         {
            MaestroG.subscripter("  Y", "2", " = j " + MaestroA.rounder(Math.abs(state.BBs2),5) + " S      (actual)", g, fonto, 15, ystart+5*fm.getHeight()); 
            MaestroG.subscripter("  y", "2", " = j " + MaestroA.rounder(Math.abs(state.BBs2norm),5) + "           (normalized)", g, fonto, 15, ystart+6*fm.getHeight()+fm.getHeight()/2);
         }
     
  }
    
   //------------------------------      
   private void step9(Graphics g)
  {
      // Summary of both solutions. Each stub position and length is shown in wavelengths and in a
      // metric unit chosen from its size in metres.
      String tampa = "SUMMARY";
      g.setColor(Color.red.darker());
      g.setFont(titlefont3);
      g.drawString(tampa, 14, g.getFontMetrics().getHeight());
      g.setFont(textfont3); 
    
      // This local ystart hides the field, so the summary layout is fixed at these pixel values
      // whatever the field holds.
      int ystart,starty;
      // Vertical rhythm: textgap is the space between lines, and biggap is added before each new
      // label.
      starty=45;
      int biggap = 8;
      int textgap = 18;
      
      // Summary lines use a smaller point size, and three indents set the heading, label and value
      // levels.
      int fontone = 12;
      int indent = 15;
      int indent2 = 30;
      int indent3 = 45;
      
      g.setColor(Color.blue.darker());
      g.drawString("- First Solution", indent, starty);
      
      double comp;
      
      // comp holds the value in metres that selects the display unit; it is reloaded before each
      // of the four quantities.
      comp = state.d1_meters;  
      int dig = 5;
      // This local string hides the field of the same name and holds the same lambda character.
      String lambda = "\u03BB";
      
      
      ystart=45;
      ystart=ystart+textgap;
      g.setColor(Color.black);
      MaestroG.subscripter("Stub Location:", "", "", g, fontone, indent2, ystart);  
      g.setColor(Color.blue.darker());
      
       ystart=ystart+textgap;
      // pick the length unit from the magnitude in meters
      if(comp<1e-9  &&  comp>0) 
          {
              // Below 1 nm the value is still shown in nm, but rounded to 8 digits so it does not
              // round away, e.g. 5e-10 m becomes 0.5 nm.
              MaestroG.subscripterSymMiddle2("d", "1", " = " + MaestroA.rounder(state.dd1,dig), lambda, "  = " + MaestroA.rounder(state.d1_meters*1e9,8) + " nm", g, fontone, indent3, ystart);
          }
          else if(comp<1e-6    &&  comp>=1e-9)
          {
              MaestroG.subscripterSymMiddle2("d", "1", " = " + MaestroA.rounder(state.dd1,dig), lambda, "  = " + MaestroA.rounder(state.d1_meters*1e9,4) + " nm", g, fontone, indent3, ystart);
          }
          else if(comp<1e-3   &&  comp>=1e-6)
          { 
              // (char)181 is the Latin-1 micro sign, giving "µm"; e.g. 2.5e-4 m is shown as 250
              // µm.
              MaestroG.subscripterSymMiddle2("d", "1", " = " + MaestroA.rounder(state.dd1,dig), lambda, "  = " + MaestroA.rounder(state.d1_meters*1e6,4) + " " + (char)181 + "m", g, fontone, indent3, ystart);
          }
          else if(comp<1      &&  comp>=1e-3)
          {
             MaestroG.subscripterSymMiddle2("d", "1", " = " + MaestroA.rounder(state.dd1,dig), lambda, "  = " + MaestroA.rounder(state.d1_meters*1e3,4) + " mm", g, fontone, indent3, ystart); 
          }
          else if( (comp<1e3 && comp>=1) || comp==0)  
          {
           // Zero joins the metre band. A negative value fits none of the branches, so no value
           // line is drawn, although ystart still advances.
           MaestroG.subscripterSymMiddle2("d", "1", " = " + MaestroA.rounder(state.dd1,dig), lambda, "  = " + MaestroA.rounder(state.d1_meters,6) + " m", g, fontone, indent3, ystart); 
          }   
          else if(comp>=1e3 && comp<1e6)
          {
           // Values from 1 km up to 1000 km are divided by 1e3 and shown in km.
           MaestroG.subscripterSymMiddle2("d", "1", " = " + MaestroA.rounder(state.dd1,dig), lambda, "  = " + MaestroA.rounder(state.d1_meters/1e3,4) + " km", g, fontone, indent3, ystart); 
          }
          else if(comp>=1e6 && comp<1e9)
          {
            // From 1e6 m upward the value is shown in km with a power of ten, e.g. 2.5e6 m is
            // divided by 1e6 to give 2.5 and shown as 2.5 x 10^3 km.
            MaestroG.subSymsup("d", "1", " = " + MaestroA.rounder(state.dd1,dig), lambda, "  = " + MaestroA.rounder(state.d1_meters/1e6,4) + " x 10", "3", " km", g, fontone, indent3, ystart);
          }
          else if(comp>=1e9)
          {
            // From 1e9 m the mantissa is divided by 1e9 and the exponent becomes 6, e.g. 3e9 m is
            // shown as 3 x 10^6 km.
            MaestroG.subSymsup("d", "1", " = " + MaestroA.rounder(state.dd1,dig), lambda, "  = " + MaestroA.rounder(state.d1_meters/1e9,4) + " x 10", "6", " km", g, fontone, indent3, ystart);
          }
      
      
     // biggap is added on top of textgap, which separates the length block from the location block
     // above it.
     ystart=ystart+textgap+biggap;
      g.setColor(Color.black);
      MaestroG.subscripter("Stub Length:", "", "", g, fontone, indent2, ystart);  
      g.setColor(Color.blue.darker());
      
       // The stub length uses the same unit bands as the location, drawn with the helpers whose
       // names end in IT.
       comp = state.L1_meters;
       
       ystart=ystart+textgap;
      if(comp<1e-9  &&  comp>0) 
          {
              MaestroG.subscripterSymMiddle2IT("l", "1", " = " + MaestroA.rounder(state.LL1,dig), lambda, "  = " + MaestroA.rounder(state.L1_meters*1e9,8) + " nm", g, fontone, indent3, ystart);
          } 
          else if(comp<1e-6    &&  comp>=1e-9)
          {
              MaestroG.subscripterSymMiddle2IT("l", "1", " = " + MaestroA.rounder(state.LL1,dig), lambda, "  = " + MaestroA.rounder(state.L1_meters*1e9,4) + " nm", g, fontone, indent3, ystart);
          }
          else if(comp<1e-3   &&  comp>=1e-6)
          { 
             MaestroG.subscripterSymMiddle2IT("l", "1", " = " + MaestroA.rounder(state.LL1,dig), lambda, "  = " + MaestroA.rounder(state.L1_meters*1e6,4) + " " + (char)181 + "m", g, fontone, indent3, ystart); 
          }
          else if(comp<1      &&  comp>=1e-3)
          {
             MaestroG.subscripterSymMiddle2IT("l", "1", " = " + MaestroA.rounder(state.LL1,dig), lambda, "  = " + MaestroA.rounder(state.L1_meters*1e3,4) + " mm", g, fontone, indent3, ystart); 
          }
          else if( (comp<1e3 && comp>=1) || comp==0) 
          {
             MaestroG.subscripterSymMiddle2IT("l", "1", " = " + MaestroA.rounder(state.LL1,dig), lambda, "  = " + MaestroA.rounder(state.L1_meters,6) + " m", g, fontone, indent3, ystart); 
          }   
          else if(comp>=1e3 && comp<1e6)
          {
              MaestroG.subscripterSymMiddle2IT("l", "1", " = " + MaestroA.rounder(state.LL1,dig), lambda, "  = " + MaestroA.rounder(state.L1_meters/1e3,4) + " km", g, fontone, indent3, ystart); 
          }
          else if(comp>=1e6 && comp<1e9)
          {
            MaestroG.subSymsup("l", "1", " = " + MaestroA.rounder(state.LL1,dig), lambda, "  = " + MaestroA.rounder(state.L1_meters/1e6,4) + " x 10", "3", " km", g, fontone, indent3, ystart);
          }
          else if(comp>=1e9)
          {
            MaestroG.subSymsup("l", "1", " = " + MaestroA.rounder(state.LL1,dig), lambda, "  = " + MaestroA.rounder(state.L1_meters/1e9,4) + " x 10", "6", " km", g, fontone, indent3, ystart);
          }
          
        
       // textfont3 is set again before the next plain drawString, so the "- Second Solution"
       // heading uses the same font as the first one.
       g.setFont(textfont3); 
       // The second block's y positions continue from the last line of the first block, so both
       // blocks move together if spacing changes above.
       starty = ystart+textgap+biggap;
      
      g.setColor(Color.red.darker());
      g.drawString("- Second Solution", indent, starty);
                 
         starty = starty+textgap; 
                 
         g.setColor(Color.black); 
         MaestroG.subscripter("Stub Location:", "", "", g, fontone, indent2, starty);  
         g.setColor(Color.red.darker());
      
         // Same unit bands as the first stub location, applied to d2 in metres.
         comp = state.d2_meters; 
        
          starty=starty+textgap;
          if(comp<1e-9  &&  comp>0) 
          {
              MaestroG.subscripterSymMiddle2("d", "2", " = " + MaestroA.rounder(state.dd2,dig), lambda, "  = " + MaestroA.rounder(state.d2_meters*1e9,8) + " nm", g, fontone, indent3, starty);
          } 
          else if(comp<1e-6    &&  comp>=1e-9)
          {
              MaestroG.subscripterSymMiddle2("d", "2", " = " + MaestroA.rounder(state.dd2,dig), lambda, "  = " + MaestroA.rounder(state.d2_meters*1e9,4) + " nm", g, fontone, indent3, starty);
          }
          else if(comp<1e-3   &&  comp>=1e-6)
          { 
              MaestroG.subscripterSymMiddle2("d", "2", " = " + MaestroA.rounder(state.dd2,dig), lambda, "  = " + MaestroA.rounder(state.d2_meters*1e6,4) + " " + (char)181 + "m", g, fontone, indent3, starty); 
          }
          else if(comp<1      &&  comp>=1e-3)
          {
              MaestroG.subscripterSymMiddle2("d", "2", " = " + MaestroA.rounder(state.dd2,dig), lambda, "  = " + MaestroA.rounder(state.d2_meters*1e3,4) + " mm", g, fontone, indent3, starty); 
          }
          else if( (comp<1e3 && comp>=1) || comp==0) 
          {
              MaestroG.subscripterSymMiddle2("d", "2", " = " + MaestroA.rounder(state.dd2,dig), lambda, "  = " + MaestroA.rounder(state.d2_meters,6) + " m", g, fontone, indent3, starty); 
          }   
          else if(comp>=1e3 && comp<1e6)
          {
              MaestroG.subscripterSymMiddle2("d", "2", " = " + MaestroA.rounder(state.dd2,dig), lambda, "  = " + MaestroA.rounder(state.d2_meters/1e3,4) + " km", g, fontone, indent3, starty);
          }
          else if(comp>=1e6 && comp<1e9)
          {
            MaestroG.subSymsup("d", "2", " = " + MaestroA.rounder(state.dd2,dig), lambda, "  = " + MaestroA.rounder(state.d2_meters/1e6,4) + " x 10", "3", " km", g, fontone, indent3, starty);
          }
           else if(comp>=1e9)
          {
            MaestroG.subSymsup("d", "2", " = " + MaestroA.rounder(state.dd2,dig), lambda, "  = " + MaestroA.rounder(state.d2_meters/1e9,4) + " x 10", "6", " km", g, fontone, indent3, starty);
          }
          
          
          // Gap before the second "Stub Length" label, matching the first block.
          starty = starty+textgap+biggap;
         
         g.setColor(Color.black); 
         MaestroG.subscripter("Stub Length:", "", "", g, fontone, indent2, starty);  
         g.setColor(Color.red.darker());
        
        // Same unit bands as the first stub length, applied to L2 in metres; the two largest bands
        // here use subSymsupIT.
        comp = state.L2_meters;
        
          starty = starty+textgap;
           if(comp<1e-9  &&  comp>0) 
          {
              MaestroG.subscripterSymMiddle2IT("l", "2", " = " + MaestroA.rounder(state.LL2,dig), lambda, "  = " + MaestroA.rounder(state.L2_meters*1e9,8) + " nm", g, fontone, indent3, starty);
              
          } 
          else if(comp<1e-6    &&  comp>=1e-9)
          {
              MaestroG.subscripterSymMiddle2IT("l", "2", " = " + MaestroA.rounder(state.LL2,dig), lambda, "  = " + MaestroA.rounder(state.L2_meters*1e9,4) + " nm", g, fontone, indent3, starty);
             
          }
          else if(comp<1e-3   &&  comp>=1e-6)
          { 
              MaestroG.subscripterSymMiddle2IT("l", "2", " = " + MaestroA.rounder(state.LL2,dig), lambda, "  = " + MaestroA.rounder(state.L2_meters*1e6,4) + " " + (char)181 + "m", g, fontone, indent3, starty); 
             
          }
          else if(comp<1      &&  comp>=1e-3)
          {
              MaestroG.subscripterSymMiddle2IT("l", "2", " = " + MaestroA.rounder(state.LL2,dig), lambda, "  = " + MaestroA.rounder(state.L2_meters*1e3,4) + " mm", g, fontone, indent3, starty); 
              
          }
          else if( (comp<1e3 && comp>=1) || comp==0) 
          {
              MaestroG.subscripterSymMiddle2IT("l", "2", " = " + MaestroA.rounder(state.LL2,dig), lambda, "  = " + MaestroA.rounder(state.L2_meters,6) + " m", g, fontone, indent3, starty); 
             
          }   
          else if(comp>=1e3 && comp<1e6)
          {
              MaestroG.subscripterSymMiddle2IT("l", "2", " = " + MaestroA.rounder(state.LL2,dig), lambda, "  = " + MaestroA.rounder(state.L2_meters/1e3,4) + " km", g, fontone, indent3, starty); 
              
          }
          else if(comp>=1e6 && comp<1e9)
          {
            // At 1e6 m and above the length is shown as a multiple of 10^3 km, e.g. 4e6 m is shown
            // as 4 x 10^3 km.
            MaestroG.subSymsupIT("l", "2", " = " + MaestroA.rounder(state.LL2,dig), lambda, "  = " + MaestroA.rounder(state.L2_meters/1e6,4) + " x 10", "3", " km", g, fontone, indent3, starty);
            
          }
           else if(comp>=1e9)
          {
            MaestroG.subSymsupIT("l", "2", " = " + MaestroA.rounder(state.LL2,dig), lambda, "  = " + MaestroA.rounder(state.L2_meters/1e9,4) + " x 10", "6", " km", g, fontone, indent3, starty);
            
          }
    
     
  }
}
