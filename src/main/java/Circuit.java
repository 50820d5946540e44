/*
 * Holds a netlist and runs passes over it. read parses the device lines and the inputs and outputs
 * lists. build_node_list then turns each device's node names into shared Node objects and
 * positions in ndx, and eval runs one simulation pass over the gates. build_node_list must run
 * after read and before find_node or eval, since the node list stays empty until then.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.PrintStream;
import java.util.ArrayList;

public class Circuit {
	String name;
	Node ref = new Node("0");
	ArrayList<Node> nodes;
	ArrayList<Device> devices = new ArrayList<Device>();

	String[] inputs;
	String[] outputs;

	Circuit() {
		nodes = new ArrayList<Node>();
	}

	public void read(BufferedReader in, PrintStream out) {
		LineNumberReader lin = new LineNumberReader(in);
		String[] token;
		boolean finish = false;

		while (!finish) {
			// Taken before readLine, so the printed number counts the lines already read, starting
			// at 0.
			int line_number = lin.getLineNumber();
			try {
				String line = lin.readLine();
				if (line == null)
					break;

				out.println("Line " + line_number + ":  " + line);
				// Drops everything from the first % on, so trailing comments are ignored.
				line = line.split("%", 2)[0];
				token = line.split("\\s+");
				// Blank lines and lines with a single token are skipped silently.
				if (token.length > 1) {
					Device D;

					D = Gate.getNewDevice(token[0]);
					// A device line needs at least two more tokens than the device's node count;
					// for example, five tokens for a three-node gate.
					if (D != null && token.length < D.nodes.length + 2) {
						out.println("Too few nodes: " + line);
						continue;
					}
					if (D != null) {
						D.parse(token);
						devices.add(D);
						continue;
					}

					if (token[0].equals("inputs")) {
						inputs = saveTokens(token);
						continue;
					}

					if (token[0].equals("outputs")) {
						outputs = saveTokens(token);
						continue;
					}

					out.println("Device not recognized: " + token[0]);

				}
			} catch (IOException e) {
				out.println(e);
				finish = true;
			}
		}
		out.println();
	}

	// Save String[] skipping first token
	String[] saveTokens(String[] token) {
		int n = token.length;
		String[] s = new String[n - 1];
		for (int i = 1; i < n; ++i)
			s[i - 1] = token[i];
		return s;
	}

	// Find a Node in the node list. If not found, return null
	Node find_node(String name) {
		Node N;
		int n = nodes.size();

		for (int i = 0; i < n; ++i) {
			N = nodes.get(i);
			if (N.name.equals(name))
				return N;
		}

		return null;
	}

	// Find a Node in the node list. If not found, add Node.
	int add_node(String name, Device D) {
		Node N;
		int n = nodes.size();

		for (int i = 0; i < n; ++i) {
			N = nodes.get(i);
			if (N.name.equals(name)) {
				N.devices.add(D);
				return i;
			}
		}

		N = new Node(name);
		nodes.add(N);
		N.devices.add(D);

		return n;
	}

	// The ith node is node i
	void build_node_list() {
		Device D;

		int max_number_of_devices = devices.size();

		for (int di = 0; di < max_number_of_devices; ++di) {
			D = devices.get(di);
			int ma = D.nodes.length;
			for (int ai = 0; ai < ma; ++ai) {
				D.ndx[ai] = add_node(D.nodes[ai], D);
			}
		}
	}

	void list_nodes(PrintStream out) {
		for (Node nd : nodes)
			out.println(nd);
	}

	void list_devices(PrintStream out) {
		for (Device d : devices)
			out.println(d);
	}

	// Evaluate all devices touched by the inputNodes.
	int eval(ArrayList<Node> inputNodes, ArrayList<Node> changedNodes) {
		ArrayList<Gate> uniqueDevices = new ArrayList<Gate>(0);

		for (Node n : inputNodes) {
			for (Device d : n.devices) {
				Gate gate = (Gate) d;
				if (!d.getClass().isInstance(gate))
					continue;
				if (uniqueDevices.contains(gate))
					continue;
				uniqueDevices.add(gate);
			}
		}

		for (Gate g : uniqueDevices)
			g.eval(nodes, changedNodes);

		return changedNodes.size();
	}
}
