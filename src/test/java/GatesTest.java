/*
 * Runs the gate simulator end to end: each test writes a netlist to a temporary file, runs a
 * Process on its path or file URL, then checks substrings of the text it puts in its area. A
 * truth-table row starts with the input values, followed by the outputs and, in the full adder,
 * the cycles and max_changed columns.
 */
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GatesTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Each call makes a new file, which the TemporaryFolder rule deletes after the test.
	 */
	File write(String netlist) throws IOException {
		File f = tmp.newFile();
		Files.writeString(f.toPath(), netlist);
		return f;
	}

	// Runs the simulator as gates1.main does and returns what it shows.
	String simulate(String netlist) throws IOException {
		Process proc = new Process(write(netlist).getPath());
		proc.run();
		return proc.area.getText();
	}

	static void assertHas(String text, String... parts) {
		for (String part : parts)
			assertTrue("missing [" + part + "] in:\n" + text, text.contains(part));
	}

	static final String ADDER = "% full adder\ninputs a b cin\noutputs s cout\n" + "XOR x1 t a b\n"
			+ "XOR x2 s t cin\nAND a1 u a b\nAND a2 v t cin\nOR o1 cout u v\n";

	@Test
	public void desktopJobShowsDevicesAndTruthTable() throws IOException {
		// The row with a=0, b=1, cin=1 has sum 2, so s=0 and cout=1. The node line lists t, then
		// x1, which drives it, then x2 and a2, which read it.
		assertHas(simulate(ADDER), "Line 3:  XOR x1 t a b\n", "Device list:\n\nXOR\tx1\tt\ta\tb\n",
				"\nt\tx1\tx2\ta2\n", "a\tb\tcin\ts\tcout\tcycles\tmax_changed\n",
				"\n0\t0\t0\t0\t0\t2\t4\n", "\n0\t1\t1\t0\t1\t", "\n1\t0\t0\t1\t0\t",
				"\n1\t1\t1\t1\t1\t1\t1\n");
	}

	@Test
	public void appletJobReadsNetlistFromUrl() throws IOException {
		Process proc = new Process(write(ADDER).toURI().toURL().toString());
		// isURL must be set before run so the string is read as a URL, not as a path.
		proc.isURL = true;
		proc.run();
		assertHas(proc.area.getText(), "\n0\t1\t0\t1\t0\t", "\n1\t1\t0\t0\t1\t");
	}

	@Test
	public void eachGateCode() throws IOException {
		String text = simulate("inputs a b\noutputs n and or nand nor xor\nINV g0 a n\n"
				+ "AND g1 and a b\nOR g2 or a b\nNAND g3 nand a b\nNOR g4 nor a b\nXOR g5 xor a b\n");
		assertHas(text, "\n0\t0\t1\t0\t0\t1\t1\t0\t", "\n0\t1\t1\t0\t1\t1\t0\t1\t",
				"\n1\t0\t0\t0\t1\t1\t0\t1\t", "\n1\t1\t0\t1\t1\t0\t0\t0\t");
	}

	@Test
	public void unknownInputGivesXUnlessForced() throws IOException {
		// u is driven by nothing, so it stays unknown.
		String text = simulate("inputs a\noutputs and or nand nor xor inv\nAND g1 and a u\n"
				+ "OR g2 or a u\nNAND g3 nand a u\nNOR g4 nor a u\nXOR g5 xor a u\nINV g6 and inv\n");
		// With a=0, AND gives 0 and NAND gives 1 despite the unknown u, while OR, NOR and XOR stay
		// X. INV then turns and=0 into 1.
		assertHas(text, "\n0\t0\tX\t1\tX\tX\t1\t", "\n1\tX\t1\tX\t0\tX\tX\t");
	}

	@Test
	public void unknownCodeAndCommentLinesAreSkipped() throws IOException {
		String text = simulate("%\ninputs a\noutputs y\nBUF g0 y a\nINV g1 a y\n");
		// Lines count from zero. The unknown BUF line is skipped, so only the INV drives y.
		assertHas(text, "Line 0:  %\n", "Device not recognized: BUF\n", "\n0\t1\t", "\n1\t0\t");
	}

	@Test
	public void netlistFaultsAreReportedWithoutCrash() throws IOException {
		assertHas(simulate("inputs a\nINV g1 a y\n"), "inputs\ta\n");
		assertHas(simulate("inputs a z\noutputs y\nINV g1 a y\n"), "node z not found\n");
		String text = simulate("inputs a\noutputs y\nAND g1 y a\nINV g2 a y\n");
		// The two-node AND is reported and skipped, and the INV after it still simulates.
		assertHas(text, "Too few nodes: AND g1 y a\n", "\n0\t1\t", "\n1\t0\t");
	}

	@Test
	public void missingFileIsReported() {
		Process proc = new Process(new File(tmp.getRoot(), "none.net").getPath());
		proc.run();
		assertHas(proc.area.getText(), "java.io.FileNotFoundException");
	}
}
