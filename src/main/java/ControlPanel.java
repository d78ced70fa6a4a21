/*
 * Panel with three navigation buttons placed at fixed bounds under a null layout, plus a
 * hand-painted bevel border; setEnabled switches all three buttons together.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Panel;

public class ControlPanel extends Panel { 
	public final Color buttoncolor1 = Color.lightGray;
	private final Color bgcolor = new Color(240,240,240);
	final Font labfont = TheFonts.bold12;
	
	Button b1, b2, b3;
	
	ControlPanel() {
		setLayout(null);
		setBackground(bgcolor);
				
		b1 = new Button("   Go Back   ");
		b2 = new Button("  Next Step  ");
		b3 = new Button("Back to Start");
		
		b1.setBackground(bgcolor);
		b2.setBackground(bgcolor);
		b3.setBackground(bgcolor);
		
		// Each button is 105 wide, giving 9-pixel gaps between them.
		b1.setBounds 	(10 ,   6, 105, 24); 
		b2.setBounds 	(124,   6, 105, 24); 
		b3.setBounds 	(238,   6, 105, 24); 
		
		add(b1);
		add(b2);
		add(b3);
		
		b1.setFont(labfont);
		b2.setFont(labfont);
		b3.setFont(labfont);
	}

	/**
	 * Darker 2-pixel bands on the bottom and right and brighter ones on the top and left draw a
	 * raised border.
	 */
	public void paint(Graphics g) {
		g.setColor(bgcolor.darker());
		g.fillRect(0, getSize().height-2, getSize().width, 2);
		g.fillRect(getSize().width-2, 0, 2, getSize().height);
		g.setColor(bgcolor.brighter());
		g.fillRect(0, 0, 2, getSize().height-1);
		g.fillRect(0, 0, getSize().width-2, 2);
	}
	
	/**
	 * Overrides Panel.setEnabled without calling super, so only the buttons change state.
	 */
	public void setEnabled(boolean mode) {
		b1.setEnabled(mode); 
		b2.setEnabled(mode); 
		b3.setEnabled(mode);
	}
	
}
