/*
 * Computes a two-input XOR on output node ndx[0]: 0 when both inputs are low or both high, 0.5
 * when either input is unknown, else 1. The output is queued only when its value changes.
 */
import java.util.ArrayList;

class Xor extends Gate {
	static final String code = "XOR";

	Xor() {
		super(3);
	}

	String getType() {
		return "xor";
	}

	String getCode() {
		return code;
	}

	int eval(ArrayList<Node> inputNodes, ArrayList<Node> changedNodes) {
		Node[] N = new Node[3];

		for (int i = 0; i < 3; ++i)
			N[i] = inputNodes.get(ndx[i]);

		double r = 0.5;

		if (N[1].isLow() && N[2].isLow())
			r = 0;
		else if (N[1].isHigh() && N[2].isHigh())
			r = 0;
		else if (N[1].isUnknown() || N[2].isUnknown())
			r = 0.5;
		else
			r = 1;

		if (N[0].equals(r))
			return 0;

		N[0].setValue(r);
		changedNodes.add(N[0]);
		return 1;
	}

}
