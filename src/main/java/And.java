/*
 * Computes a two-input AND: output node ndx[0] becomes 0 if an input is 0, else 0.5 if an input is
 * unknown, else 1, and is queued only when it changes.
 */
import java.util.ArrayList;

class And extends Gate {
	static final String code = "AND";

	And() {
		super(3);
	}

	String getType() {
		return "and";
	}

	String getCode() {
		return code;
	}

	int eval(ArrayList<Node> inputNodes, ArrayList<Node> changedNodes) {
		Node[] N = new Node[3];

		for (int i = 0; i < 3; ++i)
			N[i] = inputNodes.get(ndx[i]);

		int howmany = aoi(N, 0, 0);
		if (howmany > 0)
			changedNodes.add(N[0]);

		return howmany;
	}
}
