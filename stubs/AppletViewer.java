// Stand-in applet host: no applet viewer runs on JDK 17, so this plays that part for gates1.
// It hands the applet its url parameter (the only argument), calls init() and shows it in a window.
// Run from the project root: java -cp target/classes stubs/AppletViewer.java file:logic1.net

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.EventQueue;
import java.net.URL;

import javax.swing.JFrame;

public class AppletViewer {
	public static void main(String[] args) {
		final String url = args[0];
		final gates1 applet = new gates1();
		applet.setStub(new AppletStub() {
			public boolean isActive() {
				return true;
			}

			public URL getDocumentBase() {
				return null;
			}

			public URL getCodeBase() {
				return null;
			}

			public String getParameter(String name) {
				return name.equals("url") ? url : null;
			}

			public AppletContext getAppletContext() {
				return null;
			}

			public void appletResize(int width, int height) {
			}
		});
		// init() queues its work on the event thread; the frame is packed after it.
		applet.init();
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				JFrame frame = new JFrame("gates1 applet");
				frame.add(applet);
				frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				frame.pack();
				frame.setVisible(true);
			}
		});
	}
}
