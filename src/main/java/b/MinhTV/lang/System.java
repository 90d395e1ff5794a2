package b.MinhTV.lang;

/**
 * The library's console: out prints on the standard output.
 */
public final class System{
	public static java.io.PrintStream out=java.lang.System.out;
}
