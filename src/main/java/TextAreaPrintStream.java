/*
 * A PrintStream that sends print and println of strings and objects to a Swing text area instead
 * of its wrapped stream.
 */
import java.io.OutputStream;
import java.io.PrintStream;

import javax.swing.JTextArea;

public class TextAreaPrintStream extends PrintStream {

	private JTextArea textArea;

	/**
	 * Overloads not overridden here, such as print(int), keep PrintStream's behavior and write to
	 * out.
	 */
	public TextAreaPrintStream(JTextArea textArea, OutputStream out) {
		super(out);
		this.textArea = textArea;
	}

	public void println(String x) {
		textArea.append(x + "\n");
	}

	public void println() {
		textArea.append("\n");
	}

	public void println(Object x) {
		textArea.append(x.toString() + "\n");
	}

	public void print(String x) {
		textArea.append(x);
	}

	public void print(Object x) {
		textArea.append(x.toString());
	}
}
