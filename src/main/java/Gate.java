/*
 * Base class for the gate devices: it maps a netlist code to a new gate, formats a gate for
 * listing, and holds the shared two-input rule behind AND, OR, NAND and NOR.
 */
import java.util.ArrayList;

public class Gate extends Device {
	Gate(int n) {
		super(n);
	}

	int eval(ArrayList<Node> inputNodes, ArrayList<Node> changedNodes) {
		return -1;
	}

	public String toString() {
		String a = getCode() + "\t" + name;
		for (String b : nodes)
			a += "\t" + b;
		return a;
	}

	/**
	 * Returns null for an unrecognized code, which Circuit.read treats as a non-device line.
	 */
	public static Device getNewDevice(String code) {
		if (code.equals(Inverter.code))
			return new Inverter();

		if (code.equals(And.code))
			return new And();

		if (code.equals(Or.code))
			return new Or();

		if (code.equals(Nand.code))
			return new Nand();

		if (code.equals(Nor.code))
			return new Nor();

		if (code.equals(Xor.code))
			return new Xor();

		return null;

	}

	/**
	 * N[0] is the output and N[1], N[2] are the inputs. An input within 1e-5 of forced sets the
	 * output to result; otherwise any unknown input gives 0.5; otherwise the output is the
	 * opposite of result. For example, forced 0, result 0 with inputs 1 and 0 gives 0. Returns 1
	 * only when the output changed.
	 */
	static int aoi(Node[] N, int forced, int result) {
		double outputValue = (result > 0) ? 0 : 1;

		for (int i = 1; i < 3; ++i) {
			Node n = N[i];
			if (n.isUnknown()) {
				outputValue = 0.5;
				continue;
			}

			if (n.equals(forced)) {
				outputValue = result;
				break;
			}
		}
		if (N[0].equals(outputValue))
			return 0;

		N[0].setValue(outputValue);
		return 1;
	}

}
