/*
 * Entry points for the simulator. As an applet, it reads the netlist from the URL in the url
 * parameter; from the command line, it reads the file named by the first argument, or logic1.net
 * if none is given. Both paths add the text area to a window, then run the simulation on the event
 * dispatch thread.
 */
import java.awt.EventQueue;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

@SuppressWarnings("serial")
public class gates1 extends JApplet {

	public void init() {

		EventQueue.invokeLater(new Runnable() {
			public void run() {
				String urlname = getParameter("url");
				Process proc = new Process(urlname);
				proc.isURL = true;
				add(new JScrollPane(proc.area));
				proc.run();
			}
		});

	}

	public static void main(String[] args) {
		String fileName;
		if (args.length < 1)
			fileName = "logic1.net";
		else
			fileName = args[0];

		final Process proc = new Process(fileName);

		EventQueue.invokeLater(new Runnable() {
			public void run() {
				JFrame frame = new JFrame("Gates Version 1");

				frame.add(new JScrollPane(proc.area));

				frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				frame.pack();
				frame.setVisible(true);
				proc.run();
			}
		});

	}
}
