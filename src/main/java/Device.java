public class Device {
	String name;
	String[] nodes;
	int[] ndx;

	Device(int n) {
		nodes = new String[n];
		ndx = new int[n];
	}

	// token[0] is the code, token[1] the name, then one token per node in netlist order.
	void parse(String[] token) {
		name = token[1];
		for (int i = 0; i < nodes.length; ++i)
			nodes[i] = token[i + 2];
	}

	String getCode() {
		return null;
	}
}
