/*
 * A named circuit node with a numeric value and the list of devices wired to it. Values below 0.3
 * read as low, values above 0.7 as high, and anything in between, including the starting 0.5, as
 * unknown.
 */
import java.util.ArrayList;

public class Node {
	String name;
	int index;
	double value;

	static final double high = 0.7;
	static final double low = 0.3;

	ArrayList<Device> devices;

	Node(String name) {
		this.name = name;
		this.value = 0.5;
		this.index = 0;

		devices = new ArrayList<Device>();
	}

	public String toString() {
		String a = name;
		for (Device b : devices)
			a += "\t" + b.name;
		return a;
	}

	public double getValue() {
		return this.value;
	}

	public void setValue(double value) {
		this.value = value;
	}

	public boolean isLow() {
		return this.value < low;
	}

	public boolean isHigh() {
		return this.value > high;
	}

	public boolean isUnknown() {
		if (isLow())
			return false;
		if (isHigh())
			return false;
		return true;
	}

	/**
	 * Uses a 1e-5 tolerance, so gates can test for 0, 0.5 or 1 without floating-point misses.
	 */
	public boolean equals(double value) {
		return (Math.abs(this.value - value) < 1e-5);
	}

	/**
	 * This is the character printed in the truth table.
	 */
	public char getLogic() {
		if (isLow())
			return '0';
		if (isHigh())
			return '1';
		return 'X';
	}

}
