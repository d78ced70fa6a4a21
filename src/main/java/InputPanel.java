/*
 * Builds the control panel where the user edits line parameters, and turns its text fields,
 * radio-style checkboxes, Update button and speed slider into writes on the shared StateVars
 * object. The constructor places every component at fixed pixel bounds. The panel is its own
 * listener. Text fields are applied only when Update is pressed, while checkbox and slider changes
 * are written to the state at once. The labels, symbols, bevel and separators are not components
 * but are painted into an off-screen image by drawCanvas, and paint copies that image to the
 * screen.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.RenderingHints;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * One listener handles the button, all six checkboxes and the slider, so each handler compares the
 * event source to decide which one acted.
 */
public class InputPanel extends Panel implements ActionListener, ItemListener, AdjustmentListener{
	
   /**
    * Used as the panel and checkbox background; its brighter() and darker() variants paint the
    * raised bevel along the edges.
    */
   private static final Color bgcolor = new Color(236, 236, 236); // light gray
   /**
    * Color of the frame panels placed behind each text field, which show as a one-pixel border.
    */
   private Color colortext = Color.gray; 
  
   Label tlab1, ulab1, ulab3;
   Label tlab2, ulab2_1, ulab2_2;
   Label tlab3, tlab4;
   Label clab, tracelab, flab, epslab;
   TextField tf1, tf2_1, tf2_2;
   TextField tf4, tf_freq, tf_eps;
   Checkbox ch1, ch2, ch3, ch4, ch5, ch6;
   CheckboxGroup checkstub, checkimpedance, checktrace;
   public Button b1;
   StateVars state;
   private Image im;
   private Graphics buf;
   public Scrollbar slider;
   /**
    * SleepTime is derived as SCROLLMAX - SCROLLMIN - value - 1. With a visible amount of 1, the
    * slider value runs from 0 to 1000, so SleepTime runs from 1000 down to 0, and moving the
    * slider right shortens the delay.
    */
   public int SCROLLMIN = 0, SCROLLMAX = 1001, SleepTime = 101;
	
   final Font labfont = TheFonts.sanSerif12;


   InputPanel(StateVars state){

      this.state = state;
      setBackground(this.bgcolor);
      // With no layout manager, each component keeps only the bounds set below; a component left
      // without setBounds stays at zero size.
      setLayout(null);

      tlab1 = new Label( " Characteristic Impedance = ", Label.LEFT);
      tlab2 = new Label( " Load Impedance = ", Label.LEFT);
      tlab3 = new Label( " Stub Configuration : ", Label.LEFT);
      flab  = new Label( " Frequency = ", Label.LEFT);
      tlab4 = new Label( " Sleep Timestep = ", Label.LEFT);
      clab  = new Label( " Display Line Impedance?", Label.LEFT);
      tracelab = new Label( " Persistent Trace on Chart?", Label.LEFT);
      epslab = new Label( "  \u03B5"+"   =", Label.LEFT);
      

      tlab1.setFont(labfont);
      tlab1.setBackground(this.bgcolor.brighter());
	   
      tlab2.setFont(labfont);
      tlab2.setBackground(this.bgcolor.brighter());
      tlab3.setFont(labfont);
      tlab3.setBackground(this.bgcolor.brighter());
      flab.setFont(labfont);
      flab.setBackground(this.bgcolor.brighter());
      epslab.setFont(labfont);
      epslab.setBackground(this.bgcolor.brighter());
      tlab4.setFont(labfont);
      tlab4.setBackground(this.bgcolor.brighter());
      tlab4.setForeground(Color.blue);
      clab.setFont(labfont);
      clab.setBackground(this.bgcolor.brighter());
      clab.setForeground(Color.blue);
      tracelab.setFont(labfont);
      tracelab.setBackground(this.bgcolor.brighter());
      tracelab.setForeground(Color.red);
	  
      ulab1 = new Label( "\u03A9", Label.LEFT);
      ulab1.setFont(labfont);
      ulab3 = new Label( "Hz", Label.LEFT);
      ulab3.setFont(labfont);
	  
      // Each field starts from the current state value, passed through MaestroA.rounder with 2 or
      // 3 as its second argument.
      tf1 = new TextField(""+MaestroA.rounder(state.getZ0(),2));
      tf2_1 = new TextField(""+MaestroA.rounder(state.getZL().Real(),2));
      tf2_2 = new TextField(""+MaestroA.rounder(state.getZL().Imaginary(),2));
      tf4 = new TextField(""+state.getSleep());
      tf_freq = new TextField(""+MaestroA.rounder(state.frequency,3));
      tf_eps = new TextField(""+MaestroA.rounder(state.epsilon_r,3));
      
      ulab2_1 = new Label( " + j ", Label.LEFT);
      ulab2_1.setFont(labfont);
      ulab2_2 = new Label( "\u03A9", Label.LEFT);
      ulab2_2.setFont(labfont);

      // Each group makes its two boxes exclusive. The initial picks here (Short, No, Yes) are what
      // the panel shows before the user clicks.
      checkstub = new CheckboxGroup();
      ch1 = new Checkbox("Open", false, checkstub); // stub termination open
      ch2 = new Checkbox("Short", true, checkstub); // stub termination shorted
      ch1.setFont(labfont); 
      ch2.setFont(labfont);
      ch1.setBackground(bgcolor);
      ch2.setBackground(bgcolor);
      ch1.setForeground(Color.black);
      ch2.setForeground(Color.black);
      
      checkimpedance = new CheckboxGroup();
      ch3 = new Checkbox("Yes", false, checkimpedance); // line impedance displayed
      ch4 = new Checkbox("No", true, checkimpedance); // line impedance not displayed
      ch3.setFont(labfont); 
      ch4.setFont(labfont);
      ch3.setBackground(bgcolor);
      ch4.setBackground(bgcolor);
      ch3.setForeground(Color.blue);
      ch4.setForeground(Color.blue);
	  
      checktrace = new CheckboxGroup();
      ch5 = new Checkbox("Yes", true, checktrace); // persistent trace yes
      ch6 = new Checkbox("No", false, checktrace); // persistent trace no
      ch5.setFont(labfont); 
      ch6.setFont(labfont);
      ch5.setBackground(bgcolor);
      ch6.setBackground(bgcolor);
      ch5.setForeground(Color.red);
      ch6.setForeground(Color.red);

      b1 = new Button("Update");
      b1.setFont(labfont);
      b1.setBackground(Color.white);

      // The start value SCROLLMAX - SleepTime = 1001 - 101 = 900 makes the delay formula give 1001
      // - 0 - 900 - 1 = 100 at the start.
      slider = new Scrollbar(Scrollbar.HORIZONTAL, SCROLLMAX-SleepTime, 1, SCROLLMIN, SCROLLMAX); 
      add(slider);
      slider.setBackground(Color.white);
      slider.setForeground(Color.lightGray);
      
      // layout of input panel
      add(ulab2_1);
      add(ulab3);
      
      add(tf1);
      add(tf2_1);
      add(tf2_2);
      add(tf4);
      add(tf_freq);
      add(tf_eps);
      add(ch1);
      add(ch2); 
      add(ch3);
      add(ch4);
      add(ch5);
      add(ch6);
      add(b1);
      
      // Each field is added before its frame panel. In AWT the earlier-added component is drawn on
      // top, so the frame, one pixel larger on every side, shows only as a border.
      tf1.setBounds(125, 12, 60, 18); // characteristic impedance
      Panel tf1Frame = new Panel();
      tf1Frame.setBackground(colortext);
      add(tf1Frame);
      tf1Frame.setBounds(124, 11, 62, 20); // frame around text field
      ulab1.setBounds(190, 12, 25, 18);
	      
      tf2_1.setBounds(125, 39, 60, 18); // load impedance, real part
      Panel tf2_1Frame = new Panel();
      tf2_1Frame.setBackground(colortext);
      add(tf2_1Frame);
      tf2_1Frame.setBounds(124, 38, 62, 20); // frame around text field
      ulab2_1.setBounds(190, 39, 35, 18); 
      tf2_2.setBounds(230, 39, 60, 18); // load impedance, imaginary part
      Panel tf2_2Frame = new Panel();
      tf2_2Frame.setBackground(colortext);
      add(tf2_2Frame);
      tf2_2Frame.setBounds(229, 38, 62, 20); // frame around text field
      ulab2_2.setBounds(297, 39, 20, 18);
      
      tf_freq.setBounds(125, 66, 60, 18); // frequency in Hz
      Panel tfFreqFrame = new Panel();
      tfFreqFrame.setBackground(colortext);
      add(tfFreqFrame);
      tfFreqFrame.setBounds(124, 65, 62, 20); // frame around text field
      ulab3.setBounds(190, 66, 25, 18);
      
      tf_eps.setBounds(125, 93, 60, 18); // dielectric constant
      Panel tfEpsFrame = new Panel();
      tfEpsFrame.setBackground(colortext);
      add(tfEpsFrame);
      tfEpsFrame.setBounds(124, 92, 62, 20); // frame around text field
	 
      ch1.setBounds(200, 127, 70, 20); // open
      ch2.setBounds(280, 127, 70, 20); // short
      ch3.setBounds(200, 152, 60, 20); // line impedance displayed
      ch4.setBounds(280, 152, 60, 20); // line impedance not displayed
      ch5.setBounds(200, 177, 60, 20); // persistent trace
      ch6.setBounds(280, 177, 60, 20); // no persistent trace
      
      b1.setBounds(220, 215, 100, 30); // update button
      Panel b1Frame = new Panel();
      b1Frame.setBackground(Color.black);
      add(b1Frame);
      b1Frame.setBounds(219, 214, 102, 32); // frame around button
      
      slider.setBounds(20, 225, 150, 15); // animation speed slider
      Panel sliderFrame = new Panel();
      sliderFrame.setBackground(Color.black);
      add(sliderFrame);
      sliderFrame.setBounds(19, 224, 152, 17); // frame around slider

      // Listeners are registered after all components exist, so no handler runs against a
      // half-built panel.
      b1.addActionListener(this);
      ch1.addItemListener(this);
      ch2.addItemListener(this);
      ch3.addItemListener(this);
      ch4.addItemListener(this);
      ch5.addItemListener(this);
      ch6.addItemListener(this);
      slider.addAdjustmentListener(this);
		
   }
	
   /**
    * The buffer is created once, at the panel's size on the first paint, and reused afterward.
    * Every paint redraws the whole canvas into it and then copies it out with one drawImage call.
    */
   public void paint(Graphics g){
      if ( im == null ) {
         im = createImage(this.getSize().width, this.getSize().height);  
         buf = im.getGraphics();
         drawCanvas(buf);
      } else
         drawCanvas(buf);      
      g.drawImage(im, 0, 0, null);
   }
	
   /**
    * Skips the default clear to the background color; the off-screen image covers the whole panel
    * anyway.
    */
   public void update(Graphics g) {
      paint(g);
   }
	
   public void drawCanvas(Graphics gr){

      Graphics2D g2d = (Graphics2D) gr;
      g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                              RenderingHints.VALUE_ANTIALIAS_ON);      

      gr.clearRect(0, 0, this.getSize().width-2, this.getSize().height); 

      Font symbola = TheFonts.symbol12;
      Font sansSerifa = TheFonts.sanSerif12;
      Font dialog = TheFonts.bold11;
      Font dialoga = TheFonts.sanSerif11;
      Font dialogb = TheFonts.sanSerif10;
      
      gr.setFont(symbola);
      String omega = "\u03A9";
      String epsilon = "\u03B5";

      gr.setFont(sansSerifa);

      // Darker two-pixel strips on the bottom and right and brighter ones on the top and left give
      // the raised bevel.
      gr.setColor( bgcolor.darker());
      gr.fillRect(0, this.getSize().height-2, this.getSize().width, 2);
      gr.fillRect(this.getSize().width-2, 0, 2, this.getSize().height);
      gr.setColor( bgcolor.brighter());
      gr.fillRect(0,0, 2, this.getSize().height-1);
      gr.fillRect(0,0, this.getSize().width-2, 2);
      
      String title = "Input Panel";
      gr.setColor(Color.red.darker());
      gr.setFont(TheFonts.bold12);
      // Using the font height as the baseline keeps the title's top just inside the panel.
      gr.drawString(title, 270, gr.getFontMetrics().getHeight());

      gr.setColor(Color.black);
  
      // Symbol baselines 25, 52, 79 and 106 sit 27 px apart, matching the text field rows at y 12,
      // 39, 66 and 93, so each symbol lines up 13 px below its field's top.
      MaestroG.subscripter("Z", "0", "", gr, 12, 95, 25);
      MaestroG.subscripter("Z", "L", "", gr, 12, 95, 52);
      MaestroG.subscripterSerIT("f", "", "", gr, 14, 97, 79);
      MaestroG.subscripterSymFirst2(epsilon, "r", "", gr, 14, 97, 106);
      MaestroG.subscripterSymFirst(omega, "", "", gr, 12, 192, 25);  // Z0
      MaestroG.subscripterSymFirst(omega, "", "", gr, 12, 299, 52);  // ZL	
      
      gr.setFont(sansSerifa);
      // The equals signs at x = 113 fall between the symbols (x ≈ 95) and the text fields starting
      // at x = 125.
      gr.drawString("= ", 113, 25);
      gr.drawString("= ", 113, 52);
      gr.drawString("= ", 113, 79);
      gr.drawString("= ", 113, 106);

      gr.setFont(dialogb);
      gr.setColor(Color.blue.darker());
      gr.drawString("Characteristic", 15, 18);
      gr.drawString("Impedance", 15, 29);
      gr.setColor(Color.red.darker());
      gr.drawString("Load", 15, 45);
      gr.drawString("Impedance", 15, 56);
      gr.setColor(Color.blue.darker());
      gr.drawString("Frequency", 15, 79);
      gr.setColor(Color.red.darker());
      gr.drawString("Relative", 15, 99);
      gr.drawString("Permittivity", 15, 110);
      
      gr.setFont(dialog);
      gr.setColor(Color.black);
      gr.drawString("Stub Configuration", 15, 138);
      gr.drawString("Display Line Impedance?", 15, 163);
      gr.drawString("Persistent Trace on Chart?", 15, 188);
      
      gr.setColor(Color.red.darker());
      // These two lines at y = 123 and y = 200 bracket the three checkbox rows, which span y 127
      // to 197.
      gr.drawLine(10, 123, this.getSize().width-10, 123);
      gr.drawLine(10, 200, this.getSize().width-10, 200);

      // arrow marks below the two ends of the speed slider
      gr.setColor(Color.blue.darker());
      // The blue pair sits under the slider's left end (x 29 and 37, size 4) and the red pair
      // under its right end (x 152 and 160, size 3); the slider spans x 20 to 170.
      MaestroG.drawArrowtip(29, 246, 4, gr);
      MaestroG.drawArrowtip(37, 246, 4, gr);
      gr.setColor(Color.black);
      gr.setFont(dialoga);	
      gr.drawString("Animation Speed", 60, 220);
      gr.setColor(Color.red.darker());
      MaestroG.drawArrowtip(152, 246, 3, gr);
      MaestroG.drawArrowtip(160, 246, 3, gr);

   }
	
   // action listener
	
   public void actionPerformed(ActionEvent ev){
      // Fields are parsed and applied one after another. Text that does not parse is put back to
      // the value in use, which stays, and the other fields are applied.
      if(ev.getSource() == b1){
         // update line parameters
         if ( read(tf1, state.getZ0()) < 0 ) {
            // A negative entry is replaced by 50 and the field shows "50.0". For example, "-75"
            // stores Z0 = 50.
            state.setZ0(50);
            tf1.setText("50.0");
         }
         else
            state.setZ0( read(tf1, state.getZ0()) );

         // Only a negative real part is reset, to 100; the imaginary part is still read from its
         // own field and may be any sign.
         if ( read(tf2_1, state.getZL().Real()) < 0 ) {
            state.setZL(100, read(tf2_2, state.getZL().Imaginary()) );
            tf2_1.setText("100.0");
         }
         else
            state.setZL( read(tf2_1, state.getZL().Real()),
                         read(tf2_2, state.getZL().Imaginary()) );
         
         // Zero is accepted as a frequency; only negative values are reset to 0.0.
         if ( read(tf_freq, state.frequency) < 0 ) {
            state.frequency = 0.0;
            tf_freq.setText("0.0");
         }
         else
            state.frequency = read(tf_freq, state.frequency);

         // The relative permittivity must be at least 1. For example, "0.5" stores 1.0 and
         // rewrites the field.
         if ( read(tf_eps, state.epsilon_r) < 1 ) {
            state.epsilon_r = 1.0;
            tf_eps.setText("1.0");
         }
         else
            state.epsilon_r = read(tf_eps, state.epsilon_r);
            
         // A decimal, such as "100.5", is cut to a whole number of milliseconds.
         if ( (int) read(tf4, state.getSleep()) < 0 ) {
            // Because (int) truncates toward zero, "-0.5" becomes 0, passes the check and sets a
            // sleep of 0. Only values of -1 or lower reach this reset to 100.
            state.setSleep(100);
            tf4.setText("100");
         }
         else
            state.setSleep( (int) read(tf4, state.getSleep()) );
      
         // update animation delay
         SleepTime = SCROLLMAX - SCROLLMIN - slider.getValue() - 1 ;
         // Each Update also recopies the slider delay using the current SCROLLMAX and SCROLLMIN
         // fields; for example, a slider at 900 gives 100.
         state.sleeptime = SleepTime;

      }
   }

   /** The number in the field; text that does not parse is put back to inUse, which is returned. */
   private static double read(TextField tf, double inUse){
      // Double.parseDouble throws NumberFormatException on text that is not a number, such as an
      // empty field; the catch then rewrites the field with inUse.
      try {
         return Double.parseDouble(tf.getText());
      } catch (NumberFormatException e) {
         tf.setText(""+inUse);
         return inUse;
      }
   }
	
	
   public void adjustmentValueChanged(AdjustmentEvent ev){
      
      if( ev.getSource()== slider){
         // update animation delay
         SCROLLMAX = slider.getMaximum();
         SCROLLMIN = slider.getMinimum();
         SleepTime = SCROLLMAX - SCROLLMIN - slider.getValue() - 1 ;
         state.sleeptime = SleepTime;
      }
    
   }
	
   // item listener
	
   public void itemStateChanged(ItemEvent ev){
      // Each checkbox pair drives one boolean flag in the state. The three if/else-if chains are
      // independent, and a given source matches at most one branch.
      if(ev.getSource() == ch1){
         state.setOpen(true); // stub open
         } 
       else if(ev.getSource() == ch2){
         state.setOpen(false); // stub shorted
         } 
      if(ev.getSource() == ch3){		 
         state.setPaintZ(true);
         } 
       else if(ev.getSource() == ch4){		
         state.setPaintZ(false);
         }
      if(ev.getSource() == ch5){		 
         state.setTrace(true);
         } 
       else if(ev.getSource() == ch6){		
         state.setTrace(false);
         }
       
   }

}
