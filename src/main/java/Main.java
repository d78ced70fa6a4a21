import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * The window: the Instructions screen at start, and after CLOSE the circuit, the step text, the
 * input panel and the navigation buttons, all sharing one StateVars. It also walks the steps: the
 * buttons change the step, show the stubs and move the reference arrows.
 */
public class Main extends Frame implements ActionListener, ItemListener {
	StateVars state = new StateVars();
	CircuitCanvas circuit = new CircuitCanvas(state);
	StepCanvas steps = new StepCanvas(state);
	InputPanel input = new InputPanel(state);
	ControlPanel control = new ControlPanel();
	Instructions instructions = new Instructions(state);
	Panel view = new Panel(null);

	Main() {
		super("Single Stub Matching");
		Panel root = new Panel(null);
		root.setPreferredSize(new Dimension(785, 635));
		circuit.setBounds(10, 10, 400, 315);
		steps.setBounds(10, 335, 400, 290);
		input.setBounds(420, 10, 355, 260);
		control.setBounds(420, 280, 355, 36);
		view.add(circuit);
		view.add(steps);
		view.add(input);
		view.add(control);
		view.setBounds(0, 0, 785, 635);
		view.setVisible(false);
		instructions.setBounds(0, 0, 785, 635);
		root.add(instructions);
		root.add(view);
		add(root);
		pack();
		setResizable(false);

		instructions.bclose.addActionListener(this);
		input.b1.addActionListener(this);
		input.ch1.addItemListener(this);
		input.ch2.addItemListener(this);
		control.b1.addActionListener(this);
		control.b2.addActionListener(this);
		control.b3.addActionListener(this);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});
	}

	public static void main(String[] args) {
		new Main().setVisible(true);
	}

	public void actionPerformed(ActionEvent ev) {
		Object source = ev.getSource();
		if (source == instructions.bclose) {
			instructions.setVisible(false);
			view.setVisible(true);
		} else if (source == input.b1) {
			// InputPanel's own listener, added first, has already stored the values.
			state.compute();
			go(1);
		} else if (source == control.b1)
			go(state.getStepNumber() - 1);
		else if (source == control.b2)
			go(state.getStepNumber() + 1);
		else if (source == control.b3)
			go(1);
	}

	/** Open or Short: InputPanel has set the stubs and their lengths; show them. */
	public void itemStateChanged(ItemEvent ev) {
		circuit.repaint();
		steps.repaint();
	}

	/**
	 * Moves the walkthrough to step n, kept within 1 to 9, or 1 to 4 for a load that can't be
	 * matched, and shows the stubs and the arrows of that step.
	 */
	private void go(int n) {
		n = Math.max(1, Math.min(n, state.getZL().Real() == 0 ? 4 : 9));
		if (n == state.getStepNumber() && n > 1)
			return; // Next Step at the last step changes nothing; Update redoes step 1
		state.setStepNumber(n);
		state.stub1.setEnable(n == 5 || n == 9);
		state.stub2.setEnable(n == 8 || n == 9);
		state.xpos = n == 5 ? state.dd1 : n == 8 ? state.dd2 : -1;
		if (n == 4 || n == 7)
			travel(n, n == 4 ? state.dd1 : state.dd2);
		steps.repaint();
		circuit.repaint();
	}

	/**
	 * Moves the arrows from the load to d, one frame every state.sleeptime ms, in a thread of its
	 * own, with the navigation buttons off until they arrive or the step changes.
	 */
	private void travel(int n, double d) {
		control.setEnabled(false);
		new Thread(() -> {
			for (double x = 0; x < d && state.getStepNumber() == n; x += 0.005) {
				state.xpos = x;
				circuit.repaint();
				try {
					Thread.sleep(state.sleeptime);
				} catch (InterruptedException e) {
					return;
				}
			}
			if (state.getStepNumber() == n)
				state.xpos = d;
			circuit.repaint();
			control.setEnabled(true);
		}).start();
	}
}
