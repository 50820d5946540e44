/*
 * Runs one netlist. It opens a file or URL, has Circuit read and index it, and prints the device
 * and node lists. When both inputs and outputs are declared, it also prints a truth table. Each
 * table row sets the inputs, then repeats Circuit.eval on the nodes changed by the previous pass
 * until a pass changes nothing. All output goes to a text area through TextAreaPrintStream.
 */
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JTextArea;

class Process {
	JTextArea area;
	TextAreaPrintStream out;
	String filename;
	boolean isURL;

	Circuit ckt;

	Process(String filename) {
		this.filename = filename;
		area = new JTextArea(16, 70);
		out = new TextAreaPrintStream(area, System.out);
		isURL = false;
	}

	public void run() {
		BufferedReader in;
		out.println("Filename: " + filename);

		try {
			InputStream stream;
			if (isURL)
				stream = new URL(filename).openStream();
			else
				stream = new FileInputStream(filename);

			in = new BufferedReader(new InputStreamReader(stream));

			ckt = new Circuit();

			ckt.read(in, out);
			in.close();

			out.println("\nDevice list:\n");
			ckt.list_devices(out);
			// This must run before showTable, which looks nodes up by name.
			ckt.build_node_list();
			out.println("\nNode list:\n");
			ckt.list_nodes(out);

			if (ckt.inputs != null || ckt.outputs != null)
				out.println("\n\n");
			if (ckt.inputs != null)
				show("inputs", ckt.inputs);
			if (ckt.outputs != null)
				show("outputs", ckt.outputs);

			if (ckt.inputs != null && ckt.outputs != null)
				showTable();
		} catch (IOException e) {
			out.println(e);
		}
	}

	void show(String title, String[] tags) {
		String a = title;
		for (String b : tags)
			a += "\t" + b;
		out.println(a);
	}

	void showTable() {
		String line = "";
		String[] inputs = ckt.inputs;
		String[] outputs = ckt.outputs;

		int numberOfInputs = inputs.length;
		int numberOfOutputs = outputs.length;
		// There is one row per input combination; for example, 3 inputs give 8 rows.
		int numberOfRows = (int) Math.pow(2., numberOfInputs);

		out.println("\n");
		for (int index = 0; index < numberOfInputs; ++index) {
			if (index > 0)
				line += "\t" + inputs[index];
			else
				line = inputs[index];
		}
		for (int index = 0; index < numberOfOutputs; ++index)
			line += "\t" + outputs[index];
		out.println(line + "\tcycles\tmax_changed");

		Node[] inNodes = new Node[numberOfInputs];
		ArrayList<Node> inputNodes = new ArrayList<Node>();
		ArrayList<Node> changedNodes = new ArrayList<Node>();

		for (int index = 0; index < numberOfInputs; ++index) {
			Node n = ckt.find_node(inputs[index]);
			if (n == null)
				out.printf("node %s not found\n", inputs[index]);
			inNodes[index] = n;
		}

		Node[] outNodes = new Node[numberOfOutputs];
		for (int index = 0; index < numberOfOutputs; ++index) {
			Node n = ckt.find_node(outputs[index]);
			if (n == null)
				out.printf("node %s not found\n", outputs[index]);
			outNodes[index] = n;
		}
		// If any input or output name is missing, the table is left with only its header.
		if (Arrays.asList(inNodes).contains(null) || Arrays.asList(outNodes).contains(null))
			return;

		// Node values carry over from row to row; they start at 0.5, which reads as unknown.
		for (int row = 0; row < numberOfRows; ++row) {

			for (int i = 0; i < numberOfInputs; ++i) {
				// The first input takes the row's highest bit: with two inputs, row 2 (binary 10)
				// sets them to 1 and 0.
				int value = (row >> (numberOfInputs - 1 - i)) & 1;
				if (i > 0)
					line += "\t" + value;
				else
					line = "" + value;

				Node n = inNodes[i];
				n.setValue(value);
				// inputNodes still holds the last pass of the previous row, so these inputs are
				// appended after it.
				inputNodes.add(n);
			}

			int cycles = 0;
			int changed = ckt.eval(inputNodes, changedNodes);
			int maxCount = changed;

			// cycles counts the passes after the first one; maxCount is the largest number of
			// nodes changed in any single pass.
			while (changed > 0) {
				++cycles;
				inputNodes.clear();
				inputNodes.addAll(changedNodes);
				changedNodes.clear();
				changed = ckt.eval(inputNodes, changedNodes);
				if (changed > maxCount)
					maxCount = changed;
			}

			for (int index = 0; index < numberOfOutputs; ++index)
				line += "\t" + outNodes[index].getLogic();
			out.println(line + "\t" + cycles + "\t" + maxCount);
		}
	}
}
