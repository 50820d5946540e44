/*
 * Inverts node ndx[0] onto node ndx[1]: low gives 1, high gives 0, unknown gives 0.5. The output
 * is queued in changedNodes only when its value changes.
 */
import java.util.ArrayList;

class Inverter extends Gate {
	static final String code = "INV";

	Inverter() {
		super(2);
	}

	String getType() {
		return "inverter";
	}

	String getCode() {
		return code;
	}

	int eval(ArrayList<Node> inputNodes, ArrayList<Node> changedNodes) {
		Node pa = inputNodes.get(ndx[0]);
		Node pb = inputNodes.get(ndx[1]);
		double r = 0.5;

		if (pa.isLow())
			r = 1;
		else if (pa.isHigh())
			r = 0;

		if (pb.equals(r))
			return 0;

		pb.setValue(r);
		changedNodes.add(pb);

		return 1;
	}
}
