/*
 * Computes a two-input OR: output node ndx[0] becomes 1 if an input is 1, else 0.5 if an input is
 * unknown, else 0, and is queued only when it changes.
 */
import java.util.ArrayList;

class Or extends Gate {
	static final String code = "OR";

	Or() {
		super(3);
	}

	String getType() {
		return "or";
	}

	String getCode() {
		return code;
	}

	int eval(ArrayList<Node> inputNodes, ArrayList<Node> changedNodes) {
		Node[] N = new Node[3];

		for (int i = 0; i < 3; ++i)
			N[i] = inputNodes.get(ndx[i]);

		int howmany = aoi(N, 1, 1);
		if (howmany > 0)
			changedNodes.add(N[0]);

		return howmany;
	}

}
